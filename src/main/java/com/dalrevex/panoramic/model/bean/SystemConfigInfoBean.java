/*
 * Maps a response whose systemConfigInfo object carries a single phone string;
 * getSystemConfigInfo() returns null when that object is missing.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 系统配置
 */
public class SystemConfigInfoBean {

    private SystemConfigInfo systemConfigInfo;

    public SystemConfigInfo getSystemConfigInfo() {
        return systemConfigInfo;
    }

    public static class SystemConfigInfo {

        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
