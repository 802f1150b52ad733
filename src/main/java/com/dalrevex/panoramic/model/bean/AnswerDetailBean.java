/*
 * Wraps the details of one image help request under info. These are its title, content, creation
 * time, image file, patient age with its unit, sex, system type and equipment type. It also holds
 * a list of exchanges, each pairing submitted text with reply text. All values are strings and
 * every field is read-only.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 影像求助详情
 */
public class AnswerDetailBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<ImageAskContenListBean> imageAskContenList;
        /**
         * Holds JSON text rather than a URL; ImageListBean is documented as the shape of its
         * entries.
         */
        private String imgFile;
        private String createTime;
        private String title;
        private String content;
        /**
         * The age is split between checkAge and ageUnit, so showing it needs both values.
         */
        private String checkAge;
        private String ageUnit;
        private String checkSex;
        private String systemType;
        private String equipmentType;

        public List<ImageAskContenListBean> getImageAskContenList() {
            return imageAskContenList;
        }

        public String getImgFile() {
            return imgFile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCheckAge() {
            return checkAge;
        }

        public String getAgeUnit() {
            return ageUnit;
        }

        public String getCheckSex() {
            return checkSex;
        }

        public String getSystemType() {
            return systemType;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public static class ImageAskContenListBean {

            private String submitContent;
            private String replyContent;

            public String getSubmitContent() {
                return submitContent;
            }

            public String getReplyContent() {
                return replyContent;
            }
        }
    }
}
