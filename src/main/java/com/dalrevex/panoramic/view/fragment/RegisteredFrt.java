/*
 * Lists entries from physucalOrderList for the signed-in token, ten per page with a fixed third
 * argument of 2, as read-only rows that open SubscribeDetails by id when tapped. asyncRetrive
 * sends the request for the current page, and physucalOrderList(SubscribeListBean) passes the rows
 * to the adapter. onRefresh resets page and onLoadMore advances it before asking again. Error code
 * -999 leads to login; other errors stop the refresh and, on page 1, empty the list.
 */
package com.dalrevex.panoramic.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrevex.panoramic.R;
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
 * 已完成的
 */
public class RegisteredFrt extends BaseFragment implements XListView.IXListViewListener {

    XListView mListView;
    Unbinder unbinder;
    private BaseQuickAdapter<SubscribeListBean.RowsBean> adapter;
    /**
     * Starts at 1; page 1 rows go to pullRefresh, and any higher page is passed to pullLoadCommon.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_subscribe, container, false);
        View root = super.createView(view);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        // Load-more starts off; the listener set just before still receives refresh and load-more
        // events.
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void asyncRetrive() {
        // Page size 10 and the fixed value 2 are sent as strings along with the current page.
        ProxyUtils.getHttpProxy().physucalOrderList(this, SessionUtils.getToken(), 10 + "", page + "", 2 + "");
    }

    protected void physucalOrderList(SubscribeListBean physucalBean) {
        if (page == 1){
            adapter.pullRefresh(physucalBean.getRows());
        }else {
            adapter.pullLoadCommon(physucalBean.getRows());
        }
    }


    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<SubscribeListBean.RowsBean>(getActivity(), mListView, R.layout.item_me_subscribe) {
            @Override
            public void convert(BaseViewHolder holder, SubscribeListBean.RowsBean bean) {
                // The item layout has swipe, cancel, nested list and bottom areas; here swiping is
                // turned off and those parts are hidden, so each row only displays data.
                SwipeLayout swipe = holder.getView(R.id.swipe);
                swipe.setSwipeEnabled(false);
                holder.getView(R.id.tvCancel).setVisibility(View.GONE);
                holder.getView(R.id.lvListView).setVisibility(View.GONE);
                holder.getView(R.id.lvBottom).setVisibility(View.GONE);
                holder.setText(R.id.tvOrderSn, bean.getAppointmentNo());
                holder.setText(R.id.tvCreateTime, bean.getCreateTime());
                holder.setText(R.id.tvName, bean.getCheckRealName());
                // AppointmentDate is formatted by DateUtil.timet1 with the pattern yyyy-MM-dd.
                holder.setText(R.id.tvCheckTime, DateUtil.timet1("yyyy-MM-dd", bean.getAppointmentDate()));
                holder.setText(R.id.tvItems, bean.getPhysucalName());
                holder.setText(R.id.tvPhone, bean.getCheckPhone());
                // A row without a company shows "无" in tvCentre instead of a name.
                if (bean.getCompany()!=null){
                    holder.setText(R.id.tvCentre, bean.getCompany().getName());
                }else {
                    holder.setText(R.id.tvCentre, "无");
                }
            }
        };
        mListView.setAdapter(adapter);
    }


    @Override
    protected void initListener() {

        //item点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the list's own adapter, so the position counts
                // any header views the list has.
                SubscribeListBean.RowsBean item = (SubscribeListBean.RowsBean) parent.getItemAtPosition(position);
                IntentUtils.startAtyWithSingleParam(getActivity(), SubscribeDetails.class, "id", item.getId());

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page = 1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer code, String errorMessage) {
        super.showErrorMessage(code, errorMessage);
        if (code == -999) {
            // For -999, the host activity's intent extra "from" picks the login argument: a
            // missing or 0 value passes 0, and any other value passes 4.
            if (getActivity().getIntent().getIntExtra("from", 0) == 0) {
                IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 0);
            } else {
                IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 4);
            }
        } else {
            // Other errors turn load-more off; only a failure on page 1 stops the refresh and
            // clears the rows.
            mListView.setPullLoadEnable(false);
            if (page == 1) {
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }
}
