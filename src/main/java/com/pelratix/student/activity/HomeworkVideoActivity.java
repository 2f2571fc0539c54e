/*
 * Shows a homework video screen with three parts: a list of task videos, a TXVodPlayer view with
 * its own controls, and VideoPresenter requests that load the list, load each video's play data
 * and report watch time. initData asks for the list, showTaskVideos selects the first item and
 * requests its play data, and showKnowledgePlay stores that data in knowledgeBean, from which
 * playBestUrl picks a stream. Switching video, leaving the screen and opening the test each first
 * call pausePlayer to take a watchedSeconds snapshot, then reportPlayRecord. After that, the
 * callbacks showVideoSee and showVideoInfo run, and the flags pendingRecord, exitRequested and
 * pendingSync decide what happens next. A one-second Timer posts to uiHandler to count idle
 * seconds and auto-hide the control bar, while gestures and the seek bar move seekProgress within
 * totalDuration.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;
import com.pelratix.student.bean.task.TaskVideoBean;
import com.pelratix.student.popup.DefinitionPopup;
import com.pelratix.student.popup.MultipleFillPopup;
import com.pelratix.student.popup.MultiplePopup;
import com.pelratix.student.popup.PointNumPopup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import app.userdata.UserSession;
import app.ui.binding.ScrollDetailBinding;
import app.presenter.VideoPresenter;
import app.ui.adapter.TaskVideoAdapter;
import app.util.DensityUtils;
import app.util.NotchUtil;
import app.util.PollingCounter;
import app.util.ScreenFitHelper;
import app.util.StringUtil;
import app.util.TimeFormatter;
import app.view.callback.HomeworkVideoView;
import app.common.anim.ViewAnimator;

import io.reactivex.Observable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * The activity is its own player event listener and seek bar listener, so player callbacks, drags
 * and gestures all read and write the same seekProgress and totalDuration fields.
 */
public class HomeworkVideoActivity extends BaseActivity<VideoPresenter, HomeworkVideoView>
        implements HomeworkVideoView, ITXVodPlayListener, SeekBar.OnSeekBarChangeListener{
    /**
     * Created in initView and kept for the activity's life; releasePlayer stops it but leaves the
     * reference set, so the later null checks still pass.
     */
    public TXVodPlayer player;
    public ScrollDetailBinding binding;
    public RelativeLayout controlLayer;
    public GestureDetector gestureDetector;//手势监听类
    public String videoId, plateId;
    /**
     * True only after togglePause paused a playing stream; togglePlayback and togglePause read it
     * to choose resume over a fresh start, and onPause and the disconnect or end events clear it.
     */
    public boolean pausedByUser;
    /**
     * Written by progress events, drags and gestures; the drag path caps it at totalDuration and
     * the gesture path clamps it to 0 from below.
     */
    public int seekProgress;//滑动拖动播放进度
    /**
     * Counts watched time; created lazily by startIdleTimer or pausePlayer, resumed when playback
     * starts, paused on drag or pause, and read into watchedSeconds.
     */
    public PollingCounter playTimer;
    /**
     * Sent as the watch length in showVideoSee; it changes only in pausePlayer, which is why every
     * report path calls pausePlayer before reportPlayRecord.
     */
    public int watchedSeconds = 0;//已播放时长
    public String taskVideoId,selectedUrl;
    public TaskVideoAdapter adapter;
    public List<TaskVideoBean.DataBean> videoList;
    public KnowledgePlayBean.DataBean knowledgeBean;
    public String videoDuration;
    /**
     * Id and duration of the video whose play data was last shown; after a list click they keep
     * the old values until showKnowledgePlay runs, so the report sent from showVideoSee names the
     * video being left.
     */
    public String currentVideoId;
    public String currentDuration;
    /**
     * Last nonzero duration from a progress event; while it is 0, the seek clamps in rewind,
     * fastForward and onProgressChanged pin the position at 0.
     */
    public int totalDuration = 0;
    public int seekTarget;//跳转的进度
    public float playbackRate = 1.0f;//播放速率
    /**
     * Set by refreshNetworkState: 0 no connection, 1 Wi-Fi, 2 connected another way; only 1 lets
     * the big play button start without mobile data consent.
     */
    public int networkType = 1;
    /**
     * Portrait height of the player box, reused by exitFullscreen and by each refit of the video.
     */
    public int playerHeight;
    /**
     * Idle seconds counted by uiHandler; interactions reset it to 0, and the bar hides on the tick
     * that finds it at 5.
     */
    public int idleCounter = 0;
    public boolean isFullscreen = false;
    /**
     * Set by a list click; when true, showVideoInfo reloads play data for taskVideoId, and
     * showKnowledgePlay clears it and starts playback.
     */
    public boolean pendingRecord = false;
    public LinearLayout errorLayout;
    public LinearLayout networkLayout;
    public LinearLayout playerContainer;
    public View coverView;
    public View loadingView;

    /**
     * Mirrors the stored consent read in refreshNetworkState; continueButton sets it and stores
     * it.
     */
    public boolean mobileDataAllowed;
    /**
     * Kept from the last player event with nonzero sizes, so enterFullscreen and exitFullscreen
     * can refit without waiting for a new event.
     */
    public int videoWidth, videoHeight;//视频原始宽高

    public boolean isTaskDetails = false;//是否从任务详情进入
    /**
     * Set by the back actions; showVideoInfo clears it and then calls onBackPressed, so leaving
     * waits until the report is answered.
     */
    public boolean exitRequested = false;
    /**
     * Set by the test button; showVideoInfo clears it and then asks the presenter for the test
     * link.
     */
    public boolean pendingSync = false;
    /**
     * Runs progressTask on its own thread once per second, from initView until releasePlayer
     * cancels it.
     */
    public Timer progressTimer = new Timer();
    /**
     * The no-argument constructor runs during field setup on the main thread, so the handler is
     * tied to the main looper and messages posted from the timer thread run their view work there.
     */
    public Handler uiHandler =  new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0://隐藏拖动进度提示
                    binding.videoPlayer.llSeekTip.setVisibility(View.GONE);
                    break;
                case 1://轮询
                    // Hides on the tick that finds exactly 5. For example, after a reset to 0 the
                    // ticks see 0, 1, 2, 3, 4, 5, so the bar hides about five seconds later; later
                    // ticks keep counting past 5 without hiding again.
                    if (idleCounter == 5) {
                        if (binding.videoPlayer.controller.llControlBar.isShown()) {
                            if (isFullscreen) ViewAnimator.hideSide(binding.videoPlayer.controller.llSide);
                            ViewAnimator.hideBottom(binding.videoPlayer.controller.llControlBar);
                        }
                    }
                    idleCounter++;
                    break;
            }
        }
    };

    /**
     * Runs on the Timer thread, so it touches no views and only posts message 1 to uiHandler.
     */
    public TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            uiHandler.sendEmptyMessage(1);
        }
    };

    /**
     * The three extras keys must match the ones initView reads. initView reads getExtras without a
     * null check, so the screen expects to be started through this method.
     */
    public static void launch(String id, String plate_id, boolean isTaskDetails) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("plate_id", plate_id);
        bundle.putBoolean("isTaskDetails", isTaskDetails);
        ActivityUtils.startActivity(bundle, HomeworkVideoActivity.class);
    }

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }


    /**
     * Marks only the tapped item as checked, then pauses, which also takes the watched-time
     * snapshot, and reports with pendingRecord set. The new video starts only after showVideoInfo
     * reloads play data for taskVideoId and showKnowledgePlay calls playBestUrl.
     */
    private void onVideoItemClick(AdapterView<?> parent, View view, int position, long id ) {
        if (videoList != null && videoList.size() > 0) {
            Observable.fromIterable(videoList).subscribe(resultsBean -> resultsBean.setCheck(false));
            videoList.get(position).setCheck(true);
            adapter.notifyDataSetChanged();
            //切换视频播放
            taskVideoId = videoList.get(position).getId();
            videoDuration = videoList.get(position).getDuration();
            pausePlayer();
            pendingRecord = true;
            reportPlayRecord();
        }
    }

    /**
     * Feeds each touch to the gesture detector so horizontal scrolls can seek; on finger up it
     * schedules the seek tip to hide one second later.
     */
    private boolean onVideoTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scheduleHideControls();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Resetting idleCounter keeps the bar up for another five ticks after a quality is chosen from
     * the popup.
     */
    private void switchDefinition(String url, int code) {
        idleCounter = 0;
        switchQuality(url, code);
    }

    /**
     * Listener of the fullscreen speed popup; the rate is stored so that playUrl applies it again
     * to each later stream.
     */
    private void applyFillSpeed(float scale) {
        idleCounter = 0;
        playbackRate = scale;
        player.setRate(playbackRate);
    }

    /**
     * Listener of the portrait speed popup; it stores and applies the rate in the same way as the
     * fullscreen one.
     */
    private void applyMultipleSpeed(float scale) {
        idleCounter = 0;
        playbackRate = scale;
        player.setRate(playbackRate);
    }

    /**
     * Preference order is md, then hd, then sd. sd is passed on unchecked, so playUrl's own StringUtils.isEmpty
     * test handles the case where all three fail.
     */
    public final void playBestUrl() {
        // Does nothing while knowledgeBean is null, that is, before showKnowledgePlay has stored
        // any play data.
        if (knowledgeBean != null) {
            if (!StringUtils.isEmpty(knowledgeBean.getMd_url())) {
                playUrl(knowledgeBean.getMd_url());
            } else if (!StringUtils.isEmpty(knowledgeBean.getHd_url())) {
                playUrl(knowledgeBean.getHd_url());
            } else {
                playUrl(knowledgeBean.getSd_url());
            }
        }
    }

    /**
     * An empty url shows a toast and keeps the current stream. Codes other than 1, 2 and 3 leave
     * the label as it is, and playUrl later sets the label again from the url through
     * updateDefinitionLabel.
     */
    public final void switchQuality(String url, int code) {
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("切换码率失败");
            return;
        }
        pausePlayer();
        loadingView.setVisibility(View.VISIBLE);
        switch (code) {
            case 3:
                binding.videoPlayer.controller.tvDefinition.setText("流畅");
                break;
            case 2:
                binding.videoPlayer.controller.tvDefinition.setText("标清");
                break;
            case 1:
                binding.videoPlayer.controller.tvDefinition.setText("高清");
                break;
        }
        // pausePlayer has just run, so this normally takes the playUrl branch and starts the
        // chosen stream.
        playOrResume(url);
    }

    /**
     * Reverses enterFullscreen. It refits the video into the playerHeight box in portrait mode,
     * restores the title and content, restores the bottom bar unless the screen was opened from
     * task details, and syncs the play icon with the player. onBackPressed and toggleFullscreen
     * switch to portrait before calling it.
     */
    public final void exitFullscreen() {
        ViewAnimator.hideSide(binding.videoPlayer.controller.llSide);
        NotchUtil.setStatusBarTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ScreenFitHelper.fitScreenImage(this, videoWidth, videoHeight, playerHeight, true,
                binding.videoPlayer.controller.ivFromTop, binding.videoPlayer.controller.ivFromLeft,
                binding.videoPlayer.controller.ivFromBottom, binding.videoPlayer.controller.ivFromRight,
                binding.videoContainer);
        isFullscreen = false;
        binding.videoPlayer.controller.tvSpeed.setVisibility(View.VISIBLE);
        binding.videoPlayer.controller.tvDefinition.setVisibility(View.GONE);
        binding.videoPlayer.controller.ivFullscreen.setImageResource(R.mipmap.ic_full_screen);
        binding.videoPlayer.controller.ivFullscreen.setVisibility(View.VISIBLE);
        binding.videoPlayer.controller.llSide.setVisibility(View.INVISIBLE);
        coverView.setVisibility(View.VISIBLE);
        binding.titleBar.setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.VISIBLE);
        binding.llBottom.setVisibility(isTaskDetails ? View.GONE : View.VISIBLE);
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (player.isPlaying()) {
            binding.videoPlayer.controller.ivPlayPause.setImageResource(R.mipmap.ic_pause_white);
        } else {
            binding.videoPlayer.controller.ivPlayPause.setImageResource(R.mipmap.ic_play_white);
        }
    }

    @Override
    public View getContentView() {
        binding = ScrollDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Also reused by retryButton after a network refresh, so the list and the first video's
        // data load again.
        mPresenter.loadTaskVideo(videoId,plateId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, false);
        loadingView = findViewById(R.id.progress_bar);
        errorLayout = findViewById(R.id.error_container);
        networkLayout = findViewById(R.id.network_tip_container);
        playerContainer = findViewById(R.id.player_layout);
        controlLayer = findViewById(R.id.rl_control);
        coverView = findViewById(R.id.detail_cover);

        if (getIntent() != null) {
            // getExtras is used directly, so a start without extras fails here; launch always
            // supplies all three.
            videoId = getIntent().getExtras().getString("id");
            plateId = getIntent().getExtras().getString("plate_id");
            isTaskDetails = getIntent().getExtras().getBoolean("isTaskDetails",false);
        }

        binding.llBottom.setVisibility(isTaskDetails ? View.GONE : View.VISIBLE);
        // A 16:9 box sized from the screen width; for example, 1080 px gives 1080*9/16 = 607 px
        // after integer division.
        playerHeight = ScreenUtils.getScreenWidth() * 9 / 16;
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight));
        gestureDetector = new GestureDetector(this, new GestureSeekListener());// 手势监听类
        adapter = new TaskVideoAdapter();
        binding.videoInfo.lvVideos.setAdapter(adapter);
        player = new TXVodPlayer(this);
        player.setPlayerView(binding.videoPlayer.videoView);
        player.setRenderMode(1);
        player.setVodListener(this);
        binding.videoPlayer.controller.seekBar.setOnSeekBarChangeListener(this);
        // Runs before any play tap is possible, so networkType and mobileDataAllowed are set when
        // bigPlayButton reads them.
        refreshNetworkState();
        // The zero delay starts the idle ticks at once and repeats them every 1000 ms.
        progressTimer.schedule(progressTask, 0, 1000);

        // 添加防抖点击监听器
        addDebouncingViews(new View[]{
                binding.videoPlayer.topBar.ivBack,              // 返回按钮
                binding.videoPlayer.controller.ivPlayPause,     // 播放/暂停
                binding.videoPlayer.controller.llSide,          // 侧边栏
                binding.videoPlayer.ivPlay,                     // 封面播放按钮
                binding.videoPlayer.errorView.btnRefresh,       // 错误刷新按钮
                controlLayer,                                   // 控制层
                binding.videoPlayer.networkView.btnUseNetwork,  // 使用流量播放
                binding.videoPlayer.controller.ivFullscreen,    // 全屏按钮
                binding.videoPlayer.controller.tvDefinition,    // 清晰度按钮
                binding.videoPlayer.controller.tvSpeed,         // 速率按钮
                binding.tvDetail
        });
        binding.videoInfo.lvVideos.setOnItemClickListener((parent, view, position, id) -> onVideoItemClick(parent, view, position, id));
        controlLayer.setOnTouchListener((v, event) -> onVideoTouch(v, event));
    }

    @Override
    public void onBackPressed() {
        // When ScreenUtils.isPortrait() is true, back stops the player and leaves. Otherwise back only calls ScreenUtils.setPortrait and
        // exitFullscreen, so the screen stays open.
        if (ScreenUtils.isPortrait()) {
            if(player != null){
                player.stopPlay(true);
            }
            // super.onBackPressed normally finishes the activity; the isFinishing check keeps
            // finish from being called a second time.
            super.onBackPressed();
            if (!isFinishing()) finish();
        } else {
            ScreenUtils.setPortrait(this);
            idleCounter = 0;
            exitFullscreen();
        }
    }

    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.repeatButton:
            case R.id.backButton:
                // Leaving waits for the report: exitRequested makes showVideoInfo call
                // onBackPressed once the watch record has been sent.
                exitRequested = true;
                pausePlayer();
                reportPlayRecord();
                break;
            case R.id.bigPlayButton:
                // On Wi-Fi playback starts at once. On any other state, including no connection
                // (0), playback needs stored or given consent; without it the network tip replaces
                // the cover and the play button.
                if (networkType == 1) {
                    togglePlayback();
                } else {
                    if (mobileDataAllowed) {
                        togglePlayback();
                    } else {
                        networkLayout.setVisibility(View.VISIBLE);
                        binding.videoPlayer.ivPlay.setVisibility(View.INVISIBLE);
                        binding.videoPlayer.ivCover.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.shuffleButton:
                togglePause();
                break;
            case R.id.previousButton:
                toggleFullscreen();
                break;
            // Tapping the video toggles the bar. Setting 6 puts the counter past the hide value 5,
            // so a hidden bar is not hidden again; setting 0 restarts the five-tick countdown for
            // a shown bar.
            case R.id.rl_control:
                if (binding.videoPlayer.controller.llControlBar.isShown()) {
                    if (isFullscreen) ViewAnimator.hideSide(binding.videoPlayer.controller.llSide);
                    ViewAnimator.hideBottom(binding.videoPlayer.controller.llControlBar);
                    idleCounter = 6;
                } else {
                    if (isFullscreen) ViewAnimator.showSide(binding.videoPlayer.controller.llSide);
                    ViewAnimator.showBottom(binding.videoPlayer.controller.llControlBar);
                    idleCounter = 0;
                }
                break;
            case R.id.speedText:
                // Density is adapted again before the popup is built, so its dp sizes use the
                // adapted scale.
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                if (isFullscreen) {
                    XPopup.Builder builder1 = new XPopup.Builder(this);
                    builder1.hasShadowBg(false);
                    // In fullscreen the screen is landscape, so the height is the short side. The
                    // popup is capped at 40% of it, and its offset places it 100 dp from the right
                    // edge.
                    builder1.maxWidth((int) (ScreenUtils.getScreenHeight() * 0.4));
                    builder1.maxHeight(ScreenUtils.getScreenHeight());
                    builder1.offsetX(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 100f));
                    MultipleFillPopup popup2 = new MultipleFillPopup(this);
                    popup2.setScale(playbackRate);
                    popup2.setScaleListener(scale -> applyFillSpeed(scale));
                    builder1.asCustom(popup2);
                    popup2.show();
                } else {
                    XPopup.Builder builder = new XPopup.Builder(this);
                    builder.hasShadowBg(false);
                    builder.offsetX(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 180f));
                    // The portrait popup height matches the player box, computed the same way as
                    // playerHeight.
                    builder.maxHeight(ScreenUtils.getScreenWidth() * 9 / 16);
                    MultiplePopup popup = new MultiplePopup(this);
                    popup.setScale(playbackRate);
                    popup.setScaleListener(scale -> applyMultipleSpeed(scale));
                    builder.asCustom(popup);
                    popup.show();
                }
                break;
            case R.id.retryButton:
                // Connectivity is checked again first, so the reload and later play taps see the
                // current network state.
                refreshNetworkState();
                initData();
                break;
            case R.id.titleText_627:
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                XPopup.Builder builder2 = new XPopup.Builder(this);
                builder2.hasShadowBg(false);
                builder2.maxWidth((int) (ScreenUtils.getScreenHeight() * 0.4));
                builder2.maxHeight(ScreenUtils.getScreenHeight());
                builder2.offsetX(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 100f));
                DefinitionPopup definitionPopup = new DefinitionPopup(this);
                definitionPopup.setCurrentValue(selectedUrl);
                // All three urls are read from knowledgeBean, so this button relies on
                // showKnowledgePlay having already run.
                definitionPopup.setValues(knowledgeBean.getMd_url(),knowledgeBean.getHd_url(),knowledgeBean.getSd_url());
                definitionPopup.setListener((url, code) -> switchDefinition(url, code));
                builder2.asCustom(definitionPopup);
                definitionPopup.show();
                break;
            case R.id.continueButton:
                // Stored under the "network" key, so refreshNetworkState reads true in later
                // sessions and the network tip is skipped.
                UserSession.getPrefs("network").put("network", true);
                mobileDataAllowed = true;
                togglePlayback();
                break;
            case R.id.titleText_5ec:
                // Opening the test also waits for the report: pendingSync makes showVideoInfo
                // request the test link afterwards.
                pendingSync = true;
                pausePlayer();
                reportPlayRecord();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timers, clears handler messages and stops the player once the activity is
        // going away.
        releasePlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press so the activity stays open until showVideoInfo calls
        // onBackPressed; in landscape that call only leaves fullscreen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitRequested = true;
            pausePlayer();
            reportPlayRecord();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared because showPausedUi stops the player rather than pausing it, so the next play
        // tap must start a fresh stream through playBestUrl.
        pausedByUser = false;
        if (player.isPlaying()) {
            showPausedUi();
            controlLayer.setVisibility(View.INVISIBLE);
            binding.videoPlayer.ivPlay.setVisibility(View.VISIBLE);
            binding.videoPlayer.controller.ivPlayPause.setImageResource(R.mipmap.ic_play_white);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Any stream is stopped on every resume, including the first one after initView, so
            // playback starts only from a tap on the play button.
            player.stopPlay(true);
        }
        binding.videoPlayer.ivPlay.setVisibility(View.VISIBLE);
        controlLayer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        int w = param.getInt("EVT_PARAM1");
        int h = param.getInt("EVT_PARAM2");
        // Every event is checked for a width and height; only events where both are nonzero store
        // the size and refit the video.
        if (w != 0 && h != 0) {
            videoWidth = w;
            videoHeight = h;
            ScreenFitHelper.fitScreenImage(this, w, h, playerHeight, ScreenUtils.isPortrait(),
                    binding.videoPlayer.controller.ivFromTop, binding.videoPlayer.controller.ivFromLeft,
                    binding.videoPlayer.controller.ivFromBottom, binding.videoPlayer.controller.ivFromRight,
                    binding.videoContainer);
        }
        if (event == 2004) {// 开始播放
            loadingView.setVisibility(View.INVISIBLE);
            // Watched time starts counting only once playback has actually begun, not when
            // startPlay is called.
            startIdleTimer();
        } else if (event == 2005) {// 播放进度
            int progress = param.getInt("EVT_PLAY_PROGRESS");
            seekProgress = progress;
            int duration = param.getInt("EVT_PLAY_DURATION");
            // A zero duration keeps the previous total, so the seek clamps keep using the last
            // known length.
            totalDuration = duration == 0 ? totalDuration : duration;
            binding.videoPlayer.controller.seekBar.setProgress(progress);
            binding.videoPlayer.controller.seekBar.setMax(duration);
            TimeFormatter.setDurationText(binding.videoPlayer.controller.tvCurrent, progress);
            TimeFormatter.setDurationText(binding.videoPlayer.controller.tvDuration, duration);
        } else if (event == -2301 || event == 2006) {// 网络断开或播放结束
            pausedByUser = false;
            // showPausedUi stops the player, so the next tap restarts through playBestUrl.
            showPausedUi();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle param) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TimeFormatter.setDurationText(binding.videoPlayer.controller.tvCurrent, progress);
        if (fromUser) {
            // The direction icon compares the new value with seekProgress before it is
            // overwritten; for example, dragging from 120 to 90 shows the backward icon.
            if (seekProgress > progress) {
                binding.videoPlayer.ivSeekDirection.setImageResource(R.mipmap.ic_player_backward);
            } else {
                binding.videoPlayer.ivSeekDirection.setImageResource(R.mipmap.forward);
            }
            // The stored position is capped at totalDuration; for example, 310 with a total of 300
            // stores 300, while the tip still shows the raw 310.
            if (progress < totalDuration) {
                seekProgress = progress;
            } else {
                seekProgress = totalDuration;
            }
            binding.videoPlayer.pbSeek.setProgress(progress);
            binding.videoPlayer.pbSeek.setMax(totalDuration);
            binding.videoPlayer.tvSeekTime.setText(TimeFormatter.formatHms(progress));
            binding.videoPlayer.tvSeekTotal.setText("/" + TimeFormatter.formatHms(totalDuration));
            binding.videoPlayer.llSeekTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        idleCounter = 0;
        // The counter is paused while dragging and resumed in onStopTrackingTouch.
        pauseHideTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the position where the thumb was released; the counter resumes only if the
        // player is playing, so a drag while paused adds no watched time.
        player.seek(seekBar.getProgress());
        if (player.isPlaying()) {
            resumeHideTimer();
        }
        scheduleHideControls();
    }

    /**
     * Removing any pending message first means the tip hides one second after the last call, not
     * the first.
     */
    public final void scheduleHideControls() {
        uiHandler.removeMessages(0);
        uiHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public final void rewind(float distance) {
        // Turns the scroll distance into seconds. For example, 12.5 px gives 12/1000 + 1 = 1, so
        // each scroll step moves 2 units; a position of 5 or less snaps straight to 0.
        int sec = Math.abs((int) distance) / 1000 + 1;
        if (seekProgress > 5) {
            // The result can go below 0, for example 6 - 2*4 = -2; onScroll clamps it back to 0.
            seekProgress = seekProgress - 2 * sec;
        } else {
            seekProgress = 0;
        }
        binding.videoPlayer.ivSeekDirection.setImageResource(R.mipmap.ic_player_backward);
        updateProgressViews(seekProgress, totalDuration);
        seekTarget = seekProgress;
    }

    public final void fastForward(float distance) {
        // distanceX is negative here, so its absolute value is used. For example, with a total of
        // 300, 296 becomes 298, and 298 or 299 becomes 300.
        int sec = Math.abs((int) distance) / 1000 + 1;
        if (seekProgress < totalDuration - 1) {
            seekProgress = seekProgress + 2 * sec;
        } else {
            seekProgress = totalDuration;
        }
        // Second clamp: any result above total - 1 is pinned to the total, so a forward seek never
        // passes the end.
        if (seekProgress > totalDuration - 1) {
            seekProgress = totalDuration;
        }
        binding.videoPlayer.ivSeekDirection.setImageResource(R.mipmap.forward);
        updateProgressViews(seekProgress, totalDuration);
        seekTarget = seekProgress;
    }

    @Override
    public void showTaskVideos(List<TaskVideoBean.DataBean> dataBeans) {
        // An empty list loads nothing. pendingRecord is not set here, so the first video's data is
        // shown, but playback waits for a tap.
        videoList = dataBeans;
        adapter.setData(dataBeans);
        if (videoList.size() > 0) {
            Observable.fromIterable(videoList).subscribe(resultsBean -> resultsBean.setCheck(false));
            videoList.get(0).setCheck(true);
            //获取视频地址
            taskVideoId = videoList.get(0).getId();
            videoDuration = videoList.get(0).getDuration();
            currentVideoId = taskVideoId;
            currentDuration = videoDuration;
            mPresenter.loadKnowledgePlay(currentVideoId,plateId);
        }
    }

    @Override
    public void showVideoInfo(VideoInfoBean.DataBean dataBean) {
        // point_num must be a decimal integer string, since Integer.parseInt throws on anything
        // else.
        if (Integer.parseInt(dataBean.getPoint_num()) > 0) {
            XPopup.Builder builder = new XPopup.Builder(this);
            PointNumPopup popup = new PointNumPopup(this, dataBean.getPoint_num());
            builder.asCustom(popup);
            popup.show();
        }

        // pendingRecord stays set here so that showKnowledgePlay can see it and start the newly
        // selected video.
        if (pendingRecord) {
            mPresenter.loadKnowledgePlay(taskVideoId,plateId);
        }
        // 如果需要退出页面，执行回退
        if (exitRequested) {
            exitRequested = false;
            onBackPressed();
        }
        // Each flag is cleared before its action, so a later report does not repeat the exit or
        // the test request.
        if (pendingSync) {
            pendingSync = false;
            mPresenter.loadMakeTest(videoId,plateId);
        }
    }

    @Override
    public void showKnowledgePlay(KnowledgePlayBean.DataBean dataBean) {
        // From here on, playBestUrl and the definition popup can read the stream urls.
        knowledgeBean = dataBean;
        videoDuration = dataBean.getDuration();
        currentVideoId = taskVideoId;
        currentDuration = videoDuration;
        applyPlayStateViews(dataBean.getFrom());
        // Glide refuses to load into a destroyed activity, so the cover is skipped when the
        // response arrives after teardown.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(knowledgeBean.getCover_url())
                    .into(binding.videoPlayer.ivCover);
        }
        binding.videoInfo.tvTitle.setText(knowledgeBean.getTitle());
        binding.videoInfo.tvPlayCount.setText("播放量：" + knowledgeBean.getHits());
        if (pendingRecord) {
            pendingRecord = false;
            playBestUrl();
        }
    }

    @Override
    public void showMakeTestUrl(String url) {
        // The fragment of the returned url is appended to a bundled local page, which the web view
        // activity then opens.
        X5WebViewActivity.openUrl(
                "file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(url)
        );
    }

    @Override
    public void showVideoSee(String body) {
        // Sends the watched seconds as text, together with currentVideoId and currentDuration, so
        // the record describes the video that was just paused.
        mPresenter.loadVideoInfo(body, plateId, currentVideoId,watchedSeconds + "",currentDuration,videoId);
    }

    public final void releasePlayer() {
        // The timer task and timer are cancelled before uiHandler is cleared, so the one-second
        // ticks stop being scheduled before messages are removed.
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (playTimer != null) {
            playTimer.stop();
            playTimer = null;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (player != null) {
            player.stopPlay(true);
        }
    }

    public final void togglePlayback() {
        // A stream that was never started, or was stopped by showPausedUi, starts fresh; a stream
        // paused by the user goes through togglePause, which resumes it.
        if (!pausedByUser) {
            playBestUrl();
        } else {
            togglePause();
        }
    }

    public final void togglePause() {
        // Three cases. Playing: pause and mark it user-paused. Not playing and not user-paused:
        // start fresh through playBestUrl. User-paused: resume the same stream and restart the
        // watch counter.
        if (player.isPlaying()) {
            pausedByUser = true;
            binding.videoPlayer.controller.ivPlayPause.setImageResource(R.mipmap.ic_play_white);
            binding.videoPlayer.ivPlay.setVisibility(View.VISIBLE);
            pausePlayer();
        } else if (!pausedByUser) {
            playBestUrl();
        } else {
            pausedByUser = false;
            binding.videoPlayer.controller.ivPlayPause.setImageResource(R.mipmap.ic_pause_white);
            binding.videoPlayer.ivPlay.setVisibility(View.INVISIBLE);
            player.resume();
            resumeHideTimer();
        }
    }

    public final void pauseHideTimer() {
        if (playTimer != null) {
            playTimer.pause();
        }
    }

    public final void resumeHideTimer() {
        if (playTimer != null) {
            playTimer.resume();
        }
    }

    /**
     * Sets the overlay tip bar and the controller seek bar to the same values and shows the tip;
     * scheduleHideControls hides it later.
     */
    public final void updateProgressViews(int progress, int total) {
        binding.videoPlayer.pbSeek.setProgress(progress);
        binding.videoPlayer.pbSeek.setMax(total);
        binding.videoPlayer.controller.seekBar.setProgress(progress);
        binding.videoPlayer.controller.seekBar.setMax(total);
        binding.videoPlayer.tvSeekTime.setText(TimeFormatter.formatHms(progress));
        binding.videoPlayer.tvSeekTotal.setText("/" + TimeFormatter.formatHms(total));
        binding.videoPlayer.llSeekTip.setVisibility(View.VISIBLE);
    }

    public final void updateDefinitionLabel(String url) {
        selectedUrl = url;
        // url must be non-null and knowledgeBean set; playUrl calls this only after its empty
        // check. A url matching neither the md nor the hd url gets the third label.
        if (url.equals(knowledgeBean.getMd_url())) {
            binding.videoPlayer.controller.tvDefinition.setText("标清");
        } else if (url.equals(knowledgeBean.getHd_url())) {
            binding.videoPlayer.controller.tvDefinition.setText("高清");
        } else {
            binding.videoPlayer.controller.tvDefinition.setText("流畅");
        }
    }

    public final void applyPlayStateViews(int from) {
        // Maps from to the edge images shown: 0 none, 1 right, 2 bottom, 3 top, 4 left, 5 top and
        // bottom, 6 left and right, 7 top and left, 8 top and right, 9 bottom and right, and any
        // other value bottom and left.
        switch (from) {
            case 0:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.GONE);
                break;
            case 1:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.GONE);
                break;
            case 3:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.GONE);
                break;
            case 4:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.GONE);
                break;
            case 5:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.GONE);
                break;
            case 6:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.VISIBLE);
                break;
            case 7:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.GONE);
                break;
            case 8:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.VISIBLE);
                break;
            case 9:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.VISIBLE);
                break;
            default:
                binding.videoPlayer.controller.ivFromTop.setVisibility(View.GONE);
                binding.videoPlayer.controller.ivFromBottom.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromLeft.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.ivFromRight.setVisibility(View.GONE);
                break;
        }
    }

    public final void toggleFullscreen() {
        // The orientation is changed before the layout switch, so each fullscreen method runs with
        // the matching orientation already requested.
        if (ScreenUtils.isPortrait()) {
            ScreenUtils.setLandscape(this);
            enterFullscreen();
        } else {
            ScreenUtils.setPortrait(this);
            exitFullscreen();
        }
    }

    public final void refreshNetworkState() {
        // The consent flag is read from storage on each call, so a value saved by continueButton
        // is picked up by the next refresh.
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

    public final void enterFullscreen() {
        NotchUtil.setStatusBarTransparent(this);
        // Passes false for portrait so the helper fits the video to the landscape screen rather
        // than the playerHeight box.
        ScreenFitHelper.fitScreenImage(this, videoWidth, videoHeight, playerHeight, false,
                binding.videoPlayer.controller.ivFromTop, binding.videoPlayer.controller.ivFromLeft,
                binding.videoPlayer.controller.ivFromBottom, binding.videoPlayer.controller.ivFromRight,
                binding.videoContainer);
        isFullscreen = true;
        binding.videoPlayer.controller.tvSpeed.setVisibility(View.VISIBLE);
        binding.videoPlayer.controller.tvDefinition.setVisibility(View.VISIBLE);
        binding.videoPlayer.controller.ivFullscreen.setImageResource(R.mipmap.ic_exit_full_screen);
        binding.videoPlayer.controller.ivFullscreen.setVisibility(View.VISIBLE);
        coverView.setVisibility(View.GONE);
        binding.llContent.setVisibility(View.GONE);
        binding.titleBar.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.GONE);
        // The player box fills the parent in both dimensions; exitFullscreen restores the fixed
        // playerHeight.
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().getDecorView().setSystemUiVisibility(0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        controlLayer.clearAnimation();
        if (player.isPlaying()) {
            binding.videoPlayer.controller.ivPlayPause.setImageResource(R.mipmap.ic_pause_white);
        } else {
            binding.videoPlayer.controller.ivPlayPause.setImageResource(R.mipmap.ic_play_white);
        }
        binding.videoPlayer.controller.ivPlayPause.setVisibility(View.VISIBLE);
    }

    public final void playOrResume(String url) {
        // Starts the url when the player is idle; when the player is playing, it shows the paused
        // look instead, which also stops the stream.
        if (!player.isPlaying()) {
            playUrl(url);
        } else {
            showPausedUi();
        }
    }

    public final void pausePlayer() {
        if (player != null) {
            player.pause();
        }
        // Pausing also lets the screen turn off and stops the watch counter before the snapshot
        // below.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pauseHideTimer();
        // Created here when playback never began, so getCount can be read on every pause path.
        if (playTimer == null) {
            playTimer = new PollingCounter();
        }
        // Snapshot taken after the pause, so the value is the seconds counted up to now.
        watchedSeconds = playTimer.getCount();
    }

    public final void playUrl(String url) {
        idleCounter = 0;
        // The spinner shows at once; the start event (2004) in onPlayEvent hides it once playback
        // begins.
        loadingView.setVisibility(View.VISIBLE);
        // An empty url means no stream is available: the error view replaces the cover and the
        // play button, and the player is left untouched.
        if (StringUtils.isEmpty(url)) {
            binding.videoPlayer.errorView.tvMessage.setText("视频正在上传，请稍后重试");
            binding.videoPlayer.ivCover.setVisibility(View.INVISIBLE);
            binding.videoPlayer.ivPlay.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            ToastUtils.showShort("视频播放错误，请刷新之后再试！");
        } else if (player != null) {
            updateDefinitionLabel(url);
            if (isFullscreen) {
                binding.videoPlayer.controller.tvDefinition.setVisibility(View.VISIBLE);
                binding.videoPlayer.controller.llSide.setVisibility(View.VISIBLE);
            } else {
                binding.videoPlayer.controller.tvDefinition.setVisibility(View.GONE);
                binding.videoPlayer.controller.llSide.setVisibility(View.INVISIBLE);
            }
            // Stopping first replaces any current stream; the rate is set before startPlay so the
            // chosen speed carries over to the new stream.
            player.stopPlay(true);
            player.setRate(playbackRate);
            player.startPlay(url);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showPlayingUi();
            // Runs after the stream is started; with no connection it covers the player with the
            // error view and shows a toast.
            showNetworkError();
        }
    }

    public final void showPlayingUi() {
        binding.videoPlayer.controller.ivPlayPause.setImageResource(R.mipmap.ic_pause_white);
        controlLayer.setVisibility(View.VISIBLE);
        binding.videoPlayer.ivCover.setVisibility(View.INVISIBLE);
        binding.videoPlayer.ivPlay.setVisibility(View.INVISIBLE);
        networkLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    public final void showPausedUi() {
        binding.videoPlayer.ivCover.setVisibility(View.VISIBLE);
        binding.videoPlayer.ivPlay.setVisibility(View.VISIBLE);
        binding.videoPlayer.controller.ivPlayPause.setImageResource(R.mipmap.ic_play_white);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stops rather than pauses, so the next start goes through playUrl, not resume.
        player.stopPlay(true);
    }

    public final void showNetworkError() {
        if (networkType == 0) {
            binding.videoPlayer.ivPlay.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            ToastUtils.showShort("网络未连接，请检查网络设置");
        }
    }

    public final void reportPlayRecord() {
        // Only requests loadVideoSee; what follows depends on showVideoSee, showVideoInfo and the
        // flags set by the caller.
        mPresenter.loadVideoSee();
    }

    public final void startIdleTimer() {
        if (playTimer == null) {
            playTimer = new PollingCounter();
        }
        // Resumes the counter whether it was just created or paused earlier, so watched time
        // continues across pauses of the same page.
        playTimer.resume();
    }

    /**
     * Turns horizontal scrolls on the control layer into immediate seeks; onVideoTouch feeds it
     * every touch.
     */
    public class GestureSeekListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // With a missing start or end event there is nothing to measure, so the scroll is
            // ignored.
            if (e1 == null || e2 == null)
                return false;
            float x1 = e1.getX();
            float y1 = e1.getY();
            float rawY = e2.getRawY();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeigth = disp.getHeight();
            // Only mostly horizontal scrolls seek; mostly vertical ones fall through with no
            // effect.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {// 左右滑动为seek
                // distanceX is the previous x minus the current x, so a positive value means the
                // finger moved left, which rewinds. Moves under 2 dp are ignored.
                if (distanceX >= DensityUtils.dp2px(HomeworkVideoActivity.this, 2f)) {//快退
                    rewind(distanceX);
                    if (seekProgress < 0) {
                        seekProgress = 0;
                    }
                    seekTarget = seekProgress;
                    // Each scroll step seeks the player right away, not only when the gesture
                    // ends.
                    player.seek(seekTarget);
                } else if (distanceX <= -DensityUtils.dp2px(HomeworkVideoActivity.this, 2f)) {//快进
                    fastForward(distanceX);
                    if (seekProgress < 0) {
                        seekProgress = 0;
                    }
                    seekTarget = seekProgress;
                    player.seek(seekTarget);
                }
            }
            // Returning false leaves the scroll unconsumed.
            return false;
        }
    }
}
