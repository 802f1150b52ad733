/*
 * Searches clients by the text in a search box and lists them in a pull-to-refresh list. The
 * keyboard's search action hides the keyboard, shows the list and requests page 1. Pull-to-refresh
 * also reloads page 1, while load-more advances the page counter. The shared page field decides
 * whether a reply replaces or extends the rows, and whether an error empties the list.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.ClientListBean;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

public class SearchClientAty extends BaseActivity implements XListView.IXListViewListener {


    XListView mListView;

    EditText etContent;
    private BaseQuickAdapter<ClientListBean.RowsBean> adapter;
    /**
     * One-based page number of the latest request. It is reset to 1 by each search or refresh and
     * raised by one on load-more.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.onCreateView(R.layout.activity_search_client);


    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void initComponent() {

        adapter = new BaseQuickAdapter<ClientListBean.RowsBean>(SearchClientAty.this, mListView, R.layout.item_client) {

            @Override
            public void convert(BaseViewHolder helper, ClientListBean.RowsBean bean) {
               // Only state "4" shows as completed; any other value shows as not completed.
               if (bean.getState().equals("4")) {
                   helper.setText(R.id.tvStatus,"已完成");
               }else{
                   helper.setText(R.id.tvStatus,"未完成");
               }

                helper.setText(R.id.tvName,bean.getCheckRealName());
                helper.setText(R.id.tvOrderSn,bean.getAppointmentNo());
                helper.setText(R.id.tvCentre,bean.getCompany().getName());
                helper.setText(R.id.tvItems,bean.getPhysucalName());
                helper.setText(R.id.tvPhone,bean.getCheckPhone());

            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the search action is consumed by returning true. Any other action
                    // returns false, so default handling proceeds.
                    case EditorInfo.IME_ACTION_SEARCH :

                        InputMethodManager inputMethodManager1= (InputMethodManager)etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager1.hideSoftInputFromWindow(SearchClientAty.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        mListView.setVisibility(View.VISIBLE);
                        // Resetting page before the request makes the reply replace earlier
                        // results rather than append to them.
                        page = 1;
                        getData();
                        return true;
                }
                return false;
            }
        });
    }

    protected void getData() {
        // Sends the token, a fixed "10", the page number as text, an empty string and the search
        // text. The text is read at call time, so load-more uses whatever is in the box at that
        // moment.
        ProxyUtils.getHttpProxy().clientList(this, SessionUtils.getToken(), "10", page + "", "", etContent.getText().toString());
    }

    /**
     * Page 1 rows go to pullRefresh and later pages go to pullLoadCommon.
     */
    protected void clientList(ClientListBean bean) {
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    protected void showErrorMessage(Integer returnCode, String message) {
        super.showErrorMessage(returnCode, message);
        // Any error switches load-more off. Only a first-page failure also stops the refresh
        // indicator and empties the list, so a failed later page keeps the rows already shown.
        mListView.setPullLoadEnable(false);
        if (page == 1) {
            mListView.stopRefresh();
            adapter.clear();
        }
    }

}
