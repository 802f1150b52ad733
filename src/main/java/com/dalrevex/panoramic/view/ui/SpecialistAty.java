/*
 * Shows a pull-to-refresh list of experts for the company id passed in the intent and opens
 * SpecialistDetailsAty for a tapped row. page drives every request: onRefresh resets it to 1,
 * onLoadMore increments it, and asyncRetrive sends it with a page size of "10". The expertList
 * callback replaces the rows when page is 1 and appends them otherwise. Errors always disable
 * load-more, and on the first page they also stop the refresh indicator and empty the list.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.ExpertListBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

import java.util.List;

public class SpecialistAty extends BaseActivity implements XListView.IXListViewListener {

    XListView mListView;
    private BaseQuickAdapter<ExpertListBean.RowsBean> adapter;
    private int page = 1;
    /**
     * Overwritten in findWidgets with the intent extra, which is null if the caller did not pass
     * "companyId".
     */
    private String companyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_specialist);
    }

    @Override
    protected void findWidgets() {
        companyId = getIntent().getStringExtra("companyId");
        // Load-more starts disabled and is disabled again on every error; nothing here enables it.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
    }

    @Override
    protected void asyncRetrive() {
        // The page number and page size go to the proxy as strings, for example "10" and "2" for
        // the second page.
        ProxyUtils.getHttpProxy().expertList(this, companyId, "10", "" + page);
    }

    /**
     * Result callback for the expertList request. Page 1 replaces the adapter's rows through
     * pullRefresh; later pages append them through pullLoadCommon.
     */
    protected void expertList(ExpertListBean bean) {
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<ExpertListBean.RowsBean>(this, mListView, R.layout.item_specialist) {
            @Override
            public void convert(BaseViewHolder holder, ExpertListBean.RowsBean model) {
                holder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(model.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                holder.setText(R.id.tvName, model.getName());
                holder.setText(R.id.tvPosition, model.getJobTitle());
                holder.setText(R.id.tvPost, model.getSubtitle());
                // Html.fromHtml turns the markup summary into styled text, and toString keeps only
                // its plain characters for the row.
                holder.setText(R.id.tvSummary, Html.fromHtml(model.getSummary()).toString());
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition is used so the row maps to its own bean. The img value sent on
                // is the same CommonUtils.getImg result the row image uses.
                ExpertListBean.RowsBean model = (ExpertListBean.RowsBean) parent.getItemAtPosition(position);
                List<ParamUtils.NameValue> list = ParamUtils.build()
                        .put("id", model.getId())
                        .put("img", CommonUtils.getImg(model.getImg()))
                        .put("title", model.getName())
                        .put("name", model.getSubtitle())
                        .create();
                IntentUtils.startAtyWithParams(SpecialistAty.this, SpecialistDetailsAty.class, list);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh resets paging so the callback replaces the list instead of appending to it.
        page = 1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        page++;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer code, String msg) {
        super.showErrorMessage(code, msg);
        mListView.setPullLoadEnable(false);
        // Only a failed first page clears the rows. A failed later page keeps what is already
        // shown, but page stays incremented.
        if (page == 1) {
            mListView.stopRefresh();
            adapter.clear();
        }
    }
}
