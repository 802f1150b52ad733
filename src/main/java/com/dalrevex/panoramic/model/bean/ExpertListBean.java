/*
 * Holds a page of experts as rows, each with id, image, name, job title, subtitle and summary as
 * read-only strings.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 专家列表
 */
public class ExpertListBean {

    /**
     * Has no setter or initializer, so it stays null until filled reflectively; check it before
     * iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String img;
        private String name;
        private String jobTitle;
        private String subtitle;
        private String summary;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getSummary() {
            return summary;
        }
    }
}
