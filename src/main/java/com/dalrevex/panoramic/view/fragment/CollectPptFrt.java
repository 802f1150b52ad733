/*
 * Shows the user's collected items fetched with "1" as the second argument of academicExchange,
 * ten per page, as rows with a thumbnail, counts and collect and like buttons; tapping a row opens
 * its file through an ACTION_VIEW intent. asyncRetrive requests the current page, and
 * academicExchange either replaces the rows (page 1) or appends them. Collect and like taps store
 * the tapped row's position, and for likes also its views, state and count, in fields before
 * sending a request. getCollection and getPoint read those fields to update the list in place, so
 * each must follow the tap that set them.
 */
package com.dalrevex.panoramic.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;
import com.dalrevex.panoramic.view.widget.XListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class CollectPptFrt extends BaseFragment implements XListView.IXListViewListener {

    /**
     * Bound in onCreateView by ButterKnife and released by unbinder in onDestroyView, so nothing
     * may touch mListView after that.
     */
    @BindView(R.id.lvCollect) XListView mListView;

    Unbinder unbinder;

    private BaseQuickAdapter<AcademicExchangeBean.RowsBean> adapter;

    /**
     * One-based page sent with each request: onRefresh resets it to 1, onLoadMore raises it, and
     * academicExchange checks it for 1 to choose between replacing and appending.
     */
    private int page = 1;

    /**
     * Row positions captured at tap time: collectPos by the unfavourite dialog's confirm button
     * and likePos by the like button. getCollection and getPoint read them later.
     */
    private int collectPos, likePos;

    /**
     * Views and state of the last row whose like button was tapped. A second tap before the
     * response arrives replaces them, so only the latest row is updated.
     */
    private ImageView ivLike;
    private TextView tvLike;
    private String likeNum, is_praise;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        // ButterKnife binds against the view returned by the base createView, so lvCollect must be
        // reachable from that view.
        view = super.createView(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        // Pull-to-load-more starts disabled, and showErrorMessage disables it again on failure.
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void asyncRetrive() {
        // Sends "1" where the video fragment sends "0", a page size of "10", the current page as a
        // string, then "true" and an empty string.
        ProxyUtils.getHttpProxy().academicExchange(this, SessionUtils.getToken(),"1", "10", page + "", "true", "");
    }

    /**
     * Page 1 (first load or pull-to-refresh) replaces the list through pullRefresh, and any later
     * page is appended through pullLoadCommon, so page must still hold the requested number when
     * the result arrives.
     */
    protected void academicExchange(AcademicExchangeBean bean) {
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<AcademicExchangeBean.RowsBean>(getActivity(), mListView, R.layout.item_collect) {
            @Override
            public void convert(BaseViewHolder helper, AcademicExchangeBean.RowsBean item, int pos) {
                super.convert(helper, item, pos);

                JCVideoPlayerStandard player = helper.getView(R.id.videoplayer);
                // The item_collect layout also holds a video player and a comment counter. This
                // list hides both so that only the thumbnail and counts show.
                player.setVisibility(View.GONE);
                helper.getView(R.id.tvComment).setVisibility(View.GONE);

                helper.setImageByUrl(R.id.ivPic, CommonUtils.getImg(item.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvTime, item.getCreateTime());
                helper.setText(R.id.tvBrowse, item.getViewCount());
                helper.setText(R.id.tvCollect, item.getCollectionCount());
                helper.setText(R.id.tvLike, item.getPointCount());
                // getFileTime is shown after the "张数 " label, for example "张数 24".
                helper.setText(R.id.tvNum, "张数 " + item.getFileTime());
                helper.setText(R.id.tvSize, item.getFileSize() + "MB");

                // A myCollection of "0" selects icon_collect_f and anything else selects
                // icon_collect. The like icon below follows the same "0"-or-other rule on myPoint.
                if (item.getMyCollection().equals("0")){
                    helper.setImageResource(R.id.ivCollect, R.mipmap.icon_collect_f);
                }else{
                    helper.setImageResource(R.id.ivCollect, R.mipmap.icon_collect);
                }

                if (item.getMyPoint().equals("0")){
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give);
                }else{
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give_o);
                }

                // The listener goes on the row view with id lvCollect. The request is sent only
                // from the dialog's right button, and the left button does nothing.
                helper.setOnClickListener(R.id.lvCollect, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new RLAlertDialog(getActivity(), "提示", "是否取消收藏?", "取消", "确定", new RLAlertDialog.Listener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                // The position is saved only on confirm, so cancelling leaves
                                // collectPos at its previous value.
                                collectPos = pos;
                                ProxyUtils.getHttpProxy().collection(CollectPptFrt.this, SessionUtils.getToken(), item.getId(), "academicExchange", "0", "true");
                            }
                        }).show();
                    }
                });

                helper.setOnClickListener(R.id.lvLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The views come from this row's holder, so getPoint can change the icon
                        // and number directly.
                        ivLike = helper.getView(R.id.ivLike);
                        tvLike = helper.getView(R.id.tvLike);

                        is_praise = item.getMyPoint();
                        likePos = pos;
                        likeNum = item.getPointCount();

                        // The last argument is "false" when the item is not liked yet (myPoint
                        // "0") and "true" when it is, so one call both adds and removes a like.
                        if (item.getMyPoint().equals("0")){
                            ProxyUtils.getHttpProxy().point(CollectPptFrt.this, SessionUtils.getToken(),item.getId(),"academicExchange","1","false");
                        }else{
                            ProxyUtils.getHttpProxy().point(CollectPptFrt.this, SessionUtils.getToken(),item.getId(),"academicExchange","1","true");
                        }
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
     * Shows the server message, then removes the row at collectPos and redraws. The list must not
     * be reloaded between the confirm and this call, or the index may point at another row.
     */
    protected void getCollection(CodeBean bean){
        ToastUtils.custom(bean.getMessage());
        adapter.getmDatas().remove(collectPos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Branches on is_praise, the like state captured at tap time, not on the current bean.
     * Example: likeNum "12" with is_praise "0" gives icon_lecture_give_o, myPoint "1" and "13" in
     * both the TextView and the bean, because 12 + 1 is added before the concatenation with "".
     * likeNum must parse as an int, or Integer.valueOf throws.
     */
    protected void getPoint(CodeBean bean){
        if (is_praise.equals("0")){
            ToastUtils.custom("已点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give_o);
            adapter.getItem(likePos).setMyPoint("1");

            tvLike.setText(Integer.valueOf(likeNum) + 1 + "");
            adapter.getItem(likePos).setPointCount(Integer.valueOf(likeNum) + 1 + "");
        }else{
            ToastUtils.custom("已取消成功");
            ivLike.setImageResource(R.mipmap.icon_lecture_give);
            adapter.getItem(likePos).setMyPoint("0");

            tvLike.setText(Integer.valueOf(likeNum) - 1 + "");
            adapter.getItem(likePos).setPointCount(Integer.valueOf(likeNum) - 1 + "");
        }
        // The bean was updated along with the views, so the rebind this triggers draws the same
        // icon and count.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition takes the list's own positions into account, so the right bean
                // is returned even if the list adds header rows before the data.
                AcademicExchangeBean.RowsBean bean = (AcademicExchangeBean.RowsBean) parent.getItemAtPosition(position);

                // The file path goes through CommonUtils.getImg, the same helper used for the
                // thumbnail, and an ACTION_VIEW intent hands the URI to another app.
                Uri uri = Uri.parse(CommonUtils.getImg(bean.getFile()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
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
        // Raised before asyncRetrive, so the request asks for the next page and academicExchange
        // appends the result.
        page++;
        asyncRetrive();
    }

    @Override
    protected void showErrorMessage(Integer ret, String message) {
        super.showErrorMessage(ret, message);
        // -999 opens LoginAty with from=4. Any other error stops paging and, on page 1, ends the
        // refresh indicator and empties the list.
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

    /**
     * Public so that a host can empty the list. Afterwards getData returns 0.
     */
    public void clear() {
        adapter.clear();
    }

    public int getData() {
        return adapter.getmDatas().size();
    }
}
