/*
 * Supplies a ViewPager with pages taken from a list of ready-made Views: each page is added to the
 * container when instantiated and removed when destroyed, and refreshViews swaps in a whole new
 * list and tells the pager to redraw.
 */
package com.dalrevex.panoramic.view.ui.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 以View列表为页面的PagerAdapter
 */
public class BasePagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();

    public void refreshViews(List<View> views) {
        // The list is kept by reference, so getCount and instantiateItem read whatever the
        // caller's list holds from now on.
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the View itself, so an identity comparison is enough to match
        // them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
