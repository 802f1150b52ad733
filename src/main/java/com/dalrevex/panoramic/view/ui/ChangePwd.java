/*
 * Lets a signed-in user set a new password after confirming an SMS code sent to the phone number
 * held in SessionUtils. Tapping tvCode asks the HTTP proxy for a code. Tapping tvSave checks the
 * three inputs and sends the MD5 of the new password together with the code. The success handlers
 * then either start a countdown on tvCode through the CountDownHandler, or store the hash in the
 * session and close the screen. endPwd carries the confirmation value from the save tap to
 * resetPassword.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.MD5Util;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.handler.CountDownHandler;

/*
 * 修改密码
 */

public class ChangePwd extends BaseActivity {

    TextView tvPhone;
    TextView tvCode;
    EditText etCode;
    EditText etPwd;
    EditText etEndPwd;
    TextView tvSave;
    /**
     * Built in initHandler around tvCode, so it must exist before sendSmsCode runs.
     */
    private CountDownHandler mHandler;
    /**
     * Confirmation password captured on the save tap and read again in resetPassword, which stores
     * its hash once the server accepts the change.
     */
    private String endPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_change_pwd);
    }

    @Override
    protected void findWidgets() {
        tvPhone.setText(SessionUtils.getUserPhone());
    }

    @Override
    protected void initHandler() {
        mHandler = new CountDownHandler(this, tvCode);
    }

    @Override
    protected void initComponent() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCode:
                ProxyUtils.getHttpProxy().sendSmsCode(this, SessionUtils.getUserPhone(), "repwd", "app");
                break;
            case R.id.tvSave:
                // Any exception thrown in this block, by a rule check or by the request call, ends
                // the block early and is shown only as a toast of its message, so nothing is sent
                // after a failed check.
                try {
                    String code = etCode.getText().toString().trim();
                    String pwd = etPwd.getText().toString().trim();
                    endPwd = etEndPwd.getText().toString().trim();

                    RuleCheckUtils.checkEmpty(code, "请输入手机短信中的验证码");
                    RuleCheckUtils.checkEmpty(pwd, "请输入6-15位数字字母组合密码");
                    RuleCheckUtils.checkEmpty(endPwd, "请再次输入6-15位数字字母组合密码");
                    RuleCheckUtils.checkIsEqual(pwd, endPwd);
                    ProxyUtils.getHttpProxy().resetPassword(this, SessionUtils.getUserPhone(), MD5Util.MD5Encode(pwd, "UTF-8"), code, "app");
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                }

                break;
        }
    }


    /*
* 获取验证码
* */
    protected void sendSmsCode(CodeBean bean) {
        tvCode.setEnabled(false);
        tvCode.setBackgroundResource(R.drawable.bg_code);
        // The count is set before the first message is posted, so the handler starts from
        // Constant.COUNT_NUM.
        mHandler.setmCountDown(Constant.COUNT_NUM);
        mHandler.sendEmptyMessage(1);

    }

    /*
      * 修改密码
      * */
    protected void resetPassword(CodeBean bean) {
        // Hashes the confirmation value the same way as the value sent in onViewClicked, so the
        // stored hash matches what the server received when both inputs were equal.
        SessionUtils.putPwd(MD5Util.MD5Encode(endPwd, "UTF-8"));
        ToastUtils.custom(bean.getMessage());
        finish();
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String msg) {
        super.showErrorMessage(errorCode, msg);
        // After the base error display, error code -999 also opens LoginAty with "from" set to 1.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
        }
    }

}
