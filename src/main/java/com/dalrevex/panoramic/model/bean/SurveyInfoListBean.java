/*
 * Maps a rows list of survey entries, each with an id, logo, join value, and start and end times,
 * all as strings.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 有奖竞猜列表
 */
public class SurveyInfoListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String logo;
        /**
         * join is held as a string rather than a boolean, so any test of it is a text comparison
         * in the caller.
         */
        private String join;
        private String startTime;
        private String endTime;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getJoin() {
            return join;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
