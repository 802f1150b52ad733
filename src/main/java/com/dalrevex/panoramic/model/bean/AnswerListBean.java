/*
 * Holds a list of image help request summaries, each with id, creation time, title and remark as
 * strings.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 影像求助列表
 */
public class AnswerListBean {

    /**
     * Null until filled reflectively, since it has no setter or initializer.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String createTime;
        private String title;
        private String remark;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }
    }
}
