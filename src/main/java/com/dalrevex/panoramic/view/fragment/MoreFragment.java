/*
 * Shows a list of cases under a header of shortcut links and a banner image, fetching five rows
 * per page through the HTTP proxy and letting the user like a row or open its details. findWidgets
 * attaches the header and list listener, initComponent builds the adapter, and each onResume,
 * onRefresh or onLoadMore call sends caseList with the current page. caseList(CaseListBean),
 * appPic(AppPicBean) and getPoint(CodeBean) take server results and update the list, the banner
 * and a liked row. A like tap saves the row's views, position and count in fields so getPoint can
 * update that row later.
 */
package com.dalrevex.panoramic.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.AppPicBean;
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
import com.dalrevex.panoramic.view.ui.AcademicAty;
import com.dalrevex.panoramic.view.ui.CaseClassifyAty;
import com.dalrevex.panoramic.view.ui.CaseDetailsAty;
import com.dalrevex.panoramic.view.ui.CaseListAty;
import com.dalrevex.panoramic.view.ui.GuessAty;
import com.dalrevex.panoramic.view.ui.InformationAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.ResearchAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

import java.util.List;

import org.json.JSONException;

//展开更多里面的Fragment
public class MoreFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * Filled by MoreFragment_ViewBinding, which also wires tvPosted to onViewClicked; cleared
     * again in onDestroyView.
     */
    XListView mListView;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * field and listener.
     */
    Unbinder unbinder;

    private View mHeadView;
    private LayoutInflater mLayoutInflater;
    private TextView tvAcademic;
    private TextView tvGuess;
    private TextView tvInformation;
    private TextView tvResearch;
    private RelativeLayout rvMoreCase;
    /**
     * Holds the case rows; getPoint edits a row's like flag and count in place on these beans.
     */
    private BaseQuickAdapter<CaseListBean.RowsBean> adapter;
    /**
     * Page number sent to caseList, starting at 1; onResume and onRefresh reset it, onLoadMore
     * raises it, and the result and error handlers read it to tell the first page from later ones.
     */
    private int page = 1;
    /**
     * Saved at tap time: likeNum is the row's count as a string and is_praise its MyPoint value,
     * where "0" selects the not-liked icon.
     */
    private String likeNum, is_praise;
    /**
     * ivLike, tvLike and likePos refer to the row whose like button was last tapped; a later tap
     * overwrites them.
     */
    private ImageView ivLike;
    private TextView tvLike;
    private int likePos;
    private ImageView ivPic;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createView from BaseFragment wraps the inflated layout, and binding runs on the returned
        // root so mListView is found inside it.
        View root = super.createView(inflater.inflate(R.layout.fragment_more, container, false));
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void findWidgets() {
        mListView.setPullLoadEnable(false);
        //上拉加载更多
        mListView.setXListViewListener(this);
        mLayoutInflater = LayoutInflater.from(getActivity());
        // The header is inflated without a parent because addHeaderView attaches it to the list;
        // its shortcut views are therefore looked up on mHeadView, not on root.
        mHeadView = mLayoutInflater.inflate(R.layout.head_more, null);
        tvAcademic = mHeadView.findViewById(R.id.tvAcademic);
        tvGuess = mHeadView.findViewById(R.id.tvGuess);
        tvInformation = mHeadView.findViewById(R.id.tvInformation);
        tvResearch = mHeadView.findViewById(R.id.tvResearch);
        rvMoreCase = mHeadView.findViewById(R.id.rvMoreCase);
        ivPic = mHeadView.findViewById(R.id.ivPic);
        mListView.addHeaderView(mHeadView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from page 1 and requests the banner again.
        page = 1;
        caseList();
        appPic();
    }

    protected void caseList() {
        // Arguments go as strings: page size 5, which matches setPageSize in initComponent, the
        // current page, then four empty strings.
        ProxyUtils.getHttpProxy().caseList(this, SessionUtils.getToken(), 5 + "", page + "", "", "", "", "");
    }

    protected void caseList(CaseListBean caseListBean) {
        // Page 1 replaces the adapter's rows through pullRefresh; after onLoadMore sets page to 2,
        // that second batch goes to pullLoadCommon instead.
        if (page == 1) {
            adapter.pullRefresh(caseListBean.getRows());
        } else {
            adapter.pullLoadCommon(caseListBean.getRows());
        }
    }

    protected void appPic() {
        // Requests the picture set keyed "adImg"; the reply is scanned by appPic(AppPicBean).
        ProxyUtils.getHttpProxy().appPic(this, "adImg");
    }

    protected void appPic(AppPicBean picBean) {
        // Every row is checked, and value1 of each row whose code is "classroomTopImg" is loaded
        // into the header's ivPic; with several matches the last one ends up shown, and with none
        // ivPic keeps what it had.
        for (int i = 0; i < picBean.getRows().size(); i++) {
            if (picBean.getRows().get(i).getCode().equals("classroomTopImg")) {
                ImageLoader.getInstance().displayImage(CommonUtils.getImg(picBean.getRows().get(i).getValue1()), ivPic, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
            }
        }
    }

    @Override
    protected void initComponent() {
        // The two-argument convert is left empty; rows are filled by the three-argument overload,
        // which also gets the position needed for liking.
        adapter = new BaseQuickAdapter<CaseListBean.RowsBean>(getActivity(), mListView, R.layout.item_lecture) {
            @Override
            public void convert(BaseViewHolder holder, CaseListBean.RowsBean bean) {

            }

            @Override
            public void convert(final BaseViewHolder helper, final CaseListBean.RowsBean item, final int pos) {
                super.convert(helper, item, pos);
                helper.setText(R.id.tvTitle, item.getTitle());//标题
                helper.setText(R.id.tvTime, item.getCreateTime());//时间
                helper.setText(R.id.tvContent, item.getContent());//内容
                helper.setText(R.id.tvBrowse, item.getViewCount());//浏览量
                helper.setText(R.id.tvComment, item.getCommentCount());//评论
                helper.setText(R.id.tvLike, item.getPointCount());//点赞
                // MyPoint "0" shows the plain like icon; any other value shows
                // icon_lecture_give_o.
                if (item.getMyPoint().equals("0")) {//是否点赞
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give);
                } else {
                    helper.setImageResource(R.id.ivLike, R.mipmap.icon_lecture_give_o);
                }
                try {
                    //图片
                    if (!TextUtils.isEmpty(item.getImgFilesJson())) {
                        // ImgFilesJson holds a JSON array of image objects, and only the first URL
                        // is shown; an empty array passes null, while an empty string or a
                        // JSONException falls back to nodata_pic.
                        List<ImageUrlBean> urlList = JsonUtils.parserJSONArray(item.getImgFilesJson(), new TypeToken<List<ImageUrlBean>>() {
                        }.getType());
                        helper.setImageByUrl(R.id.ivPic, urlList.isEmpty() ? null : CommonUtils.getImg(urlList.get(0).getUrl()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                    } else {
                        helper.setImageResource(R.id.ivPic, R.mipmap.nodata_pic);

                    }
                } catch (JSONException e) {
                    helper.setImageResource(R.id.ivPic, R.mipmap.nodata_pic);
                }

                //点赞
                helper.setOnClickListener(R.id.lvLike, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) {
                            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);

                        } else {
                            ivLike = helper.getView(R.id.ivLike);
                            tvLike = helper.getView(R.id.tvLike);
                            is_praise = item.getMyPoint();
                            likePos = pos;
                            likeNum = item.getPointCount();
                            if (item.getMyPoint().equals("0")) {
                                ProxyUtils.getHttpProxy().point(MoreFragment.this, SessionUtils.getToken(), item.getId(), "successCase", "1", "false");
                            } else {
                                ProxyUtils.getHttpProxy().point(MoreFragment.this, SessionUtils.getToken(), item.getId(), "successCase", "1", "true");

                            }
                        }
                    }
                });

                //评论
                helper.setOnClickListener(R.id.tvComment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SessionUtils.getUserId())) {
                            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);

                        } else {
                            List<ParamUtils.NameValue> param = ParamUtils.build().put("type", 1).put("id", item.getId()).create();
                            IntentUtils.startAtyWithParams(getActivity(), CaseDetailsAty.class, param);
                        }
                    }
                });

                helper.setOnClickListener(R.id.lvItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ParamUtils.NameValue> param = ParamUtils.build().put("type", 0).put("id", item.getId()).create();
                        IntentUtils.startAtyWithParams(getActivity(), CaseDetailsAty.class, param);
                    }
                });

            }
        };
        // Matches the page size of 5 sent by caseList.
        adapter.setPageSize(5);
        mListView.setAdapter(adapter);
    }

    /**
     * Flips the saved row's like state locally rather than reloading the list. Example: a row with
     * count "12" and MyPoint "0" becomes "13" with MyPoint "1" and the filled icon; a second tap
     * sends "true" and returns it to "12" and "0". Both the visible views and the bean change, so
     * the redraw from notifyDataSetChanged keeps the new values.
     */
    protected void getPoint(CodeBean bean) {
        if (is_praise.equals("0")) {
            ToastUtils.custom("已点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give_o);
            adapter.getItem(likePos).setMyPoint("1");
            tvLike.setText((Integer.valueOf(likeNum) + 1) + "");
            adapter.getItem(likePos).setPointCount(Integer.valueOf(likeNum) + 1 + "");
        } else {
            ToastUtils.custom("已取消点赞");
            ivLike.setImageResource(R.mipmap.icon_lecture_give);
            adapter.getItem(likePos).setMyPoint("0");
            tvLike.setText((Integer.valueOf(likeNum) - 1) + "");
            adapter.getItem(likePos).setPointCount(Integer.valueOf(likeNum) - 1 + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        // The header shortcuts open their screens without any login check.
        tvAcademic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startAty(getActivity(), AcademicAty.class);
            }
        });
        tvGuess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startAty(getActivity(), GuessAty.class);
            }
        });
        tvInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startAty(getActivity(), InformationAty.class);
            }
        });
        tvResearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startAty(getActivity(), ResearchAty.class);
            }
        });

        rvMoreCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startAty(getActivity(), CaseListAty.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound list field and the tvPosted listener once the view hierarchy is gone.
        unbinder.unbind();
    }

    /**
     * Reached when tvPosted is clicked; unlike the row listeners it checks the token rather than
     * the user id before opening CaseClassifyAty.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(SessionUtils.getToken())) {
            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
        } else {
            IntentUtils.startAty(getActivity(), CaseClassifyAty.class);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        caseList();
    }

    @Override
    public void onLoadMore() {
        // Example: after the first page is shown, page becomes 2 and caseList asks for the second
        // page of five.
        page += 1;
        caseList();
    }

    @Override
    protected void showErrorMessage(Integer code, String errorMessage) {
        super.showErrorMessage(code, errorMessage);
        // Code -999 opens login with from set to 3 and leaves the list as it is.
        if (code == -999) {
            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 3);

        } else {
            // Any other error turns load-more off; on page 1 it also stops the refresh state and
            // empties the list, while a failed later page keeps the rows already shown.
            mListView.setPullLoadEnable(false);
            if (page == 1) {
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }
}
