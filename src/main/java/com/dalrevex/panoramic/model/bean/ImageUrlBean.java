/*
 * Holds one image url string, read-only once filled.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 图片地址（imgFilesJson、imgFile 中的 JSON）
 */
public class ImageUrlBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
