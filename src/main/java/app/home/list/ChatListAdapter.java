package app.home.list;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.model.Conversation;

import com.pelratix.student.R;
import com.pelratix.student.activity.chat.ChatActivity;
import com.pelratix.student.bean.cls.ClassBean;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.base.BaseRecyclerAdapter;
import app.ui.binding.RoundedImageCardBinding;
import app.util.FlagCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class chat list. Conversations are held in a list parallel to the items by position, and mention
 * names are keyed by conversation id.
 */
public class ChatListAdapter extends BaseRecyclerAdapter<ClassBean.DataBean, ChatListAdapter.ChatListViewHolder> {
    public static class ChatListViewHolder extends RecyclerView.ViewHolder {
        public static RoundedImageCardBinding getBinding(ChatListViewHolder holder) {
            return holder.binding;
        }

        public RoundedImageCardBinding binding;
        public ChatListViewHolder(RoundedImageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Index i is read as the conversation for item i. Positions past its end get no mention
     * lookup.
     */
    public List<Conversation> conversations = new ArrayList<>();
    /**
     * Shared by all rows and by clicks. Both bind and click overwrite it.
     */
    public String lastMentionName;
    public Map<String, String> mentionMap = new HashMap<>();

    private void onChatClick(int position, ClassBean.DataBean data, View view) {
        // Out-of-range positions or null entries leave lastMentionName as it was.
        if (conversations.size() > 0) {
            if (conversations.size() > position) {
                if (conversations.get(position) != null) {
                    lastMentionName = mentionMap.get(conversations.get(position).getId());
                }
            }
        }
        ChatActivity.startChat(data.getName(), data.getId(), data.getPlate_id(), data.getQr_url(), data.getLogo_url(), data.getJpush_gid(), lastMentionName, data.getBan_time());
    }

    public void addConversation(Conversation conversation) {
        // Duplicates are skipped by equals, so a conversation keeps the index of its first add.
        if (! conversations.contains(conversation)) {
            conversations.add(conversation);
        }
    }

    public void putMention(Conversation conversation, String user) {
        // Holds one name per conversation; a later mention replaces the earlier one.
        mentionMap.put(conversation.getId(), user);
    }

    public void removeMention(Conversation conversation) {
        mentionMap.remove(conversation.getId());
    }

    @Override
    public void bindItem(ChatListViewHolder holder, int position, ClassBean.DataBean data) {
        ((RequestBuilder) Glide.with(context)
                .load(data.getLogo_url())
                .placeholder(R.drawable.ic_launcher_round))
                .into(holder.getBinding(holder).avatar);
        holder.getBinding(holder).title.setText(data.getName());
        holder.getBinding(holder).caption.setText(data.getLast_msg_time());
        holder.getBinding(holder).badge.setText(String.valueOf(data.getMsg_num()));
        holder.getBinding(holder).badge.setVisibility(data.getMsg_num() > 0 ? View.VISIBLE : View.INVISIBLE);

        if (conversations.size() > 0) {
            if (conversations.size() > position) {
                if (conversations.get(position) != null) {
                    lastMentionName = mentionMap.get(conversations.get(position).getId());
                }
            }
        }
        // A mention takes priority over the last message and over the read and sent flags.
        if (! StringUtils.isEmpty(lastMentionName)) {
            lastMentionName = (context.getString(R.string.someone_mention_you) + " " + lastMentionName);
            SpannableStringBuilder subBuilder = new SpannableStringBuilder(lastMentionName);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            // Colors the first four characters of the joined text red.
            subBuilder.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getBinding(holder).subtitle.setText(subBuilder);
        } else {
            String subString = data.getLast_msg();
            boolean highlighted = false;
            // A group with a true read flag gets the "[有人@我] " prefix; a missing entry counts as
            // false. getJpush_gid must parse as a decimal long.
            if (FlagCache.readFlags.get(Long.parseLong(data.getJpush_gid())) != null && FlagCache.readFlags.get(Long.parseLong(data.getJpush_gid()))) {
                subString = "[有人@我] " + data.getLast_msg();
                SpannableStringBuilder subBuilder = new SpannableStringBuilder(subString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                // The prefix is six characters before the space, so span 0 to 6 colors exactly the
                // bracketed tag.
                subBuilder.setSpan(colorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getBinding(holder).subtitle.setText(subBuilder);
                highlighted = true;
            }
            // This is checked after the read flag, so when both flags are true, this prefix is the
            // one left shown.
            if (FlagCache.sentFlags.get(Long.parseLong(data.getJpush_gid())) != null && FlagCache.sentFlags.get(Long.parseLong(data.getJpush_gid()))) {
                subString = "[@所有人] " + data.getLast_msg();
                SpannableStringBuilder subBuilder = new SpannableStringBuilder(subString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                subBuilder.setSpan(colorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getBinding(holder).subtitle.setText(subBuilder);
                highlighted = true;
            }
            // keep the colored prefix when one was set above
            if (!highlighted) {
                holder.getBinding(holder).subtitle.setText(subString);
            }
        }

        holder.itemView.setOnClickListener(v -> onChatClick(position, data, v));
    }

    @Override
    public ChatListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        RoundedImageCardBinding binding = RoundedImageCardBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChatListViewHolder(binding);
    }
}
