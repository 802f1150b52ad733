/*
 * Binds a list of survey answer options to rows that show the option text beside a numbered badge,
 * and marks one chosen row. The owning screen passes a row index to setSelectedItem, which stores
 * it and asks the list to redraw. getView then compares each row's position with that index to
 * pick the badge style. A value of -1 styles every badge as unselected.
 */
package com.dalrevex.panoramic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.GuessDetailsBean;

import java.util.List;

public class GuessAdater extends BaseAdapter {

    private Context mContext;

    private List<GuessDetailsBean.InfoBean.SurveyQuestionListBean.SurveyQuestionPoolBean.SurveyOptionListBean> mList;
    private LayoutInflater mLayoutInflater;
    //当前选择的item
    private int selectPosition;

    public GuessAdater(Context mContext, List<GuessDetailsBean.InfoBean.SurveyQuestionListBean.SurveyQuestionPoolBean.SurveyOptionListBean> mList) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Pass -1 for no selection; an index that matches no row also leaves every badge unselected.
     * The field starts at 0, so the first row is drawn as chosen until this is called.
     */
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

        GuessAdater.ViewHolder mHolder = null;
        // A recycled row already carries its holder as its tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_guess_answer, null);
            mHolder.tvContent = convertView.findViewById(R.id.tvContent);
            mHolder.tvNum = convertView.findViewById(R.id.tvNum);
            convertView.setTag(mHolder);
        } else {
            mHolder = (GuessAdater.ViewHolder) convertView.getTag();
        }


        mHolder.tvContent.setText(mList.get(position).getValue());
        // The badge is 1-based: the option at index 2 reads "3".
        mHolder.tvNum.setText((position+1)+"");
        // Each branch sets both the background and the text colour, because a recycled row keeps
        // whatever style it had for an earlier position.
        if (selectPosition == -1) {
            mHolder.tvNum.setBackgroundResource(R.mipmap.icon_guess_a);
            mHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.font_gray1));
        }else {
            if (selectPosition == position) {
                mHolder.tvNum.setBackgroundResource(R.mipmap.icon_guess_b);
                mHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                mHolder.tvNum.setBackgroundResource(R.mipmap.icon_guess_a);
                mHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.font_gray1));
            }
        }


        return convertView;
    }

    public static class ViewHolder {
        TextView tvContent;
        TextView tvNum;
    }
}
