/*
 * Rates a case's images and its report. Each gets a good, medium or poor score from a radio group,
 * a keyword id from a tag layout filled from the server, and free text, all sent with
 * updateEvaluate. asyncRetrive starts both keyword queries. Their results arrive in the LabelBean
 * overloads, which add the rows to flLabel or flLabel1 and switch them to radio mode. After a
 * successful update, SucceedAty opens with request code 106, and its RESULT_OK closes this screen.
 * Response code -999 also opens LoginAty.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CaseAddBean;
import com.dalrevex.panoramic.model.bean.LabelBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.TagFlowLayout;

/**
 * 评价
 */
public class AppraiseAty extends BaseActivity {

    TextView tvCheckContent;
    RadioGroup radioGroup;
    RadioGroup radioGroup1;
    TagFlowLayout flLabel;
    TagFlowLayout flLabel1;
    EditText etCourse;
    EditText etContent;

    private String name = "";
    private String id = "";
    /**
     * Starts at "1", the value the medium button sets, until the radio group changes.
     */
    private String evaluateImgScored = "1";//影像评分
    /**
     * Stays empty until a tag is clicked, and the empty check then blocks submission.
     */
    private String evaluateImgKeys = "";//影像关键词
    private String evaluateReportScored = "1";//报告评分
    private String evaluateReportKeys = "";//报告关键词

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_appraise);
    }

    @Override
    protected void findWidgets() {
        // The name extra is shown as the checked content; the id extra is sent back in
        // updateEvaluate.
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        tvCheckContent.setText(name);
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void asyncRetrive() {
        imgEvaluateKeys();//影像质量评价关键字查询
        reportEvaluateKeys();//报告质控评价关键字查询
    }

    /**
     * 影像质量评价关键字查询
     */
    protected void imgEvaluateKeys() {
        // The second argument is the string "imgEvaluateKeys", the same name as the LabelBean
        // overload below.
        ProxyUtils.getHttpProxy().imgEvaluateKeys(this, "imgEvaluateKeys");
    }

    protected void imgEvaluateKeys(LabelBean labelBean) {
        // Adds the returned rows as tags, then switches the layout to radio mode.
        flLabel.addTags(this, labelBean.getRows());
        flLabel.setRadio(true);
    }

    /**
     * 报告质控评价关键字查询
     */
    protected void reportEvaluateKeys() {
        // Passes the string "reportEvaluateKeys", matching the name of its LabelBean overload.
        ProxyUtils.getHttpProxy().reportEvaluateKeys(this, "reportEvaluateKeys");
    }

    protected void reportEvaluateKeys(LabelBean labelBean) {
        flLabel1.addTags(this, labelBean.getRows());
        flLabel1.setRadio(true);
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbGood gives "2", rbCentre "1" and rbDifference "0". Any other id leaves the
                // score unchanged.
                switch (checkedId) {
                    case R.id.rbGood: // 好
                        evaluateImgScored = "2";
                        break;
                    case R.id.rbCentre://中 
                        evaluateImgScored = "1";
                        break;
                    case R.id.rbDifference://差 
                        evaluateImgScored = "0";
                        break;

                }
            }
        });

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbGood1://好
                        evaluateReportScored = "2";
                        break;
                    case R.id.rbCentre1://中
                        evaluateReportScored = "1";
                        break;
                    case R.id.rbDifference1://差 
                        evaluateReportScored = "0";
                        break;

                }
            }
        });

        flLabel.setTagOnClickListener(new TagFlowLayout.TagOnClickListener() {
            @Override
            public void tagOnClickListener(int position, String words, boolean isRadio, String id) {
                // Each click overwrites the stored id, so only the last clicked tag is sent,
                // whatever isRadio reports.
                evaluateImgKeys = id;
            }
        });
        flLabel1.setTagOnClickListener(new TagFlowLayout.TagOnClickListener() {
            @Override
            public void tagOnClickListener(int position, String words, boolean isRadio, String id) {
                evaluateReportKeys = id;
            }
        });
    }


    /**
     * Checks the image keyword and text, then the report keyword and text. The first failure
     * becomes a toast and no request is sent.
     */
    public void onViewClicked() {
        try {
            String etCourseStr = etCourse.getText().toString().trim();
            String etContentStr = etContent.getText().toString().trim();
            RuleCheckUtils.checkEmpty(evaluateImgKeys, "请选择影像标签");
            RuleCheckUtils.checkEmpty(etCourseStr, "请输入影像评价信息");
            RuleCheckUtils.checkEmpty(evaluateReportKeys, "请选择报告标签");
            RuleCheckUtils.checkEmpty(etContentStr, "请输入报告评价信息");
            // Order is case id, then image score, keyword and text, then report score, keyword and
            // text.
            ProxyUtils.getHttpProxy().updateEvaluate(this, SessionUtils.getToken(),
                    id, evaluateImgScored, evaluateImgKeys, etCourseStr, evaluateReportScored, evaluateReportKeys, etContentStr);
        } catch (Exception e) {
            ToastUtils.custom(e.getMessage());
        }
    }


    protected void updateEvaluate(CaseAddBean caseAddBean) {
        // Request code 106 is the one onActivityResult waits for. The response message is passed
        // as both "integral" and "id".
        IntentUtils.startAtyForResult(this, SucceedAty.class, 106, ParamUtils.build()
                .put("type", "3")
                .put("integral", caseAddBean.getMessage())
                .put("id", caseAddBean.getMessage())
                .create());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 106 finishes; any other result keeps the screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 106:
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void showErrorMessage(Integer responseCode, String response) {
        super.showErrorMessage(responseCode, response);
        // After the base handling, code -999 also starts LoginAty with "from" set to 1.
        if (responseCode.intValue() == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
        }
    }
}
