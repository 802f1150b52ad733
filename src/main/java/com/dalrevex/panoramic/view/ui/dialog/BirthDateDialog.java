/*
 * Shows year, month and day pickers starting at the given date and reports the chosen date as
 * strings through PriorityListener. Years run from 100 before to 10 after the starting year and
 * months from 1 to 12. Whenever the year or month changes, the day picker's maximum is
 * recalculated from the calendar, so the dialog offers no day that month lacks. Confirm dismisses
 * and reports the year plus zero-padded month and day; cancel only dismisses.
 */
package com.dalrevex.panoramic.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalrevex.panoramic.R;

import java.util.Calendar;

/**
 * 年月日选择：月份从 1 开始，日的范围随年月变化；确定后回调两位数的月、日
 */
public class BirthDateDialog extends Dialog {

    private PriorityListener listener;
    private int year;
    private int month;
    private int day;
    private int screenWidth;
    private String title;
    private NumberPicker npYear, npMonth, npDay;

    public BirthDateDialog(Context context, PriorityListener listener, int year, int month, int day,
                           int screenWidth, int screenHeight, String date, int type, String title) {
        super(context, R.style.customerAlertDialog);
        this.listener = listener;
        this.year = year;
        this.month = month;
        this.day = day;
        this.screenWidth = screenWidth;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birth_date);
        // The width comes from the caller's screenWidth; the height wraps the pickers.
        getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tvDateTitle)).setText(title);
        npYear = findViewById(R.id.npYear);
        npMonth = findViewById(R.id.npMonth);
        npDay = findViewById(R.id.npDay);
        npYear.setMinValue(year - 100);
        npYear.setMaxValue(year + 10);
        npYear.setValue(year);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        // month is taken as 1 to 12 to match the picker range, not as Calendar's 0-based month.
        npMonth.setValue(month);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        npYear.setOnValueChangedListener(dayRange);
        npMonth.setOnValueChangedListener(dayRange);
        npDay.setMinValue(1);
        // Runs before setValue(day), so the day picker already has the right maximum for the
        // starting year and month when the starting day is set.
        updateDayRange();
        npDay.setValue(day);
        findViewById(R.id.tvDateCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvDateSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // For example, 2024, 3 and 5 are reported as "2024", "03" and "05".
                listener.refreshPriorityUI(String.valueOf(npYear.getValue()),
                        String.format("%02d", npMonth.getValue()), String.format("%02d", npDay.getValue()));
            }
        });
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time fields, so only the year, month and day set below affect
        // the result.
        calendar.clear();
        // Calendar months start at 0, hence the minus one; day 1 keeps the date inside that month.
        // Example: year 2024 with picker month 2 gives February 2024, whose maximum is 29.
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public interface PriorityListener {
        void refreshPriorityUI(String year, String month, String day);
    }
}
