/*
 * Collects registration details and submits them through ProxyUtils' HTTP proxy. asyncRetrive
 * requests the centre list, and getCompanyList(Center) stores it along with a fresh, empty
 * name-to-id map. Tapping the centre row fills that map and opens a selection dialog; the choice
 * returns through selectData and sets companyId. The code button validates the phone and requests
 * an SMS code, and sendSmsCode then locks tvCode and starts its countdown. The save button checks
 * every field and the centre before calling register. register(LoginBean) stores the login and
 * returns the bean to the caller.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.bean.Center;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.LoginBean;
import com.dalrevex.panoramic.tools.CommonSelectDialogUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.MD5Util;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.handler.CountDownHandler;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 注册
 */

public class RegisterAty extends BaseActivity implements CommonSelectDialogUtils.DataDialogCallBack {
    @BindView(R.id.rgSex)
    RadioGroup rgSex;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etEndPwd)
    EditText etEndPwd;
    @BindView(R.id.ch_parent)
    CheckBox chParent;
    @BindView(R.id.tvCenter)
    TextView tvCenter;
    @BindView(R.id.llSelectorCenter)
    RelativeLayout llSelectorCenter;

    private CountDownHandler mHandler;
    /**
     * "4" for rbMan and "5" for rbWoman, sent as the user type on register; stays "4" until
     * rbWoman is checked.
     */
    private String userType = "4";
    /**
     * Id of the chosen centre; registration is refused while it is empty.
     */
    private String companyId = "";

    private CommonSelectDialogUtils commonSelectDialogUtils;
    /**
     * Null until getCompanyList(Center) runs, and tapping the centre row does nothing until then.
     */
    private Center center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_register);
    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initHandler() {
        // Drives tvCode's countdown once a code has been requested.
        mHandler = new CountDownHandler(this, tvCode);
    }

    @Override
    protected void initComponent() {

        commonSelectDialogUtils = new CommonSelectDialogUtils();
        commonSelectDialogUtils.setDialogCallBack(this);
    }

    @Override
    protected void asyncRetrive() {
        getCompanyList();
    }

    @Override
    protected void initListener() {

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbMan:
                        userType = "4";
                        break;
                    case R.id.rbWoman:
                        userType = "5";
                        break;
                }

            }
        });
    }

    /**
     * Centre name to id, created empty by getCompanyList(Center) and filled on each tap of the
     * centre row; two centres with the same name share one key, so the later id wins.
     */
    private HashMap<String, String> map;

    @OnClick({R.id.llSelectorCenter, R.id.lvRegistration, R.id.tvCode, R.id.tvSave})
    public void onViewClicked(View view) {
        // Read once for every branch, though only tvCode and tvSave use it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.llSelectorCenter:
                // map is created just before center is set, so it is non-null inside this branch.
                if (center != null) {
                    // Names keep the list order, e.g. rows A (id 7) and B (id 9) give names [A, B]
                    // and map {A:7, B:9}.
                    String[] names = new String[center.getRows().size()];
                    for (int i = 0; i < center.getRows().size(); i++) {
                        names[i] = center.getRows().get(i).getName();
                        map.put(center.getRows().get(i).getName(), center.getRows().get(i).getId());
                    }

                    // The picked name comes back through selectData.
                    commonSelectDialogUtils.getDialog(RegisterAty.this, names, 5);
                }


                break;
            case R.id.lvRegistration:
                IntentUtils.startAtyWithSingleParam(RegisterAty.this, WebViewAty.class, "type", 2);
                break;
            case R.id.tvCode:
                // The check helpers throw on failure, and the catch shows the exception's message
                // as a toast, so the first failed rule stops the request.
                try {
                    RuleCheckUtils.checkEmpty(phone, "请输入手机号");
                    RuleCheckUtils.checkPhoneRegex(phone);
                    ProxyUtils.getHttpProxy().sendSmsCode(this, phone, "reg", "app");
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                }

                break;
            case R.id.tvSave:
                try {
                    String code = etCode.getText().toString().trim();
                    String pwd = etPwd.getText().toString().trim();
                    String endPwd = etEndPwd.getText().toString().trim();

                    // Checks run in a fixed order and only the first failure is shown: empty
                    // phone, malformed phone, empty code, empty password, empty confirmation, then
                    // mismatched passwords.
                    RuleCheckUtils.checkEmpty(phone, "请输入手机号");
                    RuleCheckUtils.checkPhoneRegex(phone);
                    RuleCheckUtils.checkEmpty(code, "请输入短信验证码");
                    RuleCheckUtils.checkEmpty(pwd, "请输入密码");
                    RuleCheckUtils.checkEmpty(endPwd, "请再次确认密码");
                    RuleCheckUtils.checkIsEqual(pwd, endPwd);

                    // The centre is checked only after the field rules pass, and it reports
                    // through its own toast rather than an exception.
                    if (TextUtils.isEmpty(companyId)) {
                        ToastUtils.custom("请选择所属中心");
                        return;
                    } else {
                        // Only the MD5 of the trimmed password, encoded as UTF-8, is sent,
                        // together with userType, the SMS code and companyId.
                        ProxyUtils.getHttpProxy().register(this, phone, MD5Util.MD5Encode(pwd, "UTF-8"), userType, code, companyId);
                    }

                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                }
                break;
        }
    }

    private void getCompanyList() {
        ProxyUtils.getHttpProxy().list(this);
    }

    /**
     * Replaces map with an empty one for each new list, so names from an older list are gone until
     * the row is tapped again.
     */
    public void getCompanyList(Center center) {
        map = new HashMap<>();
        this.center = center;
    }

    /**
     * Disables tvCode and starts the countdown at Constant.COUNT_NUM by sending message 1 to
     * mHandler.
     */
    protected void sendSmsCode(CodeBean bean) {
        tvCode.setEnabled(false);
        tvCode.setBackgroundResource(R.drawable.bg_code);
        mHandler.setmCountDown(Constant.COUNT_NUM);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Stores the login name and the MD5 of the password field as it reads now, then returns the
     * bean with RESULT_OK and closes. The field must still hold the submitted password for the
     * stored hash to match.
     */
    protected void register(LoginBean bean) {
        ToastUtils.custom("注册已成功，欢迎使用全景医疗");
        SessionUtils.putLoginName(bean.getAccoutInfo().getLoginName());
        SessionUtils.putHx_user_pwd(MD5Util.MD5Encode(etPwd.getText().toString().trim(), "UTF-8"));

        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A name missing from map sets companyId to null while the label still changes; the save
     * check's isEmpty then treats that as no centre.
     */
    @Override
    public void selectData(String data) {

        if (map != null) {
            companyId = map.get(data);
            tvCenter.setText(data);
        }

    }
}
