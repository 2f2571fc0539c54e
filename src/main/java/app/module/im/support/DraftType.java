package app.module.im.support;

/**
 * 草稿事件的类型：draft carries the unsent input text of a conversation.
 */
public enum DraftType {
    draft
}
