/*
 * Lists the city names from a string array resource and narrows them to those containing the typed
 * text. The adapter is bound to the cities list, so filterData refills that list in place and
 * notifies the adapter. Clicks map a position back into the filtered list.
 */
package com.dalrevex.panoramic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalrevex.panoramic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：filterData 按输入的文字筛选，点击城市回调 OnItemCallBack
 */
public class SelectCityView extends ListView {

    private final String[] allCities;
    private final List<String> cities = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OnItemCallBack onItemCallBack;

    public SelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allCities = getResources().getStringArray(R.array.select_city_names);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, cities);
        setAdapter(adapter);
        // Empty text matches every name, so the list starts full.
        filterData("");
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered list, so the callback gets the name shown in that
                // row.
                onItemCallBack.onItemCallBack(cities.get(position));
            }
        });
    }

    public void setOnItemCallBack(OnItemCallBack onItemCallBack) {
        this.onItemCallBack = onItemCallBack;
    }

    /**
     * 按城市名筛选，空字符串显示全部
     */
    public void filterData(String text) {
        cities.clear();
        for (String city : allCities) {
            // The text is trimmed, then matched as a case-sensitive substring anywhere in the
            // name; "  an " is searched as "an".
            if (city.contains(text.trim())) {
                cities.add(city);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public interface OnItemCallBack {
        void onItemCallBack(String city);
    }
}
