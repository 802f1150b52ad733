package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 数据字典：评价关键字
 */
public class LabelBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
