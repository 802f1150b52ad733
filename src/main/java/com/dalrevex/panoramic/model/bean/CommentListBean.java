/*
 * Holds a page of comments as rows. Each row has id, content, time, loginName and the commenter's
 * account info (id, phone, alias, headImg). Through parentUserComment it also holds the loginName
 * and account info of a parent comment. The same AccoutInfoBean type serves both the commenter and
 * the parent comment's author.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String content;
        private String createTime;
        private String loginName;
        private AccoutInfoBean accoutInfo;
        /**
         * Stays null unless filled; check it before reading its loginName or account info.
         */
        private ParentUserCommentBean parentUserComment;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLoginName() {
            return loginName;
        }

        public AccoutInfoBean getAccoutInfo() {
            return accoutInfo;
        }

        public ParentUserCommentBean getParentUserComment() {
            return parentUserComment;
        }

        public static class AccoutInfoBean {

            private String id;
            private String phone;
            private String alias;
            private String headImg;

            public String getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public String getAlias() {
                return alias;
            }

            public String getHeadImg() {
                return headImg;
            }
        }

        public static class ParentUserCommentBean {

            private String loginName;
            /**
             * Reuses AccoutInfoBean, so the parent author's fields match the commenter's.
             */
            private AccoutInfoBean accoutInfo;

            public String getLoginName() {
                return loginName;
            }

            public AccoutInfoBean getAccoutInfo() {
                return accoutInfo;
            }
        }
    }
}
