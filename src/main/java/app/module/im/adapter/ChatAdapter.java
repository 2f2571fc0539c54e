/*
 * Feeds a ListView-style chat list from one IM conversation. The constructor splits the stored
 * messages into a shown page and a backlog; loadMore moves pages from the backlog to the top of
 * the list and records how many came in position. getView builds each row anew in code from the
 * message, and taps go through onContentClick and openMember. mediaPlayer and playingMessageId
 * together track the one voice message that is playing, and release resets both.
 */
package app.module.im.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.FileUtils;
import com.pelratix.student.R;
import com.pelratix.student.activity.PersonalDataActivity;
import com.pelratix.student.activity.chat.DownLoadActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.userdata.UserSession;
import app.util.TimeFormatter;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;

/**
 * 班级群聊消息列表：shows the newest page of the group conversation and loads older pages on a
 * pull-down. Own messages stand on the right, others' on the left with avatar and name (from the
 * message extras "icon" and "name"); group events and prompts are centred tips; a time line
 * stands before a message sent more than five minutes after the one above it. Tapping an avatar
 * opens the member's page, a voice file plays, any other file opens (or is downloaded first).
 */
public class ChatAdapter extends BaseAdapter {
    // 每页消息条数
    public static final int PAGE_SIZE = 18;
    // 显示时间的间隔（毫秒）
    public static final long TIME_GAP = 5 * 60 * 1000L;
    /**
     * Matched against the end of the lower-cased file name, and only when the "voice" extra is
     * empty.
     */
    public static final String[] VOICE_TYPES = {".amr", ".mp3", ".aac", ".m4a", ".wav"};

    /**
     * Told of every tap on a message's content, after the adapter's own action.
     */
    public interface AppsClickListener {
        void onAppClick(int position, View v);
    }

    /**
     * jpushGroupId, classId and plateId are used here only to open a member's page.
     */
    public final String jpushGroupId;
    public final Activity activity;
    public final String classId;
    public final String plateId;
    public final Conversation conversation;
    public final AppsClickListener appsClickListener;
    /**
     * Shown messages in display order; their indices are the list positions.
     */
    public final List<Message> messages = new ArrayList<>();
    // 尚未显示的较早消息
    public final List<Message> olderMessages = new ArrayList<>();
    // 上次加载的条数
    public int position;
    /**
     * Non-null only while a voice message is prepared or playing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * -1 means nothing plays; compared with Message.getId in playVoice.
     */
    public int playingMessageId = -1;

    public ChatAdapter(String jpushGroupId, Activity activity, String classId, String plateId, Conversation conversation, AppsClickListener appsClickListener) {
        this.jpushGroupId = jpushGroupId;
        this.activity = activity;
        this.classId = classId;
        this.plateId = plateId;
        this.conversation = conversation;
        this.appsClickListener = appsClickListener;
        if (conversation != null) {
            List<Message> all = conversation.getAllMessage();
            // Clamped at 0: with 50 stored messages, 32 go to olderMessages and 18 are shown; with
            // 10, none are held back.
            int start = Math.max(0, all.size() - PAGE_SIZE);
            olderMessages.addAll(all.subList(0, start));
            messages.addAll(all.subList(start, all.size()));
        }
    }

    /**
     * Puts the next older page above the shown messages; getPosition then tells how many came.
     */
    public void loadMore() {
        // Example: 25 older messages give start 7, so entries 7–24 (18) move up and 7 remain; the
        // next call takes those 7.
        int start = Math.max(0, olderMessages.size() - PAGE_SIZE);
        // Copied first, because subList is a view that the clear below would empty.
        List<Message> page = new ArrayList<>(olderMessages.subList(start, olderMessages.size()));
        olderMessages.subList(start, olderMessages.size()).clear();
        messages.addAll(0, page);
        // With nothing older, the page is empty, position becomes 0 and the list is still
        // notified.
        position = page.size();
        notifyDataSetChanged();
    }

    /** Whether older messages are still waiting for a pull-down. */
    public boolean hasMore() {
        return olderMessages.size() > 0;
    }

    public int getPosition() {
        return position;
    }

    public void resetPosition() {
        position = 0;
    }

    /** Adds a message at the end, unless it is shown already. */
    public void addMessage(Message message) {
        // Duplicates are found by id with a linear scan over the shown list.
        if (message == null || contains(message)) {
            return;
        }
        messages.add(message);
        notifyDataSetChanged();
    }

    public void addMessages(List<Message> list) {
        if (list == null) {
            return;
        }
        // Duplicates inside the list are skipped as well, since contains sees the ones already
        // added; the list is notified once at the end.
        for (Message message : list) {
            if (message != null && !contains(message)) {
                messages.add(message);
            }
        }
        notifyDataSetChanged();
    }

    /** Sends a message made in this conversation and shows it. */
    public void addOutgoing(Message message) {
        if (message == null) {
            return;
        }
        MessageSendingOptions options = new MessageSendingOptions();
        // A read receipt is requested for every message sent through here.
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(message, options);
        // The message is shown right after the send call, without waiting for a send result.
        addSent(message);
    }

    /** Shows a message that has been sent already. */
    public void addSent(Message message) {
        addMessage(message);
    }

    public void clearMessages() {
        messages.clear();
        olderMessages.clear();
        position = 0;
        notifyDataSetChanged();
    }

    public Message getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Stops a playing voice message and frees the player. */
    public void release() {
        if (mediaPlayer != null) {
            // Caught so that release below still runs.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not started
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Reset even when no player existed.
        playingMessageId = -1;
    }

    private boolean contains(Message message) {
        for (Message shown : messages) {
            // Messages count as the same only by id.
            if (shown.getId() == message.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = messages.get(position);
        // convertView is ignored, so each call builds a new row and no state carries over from a
        // recycled one.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(8);
        // Example: at density 2.0, dp(8) is 16 px at the sides and 8 px at top and bottom.
        row.setPadding(padding, padding / 2, padding, padding / 2);

        // Example: previous message at 10:00:00 and this one at 10:05:01 differ by 301000 ms >
        // 300000, so a time line is shown; exactly five minutes shows none, and the first row
        // always gets one.
        if (position == 0 || message.getCreateTime() - messages.get(position - 1).getCreateTime() > TIME_GAP) {
            TextView timeView = tipView(new TimeFormatter(activity, message.getCreateTime()).format());
            row.addView(timeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        ContentType type = message.getContentType();
        // Tips return early, with no avatar, name or click handling.
        if (type == ContentType.eventNotification || type == ContentType.prompt) {
            row.addView(tipView(tipText(message)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return row;
        }

        boolean mine = isMine(message);
        MessageContent content = message.getContent();
        LinearLayout line = new LinearLayout(activity);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(mine ? Gravity.END : Gravity.START);

        ImageView avatar = new ImageView(activity);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A missing content or empty icon loads null, so the default avatar drawable is shown.
        String icon = content == null ? null : content.getStringExtra("icon");
        Glide.with(activity).load(TextUtils.isEmpty(icon) ? null : icon)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(avatar);
        // openMember does nothing for own messages.
        avatar.setOnClickListener(v -> openMember(message));

        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(mine ? Gravity.END : Gravity.START);
        TextView nameView = new TextView(activity);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nameView.setTextColor(Color.GRAY);
        nameView.setText(senderName(message));
        body.addView(nameView);
        TextView contentView = new TextView(activity);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.BLACK);
        // Own bubbles are green, others white.
        contentView.setBackgroundColor(mine ? Color.parseColor("#9EEA6A") : Color.WHITE);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setText(contentText(message));
        // The list position at build time is captured and passed to the listener.
        contentView.setOnClickListener(v -> onContentClick(position, message, v));
        body.addView(contentView);

        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bodyParams.leftMargin = padding;
        bodyParams.rightMargin = padding;
        // Own messages put the avatar after the body, at the right edge.
        if (mine) {
            line.addView(body, bodyParams);
            line.addView(avatar, avatarParams);
        } else {
            line.addView(avatar, avatarParams);
            line.addView(body, bodyParams);
        }
        row.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * A message is the user's own when its "user_id" extra is the logged-in user's id, or, without
     * that extra, when the IM account that sent it is the logged-in one.
     */
    public boolean isMine(Message message) {
        // The "user_id" extra is compared with the id saved in the user session.
        String userId = message.getContent() == null ? null : message.getContent().getStringExtra("user_id");
        if (!TextUtils.isEmpty(userId)) {
            return userId.equals(UserSession.getUserPrefs().getString("user_id"));
        }
        UserInfo me = JMessageClient.getMyInfo();
        // Compares IM user names; false when no IM user is logged in or the message has no sender.
        return me != null && message.getFromUser() != null && me.getUserName().equals(message.getFromUser().getUserName());
    }

    public String senderName(Message message) {
        String name = message.getContent() == null ? null : message.getContent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // An empty string when there is no sender.
        return message.getFromUser() == null ? "" : message.getFromUser().getDisplayName();
    }

    public String contentText(Message message) {
        MessageContent content = message.getContent();
        // Each case casts the content to the class matching its content type.
        switch (message.getContentType()) {
            case text:
                return ((TextContent) content).getText();
            case location:
                return activity.getString(R.string.msg_type_location) + " " + ((LocationContent) content).getAddress();
            case file: {
                FileContent file = (FileContent) content;
                // File messages can be voice; a non-empty duration is appended after a space and
                // followed by a double quote, e.g. 12 gives the voice label, " 12" and the quote.
                if (isVoice(file)) {
                    String duration = content.getStringExtra("duration");
                    return activity.getString(R.string.msg_type_voice) + (TextUtils.isEmpty(duration) ? "" : " " + duration + "\"");
                }
                // A non-empty "video" extra switches the label; the file name follows after a
                // space.
                String label = !TextUtils.isEmpty(content.getStringExtra("video"))
                        ? activity.getString(R.string.msg_type_file_video) : activity.getString(R.string.msg_type_file);
                return label + " " + file.getFileName();
            }
            case image:
                return activity.getString(R.string.msg_type_image);
            case voice:
                return activity.getString(R.string.msg_type_voice);
            case video:
                return activity.getString(R.string.msg_type_video);
            case custom: {
                // Only a blackList value of true gives the rejected text; null or false give the
                // generic custom label.
                Boolean blackList = ((CustomContent) content).getBooleanValue("blackList");
                return blackList != null && blackList ? activity.getString(R.string.msg_custom_rejected) : activity.getString(R.string.msg_type_custom);
            }
            default:
                return activity.getString(R.string.msg_type_custom);
        }
    }

    /**
     * A prompt shows its text; a group event its "msg" extra when it has one, else who joined,
     * was removed or left.
     */
    public String tipText(Message message) {
        MessageContent content = message.getContent();
        if (content instanceof PromptContent) {
            return ((PromptContent) content).getPromptText();
        }
        // For a group event, a non-empty "msg" extra replaces the built text.
        String msg = content.getStringExtra("msg");
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }
        // getView calls this only for event notifications and prompts, so anything not a prompt is
        // an event here.
        EventNotificationContent event = (EventNotificationContent) content;
        // Example: names A and B give "A、B".
        String names = TextUtils.join("、", event.getUserNames());
        // Without an event type only the names are shown.
        if (event.getEventNotificationType() == null) {
            return names;
        }
        switch (event.getEventNotificationType()) {
            case group_member_added:
                return names + " 加入了群聊";
            case group_member_removed:
                return names + " 被移出了群聊";
            case group_member_exit:
                return names + " 退出了群聊";
            default:
                return names;
        }
    }

    public void onContentClick(int position, Message message, View view) {
        // Only file messages get an action here; other types only reach the listener.
        if (message.getContent() instanceof FileContent) {
            FileContent file = (FileContent) message.getContent();
            if (isVoice(file)) {
                playVoice(message, file);
            } else {
                openFile(message, file);
            }
        }
        // The listener is told after the action, whatever the message type.
        if (appsClickListener != null) {
            appsClickListener.onAppClick(position, view);
        }
    }

    /** Another member's avatar opens their page in this class. */
    public void openMember(Message message) {
        // Own messages, messages without content and those without a "user_id" extra open nothing.
        if (isMine(message) || message.getContent() == null) {
            return;
        }
        String userId = message.getContent().getStringExtra("user_id");
        if (!TextUtils.isEmpty(userId)) {
            PersonalDataActivity.start(classId, userId, jpushGroupId, plateId);
        }
    }

    public boolean isVoice(FileContent file) {
        // A non-empty "voice" extra marks the file as voice whatever its name.
        if (!TextUtils.isEmpty(file.getStringExtra("voice"))) {
            return true;
        }
        // A null name becomes "", so only the extra can mark such a file as voice.
        String name = file.getFileName() == null ? "" : file.getFileName().toLowerCase(Locale.ROOT);
        for (String type : VOICE_TYPES) {
            if (name.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    /** Tapping the playing voice message stops it; any other starts it. */
    public void playVoice(Message message, FileContent file) {
        // Worked out before release, because release resets playingMessageId.
        boolean same = playingMessageId == message.getId();
        // Any earlier playback stops first, so at most one message plays.
        release();
        if (same) {
            return;
        }
        // The local path is preferred, then the source path; either must name an existing file.
        String path = file.getLocalPath() != null ? file.getLocalPath() : file.getSourcePath();
        if (path == null || !new File(path).isFile()) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // On completion the id is reset, so a later tap on the same message plays it again.
            mediaPlayer.setOnCompletionListener(mp -> release());
            // prepare runs synchronously on the calling thread.
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Set only after start succeeds.
            playingMessageId = message.getId();
        } catch (Exception e) {
            // Any failure in setting up or starting frees the player and resets the id.
            release();
        }
    }

    /**
     * A file with a local copy opens in a viewer; otherwise the download screen gets the message
     * (as a sticky event) and fetches it.
     */
    public void openFile(Message message, FileContent file) {
        String path = file.getLocalPath();
        if (path != null && new File(path).isFile()) {
            File local = new File(path);
            String extension = FileUtils.getFileExtension(local).toLowerCase(Locale.ROOT);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Uri uri;
            try {
                // Uses the package name plus ".utilcode.fileprovider" as authority; a file outside
                // the provider's paths throws IllegalArgumentException and falls back to a file
                // URI.
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".utilcode.fileprovider", local);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(local);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
            // Lets the viewer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // no viewer: download screen below
            }
        }
        // Sticky, so the download screen can receive the message after it starts and registers.
        EventBus.getDefault().postSticky(message);
        activity.startActivity(new Intent(activity, DownLoadActivity.class));
    }

    private TextView tipView(String text) {
        TextView tip = new TextView(activity);
        tip.setGravity(Gravity.CENTER);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tip.setTextColor(Color.GRAY);
        tip.setPadding(0, dp(4), 0, dp(4));
        tip.setText(text);
        return tip;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 40 dp at density 2.75 is 110 + 0.5 = 110.5, truncated to
        // 110.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
