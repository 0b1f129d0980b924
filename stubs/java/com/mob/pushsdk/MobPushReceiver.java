package com.mob.pushsdk;

import android.content.Context;

/**
 * Stand-in for MobPush's MobPushReceiver (no registry serves MobPush), a small replacement for
 * building and running here: what the push SDK hands the app.
 */
public interface MobPushReceiver {
    void onCustomMessageReceive(Context context, MobPushCustomMessage message);

    void onNotifyMessageReceive(Context context, MobPushNotifyMessage message);

    void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message);

    void onTagsCallback(Context context, String[] tags, int operation, int errorCode);

    void onAliasCallback(Context context, String alias, int operation, int errorCode);
}
