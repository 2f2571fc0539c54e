/*
 * Models one message of a group conversation and converts it to and from JSON. toJsonObject writes
 * the id, group id, sender name, creation time, content type name and a content object built by
 * contentToJson. fromJsonObject reverses this: when the conversation that
 * JMessageClient.getGroupConversation gives for the group already holds that id, it returns the
 * stored message; otherwise it rebuilds one, looking the sender up in ImServer. Content of a type
 * that contentFromJson does not handle (image, voice, video, unknown) throws
 * IllegalArgumentException. fromJson turns that into null, while fromJsonToCollection stops at
 * that entry and keeps only the messages read before it. The download progress callback lives only
 * in memory and is never written to JSON.
 */
package cn.jpush.im.android.api.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): one message of a group conversation. toJson
 * and fromJson carry a message between screens; fromJson gives back the stored message when its
 * conversation still holds it.
 */
public class Message {
    private final int id;
    private final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageContent content;
    private final long createTime;
    private ProgressUpdateCallback downloadProgressCallback;

    public Message(int id, Conversation conversation, UserInfo fromUser, MessageContent content, long createTime) {
        this.id = id;
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.content = content;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content == null ? ContentType.unknown : content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** The group the message belongs to (a GroupInfo). */
    public Object getTargetInfo() {
        return conversation == null ? null : conversation.getTargetInfo();
    }

    public void setOnContentDownloadProgressCallback(ProgressUpdateCallback callback) {
        this.downloadProgressCallback = callback;
    }

    public ProgressUpdateCallback getOnContentDownloadProgressCallback() {
        return downloadProgressCallback;
    }

    public String toJson() {
        return toJsonObject().toString();
    }

    JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        if (conversation != null) {
            json.addProperty("group_id", ((GroupInfo) conversation.getTargetInfo()).getGroupID());
        }
        if (fromUser != null) {
            json.addProperty("from_user", fromUser.getUserName());
        }
        json.addProperty("create_time", createTime);
        json.addProperty("content_type", getContentType().name());
        json.add("content", contentToJson(content));
        return json;
    }

    /** The message the JSON describes, or null when the text is not such JSON. */
    public static Message fromJson(String json) {
        try {
            return fromJsonObject(JsonParser.parseString(json).getAsJsonObject());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The messages of a JSON array of messages; entries that do not parse are left out. */
    public static List<Message> fromJsonToCollection(String json) {
        List<Message> list = new ArrayList<>();
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                Message message = fromJsonObject(element.getAsJsonObject());
                if (message != null) {
                    list.add(message);
                }
            }
        } catch (RuntimeException e) {
            return list;
        }
        return list;
    }

    /** The JSON array of messages that fromJsonToCollection reads. */
    public static String collectionToJson(List<Message> messages) {
        JsonArray array = new JsonArray();
        for (Message message : messages) {
            array.add(message.toJsonObject());
        }
        return array.toString();
    }

    private static Message fromJsonObject(JsonObject json) {
        int id = json.get("id").getAsInt();
        Conversation conversation = null;
        if (json.has("group_id")) {
            conversation = JMessageClient.getGroupConversation(json.get("group_id").getAsLong());
            if (conversation != null && conversation.getMessage(id) != null) {
                return conversation.getMessage(id);
            }
        }
        UserInfo from = json.has("from_user") ? ImServer.getUser(json.get("from_user").getAsString()) : null;
        ContentType type = ContentType.valueOf(json.get("content_type").getAsString());
        MessageContent content = contentFromJson(type, json.getAsJsonObject("content"));
        return new Message(id, conversation, from, content, json.get("create_time").getAsLong());
    }

    private static JsonObject contentToJson(MessageContent content) {
        JsonObject json = new JsonObject();
        if (content == null) {
            return json;
        }
        JsonObject extras = new JsonObject();
        for (Map.Entry<String, String> entry : content.getStringExtras().entrySet()) {
            extras.addProperty(entry.getKey(), entry.getValue());
        }
        json.add("extras", extras);
        if (content instanceof TextContent) {
            json.addProperty("text", ((TextContent) content).getText());
        } else if (content instanceof PromptContent) {
            json.addProperty("prompt_text", ((PromptContent) content).getPromptText());
        } else if (content instanceof CustomContent) {
            JsonObject values = new JsonObject();
            for (Map.Entry<String, Boolean> entry : ((CustomContent) content).getBooleanValues().entrySet()) {
                values.addProperty(entry.getKey(), entry.getValue());
            }
            json.add("boolean_values", values);
        } else if (content instanceof LocationContent) {
            LocationContent location = (LocationContent) content;
            json.addProperty("latitude", location.getLatitude());
            json.addProperty("longitude", location.getLongitude());
            json.addProperty("scale", location.getScale());
            json.addProperty("address", location.getAddress());
        } else if (content instanceof FileContent) {
            FileContent file = (FileContent) content;
            json.addProperty("file_name", file.getFileName());
            json.addProperty("file_size", file.getFileSize());
            json.addProperty("source_path", file.getSourcePath());
            json.addProperty("local_path", file.getLocalPath());
        } else if (content instanceof EventNotificationContent) {
            EventNotificationContent event = (EventNotificationContent) content;
            json.addProperty("event_type", event.getEventNotificationType() == null ? null : event.getEventNotificationType().name());
            JsonArray names = new JsonArray();
            for (String name : event.getUserNames()) {
                names.add(name);
            }
            json.add("user_names", names);
            if (event.getOperatorUserInfo() != null) {
                json.addProperty("operator", event.getOperatorUserInfo().getUserName());
            }
        }
        return json;
    }

    private static MessageContent contentFromJson(ContentType type, JsonObject json) {
        MessageContent content;
        switch (type) {
            case text:
                content = new TextContent(string(json, "text"));
                break;
            case prompt:
                content = new PromptContent(string(json, "prompt_text"));
                break;
            case custom: {
                CustomContent custom = new CustomContent();
                if (json.has("boolean_values")) {
                    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("boolean_values").entrySet()) {
                        custom.setBooleanValue(entry.getKey(), entry.getValue().getAsBoolean());
                    }
                }
                content = custom;
                break;
            }
            case location:
                content = new LocationContent(json.get("latitude").getAsDouble(), json.get("longitude").getAsDouble(),
                        json.get("scale").getAsInt(), string(json, "address"));
                break;
            case file:
                content = FileContent.restore(string(json, "file_name"), json.get("file_size").getAsLong(),
                        string(json, "source_path"), string(json, "local_path"));
                break;
            case eventNotification: {
                List<String> names = new ArrayList<>();
                if (json.has("user_names")) {
                    for (JsonElement name : json.getAsJsonArray("user_names")) {
                        names.add(name.getAsString());
                    }
                }
                String eventType = string(json, "event_type");
                String operator = string(json, "operator");
                content = EventNotificationContent.create(
                        eventType == null ? null : EventNotificationContent.EventNotificationType.valueOf(eventType),
                        operator == null ? null : ImServer.getUser(operator), names);
                break;
            }
            default:
                throw new IllegalArgumentException("unsupported content type " + type);
        }
        if (json.has("extras")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("extras").entrySet()) {
                content.setStringExtra(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
            }
        }
        return content;
    }

    private static String string(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    @Override
    public String toString() {
        return "Message{" + id + ", " + getContentType() + "}";
    }
}
