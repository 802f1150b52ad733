/*
 * Reuses the center search screen as a plain list of centers: the search box is hidden, the list
 * shown, and data is requested as soon as the screen is built instead of after a search.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import com.dalrevex.panoramic.R;

/**
 * 分中心介绍：首页搜索的中心列表，不带搜索框，打开即列出全部中心，点击进入中心介绍
 */
public class BranchCenterAty extends SearchListAty {

    @Override
    protected void findWidgets() {
        super.findWidgets();
        ((TextView) findView(R.id.tvTitle)).setText("分中心介绍");
        etContent.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void asyncRetrive() {
        getData();
    }
}
