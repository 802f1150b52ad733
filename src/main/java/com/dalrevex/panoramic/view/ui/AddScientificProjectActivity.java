/*
 * Builds a scientific project record from a form and posts it through the HTTP proxy with the
 * session token. The record id, company id and company name come from the launching intent.
 * AddScientificProjectActivity_ViewBinding assigns the view fields and routes save clicks to
 * onViewClicked. onViewClicked validates every field before sending anything.
 * getScientificProjectIn shows a success toast and closes the screen. selectData swaps the company
 * for one picked by name, using the CentreBean stored under that name in modelMap.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CentreBean;
import com.dalrevex.panoramic.tools.CommonSelectDialogUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 科研项目
 */
public class AddScientificProjectActivity extends BaseActivity implements CommonSelectDialogUtils.DataDialogCallBack {

    EditText etCompanyName;
    EditText etContact;
    EditText etTechNoContent;
    EditText etCooperation;
    EditText etPhone;
    TextView etAddress;
    EditText etCourse;
    TextView tvCentre;

    /**
     * Holds the integer "id" extra as text, so it can travel with the other string fields in the
     * request.
     */
    private String id;
    private String companyId;
    private String companyName;
    private CommonSelectDialogUtils commonSelectDialogUtils;
    private List<String> serie;
    /**
     * Maps a display name to its CentreBean, so selectData can turn the chosen word into a company
     * id.
     */
    private Map<String, CentreBean> modelMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_add_scientific_project);
    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initComponent() {
        // getIntExtra falls back to 0, so a missing extra yields "0". Appending "" turns the int
        // into text.
        id = getIntent().getIntExtra("id", 0) + "";
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
        tvCentre.setText(companyName);
        serie = new ArrayList<>();
        modelMap = new HashMap<>();
        commonSelectDialogUtils = new CommonSelectDialogUtils();
        commonSelectDialogUtils.setDialogCallBack(this);
    }

    public void onViewClicked(View view) {
        // Every field is read on each click, whichever view was tapped, so every bound field must
        // be non-null here.
        String etCompanyNameStr = etCompanyName.getText().toString();
        String etContactStr = etContact.getText().toString();
        String etTechNoContentStr = etTechNoContent.getText().toString();
        String etCooperationStr = etCooperation.getText().toString();
        String etPhoneStr = etPhone.getText().toString();
        String etAddressStr = etAddress.getText().toString();
        String etCourseStr = etCourse.getText().toString();
        switch (view.getId()) {
            case R.id.tvSave:
                try {
                    // Checks run in form order and the first failure throws. Its message becomes
                    // the toast in the catch, and no request is sent. Phone is checked for
                    // emptiness before its format, so a blank phone reports the empty message.
                    RuleCheckUtils.checkEmpty(etCompanyNameStr, "请输入机构名称");
                    RuleCheckUtils.checkEmpty(etContactStr, "请输入联系人");
                    RuleCheckUtils.checkEmpty(etTechNoContentStr, "请输入技术内容");
                    RuleCheckUtils.checkEmpty(etCooperationStr, "请输入合作方式");
                    RuleCheckUtils.checkEmpty(etPhoneStr, "请输入联系方式");
                    RuleCheckUtils.checkPhone(etPhoneStr);
                    RuleCheckUtils.checkEmpty(etAddressStr, "请输入地址");
                    RuleCheckUtils.checkEmpty(etCourseStr, "请输入描述");
                    // Arguments follow scientificProjectIn's parameter order, not the reading
                    // order. For example, the course text fills the description slot and comes
                    // before the tech content and cooperation.
                    scientificProjectIn(id, companyId, etCompanyNameStr, etContactStr,
                            etAddressStr, etPhoneStr, etCourseStr, etTechNoContentStr, etCooperationStr);
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                    e.printStackTrace();
                }


                break;
        }
    }

    /**
     * 提交科研项目
     */
    protected void scientificProjectIn(String id, String companyId,
                                       String companyName, String contact, String address,
                                       String phone, String description, String techContent,
                                       String cooperation) {
        // Passes this activity along with the token and the form values in the same order they
        // were received.
        ProxyUtils.getHttpProxy().scientificProjectIn(this, SessionUtils.getToken(), id, companyId,
                companyName, contact, address, phone, description, techContent, cooperation);
    }


    protected void getScientificProjectIn(JSONObject object) {
        ToastUtils.custom("提交成功");
        finish();
    }

    @Override
    public void selectData(String selectedWord) {
        companyName = selectedWord;
        tvCentre.setText(companyName);
        // The company id is taken from the CentreBean stored under exactly the selected word.
        companyId = modelMap.get(selectedWord).getCompanyId();
    }


}
