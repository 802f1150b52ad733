/*
 * Lets a user book an examination. The user picks a centre, an equipment item, an examination
 * position, a scan method, a wished date and, optionally, a concrete time slot, then adds a
 * contact name, phone, notes, up to nine photos and a voice recording, and submits everything in
 * one physucalOrder upload. The intent's status extra sets the starting point: 0 looks up a centre
 * from the session coordinates, while 1 and 2 arrive with a centre (and for 2, an item) already
 * chosen. Each of the four grids highlights the row matching a selection field, and its click
 * listener rewrites that field and refreshes the grid. Changing the centre, item or date clears
 * the time slot, because slots are fetched for one centre code, equipment and date.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydario.calendar.entity.Date;
import com.cydario.calendar.util.DateUtil;
import com.dalrevex.panoramic.MainActivity;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CaseAddBean;
import com.dalrevex.panoramic.model.bean.CompanyByLocationBean;
import com.dalrevex.panoramic.model.bean.CompanyListBean;
import com.dalrevex.panoramic.model.bean.EquipmentListBean;
import com.dalrevex.panoramic.model.bean.EquipmentTypeBean;
import com.dalrevex.panoramic.model.bean.PicItem;
import com.dalrevex.panoramic.model.bean.RealTime;
import com.dalrevex.panoramic.mp3.MediaRecorderButton;
import com.dalrevex.panoramic.tools.CommonSelectDialogUtils;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.GlobalData;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.StringUtils;
import com.dalrevex.panoramic.tools.TimeUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.adapter.UploadPhotoAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.ui.dialog.VoiceDialog;
import com.dalrevex.panoramic.view.ui.phone.MultiImageSelectorActivity;
import com.dalrevex.panoramic.view.widget.MyGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataDialogCallBack so the time-slot picker reports back through selectData, and
 * ItemClickCallBack so the voice dialog reports play or delete through itemClickCallBack.
 */
public class QuickSubscribeAty extends BaseActivity implements CommonSelectDialogUtils.DataDialogCallBack, VoiceDialog.ItemClickCallBack {

    /**
     * Request code for the image picker; onActivityResult matches it to rebuild the photo list
     * from the picker's result.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * The widget fields are read directly by the methods below and are not assigned anywhere in
     * this class, so they must already be bound when findWidgets builds the adapters.
     */
    EditText etName;
    EditText etPhone;
    EditText etCourse;
    TextView tvCost;
    TextView tvDate;
    /**
     * gridView_centre lists centres, gridView_item lists the chosen centre's equipment items,
     * gridView_type lists examination positions, gridView_scan_path lists scan methods, and
     * gridview holds the photo thumbnails.
     */
    MyGridView gridView_centre;
    MyGridView gridView_item;
    MyGridView gridView_type;
    MyGridView gridView_scan_path;
    MyGridView gridview;
    /**
     * Switches which of lvCharacter, lvPhone and lvVoice is visible; only one panel shows at a
     * time.
     */
    RadioGroup radioGroup;
    LinearLayout lvCharacter;
    LinearLayout lvPhone;
    LinearLayout lvVoice;
    TextView tvTime;
    /**
     * Records audio and hands the duration and file path to the onFinish listener set in
     * initListener.
     */
    MediaRecorderButton btRecord;
    ImageView ivVoice;
    /**
     * lvVoice1 is shown while there is no recording and rvVoice once one exists; onFinish and the
     * delete action swap them.
     */
    LinearLayout lvVoice1;
    RelativeLayout rvVoice;
    RelativeLayout rvTime;
    /**
     * Hidden when the session's appointment rights are "1", so no concrete slot can be picked in
     * that mode.
     */
    RelativeLayout rvSelectRealTime;
    TextView tvSelectRealTime;
    /**
     * 照片
     **/
    private List<PicItem> mUploadPhotoList;
    private UploadPhotoAdapter adapter;
    // 已经选择的数据
    private ArrayList<String> resultList = new ArrayList<>();
    private RealTime realTime;
    private BaseQuickAdapter<EquipmentTypeBean.RowsBean> typeAdapter;
    private BaseQuickAdapter<EquipmentTypeBean.RowsBean> scanAdapter;
    private BaseQuickAdapter<CompanyListBean.RowsBean> centerAdapter;
    private BaseQuickAdapter<EquipmentListBean.RowsBean> itemAdapter;
    private CommonSelectDialogUtils commonSelectDialogUtils;
    private int type = 0;
    /**
     * Entry mode from the intent, 0, 1 or 2. Picking a centre resets it to 0, which makes
     * equipmentList auto-select the first item and makes goMain open MainActivity before
     * finishing.
     */
    private int status = 0;
    /**
     * Name of the chosen examination position, or "" when none is chosen; rows are matched by
     * name, not id.
     */
    private String checkPosition = "";
    /**
     * Name of the chosen scan method, or "" when none; matched by name like checkPosition.
     */
    private String scanTech = "";
    /**
     * companyId highlights the centre row and drives the equipment request; code is the centre
     * code sent with the time-slot request.
     */
    private String companyId = "";
    private String companyName = "";
    List<String> equipment = new ArrayList<>();
    /**
     * Id of the chosen equipment item; it highlights the item row and must be non-empty before
     * slots can be fetched or the order saved.
     */
    private String physucalId = "";
    private String physucalName = "";
    /**
     * Nine photo slots reset to "" and refilled from resultList on every save, so a shorter list
     * leaves the later slots empty.
     */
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
     * Path of the recorded audio, or "" when there is none; it is used as the MediaPlayer data
     * source and sent with the order.
     */
    private String voiceFileStream = "";
    private String voiceTime = "";

    private VoiceDialog voiceDialog;

    /**
     * True while playback is running; it decides whether the play action in itemClickCallBack
     * stops or starts audio.
     */
    private boolean isBoolean = false;

    /**
     * Created in initComponent and released in onDestroy; initListener attaches its completion
     * listener, so initComponent must run first.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Set only when playback starts, so the stop branch depends on an earlier start having
     * assigned it.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Slot fields filled from the chosen RealTime.DataBean in selectData and sent with the order;
     * timeSliceId is emptied whenever the centre, item or date changes.
     */
    private String timeSliceId = "";
    private String modalityId = "";
    private String timeContent = "";
    private String timename = "";
    private String modality = "";
    private String modalityType = "";
    private String modalityTypeId = "";
    private String location = "";
    private String room = "";
    private String modalityGroup = "";
    private String modalityGroupId = "";
    private RealTime.DataBean dataBean;
    private String code = "";
    /**
     * Maps each "start-end" label shown in the slot dialog to its slot bean, so selectData can
     * turn the picked text back into slot data.
     */
    private HashMap<String, RealTime.DataBean> realTimeMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_quick_subscribe);
    }

    @Override
    protected void findWidgets() {
        // Defaults to 0 when the extra is missing, which means the centre is located from
        // coordinates.
        status = getIntent().getIntExtra("status", 0);
        switch (status) {
            case 0:
                break;
            // Status 1 brings only the centre; the item comes later from the equipment list's
            // first row or a user tap.
            case 1:
                companyId = getIntent().getStringExtra("companyId");
                companyName = getIntent().getStringExtra("companyName");
                code=getIntent().getStringExtra("code");
                break;
            // Status 2 also brings the item and its equipment ids, and equipmentList skips its
            // first-row default so this preset stays selected.
            case 2:
                companyId = getIntent().getStringExtra("companyId");
                code=getIntent().getStringExtra("code");
                companyName = getIntent().getStringExtra("companyName");
                physucalId = getIntent().getStringExtra("physucalId");
                physucalName = getIntent().getStringExtra("physucalName");
                modalityType = getIntent().getStringExtra("modalityType");
                modalityTypeId = getIntent().getStringExtra("modalityTypeId");
                modalityId = getIntent().getStringExtra("modalityId");
                break;
        }

        // The adapters read companyId, physucalId, checkPosition and scanTech each time a row is
        // bound, so the intent extras above decide the first highlight.
        initCenterAdapter();
        initItemAdapter();
        initScanAdapter();
        initTypeAdapter();
    }

    @Override
    protected void asyncRetrive() {
        // Status 0 first asks for the centre near the session's longitude and latitude;
        // getCompanyByLocation, which takes the located centre, then loads its equipment. Other
        // statuses already know companyId and load equipment directly.
        if (status == 0) {
            ProxyUtils.getHttpProxy().getCompanyByLocation(this, SessionUtils.getLng(), SessionUtils.getLat());
        } else {
            getData();//设备列表接口
        }
        // The centre list, scan methods and examination positions are requested on every path,
        // independent of status.
        getCompanyList();//中心列表接口
        scanType();//扫描方式接口
        equipmentType();//体位接口
    }

    /**
     * Binding happens in the three-argument convert; the two-argument one is left empty. A row
     * whose id equals companyId gets bg_button and white text, and every other row gets bg_button1
     * and main_color text.
     */
    private void initCenterAdapter() {
        centerAdapter = new BaseQuickAdapter<CompanyListBean.RowsBean>(this, R.layout.item_case_classify) {
            @Override
            public void convert(BaseViewHolder helper, CompanyListBean.RowsBean item) {

            }

            @Override
            public void convert(BaseViewHolder helper, CompanyListBean.RowsBean item, int position) {
                super.convert(helper, item, position);
                TextView textView = helper.getView(R.id.tvCity);
                textView.setText(item.getName());
                if (companyId.equals(item.getId())) {
                    textView.setBackgroundResource(R.drawable.bg_button);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_button1);
                    textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
                }
            }
        };
        gridView_centre.setAdapter(centerAdapter);
    }

    /**
     * Shows each item's remark rather than its name and highlights the row whose id equals
     * physucalId.
     */
    private void initItemAdapter() {
        itemAdapter = new BaseQuickAdapter<EquipmentListBean.RowsBean>(this, R.layout.item_case_classify) {
            @Override
            public void convert(BaseViewHolder helper, EquipmentListBean.RowsBean item) {

            }

            @Override
            public void convert(BaseViewHolder helper, EquipmentListBean.RowsBean item, int position) {
                super.convert(helper, item, position);
                TextView textView = helper.getView(R.id.tvCity);
                textView.setText(item.getRemark());
                if (physucalId.equals(item.getId())) {
                    textView.setBackgroundResource(R.drawable.bg_button);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));

                } else {
                    textView.setBackgroundResource(R.drawable.bg_button1);
                    textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
                }
            }
        };
        gridView_item.setAdapter(itemAdapter);
    }

    /**
     * Rows are matched by name against checkPosition, so rows sharing a name highlight together.
     */
    private void initTypeAdapter() {
        typeAdapter = new BaseQuickAdapter<EquipmentTypeBean.RowsBean>(this, R.layout.item_case_classify) {
            @Override
            public void convert(BaseViewHolder helper, EquipmentTypeBean.RowsBean item) {

            }

            @Override
            public void convert(BaseViewHolder helper, EquipmentTypeBean.RowsBean item, int position) {
                super.convert(helper, item, position);
                TextView textView = helper.getView(R.id.tvCity);
                textView.setText(item.getName());
                if (checkPosition.equals(item.getName())) {
                    textView.setBackgroundResource(R.drawable.bg_button);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_button1);
                    textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
                }
            }
        };
        gridView_type.setAdapter(typeAdapter);
    }

    /**
     * Same name-matching highlight as the type grid, keyed on scanTech.
     */
    private void initScanAdapter() {
        scanAdapter = new BaseQuickAdapter<EquipmentTypeBean.RowsBean>(this, R.layout.item_case_classify) {
            @Override
            public void convert(BaseViewHolder helper, EquipmentTypeBean.RowsBean item) {

            }

            @Override
            public void convert(BaseViewHolder helper, EquipmentTypeBean.RowsBean item, int position) {
                super.convert(helper, item, position);
                TextView textView = helper.getView(R.id.tvCity);
                textView.setText(item.getName());
                if (scanTech.equals(item.getName())) {
                    textView.setBackgroundResource(R.drawable.bg_button);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_button1);
                    textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
                }
            }
        };
        gridView_scan_path.setAdapter(scanAdapter);
    }

    protected void getCompanyList() {
        // Requests the centre list with fixed arguments; companyList then takes the result.
        ProxyUtils.getHttpProxy().companyList(this, "10000", "1", "");
    }

    protected void companyList(CompanyListBean bean) {
        // Replaces every centre row with the response rows; the highlight comes from companyId at
        // bind time.
        centerAdapter.setDatas(bean.getRows());
    }

    @Override
    protected void initComponent() {
        // With rights "1" the slot picker is hidden; on save a slot is required only when rights
        // are "0", so any other value shows the picker without requiring it.
        if (SessionUtils.getAppointmentRights().equals("1")) {
            rvSelectRealTime.setVisibility(View.GONE);

        } else {
            rvSelectRealTime.setVisibility(View.VISIBLE);

        }
        mPlayer = new MediaPlayer();
        commonSelectDialogUtils = new CommonSelectDialogUtils();
        commonSelectDialogUtils.setDialogCallBack(this);
        mUploadPhotoList = new ArrayList<>();


        // The photo adapter works on mUploadPhotoList with a cap of nine, the same limit the
        // picker and onActivityResult use.
        adapter = new UploadPhotoAdapter(this, mUploadPhotoList, 9);
        adapter.setOnClickLitener(new UploadPhotoAdapter.OnClickLitener() {
            @Override
            public void onItemClick(View view) {
                // Opens the multi-image picker with the camera shown, at most nine images, the
                // current resultList as the preselected paths, and select_count_mode 1.
                Intent intent = new Intent(QuickSubscribeAty.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent.putExtra("show_camera", true);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", 9);
                // 已经选择的图片
                intent.putStringArrayListExtra("default_list", resultList);
                // 选择模式
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE);

            }
        });
        adapter.setOnItemAction(new UploadPhotoAdapter.OnItemAction() {
            @Override
            public void onRemove(String path, ArrayList<String> list) {
                // Adopts the adapter's list as resultList before removing the path, so the next
                // save and the next picker launch both see the removal.
                resultList = list;
                resultList.remove(path);
            }
        });
        gridview.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        initRadioGroupListener();
        // When playback ends naturally, stops the player, restores the static icon and clears
        // isBoolean so the next tap starts playback again.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mPlayer.stop();
                ivVoice.setImageResource(R.mipmap.icon_voice);
                isBoolean = false;
            }
        });

        // When a recording finishes, shows the playback row, formats the duration with
        // CommonUtils.getTime, and keeps the path and the duration as a string (12 becomes "12").
        btRecord.setAudioFinishRecorderListener(new MediaRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(int time, String fileStream) {
                lvVoice1.setVisibility(View.GONE);
                rvVoice.setVisibility(View.VISIBLE);
                tvTime.setText(CommonUtils.getTime(time));
                voiceFileStream = fileStream;
                voiceTime = time + "";
            }
        });
        // The grid listeners read the adapters created in findWidgets, so those adapters must
        // exist before this runs.
        initCenterListener();
        initItemListener();
        intiTypeListener();
        initScanListener();
    }

    /**
     * Toggles the examination position: tapping the row whose name equals checkPosition clears it
     * to "", and tapping any other row replaces it.
     */
    private void intiTypeListener() {
        gridView_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (checkPosition.equals(typeAdapter.getItem(position).getName())) {
                    checkPosition = "";
                } else {
                    checkPosition = typeAdapter.getItem(position).getName();
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same toggle for the scan method, so at most one scan name is held and tapping it again
     * clears it.
     */
    private void initScanListener() {
        gridView_scan_path.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (scanTech.equals(scanAdapter.getItem(position).getName())) {
                    scanTech = "";
                } else {
                    scanTech = scanAdapter.getItem(position).getName();
                }
                scanAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each radio button shows its own panel and hides the other two.
     */
    private void initRadioGroupListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbCharacter:
                        lvCharacter.setVisibility(View.VISIBLE);
                        lvVoice.setVisibility(View.GONE);
                        lvPhone.setVisibility(View.GONE);
                        break;
                    case R.id.rbPhone:
                        lvCharacter.setVisibility(View.GONE);
                        lvVoice.setVisibility(View.GONE);
                        lvPhone.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbVoice:
                        lvCharacter.setVisibility(View.GONE);
                        lvVoice.setVisibility(View.VISIBLE);
                        lvPhone.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Copies the tapped item's name, equipment type, type id, id and equipment id, and clears the
     * slot because a slot belongs to the previous item's equipment.
     */
    private void initItemListener() {
        gridView_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                physucalName = itemAdapter.getItem(position).getName();
                modalityType = itemAdapter.getItem(position).getEquipmentTypeName();
                modalityTypeId = itemAdapter.getItem(position).getEquipmentTypeId();
                physucalId = itemAdapter.getItem(position).getId();
                modalityId = itemAdapter.getItem(position).getEquipmentId();
                timeSliceId = "";
                tvSelectRealTime.setText("");
                itemAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Picking a centre resets status to 0, clears the item and slot fields, and reloads equipment;
     * with status 0, equipmentList then selects the new centre's first item.
     */
    private void initCenterListener() {
        gridView_centre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                companyName = centerAdapter.getItem(position).getName();
                status = 0;
                companyId = centerAdapter.getItem(position).getId();
                code=centerAdapter.getItem(position).getCode();
                timeSliceId = "";
                physucalName = "";
                modalityType = "";
                modalityTypeId = "";
                modalityId = "";
                physucalId = "";
                tvSelectRealTime.setText("");
                getData();
                centerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the photos, date and screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                Bundle extras = data.getExtras();
                // Rebuilds the photo list from the picker's paths, skipping nulls and stopping at
                // nine. Each item is inserted at index 0, so a selection of a, b, c is shown as c,
                // b, a.
                mUploadPhotoList.clear();
                resultList = extras.getStringArrayList("select_result");
                for (String path : resultList) {
                    if (path == null) {
                        continue;
                    }
                    PicItem picItem = new PicItem(System.currentTimeMillis(), path, path);
                    if (mUploadPhotoList.size() < 9) mUploadPhotoList.add(0, picItem);
                }
                adapter.setDatas(mUploadPhotoList);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 106) {
                goMain();
            } else if (requestCode == 119) {
                selectDate(data.getStringExtra("dateStr"));
            }
        }
    }

    /**
     * 获取地理位置信息
     */
    protected void getCompanyByLocation(CompanyByLocationBean bean) {
        // Adopts the located centre and clears the item and slot fields before loading that
        // centre's equipment.
        companyName = bean.getInfo().getName();
        companyId = bean.getInfo().getId();
        code=bean.getInfo().getCode();
        timeSliceId = "";
        physucalName = "";
        modalityType = "";
        modalityTypeId = "";
        modalityId = "";
        physucalId = "";
        tvSelectRealTime.setText("");
        getData();
    }

    /**
     * Click dispatcher for the slot picker, date row, voice row, cost link and save button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rvSelectRealTime:
                // The checks sit inside the try, so a failing check skips the slot request and the
                // exception message is shown as a toast.
                try {
                    String dateStr = tvDate.getText().toString().trim();
                    RuleCheckUtils.checkEmpty(companyId, "请选择中心");
                    RuleCheckUtils.checkEmpty(physucalId, "请选择项目");
                    RuleCheckUtils.checkEmpty(dateStr, "请选择希望检查日期");
                    getModalityTime(SessionUtils.getToken(), dateStr);
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                    e.printStackTrace();
                }
                break;
            case R.id.rvTime:
                // Seeds GlobalData.toDate from the current date text, or from
                // DateUtil.currentMonth when no date is chosen yet.
                if (!StringUtils.isEmpty(tvDate.getText().toString().trim())) {
                    long time = TimeUtils.getUnixTimeStamp(tvDate.getText().toString().trim());
                    int year = Integer.parseInt(TimeUtils.getCurrentYear(time));
                    int month = Integer.parseInt(TimeUtils.getCurrentMonth(time));
                    int day = Integer.parseInt(TimeUtils.getCurrentDay(time));
                    // The month is passed minus one; for example, a date in March gives month 2.
                    GlobalData.toDate = new Date(year, month - 1, day);
                }else {
                    GlobalData.toDate= DateUtil.currentMonth();
                }
                IntentUtils.startAtyForResult(this, CalendarSelectActivity.class, 119, "dateStr", tvDate.getText().toString().trim());
                break;
            case R.id.rvVoice:
                dialog();
                break;
            case R.id.tvCost:
                // The cost page needs a chosen item; WebViewAty is opened with type 3 and the
                // item's id.
                if(TextUtils.isEmpty(physucalId)){
                    ToastUtils.custom("请选择项目");
                    return;
                }
                IntentUtils.startAtyWithParams(this, WebViewAty.class,
                        ParamUtils.build().put("type",3).put("companyId",physucalId).create());
                break;
            case R.id.tvSave:
                try {
                    String dateStr = tvDate.getText().toString().trim();
                    String name = etName.getText().toString().trim();
                    String phone = etPhone.getText().toString().trim();
                    String course = etCourse.getText().toString().trim();
                    String selectRealTime = tvSelectRealTime.getText().toString().trim();
                    // Checks centre, item and date, then the slot (only when rights are "0"), then
                    // name and phone; the first failure stops the save and its message is toasted.
                    RuleCheckUtils.checkEmpty(companyId, "请选择中心");
                    RuleCheckUtils.checkEmpty(physucalId, "请选择项目");
                    RuleCheckUtils.checkEmpty(dateStr, "请选择希望检查日期");
                    if (SessionUtils.getAppointmentRights().equals("0")) {
                        RuleCheckUtils.checkEmpty(selectRealTime, "请选择实际检查时间");
                    }
                    RuleCheckUtils.checkEmpty(name, "请输入检查人");
                    RuleCheckUtils.checkEmpty(phone, "请输入联系方式");
                    // Copies resultList into the slots in order: with three paths, img1 to img3
                    // are set and img4 to img9 stay "".
                    img1 = img2 = img3 = img4 = img5 = img6 = img7 = img8 = img9 = "";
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

                    // Submits the whole order through the upload proxy with the selections, slot
                    // fields, voice file and image paths, plus fixed values "2", "0" and "APP".
                    ProxyUtils.getHttpProxyUpLoadFile().physucalOrder(this, SessionUtils.getToken(), SessionUtils.getUserNiceName(),
                            companyId, "2", physucalId, dateStr, selectRealTime, name, phone, course, scanTech, checkPosition, voiceFileStream,
                            voiceTime, img1, img2, img3, img4, img5, img6, img7, img8, img9, "0",modalityId,timeSliceId,"APP",modality,modalityType
                            ,location,room,modalityGroup,modalityGroupId,modalityTypeId);
                } catch (Exception e) {
                    ToastUtils.custom(e.getMessage());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the MediaPlayer created in initComponent.
        mPlayer.release();
    }

    private void getModalityTime(String token, String dateStr) {
        // Asks for slots using the centre code, the item's modalityId and modalityTypeId, and the
        // wished date.
        ProxyUtils.getHttpProxy().getModalityTimeSlice(this, token, code, modalityId, dateStr,modalityTypeId);
    }

    /**
     * Builds one label per slot as startTime, "-", endTime; for example, "08:00" and "08:30" give
     * "08:00-08:30". If two slots share a label, both labels are listed but the map keeps only the
     * later bean.
     */
    public void getModalityTimeSlice(RealTime bean) {
        ArrayList<String> arrayList = new ArrayList<>();
        realTimeMap=new HashMap<>();
        realTime = bean;
        for (int i = 0; i < bean.getData().size(); i++) {
              realTimeMap.put(bean.getData().get(i).getStartTime()+"-"+bean.getData().get(i).getEndTime(),bean.getData().get(i));
              arrayList.add(bean.getData().get(i).getStartTime()+"-"+bean.getData().get(i).getEndTime());
        }
        // An empty slot list shows a toast and opens no dialog, so the slot fields stay cleared.
        if (arrayList.isEmpty()) {
            ToastUtils.custom("暂无可预约时间");
            return;
        }
        commonSelectDialogUtils.getDialog(this, CommonUtils.listToArray(arrayList), 5);
    }

    protected void getData() {
        // Loads the equipment list for the current companyId; equipmentList takes the result.
        ProxyUtils.getHttpProxy().equipmentList(this, companyId, "10000", "1", "");
    }

    /**
     * Replaces the item rows. Unless status is 2, selects the first row and clears the slot; an
     * empty list leaves the item fields as they were.
     */
    protected void equipmentList(EquipmentListBean bean) {
        equipment.clear();
        itemAdapter.setDatas(bean.getRows());
        if (status != 2) {
            if (bean.getRows().size() > 0) {
                physucalName = bean.getRows().get(0).getName();
                modalityType = bean.getRows().get(0).getEquipmentTypeName();
                modalityTypeId = bean.getRows().get(0).getEquipmentTypeId();
                physucalId = bean.getRows().get(0).getId();
                modalityId = bean.getRows().get(0).getEquipmentId();
                timeSliceId = "";
                tvSelectRealTime.setText("");
            }
        }
    }


    protected void physucalOrder(CaseAddBean bean) {
        // Opens the success screen with request code 106 and passes the name, centre, item, date,
        // notes, slot label and the response message as id.
        IntentUtils.startAtyForResult(this, SubscribeSucceedAty.class, 106, ParamUtils.build().put("name", etName.getText().toString().trim()).put("companyName", companyName)
                .put("physucalName", physucalName).put("time", tvDate.getText().toString().trim()).put("remark", etCourse.getText().toString().trim()).put("realTime",timeContent)
                .put("id", bean.getMessage()).create());
    }


    @Override
    public void selectData(String time) {
        // Shows the picked label and, when a slot response has been stored, copies that slot's
        // modality, group, location, room, type id and id into the order fields.
        tvSelectRealTime.setText(time);
        if(realTimeMap!=null){
            timeContent = time;
            dataBean=realTimeMap.get(time);
            modalityId =dataBean.getModalityId();
            modality = dataBean.getModality();
            modalityGroup = dataBean.getModalityGroupName();
            modalityGroupId = dataBean.getModalityGroupId();
            location = dataBean.getLocation();
            room =dataBean.getRoom();
            modalityTypeId=dataBean.getModalityTypeId();
            timeSliceId =dataBean.getId();
        }
    }

    private void equipmentType() {
        // Requests examination positions through the proxy variant without a dialog, keyed
        // "checkPosition"; the EquipmentTypeBean overload fills the grid.
        ProxyUtils.getHttpProxyNoDialog().equipmentType(this,
                "checkPosition");
    }

    protected void equipmentType(EquipmentTypeBean bean) {
        typeAdapter.setDatas(bean.getRows());
    }

    private void scanType() {
        // Requests scan methods the same way with key "scanType"; the overload below fills
        // scanAdapter.
        ProxyUtils.getHttpProxyNoDialog().scanType(this,
                "scanType");
    }

    protected void scanType(EquipmentTypeBean bean) {
        scanAdapter.setDatas(bean.getRows());
    }

    public void selectDate(String date) {
        // A new date invalidates the slot, so its group, location, room and id are cleared before
        // the date is shown.
        modalityGroup = "";
        modalityGroupId = "";
        location = "";
        room = "";
        timeSliceId ="";
        tvSelectRealTime.setText("");
        tvDate.setText(date);
    }

    @Override
    public void onBackClick(View view) {
        // The toolbar back and the system back both go through goMain, so the status rule applies
        // to each.
        goMain();
    }

    @Override
    public void onBackPressed() {
        goMain();
    }

    protected void goMain() {
        // With status 0, MainActivity is started before this screen finishes; otherwise the screen
        // only finishes.
        if (status == 0) {
            IntentUtils.startAty(this, MainActivity.class);
            finish();
        } else {
            finish();
        }
    }

    protected void dialog() {
        // A fresh VoiceDialog is built on each tap, and it reports back through itemClickCallBack.
        voiceDialog = new VoiceDialog(this);
        voiceDialog.setItemClickCallBack(this);
        voiceDialog.show();
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String message) {
        super.showErrorMessage(errorCode, message);
        // After the base handling, error code -999 opens LoginAty with from set to 1.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 1);
        }
    }

    @Override
    public void itemClickCallBack(int flag) {
        // Flag 0 toggles playback of the recording; flag 1 deletes it and restores the record
        // button.
        switch (flag) {
            case 0:
                try {
                    if (isBoolean) {
                        mPlayer.stop();
                        animationDrawable.stop();
                        ivVoice.setImageResource(R.mipmap.icon_voice);
                        isBoolean = false;
                    } else {
                        // reset returns the player to its idle state, which setDataSource requires
                        // after any earlier playback; prepare runs synchronously before start.
                        mPlayer.reset();
                        mPlayer.setDataSource(voiceFileStream);
                        mPlayer.prepare();
                        mPlayer.start();
                        ivVoice.setImageResource(R.drawable.voice1);
                        // The voice1 drawable is cast to AnimationDrawable, so that resource must
                        // be an animation list.
                        animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                        animationDrawable.start();
                        isBoolean = true;
                    }
                } catch (IOException e) {
                    // Any IOException from loading the file ends in a toast, and isBoolean stays
                    // false.
                    ToastUtils.custom("请重新播放");
                }

                break;
            case 1:
                // Shows the record row again and clears the path and duration, so the next save
                // sends no voice.
                lvVoice1.setVisibility(View.VISIBLE);
                rvVoice.setVisibility(View.GONE);
                tvTime.setText("00:00:00");
                voiceFileStream = "";
                voiceTime = "";
                break;
        }
    }
}
