/*
 * Holds a layout resource id that subclasses read through the protected field.
 */
package com.cydario.calendar.adapter;

/**
 * 日历日期格的适配器，layoutResId 为每一天的布局
 */
public class VagueAdapter {

    protected int layoutResId;

    public VagueAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }
}
