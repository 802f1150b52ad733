package com.dalrevex.panoramic.config;

/**
 * 常量
 */
public class Constant {

    /** 请求签名的密钥 */
    public static final String key = "dalrevex-panoramic-app";

    /** 短信验证码倒计时（秒） */
    public static final int COUNT_NUM = 60;

    /** 中心自己的页面（影像设备、中心地址、全景专家）所在的地址；系统属性 centre.pages 可改指别处 */
    public static final String CENTRE_PAGES = System.getProperty("centre.pages", "http://203.0.113.1/");

    /** 客服IM登录成功的广播 */
    public static final String LOGIN_SUCCESS_ACTION = "com.dalrevex.panoramic.LOGIN_SUCCESS";
}
