/*
 * Turns each broadcast into at most one callback. The message action always gives onTextMessage.
 * The feedback action picks the callback by its kind extra, and a missing error_code reads as 0.
 * Any other action, or an unknown kind, is dropped without a callback.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Tencent XG push's XGPushBaseReceiver (no registry serves XG push), a small
 * replacement for building and running here. The push stand-in (XGPushManager) sends the app
 * broadcasts with action {@link #ACTION_FEEDBACK} (registration, tags, notifications) or
 * {@link #ACTION_PUSH_MESSAGE} (messages); a subclass declared in the manifest for these actions
 * gets them through the callbacks below.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";

    static final String EXTRA_KIND = "xg_kind";
    static final int KIND_REGISTER = 1;
    static final int KIND_UNREGISTER = 2;
    static final int KIND_SET_TAG = 3;
    static final int KIND_DELETE_TAG = 4;
    static final int KIND_SHOWED = 5;
    static final int KIND_CLICKED = 6;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        int code = intent.getIntExtra("error_code", 0);
        switch (intent.getIntExtra(EXTRA_KIND, 0)) {
            case KIND_REGISTER:
                onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra("token")));
                break;
            case KIND_UNREGISTER:
                onUnregisterResult(context, code);
                break;
            case KIND_SET_TAG:
                onSetTagResult(context, code, intent.getStringExtra("tag"));
                break;
            case KIND_DELETE_TAG:
                onDeleteTagResult(context, code, intent.getStringExtra("tag"));
                break;
            case KIND_SHOWED:
                onNotifactionShowedResult(context, new XGPushShowedResult(title, content, custom));
                break;
            case KIND_CLICKED:
                onNotifactionClickedResult(context, new XGPushClickedResult(title, content, custom,
                        intent.getIntExtra("action_type", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE)));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
