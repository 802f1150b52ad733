/*
 * Holds a page of integral records, each row with title, creation time and integral amount as
 * strings.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 积分明细
 */
public class IntegralListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String title;
        private String createTime;
        /**
         * A string, so sums or sign checks need parsing first.
         */
        private String integral;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
