/*
 * Nickname editor: findWidgets shows the current name from the "name" extra as the hint. Save
 * checks that the trimmed input is not empty and sends it with the token through baseInfo, with an
 * empty string as the other field. baseInfo(CodeBean) then returns the same trimmed text under
 * "name" with RESULT_OK.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

public class ChangeName extends BaseActivity {
    EditText etName;
    TextView tvSave;


    private String name="";


    @Override
    protected void initComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_change_name);
    }

    @Override
    protected void findWidgets() {
        name=getIntent().getStringExtra("name");
        // Shown as a hint rather than as text, so the field starts empty and must be filled in
        // before saving.
        etName.setHint(name);
    }


    /**
     * Takes no View argument because the save button is its only bound trigger.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.custom("请输入昵称");
            return;
        }

        ProxyUtils.getHttpProxy().baseInfo(this, SessionUtils.getToken(), "", etName.getText().toString().trim());
    }

    /**
     * Reads etName again instead of keeping the sent value, so the result holds whatever the field
     * contains at this moment.
     */
    protected void baseInfo(CodeBean bean) {
        Intent intent = new Intent();
        intent.putExtra("name", etName.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();

    }


    @Override
    protected void showErrorMessage(Integer errorCode, String error) {
        super.showErrorMessage(errorCode, error);
        // A -999 code opens LoginAty with from=4.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 4);
        }

    }
}
