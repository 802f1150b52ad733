/*
 * Holds one picture's index, URL and bitmap string, and treats two items as equal when their index
 * and URL match, whatever their bitmap.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 视频首页图片实体类
 */
public class PicItem {
    private long mIndex;
    private String mUrl;
    private String mBitmap;

    public PicItem(long mIndex, String mUrl, String mBitmap) {
        this.mIndex = mIndex;
        this.mUrl = mUrl;
        this.mBitmap = mBitmap;
    }

    public String getBitmap() {
        return mBitmap;
    }

    public void setBitmap(String mBitmap) {
        this.mBitmap = mBitmap;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public long getIndex() {
        return mIndex;
    }

    public void setIndex(long mIndex) {
        this.mIndex = mIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PicItem) {
            PicItem item2 = (PicItem) obj;
            // For example, items (3, "a", x) and (3, "a", y) are equal; a null mUrl on this side
            // throws NullPointerException.
            return this.mIndex == item2.getIndex() && this.mUrl.equals(item2.getUrl());
        }
        // obj is not a PicItem here and Object.equals tests only identity, so this returns false,
        // null included.
        return super.equals(obj);
    }
}
