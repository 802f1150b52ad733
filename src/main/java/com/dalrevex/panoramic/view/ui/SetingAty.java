/*
 * Settings screen whose rows, all routed through onViewClicked, lead to login, certification, web
 * pages, the dialer, a store page, password change, logout and a version check. initComponent
 * registers a receiver for the "com.dalrevex.update" broadcast, which rewrites tvUpdate from
 * download status codes, and onDestroy unregisters it. asyncRetrive requests the system config,
 * and systemConfigInfo stores the reply in info, which the service row needs before it can show a
 * phone number. authState comes from the launching intent and becomes "1" after a successful
 * certification result with request code 116.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.SystemConfigInfoBean;
import com.dalrevex.panoramic.model.bean.VersionInfo;
import com.dalrevex.panoramic.receiver.TagAliasOperatorHelper;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.SystemUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;

import java.util.List;

public class SetingAty extends BaseActivity {

    RelativeLayout rvCertification;
    TextView tvUpdate;

    /**
     * Status codes carried in the "code" extra of the update broadcast; BroadCast matches the same
     * literal values, not these fields.
     */
    public static String START = "110"; //开始下载
    public static String LOADDING = "100";  //正在下载
    public static String SUCCESS = "200";   //下载完成
    public static String ERROR = "400";     //下载错误

    /**
     * Certification state as a numeric string: 0 and 3 open certification, 1 means under review
     * and 2 means done, as onViewClicked reads it.
     */
    private String authState = "";
    private BroadCast broadCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_set);
    }

    @Override
    protected void findWidgets() {
        authState = getIntent().getStringExtra("authState");
        // When the session's audit type is "5" the certification row is hidden, so its click case
        // is never reached.
        if (SessionUtils.getAuditType().equals("5"))
        {
            rvCertification.setVisibility(View.GONE);
        }else{
            rvCertification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initComponent() {
        // The receiver is created and registered once here; onDestroy unregisters it only when it
        // is non-null.
        broadCast = new BroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalrevex.update");
        registerReceiver(broadCast, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadCast != null)
            unregisterReceiver(broadCast);
    }

    @Override
    protected void asyncRetrive() {
        // Until systemConfigInfo fills info, taps on the service row do nothing.
        ProxyUtils.getHttpProxy().systemConfigInfo(this);
    }

    /**
     * Keeps only the nested config object; its phone number is read when the service dialog is
     * built and again when dialling.
     */
    protected void systemConfigInfo(SystemConfigInfoBean res) {
        info = res.getSystemConfigInfo();
    }

    private String apkUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.dalrevex.panoramic";
    private SystemConfigInfoBean.SystemConfigInfo info;

    /**
     * Dispatches every bound row by view id. The certification and password rows first need a
     * non-empty session token; without one they open LoginAty with "from" = 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rvCertification:
                if (TextUtils.isEmpty(SessionUtils.getToken()))
                    IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
                else {
                    // Values outside 0 to 3 match no case and do nothing. For example, once a
                    // certification result comes back OK, authState is "1", so a second tap shows
                    // the under-review toast instead of reopening the form.
                    switch (Integer.parseInt(authState)) {
                        case 0:
                            // Request code 116 is matched in onActivityResult to mark the state as
                            // under review.
                            IntentUtils.startAtyForResult(this, CertificationAty.class, 116, "type", "1");  //跳转到认证界面
                            break;
                        case 1:
                            ToastUtils.custom("认证正在审核中，请耐心等待");
                            break;
                        case 2:
                            ToastUtils.custom("您已完成资质认证");
                            break;
                        case 3:
                            IntentUtils.startAtyForResult(this, CertificationAty.class, 116, "type", "1");  //跳转到认证界面
                            break;
                    }
                }
                break;
            case R.id.rvAbout:
                // WebViewAty picks its content from "type": 0 here for the about page, 1 for the
                // questions row below.
                IntentUtils.startAtyWithSingleParam(SetingAty.this, WebViewAty.class, "type", 0);
                break;
            case R.id.rvQuestion:
                IntentUtils.startAtyWithSingleParam(SetingAty.this, WebViewAty.class, "type", 1);
                break;
            case R.id.rvService:
                if (info == null) {   //客服电话还没有返回
                    break;
                }
                new RLAlertDialog(this, "提示", info.getPhone(), "取消", "确定", new RLAlertDialog.Listener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // ACTION_DIAL only fills in the number; the user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.rvScore:
                // The rating row opens apkUrl only when the store app checked by isMobile_spExist
                // is installed; otherwise a toast asks the user to install it.
                if (isMobile_spExist()) {
                    Uri uri = Uri.parse(apkUrl);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else {
                    ToastUtils.custom("请安装应用宝");
                }
                break;
            case R.id.rvChangePwd:
                if (TextUtils.isEmpty(SessionUtils.getToken()))
                    IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
                else
                    IntentUtils.startAty(this, ChangePwd.class);
                break;
            case R.id.rvLoginOut:
                new RLAlertDialog(this, "提示", "确定退出当前账号吗?您的数据将被清空", "取消", "确定", new RLAlertDialog.Listener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The alias is built from the user id and passed to the tag/alias helper
                        // with action 3 before the session is cleared. Clearing preferences first
                        // would lose the id this step reads.
                        TagAliasOperatorHelper.TagAliasBean tagBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagBean.alias = SessionUtils.getUserId();
                        tagBean.action = 3;
                        tagBean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(SetingAty.this, 2, tagBean);
                        SessionUtils.clearPreference();
                        // Login reopens with "from" = 4, and this screen finishes so Back cannot
                        // return to the signed-out settings.
                        IntentUtils.startAtyWithSingleParam(SetingAty.this, LoginAty.class, "from", 4);
                        SetingAty.this.finish();
                    }
                }).show();
                break;
            case R.id.rvVersion:
                checkVersion();
                break;
            // Both legal links open WebViewAty with a title, a page URL and "type" 6.
            case R.id.btn_private:
                //隐私政策
                IntentUtils.startAtyWithParams(this, WebViewAty.class,
                        ParamUtils.build().put("title", "隐私政策").put("url", "http://m.portal.example:7439/yszc.html")
                                .put("type", 6).create());
                break;
            case R.id.btn_protocol:
                //服务协议
                IntentUtils.startAtyWithParams(this, WebViewAty.class,
                        ParamUtils.build().put("title", "服务协议").put("url", "http://m.portal.example:7439/fwxy.html")
                                .put("type", 6).create());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 116 changes the state; a cancelled certification
        // leaves authState as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 116:
                    authState = "1";
                    break;
            }
        }
    }

    /**
     * Scans every installed package for the store app's package name, compared case-insensitively.
     * It returns false when none match, including when the list is empty.
     */
    public boolean isMobile_spExist() {
        List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equalsIgnoreCase("com.tencent.android.qqdownloader")) {
                return true;
            }
        }
        return false;
    }

    //查询最新版本信息
    public void checkVersion() {
        // The "android" argument selects the platform; the reply is handled in getAppVersionInfo.
        ProxyUtils.getHttpProxy().getAppVersionInfo(this, "android");
    }

    /**
     * Treats the last row as the newest and compares its version code with the installed one. For
     * example, a last-row version of 12 against an installed 11 shows the update dialog with that
     * row's remark, while 11 or lower shows the no-update toast.
     */
    protected void getAppVersionInfo(VersionInfo res) {
        try {
            int current = SystemUtils.getVersionCode(this);
            if (res.getRows().get(res.getRows().size() - 1).getVersion() > current) {
                new RLAlertDialog(this, "版本更新", res.getRows().get(res.getRows().size() - 1).getRemark(), "稍后再说", "立即下载", new RLAlertDialog.Listener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.dalrevex.panoramic");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }).show();
            } else {
                ToastUtils.custom("暂无更新");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner, non-static receiver so it can update tvUpdate; it is registered only while the
     * activity is alive.
     */
    public class BroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String status = intent.getStringExtra("code");
                // progress defaults to 0 when absent. Status "100" shows it as a percentage and
                // disables tvUpdate until a start, done or error code enables it again; unknown
                // codes leave the view unchanged.
                int progress = intent.getIntExtra("progress", 0);
                switch (status) {
                    case "110"://下载开始
                        tvUpdate.setText("开始下载");
                        tvUpdate.setEnabled(true);
                        break;
                    case "100"://下载中
                        tvUpdate.setText("正在下载(" + progress + ")%");
                        Log.i("info", progress + "%");
                        tvUpdate.setEnabled(false);
                        break;
                    case "200"://下载完成
                        tvUpdate.setText("检查更新");
                        tvUpdate.setEnabled(true);
                        break;
                    case "400"://下载错误
                        tvUpdate.setText("下载错误");
                        tvUpdate.setEnabled(true);
                        break;
                }
            }

        }


    }
}
