package com.mob.pushsdk;

import java.util.HashMap;

/**
 * Stand-in for MobPush's MobPushCustomMessage (no registry serves MobPush), a small replacement
 * for building and running here: a message for the app that shows no notification.
 */
public class MobPushCustomMessage {

    private final String messageId;
    private final String content;
    private final HashMap<String, String> extrasMap;
    private final long timestamp;

    public MobPushCustomMessage(String messageId, String content, HashMap<String, String> extrasMap, long timestamp) {
        this.messageId = messageId;
        this.content = content;
        this.extrasMap = extrasMap != null ? extrasMap : new HashMap<String, String>();
        this.timestamp = timestamp;
    }

    public String getMessageId() {
        return messageId;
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
        return "MobPushCustomMessage{messageId='" + messageId + "', content='" + content + "', extrasMap=" + extrasMap
                + ", timestamp=" + timestamp + "}";
    }
}
