/*
 * A result that carries only a read-only message string.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 只带提示信息的返回结果
 */
public class CodeBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
