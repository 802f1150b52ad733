/*
 * Pairs an id and a display name for one filter choice; it is built in code through the
 * constructor rather than parsed.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 病例筛选条件
 */
public class ScreenBean {

    private String id;
    private String name;

    public ScreenBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
