/*
 * Collects clinical feedback for the record whose "id" came in the launching intent, then uploads
 * it. asyncRetrive requests the feedback types, and reportBackType fills the name list serie and
 * the name-to-BackBean map modelMap; the selection dialog and selectData then use these to set
 * backType. Text, a voice recording from btRecord and up to nine photos from
 * MultiImageSelectorActivity can be attached. Recorder callbacks set voiceFileStream and
 * voiceTime, picker results replace resultList and the grid's list, and the save tap copies
 * resultList into img1 to img9 before calling updateBack. mPlayer is created in initComponent,
 * plays the recording through the voice dialog, and is released in onDestroy.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.BackBean;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.PicItem;
import com.dalrevex.panoramic.model.bean.ReportBackBean;
import com.dalrevex.panoramic.mp3.MediaRecorderButton;
import com.dalrevex.panoramic.tools.CommonSelectDialogUtils;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.adapter.UploadPhotoAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.dialog.VoiceDialog;
import com.dalrevex.panoramic.view.ui.phone.MultiImageSelectorActivity;
import com.dalrevex.panoramic.view.widget.MyGridView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClinicalFeedbackAty extends BaseActivity implements CommonSelectDialogUtils.DataDialogCallBack, VoiceDialog.ItemClickCallBack {
    RadioGroup radioGroup;
    EditText etCourse;
    LinearLayout lvCharacter;
    LinearLayout lvVoice;
    MyGridView gridview;
    LinearLayout lvPhone;
    TextView tvFeedBackType;
    TextView tvTime;
    TextView tvDate;
    ImageView ivVoice;
    RelativeLayout rvVoice;
    MediaRecorderButton btRecord;
    LinearLayout lvVoice1;
    /**
     * Request code checked in onActivityResult to recognise the image picker's result.
     */
    private static final int REQUEST_IMAGE = 0x2;
    private CommonSelectDialogUtils commonSelectDialogUtils;
    private UploadPhotoAdapter adapter;
    private List<PicItem> mUploadPhotoList;
    /**
     * Selected image paths in picker order. They go back to the picker as its default selection,
     * shrink when the grid removes an item, and are read on save.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * Replaced in findWidgets by the intent's "id" extra, which is null when the intent lacks that
     * extra.
     */
    private String id = "";
    List<String> serie = new ArrayList<>();
    /**
     * Keyed by type name, so the string the dialog returns can be turned back into the BackBean
     * that holds its id; filled in reportBackType.
     */
    private Map<String, BackBean> modelMap = new HashMap<>();
    /**
     * Empty until a type is chosen in selectData, and save is refused while it stays empty.
     */
    private String backType = "";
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
     * Path of the last finished recording, or empty when there is none or it was discarded from
     * the voice dialog. It serves both as the playback source and as the uploaded voice value.
     */
    private String voiceFileStream = "";
    private String voiceTime = "";
    /**
     * True while mPlayer is playing the recording, so the next play choice in the voice dialog
     * stops playback instead of restarting it.
     */
    private boolean isBoolean = false;
    private MediaPlayer mPlayer = null;
    private AnimationDrawable animationDrawable;
    private VoiceDialog voiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_clinical_feedback);
    }

    @Override
    protected void findWidgets() {
        id = getIntent().getStringExtra("id");
        // The pattern puts two spaces between date and time, and formatting uses the device's
        // default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String   str  = formatter.format(curDate);
        tvTime.setText(str);
    }

    @Override
    protected void asyncRetrive() {
        ProxyUtils.getHttpProxy().reportBackType(this,"reportBackType");
    }

    @Override
    protected void initComponent() {
        mPlayer = new MediaPlayer();
        commonSelectDialogUtils = new CommonSelectDialogUtils();
        commonSelectDialogUtils.setDialogCallBack(this);
        mUploadPhotoList = new ArrayList<PicItem>();
        // The limit of 9 matches the max_select_count given to the picker and the cap applied in
        // onActivityResult.
        adapter = new UploadPhotoAdapter(this, mUploadPhotoList, 9);
        adapter.setOnClickLitener(new UploadPhotoAdapter.OnClickLitener() {

            @Override
            public void onItemClick(View itemView) {
                Intent intent = new Intent(ClinicalFeedbackAty.this, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", true);
                // 最大图片选择数量
                intent.putExtra("max_select_count", 9);
                // 设置模式
                intent.putExtra("select_count_mode", 1);
                // 默认选择
                intent.putStringArrayListExtra("default_list", resultList);
                startActivityForResult(intent, REQUEST_IMAGE);

            }
        });
        adapter.setOnItemAction(new UploadPhotoAdapter.OnItemAction() {
            @Override
            public void onRemove(String removedItem, ArrayList<String> itemList) {
                // resultList takes the list object passed in, not a copy, and the removed path is
                // then deleted from that object.
                resultList = itemList;
                resultList.remove(removedItem);
            }
        });
        gridview.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Shows exactly one of the three panels for the checked button; any other id
                // leaves visibility unchanged.
                switch (i) {
                    case R.id.rbCharacter:
                        lvCharacter.setVisibility(View.VISIBLE);
                        lvVoice.setVisibility(View.GONE);
                        lvPhone.setVisibility(View.GONE);
                        break;
                    case R.id.rbVoice:
                        lvCharacter.setVisibility(View.GONE);
                        lvVoice.setVisibility(View.VISIBLE);
                        lvPhone.setVisibility(View.GONE);
                        break;
                    case R.id.rbPhone:
                        lvCharacter.setVisibility(View.GONE);
                        lvVoice.setVisibility(View.GONE);
                        lvPhone.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Requires the mPlayer created in initComponent. On completion it stops the player and
        // restores the static icon and the flag, so the next play choice starts afresh.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mPlayer.stop();
                ivVoice.setImageResource(R.mipmap.icon_voice);
                isBoolean = false;
            }
        });
        btRecord.setAudioFinishRecorderListener(new MediaRecorderButton.AudioFinishRecorderListener() {
            // Swaps the record panel for the playback row and keeps the path and duration for
            // playback and upload. seconds is stored as a decimal string, so 12 becomes "12".
            public void onFinish(int seconds, String filePath){
                lvVoice1.setVisibility(View.GONE);
                rvVoice.setVisibility(View.VISIBLE);
                tvDate.setText(CommonUtils.getTime(seconds));
                voiceFileStream = filePath;
                voiceTime = seconds+"";
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                Bundle extras = data.getExtras();
                // The list is rebuilt from scratch because the picker returns the full selection,
                // including paths that were already chosen.
                mUploadPhotoList.clear();
                resultList = extras.getStringArrayList("select_result");
                Iterator it = resultList.iterator();
                while (it.hasNext()) {
                    String _path = (String) it.next();
                    if (_path != null) {
                        PicItem item = new PicItem(System.currentTimeMillis(), _path, _path);
                        if (mUploadPhotoList.size() < 9) {
                            // Inserting at index 0 reverses the order. A selection a, b, c shows
                            // as c, b, a in the grid, while resultList, and therefore img1 to
                            // img9, keeps a, b, c.
                            mUploadPhotoList.add(0, item);
                        }
                    }
                }
                adapter.setDatas(mUploadPhotoList);
                adapter.notifyDataSetChanged();
            }

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rvFeedBackType:
                commonSelectDialogUtils.getDialog(this, CommonUtils.listToArray(serie), 3);
                break;
            case R.id.tvSave:
                if(TextUtils.isEmpty(backType)){
                    ToastUtils.custom("请选择反馈类型");
                    return;
                }
                // Clearing all nine slots first keeps paths from an earlier save from surviving
                // when fewer images are selected now.
                img1 = img2 = img3 = img4 = img5 = img6 = img7 = img8 = img9 = "";
                // Index i fills slot i+1. With three paths, img1 to img3 are set and img4 to img9
                // stay empty; indices past 8 match no case and are skipped.
                for (int i = 0; i < resultList.size(); i++) {
                    switch (i) {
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
                // Uploads through the file-upload proxy with the session token, the record id,
                // backType, the trimmed text, the voice path and duration, and the nine image
                // slots. updateBack handles the success.
                ProxyUtils.getHttpProxyUpLoadFile().updateBack(this,SessionUtils.getToken(),id,backType,etCourse.getText().toString().trim(),voiceFileStream,voiceTime,img1,img2
                ,img3,img4,img5,img6,img7,img8,img9);
                break;
            case R.id.rvVoice:
                dialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player created in initComponent, which cannot be used after this.
        mPlayer.release();
    }

    protected void dialog() {
        // A new dialog is built on each tap, and this activity receives the chosen option through
        // itemClickCallBack.
        voiceDialog = new VoiceDialog(this);
        voiceDialog.setItemClickCallBack(this);
        voiceDialog.show();
    }

    /*
   * 获取反馈类型
   * */
    protected void reportBackType(ReportBackBean bean) {
        // When two rows share a name, both appear in serie but modelMap keeps the later row's
        // BackBean.
        serie.clear();
        List<BackBean> dataList = new ArrayList<>();
        // Each row's id and name are copied into a BackBean. The order of this list sets the order
        // of names the selection dialog offers.
        for (int i = 0; i < bean.getRows().size(); i++) {
            dataList.add(new BackBean(bean.getRows().get(i).getId(), bean.getRows().get(i).getName()));
        }
        for (int j = 0; j < dataList.size(); j++) {
            serie.add(dataList.get(j).getName());
            modelMap.put(dataList.get(j).getName(), dataList.get(j));
        }
    }

    /*
  * 提交
  * */
    protected void updateBack(CodeBean bean) {
        ToastUtils.custom(bean.getMessage());
        finish();
    }

    @Override
    public void selectData(String value) {
        // value is a name from serie; backType becomes the getCompanyId of the BackBean mapped to
        // that name in reportBackType.
        tvFeedBackType.setText(value);
        backType = modelMap.get(value).getCompanyId();
    }
    @Override
    protected void showErrorMessage(Integer errorCode, String msg) {
        super.showErrorMessage(errorCode, msg);
        // Same as the base display, plus opening LoginAty with "from" set to 1 when the code is
        // -999.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
        }
    }

    @Override
    public void itemClickCallBack(int position) {
        // Position 0 toggles playback of the recording, position 1 discards it and shows the
        // record panel again, and other positions do nothing.
        switch (position) {
            case 0:
                try {
                    if (isBoolean) {
                        mPlayer.stop();
                        animationDrawable.stop();
                        ivVoice.setImageResource(R.mipmap.icon_voice);
                        isBoolean = false;
                    } else {
                        // reset returns the player to the idle state that setDataSource needs
                        // after an earlier stop or completion; prepare then runs synchronously
                        // before start.
                        mPlayer.reset();
                        mPlayer.setDataSource(voiceFileStream);
                        mPlayer.prepare();
                        mPlayer.start();
                        ivVoice.setImageResource(R.drawable.voice1);
                        // The cast relies on voice1 being an animation drawable, whose frames run
                        // while the recording plays.
                        animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                        animationDrawable.start();
                        isBoolean = true;
                    }
                } catch (IOException e) {
                    ToastUtils.custom("请重新播放");
                }
                break;
            case 1:
                // Clears the recording path and duration, so a later save sends no voice, and
                // resets the shown duration.
                lvVoice1.setVisibility(View.VISIBLE);
                rvVoice.setVisibility(View.GONE);
                tvDate.setText("00:00:00");
                voiceFileStream = "";
                voiceTime = "";
                break;
            default:
                break;
        }
    }
}
