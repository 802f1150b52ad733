/*
 * An immutable option that pairs an id with a display name, both fixed at construction.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 临床反馈类型选项
 */
public class BackBean {

    private String companyId;
    private String name;

    public BackBean(String companyId, String name) {
        this.companyId = companyId;
        this.name = name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }
}
