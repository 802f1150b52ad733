/*
 * Maps one booking's detail response under an info object. It holds the booking number, state,
 * scan technique and check position, and the date and hour. It also holds the checked person's
 * name and phone, remarks, an image file, a voice file with its duration, a list of check reports
 * and a nested company name.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 预约详情
 */
public class SubscribeDetailsBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String appointmentNo;
        /**
         * The state is a raw string, so any mapping to display text, or branching on its value,
         * happens in the caller.
         */
        private String state;
        private String scanTech;
        private String checkPosition;
        private CompanyBean company;
        private String physucalName;
        private String appointmentDate;
        private String checkRealName;
        private String checkPhone;
        private String appointmentHour;
        private String remark;
        /**
         * Image and voice entries are strings exactly as received; voiceTime is also text, so a
         * caller needing a number of seconds must parse it.
         */
        private String imgFile;
        /**
         * Null when the JSON omits the key, so code that iterates the reports should guard against
         * null as well as an empty list.
         */
        private List<CheckReportListBean> checkReportList;
        private String voiceFile;
        private String voiceTime;

        public String getAppointmentNo() {
            return appointmentNo;
        }

        public String getState() {
            return state;
        }

        public String getScanTech() {
            return scanTech;
        }

        public String getCheckPosition() {
            return checkPosition;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public String getPhysucalName() {
            return physucalName;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getCheckRealName() {
            return checkRealName;
        }

        public String getCheckPhone() {
            return checkPhone;
        }

        public String getAppointmentHour() {
            return appointmentHour;
        }

        public String getRemark() {
            return remark;
        }

        public String getImgFile() {
            return imgFile;
        }

        public List<CheckReportListBean> getCheckReportList() {
            return checkReportList;
        }

        public String getVoiceFile() {
            return voiceFile;
        }

        public String getVoiceTime() {
            return voiceTime;
        }

        public static class CompanyBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
