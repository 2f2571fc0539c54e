package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the Tencent LiteAV video player (com.tencent.rtmp, not served on Maven Central): a video-on-demand player that decodes and
 * draws nothing but keeps a player's state and sends its events on the main thread. startPlay
 * sends PLAY_EVT_PLAY_BEGIN, then, while playing, a PLAY_EVT_PLAY_PROGRESS every half second as
 * the position advances at the set rate, and PLAY_EVT_PLAY_END at the end. An empty URL fails
 * (-1); a URL that is neither http(s) nor an existing file sends PLAY_ERR_NET_DISCONNECT. As no
 * media is read, every stream lasts the seconds in the system property "liteav.stub.duration"
 * (300 when unset).
 */
public class TXVodPlayer {
    private static final long TICK_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private int renderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
    private float rate = 1.0f;
    private String url;
    private boolean started;
    private boolean paused;
    private float position;
    private int duration;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    /** 0 when playback starts, -1 for an empty URL. */
    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        stopTicking();
        url = playUrl;
        position = 0;
        paused = false;
        if (!reachable(playUrl)) {
            started = false;
            handler.post(() -> sendEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle()));
            return 0;
        }
        duration = Integer.getInteger("liteav.stub.duration", 300);
        started = true;
        handler.post(() -> {
            if (started) {
                sendEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                handler.postDelayed(tick, TICK_MS);
            }
        });
        return 0;
    }

    /** Stops and forgets the position; 0. */
    public int stopPlay(boolean isNeedClearLastImg) {
        stopTicking();
        started = false;
        paused = false;
        position = 0;
        return 0;
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            stopTicking();
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public boolean isPlaying() {
        return started && !paused;
    }

    /** Moves to time seconds, kept within the stream. */
    public void seek(int time) {
        if (started) {
            position = Math.max(0, Math.min(time, duration));
        }
    }

    private void onTick() {
        if (!isPlaying()) {
            return;
        }
        position = Math.min(duration, position + rate * TICK_MS / 1000f);
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) position);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
        sendEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
        if (position >= duration) {
            started = false;
            sendEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        } else if (isPlaying()) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void stopTicking() {
        handler.removeCallbacks(tick);
    }

    private void sendEvent(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }

    private static boolean reachable(String playUrl) {
        String lower = playUrl.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return true;
        }
        String path = lower.startsWith("file://") ? playUrl.substring(7) : playUrl;
        return new java.io.File(path).isFile();
    }
}
