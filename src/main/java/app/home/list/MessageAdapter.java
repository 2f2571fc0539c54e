/*
 * Shows chat messages, each with its send time, a sender name, an avatar and the message text,
 * with the current keyword highlighted. Name and avatar come from string extras on the message
 * content. When an extra is empty, the signed-in user's data from UserSession is used instead.
 * setKeyword sets the term that highlighting uses when rows are next bound.
 */
package app.home.list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;

import com.pelratix.student.R;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.RoundedImagePairBinding;
import app.userdata.UserSession;
import app.util.StringUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;

public class MessageAdapter extends BaseRecyclerAdapter<Message, MessageAdapter.MessageViewHolder> {

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public RoundedImagePairBinding binding;

        public MessageViewHolder(RoundedImagePairBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static RoundedImagePairBinding getBinding(MessageViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public void bindItem(MessageViewHolder holder, int position, Message item) {
        // The binding view named avatar holds the formatted time text. getCreateTime is used as
        // milliseconds directly, with no multiply by 1000.
        holder.getBinding(holder).avatar.setText(TimeUtils.millis2String(item.getCreateTime(), "yyyy/MM/dd HH:mm"));
        // When StringUtils.isEmpty reports the name extra as true, UserSession fills the caption with the current
        // user's name.
        if (!StringUtils.isEmpty(item.getContent().getStringExtra("name"))) {
            holder.getBinding(holder).caption.setText(item.getContent().getStringExtra("name"));
        } else {
            UserSession.showUserName(holder.getBinding(holder).caption);
        }

        // Follows the same fallback rule as the name: an empty icon extra loads the stored
        // user_photo preference instead, with the default avatar as placeholder.
        if (!StringUtils.isEmpty(item.getContent().getStringExtra("icon"))) {
            Glide.with(context)
                    .load(item.getContent().getStringExtra("icon"))
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(holder.getBinding(holder).cover);
        } else {
            Glide.with(context)
                    .load(UserSession.getUserPrefs().getString("user_photo"))
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(holder.getBinding(holder).cover);
        }
        // The cast requires each message in the list to carry TextContent; any other content type
        // throws ClassCastException here.
        String msg = ((TextContent)item.getContent()).getText();
        // keyword is read at bind time, so rows already on screen change only after they are
        // rebound following setKeyword.
        StringUtil.highlightText(holder.getBinding(holder).title, msg, keyword, Color.parseColor("#0096f0"));

        holder.itemView.setOnClickListener(v -> {
        });
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        RoundedImagePairBinding layout = RoundedImagePairBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MessageViewHolder(layout);
    }

    /**
     * Null until setKeyword is called, and passed unchanged to StringUtil.highlightText.
     */
    public String keyword;
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
