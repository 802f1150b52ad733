/*
 * Holds one page of academic exchange items (videos and courseware) as a list of rows, with each
 * row's values kept as strings. The four setters let a caller change a row's collection count,
 * point count, myCollection and myPoint in place, without reloading the list.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 学术交流列表（视频、课件）
 */
public class AcademicExchangeBean {

    /**
     * Has no setter and no initializer, so it stays null unless filled reflectively; handle null
     * before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String title;
        private String img;
        private String file;
        private String type;
        private String createTime;
        /**
         * Counts are strings, so any arithmetic on them needs parsing first, for example turning
         * "12" into 12 before adding one.
         */
        private String viewCount;
        private String commentCount;
        private String collectionCount;
        private String pointCount;
        private String fileTime;
        private String fileSize;
        /**
         * myCollection and myPoint, with the two counts above, are the only fields of a row that
         * can change after filling.
         */
        private String myCollection;
        private String myPoint;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getFile() {
            return file;
        }

        public String getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(String collectionCount) {
            this.collectionCount = collectionCount;
        }

        public String getPointCount() {
            return pointCount;
        }

        public void setPointCount(String pointCount) {
            this.pointCount = pointCount;
        }

        public String getFileTime() {
            return fileTime;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getMyCollection() {
            return myCollection;
        }

        public void setMyCollection(String myCollection) {
            this.myCollection = myCollection;
        }

        public String getMyPoint() {
            return myPoint;
        }

        public void setMyPoint(String myPoint) {
            this.myPoint = myPoint;
        }
    }
}
