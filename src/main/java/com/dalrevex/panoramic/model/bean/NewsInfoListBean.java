/*
 * Holds a paged list response whose rows each carry an id, a logo, a title and a creation time,
 * all kept as raw strings with no setters.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 资讯列表
 */
public class NewsInfoListBean {

    /**
     * Stays null when the JSON has no rows key, so callers should check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String logo;
        private String title;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
