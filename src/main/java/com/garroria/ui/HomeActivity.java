/*
 * Runs the app's main screen: a bottom bar of three tabs that switch among cached fragments
 * (TestFragment, CollectionFragment, MineFragment), plus a series of startup popups. initData
 * builds the fragments and broadcast receivers and then starts two independent request paths. One
 * path is the ongoing-order and unpaid-order checks. The other is a sequential dialog chain
 * (getUpDate, getAdInfo, getCouponList, getCarList, getLongUser) in which each step starts the
 * next only after its dialog is dismissed or skipped. Tab changes go through chooseFragment and
 * switchFragment, which hide and show fragments rather than replacing them; position and
 * oldPosition carry the requested tab across a login round trip with request code 100. Static
 * references shared with the fragments (mapActivity, TestFragment.testFragment,
 * OrderFragment.orderFragment) are cleared in exit and in onDestroy.
 */
package com.garroria.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.update.BGAUpgradeUtil;
import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseAppComptActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AdInfo;
import com.garroria.bean.GoingOrder;
import com.garroria.bean.HomeCarList;
import com.garroria.bean.HomeCoupon;
import com.garroria.bean.HomeLongUser;
import com.garroria.bean.LoginBean;
import com.garroria.bean.UnOrderPay;
import com.garroria.bean.VersionBean;
import com.garroria.constant.Constant;
import com.garroria.db.DbManager;
import com.garroria.fragment.CollectionFragment;
import com.garroria.fragment.MineFragment;
import com.garroria.fragment.OrderFragment;
import com.garroria.fragment.SendStopCarFragment;
import com.garroria.fragment.TestFragment;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.LottieTabView;
import com.garroria.utils.view.SlidePaneLayout;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.CarDialog;
import com.garroria.utils.view.dialog.CustomAdDialog;
import com.garroria.utils.view.dialog.CustomNewDialog;
import com.garroria.utils.view.dialog.FriendSendDialog;
import com.garroria.utils.view.dialog.LongUserDialog;
import com.garroria.utils.view.dialog.UpdateDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * The route path lets other screens open this activity through ARouter by string. Implementing
 * Action1<View> is what lets initListener deliver tab clicks to call(View).
 */
@Route(path = "/ui/HomeActivity")
public class HomeActivity extends BaseAppComptActivity implements Action1<View> {


    /**
     * The three tab views are added to tabViews as home, stopcar, mine, so index i of tabViews
     * must match index i of fragmentList when a tab is highlighted.
     */
    @BindView(R2.id.home)
    LottieTabView home;
    @BindView(R2.id.stopcar)
    LottieTabView stopcar;
    @BindView(R2.id.mine)
    LottieTabView mine;


    /**
     * initFragment fills this list in a fixed order: index 0 is TestFragment, 1 is
     * CollectionFragment and 2 is MineFragment. onActivityResult and setVisible cast indices 0 and
     * 1 to those types, so reordering the list would cause ClassCastException there.
     */
    public ArrayList<Fragment> fragmentList = new ArrayList<>();
    ArrayList<LottieTabView> tabViews = new ArrayList<>();
    /**
     * Static handle to the running instance, set in initData and set back to null in onDestroy.
     */
    public static HomeActivity mapActivity;
    /**
     * oldPosition is the tab that is actually shown. position is the tab last requested through
     * chooseFragment, and it can differ from oldPosition while the login screen is open.
     */
    public int oldPosition = 0;
    @BindView(R2.id.tab_ll)
    public CardView tabLl;
    public int position = 0;
    /**
     * Copied from the launching intent and passed on to TestFragment's arguments only when
     * non-empty.
     */
    String isOrder = "";
    String login = "";
    /**
     * Login identifier read from the local DbManager user row. It is sent with the order requests
     * and re-read after a successful login result.
     */
    String loginId = "";
    /**
     * isFirstChoose stays true while the home tab is current, so a second tap on home refreshes
     * TestFragment instead of switching tabs. Taps on stopcar or mine clear it, and
     * chooseFragment(0) sets it again.
     */
    boolean isFirstChoose = true;
    boolean isClcik = false;
    /**
     * isHaveOrder and orderBean hold the result of checkOrder and are pushed into testFragment
     * through setIsHaveOrder. They start as false and null.
     */
    public boolean isHaveOrder = false;
    GoingOrder orderBean = null;
    /**
     * Wrapper whose testReceiveData receiver is registered for the "receiver" action. It is
     * recreated and re-registered after every successful login.
     */
    RegiesterPush push;
    /**
     * Handles "order" broadcasts. Type "3" with code "31" opens one of two TestFragment dialogs
     * for the order id; the choice depends on whether the "showApp" preference is empty. Every
     * type "3" push also reloads the order list when an OrderFragment exists. Any other type
     * restarts the whole dialog chain from the version check.
     */
    private BroadcastReceiver ordereBst = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("order")) {
                if ("3".equals(intent.getStringExtra("type"))) {
                    if ("31".equals(intent.getStringExtra("code"))) {

                        if (TextUtils.isEmpty(SharedUtil.getString(mActivity, "showApp"))) {
                            TestFragment.testFragment.showAPP(intent.getStringExtra("orderId"));
                        } else {
                            TestFragment.testFragment.showEvDialog(intent.getStringExtra("orderId"));
                        }

                    }
                    if (OrderFragment.orderFragment != null) {
                        OrderFragment.orderFragment.getOrder(false, false, "tuisong shuaxia ");
                    }
                } else {
                    // Restarting the chain here means a push can bring the update dialog back. The
                    // advert still follows its own 24-hour and ad-id rule in getAdInfo.
                    getAllDialog();
                }

            }
        }
    };

    /**
     * Handles "ASK" broadcasts. Only type "2" shows a one-button informational dialog whose button
     * just dismisses it; other types are ignored.
     */
    private BroadcastReceiver askBst = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ASK")) {
                if ("2".equals(intent.getStringExtra("type"))) {
                    CustomNewDialog csdDialogwithBtn = new CustomNewDialog(mActivity,
                            "预计审核将在48小时内完成,审核结果将通过APP推送,请您留意APP内消息。",
                            R.drawable.dialog_top4, "",
                            "我知道了", false,
                            true, false, false);
                    csdDialogwithBtn.setOkListener(view -> {
                                csdDialogwithBtn.dismiss();
                            }
                    );
                    csdDialogwithBtn.show();
                }

            }
        }
    };

    @Override
    protected int initRootView() {
        return R.layout.activity_testmap;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Runs the startup steps in order: reset flags, load the login identifier, optionally launch
     * login, build fragments and receivers, then fire the order checks and the dialog chain.
     */
    @Override
    protected void initData() {
        // Both preference flags are reset to false each time this screen's data is initialised.
        SharedUtil.putBoolean(mActivity, "isFirstAnthor", false);
        SharedUtil.putBoolean(mActivity, "isLogin", false);
        // An empty USER_ID means no stored user, so every row of the local user table is deleted.
        // Otherwise the login identifier is taken from that user's row.
        final String userId = HomeApplication.getInstance()
                .getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_MULTI_PROCESS)
                .getString("USER_ID", "");
        DbManager dbManager = new DbManager(HomeApplication.getInstance());
        if (TextUtils.isEmpty(userId)) {
            dbManager.deleteUserAll();
        } else {
            LoginBean.DataBean finger = dbManager.queryUser(userId);
            if (finger.getLoginIdentifier() != "" && finger.getLoginIdentifier() != null) {
                loginId = finger.getLoginIdentifier();
            }
        }

        isOrder = getIntent().getStringExtra("isOrder");

        // A non-empty "login" extra opens the login screen with request code 100; its result is
        // handled by the RESULT_OK branch of onActivityResult.
        login = getIntent().getStringExtra("login");
        if (!TextUtils.isEmpty(login)) {
            ARouter.getInstance().build("/ui/LoginActivity")
                    .greenChannel()
                    .navigation(mActivity,
                            100);
        }
        mapActivity = this;
        // initVp runs before checkOrder so testFragment already exists when the order response
        // arrives. At this point isHaveOrder is still false and orderBean null, so TestFragment's
        // arguments never carry a found order; any order found reaches the fragment later through
        // setIsHaveOrder.
        initVp();
        checkOrder();
        getAllDialog();

        // This request is independent of the dialog chain started above, so its dialog can appear
        // alongside a chain dialog.
        getUnPayOrder();
        DataUtil.closeKeyBord(mapActivity, tabLl);
        initBst();
    }


    /**
     * Asks the server whether the user has an ongoing order and records the answer in isHaveOrder
     * and orderBean.
     */
    private void checkOrder() {
        // When DataUtil.startLoginActivity() returns false, no request is sent and the fragment is
        // told there is no order.
        if (!DataUtil.startLoginActivity()) {
            isHaveOrder = false;
            if (testFragment != null) {
                testFragment.setIsHaveOrder(isHaveOrder, orderBean);
            }
        } else {
            getApplicationContext()
                    .getSharedPreferences("Home", Context.MODE_MULTI_PROCESS)
                    .getString("LOGIN_IND", "");
            // The TreeMap keeps the parameters ordered by key before DataUtil.getSignMap processes
            // them. The same pattern is used by every request in this class.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", Loading.getUserId(getApplicationContext()));
            map.put("loginIdentifier", loginId);
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getGoingOrder(DataUtil.getSignMap(map))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // The loading overlay is dismissed for any response, whatever its
                            // code.
                            Loading.dissmiss();
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                // Only code "00000" parses the whole JSON into GoingOrder, stores
                                // it, writes "isOrder" = "1" and notifies the fragment. Other
                                // codes only set the flag to false and do not notify the fragment.
                                // A JSON or IO exception leaves both fields unchanged.
                                if ("00000".equals(jsonResult.getString("code"))) {
                                    isHaveOrder = true;
                                    GoingOrder goingOrder =
                                            new Gson().fromJson(jsonResult.toString(), GoingOrder.class);
                                    orderBean = goingOrder;
                                    SharedUtil.putString(mActivity, "isOrder", "1");
                                    if (testFragment != null) {
                                        testFragment.setIsHaveOrder(isHaveOrder, orderBean);
                                    }

                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    isHaveOrder = false;

                                } else {
                                    isHaveOrder = false;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // A network failure marks no order but does not call setIsHaveOrder, so
                        // the fragment keeps whatever it last received.
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            isHaveOrder = false;
                        }
                    });
        }
    }

    /**
     * Public entry point of the dialog chain, also called from ordereBst and after a successful
     * login.
     */
    public void getAllDialog() {
        getUpDate();
    }

    /**
     * Version check and first link of the chain. The request sends versionType "1" and type "0". A
     * missing or empty versionNo skips to the advert. An installed version code below versionNo
     * opens the update dialog; otherwise the advert follows. Example: installed 12 with server
     * "13" shows the dialog, while server "12" goes to getAdInfo. Code "10005" and parse
     * exceptions end the chain here; other codes and network errors continue to getAdInfo.
     */
    private void getUpDate() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("versionType", "1");
        paramMap.put("type", "0");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getVersion(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                VersionBean versionBean =
                                        new Gson().fromJson(jsonResult.toString(), VersionBean.class);
                                if (versionBean.getData() == null
                                        || versionBean.getData().getVersionNo() == null ||
                                        versionBean.getData().getVersionNo().equals("")) {
                                    //不更新
                                    getAdInfo();
                                } else {
                                    // versionNo must be a decimal integer string. Otherwise
                                    // parseInt throws NumberFormatException, which the
                                    // JSONException and IOException catch clauses below do not
                                    // cover.
                                    if (DataUtil.getAppVersionInt(mActivity, "com.welvevia.inpark") <
                                            Integer.parseInt(versionBean.getData().getVersionNo())) {
                                        //去更新
                                        setUpDate(versionBean.getData());
                                    } else {
                                        getAdInfo();
                                    }
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {


                            } else {

                                getAdInfo();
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
                        getAdInfo();
                    }
                });
    }


    /**
     * Submitting the dialog starts the download with the server's versionCode and updateUrl.
     * Because getAdInfo is tied to dismissal, the chain continues whether or not the user updates.
     */
    private void setUpDate(VersionBean.DataBean data) {
        UpdateDialog updateDialog = new UpdateDialog(mActivity, data, new UpdateDialog.onSubmitListener() {
            @Override
            public void onSubmit(VersionBean.DataBean response) {
                downloadApkFile(response.getVersionCode(), response.getUpdateUrl());
            }
        });
        updateDialog.show();
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                getAdInfo();
            }
        });
    }


    /**
     * Deletes the previous APK, then downloads the new one. onStart must call creatNotify before
     * creaProgress, because the progress callback uses nm, views and builder, which creatNotify
     * assigns.
     */
    private void downloadApkFile(String versionInt, String updateUrl) {
        BGAUpgradeUtil.deleteOldApk();
        BGAUpgradeUtil.downloadApkFile(updateUrl, versionInt).subscribe(new Subscriber<File>() {
            @Override
            public void onStart() {

                creatNotify();

                Loading.Loadind(mActivity, "正在下载中");
                creaProgress();

            }

            @Override
            public void onCompleted() {
                // Notification id 1 is the one posted by creatNotify and updated by creaProgress,
                // so cancelling it removes the download notification.
                nm.cancel(1);
                Loading.dissmiss();
            }

            @Override
            public void onError(Throwable e) {
                Loading.dissmiss();
                Loading.showMessage(mActivity, "抱歉更新出现问题");
            }

            @Override
            public void onNext(File apkFile) {
                Loading.dissmiss();
                if (apkFile != null) {
                    BGAUpgradeUtil.installApk(apkFile);
                }
            }
        });
    }

    /**
     * Shared between creatNotify, creaProgress and onCompleted. All three are null until
     * creatNotify runs.
     */
    private NotificationManager nm;
    private RemoteViews views;
    private NotificationCompat.Builder builder;

    /**
     * Each progress event rewrites the percentage text and re-posts notification 1 in place.
     * Example: progress 512 of total 2048 gives 512 * 100 / 2048 = 25, shown as 25%.
     * bindToLifecycle ends the subscription with the activity's lifecycle.
     */
    private void creaProgress() {

        BGAUpgradeUtil.getDownloadProgressEventObservable()
                .compose(this.bindToLifecycle())
                .subscribe(bgaDownloadProgressEvent -> {
                    // 接收下载进度数据，更新通知栏进度
                    views.setTextViewText(R.id.tvProcess, "已下载" + bgaDownloadProgressEvent.getProgress() * 100 / bgaDownloadProgressEvent.getTotal() + "%");
                    views.setProgressBar(R.id.pbDownload, 100, (int) bgaDownloadProgressEvent.getProgress(), false);
                    builder.setContent(views);
                    nm.notify(1, builder.getNotification());
                });
    }

    /**
     * Builds the download notification on channel id "update" with the ly_update custom layout.
     * Tapping it opens HomeActivity through the PendingIntent. It is posted as id 1 so later
     * notify calls replace it instead of stacking new ones.
     */
    private void creatNotify() {
        nm = (NotificationManager) HomeApplication.getInstance()
                .getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        views = new RemoteViews(HomeApplication.getInstance()
                .getApplicationContext()
                .getPackageName(), R.layout.ly_update);
        PendingIntent contentIntent = PendingIntent.getActivity(
                HomeApplication.getInstance().getApplicationContext(),
                0,
                new Intent(mActivity, HomeActivity.class),
                0);
        builder = new NotificationCompat.Builder(HomeApplication.getInstance().getApplicationContext()
                ,
                "update")
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name) + "更新")
                .setContentText("describe")
                .setContentIntent(contentIntent)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setContent(views);
        //显示通知
        nm.notify(1, builder.getNotification());
    }

    /**
     * Advert step of the chain. userId is added only when non-empty, so logged-out users still
     * request an advert. Code "10005" and parse exceptions end the chain; all other paths lead to
     * getCouponList, either directly or through the advert dialog.
     */
    private void getAdInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        if (!TextUtils.isEmpty(Loading.getUserId(getApplicationContext()))) {
            map.put("userId", Loading.getUserId(getApplicationContext()));
        }
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getAdinfo(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {

                                AdInfo adInfo = new Gson().fromJson(jsonResult.toString(), AdInfo.class);

                                if (adInfo.getData().getAd() != null &&
                                        !TextUtils.isEmpty(adInfo.getData().getAd().getImgUrl())) {

                                    // The "record" preferences store when an advert was last shown
                                    // and which one it was.
                                    SharedPreferences sharedPreferences = mActivity.getSharedPreferences("record",
                                            Context.MODE_PRIVATE);
                                    Long time = sharedPreferences.getLong("showAdTime", -1);
                                    String id = sharedPreferences.getString("adId", "0");
                                    // The advert is shown when it was never shown (-1), when more
                                    // than 86,400,000 ms (24 h) have passed, or when the server's
                                    // ad id differs from the stored one. Example: shown at time T
                                    // with id 7; at T+10 h with id 7 it is skipped, at T+25 h it
                                    // is shown again, and at T+1 h with id 8 it is shown.
                                    if (time == -1 || System.currentTimeMillis() - time > 24 * 60 * 60 * 1000
                                            || !id.equals("" + adInfo.getData().getAd().getId())) {
                                        //开启弹窗。
                                        showAdDialog(adInfo.getData().getAd());
                                    } else {
                                        //弹窗今天已经弹出过不再弹窗了
                                        getCouponList();
                                    }
                                } else {
                                    //弹窗为null
                                    getCouponList();
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {


                            } else {
                                getCouponList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getCouponList();
                    }
                });
    }

    /**
     * Time and id are saved as soon as the dialog is shown, not on dismissal, so an advert closed
     * at once still counts toward the 24-hour rule. Dismissal moves the chain on to coupons.
     */
    private void showAdDialog(AdInfo.DataBean.AdBean ad) {
        CustomAdDialog cusAdDialog = new CustomAdDialog(mActivity, ad.getImgUrl(), ad.getDetailUrl());
        cusAdDialog.show();
        cusAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getCouponList();
            }
        });
        SharedPreferences.Editor editor = mActivity.getSharedPreferences("record", Context.MODE_PRIVATE).edit();
        editor.putLong("showAdTime", System.currentTimeMillis());
        editor.putString("adId", "" + ad.getId());
        editor.apply();
    }

    /**
     * Coupon step. When DataUtil.startLoginActivity() returns false the method returns, which also
     * ends the chain, so the car list and getLongUser are never requested for that user.
     */
    private void getCouponList() {

        if (!DataUtil.startLoginActivity()) {
            return;
        }

        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        String localId = getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE)
                .getString("LOGIN_IND", "");
        // Both branches put a value equal to the stored LOGIN_IND string, so the request carries
        // the stored identifier, or an empty string when none is stored. getCarList and
        // getLongUser use the same rule.
        if (loginId.equals(localId))
            map.put("loginIdentifier", loginId);
        else
            map.put("loginIdentifier", localId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getHomeCouponList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                HomeCoupon homeCoupon = new Gson().fromJson(jsonResult.toString(), HomeCoupon.class);
                                // Null data or an empty coupon list skips straight to getCarList.
                                // When data is present, its coupon list is expected to be
                                // non-null.
                                if (homeCoupon.getData() == null || homeCoupon.getData().getCouponInfo().size() <= 0) {
                                    //不显示弹窗
                                    getCarList();
                                } else {
                                    //显示弹窗
                                    showCouponDiaog(homeCoupon.getData().getCouponInfo());
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {


                            } else {
                                getCarList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getCarList();
                    }
                });
    }

    /**
     * Shows the coupons in FriendSendDialog; dismissing it continues the chain with getCarList.
     */
    private void showCouponDiaog(List<HomeCoupon.DataBean.CouponInfoBean> couponInfo) {
        FriendSendDialog friendSendDialog = new FriendSendDialog(mActivity, 2, couponInfo);
        friendSendDialog.show();
        friendSendDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                getCarList();
            }
        });
    }

    /**
     * Car-application step. A non-empty spaceApply list opens CarDialog, and its dismissal leads
     * to getLongUser. The listener is attached before show so no dismissal is missed. An empty
     * list, any code other than "10005", or a network error also goes on to getLongUser.
     */
    private void getCarList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        String localId = getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE)
                .getString("LOGIN_IND", "");
        if (loginId.equals(localId))
            map.put("loginIdentifier", loginId);
        else
            map.put("loginIdentifier", localId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getHomeCarList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                HomeCarList homeCarList = new Gson().fromJson(jsonResult.toString(), HomeCarList.class);
                                if (homeCarList.getData().getSpaceApply().size() > 0) {
                                    //展示弹窗
                                    CarDialog carDialog = new CarDialog(mActivity, homeCarList.getData().getSpaceApply());
                                    carDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            getLongUser();
                                        }
                                    });
                                    carDialog.show();
                                } else {
                                    //不展示
                                    getLongUser();
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {


                            } else {
                                getLongUser();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getLongUser();
                    }
                });
    }

    /**
     * Last step of the chain; nothing is started after it. A non-null data object opens
     * LongUserDialog with TestFragment.testFragment's latitude and longitude turned into strings.
     * Other codes and errors end silently.
     */
    private void getLongUser() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        String localId = getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE)
                .getString("LOGIN_IND", "");
        if (loginId.equals(localId))
            map.put("loginIdentifier", loginId);
        else
            map.put("loginIdentifier", localId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getLongUser(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                HomeLongUser homeCarList = new Gson().fromJson(jsonResult.toString(), HomeLongUser.class);
                                if (homeCarList.getData() != null) {
                                    LongUserDialog carDialog = new LongUserDialog(getApplicationContext(),
                                            homeCarList.getData(), "" + TestFragment.testFragment.mLatitude, "" + TestFragment.testFragment.mLongitude);
                                    carDialog.show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Independent of the chain and skipped when DataUtil.startLoginActivity() returns false.
     * Unlike the chain requests, it sends the in-memory loginId rather than the stored LOGIN_IND.
     * No onError is overridden, so failures go only to NewChannelSubscriber's default handling.
     */
    private void getUnPayOrder() {
        if (!DataUtil.startLoginActivity()) {
            return;
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE)
                .getString("LOGIN_IND", "");
        map.put("loginIdentifier", loginId);

        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getUnPayOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                UnOrderPay unOrderPay = new Gson().fromJson(jsonResult.toString(), UnOrderPay.class);
                                // The dialog needs both data and orderInfo. Its message is the
                                // top-level "info" string of the response, not a field of the
                                // order.
                                if (unOrderPay.getData() != null && unOrderPay.getData().getOrderInfo() != null) {
                                    //展示弹窗
                                    showUnPayDialog(unOrderPay.getData().getOrderInfo(), unOrderPay.getInfo());
                                }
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
     * The confirm button closes the dialog and opens PersonOrderActivity through ARouter.
     */
    private void showUnPayDialog(UnOrderPay.DataBean.OrderInfoBean orderInfo, String content) {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", content,
                "取消", "立即支付");
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            ARouter.getInstance()
                    .build("/ui/PersonOrderActivity")
                    .greenChannel()
                    .navigation();
        });
        csdDialogwithBtn.show();
    }


    /**
     * Creates the fragments, then registers three receivers: the push wrapper for "receiver",
     * ordereBst for "order" and askBst for "ASK".
     */
    private void initVp() {

        initFragment();
        push = new RegiesterPush(mActivity, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("receiver");
        registerReceiver(push.testReceiveData, filter);

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("order");
        registerReceiver(ordereBst, filter1);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("ASK");
        registerReceiver(askBst, filter2);


    }


    /**
     * 初始化fragment.
     */
    private void initFragment() {
        // The same instance is kept in the testFragment field and at index 0 of fragmentList; the
        // bundle keys below are what it receives as arguments.
        testFragment = new TestFragment();
        fragmentList.add(testFragment);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(isOrder)) {
            bundle.putString("isOrder", isOrder);
        }
        if (orderBean != null) {
            bundle.putSerializable("orderBean", orderBean);
        }
        bundle.putString("loginId", loginId);
        bundle.putBoolean("isHaveOrder", isHaveOrder);
        testFragment.setArguments(bundle);
        fragmentList.add(new CollectionFragment());
        fragmentList.add(new MineFragment());

        tabViews.add(home);
        tabViews.add(stopcar);
        tabViews.add(mine);

        // The first switch shows TestFragment and makes it currentFragment, so later switches hide
        // it correctly.
        switchFragment(fragmentList.get(0)).commit();
    }


    /**
     * RxViewHelper.clicks receives this activity as the Action1<View>, so clicks on the three tabs
     * arrive in call(View).
     */
    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, home, stopcar, mine);
    }

    @Override
    protected void initView() {


    }

    /**
     * Starts as a detached placeholder and is replaced by the first fragment passed to
     * switchFragment.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * Returns an uncommitted transaction, so every caller must commit it. On the first visit, when
     * the target is not added and no fragment carries its class-name tag, the current fragment is
     * hidden and the target is added under that tag. Later visits only hide and show, which keeps
     * each fragment's view state. Tagging by class name allows one instance per fragment class.
     */
    public FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(targetFragment.getClass()
                .getName()) == null) {
            //隐藏当前的fragment，add下一个到Activity中
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            getSupportFragmentManager().executePendingTransactions();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.container, targetFragment, targetFragment.getClass()
                    .getName());
            ft.commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment)
                    .show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }


    /**
     * Moves the tab bar while the slide panel is dragged. Drags from ANCHORED, EXPANDED or
     * COLLAPSED with offset at least 0.5 share one rule. When top is below
     * DataUtil.dp2px(mActivity, 135), the bar moves down by DensityUtil.dp2px(135) minus top;
     * otherwise it returns to 0. Example: with 135 dp converting to 405 px and top = 100, the
     * translation is 305 px.
     */
    public void setVisible(float offset, int top, SlidePaneLayout.PanelState oldPanel, SlidePaneLayout.PanelState newPanel, boolean isClick) {

        if (oldPanel == SlidePaneLayout.PanelState.ANCHORED && newPanel == SlidePaneLayout.PanelState.DRAGGING && offset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                tabLl.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                tabLl.setTranslationY(0);
            }

        } else if (oldPanel == SlidePaneLayout.PanelState.EXPANDED && newPanel == SlidePaneLayout.PanelState.DRAGGING && offset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                tabLl.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                tabLl.setTranslationY(0);
            }
        } else if (oldPanel == SlidePaneLayout.PanelState.COLLAPSED && newPanel == SlidePaneLayout.PanelState.DRAGGING && offset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                tabLl.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                tabLl.setTranslationY(0);
            }
        } else if (oldPanel == SlidePaneLayout.PanelState.HIDDEN && isClick) {
            tabLl.setTranslationY(0);
        } else if (oldPanel == SlidePaneLayout.PanelState.COLLAPSED && isClick && offset < 0) {
            tabLl.setTranslationY(top);
            TestFragment fragment = (TestFragment) fragmentList.get(0);
            fragment.isClick = false;
        }

    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    /**
     * Routes activity results. A successful login (request 100) rebuilds login-dependent state and
     * opens the tab that triggered it; the other listed request codes are forwarded to
     * TestFragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The old push receiver is unregistered before a new wrapper is registered, so only
            // one registration stays active.
            if (push != null && push.testReceiveData != null) {
                unregisterReceiver(push.testReceiveData);
            }
            push = new RegiesterPush(mActivity, 0);
            IntentFilter filter = new IntentFilter();
            filter.addAction("receiver");
            registerReceiver(push.testReceiveData, filter);
            if (position == 0) {
                isFirstChoose = true;
                StateAppBar.translucentStatusBar(mActivity, true);
                if (!Build.BRAND.contains("mi"))
                    StatusBarUtils.StatusBarLightMode(mActivity);
            } else {

                StateAppBar.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.white));
                if (!Build.BRAND.contains("mi"))
                    StatusBarUtils.StatusBarLightMode(mActivity);
            }

            final String userId = HomeApplication.getInstance()
                    .getApplicationContext()
                    .getSharedPreferences("Home", Context.MODE_PRIVATE)
                    .getString("USER_ID", "");
            DbManager dbManager = new DbManager(HomeApplication.getInstance());
            LoginBean.DataBean finger = dbManager.queryUser(userId);
            if (finger.getLoginIdentifier() != "" && finger.getLoginIdentifier() != null) {
                loginId = finger.getLoginIdentifier();
            }
            // Restarts the dialog chain so coupon, car and long-user steps now run with the new
            // login.
            getAllDialog();

            // position still holds the tab that triggered the login. Example: tapping mine while
            // logged out sets position = 2; after RESULT_OK, oldPosition becomes 2 and
            // chooseFragment(2) now passes the login check.
            if (position == 1) {
                oldPosition = position;
                CollectionFragment fragment = (CollectionFragment) fragmentList.get(1);
                fragment.onActivityResult(requestCode, resultCode, data);
            } else if (position == fragmentList.size() - 1) {
                oldPosition = fragmentList.size() - 1;
            } else {
                oldPosition = position;
            }
            // TestFragment always receives the login result, whichever tab is being restored.
            TestFragment fragment = (TestFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
            chooseFragment(oldPosition);
        } else if (requestCode == 100 && resultCode == 100) {
            TestFragment fragment = (TestFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK && data != null) {
            TestFragment fragment = (TestFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            TestFragment fragment = (TestFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 400 && resultCode == 300) {
            TestFragment fragment = (TestFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 600 && resultCode == RESULT_OK) {
            TestFragment fragment = (TestFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            switchFragment(fragmentList.get(oldPosition)).commit();
        }

        // After every result the status bar and tab highlight are brought back in line with
        // oldPosition.
        if (oldPosition == 0) {
            isFirstChoose = true;
            StateAppBar.translucentStatusBar(mActivity, true);
            if (!Build.BRAND.contains("mi"))
                StatusBarUtils.StatusBarLightMode(mActivity);
        } else {
            StateAppBar.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.white));
            if (!Build.BRAND.contains("mi"))
                StatusBarUtils.StatusBarLightMode(mActivity);
        }
        for (int i = 0; i < tabViews.size(); i++) {
            if (oldPosition == i) {
                tabViews.get(i).selected();
            } else {
                tabViews.get(i).unSelected();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen resumes.
        DataUtil.closeKeyBord(mActivity, container);
    }

    @BindView(R2.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views of this activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * The same object as fragmentList.get(0). This field is separate from the static
     * TestFragment.testFragment that other code reads.
     */
    private TestFragment testFragment;

    /**
     * position is recorded before any check so onActivityResult can reopen the requested tab after
     * login. Tabs 1 and the last one need DataUtil.startLoginActivity() to return true; otherwise
     * the login screen opens with request code 100 and neither the shown fragment nor the
     * highlight changes. Tab 0 also refreshes TestFragment when it has an order and its own
     * position is 0.
     */
    private void chooseFragment(final int position) {
        this.position = position;
        if (position == 0) {
            isFirstChoose = true;
            StateAppBar.translucentStatusBar(mActivity, true);
            // Light status-bar mode is applied only when Build.BRAND does not contain the
            // case-sensitive substring "mi".
            if (!Build.BRAND.contains("mi"))
                StatusBarUtils.StatusBarLightMode(mActivity);
            if (TestFragment.testFragment != null && TestFragment.testFragment.isHaveOrder && TestFragment.testFragment.position == 0) {
                TestFragment.testFragment.refreshData(false, false);
            }
        } else {
            StateAppBar.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.white));
            if (!Build.BRAND.contains("mi"))
                StatusBarUtils.StatusBarLightMode(mActivity);
        }
        if (position == fragmentList.size() - 1 || position == 1) {
            if (DataUtil.startLoginActivity()) {

                oldPosition = position;
                switchFragment(fragmentList.get(oldPosition)).commit();
                for (int i = 0; i < tabViews.size(); i++) {
                    if (position == i) {
                        tabViews.get(i).selected();
                    } else {
                        tabViews.get(i).unSelected();
                    }
                }
            } else {
                ARouter.getInstance()
                        .build("/ui/LoginActivity")
                        .greenChannel()
                        .navigation(mActivity,
                                100);
            }


        } else {
            oldPosition = position;
            switchFragment(fragmentList.get(position)).commit();
            for (int i = 0; i < tabViews.size(); i++) {
                if (position == i) {
                    tabViews.get(i).selected();
                } else {
                    tabViews.get(i).unSelected();
                }
            }
        }
    }


    /**
     * A tap on home while already on home refreshes TestFragment. Coming from another tab, it may
     * first call goOrder when TestFragment has an order and its position is 0, then switches.
     * stopcar and mine clear isFirstChoose before switching.
     */
    @Override
    public void call(View view) {
        if (view == home) {
            if (!isFirstChoose) {
                if (TestFragment.testFragment != null && TestFragment.testFragment.position == 0) {
                    if (TestFragment.testFragment.isHaveOrder) {
                        TestFragment.testFragment.goOrder();
                    }
                }
                chooseFragment(0);
            } else {

                TestFragment fragment = (TestFragment) fragmentList.get(0);
                fragment.refreshData(false, true);
            }
        } else if (view == stopcar) {
            isFirstChoose = false;
            chooseFragment(1);
        } else if (view == mine) {
            isFirstChoose = false;
            chooseFragment(2);
        }
    }


    /**
     * Back is always handed to exit() and super.onKeyDown is not called for it, so the default
     * finish does not run; every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                isExit = false;
                break;
            default:
                isExit = super.onKeyDown(keyCode, event);
                break;
        }
        return isExit;
    }


    /**
     * Needs two back presses within 2000 ms. Example: a press at t = 0 shows the hint and stores
     * t; a press at t = 1500 finishes, while one at t = 2500 shows the hint again. Before
     * finishing, it clears the static user data and fragment references and cancels
     * OrderFragment's timer.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Loading.showMessage(mActivity, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            if (HomeApplication.getInstance() != null) {
                HomeApplication.loginIdentifierBean = null;
                HomeApplication.userInfo = null;
            }
            if (SendStopCarFragment.sendStopCarFragment != null) {
                SendStopCarFragment.sendStopCarFragment = null;
            }
            if (OrderFragment.orderFragment != null) {
                OrderFragment.orderFragment.cancleTimer();
                OrderFragment.orderFragment = null;
            }
            if (TestFragment.testFragment != null) {
                TestFragment.testFragment = null;
            }
            finish();
        }
    }

    /**
     * RECHARGE goes through DataUtil.registerAppReceiver, while PASSWEBVIEW uses the plain
     * registerReceiver.
     */
    private void initBst() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("RECHARGE");
        //注册广播
        // 只收本应用发出的支付结果
        DataUtil.registerAppReceiver(this, LoginSuccessReceiver, myIntentFilter);

        IntentFilter myIntentFilter1 = new IntentFilter();
        myIntentFilter1.addAction("PASSWEBVIEW");
        //注册广播
        registerReceiver(passWebBst, myIntentFilter1);
    }

    /**
     * Unregisters the receivers registered in initBst and initVp, clears the static fragment and
     * activity references, and cancels the push wrapper's timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(LoginSuccessReceiver);

        if (push != null && push.testReceiveData != null) {
            unregisterReceiver(push.testReceiveData);
        }
        if (askBst != null) {
            unregisterReceiver(askBst);
        }
        if (passWebBst != null) {
            unregisterReceiver(passWebBst);
        }
        if (SendStopCarFragment.sendStopCarFragment != null) {
            SendStopCarFragment.sendStopCarFragment = null;
        }
        if (OrderFragment.orderFragment != null) {
            OrderFragment.orderFragment.cancleTimer();
            OrderFragment.orderFragment = null;
        }
        if (TestFragment.testFragment != null) {
            TestFragment.testFragment = null;
        }
        if (mapActivity != null) {
            mapActivity = null;
        }
        if (push != null) {
            push.cancleTime();
        }
    }

    /**
     * Reports the RECHARGE result carried in the "error" extra. "0" shows success and marks
     * OrderFragment's data as changed. "-1" and "-2" both show the failure message, and any other
     * value is ignored.
     */
    private BroadcastReceiver LoginSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RECHARGE")) {
                if (SharedUtil.getString(mActivity, "recharge") != "") {
                    return;
                }
                String error = intent.getStringExtra("error");
                if ("0".equals(error)) {
                    Loading.showMessage(mActivity, "支付成功");
                    TestFragment fragment = (TestFragment) fragmentList.get(0);
                    if (OrderFragment.orderFragment != null) {
                        OrderFragment.orderFragment.setChangeData(true);
                    }
                } else if ("-1".equals(error)) {
                    Loading.showMessage(mActivity, "支付失败");
                } else if ("-2".equals(error)) {
                    Loading.showMessage(mActivity, "支付失败");
                }
            }
        }
    };

    /**
     * Passes the lotId and status extras to stopCarFragment.jump, but only when both
     * TestFragment.testFragment and its stopCarFragment exist.
     */
    private BroadcastReceiver passWebBst = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PASSWEBVIEW")) {
                if (TestFragment.testFragment != null && TestFragment.testFragment.stopCarFragment != null) {
                    TestFragment.testFragment.stopCarFragment.jump(intent.getStringExtra("lotId"), intent.getStringExtra("status"));
                }
            }
        }
    };

    /**
     * Overrides only the two-argument variant, with an empty body and no super call, so nothing is
     * added to the persistable state here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);


    }
}
