/*
 * Draws each day cell of a Caldroid month grid. It marks the date held in
 * CalendarSelectActivity.dateStr and dims days outside the shown month or before today. getView
 * formats the cell's date as yyyy-MM-dd and compares it with that shared static string, so the
 * activity must update dateStr and refresh the grid for the mark to move. Styles are applied in a
 * fixed order, and each later step can override the text colour set by an earlier one.
 * setCustomResources runs last.
 */
package com.dalrevex.panoramic.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CalendarHelper;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.LogUtils;
import com.dalrevex.panoramic.tools.StringUtils;
import com.dalrevex.panoramic.tools.TimeUtils;
import com.dalrevex.panoramic.view.ui.CalendarSelectActivity;

import hirondelle.date4j.DateTime;

import java.util.Date;
import java.util.Map;

public class SelectCaldroidAdapter extends CaldroidGridAdapter {
    public SelectCaldroidAdapter(Context context, int month, int year, Map<String, Object> caldroidData, Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SelectCaldroidAdapter.ViewHolder holder;
        // Inflate the view if it has not been yet
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            holder = new SelectCaldroidAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.def_date_layout, null);
            holder.tv_day_of_month = convertView.findViewById(R.id.tv_day_of_month);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resets the cell background on every bind, since a recycled cell may have been drawn for
        // another date.
        convertView.setBackgroundResource(R.drawable.cell_bg);
        final Resources resources = context.getResources();
        DateTime dateTime = this.datetimeList.get(position);
        Date datetime = CalendarHelper.convertDateTimeToDate(dateTime);
        holder.tv_day_of_month.setText("" + dateTime.getDay());
        // Uses the same yyyy-MM-dd pattern that dateStr is compared in: day 5 of month 3 gives a
        // string ending in "-03-05". The empty check guards a null or blank dateStr.
        String date = TimeUtils.formatDate(datetime.getTime(), "yyyy-MM-dd");
        // 选中时间的背景颜色
        if (!StringUtils.isEmpty(CalendarSelectActivity.dateStr) && CalendarSelectActivity.dateStr.equals(date)) {
            holder.tv_day_of_month.setBackgroundResource(R.drawable.bg_circle_183_210_0);
            holder.tv_day_of_month.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_day_of_month.setBackgroundColor(Color.TRANSPARENT);
            holder.tv_day_of_month.setTextColor(context.getResources().getColor(R.color.txt_3_102));
        }

        // Only logs for day 19; the cell itself is left unchanged.
        if (dateTime.getDay() == 19) {
            LogUtils.e("这是19号");
        }
        // Set color of the dates in previous / next month
        if (dateTime.getMonth() != this.month) {
            holder.tv_day_of_month.setTextColor(
                    resources.getColor(R.color.txt_3_201));
        }
        Date today = CalendarHelper.convertDateTimeToDate(getToday());
        // Also overrides the colour, so a past date is greyed even when it is the selected one.
        if (datetime.before(today)) {
            holder.tv_day_of_month.setTextColor(
                    resources.getColor(R.color.txt_3_201));
        }

        // Called last, so anything the base class sets here for this date wins over the styling
        // above.
        setCustomResources(dateTime, convertView, holder.tv_day_of_month);
        return convertView;
    }

    public final class ViewHolder {
        private TextView tv_day_of_month;
    }
}
