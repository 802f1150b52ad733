/*
 * Holds one page of case summaries as rows, each row carrying its id, title, time, content,
 * counts, myPoint and imgFilesJson as strings. Only pointCount and myPoint have setters, so a
 * row's point state can be changed in place without fetching the list again.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 成功病例列表
 */
public class CaseListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String title;
        private String createTime;
        private String content;
        private String viewCount;
        private String commentCount;
        private String pointCount;
        private String myPoint;
        /**
         * Same JSON text form as imgFilesJson in CaseDetailsBean, parsed by the ImageUrlBean
         * shape.
         */
        private String imgFilesJson;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getPointCount() {
            return pointCount;
        }

        public void setPointCount(String pointCount) {
            this.pointCount = pointCount;
        }

        public String getMyPoint() {
            return myPoint;
        }

        public void setMyPoint(String myPoint) {
            this.myPoint = myPoint;
        }

        public String getImgFilesJson() {
            return imgFilesJson;
        }
    }
}
