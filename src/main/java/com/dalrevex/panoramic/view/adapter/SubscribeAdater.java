/*
 * Shows one row per check record, with its number, location, time and type, plus a report link
 * that opens the report details screen. getView binds the text, shows the report area only when
 * the record has a report number, and hides the divider on the last row. The click handler checks
 * the session's user type before opening details with the record id.
 */
package com.dalrevex.panoramic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CheckReportListBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.ReportDetailsAty;

import java.util.List;

public class SubscribeAdater extends BaseAdapter {

    private Context mContext;

    private List<CheckReportListBean> mList;
    private LayoutInflater mLayoutInflater;

    public SubscribeAdater(Context mContext, List<CheckReportListBean> mList) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SubscribeAdater.ViewHolder mHolder = null;
        // Looks up the seven child views once per inflated row and keeps them in the tag for
        // reuse.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_report, null);

            mHolder.textView = convertView.findViewById(R.id.tvLine);
            mHolder.tvReport = convertView.findViewById(R.id.tvReport);
            mHolder.tvNumber = convertView.findViewById(R.id.tvNumber);
            mHolder.tvExamine = convertView.findViewById(R.id.tvExamine);
            mHolder.tvTime = convertView.findViewById(R.id.tvTime);
            mHolder.tvItems = convertView.findViewById(R.id.tvItems);
            mHolder.lvReport = convertView.findViewById(R.id.lvReport);

            convertView.setTag(mHolder);
        } else {
            mHolder = (SubscribeAdater.ViewHolder) convertView.getTag();
        }

        mHolder.tvNumber.setText(mList.get(position).getCheckNo());
        mHolder.tvExamine.setText(mList.get(position).getCheckLocation());
        mHolder.tvTime.setText(mList.get(position).getCheckTime());
        mHolder.tvItems.setText(mList.get(position).getCheckType());


        // TextUtils.isEmpty treats both a null and an empty report number as missing, which hides
        // the whole report area.
        if (TextUtils.isEmpty(mList.get(position).getReportNo())) {
            mHolder.lvReport.setVisibility(View.GONE);
        } else {
            mHolder.lvReport.setVisibility(View.VISIBLE);
        }

        // Hides the divider only under the final row: with 4 records, position 3 gives 3 + 1 == 4.
        // Both branches set visibility because recycled rows keep their old state.
        if (mList.size() == position + 1) {
            mHolder.textView.setVisibility(View.GONE);
        } else {
            mHolder.textView.setVisibility(View.VISIBLE);
        }


        //报告详情
        mHolder.tvReport.setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on every bind, so it captures this row's final position
            // rather than the one a recycled view showed before.
            @Override
            public void onClick(View v) {
                String userType = SessionUtils.getUserType();
                // User type "5" gets a toast instead of navigation. Every other type opens
                // ReportDetailsAty with this record's id under the key "id".
                if (userType.equals("5")) {
                    ToastUtils.custom("非医疗人员不能查看预约报告");
                } else {
                    IntentUtils.startAtyWithSingleParam(mContext, ReportDetailsAty.class, "id", mList.get(position).getId());
                }
            }
        });


        return convertView;
    }

    public static class ViewHolder {
        LinearLayout lvReport;
        TextView tvReport;
        TextView tvNumber;
        TextView tvExamine;
        TextView tvTime;
        TextView tvItems;
        TextView textView;
    }
}
