/*
 * Starts MobPush and relays its passthrough messages within the app. Construction calls
 * rigisterPushService, which restarts push, requests the registration id and, via bindToken, posts
 * it to the server with the stored user id when DataUtil.startLoginActivity() is true. It also
 * replaces the push receiver, whose custom-message callback rebroadcasts the payload as action
 * "receiver" with type "2". The testReceiveData field converts such intents into "order"
 * broadcasts and passes the raw text to the optional listener. The receiver field is static and
 * shared by all instances of this class, and the nested timer reruns registration on finish.
 */
package com.garroria.utils.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.listener.OnGetMessageListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyCountDownTimer;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegiesterPush {
    /**
     * Assigned only for constructor type 1; when null, testReceiveData skips the callback.
     */
    OnGetMessageListener onGetMessageListener;
    Context context;
    /**
     * Holds a MobPushUtils.YunPushRstTimer, which cancleTime cancels when non-null.
     */
    private MobPushUtils.YunPushRstTimer yunPushRstTimer;//服务重置
    /**
     * Checked by the timer's onFinish, which reruns registration while this is false.
     */
    private boolean registerYunPushSuccess = false;
    /**
     * Static fields belong to their own class, so this receiver is tracked apart from
     * MobPushUtils's, and registration here removes only the receiver this class added last.
     */
    private static MobPushReceiver pushReceiver;

    /**
     * @param type    1 注册消息监听
     */
    public RegiesterPush(Context context, int type) {
        // With type 1 the context must implement OnGetMessageListener, or the cast throws
        // ClassCastException.
        if (type == 1) {
            onGetMessageListener = (OnGetMessageListener) context;
        }
        this.context = context;
        // Constructing an instance restarts push, requests the registration id and replaces the
        // receiver an earlier instance added.
        rigisterPushService();
    }

    /**
     * 注册推送
     */
    public void rigisterPushService() {
        //重新开启推送服务
        MobPush.restartPush();
        //获取设备id
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String data) {
                Log.e("444", "RegistrationId" + data.toString());
                System.out.println(Thread.currentThread().getId() + " RegistrationId:" + data);
                // Each call of rigisterPushService asks for the id again, so each call can send
                // another bind request.
                bindToken(data);
            }
        });
        //注册监听
        if (pushReceiver != null) {
            // Dropping the old receiver first stops repeated registrations from delivering each
            // message more than once.
            MobPush.removePushReceiver(pushReceiver);
        }
        pushReceiver = new MobPushReceiver() {
            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
                System.out.println("onCustomMessageReceive:" + message.toString());
                String customContent = message.getContent();
                // The intent holds the message text under "data" and the marker "2" under "type",
                // which testReceiveData requires.
                Intent intent = new Intent();
                intent.setAction("receiver");
                intent.putExtra("data", customContent);
                intent.putExtra("type", "2");
                // The package restriction keeps the broadcast inside this app.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }

            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
                // This callback and the opened, tag and alias callbacks that follow only print to
                // standard output.
                System.out.println("MobPush onNotifyMessageReceive:" + message.toString());
            }

            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
                System.out.println("MobPush onNotifyMessageOpenedReceive:" + message.toString());
            }

            @Override
            public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
                System.out.println("onTagsCallback:" + operation + "  " + errorCode);
            }

            @Override
            public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
                System.out.println("onAliasCallback:" + alias + "  " + operation + "  " + errorCode);
            }
        };
        MobPush.addPushReceiver(pushReceiver);
    }

    /**
     * 绑定存储token
     */
    private void bindToken(String token) {
        // Nothing is sent unless DataUtil.startLoginActivity() returns true; the registration id
        // is then discarded.
        if (DataUtil.startLoginActivity()) {
            // A TreeMap passes the keys to DataUtil.getSignMap in sorted order.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));
            // The registration id is sent both as tokenId and as regid.
            paramMap.put("tokenId", token);
            paramMap.put("registerType", "1");
            paramMap.put("tokenType", "1");
            paramMap.put("regid", token);
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .bindToken(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                // The body is read and parsed as JSON; read and parse errors are
                                // only printed, with no result returned.
                                JSONObject object = new JSONObject(body.string());
                                object.getString("code").equals("00000");
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 关闭推送服务
     */
    public void calce() {
        MobPush.stopPush();//关闭推送服务的获取
    }

    /**
     * Static form of calce that stops push without an instance; the context parameter is unused.
     */
    public static void cancle(Context mContext) {
        MobPush.stopPush();
    }

    /**
     * 停止定时器
     */
    public void cancleTime() {
        if (yunPushRstTimer != null) {
            yunPushRstTimer.cancel();
        }
    }

    public BroadcastReceiver testReceiveData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("data");
            String type = intent.getStringExtra("type");
            // Only intents with type "2" are handled; all others are ignored, listener included.
            if ("2".equals(type)) {//透传数据处理
                Log.e("main", "收到消息了" + data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // If the payload has no type key, getString throws and the catch skips
                        // every order broadcast.
                        if ("3".equals("" + object.getString("type"))) {
                            Intent inoutbroadcast = new Intent("order");
                            inoutbroadcast.setPackage(context.getPackageName());
                            inoutbroadcast.putExtra("type", object.getString("type"));
                            // This branch needs both status and code; a missing one throws before
                            // sendBroadcast, so no order broadcast goes out.
                            inoutbroadcast.putExtra("status", object.getString("status"));
                            inoutbroadcast.putExtra("code", object.getString("code"));
                            // The check looks at the whole serialized text, not the key set, so
                            // any occurrence of "orderId" in it passes.
                            if (object.toString().contains("orderId")) {
                                inoutbroadcast.putExtra("orderId", object.getString("orderId"));
                            }
                            context.sendBroadcast(inoutbroadcast);
                        } else {
                            // Every other type yields an "order" broadcast with just the type.
                            Intent inoutbroadcast = new Intent("order");
                            inoutbroadcast.setPackage(context.getPackageName());
                            inoutbroadcast.putExtra("type", object.getString("type"));
                            context.sendBroadcast(inoutbroadcast);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // Called after parsing regardless of its result, so the listener also sees empty,
                // null or unparsable payloads.
                if (onGetMessageListener!=null){
                    onGetMessageListener.ongetMessageListener(data);
                }
            }

        }
    };

    /**
     * 重启推送的服务
     */
    class YunPushRstTimer extends MyCountDownTimer {
        public YunPushRstTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Nothing happens per tick; only onFinish acts.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // While registerYunPushSuccess is false, finishing reruns the whole registration:
            // restart, id request, token bind and receiver swap.
            if (!registerYunPushSuccess) {
                rigisterPushService();
            }
        }
    }
}
