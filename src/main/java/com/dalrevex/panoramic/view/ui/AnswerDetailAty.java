/*
 * Shows one image question and lets the user append to it. asyncRetrive requests the detail for
 * the "id" extra. getimageAskDetail fills the content list, the image grid and the header fields,
 * writing into adapters that initComponent creates. Tapping a grid image opens PhotoBrowsingAty at
 * that index with all image URLs. A successful append sets RESULT_OK and closes the screen.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.AnswerDetailBean;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.ImageListBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.DateUtil;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.MyGridView;
import com.dalrevex.panoramic.view.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 答疑详情
 */
public class AnswerDetailAty extends BaseActivity {
    Button btn_submit;
    Button btn_back;
    EditText etContent;
    MyListView mListView;
    TextView tvContent; //图像描述
    TextView tv_answer_age;
    TextView tv_answer_sex;
    TextView tv_answer_type;
    TextView tv_answer_time;
    MyGridView myGridView;
    private BaseQuickAdapter<AnswerDetailBean.InfoBean.ImageAskContenListBean> adapter;
    private BaseQuickAdapter<ImageListBean> imgAdapter;
    Unbinder unbinder;
    /**
     * Starts empty and is replaced in asyncRetrive; the append request reuses the same id.
     */
    private String imageAskId = "";
    List<ImageListBean> datas;
    TextView tvTitle;  //标题
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_answers_detail);

    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void asyncRetrive() {
        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // id.
        imageAskId = this.getIntent().getStringExtra("id");
        ProxyUtils.getHttpProxy().getimageAskDetail(this, SessionUtils.getToken(), imageAskId);
    }

    protected void getimageAskDetail(AnswerDetailBean anwBean) {
        // Any exception while filling views is only printed, so fields set before the failure keep
        // their new values.
        try {
            adapter.setDatas(anwBean.getInfo().getImageAskContenList());
            // imgFile carries the images as a JSON array string. An empty or null value hides the
            // grid instead of parsing.
            if(!TextUtils.isEmpty(anwBean.getInfo().getImgFile())){
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps List<ImageListBean> at runtime, so Gson
                // builds ImageListBean elements rather than generic maps.
                datas = gson.fromJson(anwBean.getInfo().getImgFile(), new TypeToken<List<ImageListBean>>() {
                }.getType());
                imgAdapter.setDatas(datas);
                myGridView.setVisibility(View.VISIBLE);
            }else{
                myGridView.setVisibility(View.GONE);
            }
            String CreateTime = DateUtil.timet1("yyyy-MM-dd HH:mm:ss", anwBean.getInfo().getCreateTime());
            tv_answer_time.setText(CreateTime);
            tvTitle.setText(anwBean.getInfo().getTitle());
            // When a field is null, the view keeps whatever text it already had.
            if (anwBean.getInfo().getContent() != null) {
                tvContent.setText(anwBean.getInfo().getContent());
            }
            if (anwBean.getInfo().getAgeUnit() != null) {
                // Joins the age and its unit with no separator; the pair is shown only when the
                // unit is non-null.
                tv_answer_age.setText(anwBean.getInfo().getCheckAge() + anwBean.getInfo().getAgeUnit());
            }

            if (anwBean.getInfo().getCheckSex() != null) {
                tv_answer_sex.setText(anwBean.getInfo().getCheckSex());
            }
            if (anwBean.getInfo().getSystemType() != null) {
                // Only systemType is null-checked; equipmentType is appended directly after it.
                tv_answer_type.setText(anwBean.getInfo().getSystemType() + anwBean.getInfo().getEquipmentType());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<AnswerDetailBean.InfoBean.ImageAskContenListBean>(this, R.layout.item_answer_feedback) {
            @Override
            public void convert(BaseViewHolder holder, AnswerDetailBean.InfoBean.ImageAskContenListBean bean) {
                holder.setText(R.id.tv_answer_content, bean.getSubmitContent());
                // Hides the reply block only when the reply is null, so an empty string still
                // shows the block.
                if (bean.getReplyContent() == null) {
                    holder.showOrGoneView(R.id.ll_reply_title, false);
                } else {
                    holder.showOrGoneView(R.id.ll_reply_title, true);
                    holder.setText(R.id.tv_reply_content, bean.getReplyContent());
                }

            }
        };
        mListView.setAdapter(adapter);
        imgAdapter = new BaseQuickAdapter<ImageListBean>(this, R.layout.item_answer_pic) {
            @Override
            public void convert(BaseViewHolder holder, ImageListBean bean) {
                // The launcher icon is passed for both fallback image arguments.
                holder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(bean.getUrl()), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            }
        };
        myGridView.setAdapter(imgAdapter);
    }

    @Override
    protected void initListener() {
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> pics = new ArrayList<>();
                // Collects URLs in adapter order, so the tapped position points at the same image
                // in the browser list.
                for (int i = 0; i < imgAdapter.getCount(); i++) {
                    pics.add(imgAdapter.getmDatas().get(i).getUrl());
                }

                Intent intent = new Intent();
                intent.setClass(AnswerDetailAty.this, PhotoBrowsingAty.class);
                intent.putExtra("list", (ArrayList<String>) pics);
                intent.putExtra("type", 1);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_submit:
                    // Trimming makes whitespace-only input fail the empty check with the toast
                    // message.
                    String content = etContent.getText().toString().trim();
                    RuleCheckUtils.checkEmpty(content, "请填写追加内容");
                    ProxyUtils.getHttpProxy().addContentimageAsk(this, SessionUtils.getToken(), imageAskId, content);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.custom(e.getMessage());

        }
    }

    protected void addContentimageAsk(CodeBean codeBean) {
        ToastUtils.custom("追加成功");
        // RESULT_OK tells the launching screen that content was appended.
        this.setResult(RESULT_OK);
        finish();
    }
}
