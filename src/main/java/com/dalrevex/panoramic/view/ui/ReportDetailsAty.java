/*
 * Shows one diagnostic report and routes the user from it to the image viewer, clinical feedback,
 * online consultation or evaluation screens. findWidgets reads the "id" and "msgId" extras and
 * registers a receiver for the login-success broadcast. onResume requests the report and, when a
 * msgId was passed, the message info. checkReport fills the text views and keeps the report info
 * in infoBean, which the image and evaluation click branches read. The consultation branch either
 * opens chat directly or starts the IM login service and lets MsgReceiver open chat once the login
 * broadcast arrives.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.bean.CheckReportBean;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.service.EMClientService;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

/**
 * 诊断报告详情
 */
public class ReportDetailsAty extends BaseActivity {
    TextView tvStatus;
    TextView tvImage;
    TextView tvFeedback;
    TextView tvConsult;
    TextView tvAppraise;

    TextView tvInfo;
    TextView tvNumber;
    TextView tvFacility;
    TextView tvPart;
    TextView tvCheckTime;
    TextView tvReportTime;
    TextView tvImgContent;
    TextView tvChcekResult;

    /**
     * getStringExtra returns null when the extra is absent, so this empty default does not survive
     * findWidgets.
     */
    private String id = "";
    /**
     * Becomes null when the caller passed no "msgId", and onResume checks for that before
     * requesting the message info.
     */
    private String msgId = "";
    /**
     * Set only by checkReport and read by onViewClicked to build the image and evaluation intents.
     */
    private CheckReportBean.InfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_report_details);
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void findWidgets() {
        id = getIntent().getStringExtra("id");
        msgId = getIntent().getStringExtra("msgId");
        // Paired with unregisterReceiver in onDestroy, so every created screen registers exactly
        // one receiver.
        registerBroad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the report and its evaluation state are fetched again after a
        // launched screen such as the evaluation form closes.
        getData();
        if (msgId != null) {
            getMsg();
        }
    }


    protected void getMsg() {
        ProxyUtils.getHttpProxyNoDialog().messageInfo(this, SessionUtils.getToken(), msgId);
    }

    protected void messageInfo(CodeBean codeBean) {

    }

    protected void getData() {
        ProxyUtils.getHttpProxy().checkReport(this, SessionUtils.getToken(), id);

    }

    protected void checkReport(CheckReportBean checkReportBean) {
        infoBean = checkReportBean.getInfo();
        tvInfo.setText(infoBean.getCheckRealName());
        tvNumber.setText(infoBean.getCheckNo());
        tvFacility.setText(infoBean.getCheckType());
        tvPart.setText(infoBean.getCheckLocation());
        tvCheckTime.setText(infoBean.getCheckTime());
        tvReportTime.setText(infoBean.getCreateTime());
        tvImgContent.setText(infoBean.getImgContent());
        tvChcekResult.setText(infoBean.getCheckResult());
        /**
         * "0": 未评价，其他: 已评价
         * */
        if (infoBean.getEvaluateState().equals("0")) {
            //0: 未评价
            tvStatus.setText("未评价");
            tvAppraise.setText("影像评价");
        } else {
            //已评价
            tvStatus.setText("已评价");
            tvAppraise.setText("查看评价");
        }


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvImage:
                //云影像
                IntentUtils.startAtyWithParams(this, WebViewAty.class, ParamUtils.build()
                        .put("title", "云影像")
                        .put("url", infoBean.getKeyImgUrl())
                        .put("type", 5)
                        .create());
                break;
            case R.id.tvFeedback:
                //临床反馈
                IntentUtils.startAtyWithSingleParam(this, ClinicalFeedbackAty.class, "id", id);
                break;
            case R.id.tvConsult:
                //在线咨询
                if(TextUtils.isEmpty(SessionUtils.getUserId())){
                    IntentUtils.startAtyForResult(this, LoginAty.class, 9009);
                    return;
                }
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    //IM登录后直接跳转到会话页面
                    Intent intent = new IntentBuilder(this).setServiceIMNumber("quanjinkefu").build();
                    startActivity(intent);
                } else {
                    //IM未登录则启动EMClientService登录
                    Intent intent = new Intent(this, EMClientService.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startService(intent);
                }
                break;
            case R.id.tvAppraise:
                if (infoBean.getEvaluateState().equals("0")) {
                    //0: 未评价
                    IntentUtils.startAtyWithParams(this, AppraiseAty.class, ParamUtils.build()
                            .put("name", infoBean.getCheckType() + infoBean.getCheckLocation())
                            .put("id", id)
                            .create());
                } else {
                    //已评价
                    IntentUtils.startAtyWithParams(this, LookAppraiseAty.class, ParamUtils.build()
                            .put("name", infoBean.getCheckType() + infoBean.getCheckLocation())
                            .put("evaluateImgScored", infoBean.getEvaluateImgScored())
                            .put("evaluateImgKeys", infoBean.getEvaluateImgKeys())
                            .put("evaluateImgContent", infoBean.getEvaluateImgContent())
                            .put("evaluateReportScored", infoBean.getEvaluateReportScored())
                            .put("evaluateReportKeys", infoBean.getEvaluateReportKeys())
                            .put("evaluateReportContent", infoBean.getEvaluateReportContent())
                            .create());
                }
                break;
        }
    }


    @Override
    protected void showErrorMessage(Integer errorCode, String message) {
        super.showErrorMessage(errorCode, message);
        // Error code -999 sends the user to login with "from" = 1 and closes this screen.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
            finish();
        }
    }

    private MsgReceiver msgReceiver;

    /**
     * Opens the chat screen when the login-success broadcast arrives, but only if the IM client
     * now reports a previous login.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ChatClient.getInstance().isLoggedInBefore()) {
                //IM登录后直接跳转到会话页面
                Intent intent2 = new IntentBuilder(ReportDetailsAty.this).setServiceIMNumber("quanjinkefu").build();
                startActivity(intent2);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(msgReceiver);
    }

    private void registerBroad() {
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constant.LOGIN_SUCCESS_ACTION);
        registerReceiver(msgReceiver, intentFilter);
    }

}
