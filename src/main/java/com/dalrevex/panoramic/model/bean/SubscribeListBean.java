/*
 * Maps a rows list of the user's bookings; each row has an id, number, creation and booking dates,
 * the checked person's name and phone, a company name and its own check reports.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 我的预约列表
 */
public class SubscribeListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String appointmentNo;
        private String createTime;
        private String checkRealName;
        private String appointmentDate;
        private String physucalName;
        private String checkPhone;
        private CompanyBean company;
        /**
         * Each row carries its own report list, which is null when the key is absent from the
         * JSON.
         */
        private List<CheckReportListBean> checkReportList;
        /**
         * packUp is the only field with a setter, so it can be changed in code per row after
         * parsing, while every other field stays as parsed.
         */
        private String packUp;

        public String getId() {
            return id;
        }

        public String getAppointmentNo() {
            return appointmentNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCheckRealName() {
            return checkRealName;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getPhysucalName() {
            return physucalName;
        }

        public String getCheckPhone() {
            return checkPhone;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public List<CheckReportListBean> getCheckReportList() {
            return checkReportList;
        }

        public String getPackUp() {
            return packUp;
        }

        public void setPackUp(String packUp) {
            this.packUp = packUp;
        }

        /**
         * This is a separate nested class from the company type in SubscribeDetailsBean, so
         * instances of the two cannot be swapped even though both hold only a name.
         */
        public static class CompanyBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
