/*
 * Wraps under info the centre nearest a location. It gives the centre's id, name, code, latitude,
 * longitude, address, bus address and phone as strings.
 */
package com.dalrevex.panoramic.model.bean;

import java.io.Serializable;

/**
 * 离定位最近的中心
 */
public class CompanyByLocationBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Serializable, unlike the wrapper, so an info object can go wherever a Serializable is needed
     * while the wrapper cannot.
     */
    public static class InfoBean implements Serializable {

        private String id;
        private String name;
        private String code;
        /**
         * Coordinates are strings, so parse them before using them as numbers.
         */
        private String lat;
        private String lon;
        private String address;
        private String busAddress;
        private String phone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getAddress() {
            return address;
        }

        public String getBusAddress() {
            return busAddress;
        }

        public String getPhone() {
            return phone;
        }
    }
}
