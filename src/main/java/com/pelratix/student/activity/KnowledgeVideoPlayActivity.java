/*
 * Plays a lesson's videos and reports watch time back through the presenter. Ids from the
 * launching bundle drive the load chain. initData fetches lesson detail, showKnowledge picks a
 * lesson and requests its video list, showKnowledgeVideos picks a video, and showKnowledgePlay
 * stores the URLs and starts playback once pendingPlay is set. Pausing stores the PollingCounter
 * count in playPosition, and requestPlayInfo starts a report round trip whose showVideoInfo
 * callback runs whichever action was deferred by the pending flags (play, back, diagnose, exam). A
 * one-second Timer ticks a main-thread handler that hides the control bar, while swipes and the
 * seek bar move the position and show a seek tip that a delayed message hides.
 */
package com.pelratix.student.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.pelratix.student.R;
import app.ui.adapter.KnowledgeVideoAdapter;
import app.ui.adapter.KnowledgeVideoAdapter2;
import app.home.list.KnowledgeAdapter;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.increase.ImproveBean;
import com.pelratix.student.bean.knowledge.KnowledgeBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;
import com.pelratix.student.bean.knowledge.KnowledgeVideoBean;
import app.ui.binding.ScrollContentBinding;
import com.pelratix.student.popup.DefinitionPopup;
import com.pelratix.student.popup.MultipleFillPopup;
import com.pelratix.student.popup.MultiplePopup;
import com.pelratix.student.popup.PointNumPopup;
import app.presenter.KnowledgePresenter2;
import app.userdata.UserSession;
import app.util.DensityUtils;
import app.util.NotchUtil;
import app.util.PollingCounter;
import app.util.ScreenFitHelper;
import app.util.TimeFormatter;
import app.view.callback.KnowledgeView;
import app.common.anim.ViewAnimator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 课时视频播放页面
 */
public class KnowledgeVideoPlayActivity extends BaseActivity<KnowledgePresenter2, KnowledgeView> implements KnowledgeView, ITXVodPlayListener, SeekBar.OnSeekBarChangeListener {
    /**
     * View binding inflated in getContentView; every player, list and button view below is reached
     * through it, so it must exist before initView runs.
     */
    public ScrollContentBinding binding;
    /**
     * 累计播放计时
     */
    public int playPosition = 0;
    /**
     * 视频倍速
     */
    public float playRate = 1.0f;
    /**
     * 点播播放器
     */
    public TXVodPlayer player;
    /**
     * 0 无网络 1 wifi 2 手机流量
     */
    public int networkType = 1;
    /**
     * 是否使用流量
     */
    public boolean mobileDataAllowed;
    /**
     * 加载蒙层
     */
    public View uploadMask;
    /**
     * 错误提示布局
     */
    public LinearLayout errorLayout;
    /**
     * 非wifi下布局
     */
    public LinearLayout networkTipLayout;
    /**
     * 播放器的容器
     */
    public LinearLayout playerContainer;
    /**
     * 控制中心视图
     */
    public RelativeLayout controlBar;
    /**
     * Hidden by enterFullscreen and shown again by exitFullscreen.
     */
    public View listContainer;

    /**
     * 控制栏自动隐藏计数（秒）
     */
    public int hideTicks = 0;
    /**
     * 视频列表适配器
     */
    public KnowledgeVideoAdapter chapterAdapter;
    /**
     * 更多列表适配器
     */
    public KnowledgeVideoAdapter2 knowledgeAdapter;
    /**
     * 推荐列表适配器
     */
    public KnowledgeAdapter relatedAdapter;
    /**
     * Read from the launch bundle; showKnowledgeVideos pre-selects the video with this id, and the
     * diagnose URL carries it.
     */
    public String knowledgeId = "";  //课时id
    public String subjectId = "";
    public String chapterId = "";  //章节id
    public String bookId = "";

    /**
     * Set by enterFullscreen and exitFullscreen; decides whether back leaves fullscreen or leaves
     * the page, and which speed popup is shown.
     */
    public boolean isFullscreen = false;
    /**
     * Set by the list clicks; showVideoInfo reloads videos while it is true, and showKnowledgePlay
     * clears it and starts playback.
     */
    public boolean pendingPlay = false;
    //如果是返回退出，需要等请求接口成功之后再退出
    public boolean pendingBack = false;
    /**
     * Set by the exam button for lesson pages; consumed in showVideoInfo after the watch-time
     * report returns.
     */
    public boolean pendingDiagnose = false;
    /**
     * Set by the exam button for video courses; showVideoInfo then asks the presenter to make a
     * test.
     */
    public boolean pendingExam = false;
    /**
     * Records during showKnowledgeVideos whether a video matching knowledgeId was found, so the
     * first entry is not also auto-played.
     */
    public boolean autoSelect = false;

    /**
     * Runs hideTask every 1000 ms from initView until releaseResources cancels it and sets it to
     * null.
     */
    public Timer timer = new Timer();
    //0：隐藏快进快退提示；1：每秒计时，到时自动隐藏控制栏
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    binding.player.seekTipLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    // The exact-match test fires once per countdown; after that hideTicks keeps
                    // growing without effect until something sets it back to 0.
                    if (hideTicks == 5 && binding.player.controls.bottomBar.isShown()) { //hideTicks == 5 当时间过去5秒后隐藏视图
                        if (isFullscreen) {
                            ViewAnimator.hideSide(binding.player.controls.repeatButton);
                        }
                        ViewAnimator.hideBottom(binding.player.controls.bottomBar);
                    }
                    hideTicks++; //计时器消息处理中 +1秒
                    break;
            }
        }
    };

    /**
     * Runs on the Timer's own thread, so it touches no views and only posts message 1 to
     * uiHandler.
     */
    public TimerTask hideTask = new TimerTask() {
        @Override
        public void run() {
            //发送handler消息，在handler中刷新UI
            uiHandler.sendEmptyMessage(1);
        }
    };

    /**
     * 当前播放的视频id
     */
    public String currentId;
    /**
     * 当前播放视频的时长
     */
    public String currentDuration;
    /**
     * Play info for the current video, holding the md, hd and sd URLs read by playCurrentUrl,
     * updateDefinitionLabel and the definition popup.
     */
    public KnowledgePlayBean.DataBean playData;
    /**
     * 视频列表集合
     */
    public List<KnowledgeVideoBean.DataBean> videoList;
    /**
     * 更多列表集合
     */
    public List<KnowledgeBean.MoreBean> moreList;
    /**
     * Portrait player height at 16:9 of the screen width, e.g. 1080 px wide gives 1080*9/16 = 607
     * px.
     */
    public int videoHeight;
    //选中的视频id
    public String selectedId;
    public String selectedDuration;
    /**
     * Last URL handed to playUrl; the definition popup marks it as the current choice.
     */
    public String definitionUrl;  //当前清晰度的url

    @Override
    public KnowledgePresenter2 createPresenter() {
        return new KnowledgePresenter2(this);
    }

    /**
     * Callers pause first so that playPosition holds fresh time before the report is sent.
     */
    public final void requestPlayInfo() {
        mPresenter.loadVideoSee();
    }

    @Override
    public void assessMakeTestC(String testId) {
        // Opens the bundled exam page, passing the test id and subject id in the hash query.
        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#/exam/paper?test_id=" + testId + "&subject_id=" + subjectId);
    }

    @Override
    public void showVideoInfo(VideoInfoBean.DataBean bean) {
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getPoint_num()) && Integer.parseInt(bean.getPoint_num()) > 0) { //积分数大于0时，展示积分弹窗
                XPopup.Builder popupBuilder = new XPopup.Builder(this);
                BasePopupView pointNumPopup = new PointNumPopup(this, bean.getPoint_num());
                popupBuilder.asCustom(pointNumPopup);
                pointNumPopup.show();
            }
        }
        if (pendingPlay) {
            mPresenter.loadKnowledgeVideos(selectedId);
        }
        if (pendingBack) {
            // Cleared before onBackPressed so that a later report callback does not trigger a
            // second exit.
            pendingBack = false;
            onBackPressed();
        }
        if (pendingDiagnose) {
            pendingDiagnose = false;
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#/exam/diagnose?knowledge_id=" + knowledgeId + "&chapter_id=" + chapterId + "&subject_id=" + subjectId + "&book_id=" + bookId);
        }
        if (pendingExam) {
            pendingExam = false;
            mPresenter.loadMakeTest(chapterId, subjectId);
        }
    }

    /**
     * 释放资源
     */
    public final void releaseResources() {
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (loadingHelper != null) {
            loadingHelper.stop();
            loadingHelper = null;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (player != null) {
            player.stopPlay(true);
        }
    }

    /**
     * 播放信息加载成功
     *
     * @param dataBean
     */
    @Override
    public void showKnowledgePlay(KnowledgePlayBean.DataBean dataBean) {
        playData = dataBean;
        selectedDuration = playData.getDuration();
        currentId = selectedId;
        currentDuration = selectedDuration;
        applyPlayerType(playData.getFrom());
        if (!isDestroyed()) {
            Glide.with(this).load(playData.getCover_url()).into(binding.player.coverImage);
        }
        binding.itemInfo.titleText.setText(playData.getTitle());
        binding.itemInfo.hitsText.setText("播放量：" + playData.getHits());
        if (pendingPlay) {
            pendingPlay = false;
            playCurrentUrl();
        }
    }

    /**
     * 1秒后隐藏快进快退提示
     */
    public final void scheduleHide() {
        // Removing pending message 0 first makes repeated calls restart the one-second delay
        // instead of queuing several hides.
        uiHandler.removeMessages(0);
        uiHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void showVideoSee(String id) {
        mPresenter.loadVideoInfo(
                id
                , ""
                , currentId
                , String.valueOf(playPosition)
                , currentDuration
                , "");
    }

    /**
     * Turns horizontal swipes on the control bar into seeks; vertical-dominant scrolls are
     * ignored.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            // v is the distance since the last scroll event (previous x minus current x), so a
            // positive v means the finger moved left and the player seeks backward. Moves under 2
            // dp either way do nothing. The player is asked to seek on every qualifying scroll
            // event, not just when the finger lifts.
            if (motionEvent != null && motionEvent1 != null) {
                float xDown = motionEvent.getX();
                float yDown = motionEvent.getY();
                float yMove = motionEvent1.getRawY();
                Display display = getWindowManager().getDefaultDisplay();
                int screenWidth = display.getWidth(); //获取屏幕的宽
                int screenHeight = display.getHeight(); //获取屏幕的高
                if (Math.abs(v) > Math.abs(v1)) {
                    if (v >= DensityUtils.dp2px(KnowledgeVideoPlayActivity.this, 2.0f)) { //快退
                        scrollBackward(v);
                        if (seekProgress < 0) {
                            seekProgress = 0;
                        }
                        seekTarget = seekProgress;
                        player.seek(seekTarget);
                    } else if (v <= -DensityUtils.dp2px(KnowledgeVideoPlayActivity.this, 2.0f)) { //快进
                        scrollForward(v);
                        if (seekProgress < 0) {
                            seekProgress = 0;
                        }
                        seekTarget = seekProgress;
                        player.seek(seekTarget);
                    }
                }
            }
            return false;
        }
    }


    /**
     * 快退
     */
    public final void scrollBackward(float v) {
        // The step grows with the scroll distance: v = 2500 gives 2500/1000+1 = 3, so the position
        // drops by 6. Any v under 1000 drops it by 2. At 5 or below the position jumps to 0. From
        // 6 with a step of 4 it would reach -2, which onScroll clamps to 0.
        int curChange = Math.abs((int) v) / 1000 + 1;
        if (seekProgress > 5) {
            seekProgress -= 2 * curChange;
        } else {
            seekProgress = 0;
        }
        binding.player.seekImage.setImageResource(R.drawable.vod_ic_backward);

        updateSeekUi(seekProgress, videoDuration);
        seekTarget = seekProgress;
    }

    /**
     * 快进
     */
    public final void scrollForward(float v) {
        // Mirrors scrollBackward and clamps at videoDuration. With duration 100, position 97 and v
        // = -1500, the step is 2, giving 101, which is clamped to 100. Before any progress event
        // videoDuration is 0, so forward swipes pin the position to 0.
        int curChange = Math.abs((int) v) / 1000 + 1;
        if (seekProgress < videoDuration - 1) {
            seekProgress += 2 * curChange;
        } else {
            seekProgress = videoDuration;
        }
        if (seekProgress > videoDuration - 1) {
            seekProgress = videoDuration;
        }
        binding.player.seekImage.setImageResource(R.drawable.vod_ic_forward);
        updateSeekUi(seekProgress, videoDuration);
        seekTarget = seekProgress;
    }

    /**
     * Fed every touch on the control bar by onPlayerTouch.
     */
    public GestureDetector gestureDetector;  // 监听用户的触摸事件
    /**
     * Last non-zero duration from progress events; 0 until the first one arrives.
     */
    public int videoDuration = 0; //视频的总时长
    public int seekTarget;  //拖动的目标位置
    /**
     * Video size taken from player events and reused by ScreenFitHelper when fullscreen toggles.
     */
    public int videoWidthPx; //视频实际的宽(px)
    public int videoHeightPx; //视频实际的高(px)
    /**
     * Shared position written by progress events, swipes and seek-bar drags; the swipe methods
     * step from it.
     */
    public int seekProgress; //视频播放进度

    /**
     * The bundle keys must match those read in initView; the last flag becomes isVideoCourse.
     */
    public static void launch(String knowledgeId, String subjectId, String chapterId, String bookId, boolean vedio) {
        Bundle bundle = new Bundle();
        bundle.putString("knowledge_id", knowledgeId);
        bundle.putString("subject_id", subjectId);
        bundle.putString("chapter_id", chapterId);
        bundle.putString("book_id", bookId);
        bundle.putBoolean("isVideoCourse", vedio);
        ActivityUtils.startActivity(bundle, KnowledgeVideoPlayActivity.class);
    }

    @Override
    public View getContentView() {
        binding = ScrollContentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, false);
        uploadMask = findViewById(R.id.upload_mask);
        errorLayout = findViewById(R.id.error_layout); //错误提示布局
        networkTipLayout = findViewById(R.id.network_tip_layout); //非wifi布局
        playerContainer = findViewById(R.id.player_container); //播放器布局
        controlBar = findViewById(R.id.control_bar); //控制播放器视图
        listContainer = findViewById(R.id.list_container);
        //获取传过来的知识点id和章节id
        if (getIntent() != null) {
            knowledgeId = getIntent().getExtras().getString("knowledge_id");
            subjectId = getIntent().getExtras().getString("subject_id");
            chapterId = getIntent().getExtras().getString("chapter_id");
            bookId = getIntent().getExtras().getString("book_id");
            isVideoCourse = getIntent().getExtras().getBoolean("isVideoCourse");
        }
        videoHeight = ScreenUtils.getScreenWidth() * 9 / 16;
        // -1 is MATCH_PARENT, so the container spans the width at the 16:9 height.
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, videoHeight));
        gestureDetector = new GestureDetector(this, new GestureListener());
        chapterAdapter = new KnowledgeVideoAdapter();
        binding.itemInfo.videoListView.setAdapter(chapterAdapter);
        knowledgeAdapter = new KnowledgeVideoAdapter2();
        binding.itemInfo.moreListView.setAdapter(knowledgeAdapter);
        relatedAdapter = new KnowledgeAdapter();
        binding.buttonBar.recyclerView.setAdapter(relatedAdapter);
        binding.buttonBar.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        player = new TXVodPlayer(this); //创建点播播放器对象
        player.setPlayerView(binding.player.videoView); //播放器视图
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setVodListener(this);
        binding.player.controls.progressBar.setOnSeekBarChangeListener(this);
        checkNetworkType();
        // A TimerTask can be scheduled only once; scheduling hideTask again would throw
        // IllegalStateException.
        timer.schedule(hideTask, 0, 1000);
        // These are the views whose ids onClickView handles.
        addDebouncingViews(
                binding.player.topBar.backButton,
                binding.player.controls.shuffleButton,
                binding.player.controls.repeatButton,
                binding.player.bigPlayButton,
                binding.player.errorView.retryButton,
                controlBar,
                binding.player.networkTip.continueButton,
                binding.player.controls.previousButton,
                binding.player.controls.titleText,
                binding.player.controls.speedText,
                binding.examButton);
        //推荐列表点击事件
        relatedAdapter.setOnItemClickListener((position, name, id) -> onRelatedItemClick(position, name, id));
        binding.itemInfo.moreListView.setOnItemClickListener((parent, view, position, id) -> onMoreItemClick(parent, view, position, id));
        binding.itemInfo.videoListView.setOnItemClickListener((parent, view, position, id) -> onVideoItemClick(parent, view, position, id));
        // Routes touches on the control bar to the gesture detector and the seek-tip hide.
        controlBar.setOnTouchListener((v, event) -> onPlayerTouch(v, event));
    }

    /**
     * Resets hideTicks so the bar stays up for another countdown after the speed changes.
     */
    private void setPlayRate(float rate) {
        hideTicks = 0;
        playRate = rate;
        player.setRate(rate);
    }

    //finish自己，退出界面
    private void finishActivity() {
        ActivityUtils.finishActivity(this);
    }

    /**
     * 点击推荐视频，打开新的视频页面
     *
     * @param position
     * @param name
     * @param id       点击推荐视频对应的知识点id
     */
    private void onRelatedItemClick(int position, String name, String id) {
        // Opens another instance of this page for the related lesson as a non-course page, keeping
        // subject, chapter and book.
        launch(id, subjectId, chapterId, bookId, false);
    }

    /**
     * 点击课时，重新加载展现新的视频信息
     */
    private void onMoreItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single selection: every item is unchecked, then the clicked one is checked. Playback is
        // paused before the report so playPosition holds the old video's time, and the new video
        // starts only after showVideoInfo sees pendingPlay.
        if (moreList != null && moreList.size() > 0) {
            Observable.fromIterable(moreList).subscribe(item -> item.setCheck(false));
            moreList.get(position).setCheck(true);
            knowledgeAdapter.notifyDataSetChanged();
            selectedId = moreList.get(position).getId();
            selectedDuration = moreList.get(position).getDuration();
            pendingPlay = true;
            pausePlayback();
            requestPlayInfo();
        }
    }

    /**
     * Unlike a lesson click, this requests play info directly, without pausing or reporting watch
     * time first.
     */
    private void onVideoItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (videoList != null && videoList.size() > 0) {
            Observable.fromIterable(videoList).subscribe(item -> item.setCheck(false));
            videoList.get(position).setCheck(true);
            chapterAdapter.notifyDataSetChanged();
            selectedId = videoList.get(position).getId();
            mPresenter.loadKnowledgePlay(videoList.get(position).getId());
            pendingPlay = true;
        }
    }

    /**
     * When the finger lifts, the seek tip is hidden one second later; the gesture detector sees
     * every event first.
     */
    private boolean onPlayerTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scheduleHide();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void showKnowledgeVideos(List<KnowledgeVideoBean.DataBean> data) {
        videoList = data;
        if (videoList != null && videoList.size() > 0) {
            Observable.fromIterable(videoList).subscribe(item -> item.setCheck(false)); //初始时Check为false
            Observable.fromIterable(videoList).subscribe(new Observer<KnowledgeVideoBean.DataBean>() {
                        //选中与当前知识点id相同的视频
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(KnowledgeVideoBean.DataBean item) {
                            if (item.getId().equals(knowledgeId)) { //检查知识点id是不是对应知识点id，如果是check=true
                                autoSelect = true;
                                item.setCheck(true);
                                mPresenter.loadKnowledgePlay(item.getId());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            chapterAdapter.setData(videoList);
                            if (videoList.get(0).getIs_folder().equals("1")) {
                                autoSelect = false;
                                videoList.get(0).setCheck(true);
                                mPresenter.loadKnowledgePlay(videoList.get(0).getId());
                            } else if (videoList.get(0).getIs_folder().equals("0")) {
                                if (!autoSelect) {
                                    autoSelect = false;
                                    videoList.get(0).setCheck(true);
                                    mPresenter.loadKnowledgePlay(videoList.get(0).getId());
                                } else {
                                    autoSelect = false;
                                    for (int i = 0; i < videoList.size(); i++) {
                                        if (videoList.get(i).getId().equals(knowledgeId)) {
                                            videoList.get(i).setCheck(true);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * Counts playing time; created lazily by startLoader or pausePlayback, paused and resumed
     * around playback.
     */
    public PollingCounter loadingHelper;  //播放计时器

    /**
     * Resumes only an existing counter, unlike startLoader, which also creates one.
     */
    public final void startLoading() {
        if (loadingHelper != null) {
            loadingHelper.resume();
        }
    }

    public final void stopLoading() {
        if (loadingHelper != null) {
            loadingHelper.pause();
        }
    }

    /**
     * Updates both the seek-tip bar and the control-bar progress, and makes the tip visible until
     * message 0 hides it.
     */
    public final void updateSeekUi(int progress, int duration) {
        binding.player.seekProgressBar.setProgress(progress);
        binding.player.seekProgressBar.setMax(duration);

        binding.player.controls.progressBar.setProgress(progress);
        binding.player.controls.progressBar.setMax(duration);
        binding.player.seekTimeText.setText(TimeFormatter.formatHms(progress));
        binding.player.seekDurationText.setText("/" + TimeFormatter.formatHms(duration));
        binding.player.seekTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * md_url is labelled 标清 and hd_url 高清; any other URL, including sd_url, is labelled 流畅.
     * playData must already be set.
     */
    public final void updateDefinitionLabel(String url) {
        definitionUrl = url;
        if (url.equals(playData.getMd_url())) {
            binding.player.controls.titleText.setText("标清");
        } else if (url.equals(playData.getHd_url())) {
            binding.player.controls.titleText.setText("高清");
        } else {
            binding.player.controls.titleText.setText("流畅");
        }
    }

    /**
     * 选择url，并播放视频
     *
     * @param url
     */
    public final void playUrl(final String url) {
        hideTicks = 0; //重置自动隐藏计数
        uploadMask.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(url)) {
            binding.player.errorView.messageText.setText("视频正在上传，请稍后重试");
            binding.player.coverImage.setVisibility(View.INVISIBLE);
            binding.player.bigPlayButton.setVisibility(View.INVISIBLE);
            uploadMask.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            ToastUtils.showShort("视频播放错误，请刷新之后再试！");
        } else if (player != null) {
            updateDefinitionLabel(url);
            if (isFullscreen) {
                binding.player.controls.titleText.setVisibility(View.VISIBLE);
                binding.player.controls.repeatButton.setVisibility(View.VISIBLE);
            } else {
                binding.player.controls.titleText.setVisibility(View.GONE);
                binding.player.controls.repeatButton.setVisibility(View.INVISIBLE);
            }
            player.stopPlay(true);
            player.setRate(playRate);
            player.startPlay(url);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showPlayerReady();
            showNetworkError();
        }
    }

    /**
     * Shows the control bar and the stop icon, and hides the cover, big play button, network tip
     * and error layout.
     */
    public final void showPlayerReady() {
        binding.player.controls.shuffleButton.setImageResource(R.drawable.vod_ic_stop);
        controlBar.setVisibility(View.VISIBLE);
        binding.player.coverImage.setVisibility(View.INVISIBLE);
        binding.player.bigPlayButton.setVisibility(View.INVISIBLE);
        networkTipLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops the stream rather than pausing it, so the next start goes through a URL again and not
     * through resume.
     */
    public final void showPausedState() {
        binding.player.coverImage.setVisibility(View.VISIBLE);
        binding.player.bigPlayButton.setVisibility(View.VISIBLE);
        binding.player.controls.shuffleButton.setImageResource(R.drawable.goods_ic_play);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        player.stopPlay(true);
    }

    /**
     * Prefers md, then hd, then sd. sd is passed even when empty, so playUrl shows the error.
     * Nothing happens while playData is null.
     */
    public final void playCurrentUrl() {
        if (playData != null) {
            if (!StringUtils.isEmpty(playData.getMd_url())) {
                playUrl(playData.getMd_url());
            } else if (!StringUtils.isEmpty(playData.getHd_url())) {
                playUrl(playData.getHd_url());
            } else {
                playUrl(playData.getSd_url());
            }
        }
    }

    /**
     * 切换清晰度
     *
     * @param url
     * @param state 3流畅 2标清 1高清
     */
    public final void switchDefinitionUrl(String url, int state) {
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("切换码率失败");
            return;
        }
        pausePlayback();
        uploadMask.setVisibility(View.VISIBLE);
        switch (state) {
            case 1:
                binding.player.controls.titleText.setText("高清");
                break;
            case 2:
                binding.player.controls.titleText.setText("标清");
                break;
            case 3:
                binding.player.controls.titleText.setText("流畅");
                break;
        }
        playOrResume(url);
    }

    //退出全屏,进入竖屏
    public final void exitFullscreen() {
        ViewAnimator.hideSide(binding.player.controls.repeatButton);
        NotchUtil.setStatusBarTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ScreenFitHelper.fitScreenImage(this, videoWidthPx, videoHeightPx, videoHeight, true, binding.player.controls.nextButton, binding.player.controls.closeButton, binding.player.controls.playButton, binding.player.controls.fullscreenButton, binding.videoLayout);
        isFullscreen = false;
        binding.player.controls.speedText.setVisibility(View.VISIBLE);
        binding.player.controls.titleText.setVisibility(View.GONE);
        binding.player.controls.previousButton.setImageResource(R.drawable.vod_ic_shrink);
        binding.player.controls.previousButton.setVisibility(View.VISIBLE);
        binding.player.controls.repeatButton.setVisibility(View.INVISIBLE);
        listContainer.setVisibility(View.VISIBLE);
        binding.detailLayout.setVisibility(View.VISIBLE);
        binding.listLayout.setVisibility(View.VISIBLE);
        binding.flagLayout.setVisibility(View.VISIBLE);
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, videoHeight));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (player.isPlaying()) {
            binding.player.controls.shuffleButton.setImageResource(R.drawable.vod_ic_stop);
        } else {
            binding.player.controls.shuffleButton.setImageResource(R.drawable.goods_ic_play);
        }
    }

    /**
     * 未在播放时播放该地址，否则停止播放
     */
    public final void playOrResume(String url) {
        if (!player.isPlaying()) {
            playUrl(url);
        } else {
            showPausedState();
        }
    }

    /**
     * True after a user pause, so the next play resumes in place; false means the next play
     * restarts from a URL. Cleared in onPause and when playback ends.
     */
    public boolean pausedByUser;

    /**
     * Three cases: playing means pause; stopped without a user pause means restart from the URL;
     * user-paused means resume in place and restart the counter.
     */
    public final void pauseOrResume() {
        if (player.isPlaying()) {
            pausedByUser = true;
            binding.player.controls.shuffleButton.setImageResource(R.drawable.goods_ic_play);
            binding.player.bigPlayButton.setVisibility(View.VISIBLE);
            pausePlayback();
        } else if (!pausedByUser) {
            playCurrentUrl();
        } else {
            pausedByUser = false;
            binding.player.controls.shuffleButton.setImageResource(R.drawable.vod_ic_stop); //切换播放按钮图标
            binding.player.bigPlayButton.setVisibility(View.INVISIBLE);
            player.resume(); //从暂停处继续播放
            startLoading();
        }
    }

    /**
     * Creates the counter when missing so getCount always has a target; before the first play that
     * makes playPosition the new counter's count.
     */
    public final void pausePlayback() {
        if (player != null) {
            player.pause();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopLoading();
        if (loadingHelper == null) {
            loadingHelper = new PollingCounter();
        }
        //记录当前的播放计时
        playPosition = loadingHelper.getCount();
    }


    /**
     * Chooses the direction from the current orientation, not from isFullscreen.
     */
    public final void toggleFullscreen() {
        if (ScreenUtils.isPortrait()) {
            ScreenUtils.setLandscape(this);
            enterFullscreen();
        } else {
            ScreenUtils.setPortrait(this);
            exitFullscreen();
        }
    }

    /**
     * Yields 0 with no connection, 1 on Wi-Fi and 2 on any other connection.
     */
    public final void checkNetworkType() {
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


    /**
     * Starts from the URL unless the user paused, in which case pauseOrResume resumes.
     */
    public final void togglePlayback() {
        if (!pausedByUser) {
            playCurrentUrl();
        } else {
            pauseOrResume();
        }
    }


    @Override
    public void initData() {
        if (isVideoCourse) {
            mPresenter.loadKnowledge(knowledgeId);
            mPresenter.loadKnowledgeData(chapterId, "", subjectId);
        } else {
            mPresenter.loadKnowledgeDetail(knowledgeId);
            mPresenter.loadKnowledgeData(chapterId, knowledgeId, subjectId);
        }
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.exam_button:
                if (isVideoCourse) {
                    // The exam or diagnose page opens from showVideoInfo only after the pause-time
                    // report returns.
                    pendingExam = true;
                    pausePlayback();
                    requestPlayInfo();
                } else {
                    pendingDiagnose = true;
                    pausePlayback();
                    requestPlayInfo();
                }
                break;
            case R.id.backButton:
            case R.id.repeatButton:
                // Outside fullscreen the exit waits until showVideoInfo, so watch time is reported
                // first.
                if (isFullscreen) {
                    onBackPressed();
                } else {
                    pendingBack = true;
                    pausePlayback();
                    requestPlayInfo();
                }
                break;
            case R.id.bigPlayButton:
                // On Wi-Fi, or once consent is stored, playback toggles; otherwise the mobile-data
                // tip replaces the cover and big button.
                if (networkType != 1) {
                    if (mobileDataAllowed) {
                        togglePlayback();
                    } else {
                        networkTipLayout.setVisibility(View.VISIBLE);
                        binding.player.bigPlayButton.setVisibility(View.INVISIBLE);
                        binding.player.coverImage.setVisibility(View.INVISIBLE);
                    }
                } else {
                    togglePlayback();
                }
                break;
            case R.id.shuffleButton:
                pauseOrResume();
                break;
            case R.id.previousButton:
                toggleFullscreen();
                break;
            case R.id.retryButton:
                checkNetworkType();
                initData();
                break;
            case R.id.continueButton:
                // Stores the consent so later sessions skip the tip.
                UserSession.getPrefs("network").put("network", true);
                mobileDataAllowed = true;
                togglePlayback();
                break;
            case R.id.control_bar:
                if (binding.player.controls.bottomBar.isShown()) {
                    if (isFullscreen) {
                        ViewAnimator.hideSide(binding.player.controls.repeatButton);
                    }
                    ViewAnimator.hideBottom(binding.player.controls.bottomBar);
                    // 6 is already past the hide value of 5, so the tick handler will not animate
                    // an already hidden bar.
                    hideTicks = 6; //已手动隐藏，跳过自动隐藏
                } else {
                    if (isFullscreen) {
                        ViewAnimator.showSide(binding.player.controls.repeatButton);
                    }
                    ViewAnimator.showBottom(binding.player.controls.bottomBar);
                    hideTicks = 0;
                }
                break;
            case R.id.titleText_627:
                // Shows the definition popup beside the right edge; its width is capped at 40% of
                // the screen height, and a choice is passed through resetDefinition.
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                XPopup.Builder popupBuilder = new XPopup.Builder(this);
                popupBuilder.hasShadowBg(false);
                popupBuilder.maxWidth((int) (ScreenUtils.getScreenHeight() * 0.4));
                popupBuilder.maxHeight(ScreenUtils.getScreenHeight());
                popupBuilder.offsetX(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 100.0f));
                DefinitionPopup definitionPopup = new DefinitionPopup(this);
                definitionPopup.setCurrentValue(definitionUrl);
                definitionPopup.setValues(playData.getMd_url(), playData.getHd_url(), playData.getSd_url());
                definitionPopup.setListener((value, currentItem) -> {
                    resetDefinition(value, currentItem);
                });
                popupBuilder.asCustom(definitionPopup);
                definitionPopup.show();
                break;
            case R.id.speedText:
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                // Fullscreen and portrait use different popups with different sizes; both set
                // playRate and the player speed.
                if (isFullscreen) {//全屏状态弹窗的呈现
                    XPopup.Builder popupBuilder1 = new XPopup.Builder(this);
                    popupBuilder1.hasShadowBg(false);
                    popupBuilder1.maxWidth((int) (ScreenUtils.getScreenHeight() * 0.4));
                    popupBuilder1.maxHeight(ScreenUtils.getScreenHeight());
                    popupBuilder1.offsetX(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 100.0f));
                    MultipleFillPopup multipleFillPopup = new MultipleFillPopup(this);
                    multipleFillPopup.setScale(playRate);
                    multipleFillPopup.setScaleListener(scale -> {
                        setRateFromPopup(scale);
                    });
                    popupBuilder1.asCustom(multipleFillPopup);
                    multipleFillPopup.show();
                } else { //非全屏状态弹窗的呈现
                    XPopup.Builder popupBuilder2 = new XPopup.Builder(this);
                    popupBuilder2.hasShadowBg(false);
                    popupBuilder2.offsetX(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 180.0f));
                    // Caps the portrait popup at the player's 16:9 height.
                    popupBuilder2.maxHeight(ScreenUtils.getScreenWidth() * 9 / 16);
                    MultiplePopup multiplePopup = new MultiplePopup(this);
                    multiplePopup.setScale(playRate);
                    multiplePopup.setScaleListener(scale -> {
                        setPlayRate(scale);
                    });
                    popupBuilder2.asCustom(multiplePopup);
                    multiplePopup.show();
                }
                break;
        }
    }

    /**
     * Same effect as setPlayRate, used by the fullscreen speed popup.
     */
    private void setRateFromPopup(float scale) {
        hideTicks = 0;
        playRate = scale;
        player.setRate(playRate);
    }

    /**
     * Restarts the countdown, then swaps to the chosen URL.
     */
    private void resetDefinition(String value, int currentItem) {
        hideTicks = 0;
        switchDefinitionUrl(value, currentItem);
    }

    @Override
    public void onBackPressed() {
        if (!ScreenUtils.isPortrait()) {
            ScreenUtils.setPortrait(this);
            hideTicks = 0;
            exitFullscreen();
            return;
        }
        if (player != null) {
            player.stopPlay(true);
        }
        super.onBackPressed();
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isFullscreen) {
                onBackPressed();
            } else {
                pendingBack = true;
                pausePlayback();
                requestPlayInfo();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedByUser = false;
        if (player.isPlaying()) {
            showPausedState();
            controlBar.setVisibility(View.INVISIBLE);
            binding.player.bigPlayButton.setVisibility(View.VISIBLE);
            binding.player.controls.shuffleButton.setImageResource(R.drawable.goods_ic_play);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.stopPlay(true);
        }
        binding.player.bigPlayButton.setVisibility(View.VISIBLE);
        controlBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        int width = param.getInt(TXLiveConstants.EVT_PARAM1);
        int height = param.getInt(TXLiveConstants.EVT_PARAM2);
        if (width != 0 && height != 0) {
            videoWidthPx = width;
            videoHeightPx = height;
            ScreenFitHelper.fitScreenImage(this, width, height, videoHeight, ScreenUtils.isPortrait(), binding.player.controls.nextButton, binding.player.controls.closeButton, binding.player.controls.playButton, binding.player.controls.fullscreenButton, binding.videoLayout);
        }
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: { //开始播放
                uploadMask.setVisibility(View.INVISIBLE);
                startLoader();
                break;
            }
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            case TXLiveConstants.PLAY_EVT_PLAY_END: {
                pausedByUser = false;
                pausePlayback();
                requestPlayInfo();
                showPausedState();
                break;
            }
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS: {
                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                seekProgress = progress;
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                videoDuration = duration != 0 ? duration : videoDuration;
                binding.player.controls.progressBar.setProgress(progress);
                binding.player.controls.progressBar.setMax(duration);
                TimeFormatter.setDurationText(binding.player.controls.totalTimeText, progress);
                TimeFormatter.setDurationText(binding.player.controls.currentTimeText, duration);

                break;
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    /**
     * 根据播放器类型显示对应的控件
     *
     * @param from 播放器类型
     */
    public final void applyPlayerType(int from) {
        switch (from) {
            case 0:
                binding.player.controls.nextButton.setVisibility(View.GONE);
                binding.player.controls.playButton.setVisibility(View.GONE);
                binding.player.controls.closeButton.setVisibility(View.GONE);
                binding.player.controls.fullscreenButton.setVisibility(View.GONE);
                break;
            case 1:
                binding.player.controls.nextButton.setVisibility(View.GONE);
                binding.player.controls.playButton.setVisibility(View.GONE);
                binding.player.controls.closeButton.setVisibility(View.GONE);
                binding.player.controls.fullscreenButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.player.controls.nextButton.setVisibility(View.GONE);
                binding.player.controls.playButton.setVisibility(View.VISIBLE);
                binding.player.controls.closeButton.setVisibility(View.GONE);
                binding.player.controls.fullscreenButton.setVisibility(View.GONE);
                break;
            case 3:
                binding.player.controls.nextButton.setVisibility(View.VISIBLE);
                binding.player.controls.playButton.setVisibility(View.GONE);
                binding.player.controls.closeButton.setVisibility(View.GONE);
                binding.player.controls.fullscreenButton.setVisibility(View.GONE);
                break;
            case 4:
                binding.player.controls.nextButton.setVisibility(View.GONE);
                binding.player.controls.playButton.setVisibility(View.GONE);
                binding.player.controls.closeButton.setVisibility(View.VISIBLE);
                binding.player.controls.fullscreenButton.setVisibility(View.GONE);
                break;
            case 5:
                binding.player.controls.nextButton.setVisibility(View.VISIBLE);
                binding.player.controls.playButton.setVisibility(View.VISIBLE);
                binding.player.controls.closeButton.setVisibility(View.GONE);
                binding.player.controls.fullscreenButton.setVisibility(View.GONE);
                break;
            case 6:
                binding.player.controls.nextButton.setVisibility(View.GONE);
                binding.player.controls.playButton.setVisibility(View.GONE);
                binding.player.controls.closeButton.setVisibility(View.VISIBLE);
                binding.player.controls.fullscreenButton.setVisibility(View.VISIBLE);
                break;
            case 7:
                binding.player.controls.nextButton.setVisibility(View.VISIBLE);
                binding.player.controls.playButton.setVisibility(View.GONE);
                binding.player.controls.closeButton.setVisibility(View.VISIBLE);
                binding.player.controls.fullscreenButton.setVisibility(View.GONE);
                break;
            case 8:
                binding.player.controls.nextButton.setVisibility(View.VISIBLE);
                binding.player.controls.playButton.setVisibility(View.GONE);
                binding.player.controls.closeButton.setVisibility(View.GONE);
                binding.player.controls.fullscreenButton.setVisibility(View.VISIBLE);
                break;
            case 9:
                binding.player.controls.nextButton.setVisibility(View.GONE);
                binding.player.controls.playButton.setVisibility(View.VISIBLE);
                binding.player.controls.closeButton.setVisibility(View.GONE);
                binding.player.controls.fullscreenButton.setVisibility(View.VISIBLE);
                break;
            default:
                binding.player.controls.nextButton.setVisibility(View.GONE);
                binding.player.controls.playButton.setVisibility(View.VISIBLE);
                binding.player.controls.closeButton.setVisibility(View.VISIBLE);
                binding.player.controls.fullscreenButton.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * false asks ScreenFitHelper for the landscape fit. Clearing system UI flags before
     * FLAG_FULLSCREEN and the translucent navigation bar leaves the player filling the window with
     * the lists hidden.
     */
    public final void enterFullscreen() {
        NotchUtil.setStatusBarTransparent(this);
        ScreenFitHelper.fitScreenImage(this, videoWidthPx, videoHeightPx, videoHeight, false, binding.player.controls.nextButton, binding.player.controls.closeButton, binding.player.controls.playButton, binding.player.controls.fullscreenButton, binding.videoLayout);
        isFullscreen = true;
        binding.player.controls.speedText.setVisibility(View.VISIBLE);
        binding.player.controls.titleText.setVisibility(View.VISIBLE);
        binding.player.controls.previousButton.setImageResource(R.drawable.vod_ic_exit_full_screen);
        binding.player.controls.previousButton.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
        binding.listLayout.setVisibility(View.GONE);
        binding.detailLayout.setVisibility(View.GONE);
        binding.flagLayout.setVisibility(View.GONE);
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        getWindow().getDecorView().setSystemUiVisibility(0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        controlBar.clearAnimation();
        if (player.isPlaying()) {
            binding.player.controls.shuffleButton.setImageResource(R.drawable.vod_ic_stop);
        } else {
            binding.player.controls.shuffleButton.setImageResource(R.drawable.goods_ic_play);
        }
        binding.player.controls.shuffleButton.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the counter on first use; called when playback begins.
     */
    public final void startLoader() {
        if (loadingHelper == null) {
            loadingHelper = new PollingCounter();
        }
        loadingHelper.resume();
    }

    /**
     * Only networkType 0 shows the offline error; mobile data is handled by the big play button.
     */
    public final void showNetworkError() {
        if (networkType == 0) {
            binding.player.bigPlayButton.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            ToastUtils.showShort("网络未连接，请检查网络设置");
        }
    }


    /**
     * Read from the launch bundle; chooses the presenter calls in initData, the exam or diagnose
     * action, and whether related lessons are shown.
     */
    public boolean isVideoCourse;

    /**
     * 知识点详情加载完成
     */
    @Override
    public void showKnowledge(KnowledgeBean.DataBean dataBean) {
        if (!isVideoCourse) {
            relatedAdapter.setData(dataBean.getKnowledge_related());
            binding.buttonBar.getRoot().setVisibility(dataBean.getKnowledge_related().size() > 0 ? View.VISIBLE : View.GONE);
        }
        moreList = dataBean.getMore();
        if (moreList.size() > 0) {
            Observable.fromIterable(moreList).subscribe(item -> item.setCheck(false)); //初始时Check为false
            moreList.get(0).setCheck(true);
            knowledgeAdapter.setData(moreList);
            selectedId = moreList.get(0).getId();
            selectedDuration = moreList.get(0).getDuration();
            currentId = selectedId;
            currentDuration = selectedDuration;
            mPresenter.loadKnowledgeVideos(currentId);
        } else if (dataBean.getSections().size() > 0) {
            selectedId = ((ImproveBean.DataBean.KnowledgesBean) dataBean.getSections().get(0)).getId();
            selectedDuration = ((ImproveBean.DataBean.KnowledgesBean) dataBean.getSections().get(0)).getDuration();
            currentId = selectedId;
            currentDuration = selectedDuration;
            mPresenter.loadKnowledgeVideos(currentId);
        } else {
            ToastUtils.showShort("当前暂无视频");
            uiHandler.postDelayed(() -> finishActivity(), 1000);
        }
    }

    @Override
    public void showKnowledgeData(String flag) {
        binding.flagLayout.setVisibility(!StringUtils.isEmpty(flag) && flag.equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        TimeFormatter.setDurationText(binding.player.controls.totalTimeText, progress);
        if (b) {
            if (seekProgress > progress) {
                binding.player.seekImage.setImageResource(R.drawable.vod_ic_backward);
            } else {
                binding.player.seekImage.setImageResource(R.drawable.vod_ic_forward);
            }
            if (progress < videoDuration) {
                seekProgress = progress;
            } else {
                seekProgress = videoDuration;
            }
            binding.player.seekProgressBar.setProgress(progress); //刷新UI的进度
            binding.player.seekProgressBar.setMax(videoDuration);  //刷新UI的视频总时长
            binding.player.seekTimeText.setText(TimeFormatter.formatHms(progress));
            binding.player.seekDurationText.setText("/" + TimeFormatter.formatHms(videoDuration));
            binding.player.seekTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        hideTicks = 0;
        stopLoading();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        player.seek(seekBar.getProgress());
        if (player.isPlaying()) {
            startLoading();
        }
        scheduleHide();
    }
}
