/*
 * Builds the invite screen: a header with a QR code encoding a registration URL that carries the
 * user's login name, above a list of invited users. initComponent draws the QR bitmap, saves it as
 * a timestamped JPEG, compresses that file and keeps its path, then sets up the adapter;
 * asyncRetrive requests the invitee list, which inviteList hands to the adapter. Tapping the share
 * text or the bound share icon goes through requstPermission, which reaches share() only once both
 * storage permissions are granted. The bitmap and path fields are the state that share() depends
 * on.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.InviteListBean;
import com.dalrevex.panoramic.model.http.WaitDialog;
import com.dalrevex.panoramic.sdk.TDSdk;
import com.dalrevex.panoramic.tools.BitmapUtil;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.tools.ZXingUtils;
import com.dalrevex.panoramic.tools.picompressor.Compressor;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.ui.dialog.ShareDialog;

import java.io.File;
import java.util.Date;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class InviteAty extends BaseActivity {

    private IWXAPI api;

    ListView mListView;


    private LayoutInflater mLayoutInflater;
    private View mHeadView;

    private TextView tvShare;
    ImageView ivCode;
    ImageView ivShare;

    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110;
    /**
     * Absolute path of the compressed QR image file, set in initComponent and passed to
     * ShareDialog.
     */
    private String path = "";
    /**
     * The QR bitmap; null means generation failed, and share() then reports an error instead of
     * opening the dialog.
     */
    private Bitmap bitmap = null;

    private WaitDialog waitDialog;

    private BaseQuickAdapter<InviteListBean.InfoBean> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_invite);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void findWidgets() {
        mLayoutInflater = LayoutInflater.from(this);
        // The header is inflated without a parent and added with addHeaderView, so ivCode and
        // tvShare are looked up inside it rather than bound from the activity layout.
        mHeadView = mLayoutInflater.inflate(R.layout.head_invite, null);

        ivCode = mHeadView.findViewById(R.id.ivCode);
        tvShare = mHeadView.findViewById(R.id.tvShare);

        mListView.addHeaderView(mHeadView);
    }

    @Override
    protected void initComponent() {
        // The QR encodes the registration URL with the current login name as the inviter
        // parameter, drawn at 400 by 400 pixels.
        bitmap = ZXingUtils.createQRImage("http://app.service.example/app/accoutInfo/registerUI?inviteLoginName="+ SessionUtils.getLoginName(), 400, 400);
        ivCode.setImageBitmap(bitmap);

        // The yyyyMMddhhmmss stamp makes the file name differ for each second in which the screen
        // is set up.
        String str = (String) DateFormat.format("yyyyMMddhhmmss", new Date());
        File file = BitmapUtil.saveFile(bitmap, "/sdcard/panoramic/image" + str + ".jpg");
        path = file.getAbsolutePath();
        // The compressed copy's path replaces the saved file's path, so ShareDialog gets the
        // compressed file.
        path = Compressor.getDefault(this).compressToFile(new File(path)).getAbsolutePath();
        // A null bitmap is only reported here; share() refuses to open the dialog in that case.
        if (bitmap == null) {
            TDSdk.onError(this, new Exception("二维码图生成失败！"));
        }

        adapter = new BaseQuickAdapter<InviteListBean.InfoBean>(this, R.layout.item_invite) {
            @Override
            public void convert(BaseViewHolder holder, InviteListBean.InfoBean bean) {
                TextView tv = holder.getView(R.id.tvStatus);
                // A missing avatar shows the local placeholder, and a missing real name falls back
                // to the login name.
                if (bean.getHeadImg() == null) {
                    holder.setImageResource(R.id.ivPic, R.mipmap.nodata_head);
                } else {
                    holder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(bean.getHeadImg()), R.mipmap.nodata_head, R.mipmap.nodata_head);
                }
                if (bean.getRealName() == null) {
                    holder.setText(R.id.tvName, bean.getLoginName());
                } else {
                    holder.setText(R.id.tvName, bean.getRealName());
                }
                // Each of the three listed states shows the status text and hides the points row,
                // the last of them in a darker grey; any other state hides the status text and
                // shows the invitee's points instead.
                if (bean.getInviteState().equals("未认证")) {
                    tv.setVisibility(View.VISIBLE);
                    View view = holder.getView(R.id.lvIntegral);
                    view.setVisibility(View.GONE);
                    tv.setText("未认证");
                    tv.setTextColor(getResources().getColor(R.color.font_light_gray));
                } else if (bean.getInviteState().equals("未预约")) {
                    tv.setVisibility(View.VISIBLE);
                    View view = holder.getView(R.id.lvIntegral);
                    view.setVisibility(View.GONE);
                    tv.setText("未预约");
                    tv.setTextColor(getResources().getColor(R.color.font_light_gray));
                } else if (bean.getInviteState().equals("已预约")) {
                    tv.setVisibility(View.VISIBLE);
                    View view = holder.getView(R.id.lvIntegral);
                    view.setVisibility(View.GONE);
                    tv.setText("已预约");
                    tv.setTextColor(getResources().getColor(R.color.font_gray));
                } else {
                    tv.setVisibility(View.GONE);
                    View view = holder.getView(R.id.lvIntegral);
                    view.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvIntegral, bean.getIntegral());
                }
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void asyncRetrive() {
        ProxyUtils.getHttpProxy().inviteList(this, SessionUtils.getToken());
    }

    protected void inviteList(InviteListBean bean) {
        // Passes the response's whole info list to the adapter's setDatas in one call, with no
        // paging.
        adapter.setDatas(bean.getInfo());
    }

    @Override
    protected void initListener() {
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requstPermission();
            }
        });
    }

    /**
     * Target of the share icon's click in InviteAty_ViewBinding; does the same as tapping tvShare.
     */
    public void onViewClicked() {
        requstPermission();
    }

    /**
     * 请求读写存储卡权限
     **/
    private void requstPermission() {
        try {
            // Write and read storage must both already be granted to share at once; otherwise both
            // are requested and the answer arrives in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager
                    .PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager
                    .PERMISSION_GRANTED) {
                share();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void share() {
        // A null bitmap is logged to TDSdk and shown to the user, and the dialog is not opened.
        if (bitmap == null) {
            TDSdk.onError(this, new Exception("二维码图生成失败！无法显示分享弹窗邀请注册"));
            showErrorMessage("二维码图生成失败！无法分享。");
            return;
        }
        new ShareDialog(this, 1, path, bitmap, api).show();
    }


    /**
     * 读写权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                // grantResults follows the order requested, read then write, so index 0 is read
                // and index 1 is write; a denied read shows the read prompt, and a granted read
                // with a denied write shows the write prompt.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        share();
                    } else {
                        ToastUtils.custom("请您打开写存储卡的权限");
                    }
                } else {
                    ToastUtils.custom("请您打开读存储卡的权限");
                }
                break;
        }
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String errorMessage) {
        super.showErrorMessage(errorCode, errorMessage);
        // -999 opens LoginAty with "from" set to 4, as in IntegralAty; other errors get only the
        // base handling.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 4);
        }
    }
}
