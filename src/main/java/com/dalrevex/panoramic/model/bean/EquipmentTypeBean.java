/*
 * Holds dictionary rows for equipment types, check categories and scan methods, each with id, name
 * and value1.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 数据字典：设备类型、检查类别、扫描方式
 */
public class EquipmentTypeBean {

    /**
     * Has no setter, so it stays null unless filled reflectively.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String name;
        private String value1;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue1() {
            return value1;
        }
    }
}
