/*
 * Lists the user's collected videos ten per page, each row with an inline player that starts by
 * itself when scrolling stops on a fully visible row. Loading, paging, the unfavourite dialog, the
 * like toggle and error handling follow the same field-based flow as CollectPptFrt: a tap stores
 * positions and views that getCollection and getPoint read when the responses arrive. The scroll
 * listener records the visible range in onScroll. On idle it calls autoPlayVideo and sets
 * isplaying, which convert reads on every rebind to hide or show the rl_harf_color overlay.
 * Tapping a row or its comment count opens AcademicDetailsAty and releases all players.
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
import android.widget.AbsListView.OnScrollListener;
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
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;
import com.dalrevex.panoramic.view.widget.XListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class CollectVideoFrt extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.lvCollect) XListView mListView;

    Unbinder unbinder;

    private BaseQuickAdapter<AcademicExchangeBean.RowsBean> adapter;

    /**
     * Visible range from the last onScroll call that changed the first visible index or the
     * number of visible rows.
     * autoPlayVideo walks visibleCount children.
     */
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;
    /**
     * True after scrolling settles into idle and false while touch-scrolling or flinging. convert
     * hides the overlay when it is true and shows it when it is false.
     */
    private boolean isplaying;
    private int page = 1;

    private int collectPos, likePos;

    private ImageView ivLike;
    private TextView tvLike;
    private String likeNum, is_praise;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        view = super.createView(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void asyncRetrive() {
        // Same request as CollectPptFrt, but with "0" as the second argument.
        ProxyUtils.getHttpProxy().academicExchange(this, SessionUtils.getToken(),"0", "10", page + "", "true", "");
    }

    protected void academicExchange(AcademicExchangeBean bean) {
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<AcademicExchangeBean.RowsBean>(getActivity(), mListView, R.layout.item_collect1) {
            @Override
            public void convert(BaseViewHolder helper, AcademicExchangeBean.RowsBean item, int pos) {
                super.convert(helper, item, pos);
                JCVideoPlayerStandard player = helper.getView(R.id.videoplayer);
                // The thumbnail is cropped to fill the player. It is loaded only when setUp
                // returns true, so no image is requested for a row whose setUp returns false.
                player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (player.setUp(CommonUtils.getImg(item.getFile()), JCVideoPlayer.SCREEN_LAYOUT_LIST, "")) {
                    ImageLoader.getInstance().displayImage(CommonUtils.getImg(item.getImg()), player.thumbImageView, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
                }
                // convert runs for each bound row on every notifyDataSetChanged, so the single
                // flag together with the notify in onScrollStateChanged updates every overlay at
                // once.
                if(isplaying){
                    helper.showOrGoneView(R.id.rl_harf_color, false);
                }else {
                    helper.showOrGoneView(R.id.rl_harf_color, true);
                }

                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvTime, item.getCreateTime());
                helper.setText(R.id.tvBrowse, item.getViewCount());
                helper.setText(R.id.tvComment, item.getCommentCount());
                helper.setText(R.id.tvCollect, item.getCollectionCount());
                helper.setText(R.id.tvLike, item.getPointCount());
                helper.setText(R.id.tvNum, "时长 " + item.getFileTime());
                helper.setText(R.id.tvSize, item.getFileSize() + "MB");

                // Every row gets icon_collect without checking myCollection.
                helper.setImageResource(R.id.ivCollect, R.mipmap.icon_collect);

                if (item.getMyPoint().equals("0")){
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give);
                }else{
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give_o);
                }

                helper.setOnClickListener(R.id.lvCollect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new RLAlertDialog(getActivity(), "提示", "是否取消收藏?", "取消", "确定", new RLAlertDialog.Listener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                // The position is saved only on confirm, and getCollection removes
                                // the row at this index.
                                collectPos = pos;
                                ProxyUtils.getHttpProxy().collection(CollectVideoFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange", "0", "true");
                            }
                        }).show();
                    }
                });

                helper.setOnClickListener(R.id.lvLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ivLike = helper.getView(R.id.ivLike);
                        tvLike = helper.getView(R.id.tvLike);

                        // The state and count are captured now so that getPoint can add or
                        // subtract one from the tap-time values.
                        is_praise = item.getMyPoint();
                        likePos = pos;
                        likeNum = item.getPointCount();

                        if (item.getMyPoint().equals("0")){
                            ProxyUtils.getHttpProxy().point(CollectVideoFrt.this, SessionUtils.getToken(),item.getId(),"academicExchange","1","false");
                        }else{
                            ProxyUtils.getHttpProxy().point(CollectVideoFrt.this, SessionUtils.getToken(),item.getId(),"academicExchange","1","true");
                        }
                    }
                });

                // With no stored user id, the comment tap opens LoginAty with from=1. Otherwise it
                // opens the details screen with type 1 and the item's id, title, image, file, time
                // and size.
                helper.setOnClickListener(R.id.tvComment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) {
                            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
                        } else {
                            List<ParamUtils.NameValue> nameValueList = ParamUtils.build()
                                    .put("type", 1)
                                    .put("id", item.getId())
                                    .put("title", item.getTitle())
                                    .put("img", item.getImg())
                                    .put("video", item.getFile())
                                    .put("time", item.getFileTime())
                                    .put("size", item.getFileSize())
                                    .create();
                            IntentUtils.startAtyWithParams(getActivity(), AcademicDetailsAty.class, nameValueList);
                        }
                        // Runs in both branches, so any inline playback stops when the comment
                        // link is tapped.
                        JCVideoPlayer.releaseAllVideos();
                    }
                });
            }

            @Override
            public void convert(BaseViewHolder holder, AcademicExchangeBean.RowsBean bean) {
            }
        };
        mListView.setAdapter(adapter);
    }

    /**
     * Same as in CollectPptFrt: the row at collectPos is removed after the toast, so that index
     * must still match the confirmed row.
     */
    protected void getCollection(CodeBean bean){
        ToastUtils.custom(bean.getMessage());
        adapter.getmDatas().remove(collectPos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: likeNum "5" with is_praise "1" shows "4", resets myPoint to "0" and switches to
     * icon_lecture_give. The bean is changed too, so the rebind below keeps the new values.
     */
    protected void getPoint(CodeBean bean){
        if (is_praise.equals("0")){
            ToastUtils.custom("已点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give_o);
            adapter.getItem(likePos).setMyPoint("1");

            tvLike.setText(Integer.valueOf(likeNum) + 1 + "");
            adapter.getItem(likePos).setPointCount(Integer.valueOf(likeNum) + 1 + "");
        }else{
            ToastUtils.custom("已取消点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give);
            adapter.getItem(likePos).setMyPoint("0");

            tvLike.setText(Integer.valueOf(likeNum) - 1 + "");
            adapter.getItem(likePos).setPointCount(Integer.valueOf(likeNum) - 1 + "");
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AcademicExchangeBean.RowsBean bean = (AcademicExchangeBean.RowsBean) parent.getItemAtPosition(position);
                // Opens the same details screen as the comment link, but with type 0, and then
                // releases every inline player.
                List<ParamUtils.NameValue> nameValueList = ParamUtils.build()
                        .put("type", 0)
                        .put("id", bean.getId())
                        .put("title", bean.getTitle())
                        .put("img", bean.getImg())
                        .put("video", bean.getFile())
                        .put("time", bean.getFileTime())
                        .put("size", bean.getFileSize())
                        .create();
                IntentUtils.startAtyWithParams(getActivity(), AcademicDetailsAty.class, nameValueList);
                JCVideoPlayer.releaseAllVideos();
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE:// 空闲状态
                        Log.e("videoTest","SCROLL_STATE_IDLE");
                        // autoPlayVideo runs before isplaying becomes true. The notify at the end
                        // then rebinds the rows with the overlay hidden.
                        autoPlayVideo(view);
                        isplaying = true;
                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 滚动状态
                        Log.e("videoTest","SCROLL_STATE_TOUCH_SCROLL");
                        isplaying = false;
                        break;
                    case OnScrollListener.SCROLL_STATE_FLING: // 快速滑动
                        Log.e("videoTest","SCROLL_STATE_FLING");
                        isplaying = false;
                        break;
                }
                // Runs on every state change, including each switch between touch-scroll and
                // fling, so all rows are rebound each time.
                adapter.notifyDataSetChanged();
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Skips calls where the first visible index and the number of visible rows are
                // unchanged. For example, scrolling a few pixels within the same top row leaves
                // all three fields as they were.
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
     * Checks the first visibleCount children. The first whose player lies entirely on screen is
     * started if its currentState is 0 or 7 and is stored in
     * UnionApplication.instance.videoPlaying. If no child's player is fully visible, every player
     * is released and videoPlaying is cleared. Example: child 0's rect.top is 150 because it is
     * partly scrolled off, and child 1 reports top 0 and bottom 400 at height 400, so child 1 is
     * started and child 2 is never checked.
     */
    void autoPlayVideo(AbsListView view) {
        Log.e("videoTest", "firstVisiblePos  =  " + firstVisible + "visibleItemCount =  " + visibleCount);
        // getChildAt counts from the first child on screen, not from adapter position, so i=0 is
        // whatever row is currently at the top.
        for (int i = 0; i < visibleCount; i++) {
            if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.videoplayer) != null) {
                JCVideoPlayerStandard jcVideoPlayer = view.getChildAt(i).findViewById(R.id.videoplayer);
                Rect rect = new Rect();
                // getLocalVisibleRect fills rect with the shown part of the player in the player's
                // own coordinates. A fully shown player gives top 0 and a bottom equal to its
                // height.
                jcVideoPlayer.getLocalVisibleRect(rect);
                int videoheight3 = jcVideoPlayer.getHeight();
                Log.e("videoTest", "i=" + i + "===videoheight3:" + videoheight3 + "===rect.top:" + rect.top + "===rect.bottom:" + rect.bottom);
                // Start the first fully visible player if it is idle or in error
                if (rect.top == 0 && rect.bottom == videoheight3 ) {
                    if (jcVideoPlayer.currentState == JCVideoPlayer.CURRENT_STATE_NORMAL || jcVideoPlayer.currentState == JCVideoPlayer.CURRENT_STATE_ERROR) {
                        Log.e("videoTest", jcVideoPlayer.currentState + "======================performClick======================");
                        // Starts playback through the player's start button, as if the user had
                        // tapped it.
                        jcVideoPlayer.startButton.performClick();
                        UnionApplication.instance.videoPlaying = jcVideoPlayer;
                    }
                    // Returns even when the fully visible player was not started, so a player
                    // already running keeps playing and nothing is released.
                    return;
                }
            }
        }
        Log.e("videoTest", "======================releaseAllVideos=====================");
        // Reached only when no checked child has a fully visible player.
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
        page = 1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        page++;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer ret, String message) {
        super.showErrorMessage(ret, message);
        // -999 opens LoginAty with from=4. Other errors stop paging and, on page 1, end the
        // refresh indicator and clear the rows.
        if (ret == -999) {
            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 4);
        } else {
            mListView.setPullLoadEnable(false);
            if (page == 1) {
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }

    public void clear() {
        adapter.clear();
    }

    public int getData() {
        return adapter.getmDatas().size();
    }
}
