/*
 * Shows one survey's questions and submits the chosen answers. The survey id comes from the
 * intent, asyncRetrive requests the survey, and surveyGetInfo fills the optional header image and
 * the question list. Each question row holds a nested option list whose clicks write the chosen
 * value into that question's bean, so the answers live in the adapter's data. Saving checks that
 * every question is answered, serializes the answers to JSON and submits them; surveyAdd then
 * opens a success or mistakes screen, and a RESULT_OK from either closes this screen with
 * RESULT_OK too.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.GuessAnswerBean;
import com.dalrevex.panoramic.model.bean.GuessDetailsBean;
import com.dalrevex.panoramic.model.bean.SurveyAddBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.adapter.GuessAdater;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class GuessDetailsAty extends BaseActivity {


    TextView tvSave;
    MyListView mListView;
    ScrollView scrollView;
    ImageView ivPic;
    FrameLayout fvPic;
    private BaseQuickAdapter<GuessDetailsBean.InfoBean.SurveyQuestionListBean> adapter;
    private String id = "";
    /**
     * Holds the JSON built for the latest submit attempt.
     */
    private String surveyQuestionFeedbackList = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_guess_details);
    }

    @Override
    protected void findWidgets() {
        scrollView.smoothScrollTo(0, 0);
        // The survey id must be in the "id" extra; asyncRetrive sends it as is.
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void asyncRetrive() {
        ProxyUtils.getHttpProxy().surveyGetInfo(this, id);
    }

    protected void surveyGetInfo(GuessDetailsBean bean) {
        // A null or empty logo hides both the image and its frame so no blank space is left;
        // otherwise the image loads with nodata_pic as its placeholder and error image.
        if (bean.getInfo().getLogo1() == null||TextUtils.isEmpty(bean.getInfo().getLogo1())) {
            ivPic.setVisibility(View.GONE);
            fvPic.setVisibility(View.GONE);

        } else {
            ivPic.setVisibility(View.VISIBLE);
            fvPic.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage(CommonUtils.getImg(bean.getInfo().getLogo1()), ivPic, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));

        }
        adapter.setDatas(bean.getInfo().getSurveyQuestionList());
    }

    @Override
    protected void initComponent() {
        // A missing "state" extra counts as 1, so the save button shows; 0 makes it INVISIBLE,
        // keeping its layout space.
        if (getIntent().getIntExtra("state", 1) == 1) {
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.INVISIBLE);
        }
        adapter = new BaseQuickAdapter<GuessDetailsBean.InfoBean.SurveyQuestionListBean>(this, R.layout.item_guess_details) {
            @Override
            public void convert(BaseViewHolder helper, GuessDetailsBean.InfoBean.SurveyQuestionListBean item) {


            }

            @Override
            public void convert(BaseViewHolder helper, GuessDetailsBean.InfoBean.SurveyQuestionListBean item, final int position) {
                // The three-argument overload does the row work; the two-argument one is left
                // empty.
                super.convert(helper, item, position);

                MyListView mListView = helper.getView(R.id.mListView);
                // The question number shown is the adapter's getPosition() plus one, so the first
                // row reads 1.
                helper.setText(R.id.tvNum, "" + (getPosition() + 1));
                helper.setText(R.id.tv_title, item.getSurveyQuestionPool().getTitle());
                // Each bind builds a fresh option adapter, and the selection is reset to -1, while
                // the chosen answer stays on the question bean.
                final GuessAdater listViewAdapter = new GuessAdater(GuessDetailsAty.this,item.getSurveyQuestionPool().getSurveyOptionList());
                mListView.setAdapter(listViewAdapter);
                listViewAdapter.setSelectedItem(-1);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        GuessDetailsBean.InfoBean.SurveyQuestionListBean.SurveyQuestionPoolBean.SurveyOptionListBean surveyOptionListBean = (GuessDetailsBean.InfoBean.SurveyQuestionListBean.SurveyQuestionPoolBean.SurveyOptionListBean) parent.getItemAtPosition(position);
                        listViewAdapter.setSelectedItem(position);
                        // The option's value is stored on the question item, where the save check
                        // and getAnswerJson read it.
                        item.setAnswer(surveyOptionListBean.getValue());
                    }
                });
            }
        };
        mListView.setAdapter(adapter);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                List<GuessDetailsBean.InfoBean.SurveyQuestionListBean> datas = adapter.getmDatas();
                // The first unanswered question stops the submit with a toast; with an empty list
                // the loop passes and an empty JSON array is sent.
                for (int i = 0; i < datas.size(); i++) {
                    if (TextUtils.isEmpty(datas.get(i).getAnswer())) {
                        ToastUtils.custom("请完成答题");
                        return;
                    }
                }
                surveyQuestionFeedbackList = getAnswerJson(datas);
                ProxyUtils.getHttpProxy().surveyAdd(this, SessionUtils.getToken(), id, surveyQuestionFeedbackList);
                break;
        }
    }

    protected void surveyAdd(SurveyAddBean bean) {
        if (bean.isAnswer()) {
            // A correct result opens SucceedAty with type "2", the awarded integral and the server
            // message as "id"; both branches use request code 106 so onActivityResult can react.
            IntentUtils.startAtyForResult(this, SucceedAty.class, 106, ParamUtils.build().put("type", "2").put("integral", bean.getIntegral()).put("id", bean.getMessage()).create());
        } else {
            IntentUtils.startAtyForResult(this, MistakesAty.class, 106, "message", bean.getMessage());
        }
    }


    /**
     * Builds one GuessAnswerBean per question in list order and returns them as a Gson JSON array;
     * a question pool id that is not a whole number throws NumberFormatException here.
     */
    public String getAnswerJson(List<GuessDetailsBean.InfoBean.SurveyQuestionListBean> list) {
        List<GuessAnswerBean> answerList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            answerList.add(new GuessAnswerBean(Integer.parseInt(list.get(i).getSurveyQuestionPoolId()), list.get(i).getAnswer()));

        }
        Gson gson = new Gson();
        return gson.toJson(answerList);
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // Only RESULT_OK from request 106 is handled: this screen passes RESULT_OK on and closes,
        // so the caller also learns the survey was submitted.
        if (result == RESULT_OK) {
            switch (requestCode) {
                case 106:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
