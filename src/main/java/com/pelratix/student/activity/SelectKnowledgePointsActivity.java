/*
 * Lets the user pick knowledge points from a server search and hands the choice back to the
 * caller. The caller starts it for a result. initView fills selected from the incoming JSON,
 * initData asks the SearchPresenter for the subject's and chapter's points, and the SearchView
 * callback showSearchResult refills points. Taps go through toggle, which keeps each row's check
 * flag and the selected map in step, and confirm serialises the map's values. selected lives
 * across searches, so points chosen under one keyword stay chosen when a later search no longer
 * lists them.
 */
package com.pelratix.student.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.error.SearchKnowledgeBean;

import app.presenter.SearchPresenter;
import app.ui.binding.ItemIconBinding2;
import app.view.callback.SearchView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择知识点：lists the chapter's knowledge points (narrowed by the keyword searched for) with a
 * check box each. The points already chosen come in as JSON and start checked; "确定" returns the
 * whole choice, in the order chosen, as a JSON list in the extra "para" (request 5).
 */
public class SelectKnowledgePointsActivity extends BaseActivity<SearchPresenter, SearchView> implements SearchView {
    /**
     * Passed to startActivityForResult; the caller's onActivityResult must test for this same
     * value before reading "para".
     */
    public static final int REQUEST_CODE = 5;

    public String subjectId;
    public String chapterId;
    /**
     * initData sends this empty string on the first load; search replaces it with the trimmed box
     * text.
     */
    public String keyword = "";
    // 已选知识点，按选择顺序
    public final Map<String, SearchKnowledgeBean.DataBean> selected = new LinkedHashMap<>();
    /**
     * Rows currently shown. Each search result replaces the whole list, and toggle and
     * onBindViewHolder index it by adapter position.
     */
    public final List<SearchKnowledgeBean.DataBean> points = new ArrayList<>();
    public KnowledgeSelectAdapter adapter;
    public EditText searchInput;
    public TextView emptyText;
    public TextView confirmButton;

    /**
     * selectedJson may be null or empty when nothing was chosen before; initView then starts with
     * an empty selection.
     */
    public static void launch(Activity activity, String subjectId, String chapterId, String selectedJson) {
        Intent intent = new Intent(activity, SelectKnowledgePointsActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("selected", selectedJson);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_knowledge_points;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.white_main);
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subject_id");
        chapterId = intent.getStringExtra("chapter_id");
        String selectedJson = intent.getStringExtra("selected");
        if (!StringUtils.isEmpty(selectedJson)) {
            // Beans without an id are dropped because the map is keyed by id. For a duplicate id,
            // LinkedHashMap.put keeps the first position in the order but stores the later bean.
            List<SearchKnowledgeBean.DataBean> list = GsonUtils.fromJson(selectedJson,
                    new TypeToken<List<SearchKnowledgeBean.DataBean>>() {
                    }.getType());
            if (list != null) {
                for (SearchKnowledgeBean.DataBean bean : list) {
                    if (bean != null && bean.getId() != null) {
                        bean.setCheck(true);
                        selected.put(bean.getId(), bean);
                    }
                }
            }
        }
        ((TextView) findViewById(R.id.select_knowledge_title)).setText("选择知识点");
        findViewById(R.id.select_knowledge_back).setOnClickListener(v -> onBackPressed());
        searchInput = findViewById(R.id.select_knowledge_input);
        emptyText = findViewById(R.id.select_knowledge_empty);
        confirmButton = findViewById(R.id.select_knowledge_confirm);
        RecyclerView list = findViewById(R.id.select_knowledge_list);
        adapter = new KnowledgeSelectAdapter();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The keyboard's search action and the search button both lead to search().
        searchInput.setOnEditorActionListener(this::onSearchAction);
        findViewById(R.id.select_knowledge_search).setOnClickListener(v -> search());
        confirmButton.setOnClickListener(v -> confirm());
        // Runs after selected has been filled, so the button opens with the preselected count, for
        // example "确定(3)" for three points.
        updateConfirm();
    }

    @Override
    public void initData() {
        mPresenter.searchKnowledge(subjectId, chapterId, keyword);
    }

    /**
     * Consumes only the IME search action; returning false leaves other actions to the text view's
     * default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    public final void search() {
        // Trimmed, so a box holding only spaces searches with an empty keyword.
        keyword = searchInput.getText().toString().trim();
        KeyboardUtils.hideSoftInput(this);
        initData();
    }

    /** A point already chosen shows checked. */
    @Override
    public void showSearchResult(List<SearchKnowledgeBean.DataBean> knowledgesList) {
        points.clear();
        if (knowledgesList != null) {
            for (SearchKnowledgeBean.DataBean bean : knowledgesList) {
                // The flag comes from whether the id is in selected, so a point chosen earlier
                // shows checked when it reappears. selected keeps the bean it already holds, which
                // need not be this object.
                bean.setCheck(selected.containsKey(bean.getId()));
                points.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty text is tied to the shown rows only; points still held in selected do not
        // count.
        emptyText.setVisibility(points.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking removes by id, so it also drops a preselected entry held as a different object.
     * Checking that point again appends it at the end of the order, because it is no longer in the
     * map.
     */
    public final void toggle(int position) {
        SearchKnowledgeBean.DataBean bean = points.get(position);
        bean.setCheck(!bean.isCheck());
        if (bean.isCheck()) {
            selected.put(bean.getId(), bean);
        } else {
            selected.remove(bean.getId());
        }
        // Only this row is rebound; updateConfirm then refreshes the count on the button.
        adapter.notifyItemChanged(position);
        updateConfirm();
    }

    private void updateConfirm() {
        confirmButton.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
    }

    public final void confirm() {
        Intent data = new Intent();
        // The values are copied into an ArrayList so the JSON is an array in selection order; with
        // nothing selected it is "[]", not null.
        data.putExtra("para", GsonUtils.toJson(new ArrayList<>(selected.values())));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * An inner class, not a static one, because it reads the activity's points list and calls
     * toggle.
     */
    public class KnowledgeSelectAdapter extends RecyclerView.Adapter<KnowledgeSelectAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public final ItemIconBinding2 binding;

            public Holder(ItemIconBinding2 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemIconBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SearchKnowledgeBean.DataBean bean = points.get(position);
            holder.binding.titleText.setText(bean.getName());
            holder.binding.iconImage.setImageResource(bean.isCheck()
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            // The position is read when the row is clicked, not captured at bind time, so a row
            // that has moved since binding still toggles its current item.
            holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return points.size();
        }
    }
}
