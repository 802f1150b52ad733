package com.dalrevex.panoramic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.LabelBean;

import java.util.List;

/**
 * 评价关键字（只读显示已选的一项）
 */
public class AppraiseAdater extends BaseAdapter {

    private Context mContext;

    private List<LabelBean.RowsBean> mList;
    private LayoutInflater mLayoutInflater;
    //当前选择的item，未选时为 -1
    private int selectPosition = -1;

    public AppraiseAdater(Context mContext, List<LabelBean.RowsBean> mList) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setSelectedItem(int position) {
        selectPosition = position;
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        AppraiseAdater.ViewHolder mHolder = null;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_case_classify, null);
            mHolder.textView = convertView.findViewById(R.id.tvCity);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        mHolder.textView.setText(mList.get(position).getName());

        if (selectPosition == position) {
            mHolder.textView.setBackgroundResource(R.drawable.bg_button);
            mHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mHolder.textView.setBackgroundResource(R.drawable.bg_button1);
            mHolder.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }

        return convertView;
    }

    public static class ViewHolder {
        TextView textView;
    }
}
