/*
 * Drives a MediaRecorder from touch events: a press checks the microphone permission, then records
 * AAC audio into a timestamped m4a file under the app's external voice directory. A release or
 * cancel stops and releases the recorder. mRecorder is non-null only while a recording runs, which
 * lets stopRecord ignore releases that had no recording behind them. When the stop fails or the
 * duration floors to zero, the file is deleted instead of being passed on.
 */
package com.dalrevex.panoramic.mp3;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.dalrevex.panoramic.tools.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音、松开结束：录音不足 1 秒作废，否则回调 onFinish(秒数, 文件路径)
 */
public class MediaRecorderButton extends Button {

    private static final int REQUEST_RECORD_AUDIO = 120;

    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private AudioFinishRecorderListener mListener;
    /**
     * Captured at construction, so the label can be restored after recording replaces it.
     */
    private final CharSequence mIdleText;

    public MediaRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIdleText = getText();
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecord();
                break;
        }
        // Returns true for every event, so the UP or CANCEL that follows a DOWN is delivered here
        // and the recording can stop.
        return true;
    }

    private void startRecord() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Casts the context to Activity, so the result reaches that Activity's permission
            // callback; because this press returns, the user must press again after granting.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        File dir = getContext().getExternalFilesDir("voice");
        dir.mkdirs();
        mFile = new File(dir, "voice" + System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        // Source, format, encoder and file are set in this order because MediaRecorder needs the
        // output format before the encoder and the output file.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(mFile.getAbsolutePath());
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            mRecorder.release();
            mRecorder = null;
            ToastUtils.custom("录音失败，请检查录音权限");
            return;
        }
        // Taken only after start succeeds, on the elapsed clock, so changes to the wall clock
        // cannot skew the duration.
        mStartTime = SystemClock.elapsedRealtime();
        setText("松开 结束");
    }

    private void stopRecord() {
        // Covers a release with no recording behind it, for example after a permission request or
        // a failed start.
        if (mRecorder == null) {
            return;
        }
        setText(mIdleText);
        // Integer division floors the duration: 1999 ms gives 1 second and is kept, while 999 ms
        // gives 0 and is discarded below.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 没有录到数据时 stop 会抛出异常
            recorded = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (!recorded || seconds < 1) {
            mFile.delete();
            ToastUtils.custom("录音时间太短");
            return;
        }
        // The listener has to be set beforehand, since it is called here directly.
        mListener.onFinish(seconds, mFile.getAbsolutePath());
    }

    public interface AudioFinishRecorderListener {
        void onFinish(int seconds, String filePath);
    }
}
