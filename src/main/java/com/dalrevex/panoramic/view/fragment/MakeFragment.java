/*
 * Gates the quick-appointment screen on login and review state while the fragment's view is being
 * created. The decision uses the token, user type and audit type from SessionUtils, which
 * MineFragment.getInfo writes. It ends in one of four ways: go to login, open QuickSubscribeAty,
 * show an RLAlertDialog, or do nothing. Every path that opens login, booking or certification
 * finishes the host activity. The inflated layout is returned in every case.
 */
package com.dalrevex.panoramic.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrevex.panoramic.MainActivity;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.CertificationAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.QuickSubscribeAty;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;

/**
 * 快速预约
 */
public class MakeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so any layout parameters on the layout's root are not
        // applied.
        View view = super.createView(inflater.inflate(R.layout.fragment_make, null, false));

        // An empty or null token counts as logged out. Login opens with "from" set to 0, and the
        // host is finished so that going back does not land here.
        if (TextUtils.isEmpty(SessionUtils.getToken())) {
            /*未登录 跳转到登录*/
            IntentUtils.startAtyWithSingleParam(getActivity(), LoginAty.class, "from", 0);
            getActivity().finish();
        } else {
            // For user type "4", audit "2" goes straight to booking, "0" offers certification and
            // "1" reports a pending review. Any other audit value shows nothing and leaves this
            // view in place.
            if (SessionUtils.getUserType().equals("4")) {
                if (SessionUtils.getAuditType().equals("2")) {
                    IntentUtils.startAtyWithSingleParam(getActivity(), QuickSubscribeAty.class, "status", 0);
                    getActivity().finish();
                } else if (SessionUtils.getAuditType().equals("0")) {
                    // The left button opens MainActivity without finishing the host. The right
                    // button opens CertificationAty with request code 116 and type "0", then
                    // finishes the host.
                    new RLAlertDialog(getActivity(), "提示", "为了营造安全真实的环境，通过身份认证的医生才能使用更多功能", "先看看", "去认证", new RLAlertDialog.Listener() {
                        @Override
                        public void onLeftClick() {
                            IntentUtils.startAty(getActivity(), MainActivity.class);
                        }

                        @Override
                        public void onRightClick() {
                            IntentUtils.startAtyForResult(getActivity(), CertificationAty.class, 116, "type", "0");
                            getActivity().finish();
                        }
                    }).show();
                } else if (SessionUtils.getAuditType().equals("1")) {
                    // The right label is empty and onRightClick does nothing, so only the left
                    // button leads anywhere.
                    new RLAlertDialog(getActivity(), "提示", "认证正在审核中，请耐心等待", "确定", "", new RLAlertDialog.Listener() {
                        @Override
                        public void onLeftClick() {
                            IntentUtils.startAty(getActivity(), MainActivity.class);
                        }

                        @Override
                        public void onRightClick() {
                        }

                    }).show();
                }
            } else {
                // For every user type other than "4", only audit "2" goes on to booking. All other
                // values, including "0" and "1", get the same review notice.
                if (SessionUtils.getAuditType().equals("2")) {
                    IntentUtils.startAtyWithSingleParam(getActivity(), QuickSubscribeAty.class, "status", 0);
                    getActivity().finish();
                } else {
                    new RLAlertDialog(getActivity(), "提示", "为了营造安全真实的环境，通过后台审核才能使用更多功能", "确定", "", new RLAlertDialog.Listener() {
                        @Override
                        public void onLeftClick() {
                            IntentUtils.startAty(getActivity(), MainActivity.class);
                        }

                        @Override
                        public void onRightClick() {

                        }

                    }).show();
                }
            }
        }
        // The same view is returned even when the host activity has just been finished.
        return view;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void findWidgets() {

    }
}
