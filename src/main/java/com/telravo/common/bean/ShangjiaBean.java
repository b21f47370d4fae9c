/*
 * Wraps the single shangjiaType string list that forms the shangjia part of InitSysConfig.
 */
package com.telravo.common.bean;

import java.util.List;

public class ShangjiaBean {
    private List<String> shangjiaType;

    public List<String> getShangjiaType() {
        return shangjiaType;
    }

    public void setShangjiaType(List<String> shangjiaType) {
        this.shangjiaType = shangjiaType;
    }
}
