/*
 * Holds a single url string for one image entry.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 影像求助图片（imgFile 中的 JSON）
 */
public class ImageListBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
