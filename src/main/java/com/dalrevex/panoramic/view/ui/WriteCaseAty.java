/*
 * Collects a case or help request form and passes it on for upload. type, which defaults to "0",
 * and the three classification values come from the intent; type "1" retitles the screen and shows
 * the age unit group. onViewClicked checks title, age and history, then starts UploadPicAty with
 * every field under request code 106. When that screen returns RESULT_OK, this one reports
 * RESULT_OK and closes.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

/**
 * 写病例（type "0"，分享病例）或写求助（type "1"，影像求助，多一个年龄单位），
 * 再到UploadPicAty上传图片并提交
 */
public class WriteCaseAty extends BaseActivity {

    EditText etTitle;
    EditText etAge;
    EditText etContent;
    EditText etContent1;
    RadioGroup rgSex;
    RadioGroup rgAgeUnit;

    /**
     * Replaced only when the intent has a type extra, so a caller that passes none keeps "0" and
     * the equals check in initComponent has a value to compare.
     */
    private String type = "0";
    private String equipmentType = "";
    private String systemType = "";
    private String caseType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_write_case);
    }

    @Override
    protected void findWidgets() {
        etTitle = findView(R.id.etTitle);
        etAge = findView(R.id.etAge);
        etContent = findView(R.id.etContent);
        etContent1 = findView(R.id.etContent1);
        rgSex = findView(R.id.rgSex);
        rgAgeUnit = findView(R.id.rgAgeUnit);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // Read without a hasExtra check, so each of these is null when the caller did not pass it.
        equipmentType = getIntent().getStringExtra("equipmentType");
        systemType = getIntent().getStringExtra("systemType");
        caseType = getIntent().getStringExtra("caseType");
    }

    @Override
    protected void initComponent() {
        if (type.equals("1")) {
            ((TextView) findView(R.id.tvTitle)).setText("写求助");
            rgAgeUnit.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        try {
            String title = etTitle.getText().toString().trim();
            String checkAge = etAge.getText().toString().trim();
            String content = etContent.getText().toString().trim();
            // If a check throws, the remaining checks and the upload screen are skipped and the
            // catch below shows the exception's message as a toast.
            RuleCheckUtils.checkEmpty(title, "请输入标题");
            RuleCheckUtils.checkEmpty(checkAge, "请输入年龄");
            RuleCheckUtils.checkEmpty(content, "请输入病史");
            // 106 is the request code that onActivityResult matches to know the upload finished.
            IntentUtils.startAtyForResult(this, UploadPicAty.class, 106, ParamUtils.build()
                    .put("type", type)
                    .put("title", title)
                    .put("checkSex", checked(rgSex))
                    .put("checkAge", checkAge)
                    .put("ageUnit", checked(rgAgeUnit))
                    .put("content", content)
                    .put("content1", etContent1.getText().toString().trim())
                    .put("equipmentType", equipmentType)
                    .put("systemType", systemType)
                    .put("caseType", caseType)
                    .create());
        } catch (Exception e) {
            ToastUtils.custom(e.getMessage());
        }
    }

    /** 选中项的文字，如"男"、"岁" */
    private String checked(RadioGroup group) {
        // The checked button is looked up by id in this activity's layout and its label is sent as
        // the value.
        return ((RadioButton) findView(group.getCheckedRadioButtonId())).getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 病例或求助已提交
        if (resultCode == RESULT_OK && requestCode == 106) {
            // Passing RESULT_OK back tells the screen that opened this one that the form was
            // submitted.
            setResult(RESULT_OK);
            finish();
        }
    }
}
