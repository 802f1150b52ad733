/*
 * Holds a single url string read from the JSON in logo1.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 竞猜图片（logo1 中的 JSON）
 */
public class GuessLogo {

    private String url;

    public String getUrl() {
        return url;
    }
}
