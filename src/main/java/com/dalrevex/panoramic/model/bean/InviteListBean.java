/*
 * Holds invitations under info, which here is a list rather than the single info object other
 * wrappers use; each entry has a head image, names, invite state and integral.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 邀请列表
 */
public class InviteListBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String headImg;
        private String realName;
        private String loginName;
        /**
         * Kept as a raw string; this class does not interpret it.
         */
        private String inviteState;
        private String integral;

        public String getHeadImg() {
            return headImg;
        }

        public String getRealName() {
            return realName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getInviteState() {
            return inviteState;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
