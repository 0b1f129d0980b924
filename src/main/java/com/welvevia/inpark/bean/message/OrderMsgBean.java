/*
 * Holds one order message as a Realm model that is also Serializable, so one object can be stored
 * locally and also put into an Intent or Bundle. Each field has a plain getter and setter.
 */
package com.welvevia.inpark.bean.message;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * An order message of the push feed, kept in Realm (upserted by messageId) and passed to the detail screen.
 */
public class OrderMsgBean extends RealmObject implements Serializable {
    /**
     * messageId is the Realm primary key, so messages with the same id map to one stored row. It
     * must be set before the object is stored.
     */
    @PrimaryKey
    private String messageId;
    private String receiveUserId;
    private String title;
    private String content;
    private String createTime;
    /**
     * isRead and isDelete are flags kept as text, not booleans, so callers compare string values
     * rather than test truth.
     */
    private String isRead;
    private String isDelete;

    /**
     * Realm needs this public no-argument constructor to create instances when it reads rows back.
     */
    public OrderMsgBean() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}
