/*
 * Inflates a row layout once, stores itself as the root view's tag and caches child views by id. A
 * recycled convertView therefore gives back the same holder and the same looked-up children, so
 * findViewById runs at most once per id per row. The set and show helpers fetch a child through
 * getView and bind text, images, click listeners or visibility.
 */
package com.dalrevex.panoramic.view.ui.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.panoramic.UnionApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 列表条目的ViewHolder，缓存条目中的控件
 */
public class BaseViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * Expects any non-null convertView to be one inflated here, since its tag is cast straight
     * back to a holder.
     */
    static BaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseViewHolder(context, parent, layoutId);
        }
        return (BaseViewHolder) convertView.getTag();
    }

    View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // findViewById runs only the first time an id is asked for on this row; later calls read
        // the SparseArray.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setImageResource(int viewId, int drawableRes) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableRes);
    }

    /** 加载网络图片 */
    public void setImageByUrl(int viewId, String url, int loadingRes, int errorRes) {
        ImageView view = getView(viewId);
        // Loads through the shared ImageLoader, using options built from the placeholder shown
        // while loading and the one shown on failure.
        ImageLoader.getInstance().displayImage(url, view, UnionApplication.getSimpleOptions(loadingRes, errorRes));
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    /** true显示，false隐藏（GONE） */
    public void showOrGoneView(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes up no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
