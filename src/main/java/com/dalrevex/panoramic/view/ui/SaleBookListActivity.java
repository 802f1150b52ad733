/*
 * Lists bookings page by page with pull-to-refresh and load-more, requesting 10 rows per page with
 * the "sale" argument. onRefresh sets pageNo to 1 and onLoadMore increments it, then asyncRetrive
 * requests that page. The one-argument getSaleBookList receives the rows and replaces the list
 * contents on page 1 or appends them on later pages. Each row shows the customer's name and phone,
 * appointment date, booking number, check items and centre name.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.SaleBookList;
import com.dalrevex.panoramic.tools.DateUtil;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

public class SaleBookListActivity extends BaseActivity implements XListView.IXListViewListener {


    XListView mListView;

    private BaseQuickAdapter<SaleBookList.RowsBean> adapter;
    /**
     * Page number of the next request, starting at 1.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_sale_book_list);
    }

    @Override
    protected void initComponent() {
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        adapter = new BaseQuickAdapter<SaleBookList.RowsBean>(this, mListView, R.layout.item_book_list) {
            @Override
            public void convert(BaseViewHolder helper, SaleBookList.RowsBean item) {
                helper.setText(R.id.tvName, item.getAccoutInfo().getRealName());//姓名
                // Only the date part of the appointment is shown, in the "yyyy-MM-dd" pattern.
                helper.setText(R.id.tvCheckTime, DateUtil.timet1("yyyy-MM-dd", item.getAppointmentDate()));//体检时间
                helper.setText(R.id.tvOrderSn, item.getAppointmentNo());//订单号
                helper.setText(R.id.tvPhone, item.getAccoutInfo().getPhone());//手机号
                helper.setText(R.id.tvItems, item.getPhysucalName());//检查项目
                helper.setText(R.id.tvCentre, item.getCompany().getName());//中心名称
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void asyncRetrive() {
        getSaleBookList();
    }

    /**
     * This no-argument overload sends the request; the one-argument overload below receives its
     * result.
     */
    private void getSaleBookList() {
        ProxyUtils.getHttpProxy().getSaleBookList(this, SessionUtils.getToken(), String.valueOf(10), String.valueOf(pageNo), "sale");
    }

    /**
     * On page 1 the rows replace the list; on any later page they are appended after the rows
     * already shown.
     */
    protected void getSaleBookList(SaleBookList bean) {
        if (pageNo == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoad(bean.getRows());
        }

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
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        pageNo++;
        asyncRetrive();
    }
}
