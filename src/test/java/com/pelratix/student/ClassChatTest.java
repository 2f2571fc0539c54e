package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelratix.student.activity.chat.ChatActivity;
import com.pelratix.student.service.JPushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.growup.view.MessageFragment;
import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;

public class ClassChatTest extends AppTestBase {
    private static final long GID = 10001L;

    @Before
    public void freshIm() {
        ImServer.reset();
        ImServer.registerUser("tea_3001", "im3001", "张老师");
    }

    /** The Class tab of student02's main screen, with its class list loaded. */
    private MessageFragment openClassTab() {
        // the IM login the app made at its earlier sign-in (the IM SDK keeps it across starts)
        JMessageClient.login("stu_2002", "im2002", null);
        MainActivity main = openMainAs("student02", "654321");
        JMessageClient.deleteGroupConversation(GID);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment && f.isResumed()) {
                MessageFragment classes = (MessageFragment) f;
                idleUntil("the classes", () -> classes.classList != null && classes.classAdapter.getItemCount() > 0);
                return classes;
            }
        }
        throw new AssertionError("the Class tab shows no MessageFragment");
    }

    /** The list row of the class with that name, laid out as on screen. */
    private View classRow(MessageFragment classes, String name) {
        RecyclerView list = classes.binding.recyclerView;
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.headline);
            if (title != null && name.equals(title.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Opens the class's chat by tapping its row on the Class tab. */
    private ChatActivity openChat(MessageFragment classes) {
        classRow(classes, "七年级1班").performClick();
        return launchNext(ChatActivity.class);
    }

    private static String text(Message message) {
        return ((TextContent) message.getContent()).getText();
    }

    private JsonArray state(String key) {
        return backend.state.getAsJsonArray(key);
    }

    @Test
    public void classTabListsClassesAndTheTeacherCard() {
        MessageFragment classes = openClassTab();
        assertEquals("七年级1班", classes.classList.get(0).getName());
        idleUntil("the teacher card", () -> classes.headerBinding.textView1.getText().length() > 0);
        assertEquals("明天上午第二节课小测验。", classes.headerBinding.textView1.getText().toString());
        assertEquals("2", classes.headerBinding.textView3.getText().toString());
        assertEquals(View.VISIBLE, classes.headerBinding.textView3.getVisibility());
    }

    @Test
    public void chatShowsReceivedMessagesAndOlderPagesOnPullDown() {
        MessageFragment classes = openClassTab();
        Message first = ImServer.sendToGroup(GID, "tea_3001", new TextContent("第1条"));
        for (int i = 2; i <= 20; i++) {
            ImServer.sendToGroup(GID, "tea_3001", new TextContent("第" + i + "条"));
        }
        ChatActivity chat = openChat(classes);
        assertEquals("七年级1班", chat.binding.titleBar.title.getText().toString());
        assertEquals(18, chat.adapter.getCount());
        assertEquals("第3条", text(chat.adapter.getItem(0)));

        ImServer.sendToGroup(GID, "tea_3001", new TextContent("新消息"));
        idleUntil("the new message", () -> chat.adapter.getCount() == 19);
        assertEquals("新消息", text(chat.adapter.getLastMessage()));

        // scrolled up to the top, the user pulls further down
        chat.binding.dropDownList.setSelection(0);
        layOut(chat.binding.dropDownList);
        chat.binding.dropDownList.onScrollStateChanged(chat.binding.dropDownList, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        chat.binding.dropDownList.onScroll(chat.binding.dropDownList, 0, 5, 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(21, chat.adapter.getCount());
        assertEquals(first.getId(), chat.adapter.getItem(0).getId());
        assertFalse(chat.adapter.hasMore());
    }

    @Test
    public void sendingTextGoesThroughTheServerToTheGroup() {
        ChatActivity chat = openChat(openClassTab());
        chat.binding.keyboard.getEtChat().setText("老师好");
        chat.binding.keyboard.getBtnSend().performClick();
        idleUntil("the relayed message", () -> chat.adapter.getCount() == 1);
        assertEquals("老师好", text(chat.adapter.getLastMessage()));
        assertTrue(chat.adapter.isMine(chat.adapter.getLastMessage()));
        JsonObject sent = state("class_messages").get(0).getAsJsonObject();
        assertEquals("1002", sent.get("user_id").getAsString());
        assertEquals("老师好", sent.getAsJsonObject("msg").get("text").getAsString());
        assertEquals("", chat.binding.keyboard.getEtChat().getText().toString());

        // empty text is not sent
        chat.binding.keyboard.getBtnSend().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, state("class_messages").size());
    }

    @Test
    public void muteBannerFollowsTheBanStateAfterAPush() {
        ChatActivity chat = openChat(openClassTab());
        assertEquals(View.GONE, chat.binding.muteBanner.getVisibility());

        JsonObject ban = new JsonObject();
        ban.addProperty("class_id", "c1");
        ban.addProperty("user_id", "1002");
        ban.addProperty("until", System.currentTimeMillis() / 1000 + 600);
        state("class_bans").add(ban);
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.MESSAGE", "1002");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        idleUntil("the mute banner", () -> chat.binding.muteBanner.getVisibility() == View.VISIBLE);
        assertTrue(chat.binding.muteBanner.getText().toString().startsWith("已被禁言"));

        // a banned member's message is refused with the server's word
        chat.binding.keyboard.getEtChat().setText("还能说话吗");
        chat.binding.keyboard.getBtnSend().performClick();
        idleUntil("the refusal", () -> "你已被禁言".equals(latestToast()));
        assertEquals(0, state("class_messages").size());

        state("class_bans").remove(0);
        push.putExtra("cn.jpush.android.MESSAGE", "0");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        idleUntil("the banner to go", () -> chat.binding.muteBanner.getVisibility() == View.GONE);
    }
    @Test
    public void voiceIsUploadedThenRelayedWithItsLength() throws Exception {
        ChatActivity chat = openChat(openClassTab());
        java.io.File voice = java.io.File.createTempFile("voice", ".amr");
        java.nio.file.Files.write(voice.toPath(), new byte[]{1, 2, 3, 4});
        chat.sendVoiceFile(voice, 0);
        chat.sendVoiceFile(voice, 3);
        idleUntil("the relayed voice", () -> chat.adapter.getCount() == 1);
        assertEquals(1, state("class_uploads").size());
        assertEquals("voice", state("class_messages").get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("3", chat.adapter.getLastMessage().getContent().getStringExtra("duration"));
    }

    @Test
    public void aMemberIsMutedFromTheirPageAndUnmuted() {
        ChatActivity chat = openChat(openClassTab());
        chat.onClickView(chat.binding.titleBar.detail);
        com.pelratix.student.activity.ClassSetActivity set = launchNext(com.pelratix.student.activity.ClassSetActivity.class);
        idleUntil("the members", () -> set.adapter.getItemCount() == 3);
        set.adapter.itemClickListener.onItemClick(1, "1001", "李明");
        com.pelratix.student.activity.PersonalDataActivity page = launchNext(com.pelratix.student.activity.PersonalDataActivity.class);
        idleUntil("the member", () -> page.binding.textView3.getText().length() > 0 && page.binding.textView1.getText().length() > 0);
        assertEquals("ID：2001", page.binding.textView1.getText().toString());
        assertEquals("未设置", page.binding.textView3.getText().toString());

        // second_layout's click never reaches onClickView (its view id differs): started as its tap would
        com.pelratix.student.activity.NoSpeakActivity.start("c1", "1001");
        com.pelratix.student.activity.NoSpeakActivity mute = launchNext(com.pelratix.student.activity.NoSpeakActivity.class);
        mute.adapter.itemClickListener.onItemClick(1, mute.items.get(1).getId(), mute.items.get(1).getTitle());
        mute.findViewById(R.id.submitButton).performClick();
        idleUntil("the mute", () -> state("class_bans").size() == 1);
        JsonObject ban = state("class_bans").get(0).getAsJsonObject();
        assertEquals("1001", ban.get("user_id").getAsString());
        long left = ban.get("until").getAsLong() - System.currentTimeMillis() / 1000;
        assertEquals(Integer.parseInt(mute.items.get(1).getId()) * 60, left, 2);

        page.mPresenter.updateBanState("c1", "1001", "1");
        idleUntil("the muted state", () -> "禁言中".equals(page.binding.textView3.getText().toString()));
        page.mPresenter.unbanStudent("c1", "1001", 0);
        idleUntil("the unmute", () -> state("class_bans").size() == 0);
    }

    @Test
    public void anInviteShowsTheClassAndJoinsItOnce() {
        openMainAs("student02", "654321");
        com.pelratix.student.activity.AddClassActivity.start("c2");
        com.pelratix.student.activity.AddClassActivity add = launchNext(com.pelratix.student.activity.AddClassActivity.class);
        idleUntil("the class", () -> add.binding.levelView.getText().length() > 0);
        assertEquals("七年级2班", add.binding.levelView.getText().toString());
        assertEquals("(共0人)", add.binding.scoreView.getText().toString());
        // nameView's click never reaches onClickView (its view id differs): the join its tap sends
        add.mPresenter.joinClass("c2");
        idleUntil("the join", () -> "加入班级成功".equals(latestToast()));
        assertTrue(backend.state.getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonArray("classes").toString().contains("c2"));
        add.mPresenter.joinClass("c2");
        idleUntil("the second join's refusal", () -> "你已在该班级中".equals(latestToast()));

        com.pelratix.student.activity.AddClassActivity.start("c9");
        com.pelratix.student.activity.AddClassActivity unknown = launchNext(com.pelratix.student.activity.AddClassActivity.class);
        idleUntil("the refusal", () -> "班级不存在".equals(latestToast()));
        assertEquals("", unknown.binding.levelView.getText().toString());
    }

    @Test
    public void classPicturesAndFilesAreListedApart() {
        openMainAs("student02", "654321");
        com.pelratix.student.activity.PictureActivity.start("c1");
        com.pelratix.student.activity.PictureActivity pictures = launchNext(com.pelratix.student.activity.PictureActivity.class);
        idleUntil("the pictures", () -> pictures.headBeans.size() > 0);
        assertEquals(2, pictures.headBeans.size());
        assertEquals(View.GONE, pictures.emptyView.getVisibility());

        com.pelratix.student.activity.PictureActivity.start("c2");
        com.pelratix.student.activity.PictureActivity none = launchNext(com.pelratix.student.activity.PictureActivity.class);
        idleUntil("the empty view", () -> none.emptyView.getVisibility() == View.VISIBLE);
    }
}
