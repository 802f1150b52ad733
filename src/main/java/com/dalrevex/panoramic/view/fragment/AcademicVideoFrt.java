/*
 * Shows a paged list of academic-exchange videos, where each row embeds a JCVideoPlayerStandard
 * and has collect, like and comment controls. asyncRetrive requests one page of ten rows for the
 * current page counter, and academicExchange takes the resulting bean, replacing the list on page
 * 1 and appending otherwise. A collect or like tap stores the tapped row's position, views and
 * current state in fields and then sends a request. getCollection or getPoint later reads those
 * fields to flip the icon and change the count, so only one pending collect and one pending like
 * are tracked at a time. The scroll listener records the visible window and, when scrolling stops,
 * autoplays the first fully visible player.
 */
package com.dalrevex.panoramic.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.dalrevex.panoramic.view.ui.AcademicDetailsAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class AcademicVideoFrt extends BaseFragment implements XListView.IXListViewListener{

    @BindView(R.id.lvCollect)
    XListView mListView;

    Unbinder unbinder;
    private BaseQuickAdapter<AcademicExchangeBean.RowsBean> adapter;
    /**
     * True only while the list is idle after a scroll, and false while touching or flinging.
     * convert hides the rl_harf_color overlay when this is true and shows it otherwise, and every
     * scroll-state change calls notifyDataSetChanged so the overlays follow the new value.
     */
    private boolean isplaying;

    /**
     * 1-based page index sent with each request. onRefresh resets it to 1 and onLoadMore
     * increments it. A value of 1 decides both that results replace the list and that an error
     * clears it.
     */
    private int page = 1;

    /**
     * The fields from here to collectNum hold the row touched most recently by a like or collect
     * tap. getPoint and getCollection read them when the server answers, so a second tap before
     * the first answer overwrites them.
     */
    private int likePos;
    private int collectPos;
    private String is_praise;
    private String is_collect;
    private ImageView ivLike;
    private ImageView ivCollect;
    private TextView tvLike;
    private TextView tvCollect;
    private String likeNum;
    private String collectNum;
    /**
     * Written by onScroll only when the first visible index or the number of visible rows
     * changes. autoPlayVideo loops over visibleCount child views.
     */
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createView(inflater.inflate(R.layout.fragment_collect, container, false));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        // Load-more paging starts disabled, and showErrorMessage disables it again on any error
        // other than -999.
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void asyncRetrive() {
        // Asks for page `page` with a page size of "10". The other string arguments are fixed for
        // this list.
        ProxyUtils.getHttpProxy().academicExchange(this, SessionUtils.getToken(), "0", "10", page + "",
                "false","");
    }

    /**
     * pullRefresh replaces the adapter contents on page 1, and pullLoadCommon appends them on
     * later pages. For example, after one onLoadMore page is 2, and the returned rows are added
     * below the existing ones.
     */
    protected void academicExchange(AcademicExchangeBean result) {
        if(page == 1){
            adapter.pullRefresh(result.getRows());
        }else{
            adapter.pullLoadCommon(result.getRows());
        }
    }

    @Override
    protected void initComponent() {
        // All binding happens in the convert overload that receives the row position, which the
        // click handlers capture. The two-argument overload at the end is left empty.
        adapter = new BaseQuickAdapter<AcademicExchangeBean.RowsBean>(getActivity(), mListView, R.layout.item_collect1) {
            @Override
            public void convert(final BaseViewHolder helper, final AcademicExchangeBean.RowsBean item, final int position) {
                super.convert(helper, item,position);
                JCVideoPlayerStandard videoplayer = helper.getView(R.id.videoplayer);
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The video URL and the thumbnail both go through CommonUtils.getImg. The
                // thumbnail is loaded only when setUp returns true, with nodata_pic used as both
                // the loading image and the failure image.
                if(videoplayer.setUp(CommonUtils.getImg(item.getFile()), JCVideoPlayer.SCREEN_LAYOUT_LIST, "")){
                    ImageLoader.getInstance().displayImage(CommonUtils.getImg(item.getImg()), videoplayer.thumbImageView, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
                }
                if(isplaying){
                    helper.showOrGoneView(R.id.rl_harf_color, false);
                }else{
                    helper.showOrGoneView(R.id.rl_harf_color, true);
                }

                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvTime,item.getCreateTime());
                helper.setText(R.id.tvBrowse,item.getViewCount());
                helper.setText(R.id.tvComment,item.getCommentCount());
                helper.setText(R.id.tvCollect,item.getCollectionCount());
                helper.setText(R.id.tvLike,item.getPointCount());
                helper.setText(R.id.tvNum,"时长 " + item.getFileTime());
                helper.setText(R.id.tvSize,item.getFileSize() + "MB");

                // "0" marks an item as not collected, or on the next check not liked.
                // getCollection and getPoint write "1" after a successful collect or like and "0"
                // after undoing it.
                if (item.getMyCollection().equals("0")) {
                    helper.setImageResource(R.id.ivCollect, R.mipmap.icon_collect_f);
                } else {
                    helper.setImageResource(R.id.ivCollect, R.mipmap.icon_collect);
                }
                if (item.getMyPoint().equals("0")) {
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give);
                } else {
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give_o);
                }

                // 收藏
                helper.setOnClickListener(R.id.lvCollect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty user id counts as logged out, so the tap opens LoginAty with
                        // from=1 and sends no request.
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) {
                            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
                        } else {
                            // Captures this row's views, flag, position and count before the
                            // request so that getCollection can update the same row later. The
                            // last argument is "false" while the item is not collected and "true"
                            // while it is.
                            ivCollect = helper.getView(R.id.ivCollect);
                            tvCollect = helper.getView(R.id.tvCollect);
                            is_collect = item.getMyCollection();
                            collectPos = position;
                            collectNum = item.getCollectionCount();
                            if (item.getMyCollection().equals("0")) {
                                ProxyUtils.getHttpProxy().collection(AcademicVideoFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange","0", "false");
                            } else {
                                ProxyUtils.getHttpProxy().collection(AcademicVideoFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange","0", "true");
                            }
                        }
                    }
                });
                // 点赞
                helper.setOnClickListener(R.id.lvLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) {
                            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class,"from", 1);
                        } else {
                            // Like mirrors collect: it saves the row's state for getPoint, then
                            // sends "false" or "true" according to the current like flag.
                            ivLike = helper.getView(R.id.ivLike);
                            tvLike = helper.getView(R.id.tvLike);
                            is_praise = item.getMyPoint();     //是否点赞
                            likePos =  position;
                            likeNum = item.getPointCount();
                            if (item.getMyPoint().equals("0")) {
                                ProxyUtils.getHttpProxy().point(AcademicVideoFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange","1","false");
                            } else {
                                ProxyUtils.getHttpProxy().point(AcademicVideoFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange","1","true");
                            }
                        }
                    }
                });

                // 评论
                helper.setOnClickListener(R.id.tvComment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) {
                            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class,"from", 1);
                        } else {
                            // Opens the detail screen with type 1, while a plain row tap sends
                            // type 0. The other extras describe this row's video.
                            List<ParamUtils.NameValue> params = ParamUtils
                                    .build()
                                    .put("type", 1)
                                    .put("id", item.getId())
                                    .put("title",item.getTitle())
                                    .put("img",item.getImg())
                                    .put("video",item.getFile())
                                    .put("time",item.getFileTime())
                                    .put("size",item.getFileSize())
                                    .create();
                            IntentUtils.startAtyWithParams(getActivity(), AcademicDetailsAty.class, params);
                        }
                        // Runs whether the tap led to login or to details, so any playing video is
                        // released in both cases.
                        JCVideoPlayer.releaseAllVideos();
                    }
                });
            }

            @Override
            public void convert(BaseViewHolder helper, AcademicExchangeBean.RowsBean item) {
            }
        };

        mListView.setAdapter(adapter);

    }

    /**
     * Works from the snapshot taken at tap time, not from the result bean. If is_collect was "0",
     * the row becomes collected and its count rises by one, so collectNum "12" becomes "13".
     * Otherwise the row becomes uncollected and the count falls by one. Both the captured views
     * and the row bean are updated, so a later rebind shows the same values. A count that is not
     * an integer makes Integer.valueOf throw NumberFormatException.
     */
    protected void getCollection(CodeBean result) {
        if (is_collect.equals("0")) {
            ToastUtils.custom("收藏成功");
            ivCollect.setImageResource(R.mipmap.icon_collect);
            adapter.getItem(collectPos).setMyCollection("1");
            tvCollect.setText((Integer.valueOf(collectNum) + 1) + "");
            adapter.getItem(collectPos).setCollectionCount((Integer.valueOf(collectNum) + 1) + "");
        } else {
            ToastUtils.custom("取消收藏");
            ivCollect.setImageResource(R.mipmap.icon_collect_f);
            adapter.getItem(collectPos).setMyCollection("0");
            tvCollect.setText((Integer.valueOf(collectNum) - 1) + "");
            adapter.getItem(collectPos).setCollectionCount((Integer.valueOf(collectNum) - 1) + "");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same flow as getCollection, applied to likes. If is_praise was "0", the row becomes liked
     * and likeNum "5" becomes "6". Otherwise the like is undone and the count drops by one.
     */
    protected void getPoint(CodeBean result) {
        if (is_praise.equals("0")) {
            ToastUtils.custom("已点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give_o);
            adapter.getItem(likePos).setMyPoint("1");
            tvLike.setText((Integer.valueOf(likeNum) + 1) + "");
            adapter.getItem(likePos).setPointCount((Integer.valueOf(likeNum) + 1) + "");
        } else {
            ToastUtils.custom("已取消点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give);
            adapter.getItem(likePos).setMyPoint("0");
            tvLike.setText((Integer.valueOf(likeNum) - 1) + "");
            adapter.getItem(likePos).setPointCount((Integer.valueOf(likeNum) - 1) + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        // Tapping a row opens the detail screen with type 0 and releases any playing videos.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AcademicExchangeBean.RowsBean data = (AcademicExchangeBean.RowsBean) parent.getItemAtPosition(position);
                List<ParamUtils.NameValue> params = ParamUtils
                        .build()
                        .put("type", 0)
                        .put("id", data.getId())
                        .put("title",data.getTitle())
                        .put("img",data.getImg())
                        .put("video",data.getFile())
                        .put("time",data.getFileTime())
                        .put("size",data.getFileSize())
                        .create();
                IntentUtils.startAtyWithParams(getActivity(), AcademicDetailsAty.class, params);
                JCVideoPlayer.releaseAllVideos();
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Autoplay is tried only when scrolling comes to rest. Every branch falls through
                // to notifyDataSetChanged so that rows rebind with the new overlay state.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Log.e("videoTest","SCROLL_STATE_FLING");
                        isplaying = false;
                        //滚动的时候刷新一下视图,把没有播放视频遮罩层显示出来
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Log.e("videoTest","SCROLL_STATE_IDLE");
                        autoPlayVideo(view);
                        isplaying = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Log.e("videoTest","SCROLL_STATE_TOUCH_SCROLL");
                        isplaying = false;
                        break;
                }
                adapter.notifyDataSetChanged();
            }

            /**
             * 滚动
             * @param view
             * @param firstVisibleItem
             * @param visibleItemCount
             * @param totalItemCount
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
                // onScroll fires many times per scroll, so the stored window is refreshed only
                // when the first visible index or the number of visible rows changes.
                if(firstVisible == firstVisibleItem && visibleCount == visibleItemCount){
                    return;
                }
                firstVisible = firstVisibleItem;
                visibleCount = visibleItemCount;
                totalCount = totalItemCount;
            }
        });

    }

    /**
     * Starts the first fully visible video; releases all videos when none is fully visible.
     */
    void autoPlayVideo(AbsListView view) {
        Log.e("videoTest","firstVisiblePos  =  " + firstVisible + "visibleItemCount =  " + visibleCount);
        // i indexes the list's child views, counted from the first child on screen, not adapter
        // positions. Rows with no player view are skipped.
        for(int i = 0; i < visibleCount ; i ++){
            if(null == view  ||  null ==view.getChildAt(i)){
                continue;
            }
            if(view.getChildAt(i).findViewById(R.id.videoplayer) == null){
                continue;
            }
            JCVideoPlayerStandard player = view.getChildAt(i).findViewById(R.id.videoplayer);
            Rect rect = new Rect();
            // getLocalVisibleRect gives the part of the player on screen in its own coordinates.
            // It counts as fully visible only when the top is 0 and the bottom equals its height.
            // For example, a 300 px player half hidden at the top reports top 150 and bottom 300
            // and is skipped.
            player.getLocalVisibleRect(rect);
            int videoheight3 = player.getHeight();
            Log.e("videoTest","i="+i+"===videoheight3:" + videoheight3+"===rect.top:"+rect.top+"===rect.bottom:"+rect.bottom);
            if (rect.top == 0 && rect.bottom == videoheight3) {
                // state 0: normal, state 7: error
                if (player.currentState == JCVideoPlayer.CURRENT_STATE_NORMAL||player.currentState == JCVideoPlayer.CURRENT_STATE_ERROR) {
                    Log.e("videoTest",player.currentState + "======================performClick======================");
                    // Starts playback by simulating a tap on the start button and records the
                    // player in UnionApplication.instance.videoPlaying.
                    player.startButton.performClick();
                    UnionApplication.instance.videoPlaying = player;
                }
                // Returns after the first fully visible player even if it is already playing, so
                // the release below runs only when no visible row qualifies.
                return;
            }
        }
        Log.e("videoTest","======================releaseAllVideos=====================");
        JCVideoPlayer.releaseAllVideos();
        UnionApplication.instance.videoPlaying = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Pulling down restarts from page 1, and academicExchange then replaces the whole list.
        page = 1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        page ++;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer code, String msg) {
        super.showErrorMessage(code, msg);
        // Code -999 sends the user to LoginAty with from=1. Any other error disables load-more,
        // and on page 1 it also ends the refresh animation and empties the list.
        if (code == -999) {    //返回码：-999
            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
        } else {
            mListView.setPullLoadEnable(false);
            if (page == 1){
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }

}
