/*
 * Shows one page-based list of subscribe orders, requested with the filter "3". Each row has a
 * nested report list that can be folded and unfolded. asyncRetrive requests the current page, and
 * physucalOrderList either replaces the rows (page 1) or appends them. Each row keeps its fold
 * state in its own packUp string, and a tap on the bottom bar flips that string and redraws the
 * list. The refresh, load-more and error handling follow the same page rules as the other list
 * fragments.
 */
package com.dalrevex.panoramic.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.SubscribeListBean;
import com.dalrevex.panoramic.tools.DateUtil;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.adapter.SubscribeAdater;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.SubscribeDetails;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.MyListView;
import com.dalrevex.panoramic.view.widget.XListView;
import com.dalrevex.panoramic.view.widget.swipe.SwipeLayout;

public class CheckedFrt extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Bound by ButterKnife in onCreateView; it is null before that bind and after unbind.
     */
    @BindView(R.id.mListView)
    XListView mListView;
    Unbinder unbinder;

    /**
     * One-based page number sent with each request; 1 replaces the list and larger values append
     * to it.
     */
    private int page=1;
    private BaseQuickAdapter<SubscribeListBean.RowsBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=createView(inflater.inflate(R.layout.fragment_me_subscribe,container,false));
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
        // The arguments are the token, "10", the current page as a string, and the filter "3".
        ProxyUtils.getHttpProxy().physucalOrderList(this, SessionUtils.getToken(),"10",page+"","3");
    }

    /**
     * Page 1 replaces the adapter rows through pullRefresh, and later pages are appended through
     * pullLoadCommon.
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
            public void convert(BaseViewHolder helper, final SubscribeListBean.RowsBean item, int position) {
                super.convert(helper, item, position);
                SwipeLayout swipeLayout= helper.getView(R.id.swipe);
                // Swiping is turned off for these rows, the cancel label is hidden, and the bottom
                // bar that toggles the fold is shown.
                swipeLayout.setSwipeEnabled(false);
                helper.getView(R.id.tvCancel).setVisibility(View.GONE);
                helper.getView(R.id.lvBottom).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvOrderSn,item.getAppointmentNo());
                helper.setText(R.id.tvCreateTime,item.getCreateTime());
                helper.setText(R.id.tvName,item.getCheckRealName());
                helper.setText(R.id.tvCheckTime, DateUtil.timet1("yyyy-MM-dd",item.getAppointmentDate()));
                helper.setText(R.id.tvItems,item.getPhysucalName());
                helper.setText(R.id.tvPhone,item.getCheckPhone());
                // A row with no company shows "无" instead of a name.
                if (item.getCompany()!=null){
                    helper.setText(R.id.tvCentre,item.getCompany().getName());
                }else {
                    helper.setText(R.id.tvCentre,"无");
                }
                MyListView listView= helper.getView(R.id.listView);
                // Each bind builds a new SubscribeAdater over the row's report list and attaches
                // it to the nested list view.
                SubscribeAdater adater=new SubscribeAdater(getActivity(),item.getCheckReportList());
                listView.setAdapter(adater);

                // The meaning of packUp depends on position. On row 0, "0" unfolds the report
                // list; on every other row, "0" folds it. getPackUp must not return null, because
                // equals is called on it.
                if (position==0){
                    if (item.getPackUp().equals("0")){
                        helper.getView(R.id.lvListView).setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_top);
                    }else {
                        helper.getView(R.id.lvListView).setVisibility(View.GONE);
                        helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_botton);
                    }
                }else {
                    if (item.getPackUp().equals("0")){
                        helper.getView(R.id.lvListView).setVisibility(View.GONE);
                        helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_botton);
                    }else {
                        helper.getView(R.id.lvListView).setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_top);
                    }
                }

                // The tap flips packUp and changes the views right away. notifyDataSetChanged then
                // runs convert again, and the position rule above decides the final state. For
                // example, row 0 with "0" is unfolded, so a tap makes it "1" and folded. Row 2
                // with "0" is folded, so a tap makes it "1", and the redraw unfolds it.
                helper.setOnClickListener(R.id.lvBottom, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getPackUp().equals("0")){
                            helper.getView(R.id.lvListView).setVisibility(View.GONE);
                            helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_botton);
                            item.setPackUp("1");
                        }else {
                            helper.getView(R.id.lvListView).setVisibility(View.VISIBLE);
                            helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_top);
                            item.setPackUp("0");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                helper.setOnClickListener(R.id.lvItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the details screen with this row's order id as "id".
                        IntentUtils.startAtyWithSingleParam(getActivity(), SubscribeDetails.class,"id",item.getId());
                    }
                });
            }

            @Override
            public void convert(BaseViewHolder holder, SubscribeListBean.RowsBean bean) {

            }
        };
        mListView.setAdapter(adapter);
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
        // The page goes up before the request. For example, after page 1 has loaded, load-more
        // asks for page 2.
        page+=1;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer statusCode, String value) {
        super.showErrorMessage(statusCode, value);
        // For a -999 status, the login screen gets "from" 0 when the host intent's "from" extra is
        // 0 or absent, and 4 otherwise.
        if (statusCode==-999){
            if (getActivity().getIntent().getIntExtra("from",0)==0){
                IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class,"from",0);
            }else {
                IntentUtils.startAtyWithSingleParam(getActivity(),LoginAty.class,"from",4);
            }
        }else {
            // For any other error, load-more is turned off. A failure on page 1 also stops the
            // refresh indicator and empties the list.
            mListView.setPullLoadEnable(false);
            if (page==1){
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }
}
