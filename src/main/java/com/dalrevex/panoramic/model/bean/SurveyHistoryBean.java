/*
 * Maps a list under info that pairs each survey question pool id with the answer given, both kept
 * as strings.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 竞猜答题记录
 */
public class SurveyHistoryBean {

    /**
     * Here info is a list, not a single object as in the detail beans.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String surveyQuestionPoolId;
        private String answer;

        public String getSurveyQuestionPoolId() {
            return surveyQuestionPoolId;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
