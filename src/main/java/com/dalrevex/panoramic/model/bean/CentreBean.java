/*
 * Carries only the companyId of a chosen centre, read-only.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 科研项目申请时选择的中心
 */
public class CentreBean {

    private String companyId;

    public String getCompanyId() {
        return companyId;
    }
}
