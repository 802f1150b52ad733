/*
 * Qualification-certification screen with five image slots, each of which opens
 * MultiImageSelectorActivity under its own request code. onActivityResult keeps the first path
 * picked for that slot and previews it in the slot's ImageView. Save goes ahead only when the
 * work-card image is set, or both identity images are set. It then uploads all five paths with the
 * session token through the upload proxy. The type extra read in findWidgets decides how authInfo
 * and goMain leave: "0" opens MainActivity, any other value just finishes. Error code -999 opens
 * LoginAty.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.MainActivity;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.phone.MultiImageSelectorActivity;

import java.util.ArrayList;

/**
 * 资质认证
 */

public class CertificationAty extends BaseActivity {


    /**
     * Views filled in by CertificationAty_ViewBinding; each of the five ImageViews is both a click
     * target that opens the picker and the preview for its slot.
     */
    TextView tvSave;
    TextView tvStatus;
    ImageView ivIdentityCard;
    ImageView ivIdentityCard1;
    ImageView ivPhysician;
    ImageView ivPhysician1;
    ImageView ivWorkCard;

    /**
     * Request codes handed to startActivityForResult; onActivityResult switches on them to tell
     * which slot a picked image belongs to, so each value must stay distinct.
     */
    private static final int IDENTITYCARD = 151;
    private static final int IDENTITYCARD1 = 152;
    private static final int PHYSICIAN = 153;
    private static final int PHYSICIAN1 = 154;
    private static final int WORKCARD = 155;


    /**
     * Last picker result per slot, sent back as default_list so the picker reopens with the
     * earlier choice pre-selected; the whole list is replaced on each RESULT_OK.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    private ArrayList<String> resultList1 = new ArrayList<>();
    private ArrayList<String> resultList2 = new ArrayList<>();
    private ArrayList<String> resultList3 = new ArrayList<>();
    private ArrayList<String> resultList4 = new ArrayList<>();


    /**
     * Local file path shown in each slot; an empty string means nothing was picked, which the save
     * check depends on, and these values go to the upload as they are.
     */
    private String identitycard = "";
    private String identitycard1 = "";
    private String physician = "";
    private String physician1 = "";
    private String workcard = "";

    /**
     * Exit mode: "0" sends the user to MainActivity on leaving, any other value returns to the
     * caller; the "0" default is replaced by the intent extra in findWidgets.
     */
    private String type = "0";


    @Override
    protected void initComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is handed to BaseActivity.onCreateView rather than set here.
        super.onCreateView(R.layout.activity_certification);

    }

    @Override
    protected void findWidgets() {
        type = getIntent().getStringExtra("type");
    }


    /**
     * One click handler for every bound view, dispatched on view id: image slots open the picker,
     * the example links open the details screen, save checks and uploads.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivIdentityCard:
                // All five slots open the picker with the camera on and select_count_mode 0; only
                // max_select_count differs (6 for the identity slots, 9 for the others), though
                // onActivityResult uses just the first picked path.
                Intent intent = new Intent(CertificationAty.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent.putExtra("show_camera", true);

                // 最大可选择图片数量
                intent.putExtra("max_select_count", 6);
                // 默认选择
                intent.putStringArrayListExtra("default_list", resultList);
                // 选择模式
                intent.putExtra("select_count_mode", 0);
                startActivityForResult(intent, IDENTITYCARD);
                break;
            case R.id.ivIdentityCard1:
                Intent intent1 = new Intent(CertificationAty.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent1.putExtra("show_camera", true);
                // 最大可选择图片数量
                intent1.putExtra("max_select_count", 6);
                // 默认选择
                intent1.putStringArrayListExtra("default_list", resultList1);
                // 选择模式
                intent1.putExtra("select_count_mode", 0);
                startActivityForResult(intent1, IDENTITYCARD1);
                break;
            case R.id.ivPhysician:
                Intent intent2 = new Intent(CertificationAty.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent2.putExtra("show_camera", true);
                // 最大可选择图片数量
                intent2.putExtra("max_select_count", 9);
                // 默认选择
                intent2.putStringArrayListExtra("default_list", resultList2);
                // 选择模式
                intent2.putExtra("select_count_mode", 0);
                startActivityForResult(intent2, PHYSICIAN);
                break;
            case R.id.ivPhysician1:
                Intent intent3 = new Intent(CertificationAty.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent3.putExtra("show_camera", true);
                // 最大可选择图片数量
                intent3.putExtra("max_select_count", 9);
                // 默认选择
                intent3.putStringArrayListExtra("default_list", resultList3);
                // 选择模式
                intent3.putExtra("select_count_mode", 0);
                startActivityForResult(intent3, PHYSICIAN1);
                break;
            case R.id.ivWorkCard:
                Intent intent4 = new Intent(CertificationAty.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent4.putExtra("show_camera", true);
                // 最大可选择图片数量
                intent4.putExtra("max_select_count", 9);
                // 默认选择
                intent4.putStringArrayListExtra("default_list", resultList4);
                // 选择模式
                intent4.putExtra("select_count_mode", 0);
                startActivityForResult(intent4, WORKCARD);
                break;
            // All three example links open the same CertificationDetailsAty with no extras.
            case R.id.tvExample:
                IntentUtils.startAty(CertificationAty.this, CertificationDetailsAty.class);
                break;
            case R.id.tvExample1:
                IntentUtils.startAty(CertificationAty.this, CertificationDetailsAty.class);
                break;
            case R.id.tvExample2:
                IntentUtils.startAty(CertificationAty.this, CertificationDetailsAty.class);
                break;
            case R.id.tvSave:
                // Passes when workcard is set, or when both identity sides are set; e.g. only
                // identitycard picked and workcard "" gives true && (false || true), so the toast
                // shows and nothing is sent. The physician images are never required.
                if (TextUtils.isEmpty(workcard) && (TextUtils.isEmpty(identitycard) || TextUtils.isEmpty(identitycard1))) {
                    ToastUtils.custom("请上传您的手持工牌照或身份证正反面照片");
                    return;
                }
                // Slots that were never picked are sent as empty strings.
                ProxyUtils.getHttpProxyUpLoadFile().authInfo(this, SessionUtils.getToken(), identitycard, identitycard1, physician, physician1, workcard);
                break;

        }

    }

    /**
     * Shows the submitted toast, then opens MainActivity when type is "0", or otherwise sets
     * RESULT_OK so the caller learns it was submitted; it finishes in both cases and does not read
     * the bean.
     */
    protected void authInfo(CodeBean bean) {
        ToastUtils.custom("资质认证已提交，请耐心等待");
        if (type.equals("0")) {
            IntentUtils.startAty(CertificationAty.this, MainActivity.class);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }


    /**
     * 获取选中的图片地址集合
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class gets the result first, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice can return no Intent, so extras are not read then.
        if (null == data) {
            return;
        }
        Bundle bundle = data.getExtras();
        // Only RESULT_OK changes a slot; any other result keeps the earlier path and preview.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IDENTITYCARD:
                    resultList = bundle.getStringArrayList("select_result");
                    identitycard = resultList.get(0);
                    ImageLoader.getInstance().displayImage("file:///" + identitycard, ivIdentityCard, UnionApplication.getSimpleOptions(R.mipmap.default_error,R.mipmap.default_error));
                    break;
                case IDENTITYCARD1:
                    resultList1 = bundle.getStringArrayList("select_result");
                    identitycard1 = resultList1.get(0);
                    ImageLoader.getInstance().displayImage("file:///" + identitycard1, ivIdentityCard1, UnionApplication.getSimpleOptions(R.mipmap.default_error,R.mipmap.default_error));
                    break;
                case PHYSICIAN:
                    resultList2 = bundle.getStringArrayList("select_result");
                    physician = resultList2.get(0);
                    ImageLoader.getInstance().displayImage("file:///" + physician, ivPhysician, UnionApplication.getSimpleOptions(R.mipmap.default_error,R.mipmap.default_error));
                    break;
                case PHYSICIAN1:
                    resultList3 = bundle.getStringArrayList("select_result");
                    physician1 = resultList3.get(0);
                    ImageLoader.getInstance().displayImage("file:///" + physician1, ivPhysician1, UnionApplication.getSimpleOptions(R.mipmap.default_error,R.mipmap.default_error));
                    break;
                case WORKCARD:
                    resultList4 = bundle.getStringArrayList("select_result");
                    workcard = resultList4.get(0);
                    ImageLoader.getInstance().displayImage("file:///" + workcard, ivWorkCard, UnionApplication.getSimpleOptions(R.mipmap.default_error,R.mipmap.default_error));
                    break;
            }
        }
    }

    /**
     * The toolbar back button and the system back key both go through goMain, so both exits behave
     * the same.
     */
    @Override
    public void onBackClick(View view) {
        goMain();
    }


    @Override
    public void onBackPressed() {
        goMain();
    }

    /**
     * With type "0" it opens MainActivity before finishing; otherwise it only finishes, and no
     * result is set, so the caller gets the default RESULT_CANCELED.
     */
    protected void goMain() {
        if (type.equals("0")) {
            IntentUtils.startAty(CertificationAty.this, MainActivity.class);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Base error handling runs first; a -999 code also opens LoginAty with from=1.
     */
    @Override
    protected void showErrorMessage(Integer errorCode, String error) {
        super.showErrorMessage(errorCode, error);
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
        }

    }


}
