/*
 * Lists news items page by page in a pull-to-refresh XListView. The page field chooses which page
 * asyncRetrive requests: onRefresh resets it to 1 and onLoadMore increments it. The newsInfoList
 * response replaces the list for page 1 and appends to it otherwise. Tapping a row opens
 * InformationDetailsAty with the row's id, and onViewClicked opens InformationSearchAty.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.NewsInfoListBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

public class InformationAty extends BaseActivity implements XListView.IXListViewListener {
    private BaseQuickAdapter<NewsInfoListBean.RowsBean> adapter;
    private int page = 1;
    XListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_information);
    }

    @Override
    protected void findWidgets() {

        mListView.setXListViewListener(this);
        // Pull-up loading starts switched off here and is switched off again after any error.
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void asyncRetrive() {
        // The current page number is sent as text; for example, after one onLoadMore from the
        // start it is "2".
        ProxyUtils.getHttpProxy().newsInfoList(this, "1","10",page + "","");
    }

    protected void newsInfoList(final NewsInfoListBean result) {
        // Page 1, from the first load or a refresh, replaces the rows; later pages are appended
        // after the rows already shown.
        if (page == 1) {
            adapter.pullRefresh(result.getRows());
        } else {
            adapter.pullLoadCommon(result.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<NewsInfoListBean.RowsBean>(this, mListView, R.layout.item_information) {
            @Override
            public void convert(BaseViewHolder holder, NewsInfoListBean.RowsBean data) {
                holder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(data.getLogo()),R.mipmap.nodata_pic,R.mipmap.nodata_pic);
                holder.setText(R.id.tvTitle, data.getTitle());
                holder.setText(R.id.tvTime, data.getCreateTime());
            }

        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsInfoListBean.RowsBean bean = (NewsInfoListBean.RowsBean) parent
                        .getItemAtPosition(position);
                IntentUtils.startAtyWithSingleParam(InformationAty.this, InformationDetailsAty.class, "id",
                        bean.getId());
            }
        });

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
    protected void showErrorMessage(Integer status, String data) {
        super.showErrorMessage(status, data);
        mListView.setPullLoadEnable(false);
        // A failed first page stops the refresh indicator and empties the list. A failed later
        // page leaves page already incremented and keeps the rows already shown.
        if (page == 1) {
            mListView.stopRefresh();
            adapter.clear();
        }

    }

    public void onViewClicked() {
        IntentUtils.startAty(this, InformationSearchAty.class);
    }
}
