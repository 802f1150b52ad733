/*
 * Holds dictionary rows for case equipment, systems and types, each with id, code and name;
 * LabelBean's rows extend this row type.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 数据字典：病例的设备、系统、类型
 */
public class FacilityListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String code;
        private String name;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
