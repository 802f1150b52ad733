/*
 * Confirms the user's current phone number with an SMS code before moving on to change it. The
 * number comes from the session; tapping tvCode requests a code for it, and sendSmsCode then
 * disables the button and starts the CountDownHandler created in initHandler. Tapping tvSave
 * checks that the code is not blank and sends it with the token and phone number. validatePhone
 * opens ChangePhone for a result, and an OK result from it is passed back to this screen's caller
 * before this screen finishes.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

/**
 * 功能：账号绑定
 */
public class AccountBindingAty extends BaseActivity {


    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    private CountDownHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_accountbinding);
    }

    @Override
    protected void findWidgets() {
        tvPhone.setText(SessionUtils.getUserPhone());
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initHandler() {
        // The handler is given tvCode so the countdown can update that view; it has to exist
        // before sendSmsCode runs.
        mHandler = new CountDownHandler(this, tvCode);
    }

    @OnClick({R.id.tvCode, R.id.tvSave})
    public void onViewClicked(View view) {
        // The code is read for both buttons, but only the tvSave branch uses it.
        String code=etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tvCode:
                ProxyUtils.getHttpProxy().sendSmsCode(this,
                        SessionUtils.getUserPhone(), "validatePhone", "app");
                break;
            case R.id.tvSave:
                // checkEmpty is given the prompt text, and any exception thrown in this block has
                // its message shown as a toast instead of sending the request.
                try {
                    RuleCheckUtils.checkEmpty(code, "请输入验证码");
                    ProxyUtils.getHttpProxy().validatePhone(this, SessionUtils.getToken(),
                            SessionUtils.getUserPhone(), code);
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                }
                break;
        }
    }

    /**
     * 获取验证码
     **/
    protected void sendSmsCode(CodeBean bean) {
        tvCode.setEnabled(false);
        tvCode.setBackgroundResource(R.drawable.bg_code);
        // Constant.COUNT_NUM sets the countdown length, then an empty message with what=1 is sent
        // to the handler.
        mHandler.setmCountDown(Constant.COUNT_NUM);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 验证手机号成功
     * **/
    protected void validatePhone(CodeBean bean){
        // Request code 111 links the result to the check in onActivityResult.
        IntentUtils.startAtyForResult(this, ChangePhone.class, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for 111 is forwarded, together with its intent data, and closes this
        // screen; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 111) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String msg) {
        super.showErrorMessage(errorCode, msg);
        // Code -999 sends the user to LoginAty with from=1; other errors get only the base
        // handling.
        if (errorCode == -999)
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
    }

}
