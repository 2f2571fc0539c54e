/*
 * Full-screen hold-to-talk recorder. Pressing on the record area starts an AudioRecorder, and how
 * far the finger has moved on release decides whether the take is stopped and kept or cancelled. A
 * kept take's file path goes to the SpeakResultListener, after which the popup closes. The
 * recorder callbacks registered in onCreate drive the level meter, the elapsed-time label and the
 * 60-second cap. The touch handler, those callbacks and onDismiss share the recording flag, so a
 * popup closed mid-take cancels the take instead of stopping it.
 */
package com.pelratix.student.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.pelratix.student.R;

import com.blankj.utilcode.util.ToastUtils;
import app.util.AudioRecorder;
import app.util.TimeFormatter;

public class SpeakAudioPopup extends FullScreenPopupView {

    /**
     * Absolute finger travel from the press point, recomputed on every move and on release;
     * downX/downY hold the press point and moveX/moveY the latest position, all from
     * MotionEvent.getX/getY on record_layout.
     */
    public int dx;
    public int dy;
    public int downX;
    public int downY;
    public int moveX;
    public int moveY;
    public LinearLayout record_icon_ly;
    public ImageView rectage_gif;
    public TextView record_time;
    public ImageView record_cancle_iamge;
    public ImageView record_process_image;
    public LinearLayout record_layout;
    public TextView record_tips;
    public TextView finish;
    /**
     * Elapsed whole seconds of the current take, written by onAmplitudeChanged and read by
     * onRecordSaved to reject takes shorter than one second.
     */
    public long time;
    /**
     * Message 1 is posted 800 ms after a too-short take and hides the record_process_image shown
     * for it.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                record_process_image.setVisibility(View.GONE);
            }
        }
    };
    public AudioRecorder recorder;
    public SpeakResultListener resultListener;
    /**
     * True from a press that started recording until release, touch cancel or the 60-second stop;
     * onDismiss cancels the recorder only while this is set.
     */
    private boolean recording;

    public SpeakAudioPopup(Context context, SpeakResultListener speakResultListener) {
        super(context);
        recorder = new AudioRecorder();
        resultListener = speakResultListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        recorder.setOnAudioStatusUpdateListener(new AudioRecorder.AudioStatusListener() {
            @Override
            public void onAmplitudeChanged(double amplitude, long timeMs) {
                // Map the amplitude (0-100) onto the drawable level range 3000-9000
                rectage_gif.getDrawable().setLevel((int) (3000 + 6000 * amplitude / 100));
                // Worked example of the mapping above: amplitude 50 gives 3000 + 6000 * 50 / 100 =
                // 6000.
                record_time.setText(TimeFormatter.formatMinutesSeconds(timeMs));
                // Integer division truncates, so 1999 ms counts as 1 second and the 60-second
                // check below first passes at 60000 ms.
                time = Math.abs(timeMs / 1000);
                // Recording is stopped here once 60 seconds are reached, and ToastUtils.showShort is called with
                // the limit notice.
                if (time >= 60){
                    // Clearing the flag before stopping means a later dismiss will not also cancel
                    // this take.
                    recording = false;
                    recorder.stopRecording();
                    ToastUtils.showShort("每次最多能发60秒的录音");
                }

            }

            @Override
            public void onRecordSaved(String path) {
                // Resets the label to zero for the next take.
                record_time.setText(TimeFormatter.formatMinutesSeconds(0));
                // A take under one second (timeMs below 1000) is not delivered; the popup stays
                // open and briefly shows record_process_image.
                if (time < 1){
                    record_process_image.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(1, 800);
                }else{
                    // Only takes of one second or more reach the listener, and the popup closes
                    // after it returns.
                    if (resultListener != null){
                        resultListener.onResult(path);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Caches the layout's views and wires the close button and the touch handler; onCreate calls
     * it before registering the recorder callbacks, which write to these views.
     */
    public final void initView() {
        record_icon_ly = findViewById(R.id.record_icon_ly);
        rectage_gif = findViewById(R.id.rectage_gif);
        record_time = findViewById(R.id.record_time);
        record_cancle_iamge = findViewById(R.id.record_cancle_iamge);
        record_process_image = findViewById(R.id.record_process_image);
        record_layout = findViewById(R.id.record_layout);
        record_tips = findViewById(R.id.record_tips);
        finish = findViewById(R.id.cancel);
        finish.setOnClickListener(this::onCloseClick);
        record_layout.setOnTouchListener(this::onRecordTouch);
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onRecordTouch(View view, MotionEvent event) {
        // Returning true for every action keeps this view receiving the whole gesture, so MOVE, UP
        // and CANCEL arrive after DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Hides a short-take notice left over from the previous attempt before a new take
                // starts.
                record_process_image.setVisibility(View.GONE);
                record_icon_ly.setVisibility(View.VISIBLE);
                record_tips.setText("松开保存");
                recording = true;
                recorder.startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                dx = Math.abs(downX - moveX);
                dy = Math.abs(downY - moveY);
                // The preview uses vertical travel only: for example, 160 px up or down swaps in
                // the cancel image, while the release check below also counts horizontal travel.
                if (dy > 150) {
                    record_icon_ly.setVisibility(View.GONE);
                    record_cancle_iamge.setVisibility(View.VISIBLE);
                    record_tips.setText("松开 取消录音");
                } else {
                    record_icon_ly.setVisibility(View.VISIBLE);
                    record_cancle_iamge.setVisibility(View.GONE);
                    record_tips.setText("松开 录音");
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The system ended the gesture, so the take is discarded with cancelRecording
                // rather than stopped.
                recording = false;
                record_icon_ly.setVisibility(View.GONE);
                record_cancle_iamge.setVisibility(View.GONE);
                recorder.cancelRecording();
                record_tips.setText("  按住  说话");
                break;
            case MotionEvent.ACTION_UP:
                recording = false;
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                dx = Math.abs(downX - moveX);
                dy = Math.abs(downY - moveY);
                // Releasing after sliding too far away discards the recording
                if (dx > 200 || dy > 200) {
                    record_icon_ly.setVisibility(View.GONE);
                    record_cancle_iamge.setVisibility(View.GONE);
                    recorder.cancelRecording();
                    record_tips.setText("  按住  说话");
                } else {
                    // Within 200 px on both axes the take is stopped; whether it is delivered is
                    // then decided in onRecordSaved by its length.
                    recorder.stopRecording();
                    record_icon_ly.setVisibility(View.GONE);
                    record_cancle_iamge.setVisibility(View.GONE);
                    record_tips.setText("  按住  说话");
                }
                break;
        }
        return true;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onDismiss() {
        // Closing while a take is in progress discards it through cancelRecording rather than
        // stopping it.
        if (recording) {
            recording = false;
            recorder.cancelRecording();
        }
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_speak_audio;
    }

    /**
     * Receives the path passed to onRecordSaved for a take lasting at least one second.
     */
    public interface SpeakResultListener{
        void onResult(String path);
    }
}
