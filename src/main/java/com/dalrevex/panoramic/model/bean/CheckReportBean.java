/*
 * Wraps one check report under info: the checked person's name, the check number, type, location
 * and times, the image content and the result. It also holds evaluateState and two evaluation
 * groups. The image evaluation and the report evaluation each have a score, keys and content.
 * Every field is a read-only string.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 检查报告详情
 */
public class CheckReportBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String checkRealName;
        private String checkNo;
        private String checkType;
        private String checkLocation;
        /**
         * checkTime and createTime are separate values, and neither is parsed here.
         */
        private String checkTime;
        private String createTime;
        private String imgContent;
        private String checkResult;
        private String evaluateState;
        private String keyImgUrl;
        /**
         * Scores are strings, so comparing or summing them means parsing first.
         */
        private String evaluateImgScored;
        private String evaluateImgKeys;
        private String evaluateImgContent;
        private String evaluateReportScored;
        private String evaluateReportKeys;
        private String evaluateReportContent;

        public String getCheckRealName() {
            return checkRealName;
        }

        public String getCheckNo() {
            return checkNo;
        }

        public String getCheckType() {
            return checkType;
        }

        public String getCheckLocation() {
            return checkLocation;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImgContent() {
            return imgContent;
        }

        public String getCheckResult() {
            return checkResult;
        }

        public String getEvaluateState() {
            return evaluateState;
        }

        public String getKeyImgUrl() {
            return keyImgUrl;
        }

        public String getEvaluateImgScored() {
            return evaluateImgScored;
        }

        public String getEvaluateImgKeys() {
            return evaluateImgKeys;
        }

        public String getEvaluateImgContent() {
            return evaluateImgContent;
        }

        public String getEvaluateReportScored() {
            return evaluateReportScored;
        }

        public String getEvaluateReportKeys() {
            return evaluateReportKeys;
        }

        public String getEvaluateReportContent() {
            return evaluateReportContent;
        }
    }
}
