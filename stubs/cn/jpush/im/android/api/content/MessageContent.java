package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): the base of every message content: its
 * type and string extras.
 */
public abstract class MessageContent {
    protected ContentType contentType;
    protected final Map<String, String> stringExtras = new HashMap<>();

    protected MessageContent(ContentType contentType) {
        this.contentType = contentType;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public Map<String, String> getStringExtras() {
        return new HashMap<>(stringExtras);
    }
}
