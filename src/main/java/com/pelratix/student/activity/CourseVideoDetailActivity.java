/*
 * Shows a course page with a video player on top and a chapter list or description below, and
 * drives a VOD player that reports back through onPlayEvent. The presenter loads the course detail
 * in initData. showCourseDetail then picks the child to open and asks for its play info, and
 * showKnowledgePlay stores the URLs and starts the default one. A one-second TimerTask posts
 * message 1 to uiHandler, which counts hideCounter up and hides the controls when it reaches five;
 * setting hideCounter to 0 restarts that countdown. Progress is reported in a chain:
 * requestPlayInfo calls loadVideoSee, showVideoSee sends savedProgress and durationText through
 * loadVideoInfo, and showVideoInfo finishes a deferred back navigation when backPending is set.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.course.CourseDetailBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;
import com.pelratix.student.popup.DefinitionPopup;
import com.pelratix.student.popup.MultipleFillPopup;
import com.pelratix.student.popup.MultiplePopup;
import com.pelratix.student.popup.PermissionPopup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import app.base.PickerItem;
import app.widget.HtmlImageGetter;
import app.common.anim.ViewAnimator;
import app.course.detail.event.ChildSelectEvent;
import app.home.list.CourseDetailAdapter;
import app.presenter.CoursePlayPresenter;
import app.ui.binding.MainContentBinding;
import app.userdata.UserSession;
import app.util.DensityUtils;
import app.util.LogUtils;
import app.util.NotchUtil;
import app.util.PollingCounter;
import app.util.ScreenFitHelper;
import app.util.TimeFormatter;
import app.view.callback.CoursePlayView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.ThreadMode;

public class CourseVideoDetailActivity extends BaseActivity<CoursePlayPresenter, CoursePlayView> implements CoursePlayView, ITXVodPlayListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Last nonzero frame width reported by onPlayEvent; enterFullScreen and exitFullScreen reuse
     * it and videoHeight to refit the video, so both stay 0 until the player has reported a size.
     */
    public int videoWidth;
    public int videoHeight;
    public String courseId;
    public CourseDetailAdapter chapterAdapter;
    public ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    public TXVodPlayer vodPlayer;
    public MainContentBinding binding;
    /**
     * Access flag from the course detail. With 0 the buy bar is shown and only children whose
     * is_free is "1" can be picked; any other value allows every child.
     */
    public int auth;
    /**
     * Target of the last swipe seek, in the same units as currentProgress.
     */
    public int seekPosition;
    /**
     * Playback position as last reported by the player or as moved by a drag or swipe; rewind and
     * fastForward step it, and onProgressChanged compares against it to pick the seek icon.
     */
    public int currentProgress;
    /**
     * Optional child id from the launch extras; when non-empty, showCourseDetail opens the child
     * with this id instead of choosing one by is_free.
     */
    public String logId;
    /**
     * Read once from user prefs in initView and sent with every play-info request and progress
     * report.
     */
    public String plateId;
    /**
     * Chapters from showCourseDetail, each with children; check flags set on these objects are
     * followed by notifyDataSetChanged so the adapter redraws them.
     */
    public List<CourseDetailBean.DataBean> courseChapters;
    /**
     * startPlay reapplies this to every new stream, so a chapter change or definition switch keeps
     * the chosen speed.
     */
    public float playbackRate = 1.0f;
    /**
     * Id of the child being played; sent to loadKnowledgePlay and again in the progress report
     * from showVideoSee.
     */
    public String currentVideoId;
    public GestureDetector gestureDetector;
    /**
     * Portrait player height; exitFullScreen restores it and ScreenFitHelper fits the video into
     * it.
     */
    public int playerHeight;
    // 0: no network, 1: Wi-Fi, 2: mobile data
    public int networkType = 1;


    /**
     * Count read from progressTimer on each pausePlayback; showVideoSee sends it as the watched
     * value.
     */
    public int savedProgress = 0;
    /**
     * Set only when the user pauses through toggleResume. While true, togglePlayPause and
     * toggleResume call vodPlayer.resume instead of restarting the default URL; onPause and stream
     * end clear it.
     */
    public boolean isUserPaused;
    /**
     * Loaded from the "network" prefs in checkNetworkState, and set true once the user taps
     * continue on the mobile-data notice.
     */
    public boolean mobileDataAllowed;
    public boolean isFullScreen = false;
    /**
     * Set when back is asked for in portrait; the page closes only when showVideoInfo sees it,
     * after the progress report has gone through.
     */
    public boolean backPending = false;
    /**
     * Duration string from the play info, passed unchanged in the progress report.
     */
    public String durationText;

    /**
     * URL passed to startPlay last; DefinitionPopup is given it to mark the current choice.
     */
    public String selectedUrl;
    /**
     * Play info of the current child. It is null until the first showKnowledgePlay, and
     * playDefaultUrl does nothing while it is null.
     */
    public KnowledgePlayBean.DataBean knowledgeBean;
    /**
     * Runs progressTask every 1000 ms from initView until releaseResources cancels it.
     */
    public Timer timer = new Timer();
    /**
     * Created lazily on the first PLAY_BEGIN or pausePlayback. It is paused during pauses and
     * seek-bar drags and resumed when playback continues, and its count becomes savedProgress.
     */
    public PollingCounter progressTimer;
    /**
     * Ticks counted by uiHandler since the last interaction. 0 restarts the five-tick countdown;
     * 6, set when the user hides the bars, is past the hide value of 5, so the tick does not hide
     * them again.
     */
    public int hideCounter = 0;
    /**
     * Last nonzero duration from a progress event. Before the first one it is 0, which makes
     * fastForward and the drag clamp hold currentProgress at 0.
     */
    public int videoDuration = 0;


    /**
     * Starts the page with the course id and an optional log id under the keys "id" and "log_id",
     * which initView reads back.
     */
    public static void launch(String courseId, String logId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        bundle.putString("log_id", logId);
        ActivityUtils.startActivity(bundle, CourseVideoDetailActivity.class);
    }

    /**
     * Two tab titles; switchTab maps position 0 to the chapter list and position 1 to the
     * description.
     */
    public String[] tabTitles = {"目录", "简介"};


    @Override
    public void onResume() {
        super.onResume();
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
        binding.player.playButton.setVisibility(View.VISIBLE);
        binding.player.controller.getRoot().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        isUserPaused = false;
        if (vodPlayer.isPlaying()) {
            showPausedUi();
            binding.player.controller.getRoot().setVisibility(View.INVISIBLE);
            binding.player.playButton.setVisibility(View.VISIBLE);
            binding.player.controller.playPauseIcon.setImageResource(2131231449);
        }
    }

    @Override
    public View getContentView() {
        binding = MainContentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public CoursePlayPresenter createPresenter() {
        return new CoursePlayPresenter(this);
    }

    @Override
    public void setWindowConfigure() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        mPresenter.loadCourseDetail(courseId, ScreenUtils.getScreenWidth());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, false);
        Bundle bundle = getIntent().getExtras();
        courseId = bundle.getString("id");
        logId = getIntent().getExtras().getString("log_id");
        plateId = UserSession.getUserPrefs().getString("plate_id");
        // The player is 16:9 at full screen width with integer division, e.g. 1080 px wide gives
        // 1080 * 9 / 16 = 607 px.
        playerHeight = ScreenUtils.getScreenWidth() * 9 / 16;
        // -1 is MATCH_PARENT, so the player spans the width at the computed height.
        binding.player.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, playerHeight));
        gestureDetector = new GestureDetector(this, new GestureListener());
        // Touches on the controller go through onPlayerTouch, which feeds gestureDetector for
        // swipe seeking.
        binding.player.controller.getRoot().setOnTouchListener((view, motionEvent) -> onPlayerTouch(view, motionEvent));
        vodPlayer = new TXVodPlayer(CourseVideoDetailActivity.this);
        vodPlayer.setPlayerView(binding.player.videoView);
        vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        vodPlayer.setVodListener(this);
        binding.player.controller.seekBar.setOnSeekBarChangeListener(this);
        // Reads networkType and mobileDataAllowed before the first play decision in onClickView.
        checkNetworkState();
        // Runs at once and then every second; each run posts message 1 so that hideCounter is
        // advanced on uiHandler's thread.
        timer.schedule(progressTask, 0, 1000);
        addDebouncingViews(new View[]{binding.player.titleBar.backButton, binding.player.controller.playPauseIcon, binding.player.controller.topBar, binding.player.playButton, binding.player.errorView.retryButton, binding.player.controller.getRoot(), binding.player.mobileNetworkView.continueButton, binding.player.controller.fullScreenButton, binding.player.controller.definitionText, binding.player.controller.speedText, binding.buyButton});
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new PickerItem(tabTitles[i]));
        }
        binding.tabLayout.setTabData(tabItems);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        chapterAdapter = new CourseDetailAdapter();
        binding.chapterList.setAdapter(chapterAdapter);
        binding.chapterList.setLayoutManager(new LinearLayoutManager(this));
        // A tap on a chapter row opens or closes it through onChapterClick.
        chapterAdapter.setOnItemClickListener((position, item, extra) -> onChapterClick(position, item, extra));
    }

    /**
     * Refreshes mobileDataAllowed from prefs and sets networkType to 0 when not connected, 1 on
     * Wi-Fi and 2 for any other connection.
     */
    public final void checkNetworkState() {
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

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131296766:
            case 2131296862:
                // In full screen the back ids only leave full screen. In portrait they pause,
                // which saves the counter, set backPending and send the report, and the page
                // closes later in showVideoInfo.
                if (isFullScreen) {
                    onBackPressed();
                    return;
                }
                backPending = true;
                pausePlayback();
                requestPlayInfo();
                return;
            case 2131296845:
                break;
            case 2131296859:
                toggleFullScreen();
                return;
            case 2131296863:
                toggleResume();
                return;
            case 2131296961:
                // A tap on the controller area toggles the bars. The top bar is animated only in
                // full screen, since it stays invisible in portrait. 6 after hiding skips the
                // tick's hide at 5, and 0 after showing starts a fresh five-tick countdown.
                if (binding.player.controller.bottomBar.isShown()) {
                    if (isFullScreen) {
                        ViewAnimator.hideTop(binding.player.controller.topBar);
                    }
                    ViewAnimator.hideBottom(binding.player.controller.bottomBar);
                    hideCounter = 6;
                    return;
                }
                if (isFullScreen) {
                    ViewAnimator.showTop(binding.player.controller.topBar);
                }
                ViewAnimator.showBottom(binding.player.controller.bottomBar);
                hideCounter = 0;
                return;
            case 2131297054:
                // Retry re-reads the network state and reloads the course detail from scratch,
                // which leads to a new play-info request.
                checkNetworkState();
                initData();
                return;
            case 2131297827:
                // Saves the choice so that later checkNetworkState calls read it back as true,
                // then starts playing.
                UserSession.getPrefs("network").put("network", true);
                mobileDataAllowed = true;
                togglePlayPause();
                return;
            case 2131297831: {
                // The definition popup is at most 40% of the screen height wide, e.g. 1080 px high
                // gives 432 px, and is shifted to 100 dp from the right edge. It reads
                // knowledgeBean, which is set once play info has loaded.
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                XPopup.Builder popupBuilder = new XPopup.Builder(this);
                Boolean aBoolean = false;
                popupBuilder.hasShadowBg(aBoolean);
                popupBuilder.maxWidth((int) (ScreenUtils.getScreenHeight() * 0.4));
                popupBuilder.maxHeight(ScreenUtils.getScreenHeight());
                popupBuilder.offsetX(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 100.0F));
                DefinitionPopup popup = new DefinitionPopup(this);
                popup.setCurrentValue(selectedUrl);
                popup.setValues(knowledgeBean.getMd_url(), knowledgeBean.getHd_url(), knowledgeBean.getSd_url());
                popup.setListener((url, type) -> onDefinitionSelected(url, type));
                popupBuilder.asCustom(popup);
                popup.show();
                return;
            }
            case 2131297832: {
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                // Portrait uses MultiplePopup capped at the 16:9 player height, and full screen
                // uses MultipleFillPopup sized like the definition popup. Both start from the
                // current playbackRate.
                if (!isFullScreen) {
                    XPopup.Builder popupBuilder = new XPopup.Builder(this);
                    Boolean aBoolean = false;
                    popupBuilder.hasShadowBg(aBoolean);
                    popupBuilder.offsetX(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 180.0F));
                    popupBuilder.maxHeight(ScreenUtils.getScreenWidth() * 9 / 16);
                    MultiplePopup popup = new MultiplePopup(this);
                    popup.setScale(playbackRate);
                    popup.setScaleListener(rate -> setRateFromPopup(rate));
                    popupBuilder.asCustom(popup);
                    popup.show();
                } else {
                    XPopup.Builder popupBuilder = new XPopup.Builder(this);
                    Boolean aBoolean = false;
                    popupBuilder.hasShadowBg(aBoolean);
                    popupBuilder.maxWidth((int) (ScreenUtils.getScreenHeight() * 0.4));
                    popupBuilder.maxHeight(ScreenUtils.getScreenHeight());
                    popupBuilder.offsetX(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 100.0F));
                    MultipleFillPopup popup = new MultipleFillPopup(this);
                    popup.setScale(playbackRate);
                    popup.setScaleListener(rate -> setRateFromFillPopup(rate));
                    popupBuilder.asCustom(popup);
                    popup.show();
                }
                return;
            }
            default:
                return;
        }
        // Play right away on Wi-Fi or when mobile data use is allowed
        if (networkType == 1) {
            togglePlayPause();
        } else if (mobileDataAllowed) {
            togglePlayPause();
        } else {
            // Otherwise the mobile-data notice replaces the play button and cover until its
            // continue button is tapped.
            binding.player.mobileNetworkView.getRoot().setVisibility(View.VISIBLE);
            binding.player.playButton.setVisibility(View.INVISIBLE);
            binding.player.coverImage.setVisibility(View.INVISIBLE);
        }
    }

    private boolean onPlayerTouch(View v, MotionEvent event) {
        // The detector sees every event for swipe seeking. On finger lift, scheduleHide hides the
        // seek overlay a second later, and the activity's own onTouchEvent result is returned as
        // the consumed flag.
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scheduleHide();
        }
        return super.onTouchEvent(event);
    }

    private void onChapterClick(int position, String item, String extra) {
        // Works as an accordion: tapping an open chapter closes it, and tapping a closed one
        // clears check on every chapter in onNext and opens only the tapped one in onComplete.
        // fromIterable without a scheduler emits synchronously, so this finishes before subscribe
        // returns.
        if (courseChapters.get(position).isCheck()) {
            courseChapters.get(position).setCheck(!courseChapters.get(position).isCheck());
            chapterAdapter.notifyDataSetChanged();
        } else {
            Observable.fromIterable(courseChapters).subscribe(new Observer<CourseDetailBean.DataBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(CourseDetailBean.DataBean model) {
                    model.setCheck(false);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                    courseChapters.get(position).setCheck(true);
                    chapterAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void setRateFromPopup(float rate) {
        // Resets hideCounter so the controls stay up for a full countdown after the choice, stores
        // the rate for startPlay to reapply, and applies it to the running stream.
        hideCounter = 0;
        playbackRate = rate;
        vodPlayer.setRate(rate);
    }

    private void setRateFromFillPopup(float rate) {
        // Same steps as setRateFromPopup, for the full-screen popup.
        hideCounter = 0;
        playbackRate = rate;
        vodPlayer.setRate(rate);
    }

    private void onDefinitionSelected(String url, int type) {
        // Restarts the hide countdown, then switches to the chosen URL.
        hideCounter = 0;
        switchDefinition(url, type);
    }

    public final void playFirstFreeChapter() {
        // Checks the first chapter and its first child and loads that child's play info. It does
        // not check is_free itself, and callers make sure both lists are non-empty first.
        courseChapters.get(0).setCheck(true);
        courseChapters.get(0).getChildren().get(0).setCheck(true);
        currentVideoId = courseChapters.get(0).getChildren().get(0).getId();
        mPresenter.loadKnowledgePlay(currentVideoId, plateId);
        chapterAdapter.notifyDataSetChanged();
    }

    public final void updateDefinitionLabel(String url) {
        // Labels the URL by matching it against getMd_url, then getHd_url; any other URL,
        // including the sd one, gets the third label. If the md and hd URLs are equal, the md
        // label wins.
        selectedUrl = url;
        if (url.equals(knowledgeBean.getMd_url())) {
            binding.player.controller.definitionText.setText("标清");
        } else if (url.equals(knowledgeBean.getHd_url())) {
            binding.player.controller.definitionText.setText("高清");
        } else {
            binding.player.controller.definitionText.setText("流畅");
        }
    }

    public final void exitFullScreen() {
        // Undoes enterFullScreen. It refits the video for portrait at playerHeight, restores the
        // title bar and tabs, shows the buy bar only when auth is 0, hides the top bar and
        // definition label and drops the full-screen flag. Rotation is left to the callers, which
        // call setPortrait first.
        ViewAnimator.hideTop(binding.player.controller.topBar);
        NotchUtil.setStatusBarTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ScreenFitHelper.fitScreenImage(this, videoWidth, videoHeight, playerHeight, true, binding.player.controller.maskTopLeft, binding.player.controller.maskTopRight, binding.player.controller.maskBottomLeft, binding.player.controller.maskBottomRight, binding.videoContainer);
        isFullScreen = false;
        binding.player.controller.speedText.setVisibility(View.VISIBLE);
        binding.player.controller.definitionText.setVisibility(View.GONE);
        binding.player.controller.fullScreenButton.setImageResource(2131231506);
        binding.player.controller.fullScreenButton.setVisibility(View.VISIBLE);
        binding.player.controller.topBar.setVisibility(View.INVISIBLE);
        binding.player.titleBar.getRoot().setVisibility(View.VISIBLE);
        binding.tabContainer.setVisibility(View.VISIBLE);
        binding.buyLayout.setVisibility(auth == 0 ? View.VISIBLE : View.GONE);
        binding.player.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, playerHeight));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (vodPlayer.isPlaying()) {
            binding.player.controller.playPauseIcon.setImageResource(2131231676);
        } else {
            binding.player.controller.playPauseIcon.setImageResource(2131231449);
        }
    }

    public final void togglePlayPause() {
        // Without a user pause this starts the default URL from scratch; after one it resumes the
        // paused stream through toggleResume.
        if (!isUserPaused) {
            playDefaultUrl();
        } else {
            toggleResume();
        }
    }

    public final void scheduleHide() {
        // Removing a pending message 0 first means rapid touches keep pushing the overlay hide to
        // one second after the last one.
        uiHandler.removeMessages(0);
        uiHandler.sendEmptyMessageDelayed(0, 1000L);
    }

    public final void rewind(float distance) {
        // step is |distance| / 1000 + 1, so a per-event distance such as 12.5 px gives 12 / 1000 +
        // 1 = 1 and a jump of 2. Above 5 the jump is subtracted, and at 5 or below it snaps to 0.
        // A large step can go below 0, which onScroll clamps.
        int step = Math.abs((int) distance) / 1000 + 1;
        if (currentProgress > 5) {
            currentProgress -= step * 2;
        } else {
            currentProgress = 0;
        }
        binding.player.seekIcon.setImageResource(2131231067);
        updateProgressUi(currentProgress, videoDuration);
        seekPosition = currentProgress;
    }

    public final void fastForward(float distance) {
        // Mirrors rewind at the upper end: below videoDuration - 1 it adds 2 * step, and any
        // result past videoDuration - 1 snaps to videoDuration. With videoDuration 100 and
        // progress 98, step 1 gives 100; with videoDuration 0 it stays at 0.
        int step = Math.abs((int) distance) / 1000 + 1;
        if (currentProgress < videoDuration - 1) {
            currentProgress += step * 2;
        } else {
            currentProgress = videoDuration;
        }
        if (currentProgress > videoDuration - 1) {
            currentProgress = videoDuration;
        }
        binding.player.seekIcon.setImageResource(2131231068);
        updateProgressUi(currentProgress, videoDuration);
        seekPosition = currentProgress;
    }

    @Override
    public void onBackPressed() {
        if (ScreenUtils.isPortrait()) {
            if (vodPlayer != null) {
                vodPlayer.stopPlay(true);
            }
            super.onBackPressed();
            if (!isFinishing()) {
                finish();
            }
        } else {
            ScreenUtils.setPortrait(this);
            hideCounter = 0;
            exitFullScreen();
        }
    }

    public final void togglePlay(String url) {
        // Starts url when the player is not playing; when it is, showPausedUi stops the stream
        // instead.
        if (!vodPlayer.isPlaying()) {
            startPlay(url);
        } else {
            showPausedUi();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isFullScreen) {
                onBackPressed();
            } else {
                backPending = true;
                pausePlayback();
                requestPlayInfo();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        releaseResources();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChildSelectEvent event) {
        if (auth == 0) {
            if (event.getIsFree().equals("1")) {
                selectChapter(event.getId());
            } else {
                XPopup.Builder popupBuilder = new XPopup.Builder(mActivity);
                BasePopupView popupView = new PermissionPopup(mActivity);
                popupBuilder.asCustom(popupView);
                popupView.show();
            }
        } else {
            selectChapter(event.getId());
        }
    }

    /**
     * Checks only the child with the given id across all chapters and leaves chapter check flags
     * as they are. The list is refreshed once, after the outer pass completes, and then that
     * child's play info is loaded.
     */
    public final void selectChapter(String id) {
        currentVideoId = id;
        Observable.fromIterable(courseChapters).subscribe(new Observer<CourseDetailBean.DataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CourseDetailBean.DataBean model) {
                Observable.fromIterable(model.getChildren()).subscribe(new Observer<CourseDetailBean.DataBean.ChildrenBeanX>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CourseDetailBean.DataBean.ChildrenBeanX baseBean) {
                        baseBean.setCheck(false);
                        if (baseBean.getId().equals(id)) {
                            baseBean.setCheck(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                chapterAdapter.notifyDataSetChanged();
            }
        });
        mPresenter.loadKnowledgePlay(currentVideoId, plateId);
    }

    public final void switchTab(int tab) {
        // Position 0 shows the chapter list, its header and line, and the buy bar when auth is 0.
        // Position 1 shows the description and always hides the buy bar. Other positions change
        // nothing.
        if (tab == 0) {
            binding.introLayout.setVisibility(View.GONE);
            binding.descriptionText.setVisibility(View.INVISIBLE);
            binding.buyLayout.setVisibility(auth == 0 ? View.VISIBLE : View.GONE);
            binding.catalogHeader.setVisibility(View.VISIBLE);
            binding.catalogLine.setVisibility(View.VISIBLE);
            binding.chapterList.setVisibility(View.VISIBLE);
        } else if (tab == 1) {
            binding.introLayout.setVisibility(View.VISIBLE);
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.buyLayout.setVisibility(View.GONE);
            binding.catalogHeader.setVisibility(View.INVISIBLE);
            binding.catalogLine.setVisibility(View.INVISIBLE);
            binding.chapterList.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TimeFormatter.setDurationText(binding.player.controller.currentTimeText, progress);
        if (fromUser) {
            if (currentProgress > progress) {
                binding.player.seekIcon.setImageResource(2131231067);
            } else {
                binding.player.seekIcon.setImageResource(2131231068);
            }
            if (progress < videoDuration) {
                currentProgress = progress;
            } else {
                currentProgress = videoDuration;
            }
            binding.player.seekProgress.setProgress(progress);
            binding.player.seekProgress.setMax(videoDuration);
            binding.player.seekTimeText.setText(TimeFormatter.formatHms(progress));
            binding.player.seekDurationText.setText("/" + TimeFormatter.formatHms(videoDuration));
            binding.player.seekOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        hideCounter = 0;
        stopProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        vodPlayer.seek(seekBar.getProgress());
        if (vodPlayer.isPlaying()) {
            resumeProgressTimer();
        }
        scheduleHide();
    }

    public final void startPlay(String url) {
        // Always starts the stream anew: it stops the current one, reapplies playbackRate, starts
        // url and keeps the screen on. An empty url shows the error view and a toast instead. Full
        // screen shows the top bar and definition label, and portrait hides them.
        LogUtils.debug("---111startPlay = " + url);
        hideCounter = 0;
        binding.player.loadingView.getRoot().setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(url)) {
            binding.player.errorView.messageText.setText("视频正在上传，请稍后重试");
            binding.player.coverImage.setVisibility(View.INVISIBLE);
            binding.player.playButton.setVisibility(View.INVISIBLE);
            binding.player.loadingView.getRoot().setVisibility(View.INVISIBLE);
            binding.player.errorView.getRoot().setVisibility(View.VISIBLE);
            ToastUtils.showShort("视频播放错误，请刷新之后再试！");
            return;
        }
        if (vodPlayer != null) {
            updateDefinitionLabel(url);
            if (isFullScreen) {
                binding.player.controller.definitionText.setVisibility(View.VISIBLE);
                binding.player.controller.topBar.setVisibility(View.VISIBLE);
            } else {
                binding.player.controller.definitionText.setVisibility(View.GONE);
                binding.player.controller.topBar.setVisibility(View.INVISIBLE);
            }
            vodPlayer.stopPlay(true);
            vodPlayer.setRate(playbackRate);
            vodPlayer.startPlay(url);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showPlayingUi();
            // With networkType 0 the error view and a toast are shown after the start call.
            showNoNetworkIfNeeded();
        }
    }

    public final void startProgressTimer() {
        // Created on first use; later calls restart the existing counter.
        if (progressTimer == null) {
            progressTimer = new PollingCounter();
        }
        progressTimer.start();
    }

    public final void showNoNetworkIfNeeded() {
        // Uses networkType from the last checkNetworkState call, not a fresh query.
        if (networkType == 0) {
            binding.player.playButton.setVisibility(View.INVISIBLE);
            binding.player.errorView.getRoot().setVisibility(View.VISIBLE);
            ToastUtils.showShort("网络未连接，请检查网络设置");
        }
    }

    public final void playDefaultUrl() {
        // Prefers getMd_url, then getHd_url, then getSd_url. The sd URL is used even when empty,
        // in which case startPlay shows the error view. Nothing happens before play info has
        // loaded.
        if (knowledgeBean != null) {
            if (!StringUtils.isEmpty(knowledgeBean.getMd_url())) {
                startPlay(knowledgeBean.getMd_url());
            } else if (!StringUtils.isEmpty(knowledgeBean.getHd_url())) {
                startPlay(knowledgeBean.getHd_url());
            } else {
                startPlay(knowledgeBean.getSd_url());
            }
        }
    }

    public final void switchDefinition(String url, int type) {
        // An empty url shows a toast and keeps the current stream. Otherwise it pauses, which
        // saves the counter, and shows loading. Types 1, 2 and 3 get the labels
        // updateDefinitionLabel gives the hd, md and other URLs, and other types leave the label.
        // togglePlay then starts url, and startPlay relabels it from the URL itself.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("切换码率失败");
            return;
        }
        pausePlayback();
        binding.player.loadingView.getRoot().setVisibility(View.VISIBLE);
        if (type == 1) {
            binding.player.controller.definitionText.setText("高清");
        } else if (type == 2) {
            binding.player.controller.definitionText.setText("标清");
        } else if (type == 3) {
            binding.player.controller.definitionText.setText("流畅");
        }
        togglePlay(url);
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        int width = param.getInt(TXLiveConstants.EVT_PARAM1, 0);
        int height = param.getInt(TXLiveConstants.EVT_PARAM2, 0);
        if (width != 0 && height != 0) {
            videoWidth = width;
            videoHeight = height;
            ScreenFitHelper.fitScreenImage(this, width, height, playerHeight, ScreenUtils.isPortrait(), binding.player.controller.maskTopLeft, binding.player.controller.maskTopRight, binding.player.controller.maskBottomLeft, binding.player.controller.maskBottomRight, binding.videoContainer);
        }
        switch (event) {
            // 播放事件
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                // Playback began: loading is hidden and the counter is created or started, then
                // resumed in case an earlier pause left it paused.
                binding.player.loadingView.getRoot().setVisibility(View.INVISIBLE);
                startProgressTimer();
                resumeProgressTimer();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                currentProgress = progress;
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                // Only a nonzero duration replaces videoDuration; the seek bar and total-time text
                // take the reported values as they are.
                if (duration != 0) {
                    videoDuration = duration;
                }
                binding.player.controller.seekBar.setProgress(progress);
                binding.player.controller.seekBar.setMax(duration);
                TimeFormatter.setDurationText(binding.player.controller.currentTimeText, progress);
                TimeFormatter.setDurationText(binding.player.controller.totalTimeText, duration);
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // A lost network and the end of the stream are handled alike. The pause saves the
                // counter, the report is sent with it, and the paused UI stops the stream behind
                // the cover. isUserPaused is cleared so the next tap restarts the default URL.
                isUserPaused = false;
                pausePlayback();
                requestPlayInfo();
                showPausedUi();
                break;
        }
    }

    public final void pausePlayback() {
        // The null check covers calls before initView has created the player. The window may sleep
        // again, and the counter is paused before it is read.
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopProgressTimer();
        if (progressTimer == null) {
            progressTimer = new PollingCounter();
        }
        // The counter stays paused after its value is read into savedProgress, so paused time is
        // not counted. It is created if absent so getCount always has an object to read.
        savedProgress = progressTimer.getCount();
    }

    @Override
    public void showCourseDetail(CourseDetailBean bean) {
        courseChapters = bean.getData();
        auth = bean.getAuth();
        if (auth == 0) {
            binding.buyLayout.setVisibility(View.VISIBLE);
            if (bean.isIs_there_a_price()) {
                binding.buyButton.setText("立即购买");
                binding.buyButton.setTextColor(getResources().getColor(2131100141));
                binding.buyButton.setBackgroundResource(2131231600);
            } else {
                binding.buyButton.setText(bean.getPrice());
                binding.buyButton.setTextColor(getResources().getColor(2131099732));
                binding.buyButton.setBackgroundResource(2131231542);
            }
        } else {
            binding.buyLayout.setVisibility(View.GONE);
        }
        HtmlImageGetter imageGetter = new HtmlImageGetter(this, binding.descriptionText);
        // HtmlImageGetter loads the description's images into descriptionText.
        binding.descriptionText.setText(Html.fromHtml(bean.getDescription(), imageGetter, null));
        chapterAdapter.setData(courseChapters);
        if (StringUtils.isEmpty(logId)) {
            // Without a log id and without access, the first child is opened if it is free;
            // otherwise the first free child in chapter order is opened. With access the first
            // child is always opened.
            if (auth == 0) {
                if (courseChapters.size() > 0 && courseChapters.get(0).getChildren().size() > 0) {
                    if (courseChapters.get(0).getChildren().get(0).getIs_free().equals("1")) {
                        playFirstFreeChapter();
                    } else {
                        // Scans chapters, then children, in order and returns after the first free
                        // child, so only one play-info request is made.
                        for (int i = 0; i < courseChapters.size(); i++) {
                            for (int j = 0; j < courseChapters.get(i).getChildren().size(); j++) {
                                if (courseChapters.get(i).getChildren().get(j).getIs_free().equals("1")) {
                                    courseChapters.get(i).setCheck(true);
                                    courseChapters.get(i).getChildren().get(j).setCheck(true);
                                    currentVideoId = courseChapters.get(i).getChildren().get(j).getId();
                                    mPresenter.loadKnowledgePlay(currentVideoId, plateId);
                                    chapterAdapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                }
            } else {
                if (courseChapters.size() > 0 && courseChapters.get(0).getChildren().size() > 0) {
                    playFirstFreeChapter();
                }
            }
        } else {
            // With a log id, the child whose id equals it is checked with its chapter and loaded;
            // the first match ends the scan.
            for (int i = 0; i < courseChapters.size(); i++) {
                for (int j = 0; j < courseChapters.get(i).getChildren().size(); j++) {
                    if (courseChapters.get(i).getChildren().get(j).getId().equals(logId)) {
                        courseChapters.get(i).setCheck(true);
                        courseChapters.get(i).getChildren().get(j).setCheck(true);
                        currentVideoId = logId;
                        mPresenter.loadKnowledgePlay(currentVideoId, plateId);
                        chapterAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void showKnowledgePlay(KnowledgePlayBean.DataBean bean) {
        knowledgeBean = bean;
        durationText = bean.getDuration();
        int type = bean.getFrom();
        updateUiForType(type);
        if (!isDestroyed()) {
            Glide.with(this).load(knowledgeBean.getCover_url()).into(binding.player.coverImage);
        }
        playDefaultUrl();
    }

    public final void updateUiForType(int from) {
        // Shows a fixed set of the four corner masks for from 0 to 9: 0 shows none, 1 to 4 one
        // corner each, and 5 to 9 two corners. Any other value shows bottom-left and top-right.
        switch (from) {
            case 0:
                binding.player.controller.maskTopLeft.setVisibility(View.GONE);
                binding.player.controller.maskBottomLeft.setVisibility(View.GONE);
                binding.player.controller.maskTopRight.setVisibility(View.GONE);
                binding.player.controller.maskBottomRight.setVisibility(View.GONE);
                break;
            case 1:
                binding.player.controller.maskTopLeft.setVisibility(View.GONE);
                binding.player.controller.maskBottomLeft.setVisibility(View.GONE);
                binding.player.controller.maskTopRight.setVisibility(View.GONE);
                binding.player.controller.maskBottomRight.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.player.controller.maskTopLeft.setVisibility(View.GONE);
                binding.player.controller.maskBottomLeft.setVisibility(View.VISIBLE);
                binding.player.controller.maskTopRight.setVisibility(View.GONE);
                binding.player.controller.maskBottomRight.setVisibility(View.GONE);
                break;
            case 3:
                binding.player.controller.maskTopLeft.setVisibility(View.VISIBLE);
                binding.player.controller.maskBottomLeft.setVisibility(View.GONE);
                binding.player.controller.maskTopRight.setVisibility(View.GONE);
                binding.player.controller.maskBottomRight.setVisibility(View.GONE);
                break;
            case 4:
                binding.player.controller.maskTopLeft.setVisibility(View.GONE);
                binding.player.controller.maskBottomLeft.setVisibility(View.GONE);
                binding.player.controller.maskTopRight.setVisibility(View.VISIBLE);
                binding.player.controller.maskBottomRight.setVisibility(View.GONE);
                break;
            case 5:
                binding.player.controller.maskTopLeft.setVisibility(View.VISIBLE);
                binding.player.controller.maskBottomLeft.setVisibility(View.VISIBLE);
                binding.player.controller.maskTopRight.setVisibility(View.GONE);
                binding.player.controller.maskBottomRight.setVisibility(View.GONE);
                break;
            case 6:
                binding.player.controller.maskTopLeft.setVisibility(View.GONE);
                binding.player.controller.maskBottomLeft.setVisibility(View.GONE);
                binding.player.controller.maskTopRight.setVisibility(View.VISIBLE);
                binding.player.controller.maskBottomRight.setVisibility(View.VISIBLE);
                break;
            case 7:
                binding.player.controller.maskTopLeft.setVisibility(View.VISIBLE);
                binding.player.controller.maskBottomLeft.setVisibility(View.GONE);
                binding.player.controller.maskTopRight.setVisibility(View.VISIBLE);
                binding.player.controller.maskBottomRight.setVisibility(View.GONE);
                break;
            case 8:
                binding.player.controller.maskTopLeft.setVisibility(View.VISIBLE);
                binding.player.controller.maskBottomLeft.setVisibility(View.GONE);
                binding.player.controller.maskTopRight.setVisibility(View.GONE);
                binding.player.controller.maskBottomRight.setVisibility(View.VISIBLE);
                break;
            case 9:
                binding.player.controller.maskTopLeft.setVisibility(View.GONE);
                binding.player.controller.maskBottomLeft.setVisibility(View.VISIBLE);
                binding.player.controller.maskTopRight.setVisibility(View.GONE);
                binding.player.controller.maskBottomRight.setVisibility(View.VISIBLE);
                break;
            default:
                binding.player.controller.maskTopLeft.setVisibility(View.GONE);
                binding.player.controller.maskBottomLeft.setVisibility(View.VISIBLE);
                binding.player.controller.maskTopRight.setVisibility(View.VISIBLE);
                binding.player.controller.maskBottomRight.setVisibility(View.GONE);
                break;
        }
    }

    public final void showPlayingUi() {
        // Shows the controller and clears the cover, play button, mobile-data notice and error
        // view.
        binding.player.controller.playPauseIcon.setImageResource(2131231676);
        binding.player.controller.getRoot().setVisibility(View.VISIBLE);
        binding.player.coverImage.setVisibility(View.INVISIBLE);
        binding.player.playButton.setVisibility(View.INVISIBLE);
        binding.player.mobileNetworkView.getRoot().setVisibility(View.INVISIBLE);
        binding.player.errorView.getRoot().setVisibility(View.INVISIBLE);
    }

    public final void showPausedUi() {
        // Besides showing the cover and play button, this stops the stream with stopPlay(true), so
        // later playback goes through startPlay rather than vodPlayer.resume.
        binding.player.coverImage.setVisibility(View.VISIBLE);
        binding.player.playButton.setVisibility(View.VISIBLE);
        binding.player.controller.playPauseIcon.setImageResource(2131231449);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        vodPlayer.stopPlay(true);
    }

    public final void resumeProgressTimer() {
        // Null-safe, because the counter exists only after the first PLAY_BEGIN or pause.
        if (progressTimer != null) {
            progressTimer.resume();
        }
    }

    public final void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.pause();
        }
    }

    public final void releaseResources() {
        // Cancels the tick task and timer, stops the counter, drops pending handler messages and
        // stops the stream. Each field except vodPlayer is nulled, so a second call skips it.
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (progressTimer != null) {
            progressTimer.stop();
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

    public final void toggleResume() {
        // Three cases: a running stream is paused and marked as a user pause; an idle player
        // without a user pause restarts the default URL; after a user pause the same stream is
        // resumed and the counter goes on.
        if (vodPlayer.isPlaying()) {
            isUserPaused = true;
            binding.player.controller.playPauseIcon.setImageResource(2131231449);
            binding.player.playButton.setVisibility(View.VISIBLE);
            pausePlayback();
        } else if (!isUserPaused) {
            playDefaultUrl();
        } else {
            isUserPaused = false;
            binding.player.controller.playPauseIcon.setImageResource(2131231676);
            binding.player.playButton.setVisibility(View.INVISIBLE);
            vodPlayer.resume();
            resumeProgressTimer();
        }
    }

    public final void updateProgressUi(int progress, int duration) {
        // Used by swipe seeking to move the controller's seek bar and the overlay bar to the same
        // values and show the overlay with the time as progress / duration.
        binding.player.seekProgress.setProgress(progress);
        binding.player.seekProgress.setMax(duration);
        binding.player.controller.seekBar.setProgress(progress);
        binding.player.controller.seekBar.setMax(duration);
        binding.player.seekTimeText.setText(TimeFormatter.formatHms(progress));
        binding.player.seekDurationText.setText("/" + TimeFormatter.formatHms(duration));
        binding.player.seekOverlay.setVisibility(View.VISIBLE);
    }

    public final void requestPlayInfo() {
        // First step of the report chain; the order number comes back through showVideoSee.
        mPresenter.loadVideoSee();
    }

    @Override
    public void showVideoInfo(VideoInfoBean.DataBean bean) {
        if (backPending) {
            backPending = false;
            onBackPressed();
        }
    }

    @Override
    public void showVideoSee(String orderNo) {
        mPresenter.loadVideoInfo(orderNo, plateId, currentVideoId, String.valueOf(savedProgress), durationText, "");
    }

    public final void toggleFullScreen() {
        // Chooses by the actual screen orientation, not by isFullScreen.
        if (ScreenUtils.isPortrait()) {
            ScreenUtils.setLandscape(this);
            enterFullScreen();
        } else {
            ScreenUtils.setPortrait(this);
            exitFullScreen();
        }
    }

    public final void enterFullScreen() {
        // Refits the video for landscape, hides the title bar, tabs and buy bar, stretches the
        // player to MATCH_PARENT both ways and sets the full-screen and translucent-navigation
        // window flags.
        NotchUtil.setStatusBarTransparent(this);
        ScreenFitHelper.fitScreenImage(this, videoWidth, videoHeight, playerHeight, false, binding.player.controller.maskTopLeft, binding.player.controller.maskTopRight, binding.player.controller.maskBottomLeft, binding.player.controller.maskBottomRight, binding.videoContainer);
        isFullScreen = true;
        binding.player.controller.speedText.setVisibility(View.VISIBLE);
        binding.player.controller.definitionText.setVisibility(View.VISIBLE);
        binding.player.controller.fullScreenButton.setImageResource(2131231507);
        binding.player.controller.fullScreenButton.setVisibility(View.VISIBLE);
        binding.player.titleBar.getRoot().setVisibility(View.GONE);
        binding.tabContainer.setVisibility(View.GONE);
        binding.buyLayout.setVisibility(View.GONE);
        binding.player.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        getWindow().getDecorView().setSystemUiVisibility(0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        binding.player.controller.getRoot().clearAnimation();
        if (vodPlayer.isPlaying()) {
            binding.player.controller.playPauseIcon.setImageResource(2131231676);
        } else {
            binding.player.controller.playPauseIcon.setImageResource(2131231449);
        }
        binding.player.controller.playPauseIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Turns horizontal swipes on the controller into immediate seeks.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public GestureListener() {
        }

        @Override
        public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
            if (event1 == null || event2 == null) {
                return false;
            }
            float x = event1.getX();
            float y = event1.getY();
            float rawY = event2.getRawY();
            Display display = getWindowManager().getDefaultDisplay();
            int windowWidth = display.getWidth();
            int windowHeight = display.getHeight();
            // A scroll counts as horizontal only when |dx| > |dy|, and moves under 2 dp are
            // ignored. distanceX is the previous x minus the current x, so a positive value is a
            // leftward swipe, which rewinds, and a negative one is rightward, which fast-forwards.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if (distanceX >= DensityUtils.dp2px(CourseVideoDetailActivity.this, 2.0F)) {
                    rewind(distanceX);
                    if (currentProgress < 0) {
                        currentProgress = 0;
                    }
                    seekPosition = currentProgress;
                    // Each scroll event seeks at once, so one swipe sends many seeks of 2 * step
                    // each.
                    vodPlayer.seek(seekPosition);
                } else if (distanceX <= -DensityUtils.dp2px(CourseVideoDetailActivity.this, 2.0F)) {
                    fastForward(distanceX);
                    if (currentProgress < 0) {
                        currentProgress = 0;
                    }
                    seekPosition = currentProgress;
                    vodPlayer.seek(seekPosition);
                }
            }
            return false;
        }
    }

    /**
     * Created with the activity, so both messages run on that thread and may touch views.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // hide the seek overlay
                case 0:
                    binding.player.seekOverlay.setVisibility(View.GONE);
                    break;
                // one-second tick: hide the controls after five ticks
                case 1:
                    // Hides only when the counter is exactly 5 and the bottom bar is shown. The
                    // counter keeps climbing afterwards, so nothing is hidden again until
                    // something resets it to 0.
                    if (hideCounter == 5 && binding.player.controller.bottomBar.isShown()) {
                        if (isFullScreen) {
                            ViewAnimator.hideTop(binding.player.controller.topBar);
                        }
                        ViewAnimator.hideBottom(binding.player.controller.bottomBar);
                    }
                    hideCounter++;
                    break;
            }
        }
    };

    /**
     * Runs on the Timer's own thread, so it only posts to uiHandler and does not touch views.
     */
    public TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            uiHandler.sendEmptyMessage(1);
        }
    };
}
