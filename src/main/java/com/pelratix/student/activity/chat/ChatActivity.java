/*
 * Runs the group chat screen for one class, built on the JMessage IM client: it reads the class
 * and group details from the launch extras, opens or creates the group conversation and shows its
 * messages through a ChatAdapter in a pull-to-load list. Text, picked images, camera shots and
 * voice clips go through the presenter, whose callbacks (showUpdateFile, showUploadFile) pass each
 * upload result on to the next presenter call. Live IM events reach onEvent and are handed to
 * ChatHandler, which appends the message on the main thread only when it belongs to the open
 * group. setWindowConfigure registers the IM and EventBus receivers and onDestroy unregisters
 * them. Leaving by back saves the typed text as a draft event and drops the conversation if it has
 * no messages.
 */
package com.pelratix.student.activity.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.ChatRoomNotificationEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelratix.student.R;
import com.pelratix.student.activity.ClassSetActivity;
import com.pelratix.student.base.TakePhotoActivity;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.cls.JMFileBean;
import com.pelratix.student.view.chat.FuncLayout;
import com.pelratix.student.view.chat.SimpleAppsGridView;

import app.base.Presenter;
import app.module.im.adapter.ChatAdapter;
import app.module.im.event.PermissionEvent;
import app.module.im.event.UserIdEvent;
import app.module.im.support.DraftEntity;
import app.module.im.support.DraftType;
import app.module.im.support.FilePickerUtils;
import app.module.picture.PictureConfigs;
import app.presenter.ClassPresenter2;
import app.ui.binding.ChatPanelBinding;
import app.userdata.UserSession;
import app.util.FeatureGate;
import app.util.FileHelper;
import app.util.LogUtils;
import app.util.TimeFormatter;
import app.view.callback.ChatView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import io.reactivex.Observer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity
        extends TakePhotoActivity<ClassPresenter2, ChatView>
        implements ChatView, FuncLayout.OnFuncKeyBoardListener {
    // handler message: finish a drop-down load of older messages
    private static final int MSG_REFRESH_AFTER_SCROLL = 4131;
    // handler message: show a received message in the list
    private static final int MSG_REFRESH = 4135;
    /**
     * Created while the activity object is constructed on the main thread, so the handler uses the
     * main looper and anything posted to it runs on the UI thread.
     */
    public final ChatHandler handler = new ChatHandler(this);
    public long groupId;
    public ChatPanelBinding binding;
    public FeatureGate mediaHelper;
    public Conversation conversation;
    public ChatAdapter adapter;
    public String className;
    public String classId;
    public String plateId;
    public String qrUrl;
    public String logoUrl;
    /**
     * Guard for the jump-to-date scroll in initData: it is cleared when the first matching message
     * is found and set again once the delayed scroll has run.
     */
    public boolean autoScroll = true;
    /**
     * Gates result code 31 in onActivityResult; while false, a picked member is neither recorded
     * nor inserted into the input.
     */
    public boolean canAtMember = true;
    public String jpushGroupId;
    public String draft;
    public String banTime;
    public List<UserInfo> atUsers;
    public List<UserInfo> selectedAtUsers = new ArrayList<>();

    /**
     * Cleared whenever the input no longer holds the all-members mention text followed by a space.
     */
    public boolean atAllSelected;

    /**
     * Puts every argument into a Bundle under the same keys initView reads back, then starts this
     * activity with it, so the keys in both places must stay in step.
     */
    public static void startChat(String name, String classId, String plate_id, String qrUrl, String logoUrl, String jpush_gid, String draft, String ban_time) {
        Bundle bundle = new Bundle();
        bundle.putString("class_name", name);
        bundle.putString("class_id", classId);
        bundle.putString("plate_id", plate_id);
        bundle.putString("qr_url", qrUrl);
        bundle.putString("logo_url", logoUrl);
        bundle.putString("jpush_gid", jpush_gid);
        bundle.putString("draft", draft);
        bundle.putString("ban_time", ban_time);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, ChatActivity.class);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Looks only at the first character of the inserted range, so an '@' counts only when
            // it begins the newly typed or pasted text.
            if (s.length() > 0 && count >= 1) {
                char aatChar = s.subSequence(start, start + 1).charAt(0);
                if (aatChar == '@' && conversation != null) {
                    conversation.getType();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A member stays in atUsers only while the exact text "@" + display name + one
            // trailing space remains; for example, deleting the space after "@Li " moves Li to
            // selectedAtUsers.
            if (atUsers != null && atUsers.size() > 0) {
                for (UserInfo atUser : atUsers) {
                    String displayName = atUser.getDisplayName();
                    if (!s.toString().contains("@" + displayName + " ")) {
                        selectedAtUsers.add(atUser);
                    }
                }

                atUsers.removeAll(selectedAtUsers);
            }
            // The all-members mention is matched by its literal text plus a trailing space, so the
            // flag drops as soon as any character of it is removed.
            if (!s.toString().contains("@所有成员 ")) {
                atAllSelected = false;
            }
        }
    };

    @Override
    public ClassPresenter2 createPresenter() {
        return new ClassPresenter2(this);
    }

    @Override
    public View getContentView() {
        binding = ChatPanelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Clears the "isopen" preference flag if it is set.
        if (SPStaticUtils.getBoolean("isopen")) {
            SPStaticUtils.put("isopen", false);
        }
        // A date string saved by another screen; when present, the list is reloaded and scrolled
        // to the first message of that day.
        String date_record = SPUtils.getInstance("date_record").getString("date_record");
        if (!StringUtils.isEmpty(date_record)) {
            // Cleared before use so the jump happens only once and not on every later initData
            // call.
            SPUtils.getInstance("date_record").clear();
            conversation = JMessageClient.getGroupConversation(groupId);
            if (conversation != null) {
                List<Message> messages = conversation.getAllMessage();
                // Relies on adapter already created by initAdapter, which initGroupConversation
                // only calls when a group id was passed in.
                if (messages.size() > 0) {
                    adapter.clearMessages();
                    adapter.addMessages(messages);
                }

                // jump to the first message of the recorded date
                io.reactivex.Observable.fromIterable(messages).subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Message message) {
                        // Each message time is formatted as yyyy/MM/dd and compared as a string,
                        // so the stored date has to use the same pattern.
                        if (TimeUtils.millis2String(message.getCreateTime(), "yyyy/MM/dd").equals(date_record) && autoScroll) {
                            // fromIterable emits the whole list synchronously before the 200 ms
                            // delay ends, so clearing the flag here keeps every later message of
                            // that day from scheduling its own scroll.
                            autoScroll = false;
                            if (messages.indexOf(message) != -1) {
                                int index = messages.indexOf(message);
                                // Delayed so the selection is applied after the list has laid out
                                // the rows that were just added.
                                binding.dropDownList.postDelayed(() -> {
                                    binding.dropDownList.setSelection(index);
                                    autoScroll = true;
                                }, 200);
                            }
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
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // getExtras() is dereferenced without a check, so the activity expects to be launched
            // through startChat or with an equivalent Bundle.
            className = getIntent().getExtras().getString("class_name");
            classId = getIntent().getExtras().getString("class_id");
            plateId = getIntent().getExtras().getString("plate_id");
            qrUrl = getIntent().getExtras().getString("qr_url");
            logoUrl = getIntent().getExtras().getString("logo_url");
            jpushGroupId = getIntent().getExtras().getString("jpush_gid");
            draft = getIntent().getExtras().getString("draft");
            banTime = getIntent().getExtras().getString("ban_time");
        }
        //添加沉浸式状态栏
        setStatusBarColor(2131100141);

        // Registers the title bar's detail button for the base class's debounced click handling,
        // which ends in onClickView.
        addDebouncingViews(binding.titleBar.detail);

        // The returned gate decides in onTakePhotoSuccess whether the compressed camera path is
        // preferred.
        mediaHelper = FeatureGate.create(getTakePhoto());
        binding.titleBar.back.setOnClickListener(this::onBackClick);
        binding.titleBar.detail.setImageResource(2131231245);
        binding.titleBar.detail.setVisibility(View.VISIBLE);
        binding.titleBar.title.setText(className);
        binding.keyboard.getEtChat().addTextChangedListener(textWatcher);
        binding.dropDownList.setOnTouchListener(this::onListTouch);
        // Only a non-empty group id opens the conversation and builds the adapter; a value that is
        // not a number makes parseLong throw.
        if (!StringUtils.isEmpty(jpushGroupId)) {
            groupId = Long.parseLong(jpushGroupId);
            initGroupConversation(groupId);
        }
        LogUtils.debug("---jpush_gid = " + jpushGroupId);
        // The group id, even when null, is set as the only push tag for this device.
        Set<String> tags = new HashSet<>();
        tags.add(jpushGroupId);
        JPushInterface.setTags(ChatActivity.this, 0, tags);
        // Applies the remaining mute time from the launch extras; an empty value hides the banner.
        showMuteBanner(banTime);
    }

    /**
     * Any touch on the list moves focus to it and closes both the function panel and the soft
     * keyboard; returning false leaves the touch to the list for scrolling.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        binding.dropDownList.setFocusable(true);
        binding.dropDownList.setFocusableInTouchMode(true);
        binding.dropDownList.requestFocus();
        binding.keyboard.hideFuncLayout();
        KeyboardUtils.hideSoftInput(this);
        return false;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Static with a weak reference so queued messages do not keep a finished activity in memory; a
     * message that arrives after the activity is gone is dropped.
     */
    public static class ChatHandler extends Handler {
        public final WeakReference<ChatActivity> activityRef;

        public ChatHandler(ChatActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChatActivity activity = activityRef.get();
            if (activity == null) return;

            switch (msg.what) {
                // Posted one second after a pull-down by scheduleRefresh: older messages are
                // loaded and the view is kept on the row that was on top before the load.
                case MSG_REFRESH_AFTER_SCROLL:
                    activity.adapter.loadMore();
                    activity.binding.dropDownList.completeRefresh();

                    // With more history left, the previously top row is put just under the header
                    // using setSelectionFromTop on SDK 21 and up, or a plain setSelection below
                    // that; with none left the list goes to row 0.
                    if (activity.adapter.hasMore()) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            activity.binding.dropDownList.setSelectionFromTop(activity.adapter.getPosition(), activity.binding.dropDownList.getHeaderHeight());
                        } else {
                            activity.binding.dropDownList.setSelection(activity.adapter.getPosition());
                        }

                        // The position is reset before setOffset reads it, so the offset gets the
                        // value left after the reset.
                        activity.adapter.resetPosition();
                    } else {
                        activity.binding.dropDownList.setSelection(0);
                    }
                    activity.binding.dropDownList.setOffset(activity.adapter.getPosition());
                    break;
                // Only messages for the open group are shown; a one-to-one message has a user as
                // its target and is skipped. A message with the same id as the last one in the
                // adapter is a status update of that entry, so the list is only redrawn instead of
                // appending a duplicate.
                case MSG_REFRESH:
                    LogUtils.debug("----REFRESH_GROUP_LIST");
                    // msg.obj always carries the IM Message that onEvent put there.
                    Message messageObj = (Message) msg.obj;
                    if (!(messageObj.getTargetInfo() instanceof GroupInfo)) {
                        break;
                    }
                    long groupId = ((GroupInfo) messageObj.getTargetInfo()).getGroupID();
                    LogUtils.debug("----REFRESH_groupId = " + groupId);
                    LogUtils.debug("----REFRESH_activity.group_id = " + activity.groupId);
                    if (groupId == activity.groupId) {
                        Message lastMsg = activity.adapter.getLastMessage();
                        LogUtils.debug("----REFRESH_lastMsg= " + lastMsg);
                        if (lastMsg != null && messageObj.getId() == lastMsg.getId()) {
                            activity.adapter.notifyDataSetChanged();
                        } else {
                            LogUtils.debug("----addMsgToList");
                            activity.adapter.addMessage(messageObj);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * requestLayout first, then post, so the scroll runs after the list has measured any new
     * height.
     */
    public final void scrollToLatest() {
        binding.dropDownList.requestLayout();
        binding.dropDownList.post(this::scrollToListBottom);
    }

    private void scrollToListBottom() {
        binding.dropDownList.setSelection(binding.dropDownList.getBottom());
    }

    private void onInputSizeChanged(int w, int h, int oldw, int oldh) {
        scrollToLatest();
    }

    /**
     * Adds a fixed one-second delay before the load is handled in ChatHandler.
     */
    private void scheduleRefresh() {
        handler.sendEmptyMessageDelayed(MSG_REFRESH_AFTER_SCROLL, 1000);
    }


    /**
     * The text is not sent straight to the IM client: it is wrapped as {"text": ...} and passed to
     * the presenter's removeFromClass together with the class id.
     */
    private void sendTextMessage(View v) {

        String text = binding.keyboard.getEtChat().getText().toString();
        scrollToLatest();
        // The list scrolls even for an empty input, but nothing is sent then.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("text", text);
        mPresenter.removeFromClass(classId, "text", GsonUtils.toJson(map));
        // Clearing the input runs the text watcher, and then both mention lists are emptied so the
        // next message starts with no mentions.
        binding.keyboard.getEtChat().setText("");
        if (atUsers != null) {
            atUsers.clear();
        }
        if (selectedAtUsers != null) {
            selectedAtUsers.clear();
        }
    }


    /**
     * Switches the input to voice mode and hands the recorder the conversation and adapter it
     * works with.
     */
    private void onVoiceToggleClick(View v) {
        if (v.getId() == R.id.voiceOrText) {
            binding.keyboard.switchToVoice();
            binding.keyboard.getBtnVoice().bindVoiceRecorder(this, conversation, adapter);
        }
    }

    /**
     * Needs conversation set first, since the adapter gets it at construction; called from
     * initGroupConversation.
     */
    public final void initAdapter() {
        adapter = new ChatAdapter(jpushGroupId, mActivity, classId, plateId, this.conversation, appsClickListener);
        binding.dropDownList.setAdapter(adapter);
        // Scrolls to the newest message, then wires the keyboard, send and voice listeners to the
        // new adapter's screen.
        scrollToLatestItem();
        bindInputListeners();
    }

    public final void bindInputListeners() {
        binding.keyboard.addOnFuncKeyBoardListener(this);
        SimpleAppsGridView appsView = new SimpleAppsGridView(this);
        binding.keyboard.addFuncView(appsView);
        // Any change in the input box size, such as the soft keyboard opening or the text
        // wrapping, scrolls to the latest message.
        binding.keyboard.getEtChat().setOnSizeChangedListener((w, h, ow, oh) ->
                onInputSizeChanged(w, h, ow, oh));
        binding.keyboard.getBtnSend().setOnClickListener((View v) -> sendTextMessage(v));
        binding.keyboard.getVoiceOrText().setOnClickListener(this::onVoiceToggleClick);
    }

    /**
     * Request codes and result codes are checked separately: request 188 and 17 first, then a
     * request-code check that picks out 4, then a switch on the result code alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code the gallery picker in the PermissionEvent handler uses.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                String path;
                // Path choice: cropped but not compressed gives the crop path; any other
                // uncompressed image gives the original path; a compressed image gives the
                // compressed path.
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                    path = media.getPath();
                } else {
                    path = media.getCompressPath();
                }
                File file = new File(path);
                // Each picked image is passed to both uploadUpdateFile and uploadFile with type
                // "image" and duration 0.
                mPresenter.uploadUpdateFile(file);
                mPresenter.uploadFile(classId, file, "image", 0);
            }
        }
        // Request code 4 goes to handleFromLocalResult; for request 17 the returned message JSON
        // is rebuilt and appended.
        if (requestCode != 4) {
            if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
                String json = data.getStringExtra("msg_json");
                if (json != null) {
                    Message msg = Message.fromJson(json);
                    if (msg != null) {
                        adapter.addMessage(msg);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            handleFromLocalResult(requestCode, data);
        }

        switch (resultCode) {
            case 25: {
                //处理定位返回的消息msg
                double longitude = data.getDoubleExtra("longitude", 0);
                // The location fields default to 0 when an extra is missing; the message is sent
                // with a read receipt requested and added to the list as sent.
                double latitude = data.getDoubleExtra("latitude", 0);
                int scaleLevel = data.getIntExtra("mapview", 0);
                String address = data.getStringExtra("street");
                String path = data.getStringExtra("path");
                LocationContent locationContent = new LocationContent(latitude, longitude, scaleLevel, address);
                locationContent.setStringExtra("path", path);
                Message msg = conversation.createSendMessage(locationContent);
                MessageSendingOptions options = new MessageSendingOptions();
                options.setNeedReadReceipt(true);
                JMessageClient.sendMessage(msg, options);
                adapter.addSent(msg);
                // If the caller also passes a message id, that stored message is looked up and
                // appended as well; -1 means none.
                int newMsgID = data.getIntExtra("customMsg", -1);
                if (-1 != newMsgID) {
                    msg = conversation.getMessage(newMsgID);
                    adapter.addMessage(msg);
                }
                scrollToLatestItem();
                break;
            }
            case 27: {
                // Every message in the returned JSON list gets the sender extras and is added to
                // the list as outgoing.
                String json = data.getStringExtra("msg_list_json");
                if (json != null) {
                    List<Message> list = Message.fromJsonToCollection(json);
                    for (Message msg : list) {
                        fillSenderExtras(msg);
                        sendMessageLocally(msg);
                    }
                }
                break;
            }
            case 31:
                if (canAtMember) {
                    // Looks the picked member up in the group by id and app key; this cast needs
                    // conversation to be a group conversation.
                    UserInfo userInfo = ((GroupInfo) conversation.getTargetInfo()).getGroupMemberInfo(data.getStringExtra("targetId"), data.getStringExtra("targetAppKey"));
                    if (atUsers == null) {
                        atUsers = new ArrayList<>();
                    }
                    atUsers.add(userInfo);
                    // The mention text goes into the input, which runs the text watcher, and the
                    // cursor is moved to the end.
                    binding.keyboard.getEtChat().appendAtMember(data.getStringExtra("name"));
                    binding.keyboard.getEtChat().setSelection(binding.keyboard.getEtChat().getText().length());
                }
                break;
            case 88:
                if (data != null) {
                    String videoPath = data.getStringExtra("video");
                    try {
                        // The video file is wrapped as file content tagged "video"="mp4"; a file
                        // that cannot be opened is only logged.
                        FileContent fileContent = new FileContent(new File(videoPath));
                        fileContent.setStringExtra("video", "mp4");
                        Message msg = conversation.createSendMessage(fileContent);
                        fillSenderExtras(msg);
                        sendMessageLocally(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 99:
                if (data != null) {
                    // The taken photo path is uploaded through uploadUpdateFile only, not
                    // uploadFile.
                    String takePhotoFile = data.getStringExtra("take_photo");
                    mPresenter.uploadUpdateFile(new File(takePhotoFile));
                }
                break;
        }
    }

    @Override
    public void onClickView(View v) {
        // The detail button opens the class settings screen with the same class details this
        // screen was launched with.
        switch (v.getId()) {
            case R.id.rightIcon:
                //跳转到班级信息界面
                ClassSetActivity.start(className, classId, plateId, qrUrl, logoUrl, jpushGroupId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registrations in setWindowConfigure.
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The draft is posted before the base class closes the screen.
        saveDraftAndExit();
        super.onBackPressed();
    }

    /**
     * Does nothing when no conversation was opened, so no draft event is posted then.
     */
    public final void saveDraftAndExit() {
        if (null == conversation) {
            return;
        }

        // Unread count is reset first, so the conversation reads as seen whatever happens after.
        conversation.resetUnreadCount();

        KeyboardUtils.hideSoftInput(this);
        if (adapter != null) {
            adapter.release();
        }

        JMessageClient.exitConversation();
        // Posts the input text, which may be empty, with the conversation so a subscriber can save
        // it as the draft.
        EventBus.getDefault().post(new DraftEntity.Builder()
                .setType(DraftType.draft)
                .setConversation(conversation)
                .setText(binding.keyboard.getEtChat().getText().toString())
                .build());

        // A conversation left with no messages is deleted so it does not remain in the list as
        // empty.
        if (conversation.getAllMessage() == null || conversation.getAllMessage().size() == 0) {
            JMessageClient.deleteGroupConversation(groupId);
        }
    }

    /**
     * Stamps the current user's id, photo and name into the message content extras; a null message
     * is ignored.
     */
    public final void fillSenderExtras(Message msg) {
        if (msg != null) {
            msg.getContent().setStringExtra("user_id", UserSession.getUserPrefs().getString("user_id"));
            msg.getContent().setStringExtra("icon", UserSession.getUserPrefs().getString("user_photo"));
            // Name fallback order: real name, then user name, then member id.
            if (!StringUtils.isEmpty(UserSession.getUserPrefs().getString("user_real_name"))) {
                msg.getContent().setStringExtra("name", UserSession.getUserPrefs().getString("user_real_name"));
            } else if (!StringUtils.isEmpty(UserSession.getUserPrefs().getString("user_name"))) {
                msg.getContent().setStringExtra("name", UserSession.getUserPrefs().getString("user_name"));
            } else {
                msg.getContent().setStringExtra("name", UserSession.getUserPrefs().getString("member_id"));
            }
        }
    }

    /**
     * Only adds the message to the adapter as outgoing and scrolls; this method makes no IM send
     * call.
     */
    public final void sendMessageLocally(Message msg) {
        adapter.addOutgoing(msg);
        scrollToLatestItem();
    }

    /**
     * Reuses the stored group conversation or creates one, so conversation is never null after
     * this call.
     */
    public final void initGroupConversation(long groupId) {
        conversation = JMessageClient.getGroupConversation(groupId);
        if (conversation == null) {
            conversation = Conversation.createGroupConversation(groupId);
        }
        // A draft passed at launch refills the input before the adapter and listeners are set up.
        if (!StringUtils.isEmpty(draft)) {
            binding.keyboard.getEtChat().setText(draft);
        }

        initAdapter();
        // A pull-down on the list triggers scheduleRefresh, which leads to
        // MSG_REFRESH_AFTER_SCROLL.
        binding.dropDownList.setOnDropDownListener(this::scheduleRefresh);

    }

    @Override
    public void onFuncKeyHeightChanged(int height) {
        scrollToLatest();
    }

    @Override
    public void showUploadFile(JMFileBean.DataBean msg, String msgType, int duration) {
        // Only voice uploads carry a duration; the bean is then sent on as JSON under its message
        // type.
        if (msgType.equals("voice")) {
            msg.setDuration(duration);
        }
        mPresenter.removeFromClass(classId, msgType, GsonUtils.toJson(msg));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the conversation on pause as well as on back.
        JMessageClient.exitConversation();
        binding.keyboard.hideFuncLayout();
    }

    @Override
    public void setWindowConfigure() {
        // JMessageClient delivers events to the onEvent and onEventMainThread methods of the
        // registered object.
        JMessageClient.registerEventReceiver(this);
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void onMemberChanged() {

    }

    @Override
    public void onLoadingHidden() {

    }

    @Override
    public void showUpdateFile(UpdateFileBean updateFileBean, File data) {
        // Sends the uploaded file's name, extension, URL and size, the MIME type of the local file
        // and the fixed value "1" to submitFileInfo.
        mPresenter.submitFileInfo(classId, updateFileBean.getFile_name(), FileHelper.getMimeType(data), updateFileBean.getFile_ext(), updateFileBean.getFile_url(), "1", updateFileBean.getFile_size(), data);
    }

    @Override
    public void showError() {
        LogUtils.debug("----uploadClassRoomFail 上传服务器图片文件失败");
    }

    /**
     * 班级消息已发送，消息本身已由 JMessage 显示，这里无需处理
     */
    @Override
    public void showRemoved() {

    }

    @Override
    public void showBanState(long banTime) {
        // A ban time in seconds from the presenter goes through the same banner logic as the
        // launch value.
        showMuteBanner(String.valueOf(banTime));
    }

    @Override
    public void onTakePhotoSuccess(TResult result) {
        super.onTakePhotoSuccess(result);
        String path;
        // With the gate enabled the compressed path is used when it is non-empty, otherwise the
        // original path.
        if (mediaHelper.isEnabled()) {
            path = !StringUtils.isEmpty(result.getImage().getCompressPath()) ? result.getImage().getCompressPath() : result.getImage().getOriginalPath();
        } else {
            path = result.getImage().getOriginalPath();
        }
        mPresenter.uploadUpdateFile(new File(path));
    }

    public void sendVoiceFile(File path, int duration) {
        // A clip with a duration of 0 or less is dropped and never uploaded.
        if (duration > 0) {
            mPresenter.uploadFile(classId, path, "voice", duration);
        }
    }

    @Override
    public void onFileSendStart() {

    }

    @Override
    public void showSubmitSuccess(File data) {

    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserIdEvent userIdEvent) {
        // Ids "0", "-1" or the current user's own id make the presenter refresh this user's ban
        // state in this class.
        String userId = UserSession.getUserPrefs().getString("user_id");
        if (userIdEvent.getUserId().equals("0") || userIdEvent.getUserId().equals("-1") || userIdEvent.getUserId().equals(userId)) {
            mPresenter.updateBanState(classId, userId, "");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionEvent event) {
        // Each type checks its permissions first and shows a toast instead of acting when any is
        // missing.
        switch (event.getType()) {
            case 1:
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请在应用管理中打开“读写存储”访问权限！");
                    break;
                }

                // Single-image gallery with free-style crop and compression; the result comes back
                // through onActivityResult with request code 188.
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                pictureSelectionModel.isCamera(false);
                pictureSelectionModel.imageEngine(PictureConfigs.getStyle());
                pictureSelectionModel.isWeChatStyle(true);
                pictureSelectionModel.selectionMode(1);
                pictureSelectionModel.isEnableCrop(true);
                pictureSelectionModel.isCompress(true);
                pictureSelectionModel.freeStyleCropEnabled(true);
                pictureSelectionModel.forResult(188);
                break;
            case 2:
                // The camera needs camera, storage and audio permissions all granted.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请在应用管理中打开“相机,读写存储,录音”访问权限！");
                    break;
                }

                PictureSelectionModel pictureSelectionModel1 = PictureSelector.create(this).openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage());
                pictureSelectionModel1.imageEngine(PictureConfigs.getStyle());
                pictureSelectionModel1.isWeChatStyle(true);
                pictureSelectionModel1.isGif(false);
                pictureSelectionModel1.selectionMode(1);
                pictureSelectionModel1.isEnableCrop(true);
                pictureSelectionModel1.isCompress(true);
                pictureSelectionModel1.freeStyleCropEnabled(true);
                // The camera result comes back through this callback and not onActivityResult, but
                // it uses the same path choice and uploads.
                pictureSelectionModel1.forResult(new com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            String path;
                            if (media.isCut() && !media.isCompressed()) {
                                path = media.getCutPath();
                            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                                path = media.getPath();
                            } else {
                                path = media.getCompressPath();
                            }
                            File file = new File(path);
                            mPresenter.uploadUpdateFile(file);
                            mPresenter.uploadFile(classId, file, "image", 0);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.warn("1PictureSelector Cancel");
                    }
                });
                break;
            case 3:
                // Types 3 and 4 only check their permission and show a toast when it is missing;
                // they start nothing.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请在应用管理中打开“位置”访问权限！");
                }
                break;
            case 4:
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请在应用管理中打开“读写存储”访问权限！");
                }
                break;
            // Types 5 and 6 only show a toast.
            case 5:
            case 6:
                ToastUtils.showShort("该功能正在添加中");
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors that read or set this activity's fields; the setters return the value they
     * stored.
     */
    public static ChatPanelBinding getBinding(ChatActivity chatActivity) {
        return chatActivity.binding;
    }

    public static long getGroupId(ChatActivity chatActivity) {
        return chatActivity.groupId;
    }

    public static List getAtUsers(ChatActivity chatActivity) {
        return chatActivity.atUsers;
    }

    public static List getSelectedAtUsers(ChatActivity chatActivity) {
        return chatActivity.selectedAtUsers;
    }

    public static Conversation getConversation(ChatActivity chatActivity) {
        return chatActivity.conversation;
    }

    public static boolean setAtAllSelected(ChatActivity chatActivity, boolean atAllSelected) {
        chatActivity.atAllSelected = atAllSelected;
        return chatActivity.atAllSelected;
    }

    public static boolean isAutoScroll(ChatActivity chatActivity) {
        return chatActivity.autoScroll;
    }

    public static boolean setAutoScroll(ChatActivity chatActivity, boolean autoScroll) {
        chatActivity.autoScroll = autoScroll;
        return chatActivity.autoScroll;
    }

    public static ChatAdapter getAdapter(ChatActivity chatActivity) {
        return chatActivity.adapter;
    }

    /**
     * Acts only when the returned intent carries from_local=true; a null intent is ignored.
     */
    public final void handleFromLocalResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        if (data.getBooleanExtra("from_local", false)) {
            // pick pic file from local
            pickLocalFile(data);
        }

    }

    /**
     * FilePickerUtils resolves the file from the intent and calls back with it and an
     * original-size flag.
     */
    public final void pickLocalFile(Intent data) {
        FilePickerUtils.obtainFile(ChatActivity.this, data, (file, isOrig) -> {
            sendLocalImage(file, isOrig);
        });
    }

    /**
     * Only uploadUpdateFile is called here; the isOriginal flag is not used.
     */
    private void sendLocalImage(File imageFile, boolean isOriginal) {
        mPresenter.uploadUpdateFile(imageFile);
    }

    /**
     * Handed to every adapter created in initAdapter.
     */
    public ChatAdapter.AppsClickListener appsClickListener = new ChatAdapter.AppsClickListener() {
        @Override
        public void onAppClick(int position, View v) {
        }
    };

    public static Presenter getPresenterForImage(ChatActivity chatActivity) {
        return chatActivity.mPresenter;
    }

    public static Presenter getPresenterForFile(ChatActivity chatActivity) {
        return chatActivity.mPresenter;
    }

    public static String getClassId(ChatActivity chatActivity) {
        return chatActivity.classId;
    }

    /**
     * Every message event is posted to ChatHandler as MSG_REFRESH whatever its type, and the
     * handler filters by group on the main thread.
     */
    public void onEvent(MessageEvent event) {
        LogUtils.debug("---onEvent MessageEvent = " + event.getMessage());
        final Message msg = event.getMessage();
        LogUtils.debug("---event = " + msg);
        switch (msg.getContentType()) {
            case eventNotification:
                // For group notification events the target is cast to GroupInfo; only events for
                // the open group are acted on.
                long groupId = ((GroupInfo) msg.getTargetInfo()).getGroupID();
                EventNotificationContent.EventNotificationType type
                        = ((EventNotificationContent) msg.getContent()).getEventNotificationType();
                if (groupId == this.groupId) {
                    switch (type) {
                        case group_member_added:
                            List<String> userNames = ((EventNotificationContent) msg.getContent()).getUserNames();
                            //群成员加群事件
                            onMemberChanged();
                            break;
                        case group_member_removed:
                            //群成员被踢事件
                            List<String> removeIds = ((EventNotificationContent) msg.getContent()).getUserNames();

                            UserInfo operatorUserInfo = ((EventNotificationContent) msg.getContent())
                                    .getOperatorUserInfo();

                            break;
                        case group_member_exit:
                            List<String> list = ((EventNotificationContent) msg.getContent()).getUserNames();
                            // When the current user is among those who left, the list is redrawn
                            // on the UI thread; other departures go to onMemberChanged.
                            if (list.contains(JMessageClient.getMyInfo().getUserName())) {
                                runOnUiThread(adapter::notifyDataSetChanged);
                            } else {
                                //群成员退群事件
                                onMemberChanged();
                            }

                            break;
                        default:
                            break;
                    }
                }
            // The notification case has no break, so it falls through into default, and both then
            // reach the handler post.
            default:
                break;
        }
        // obtainMessage puts the IM message in msg.obj, where MSG_REFRESH reads it.
        handler.sendMessage(handler.obtainMessage(MSG_REFRESH, msg));

    }

    /**
     * Offline messages for other groups or from a one-to-one chat are ignored. The scroll is
     * posted, so it runs after addMessages even though it is called first.
     */
    public void onEventMainThread(OfflineMessageEvent event) {
        //获取事件发生的会话对象
        Conversation conversation = event.getConversation();
        if (!(conversation.getTargetInfo() instanceof GroupInfo)) {
            return;
        }

        // Matches on the group id numerically against the id parsed in initView.
        long groupId = ((GroupInfo) conversation.getTargetInfo()).getGroupID();
        if (groupId == this.groupId) {
            List<Message> newMessageList = event.getOfflineMessageList(); //获取此次离线期间会话收到的新消息列表
            // An empty or null offline list leaves the adapter as it is.
            if (newMessageList != null && newMessageList.size() > 0) {
                scrollToLatestItem();
                adapter.addMessages(newMessageList);

            }
        }

    }

    /**
     * Focus is cleared before the post so the list does not jump back to a focused row; the scroll
     * runs on a later frame.
     */
    public void scrollToLatestItem() {
        binding.dropDownList.clearFocus();
        binding.dropDownList.post(this::scrollToLastItem);
    }

    private void scrollToLastItem() {
        // Selects the last row by adapter count minus one.
        binding.dropDownList.setSelection(binding.dropDownList.getAdapter().getCount() - 1);
    }

    /**
     * Turns chatroom admin changes into local tip messages appended to the list; other event types
     * are ignored.
     */
    public void onEventMainThread(ChatRoomNotificationEvent event) {
        LogUtils.debug("-----onEventMainThread ChatRoomNotificationEvent");
        try {
            // EventNotificationContent has no public constructor, so local tips are built reflectively
            Constructor<EventNotificationContent> constructor =
                    EventNotificationContent.class.getDeclaredConstructor();
            // The constructor is opened once and reused for each user in the async callback.
            constructor.setAccessible(true);
            final List<Message> msgList = new ArrayList<>();

            switch (event.getType()) {
                case add_chatroom_admin:
                case del_chatroom_admin:
                    // User details come back asynchronously; the tips are built inside the
                    // callback.
                    event.getTargetUserInfoList(new GetUserInfoListCallback() {
                        @Override
                        public void gotResult(int i, String s, List<UserInfo> list) {
                            // Only a status code of 0 builds tips; any other code adds nothing.
                            if (i == 0) {
                                for (UserInfo userInfo : list) {
                                    try {
                                        EventNotificationContent content = constructor.newInstance();
                                        // contentType is a private field of the superclass and is
                                        // set to eventNotification so the tip is shown as a
                                        // notification row.
                                        Field field = content.getClass().getSuperclass().getDeclaredField("contentType");
                                        field.setAccessible(true);
                                        field.set(content, ContentType.eventNotification);
                                        StringBuilder sb = new StringBuilder();
                                        // The current user is named with a first-person word;
                                        // others by nickname, or user name when the nickname is
                                        // empty.
                                        if (userInfo.getUserID() == JMessageClient.getMyInfo().getUserID()) {
                                            sb.append("你");
                                        } else {
                                            sb.append(TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getUserName() : userInfo.getNickname());
                                        }

                                        // The suffix depends only on whether the event adds or
                                        // removes an admin.
                                        sb.append(event.getType() == ChatRoomNotificationEvent.Type.add_chatroom_admin ? "被设置成管理员" : "被取消管理员");
                                        content.setStringExtra("msg", sb.toString());

                                        // Tips are made only when a conversation is open; a
                                        // content that fails to build is logged and skipped.
                                        if (null != conversation) {
                                            msgList.add(conversation.createSendMessage(content));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // All tips for one event are added in a single addMessages call.
                                if (msgList.size() > 0) {
                                    adapter.addMessages(msgList);
                                }
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示Banner
    public final void showMuteBanner(String rawRemainSecs) {
        // The value is read as whole seconds; for example "90" shows the banner, while "0", a
        // negative number or an empty string hide it, and a non-numeric string makes parseInt
        // throw.
        final boolean shouldShow = !StringUtils.isEmpty(rawRemainSecs) && Integer.parseInt(rawRemainSecs) > 0;
        if (shouldShow) {
            // The seconds are formatted by TimeFormatter and placed between the fixed prefix and
            // suffix of the banner text.
            final String formattedRemaining = TimeFormatter.formatChineseDuration(Integer.parseInt(rawRemainSecs));
            binding.muteBanner.setText("已被禁言" + formattedRemaining + "后恢复");
            binding.muteBanner.setVisibility(View.VISIBLE);
            // The keyboard gets true while muted and false otherwise, so the input state follows
            // the banner.
            binding.keyboard.setSpeakView(true);
        } else {
            binding.keyboard.setSpeakView(false);
            binding.muteBanner.setVisibility(View.GONE);
        }

    }
}
