/*
 * Shows one company picked by location, with its name and three pictures, and opens related
 * screens from it. asyncRetrive sends two independent requests: a company lookup by the session's
 * longitude and latitude, and a picture list under the "adImg" key. The handlers
 * getCompanyByLocation and appPic(AppPicBean) take the response beans. They store the company id,
 * name and info bean, and fill tvCity and the three image views. Clicks wired by
 * ImageFragment_ViewBinding reach onViewClicked, which passes that stored state to the next
 * activity. A city chosen through request code 103 repeats the company lookup with the returned
 * coordinates.
 */
package com.dalrevex.panoramic.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.AppPicBean;
import com.dalrevex.panoramic.model.bean.CompanyByLocationBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.BranchCenterAty;
import com.dalrevex.panoramic.view.ui.FacilityAty;
import com.dalrevex.panoramic.view.ui.ImageCityAty;
import com.dalrevex.panoramic.view.ui.ImageCultureAty;
import com.dalrevex.panoramic.view.ui.SpecialistAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;

/**
 * 影像
 */
public class ImageFragment extends BaseFragment {

    /**
     * ImageFragment_ViewBinding assigns these fields directly and sets them to null again in
     * unbind, so they hold views only between onCreateView and onDestroyView.
     */
    ImageView ivPic;
    TextView tvCity;
    ImageView ivPic1;
    ImageView ivPic2;

    /**
     * Holds the binding returned by ButterKnife.bind. It must be unbound exactly once, because the
     * binding's unbind throws IllegalStateException on a second call.
     */
    Unbinder unbinder;
    /**
     * Stays empty until getCompanyByLocation runs, so a click before the lookup returns passes ""
     * as companyId or companyName.
     */
    private String companyId = "";
    private String companyName = "";
    /**
     * Handed whole to ImageCultureAty. It is null until a company lookup has been handled.
     */
    private CompanyByLocationBean.InfoBean infoBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("tarena", "first-->oncreatview");
        // The inflated layout goes through the base class's createView, and the view it returns is
        // the one that gets bound, so every bound id must exist inside it.
        View view = super.createView(inflater.inflate(R.layout.fragment_shop_cart, container, false));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void asyncRetrive() {
        //两个接口
        companyByLocation();
        // Both requests go out back to back and are handled separately, so the pictures do not
        // wait for the company lookup.
        appPic();
    }

    /*按经纬度查询公司详情*/
    protected void companyByLocation() {
        // Uses the coordinates stored in the session. onActivityResult makes the same call with
        // coordinates from the city picker instead.
        ProxyUtils.getHttpProxy().getCompanyByLocation(this, SessionUtils.getLng(), SessionUtils.getLat());
    }


    /*图片信息*/
    protected void appPic() {
        // "adImg" selects the picture group. appPic(AppPicBean) then picks three rows out of the
        // response by their code.
        ProxyUtils.getHttpProxy().appPic(this, "adImg");
    }

    /**
     * The binding's unbind sets the view fields to null and detaches the click listeners, so no
     * view access may follow this call.
     */
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Reached only through the listeners the binding sets on tvCity, lvImage, lvSpecialist,
     * lvCenterintroduction and lvRelation. Any other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCity:
                /*选择城市*/
                IntentUtils.startAtyForResult(getActivity(), ImageCityAty.class, 103, "companyName", companyName);
                break;
            case R.id.lvImage:
                IntentUtils.startAtyWithSingleParam(getActivity(), FacilityAty.class, "companyId", companyId);
                break;
            case R.id.lvSpecialist:
                /*专家*/
                IntentUtils.startAtyWithSingleParam(getActivity(), SpecialistAty.class, "companyId", companyId);
                break;
            case R.id.lvCenterintroduction:
                /*分中心介绍*/
                IntentUtils.startAty(getActivity(), BranchCenterAty.class);
                break;
            case R.id.lvRelation:
                // A plain Intent is used here because the extra is a bean rather than a string.
                // For this putExtra overload to compile, the bean type must be Serializable or
                // Parcelable.
                Intent mIntent = new Intent(getActivity(), ImageCultureAty.class);
                mIntent.putExtra("infoBean", infoBean);
                startActivity(mIntent);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return from the city picker. That result carries "lng", "lat"
        // and "city" extras.
        if (Activity.RESULT_OK == resultCode && requestCode == 103) {
            String lng = data.getStringExtra("lng");
            String lat = data.getStringExtra("lat");
            // companyName briefly holds the picked city. getCompanyByLocation overwrites it with
            // the company name once the new lookup answers.
            companyName = data.getStringExtra("city");
            ProxyUtils.getHttpProxy().getCompanyByLocation(this, lng, lat);
        }
    }

    /*按经纬度查询公司详情*/
    protected void getCompanyByLocation(CompanyByLocationBean bean) {
        // One response replaces the info bean, name and id together. tvCity therefore shows the
        // company's name, not the city.
        infoBean = bean.getInfo();
        companyName = bean.getInfo().getName();
        tvCity.setText(bean.getInfo().getName());
        companyId = bean.getInfo().getId();

    }

    /*图片信息*/
    protected void appPic(AppPicBean bean) {
        // Each row's value1 becomes an image address through CommonUtils.getImg. A row coded
        // companyViewTopImg fills ivPic, with nodata_pic passed for both options. If no row has
        // that code, ivPic is left as it was.
        for (int i = 0; i < bean.getRows().size(); i++) {
            if (bean.getRows().get(i).getCode().equals("companyViewTopImg")) {
                ImageLoader.getInstance().displayImage(CommonUtils.getImg(bean.getRows().get(i).getValue1()),
                        ivPic, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
            }
        }
        // The same scan as above, for rows coded companyViewEquipmentImg, which fill ivPic1.
        for (int i = 0; i < bean.getRows().size(); i++) {
            if (bean.getRows().get(i).getCode().equals("companyViewEquipmentImg")) {
                ImageLoader.getInstance().displayImage(CommonUtils.getImg(bean.getRows().get(i).getValue1()),
                        ivPic1, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
            }
        }
        // The same scan again, for rows coded companyViewExpertImg, which fill ivPic2.
        for (int i = 0; i < bean.getRows().size(); i++) {
            if (bean.getRows().get(i).getCode().equals("companyViewExpertImg")) {
                ImageLoader.getInstance().displayImage(CommonUtils.getImg(bean.getRows().get(i).getValue1()),
                        ivPic2, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
            }
        }
    }

}
