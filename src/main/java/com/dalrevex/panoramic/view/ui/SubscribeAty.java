/*
 * Shows booking entry points: a horizontal header row of equipment and, below it, a
 * pull-to-refresh list of companies, both opening QuickSubscribeAty. asyncRetrive requests both
 * lists. onRefresh and onLoadMore re-request only the companies, so the equipment row keeps its
 * first result. Each list has its own callback: equipmentList replaces the header row's items,
 * while companyList replaces or appends rows depending on page. The status extra tells
 * QuickSubscribeAty which entry was used: 1 for a company, with empty equipment fields, and 2 for
 * equipment, with its company's details.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CompanyListBean;
import com.dalrevex.panoramic.model.bean.EquipmentListBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.HorizontalListView;
import com.dalrevex.panoramic.view.widget.XListView;

import java.util.List;

public class SubscribeAty extends BaseActivity implements XListView.IXListViewListener {

    XListView mListView;
    private LayoutInflater mLayoutInflater;
    private HorizontalListView hListView;
    private View mHeadView;
    private BaseQuickAdapter<CompanyListBean.RowsBean> adapter;
    private BaseQuickAdapter<EquipmentListBean.RowsBean> equipmentAdapter;

    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_subscribe);
    }

    @Override
    protected void findWidgets() {
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mLayoutInflater = LayoutInflater.from(this);
        // The header is inflated separately and added above the company rows, so the horizontal
        // list scrolls with the page.
        mHeadView = mLayoutInflater.inflate(R.layout.head_subscribe, null);
        hListView = mHeadView.findViewById(R.id.listView);
        mListView.addHeaderView(mHeadView);
    }

    @Override
    protected void asyncRetrive() {
        facility();
        branchCenter();
    }

    protected void facility() {
        // The equipment request also sends the current page, which is 1 whenever asyncRetrive runs
        // from the initial load.
        ProxyUtils.getHttpProxy().equipmentList(this, "", "10", "" + page, "", "1");
    }

    /**
     * Equipment results always replace the header row's items; they are never appended.
     */
    protected void equipmentList(EquipmentListBean bean) {
        equipmentAdapter.setDatas(bean.getRows());
    }

    protected void branchCenter() {
        ProxyUtils.getHttpProxy().companyList(this, "10", "" + page, "");
    }

    protected void companyList(CompanyListBean bean) {
        // Page 1 replaces the company rows; later pages append them.
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<CompanyListBean.RowsBean>(this, mListView, R.layout.item_subscribe) {
            @Override
            public void convert(BaseViewHolder holder, CompanyListBean.RowsBean model) {
                holder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(model.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                holder.setText(R.id.tvName, model.getName());
            }
        };
        mListView.setAdapter(adapter);

        // This adapter is built without the XListView argument the company adapter gets, and it
        // feeds the header's HorizontalListView instead.
        equipmentAdapter = new BaseQuickAdapter<EquipmentListBean.RowsBean>(this, R.layout.item_equipment) {
            @Override
            public void convert(BaseViewHolder holder, EquipmentListBean.RowsBean model) {
                holder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(model.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                holder.setText(R.id.tvName, model.getName());
            }
        };
        hListView.setAdapter(equipmentAdapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has a header row, so positions count it. getItemAtPosition resolves the
                // position through the list, which accounts for the header when mapping a tap to
                // its bean.
                CompanyListBean.RowsBean model = (CompanyListBean.RowsBean) parent.getItemAtPosition(position);
                if (model == null) {   //头部、底部不是中心
                    return;
                }
                List<ParamUtils.NameValue> list = ParamUtils.build()
                        .put("status", 1)
                        .put("companyId", model.getId())
                        .put("code", model.getCode())
                        .put("physucalId", "")
                        .put("physucalName", "")
                        .put("companyName", model.getName())
                        .create();
                IntentUtils.startAtyWithParams(SubscribeAty.this, QuickSubscribeAty.class, list);
            }
        });
        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EquipmentListBean.RowsBean model = (EquipmentListBean.RowsBean) parent.getItemAtPosition(position);
                List<ParamUtils.NameValue> list = ParamUtils.build()
                        .put("status", 2)
                        .put("physucalId", model.getId())
                        .put("physucalName", model.getRemark())
                        .put("modalityType", model.getEquipmentTypeName())//设备类型
                        .put("modalityTypeId", model.getEquipmentTypeId())//设备类型
                        .put("modalityId", model.getEquipmentId())//设备id
                        .put("companyId", model.getCompanyId())
                        .put("code", model.getCompany().getCode())
                        .put("companyName", model.getCompany().getName())
                        .create();
                IntentUtils.startAtyWithParams(SubscribeAty.this, QuickSubscribeAty.class, list);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Only the company list reloads on refresh; the equipment row is not requested again.
        page = 1;
        branchCenter();
    }

    @Override
    public void onLoadMore() {
        // Load-more pages only the company list, since onLoadMore calls branchCenter alone.
        page++;
        branchCenter();
    }

    @Override
    protected void showErrorMessage(Integer code, String msg) {
        super.showErrorMessage(code, msg);
        mListView.setPullLoadEnable(false);
        // A failed first page stops the refresh indicator and empties the company rows; the
        // equipment row is left as it was.
        if (page == 1) {
            mListView.stopRefresh();
            adapter.clear();
        }
    }
}
