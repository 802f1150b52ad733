/*
 * Lets the user pick an equipment type, a system type and a case type from three grids, then opens
 * WriteCaseAty with the three chosen codes. asyncRetrive requests all three lists through the HTTP
 * proxy. Each FacilityListBean overload builds that grid's adapter and preselects row 0, and the
 * click listeners overwrite the matching code field. The three String code fields are the only
 * state shared between the listeners, the list handlers and onViewClicked.
 */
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

public class CaseClassifyAty extends BaseActivity {

    /**
     * Assigned by CaseClassifyAty_ViewBinding: gridView holds equipment types, gridView1 system
     * types and gridView2 case types.
     */
    MyGridView gridView;
    MyGridView gridView1;
    MyGridView gridView2;

    private TypeAdater facilitytAdater;
    private SystemAdater systemAdater;
    private TypeAdater typeAdater;
    /**
     * Each code stays "" until its list arrives, so pressing the write button before then passes
     * empty strings to WriteCaseAty.
     */
    private String equipmentType = "";
    private String systemType = "";
    private String caseType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_case_classify);
    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void asyncRetrive() {
        facility();
        lineage();
        genre();
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initListener() {
        // Casts the tapped item to a RowsBean, highlights that position and keeps its code;
        // tapping position 2 sets equipmentType to the code of row 2.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FacilityListBean.RowsBean facility = (FacilityListBean.RowsBean) parent.getItemAtPosition(position);
                facilitytAdater.setSelectedItem(position);
                equipmentType = facility.getCode();
            }
        });
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FacilityListBean.RowsBean system = (FacilityListBean.RowsBean) parent.getItemAtPosition(position);
                systemAdater.setSelectedItem(position);
                systemType = system.getCode();
            }
        });
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FacilityListBean.RowsBean type = (FacilityListBean.RowsBean) parent.getItemAtPosition(position);
                typeAdater.setSelectedItem(position);
                caseType = type.getCode();
            }
        });
    }

    /**
     * Asks the proxy for the "caseEquipmentType" list with this activity as the first argument;
     * facility(FacilityListBean) fills the grid from such a list.
     */
    protected void facility() {
        ProxyUtils.getHttpProxy().facility(this, "caseEquipmentType");
    }

    /**
     * Always selects row 0 and takes its code, so there is a default without any tap. An empty row
     * list makes get(0) throw IndexOutOfBoundsException before the adapter is created.
     */
    protected void facility(FacilityListBean b) {
        equipmentType = b.getRows().get(0).getCode();
        facilitytAdater = new TypeAdater(this, b.getRows());
        gridView.setAdapter(facilitytAdater);
        facilitytAdater.setSelectedItem(0);
    }

    protected void lineage() {
        ProxyUtils.getHttpProxy().lineage(this, "systemType");
    }

    /**
     * Same pattern for the system-type grid: row 0's code becomes systemType and row 0 is
     * highlighted.
     */
    protected void lineage(FacilityListBean b) {
        systemType = b.getRows().get(0).getCode();
        systemAdater = new SystemAdater(this, b.getRows());
        gridView1.setAdapter(systemAdater);
        systemAdater.setSelectedItem(0);
    }

    protected void genre() {
        ProxyUtils.getHttpProxy().genre(this, "caseType");
    }

    /**
     * Same pattern for the case-type grid, defaulting caseType to row 0's code.
     */
    protected void genre(FacilityListBean b) {
        caseType = b.getRows().get(0).getCode();
        typeAdater = new TypeAdater(this, b.getRows());
        gridView2.setAdapter(typeAdater);
        typeAdater.setSelectedItem(0);
    }

    public void onViewClicked() {
        // Request code 106 ties this launch to the check in onActivityResult. The three codes
        // travel as extras named equipmentType, systemType and caseType.
        IntentUtils.startAtyForResult(CaseClassifyAty.this, WriteCaseAty.class, 106, ParamUtils.build()
                .put("equipmentType", equipmentType)
                .put("systemType", systemType)
                .put("caseType", caseType)
                .create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 106 closes this screen. Backing out of WriteCaseAty
        // returns here with the picks still in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 106) {
            finish();
        }
    }
}
