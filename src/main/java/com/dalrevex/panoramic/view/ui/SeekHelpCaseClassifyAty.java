package com.dalrevex.panoramic.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.FacilityListBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.adapter.SystemAdater;
import com.dalrevex.panoramic.view.adapter.TypeAdater;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.MyGridView;

/**
 * 影像求助：选设备类型、系统、病例类型，再写求助（WriteCaseAty，type "1"）
 */
public class SeekHelpCaseClassifyAty extends BaseActivity {

    MyGridView gridView;
    MyGridView gridView1;
    MyGridView gridView2;

    private TypeAdater facilitytAdater;
    private SystemAdater systemAdater;
    private TypeAdater typeAdater;
    private String equipmentType = "";
    private String systemType = "";
    private String caseType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_seek_help_case_classify);
    }

    @Override
    protected void findWidgets() {
        gridView = findView(R.id.gridView);
        gridView1 = findView(R.id.gridView1);
        gridView2 = findView(R.id.gridView2);
    }

    @Override
    protected void asyncRetrive() {
        ProxyUtils.getHttpProxy().facility(this, "caseEquipmentType");
        ProxyUtils.getHttpProxy().lineage(this, "systemType");
        ProxyUtils.getHttpProxy().genre(this, "caseType");
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                facilitytAdater.setSelectedItem(position);
                equipmentType = ((FacilityListBean.RowsBean) parent.getItemAtPosition(position)).getCode();
            }
        });
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                systemAdater.setSelectedItem(position);
                systemType = ((FacilityListBean.RowsBean) parent.getItemAtPosition(position)).getCode();
            }
        });
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdater.setSelectedItem(position);
                caseType = ((FacilityListBean.RowsBean) parent.getItemAtPosition(position)).getCode();
            }
        });
    }

    /** 设备类型，默认选第一项 */
    protected void facility(FacilityListBean b) {
        equipmentType = b.getRows().get(0).getCode();
        facilitytAdater = new TypeAdater(this, b.getRows());
        gridView.setAdapter(facilitytAdater);
        facilitytAdater.setSelectedItem(0);
    }

    /** 系统 */
    protected void lineage(FacilityListBean b) {
        systemType = b.getRows().get(0).getCode();
        systemAdater = new SystemAdater(this, b.getRows());
        gridView1.setAdapter(systemAdater);
        systemAdater.setSelectedItem(0);
    }

    /** 病例类型 */
    protected void genre(FacilityListBean b) {
        caseType = b.getRows().get(0).getCode();
        typeAdater = new TypeAdater(this, b.getRows());
        gridView2.setAdapter(typeAdater);
        typeAdater.setSelectedItem(0);
    }

    public void onViewClicked(View view) {
        IntentUtils.startAtyForResult(this, WriteCaseAty.class, 106, ParamUtils.build()
                .put("type", "1")
                .put("equipmentType", equipmentType)
                .put("systemType", systemType)
                .put("caseType", caseType)
                .create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 求助已提交
        if (resultCode == Activity.RESULT_OK && requestCode == 106) {
            finish();
        }
    }
}
