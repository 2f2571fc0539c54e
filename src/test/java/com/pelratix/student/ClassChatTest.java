/*
 * Drives the class-group side of the student app end to end, checking both the screens and the
 * backend's JSON state. Before each test the in-memory IM server is reset and a teacher account is
 * registered; each test then signs student02 in, most of them reaching the class chat through the
 * Class tab. Group messages are injected with ImServer.sendToGroup and read back through the chat
 * adapter, while what the app sends shows up in backend arrays such as class_messages, class_bans
 * and class_files. Lists are laid out at fixed sizes so their rows exist to be clicked, and
 * idleUntil waits for replies that arrive on network threads.
 */
package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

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
    /**
     * IM group id that the tests treat as the chat of 七年级1班; messages for that class are injected
     * under it.
     */
    private static final long GID = 10001L;

    @Before
    public void freshIm() {
        // Runs before every test so that the message counts asserted later do not include messages
        // from earlier tests; tea_3001 is then registered as the sender used by sendToGroup.
        ImServer.reset();
        ImServer.registerUser("tea_3001", "im3001", "张老师");
    }

    /** The Class tab of student02's main screen, with its class list loaded. */
    private MessageFragment openClassTab() {
        // the IM login the app made at its earlier sign-in (the IM SDK keeps it across starts)
        JMessageClient.login("stu_2002", "im2002", null);
        MainActivity main = openMainAs("student02", "654321");
        // Deleting the group conversation after sign-in makes the chat open with no history, which
        // is why a single sent text later gives an adapter count of exactly 1.
        JMessageClient.deleteGroupConversation(GID);
        MessageFragment classes = openTab(main, 1, MessageFragment.class);
        // The class list is filled asynchronously, so both the list object and a non-empty adapter
        // are awaited before any row can be looked up.
        idleUntil("the classes", () -> classes.classList != null && classes.classAdapter.getItemCount() > 0);
        return classes;
    }

    /** The list row of the class with that name, laid out as on screen. */
    private View classRow(MessageFragment classes, String name) {
        // RecyclerView creates its child rows only during layout, so the list is measured and laid
        // out first; only rows that fit in the 1920-pixel height are searched.
        RecyclerView list = classes.binding.recyclerView;
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.headline);
            // Rows are matched by their headline text rather than by position, so the tap reaches
            // the right class whatever order the list is in.
            if (title != null && name.equals(title.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static void layOut(View view) {
        // Exact 1080 by 1920 specs give the view a phone-sized area, so lists bind the rows that
        // fit in it.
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
        // The cast is unchecked, so only messages with text content may be passed here.
        return ((TextContent) message.getContent()).getText();
    }

    private JsonArray state(String key) {
        return backend.state.getAsJsonArray(key);
    }

    @Test
    public void classTabListsClassesAndTheTeacherCard() {
        MessageFragment classes = openClassTab();
        assertEquals("七年级1班", classes.classList.get(0).getName());
        // The header's teacher card fills in after the class list does, so it gets its own wait
        // before its texts are compared.
        idleUntil("the teacher card", () -> classes.headerBinding.textView1.getText().length() > 0);
        assertEquals("明天上午第二节课小测验。", classes.headerBinding.textView1.getText().toString());
        // The second header text is expected to read 2 and to be visible.
        assertEquals("2", classes.headerBinding.textView3.getText().toString());
        assertEquals(View.VISIBLE, classes.headerBinding.textView3.getVisibility());
    }

    @Test
    public void chatShowsReceivedMessagesAndOlderPagesOnPullDown() {
        MessageFragment classes = openClassTab();
        // Twenty teacher messages are sent before the chat opens. The chat is expected to load
        // only the newest 18, so item 0 is 第3条, and the first message is kept to check the final
        // page.
        Message first = ImServer.sendToGroup(GID, "tea_3001", new TextContent("第1条"));
        for (int i = 2; i <= 20; i++) {
            ImServer.sendToGroup(GID, "tea_3001", new TextContent("第" + i + "条"));
        }
        ChatActivity chat = openChat(classes);
        assertEquals("七年级1班", chat.binding.titleBar.title.getText().toString());
        assertEquals(18, chat.adapter.getCount());
        assertEquals("第3条", text(chat.adapter.getItem(0)));

        ImServer.sendToGroup(GID, "tea_3001", new TextContent("新消息"));
        // A message that arrives while the chat is open is expected to be appended, taking the
        // count from 18 to 19.
        idleUntil("the new message", () -> chat.adapter.getCount() == 19);
        assertEquals("新消息", text(chat.adapter.getLastMessage()));

        // scrolled up to the top, the user pulls further down
        chat.binding.dropDownList.setSelection(0);
        layOut(chat.binding.dropDownList);
        // The test fires a touch-scroll state change and then an onScroll with first visible item
        // 0, 5 visible and 20 in total, as the list sees them when pulled at its top.
        chat.binding.dropDownList.onScrollStateChanged(chat.binding.dropDownList, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        chat.binding.dropDownList.onScroll(chat.binding.dropDownList, 0, 5, 20);
        // Idling 1000 ms of looper time lets the posted loading run. The two oldest messages must
        // then be added, giving 19 + 2 = 21 with the first message at index 0 and no further
        // pages.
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
        // The text is expected to go through the backend before it appears in the adapter as the
        // user's own message, so the wait is on the adapter and the stored record is checked after
        // it.
        idleUntil("the relayed message", () -> chat.adapter.getCount() == 1);
        assertEquals("老师好", text(chat.adapter.getLastMessage()));
        assertTrue(chat.adapter.isMine(chat.adapter.getLastMessage()));
        JsonObject sent = state("class_messages").get(0).getAsJsonObject();
        assertEquals("1002", sent.get("user_id").getAsString());
        assertEquals("老师好", sent.getAsJsonObject("msg").get("text").getAsString());
        // The input box must be cleared once the text has been sent.
        assertEquals("", chat.binding.keyboard.getEtChat().getText().toString());

        // empty text is not sent
        chat.binding.keyboard.getBtnSend().performClick();
        // A tap with the now-empty input must not add a second record to class_messages.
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
        // The ban ends ten minutes ahead: the current time in seconds plus 600.
        ban.addProperty("until", System.currentTimeMillis() / 1000 + 600);
        state("class_bans").add(ban);
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.MESSAGE", "1002");
        // The push is delivered by calling the receiver directly with the action and message extra
        // the app reads; the chat is expected to fetch the ban again and show the banner.
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        idleUntil("the mute banner", () -> chat.binding.muteBanner.getVisibility() == View.VISIBLE);
        assertTrue(chat.binding.muteBanner.getText().toString().startsWith("已被禁言"));

        // a banned member's message is refused with the server's word
        chat.binding.keyboard.getEtChat().setText("还能说话吗");
        chat.binding.keyboard.getBtnSend().performClick();
        // The refusal text is the backend's, and nothing may be stored for the refused message.
        idleUntil("the refusal", () -> "你已被禁言".equals(latestToast()));
        assertEquals(0, state("class_messages").size());

        state("class_bans").remove(0);
        // After the ban row is removed, a push carrying "0" is expected to hide the banner again.
        push.putExtra("cn.jpush.android.MESSAGE", "0");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        idleUntil("the banner to go", () -> chat.binding.muteBanner.getVisibility() == View.GONE);
    }
    @Test
    public void voiceIsUploadedThenRelayedWithItsLength() throws Exception {
        ChatActivity chat = openChat(openClassTab());
        java.io.File voice = java.io.File.createTempFile("voice", ".amr");
        java.nio.file.Files.write(voice.toPath(), new byte[]{1, 2, 3, 4});
        // The voice file is sent twice, with lengths 0 and 3. Only one upload and one relayed
        // message are expected, so the zero-length send must produce neither, and the relayed
        // message carries duration "3".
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
        // The wait is for the expected count of 3 members.
        idleUntil("the members", () -> set.adapter.getItemCount() == 3);
        // The member at position 1 is opened by its user id 1001; its page is expected to show the
        // member id 2001, while the ban below is stored under the user id.
        set.adapter.itemClickListener.onItemClick(1, "1001", "李明");
        com.pelratix.student.activity.PersonalDataActivity page = launchNext(com.pelratix.student.activity.PersonalDataActivity.class);
        idleUntil("the member", () -> page.binding.textView3.getText().length() > 0 && page.binding.textView1.getText().length() > 0);
        assertEquals("ID：2001", page.binding.textView1.getText().toString());
        assertEquals("未设置", page.binding.textView3.getText().toString());

        page.binding.secondLayout.performClick();
        com.pelratix.student.activity.NoSpeakActivity mute = launchNext(com.pelratix.student.activity.NoSpeakActivity.class);
        // Picks the second duration of NoSpeakActivity; the row's id is passed as its key.
        mute.adapter.itemClickListener.onItemClick(1, mute.items.get(1).getId(), mute.items.get(1).getTitle());
        mute.findViewById(R.id.submitButton).performClick();
        idleUntil("the mute", () -> state("class_bans").size() == 1);
        JsonObject ban = state("class_bans").get(0).getAsJsonObject();
        assertEquals("1001", ban.get("user_id").getAsString());
        long left = ban.get("until").getAsLong() - System.currentTimeMillis() / 1000;
        // That id is read as minutes: the ban must end id × 60 seconds from now, within 2 seconds.
        // For example, an id of 10 would require about 600 seconds left.
        assertEquals(Integer.parseInt(mute.items.get(1).getId()) * 60, left, 2);

        // The presenter is called directly. Marking the member banned must show 禁言中 on the page,
        // and unbanning must delete the backend row.
        page.mPresenter.updateBanState("c1", "1001", "1");
        idleUntil("the muted state", () -> "禁言中".equals(page.binding.textView3.getText().toString()));
        page.mPresenter.unbanStudent("c1", "1001", 0);
        idleUntil("the unmute", () -> state("class_bans").size() == 0);
    }

    @Test
    public void anInviteShowsTheClassAndJoinsItOnce() {
        openMainAs("student02", "654321");
        // The screen is started through its static start method and then taken from the
        // started-activity queue.
        com.pelratix.student.activity.AddClassActivity.start("c2");
        com.pelratix.student.activity.AddClassActivity add = launchNext(com.pelratix.student.activity.AddClassActivity.class);
        idleUntil("the class", () -> add.binding.levelView.getText().length() > 0);
        assertEquals("七年级2班", add.binding.levelView.getText().toString());
        // Class c2 is expected to show 共0人, as it has no members yet.
        assertEquals("(共0人)", add.binding.scoreView.getText().toString());
        add.binding.nameView.performClick();
        idleUntil("the join", () -> "加入班级成功".equals(latestToast()));
        // A successful join must add c2 to the class list of the user at index 1 of the backend's
        // users.
        assertTrue(backend.state.getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonArray("classes").toString().contains("c2"));
        // Joining the same class a second time is expected to be refused with its own toast.
        add.mPresenter.joinClass("c2");
        idleUntil("the second join's refusal", () -> "你已在该班级中".equals(latestToast()));

        com.pelratix.student.activity.AddClassActivity.start("c9");
        com.pelratix.student.activity.AddClassActivity unknown = launchNext(com.pelratix.student.activity.AddClassActivity.class);
        // An unknown class id leaves the class name blank and shows the refusal toast.
        idleUntil("the refusal", () -> "班级不存在".equals(latestToast()));
        assertEquals("", unknown.binding.levelView.getText().toString());
    }

    @Test
    public void classPicturesAndFilesAreListedApart() {
        openMainAs("student02", "654321");
        com.pelratix.student.activity.PictureActivity.start("c1");
        com.pelratix.student.activity.PictureActivity pictures = launchNext(com.pelratix.student.activity.PictureActivity.class);
        idleUntil("the pictures", () -> pictures.headBeans.size() > 0);
        // Class c1 has two picture groups, so the empty view stays hidden. Class c2 below has
        // none, so the empty view is shown.
        assertEquals(2, pictures.headBeans.size());
        assertEquals(View.GONE, pictures.emptyView.getVisibility());

        com.pelratix.student.activity.PictureActivity.start("c2");
        com.pelratix.student.activity.PictureActivity none = launchNext(com.pelratix.student.activity.PictureActivity.class);
        idleUntil("the empty view", () -> none.emptyView.getVisibility() == View.VISIBLE);
    }

    /** Taps a row of a list as a finger does. */
    private static void clickRow(RecyclerView list, int position) {
        // A 20000-pixel height lays out every row of a long list, so
        // findViewHolderForAdapterPosition does not return null for a row further down.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The class settings screen, opened from the chat's detail icon. */
    private com.pelratix.student.activity.ClassSetActivity openClassSet(ChatActivity chat) {
        chat.onClickView(chat.binding.titleBar.detail);
        return launchNext(com.pelratix.student.activity.ClassSetActivity.class);
    }

    @Test
    public void membersAreFoundByNameAndOpenTheirPageOrTheirChatRecords() {
        ChatActivity chat = openChat(openClassTab());
        TextContent said = new TextContent("明天带尺子");
        // Only the first teacher message is tagged with user_id t1. Searching records by the
        // teacher member is expected to find that one and not the untagged one.
        said.setStringExtra("user_id", "t1");
        ImServer.sendToGroup(GID, "tea_3001", said);
        ImServer.sendToGroup(GID, "tea_3001", new TextContent("不是老师账号记的"));
        com.pelratix.student.activity.ClassSetActivity set = openClassSet(chat);
        set.binding.titleText.performClick();
        com.pelratix.student.activity.AllStudentActivity all = launchNext(com.pelratix.student.activity.AllStudentActivity.class);
        assertEquals("全体成员", all.binding.includedTitle.title.getText().toString());
        idleUntil("the members", () -> all.adapter.getItemCount() == 3);
        // Typing filters the member list at once, leaving one of the three members.
        all.binding.searchEditText.setText("李");
        assertEquals(1, all.adapter.getItemCount());
        clickRow(all.binding.listView, 0);
        com.pelratix.student.activity.PersonalDataActivity page = launchNext(com.pelratix.student.activity.PersonalDataActivity.class);
        idleUntil("the member", () -> "ID：2001".equals(page.binding.textView1.getText().toString()));

        // 按班级成员查找: the member's own chat records
        set.binding.footerLayout.performClick();
        com.pelratix.student.activity.ClassSearchActivity search = launchNext(com.pelratix.student.activity.ClassSearchActivity.class);
        search.binding.subtitleText.performClick();
        com.pelratix.student.activity.AllStudentActivity byMember = launchNext(com.pelratix.student.activity.AllStudentActivity.class);
        assertEquals("按班级成员查找", byMember.binding.includedTitle.title.getText().toString());
        idleUntil("the members", () -> byMember.adapter.getItemCount() == 3);
        byMember.binding.searchEditText.setText("张");
        clickRow(byMember.binding.listView, 0);
        com.pelratix.student.activity.SearchRecordActivity records = launchNext(com.pelratix.student.activity.SearchRecordActivity.class);
        assertEquals(1, records.adapter.getItemCount());
        assertEquals("明天带尺子", ((TextContent) records.adapter.items.get(0).getContent()).getText());
        records.searchInput.setText("作业");
        // A word that matches no record must show the empty text instead of the list.
        assertEquals(View.VISIBLE, records.emptyText.getVisibility());
        assertEquals("没有找到相关聊天记录", records.emptyText.getText().toString());
    }

    @Test
    public void chatIsSearchedByWordAndOpenedAtAMarkedDay() {
        ChatActivity chat = openChat(openClassTab());
        ImServer.sendToGroup(GID, "tea_3001", new TextContent("周五交作业"));
        ImServer.sendToGroup(GID, "tea_3001", new TextContent("下午开班会"));
        com.pelratix.student.activity.ClassSetActivity set = openClassSet(chat);
        set.binding.footerLayout.performClick();
        com.pelratix.student.activity.ClassSearchActivity search = launchNext(com.pelratix.student.activity.ClassSearchActivity.class);
        // Each text change filters immediately. 作业 matches one of the two messages, 考试 matches
        // none, and an empty query hides the list rather than showing everything.
        search.binding.headerBinding.searchInput.setText("作业");
        assertEquals(1, search.adapter.getItemCount());
        assertEquals(View.VISIBLE, search.binding.recyclerView.getVisibility());
        search.binding.headerBinding.searchInput.setText("作");
        search.binding.headerBinding.searchInput.setText("考试");
        assertEquals(0, search.adapter.getItemCount());
        search.binding.headerBinding.searchInput.setText("");
        assertEquals(View.GONE, search.binding.recyclerView.getVisibility());

        // a message of an earlier month marks its day; tapping the day remembers it and closes the search
        cn.jpush.im.android.api.model.Conversation group = JMessageClient.getGroupConversation(GID);
        // A message dated on the 15th of last month is added straight into the local conversation,
        // so the calendar has a day in an earlier month to mark.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.MONTH, -1);
        day.set(java.util.Calendar.DAY_OF_MONTH, 15);
        group.addMessage(new Message(ImServer.nextMessageId(), group, ImServer.getUser("tea_3001"),
                new TextContent("上月的通知"), day.getTimeInMillis()), false);
        search.binding.valueText.performClick();
        com.pelratix.student.activity.CalendarActivity calendar = launchNext(com.pelratix.student.activity.CalendarActivity.class);
        // Twelve months are expected; the test reads position 1 as the month that holds the added
        // message.
        idleUntil("the months", () -> calendar.adapter.getItemCount() == 12);
        layOut(calendar.binding.recyclerView);
        RecyclerView month = ((app.home.list.MonthAdapter.MonthViewHolder) calendar.binding.recyclerView.findViewHolderForAdapterPosition(1)).binding.daysRecycler;
        @SuppressWarnings("unchecked")
        List<com.pelratix.student.bean.date.MonthEntity.DateEntity> days = ((app.base.BaseRecyclerAdapter<com.pelratix.student.bean.date.MonthEntity.DateEntity, ?>) month.getAdapter()).items;
        // The loop keeps the index of the last day whose type is 2. If no day has that type, it
        // stays -1 and the lookup below throws.
        int marked = -1;
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getType() == 2) {
                marked = i;
            }
        }
        // The marked day's text must equal the added message's date, formatted as yyyy/MM/dd in
        // the default locale.
        String expected = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(day.getTime());
        assertEquals(expected, days.get(marked).getTime());
        clickRow(month, marked);
        // Tapping the day stores its text under date_record in the date_record preferences and
        // finishes both the search and the calendar screens.
        assertEquals(expected, com.blankj.utilcode.util.SPUtils.getInstance("date_record").getString("date_record"));
        assertTrue(search.isFinishing());
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void classCodeShowsTheClassQrOrClosesWithoutOne() throws Exception {
        com.pelratix.student.activity.ClassSetActivity set = openClassSet(openChat(openClassTab()));
        set.binding.contentLayout.performClick();
        com.pelratix.student.activity.ClassCodeActivity code = launchNext(com.pelratix.student.activity.ClassCodeActivity.class);
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing, then
        // compared with the expected class address for c1.
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) code.findViewById(R.id.qrCodeImage)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://api.school.example/class/c1", new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());

        // Empty values for the code leave nothing to encode, so the screen is expected to show a
        // confirm popup that finishes it when confirmed.
        com.pelratix.student.activity.ClassCodeActivity.newInstance("七年级1班", "", "");
        com.pelratix.student.activity.ClassCodeActivity none = launchNext(com.pelratix.student.activity.ClassCodeActivity.class);
        com.lxj.xpopup.impl.ConfirmPopupView dialog = find(none.getWindow().getDecorView(), com.lxj.xpopup.impl.ConfirmPopupView.class);
        assertEquals("当前班级无法生成二维码", dialog.tv_content.getText().toString());
        dialog.tv_confirm.performClick();
        assertTrue(none.isFinishing());
    }

    @Test
    public void aClassFileIsDownloadedAndOpenedAndAPictureSaved() throws Exception {
        com.pelratix.student.activity.ClassSetActivity set = openClassSet(openChat(openClassTab()));
        set.binding.secondPanel.performClick();
        com.pelratix.student.activity.ClassFileActivity files = launchNext(com.pelratix.student.activity.ClassFileActivity.class);
        RecyclerView days = find(files.getWindow().getDecorView(), RecyclerView.class);
        idleUntil("the files", () -> days.getAdapter().getItemCount() == 1);
        layOut(days);
        // The file list nests one RecyclerView per day inside the outer list, so both levels are
        // laid out before the first file's row exists.
        RecyclerView day = find(days.getChildAt(0), RecyclerView.class);
        layOut(day);
        assertEquals("期中复习提纲.docx", ((app.home.list.FileListAdapter.FileViewHolder) day.findViewHolderForAdapterPosition(0)).binding.titleText.getText().toString());
        clickRow(day, 0);
        // Intents without a component are taken off the queue, so launchNext sees the viewer
        // screen rather than an implicit intent started before it.
        idleUntil("the viewer", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        com.pelratix.student.TBSFile.TBSFileViewActivity viewer = launchNext(com.pelratix.student.TBSFile.TBSFileViewActivity.class);
        assertEquals("review.docx", viewer.titleText.getText().toString());
        idleUntil("the download", () -> viewer.downloadedFile != null);
        assertEquals("下载完成，点击打开", viewer.statusText.getText().toString());
        assertEquals(30720, viewer.downloadedFile.length());
        // After the download, the viewer is expected to start an ACTION_VIEW whose data uses the
        // content scheme for the local copy.
        Intent open = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());

        // a file no longer on the server
        com.pelratix.student.TBSFile.TBSFileViewActivity.viewFile(viewer, backend.url() + "/files/c1/gone.docx");
        com.pelratix.student.TBSFile.TBSFileViewActivity gone = launchNext(com.pelratix.student.TBSFile.TBSFileViewActivity.class);
        idleUntil("the failure", () -> "文件下载失败".equals(gone.statusText.getText().toString()));

        // a class picture opens full size and is saved to the pictures folder
        set.binding.thirdPanel.performClick();
        com.pelratix.student.activity.PictureActivity pictures = launchNext(com.pelratix.student.activity.PictureActivity.class);
        idleUntil("the pictures", () -> pictures.headBeans.size() == 2);
        RecyclerView groups = find(pictures.getWindow().getDecorView(), RecyclerView.class);
        layOut(groups);
        // The pictures screen also nests one list per group, so the newest group's inner list is
        // found inside the first outer row.
        RecyclerView newest = find(groups.getChildAt(0), RecyclerView.class);
        clickRow(newest, 0);
        com.pelratix.student.activity.PictureDetailActivity detail = launchNext(com.pelratix.student.activity.PictureDetailActivity.class);
        assertEquals("王芳", detail.binding.nameText.getText().toString());
        assertEquals("2026-12-15 09:30:00", detail.binding.timeText.getText().toString());
        detail.binding.saveBtn.performClick();
        // The wait accepts either toast, so a failed save shows up as a wrong text in the
        // assertion below rather than as a timeout.
        idleUntil("the save", () -> "图片已保存到相册".equals(latestToast()) || "保存失败".equals(latestToast()));
        assertEquals("图片已保存到相册", latestToast());
    }

    /** Taps the function panel's item (相册 0, 拍照 1, 位置 2, 文件 3, 视频 4, 名片 5). */
    private static void tapFunction(ChatActivity chat, int position) {
        com.pelratix.student.view.chat.SimpleAppsGridView apps = find(chat.binding.keyboard, com.pelratix.student.view.chat.SimpleAppsGridView.class);
        // A null view is allowed here; position is passed as both the position and the id.
        apps.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGalleryImageIsFiledWithTheClassAndRelayedToTheGroup() throws Exception {
        ChatActivity chat = openChat(openClassTab());
        tapFunction(chat, 0);
        // Without storage permission the first tap only shows this toast; after the permission is
        // granted, the picker is started for a result.
        assertEquals("请在应用管理中打开“读写存储”访问权限！", latestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapFunction(chat, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);

        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{9, 8, 7, 6, 5});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // The temp file is returned as the picker's result. The image is then uploaded, stored as
        // the fourth class file and relayed, so the wait covers both the adapter count and the
        // size of class_files.
        shadowOf(chat).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media))));
        idleUntil("the relayed image", () -> chat.adapter.getCount() == 1 && state("class_files").size() == 4);
        assertEquals("image", state("class_messages").get(0).getAsJsonObject().get("type").getAsString());
        // The size of 5 matches the five bytes written to the photo.
        assertEquals(5, ((cn.jpush.im.android.api.content.FileContent) chat.adapter.getLastMessage().getContent()).getFileSize());
        JsonObject filed = state("class_files").get(3).getAsJsonObject();
        assertEquals("1", filed.get("is_img").getAsString());
        assertEquals(photo.getName(), filed.get("file_name").getAsString());
        assertEquals("5", filed.get("file_size").getAsString());

        // 名片 is not there yet
        tapFunction(chat, 5);
        // The last function-panel item is expected only to show this toast.
        assertEquals("该功能正在添加中", latestToast());
    }

    @Test
    public void locationForwardedAndVideoMessagesAreShownAsSent() throws Exception {
        ChatActivity chat = openChat(openClassTab());
        Intent location = new Intent();
        location.putExtra("latitude", 39.9);
        location.putExtra("longitude", 116.4);
        location.putExtra("mapview", 16);
        location.putExtra("street", "学院路1号");
        // Location, forward and video results are delivered by calling onActivityResult directly
        // with the request and result codes the chat handles.
        chat.onActivityResult(3, 25, location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chat.adapter.getCount());
        cn.jpush.im.android.api.content.LocationContent place = (cn.jpush.im.android.api.content.LocationContent) chat.adapter.getLastMessage().getContent();
        assertEquals("学院路1号", place.getAddress());
        assertTrue(chat.adapter.isMine(chat.adapter.getLastMessage()));

        // a message of another class's group
        Message earlier = ImServer.sendToGroup(10002L, "tea_3001", new TextContent("转发这条"));
        Intent forward = new Intent();
        // Forwarding takes a JSON array of messages under msg_list_json. The relayed copy is
        // expected to carry the current user's id 1002 and name, not the original sender's.
        forward.putExtra("msg_list_json", "[" + earlier.toJson() + "]");
        chat.onActivityResult(0, 27, forward);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, chat.adapter.getCount());
        assertEquals("转发这条", text(chat.adapter.getLastMessage()));
        assertEquals("1002", chat.adapter.getLastMessage().getContent().getStringExtra("user_id"));
        assertEquals("王芳", chat.adapter.getLastMessage().getContent().getStringExtra("name"));

        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[]{1, 2, 3});
        Intent video = new Intent();
        video.putExtra("video", clip.getAbsolutePath());
        chat.onActivityResult(0, 88, video);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, chat.adapter.getCount());
        // The video message is expected to carry the file type mp4 as an extra.
        assertEquals("mp4", chat.adapter.getLastMessage().getContent().getStringExtra("video"));
        // a video file that is gone adds nothing
        video.putExtra("video", clip.getAbsolutePath() + ".gone");
        // A path that no longer exists must add no message, so the count stays at 3.
        chat.onActivityResult(0, 88, video);
        assertEquals(3, chat.adapter.getCount());
    }

    @Test
    public void anUnsentTextIsKeptAsTheClassDraft() {
        MessageFragment classes = openClassTab();
        ChatActivity chat = openChat(classes);
        chat.binding.keyboard.getEtChat().setText("明天的作业是");
        // Leaving the chat with text in the input keeps it as the draft that fills the input when
        // the chat reopens.
        chat.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ChatActivity again = openChat(classes);
        assertEquals("明天的作业是", again.binding.keyboard.getEtChat().getText().toString());

        // an emptied input drops the draft
        again.binding.keyboard.getEtChat().setText("");
        again.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ChatActivity third = openChat(classes);
        assertEquals("", third.binding.keyboard.getEtChat().getText().toString());
    }

    @Test
    public void aChatFileIsDownloadedIntoTheCache() throws Exception {
        openMainAs("student02", "654321");
        java.io.File sheet = java.io.File.createTempFile("sheet", ".xlsx");
        java.nio.file.Files.write(sheet.toPath(), new byte[2048]);
        Message shared = ImServer.sendToGroup(GID, "tea_3001", new cn.jpush.im.android.api.content.FileContent(sheet));
        // The file message is posted as a sticky EventBus event for DownLoadActivity to take up
        // during setup; 2048 bytes are expected to show as 2.0 KB.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(shared);
        com.pelratix.student.activity.chat.DownLoadActivity download = org.robolectric.Robolectric.buildActivity(
                com.pelratix.student.activity.chat.DownLoadActivity.class).setup().get();
        assertEquals(sheet.getName(), download.nameView.getText().toString());
        assertEquals("下载(2.0 KB)", download.downloadButton.getText().toString());
        download.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100%", download.progressText.getText().toString());
        assertTrue(download.isFinishing());
        assertTrue(com.blankj.utilcode.util.SPStaticUtils.getBoolean("isopen"));
        java.io.File copy = new java.io.File(((cn.jpush.im.android.api.content.FileContent) shared.getContent()).getLocalPath());
        assertEquals(2048, copy.length());
        // The downloaded copy must be a new file in the cache, not the temp file that was sent.
        assertFalse(copy.equals(sheet));
        // Sticky events outlive the test, so they are removed to keep later tests from receiving
        // this message.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void classSetShowsTwelveMembersAndAManagerRenamesTheClass() {
        // Twelve extra pupils are added to class c1, giving it more members than the settings
        // screen is expected to show; the wait is for exactly 12 items.
        for (int i = 0; i < 12; i++) {
            JsonObject pupil = new JsonObject();
            pupil.addProperty("user_id", "19" + i);
            pupil.addProperty("member_id", "29" + i);
            pupil.addProperty("nickname", "同学" + i);
            pupil.addProperty("realname", "同学" + i);
            pupil.addProperty("photo", "");
            JsonArray classes = new JsonArray();
            classes.add("c1");
            pupil.add("classes", classes);
            state("users").add(pupil);
        }
        com.pelratix.student.activity.ClassSetActivity set = openClassSet(openChat(openClassTab()));
        assertEquals("七年级1班", set.binding.valueText.getText().toString());
        idleUntil("two rows of members", () -> set.adapter.getItemCount() == 12);

        set.binding.panelLayout.performClick();
        com.pelratix.student.popup.ClassNamePopup popup = find(set.getWindow().getDecorView(), com.pelratix.student.popup.ClassNamePopup.class);
        // Confirming with an empty name is refused with a toast. After a name is typed, the rename
        // must show on the settings screen and be saved in the backend's first class.
        popup.confirmButton.performClick();
        idleUntil("the empty-name toast", () -> "请输入昵称".equals(latestToast()));
        popup.nameInput.setText("七年级一班");
        popup.confirmButton.performClick();
        idleUntil("the rename toast", () -> "修改成功".equals(latestToast()));
        assertEquals("七年级一班", set.binding.valueText.getText().toString());
        assertEquals("七年级一班", state("classes").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void classTabScanIconOpensTheScanner() {
        MessageFragment classes = openClassTab();
        classes.getView().findViewById(R.id.header).performClick();
        // Tapping the Class tab's header must start the scanner screen for a result with request
        // code 6.
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(classes.getActivity()).getNextStartedActivityForResult();
        assertEquals(com.uuzuche.lib_zxing.activity.CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(6, scan.requestCode);
    }
}
