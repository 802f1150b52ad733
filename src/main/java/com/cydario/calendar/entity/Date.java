/*
 * An immutable year and zero-based month: both are set once in the constructor and exposed only
 * through getters.
 */
package com.cydario.calendar.entity;

/**
 * 日历中的一天（只记年、月：日历页按它翻到那一月），month 从 0 开始（同 java.util.Calendar）
 */
public class Date {

    private int year;
    private int month;

    public Date(int year, int month, int day) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    /**
     * Ranges from 0 for January to 11 for December.
     */
    public int getMonth() {
        return month;
    }
}
