/*
 * Hosts five bottom tabs and swaps one fragment at a time into realtabcontent as the radio group
 * changes. The third tab opens no fragment; it is gated by login and audit state read from
 * SessionUtils. initListener creates the four fragments once. checkTab, onNewIntent, the back key
 * and onActivityResult all reuse those instances, so they depend on initListener having run.
 * onCreate starts a location-update service, which exitApp stops. getAppVersionInfo offers an
 * update when the newest server version is above the installed version code.
 */
package com.dalrevex.panoramic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalrevex.panoramic.model.bean.VersionInfo;
import com.dalrevex.panoramic.service.UpDateLocServince;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.SystemUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.fragment.FirstPagerFragment;
import com.dalrevex.panoramic.view.fragment.ImageFragment;
import com.dalrevex.panoramic.view.fragment.MineFragment;
import com.dalrevex.panoramic.view.fragment.MoreFragment;
import com.dalrevex.panoramic.view.ui.CertificationAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.QuickSubscribeAty;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;

public class MainActivity extends BaseActivity {

    private RadioGroup mRadioGroup;
    private FirstPagerFragment firstPagerFragment;
    private ImageFragment imageFragment;
    private MoreFragment moreFragment;
    private MineFragment mineFragment;
    /**
     * Holds only the most recent transaction; each checkTab call begins a new one.
     */
    private FragmentTransaction beginTransaction;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_main);
        startService(new Intent(this, UpDateLocServince.class));
    }


    @Override
    protected void findWidgets() {
        mRadioGroup = findView(R.id.radioGroup);
    }

    @Override
    protected void asyncRetrive() {
        // Requests the server's version list for the "android" platform.
        ProxyUtils.getHttpProxy().getAppVersionInfo(this,"android");
    }

    @Override
    protected void initComponent() {

    }

    protected void getAppVersionInfo(final VersionInfo versionInfo){
        try {
            int versionCode = SystemUtils.getVersionCode(this);
            // Only the last row is read, as the newest release. With no rows, get(-1) throws
            // IndexOutOfBoundsException, which passes the NameNotFoundException catch.
            int version =versionInfo.getRows().get(versionInfo.getRows().size()-1).getVersion();
            // Example: installed code 5 with last-row version 6 shows the dialog; a last-row
            // version of 5 or lower shows nothing.
            if (version>versionCode){
                new RLAlertDialog(this, "版本更新", versionInfo.getRows().get(versionInfo.getRows().size()-1).getRemark(), "稍后再说", "立即下载", new RLAlertDialog.Listener() {
                    @Override
                    public void onLeftClick() {}

                    @Override
                    public void onRightClick() {
                        // The right button opens the app's store page in whatever app handles
                        // ACTION_VIEW.
                        Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.dalrevex.panoramic");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only a failed version-code lookup lands here, and then no dialog is shown.
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        firstPagerFragment = new FirstPagerFragment();
        imageFragment = new ImageFragment();
        moreFragment = new MoreFragment();
        mineFragment = new MineFragment();
        // The home fragment is shown before the listener is attached, so this first display does
        // not go through onCheckedChanged.
        checkTab(firstPagerFragment);
       mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioButtonA:
                        checkTab(firstPagerFragment);

                        break;
                    case R.id.radioButtonB:
                        checkTab(imageFragment);

                        break;
                    case R.id.radioButtonC:
                        // Tab C shows no fragment. verify either leaves this activity or shows a
                        // dialog, and some dialogs move the selection back to tab A.
                        verify();

                        break;
                    case R.id.radioButtonD:
                        checkTab(moreFragment);

                        break;
                    case R.id.radioButtonE:
                        checkTab(mineFragment);

                        break;
                }
            }
        });
    }
    protected void checkTab(BaseFragment fragment){
        // replace removes whatever fragment is in realtabcontent. commit runs asynchronously, and
        // the same fragment instances are re-added on every switch.
        beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.realtabcontent, fragment);
        beginTransaction.commit();

    }

    /**
     * 验证状态
     */
    protected void verify() {
        // A null or empty token counts as logged out: LoginAty opens and this activity finishes.
        if (TextUtils.isEmpty(SessionUtils.getToken())) {
            //未登录
            goLogin();
        } else {
            // User type "4" has its own audit flow. "2" passes, "0" or "3" offers certification,
            // and "1" shows the pending notice. Any other value does nothing, leaving tab C
            // checked over the previous fragment.
            if (SessionUtils.getUserType().equals("4")) {
                if (SessionUtils.getAuditType().equals("2")) {
                    //通过
                    quickSubscribe();
                } else if (SessionUtils.getAuditType().equals("0") || SessionUtils.getAuditType().equals("3")) {
                    new RLAlertDialog(this, "提示", "为了营造安全真实的环境，通过身份认证的医生才能使用更多功能", "先看看", "去认证", new RLAlertDialog.Listener() {
                        @Override
                        public void onLeftClick() {
                            // Declining checks tab A, which fires onCheckedChanged and shows the
                            // home fragment.
                            radioGroupCheck(0);
                        }

                        @Override
                        public void onRightClick() {
                            certification();
                        }
                    }).show();
                } else if (SessionUtils.getAuditType().equals("1")) {
                    //待审核
                    new RLAlertDialog(this, "提示", "认证正在审核中，请耐心等待", "确定", "", new RLAlertDialog.Listener() {
                        @Override
                        public void onLeftClick() {
                            radioGroupCheck(0);
                        }

                        @Override
                        public void onRightClick() {
                        }
                    }).show();
                }
            } else {
                // For other user types, only audit "2" passes; every other value shows the plain
                // notice.
                if (SessionUtils.getAuditType().equals("2")) {
                    //通过
                    quickSubscribe();
                } else {
                    //未通过
                    new RLAlertDialog(this, "提示", "为了营造安全真实的环境，通过后台审核才能使用更多功能", "确定", "", new RLAlertDialog.Listener() {
                        @Override
                        public void onLeftClick() {
                            radioGroupCheck(0);
                        }

                        @Override
                        public void onRightClick() {
                        }
                    }).show();
                }
            }
        }
    }
    /**
     * i is a child position in the radio group and must be a RadioButton. Checking it fires
     * onCheckedChanged, so that listener also switches the fragment.
     */
    protected void radioGroupCheck(int i){
        ((RadioButton) mRadioGroup.getChildAt(i)).setChecked(true);
    }

    protected void certification() {
        // Opens certification with type "0" under request code 116, then finishes this activity.
        IntentUtils.startAtyForResult(this, CertificationAty.class, 116, "type", "0");
        finish();
    }

    protected void quickSubscribe(){
        IntentUtils.startAtyWithSingleParam(this, QuickSubscribeAty.class, "status", 0);
        finish();
    }
    private void goLogin(){
        IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 0);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 0, the home tab. For values other than 0, 3 and 4, only
        // radioGroupCheck runs, and its listener picks the fragment.
        int i = intent.getIntExtra("from",0);
        switch (i){
            case 0:
                checkTab(firstPagerFragment);
                break;
            case 3:
                checkTab(moreFragment);
                break;
            case 4:
                checkTab(mineFragment);
                break;
        }
        // Example: from 4 shows mineFragment and checks child 4. The listener then runs checkTab a
        // second time for that button.
        radioGroupCheck(i);
    }
    @Override
    protected void showErrorMessage(Integer status, String message) {

    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first BACK ACTION_DOWN is handled here; repeats and ACTION_UP go to the base
        // dispatch. Returning true keeps the default back handling from running.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN&&event.getRepeatCount()==0){
            if (mRadioGroup.getCheckedRadioButtonId()==R.id.radioButtonA) {
                exitApp();
            }else {
                checkTab(firstPagerFragment);
                radioGroupCheck(0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starts at 0, so the first press always shows the toast.
     */
    private long exitTime = 0;
    private void exitApp() {
        // 判断2次点击事件时间
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.custom("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            stopService(new Intent(this, UpDateLocServince.class));
            // onTerminate is called directly on the Application, and this activity is not finished
            // here.
            getApplication().onTerminate();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go by request code: 102 to the home fragment and 103 to the image fragment.
        // Other codes and non-OK results are dropped.
        if (resultCode == RESULT_OK){
            if (requestCode==102){
                firstPagerFragment.onActivityResult(requestCode, resultCode, data);
            }else if (requestCode==103){

               imageFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
