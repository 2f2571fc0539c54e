package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): a message of app-defined values.
 */
public class CustomContent extends MessageContent {
    private final Map<String, Boolean> booleanValues = new HashMap<>();

    public CustomContent() {
        super(ContentType.custom);
    }

    /** The value stored under key, or null when there is none. */
    public Boolean getBooleanValue(String key) {
        return booleanValues.get(key);
    }

    public void setBooleanValue(String key, Boolean value) {
        booleanValues.put(key, value);
    }

    public Map<String, Boolean> getBooleanValues() {
        return new HashMap<>(booleanValues);
    }
}
