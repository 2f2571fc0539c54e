/*
 * Builds a student's growth dashboard: nine summary tiles, two horizontally scrolling bar charts,
 * two line charts, a credits leaderboard and a list of knowledge points, all refreshed for a
 * chosen date and subject. The view binding is not inflated here: showGrowUpTab receives it,
 * stores it, and only then runs initView and loadData, so every method that touches binding
 * depends on that call having happened. loadData sends the requests, and results come back through
 * the GrowUpView callbacks (showGrowUpSubjects, showGrowUp, showKnowledge, showGrowUpPage,
 * showGrowUpError). Picking a date re-requests the growth data, and picking a subject re-requests
 * the knowledge list. date, plateId and subjectId are kept as fields between those calls.
 */
package app.growup.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.activity.MoreKnowledgeActivity;
import com.pelratix.student.activity.learning.LearningBeanStrategyActivity;
import com.pelratix.student.activity.learning.LearningDetailedActivity;
import com.pelratix.student.activity.learning.SigninActivity;
import com.pelratix.student.activity.shopping.IntegralMallActivity;
import com.pelratix.student.bean.GrowUpChartBean;
import com.pelratix.student.bean.learning.GrowUpBean;
import com.pelratix.student.bean.learning.GrowUpKnowledgeBean;
import com.pelratix.student.bean.learning.GrowupSudokuBean;
import com.pelratix.student.bean.learning.SubjectBean;
import com.pelratix.student.popup.ChoosePointVideoPopup;
import com.pelratix.student.popup.GrowUpSubjectPopup;
import com.pelratix.student.view.BrokenLineView;

import app.ui.adapter.GrowUpKnowledgeAdapter;
import app.ui.adapter.CreditsRankAdapter;
import app.home.list.GrowUpChartAdapter;
import app.home.list.GrowupSudokuAdapter;
import app.userdata.UserSession;
import app.base.BaseMvpFragment;
import app.ui.growup.contract.GrowUpView;
import app.ui.binding.DashboardBinding;
import app.ui.binding.CircleAvatarRowBinding;
import app.presenter.HomePresenter;
import app.widget.GridSpacingItemDecoration;
import app.student.core.ui.picker.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;

public class GrowUpFragment extends BaseMvpFragment<HomePresenter, GrowUpView> implements GrowUpView {

    /**
     * Header row added above the leaderboard list; showGrowUp fills its three slots with the first
     * three ranked entries.
     */
    public CircleAvatarRowBinding headerBinding;
    public GrowUpChartAdapter leftChartAdapter;
    public GrowUpChartAdapter rightChartAdapter;
    public GrowUpKnowledgeAdapter knowledgeAdapter;
    public CreditsRankAdapter creditsAdapter;
    public GrowupSudokuAdapter sudokuAdapter;
    /**
     * Assigned only in showGrowUpTab and null before that, so initView, loadData and the view
     * callbacks must not run earlier.
     */
    public DashboardBinding binding;

    /**
     * Date text in yyyy-MM-dd sent with every growth request; initDatePicker sets it to today and
     * onDatePicked replaces it.
     */
    public String date;
    public DatePickerDialog datePicker;
    /**
     * Selected subject; it stays null until a subject list arrives or the user picks one, and
     * loadData checks it to decide whether to fetch subjects.
     */
    public String subjectId;
    public String plateId;

    /**
     * Point lists for the video line chart; they are final and reused, emptied by clearChartData
     * before each refill in showGrowUp.
     */
    public final List<BrokenLineView.LabelPoint> videoLabels = new ArrayList<>();
    public final List<BrokenLineView.AxisTick> videoAxisTicks = new ArrayList<>();
    public final List<BrokenLineView.ValuePoint> videoValues = new ArrayList<>();

    /**
     * Same as the video lists, but for the credits line chart.
     */
    public final List<BrokenLineView.LabelPoint> creditsLabels = new ArrayList<>();
    public final List<BrokenLineView.AxisTick> creditsAxisTicks = new ArrayList<>();
    public final List<BrokenLineView.ValuePoint> creditsValues = new ArrayList<>();
    /**
     * The nine tile items, rebuilt on every showGrowUp in the order the three-column grid displays
     * them.
     */
    public final List<GrowupSudokuBean> sudokuItems = new ArrayList<>();

    public GrowUpFragment() {
    }

    public static GrowUpFragment newInstance() {
        return new GrowUpFragment();
    }

    /**
     * Returns no view; the root is set later through setRootView in showGrowUpTab.
     */
    @Override
    public View createView() {
        return null;
    }

    /**
     * Handles clicks from the views registered in initView, telling them apart by id. t4
     * re-fetches subjects with false so a picker popup opens instead of auto-selecting. t10 opens
     * the date picker preset to the date currently shown. t2 opens more knowledge for the current
     * subjectId. The remaining ids start fixed activities.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.t4:
                presenter.loadSubject(false);
                break;
            case R.id.t12:
                com.blankj.utilcode.util.ActivityUtils.startActivity(LearningBeanStrategyActivity.class);
                break;
            case R.id.t13:
                com.blankj.utilcode.util.ActivityUtils.startActivity(IntegralMallActivity.class);
                break;
            case R.id.t9:
                com.blankj.utilcode.util.ActivityUtils.startActivity(SigninActivity.class);
                break;
            case R.id.t10:
                datePicker.show(binding.label2.getText().toString());
                break;
            case R.id.t6:
                com.blankj.utilcode.util.ActivityUtils.startActivity(LearningDetailedActivity.class);
                break;
            case R.id.t2:
                MoreKnowledgeActivity.start(subjectId);
                break;
        }
    }

    /**
     * Shows today's date and builds a picker that runs from a fixed earliest date up to today in
     * the same pattern; it must run before loadData, which sends date.
     */
    public final void initDatePicker() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        date = simpleDateFormat.format(new Date());
        binding.label2.setText(date);
        datePicker = new DatePickerDialog(mContext, (timestamp, dateObject) -> onDatePicked(timestamp, dateObject), "2016-01-01", date, "yyyy-MM-dd");
        datePicker.setCyclic(false);
        datePicker.setShowTitle(true);
    }

    /**
     * Stores the picked text as date, shows it, and re-requests growth data for it with the
     * current plateId; the subject and its knowledge list are left unchanged.
     */
    private void onDatePicked(String timestamp, Date dateObject) {
        date = timestamp;
        binding.label2.setText(timestamp);
        presenter.loadGrowUp(date, plateId);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public boolean isUseEventBus() {
        return false;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(getActivity());
    }

    /**
     * Asks the presenter for the dashboard binding rather than inflating a layout here;
     * showGrowUpTab is where the binding is received.
     */
    @Override
    public void inflateView(LayoutInflater inflater, ViewGroup container) {
        presenter.loadHeaderView(inflater, container, false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setLazyLoad(false);
        // Registers this fragment as the listener for the clickable labels.
        setClickListeners(
                this.binding.label12,
                this.binding.label4,
                this.binding.label5,
                this.binding.label16,
                this.binding.label13,
                this.binding.label10,
                this.binding.label2,
                this.binding.label6);
        // Runs before any request so that date already holds today's text when loadData sends it.
        initDatePicker();
        sudokuAdapter = new GrowupSudokuAdapter();
        creditsAdapter = new CreditsRankAdapter();
        this.binding.listView2.setAdapter(creditsAdapter);
        this.binding.recyclerView3.setAdapter(sudokuAdapter);
        // Three columns, so the nine tiles built in showGrowUp fill three rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.binding.recyclerView3.setLayoutManager(gridLayoutManager);
        this.binding.recyclerView3.addItemDecoration(new GridSpacingItemDecoration(3, 5, false));

        leftChartAdapter = new GrowUpChartAdapter();
        this.binding.recyclerView1.setAdapter(leftChartAdapter);
        knowledgeAdapter = new GrowUpKnowledgeAdapter();
        this.binding.listView1.setAdapter(knowledgeAdapter);
        // A tapped knowledge item opens the video chooser for its chapter and knowledge ids, under
        // the current subject.
        knowledgeAdapter.setOnItemClickListener((position, chapterId, knowledgeId) -> {
            showVideoPopup(position, chapterId, knowledgeId);
        });
        // The header is attached to listView2 once, here; later refreshes only rewrite its
        // contents.
        headerBinding = CircleAvatarRowBinding.inflate(getLayoutInflater());
        this.binding.listView2.addHeaderView(headerBinding.getRoot());
        // Toggles the first chart's arrow images. The left arrow hides when item 0 is fully
        // visible, and the right arrow hides when the last item is. Example: with 10 items and 3
        // to 9 fully visible, the right arrow hides and the left one shows. The check runs only
        // while the state is dragging, so motion after the finger lifts does not update the
        // arrows.
        this.binding.recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because showGrowUp installs a LinearLayoutManager on this list.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int firstItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    int childCount = manager.getItemCount();
                    binding.imageView1.setVisibility(firstItemPosition == 0 ? View.INVISIBLE : View.VISIBLE);
                    binding.imageView3.setVisibility(lastItemPosition == childCount - 1 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
        rightChartAdapter = new GrowUpChartAdapter();
        this.binding.recyclerView2.setAdapter(rightChartAdapter);
        // Same arrow logic as the first chart, applied to imageView2 and imageView4.
        this.binding.recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int firstItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    int childCount = manager.getItemCount();
                    binding.imageView2.setVisibility(firstItemPosition == 0 ? View.INVISIBLE : View.VISIBLE);
                    binding.imageView4.setVisibility(lastItemPosition == childCount - 1 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // plateId and its display name are reread from user preferences on every load.
        plateId = UserSession.getUserPrefs().getString("plate_id");
        binding.label6.setText(UserSession.getUserPrefs().getString("plate_name"));
        // Subjects are fetched with auto-select only while none is chosen, so a reload keeps the
        // user's current subject.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(subjectId)) {
            presenter.loadSubject(true);
        }
        presenter.loadGrowUp(date, plateId);
        presenter.loadScanUrl();
        presenter.loadMallHidden();
        // Each title is two spans: the heading at 15sp in the blue text color, then a bracketed
        // note at 12sp in grey.
        SpanUtils.with(binding.label3)
                .append("知识点掌握量图谱")
                .setForegroundColor(getResources().getColor(R.color.textBlue))
                .setFontSize(15, true)
                .append("(最近10天)")
                .setForegroundColor(getResources().getColor(R.color.textGray9))
                .setFontSize(12, true)
                .create();
        SpanUtils.with(binding.label15)
                .append("做题量掌握量图谱")
                .setForegroundColor(getResources().getColor(R.color.textBlue))
                .setFontSize(15, true)
                .append("(最近10天)")
                .setForegroundColor(getResources().getColor(R.color.textGray9))
                .setFontSize(12, true)
                .create();
        SpanUtils.with(binding.label17)
                .append("每日视频播放量图谱")
                .setForegroundColor(getResources().getColor(R.color.textBlue))
                .setFontSize(15, true)
                .append("(最近10天)")
                .setForegroundColor(getResources().getColor(R.color.textGray9))
                .setFontSize(12, true)
                .create();
        SpanUtils.with(binding.label1)
                .append("每日获得学习豆图谱")
                .setForegroundColor(getResources().getColor(R.color.textBlue))
                .setFontSize(15, true)
                .append("(最近10天)")
                .setForegroundColor(getResources().getColor(R.color.textGray9))
                .setFontSize(12, true)
                .create();
        SpanUtils.with(binding.label11)
                .append("未掌握知识点强化")
                .setForegroundColor(getResources().getColor(R.color.textBlue))
                .setFontSize(15, true)
                .append("(最多显示10个)")
                .setForegroundColor(getResources().getColor(R.color.textGray9))
                .setFontSize(12, true)
                .create();
    }

    /**
     * Builds the video chooser with the current subjectId and the tapped item's chapter and
     * knowledge ids; subjectId is still null if no subject has been set yet.
     */
    private void showVideoPopup(int position, String courseId, String knowledgeId) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(mContext);
        BasePopupView view = new ChoosePointVideoPopup(mContext, subjectId, "", courseId, knowledgeId);
        builder.asCustom(view);
        view.show();
    }

    @Override
    public void showGrowUpSubjects(List<SubjectBean.DataBean> subjects, boolean topicFresh) {
        // With topicFresh true, the first subject is chosen silently and its knowledge is
        // requested, so the list must not be empty or get(0) throws. With false, the user picks
        // from a popup and onSubjectSelected applies the choice.
        if (topicFresh) {
            subjectId = subjects.get(0).getId();
            binding.label12.setText(subjects.get(0).getName());
            presenter.loadGrowUpKnowledge(subjects.get(0).getId(), "10");
        } else {
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getActivity());
            BasePopupView view = new GrowUpSubjectPopup(getActivity(), null, subjects, (id, name) -> {
                onSubjectSelected(id, name);
            });
            builder.asCustom(view);
            view.show();
        }
    }

    /**
     * Stores the chosen subject, shows its name and reloads the knowledge list; the growth charts
     * are not refetched because their request uses only date and plateId.
     */
    private void onSubjectSelected(String id, String name) {
        subjectId = id;
        binding.label12.setText(name);
        presenter.loadGrowUpKnowledge(subjectId, "10");
    }

    /**
     * Empties all six chart lists so a refresh replaces the previous points instead of appending
     * to them.
     */
    public void clearChartData() {
        videoLabels.clear();
        videoValues.clear();
        creditsLabels.clear();
        creditsValues.clear();
        videoAxisTicks.clear();
        creditsAxisTicks.clear();
    }

    @Override
    public void showGrowUpPage(int page) {
        // INVISIBLE rather than GONE, so label10 keeps its space when hidden for any page other
        // than 1.
        this.binding.label10.setVisibility(page == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Rebuilds every growth section from one response. data_num must hold at least one entry,
     * because the axis maxima start from its first element. All counts must be integer text for
     * parseInt.
     */
    @Override
    public void showGrowUp(GrowUpBean.DataBean data) {
        // Reapplies the AutoSize density adaptation to the global resources before this update
        // creates spans and sizes.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        // The tiles are rebuilt from scratch in a fixed order: three knowledge counts, three
        // question counts, then video total, credits total and rank, each paired with its
        // comparison value.
        sudokuItems.clear();
        GrowupSudokuBean bean1 = new GrowupSudokuBean();
        bean1.setNum(data.getSudoku().getKnowledge_total());
        bean1.setCompare(data.getSudoku().getKnowledge_total_compare());
        sudokuItems.add(bean1);
        GrowupSudokuBean bean2 = new GrowupSudokuBean();
        bean2.setNum(data.getSudoku().getKnowledge_pass());
        bean2.setCompare(data.getSudoku().getKnowledge_pass_compare());
        sudokuItems.add(bean2);
        GrowupSudokuBean bean3 = new GrowupSudokuBean();
        bean3.setNum(data.getSudoku().getKnowledge_learn());
        bean3.setCompare(data.getSudoku().getKnowledge_learn_compare());
        sudokuItems.add(bean3);
        GrowupSudokuBean bean4 = new GrowupSudokuBean();
        bean4.setNum(data.getSudoku().getQuestion_total());
        bean4.setCompare(data.getSudoku().getQuestion_total_compare());
        sudokuItems.add(bean4);
        GrowupSudokuBean bean5 = new GrowupSudokuBean();
        bean5.setNum(data.getSudoku().getQuestion_wrong());
        bean5.setCompare(data.getSudoku().getQuestion_wrong_compare());
        sudokuItems.add(bean5);
        GrowupSudokuBean bean6 = new GrowupSudokuBean();
        bean6.setNum(data.getSudoku().getQuestion_correct());
        bean6.setCompare(data.getSudoku().getQuestion_correct_compare());
        sudokuItems.add(bean6);
        GrowupSudokuBean bean7 = new GrowupSudokuBean();
        bean7.setNum(data.getSudoku().getVideo_total());
        bean7.setCompare(data.getSudoku().getVideo_total_compare());
        sudokuItems.add(bean7);
        GrowupSudokuBean bean8 = new GrowupSudokuBean();
        bean8.setNum(data.getSudoku().getCredits_total());
        bean8.setCompare(data.getSudoku().getCredits_total_compare());
        sudokuItems.add(bean8);
        GrowupSudokuBean bean9 = new GrowupSudokuBean();
        bean9.setNum(data.getSudoku().getRank());
        bean9.setCompare(data.getSudoku().getRank_compare());
        sudokuItems.add(bean9);
        sudokuAdapter.setData(sudokuItems);

        // beans1 feeds the left chart with knowledge counts and beans2 the right chart with
        // question counts, one bar group per day.
        List<GrowUpChartBean> beans1 = new ArrayList<>();
        List<GrowUpChartBean> beans2 = new ArrayList<>();

        // fromIterable without a scheduler emits synchronously on this thread, so onComplete has
        // already pushed both lists into the adapters before subscribe returns and before the
        // layout managers below are set.
        io.reactivex.Observable.fromIterable(data.getData_num()).subscribe(new io.reactivex.Observer<GrowUpBean.DataBean.DataNumBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(GrowUpBean.DataBean.DataNumBean item) {
                GrowUpChartBean bean1 = new GrowUpChartBean();
                bean1.setLeft(Integer.parseInt(item.getKnowledge_total()));
                bean1.setContent(Integer.parseInt(item.getKnowledge_pass()));
                bean1.setRight(Integer.parseInt(item.getKnowledge_learn()));
                bean1.setLeftColor("#FFFA0000");
                bean1.setContentColor("#FF17894E");
                bean1.setRightColor("#FF4E5A66");
                bean1.setMonth(item.getDate_time());
                beans1.add(bean1);

                GrowUpChartBean bean2 = new GrowUpChartBean();
                bean2.setLeft(Integer.parseInt(item.getQuestion_total()));
                bean2.setContent(Integer.parseInt(item.getQuestion_wrong()));
                bean2.setRight(Integer.parseInt(item.getQuestion_correct()));
                bean2.setLeftColor("#00A5FA");
                bean2.setContentColor("#FC8600");
                bean2.setRightColor("#C73F7F");
                bean2.setMonth(item.getDate_time());
                beans2.add(bean2);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                leftChartAdapter.setData(beans1);
                rightChartAdapter.setData(beans2);
            }
        });

        // New horizontal managers are installed on each refresh, and each lays out from the first
        // item.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView1.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView2.setLayoutManager(layoutManager2);

        // The 50 ms post on the main looper lets the new managers lay out first, so the visible
        // positions read in the stack-from-end helpers come from an actual layout.
        new Handler().postDelayed(() -> setLeftStackFromEnd(layoutManager1), 50);

        new Handler().postDelayed(() -> setRightStackFromEnd(layoutManager2), 50);


        clearChartData();
        for (int i = 0; i < data.getData_num().size(); i++) {
            // Labels drop the first five characters of date_time, so a yyyy-MM-dd value becomes
            // MM-dd; anything shorter than five characters would throw.
            BrokenLineView.LabelPoint labelPoint1 = new BrokenLineView.LabelPoint(i, data.getData_num().get(i).getDate_time().substring(5));
            videoLabels.add(labelPoint1);
            // Each point carries the parsed count as its value and the raw text as its caption.
            BrokenLineView.ValuePoint valuePoint1 = new BrokenLineView.ValuePoint(Integer.parseInt(data.getData_num().get(i).getVideo_today()), data.getData_num().get(i).getVideo_today());
            videoValues.add(valuePoint1);

            BrokenLineView.LabelPoint labelPoint2 = new BrokenLineView.LabelPoint(i, data.getData_num().get(i).getDate_time().substring(5));
            creditsLabels.add(labelPoint2);
            BrokenLineView.ValuePoint valuePoint2 = new BrokenLineView.ValuePoint(Integer.parseInt(data.getData_num().get(i).getCredits_today()), data.getData_num().get(i).getCredits_today());
            creditsValues.add(valuePoint2);
        }

        int maxVideoTick = Integer.parseInt(data.getData_num().get(0).getVideo_today());
        int maxCreditsTick = Integer.parseInt(data.getData_num().get(0).getCredits_today());
        for (int i = 0; i < data.getData_num().size(); i++) {
            maxVideoTick = Math.max(maxVideoTick, Integer.parseInt(data.getData_num().get(i).getVideo_today()));
            maxCreditsTick = Math.max(maxCreditsTick, Integer.parseInt(data.getData_num().get(i).getCredits_today()));
        }
        // An all-zero series would produce no ticks, so the entry count stands in as the maximum.
        // For 10 days the ratio stays 1.28 and the axis runs 0 to 12.
        if (maxVideoTick == 0) {
            maxVideoTick = data.getData_num().size();
        }
        if (maxCreditsTick == 0) {
            maxCreditsTick = data.getData_num().size();
        }
        // Scale of the Y axis relative to the largest value
        double videoRatio = 1.28;
        double creditsRatio = 1.28;
        // Below 10, the ratio becomes max + 1, so the axis grows roughly with the square of the
        // maximum. Max 5 gives 5 * 6 = 30 ticks (0 to 29), while max 50 with the default 1.28
        // gives 64 ticks (0 to 63).
        if (maxVideoTick < 10) {
            videoRatio = maxVideoTick + 1;
        }
        if (maxCreditsTick < 10) {
            creditsRatio = maxCreditsTick + 1;
        }
        // This check comes after the below-10 rule and overrides the ratio 2 that rule set for max
        // 1, giving 3 ticks (0, 1, 2).
        if (maxVideoTick == 1) {
            videoRatio = 3;
        }
        if (maxCreditsTick == 1) {
            creditsRatio = 3;
        }
        // The bound is a double, so the tick count is the product rounded up: 10 * 1.28 = 12.8
        // yields 13 ticks.
        for (int i = 0; i < maxVideoTick * videoRatio; i++) {
            BrokenLineView.AxisTick axisTick = new BrokenLineView.AxisTick(i, String.valueOf(i));
            videoAxisTicks.add(axisTick);
        }
        for (int i = 0; i < maxCreditsTick * creditsRatio; i++) {
            BrokenLineView.AxisTick axisTick = new BrokenLineView.AxisTick(i, String.valueOf(i));
            creditsAxisTicks.add(axisTick);
        }
        // Video points go to chartView2 and credits points to chartView1.
        binding.chartView2.setData(videoValues, videoLabels, videoAxisTicks);
        binding.chartView1.setData(creditsValues, creditsLabels, creditsAxisTicks);
        // The leaderboard appears only when the credits list has entries; otherwise the whole
        // list, header included, is hidden.
        if (data.getCreditsList().size() > 0) {
            binding.listView2.setVisibility(View.VISIBLE);
            SpanUtils.with(headerBinding.textView7)
                    .append("学习豆本校排行榜")
                    .setForegroundColor(getResources().getColor(R.color.textBlue))
                    .setFontSize(16, true)
                    .append("  TOP10")
                    .setForegroundColor(getResources().getColor(R.color.colorPrimary))
                    .setFontSize(16, true)
                    .create();
            // Entries 0, 1 and 2 fill the header's first, second and third slots, each only if
            // that entry exists; slots without an entry are not touched here.
            if (data.getCreditsList().size() > 0) {
                UserSession.showDisplayName(headerBinding.textView4, data.getCreditsList().get(0).getRealname(), data.getCreditsList().get(0).getNickname(), data.getCreditsList().get(0).getMember_id());
                headerBinding.textView1.setText(data.getCreditsList().get(0).getCredits_total());
                com.bumptech.glide.Glide.with(this)
                        .load(data.getCreditsList().get(0).getPhoto())
                        .placeholder(R.drawable.teamedition_img_header)
                        .into(headerBinding.avatarOne);
            }
            if (data.getCreditsList().size() > 1) {
                UserSession.showDisplayName(headerBinding.textView5, data.getCreditsList().get(1).getRealname(), data.getCreditsList().get(1).getNickname(), data.getCreditsList().get(1).getMember_id());
                headerBinding.textView2.setText(data.getCreditsList().get(1).getCredits_total());
                com.bumptech.glide.Glide.with(this)
                        .load(data.getCreditsList().get(1).getPhoto())
                        .placeholder(R.drawable.teamedition_img_header)
                        .into(headerBinding.avatarTwo);
            }
            if (data.getCreditsList().size() > 2) {
                UserSession.showDisplayName(headerBinding.textView6, data.getCreditsList().get(2).getRealname(), data.getCreditsList().get(2).getNickname(), data.getCreditsList().get(2).getMember_id());
                headerBinding.textView3.setText(data.getCreditsList().get(2).getCredits_total());
                com.bumptech.glide.Glide.with(this)
                        .load(data.getCreditsList().get(2).getPhoto())
                        .placeholder(R.drawable.teamedition_img_header)
                        .into(headerBinding.avatarThree);
            }
            // With three or more entries, the first three are removed from the list itself, so the
            // adapter's rows start at the fourth entry. With one or two entries, nothing is
            // removed.
            if (data.getCreditsList().size() > 2) {
                data.getCreditsList().remove(0);
                data.getCreditsList().remove(0);
                data.getCreditsList().remove(0);
            }
            creditsAdapter.setData(data.getCreditsList());
            // The user's own rank row is shown only when isCreditsListView is true. Its rank and
            // credits come from the tile data, and its name and photo come from user preferences.
            if (data.isCreditsListView()) {
                binding.label9.setText(data.getSudoku().getRank());
                binding.label14.setText(UserSession.getUserPrefs().getString("user_real_name"));
                binding.label8.setText(data.getSudoku().getCredits_total());
                com.bumptech.glide.Glide.with(this)
                        .load(UserSession.getUserPrefs().getString("user_photo"))
                        .placeholder(R.drawable.teamedition_img_header)
                        .into(binding.avatarView);
                binding.containerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.containerLayout.setVisibility(View.GONE);
            }
        } else {
            binding.listView2.setVisibility(View.GONE);
        }
    }

    /**
     * Anchors the chart to its last item only when not every item fits, by comparing the visible
     * span last - first with itemCount - 1. Example: 10 items with 0 to 5 visible gives 5 < 9, so
     * the last items are shown. With all 10 visible, 9 < 9 is false and the chart stays aligned to
     * the start.
     */
    private void setLeftStackFromEnd(LinearLayoutManager layoutManager) {
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lengthItemPosition = leftChartAdapter.getItemCount();
        layoutManager.setStackFromEnd((lastItemPosition - firstItemPosition) < lengthItemPosition - 1);
    }

    /**
     * Same rule as setLeftStackFromEnd, measured against the right chart's adapter.
     */
    private void setRightStackFromEnd(LinearLayoutManager layoutManager) {
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lengthItemPosition = rightChartAdapter.getItemCount();
        layoutManager.setStackFromEnd((lastItemPosition - firstItemPosition) < lengthItemPosition - 1);
    }

    @Override
    public void showKnowledge(List<GrowUpKnowledgeBean.DataBean> data) {
        // Replaces the knowledge list; it reflects whichever subject was last requested.
        knowledgeAdapter.setData(data);
    }

    /**
     * Entry point once the binding exists. It must be stored before initView and loadData run,
     * since both dereference it immediately.
     */
    @Override
    public void showGrowUpTab(DashboardBinding binding) {
        this.binding = binding;
        setRootView(binding.getRoot());
        initView(getArguments());
        loadData();
    }


    @Override
    public void showGrowUpError(String error) {
        // Only label7 changes on error; the other sections keep whatever they last showed.
        binding.label7.setText(error);
    }

}
