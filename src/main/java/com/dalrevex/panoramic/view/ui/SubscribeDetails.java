/*
 * Shows the details of one appointment, looked up by the "id" extra of the launching Intent, and
 * plays its attached voice note. findWidgets reads the "id" and optional "msgId" extras.
 * asyncRetrive requests the order details, and also the message info when msgId is present.
 * orderDetails then fills the text rows, hides rows whose data is absent, and feeds image URLs to
 * the grid adapter and the report list to its adapter. orderDetails and the listeners use mPlayer
 * and the grid adapter created in initComponent, and the voice row drives that player and a frame
 * animation through the shared isBoolean flag.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.ImageUrlBean;
import com.dalrevex.panoramic.model.bean.SubscribeDetailsBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.DateUtil;
import com.dalrevex.panoramic.tools.JsonUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.adapter.SubscribeAdater;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.MyGridView;
import com.dalrevex.panoramic.view.widget.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 预约详情
 */
public class SubscribeDetails extends BaseActivity {
    /**
     * SubscribeDetails_ViewBinding assigns these package-private fields from the inflated layout
     * and sets them back to null in its unbind.
     */
    TextView tvStatus;
    MyListView listView;
    RadioGroup radioGroup;
    LinearLayout lvCharacter;
    LinearLayout lvVoice;
    MyGridView gridview;
    LinearLayout lvPhone;
    LinearLayout lvFacility;
    TextView tvOrderSn;
    TextView tvCentre;
    TextView tvItems;
    TextView tvCheckTime;
    TextView tvName;
    TextView tvPhone;
    TextView tvRemark;
    RadioButton rbCharacter;
    RadioButton rbVoice;
    RadioButton rbPhone;
    TextView tvTime;
    ImageView ivVoice;
    RelativeLayout rvVoice;
    TextView tvRealTime;
    TextView tvType;
    RelativeLayout rl_scan_path;
    RelativeLayout rl_check_type;
    View line1;
    View line2;
    TextView tv_scan_path;
    RelativeLayout rvSelectRealTime;

    //数据源
    private BaseQuickAdapter<ImageUrlBean> adapter;
    /**
     * Set only when playback starts, from the voice1 drawable placed on ivVoice; the stop branch
     * reads it only while isBoolean is true, so by then a start has assigned it.
     */
    private AnimationDrawable animationDrawable;//播放动画
    /**
     * Image list parsed from the order's imgFile JSON; the grid click handler builds the
     * photo-browser URL list from it.
     */
    private List<ImageUrlBean> data;
    private SubscribeDetailsBean.InfoBean infoBean;

    /**
     * Replaced in findWidgets by the "id" extra, which is null if the Intent lacks that key.
     */
    private String id = "";
    List<String> list1 = new ArrayList<>();
    /**
     * True from the tap that starts a voice playback until a tap stops it or the completion
     * listener resets it.
     */
    private boolean isBoolean = false;//播放状态
    private MediaPlayer mPlayer = null;
    /**
     * Stays null when the Intent has no "msgId" extra, and asyncRetrive then skips the message
     * request.
     */
    private String msgId = "";//消息ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_subscribe_details);
    }

    @Override
    protected void findWidgets() {
        id = getIntent().getStringExtra("id");
        msgId = getIntent().getStringExtra("msgId");

        //实时预约权限
        if (SessionUtils.getAppointmentRights().equals("0")) {
            rvSelectRealTime.setVisibility(View.VISIBLE);
        } else {
            rvSelectRealTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void asyncRetrive() {
        // The order is fetched by the id from the Intent; the message request below goes through
        // the no-dialog proxy instead.
        ProxyUtils.getHttpProxy().orderDetails(this, id);
        if (msgId != null) {
            getMsg();
        }

    }

    /**
     * 获取消息详情
     */
    protected void getMsg() {
        // Sends the session token with msgId; the messageInfo method at the end of this class
        // takes a CodeBean and has an empty body.
        ProxyUtils.getHttpProxyNoDialog().messageInfo(this, SessionUtils.getToken(), msgId);
    }

    /**
     * 订单详情成功
     */
    protected void orderDetails(SubscribeDetailsBean bean) {
        infoBean = bean.getInfo();
        tvOrderSn.setText(infoBean.getAppointmentNo());
        // The state string must be a decimal number, or parseInt throws NumberFormatException. For
        // example, "3" shows 已检查, reveals lvFacility and appends "0","0" to list1. A value outside
        // 1–5 leaves tvStatus and lvFacility unchanged.
        int state = Integer.parseInt(infoBean.getState());
        switch (state) {
            case 1://预约
                tvStatus.setText("已预约");
                lvFacility.setVisibility(View.GONE);
                break;
            case 2://已登记
                tvStatus.setText("已登记");
                lvFacility.setVisibility(View.GONE);
                break;
            case 3://已检查
                tvStatus.setText("已检查");
                lvFacility.setVisibility(View.VISIBLE);
                list1.add("0");
                list1.add("0");
                break;
            case 4://已报告
                tvStatus.setText("已报告");
                lvFacility.setVisibility(View.VISIBLE);
                list1.add("1");
                list1.add("1");
                break;
            case 5://已取消
                tvStatus.setText("已取消");
                lvFacility.setVisibility(View.GONE);
                break;
        }

        //扫描部位
        if (infoBean.getScanTech() != null) {
            tv_scan_path.setText(infoBean.getScanTech());
        } else {
            rl_scan_path.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        //检查类别
        if (infoBean.getCheckPosition()!= null) {
            tvType.setText(infoBean.getCheckPosition());
        } else {
            rl_check_type.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        //检查单位
        tvCentre.setText(infoBean.getCompany().getName());
        //检查项目
        tvItems.setText(infoBean.getPhysucalName());
        //预约日期
        tvCheckTime.setText(DateUtil.timet1("yyyy-MM-dd", infoBean.getAppointmentDate()));
        //就诊人姓名
        tvName.setText(infoBean.getCheckRealName());
        //就诊人电话
        tvPhone.setText(infoBean.getCheckPhone());
        //实时预约时间
        tvRealTime.setText(infoBean.getAppointmentHour());
        //备注
        if (TextUtils.isEmpty(infoBean.getRemark())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(infoBean.getRemark());
        }
        //图片信息
        try {
            // imgFile holds a JSON array string that Gson's TypeToken turns into a
            // List<ImageUrlBean>. On a JSONException the grid stays visible and the adapter keeps
            // whatever items it already had.
            if (!TextUtils.isEmpty(infoBean.getImgFile())) {
                gridview.setVisibility(View.VISIBLE);
                data = JsonUtils.parserJSONArray(infoBean.getImgFile(), new TypeToken<List<ImageUrlBean>>() {
                }.getType());
                adapter.setDatas(data);
            } else {
                gridview.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.getMessage();
        }

        //检查报告列表
        subscribeAdater = new SubscribeAdater(this, bean.getInfo().getCheckReportList());
        listView.setAdapter(subscribeAdater);
        //语音信息
        if (infoBean.getVoiceFile() == null) {
            rvVoice.setVisibility(View.GONE);
        } else {
            rvVoice.setVisibility(View.VISIBLE);
            //获取到的秒数，如24
            tvTime.setText(CommonUtils.getTime(Integer.parseInt(infoBean.getVoiceTime())));
        }
    }

    @Override
    protected void initComponent() {
        // A single player instance is reused for every playback through reset and is released in
        // onDestroy.
        mPlayer = new MediaPlayer();
        // Each grid cell uses the item_phone layout. The item URL is resolved through
        // CommonUtils.getImg, and nodata_pic is passed for both fallback image arguments.
        adapter = new BaseQuickAdapter<ImageUrlBean>(this, R.layout.item_phone) {
            @Override
            public void convert(BaseViewHolder holder, ImageUrlBean itemData) {
                //加载图片
                String strImg = CommonUtils.getImg(itemData.getUrl());
                Integer resID = R.mipmap.nodata_pic;
                holder.setImageByUrl(R.id.ivPic, strImg, resID, resID);

            }
        };
        gridview.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        //单选切换
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each checked button shows exactly one of the three panels and hides the other
                // two.
                switch (checkedId) {
                    case R.id.rbCharacter://文字
                        lvCharacter.setVisibility(View.VISIBLE);
                        lvVoice.setVisibility(View.GONE);
                        lvPhone.setVisibility(View.GONE);
                        break;

                    case R.id.rbVoice://语音
                        lvCharacter.setVisibility(View.GONE);
                        lvVoice.setVisibility(View.VISIBLE);
                        lvPhone.setVisibility(View.GONE);
                        break;

                    case R.id.rbPhone://照片
                        lvCharacter.setVisibility(View.GONE);
                        lvVoice.setVisibility(View.GONE);
                        lvPhone.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        //语音播放完成监听
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After natural completion, the player is stopped, the static icon replaces the
                // animated drawable, and the flag clears so the next tap starts a new playback.
                mPlayer.stop();
                ivVoice.setImageResource(R.mipmap.icon_voice);
                isBoolean = false;
            }
        });
        //语音准备好后播放
        mPlayer.setOnPreparedListener(MediaPlayer::start);
        //点击播放或停止语音
        rvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A tap while playing stops playback. Otherwise reset returns the player to
                    // its idle state, which setDataSource needs after an earlier play or stop.
                    if (isBoolean) {
                        //停止播放
                        mPlayer.stop();
                        animationDrawable.stop();//停止播放
                        ivVoice.setImageResource(R.mipmap.icon_voice);
                        isBoolean = false;
                    } else {
                        mPlayer.reset();
                        // The voice URL is resolved from voiceFile like image URLs. If
                        // setDataSource throws IOException, the toast appears and isBoolean stays
                        // false.
                        mPlayer.setDataSource(CommonUtils.getImg(infoBean.getVoiceFile()));
                        //远程语音：异步准备，准备好后播放
                        mPlayer.prepareAsync();
                        //加载动画
                        ivVoice.setImageResource(R.drawable.voice1);
                        // The cast needs voice1 to be an animation-list drawable, since
                        // getDrawable returns whatever was just set on ivVoice.
                        animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                        animationDrawable.start();
                        isBoolean = true;
                    }
                } catch (IOException e) {
                    ToastUtils.custom( "请重新播放");
                }
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> list = new ArrayList<>();
                // The browser receives the raw getUrl values, not the getImg-resolved strings the
                // grid displays, along with type 1 and the tapped position.
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getUrl());
                }
                Intent intent = new Intent();
                intent.setClass(SubscribeDetails.this, PhotoBrowsingAty.class);
                intent.putExtra("list", list);
                intent.putExtra("type", 1);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its native resources; it must not be used after this point.
        mPlayer.release();
    }

    //订单的内部适配器
    private SubscribeAdater subscribeAdater;

    /**
     * 消息详情
     */
    protected void messageInfo(CodeBean bean) {
    }

}
