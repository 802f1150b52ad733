/*
 * Binds a list of items to list rows: getView gets a cached BaseViewHolder for the row layout and
 * hands it, with the item, to the subclass's convert. Data arrives page by page: pullRefresh
 * replaces the list and pullLoad appends to it. When an XListView was given, both then end its
 * refresh or load-more state and enable further loading only if the page just received was a full
 * page of pageSize items.
 */
package com.dalrevex.panoramic.view.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrevex.panoramic.view.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器，传入XListView时由它结束刷新/加载，并按返回条数开关加载更多
 */
public abstract class BaseQuickAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private XListView mListView;
    /** 页面每页请求的条数 */
    private int pageSize = 10;
    private final int mLayoutResId;
    private List<T> mDatas = new ArrayList<>();
    private int mPosition;

    /**
     * This constructor is the one that links the refresh and load-more control; with the
     * two-argument one mListView stays null and the paging methods only change the data.
     */
    public BaseQuickAdapter(Context context, XListView listView, int layoutResId) {
        this(context, layoutResId);
        mListView = listView;
    }

    public BaseQuickAdapter(Context context, int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    public abstract void convert(BaseViewHolder helper, T item);

    /**
     * By default the position is dropped; override this overload when a row needs its index.
     */
    public void convert(BaseViewHolder helper, T item, int position) {
        convert(helper, item);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = BaseViewHolder.get(mContext, convertView, parent, mLayoutResId);
        // Recorded before convert runs, so a subclass using the two-argument convert can still
        // read the row index through getPosition while binding.
        mPosition = position;
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /** 当前正在绑定的条目位置 */
    public int getPosition() {
        return mPosition;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    /** 替换数据 */
    public void setDatas(List<T> datas) {
        // The given list is copied, so later appends through pullLoadCommon never touch the
        // caller's list.
        mDatas = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /** 页面每页请求的不是10条时（如更多页5条）设置 */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** 下拉刷新（第一页） */
    public void pullRefresh(List<T> datas) {
        setDatas(datas);
        if (mListView != null) {
            mListView.stopRefresh();
        }
        loadFinish(datas);
    }

    /** 加载更多（之后的页） */
    public void pullLoadCommon(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        loadFinish(datas);
    }

    public void pullLoad(List<T> datas) {
        pullLoadCommon(datas);
    }

    /** 满页时才可继续加载：少于请求条数的一页即是最后一页 */
    private void loadFinish(List<T> datas) {
        if (mListView != null) {
            mListView.stopLoadMore();
            // With pageSize 10, a page of 10 items keeps load-more on, while a page of 7 or an
            // empty page turns it off.
            mListView.setPullLoadEnable(!datas.isEmpty() && datas.size() >= pageSize);
        }
    }
}
