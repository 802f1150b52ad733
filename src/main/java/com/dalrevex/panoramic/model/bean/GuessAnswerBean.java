/*
 * Pairs a question-pool id with an answer string. Both are fixed at construction and replaceable
 * through setters, and since there is no no-argument constructor every instance needs both values
 * up front.
 */
package com.dalrevex.panoramic.model.bean;

public class GuessAnswerBean {

    private int surveyQuestionPoolId;
    private String answer;

    public int getSurveyQuestionPoolId() {
        return surveyQuestionPoolId;
    }

    public void setSurveyQuestionPoolId(int surveyQuestionPoolId) {
        this.surveyQuestionPoolId = surveyQuestionPoolId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public GuessAnswerBean(int surveyQuestionPoolId, String answer) {
        this.surveyQuestionPoolId = surveyQuestionPoolId;
        this.answer = answer;
    }
}
