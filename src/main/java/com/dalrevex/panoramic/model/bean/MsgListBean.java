/*
 * Holds a page of messages as rows. Each row has id, time, title, content and a nested
 * physucalOrder. That order carries its id, the checked person's name, physucalName, state, a
 * company with a name, and a list of CheckReportListBean entries. This links each message to its
 * order's check reports.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MsgListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String createTime;
        private String title;
        private String content;
        /**
         * Stays null unless filled, so check it before reading any order details.
         */
        private PhysucalOrderBean physucalOrder;

        public String getId() {
            return id;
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

        public PhysucalOrderBean getPhysucalOrder() {
            return physucalOrder;
        }

        public static class PhysucalOrderBean {

            private String id;
            private String checkRealName;
            private String physucalName;
            private String state;
            private CompanyBean company;
            /**
             * Reuses the top-level CheckReportListBean type, so its entries have that class's
             * fields.
             */
            private List<CheckReportListBean> checkReportList;

            public String getId() {
                return id;
            }

            public String getCheckRealName() {
                return checkRealName;
            }

            public String getPhysucalName() {
                return physucalName;
            }

            public String getState() {
                return state;
            }

            public CompanyBean getCompany() {
                return company;
            }

            public List<CheckReportListBean> getCheckReportList() {
                return checkReportList;
            }

            /**
             * Separate from the CompanyBean in ClientListBean, though both carry only a name.
             */
            public static class CompanyBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
