/*
 * Drives a home screen: a list of centers below a header that holds an image carousel and four
 * shortcut panels, plus a city label, an unread-message badge and a search entry. findWidgets
 * inflates the header and assigns the panel fields that initListener dereferences, so it has to
 * run before initListener. asyncRetrive requests the carousel and a page of centers. onRefresh and
 * onLoadMore change the shared page counter before asking again, and companyList reads that
 * counter to choose between replacing and appending rows. onResume refreshes user data for
 * signed-in users into SessionUtils, and the shortcut handlers read those values to choose a
 * screen or a dialog.
 */
package com.dalrevex.panoramic.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.CompanyListBean;
import com.dalrevex.panoramic.model.bean.SlideshowBean;
import com.dalrevex.panoramic.model.bean.UserInfoBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.CenterIntroduceAty;
import com.dalrevex.panoramic.view.ui.CertificationAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.MeSubscribeAty;
import com.dalrevex.panoramic.view.ui.MsgListAty;
import com.dalrevex.panoramic.view.ui.SearchListAty;
import com.dalrevex.panoramic.view.ui.SeekHelpCaseClassifyAty;
import com.dalrevex.panoramic.view.ui.SelectCityAty;
import com.dalrevex.panoramic.view.ui.SlideshowAty;
import com.dalrevex.panoramic.view.ui.SubscribeAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;
import com.dalrevex.panoramic.view.widget.ImageCycleViewSquare;
import com.dalrevex.panoramic.view.widget.XListView;

import java.util.List;

public class FirstPagerFragment extends BaseFragment implements XListView.IXListViewListener {
    TextView tvCity;
    ImageView ivNewMsg;
    XListView mListView;
    /**
     * Holds the binding from onCreateView; unbinding it sets tvCity, ivNewMsg and mListView to
     * null.
     */
    Unbinder unbinder;
    private LayoutInflater mLayoutInflater;
    private View mHeadView;
    private ImageCycleViewSquare mViewPager;
    private LinearLayout lvMake;
    private BaseQuickAdapter<CompanyListBean.RowsBean> adapter;
    /**
     * One-based page number sent with the center request. It starts at 1, onRefresh resets it,
     * onLoadMore increments it and companyList reads it.
     */
    private int page = 1;
    private LinearLayout lvService;
    private LinearLayout lvMyBookings;
    private LinearLayout lvSeekHelp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createView(inflater.inflate(R.layout.fragment_first_pager, container, false));
        // Binding assigns tvCity, ivNewMsg and mListView and routes clicks on tvCity, rvSearch and
        // rv_message to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mLayoutInflater = LayoutInflater.from(getActivity());
        // The header is inflated without a parent because it is attached through addHeaderView.
        // The panel views live inside it, so they are looked up on mHeadView and not on the
        // fragment root.
        mHeadView = mLayoutInflater.inflate(R.layout.head_first_pager, null);
        lvSeekHelp = mHeadView.findViewById(R.id.lvSeekHelp);
        mViewPager = mHeadView.findViewById(R.id.ivPic);
        lvMake = mHeadView.findViewById(R.id.lvMake);
        lvService = mHeadView.findViewById(R.id.lvService);
        lvMyBookings = mHeadView.findViewById(R.id.lvMyBookings);
        mListView.addHeaderView(mHeadView);
        // The label starts from SessionUtils.getCity(); a city picked in SelectCityAty replaces it
        // in onActivityResult.
        tvCity.setText(SessionUtils.getCity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests skip the request, so the badge and the stored user flags keep their last values.
        if (!TextUtils.isEmpty(SessionUtils.getToken())) {
            getData();
        }
    }

    //获取个人信息
    protected void getData() {
        ProxyUtils.getHttpProxy().getInfo(this, SessionUtils.getToken());
    }

    /**
     * Nothing in this class calls this method; it shares its name with the request made in
     * getData. The unread count is compared as a string: "0" hides ivNewMsg, and any other value,
     * such as "2", shows it. The null checks matter because onDestroyView's unbind sets ivNewMsg
     * to null while a response may still arrive.
     */
    protected void getInfo(final UserInfoBean userInfoBean) {
        if (userInfoBean.getInfo().getNotReadMessageCount().equals("0")) {
            if (null != ivNewMsg) {
                ivNewMsg.setVisibility(View.GONE);
            }
        } else {
            if (null != ivNewMsg) {
                ivNewMsg.setVisibility(View.VISIBLE);
            }
        }
        // The lvMake handler branches on these two stored values, and onActivityResult may later
        // overwrite the audit state with "1".
        SessionUtils.putUserType(userInfoBean.getInfo().getUserType());
        SessionUtils.putAuditType(userInfoBean.getInfo().getAuthState());
        // Without sale account info the phone is stored as "", and lvService then shows its "not
        // set" dialog instead of offering a call.
        if (userInfoBean.getInfo().getSaleAccoutInfo() == null) {
            SessionUtils.putMarketPhone("");
        } else {
            SessionUtils.putMarketPhone(userInfoBean.getInfo().getSaleAccoutInfo().getPhone());
        }
    }

    @Override
    protected void asyncRetrive() {
        slideshow();
        branchCenter();
    }

    //获取首页轮播图
    protected void slideshow() {
        ProxyUtils.getHttpProxy().slideshow(this, "4", "", "");
    }

    protected void slideshow(SlideshowBean slideshowBean) {
        // icvListener loads each carousel image and handles taps on it. As a field initializer it
        // already exists when this method runs.
        mViewPager.setImageResources(slideshowBean.getRows(), icvListener);
    }

    //获取中心列表信息
    protected void branchCenter() {
        // The page is sent as text, so page 3 becomes "3".
        ProxyUtils.getHttpProxy().companyList(this, "10", page + "", "");
    }

    protected void companyList(CompanyListBean companyListBean) {
        // Page 1 replaces all rows so a refresh does not duplicate them, and later pages are
        // appended. For example, a refresh followed by two load-mores leaves page at 3, and its
        // rows go after those of pages 1 and 2.
        if (page == 1) {
            adapter.pullRefresh(companyListBean.getRows());
        } else {
            adapter.pullLoadCommon(companyListBean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<CompanyListBean.RowsBean>(getActivity(), mListView, R.layout.item_first_pager) {
            @Override
            public void convert(final BaseViewHolder holder, final CompanyListBean.RowsBean item) {
                // Rows alternate by position parity. Even positions show lvLeft, filled through
                // tvName, tvTitle and ivPic, and odd positions show lvRight, filled through
                // tvName1, tvTitle1 and ivPic1. So position 4 goes left and position 5 goes right,
                // and only the visible half gets data.
                switch (getPosition() % 2) {
                    case 0:
                        holder.getView(R.id.lvLeft).setVisibility(View.VISIBLE);
                        holder.getView(R.id.lvRight).setVisibility(View.GONE);
                        holder.setText(R.id.tvName, item.getName());
                        holder.setText(R.id.tvTitle, item.getSummary());
                        holder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(item.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                        break;
                    case 1:
                        holder.getView(R.id.lvLeft).setVisibility(View.GONE);
                        holder.getView(R.id.lvRight).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tvName1, item.getName());
                        holder.setText(R.id.tvTitle1, item.getSummary());
                        holder.setImageByUrl(R.id.ivPic1, CommonUtils.getImg(item.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                        break;
                }
                // Both halves get the same listener with the item captured at bind time, so
                // whichever half is visible opens CenterIntroduceAty for this row's item, even
                // when the holder is reused.
                holder.setOnClickListener(R.id.lvLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The key "lan" is filled from getLat(), "title" from the name and "name"
                        // from the summary.
                        List<ParamUtils.NameValue> param = ParamUtils.build().
                                put("id", item.getId())
                                .put("img", CommonUtils.getImg(item.getImg()))
                                .put("title", item.getName())
                                .put("name", item.getSummary())
                                .put("lan", item.getLat())
                                .put("lon", item.getLon()).create();
                        IntentUtils.startAtyWithParams(getActivity(), CenterIntroduceAty.class, param);
                    }
                });
                holder.setOnClickListener(R.id.lvRight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ParamUtils.NameValue> param = ParamUtils.build().
                                put("id", item.getId())
                                .put("img", CommonUtils.getImg(item.getImg()))
                                .put("title", item.getName())
                                .put("name", item.getSummary())
                                .put("lan", item.getLat())
                                .put("lon", item.getLon()).create();
                        IntentUtils.startAtyWithParams(getActivity(), CenterIntroduceAty.class, param);
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Decides what the booking panel opens from the token, the stored user type and the stored
        // audit state.
        lvMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest goes to LoginAty, here without the "from" extra that the other panels
                // pass.
                if (TextUtils.isEmpty(SessionUtils.getToken())) {
                    IntentUtils.startAty(getActivity(), LoginAty.class);
                } else {
                    // For user type "4", audit "2" opens SubscribeAty, "0" or "3" offers
                    // certification, "1" shows a waiting notice, and any other value does nothing.
                    if (SessionUtils.getUserType().equals("4")) {
                        if (SessionUtils.getAuditType().equals("2")) {
                            IntentUtils.startAty(getActivity(), SubscribeAty.class);
                        } else if (SessionUtils.getAuditType().equals("0") || SessionUtils.getAuditType().equals("3")) {
                            new RLAlertDialog(getActivity(), "提示", "为了营造安全真实的环境，通过身份认证的医生才能使用更多功能",
                                    "先看看", "去认证", new RLAlertDialog.Listener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    // Request code 116 matches the case in onActivityResult that
                                    // stores audit state "1", so the next tap shows the waiting
                                    // notice.
                                    IntentUtils.startAtyForResult(getActivity(), CertificationAty.class, 116, "type", "1");
                                }
                            }).show();
                        } else if (SessionUtils.getAuditType().equals("1")) {
                            new RLAlertDialog(getActivity(), "提示", "认证正在审核中，请耐心等待", "确定", "", new RLAlertDialog.Listener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {

                                }
                            }).show();
                        }
                    } else {
                        // For every other user type only audit "2" goes through; any other state,
                        // "1" included, gets the same notice.
                        if (SessionUtils.getAuditType().equals("2")) {
                            IntentUtils.startAty(getActivity(), SubscribeAty.class);
                        } else {
                            new RLAlertDialog(getActivity(), "提示", "为了营造安全真实的环境，通过后台审核才能使用更多功能",
                                    "确定", "", new RLAlertDialog.Listener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {

                                }
                            }).show();
                        }
                    }
                }
            }
        });
        lvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SessionUtils.getToken())) {
                    IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
                } else {
                    // An empty phone, including the "" stored by getInfo, gets a notice instead of
                    // a call offer.
                    if (TextUtils.isEmpty(SessionUtils.getMarketPhone())) {
                        new RLAlertDialog(getActivity(), "提示", "未设置专属客服，请联系管理员", "确定", "", new RLAlertDialog.Listener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {

                            }
                        }).show();
                    } else {
                        new RLAlertDialog(getActivity(), "提示", "是否拨打专属客服?", "取消", "确定", new RLAlertDialog.Listener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SessionUtils.getMarketPhone()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
                    }
                }
            }
        });
        lvMyBookings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SessionUtils.getToken())) {
                    IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
                } else {
                    // Bookings open with "from" 0, while the message list in onViewClicked passes
                    // "from" 1.
                    IntentUtils.startAtyWithSingleParam(getActivity(), MeSubscribeAty.class, "from", 0);
                }
            }
        });
        lvSeekHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other panels, this one opens without checking for a token.
                IntentUtils.startAty(getActivity(), SeekHelpCaseClassifyAty.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null and their click listeners are removed.
        unbinder.unbind();
    }


    /**
     * The binding calls this for clicks on tvCity, rvSearch and rv_message; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCity:
                // Request code 102 matches the city case in onActivityResult.
                IntentUtils.startAtyForResult(getActivity(), SelectCityAty.class, 102);
                break;
            case R.id.rv_message:
                if (TextUtils.isEmpty(SessionUtils.getToken())) {
                    IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
                } else {
                    IntentUtils.startAtyWithSingleParam(getActivity(), MsgListAty.class, "from", 1);
                }
                break;
            case R.id.rvSearch:
                IntentUtils.startAty(getActivity(), SearchListAty.class);
                break;
        }
    }

    /**
     * Loads each carousel image with nodata_pic_a as the fallback, and opens SlideshowAty with the
     * tapped slide's id.
     */
    ImageCycleViewSquare.ImageCycleViewListener icvListener = new ImageCycleViewSquare.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, UnionApplication
                    .getSimpleOptions(R.mipmap.nodata_pic_a, R.mipmap.nodata_pic_a));
        }

        @Override
        public void onImageClick(int position, View imageView, String id) {
            IntentUtils.startAtyWithSingleParam(getActivity(), SlideshowAty.class, "id", id);
        }
    };

    @Override
    public void onRefresh() {
        // Going back to page 1 makes companyList replace the list instead of appending to it.
        page = 1;
        branchCenter();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request so that the next page is fetched and appended.
        page++;
        branchCenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 116:
                    SessionUtils.putAuditType("1");
                    break;
                case 102:
                    // The picked city is shown and saved as the browse city, while the initial
                    // label comes from getCity().
                    tvCity.setText(data.getStringExtra("city"));
                    SessionUtils.putBrowseCity(data.getStringExtra("city"));//设置浏览城市
                    break;

            }
        }
    }
}
