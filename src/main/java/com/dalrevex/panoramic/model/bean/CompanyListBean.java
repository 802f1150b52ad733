/*
 * Holds a page of centres as rows, each with id, name, code, summary, image and lat/lon
 * coordinates as read-only strings.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 中心列表
 */
public class CompanyListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String name;
        private String code;
        private String summary;
        private String img;
        /**
         * Strings, like the coordinates in CompanyByLocationBean, so both need parsing before
         * numeric use.
         */
        private String lat;
        private String lon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getSummary() {
            return summary;
        }

        public String getImg() {
            return img;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
