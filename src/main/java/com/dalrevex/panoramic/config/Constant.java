package com.dalrevex.panoramic.config;

/**
 * 常量
 */
public class Constant {

    /** 请求签名的密钥 */
    public static final String key = "dalrevex-panoramic-app";

    /** 短信验证码倒计时（秒） */
    public static final int COUNT_NUM = 60;

    /** 客服IM登录成功的广播 */
    public static final String LOGIN_SUCCESS_ACTION = "com.dalrevex.panoramic.LOGIN_SUCCESS";
}
