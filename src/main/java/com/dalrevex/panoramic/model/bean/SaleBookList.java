/*
 * Maps a rows list of bookings. Each row has the booking date and number, a physucalName string,
 * and nested objects: one for the booked account's real name and phone, and one for the company
 * name.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 销售人员的预约列表
 */
public class SaleBookList {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * This is a nested object, so a row whose JSON lacks accoutInfo yields null here, and
         * getAccoutInfo().getRealName() would then throw; the same holds for company.
         */
        private AccoutInfoBean accoutInfo;
        private String appointmentDate;
        private String appointmentNo;
        private String physucalName;
        private CompanyBean company;

        public AccoutInfoBean getAccoutInfo() {
            return accoutInfo;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getAppointmentNo() {
            return appointmentNo;
        }

        public String getPhysucalName() {
            return physucalName;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public static class AccoutInfoBean {

            private String realName;
            private String phone;

            public String getRealName() {
                return realName;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class CompanyBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
