/*
 * Holds dictionary rows for app images, each pairing a code with a value1 string.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 数据字典：APP 图片
 */
public class AppPicBean {

    /**
     * Stays null unless filled reflectively.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String code;
        private String value1;

        public String getCode() {
            return code;
        }

        public String getValue1() {
            return value1;
        }
    }
}
