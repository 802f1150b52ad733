/*
 * Wraps a prize quiz under info: logo1 and a list of questions. Each question holds a pool id, an
 * answer and the pooled question, which has a title and a list of options, each a value string.
 * answer is the only settable field, so a chosen answer can be recorded on each question in place.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 有奖竞猜详情
 */
public class GuessDetailsBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Holds JSON text rather than a URL; GuessLogo is documented as the shape of its content.
         */
        private String logo1;
        private List<SurveyQuestionListBean> surveyQuestionList;

        public String getLogo1() {
            return logo1;
        }

        public List<SurveyQuestionListBean> getSurveyQuestionList() {
            return surveyQuestionList;
        }

        public static class SurveyQuestionListBean {

            private String surveyQuestionPoolId;
            /**
             * Holds whatever was filled in, or null; setAnswer overwrites it with the chosen
             * value.
             */
            private String answer;
            private SurveyQuestionPoolBean surveyQuestionPool;

            public String getSurveyQuestionPoolId() {
                return surveyQuestionPoolId;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public SurveyQuestionPoolBean getSurveyQuestionPool() {
                return surveyQuestionPool;
            }

            public static class SurveyQuestionPoolBean {

                private String title;
                private List<SurveyOptionListBean> surveyOptionList;

                public String getTitle() {
                    return title;
                }

                public List<SurveyOptionListBean> getSurveyOptionList() {
                    return surveyOptionList;
                }

                public static class SurveyOptionListBean {

                    private String value;

                    public String getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
