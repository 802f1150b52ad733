/*
 * Read-only view of a past evaluation with two parts, image and report, each with a score, a
 * chosen keyword and text passed in intent extras. findWidgets reads the extras, and initComponent
 * fills the texts and checks one radio button per score. asyncRetrive requests both keyword lists
 * through the HTTP proxy. When a list arrives, its grid gets an adapter and the item whose code
 * matches the stored keyword is marked selected.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.LabelBean;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.adapter.AppraiseAdater;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.MyGridView;

/**
 * @describe 查看评价
 */
public class LookAppraiseAty extends BaseActivity {
    TextView tvCheckContent;
    RadioButton rbDifference1;
    RadioButton rbCentre1;
    RadioButton rbGood1;
    MyGridView gridview;
    TextView etCourse;
    RadioButton rbDifference;
    RadioButton rbCentre;
    RadioButton rbGood;
    MyGridView gridview1;
    TextView etContent;
    RadioGroup radioGroup1;
    RadioGroup radioGroup;
    /**
     * These defaults are overwritten by the extras in findWidgets, which sets null for any extra
     * that is absent.
     */
    private String name = "";
    private String evaluateImgScored = "";
    private String evaluateImgKeys = "";
    private String evaluateImgContent = "";
    private String evaluateReportScored = "";
    private String evaluateReportKeys = "";
    private String evaluateReportContent = "";
    /**
     * adater serves the image keyword grid and adater1 the report grid. Each is rebuilt whenever
     * its list arrives.
     */
    private AppraiseAdater adater, adater1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_appraise1);
    }

    @Override
    protected void findWidgets() {
        name = getIntent().getStringExtra("name");
        evaluateImgScored = getIntent().getStringExtra("evaluateImgScored");
        evaluateImgKeys = getIntent().getStringExtra("evaluateImgKeys");
        evaluateImgContent = getIntent().getStringExtra("evaluateImgContent");
        evaluateReportScored = getIntent().getStringExtra("evaluateReportScored");
        evaluateReportKeys = getIntent().getStringExtra("evaluateReportKeys");
        evaluateReportContent = getIntent().getStringExtra("evaluateReportContent");
        tvCheckContent.setText(name);
    }

    @Override
    protected void asyncRetrive() {
        imgEvaluateKeys();
        reportEvaluateKeys();
    }

    /**
     * The no-argument overload sends the request, and the LabelBean overload below takes the
     * returned list.
     */
    protected void imgEvaluateKeys() {
        ProxyUtils.getHttpProxy().imgEvaluateKeys(this, "imgEvaluateKeys");
    }

    /**
     * Compares each item code with evaluateImgKeys and selects the first match. For example, codes
     * [a, b, c] with key b select index 1. No match leaves nothing selected.
     */
    protected void imgEvaluateKeys(LabelBean bean) {
        adater = new AppraiseAdater(this, bean.getRows());
        gridview.setAdapter(adater);
        for (int i = 0; i < bean.getRows().size(); i++) {
            if (bean.getRows().get(i).getCode().equals(evaluateImgKeys)) {
                adater.setSelectedItem(i);
                break;
            }
        }
    }

    protected void reportEvaluateKeys() {
        ProxyUtils.getHttpProxy().reportEvaluateKeys(this, "reportEvaluateKeys");
    }

    /**
     * Same as the image list, but it fills gridview1 and matches evaluateReportKeys.
     */
    protected void reportEvaluateKeys(LabelBean bean) {
        adater1 = new AppraiseAdater(this, bean.getRows());
        gridview1.setAdapter(adater1);
        for (int i = 0; i < bean.getRows().size(); i++) {
            if (bean.getRows().get(i).getCode().equals(evaluateReportKeys)) {
                adater1.setSelectedItem(i);
                break;
            }
        }
    }

    @Override
    protected void initComponent() {
        etCourse.setText(evaluateImgContent);
        etContent.setText(evaluateReportContent);
        // The score text must parse as an integer. Then 2 checks good, 1 checks middle and 0
        // checks poor, and any other number leaves all three unchecked.
        switch (Integer.parseInt(evaluateImgScored)) {
            case 2:
                rbGood1.setChecked(true);
                break;
            case 1:
                rbCentre1.setChecked(true);
                break;
            case 0:
                rbDifference1.setChecked(true);
                break;
        }
        // The same mapping applies to the report score and the unsuffixed buttons.
        switch (Integer.parseInt(evaluateReportScored)) {
            case 2:
                rbGood.setChecked(true);
                break;
            case 1:
                rbCentre.setChecked(true);
                break;
            case 0:
                rbDifference.setChecked(true);
                break;
        }
    }

    @Override
    protected void initListener() {
    }
}
