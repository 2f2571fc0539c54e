/*
 * Plays the single video URL passed in the launch extras with a TXVodPlayer, and drives the
 * overlay, control bar, seek preview and speed popup around it. Playback is started 50 ms after
 * initData or by a click, gated by a network check: Wi-Fi plays at once, while any other state
 * needs a stored mobile-data opt-in. Player progress events write playProgress and duration, which
 * seek-bar drags and horizontal swipes also rewrite before calling seek. A one-second Timer posts
 * ticks to uiHandler so the control bar auto-hides on the main thread, and onDestroy cancels the
 * timer, clears the handler and stops the player.
 */
package com.pelratix.student.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.popup.MultiplePopup;

import app.base.Presenter;
import app.common.anim.ViewAnimator;
import app.ui.binding.ItemContentBinding;
import app.userdata.UserSession;
import app.util.DensityUtils;
import app.util.TimeFormatter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;

public class CheckVideoActivity extends BaseActivity implements ITXVodPlayListener, SeekBar.OnSeekBarChangeListener {

    // UI Binding
    private ItemContentBinding binding;

    // Player
    private TXVodPlayer vodPlayer;
    /**
     * Made visible whenever playback is started and hidden when the player reports
     * PLAY_EVT_PLAY_BEGIN, so it covers the video view until playback has begun.
     */
    private View coverView;
    /**
     * Last nonzero total length from progress events; a report of 0 keeps the previous value.
     * Seek-bar and swipe clamps use it, so before the first report any forward seek clamps to 0.
     */
    private int duration = 0;

    // Overlay
    private RelativeLayout playerOverlay;
    private LinearLayout errorLayout;
    private LinearLayout placeholderLayout;

    /**
     * Loaded from the "network" preference in checkNetworkType; when true, playback on a non-Wi-Fi
     * state goes ahead without the placeholder panel.
     */
    private boolean mobileDataAllowed;
    private String videoUrl;

    private GestureDetector gestureDetector;
    /**
     * Set only when togglePlayPause pauses a playing player; it decides whether a play request
     * resumes or restarts from the URL. Pause, end and onPause clear it.
     */
    private boolean pausedByUser;
    /**
     * Current position in the units of the player's progress events, and also the working value
     * that swipe seeks add to or subtract from.
     */
    private int playProgress;
    private int lastSeekPosition;
    private float playbackRate = 1.0f;
    /**
     * 0 means not connected, 1 Wi-Fi, 2 connected by other means; it stays 1 only until
     * checkNetworkType runs in initView.
     */
    private int networkType = 1;

    // Auto hide timer
    private int idleTicks = 0;

    /**
     * The URL goes under "url", the key initView reads back.
     */
    public static void launch(String videoUrl) {
        Bundle args = new Bundle();
        args.putString("url", videoUrl);
        ActivityUtils.startActivity(args, CheckVideoActivity.class);
    }

    @Override
    public View getContentView() {
        binding = ItemContentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, false);

        if (getIntent() != null) {
            videoUrl = getIntent().getExtras().getString("url");
        }

        coverView = findViewById(2131296957);
        errorLayout = findViewById(2131296958);
        placeholderLayout = findViewById(2131296959);
        LinearLayout hd = findViewById(2131296960);
        playerOverlay = findViewById(2131296961);

        // Only onScroll is overridden, so the detector is used purely for horizontal swipe seeking
        // on the overlay.
        gestureDetector = new GestureDetector(this, new SeekGestureListener());

        vodPlayer = new TXVodPlayer(this);
        vodPlayer.setPlayerView(binding.contentBinding.videoView);
        vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        vodPlayer.setVodListener(this);

        binding.contentBinding.controls.progressBar.setOnSeekBarChangeListener(this);

        // Network state is read before the first play so the click branch and the no-network tip
        // see a real value; the timer's first tick fires immediately, then every 1000 ms.
        checkNetworkType();
        progressTimer.schedule(progressTask, 0, 1000);

        binding.contentBinding.controls.speedText.setVisibility(View.GONE);
        binding.contentBinding.controls.previousButton.setVisibility(View.GONE);

        addDebouncingViews(
                binding.contentBinding.titleBar.backButton,
                binding.contentBinding.controls.shuffleButton,
                binding.contentBinding.playButton,
                binding.contentBinding.errorPanel.retryButton,
                playerOverlay,
                binding.contentBinding.mobileDataPanel.continueButton,
                binding.contentBinding.controls.titleText
        );

        // Touches on the overlay go to the gesture detector; see handleOverlayTouch.
        playerOverlay.setOnTouchListener((v, event) -> handleOverlayTouch(v, event));
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    /**
     * Every touch is fed to the gesture detector, and on ACTION_UP the seek preview is queued to
     * hide one second later. The returned value comes from the activity's own onTouchEvent, not
     * from the detector.
     */
    private boolean handleOverlayTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scheduleControlsHide();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void initData() {
        // Posted on uiHandler, so a toggle still pending at destruction is dropped by
        // removeCallbacksAndMessages in releaseResources.
        uiHandler.postDelayed(this::delayedPlayToggle, 50);
    }

    private void delayedPlayToggle() {
        handlePlayClick();
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131296845:
                // Wi-Fi plays directly; any other state, including no connection, plays only after
                // the opt-in, otherwise the mobile-data placeholder takes the place of the play
                // button and poster.
                if (networkType == 1) {
                    handlePlayClick();
                } else if (mobileDataAllowed) {
                    handlePlayClick();
                } else {
                    placeholderLayout.setVisibility(View.VISIBLE);
                    binding.contentBinding.playButton.setVisibility(View.INVISIBLE);
                    binding.contentBinding.posterView.setVisibility(View.INVISIBLE);
                }
                break;

            case 2131297054:
                // Network state is re-read first so the no-network tip shown after the restart
                // matches the current connection.
                checkNetworkType();
                initData();
                break;

            case 2131297827:
                // Persisting the opt-in makes later checkNetworkType calls load true, so the
                // placeholder is not shown again.
                UserSession.getPrefs("network").put("network", true);
                mobileDataAllowed = true;
                handlePlayClick();
                break;

            case 2131296766:
                onBackPressed();
                break;

            // This id is the one playerOverlay was found by. Showing sets idleTicks to 0, so the
            // tick handler hides the bar about five seconds later; hiding sets it to 6, past the
            // single value 5 the handler checks, so no second hide is attempted.
            case 2131296961:
                if (binding.contentBinding.controls.bottomBar.isShown()) {
                    ViewAnimator.hide(binding.contentBinding.controls.bottomBar);
                    idleTicks = 6;
                } else {
                    ViewAnimator.show(binding.contentBinding.controls.bottomBar);
                    idleTicks = 0;
                }
                break;

            case 2131296863:
                togglePlayPause();
                break;

            case 2131297832:
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                XPopup.Builder clickPopup = new XPopup.Builder(this);
                clickPopup.hasShadowBg(Boolean.FALSE);
                int extraPadding = DensityUtils.dp2px(this, 180f);
                // Places the popup 180 dp left of the right screen edge; with a width of 1080 px
                // and 180 dp equal to 540 px, offsetX is 540.
                clickPopup.offsetX(ScreenUtils.getScreenWidth() - extraPadding);
                // Multiplies before dividing, so an ScreenUtils.getScreenWidth() of 1080 gives 607 rather than 603.
                clickPopup.maxHeight(ScreenUtils.getScreenWidth() * 9 / 16);
                MultiplePopup speedPopup = new MultiplePopup(this);
                speedPopup.setScale(playbackRate);
                // Choices go through setPlaybackRate, which stores the rate so startPlayback
                // reapplies it on each restart.
                speedPopup.setScaleListener(speed -> setPlaybackRate(speed));
                clickPopup.asCustom(speedPopup);
                speedPopup.show();
                break;
        }
    }

    /**
     * A play request restarts from the URL unless the user paused, in which case togglePlayPause
     * resumes (or pauses if the player is still playing).
     */
    private void handlePlayClick() {
        if (!pausedByUser) {
            startPlayingUrl();
        } else {
            togglePlayPause();
        }
    }

    /**
     * Decides from the player's live state first. A stopped player that the user did not pause
     * starts the stream again instead of resuming.
     */
    private void togglePlayPause() {
        if (vodPlayer.isPlaying()) {
            pausedByUser = true;
            binding.contentBinding.controls.shuffleButton.setImageResource(2131231449);
            binding.contentBinding.playButton.setVisibility(View.VISIBLE);
            pausePlayback();
        } else if (!pausedByUser) {
            startPlayingUrl();
        } else {
            pausedByUser = false;
            binding.contentBinding.controls.shuffleButton.setImageResource(2131231676);
            binding.contentBinding.playButton.setVisibility(View.INVISIBLE);
            vodPlayer.resume();
        }
    }

    /**
     * Also drops keep-screen-on, which startPlayback adds.
     */
    private void pausePlayback() {
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Shows poster and play button and stops the player, but leaves pausedByUser alone, so callers
     * clear it to make the next tap restart the stream.
     */
    private void resetToPausedUi() {
        binding.contentBinding.posterView.setVisibility(View.VISIBLE);
        binding.contentBinding.playButton.setVisibility(View.VISIBLE);
        binding.contentBinding.controls.shuffleButton.setImageResource(2131231449);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        vodPlayer.stopPlay(true);
    }

    private void startPlayingUrl() {
        startPlayback(videoUrl);
    }

    private void startPlayback(String url) {
        // Restarts the auto-hide countdown for the control bar.
        idleTicks = 0;
        coverView.setVisibility(View.VISIBLE);
        // When StringUtils.isEmpty(url) holds, only the error panel is shown and the player is left untouched.
        if (StringUtils.isEmpty(url)) {
            showVideoProcessingState();
            ToastUtils.showShort("视频播放错误，请刷新之后再试！");
            return;
        }

        if (vodPlayer != null) {
            binding.contentBinding.controls.titleText.setVisibility(View.GONE);
            binding.contentBinding.controls.repeatButton.setVisibility(View.INVISIBLE);
            // The previous stream is stopped first, and the rate is set before startPlay so a
            // speed chosen earlier carries into the new stream.
            vodPlayer.stopPlay(true);
            vodPlayer.setRate(playbackRate);
            vodPlayer.startPlay(url);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Order matters: prepareVideoUi hides the error panel, then showNoNetworkTip may show
            // it again; swapped, the tip would be hidden at once.
            prepareVideoUi();
            showNoNetworkTip();
        }
    }

    private void prepareVideoUi() {
        binding.contentBinding.controls.shuffleButton.setImageResource(2131231676);
        playerOverlay.setVisibility(View.VISIBLE);
        binding.contentBinding.posterView.setVisibility(View.INVISIBLE);
        binding.contentBinding.playButton.setVisibility(View.INVISIBLE);
        placeholderLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    private void showVideoProcessingState() {
        binding.contentBinding.errorPanel.messageText.setText("视频正在上传，请稍后重试");
        binding.contentBinding.posterView.setVisibility(View.INVISIBLE);
        binding.contentBinding.playButton.setVisibility(View.INVISIBLE);
        coverView.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void checkNetworkType() {
        // The preference is read on every call, so an opt-in stored by the continue click is seen
        // by later checks.
        mobileDataAllowed = UserSession.getPrefs("network").getBoolean("network");
        if (NetworkUtils.isConnected()) {
            if (NetworkUtils.isWifiConnected()) {
                networkType = 1;
            } else {
                networkType = 2;
            }
        } else {
            networkType = 0;
        }
    }

    private void showNoNetworkTip() {
        if (networkType == 0) {
            binding.contentBinding.playButton.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            ToastUtils.showShort("网络未连接，请检查网络设置");
        }
    }

    /**
     * Resets idleTicks so the control bar stays up for a full countdown after a speed change.
     */
    private void setPlaybackRate(float rate) {
        idleTicks = 0;
        playbackRate = rate;
        vodPlayer.setRate(rate);
    }

    private Timer progressTimer = new Timer();
    /**
     * Created during activity construction on the main thread, so timer ticks posted here update
     * views on that thread.
     */
    private Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Sent delayed by scheduleControlsHide to hide the seek preview.
                    binding.contentBinding.seekPreview.setVisibility(View.GONE);
                    break;
                case 1:
                    // The timer ticks once a second; the control bar hides after five idle ticks
                    if (idleTicks == 5) {
                        if (binding.contentBinding.controls.bottomBar.isShown()) {
                            ViewAnimator.hide(binding.contentBinding.controls.bottomBar);
                        }
                    }
                    // The counter grows without bound; because only the value 5 triggers a hide,
                    // each reset to 0 yields exactly one hide attempt.
                    idleTicks++;
                    break;
            }
        }
    };

    /**
     * Runs on the timer's own thread, so it only posts a message instead of touching views.
     */
    private TimerTask progressTask = new TimerTask() {
        public void run() {
            uiHandler.sendEmptyMessage(1);
        }
    };

    /**
     * Removing the pending message first makes repeated calls debounce: the preview hides one
     * second after the last call.
     */
    private void scheduleControlsHide() {
        uiHandler.removeMessages(0);
        uiHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * The task and timer are cancelled before the handler is cleared and nulled, so no tick can be
     * posted afterwards.
     */
    private void releaseResources() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user drags and programmatic setProgress calls from player events.
        TimeFormatter.setDurationText(binding.contentBinding.controls.totalTimeText, progress);
        if (fromUser) {
            // The icon is picked by comparing with the previous playProgress: a lower new value
            // gets the rewind icon.
            if (playProgress > progress) {
                binding.contentBinding.seekIcon.setImageResource(2131231067);
            } else {
                binding.contentBinding.seekIcon.setImageResource(2131231068);
            }

            // Clamped to duration, e.g. duration 120 and progress 130 gives 120; the preview still
            // shows the raw progress.
            playProgress = progress < duration ? progress : duration;
            binding.contentBinding.seekProgressBar.setProgress(progress);
            binding.contentBinding.seekProgressBar.setMax(duration);
            binding.contentBinding.seekTimeText.setText(TimeFormatter.formatHms(progress));
            binding.contentBinding.seekDurationText.setText("/" + TimeFormatter.formatHms(duration));
            binding.contentBinding.seekPreview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        idleTicks = 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the bar's value, which progress events set in the same units as the player
        // position.
        vodPlayer.seek(seekBar.getProgress());
        scheduleControlsHide();
    }

    private class SeekGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // GestureDetector can pass a null first event, so such scrolls are ignored.
            if (e1 == null || e2 == null) {
                return false;
            }

            float firstX = e1.getX();
            float firstY = e1.getY();
            float currentY = e2.getRawY();
            WindowManager wm = getWindowManager();
            Display display = wm.getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();

            // Only scrolls that are mostly horizontal seek. distanceX is the previous x minus the
            // current x, so a finger moving left gives a positive value and rewinds once it
            // reaches 2 dp.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if (distanceX >= DensityUtils.dp2px(CheckVideoActivity.this, 2f)) {
                    rewindProgress(distanceX);
                    // Rewinding can overshoot below zero: playProgress 6 with a step of 4 gives
                    // -2, clamped here to 0.
                    if (playProgress < 0) {
                        playProgress = 0;
                    }
                    lastSeekPosition = playProgress;
                    vodPlayer.seek(lastSeekPosition);
                } else if (distanceX <= -DensityUtils.dp2px(CheckVideoActivity.this, 2f)) {
                    forwardProgress(distanceX);
                    if (playProgress < 0) {
                        playProgress = 0;
                    }
                    lastSeekPosition = playProgress;
                    vodPlayer.seek(lastSeekPosition);
                }
            }
            return false;
        }
    }

    private void rewindProgress(float distanceX) {
        // Most scroll deltas are under 1000 px, so step is 1 and each event moves back 2 units;
        // e.g. distanceX 40 gives 40 / 1000 + 1 = 1. Positions of 5 or less jump straight to 0.
        int step = Math.abs((int) distanceX) / 1000 + 1;
        if (playProgress > 5) {
            playProgress = playProgress - step * 2;
        } else {
            playProgress = 0;
        }
        binding.contentBinding.seekIcon.setImageResource(2131231067);
        updateProgressUi(playProgress, duration);
        lastSeekPosition = playProgress;
    }

    private void forwardProgress(float distanceX) {
        // Same step rule forward; e.g. duration 100 and playProgress 98 gives 100, which passes
        // duration - 1 and is set to 100.
        int step = Math.abs((int) distanceX) / 1000 + 1;
        if (playProgress < duration - 1) {
            playProgress = playProgress + step * 2;
        } else {
            playProgress = duration;
        }
        playProgress = playProgress > duration - 1 ? duration : playProgress;
        binding.contentBinding.seekIcon.setImageResource(2131231068);
        updateProgressUi(playProgress, duration);
        lastSeekPosition = playProgress;
    }

    /**
     * Keeps the control bar and the seek preview bar in step and shows the preview; the hide is
     * scheduled on touch up.
     */
    private void updateProgressUi(int progress, int max) {
        binding.contentBinding.seekProgressBar.setProgress(progress);
        binding.contentBinding.seekProgressBar.setMax(max);
        binding.contentBinding.controls.progressBar.setProgress(progress);
        binding.contentBinding.controls.progressBar.setMax(max);
        binding.contentBinding.seekTimeText.setText(TimeFormatter.formatHms(progress));
        binding.contentBinding.seekDurationText.setText("/" + TimeFormatter.formatHms(max));
        binding.contentBinding.seekPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next play request restart from the URL rather than resume
        // the stopped player.
        pausedByUser = false;
        resetToPausedUi();

        if (vodPlayer.isPlaying()) {
            playerOverlay.setVisibility(View.INVISIBLE);
            binding.contentBinding.playButton.setVisibility(View.VISIBLE);
            binding.contentBinding.controls.shuffleButton.setImageResource(2131231449);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onResume() {
        // Any playback is stopped on resume and the play button is shown with the overlay hidden.
        super.onResume();
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
        binding.contentBinding.playButton.setVisibility(View.VISIBLE);
        playerOverlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            coverView.setVisibility(View.INVISIBLE);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            playProgress = progress;

            int totalDuration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            // A progress event reporting a total of 0 keeps the previously known duration.
            duration = totalDuration == 0 ? duration : totalDuration;

            binding.contentBinding.controls.progressBar.setProgress(progress);
            binding.contentBinding.controls.progressBar.setMax(totalDuration);
            TimeFormatter.setDurationText(binding.contentBinding.controls.totalTimeText, progress);
            TimeFormatter.setDurationText(binding.contentBinding.controls.currentTimeText, totalDuration);
        } else if (event == -2301 || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            pausedByUser = false;
            resetToPausedUi();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }
}
