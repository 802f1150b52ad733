/*
 * One check report entry under an appointment order: id, check number, location, time, type and
 * report number, all read-only strings.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 预约单下的检查报告
 */
public class CheckReportListBean {

    private String id;
    private String checkNo;
    private String checkLocation;
    private String checkTime;
    private String checkType;
    /**
     * Kept apart from checkNo; the two values need not match.
     */
    private String reportNo;

    public String getId() {
        return id;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public String getCheckLocation() {
        return checkLocation;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getReportNo() {
        return reportNo;
    }
}
