package com.telravo.common.bean;

/**
 * 个人中心配置
 */
public class GerenzhongxinBean {
}
