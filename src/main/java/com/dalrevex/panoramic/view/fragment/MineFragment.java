/*
 * Builds the personal page. On each resume it either fetches user info with the session token or
 * shows logged-out placeholders. The handler getInfo saves profile fields into SessionUtils, which
 * MakeFragment later reads. It also fills the header, the certification icon, the unread badge and
 * the sale-book entry. Pull-to-refresh repeats the fetch, and showErrorMessage stops the refresh
 * and sends error -999 to login. Each menu click is checked against the session user id, and a
 * failure whose message mentions login opens LoginAty. The invite entry first asks for storage
 * permissions.
 */
package com.dalrevex.panoramic.view.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.UserInfoBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.CollectListAty;
import com.dalrevex.panoramic.view.ui.IntegralAty;
import com.dalrevex.panoramic.view.ui.InviteAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.MeClientAty;
import com.dalrevex.panoramic.view.ui.MeConsultAty;
import com.dalrevex.panoramic.view.ui.MeSubscribeAty;
import com.dalrevex.panoramic.view.ui.MsgListAty;
import com.dalrevex.panoramic.view.ui.PersonInfoAty;
import com.dalrevex.panoramic.view.ui.SaleBookListActivity;
import com.dalrevex.panoramic.view.ui.SetingAty;
import com.dalrevex.panoramic.view.ui.SurveyListActivity;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.widget.CircleImageView;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {


    /**
     * ButterKnife.bind fills these view fields in onCreateView. getInfo and onResume write to them
     * directly.
     */
    CircleImageView ivHead;
    TextView tvName;
    LinearLayout llSurvey;
    ImageView ivNewMsg;

    ImageView ivCertification;
    PullToRefreshScrollView prScrollView;
    Unbinder unbinder;

    TextView tvRealName;

    RelativeLayout rvSaleBook;
    /**
     * Starts as "0" so the settings screen has a value before the first response. Each getInfo
     * replaces it, and the icon switch parses it as an int.
     */
    private String authState = "0";
    /**
     * Null until the first getInfo. The integral click reads it inside onViewClicked's try block.
     */
    private UserInfoBean.InfoBean info;/*用户信息*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createView(inflater.inflate(R.layout.fragment_mine, container, false));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // Refetching on every resume means a return from login, settings or certification updates
        // both the header and the stored session flags.
        super.onResume();
        /*用户信息*/
        if (!TextUtils.isEmpty(SessionUtils.getToken())) {
            // The certification icon is shown only while logged in. getInfo chooses its image
            // later.
            ivCertification.setVisibility(View.VISIBLE);
            getData();
        } else {
            tvName.setText("请登录");
            ivCertification.setVisibility(View.GONE);
            ivHead.setImageResource(R.mipmap.nodata_head);
        }
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void findWidgets() {
    }

    /*用户信息*/
    protected void getData() {
        // The response is handled in getInfo and failures in showErrorMessage.
        ProxyUtils.getHttpProxy().getInfo(this, SessionUtils.getToken());
    }

    /*用户信息*/
    protected void getInfo(UserInfoBean bean) {

        /*保存用户基本信息*/
        SessionUtils.putUserPhone(bean.getInfo().getPhone());
        // These copies in SessionUtils are what other screens read later. MakeFragment's gate
        // relies on the user type and audit type stored further down.
        SessionUtils.putPwd(bean.getInfo().getPassword());
        SessionUtils.putIsSale(bean.getInfo().getSalePerson());
        SessionUtils.putLoginName(bean.getInfo().getLoginName());
        SessionUtils.putUserNiceName(bean.getInfo().getRealName());

        // salePerson "0" shows the sale-book entry, and any other value hides it.
        if (bean.getInfo().getSalePerson().equals("0")) {
            rvSaleBook.setVisibility(View.VISIBLE);
        } else {
            rvSaleBook.setVisibility(View.GONE);
        }

        // Stops the pull-to-refresh indicator. showErrorMessage does the same, so a refresh ends
        // whether it succeeds or fails.
        prScrollView.onRefreshComplete();
        info = bean.getInfo();
        authState = info.getAuthState();
        // A null head image falls back to nodata_head. Otherwise CommonUtils.getImg builds the
        // image address.
        if (info.getHeadImg() == null) {
            ivHead.setImageResource(R.mipmap.nodata_head);
        } else {
            ImageLoader.getInstance().displayImage(CommonUtils.getImg(info.getHeadImg()), ivHead, UnionApplication.getSimpleOptions(R.mipmap.nodata_head, R.mipmap.nodata_head));
        }
        // With no alias set, the phone number is shown after the nickname label.
        if (info.getAlias() == null) {
            tvName.setText("昵称：" + info.getPhone());
        } else {
            tvName.setText("昵称：" + info.getAlias());
        }
        // Clears the text when the real name is null, so a previous user's name is not left
        // showing.
        if (info.getRealName() == null) {
            tvRealName.setText("");
        } else {
            tvRealName.setText("姓名：" + info.getRealName());
        }

        /*认证状态图标*/
        switch (Integer.parseInt(authState)) {
            case 0:
                ivCertification.setImageResource(R.mipmap.icon_certification_o);
                break;
            case 1:
                ivCertification.setImageResource(R.mipmap.icon_certification_a);
                break;
            case 2:
                ivCertification.setImageResource(R.mipmap.icon_certification_f);
                break;
            case 3:
                ivCertification.setImageResource(R.mipmap.icon_certification_b);
                break;
        }

        // The badge is hidden only when the unread count string is exactly "0". Any other text,
        // such as "12", shows it.
        if (info.getNotReadMessageCount().equals("0")) {
            ivNewMsg.setVisibility(View.GONE);
        } else {
            ivNewMsg.setVisibility(View.VISIBLE);
        }


        // When there is no sale account, the stored market phone is reset to "" so an earlier
        // account's number does not remain.
        if (info.getSaleAccoutInfo() == null) {
            SessionUtils.putMarketPhone("");
        } else {
            SessionUtils.putMarketPhone(info.getSaleAccoutInfo().getPhone());
        }

        /*保存 用户类型*/
        SessionUtils.putUserType(info.getUserType());
        /*保存 认证类型*/
        SessionUtils.putAuditType(info.getAuthState());
        /*快速预约权限*/
        SessionUtils.putAppointmentRights(info.getAppointmentRights());


        if (bean.getInfo().getSaleAccoutInfo() == null) {
            SessionUtils.putMarketPhone("");
        } else {
            SessionUtils.putMarketPhone(bean.getInfo().getSaleAccoutInfo().getPhone());
        }

    }


    @Override
    protected void initListener() {
        /*下拉刷新*/
        prScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (!TextUtils.isEmpty(SessionUtils.getToken())) {
                    getData();
                }
            }
        });
    }

    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Every entry except rvSet calls RuleCheckUtils.checkEmpty on the session user id with the
     * text "请先登录". The catch below relies on that call failing with a message containing "登录" when
     * the user is not logged in.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.rvSet:
                    /*设置*/
                    IntentUtils.startAtyWithSingleParam(getActivity(), SetingAty.class, "authState", authState);
                    break;
                case R.id.iv_message:
                    /*消息*/
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    IntentUtils.startAtyWithSingleParam(getActivity(), MsgListAty.class, "from", 1);
                    break;
                case R.id.fvInfo:
                    /*个人信息*/
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    IntentUtils.startAty(getActivity(), PersonInfoAty.class);
                    break;
                case R.id.rvIntegral:
                    /*积分*/
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    // Passes the integral from the most recently loaded info.
                    IntentUtils.startAtyWithSingleParam(getActivity(), IntegralAty.class, "integral", info.getIntegral());
                    break;
                case R.id.llSurvey:
                    /*调查问卷*/
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    IntentUtils.startAty(getActivity(), SurveyListActivity.class);
                    break;
                case R.id.rvClient:
                    /*我的界面 客户资料*/
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    IntentUtils.startAty(getActivity(), MeClientAty.class);
                    break;
                case R.id.rvConsulting:
                    /*我的咨询*/
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    IntentUtils.startAty(getActivity(), MeConsultAty.class);
                    break;
                case R.id.rvCollect:
                    /*我的收藏*/
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    IntentUtils.startAty(getActivity(), CollectListAty.class);
                    break;
                case R.id.rvInvite:
                    /*邀请好友*/
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    // Invite goes through the storage permission check instead of opening
                    // InviteAty directly.
                    requstPermission();
                    break;
                case R.id.rvMake:
                    /*我的预约*/
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    IntentUtils.startAtyWithSingleParam(getActivity(), MeSubscribeAty.class, "from", 1);
                    break;
                case R.id.rvSaleBook:
                    RuleCheckUtils.checkEmpty(SessionUtils.getUserId(), "请先登录");
                    IntentUtils.startAty(getActivity(), SaleBookListActivity.class);
                    break;
            }
        } catch (Exception e) {
            // Any exception from an entry is caught here. Login opens with "from" set to 1 only
            // when the message mentions "登录".
            e.printStackTrace();

            /*未登录时跳转登录*/
            if (e.getMessage() != null && e.getMessage().contains("登录")) {
                IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
            }
        }
    }

    /**
     * 0x6e is 110. onRequestPermissionsResult compares against this value to recognise its own
     * request.
     */
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 0x6e;

    private void requstPermission() {
        try {
            // Both read and write must already be granted to skip the prompt. Otherwise both are
            // requested together.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                goInvite();
            } else {
                // Calling the fragment's requestPermissions makes the result arrive in this
                // fragment's onRequestPermissionsResult.
                requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION) {
            // Results follow the order of the requested array: index 0 is read and index 1 is
            // write. For example, read granted and write denied shows the write message. An empty
            // array shows the read message.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    goInvite();
                }else {
                    ToastUtils.custom("请您打开写存储卡的权限");
                }
            } else {
                ToastUtils.custom("请您打开读存储卡的权限");
            }
        }
    }

    /*邀请好友*/
    protected void goInvite() {
        // Reached only once both storage permissions are granted, either already or right after
        // the prompt.
        IntentUtils.startAty(getActivity(), InviteAty.class);
    }


    /*错误信息*/
    @Override
    protected void showErrorMessage(Integer errorCode, String errorMsg) {
        // Any error stops the refresh indicator. Only code -999 opens login with "from" set to 1,
        // and other codes show nothing further.
        prScrollView.onRefreshComplete();
        switch (errorCode) {
            case -999:
                IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 1);
                break;
        }
    }
}
