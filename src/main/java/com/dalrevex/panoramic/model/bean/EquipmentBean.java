/*
 * Holds one device row for a settings list as three strings, all set by the only constructor and
 * changeable through setters. Because there is no no-argument constructor, any code that builds
 * one must supply all three values.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * @Description:设置处设备列表实体类
 */

public class EquipmentBean {

    private String physucalId;
    private String name;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    private String remark;

    public String getPhysucalId() {
        return physucalId;
    }

    public void setPhysucalId(String physucalId) {
        this.physucalId = physucalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EquipmentBean(String physucalId, String name,String remark) {
        this.physucalId = physucalId;
        this.name = name;
        this.remark=remark;
    }
}
