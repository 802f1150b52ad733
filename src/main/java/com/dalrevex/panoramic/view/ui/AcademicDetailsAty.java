/*
 * Shows one academic video with its comment thread: the player, title, duration and size sit in a
 * list header, and comment rows fill the list below. The intent extras read in findWidgets feed
 * initComponent, which sets up the player and the row adapter. asyncRetrive requests comments for
 * the current page, and commentList puts the returned rows into the adapter. Tapping a row turns
 * the next post into a reply by storing that comment's id in commentId. Sending goes through
 * onViewClicked, and commentAdd then clears the input and reloads page 1.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.CommentListBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.SystemUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.Timer;

public class AcademicDetailsAty extends BaseActivity implements XListView.IXListViewListener {
    XListView mListView;
    EditText etContent;
    TextView tvSend;
    LinearLayout mLlInput;

    private JCVideoPlayerStandard jcVideoPlayer;

    private InputMethodManager inputMethodManager;
    private Timer timer;
    private boolean isOpen;
    private int type = 0;
    private int page = 1;
    private String id = "";
    private String title = "";
    private String img = "";
    /**
     * Id of the comment being replied to; an empty value means a top-level comment. It is set by
     * tapping a row, sent with commentAdd, and reset after a successful post.
     */
    private String commentId = "";
    private String video = "";
    private String time = "";
    private String size = "";
    private TextView tvTitle;
    private TextView tvNum;
    private TextView tvSize;

    @Override
    protected void findWidgets() {
        // Extras are read without defaults, so a missing extra replaces the empty initial value
        // with null.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        video = getIntent().getStringExtra("video");
        time = getIntent().getStringExtra("time");
        size = getIntent().getStringExtra("size");
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mLayoutInflater = LayoutInflater.from(this);
        // The header is inflated with no parent and added before any adapter is set. The player
        // and the three text views are looked up inside the header, not in the activity layout.
        mHeadView = mLayoutInflater.inflate(R.layout.head_academic_details, null);
        jcVideoPlayer = mHeadView.findViewById(R.id.videoplayer);
        tvTitle = mHeadView.findViewById(R.id.tvTitle);
        tvNum = mHeadView.findViewById(R.id.tvNum);
        tvSize = mHeadView.findViewById(R.id.tvSize);
        mListView.addHeaderView(mHeadView);
        type = getIntent().getIntExtra("type", 0);
        // Type 1 opens the screen ready to comment: the input takes focus, and the soft keyboard
        // is requested at once and again 998 ms later through a posted runnable.
        if (type == 1) {
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            etContent.requestFocus();
            InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etContent, 0);
            etContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etContent, 0);
                }
            }, 998);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_academic_details);
    }

    @Override
    protected void asyncRetrive() {
        // Requests comments of kind academicExchange for this item, 10 per page, with the page
        // number sent as a string; for example, page 2 sends "2".
        ProxyUtils.getHttpProxy().commentList(this, id, "academicExchange", "10", page + "");
    }

    /**
     * Page 1 goes through pullRefresh and later pages through pullLoadCommon, so page must be set
     * before asyncRetrive runs, as onRefresh, onLoadMore and commentAdd do.
     */
    protected void commentList(CommentListBean data) {
        if (page == 1) {
            adapter.pullRefresh(data.getRows());
        } else {
            adapter.pullLoadCommon(data.getRows());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initComponent() {
        tvTitle.setText(title);
        tvNum.setText("时长  " + time);
        tvSize.setText(size + "MB");
        jcVideoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail is set only when setUp accepts the video URL: a local placeholder first,
        // then the remote image through ImageLoader, with nodata_pic shown while loading and on
        // failure.
        if (jcVideoPlayer.setUp(CommonUtils.getImg(video), JCVideoPlayer.SCREEN_LAYOUT_LIST, "")) {
            jcVideoPlayer.thumbImageView.setImageResource(R.mipmap.test_video);
            ImageLoader.getInstance().displayImage(CommonUtils.getImg(img), jcVideoPlayer.thumbImageView, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
        }
        adapter = new BaseQuickAdapter<CommentListBean.RowsBean>(this, mListView, R.layout.item_comment) {
            @Override
            public void convert(BaseViewHolder helper, final CommentListBean.RowsBean item) {
                TextView tvContent = helper.getView(R.id.tvContent);
                // The display name falls back from alias to phone when account info exists, and
                // uses the login name when it doesn't.
                if (item.getAccoutInfo() == null) {
                    helper.setText(R.id.tvName, item.getLoginName());
                } else {
                    if (item.getAccoutInfo().getAlias() == null) {
                        helper.setText(R.id.tvName, item.getAccoutInfo().getPhone());
                    } else {
                        helper.setText(R.id.tvName, item.getAccoutInfo().getAlias());
                    }
                }
                helper.setText(R.id.tvTime, item.getCreateTime());
                // The default nodata_head is used when there is no account info or no head image
                // URL.
                if (item.getAccoutInfo() == null || item.getAccoutInfo().getHeadImg() == null) {
                    helper.setImageResource(R.id.ivHead, R.mipmap.nodata_head);
                } else {
                    helper.setImageByUrl(R.id.ivHead, CommonUtils.getImg(item.getAccoutInfo().getHeadImg()), R.mipmap.nodata_head, R.mipmap.nodata_head);
                }
                // A reply renders as name, "回复" (reply), parent name, "：" and the content, with
                // the parent name picked by the same alias, phone and login-name rule.
                if (item.getParentUserComment() == null) {
                    tvContent.setText(item.getContent());
                } else {
                    String name = "";
                    if (item.getAccoutInfo() == null) {
                        name = item.getLoginName();
                    } else if (item.getAccoutInfo().getAlias() == null) {
                        name = item.getAccoutInfo().getPhone();
                    } else {
                        name = item.getAccoutInfo().getAlias();
                    }
                    String str = "";
                    if (item.getParentUserComment().getAccoutInfo() == null) {
                        str = name + "回复" + item.getParentUserComment().getLoginName() + "：" + item.getContent();
                    } else if (item.getParentUserComment().getAccoutInfo().getAlias() == null) {
                        str = name + "回复" + item.getParentUserComment().getAccoutInfo().getPhone() + "：" + item.getContent();
                    } else {
                        str = name + "回复" + item.getParentUserComment().getAccoutInfo().getAlias() + "：" + item.getContent();
                    }
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    // Only the two characters of "回复" are coloured. For the name "Ann", the text
                    // "Ann回复Bob：hi" gets the span from index 3 to 5, so the bounds depend on str
                    // starting with name.
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_black)),
                            name.length(), name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(style);
                }
                helper.setOnClickListener(R.id.lvItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without account info can't be replied to, so tapping one does
                        // nothing.
                        if (item.getAccoutInfo() == null) {
                            return;
                        }
                        // Tapping your own comment only shows a toast. Otherwise the hint names
                        // the reply target, and commentId is stored for the next send.
                        if (item.getAccoutInfo().getId().equals(SessionUtils.getUserId())) {
                            ToastUtils.custom("不能回复自己");
                        } else {
                            if (item.getAccoutInfo().getAlias() == null) {
                                etContent.setHint("回复：" + item.getAccoutInfo().getPhone());
                            } else {
                                etContent.setHint("回复：" + item.getAccoutInfo().getAlias());
                            }
                            commentId = item.getId();
                        }
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        SystemUtils.controlKeyboardLayout(mLlInput, mLlInput);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, so commentList routes the rows through pullRefresh.
        page = 1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        page++;
        asyncRetrive();

    }

    /**
     * Without a token the user is sent to login with from=1 instead of posting. Input that is
     * blank after trimming is rejected with a toast. Otherwise the trimmed text and the current
     * commentId go to commentAdd.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(SessionUtils.getToken())) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.custom("请输入评论内容");
            return;
        }
        ProxyUtils.getHttpProxy().commentAdd(this, SessionUtils.getToken(), id, "academicExchange", commentId, etContent.getText().toString().trim());
    }

    /**
     * After a successful post the input, hint and reply target are cleared, so the next comment is
     * top-level, and page 1 is reloaded to show the new comment.
     */
    protected void commentAdd(CodeBean data) {
        ToastUtils.custom("评论成功");
        etContent.setText("");
        etContent.setHint("");
        commentId = "";
        page = 1;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String msg) {
        super.showErrorMessage(errorCode, msg);
        // When the error code is -999, the login screen is also opened with from=1, on top of the
        // base handling.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
        }
    }

    @Override
    public void onBackClick(View v) {
        goMain();
    }

    @Override
    public void onBackPressed() {
        goMain();
    }

    /**
     * Releasing all videos before finish stops the header player; the back button and the back key
     * both come through here.
     */
    protected void goMain() {
        JCVideoPlayer.releaseAllVideos();
        finish();
    }

    private View mHeadView;
    private LayoutInflater mLayoutInflater;
    private BaseQuickAdapter<CommentListBean.RowsBean> adapter;

}
