/*
 * Splash screen that gates first launch on an agreement dialog, then starts three independent
 * tasks: an advertisement query, a silent re-login from stored credentials and a short delayed
 * countdown. The advertisement reply only sets the shared isAdver flag. The login reply rewrites
 * the stored credentials and the local user database, then chains a user-info request whose result
 * is placed in HomeApplication.userInfo. When the countdown finishes, goNext() reads its first-run
 * flag and isAdver to choose the guide, advertisement or home screen, and closes the splash.
 * onDestroy() cancels the countdown and the two stored request subscriptions.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.Advertiment;
import com.garroria.bean.LoginBean;
import com.garroria.bean.LoginUserInfo;
import com.garroria.constant.Constant;
import com.garroria.db.DbManager;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyCountDownTimer;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.view.dialog.InparkAgreementDialog;
import com.jaeger.library.StatusBarUtil;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Registers this activity with ARouter under this path string, so that it can be opened by path as
 * well as by class.
 */
@Route(path = "/ui/SplashActivity")
public class SplashActivity extends BaseActivity {

    /**
     * Countdown created by initTime(); goNext() and onDestroy() cancel it, so a null check comes
     * before each cancel.
     */
    TimeCount time;
    /**
     * Kept for the auto-login request and the follow-up user-info request so that onDestroy() can
     * unsubscribe them.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    /**
     * Written only by the advertisement reply handlers and read by goNext(); it starts false, so
     * if no reply has been handled yet when the countdown ends, navigation goes to HomeActivity.
     */
    boolean isAdver = false;


    @Override
    protected int initRootView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * On first launch only the dialog is shown. Accepting it stores "isFirstApp" and calls
     * initData() again, which then takes the else branch and starts the normal flow.
     */
    @Override
    protected void initData() {
        if (!SharedUtil.getBoolean(getApplicationContext(), "isFirstApp")) {
            final InparkAgreementDialog inparkAgreementDialog = new InparkAgreementDialog(mActivity);
            inparkAgreementDialog.setSubmitListener(new InparkAgreementDialog.onSubmitListener() {
                @Override
                public void setSubmit() {
                    inparkAgreementDialog.dismiss();
                    SharedUtil.putBoolean(getApplicationContext(), "isFirstApp", true);
                    // The re-entrant call works because the flag is written just before it;
                    // without that write the dialog would reopen on every acceptance.
                    initData();
                }
            });
            inparkAgreementDialog.show();
        } else {
            // These three calls are not chained: each request runs on its own, and only the
            // countdown decides when to leave the screen.
            getAdver();
            autoLogin();
            initTime();
            // Any stored "recharge" value is reset to an empty string whenever the splash runs
            // past the agreement step.
            if (SharedUtil.getString(mActivity, "recharge") != "") {
                SharedUtil.putString(mActivity, "recharge", "");
            }
        }

    }

    //    获取广告
    private void getAdver() {
        // The advertisement request carries no parameters of its own; the empty TreeMap still goes
        // through DataUtil.getSignMap like the other requests.
        TreeMap<String, String> map = new TreeMap<>();
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getAdvertisement(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Any reply code other than "00000" counts as no advertisement.
                            if (jsonResult.getString("code").equals("00000")) {
                                Gson gson = new Gson();

                                Advertiment advertiment = gson.fromJson(jsonResult.toString(), Advertiment.class);
                                if (advertiment.getData() != null) {
                                    // isAdver becomes true when at least one of the three image
                                    // URLs is non-empty, and false only when all three are empty
                                    // or null.
                                    if (TextUtils.isEmpty(advertiment.getData().getImgUrl1()) &&
                                            TextUtils.isEmpty(advertiment.getData().getImgUrl2()) &&
                                            TextUtils.isEmpty(advertiment.getData().getImgUrl3())) {
                                        isAdver = false;
                                    } else {
                                        isAdver = true;
                                    }
                                } else {
                                    isAdver = false;

                                }
                            } else {
                                isAdver = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed request also leaves the flow on the path to HomeActivity.
                        isAdver = false;
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Waits 500 ms on a Handler before creating the countdown. By its parameter names, TimeCount
     * is given 1000 ms in total and a 5000 ms tick interval, so goNext() runs about 1.5 s after
     * this call.
     */
    private void initTime() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                time = new TimeCount(1000, 5000);//构造CountDownTimer对象
                time.start();//开始计时
            }
        }, 500);
    }

    /**
     * 登录
     */
    private void autoLogin() {
        // Reads the credentials kept in the private "Home" preferences; "USER_ID" and "LOGIN_IND"
        // default to an empty string when they are absent.
        SharedPreferences sp = getApplicationContext().getSharedPreferences(
                "Home", Context.MODE_PRIVATE);
        String USER_ID = sp.getString("USER_ID", "");
        String LOGIN_IND = sp.getString("LOGIN_IND", "");
        // With no stored user id, no request is sent: the "isLogin" flag is set to false and every
        // user row in the local database is deleted.
        if (TextUtils.isEmpty(USER_ID)) {
            SharedUtil.putBoolean(mActivity, "isLogin", false);
            DbManager dbManager = new DbManager(HomeApplication.getInstance());
            dbManager.deleteUserAll();
        } else {
            login(USER_ID, LOGIN_IND);
        }
    }

    /**
     * 登录网络
     *
     * @param userId
     * @param loginIdentifier
     */

    private void login(final String userId, String loginIdentifier) {
        // The parameters go into a TreeMap, so they reach DataUtil.getSignMap ordered by key;
        // versionNo comes from the installed app version.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", userId);
        paramMap.put("loginIdentifier", loginIdentifier);
        paramMap.put("versionNo", DataUtil.getAppVersionName(mActivity));
        paramMap.put("tokenType", "1");
        paramMap.put("registerType", "1");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).autoLogin(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // On "00000", the stored id and identifier are replaced with those in
                            // the reply, the local user table is emptied and refilled with the
                            // returned user, and then the user-info request is chained.
                            if (jsonResult.getString("code").equals("00000")) {
                                SharedPreferences sp = getApplicationContext().getSharedPreferences(
                                        "Home", Context.MODE_PRIVATE);
                                LoginBean loginUserInfo = gson.fromJson(jsonResult.toString(), LoginBean.class);
                                // commit() writes synchronously, so the new credentials are in the
                                // preferences before getLoginInfo() runs on the next line.
                                sp.edit().putString("USER_ID", loginUserInfo.getData().getUserId() + "").putString("LOGIN_IND", loginUserInfo.getData().getLoginIdentifier()).commit();
                                //用户数据库存储
                                DbManager dbManager = new DbManager(HomeApplication.getInstance());
                                dbManager.deleteUserAll();
                                dbManager.inseterUser(loginUserInfo.getData());
                                getLoginInfo(loginUserInfo);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                DbManager dbManager = new DbManager(HomeApplication.getInstance());
                                dbManager.deleteUserAll();
                                SharedPreferences sp = getApplicationContext().getSharedPreferences(
                                        "Home", Context.MODE_PRIVATE);
                                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();

                            } else if ("10002".equals(jsonResult.getString("code"))) {

                                DbManager dbManager = new DbManager(HomeApplication.getInstance());
                                dbManager.deleteUserAll();
                                SharedPreferences sp = getApplicationContext().getSharedPreferences(
                                        "Home", Context.MODE_PRIVATE);
                                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure changes no stored credentials, so the next launch
                        // tries the same login again.
                        super.onError(e);

                    }
                });
    }

    /**
     * Puts the login reply on the application object, then requests user details using the id and
     * identifier taken from that reply.
     */
    private void getLoginInfo(LoginBean identifierBean) {
        HomeApplication.getInstance().setLoginIdentifierBean(identifierBean);
        SharedPreferences sp = HomeApplication.getInstance().getApplicationContext().getSharedPreferences(
                "Home", Context.MODE_PRIVATE);
        String USER_ID = sp.getString("USER_ID", "");
        String LOGIN_IND = sp.getString("LOGIN_IND", "");
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", identifierBean.getData().getUserId() + "");
        paramMap.put("loginIdentifier", identifierBean.getData().getLoginIdentifier());
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getUserInfo(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                Gson gson = new Gson();
                                LoginUserInfo loginUserInfo = gson.fromJson(jsonResult.toString(), LoginUserInfo.class);
                                // Only a "00000" reply updates the user info; any other code shows
                                // the server's "info" text instead.
                                setUserInfo(loginUserInfo);
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Stores the data part of the reply in a static field on HomeApplication, where other screens
     * can read it without another request.
     */
    private void setUserInfo(LoginUserInfo userInfo) {

        HomeApplication.userInfo = userInfo.getData();

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {

    }


    /**
     * Only the end of the countdown matters; ticks are ignored, and onFinish() hands control to
     * goNext().
     */
    class TimeCount extends MyCountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            goNext();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Picks the next screen. Without the "ISFIRST" flag it opens the guide through ARouter with
     * type 0; otherwise it opens AdvertisementActivity if isAdver is set, or HomeActivity if not.
     * Every branch finishes the splash.
     */
    public void goNext() {
        if (time != null) {
            time.cancel();
        }

        if (!SharedUtil.getBoolean(mActivity, "ISFIRST")) {
            ARouter.getInstance().build("/ui/GuideActivity")
                    .withInt("type", 0)
                    .greenChannel()
                    .navigation();
            finish();
        if (time != null) {
            time.cancel();
        }
        } else {
            if (isAdver) {
                Intent intent = new Intent(mActivity, AdvertisementActivity.class);
                startActivity(intent);
                finish();

            } else {
                Intent intent = new Intent(mActivity, HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing HomeActivity in the task
                // and finish anything above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Returns true for the back key, which consumes it so that the user cannot leave the splash
     * while it waits; other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }


    /**
     * Cancelling the countdown stops onFinish() from calling goNext() on a destroyed activity, and
     * unsubscribing drops the pending login replies so their handlers do not run afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (time != null) {
            time.cancel();
        }
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
            subscribe1.unsubscribe();
        }
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar fully transparent (alpha 0) with no offset view, so the splash
        // layout draws behind it.
        StatusBarUtil.setTranslucentForImageView(mActivity,0, null);
    }
}
