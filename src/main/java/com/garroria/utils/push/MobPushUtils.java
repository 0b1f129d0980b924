/*
 * Connects the app to the MobPush service and relays its passthrough messages inside the app.
 * Construction calls rigisterPushService, which restarts push, asks for the registration id and,
 * through bindToken, sends that id to the server with the stored user id when
 * DataUtil.startLoginActivity() is true. The same call swaps in a receiver whose custom-message
 * callback rebroadcasts the payload with action "receiver" and type "2". The testReceiveData field
 * turns such intents into "order" broadcasts and hands the raw text to the optional listener. The
 * static receiver field is shared by all instances, and the nested timer reruns registration when
 * it finishes.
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

public class MobPushUtils {
    /**
     * Set only when the constructor gets type 1; otherwise it stays null and testReceiveData skips
     * the callback.
     */
    OnGetMessageListener onGetMessageListener;
    Context context;
    /**
     * Cancelled by cancleTime, which checks it for null first.
     */
    private YunPushRstTimer yunPushRstTimer;//服务重置
    /**
     * Read by the timer's onFinish, which reruns registration while this is false.
     */
    private boolean registerYunPushSuccess = false;
    /**
     * Static, so the receiver added by the latest instance of this class is the one removed at the
     * next registration, keeping at most one of this class's receivers attached.
     */
    private static MobPushReceiver pushReceiver;
    /**
     * @param type    1 注册消息监听
     */
    public MobPushUtils(Context context, int type) {
        // With type 1 the context itself must implement OnGetMessageListener, or the cast throws
        // ClassCastException.
        if (type == 1) {
            onGetMessageListener = (OnGetMessageListener) context;
        }
        this.context = context;
        // Registration runs during construction, so creating an instance restarts push and replaces
        // the receiver an earlier instance added.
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
                // Every call of rigisterPushService requests the id again, so every call can post
                // another bind request for the same id.
                bindToken(data);
            }
        });
        //注册监听
        if (pushReceiver != null) {
            // Removing the previous receiver first keeps a repeated registration from delivering
            // each message twice.
            MobPush.removePushReceiver(pushReceiver);
        }
        pushReceiver = new MobPushReceiver() {
            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
                System.out.println("onCustomMessageReceive:" + message.toString());
                String customContent = message.getContent();
                // The intent carries the message text under "data" and the marker "2" under
                // "type", the value testReceiveData checks before doing anything.
                Intent intent = new Intent();
                intent.setAction("receiver");
                intent.putExtra("data", customContent);
                intent.putExtra("type", "2");
                // Restricting the package delivers the broadcast only to receivers inside this
                // app.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }

            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
                // This callback and the opened, tag and alias callbacks below only print to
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
        // The bind request is sent only when DataUtil.startLoginActivity() returns true; otherwise
        // the registration id is dropped.
        if (DataUtil.startLoginActivity()) {
            // A TreeMap keeps the keys in sorted order when the map is handed to
            // DataUtil.getSignMap.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));
            // The same registration id goes out twice, under tokenId and under regid.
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
                                // The body is read and parsed as JSON; read and parse failures are
                                // only printed and nothing reaches the caller.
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
     * Stops push the same way as calce without needing an instance; the context argument is not
     * used.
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
            // Intents whose type is not "2" are ignored entirely, including the listener call.
            if ("2".equals(type)) {//透传数据处理
                Log.e("main", "收到消息了" + data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // A missing type key makes getString throw, and the catch then skips every
                        // order broadcast.
                        if ("3".equals("" + object.getString("type"))) {
                            Intent inoutbroadcast = new Intent("order");
                            inoutbroadcast.setPackage(context.getPackageName());
                            inoutbroadcast.putExtra("type", object.getString("type"));
                            // status and code are required on this branch: if either key is absent
                            // the JSONException aborts it before sendBroadcast.
                            inoutbroadcast.putExtra("status", object.getString("status"));
                            inoutbroadcast.putExtra("code", object.getString("code"));
                            // This test searches the serialized JSON text rather than the keys, so
                            // it is true whenever "orderId" appears anywhere in it.
                            if (object.toString().contains("orderId")) {
                                inoutbroadcast.putExtra("orderId", object.getString("orderId"));
                            }
                            context.sendBroadcast(inoutbroadcast);
                        } else {
                            // Any other type produces an "order" broadcast carrying only the type.
                            Intent inoutbroadcast = new Intent("order");
                            inoutbroadcast.setPackage(context.getPackageName());
                            inoutbroadcast.putExtra("type", object.getString("type"));
                            context.sendBroadcast(inoutbroadcast);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // Runs after parsing whatever its outcome, so the listener also receives empty,
                // null or malformed payloads.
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
         * Ticks need no action; only the finish matters.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Registration reruns only while registerYunPushSuccess is false; rerunning also
            // requests the id, binds it again and replaces the receiver.
            if (!registerYunPushSuccess) {
                rigisterPushService();
            }
        }
    }
}
