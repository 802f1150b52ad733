/*
 * Shows the user's avatar, name and phone and lets the user change each one. asyncRetrive calls
 * getData, which asks the HTTP proxy for the profile, and getInfo fills the views from the
 * returned bean. Taps on rvHead, rvName or rvPhone, routed by PersonInfoAty_ViewBinding to
 * onViewClicked, start another activity for a result. onActivityResult handles the replies: a
 * picked image goes on to TailorAty, the TailorAty result is saved to a file, shown and uploaded,
 * and new name or phone values are written straight into the text views.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.UserInfoBean;
import com.dalrevex.panoramic.tools.BitmapUtil;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.phone.MultiImageSelectorActivity;
import com.dalrevex.panoramic.view.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * @describe 个人信息.
 */
public class PersonInfoAty extends BaseActivity {

    /**
     * Request code for the image picker; the other codes used are the literals 110 for TailorAty,
     * 111 for AccountBindingAty and 222 for ChangeName, so all four must stay distinct.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Filled from the picker result and sent back to the picker as "default_list" the next time it
     * opens.
     */
    private ArrayList<String> resultList = new ArrayList<>();

    CircleImageView ivHead;
    TextView tvName;
    TextView tvPhone;

    //头像地址
    private String avatarPath = "";
    /**
     * Last profile received; null until getInfo runs.
     */
    private UserInfoBean.InfoBean info;
    /**
     * Text shown in tvName, the alias or else the phone; sent to ChangeName as the "name" extra
     * and replaced by its result.
     */
    private String name = "";

    @Override
    protected void findWidgets() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_personinfo);
    }

    @Override
    protected void asyncRetrive() {
        getData();
    }

    @Override
    protected void initComponent() {


    }

    /**
     * 修改完需要刷新数据
     */
    protected void getData() {
        // Nothing is returned here; getInfo receives the loaded UserInfoBean.
        ProxyUtils.getHttpProxy().getInfo(this, SessionUtils.getToken());
    }

    /**
     * 请求用户信息 回调方法
     *
     * @param bean
     */
    protected void getInfo(UserInfoBean bean) {

        info = bean.getInfo();

        // A null head image shows the local placeholder without a network load; otherwise the path
        // goes through CommonUtils.getImg before loading.
        if (info.getHeadImg() == null) {
            ivHead.setImageResource(R.mipmap.nodata_head);
        } else {
            ImageLoader.getInstance()
                    .displayImage(CommonUtils.getImg(info.getHeadImg()),
                            ivHead,
                            UnionApplication.getSimpleOptions(R.mipmap.nodata_head, R.mipmap.nodata_head));
        }
        // Falls back to the phone when there is no alias: with alias null and a phone set, tvName
        // shows the same number as tvPhone.
        if (info.getAlias() == null) {
            name = info.getPhone();
            tvName.setText(name);
        } else {
            name = info.getAlias();
            tvName.setText(name);

        }

        tvPhone.setText(info.getPhone());

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rvHead:
                Intent intent = new Intent(this, MultiImageSelectorActivity.class);

                // 是否显示照相
                intent.putExtra("show_camera", true);

                // 最大图片选择数量
                intent.putExtra("max_select_count", 6);

                // 设置模式
                intent.putExtra("select_count_mode", 0);

                // 默认选择
                intent.putStringArrayListExtra("default_list", resultList);
                // Up to six images may be chosen, but only the first selected path is used later.
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.rvName:
                //修改名称
                IntentUtils.startAtyForResult(this, ChangeName.class, 222, "name", name);
                break;
            case R.id.rvPhone:
                //修改手机号码
                IntentUtils.startAtyForResult(this, AccountBindingAty.class, 111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, so data is read
        // only when a result was set.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // Requires a non-empty "select_result", because get(0) below throws on an
                    // empty list.
                    resultList = data.getExtras().getStringArrayList("select_result");
                    // Chains on to TailorAty with type 0 and the chosen file; its result comes
                    // back as request 110.
                    IntentUtils.startAtyForResult(this, TailorAty.class, 110, ParamUtils
                            .build()
                            .put("type", 0)
                            .put("filePath", resultList.get(0))
                            .create());
                    break;
                case 110:
                    // Expects the processed image as a byte array under "data"; decodeByteArray
                    // returns null if the bytes are not a decodable image.
                    byte[] bis = data.getByteArrayExtra("data");
                    Bitmap bmp = BitmapFactory.decodeByteArray(bis, 0, bis.length);
                    // The file name is stamped with the current time using hh, a 12-hour field, so
                    // 3 pm gives 03.
                    File file = BitmapUtil.saveFile(bmp, "/sdcard/panoramic/image" + DateFormat.format("yyyyMMddhhmmss", new Date()) + ".jpg");
                    avatarPath = file.getAbsolutePath();
                    // Shows the saved file at once, before baseInfo reports that the upload
                    // succeeded.
                    ImageLoader.getInstance().displayImage("file:///" + avatarPath,
                            ivHead,
                            UnionApplication.getSimpleOptions(R.mipmap.default_error,
                                    R.mipmap.default_error));
                    // Uploads through the file-upload proxy with the saved path and an empty final
                    // argument.
                    ProxyUtils.getHttpProxyUpLoadFile().baseInfo(this, SessionUtils.getToken(), avatarPath, "");
                    break;
                case 111:
                    // The new phone is shown as returned, without reloading the profile; the name
                    // under 222 is updated the same way.
                    String phone = data.getStringExtra("phone");
                    tvPhone.setText(phone);
                    break;
                case 222:
                    name = data.getStringExtra("name");
                    tvName.setText(name);
                    break;
            }
        }
    }

    /**
     * 上传头像 回调
     */
    protected void baseInfo(CodeBean bean) {
        ToastUtils.custom("上传成功");
    }

    @Override
    protected void showErrorMessage(Integer code, String msg) {
        // Runs the base handling first, and then for -999 also opens LoginAty with "from" 4.
        super.showErrorMessage(code, msg);
        if (code == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 4);
        }
    }

}
