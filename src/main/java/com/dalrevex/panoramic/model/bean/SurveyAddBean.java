/*
 * Maps the result of submitting an answer: a boolean answer flag, an integral string and a
 * message; a missing answer key reads as false.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 竞猜答题结果
 */
public class SurveyAddBean {

    private boolean answer;
    private String integral;
    private String message;

    public boolean isAnswer() {
        return answer;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMessage() {
        return message;
    }
}
