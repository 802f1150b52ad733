/*
 * Shows a fixed list of finished consultations built from TestData.getTestData(3), with no network
 * request, and styles every row's tvType as a gray "咨询完成" label. Tapping any row opens
 * ConsultDetailsAty with type 1. Pull-to-refresh and load-more only stop their indicators, so the
 * list never changes after initComponent.
 */
package com.dalrevex.panoramic.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.view.test.TestData;
import com.dalrevex.panoramic.view.ui.ConsultDetailsAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

public class ConsultEndFrt extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.lvConsult) XListView mListView;

    Unbinder unbinder;

    private BaseQuickAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consult, container, false);
        view = super.createView(view);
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
        adapter = new BaseQuickAdapter(getActivity(), mListView, R.layout.item_consult) {
            @Override
            public void convert(BaseViewHolder holder, Object o) {
                TextView tvType = holder.getView(R.id.tvType);
                tvType.setText("咨询完成");
                tvType.setBackgroundResource(R.drawable.bg_gary);
                tvType.setTextColor(getResources().getColor(R.color.font_gray));
                // tvType is made non-clickable so that a tap on it falls through to the row's item
                // click.
                tvType.setClickable(false);
            }
        };
        mListView.setAdapter(adapter);

        // The data is set right after the adapter is attached, so the list is filled without
        // calling asyncRetrive or any request.
        adapter.setDatas(TestData.getTestData(3));
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is ignored, so every row opens the same details screen with type 1.
                IntentUtils.startAtyWithSingleParam(getActivity(), ConsultDetailsAty.class, "type", 1);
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
        // Nothing is reloaded here. Refresh and load-more only stop their indicators.
        mListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        mListView.stopLoadMore();
    }
}
