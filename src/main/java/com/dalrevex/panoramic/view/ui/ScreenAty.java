/*
 * Shows three grids of filter options for equipment, system and case types, lets the user pick one
 * option per grid, and returns the picks as result extras. The current picks arrive as intent
 * extras in findWidgets, and asyncRetrive calls the HTTP proxy once per grid. The facility,
 * lineage and genre overloads that take a FacilityListBean build each grid with a leading 全部 entry
 * and preselect the matching option. Item clicks update the three shared type strings, and
 * onViewClicked sends them back with RESULT_OK. An empty string means no filter for that type.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.FacilityListBean;
import com.dalrevex.panoramic.model.bean.ScreenBean;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.adapter.SystemAdater1;
import com.dalrevex.panoramic.view.adapter.TypeAdater1;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ScreenAty extends BaseActivity {


    MyGridView gridView;
    MyGridView gridView1;
    MyGridView gridView2;

    /**
     * Each of these holds the chosen option's name, which is the row's code. It is empty when the
     * 全部 entry is picked, and the same string is both received and returned.
     */
    private String equipmentType = "";//设备类型
    private String systemType = "";//系统类型
    private String caseType = "";//病例类型

    private TypeAdater1 facilitytAdater;
    private SystemAdater1 systemAdater;
    private TypeAdater1 typeAdater;
    TextView tvWriteCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.onCreateView(R.layout.activity_screen);


    }

    @Override
    protected void findWidgets() {

        // getStringExtra yields null when an extra is missing. The later TextUtils.isEmpty checks
        // treat null like empty and select the first entry.
        equipmentType = getIntent().getStringExtra("equipmentType");
        systemType = getIntent().getStringExtra("systemType");
        caseType = getIntent().getStringExtra("caseType");

    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void asyncRetrive() {


        facility();
        lineage();
        genre();


    }

    protected void facility() {
        ProxyUtils.getHttpProxy().facility(this, "caseEquipmentType");
    }

    /**
     * Builds the equipment grid. Index 0 is 全部 with an empty id, followed by one entry per row
     * built from the row's id and code, so row i lands at position i+1. For example, rows A and B
     * with equipmentType "B" give [全部, A, B], and position 2 is selected.
     */
    protected void facility(FacilityListBean bean) {
        List<ScreenBean> data = new ArrayList<>();


        data.add(new ScreenBean("", "全部"));

        for (int i = 0; i < bean.getRows().size(); i++) {
            data.add(new ScreenBean(bean.getRows().get(i).getId(), bean.getRows().get(i).getCode()));
        }


        facilitytAdater = new TypeAdater1(this, data);
        gridView.setAdapter(facilitytAdater);

        // With no preset, the 全部 entry is selected. Otherwise the first entry whose name equals
        // the preset is selected, and if none matches, nothing is selected here.
        if (TextUtils.isEmpty(equipmentType)) {
            facilitytAdater.setSelectedItem(0);
        } else {

            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getName().equals(equipmentType)) {
                    facilitytAdater.setSelectedItem(i);
                    return;
                }
            }

        }

    }

    protected void lineage() {
        ProxyUtils.getHttpProxy().lineage(ScreenAty.this, "systemType");
    }

    /**
     * Builds the system grid the same way as the equipment grid and matches it against systemType.
     */
    protected void lineage(FacilityListBean bean) {
        List<ScreenBean> data = new ArrayList<>();


        data.add(new ScreenBean("", "全部"));

        for (int i = 0; i < bean.getRows().size(); i++) {
            data.add(new ScreenBean(bean.getRows().get(i).getId(), bean.getRows().get(i).getCode()));
        }
        systemAdater = new SystemAdater1(this, data);
        gridView1.setAdapter(systemAdater);

        if (TextUtils.isEmpty(systemType)) {
            systemAdater.setSelectedItem(0);
        } else {

            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getName().equals(systemType)) {
                    systemAdater.setSelectedItem(i);
                    return;
                }
            }

        }

    }

    protected void genre() {
        ProxyUtils.getHttpProxy().genre(ScreenAty.this, "caseType");
    }

    /**
     * Builds the case-type grid the same way and matches it against caseType.
     */
    protected void genre(FacilityListBean bean) {
        List<ScreenBean> data = new ArrayList<>();


        data.add(new ScreenBean("", "全部"));

        for (int i = 0; i < bean.getRows().size(); i++) {
            data.add(new ScreenBean(bean.getRows().get(i).getId(), bean.getRows().get(i).getCode()));
        }
        typeAdater = new TypeAdater1(this, data);
        gridView2.setAdapter(typeAdater);

        if (TextUtils.isEmpty(caseType)) {
            typeAdater.setSelectedItem(0);
        } else {

            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getName().equals(caseType)) {
                    typeAdater.setSelectedItem(i);
                    return;
                }
            }

        }
    }

    @Override
    protected void initListener() {
        // Each grid listener highlights the clicked position and stores its name. Picking 全部
        // stores an empty string instead of the name.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ScreenBean bean = (ScreenBean) adapterView.getItemAtPosition(i);
                facilitytAdater.setSelectedItem(i);
                if (bean.getName().equals("全部")) {
                    equipmentType = "";
                } else {
                    equipmentType = bean.getName();
                }
            }
        });

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ScreenBean bean = (ScreenBean) adapterView.getItemAtPosition(i);
                systemAdater.setSelectedItem(i);
                if (bean.getName().equals("全部")) {
                    systemType = "";
                } else {
                    systemType = bean.getName();
                }
            }
        });

        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ScreenBean bean = (ScreenBean) adapterView.getItemAtPosition(i);
                typeAdater.setSelectedItem(i);
                if (bean.getName().equals("全部")) {
                    caseType = "";
                } else {
                    caseType = bean.getName();
                }
            }
        });
    }


    /**
     * Returns all three selections to the caller and closes the screen. If it is tapped before any
     * click, it returns the values received in the intent, which are null where an extra was
     * missing.
     */
    public void onViewClicked() {


        Intent intent = new Intent();
        intent.putExtra("equipmentType", equipmentType);
        intent.putExtra("systemType", systemType);
        intent.putExtra("caseType", caseType);
        setResult(RESULT_OK, intent);
        finish();
    }
}
