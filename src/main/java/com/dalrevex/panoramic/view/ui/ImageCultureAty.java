/*
 * Shows one company's details, received as the serializable intent extra infoBean, and marks its
 * location on an AMap 2D map. onCreate sets the layout, binds ButterKnife, creates the MapView and
 * calls initComponent itself. The map needs the activity's lifecycle calls forwarded to it, which
 * the overrides at the end do. Tapping the phone number shows a confirmation dialog, and
 * confirming opens the dialer with that number.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CompanyByLocationBean;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;

public class ImageCultureAty extends BaseActivity {
    private MapView mMapView;
    /**
     * 地图对象
     */
    private AMap mMap;
    private MarkerOptions markerOption;
    private CompanyByLocationBean.InfoBean infoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_culture);
        ButterKnife.bind(this);
        mMapView = findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is asked for the
        // map.
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        initComponent();
    }

    private void initMap() {
        // Tries getMap again in case it returned null in onCreate, then hides the zoom buttons.
        if (mMap == null) {
            mMap = mMapView.getMap();
        }
        if (mMap != null) {
            mMap.getUiSettings().setZoomControlsEnabled(false);
        }
    }

    private void markPoit(double lat, double lon) {
        LatLng pos = new LatLng(lat, lon);

        addMarkersToMaps(pos, R.mipmap.ic_red_loc);
        // Centres on the point at zoom 17 with a 30 degree tilt and no rotation, animated over 100
        // ms.
        CameraPosition cameraPosition = new CameraPosition(pos, 17f, 30f, 0f);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mMap.animateCamera(cameraUpdate, 100, null);
    }

    private void addMarkersToMaps(LatLng latLng, int resID) {
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(resID))
                .position(latLng)
                .draggable(true);// 设置Marker可拖动
        // The marker's title is the company name, and its info window is shown at once; this needs
        // infoBean to be set, which initComponent checks before calling markPoit.
        markerOption.title(infoBean.getName());
        Marker marker = mMap.addMarker(markerOption);
        marker.showInfoWindow();

    }


    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initComponent() {
        ImageView ivPic = findView(R.id.ivPic);
        TextView tvCentre = findView(R.id.tvCentre);
        TextView tvCity = findView(R.id.tvCity);
        TextView tvBus = findView(R.id.tvBus);
        TextView tvPhone = findView(R.id.tvPhone);
        // Without the infoBean extra, the texts stay unset and no marker is placed. Lat and lon
        // arrive as strings parsed with Double.parseDouble, which throws on text that is not a
        // number.
        infoBean = (CompanyByLocationBean.InfoBean) getIntent().getSerializableExtra("infoBean");
        if (infoBean != null) {
            tvCentre.setText(infoBean.getName());
            tvCity.setText(infoBean.getAddress());
            tvBus.setText(infoBean.getBusAddress());
            tvPhone.setText(infoBean.getPhone());
            initMap();
            markPoit(Double.parseDouble(infoBean.getLat()), Double.parseDouble(infoBean.getLon()));
        }

    }


    public void onViewClicked() {
        new RLAlertDialog(this, "提示", infoBean.getPhone(), "取消", "确定", new RLAlertDialog.Listener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + infoBean.getPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).show();

    }

    /**
     * 销毁地图对象
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
