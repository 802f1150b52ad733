/*
 * Opens a bottom-anchored, cancelable BirthDateDialog preset to a given yyyy-MM-dd date, or to
 * tomorrow when none is given. It passes the year, month and day the user picks to an optional
 * DataDialogCallBack. getYMDArray turns the date string into the integers the dialog starts from,
 * while screen size, type and title are passed straight through.
 */
package com.dalrevex.panoramic.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.dalrevex.panoramic.view.ui.dialog.BirthDateDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateDialogUtils {
    private String dateTime;
    private Context context;
    private String curDate;

    public void setDialogCallBack(DataDialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }

    private DataDialogCallBack dialogCallBack;

    public void getDate(Context context, int type, String date, String title) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int wheelScreenWidth = metrics.widthPixels;
        int wheelScreenHeight = metrics.heightPixels;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);//把日期往后增加一天,整数往后推,负数往前移动
        dateTime = simpleDateFormat.format((tomorrow.getTime()));
        // A null or empty date falls back to tomorrow's date, so the wheels start on a real date
        // instead of zeros.
        curDate = TextUtils.isEmpty(date) ? dateTime : date;
        int[] selectDateArray = getYMDArray(curDate, "-");
        BirthDateDialog birthDateDialog = new BirthDateDialog(context, new BirthDateDialog.PriorityListener() {
            @Override
            public void refreshPriorityUI(String year, String month, String day) {
                // With no callback registered, the chosen date is discarded.
                if (dialogCallBack != null) {
                    dialogCallBack.selectData(year, month, day);
                }
            }
        }, selectDateArray[0], selectDateArray[1], selectDateArray[2], wheelScreenWidth, wheelScreenHeight, "", type, title);
        Window window = birthDateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        birthDateDialog.setCancelable(true);
        birthDateDialog.show();
    }

    public static int[] getYMDArray(String date, String split) {
        // There are five slots, and all stay zero when date is null or empty. Parts fill from
        // index 0, so 1-2-3 split on a dash gives {1, 2, 3, 0, 0}.
        int[] ymd = new int[]{0, 0, 0, 0, 0};
        if (date != null && date.length() > 0) {
            // split takes a regular expression, so a separator such as a dot would need escaping.
            String[] arr = date.split(split);
            int i = 0;
            for (String s : arr) {
                ymd[i] = Integer.valueOf(s);
                i++;
            }
        }
        return ymd;
    }

    public interface DataDialogCallBack {
        //分别是年月日
        void selectData(String yy, String mm, String dd);
    }
}
