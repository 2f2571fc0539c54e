/*
 * Records microphone audio to one AAC file in the app's audio data directory and reports loudness
 * while it runs. startRecording configures and starts the MediaRecorder, stores startTime and
 * starts a polling loop. In that loop, sampleAmplitude converts the peak amplitude to decibels for
 * the listener and reposts itself on the main looper every pollIntervalMs until recorder becomes
 * null. stopRecording hands the saved path to the listener, while cancelRecording deletes the
 * file. Both release the recorder, which ends the loop. All methods share recorder, filePath and
 * startTime, so start must come before stop for the returned duration to mean anything.
 */
package app.util;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.pelratix.student.App;

import java.io.File;
import java.io.IOException;

public class AudioRecorder
{
    /**
     * Delay between amplitude samples, in milliseconds.
     */
    public int pollIntervalMs = 100;
    /**
     * Divisor applied to the raw amplitude before the decibel conversion; with 1, any reading
     * above 1 produces a callback.
     */
    public int amplitudeScale = 1;

    public MediaRecorder recorder;

    public AudioStatusListener listener;

    /**
     * Resolved once per instance when it is constructed; StorageUtils.getDataDir creates the
     * directory if it is absent.
     */
    public String saveDir = StorageUtils.getDataDir(App.getAppContext()).getAbsolutePath();

    public long startTime;

    public long stopTime;

    public String filePath;

    private class PollTask implements Runnable
    {

        @Override
        public void run()
        {
            onPollTick();
        }
    }

    /**
     * Runs on the main thread from the delayed PollTask; sampling again schedules the next tick.
     */
    private void onPollTick()
    {
        sampleAmplitude();
    }

    /**
     * 取消语音录制
     */
    public void cancelRecording()
    {
        // Nothing to cancel when recording never started or was already stopped; filePath is left
        // as it was.
        if (recorder == null)
        {
            return;
        }
        try
        {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was received, for
            // example right after start; the catch still releases the recorder.
            recorder.stop();
            recorder.reset();
            recorder.release();
            // Nulling the field also ends the amplitude loop, because sampleAmplitude reposts only
            // while recorder is non-null.
            recorder = null;
        }
        catch (RuntimeException e)
        {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        // The partial recording is discarded and filePath is cleared.
        File file = new File(filePath);
        if (file.exists())
        {
            file.delete();
        }
        filePath = "";
    }

    /**
     * 开始语音录制
     */
    public void startRecording()
    {
        // An existing recorder is reused; the configuration calls below need it in its initial
        // state, and if they throw IllegalStateException the catch releases it.
        if (recorder == null)
        {
            recorder = new MediaRecorder();
        }
        try
        {
            // MediaRecorder requires this order: source, then format, then encoder and output
            // file, then prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The name is fixed, so each new recording replaces the file at the same path in
            // saveDir.
            String fileName = "sound.mp3";
            filePath = new File(saveDir, fileName).getAbsolutePath();
            recorder.setOutputFile(filePath);
            recorder.setMaxDuration(10 * 60 * 1000); // 设置最大录音时间为10分钟
            recorder.prepare();
            recorder.start();

            // Taken only after start() succeeds; it is the base for both the callback's elapsed
            // time and the duration returned by stopRecording.
            startTime = System.currentTimeMillis();

            // The first sample starts the self-repeating poll loop.
            sampleAmplitude();

            LogUtils.log("---startTime" + startTime);
        }
        catch (IllegalStateException e)
        {
            LogUtils.log("---IllegalStateException e = " + e.getMessage());
            // On failure the recorder is released and nulled, so no polling starts and
            // stopRecording returns 0; startTime keeps its previous value.
            recorder.release();
            recorder = null;
        }
        catch (IOException e)
        {
            LogUtils.log("---IOException e = " + e.getMessage());
            recorder.release();
            recorder = null;
        }
    }

    /**
     * 停止语音录制，录制文件保存本地
     */
    public long stopRecording()
    {
        // Returns 0 without setting stopTime when no recording is active.
        if (null == recorder)
        {
            return 0;
        }
        // The duration is stopTime - startTime in ms; for example, a start at 1000 and a stop at
        // 4500 return 3500.
        stopTime = System.currentTimeMillis();

        try
        {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        catch (RuntimeException e)
        {
            // 录音超时或者是其他的异常，所以这里先reset再调用release释放资源，最后删掉该音频文件
            recorder.reset();
            recorder.release();
            recorder = null;
            File file = new File(filePath);
            if (file.exists())
            {
                file.delete();
            }
            filePath = "";
        }
        // The listener gets the path before filePath is cleared. On failure filePath is already "".
        if (!filePath.isEmpty())
        {
            if (listener != null)
            {
                listener.onRecordSaved(filePath);
            }
            filePath = "";
        }
        // Also returned after a failed stop, in which case the file is gone and the listener was
        // not called.
        return stopTime - startTime;
    }

    /**
     * 获取音频音量
     * */
    public final void sampleAmplitude()
    {
        // Once stop or cancel nulls recorder, the next tick does nothing and posts no further
        // task.
        if (recorder != null)
        {
            // getMaxAmplitude gives the peak since the previous call, so each sample covers one
            // interval; a peak of 1000 with scale 1 gives 20·log10(1000) = 60 dB.
            double ratio = (double) recorder.getMaxAmplitude() / amplitudeScale;
            double db = 0;// 分贝
            // A ratio of 1 or less, such as the first read of 0, produces no callback, which keeps
            // log10 away from zero and negative values.
            if (ratio > 1)
            {
                db = 20 * Math.log10(ratio);
                if (listener != null)
                {
                    listener.onAmplitudeChanged(db, System.currentTimeMillis() - startTime);
                }
            }
            // Because the Handler is bound to the main looper, listener callbacks run on the main
            // thread whichever thread started recording.
            new Handler(Looper.getMainLooper()).postDelayed(new PollTask(), pollIntervalMs);
        }
    }

    public void setOnAudioStatusUpdateListener(AudioStatusListener audioStatusUpdateListener)
    {
        listener = audioStatusUpdateListener;
    }

    /**
     * 录音时回调音量大小和录音时间
     */
    public interface AudioStatusListener
    {
        /**
         * db is the value computed in sampleAmplitude; time is milliseconds since startTime.
         */
        void onAmplitudeChanged(double db, long time);

        /**
         * Called only from stopRecording, and only after stop succeeded, with the absolute path of
         * the saved file.
         */
        void onRecordSaved(String path);
    }

}
