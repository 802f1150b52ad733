/*
 * Shows a paged list of image help questions in a pull-to-refresh XListView, one row per question
 * with its formatted creation time, title and remark. asyncRetrive requests the current page in
 * pages of ten, and getimageAskList replaces the list on page 1 and appends otherwise. Tapping a
 * row opens AnswerDetailAty with that row's id. showErrorMessage sends code -999 to login and
 * clears the list on other first-page errors.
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
import com.dalrevex.panoramic.model.bean.AnswerListBean;
import com.dalrevex.panoramic.tools.DateUtil;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.AnswerDetailAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

public class AnswerNoFrt extends BaseFragment implements XListView.IXListViewListener{

    @BindView(R.id.mListView)
    XListView mListView;

    Unbinder unbinder;
    private BaseQuickAdapter<AnswerListBean.RowsBean> adapter;

    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createView(inflater.inflate(R.layout.fragment_me_subscribe, container, false));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void asyncRetrive() {
        // The first string argument is fixed at "0" and the page size at "10".
        ProxyUtils.getHttpProxy().getimageAskList(this, SessionUtils.getToken(), "0", "10", page + "");
    }

    protected void getimageAskList(AnswerListBean result) {
        if(page == 1){
            // Page 1 replaces the rows and later pages append, for example page 2 after one
            // onLoadMore.
            adapter.pullRefresh(result.getRows());
        }else{
            adapter.pullLoadCommon(result.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<AnswerListBean.RowsBean>(getActivity(), mListView, R.layout.item_answered) {
            @Override
            public void convert(BaseViewHolder holder, AnswerListBean.RowsBean item) {
                holder.setText(R.id.tv_answer_time, DateUtil.timet1("yyyy-MM-dd HH:mm:ss", item.getCreateTime()));
                holder.setText(R.id.tv_answer_title, "影像求助标题：" + item.getTitle());
                holder.setText(R.id.tv_answer_content, item.getRemark());
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnswerListBean.RowsBean data = (AnswerListBean.RowsBean) parent.getItemAtPosition(position);
                // The row id is passed as a string extra named "id".
                IntentUtils.startAtyWithSingleParam(getActivity(), AnswerDetailAty.class, "id", data.getId() + "");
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
        page ++;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer code, String msg) {
        super.showErrorMessage(code, msg);
        if (code == -999) {    //返回码：-999
            // The login "from" value depends on the hosting activity's intent. A missing or zero
            // "from" extra gives 0, and any other value gives 4.
            if(getActivity().getIntent().getIntExtra("from", 0) ==0){
                IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 0);
            }else{
                IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 4);
            }
        } else {
            mListView.setPullLoadEnable(false);
            // Only a first-page failure empties the list, so rows already loaded stay when a later
            // page fails.
            if (page == 1){
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }

}
