/*
 * A read-only result carrying a message and an integral value as strings.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 上传病例、预约、评价的返回结果
 */
public class CaseAddBean {

    private String message;
    private String integral;

    public String getMessage() {
        return message;
    }

    public String getIntegral() {
        return integral;
    }
}
