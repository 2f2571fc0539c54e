/*
 * Shows the text messages one member sent in a group conversation of the JMessage IM SDK and
 * narrows them as the user types. launch puts the group id and member id into extras. initView
 * reads them back, wires the views and attaches a text watcher. initData then runs a first pass
 * with whatever the box holds. Each call to showRecords clears the adapter and rebuilds it from
 * the conversation's full message list, then switches between the list and the empty text.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.home.list.MessageAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 查看某个成员在班圈中的聊天记录：the text messages one member sent to the class group, oldest
 * first, narrowed to those containing the keyword typed in the search box (highlighted).
 */
public class SearchRecordActivity extends BaseActivity {

    /**
     * Group id kept as text; showRecords converts it with Long.parseLong, so a non-numeric value
     * throws NumberFormatException there, not when it is read.
     */
    public String jpushGid;
    public String userId;
    /**
     * Created in initView together with the input box and both views; showRecords uses all of
     * them, so it must not run before initView.
     */
    public MessageAdapter adapter;
    public EditText searchInput;
    public RecyclerView recordList;
    public TextView emptyText;

    /**
     * jpushGid is the class group's IM id, userId the member whose messages are shown.
     */
    public static void launch(String jpushGid, String userId) {
        // These extra keys must match the ones initView reads back.
        Bundle bundle = new Bundle();
        bundle.putString("jpush_gid", jpushGid);
        bundle.putString("user_id", userId);
        ActivityUtils.startActivity(bundle, SearchRecordActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_record;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public Presenter createPresenter() {
        // No presenter: showRecords reads its data straight from the IM SDK.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.white_main);
        // Without extras both ids stay null; showRecords then looks up no conversation and shows
        // the empty text.
        if (getIntent() != null && getIntent().getExtras() != null) {
            jpushGid = getIntent().getExtras().getString("jpush_gid");
            userId = getIntent().getExtras().getString("user_id");
        }
        ((TextView) findViewById(R.id.search_record_title)).setText("聊天记录");
        findViewById(R.id.search_record_back).setOnClickListener(v -> onBackPressed());
        searchInput = findViewById(R.id.search_record_input);
        recordList = findViewById(R.id.search_record_list);
        emptyText = findViewById(R.id.search_record_empty);
        adapter = new MessageAdapter();
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(adapter);
        // Every edit reruns the whole filter, so typing "ab" scans the conversation twice, once
        // for "a" and once for "ab".
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showRecords(s.toString());
            }
        });
    }

    @Override
    public void initData() {
        // Reads the box instead of passing an empty keyword, so the first list matches whatever
        // text the box holds at this point.
        showRecords(searchInput.getText().toString());
    }

    /**
     * A message belongs to the member when its "user_id" extra is userId, or, without that extra,
     * when the IM account that sent it is named userId. An empty keyword shows all of them.
     */
    public final void showRecords(String keyword) {
        // Each call appends from scratch, so without this clear the results for the previous
        // keyword would stay in the list.
        adapter.clearItems();
        adapter.setKeyword(keyword);
        Conversation conversation = null;
        if (!StringUtils.isEmpty(jpushGid)) {
            conversation = JMessageClient.getGroupConversation(Long.parseLong(jpushGid));
        }
        // A missing group id, a conversation that was not found or an empty userId all skip the
        // loop and lead straight to the empty state below.
        if (conversation != null && !StringUtils.isEmpty(userId)) {
            List<Message> messages = conversation.getAllMessage();
            for (Message message : messages) {
                // Only text messages go on, and the cast to TextContent below depends on this
                // check.
                if (message.getContentType() != ContentType.text) {
                    continue;
                }
                // Worked case with userId "42": a message whose user_id extra is "42" matches even
                // when another account sent it, while one whose extra is "7" is dropped without
                // looking at the sender; only a missing or empty extra falls back to the sender's
                // user name.
                String senderId = message.getContent().getStringExtra("user_id");
                boolean fromMember = !StringUtils.isEmpty(senderId) ? senderId.equals(userId)
                        : message.getFromUser() != null && userId.equals(message.getFromUser().getUserName());
                if (!fromMember) {
                    continue;
                }
                String text = ((TextContent) message.getContent()).getText();
                // contains is literal and case-sensitive, so the keyword "Hi" does not match "hi
                // there".
                if (StringUtils.isEmpty(keyword) || (text != null && text.contains(keyword))) {
                    adapter.addItem(message);
                }
            }
        }
        boolean empty = adapter.getItemCount() == 0;
        // The wording depends on the keyword. With no keyword, an empty list means the member has
        // no text messages here; with a keyword, it means none matched.
        emptyText.setText(StringUtils.isEmpty(keyword) ? "暂无聊天记录" : "没有找到相关聊天记录");
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        recordList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
