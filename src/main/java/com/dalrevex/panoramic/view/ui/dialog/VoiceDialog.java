/*
 * Bottom sheet of voice-recording actions. Any tap dismisses it, and play, record or delete then
 * report a code to ItemClickCallBack: 0 for play and 1 for both record and delete. Cancel only
 * dismisses, and the callback must be set before any of the other three buttons is tapped.
 */
package com.dalrevex.panoramic.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalrevex.panoramic.R;

/**
 * 录音操作：0 播放/停止，1 重新录制或删除（两者都丢弃当前录音）
 */
public class VoiceDialog extends Dialog implements View.OnClickListener {

    private ItemClickCallBack itemClickCallBack;

    public VoiceDialog(Context context) {
        super(context, R.style.customerAlertDialog);
    }

    public void setItemClickCallBack(ItemClickCallBack itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tvVoicePlay).setOnClickListener(this);
        findViewById(R.id.tvVoiceRecord).setOnClickListener(this);
        findViewById(R.id.tvVoiceDelete).setOnClickListener(this);
        findViewById(R.id.tvVoiceCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tvVoicePlay) {
            itemClickCallBack.itemClickCallBack(0);
        } else if (v.getId() == R.id.tvVoiceRecord || v.getId() == R.id.tvVoiceDelete) {
            itemClickCallBack.itemClickCallBack(1);
        }
    }

    public interface ItemClickCallBack {
        void itemClickCallBack(int position);
    }
}
