/*
 * Phone-number change screen. Tapping tvCode checks the new number and asks for an SMS code with
 * purpose "updatePhone" and channel "app". sendSmsCode then disables tvCode and starts a
 * CountDownHandler from Constant.COUNT_NUM. Tapping tvSave checks the number and code and sends
 * updatePhone with the token. On success updatePhone stores the number in the session and returns
 * it under "phone" with RESULT_OK.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.handler.CountDownHandler;

public class ChangePhone extends BaseActivity {

    EditText etPhone;
    EditText etCode;
    TextView tvCode;
    TextView tvSave;

    private CountDownHandler mHandler;


    @Override
    protected void initComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_change_phone);
    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initHandler() {
        // The handler is built with tvCode, the button it counts down on, so tvCode must already
        // be bound here.
        mHandler = new CountDownHandler(this, tvCode);
    }

    public void onViewClicked(View view) {
        // Both inputs are read and trimmed on every click, even though only the save branch uses
        // code.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tvCode:
                // Rule-check failures and any exception from the request call land in the catch,
                // and their message is shown as a toast.
                try {
                    RuleCheckUtils.checkEmpty(phone, "请输入新手机号码");
                    RuleCheckUtils.checkPhoneRegex(phone);
                    ProxyUtils.getHttpProxy().sendSmsCode(this,phone,"updatePhone",  "app");
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                }



                break;
            case R.id.tvSave:
                try {
                    RuleCheckUtils.checkEmpty(phone, "请输入新手机号码");
                    RuleCheckUtils.checkPhoneRegex(phone);
                    // The code is checked only after the number passes its format check, so only
                    // one error message shows at a time.
                    RuleCheckUtils.checkEmpty(code, "请输入验证码");

                    ProxyUtils.getHttpProxy().updatePhone(this, SessionUtils.getToken(), phone, code);
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                }

                break;
        }
    }


    /**
     * 获取验证码
     *
     * @param bean bean
     */
    protected void sendSmsCode(CodeBean bean) {
        // Disables the button and swaps its background so no second code can be requested while
        // the countdown runs.
        tvCode.setEnabled(false);
        tvCode.setBackgroundResource(R.drawable.bg_code);
        // The count is set before message 1 is posted, so the handler starts from
        // Constant.COUNT_NUM.
        mHandler.setmCountDown(Constant.COUNT_NUM);
        mHandler.sendEmptyMessage(1);
    }

    protected void updatePhone(CodeBean bean) {
        ToastUtils.custom(bean.getMessage());
        // Saves the number from the field into the session, then returns the same trimmed value to
        // the caller.
        SessionUtils.putUserPhone(etPhone.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("phone", etPhone.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String error) {
        super.showErrorMessage(errorCode, error);
        // A -999 code also opens LoginAty with from=1.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
        }

    }
}
