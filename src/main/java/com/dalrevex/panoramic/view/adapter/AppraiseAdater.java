/*
 * Reuses TypeAdater's option cells for appraisal labels, handing the superclass a new ArrayList
 * copy of the given list and starting with selected index -1.
 */
package com.dalrevex.panoramic.view.adapter;

import android.content.Context;

import com.dalrevex.panoramic.model.bean.FacilityListBean;
import com.dalrevex.panoramic.model.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价关键字：同 TypeAdater 的选项格，只读显示已选的一项，未选时不高亮
 */
public class AppraiseAdater extends TypeAdater {

    public AppraiseAdater(Context mContext, List<LabelBean.RowsBean> mList) {
        super(mContext, new ArrayList<FacilityListBean.RowsBean>(mList));
        setSelectedItem(-1);
    }
}
