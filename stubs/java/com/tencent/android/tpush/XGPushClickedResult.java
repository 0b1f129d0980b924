package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's XGPushClickedResult (no registry serves XG push), a small
 * replacement for building and running here: a notification the user opened or cleared.
 */
public class XGPushClickedResult {

    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    private final String title;
    private final String content;
    private final String customContent;
    private final int actionType;

    public XGPushClickedResult(String title, String content, String customContent, int actionType) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.actionType = actionType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", content=" + content + ", customContent=" + customContent
                + ", actionType=" + actionType + "]";
    }
}
