/*
 * Shows research projects as a paged pull-to-refresh list and opens a project's detail screen on
 * tap. pageNo is shared state: onRefresh resets it to 1 and onLoadMore increments it, and each
 * then calls asyncRetrive to request that page at 10 rows. getScientificProjectList receives the
 * rows and either replaces the adapter's contents for page 1 or appends them for later pages. Each
 * list row shows the project name, creation time, completed case count and logo.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.ScientificProject;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

/**
 * 科研
 */
public class ResearchAty extends BaseActivity implements XListView.IXListViewListener {
    XListView mListView;
    /**
     * Page number of the next request, starting at 1.
     */
    private int pageNo = 1;
    private BaseQuickAdapter<ScientificProject.RowsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_research);
    }

    @Override
    protected void asyncRetrive() {
        scientificProjectList();
    }

    protected void scientificProjectList() {
        // The page size of 10 and the page number are both sent as strings.
        ProxyUtils.getHttpProxy().scientificProjectList(this, SessionUtils.getToken(), String.valueOf(10), String.valueOf(pageNo));
    }

    protected void getScientificProjectList(ScientificProject scientificProject) {
        // Page 1 replaces the list contents; any later page is appended. For example, a refresh
        // followed by two load-mores shows pages 1, 2 and 3 in order.
        if (pageNo == 1) {
            adapter.pullRefresh(scientificProject.getRows());
        } else {
            adapter.pullLoad(scientificProject.getRows());
        }
    }

    @Override
    protected void initComponent() {
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        adapter = new BaseQuickAdapter<ScientificProject.RowsBean>(this, mListView, R.layout.item_scientific) {
            @Override
            public void convert(BaseViewHolder helper, ScientificProject.RowsBean item) {
                helper.setText(R.id.tvProjectName,item.getProjectName());
                helper.setText(R.id.tvTime,item.getCreateTime());
                // The prefix label reads "completed case count:" in front of the number.
                helper.setText(R.id.tvJoinNumber,"已完成病例数："+item.getExampleNum());
                helper.setImageByUrl(R.id.ivImg, CommonUtils.getImg(item.getLogo()), 0, 0);
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 包含列表头部，减 1 得到数据下标
                IntentUtils.startAtyWithSingleParam(ResearchAty.this, ScientificProjectDetailActivity.class,
                        "id",adapter.getItem(position-1).getId());
            }
        });
    }

    @Override
    protected void findWidgets() {

    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after a refresh two load-mores ask for page 3.
        pageNo++;
        asyncRetrive();
    }
}
