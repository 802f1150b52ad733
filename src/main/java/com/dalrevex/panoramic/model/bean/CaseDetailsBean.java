/*
 * Wraps one case's details under info as read-only strings. These are the title, creation time,
 * sex and age, two content fields, view, comment and point counts, the myPoint value and
 * imgFilesJson.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 病例详情
 */
public class CaseDetailsBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String title;
        private String createTime;
        private String checkSex;
        private String checkAge;
        private String content;
        private String content1;
        private String viewCount;
        private String commentCount;
        private String pointCount;
        private String myPoint;
        /**
         * Holds JSON text, not a URL; ImageUrlBean is documented as the shape of its entries, so
         * it needs parsing before any image can be shown.
         */
        private String imgFilesJson;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCheckSex() {
            return checkSex;
        }

        public String getCheckAge() {
            return checkAge;
        }

        public String getContent() {
            return content;
        }

        public String getContent1() {
            return content1;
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

        public String getMyPoint() {
            return myPoint;
        }

        public String getImgFilesJson() {
            return imgFilesJson;
        }
    }
}
