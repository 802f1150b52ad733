/*
 * Drop-down PopupWindow listing the names of the given equipment type beans in a single-choice
 * list. showPop checks the caller's current type and opens below an anchor. A tap dismisses the
 * popup and passes the tapped bean's name, index, id and value1 to the ItemClickCallBack, which
 * must be set before the first tap.
 */
package com.dalrevex.panoramic.view.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.EquipmentTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备类型下拉框：在标题下方列出设备类型，选中项打勾，点击后回调并收起
 */
public class FacilityPop extends PopupWindow {

    private final List<EquipmentTypeBean.RowsBean> list;
    private final ListView listView;
    private ItemClickCallBack itemClickCallBack;

    public FacilityPop(Context context, final List<EquipmentTypeBean.RowsBean> list) {
        super(context);
        this.list = list;
        // names is built in the same order as list, so an adapter position maps straight back to
        // its bean.
        List<String> names = new ArrayList<>();
        for (EquipmentTypeBean.RowsBean bean : list) {
            names.add(bean.getName());
        }
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The bean is read from the stored list so the callback also gets the id and
                // value1, which the adapter does not show.
                EquipmentTypeBean.RowsBean bean = FacilityPop.this.list.get(position);
                itemClickCallBack.itemClickCallBack(bean.getName(), position, bean.getId(), bean.getValue1());
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set along with focusable and outside-touchable, so a touch outside the
        // popup can close it.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItemClickCallBack(ItemClickCallBack itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }

    /**
     * 在 anchor 下方显示，selectedPosition 为当前选中的设备类型
     */
    public void showPop(View anchor, int selectedPosition) {
        // The checked state stays on the ListView between showings, so setting it each time makes
        // the check follow the caller's current choice.
        listView.setItemChecked(selectedPosition, true);
        showAsDropDown(anchor);
    }

    public interface ItemClickCallBack {
        void itemClickCallBack(String title, int position, String id, String img);
    }
}
