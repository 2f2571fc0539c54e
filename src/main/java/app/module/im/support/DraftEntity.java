package app.module.im.support;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 会话草稿事件：posted when a chat is left, with the text still in the input box, so the
 * conversation list can show it.
 */
public class DraftEntity {
    public final DraftType type;
    public final Conversation conversation;
    public final String text;

    public DraftEntity(Builder builder) {
        this.type = builder.type;
        this.conversation = builder.conversation;
        this.text = builder.text;
    }

    public DraftType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getText() {
        return text;
    }

    public static class Builder {
        public DraftType type;
        public Conversation conversation;
        public String text;

        public Builder setType(DraftType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public DraftEntity build() {
            return new DraftEntity(this);
        }
    }
}
