/*
 * Searches one group conversation's locally stored text messages for the keyword typed in the
 * search box and lists the matches. start-up extras carry the class, group and plate ids, and
 * initView reads them back into fields. initView also builds the adapter and adds a text watcher,
 * so every edit reruns searchMessages. searchMessages switches between the results list and the
 * content layout. onClickView clears the search or opens other screens for the same group, using
 * the ids stored at start-up.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.home.list.MessageAdapter;
import app.ui.binding.DetailPageBinding;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 在班圈中查询消息
 */

public class ClassSearchActivity extends BaseActivity {

    public DetailPageBinding binding;
    public String classId;
    /**
     * Passed through Long.parseLong to look up the group conversation, so it has to hold a numeric
     * string.
     */
    public String jpushGid;
    public String plateId;
    public MessageAdapter adapter;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The bundle keys here must match the keys initView reads back.
     */
    public static void newInstance(String classId, String jpushGid, String plateId) {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("jpush_gid", jpushGid);
        bundle.putString("plate_id", plateId);
        ActivityUtils.startActivity(bundle, ClassSearchActivity.class);
    }

    /**
     * An empty keyword hides the list and shows the content layout. Otherwise the whole message
     * history is fetched, and visibility depends on the total message count, not the number of
     * matches. So a conversation with messages but no hit shows an empty list. Only text messages
     * are tested, with case-sensitive String.contains: keyword "hw" matches "hw due" but not "HW
     * due". If no conversation exists, the views keep their previous state.
     */
    public final void searchMessages(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            // A null result skips the whole branch, so the list is neither cleared nor refilled.
            Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(jpushGid));
            if (conversation != null) {
                List<Message> messages = conversation.getAllMessage();
                binding.contentLayout.setVisibility(messages.size() > 0 ? View.GONE : View.VISIBLE);
                binding.recyclerView.setVisibility(messages.size() > 0 ? View.VISIBLE : View.GONE);
                // The adapter gets the keyword before its items are cleared and refilled.
                adapter.setKeyword(keyword);
                adapter.clearItems();
                if (messages != null && messages.size() > 0) {
                    for (Message message : messages) {
                        if (message.getContentType() == ContentType.text) {
                            // The cast to TextContent relies on the content-type check just above.
                            if (((TextContent) message.getContent()).getText().contains(keyword)) {
                                adapter.addItem(message);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public View getContentView() {
        binding = DetailPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            classId = getIntent().getExtras().getString("class_id");
            jpushGid = getIntent().getExtras().getString("jpush_gid");
            plateId = getIntent().getExtras().getString("plate_id");
        }
        // These views go to the base class's debouncing click handling; onClickView switches on
        // their ids.
        addDebouncingViews(binding.headerBinding.actionArea, binding.subtitleText, binding.valueText);
        binding.headerBinding.backButton.setOnClickListener(this::onBackClicked);
        adapter = new MessageAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The watcher also fires when onClickView calls setText(""), which then takes the
        // empty-keyword branch.
        binding.headerBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchMessages(s.toString());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            // Clears the results and the search box. The watcher run by setText("") reaches the
            // same visibility state that the next two lines set directly.
            case 2131297746:
                adapter.clearItems();
                binding.headerBinding.searchInput.setText("");
                binding.recyclerView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                break;
            case 2131297607:
                // The last argument is true here; ClassSetActivity opens the same screen with
                // false.
                AllStudentActivity.start(jpushGid, classId, plateId, true);
                break;
            case 2131297633:
                CalendarActivity.start(jpushGid);
                break;
            default:
                break;
        }
    }
}
