/*
 * Lets the user pick a location and returns its name, longitude and latitude to the caller. Two
 * requests run at start. One resolves the company near the session's coordinates and shows it in
 * tvCity as the default. The other fills a grid with the company list and highlights the entry
 * named by the companyName extra. Tapping a grid item or tvCity ends the screen through
 * onItemCallBack with RESULT_OK.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CompanyByLocationBean;
import com.dalrevex.panoramic.model.bean.CompanyListBean;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.adapter.ImageCitytAdater;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.MyGridView;

public class ImageCityAty extends BaseActivity {


    TextView tvCity;
    MyGridView gridView;
    private ImageCitytAdater adater;
    /**
     * Default coordinates set by getCompanyByLocation; they stay empty strings until that response
     * arrives, and a tvCity click returns them as they are.
     */
    private String defaultLng = "";
    private String defaultLat = "";
    private String companyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_image_city);
    }

    @Override
    protected void findWidgets() {
        companyName = getIntent().getStringExtra("companyName");

    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid tap highlights the item and at once returns that row's name, lon and lat.
                CompanyListBean.RowsBean bean = (CompanyListBean.RowsBean) parent.getItemAtPosition(position);
                adater.setSelectedItem(position);
                onItemCallBack(bean.getName(), bean.getLon(), bean.getLat());
            }
        });
    }

    @Override
    protected void asyncRetrive() {
        companyByLocation();
        companyList();
    }


    protected void companyByLocation() {
        ProxyUtils.getHttpProxy().getCompanyByLocation(this, SessionUtils.getLng(), SessionUtils.getLat());
    }

    protected void getCompanyByLocation(CompanyByLocationBean result) {
        tvCity.setText(result.getInfo().getName());
        defaultLng = result.getInfo().getLon();
        defaultLat = result.getInfo().getLat();
    }


    protected void companyList() {
        ProxyUtils.getHttpProxy().companyList(this, "10000", "1", "");
    }

    protected void companyList(final CompanyListBean result) {
        adater = new ImageCitytAdater(this, result.getRows());
        gridView.setAdapter(adater);
        // A null or empty companyName clears the highlight. Otherwise the first row with an equal
        // name is highlighted and the loop stops; for example, rows A, B, B with companyName B
        // select index 1. With no match, nothing is selected.
        if (TextUtils.isEmpty(companyName)) {
            adater.setSelectedItem(-1);
        } else {
            for (int i = 0; i < result.getRows().size(); i++) {
                if (result.getRows().get(i).getName().equals(companyName)) {
                    adater.setSelectedItem(i);
                    break;
                }
            }
        }
    }

    public void onViewClicked() {
        onItemCallBack(tvCity.getText().toString(), defaultLng, defaultLat);
    }

    /**
     * 选择显示地区
     *
     * @param name
     */
    protected void onItemCallBack(String name, String lng, String lat) {
        // Result keys city, lng and lat carry the chosen values, and finishing right after
        // setResult delivers them to the caller's onActivityResult.
        Intent data = new Intent();
        data.putExtra("city", name);
        data.putExtra("lng", lng);
        data.putExtra("lat", lat);
        this.setResult(RESULT_OK, data);
        this.finish();
    }


}
