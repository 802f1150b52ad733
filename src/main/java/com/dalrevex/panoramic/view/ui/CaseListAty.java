/*
 * Shows a paged list of cases that the user can search, filter and like, and opens detail screens
 * from it. The query state lives in fields: page, the search title and three filter values.
 * Resume, pull-to-refresh, the search key, load-more and a filter result each adjust those fields
 * and then call getData, which requests 10 rows at a time. An anonymous adapter draws each row. A
 * like tap stores the tapped row's views, position and count in fields, so getPoint only works
 * after such a tap has filled them in.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CaseListBean;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.ImageUrlBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.JsonUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

import java.util.List;

import org.json.JSONException;

/**
 * 案例列表
 */
public class CaseListAty extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.mListView)
    XListView mListView;
    /**
     * Built in initComponent. Its items are changed in place by getPoint so that a rebind keeps
     * showing the updated like state.
     */
    BaseQuickAdapter<CaseListBean.RowsBean> adapter;
    /**
     * Page numbers start at 1. Resume, refresh, search and filter set the page back to 1, and
     * onLoadMore adds one to it.
     */
    private int page = 1;
    /**
     * Set from the search box and sent as-is with every request; it starts empty.
     */
    private String title = "";
    /**
     * The three filter values come back from ScreenAty and are also sent back to it so it can show
     * the current choices.
     */
    private String equipmentType = "";
    private String systemType = "";
    private String caseType = "";
    /**
     * Like state captured by the most recent like tap and read by getPoint.
     */
    private String is_praise;
    private int likePos;
    private String likeNum;
    private ImageView ivLike;
    private TextView tvLike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_case_list);
    }

    @Override
    protected void findWidgets() {
        // Pull-up paging starts switched off; showErrorMessage switches it off again after a
        // failure.
        mListView.setPullLoadEnable(false);
        // Routes pull gestures to onRefresh and onLoadMore below.
        mListView.setXListViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here reloads the first page each time the screen comes back into view, for
        // example after returning from a detail or login screen, using the current title and
        // filters.
        page = 1;
        getData();
    }

    protected void getData() {
        // The arguments are the session token, a page size of "10", the page as a string, the
        // search title and the three filters.
        ProxyUtils.getHttpProxy().caseList(this, SessionUtils.getToken(), "10", page + "", title, equipmentType, systemType, caseType);
    }

    protected void caseList(CaseListBean model) {
        // Resume, refresh, search and filter all set page to 1 before fetching, so they take the
        // pullRefresh branch. Only the pages added by onLoadMore go through pullLoadCommon.
        if (page == 1) {
            adapter.pullRefresh(model.getRows());
        } else {
            adapter.pullLoadCommon(model.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<CaseListBean.RowsBean>(this, mListView, R.layout.item_lecture1) {
            @Override
            public void convert(final BaseViewHolder helper, final CaseListBean.RowsBean item, final int position) {
                super.convert(helper, item, position);
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvTime, item.getCreateTime());
                helper.setText(R.id.tvContent, item.getContent());
                helper.setText(R.id.tvBrowse, item.getViewCount());
                helper.setText(R.id.tvComment, item.getCommentCount());
                helper.setText(R.id.tvLike, item.getPointCount());
                // "0" means the current user has not liked this row; getPoint uses the same rule.
                if (item.getMyPoint().equals("0")) {
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give);
                } else {
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give_o);
                }
                try {
                    // Shows only the first image in the JSON array. An empty array sends a null
                    // url with nodata_pic as the placeholder, and a blank field sets nodata_pic
                    // directly.
                    if (!TextUtils.isEmpty(item.getImgFilesJson())) {
                        List<ImageUrlBean> imageUrls = JsonUtils.parserJSONArray(item.getImgFilesJson(), new TypeToken<List<ImageUrlBean>>() {

                        }.getType());
                        String url = imageUrls.isEmpty() ? null : CommonUtils.getImg(imageUrls.get(0).getUrl());
                        helper.setImageByUrl(R.id.ivPic, url, R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                    } else {
                        helper.setImageResource(R.id.ivPic, R.mipmap.nodata_pic);
                    }
                } catch (JSONException e) {
                    e.getMessage();
                }
                // An anonymous user is sent to LoginAty with from=1. Otherwise the request's last
                // flag is "false" for a row not yet liked and "true" for a liked one.
                helper.setOnClickListener(R.id.lvLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) {
                            IntentUtils.startAtyWithSingleParam(CaseListAty.this, LoginAty.class, "from", 1);
                        } else {
                            // The row's own views are kept so getPoint can update them directly
                            // when the response arrives.
                            ivLike = helper.getView(R.id.ivLike);
                            tvLike = helper.getView(R.id.tvLike);
                            is_praise = item.getMyPoint();
                            likePos = position;
                            likeNum = item.getPointCount();
                            if (item.getMyPoint().equals("0")) {
                                ProxyUtils.getHttpProxy().point(CaseListAty.this, SessionUtils.getToken(), item.getId(), "successCase", "1", "false");
                            } else {
                                ProxyUtils.getHttpProxy().point(CaseListAty.this, SessionUtils.getToken(), item.getId(), "successCase", "1", "true");
                            }
                        }
                    }
                });
                // A comment tap opens the details screen with type 1, while tapping the row itself
                // uses type 0.
                helper.setOnClickListener(R.id.tvComment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) {
                            IntentUtils.startAtyWithSingleParam(CaseListAty.this, LoginAty.class, "from", 1);
                        } else {
                            //跳转详情页面
                            List<ParamUtils.NameValue> list = ParamUtils.build().put("type", 1).put("id", item.getId()).create();
                            IntentUtils.startAtyWithParams(CaseListAty.this, CaseDetailsAty.class, list);
                        }
                    }
                });
            }

            // Left empty because all binding is done in the three-argument overload above.
            @Override
            public void convert(BaseViewHolder helper, CaseListBean.RowsBean item) {
            }

        };
        mListView.setAdapter(adapter);
    }

    /**
     * Branches on is_praise as it was at tap time. For example, with likeNum "5" and is_praise
     * "0", the icon fills, myPoint becomes "1" and the count shows "6"; with is_praise "1" it
     * shows "4". The stored item is updated as well as the view so notifyDataSetChanged redraws
     * the same values.
     */
    protected void getPoint(CodeBean bean) {
        if (is_praise.equals("0")) {
            //未点赞，点赞之后
            ToastUtils.custom("已点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give_o);
            adapter.getItem(likePos).setMyPoint("1");
            tvLike.setText(((Integer.valueOf(likeNum) + 1)) + "");
            adapter.getItem(likePos).setPointCount(((Integer.valueOf(likeNum) + 1)) + "");
        } else {
            //已点赞，取消点赞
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
                CaseListBean.RowsBean item = (CaseListBean.RowsBean) parent.getItemAtPosition(position);
                //跳转详情页面
                List<ParamUtils.NameValue> list = ParamUtils.build().put("type", 0).put("id", item.getId()).create();
                IntentUtils.startAtyWithParams(CaseListAty.this, CaseDetailsAty.class, list);
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false lets other actions
                // run their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CaseListAty.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text becomes the title filter, and page 1 is fetched so the
                    // results replace the current list.
                    title = etContent.getText().toString().trim();
                    page = 1;
                    getData();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Adds one before fetching, so from page 1 this requests page 2.
        ++page;
        getData();
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String message) {
        super.showErrorMessage(errorCode, message);
        // On page 1 the refresh spinner stops and the list is cleared, so old rows do not stay on
        // screen under the error.
        mListView.setPullLoadEnable(false);
        if (page == 1) {
            mListView.stopRefresh();
            adapter.clear();
        }
    }

    @OnClick(R.id.tvScreen)
    public void onViewClicked() {
        // Request code 118 is matched in onActivityResult, and the current filters are passed so
        // ScreenAty opens with them.
        IntentUtils.startAtyForResult(this, ScreenAty.class, 118, ParamUtils.build().put("equipmentType", equipmentType).put("systemType", systemType).put("caseType", caseType).create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or any other request code leaves the filters unchanged.
        if (resultCode == RESULT_OK && requestCode == 118) {
            equipmentType = data.getStringExtra("equipmentType");
            systemType = data.getStringExtra("systemType");
            caseType = data.getStringExtra("caseType");
            // Page is reset before reloading so the next result is treated as a first page.
            page = 1;
            asyncRetrive();
        }
    }
}
