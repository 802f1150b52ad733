/*
 * Shows a list of consultation rows filled from test data, where a row's tvType button opens
 * WriteReportAty and a tap on the row opens ConsultDetailsAty. Pull-to-refresh and load-more do
 * not fetch anything; they only close the list's indicators.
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
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.view.test.TestData;
import com.dalrevex.panoramic.view.ui.ConsultDetailsAty;
import com.dalrevex.panoramic.view.ui.WriteReportAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

public class ConsultNotFrt extends BaseFragment implements XListView.IXListViewListener {
    XListView mListView;
    Unbinder unbinder;
    private BaseQuickAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to run on the inflated view, and the returned Unbinder is kept so that
        // onDestroyView can release it.
        View view = super.createView(inflater.inflate(R.layout.fragment_consult, container, false));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void initComponent() {
        // convert ignores the row object and only wires the tvType button, so every row's button
        // opens the same WriteReportAty screen.
        adapter = new BaseQuickAdapter(getActivity(), mListView, R.layout.item_consult) {

            @Override
            public void convert(BaseViewHolder holder, Object object) {
                holder.setOnClickListener(R.id.tvType, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.startAty(getActivity(), WriteReportAty.class);
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
        // The list is filled with three TestData entries, and no request is made.
        adapter.setDatas(TestData.getTestData(3));
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens ConsultDetailsAty with "type" 0, whatever the position.
                IntentUtils.startAtyWithSingleParam(getActivity(), ConsultDetailsAty.class, "type", 0);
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
        // Refresh ends at once because there is nothing to reload.
        mListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        mListView.stopLoadMore();
    }

}
