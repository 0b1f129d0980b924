/*
 * Runs the launch screen: it fetches advertisement image URLs and, if credentials are stored, logs
 * in again in the background, then moves on to a guide, advertisement or main screen. The ad reply
 * sets the countdown length: 1000 ms if any image URL came back, otherwise 2500 ms. Login is an
 * autoLogin POST followed by a getInfo GET, both answered by one shared listener that tells them
 * apart by the request's what code. A successful getInfo raises okCount, and the timer's tick
 * jumps ahead once okCount equals totalOkCount; otherwise the timer's finish calls goNext. Login
 * data is copied into MyApplication, and credentials are kept in the "record" preferences.
 */
package com.welvevia.inpark.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.xunku.base.common.MyToast;
import com.xunku.base.utils.DataUtil;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.Advertiment;
import com.welvevia.inpark.bean.DataBaseBean;
import com.welvevia.inpark.bean.LoginIdentifierBean;
import com.welvevia.inpark.bean.UserInfo;
import com.welvevia.inpark.common.other.MyCountDownTimer;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    private MyApplication myApplication;
    private SharedPreferences recordpreferences;
    /**
     * Filled from the autoLogin reply and sent with the getInfo request that follows it.
     */
    private String loginIdentifier;
    private String userId;
    private TimeCount time;
    /**
     * Number of startup tasks finished so far. Only a successful getInfo reply raises it, and each
     * countdown start puts it back to 0.
     */
    private int okCount = 0;
    /**
     * With this value of 1, one successful getInfo reply is enough for onTick to leave early.
     */
    private int totalOkCount = 1;//需要完成的合计数量
    /**
     * Image URLs from the ad reply, at most three. A non-empty list shortens the countdown and
     * makes goNext open AdvertisementActivity instead of MainActivity.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Set true only after getInfo returns user info.
     */
    private boolean loginResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // If the launching intent only brought an existing task to the front, the splash closes at
        // once and none of the startup below runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {//非常关键!!!
            finish();
        } else {
            setContentView(R.layout.activity_splash);
            myApplication = MyApplication.getInstance();
            MyApplication.flag = 0;
            // The ad request and the login run side by side. The ad reply fixes the timer length,
            // while the login chain raises okCount.
            getAdvertisement();
            autoLogin();
        }
    }

    /**
     * Starts the countdown half a second after the call, on the handler of the thread that calls
     * it, unless the splash has finished or been destroyed by then. The completion count is set
     * back to 0 as each countdown begins.
     */
    public void setTime(long millision) {
        Handler mainHandler = new Handler();
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                okCount = 0;
                time = new TimeCount(millision, 1000);
                time.start();
            }
        };
        mainHandler.postDelayed(myRunnable, 500);
    }

    private void getAdvertisement() {
        Map<String, String> paramMap = new HashMap<>();
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://service.example/client_new/easily_inpark/sys/adInfo", paramMap,
                RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {

                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        Advertiment advertiment = new Gson().fromJson(response.get(), Advertiment.class);
                        // "00000" is the success code, the same value the login replies use. Any
                        // other code, or any failure, falls back to the longer 2500 ms countdown.
                        if (advertiment.getCode().equals("00000")) {
                            getImageSize(advertiment.getData());
                        } else {
                            setTime(2500);
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        setTime(2500);
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        setTime(2500);
                    }
                });
    }

    private void getImageSize(Advertiment.DataBean data) {
        // Each of the three image fields is added only when non-null. For example, with only
        // imgUrl1 and imgUrl3 set, the list holds two entries and the countdown is 1000 ms.
        if (data.getImgUrl1() != null) {
            urlList.add(data.getImgUrl1());
        }
        if (data.getImgUrl2() != null) {
            urlList.add(data.getImgUrl2());
        }
        if (data.getImgUrl3() != null) {
            urlList.add(data.getImgUrl3());
        }
        if (urlList.size() > 0) {
            setTime(1000);
        } else {
            setTime(2500);
        }
    }

    public void autoLogin() {//进行登录的尝试
        try {
            // If either stored value is empty, no login is tried and goNext runs after one second.
            recordpreferences = getSharedPreferences(
                    "record", Context.MODE_PRIVATE);
            String userID = recordpreferences.getString("user_id", "");
            String identifier = recordpreferences.getString("login_identifier", "");
            if (DataUtil.isEmpty(userID) || DataUtil.isEmpty(identifier)) {
                Handler handler = new Handler();
                Runnable runnable =
                        new Runnable() {
                            @Override
                            public void run() {
                                goNext();
                            }
                        };
                handler.postDelayed(runnable, 1000);
            } else {
                // The stored pair is sent to autoLogin. Its reply reaches the what 0 case of
                // onNetWorkResponse.
                doLogin(recordpreferences.getString("user_id", ""), recordpreferences.getString("login_identifier", ""));
            }
        } catch (Exception e) {
            Handler handler = new Handler();
            Runnable runnable =
                    new Runnable() {
                        @Override
                        public void run() {
                            goNext();
                        }
                    };
            handler.postDelayed(runnable, 1000);
        }
    }

    public void goNext() {
        // Cancelling here keeps the countdown from calling goNext a second time after this jump.
        if (time != null) {
            time.cancel();
        }
        // The flag defaults to true, so the very first launch opens GuideActivity. The flag is
        // written false before that activity starts.
        boolean isFirstLogin = recordpreferences.getBoolean(
                "isFirstOpen", true);
        if (isFirstLogin) {
            SharedPreferences.Editor editors = recordpreferences.edit();
            editors.putBoolean("isFirstOpen", false);
            editors.apply();
            Intent intents = new Intent();
            intents.setClass(SplashActivity.this, GuideActivity.class);
            //FLAG_ACTIVITY_CLEAR_TOP 如果正在启动的 Activity 的任务中已经存在，则销毁其之上的所有 Activity，使其处于栈顶
            intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intents.putExtra("weclome_type", 2);
            startActivity(intents);
            finish();
        } else {
            // In both branches the target depends only on whether any ad image URL was collected.
            if (loginResult) {
                Intent intents = new Intent();
                if (urlList.size() > 0) {
                    intents.setClass(SplashActivity.this, AdvertisementActivity.class);
                } else {
                    intents.setClass(SplashActivity.this, MainActivity.class);
                }
                //FLAG_ACTIVITY_CLEAR_TOP 如果正在启动的 Activity 的任务中已经存在，则销毁其之上的所有 Activity，使其处于栈顶
                intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intents);
                finish();
            } else {
                Intent intents = new Intent();
                if (urlList.size() > 0) {
                    intents.setClass(SplashActivity.this, AdvertisementActivity.class);
                } else {
                    intents.setClass(SplashActivity.this, MainActivity.class);
                }
                intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intents);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the splash cannot be left with it. Other keys
        // return false without reaching super.
        return keyCode == KeyEvent.KEYCODE_BACK;//防止返回上一个，拒绝使用返回键
    }

    //登陆请求
    private void doLogin(final String id, final String identifier) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", id);
        paramMap.put("loginIdentifier", identifier);
        // The what value 0 routes the reply to the login case of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://service.example/client_new/easily_inpark/user/autoLogin", paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }

    private void askHttpGetInfo() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        paramMap.put("loginIdentifier", loginIdentifier);
        // Uses the userId and loginIdentifier just taken from the autoLogin reply, not the stored
        // ones. The what value 1 selects the getInfo case.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://service.example/client_new/easily_inpark/user/getInfo", paramMap,
                RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // A reply that is not JSON leaves jsonResult null. Both cases check for null, so
                // such a reply does nothing.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // getString throws if "code" is absent. The catch below swallows that, so
                        // the chain simply stops.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            LoginIdentifierBean identifierBean = gson.fromJson(response.get(), LoginIdentifierBean.class);
                            if (identifierBean != null) {
                                loginIdentifier = identifierBean.getData().getLoginIdentifier();
                                userId = identifierBean.getData().getUserId();
                                myApplication.setSpaceName(identifierBean.getData().getSpaceName());//场馆名字
                                myApplication.setZmxyScore(identifierBean.getData().getZmxyScore());
                                myApplication.setSpaceRentName(identifierBean.getData().getSpaceRentName());
                                myApplication.setSpaceNo(identifierBean.getData().getSpaceNo());//场馆NO
                                myApplication.setActivityCoupons(identifierBean.getData().getActivityCoupons());
                                myApplication.setShareCoupons(identifierBean.getData().getShareCoupons());
                                // getInfo is requested only after the login fields are stored,
                                // because askHttpGetInfo reads userId and loginIdentifier.
                                askHttpGetInfo();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            DataBaseBean dataBaseBean = gson.fromJson(response.get(), DataBaseBean.class);
                            UserInfo userInfo = dataBaseBean.getData().getUserInfo();
                            if (userInfo != null) {
                                myApplication.setUserInfo(userInfo);
                                myApplication.getUserInfo().setLoginIdentifier(loginIdentifier);
                                loginResult = true;//标记登录成功
                                //成功完成一件事，就增加一次完成数
                                okCount++;
                                SharedPreferences.Editor editor = recordpreferences.edit();
                                // The saved pair comes from userInfo, whose loginIdentifier was
                                // set just above from the autoLogin reply.
                                editor.putString("user_id", userInfo.getUserId());
                                editor.putString("login_identifier", userInfo.getLoginIdentifier());
                                editor.apply();
                            }
                        } else if (jsonResult != null) {
                            // Any non-success getInfo reply clears the stored credentials, so the
                            // next launch skips auto-login and goes straight to the one-second
                            // path. A reply that is not JSON changes nothing, like a network failure.
                            MyToast.show(getApplication(), jsonResult.getString("error"));
                            myApplication.setUserInfo(null);//不为0，登录失败
                            SharedPreferences.Editor editor = recordpreferences.edit();
                            editor.putString("user_id", "");
                            editor.putString("login_identifier", "");
                            editor.apply();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Network failures and bad response codes do nothing here. Navigation then waits for the
        // countdown's onFinish or the delayed goNext.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
        }
    };

    class TimeCount extends MyCountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Runs when the full countdown elapses, whether or not login succeeded.
            goNext();

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // setTime is only called with 1000 or 2500 here, both below 3000. So this check
            // reduces to okCount reaching totalOkCount.
            if (millisUntilFinished < 3000) {
                if (okCount == totalOkCount) {//如果在3秒前就已经完成要做的事了，就停止定时，提前跳转。
                    time.cancel();
                    goNext();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish cannot call goNext on a destroyed activity.
        if (time != null) {
            time.cancel();
        }
    }

    private Request<String> request;
    /**
     * Shared by the response listener to map login and getInfo replies onto their beans.
     */
    Gson gson = new Gson();
}
