/*
 * Maps the user profile under info. It holds the login and real names, phone, password, head
 * image, alias, auth state, user type, booking rights and integral. It also holds the unread
 * message count, a salePerson string and a nested sale account that holds only a phone.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 用户信息
 */
public class UserInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String phone;
        private String password;
        private String salePerson;
        private String loginName;
        private String realName;
        private String authState;
        private String headImg;
        private String alias;
        /**
         * The unread count, user type, auth state and rights all arrive as strings, so any numeric
         * check needs parsing in the caller.
         */
        private String notReadMessageCount;
        /**
         * This is a nested object, so getSaleAccoutInfo() is null when the JSON omits it, and
         * reading its phone then needs a null check.
         */
        private SaleAccoutInfoBean saleAccoutInfo;
        private String userType;
        private String appointmentRights;
        private String integral;

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getSalePerson() {
            return salePerson;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getRealName() {
            return realName;
        }

        public String getAuthState() {
            return authState;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getAlias() {
            return alias;
        }

        public String getNotReadMessageCount() {
            return notReadMessageCount;
        }

        public SaleAccoutInfoBean getSaleAccoutInfo() {
            return saleAccoutInfo;
        }

        public String getUserType() {
            return userType;
        }

        public String getAppointmentRights() {
            return appointmentRights;
        }

        public String getIntegral() {
            return integral;
        }

        public static class SaleAccoutInfoBean {

            private String phone;

            public String getPhone() {
                return phone;
            }
        }
    }
}
