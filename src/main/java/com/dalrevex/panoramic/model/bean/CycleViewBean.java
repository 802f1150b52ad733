/*
 * Wraps a single Integer as the image resource of one carousel slide; the no-argument constructor
 * leaves it null until set.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * @Description:跑马灯视图资源地址
 */

public class CycleViewBean {
    private Integer pic_url;//资源地址

    public CycleViewBean(Integer pic_url) {
        this.pic_url = pic_url;
    }

    public CycleViewBean() {
    }

    public Integer getPic_url() {
        return pic_url;
    }

    public void setPic_url(Integer pic_url) {
        this.pic_url = pic_url;
    }
}
