/*
 * Shows the launch screen and decides whether to run the first-launch flow or go straight to
 * MainActivity, based on the boolean preference "fistLogin", which defaults to true. On a first
 * launch, initComponent fills the ViewPager with three guide pages, wires the page listeners and
 * then opens a non-cancelable agreement dialog whose two linked titles open WebViewAty. Only the
 * dialog's agree button writes "fistLogin" as false. Later launches therefore skip the guide. The
 * fields view and mGoIv are shared between getPagerView and initListeners, so both end up
 * referring to the last guide page.
 */
package com.dalrevex.panoramic.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.panoramic.MainActivity;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.PreferUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpalashActivity extends BaseActivity {
    private ImageView mGoIv;
    private View view;
    ViewPager viewPager;
    private Dialog dialog;
    private LayoutInflater mInflater;
    private BasePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setFullScreen(false);
        super.onCreateView(R.layout.activity_spalash);
    }


    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initComponent() {
        // The preference is still true when the user rejected the agreement on an earlier launch,
        // because only the agree button clears it.
        if (PreferUtils.getBoolean("fistLogin", true)) {
            // mInflater must be set before getPagerView runs, because getPagerView inflates every
            // page with it.
            mInflater = getLayoutInflater();
            // The adapter is created before getPagerView because initListeners, called from inside
            // it, reads pagerAdapter.getCount() when a page scrolls.
            pagerAdapter = new BasePagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            List<Integer> imgUrls = new ArrayList<>();
            imgUrls.add(R.mipmap.ic_guide_a);
            imgUrls.add(R.mipmap.ic_guide_b);
            imgUrls.add(R.mipmap.ic_guide_c);
            pagerAdapter.refreshViews(getPagerView(imgUrls));
            showProtocolDialog();
        } else {
            // When the flag is false, the guide and the dialog are skipped, and finish() removes
            // the splash from the back stack.
            IntentUtils.startAty(SpalashActivity.this, MainActivity.class);
            finish();
        }
    }


    /**
     * The dialog takes five sixths of the screen width and wraps its content height. For example,
     * a screen 1080 pixels wide gives (int)(1080 / 6.0f * 5) = 900 pixels. setCancelable(false)
     * means back presses and outside taps do not close it, so it ends only through the agree or
     * reject button.
     */
    private void showProtocolDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.protocol_layout, null);
        dialog = new Dialog(this, R.style.customerAlertDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (getScreenWidth(this) / 6.0f * 5);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.dialogRotate);
        dialog.show();
        TextView tvContent = view.findViewById(R.id.tv_content);
        String str = tvContent.getText().toString();

        // Each span covers the match plus 6 characters, which is the full length of the bracketed
        // title including both brackets. The spans therefore depend on the text in protocol_layout
        // containing these exact titles.
        int start = str.indexOf("《服务协议》");
        int start1 = str.indexOf("《隐私政策》");

        SpannableStringBuilder style = new SpannableStringBuilder(str);

        // Both spans open WebViewAty with a title, a page address and type 6. They differ only in
        // which title and page they pass.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentUtils.startAtyWithParams(SpalashActivity.this, WebViewAty.class, ParamUtils.build()
                        .put("title", "服务协议")
                        .put("url", "http://wap.provider.example:7439/fwxy.html")
                        .put("type", 6)
                        .create());
            }
        }, start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentUtils.startAtyWithParams(SpalashActivity.this, WebViewAty.class, ParamUtils.build()
                        .put("title", "隐私政策")
                        .put("url", "http://wap.provider.example:7439/yszc.html")
                        .put("type", 6)
                        .create());
            }
        }, start1, start1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(style);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan handlers;
        // without it the titles would render but not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Rejecting closes the activity without touching the preference, so the guide and dialog
        // appear again on the next launch.
        view.findViewById(R.id.btn_reject).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Writing false here is what makes the next launch take the else branch of
            // initComponent and open MainActivity directly.
            PreferUtils.put("fistLogin", false);
            dialog.dismiss();
        });
    }


    /**
     * 获得屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        // Reads the full width, in pixels, of the default display through the window service.
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Builds one page per drawable id, in list order. Each inflation overwrites the fields view
     * and mGoIv, so after the loop they hold the third page and its button. initListeners is
     * called only after the loop, so its click handlers land on that last page alone.
     */
    private List<View> getPagerView(List<Integer> list) {
        List<View> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            view = mInflater.inflate(R.layout.item_splash, null);
            ImageView ivImg = view.findViewById(R.id.ivImg);
            mGoIv = view.findViewById(R.id.btn_guide);
            ivImg.setImageResource(list.get(i));
            list1.add(view);
        }

        initListeners();
        return list1;
    }

    protected void initListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Once a scroll involves the last index (2 of 3 pages), the last page's button is
                // made visible; it is never hidden again.
                if (position == pagerAdapter.getCount() - 1) {
                    mGoIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The whole last page is clickable as well as its button; either tap opens MainActivity
        // and finishes the splash.
        if (view != null) {
            view.setOnClickListener(v -> {
                IntentUtils.startAty(SpalashActivity.this, MainActivity.class);
                finish();
            });

            if (mGoIv != null) {
                //引导页立即体验按钮点击事件
                mGoIv.setOnClickListener(v -> {
                    IntentUtils.startAty(SpalashActivity.this, MainActivity.class);
                    finish();
                });
            }
        }
    }


}
