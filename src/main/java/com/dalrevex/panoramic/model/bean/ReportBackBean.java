/*
 * Maps a dictionary response: a rows list of id and name pairs with no setters, so values arrive
 * only through field-level JSON mapping.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 数据字典：临床反馈类型
 */
public class ReportBackBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
