/*
 * Drill-down browser of chapters and knowledge points for one subject, hosted inside the diagnosis
 * activity. Each level is a new instance of this fragment that replaces the previous one in the
 * activity's container and is pushed on the back stack under its chapter name; the subject, plate
 * and parent ids travel in its arguments. initView reads those arguments, borrows the activity's
 * report views, builds two lists and rebuilds a breadcrumb tab bar from the back stack, and it
 * runs again on every resume. The presenter returns a mixed list that is split into chapters,
 * which open a deeper level, and knowledge points, which open a video or a web diagnosis page.
 */
package app.growup.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.liteav.demo.play.R;
import com.pelratix.student.activity.ChapterReportActivity;
import com.pelratix.student.activity.IncreaseDiagnosisActivity;
import com.pelratix.student.activity.KnowledgeVideoPlayActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.increase.KnowledegePointBean;

import app.home.list.KnowledgePointAdapter;
import app.home.list.KnowledgePointAdapter2;
import app.base.BaseMvpFragment;
import app.view.callback.KnowledgePointView2;
import app.databinding.DualRecyclerBinding;
import app.presenter.KnowledgePointPresenter2;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class KnowledgePointFragment extends BaseMvpFragment<KnowledgePointPresenter2,
        KnowledgePointView2> implements KnowledgePointView2 {

    public String subjectId;
    public String plateId;
    public String pid;
    public String tag;
    public String tabName;
    public String subjectName;
    public String plateName;
    public int knowledgeNum;
    public DualRecyclerBinding binding;
    public KnowledgePointAdapter2 knowledgeAdapter;
    public KnowledgePointAdapter chapterAdapter;
    /**
     * Holds only the non-folder items, in the same order as knowledgeAdapter, so a click index
     * from that adapter also indexes this list.
     */
    public List<KnowledegePointBean.DataBean> knowledgePoints = new ArrayList<>();
    public LinearLayout reportLayout;
    public ImageView arrowIcon;
    public TextView ratingText;
    public TextView chapterPercentText;
    public TextView scoreText;
    public TextView chapterText;
    public LinearLayout tabContainer;
    public HorizontalScrollView scrollView;
    /**
     * Breadcrumb titles: the tab name first, then one title for each back stack entry.
     */
    public List<String> tabTitles;

    @Override
    public View createView() {
        binding = DualRecyclerBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public KnowledgePointPresenter2 createPresenter() {
        return new KnowledgePointPresenter2(getActivity());
    }

    /**
     * Copies the current subject and plate fields into the new level, with pid already set to the
     * clicked chapter. replace swaps out this level, and addToBackStack names the entry after the
     * chapter, which is the name initTabs later reads back as a tab title.
     */
    public final void openSubFragment(String tag, int knowledgeNum) {
        Fragment fragment = new KnowledgePointFragment();
        FragmentManager manager = ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("plate_id", plateId);
        bundle.putString("plate_name", plateName);
        bundle.putString("subject_name", subjectName);
        bundle.putString("pid", pid);
        bundle.putString("tag", tag);
        bundle.putInt("knowledge_num", knowledgeNum);
        fragment.setArguments(bundle);
        FragmentTransaction transactionCompat =
                manager.beginTransaction();
        transactionCompat.replace(R.id.fragment_container, fragment);
        transactionCompat.addToBackStack(tag);
        transactionCompat.commit();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void loadData() {
        // pid is the parent chapter whose children are loaded; at the top level it is whatever the
        // arguments carried.
        presenter.loadKnowledgePoints(subjectId, pid);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Requires a non-null bundle carrying these keys; onResume passes getArguments() here.
        subjectId = savedInstanceState.getString("subject_id");
        plateId = savedInstanceState.getString("plate_id");
        plateName = savedInstanceState.getString("plate_name");
        subjectName = savedInstanceState.getString("subject_name");
        pid = savedInstanceState.getString("pid");
        tag = savedInstanceState.getString("tag");
        // A missing count defaults to -1, and any value of 1 or less hides the report row below;
        // openSubFragment passes 2, so every deeper level shows it.
        knowledgeNum = savedInstanceState.getInt("knowledge_num", -1);

        tabName = plateName + subjectName;
        // The cast requires the host to be IncreaseDiagnosisActivity; these views belong to the
        // activity, so every level writes to the same report row.
        reportLayout = ((IncreaseDiagnosisActivity) Objects.requireNonNull(getActivity())).getLinearLayout();
        arrowIcon = ((IncreaseDiagnosisActivity) getActivity()).getImageView();
        ratingText = ((IncreaseDiagnosisActivity) getActivity()).getFirstTextView();
        scoreText = ((IncreaseDiagnosisActivity) getActivity()).getSecondTextView();
        chapterText = ((IncreaseDiagnosisActivity) getActivity()).getThirdTextView();
        chapterPercentText = ((IncreaseDiagnosisActivity) getActivity()).getFourthTextView();
        tabContainer = getActivity().findViewById(R.id.tab_container);
        scrollView = getActivity().findViewById(R.id.scrollView);

        if (!StringUtils.isEmpty(tag)) {
            chapterText.setText(tag);
        }
        if (knowledgeNum <= 1) {
            reportLayout.setVisibility(View.GONE);
        } else {
            reportLayout.setVisibility(View.VISIBLE);
        }

        chapterAdapter = new KnowledgePointAdapter();
        knowledgeAdapter = new KnowledgePointAdapter2();
        // Cleared because initView runs on each resume while showKnowledgePoints only appends, so
        // a reload starts from an empty list.
        knowledgePoints.clear();
        binding.chapterList.setAdapter(chapterAdapter);
        binding.knowledgeList.setAdapter(knowledgeAdapter);
        binding.chapterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.knowledgeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        setClickListeners(ratingText, chapterPercentText);

        // The tabs are rebuilt each time so they match the back stack after any push or pop.
        renderTabs();

        chapterAdapter.setOnItemClickListener((index, id
                , tag) -> {
            onChapterClick(index, id, tag);
        });
        knowledgeAdapter.setOnItemClickListener((index, id, tag) -> {
            onKnowledgeClick(index, id, tag);
        });
    }

    /**
     * 按返回栈重建顶部标签栏
     */
    public final void renderTabs() {
        initTabs();

        tabContainer.removeAllViews();

        for (int i = 0; i < tabTitles.size(); i++) {

            LinearLayout layoutView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(2131493145,
                    null);

            ImageView imageView = layoutView.findViewById(R.id.imageView);

            TextView tabTextView = layoutView.findViewById(R.id.tabTextView);

            layoutView.setTag(i);

            // The first tab has no separator icon; every later tab shows one in front of its
            // title.
            imageView.setVisibility(i == 0 ? View.GONE :
                    View.VISIBLE);

            tabTextView.setText(tabTitles.get(i));

            // The last tab, the current level, gets one colour and the earlier tabs another; a
            // lone tab also gets the last-tab colour.
            if (tabTitles.size() > 1) {
                if (i == tabTitles.size() - 1) {
                    tabTextView.setTextColor(getResources().getColor(2131100094));
                } else {
                    tabTextView.setTextColor(getResources().getColor(2131099701));
                }
            } else {
                tabTextView.setTextColor(getResources().getColor(2131100094));
            }

            layoutView.setOnClickListener(v -> onTabClick(layoutView, v));

            tabContainer.addView(layoutView);

            // Each pass posts a scroll to the right end, delayed by 100 ms so the container has
            // laid out and the newest tab is visible.
            scrollView.postDelayed(() -> {
                scrollToEnd();
            }, 100);
        }
    }

    /**
     * 点击标签时弹回到对应的返回栈层级
     */
    private void onTabClick(LinearLayout layoutView, View v) {
        // The tab's position was stored as its tag in renderTabs; 0 is the fallback.
        int index = layoutView.getTag() != null ? (int) layoutView.getTag() : 0;

        // Tab 0 is the root: popping the entry named by tab 1 with the inclusive flag (1) removes
        // it and everything above it. Other tabs pop down to their own entry and keep it (flag 0);
        // for example, with tabs [root, A, B], tapping A removes only B. The mapping relies on
        // tabName being present, so that tab i matches back stack entry i-1.
        if (index == 0) {
            if (tabTitles.size() > 1) {
                ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().popBackStack(tabTitles.get(1), 1);
            }
        } else {
            ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().popBackStack(tabTitles.get(index), 0);
        }
    }

    public final void initTabs() {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();
        if (!StringUtils.isEmpty(tabName)) {
            tabTitles.add(tabName);
        }
        // Back stack entries are read from the bottom up, so the titles run from the shallowest
        // chapter to the current one.
        for (int i = 0; i < ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().getBackStackEntryCount(); i++) {
            tabTitles.add(getActivity().getSupportFragmentManager().getBackStackEntryAt(i).getName());
        }
    }

    private void scrollToEnd() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }

    private void onChapterClick(int index, String id, String tag) {
        this.pid = id;
        chapterText.setText(tag);
        // Passing 2 marks the new level as nested, so its report row is shown.
        openSubFragment(tag, 2);
    }

    private void onKnowledgeClick(int index, String knowledgeId, String tag) {
        // The index comes from knowledgeAdapter and matches knowledgePoints because
        // showKnowledgePoints fills both together.
        if (knowledgePoints.size() > 0) {
            if (knowledgePoints.get(index).isVideo()) {
                KnowledgeVideoPlayActivity.launch(knowledgeId, subjectId, "", "", false);
            } else {
                // Non-video points open the bundled web diagnosis page with the point id and
                // subject id in the hash query, and with the chapter and book left empty.
                String url =
                        "file:///android_asset/www/index.html#/exam/diagnose?knowledge_id=" + knowledgePoints.get(index).getId() + "&chapter_id=&subject_id=" + subjectId + "&book_id=";

                X5WebViewActivity.openUrl(url);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showKnowledgePoints(KnowledegePointBean knowledegePointBean) {
        // "0" means the chapter has not been assessed: show a placeholder score and hide the
        // arrow, with INVISIBLE keeping the rating text's space. Otherwise, for example, a percent
        // of 80 shows "80分".
        if (knowledegePointBean.getChapteranswer().equals("0")) {
            scoreText.setText("未测评");
            scoreText.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.GONE);
            ratingText.setVisibility(View.INVISIBLE);
        } else {
            scoreText.setText(knowledegePointBean.getChapterPercent() + "分");
            scoreText.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.VISIBLE);
            ratingText.setVisibility(View.VISIBLE);
        }

        // fromIterable without a scheduler emits synchronously, so both lists are filled before
        // this method returns; onError does nothing.
        Observable.fromIterable(knowledegePointBean.getData()).subscribe(new Observer<KnowledegePointBean.DataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KnowledegePointBean.DataBean dataBean) {
                // Folders ("1") are chapters to drill into; anything else is a knowledge point
                // added to both the list and its adapter, which keeps their indexes aligned.
                if (dataBean.getIs_folder().equals("1")) {
                    chapterAdapter.addItem(dataBean);
                } else {
                    knowledgePoints.add(dataBean);
                    knowledgeAdapter.addItem(dataBean);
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
    public void showKnowledgeTest(String testId) {
        // Opens the bundled exam paper page for the test id returned by the presenter.
        String params = "file:///android_asset/www/index.html#/exam/paper?" +
                "test_id=" + testId + "&subject_id=" + subjectId;
        X5WebViewActivity.openUrl(params);
    }

    @Override
    public void onResume() {
        // Re-running initView on every resume rebuilds the adapters and tabs from the arguments,
        // so returning from a deeper level or another activity restores this level's header and
        // breadcrumbs.
        initView(getArguments());
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chapter_report_layout:
                // Opens the report for the current chapter, pid.
                ChapterReportActivity.start(subjectId, null, pid, "测评报告");
                break;
            case R.id.submit_assessment_btn:
                // Asks the presenter to start an assessment of the current chapter; its test id
                // comes back through showKnowledgeTest.
                presenter.assessKnowledge(subjectId, pid);
                break;
        }

    }
}
