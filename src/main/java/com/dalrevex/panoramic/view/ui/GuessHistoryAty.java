/*
 * Shows a user's past answers to one survey. The id from the launching intent goes out in a
 * history request, and its response is stored and then triggers a request for the survey's
 * details. The details fill a picture carousel when logo JSON is present, and a question list in
 * which each question's previously chosen option is marked. Tapping a carousel picture zooms it
 * into a full-screen PhotoView over a faded background, and tapping the enlarged picture reverses
 * this. initComponent must run before initListener, because initListener configures the in and out
 * animations that initComponent creates.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.GuessDetailsBean;
import com.dalrevex.panoramic.model.bean.GuessLogo;
import com.dalrevex.panoramic.model.bean.SlideshowBean;
import com.dalrevex.panoramic.model.bean.SurveyHistoryBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.adapter.GuessAdater;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.MyListView;
import com.dalrevex.panoramic.view.widget.PhotoImageCycleViewSquare;

import java.util.ArrayList;
import java.util.List;

public class GuessHistoryAty extends BaseActivity {
    private BaseQuickAdapter<GuessDetailsBean.InfoBean.SurveyQuestionListBean> adapter;
    private GuessAdater guessAdater;
    /**
     * Survey id read from the intent extra "id" and sent with both requests; getStringExtra yields
     * null if the extra is absent.
     */
    private String id = "";

    private String surveyQuestionFeedbackList = "";
    /**
     * Past answers from the history response; convert reads this list, so it must be set before
     * the question list gets data, which the request chain in surveyHistory ensures.
     */
    private List<SurveyHistoryBean.InfoBean> infoBean;
    private PhotoImageCycleViewSquare.ImageCycleViewListener imageCycleViewListener = new PhotoImageCycleViewSquare.ImageCycleViewListener() {


        @Override
        public void displayImage(String imageURL, com.bm.library.PhotoView imageView) {
            ImageLoader.getInstance().displayImage(CommonUtils.getImg(imageURL), imageView, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
        }

        @Override
        public void onImageClick(int position, View imageView, String imageURL) {
            // Fades in the background, loads the tapped picture's full address into the zoom view,
            // then records the thumbnail's Info so animaFrom can grow the image from the
            // thumbnail's bounds; the same mInfo is used later to shrink it back.
            PhotoView image = (PhotoView) imageView;
            //对图片进行操作
            mBg.startAnimation(in);

            ImageLoader.getInstance().displayImage(CommonUtils.getImg(picList.get(position).getUrl()), mPhotoView, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));

            mInfo = image.getInfo();
            mPhotoView.animaFrom(mInfo);
            mBg.setVisibility(View.VISIBLE);
            parent.setVisibility(View.VISIBLE);

        }
    };
    PhotoImageCycleViewSquare mViewPager;
    /**
     * Pictures parsed from logo1, kept so onImageClick can look up the URL of the tapped position.
     */
    private List<GuessLogo> picList;
    // 图片放大
    FrameLayout fvPic;
    PhotoView mPhotoView;
    ImageView mBg;
    FrameLayout parent;
    /**
     * Bounds of the last tapped thumbnail; the zoom view's click listener passes them to animaTo
     * so the picture returns there on close.
     */
    private Info mInfo;
    private AlphaAnimation in, out;
    ScrollView scrollView;
    MyListView mListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_guess_history);
    }

    @Override
    protected void findWidgets() {
        // Uses scrollView, so the view fields filled by GuessHistoryAty_ViewBinding must already
        // be set when this runs.
        scrollView.smoothScrollTo(0, 0);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void asyncRetrive() {

        ProxyUtils.getHttpProxy().surveyHistory(this, SessionUtils.getToken(), id);
    }

    /**
     * Response of the history request: it keeps the answers and only then asks for the survey
     * details, so infoBean is filled before surveyGetInfo hands questions to the adapter.
     */
    protected void surveyHistory(SurveyHistoryBean result) {
        infoBean = result.getInfo();
        ProxyUtils.getHttpProxy().surveyGetInfo(this, id);

    }

    protected void surveyGetInfo(GuessDetailsBean result) {
        // The carousel and its frame appear only when logo1 holds text, and that text is parsed by
        // Gson as a JSON array of GuessLogo.
        if (result.getInfo().getLogo1() != null && !TextUtils.isEmpty(result.getInfo().getLogo1())) {
            mViewPager.setVisibility(View.VISIBLE);
            fvPic.setVisibility(View.VISIBLE);
            picList = new Gson().fromJson(result.getInfo().getLogo1(),
                    new TypeToken<List<GuessLogo>>() {
                    }.getType());

            // Each GuessLogo url becomes a full image address via CommonUtils.getImg and is
            // wrapped as a slideshow row, so two logos give two carousel pages in the same order
            // as picList.
            List<SlideshowBean.RowsBean> infos = new ArrayList<SlideshowBean.RowsBean>();
            for (int i = 0; i < picList.size(); i++) {
                SlideshowBean.RowsBean info = new SlideshowBean.RowsBean();
                info.setLogo(CommonUtils.getImg(picList.get(i).getUrl()));
                infos.add(info);
            }
            mViewPager.setImageResources(infos, imageCycleViewListener);
        } else {
            mViewPager.setVisibility(View.GONE);
            fvPic.setVisibility(View.GONE);
        }
        // The questions are bound whether or not pictures exist; each row is rendered by the
        // three-argument convert in initComponent.
        adapter.setDatas(result.getInfo().getSurveyQuestionList());

    }

    @Override
    protected void initComponent() {
        in = new AlphaAnimation(0.0f, 1.0f);
        out = new AlphaAnimation(1.0f, 0.0f);
        // Starting Info taken from the zoom view before any thumbnail has been tapped.
        mInfo = mPhotoView.getInfo();
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        adapter = new BaseQuickAdapter<GuessDetailsBean.InfoBean.SurveyQuestionListBean>(this, R.layout.item_guess_details) {

            @Override
            public void convert(BaseViewHolder holder, final GuessDetailsBean.InfoBean.SurveyQuestionListBean data, int postion) {
                super.convert(holder, data, postion);
                MyListView mListView = holder.getView(R.id.mListView);
                // Question numbers are one-based: getPosition() 0 shows 1.
                holder.setText(R.id.tvNum, "" + (getPosition() + 1));
                holder.setText(R.id.tv_title, data.getSurveyQuestionPool().getTitle());
                // Each row gets its own GuessAdater over that question's options, and the
                // guessAdater field holds the one made for the latest rendered row.
                guessAdater = new GuessAdater(GuessHistoryAty.this, data.getSurveyQuestionPool().getSurveyOptionList());
                mListView.setAdapter(guessAdater);

                // Marks the earlier answer: for every history entry with the same question pool
                // id, each option whose value equals that entry's answer goes to setSelectedItem.
                // For example, answer "B" against option values A, B, C selects index 1. A
                // question with no history entry gets no selection call.
                for (int j = 0; j < infoBean.size(); j++) {
                    if (infoBean.get(j).getSurveyQuestionPoolId().equals(data.getSurveyQuestionPoolId())) {
                        for (int i = 0; i < data.getSurveyQuestionPool().getSurveyOptionList().size(); i++) {
                            if ((data.getSurveyQuestionPool().getSurveyOptionList().get(i)).getValue().equals(infoBean.get(j).getAnswer())) {
                                guessAdater.setSelectedItem(i);
                            }
                        }
                    }
                }

            }

            @Override
            public void convert(BaseViewHolder holder, GuessDetailsBean.InfoBean.SurveyQuestionListBean data) {

            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Both fades last 500 ms, and when the fade-out ends it hides mBg so the background no
        // longer covers the screen.
        in.setDuration(500);
        out.setDuration(500);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mPhotoView.enable();

        // Closing the zoom fades the background out while the picture animates back to mInfo, and
        // the whole overlay is hidden only after that animation finishes.
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击大图 执行缩小动画
                mBg.startAnimation(out);
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        //动画完成要执行的方法
                        parent.setVisibility(View.GONE);
                    }
                });
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 106 passes RESULT_OK back to this screen's caller and
        // closes it; any other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 106) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
