/*
 * A press-to-talk button. ACTION_DOWN starts a MediaRecorder writing AMR into the cache's voice
 * folder, and moves switch the cancel state. UP or CANCEL goes through finishRecord, which either
 * deletes the file or hands it to the activity. The recording flag makes finishRecord act once per
 * recording, whichever of release, cancel, the 60-second timer or detaching comes first.
 * bindVoiceRecorder must be called before touches start anything.
 */
package com.pelratix.student.view.chat;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.pelratix.student.activity.chat.ChatActivity;

import java.io.File;

import app.module.im.adapter.ChatAdapter;
import cn.jpush.im.android.api.model.Conversation;

/**
 * 按住说话：recording runs while the button is held; releasing sends the recording to the chat
 * screen, sliding the finger up out of the button cancels it. Recordings under one second are
 * dropped, and one reaching the maximum length is sent by itself.
 */
public class RecordVoiceButton extends AppCompatButton {
    // 最长录音时间（秒）
    public static final int MAX_SECONDS = 60;
    // 最短录音时间（毫秒）
    public static final int MIN_MILLIS = 1000;

    public ChatActivity activity;
    public Conversation conversation;
    public ChatAdapter adapter;
    public MediaRecorder recorder;
    public File recordFile;
    public long startTime;
    /**
     * True only between a successful start and the next finishRecord.
     */
    public boolean recording;
    /**
     * Set while the finger is above the button; it decides whether a release sends or discards.
     */
    public boolean cancelling;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs MAX_SECONDS after the start and sends the recording as if it had been released.
     */
    public final Runnable maxLengthReached = () -> finishRecord(false);

    public RecordVoiceButton(Context context) {
        super(context);
        setText("按住 说话");
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    /**
     * Recordings go to the activity, which uploads them; the conversation must exist, and the
     * adapter's voice playback stops when a recording starts.
     */
    public void bindVoiceRecorder(ChatActivity activity, Conversation conversation, ChatAdapter adapter) {
        this.activity = activity;
        this.conversation = conversation;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An unbound or disabled button acts like a plain button.
        if (activity == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Negative y means the finger has moved above the top edge of the button.
                    boolean outside = event.getY() < 0;
                    // The text changes only when the state flips, not on every move.
                    if (outside != cancelling) {
                        cancelling = outside;
                        setText(cancelling ? "松开手指，取消发送" : "松开 结束");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                finishRecord(cancelling);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A cancelled gesture, e.g. one taken over by a parent, always discards.
                finishRecord(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void startRecord() {
        if (conversation == null) {
            Toast.makeText(getContext(), "会话不存在，无法发送语音", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter != null) {
            adapter.release();
        }
        File dir = new File(getContext().getCacheDir(), "voice");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        // The timestamped name keeps each recording in its own file.
        recordFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            recordFile.delete();
            recordFile = null;
            Toast.makeText(getContext(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        recording = true;
        cancelling = false;
        startTime = SystemClock.elapsedRealtime();
        setText("松开 结束");
        // Arms the length limit; finishRecord removes it.
        handler.postDelayed(maxLengthReached, MAX_SECONDS * 1000L);
    }

    /**
     * Stops the recording; a cancelled or too short one is deleted, any other goes to the
     * activity with its length in whole seconds.
     */
    public void finishRecord(boolean cancel) {
        // Removed before the recording check, so a pending timer never fires after a manual
        // finish.
        handler.removeCallbacks(maxLengthReached);
        setText("按住 说话");
        // A second call, e.g. the release after the time limit already sent the file, only resets
        // the text.
        if (!recording) {
            return;
        }
        recording = false;
        cancelling = false;
        long millis = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            // stop throws when no audio data was captured.
            recorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded
            stopped = false;
        }
        releaseRecorder();
        File file = recordFile;
        recordFile = null;
        if (cancel || !stopped) {
            file.delete();
            return;
        }
        if (millis < MIN_MILLIS) {
            file.delete();
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rounded to whole seconds and capped: 2600 ms gives 3, and 60400 ms gives 60.
        int duration = (int) Math.min(MAX_SECONDS, Math.round(millis / 1000.0));
        activity.sendVoiceFile(file, duration);
    }

    public void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window discards any recording in progress and frees the recorder.
        finishRecord(true);
    }
}
