/*
 * Collects a contact phone number and application text, checks them and submits them to the
 * server. Checks run in order: phone present, phone format, then content present. The first
 * failure throws, and its message is shown as a toast. The response handler opens a success screen
 * for result, and once that screen returns OK this activity finishes with RESULT_OK itself.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

/**
 * 科研申请
 */
public class ResearchApplyAty extends BaseActivity {
    TextView tvSave;
    EditText etPhone;
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_research_apply);

    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void findWidgets() {

    }

    public void onViewClicked() {
        // No request is sent unless all three checks pass, since each failure throws before the
        // cooperation call.
        try {
            String phone = etPhone.getText().toString().trim();
            String content = etContent.getText().toString().trim();
            RuleCheckUtils.checkEmpty(phone, "请输入联系方式");
            RuleCheckUtils.checkPhoneRegex(phone);
            RuleCheckUtils.checkEmpty(content, "请输入申请内容");
            ProxyUtils.getHttpProxy().cooperation(this, SessionUtils.getToken(), phone, content);
        } catch (Exception e) {
            ToastUtils.custom(e.getMessage());
        }
    }

    /**
     * Runs on a successful submit and opens SucceedAty with request code 105 and "type" = "0".
     */
    protected void cooperation(CodeBean codeBean) {
        IntentUtils.startAtyForResult(this, SucceedAty.class, 105, "type", "0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 105 is passed back to this screen's caller; any other
        // result leaves the form open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 105:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String message) {
        super.showErrorMessage(errorCode, message);
        // Unlike ReportDetailsAty, this screen stays open underneath the login screen.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
        }
    }
}
