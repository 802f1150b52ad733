/*
 * Shows a paged list of academic-exchange slide decks and lets a signed-in user collect or like
 * each one. Pull-to-refresh resets page to 1 and load-more increments it; both call asyncRetrive,
 * and academicExchange receives the rows and either replaces or appends them in the adapter. A
 * collect or like tap copies the tapped row's views, position, prior flag and count into fields
 * before sending the request, and getCollection or getPoint reads those fields back to flip the
 * icon and change the count by one. Because one set of fields is shared, each reply updates
 * whichever row was tapped most recently.
 */
package com.dalrevex.panoramic.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.AcademicExchangeBean;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

/**
 * 学术交流 幻灯片
 */
public class AcademicPptFrt extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.lvCollect)
    XListView mListView;
    private BaseQuickAdapter<AcademicExchangeBean.RowsBean> adapter;
    /**
     * One-based page number sent with each request; when it is 1 the loaded rows replace the list
     * instead of being appended, and an error also clears the list.
     */
    private int page = 1;
    Unbinder unbinder;
    private TextView tvCollect;
    private ImageView ivCollect;
    private TextView tvLike;
    private ImageView ivLike;
    /**
     * Collection flag of the tapped row as it was before the request, so getCollection knows
     * whether the call added or removed the collection.
     */
    private String is_collect;
    private int collectPos;
    /**
     * Collection count as text at tap time; the reply handler parses it and adds or subtracts one,
     * e.g. "5" becomes "6" after collecting.
     */
    private String collectNum;
    private String is_praise;
    private int likePos;
    private String likeNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.createView(inflater.inflate(R.layout.fragment_collect, container, false));
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        // Load-more starts disabled and showErrorMessage disables it again.
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void asyncRetrive() {
        // The page number goes out as decimal text, e.g. page 2 sends "2".
        ProxyUtils.getHttpProxy().academicExchange(this, SessionUtils.getToken(), "1", "10", page + "", "false", "");
    }

    protected void academicExchange(AcademicExchangeBean model) {
        // Page 1 comes from a refresh, so its rows replace whatever is shown; any later page is
        // appended.
        if (page == 1) {
            adapter.pullRefresh(model.getRows());
        } else {
            adapter.pullLoadCommon(model.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<AcademicExchangeBean.RowsBean>(getActivity(), mListView, R.layout.item_collect) {
            @Override
            public void convert(final BaseViewHolder helper, final AcademicExchangeBean.RowsBean item, final int pos) {
                super.convert(helper, item, pos);
                // The shared item_collect layout also holds a video player and a comment field,
                // which slide rows hide.
                helper.getView(R.id.videoplayer).setVisibility(View.GONE);
                helper.getView(R.id.tvComment).setVisibility(View.GONE);
                helper.setImageByUrl(R.id.ivPic, CommonUtils.getImg(item.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvTime, item.getCreateTime());
                helper.setText(R.id.tvBrowse, item.getViewCount());
                helper.setText(R.id.tvCollect, item.getCollectionCount());
                helper.setText(R.id.tvLike, item.getPointCount());
                // The slide count shown after the label is taken from getFileTime.
                helper.setText(R.id.tvNum, "张数 " + item.getFileTime());
                helper.setText(R.id.tvSize, item.getFileSize() + "MB");

                // A flag of "0" means not collected and shows the empty icon; any other value
                // shows the filled one. Likes below follow the same rule.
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
                //收藏
                helper.setOnClickListener(R.id.lvCollect, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) { //未登录 跳到登录界面
                            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
                        } else {
                            // Stores this row's views and state in fields, because the reply
                            // handler receives only a CodeBean and has no other way to reach the
                            // row.
                            ivCollect = helper.getView(R.id.ivCollect);
                            tvCollect = helper.getView(R.id.tvCollect);
                            is_collect = item.getMyCollection();
                            collectPos = pos;
                            collectNum = item.getCollectionCount();
                            // The last argument is "false" to add a collection and "true" to
                            // remove it; likes use the same convention.
                            if (item.getMyCollection().equals("0")) { //收藏
                                ProxyUtils.getHttpProxy().collection(AcademicPptFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange", "0", "false");

                            } else { //取消
                                ProxyUtils.getHttpProxy().collection(AcademicPptFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange", "0", "true");
                            }
                        }
                    }
                });
                //点赞
                helper.setOnClickListener(R.id.lvLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) { //未登录 跳到登录界面
                            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
                        } else {
                            ivLike = helper.getView(R.id.ivLike);
                            tvLike = helper.getView(R.id.tvLike);
                            is_praise = item.getMyPoint();
                            likePos = pos;
                            likeNum = item.getPointCount();
                            if (item.getMyPoint().equals("0")) {
                                ProxyUtils.getHttpProxy().point(AcademicPptFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange", "1", "false");
                            } else {
                                ProxyUtils.getHttpProxy().point(AcademicPptFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange", "1", "true");
                            }
                        }
                    }
                });
            }

            // Left empty because all binding is done in the three-argument overload, which also
            // gets the row position.
            @Override
            public void convert(BaseViewHolder helper, AcademicExchangeBean.RowsBean item) {

            }
        };
        mListView.setAdapter(adapter);
    }

    //收藏
    protected void getCollection(CodeBean model) {
        // Branches on the flag from before the request, not on the reply: "0" means the call
        // collected, so the icon fills, the stored flag becomes "1" and the count rises; otherwise
        // each step is reversed. The model argument is not read.
        if (is_collect.equals("0")) {
            ToastUtils.custom("收藏成功");
            ivCollect.setImageResource(R.mipmap.icon_collect);
            // Both the visible TextView and the adapter's item are updated, so the row keeps the
            // new flag and count after it is recycled and rebound.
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
        // Rebinds the rows from the updated items, which also resets the icons drawn from the
        // changed flags.
        adapter.notifyDataSetChanged();
    }

    //点赞
    protected void getPoint(CodeBean model) {
        // Same scheme as getCollection for likes: "0" before the request means the like was added,
        // e.g. likeNum "3" gives "4"; otherwise the like was removed, giving "2".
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped row through parent rather than the adapter, then turns its file
                // path into a URI with CommonUtils.getImg and opens it with ACTION_VIEW so an
                // installed app can show the slides.
                Uri uri = Uri.parse(CommonUtils.getImg(((AcademicExchangeBean.RowsBean) parent.getItemAtPosition(position)).getFile()));
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes academicExchange replace the list with fresh rows.
        page = 1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading, so the reply is appended after the current rows.
        page++;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer status, String msg) {
        super.showErrorMessage(status, msg);
        // Status -999 sends the user to the login screen with "from" set to 4, whereas the taps
        // above pass 1.
        if (status == -999) {//token失效
            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 4);
        } else {
            // For any other error, load-more is turned off; on the first page the refresh
            // indicator is stopped and the list is emptied so no earlier rows remain.
            mListView.setPullLoadEnable(false);
            if (page == 1) {
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }
}
