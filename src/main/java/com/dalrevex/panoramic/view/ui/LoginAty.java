/*
 * Login screen that signs the user in with either phone and password or phone and SMS code,
 * switching between the two forms in onViewClicked and keeping the choice in type. Requests go
 * through the HTTP proxy. getLogin and sendSmsCode take their results and store the account in the
 * session or start the code countdown. The from extra decides where a login, the back button and
 * back press lead. A registration started from here hands its account back through
 * onActivityResult, which stores it the same way a login does.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrevex.panoramic.MainActivity;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.LoginBean;
import com.dalrevex.panoramic.receiver.TagAliasOperatorHelper;
import com.dalrevex.panoramic.service.EMClientService;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.MD5Util;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.handler.CountDownHandler;

/**
 * @describe 登录
 */
public class LoginAty extends BaseActivity {
    TextView tvPwd;
    TextView tvCodes;
    EditText etPhone;
    EditText etPwd;
    EditText etCode;
    TextView tvCode;
    RelativeLayout rvCode;
    TextView tvView;
    TextView tvView1;
    //0为密码登录 1为验证码登录
    private int type = 0;
    /**
     * Read from the 'from' intent extra, 0 when absent. Values 0, 3 and 4 reopen MainActivity with
     * the same value and close this screen, and 1 only closes it. Any other value leaves the
     * screen open in getLogin and both back handlers.
     */
    private int from = 0;
    /**
     * Drives the countdown on tvCode after a code is sent. It is created in initHandler, so it
     * must exist before sendSmsCode runs.
     */
    private CountDownHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_login);
    }

    @Override
    protected void findWidgets() {
        // Clears the stored session preferences each time this screen opens, before any new login
        // writes to them.
        SessionUtils.clearPreference();
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    protected void initHandler() {
        // The countdown is bound to tvCode, the same view whose click sends the code.
        mHandler = new CountDownHandler(this, tvCode);
    }

    @Override
    protected void initComponent() {
    }

    public void onViewClicked(View view) {
        // Read on every click, including clicks that never use it. The SMS and login branches both
        // rely on it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.lvCode:
                // SMS-code mode hides the password field, shows the code row and swaps the
                // highlight colours of the two tab labels. The lvPwd case below restores them.
                type = 1;
                tvPwd.setVisibility(View.GONE);
                tvCodes.setVisibility(View.VISIBLE);
                etPwd.setVisibility(View.GONE);
                rvCode.setVisibility(View.VISIBLE);
                tvView.setTextColor(this.getResources().getColor(R.color.font_gray));
                tvView1.setTextColor(this.getResources().getColor(R.color.main_color));
                break;
            case R.id.lvPwd:
                type = 0;
                tvPwd.setVisibility(View.VISIBLE);
                tvCodes.setVisibility(View.GONE);
                etPwd.setVisibility(View.VISIBLE);
                rvCode.setVisibility(View.GONE);
                tvView.setTextColor(this.getResources().getColor(R.color.main_color));
                tvView1.setTextColor(this.getResources().getColor(R.color.font_gray));
                break;
            //忘记密码
            case R.id.tvForgetPwd:
                IntentUtils.startAty(this, ForgetPwdAty.class);
                break;
            //注册
            case R.id.tvRegister:
                // Request code 8008 is matched in onActivityResult to pick up the account created
                // by registration.
                IntentUtils.startAtyForResult(this, RegisterAty.class, 8008);
                break;
            //发送验证码
            case R.id.tvCode:
                // The phone is sent here without the empty and format checks that the login branch
                // applies.
                ProxyUtils.getHttpProxy().sendSmsCode(this, phone, "login", "app");
                break;
            //登录
            case R.id.tvSave:
                // Any exception from the checks or the request is caught below and its message
                // shown as a toast, and the rest of the block does not run. For example, an empty
                // phone stops the login before any request is made.
                try {
                    String pwd = etPwd.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    RuleCheckUtils.checkEmpty(phone, "请输入您的手机");
                    RuleCheckUtils.checkPhoneRegex(phone);
                    // Password mode sends the MD5 hash of the UTF-8 password rather than the typed
                    // text. Code mode sends the code as typed.
                    if (type == 0) {
                        RuleCheckUtils.checkEmpty(pwd, "请输入密码");
                        ProxyUtils.getHttpProxy().login(this, phone, MD5Util.MD5Encode(pwd, "UTF-8"), "app");
                    } else {
                        RuleCheckUtils.checkEmpty(code, "请输入验证码");
                        ProxyUtils.getHttpProxy().smsLogin(this, phone, code, "app");
                    }
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                }
                break;
        }
    }

    protected void sendSmsCode(CodeBean bean) {
        // Disables the button, then starts the countdown from Constant.COUNT_NUM by sending
        // message 1 to the handler.
        tvCode.setEnabled(false);
        tvCode.setBackgroundResource(R.drawable.bg_code);
        mHandler.setmCountDown(Constant.COUNT_NUM);
        mHandler.sendEmptyMessage(1);
    }

    protected void getLogin(LoginBean bean) {
        // The account and token are stored in the session first, then the password and the hx
        // password, before any navigation.
        loginOperation(bean);
        SessionUtils.putPwd(bean.getAccoutInfo().getPassword());
        SessionUtils.putHx_user_pwd(bean.getAccoutInfo().getHxPassword());
        // Same routing by from as onBackClick and onBackPressed. loginHx runs after it in every
        // case, even when the activity is finishing.
        switch (from) {
            case 4:
                IntentUtils.startAtyWithSingleParam(this, MainActivity.class, "from", 4);
                finish();
                break;
            case 3:
                IntentUtils.startAtyWithSingleParam(this, MainActivity.class, "from", 3);
                finish();
                break;
            case 0:
                IntentUtils.startAtyWithSingleParam(this, MainActivity.class, "from", 0);
                finish();
                break;
            case 1:
                finish();
                break;
        }
        loginHx();
    }

    protected void loginHx() {
        Intent intent = new Intent(this, EMClientService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
    }

    /**
     * Copies the account fields and token into SessionUtils, then registers the phone number as a
     * push alias through TagAliasOperatorHelper with action 2. Both getLogin and the registration
     * result call it.
     */
    protected void loginOperation(LoginBean bean) {
        SessionUtils.putUserId(bean.getAccoutInfo().getId());
        SessionUtils.putToken(bean.getToken());
        SessionUtils.putLoginName(bean.getAccoutInfo().getLoginName());
        SessionUtils.putUserNiceName(bean.getAccoutInfo().getRealName());
        SessionUtils.putUserPhone(bean.getAccoutInfo().getPhone());
        SessionUtils.putIsSale(bean.getAccoutInfo().getSalePerson());
        SessionUtils.putAppointmentRights(bean.getAccoutInfo().getAppointmentRights());
        // When there is no sale account, an empty string is stored as the market phone, so the
        // stored value from the previous user is replaced.
        if (bean.getAccoutInfo().getSaleAccoutInfo() == null) {
            SessionUtils.putMarketPhone("");
        } else {
            SessionUtils.putMarketPhone(bean.getAccoutInfo().getSaleAccoutInfo().getPhone());
        }
        SessionUtils.putUserType(bean.getAccoutInfo().getUserType());
        SessionUtils.putAuditType(bean.getAccoutInfo().getAuthState());
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.alias = String.valueOf(bean.getAccoutInfo().getPhone());
        tagAliasBean.action = 2;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(this, 2, tagAliasBean);
    }

    @Override
    public void onBackClick(View view) {
        // Keep this routing identical to onBackPressed and getLogin, which repeat the same switch.
        switch (from) {
            case 4:
                IntentUtils.startAtyWithSingleParam(this, MainActivity.class, "from", 4);
                finish();
                break;
            case 3:
                IntentUtils.startAtyWithSingleParam(this, MainActivity.class, "from", 3);
                finish();
                break;
            case 0:
                IntentUtils.startAtyWithSingleParam(this, MainActivity.class, "from", 0);
                finish();
                break;
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        switch (from) {
            case 4:
                IntentUtils.startAtyWithSingleParam(this, MainActivity.class, "from", 4);
                finish();
                break;
            case 3:
                IntentUtils.startAtyWithSingleParam(this, MainActivity.class, "from", 3);
                finish();
                break;
            case 0:
                IntentUtils.startAtyWithSingleParam(this, MainActivity.class, "from", 0);
                finish();
                break;
            case 1:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8008:
                    // Registration returns the account as a serializable 'bean' extra. Unlike
                    // getLogin, it does not store the password or hx password. onBackPressed then
                    // routes by from, and loginHx starts the chat service.
                    LoginBean bean = (LoginBean) data.getSerializableExtra("bean");
                    loginOperation(bean);
                    //注册后同登录，按 from 返回
                    onBackPressed();
                    loginHx();
                    break;
            }
        }
    }
}
