/*
 * Adapts a list of picked photos to grid cells: one cell per photo with a delete button, plus a
 * trailing add cell while the count is below maxCount. The add cell reports to OnClickLitener, and
 * a delete reports to OnItemAction after the item has left the list. The list passed in is edited
 * in place, so the caller's list shrinks too.
 */
package com.dalrevex.panoramic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.PicItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片：已选图片（可删除）后面跟一个添加格，图片数达到上限时不再显示添加格
 */
public class UploadPhotoAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * Same list object the caller supplied or last passed to setDatas; remove changes it directly.
     */
    private List<PicItem> mList;
    //最多图片数
    private int maxCount;
    private OnClickLitener onClickLitener;
    private OnItemAction onItemAction;

    public UploadPhotoAdapter(Context mContext, List<PicItem> mList, int maxCount) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.maxCount = maxCount;
    }

    public void setDatas(List<PicItem> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setOnClickLitener(OnClickLitener onClickLitener) {
        this.onClickLitener = onClickLitener;
    }

    public void setOnItemAction(OnItemAction onItemAction) {
        this.onItemAction = onItemAction;
    }

    @Override
    public int getCount() {
        // With maxCount 9: 3 photos give 4 cells, the last being the add cell, while 9 photos give
        // 9 cells and no add cell.
        return mList.size() < maxCount ? mList.size() + 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item behind it, so it returns null.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 添加格不是图片，不能拖动
     */
    @Override
    public boolean isEnabled(int position) {
        // Also makes the list view treat the add cell as disabled, so its item click does not
        // fire; the add cell reacts only through tvAdd's own listener.
        return position < mList.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Must be false whenever isEnabled can return false for some position.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Recycled views carry their ViewHolder in the tag, so the three child lookups run only
        // when a view is first inflated.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_upload_photo, parent, false);
            mHolder.ivPhoto = convertView.findViewById(R.id.ivUploadPhoto);
            mHolder.tvAdd = convertView.findViewById(R.id.tvUploadAdd);
            mHolder.tvDelete = convertView.findViewById(R.id.tvUploadDelete);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        if (position < mList.size()) {
            mHolder.tvAdd.setVisibility(View.GONE);
            mHolder.tvDelete.setVisibility(View.VISIBLE);
            mHolder.ivPhoto.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("file://" + mList.get(position).getBitmap(), mHolder.ivPhoto,
                    UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
            // Listeners are set again on every bind because a recycled view may still hold a
            // listener for another position; position is captured as final.
            mHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(position);
                }
            });
        } else {
            mHolder.tvAdd.setVisibility(View.VISIBLE);
            mHolder.tvDelete.setVisibility(View.GONE);
            mHolder.ivPhoto.setVisibility(View.GONE);
            // The add cell's click goes straight to the listener set by setOnClickLitener.
            mHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickLitener.onItemClick(v);
                }
            });
        }
        return convertView;
    }

    /**
     * 删除一张图片，回调删除的路径和删除前的全部路径
     */
    private void remove(int position) {
        // Paths are gathered before the removal, so the callback's list still contains the removed
        // path.
        ArrayList<String> paths = new ArrayList<>();
        for (PicItem item : mList) {
            paths.add(item.getUrl());
        }
        // The list changes and the grid refreshes before the callback runs, so the callback
        // already sees the shortened list.
        PicItem removed = mList.remove(position);
        notifyDataSetChanged();
        onItemAction.onRemove(removed.getUrl(), paths);
    }

    /**
     * Holds one cell's three child views; a cell shows either the photo with its delete button or
     * only the add button.
     */
    public static class ViewHolder {
        ImageView ivPhoto;
        TextView tvAdd;
        TextView tvDelete;
    }

    public interface OnClickLitener {
        void onItemClick(View view);
    }

    public interface OnItemAction {
        void onRemove(String path, ArrayList<String> list);
    }
}
