/*
 * Shows one page-based list of subscribe orders, requested with the filter "5", and lets the user
 * delete a row from its swipe menu. asyncRetrive sends the request for the current page, and
 * physucalOrderList takes the result: page 1 replaces the rows and any later page appends to them.
 * onRefresh, onLoadMore and the delete response all set page first and then call asyncRetrive, so
 * page always names the page that is in flight. showErrorMessage sends a -999 status to the login
 * screen and resets the list on any other error.
 */
package com.dalrevex.panoramic.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.SubscribeListBean;
import com.dalrevex.panoramic.tools.DateUtil;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.SubscribeDetails;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;
import com.dalrevex.panoramic.view.widget.swipe.SwipeLayout;

/**
 * @ Description 已取消
 */

public class CancelledFrt extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Bound by ButterKnife in onCreateView; it is null before that bind and after unbind in
     * onDestroyView.
     */
    @BindView(R.id.mListView)
    XListView mListView;
    Unbinder unbinder;

    /**
     * One-based page number sent with each request; its value decides whether a response replaces
     * the list (1) or is appended (2 or more).
     */
    private int page=1;
    private BaseQuickAdapter<SubscribeListBean.RowsBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=createView(inflater.inflate(R.layout.fragment_me_subscribe,container,false));
        // The bind must happen before findWidgets or initComponent touch mListView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        // Load-more starts off, and nothing in this class turns it back on.
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void asyncRetrive() {
        // The arguments are the session token, "10", the current page as a string (for example "2"
        // after one load-more), and the filter "5".
        ProxyUtils.getHttpProxy().physucalOrderList(this, SessionUtils.getToken(),"10",page+"","5");
    }

    /**
     * Takes the list response: on page 1 pullRefresh replaces the adapter rows, and on any other
     * page pullLoadCommon adds the new rows after them.
     */
    protected void physucalOrderList(SubscribeListBean bean){
        if (page==1){
            adapter.pullRefresh(bean.getRows());
        }else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter=new BaseQuickAdapter<SubscribeListBean.RowsBean>(getActivity(),mListView,R.layout.item_me_subscribe) {
            @Override
            public void convert(BaseViewHolder holder,final SubscribeListBean.RowsBean item) {
                final SwipeLayout swipeLayout= holder.getView(R.id.swipe);
                // Rows here can be swiped open to reach the delete menu. The cancel label is shown
                // and the report list and bottom bar are hidden.
                swipeLayout.setSwipeEnabled(true);
                holder.getView(R.id.tvCancel).setVisibility(View.VISIBLE);
                holder.getView(R.id.lvListView).setVisibility(View.GONE);
                holder.getView(R.id.lvBottom).setVisibility(View.GONE);
                holder.setText(R.id.tvOrderSn,item.getAppointmentNo());
                holder.setText(R.id.tvCreateTime,item.getCreateTime());
                holder.setText(R.id.tvName,item.getCheckRealName());
                holder.setText(R.id.tvCheckTime, DateUtil.timet1("yyyy-MM-dd",item.getAppointmentDate()));
                holder.setText(R.id.tvItems,item.getPhysucalName());
                holder.setText(R.id.tvPhone,item.getCheckPhone());
                // A row with no company shows the placeholder "无" instead of a name.
                if (item.getCompany()!=null){
                    holder.setText(R.id.tvCentre,item.getCompany().getName());
                }else {
                    holder.setText(R.id.tvCentre,"无");
                }
                holder.setOnClickListener(R.id.ll_menu, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the delete request and closes the swipe menu at once, without
                        // waiting for the reply; the row stays until orderDelete reloads the list.
                        ProxyUtils.getHttpProxy().orderDelete(CancelledFrt.this,SessionUtils.getToken(),item.getId());
                        swipeLayout.close();
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
    }


    protected void orderDelete(CodeBean bean){
        // The reload goes back to page 1 so that pullRefresh replaces the whole list, which drops
        // the deleted order.
        page=1;
        asyncRetrive();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the details screen, passing the order id of the tapped row as "id".
                SubscribeListBean.RowsBean bean= (SubscribeListBean.RowsBean) adapterView.getItemAtPosition(i);
                IntentUtils.startAtyWithSingleParam(getActivity(), SubscribeDetails.class,"id",bean.getId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the base class has torn down the view.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page=1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request. For example, after pages 1 and 2 have
        // loaded, the next load-more asks for page 3.
        page+=1;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer statusCode, String value) {
        super.showErrorMessage(statusCode, value);
        // A -999 status opens the login screen. It passes "from" 0 when the host activity's intent
        // has no "from" extra or has 0, and 4 for any other value.
        if (statusCode==-999){
            if (getActivity().getIntent().getIntExtra("from",0)==0){
                IntentUtils.startAtyWithSingleParam(getActivity(),LoginAty.class,"from",0);
            }else {
                IntentUtils.startAtyWithSingleParam(getActivity(),LoginAty.class,"from",4);
            }
        }else {
            // On any other error, load-more is switched off. If the failed request was for page 1,
            // the refresh indicator stops and the rows are cleared, so no stale list stays on
            // screen.
            mListView.setPullLoadEnable(false);
            if (page==1){
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }
}
