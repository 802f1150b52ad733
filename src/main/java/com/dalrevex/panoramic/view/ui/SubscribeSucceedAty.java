/*
 * Confirmation screen shown after a booking. findWidgets reads the name, company, item, time,
 * remark, id and realTime extras, and initComponent displays them, showing the real-time row only
 * when the appointment-rights value is "0". Tapping tvSave opens SubscribeDetails for the same id,
 * and either back route finishes with RESULT_OK.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

/**
 * 预约成功
 */
public class SubscribeSucceedAty extends BaseActivity {
    TextView tvSave;
    TextView tvName;
    TextView tvCentre;
    TextView tvArticle;
    TextView tvTime;
    TextView tvRemark;
    TextView tvRealTime;
    RelativeLayout rvSelectRealTime;

    /**
     * These defaults are replaced by getStringExtra, which yields null for an absent key; TextView
     * shows null text as empty.
     */
    private String name = "";
    private String companyName = "";
    private String physucalName = "";
    private String time = "";
    private String remark = "";
    private String id = "";
    /**
     * Displayed only when the appointment rights are "0".
     */
    private String realTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_subscribe_succeed);
    }

    @Override
    protected void findWidgets() {
        name = getIntent().getStringExtra("name");
        companyName = getIntent().getStringExtra("companyName");
        physucalName = getIntent().getStringExtra("physucalName");
        time = getIntent().getStringExtra("time");
        remark = getIntent().getStringExtra("remark");
        id =getIntent().getStringExtra("id");
        realTime=getIntent().getStringExtra("realTime");
    }

    @Override
    protected void initComponent() {
        tvName.setText(name);
        tvCentre.setText(companyName);
        tvArticle.setText(physucalName);
        tvTime.setText(time);
        tvRemark.setText(remark);

        //实时预约权限
        if (SessionUtils.getAppointmentRights().equals("0")){
            rvSelectRealTime.setVisibility(View.VISIBLE);
            tvRealTime.setText(realTime);
        }else {
            rvSelectRealTime.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through the tvSave click wired in the binding. It passes id under the "id" key that
     * SubscribeDetails.findWidgets reads.
     */
    public void onViewClicked() {
        IntentUtils.startAtyWithSingleParam(this, SubscribeDetails.class,"id",id);

    }

    //关闭页面
    @Override
    public void onBackClick(View view) {
        // The toolbar back and the system back both go through goMain, so the caller always gets
        // RESULT_OK.
        goMain();
    }
    @Override
    public void onBackPressed() {
        goMain();
    }
    // 返回结果并关闭页面
    protected void goMain() {
        // The result has to be set before finish so that the calling activity receives it.
        setResult(RESULT_OK);
        this.finish();
    }
}
