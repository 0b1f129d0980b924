package com.mob.pushsdk;

import java.util.HashMap;

/**
 * Stand-in for MobPush's MobPushNotifyMessage (no registry serves MobPush), a small replacement
 * for building and running here: a message shown as a notification.
 */
public class MobPushNotifyMessage {

    private final String messageId;
    private final String title;
    private final String content;
    private final HashMap<String, String> extrasMap;
    private final long timestamp;

    public MobPushNotifyMessage(String messageId, String title, String content, HashMap<String, String> extrasMap, long timestamp) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.extrasMap = extrasMap != null ? extrasMap : new HashMap<String, String>();
        this.timestamp = timestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "MobPushNotifyMessage{messageId='" + messageId + "', title='" + title + "', content='" + content
                + "', extrasMap=" + extrasMap + ", timestamp=" + timestamp + "}";
    }
}
