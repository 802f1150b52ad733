/*
 * A no-op callback for data-set changes, with two overloads that subclasses override as needed.
 */
package com.cydario.calendar.listener;

/**
 * 描述:数据改变
 */
public class OnVagueDataSetChangeListener {

    public void onVagueDataSetChange() {}

    public void onVagueDataSetChange(int change, int count) {}
}
