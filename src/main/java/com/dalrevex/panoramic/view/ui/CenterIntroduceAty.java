/*
 * Shows one branch center: its title, a banner carousel loaded from the server, and four tiles.
 * Three tiles open web pages and one opens a detail screen. findWidgets reads the center's id,
 * image, title, name and coordinates from the intent. asyncRetrive requests banners for that id,
 * and getCenterBanner hands the rows to the carousel. The tile handler builds its URLs and extras
 * from those same fields, so it depends on findWidgets having run first.
 */
package com.dalrevex.panoramic.view.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.bean.SlideshowBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.ImageCycleViewSquare;

import java.util.List;

/**
 * 分中心详情界面
 */
public class CenterIntroduceAty extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ivPic) ImageCycleViewSquare mViewPager;

    private IWXAPI api;
    
    private Bitmap bitmap;

    private String id = "";
    private String url = "";
    private String img = "";
    private String title = "";
    private String name = "";
    /**
     * lan is sent as the lat parameter and lon as the lng parameter in the tile URLs.
     */
    private String lan = "";
    private String lon = "";
    private String path = "";
    /**
     * Taps on the placeholder banner, whose id is "-1", do nothing; any other banner opens
     * SlideshowAty with its id.
     */
    ImageCycleViewSquare.ImageCycleViewListener icvListener = new ImageCycleViewSquare.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView, String id) {
            if (!id.equals("-1")) {
                IntentUtils.startAtyWithSingleParam(CenterIntroduceAty.this, SlideshowAty.class, "id", id);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // nodata_pic_a is given for both fallback images while the banner loads.
            ImageLoader.getInstance().displayImage(imageURL, imageView, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic_a, R.mipmap.nodata_pic_a));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_center_introduce);
    }

    @Override
    protected void findWidgets() {
        // getStringExtra returns null for any extra the caller did not supply.
        id = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        Log.i("grage",img);
        title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        lan = getIntent().getStringExtra("lan");
        lon = getIntent().getStringExtra("lon");
        tv_title.setText(title);
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void asyncRetrive() {
        // Requests banners for the center id read in findWidgets.
        ProxyUtils.getHttpProxy().getCenterBanner(this,"19", id, "10", "1");
    }

    protected void getCenterBanner(SlideshowBean model) {
        // An empty result gets one placeholder row with an empty logo and id "-1", so the carousel
        // always has an entry and icvListener ignores taps on it.
        if (model.getRows().isEmpty()) {
            SlideshowBean.RowsBean bean = new SlideshowBean.RowsBean();
            bean.setLogo("");
            bean.setId("-1");
            model.getRows().add(bean);
        }
        mViewPager.setImageResources(model.getRows(), icvListener);
    }
    

    @OnClick({R.id.ll_cengter_equipment, R.id.ll_cengter_addr, R.id.ll_cengter_experts, R.id.ll_cengter_intro})
    public void onViewClicked(View view) {
        // The three web tiles each open WebViewAty with a title, type 5 and a URL of the form
        // CENTRE_PAGES + page + "?id=" + id + "&lng=" + lon + "&lat=" + lan. For id 7 the map tile
        // requests map_app.html?id=7&lng=<lon>&lat=<lan>.
        switch (view.getId()) {
            case R.id.ll_cengter_equipment:
                //影像设备
                List<ParamUtils.NameValue> list1 = ParamUtils.build().put("title", "影像设备").put("url", Constant.CENTRE_PAGES + "equipment_app.html?id=" + id + "&lng=" + lon +"&lat=" + lan).put("type", 5).create();
                IntentUtils.startAtyWithParams(this, WebViewAty.class, list1);
                break;
            case R.id.ll_cengter_addr:
                //地址
                List<ParamUtils.NameValue> list2 = ParamUtils.build().put("title", "中心地址").put("url", Constant.CENTRE_PAGES + "map_app.html?id=" + id + "&lng=" + lon +"&lat=" + lan).put("type", 5).create();
                IntentUtils.startAtyWithParams(this, WebViewAty.class, list2);
                break;
            case R.id.ll_cengter_experts:
                //全景专家
                List<ParamUtils.NameValue> list3 = ParamUtils.build().put("title", "全景专家").put("url", Constant.CENTRE_PAGES + "panoramicExpert_app.html?id=" + id + "&lng=" + lon +"&lat=" + lan).put("type", 5).create();
                IntentUtils.startAtyWithParams(this, WebViewAty.class, list3);
                break;
            // The intro tile passes id, img, title and name to BranchCenterDetailsAty, but not the
            // coordinates.
            case R.id.ll_cengter_intro:
                //中心简介
                IntentUtils.startAtyWithParams(this, BranchCenterDetailsAty.class, ParamUtils.build().put("id",id).put("img",img).put("title",title).put("name", name).create());
                break;
            default:
                break;
        }
    }
}
