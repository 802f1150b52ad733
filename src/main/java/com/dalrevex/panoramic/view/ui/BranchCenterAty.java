package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CompanyListBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

/**
 * 分中心介绍：中心列表，点击进入分中心详情
 */
public class BranchCenterAty extends BaseActivity implements XListView.IXListViewListener {

    XListView mListView;

    private int page = 1;
    private BaseQuickAdapter<CompanyListBean.RowsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_branch_center);
    }

    @Override
    protected void findWidgets() {
        mListView = findView(R.id.mListView);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<CompanyListBean.RowsBean>(this, mListView, R.layout.item_first_pager) {
            @Override
            public void convert(BaseViewHolder holder, CompanyListBean.RowsBean item) {
                holder.setText(R.id.tvName, item.getName());
                holder.setText(R.id.tvTitle, item.getSummary());
                holder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(item.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 与首页中心列表相同的参数
                CompanyListBean.RowsBean item = (CompanyListBean.RowsBean) parent.getItemAtPosition(position);
                IntentUtils.startAtyWithParams(BranchCenterAty.this, CenterIntroduceAty.class, ParamUtils.build()
                        .put("id", item.getId())
                        .put("img", CommonUtils.getImg(item.getImg()))
                        .put("title", item.getName())
                        .put("name", item.getSummary())
                        .put("lan", item.getLat())
                        .put("lon", item.getLon()).create());
            }
        });
    }

    @Override
    protected void asyncRetrive() {
        ProxyUtils.getHttpProxy().companyList(this, "10", page + "", "");
    }

    protected void companyList(CompanyListBean bean) {
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        page++;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer code, String message) {
        super.showErrorMessage(code, message);
        mListView.setPullLoadEnable(false);
        if (page == 1) {
            mListView.stopRefresh();
            adapter.clear();
        }
    }
}
