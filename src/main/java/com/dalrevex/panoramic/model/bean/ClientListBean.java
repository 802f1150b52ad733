/*
 * Holds a page of clients as rows. Each row has the checked person's name and phone, an
 * appointment number, a nested company with its name, physucalName, state and packUp. packUp is
 * the only field with a setter, so that value can change on a row in place.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 我的客户列表
 */
public class ClientListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String checkRealName;
        private String appointmentNo;
        /**
         * Stays null unless filled, so check it before calling getName.
         */
        private CompanyBean company;
        private String physucalName;
        private String checkPhone;
        private String state;
        private String packUp;

        public String getCheckRealName() {
            return checkRealName;
        }

        public String getAppointmentNo() {
            return appointmentNo;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public String getPhysucalName() {
            return physucalName;
        }

        public String getCheckPhone() {
            return checkPhone;
        }

        public String getState() {
            return state;
        }

        public String getPackUp() {
            return packUp;
        }

        public void setPackUp(String packUp) {
            this.packUp = packUp;
        }

        public static class CompanyBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
