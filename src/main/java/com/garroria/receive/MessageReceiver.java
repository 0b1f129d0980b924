/*
 * Handles push service callbacks. Most results are only logged, while a successful registration
 * and each incoming text message are broadcast to the app with the action "receiver". The "type"
 * extra tells listeners what "data" holds: "1" means the device token and "2" means a message's
 * custom content. A text message also increments the application's shared count field and raises a
 * status-bar notification that opens SplashActivity. Notification ids come from the application's
 * channId counter.
 */
package com.garroria.receive;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.ui.SplashActivity;
import com.garroria.utils.view.NotifyUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {

    /**
     * Tag used by every Log.d call in this receiver.
     */
    public static final String LogTag = "TPushReceiver";

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // A null context ends the callback with nothing logged.
        if (context == null) {
            return;
        }
        String text = "反注册成功";
        // Error code 0 means success. Any other value is appended to the failure text.
        if (errorCode != 0) {
            text = "反注册失败" + errorCode;
        }
        Log.d(LogTag, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "\"" + tagName + "\"设置成功";
        if (errorCode != 0) {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "\"" + tagName + "\"删除成功";
        if (errorCode != 0) {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        // Stays empty when the action type is neither clicked nor deleted, so an empty line is
        // logged at the end.
        String text = "";
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Custom content is optional. Only a non-null, non-empty string is parsed as a JSON
        // object.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // isNull is true both when "key" is missing and when it holds JSON null, so
                // getString is reached only when there is a real value.
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                // Malformed JSON only prints a stack trace. The action text is still logged below.
                e.printStackTrace();
            }
        }
        Log.d(LogTag, text);
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text;
        // Only a successful registration hands the token on. A failure is just logged.
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            String token = message.getToken();
            Intent intent = new Intent();
            // Implicit broadcast: any receiver registered for "receiver" gets the token, which it
            // can tell apart by type "1".
            intent.setAction("receiver");
            intent.putExtra("data", token);
            intent.putExtra("type","1");
            context.sendBroadcast(intent);
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(LogTag, text);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        Log.d(LogTag, text);
        // Counts each text message on the application-wide instance before the notification is
        // shown.
        HomeApplication.getInstance().count++;

        showNotification(context, message.getTitle(), message.getContent());
        Intent intent = new Intent();
        intent.setAction("receiver");
        intent.putExtra("data", customContent);
        // Type "2" marks data as a message's custom content rather than a token.
        intent.putExtra("type","2");
        context.sendBroadcast(intent);
    }

    public void showNotification(Context context, String title, String content) {
        NotifyUtil.initChannel(context);
        // Uptime in milliseconds, cast to int, becomes the PendingIntent request code, so for
        // example 123456 ms gives code 123456. Each notification therefore gets its own
        // PendingIntent instead of FLAG_UPDATE_CURRENT rewriting an earlier one.
        int i_id = (int) SystemClock.uptimeMillis();
        Intent ii_click = new Intent(context, SplashActivity.class);
        // SINGLE_TOP reuses SplashActivity if it is already on top rather than stacking another
        // copy.
        ii_click.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi_click = PendingIntent.getActivity(context, i_id, ii_click, PendingIntent.FLAG_UPDATE_CURRENT);
        // Post-increment gives this notification the current value and advances the counter for
        // the next one. For example, the first gets 5 and the next gets 6, so each notification
        // has a distinct id.
        int currentNotifyId = HomeApplication.channId++;
        int smallIcon = R.drawable.ic_logo;
        String ticker ="您有一条新通知";
        NotifyUtil notify = new NotifyUtil(context, currentNotifyId, "push");
        notify.notify_normal_singline(pi_click, smallIcon, ticker, title, content, true, true, false);
    }
}
