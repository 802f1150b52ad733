/*
 * Lists equipment entries for a company, filtered by an equipment type chosen from a popup. On
 * start it requests the type list. equipmentType then selects the first type, shows its name and
 * image in the title and header, builds the popup and requests the first page of equipment. Page
 * results reach equipmentList, which replaces the list when page is 1 and appends otherwise.
 * Picking another type in the popup updates the title, image and selected index and reloads;
 * tapping a row opens FacilityDetailsAty with that row's values.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.EquipmentListBean;
import com.dalrevex.panoramic.model.bean.EquipmentTypeBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.ui.dialog.FacilityPop;
import com.dalrevex.panoramic.view.widget.XListView;

import java.util.List;

/*************************************************
 * <p>
 * 器具列表
 *************************************************/
public class FacilityAty extends BaseActivity implements XListView.IXListViewListener, FacilityPop.ItemClickCallBack {
  
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.mListView)
  XListView mListView;
  
  /**
   * Type rows from the server, shared with FacilityPop. position is the index last chosen there,
   * passed back to showPop when the popup reopens.
   */
  private List<EquipmentTypeBean.RowsBean> list;
  private BaseQuickAdapter<EquipmentListBean.RowsBean> adapter;
  private ImageView ivPic;
  private FacilityPop facilityPop;
  private int position = 0;
  private String equipmentId = "";
  private String equipmentName = "";
  private View mHeadView;
  private LayoutInflater mLayoutInflater;
  /**
   * Current page number, starting at 1; onRefresh resets it to 1 and onLoadMore increments it
   * before each request.
   */
  private int page = 1;
  private String companyId = "";
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.onCreateView(R.layout.activity_facility);
  }
  
  @Override
  protected void findWidgets() {
    companyId = getIntent().getStringExtra("companyId");
    // Loading more starts disabled and is disabled again after any error, so paging here is driven
    // by pull-to-refresh.
    mListView.setPullLoadEnable(false);
    mListView.setXListViewListener(this);
    mLayoutInflater = LayoutInflater.from(this);
    // The header holds the picture of the selected equipment type and scrolls with the list.
    mHeadView = mLayoutInflater.inflate(R.layout.head_facility, null);
    ivPic = mHeadView.findViewById(R.id.ivPic);
    mListView.addHeaderView(mHeadView);
  }
  
  @Override
  protected void asyncRetrive() {
    ProxyUtils.getHttpProxyNoDialog().equipmentType(this, "equipmentType");
  }
  
  protected void equipmentType(EquipmentTypeBean entity) {
    list = entity.getRows();
    // The first type becomes the default selection, so this step needs at least one row in the
    // result.
    equipmentId = entity.getRows().get(0).getId();
    equipmentName = entity.getRows().get(0).getName();
    tvTitle.setText(equipmentName);
    ImageLoader.getInstance().displayImage(CommonUtils.getImg(entity.getRows().get(0).getValue1()), ivPic, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
    facilityPop = new FacilityPop(this, list);
    facilityPop.setItemClickCallBack(FacilityAty.this);
    // The equipment request is made only after the types arrive, because it filters by
    // equipmentName.
    getData();
  }
  
  protected void getData() {
    // Asks for ten items per page, with the page number sent as a string; page 3 is sent as "3".
    ProxyUtils.getHttpProxy().equipmentList(this, companyId, "10", page + "", equipmentName);
  }
  
  protected void equipmentList(EquipmentListBean entity) {
    // Page 1 replaces the adapter's contents, and any later page is appended to them.
    if (page == 1) {
      adapter.pullRefresh(entity.getRows());
    } else {
      adapter.pullLoadCommon(entity.getRows());
    }
  }
  
  @Override
  protected void initComponent() {
    adapter = new BaseQuickAdapter<EquipmentListBean.RowsBean>(this, mListView, R.layout.item_facility) {
      @Override
      public void convert(BaseViewHolder baseViewHolder, final EquipmentListBean.RowsBean bean) {
        baseViewHolder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(bean.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
        baseViewHolder.setText(R.id.tvTitle, bean.getName());
        baseViewHolder.setText(R.id.tvName, bean.getSubtitle());
        baseViewHolder.setText(R.id.tvContent, bean.getSummary());
        baseViewHolder.setOnClickListener(R.id.lvItem, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Row values travel as intent extras named id, img, title and name, which
            // FacilityDetailsAty reads back in its findWidgets.
            List<ParamUtils.NameValue> params = ParamUtils.build()
                .put("id", bean.getId())
                .put("img", CommonUtils.getImg(bean.getImg()))
                .put("title", bean.getName())
                .put("name", bean.getSubtitle())
                .create();
            IntentUtils.startAtyWithParams(FacilityAty.this, FacilityDetailsAty.class, params);
          }
        });
      }
    };
    mListView.setAdapter(adapter);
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
  protected void showErrorMessage(Integer code, String errorMessage) {
    super.showErrorMessage(code, errorMessage);
    mListView.setPullLoadEnable(false);
    // After a first-page failure the refresh spinner stops and the shown rows are cleared; a
    // failed later page leaves the current rows in place.
    if (page == 1) {
      mListView.stopRefresh();
      adapter.clear();
    }
  }
  
  @OnClick(R.id.tvTitle)
  public void onViewClicked() {
    if (facilityPop == null) {   // 设备类型还没有返回
      return;
    }
    facilityPop.showPop(tvTitle, position);
  }
  
  @Override
  public void itemClickCallBack(String title, int position, String id, String img) {
    // Keeps the chosen index so the next showPop opens on it, then reloads using the newly chosen
    // name.
    this.position = position;
    this.equipmentName = title;
    this.tvTitle.setText(equipmentName);
    this.equipmentId = id;
    ImageLoader.getInstance().displayImage(CommonUtils.getImg(img), ivPic, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
    getData();
  }
}
