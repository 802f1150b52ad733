/*
 * Drives a password-reset screen: the user asks for an SMS code for a phone number, then submits
 * the code and a new password typed twice. Clicks on the code and save views go to onViewClicked,
 * which either requests a code or runs a chain of field checks and then sends the reset request
 * through the HTTP proxy. sendSmsCode and resetPassword take a CodeBean and share their names with
 * the proxy calls issued here: one locks the code button and starts a countdown, the other shows
 * the returned message and closes the screen.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.MD5Util;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.handler.CountDownHandler;

public class ForgetPwdAty extends BaseActivity {


    /**
     * Left package-private so ForgetPwdAty_ViewBinding, in the same package, can assign these
     * views and later null them.
     */
    EditText etPhone;
    TextView tvCode;
    EditText etCode;
    EditText etPwd;
    EditText etEndPwd;
    TextView tvSave;
    /**
     * Created in initHandler with tvCode, so tvCode must already be bound by then or the handler
     * gets null.
     */
    private CountDownHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_forget_pwd);
    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initHandler() {
        mHandler = new CountDownHandler(this, tvCode);
    }

    @Override
    protected void initComponent() {

    }

    /**
     * The phone text is read before the switch because both the code request and the save path
     * need it.
     */
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tvCode:
                // The code request sends the trimmed phone as it is; the empty and format checks
                // below run only on save.
                ProxyUtils.getHttpProxy().sendSmsCode(this, phone, "repwd", "app");
                break;
            case R.id.tvSave:
                // Any exception from the checks or the request skips the remaining steps, and its
                // message is shown as a toast, so each check's message text is what the user sees.
                try {
                    String code = etCode.getText().toString().trim();
                    String pwd = etPwd.getText().toString().trim();
                    String endPwd = etEndPwd.getText().toString().trim();
                    RuleCheckUtils.checkEmpty(phone, "请输入手机号");
                    RuleCheckUtils.checkPhoneRegex(phone);
                    RuleCheckUtils.checkEmpty(code, "请输入短信验证码");
                    RuleCheckUtils.checkEmpty(pwd, "请输入密码");
                    RuleCheckUtils.checkEmpty(endPwd, "请再次确认密码");
                    RuleCheckUtils.checkIsEqual(pwd, endPwd);
                    // Only the MD5 hash of the password, encoded as UTF-8, is sent; the SMS code
                    // and phone go as typed.
                    ProxyUtils.getHttpProxy().resetPassword(this, phone, MD5Util.MD5Encode(pwd, "UTF-8"), code, "app");
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                }
                break;
        }
    }

    /**
     * Disables the code button so no second request can be made while COUNT_NUM counts down, then
     * hands message 1 to the handler to start it.
     */
    protected void sendSmsCode(CodeBean bean) {
        tvCode.setEnabled(false);
        tvCode.setBackgroundResource(R.drawable.bg_code);
        mHandler.setmCountDown(Constant.COUNT_NUM);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Shows the server's message and closes the screen, returning the user to whatever opened it.
     */
    protected void resetPassword(CodeBean bean) {
        ToastUtils.custom(bean.getMessage());
        finish();
    }
}
