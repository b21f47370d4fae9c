package com.telravo;

import com.telravo.auth.bean.UserBean;
import com.telravo.main.event.LocationEvent;

/**
 * 全局配置与运行时状态
 */
public class Config {
    /**
     * 后台接口地址，由系统属性 telravo.api 设置，缺省为本机
     */
    public static final String BASE_URL = System.getProperty("telravo.api", "http://127.0.0.1:8080/");
    /**
     * 图片上传主机(host:port)，由系统属性 telravo.upload 设置，缺省为本机
     */
    public static final String UPLOAD_HOST = System.getProperty("telravo.upload", "127.0.0.1:8080");

    /**
     * 当前登录的用户
     */
    public static UserBean sUserBean;
    /**
     * 最近一次定位
     */
    public static LocationEvent sLocationEvent;
}
