/*
 * Shows one research project, loaded by the int "id" extra, and lets a signed-in user apply to
 * join it. initComponent reads the id, and asyncRetrive sends it as a string to fetch the project.
 * getProjectInfo fills the text fields, shows the logo or hides the image when there is none, and
 * stores the company id and name for the join action. onViewClicked sends users without a token to
 * login; otherwise it opens the add screen with the company id, company name and project id.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.ScientificProjectInfo;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

public class ScientificProjectDetailActivity extends BaseActivity {


    TextView tvTopicContent;
    TextView tvJoinPersonNum;
    TextView tvCompanyName;
    TextView tvProjectName;
    ImageView ivImg;
    /**
     * Read from the "id" extra and defaults to 0 when the extra is absent.
     */
    private int id;
    /**
     * Stays empty until getProjectInfo runs, so a join tap before then passes an empty company id
     * and name.
     */
    private String companyId = "";
    private String companyName = "";
    TextView tvTopicName;
    TextView tvTopicPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_scientific_project_detail);
    }

    @Override
    protected void findWidgets() {
    }

    @Override
    protected void asyncRetrive() {
        // The int id is sent as a string; it must already have been read from the intent in
        // initComponent.
        ProxyUtils.getHttpProxy().getProjectInfo(this, id + "");
    }

    protected void getProjectInfo(ScientificProjectInfo projectInfo) {
        tvTopicContent.setText(projectInfo.getInfo().getTopicContent());
        tvJoinPersonNum.setText("已完成病例数:     " + projectInfo.getInfo().getExampleNum());
        companyName = projectInfo.getInfo().getCompany().getName();
        tvCompanyName.setText("所属中心:     " + projectInfo.getInfo().getCompany().getName());
        tvProjectName.setText("项目名称:     " + projectInfo.getInfo().getProjectName());
        // A null or empty logo hides the image view rather than showing the placeholder.
        if (projectInfo.getInfo().getLogo() != null && !projectInfo.getInfo().getLogo().isEmpty()) {
            ImageLoader.getInstance().displayImage(CommonUtils.getImg(projectInfo.getInfo().getLogo()),
                    ivImg, UnionApplication.getSimpleOptions(R.mipmap.ic_launcher, R.mipmap.ic_launcher));

        } else {
            ivImg.setVisibility(View.GONE);
        }
        // Stored as a string because it is passed on through the intent extras in onViewClicked.
        companyId = projectInfo.getInfo().getCompanyId() + "";
    }


    @Override
    protected void initComponent() {
        id = getIntent().getIntExtra("id", 0);
    }

    public void onViewClicked() {
        // An empty token counts as signed out and leads to the login screen with "from" = 1.
        if (SessionUtils.getToken().isEmpty()) {
            ToastUtils.custom("请先登录");
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
        } else {
            IntentUtils.startAtyWithParams(this, AddScientificProjectActivity.class, ParamUtils.build()
                    .put("companyId", companyId)
                    .put("companyName", companyName)
                    .put("id", id)
                    .create());
        }
    }
}
