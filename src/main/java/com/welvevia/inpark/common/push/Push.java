/*
 * Registers the device with a push service, uploads the resulting token to the server for the
 * logged-in user, and stores order and account messages in the default Realm when a push arrives.
 * rigisterPushService starts registration and a retry timer, which registers again until the
 * success callback or a type "1" broadcast sets registerYunPushSuccess. The token goes to settoken
 * only from the success callback, and only while a user is logged in. A type "2" broadcast calls
 * getMessageInfo, and its reply is written to Realm before the payload reaches the listener. Both
 * network calls share onNetWorkResponse, which tells them apart by the what codes 0 and 1.
 */
package com.welvevia.inpark.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushServiceV3;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.bean.message.AccountMsgBean;
import com.welvevia.inpark.bean.message.MessageBean;
import com.welvevia.inpark.bean.message.OrderMsgBean;
import com.welvevia.inpark.common.other.MyCountDownTimer;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.LogUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Push {
    //token是否已上传服务器
    public boolean askNum = false;
    //推送注册是否成功
    private boolean registerYunPushSuccess = false;
    //推送通道是否打开
    private boolean messageSwitch = true;
    private YunPushRstTimer yunPushRstTimer;
    private SharedPreferences recordPreferences;
    /**
     * Sent as deviceId with the token; stays empty until setSzImei is called.
     */
    private String szImei = "";
    /**
     * Becomes true on every broadcast testReceiveData receives, whatever its type.
     */
    private boolean hasRegisterPush = false;
    private Request<String> request;
    private Realm realm;
    private MyApplication myApplication;
    private Context context;
    private OnGetMessageListener onGetMessageListener;
    Gson gson = new Gson();
    /**
     * Passed to registration in rigisterPushService; on success the data object is cast to String
     * and used as the token.
     */
    XGIOperateCallback xgiOperateCallback = new XGIOperateCallback() {
        @Override
        public void onSuccess(Object data, int flag) {
            registerYunPushSuccess = true;
            if (yunPushRstTimer != null) {
                yunPushRstTimer.cancel();
            }
            LogUtils.d("信鸽服务注册成功");
            // Stored on the application even with no user logged in; the upload below needs a
            // user.
            myApplication.setToken((String) data);

            if (myApplication.getUserInfo() != null) {
                settoken((String) data);
            }
        }

        @Override
        public void onFail(Object data, int errCode, String msg) {
            LogUtils.d("信鸽服务注册失败");
        }
    };

    /**
     * Reads the "type" and "data" extras: "1" carries a token and "2" a message payload. Any other
     * type only sets hasRegisterPush.
     */
    public BroadcastReceiver testReceiveData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("data");
            String type = intent.getStringExtra("type");
            LogUtils.d("广播进来了----");
            hasRegisterPush = true;
            if ("1".equals(type)) {
                Log.d("main", "token注册成功");
                registerYunPushSuccess = true;
                if (yunPushRstTimer != null) {
                    yunPushRstTimer.cancel();
                }
                // This path stores the token but does not call settoken, so no upload happens
                // here.
                myApplication.setToken(data);
            } else if ("2".equals(type)) {
                Log.d("main", "收到消息了" + data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        //车辆入场/出场,更新页面
                        if ("order".equals(obj.optString("notifyContent"))) {
                            Intent inoutbroadcast = new Intent();
                            inoutbroadcast.setAction("in_out_parking");
                            inoutbroadcast.putExtra("in_out_parking_type", obj.optString("type"));
                            context.sendBroadcast(inoutbroadcast);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data != null) {
                    // For example, "it's" reaches the listener as "it&apos;s".
                    data = data.replaceAll("'", "&apos;");
                }
                // Runs on every type "2" broadcast, even one with empty or null data.
                getMessageInfo();

                if (onGetMessageListener != null) {
                    onGetMessageListener.ongetMessageListener(data);
                }

            }
        }
    };

    public Push(Context context) {
        this.context = context;
        this.myApplication = MyApplication.getInstance();
        this.realm = Realm.getDefaultInstance();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        recordPreferences = context.getSharedPreferences("record", Context.MODE_PRIVATE);
        messageSwitch = recordPreferences.getBoolean("message_switch", true);
    }

    /**
     * The int argument is never read. context must implement OnGetMessageListener, or the cast
     * throws ClassCastException. Registration starts here without the callback or the retry timer.
     */
    public Push(Context context, int type) {
        this.context = context;
        this.onGetMessageListener = (OnGetMessageListener) context;
        this.myApplication = MyApplication.getInstance();
        this.realm = Realm.getDefaultInstance();
        XGPushManager.registerPush(myApplication.getApplication());
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        recordPreferences = context.getSharedPreferences("record", Context.MODE_PRIVATE);
        messageSwitch = recordPreferences.getBoolean("message_switch", true);
    }

    public void setSzImei(String szImei) {
        this.szImei = szImei;
    }

    public boolean isHasRegisterPush() {
        return hasRegisterPush;
    }

    public void setHasRegisterPush(boolean hasRegisterPush) {
        this.hasRegisterPush = hasRegisterPush;
    }

    /**
     * 注册推送服务
     */
    public void rigisterPushService() {
        XGPushConfig.enableDebug(context, false);
        XGPushManager.registerPush(context.getApplicationContext(), xgiOperateCallback);

        // Cancelling the earlier timer first keeps only one retry timer alive, so repeated calls
        // do not stack retries.
        if (yunPushRstTimer != null) {
            yunPushRstTimer.cancel();
        }
        // When this timer finishes, onFinish calls rigisterPushService again if registration has
        // not yet succeeded, and that call starts a fresh timer. Retries therefore keep going
        // until a success.
        yunPushRstTimer = new YunPushRstTimer(10000, 10000);
        yunPushRstTimer.start();
        Intent service = new Intent(context, XGPushServiceV3.class);
        context.startService(service);

    }

    /**
     * Sends only when a user is logged in, askNum is false and the switch is on; otherwise it does
     * nothing at all.
     */
    public void settoken(String tokenid) {
        if (myApplication.getUserInfo() != null) {
            if (!askNum) {
                messageSwitch = recordPreferences.getBoolean("message_switch", true);
                if (messageSwitch) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("userId", myApplication.getUserInfo().getUserId());
                    paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                    paramMap.put("deviceId", szImei);
                    paramMap.put("tokenId", tokenid);
                    // Sends 0 when the version lookup failed.
                    paramMap.put("versionInt", String.valueOf(getAppVersionName()));
                    paramMap.put("tokenType", "1");
                    paramMap.put("type", "0");
                    // Request code 0 sends the reply to the token case of onNetWorkResponse.
                    NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 0,
                            "https://api.example/client_new/easily_inpark/sys/updateUserToken",
                            paramMap,
                            RequestMethod.POST, onNetWorkResponse);
                }
            }
        }
    }

    /**
     * 获取消息比如车辆出场回执
     */
    public void getMessageInfo() {
        // With no logged-in user, no request is sent.
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            // Request code 1 sends the reply to the message case of onNetWorkResponse.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 1,
                    "https://api.example/client_new/easily_inpark/user/getMsg",
                    paramMap,
                    RequestMethod.GET, onNetWorkResponse);
        }
    }

    int num = 0;
    /**
     * Used for both requests. Response-code errors and failures are ignored, so a failed token
     * upload leaves askNum false.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {


        @Override
        public void onResponseCodeError(int responseCodeError, int what, Response<String> response) {
        }

        @Override
        public void onSuccess(int what, Response<String> response) {

            // If the body is not JSON, jsonObject stays null and neither case does anything.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0: //设置tokenId
                    try {
                        // Any code other than "00000" shows the server's info text as a toast. A
                        // missing field is only logged here.
                        if (null != jsonObject && jsonObject.getString("code").equals("00000")) {
                            askNum = true;
                        } else if (null != jsonObject) {
                            MyToast.show(context, jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1: //信息处理
                    try {
                        if (null != jsonObject && jsonObject.getString("code").equals("00000")) {
                            MessageBean messageBean = gson.fromJson(response.get(), MessageBean.class);
                            if (messageBean != null) {
                                // Opens a transaction only if none is already open on this Realm
                                // instance.
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }
                                List<OrderMsgBean> orderMsgBeanList = messageBean.getData().getOrderMsg();
                                for (int i = 0; i < orderMsgBeanList.size(); i++) {
                                    // Adds each message as new or overwrites the stored object
                                    // that has the same primary key.
                                    realm.copyToRealmOrUpdate(orderMsgBeanList.get(i));
                                }
                                List<AccountMsgBean> AccountMsgBeanList = messageBean.getData().getAccountMsg();
                                for (int i = 0; i < AccountMsgBeanList.size(); i++) {
                                    realm.copyToRealmOrUpdate(AccountMsgBeanList.get(i));
                                }
                                // Committing before the queries lets them see the rows just copied
                                // in. A second transaction is then opened for the edits.
                                realm.commitTransaction();
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }

                                // Picks messages whose isRead is neither "0" nor "1", and marks
                                // them unread, not deleted and owned by the current user. A row
                                // already marked "1" is left unchanged.
                                RealmResults<OrderMsgBean> orderMsgBeen = realm.where(OrderMsgBean.class).beginGroup().notEqualTo("isRead", "0").notEqualTo("isRead", "1").endGroup().findAll();
                                for (OrderMsgBean orderMsgBean : orderMsgBeen) {
                                    orderMsgBean.setIsRead("0");//0,未读,1已读
                                    orderMsgBean.setIsDelete("0");//0未删除，1删除
                                    orderMsgBean.setReceiveUserId(myApplication.getUserInfo().getUserId());
                                }
                                RealmResults<AccountMsgBean> accountMsgBeen = realm.where(AccountMsgBean.class).beginGroup().notEqualTo("isRead", "0").notEqualTo("isRead", "1").endGroup().findAll();
                                for (AccountMsgBean accountMsgBean : accountMsgBeen) {
                                    accountMsgBean.setIsRead("0");//0,未读,1已读
                                    accountMsgBean.setIsDelete("0");//0未删除，1删除
                                    accountMsgBean.setReceiveUserId(myApplication.getUserInfo().getUserId());
                                }
                                realm.commitTransaction();


                            }
                        } else if (null != jsonObject) {
                            MyToast.show(context, jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        // In the message case, a missing "code" or "info" field ends up here and
                        // shows a network error toast.
                        e.printStackTrace();
                        MyToast.show(context, "网络异常");
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }


    };

    /**
     * Returns the package's versionCode, or 0 if the lookup throws.
     */
    private int getAppVersionName() {

        int versioncode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versioncode = pi.versionCode;


        } catch (Exception e) {
            e.printStackTrace();

        }
        return versioncode;
    }


    /**
     * Acts as the retry timer for registration. onTick does nothing, so only onFinish has an
     * effect.
     */
    class YunPushRstTimer extends MyCountDownTimer {
        public YunPushRstTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        //注册信鸽推送
        @Override
        public void onFinish() {
            // Registers again only if neither the callback nor a type "1" broadcast has reported
            // success.
            if (!registerYunPushSuccess) {
                rigisterPushService();
            }
        }
    }
}
