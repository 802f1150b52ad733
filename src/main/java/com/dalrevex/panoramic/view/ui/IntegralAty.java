/*
 * Shows the user's points balance and a paged history of point changes. The balance comes from the
 * "integral" intent extra, while asyncRetrive requests one page of history with the session token
 * and the current page; integralList sends page 1 to the adapter's pullRefresh and later pages to
 * pullLoad. Pull-to-refresh resets page and load-more advances it before refetching. Error code
 * -999 opens LoginAty; other errors disable load-more and, on page 1, clear the list.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.IntegralListBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

public class IntegralAty extends BaseActivity implements XListView.IXListViewListener {


    XListView mListView;
    TextView tvIntegral;

    private BaseQuickAdapter<IntegralListBean.RowsBean> adapter;
    private int page = 1;
    private String integral = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_integral);
    }

    @Override
    protected void findWidgets() {
        integral = getIntent().getStringExtra("integral");
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        tvIntegral.setText(integral);
    }

    @Override
    protected void asyncRetrive() {
        // Sends the SessionUtils token, the fixed value "10" and the page number as text.
        ProxyUtils.getHttpProxy().integralList(this, SessionUtils.getToken(), "10", page + "");
    }

    protected void integralList(IntegralListBean bean) {
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoad(bean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<IntegralListBean.RowsBean>(this, mListView, R.layout.item_integral) {
            @Override
            public void convert(BaseViewHolder holder, IntegralListBean.RowsBean bean) {
                TextView tv = holder.getView(R.id.tvIntegral);
                holder.setText(R.id.tvName, bean.getTitle());
                holder.setText(R.id.tvTime, bean.getCreateTime());
                tv.setText(bean.getIntegral());
                // A value containing a minus sign, such as "-20", is shown in the red colour;
                // anything else, such as "20", in blue.
                if (bean.getIntegral().contains("-")){
                    tv.setTextColor(getResources().getColor(R.color.font_red_light));
                }else {
                    tv.setTextColor(getResources().getColor(R.color.font_blue_light));
                }
            }
        };
        mListView.setAdapter(adapter);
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
    protected void showErrorMessage(Integer errorCode, String errorMessage) {
        super.showErrorMessage(errorCode, errorMessage);
        // -999 sends the user to LoginAty with "from" set to 4 and leaves the list untouched.
        if (errorCode == -999){
            IntentUtils.startAtyWithSingleParam(this , LoginAty.class , "from" ,4);
        }else {
            mListView.setPullLoadEnable(false);
            // A failed first page stops the refresh animation and empties the list; a failed later
            // page keeps the existing rows.
            if (page == 1) {
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }
}
