/*
 * Collects up to nine images for a case ("type" "0") or an image help request (any other type) and
 * submits them along with text fields from the previous screen. Tapping the adapter's add tile
 * opens a multi-image picker. The picked paths return in onActivityResult, which rebuilds the grid
 * list. DragGridView swaps grid items through onChange. onViewClicked spreads resultList into nine
 * image slots and calls the upload proxy. caseAdd opens a success screen whose OK result closes
 * this one as well.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CaseAddBean;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.PicItem;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.adapter.UploadPhotoAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.phone.MultiImageSelectorActivity;
import com.dalrevex.panoramic.view.widget.DragGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交案例
 */
public class UploadPicAty extends BaseActivity implements DragGridView.OnChanageListener {
    TextView tvSave;
    DragGridView gridView;
    /*用来存储图片的选择*/
    private ArrayList<String> resultList = new ArrayList<>();
    private ArrayList<String> resultList1 = new ArrayList<>();

    /**
     * Request code for the image picker. 106 and 107 are handled separately in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2; //请求确定编码

    private UploadPhotoAdapter adapter;
    /**
     * Grid items in reverse picker order, capped at nine.
     */
    private List<PicItem> mUploadPhotoList;

    private String equipmentType = "";
    private String systemType = "";

    private String caseType = "";
    private String title = "";
    private String checkSex = "";
    private String checkAge = "";
    private String content = "";
    private String content1 = "";
    private String ageUnit = "";
    private String img1 = "";
    private String img2 = "";
    private String img3 = "";
    private String img4 = "";
    private String img5 = "";
    private String img6 = "";
    private String img7 = "";
    private String img8 = "";
    private String img9 = "";
    /**
     * "0" selects a case submission. Any other value is sent as an image request, and "1"
     * additionally reads ageUnit.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_upload_pic);

    }

    @Override
    protected void findWidgets() {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        content1 = getIntent().getStringExtra("content1");
        equipmentType = getIntent().getStringExtra("equipmentType");
        systemType = getIntent().getStringExtra("systemType");
        caseType = getIntent().getStringExtra("caseType");

        checkSex = getIntent().getStringExtra("checkSex");
        checkAge = getIntent().getStringExtra("checkAge");
        // ageUnit is read only for type "1". For other types it stays "".
        if (type.equals("1")){
            ageUnit = getIntent().getStringExtra("ageUnit");
        }
        gridView.setOnChangeListener(this);
    }

    @Override
    protected void initComponent() {
        mUploadPhotoList = new ArrayList<>();
        // The 9 here matches the picker limit and the cap in onActivityResult.
        adapter = new UploadPhotoAdapter(this, mUploadPhotoList, 9);
        adapter.setOnClickLitener(new UploadPhotoAdapter.OnClickLitener() {
            @Override
            public void onItemClick(View view) {
                Intent intent = new Intent(UploadPicAty.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent.putExtra("show_camera", true);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", 9);
                //传入已经选择的列表
                intent.putStringArrayListExtra("default_list", resultList);
                // 选择模式
                intent.putExtra("select_count_mode", 1);
                // 开始相册Activity
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
        adapter.setOnItemAction(new UploadPhotoAdapter.OnItemAction() {
            @Override
            public void onRemove(String path, ArrayList<String> _resultList) {
                resultList = _resultList;
                resultList.remove(path);
            }
        });

        gridView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                /*获取bundle传参过来的列表*/
                Bundle bundle = data.getExtras();
                /*将资源列表返回到结果列表里边*/
                mUploadPhotoList.clear();
                // The picker returns the whole selection, so the grid is rebuilt from it rather
                // than appended to.
                resultList = bundle.getStringArrayList("select_result");

                /*遍历资源列表封装到实体对象里边*/
                for (String path : resultList) {
                    if (path == null) {
                        continue;
                    }
                    // Each item gets the current time in milliseconds and uses the same path for
                    // both of its string arguments.
                    PicItem resultbean = new PicItem(System.currentTimeMillis(), path, path);
                    /*如果结果列表的长度小于已经设定好的长度则在列表前边添加一条数据*/
                    if (mUploadPhotoList.size() < 9) {
                        // Inserting at index 0 reverses the order: a pick of [a, b, c] shows as
                        // [c, b, a] in the grid.
                        mUploadPhotoList.add(0, resultbean);
                    }
                }

                /*传入数据*/
                adapter.setDatas(mUploadPhotoList);

                /*刷新数据集*/
                adapter.notifyDataSetChanged();
            } else if (requestCode == 106) {
                setResult(RESULT_OK);
                finish();
            }else if (requestCode == 107) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Swaps only the grid list. resultList keeps picker order, so the submitted order ignores
     * drags. With 3 photos, a drop at index 3 is ignored, while with 9 photos any drop swaps.
     */
    @Override
    public void onChange(int from, int to) {
        /*满9张时任意交换，否则不与末尾位置交换*/
        if (mUploadPhotoList.size() == 9) {
            /*交换集合和图片资源*/
            PicItem dragBean = mUploadPhotoList.get(from);
            PicItem dropBean = mUploadPhotoList.get(to);
            mUploadPhotoList.set(from, dropBean);
            mUploadPhotoList.set(to, dragBean);

            adapter.setDatas(mUploadPhotoList);
            adapter.notifyDataSetChanged();
        } else if (to != mUploadPhotoList.size()) {
            /*交换集合和图片资源*/
            PicItem dragBean = mUploadPhotoList.get(from);
            PicItem dropBean = mUploadPhotoList.get(to);
            mUploadPhotoList.set(from, dropBean);
            mUploadPhotoList.set(to, dragBean);

            adapter.setDatas(mUploadPhotoList);
            adapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked() {
        if (resultList.size()==0){
            if (type.equals("0")){
                ToastUtils.custom("请上传案例图片");
            }else {
                ToastUtils.custom("请上传求助影像图片");
            }

            return;
        }
        // Clears every slot so a resubmission with fewer images does not keep paths from an
        // earlier attempt.
        img1 = img2 = img3 = img4 = img5 = img6 = img7 = img8 = img9 = "";
        // Index i fills slot img(i+1). Any index past 8 matches no case, so at most nine paths are
        // sent.
        for (int i = 0;i<resultList.size();i++){
            switch (i){
                case 0:
                    img1 = resultList.get(0);
                    break;
                case 1:
                    img2 = resultList.get(1);
                    break;
                case 2:
                    img3 = resultList.get(2);
                    break;
                case 3:
                    img4 = resultList.get(3);
                    break;
                case 4:
                    img5 = resultList.get(4);
                    break;
                case 5:
                    img6 = resultList.get(5);
                    break;
                case 6:
                    img7 = resultList.get(6);
                    break;
                case 7:
                    img8 = resultList.get(7);
                    break;
                case 8:
                    img9 = resultList.get(8);
                    break;
            }
        }
        // The two calls take different argument lists. Only the case call passes an empty string
        // after title, and only the image request call sends ageUnit.
        if (type.equals("0")) {
            ProxyUtils.getHttpProxyUpLoadFile().caseAdd(this, SessionUtils.getToken(), equipmentType, systemType, caseType, title, "", checkSex, checkAge, content, content1,
                    img1, img2, img3, img4, img5, img6, img7, img8, img9
            );
        }else {
            ProxyUtils.getHttpProxyUpLoadFile().imageAskAdd(this,SessionUtils.getToken(), equipmentType, systemType, caseType, title, checkSex, checkAge, content, content1,ageUnit, content1 ,
                    img1, img2, img3, img4, img5, img6, img7, img8, img9
            );
        }



    }

    /**
     * Opens the success screen with type "1" and passes the returned integral and message (as
     * "id"). Request code 106 routes its OK result back to onActivityResult, which finishes this
     * screen.
     */
    protected void caseAdd(CaseAddBean addBen){
        IntentUtils.startAtyForResult(this, SucceedAty.class, 106,
                ParamUtils.build()
                        .put("type", "1")
                        .put("integral",addBen.getIntegral())
                        .put("id",addBen.getMessage())
                        .create());
    }
    /**
     * An image request shows a toast and closes directly with OK, without a success screen.
     */
    protected void imageAskAdd(CodeBean codebean){
        ToastUtils.custom("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void showErrorMessage(Integer code, String errorMessage) {
        super.showErrorMessage(code, errorMessage);
        // The base class shows the error first. Code -999 then also opens the login screen with
        // from = 1.
        if (code==-999)
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
    }
}
