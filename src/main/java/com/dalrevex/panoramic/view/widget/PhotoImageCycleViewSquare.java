/*
 * Reuses the parent's auto-advancing pages and dots but makes each page a PhotoView. Images load
 * through this class's own listener type, and a click reports the row's logo instead of its id.
 */
package com.dalrevex.panoramic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.dalrevex.panoramic.model.bean.SlideshowBean;
import com.dalrevex.panoramic.tools.CommonUtils;

import java.util.List;

/**
 * 轮播图，每页是一个 PhotoView（点击后可由调用方做放大动画）
 */
public class PhotoImageCycleViewSquare extends ImageCycleViewSquare {

    /**
     * Kept apart from the parent's listener because its interface takes a PhotoView. All three
     * hooks below use only this one.
     */
    private ImageCycleViewListener mPhotoListener;

    public PhotoImageCycleViewSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is stored before showRows because displayPage calls it while the pages are
     * built.
     */
    public void setImageResources(List<SlideshowBean.RowsBean> rows, ImageCycleViewListener listener) {
        mPhotoListener = listener;
        showRows(rows);
    }

    @Override
    protected ImageView createPage() {
        return new PhotoView(getContext());
    }

    @Override
    protected void displayPage(SlideshowBean.RowsBean row, ImageView imageView) {
        // The cast holds because createPage makes every page a PhotoView.
        mPhotoListener.displayImage(CommonUtils.getImg(row.getLogo()), (PhotoView) imageView);
    }

    @Override
    protected void onPageClick(int position, View imageView, SlideshowBean.RowsBean row) {
        // Passes the raw logo value, not the address from CommonUtils.getImg that is used for
        // loading.
        mPhotoListener.onImageClick(position, imageView, row.getLogo());
    }

    public interface ImageCycleViewListener {
        /**
         * 加载图片
         */
        void displayImage(String imageURL, PhotoView imageView);

        /**
         * 点击图片，imageURL 为该页图片地址
         */
        void onImageClick(int position, View imageView, String imageURL);
    }
}
