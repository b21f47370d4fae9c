/*
 * Holds the city names from system config; null if the JSON lacks them.
 */
package com.telravo.common.bean;

import java.util.List;

/**
 * 首页配置：可选城市
 */
public class IndexBean {
    private List<String> city;

    public List<String> getCity() {
        return city;
    }
}
