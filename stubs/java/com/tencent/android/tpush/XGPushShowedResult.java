package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's XGPushShowedResult (no registry serves XG push), a small
 * replacement for building and running here: a notification the SDK showed.
 */
public class XGPushShowedResult {

    private final String title;
    private final String content;
    private final String customContent;

    public XGPushShowedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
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
}
