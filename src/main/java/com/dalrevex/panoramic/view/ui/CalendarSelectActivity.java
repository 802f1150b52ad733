/*
 * Lets the user pick a date on a calendar fragment and returns it to the caller. The date passed
 * in by the intent is stored in the static dateStr; a tap on a day formats it, stores it back,
 * returns it and closes the screen.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.GlobalData;
import com.dalrevex.panoramic.tools.TimeUtils;
import com.dalrevex.panoramic.view.fragment.SelectCaldroidFragment;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

/**
 * 选择希望检查日期：打开时显示GlobalData.toDate所在的月，今天之前的日子不可选，
 * 选中后以"yyyy-MM-dd"通过dateStr返回
 */
public class CalendarSelectActivity extends BaseActivity {

    /** 当前选中的日期，SelectCaldroidAdapter据此标出选中的格子 */
    public static String dateStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_calendar_select);
    }

    @Override
    protected void findWidgets() {
        dateStr = getIntent().getStringExtra("dateStr");
    }

    @Override
    protected void initComponent() {
        SelectCaldroidFragment fragment = new SelectCaldroidFragment();
        Bundle args = new Bundle();
        // Caldroid takes months numbered 1 to 12, so the +1 turns the zero-based month of toDate
        // into that range; e.g. 0 becomes 1.
        args.putInt(CaldroidFragment.MONTH, GlobalData.toDate.getMonth() + 1);
        args.putInt(CaldroidFragment.YEAR, GlobalData.toDate.getYear());
        // Today's date in the same yyyy-MM-dd form Caldroid parses; days before it cannot be
        // chosen.
        args.putString(CaldroidFragment.MIN_DATE, TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        fragment.setArguments(args);
        fragment.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(java.util.Date date, View view) {
                dateStr = TimeUtils.formatDate(date.getTime(), "yyyy-MM-dd");
                // The caller reads the chosen date from the "dateStr" extra, and finish closes the
                // screen after the first tap.
                setResult(RESULT_OK, new Intent().putExtra("dateStr", dateStr));
                finish();
            }
        });
        // replace shows the calendar in the flCalendar container, removing any fragment already
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.flCalendar, fragment).commit();
    }
}
