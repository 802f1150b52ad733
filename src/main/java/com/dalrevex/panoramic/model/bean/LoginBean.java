/*
 * Result of login or registration: a token plus account info. The account info carries the id,
 * names, phone, password, hxPassword, sale person, appointment rights, user type, auth state and a
 * nested sale account with its phone. The wrapper and both nested types implement Serializable, so
 * the whole result can be serialized. Each nested object must stay Serializable for that to keep
 * working.
 */
package com.dalrevex.panoramic.model.bean;

import java.io.Serializable;

/**
 * 登录、注册的返回结果
 */
public class LoginBean implements Serializable {

    private String token;
    private AccoutInfoBean accoutInfo;

    public String getToken() {
        return token;
    }

    public AccoutInfoBean getAccoutInfo() {
        return accoutInfo;
    }

    public static class AccoutInfoBean implements Serializable {

        private String id;
        private String loginName;
        private String realName;
        private String phone;
        private String password;
        private String hxPassword;
        private String salePerson;
        private String appointmentRights;
        private String userType;
        private String authState;
        /**
         * Must stay Serializable, since serializing the outer objects serializes this field as
         * well.
         */
        private SaleAccoutInfoBean saleAccoutInfo;

        public String getId() {
            return id;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getHxPassword() {
            return hxPassword;
        }

        public String getSalePerson() {
            return salePerson;
        }

        public String getAppointmentRights() {
            return appointmentRights;
        }

        public String getUserType() {
            return userType;
        }

        public String getAuthState() {
            return authState;
        }

        public SaleAccoutInfoBean getSaleAccoutInfo() {
            return saleAccoutInfo;
        }

        public static class SaleAccoutInfoBean implements Serializable {

            private String phone;

            public String getPhone() {
                return phone;
            }
        }
    }
}
