/*
 * Shows one page-based client list, requested with the filter "1". Each row is labelled "已完成" and
 * has a bottom section that folds and unfolds. asyncRetrive asks for the current page, and
 * clientList replaces the rows on page 1 and appends them on later pages. Each row keeps its fold
 * state in its packUp string, and a tap on the top area flips that string and redraws the list.
 * Any -999 error sends the user to login with "from" 4.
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
import com.dalrevex.panoramic.model.bean.ClientListBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

/**
 * @ Description已完成
 */

public class ClientCompleteFrt extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Bound by ButterKnife in onCreateView; it is null before that bind and after unbind.
     */
    @BindView(R.id.mListView)
    XListView mListView;
    Unbinder unbinder;

    /**
     * One-based page number; 1 replaces the list and larger values append to it.
     */
    private int page=1;
    private BaseQuickAdapter<ClientListBean.RowsBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=createView(inflater.inflate(R.layout.fragment_client,container,false));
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
        // The arguments are the token, "10", the current page as a string, the filter "1", and an
        // empty final argument.
        ProxyUtils.getHttpProxy().clientList(this, SessionUtils.getToken(),"10",page+"","1","");
    }

    /**
     * Page 1 replaces the rows through pullRefresh, and later pages are appended through
     * pullLoadCommon.
     */
    protected void clientList(ClientListBean bean){
        if (page==1){
            adapter.pullRefresh(bean.getRows());
        }else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter=new BaseQuickAdapter<ClientListBean.RowsBean>(getActivity(),mListView,R.layout.item_client) {
            @Override
            public void convert(BaseViewHolder helper, final ClientListBean.RowsBean item, int position) {
                super.convert(helper, item, position);
                helper.setText(R.id.tvStatus,"已完成");
                helper.setText(R.id.tvName,item.getCheckRealName());
                helper.setText(R.id.tvOrderSn,item.getAppointmentNo());
                // A row with no company shows "无".
                if (item.getCompany()!=null){
                    helper.setText(R.id.tvCentre,item.getCompany().getName());
                }else {
                    helper.setText(R.id.tvCentre,"无");
                }
                helper.setText(R.id.tvItems,item.getPhysucalName());
                helper.setText(R.id.tvPhone,item.getCheckPhone());

                // The meaning of packUp flips with position. On row 0, "0" shows lvBottom; on any
                // other row, "0" hides it. packUp must not be null, because equals is called on
                // it.
                if (position==0){
                    if (item.getPackUp().equals("0")){
                        helper.getView(R.id.lvBottom).setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_top);
                    }else {
                        helper.getView(R.id.lvBottom).setVisibility(View.GONE);
                        helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_botton);
                    }
                }else {
                    if (item.getPackUp().equals("0")){
                        helper.getView(R.id.lvBottom).setVisibility(View.GONE);
                        helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_botton);
                    }else {
                        helper.getView(R.id.lvBottom).setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_top);
                    }
                }

                // The tap flips packUp and updates the views directly. notifyDataSetChanged then
                // runs convert again, and the position rule sets the final state. For example, row
                // 1 with "1" is shown, so a tap makes it "0", and the redraw hides it.
                helper.setOnClickListener(R.id.lvTop, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getPackUp().equals("0")){
                            helper.getView(R.id.lvBottom).setVisibility(View.GONE);
                            helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_botton);
                            item.setPackUp("1");
                        }else {
                            helper.getView(R.id.lvBottom).setVisibility(View.VISIBLE);
                            helper.setImageResource(R.id.ivBnt,R.mipmap.icon_back_top);
                            item.setPackUp("0");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void convert(BaseViewHolder holder, ClientListBean.RowsBean bean) {

            }
        };
        mListView.setAdapter(adapter);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the base view teardown.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page=1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request, so the second load-more after page 1 asks for page
        // 3.
        page+=1;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer statusCode, String value) {
        super.showErrorMessage(statusCode, value);
        // Unlike the order lists, this fragment always passes "from" 4, whatever the host intent
        // carries.
        if (statusCode==-999){
            IntentUtils.startAtyWithSingleParam(getActivity(),LoginAty.class,"from",4);
        }else {
            // For any other error, load-more is turned off. A failure on page 1 also stops the
            // refresh indicator and clears the rows.
            mListView.setPullLoadEnable(false);
            if (page==1){
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }
}
