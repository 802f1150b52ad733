/*
 * Lets the user search academic exchange entries by keyword and shows them in a pull-to-refresh
 * list, where each row can be collected, liked, commented on or opened. getData sends the query
 * with the shared page counter and the trimmed search text, and academicExchange and
 * showErrorMessage read the same counter to choose between replacing rows, appending rows or
 * clearing the list. A collect or like click stores that row's views, position, flag and count in
 * fields, which getCollection and getPoint then read, so only one pending collect and one pending
 * like are tracked at a time. Scroll state sets isplaying and calls autoPlayVideo, which starts
 * the first fully visible video player or releases all players when none qualifies.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.AcademicExchangeBean;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

/**
 * Implements XListView.IXListViewListener so the list's pull gestures reach onRefresh and
 * onLoadMore below.
 */
public class AcademicSearchAty extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.mListView)
    XListView mListView;
    private BaseQuickAdapter<AcademicExchangeBean.RowsBean> adapter;

    /**
     * One-based page number sent with each query. A new search or refresh resets it to 1 and
     * load-more increments it, and its value also decides whether results replace or extend the
     * list.
     */
    private int page = 1;
    private ImageView ivCollect,ivLike;
    /**
     * Snapshot taken at click time: the row's collect or like flag, where "0" means not yet, and
     * its count as a string, from which the new count is computed.
     */
    private String is_collect,collectNum,is_praise,likeNum;
    /**
     * Adapter positions of the rows whose collect or like request is pending.
     */
    private int collectPos,likePos;
    private TextView tvCollect,tvLike;
    /**
     * False while the list is being touched or flung and true once it settles; convert passes its
     * opposite to showOrGoneView for rl_harf_color on video rows.
     */
    private boolean isplaying;
    /**
     * Last first-visible position and visible-row count stored by onScroll; autoPlayVideo uses
     * visibleCount to bound its loop over children.
     */
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_academic_search);
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);

    }

    /**
     * 获取学术交流
     **/
    protected void getData() {
        // All arguments are strings: a fixed page size of "10", the current page number and the
        // trimmed search text, while the empty third argument and "false" stay the same for this
        // screen.
        ProxyUtils.getHttpProxy().academicExchange(this, SessionUtils.getToken(), "",
                "10", page + "", "false", etContent.getText().toString().trim());
    }

    protected void academicExchange(AcademicExchangeBean bean) {
        // Page 1 hands the rows to pullRefresh and any later page to pullLoadCommon, so a new
        // search or refresh goes through pullRefresh and load-more through pullLoadCommon.
        if (page == 1)
            adapter.pullRefresh(bean.getRows());
        else
            adapter.pullLoadCommon(bean.getRows());
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<AcademicExchangeBean.RowsBean>(
                this, mListView, R.layout.item_collect) {
            // The two-argument overload is left empty; rows are bound in the overload below, which
            // also receives the position the click handlers need.
            @Override
            public void convert(BaseViewHolder helper, AcademicExchangeBean.RowsBean bean) {

            }

            @Override
            public void convert(final BaseViewHolder helper, final AcademicExchangeBean.RowsBean item, final int pos) {
                super.convert(helper, item, pos);

                // Every row uses the item_collect layout, so the player is looked up on PDF rows
                // too and hidden there in the else branch.
                final JCVideoPlayerStandard mVideoPlayer = helper.getView(R.id.videoplayer);
                mVideoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvTime, item.getCreateTime());
                helper.setText(R.id.tvBrowse, item.getViewCount());
                helper.setText(R.id.tvComment, item.getCommentCount());
                helper.setText(R.id.tvCollect, item.getCollectionCount());
                helper.setText(R.id.tvLike, item.getPointCount());
                // 0:视频  1：pdf文件
                if (item.getType().equals("0")) {
                    helper.getView(R.id.ivPic).setVisibility(View.GONE);
                    helper.getView(R.id.tvComment).setVisibility(View.VISIBLE);
                    mVideoPlayer.setVisibility(View.VISIBLE);
                    // The thumbnail is loaded only when setUp returns true; the file path goes
                    // through CommonUtils.getImg just like the image path.
                    if (mVideoPlayer.setUp(CommonUtils.getImg(item.getFile()), JCVideoPlayer.SCREEN_LAYOUT_LIST, "")) {
                        ImageLoader.getInstance().displayImage(CommonUtils.getImg(item.getImg()), mVideoPlayer.thumbImageView,
                                UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
                    }
                    // For video rows getFileTime is shown after a duration label; PDF rows show
                    // the same field after a page-count label.
                    helper.setText(R.id.tvNum, "时长 " + item.getFileTime());
                    helper.setText(R.id.tvSize, item.getFileSize() + "MB");
                    // Video rows pass false to showOrGoneView for rl_harf_color once scrolling has
                    // settled and true while it is still moving.
                    if (isplaying) {
                        helper.showOrGoneView(R.id.rl_harf_color,false);
                    } else {
                        helper.showOrGoneView(R.id.rl_harf_color, true);
                    }
                } else {
                    helper.getView(R.id.ivPic).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvComment).setVisibility(View.GONE);
                    mVideoPlayer.setVisibility(View.GONE);
                    helper.setImageByUrl(R.id.ivPic, CommonUtils.getImg(item.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                    helper.setText(R.id.tvNum, "张数 " + item.getFileTime());
                    helper.setText(R.id.tvSize, item.getFileSize() + "MB");
                }
                // Any flag other than "0" counts as collected; the like icon below is chosen by
                // the same test on getMyPoint.
                if (item.getMyCollection().equals("0")){
                    helper.setImageResource(R.id.ivCollect,R.mipmap.icon_collect_f);
                }else {
                    helper.setImageResource(R.id.ivCollect,R.mipmap.icon_collect);
                }
                if (item.getMyPoint().equals("0")){
                    helper.setImageResource(R.id.ivLike,R.mipmap.icon_lecture_give);
                }else {
                    helper.setImageResource(R.id.ivLike,R.mipmap.icon_lecture_give_o);
                }

                // Each action first checks for an empty user id and sends the user to LoginAty
                // with from=1 instead of acting. Otherwise the row's views, flag, position and
                // count are stored in fields before the request, because getCollection updates the
                // row from those fields and not from its bean argument.
                helper.setOnClickListener(R.id.lvCollect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId()))
                            IntentUtils.startAtyWithSingleParam(AcademicSearchAty.this, LoginAty.class,
                                    "from", 1);
                        else {
                            ivCollect = helper.getView(R.id.ivCollect);
                            tvCollect = helper.getView(R.id.tvCollect);
                            is_collect = item.getMyCollection();
                            collectPos = pos;
                            collectNum = item.getCollectionCount();
                            // The final argument is "false" when the row is not yet collected and
                            // "true" when it is; the other arguments are the same in both
                            // branches.
                            if (item.getMyCollection().equals("0")) {
                                ProxyUtils.getHttpProxy().collection(AcademicSearchAty.this,
                                        SessionUtils.getToken(), item.getId(), "academicExchange", "0", "false");
                            } else {
                                ProxyUtils.getHttpProxy().collection(AcademicSearchAty.this,
                                        SessionUtils.getToken(), item.getId(), "academicExchange", "0", "true");
                            }
                        }
                    }
                });
                // Works like the collect click, storing into the like fields and calling point
                // with "1" where collection gets "0".
                helper.setOnClickListener(R.id.lvLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId()))
                            IntentUtils.startAtyWithSingleParam(AcademicSearchAty.this, LoginAty.class,
                                    "from", 1);
                        else {
                            ivLike = helper.getView(R.id.ivLike);
                            tvLike = helper.getView(R.id.tvLike);
                            is_praise = item.getMyPoint();
                            likePos = pos;
                            likeNum = item.getPointCount();
                            if (item.getMyPoint().equals("0")) {
                                ProxyUtils.getHttpProxy().point(AcademicSearchAty.this, SessionUtils.getToken(),
                                        item.getId(), "academicExchange", "1", "false");
                            } else {
                                ProxyUtils.getHttpProxy().point(AcademicSearchAty.this, SessionUtils.getToken(),
                                        item.getId(), "academicExchange", "1", "true");
                            }
                        }
                    }
                });

                // Opens AcademicDetailsAty with type 1, while a plain item click on a video row
                // passes type 0. Videos are released whether or not the user is logged in.
                helper.setOnClickListener(R.id.tvComment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId()))
                            IntentUtils.startAtyWithSingleParam(AcademicSearchAty.this, LoginAty.class,
                                    "from", 1);
                        else {
                            List<ParamUtils.NameValue> list = ParamUtils.build().put("type", 1)
                                    .put("id", item.getId())
                                    .put("title", item.getTitle())
                                    .put("img", item.getImg())
                                    .put("video", item.getFile())
                                    .put("time", item.getFileTime())
                                    .put("size", item.getFileSize())
                                    .create();
                            IntentUtils.startAtyWithParams(AcademicSearchAty.this, AcademicDetailsAty.class, list);
                        }
                        JCVideoPlayer.releaseAllVideos();
                    }
                });
            }


        };
        // The adapter is built with mListView as well and is then attached here, so it must exist
        // before any result reaches academicExchange.
        mListView.setAdapter(adapter);
    }

    /**
     * 0:收藏
     * 取消收藏
     **/
    protected void getCollection(CodeBean bean) {
        // Works from the click-time snapshot: flag "0" turns the row collected and adds one, any
        // other flag turns it uncollected and subtracts one. Example: collectNum "12" with flag
        // "0" shows 13 and stores "13" in the bean. Both the captured views and the adapter's bean
        // are updated before notifyDataSetChanged rebinds from the bean. Integer.valueOf throws
        // NumberFormatException when the stored count is not numeric.
        if (is_collect.equals("0")) {
            ToastUtils.custom("收藏成功");
            ivCollect.setImageResource(R.mipmap.icon_collect);
            adapter.getItem(collectPos).setMyCollection("1");
            tvCollect.setText((Integer.valueOf(collectNum)+1)+"");
            adapter.getItem(collectPos).setCollectionCount((Integer.valueOf(collectNum)+1)+"");
        } else {
            ToastUtils.custom("取消收藏");
            ivCollect.setImageResource(R.mipmap.icon_collect_f);
            adapter.getItem(collectPos).setMyCollection("0");
            tvCollect.setText((Integer.valueOf(collectNum)-1)+"");
            adapter.getItem(collectPos).setCollectionCount((Integer.valueOf(collectNum)-1)+"");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 1：点赞
     * 取消点赞
     **/
    protected void getPoint(CodeBean bean) {
        // Same update as getCollection using the like fields: flag "0" turns the row liked with
        // count plus one, any other flag turns it unliked with count minus one, e.g. likeNum "5"
        // becomes 4 when it was already liked.
        if (is_praise.equals("0")) {
            ToastUtils.custom("已点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give_o);
            adapter.getItem(likePos).setMyPoint("1");
            tvLike.setText((Integer.valueOf(likeNum)+1)+"");
            adapter.getItem(likePos).setPointCount((Integer.valueOf(likeNum)+1)+"");
        } else {
            ToastUtils.custom("已取消点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give);
            adapter.getItem(likePos).setMyPoint("0");
            tvLike.setText((Integer.valueOf(likeNum)-1)+"");
            adapter.getItem(likePos).setPointCount((Integer.valueOf(likeNum)-1)+"");
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initListener() {

        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to the default handling.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // The page is reset before getData so the request asks for page 1 and its
                    // result replaces the current rows.
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        // Video rows open AcademicDetailsAty with type 0. Any other type is opened as a PDF by an
        // ACTION_VIEW intent on the file URL in a new task, and startActivity throws
        // ActivityNotFoundException when no installed app handles that type.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 0:视频  1：pdf文件
                AcademicExchangeBean.RowsBean item = (AcademicExchangeBean.RowsBean) parent.getItemAtPosition(position);
                if (item.getType().equals("0")) {
                    List<ParamUtils.NameValue> list = ParamUtils.build().put("type", 0)
                            .put("id", item.getId())
                            .put("title", item.getTitle())
                            .put("img", item.getImg())
                            .put("video", item.getFile())
                            .put("time", item.getFileTime())
                            .put("size", item.getFileSize())
                            .create();
                    IntentUtils.startAtyWithParams(AcademicSearchAty.this, AcademicDetailsAty.class, list);
                } else {
                    Intent target = new Intent(Intent.ACTION_VIEW);
                    target.addCategory(Intent.CATEGORY_DEFAULT);
                    target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String type = "application/pdf";
                    target.setDataAndType(Uri.parse(CommonUtils.getImg(item.getFile())), type);
                    startActivity(target);
                }
                // Runs after both branches so any playing video stops when the user leaves the
                // list.
                JCVideoPlayer.releaseAllVideos();
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            /**
             * 滚动状态改变时调用,有三种状态
             * SCROLL_STATE_IDLE:停止滚动
             * SCROLL_STATE_TOUCH_SCROLL:手指滚动
             * SCROLL_STATE_FLING:惯性滚动
             * */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On idle, autoPlayVideo runs before isplaying is set true; touch and fling set it
                // false. Every state change then calls notifyDataSetChanged so visible rows rebind
                // with the new isplaying value.
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        Log.e("videoTest","SCROLL_STATE_IDLE");
                        autoPlayVideo(view);
                        isplaying=true;
                        break;

                    case SCROLL_STATE_TOUCH_SCROLL:
                        Log.e("videoTest","SCROLL_STATE_TOUCH_SCROLL");
                        isplaying=false;
                        break;

                    case SCROLL_STATE_FLING:
                        Log.e("videoTest","SCROLL_STATE_FLING");
                        isplaying=false;
                        break;

                }
                adapter.notifyDataSetChanged();
            }

            /**
             * firstVisibleItem 当前第一个可见的item位置
             * visibleItemCount 当前可见item数量
             * totalItemCount item总数量
             * */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Returns early when neither the first position nor the visible count changed, so
                // totalCount is refreshed only when one of them did.
                if (firstVisible == firstVisibleItem && visibleCount == visibleItemCount) {
                    return;
                }
                firstVisible = firstVisibleItem;
                visibleCount = visibleItemCount;
                totalCount = totalItemCount;

            }
        });
    }

    /**
     * Walks the first visibleCount children, whose indexes count from the first visible row. The
     * first player that is fully on screen, meaning its local visible rect has top 0 and bottom
     * equal to its height, is started by clicking its start button if it is in normal or error
     * state and is recorded in UnionApplication.instance.videoPlaying. Example: a 300-pixel player
     * whose rect is 40 to 300 fails the test. When no child qualifies, every video is released and
     * videoPlaying is cleared.
     */
    void autoPlayVideo(AbsListView view) {
        Log.e("videoTest", "firstVisiblePos  =  " + firstVisible +
                "visibleItemCount =  " + visibleCount);

        for (int i = 0; i < visibleCount; i++) {
            if (view != null && view.getChildAt(i) != null
                    && view.getChildAt(i).findViewById(R.id.videoplayer) != null) {

                JCVideoPlayerStandard jcVideoPlayer = view.getChildAt(i).findViewById(R.id.videoplayer);

                Rect rect = new Rect();
                jcVideoPlayer.getLocalVisibleRect(rect);
                int videoheight3 = jcVideoPlayer.getHeight();

                Log.e("videoTest", "i=" + i + "===videoheight3:" + videoheight3 + "===rect.top:" + rect.top + "===rect.bottom:" + rect.bottom);

                // 播放器完全可见时自动播放
                if (rect.top == 0
                        && rect.bottom == videoheight3) {

                    if (jcVideoPlayer.currentState == JCVideoPlayerStandard.CURRENT_STATE_NORMAL
                            || jcVideoPlayer.currentState == JCVideoPlayer.CURRENT_STATE_ERROR) {
                        Log.e("videoTest", "" + jcVideoPlayer.currentState + "======================performClick======================");
                        jcVideoPlayer.startButton.performClick();
                        UnionApplication.instance.videoPlaying = jcVideoPlayer;

                    }

                    // Returns even when the player is already playing, so it keeps playing and
                    // nothing is released or checked further down.
                    return;
                }
            }
        }
        Log.e("videoTest", "======================releaseAllVideos=====================");
        JCVideoPlayer.releaseAllVideos();
        UnionApplication.instance.videoPlaying = null;

    }

    @Override
    public void onRefresh() {
        // A refresh reloads from page 1, so academicExchange sends the result to pullRefresh.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the result is appended through pullLoadCommon.
        page++;
        getData();
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String msg) {
        super.showErrorMessage(errorCode, msg);
        // Code -999 sends the user to login with from=4. Any other error disables load-more, and
        // on page 1 it also stops the refresh indicator and clears the adapter, so a failed first
        // page leaves an empty list.
        if (errorCode == -999)
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 4);
        else {
            mListView.setPullLoadEnable(false);
            if (page == 1) {
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }
}
