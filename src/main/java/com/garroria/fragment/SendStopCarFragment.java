/*
 * Drives the sliding panel of the map home screen. It fills a RecyclerView with nearby parking
 * results and adds headers for a grid of feature icons, recommended spaces and a row of type tabs,
 * and it routes taps to other screens through ARouter. Every request is signed with
 * DataUtil.getSignMap, sent through RfManage, read as raw JSON and accepted only when code is
 * "00000". State is shared with the static TestFragment.testFragment (map position, checktype,
 * chanel, checkPosition), so that fragment must exist before taps, slides or adapter rebuilds.
 * Start-up dialogs run as a chain: update, ad, coupons, car applications, then long-term user, and
 * each step starts the next.
 */
package com.garroria.fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.update.BGADownloadProgressEvent;
import cn.bingoogolapple.update.BGAUpgradeUtil;
import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.AttentionAdapter;
import com.garroria.adapter.HomeAdapter;
import com.garroria.adapter.RecommondAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AdInfo;
import com.garroria.bean.CollectionOffenUser;
import com.garroria.bean.HomeBean;
import com.garroria.bean.HomeCarList;
import com.garroria.bean.HomeCoupon;
import com.garroria.bean.HomeLongUser;
import com.garroria.bean.IconList;
import com.garroria.bean.LotCheck;
import com.garroria.bean.LotType;
import com.garroria.bean.PassParamsBean;
import com.garroria.bean.SpaceRecommand;
import com.garroria.bean.VersionBean;
import com.garroria.constant.Constant;
import com.garroria.ui.HomeActivity;
import com.garroria.ui.PassWebViewActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Guide;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.SlidePaneLayout;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.CarDialog;
import com.garroria.utils.view.dialog.CustomAdDialog;
import com.garroria.utils.view.dialog.ExamineDialog;
import com.garroria.utils.view.dialog.FriendSendDialog;
import com.garroria.utils.view.dialog.LongUserDialog;
import com.garroria.utils.view.dialog.RefuelDialog;
import com.garroria.utils.view.dialog.UpdateDialog;
import com.garroria.utils.view.horizontal.Channe;
import com.garroria.utils.view.horizontal.HorizontalBar;
import com.garroria.utils.view.horizontal.MyHorizontalView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Acts as its own click handler (call, through Action1<View>), list item listener, tab listener
 * and listener for four SlidePaneLayout callbacks; initListener and setAdapter register this
 * instance for each of them.
 */
public class SendStopCarFragment extends BaseFragment implements Action1<View>, SlidePaneLayout.getDefaultListener, SlidePaneLayout.PanelSlideListener,
        BaseQuickAdapter.OnItemClickListener, HorizontalBar.OnHorizontalNavigationSelectListener, SlidePaneLayout.onLeftListener, SlidePaneLayout.onLayoutFinishListener {
    /**
     * Touches on this frame hand gestures to the map; see the touch listener in initListener.
     */
    @BindView(R.id.fv)
    FrameLayout fv;
    @BindView(R.id.home_add_iv)
    ImageView homeAddIv;
    @BindView(R.id.home_lukuang_iv)
    ImageView homeLukuangIv;
    @BindView(R.id.home_lukuang_ll)
    LinearLayout homeLukuangLl;
    @BindView(R.id.home_content)
    LinearLayout homeContent;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.stop_ll)
    TextView stopLl;
    /**
     * Empty-state block, visible only while dataList is empty; initEmpty and onPanelSlide move its
     * top margin so it sits below whatever headers are shown.
     */
    @BindView(R.id.park_stop_ll)
    LinearLayout parkLl;
    @BindView(R.id.common_ll)
    LinearLayout commonLl;
    @BindView(R.id.home_dingwei_iv)
    ImageView homeDingweiIv;
    @BindView(R.id.home_slidesearch_iv)
    ImageView homeSlidesearchIv;
    /**
     * Public search box; tapping it opens the search screen, and whether its text is empty decides
     * if setAdapter adds the icon and recommendation headers.
     */
    @BindView(R.id.home_slidesearch_et)
    public MyClearEt homeSlidesearchEt;
    @BindView(R.id.home_slidesearchLl)
    LinearLayout homeSlidesearchLl;
    /**
     * Sliding panel whose anchor point is 0.3 when recommendations exist and 0.14 when they do
     * not; its callbacks feed onPanelSlide, onPanelStateChanged, setDefault, onLeft and
     * onLayoutFinish.
     */
    @BindView(R.id.home_sliding)
    SlidePaneLayout homeSlide;
    /**
     * Not bound by ButterKnife: setAdapter assigns it from a freshly inflated tab header, so it
     * stays null until the first setAdapter call and is replaced on each later one.
     */
    MyHorizontalView homeSlidesearchHv;
    @BindView(R.id.stop_bg)
    LinearLayout stop_bg;
    @BindView(R.id.slideLl)
    LinearLayout homeSlideLl;
    /**
     * Also assigned only in setAdapter; the first-row icon handlers and the single-row handlers
     * ignore taps while it is still null.
     */
    TextView hintTv;
    @BindView(R.id.home_oil)
    ImageView home_oil;
    @BindView(R.id.refresh_Rv)
    RecyclerView refreshRv;

    /**
     * Set to the running instance in initData so other classes can call into this fragment; it
     * keeps pointing at the last instance that ran initData.
     */
    public static SendStopCarFragment sendStopCarFragment;

    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;
    Controller mController;
    /**
     * Becomes true once getRecomondList has settled by success, empty data, an error code or a
     * network error; setDefault ignores panel height reports until then. A JSON or read exception
     * in that request leaves it false.
     */
    boolean isSuccess;

    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Nearby results shown by HomeAdapter; getParkingPace replaces its contents, setVisibity reads
     * its size and onItemClick indexes it by the tapped position.
     */
    List<HomeBean.DataBean.NearListBean> dataList = new ArrayList<>();
    /**
     * Feature icons from getIconList; its size picks the one-row or two-row header layout and the
     * empty-state margin.
     */
    List<IconList.DataBean.ListBean> iconList = new ArrayList<>();
    /**
     * Last states reported to onPanelStateChanged. newPanel starts as ANCHORED and decides whether
     * list taps are ignored (DRAGGING), whether the map pager may scroll and how the favourites
     * popup is placed.
     */
    SlidePaneLayout.PanelState newPanel = SlidePaneLayout.PanelState.ANCHORED;
    SlidePaneLayout.PanelState oldPanel;
    /**
     * Latest offset from onPanelSlide; setPanel checks it for 1.0 and onLayoutFinish compares it
     * with the anchor point.
     */
    public float mSlideOffset = 0;
    /**
     * Header containers from the latest getHeaderView call: topLL clips the two icon rows, top1LL
     * holds the first row and top2LL the second; onPanelSlide resizes topLL and fades top2LL.
     */
    private LinearLayout topLL, top1LL, top2LL;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sendstopcar, container, false);
    }


    /**
     * Reads the isLogin flag; a later header rebuild in the expanded state uses it once and then
     * clears it.
     */
    @Override
    protected void initArguments(Bundle arguments) {
        if (arguments != null) {
            isLogin = arguments.getBoolean("isLogin");
        }
    }

    /**
     * Runs the first requests and layout set-up; the icon, tab and recommendation requests are
     * independent and may finish in any order.
     */
    @Override
    public void initData() {
        // Published before anything else so code reached from the requests below can find this
        // instance.
        sendStopCarFragment = this;
        // Shows the empty-coupon image as the empty-state picture.
        parkIv.setBackgroundResource(R.mipmap.coupon_empty);
        // Resets so the next positive height from setDefault counts as the first and places the
        // traffic button again.
        isFirstHeight = false;
        initTitle();
        // Icons and recommendations arrive separately; whichever finishes later still ends with a
        // header built from the current iconList, because both responses call getHeaderView.
        getIconList();
        // With both lists still empty this sets the empty-state margin to 160 dp.
        initEmpty();
        StateAppBar.translucentStatusBar(getActivity(), true);
        // Build.BRAND is matched case-sensitively against the lowercase text "mi"; any brand
        // containing it skips the light status-bar mode.
        if (!Build.BRAND.contains("mi")) {
            StatusBarUtils.StatusBarLightMode(getActivity());
        }
        homeSlide.setIsAlpha(true);
        // Requested last; its completion sets isSuccess and anchors the panel, which lets
        // setDefault start acting.
        getRecomondList();
    }


    /**
     * Entry point of the start-up dialog chain; only the first step is called here and each step
     * starts the next one itself.
     */
    public void getAllDialog() {
        getUpDate();
    }

    /**
     * First step of the chain: asks the server for the latest version and either shows an update
     * dialog or moves on to the ad step.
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
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            // On success an update dialog appears only when the server's
                            // versionNo, parsed as an int, is greater than the installed version
                            // code; e.g. installed 12 and server "13" shows it, server "12" goes
                            // to the ad step.
                            if (jsonResult.getString("code").equals("00000")) {
                                VersionBean versionBean = new Gson().fromJson(jsonResult.toString(), VersionBean.class);
                                // A missing data block or an empty versionNo is treated as no
                                // update and moves on.
                                if (versionBean.getData() != null && versionBean.getData().getVersionNo() != null && !versionBean.getData().getVersionNo().equals("")) {
                                    if (DataUtil.getAppVersionInt(mActivity, "com.welvevia.inpark") < Integer.parseInt(versionBean.getData().getVersionNo())) {
                                        setUpDate(versionBean.getData());
                                    } else {
                                        getAdInfo();
                                    }
                                } else {
                                    getAdInfo();
                                }
                            } else {
                                // Code 10005 ends the chain here; any other failure code still
                                // moves on to the ad step. The later steps follow the same rule.
                                if (!"10005".equals(jsonResult.getString("code"))) {
                                    getAdInfo();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    // A network failure does not stop the chain; it goes straight to the ad step.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getAdInfo();
                    }
                });
    }


    /**
     * Shows the update dialog; the ad step waits for it to close, whether or not the user started
     * a download.
     */
    private void setUpDate(VersionBean.DataBean data) {
        UpdateDialog updateDialog = new UpdateDialog(mActivity, data, new UpdateDialog.onSubmitListener() {
            @Override
            public void onSubmit(VersionBean.DataBean Bean) {
                // Uses the version code and download URL from the bean the dialog hands back.
                downloadApkFile(Bean.getVersionCode(), Bean.getUpdateUrl());
            }
        });
        updateDialog.show();

        // The dismiss listener is attached after show; it still fires on the later dismissal.
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getAdInfo();
            }
        });
    }


    /**
     * Removes any previously downloaded package, then downloads and installs the new one; progress
     * is shown in notification 1 and in a loading overlay.
     */
    private void downloadApkFile(String versionInt, String updateUrl) {
        BGAUpgradeUtil.deleteOldApk();
        BGAUpgradeUtil.downloadApkFile(updateUrl, versionInt).subscribe(new Subscriber<File>() {
            @Override
            public void onStart() {
                // The notification must exist before progress events arrive, because the progress
                // handler writes into views, builder and nm.
                creatNotify();
                Loading.Loadind(mActivity, "正在下载中");
                creaProgress();
            }

            @Override
            public void onCompleted() {
                // Removes the progress notification by the same id 1 used to post it.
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
                // Installs only when a file was actually delivered.
                if (apkFile != null) {
                    BGAUpgradeUtil.installApk(apkFile);
                }
            }
        });
    }

    /**
     * Notification parts created by creatNotify and updated by the progress handler; they stay
     * null until a download has started.
     */
    private RemoteViews views;
    private NotificationCompat.Builder builder;
    private NotificationManager nm;


    /**
     * Listens to download progress events only while the fragment's lifecycle binding allows, so
     * events stop once the fragment is torn down.
     */
    private void creaProgress() {
        BGAUpgradeUtil.getDownloadProgressEventObservable()
                .compose(bindToLifecycle())
                .subscribe(SendStopCarFragment$$Lambda$1.lambdaFactory$(this));
    }

    /**
     * Writes one progress event into notification 1. The text percent is progress*100/total in
     * long arithmetic, so 2,500,000 of 10,000,000 bytes shows 25%; a total of 0 throws
     * ArithmeticException. The bar receives the raw progress cast to int with a maximum of 100.
     */
    static void _lambda$creaProgress$0(SendStopCarFragment fragment, BGADownloadProgressEvent bgaDownloadProgressEvent) {
        fragment.views.setTextViewText(R.id.tvProcess, "已下载" + bgaDownloadProgressEvent.getProgress() * 100L / bgaDownloadProgressEvent.getTotal() + "%");
        fragment.views.setProgressBar(R.id.pbDownload, 100, (int) (bgaDownloadProgressEvent.getProgress()), false);
        fragment.builder.setContent(fragment.views);
        fragment.nm.notify(1, fragment.builder.getNotification());
    }

    /**
     * Creates the download notification with the custom ly_update layout and posts it, storing nm,
     * views and builder for later updates.
     */
    private void creatNotify() {
        // 获取系统服务来初始化对象
        nm = (NotificationManager) HomeApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);


        views = new RemoteViews(HomeApplication.getInstance().getApplicationContext().getPackageName(), R.layout.ly_update);
        // Tapping the notification opens HomeActivity.
        Intent intent = new Intent(mActivity, HomeActivity.class);
        PendingIntent contentIntent =
                PendingIntent.getActivity(HomeApplication.getInstance().getApplicationContext(), 0, intent, 0);
        // Uses the "update" channel id; the content view is the RemoteViews above, so the title
        // and text set here are replaced by that layout where the platform honours custom content.
        builder = new NotificationCompat.Builder(HomeApplication.getInstance().getApplicationContext(), "update")
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name) + "更新")
                .setContentText("describe")
                .setContentIntent(contentIntent)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setContent(views);
        // Posts with id 1, the id the progress handler updates and onCompleted cancels.
        nm.notify(1, builder.getNotification());
    }

    /**
     * Second step of the chain: fetches the current ad and shows it at most once a day per ad id,
     * otherwise moves on to coupons.
     */
    private void getAdInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        // userId is sent only when one is stored, so users who are not logged in still get an ad.
        if (!TextUtils.isEmpty(Loading.getUserId(getContext()))) {
            map.put("userId", Loading.getUserId(getContext()));
        }
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getAdinfo(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                AdInfo adInfo = new Gson().fromJson(jsonResult.toString(), AdInfo.class);
                                if (adInfo.getData().getAd() != null && !TextUtils.isEmpty(adInfo.getData().getAd().getImgUrl())) {
                                    // The "record" preferences hold the last show time and ad id
                                    // written by showAdDialog.
                                    SharedPreferences sharedPreferences = mActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                                    Long time = sharedPreferences.getLong("showAdTime", -1);
                                    String id = sharedPreferences.getString("adId", "0");
                                    // -1 means no ad was ever shown, so the dialog appears.
                                    if (time == -1) {
                                        showAdDialog(adInfo.getData().getAd());
                                    } else {
                                        // Shows again after more than 24 hours (86,400,000 ms,
                                        // within int range) or when the ad id differs from the
                                        // stored one; e.g. shown 25 hours ago gives a new show,
                                        // shown 2 hours ago with the same id skips to coupons.
                                        if (System.currentTimeMillis() - time > 24 * 3600 * 1000 || !id.equals("" + adInfo.getData().getAd().getId())) {
                                            showAdDialog(adInfo.getData().getAd());
                                        } else {
                                            getCouponList();
                                        }
                                    }
                                } else {
                                    getCouponList();
                                }
                            } else {
                                if (!"10005".equals(jsonResult.getString("code"))) {
                                    getCouponList();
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
                        getCouponList();
                    }
                });
    }


    /**
     * Shows the ad and stores the show time and ad id as soon as it opens; the coupon step follows
     * its dismissal.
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
     * Third step: runs only when DataUtil.startLoginActivity() is true, which elsewhere in this
     * class is the logged-in branch; otherwise the chain stops after the ad step.
     */
    private void getCouponList() {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", Loading.getUserId(getContext()));
            // The login identifier comes from the "Home" preferences key LOGIN_IND, falling back
            // to an empty string.
            String newLoginId = getContext().getSharedPreferences("Home", Context.MODE_PRIVATE).getString("LOGIN_IND", "");
            map.put("loginIdentifier", newLoginId);
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getHomeCouponList(DataUtil.getSignMap(map))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = null;
                                jsonResult = new JSONObject(body.string());
                                if ("00000".equals(jsonResult.getString("code"))) {
                                    HomeCoupon homeCoupon = new Gson().fromJson(jsonResult.toString(), HomeCoupon.class);
                                    // Coupons are shown only when the list is non-empty; an empty
                                    // list goes straight to the car step.
                                    if (homeCoupon.getData() != null && homeCoupon.getData().getCouponInfo().size() > 0) {
                                        showCouponDiaog(homeCoupon.getData().getCouponInfo());
                                    } else {
                                        getCarList();
                                    }
                                } else {
                                    if (!"10005".equals(jsonResult.getString("code"))) {
                                        getCarList();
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
                            getCarList();
                        }
                    });
        }

    }

    /**
     * Shows the received coupons; the car step starts when this dialog is dismissed.
     */
    private void showCouponDiaog(List<HomeCoupon.DataBean.CouponInfoBean> couponInfo) {
        FriendSendDialog friendSendDialog = new FriendSendDialog(mActivity, 2, couponInfo);
        friendSendDialog.show();
        friendSendDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getCarList();
            }
        });
    }

    /**
     * Fourth step: shows pending space applications, then the long-user step. It is reached only
     * from getCouponList, so the login check there covers it.
     */
    private void getCarList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        String newLoginId = getContext().getSharedPreferences("Home", Context.MODE_PRIVATE).getString("LOGIN_IND", "");
        map.put("loginIdentifier", newLoginId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getHomeCarList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                HomeCarList homeCarList = new Gson().fromJson(jsonResult.toString(), HomeCarList.class);
                                // The dismiss listener is attached before show so that closing the
                                // dialog leads to the long-user step.
                                if (homeCarList.getData().getSpaceApply().size() > 0) {
                                    CarDialog carDialog = new CarDialog(mActivity, homeCarList.getData().getSpaceApply());
                                    carDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            getLongUser();
                                        }
                                    });
                                    carDialog.show();
                                } else {
                                    getLongUser();
                                }
                            } else {
                                if (!"10005".equals(jsonResult.getString("code"))) {
                                    getLongUser();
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
                        getLongUser();
                    }
                });
    }

    /**
     * Last step of the chain: shows the long-term user dialog when data is present; nothing is
     * started after it, on success or failure.
     */
    private void getLongUser() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        String newLoginId = getContext().getSharedPreferences("Home", Context.MODE_PRIVATE).getString("LOGIN_IND", "");
        map.put("loginIdentifier", newLoginId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getLongUser(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                HomeLongUser homeCarList = new Gson().fromJson(jsonResult.toString(), HomeLongUser.class);
                                if (homeCarList.getData() != null) {
                                    // Passes the map position read from TestFragment.testFragment
                                    // as strings, so that fragment must exist at this point.
                                    LongUserDialog carDialog = new LongUserDialog(getContext(), homeCarList.getData(), "" + TestFragment.testFragment.mLatitude, "" + TestFragment.testFragment.mLongitude);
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
     * Sets the empty-state top margin from what headers exist: 360 dp with recommendations,
     * otherwise 260 dp for two icon rows (more than four icons) or 160 dp for one row.
     */
    private void initEmpty() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parkLl.getLayoutParams();

        if (spaceRecommandList.size() > 0) {
            layoutParams.setMargins(0, DataUtil.dip2px(mActivity, 360.0f), 0, 0);
        } else {
            if (iconList.size() > 4) {
                layoutParams.setMargins(0, DataUtil.dip2px(mActivity, 260.0f), 0, 0);

            } else {
                layoutParams.setMargins(0, DataUtil.dip2px(mActivity, 160.0f), 0, 0);

            }
        }
        parkLl.setLayoutParams(layoutParams);
    }


    /**
     * Recommended spaces; a non-empty list raises the anchor point to 0.3 and adds the
     * recommendation header.
     */
    public List<SpaceRecommand.DataBean.ResultBean> spaceRecommandList = new ArrayList<>();

    /**
     * Loads recommendations near the map position and, in every settled case, anchors the panel
     * and sets isSuccess.
     */
    private void getRecomondList() {
        // When DataUtil.startLoginActivity() is false no request is made; the panel is anchored at
        // once with the list empty, so at 0.14.
        if (!DataUtil.startLoginActivity()) {
            isSuccess = true;
            initSlide();
        } else {
            TreeMap<String, String> map = new TreeMap<>();
            String newLoginId = getContext().getSharedPreferences("Home", Context.MODE_PRIVATE).getString("LOGIN_IND", "");
            map.put("userId", Loading.getUserId(getContext()));
            map.put("loginIdentifier", newLoginId);
            // Coordinates are sent only when the map fragment exists; otherwise the server gets
            // just the user fields.
            if (TestFragment.testFragment != null) {
                map.put("lat", "" + TestFragment.testFragment.mLatitude);
                map.put("lng", "" + TestFragment.testFragment.mLongitude);
            }

            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getRecommandList(DataUtil.getSignMap(map))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = null;
                                jsonResult = new JSONObject(body.string());
                                if ("00000".equals(jsonResult.getString("code"))) {
                                    SpaceRecommand spaceRecommand = new Gson().fromJson(jsonResult.toString(), SpaceRecommand.class);
                                    if (spaceRecommand.getData() != null) {
                                        // Replaces rather than appends, so repeated calls do not
                                        // duplicate entries.
                                        spaceRecommandList.clear();
                                        spaceRecommandList.addAll(spaceRecommand.getData().getResult());
                                        if (spaceRecommandList.size() > 0) {
                                            if (homeSlide != null)
                                                homeSlide.setAnchorPoint(0.3f);
                                        } else {
                                            if (homeSlide != null)
                                                homeSlide.setAnchorPoint(0.14f);
                                        }
                                        // Anchors the panel at the point chosen above, which also
                                        // shows the traffic button block.
                                        if (homeSlide != null)
                                            homeSlide.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
                                        if (homeLukuangLl != null)
                                            homeLukuangLl.setVisibility(View.VISIBLE);
                                        // Rebuilds the icon header only if icons already arrived;
                                        // the returned view is discarded but topLL, top1LL and
                                        // top2LL are replaced, which is what onPanelSlide resizes.
                                        if (iconList.size() > 0) {
                                            getHeaderView();
                                        }
                                        // Builds the list only when recommendations exist; with
                                        // none, the list is left to getParkingPace.
                                        if (spaceRecommandList.size() > 0) {
                                            setAdapter();
                                        }
                                        isSuccess = true;
                                    } else {
                                        // A success response without data still settles the
                                        // request with an empty-recommendation panel.
                                        isSuccess = true;
                                        initSlide();
                                    }
                                } else {
                                    isSuccess = true;
                                    initSlide();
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
                            isSuccess = true;
                            initSlide();
                        }

                    });
        }
    }


    /**
     * Loads the feature icons and rebuilds the icon header when the server marks the list as
     * active.
     */
    private void getIconList() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("iconNo", "2");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getIconList(DataUtil.getSignMap(treeMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                IconList iconListBase = new Gson().fromJson(jsonResult.toString(), IconList.class);
                                // When status is false the previous icons are left as they were
                                // and no header is rebuilt.
                                if (iconListBase.getData().isStatus()) {
                                    iconList.clear();
                                    iconList.addAll(iconListBase.getData().getList());
                                    getHeaderView();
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
     * isFirstHeight: setDefault has recorded a first panel height; isFirstTop: the first header
     * has been measured.
     */
    boolean isFirstHeight = false, isFirstTop = false;
    /**
     * top1Height is the measured first icon row; height is the panel top reported by setDefault;
     * loginHeight keeps the first height reported while logged in.
     */
    int top1Height = 0, height = 0, loginHeight = 0;

    boolean isFirst = true;
    /**
     * Ensures the newbie guide is set up at most once per fragment instance.
     */
    boolean isHintFirst = false;

    /**
     * Set from the arguments; one rebuild in the expanded state re-measures the header and then
     * clears it.
     */
    boolean isLogin = false;
    /**
     * Whether oil stations are currently added to the map; toggled by home_oil.
     */
    boolean isOilSelect = false;

    /**
     * Shows the first-run guide: a circular highlight on the given view followed by two
     * full-screen pages.
     */
    private void initFanceView(View view) {
        if (!isHintFirst) {
            Guide guide = new Guide(R.layout.fanview_custom, 3);
            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnHighlightDrewListener(SendStopCarFragment$$Lambda$2.lambdaFactory$())
                    .setRelativeGuide(guide)
                    .build();
            // The "home" label with alwaysShow(false) lets the guide library show this sequence
            // only the first time for that label.
            NewbieGuide.with(mActivity)
                    .setLabel("home")
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(view, HighLight.Shape.CIRCLE, options))
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guide_one))
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guide_two))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                            // Keeps the controller so the close button of the custom layout can
                            // move to another page.
                            mController = controller;
                        }

                        @Override
                        public void onRemoved(Controller controller) {

                        }
                    })
                    .show();
            // The finish hook wires the close button of the highlight's custom layout.
            guide.setOnfinish(SendStopCarFragment$$Lambda$3.lambdaFactory$(this));
            // Set after showing so later setDefault calls skip this method's body.
            isHintFirst = true;
        }

    }

    /**
     * Draws a white ring around the highlighted view. The stroke of 20 px is centred on radius
     * width/2 - 10, so its outer edge meets the highlight rectangle; e.g. width 100 gives radius
     * 40 and a ring from 30 to 50 px.
     */
    static void _lambda$initFanceView$1(Canvas canvas, RectF rectF) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 - 10, paint);
    }

    /**
     * Finds fancy_close in the custom guide view and gives it the click handler below.
     */
    static void _lambda$initFanceView$3(SendStopCarFragment fragment, View fancyView) {
        fancyView.findViewById(R.id.fancy_close)
                .setOnClickListener(SendStopCarFragment$$Lambda$9.lambdaFactory$(fragment));
    }

    /**
     * Moves the guide to page index 1, the first layout page; before onShowed has stored a
     * controller the tap does nothing.
     */
    static void _lambda$null$2(SendStopCarFragment fragment, View v) {
        if (fragment.mController != null) {
            fragment.mController.showPage(1);
        }

    }

    /**
     * Loads the parking types used as tabs; failures leave items unchanged.
     */
    private void initTitle() {
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getLotType(DataUtil.getSignMap(new TreeMap<>()))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                LotType lotType = new Gson().fromJson(jsonResult.toString(), LotType.class);
                                // Tabs reach the screen only on the next setAdapter call, since
                                // setData just fills items.
                                setData(lotType.getData().getTypeList());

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
     * Tab entries (value as label, code as id); select reads codes from it by index.
     */
    final ArrayList<Channe> items = new ArrayList<>();

    /**
     * Rebuilds items in server order, pairing each type's value with its code.
     */
    final void setData(List<LotType.DataBean.TypeListBean> typeList) {
        items.clear();

        for (int i = 0; i < typeList.size(); i++) {
            items.add(new Channe(typeList.get(i).getValue(), typeList.get(i).getCode()));
        }

    }

    /**
     * Public entry for new nearby results: replaces dataList and refreshes the list and empty
     * state.
     */
    public void getParkingPace(HomeBean homeBean) {
        // A null bean only clears the data and shows the empty state; the existing adapter is not
        // rebuilt.
        if (homeBean == null) {
            dataList.clear();
            setVisibity();
        } else {
            // A bean with no data or an empty nearby list still rebuilds the adapter so the
            // headers stay visible above an empty list.
            if (homeBean.getData() != null) {
                if (homeBean.getData().getNearList() != null && homeBean.getData().getNearList().size() > 0) {
                    dataList.clear();
                    dataList.addAll(homeBean.getData().getNearList());
                    setAdapter();
                    setVisibity();
                } else {
                    dataList.clear();
                    setAdapter();
                    setVisibity();
                }
            } else {
                dataList.clear();
                setAdapter();
                setVisibity();
            }
        }

    }

    /**
     * Shows the empty-state block when dataList is empty and hides it otherwise; it skips the work
     * if the view is already unbound.
     */
    final void setVisibity() {
        if (dataList.size() > 0) {
            if (parkLl != null)
                parkLl.setVisibility(View.GONE);

        } else {
            if (parkLl != null) {
                parkLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a new adapter and a new set of headers on every call, so headers never pile up; the
     * previous adapter and header views are dropped.
     */
    private void setAdapter() {
        refreshRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reads checktype, position and building from TestFragment.testFragment, which must be set
        // when this runs.
        HomeAdapter adapter = new HomeAdapter(dataList, mActivity, TestFragment.testFragment.checktype);
        adapter.setLat(new LatLng(TestFragment.testFragment.mLatitude, TestFragment.testFragment.mLongitude), TestFragment.testFragment.buliding);

        refreshRv.setAdapter(adapter);
        // The tab header is inflated first so homeSlidesearchHv and hintTv point at the views
        // about to be attached.
        View view = getLayoutInflater().inflate(R.layout.home_type3, (ViewGroup) (refreshRv.getParent()), false);
        homeSlidesearchHv = (MyHorizontalView) view.findViewById(R.id.home_slidesearchHv);
        hintTv = (TextView) view.findViewById(R.id.top3_tv);
        TextView tv = (TextView) view.findViewById(R.id.home_hint);
        // The icon and recommendation headers are added only while the search box is empty, so a
        // search result shows just the tabs; home_hint follows the same rule.
        if (TextUtils.isEmpty(homeSlidesearchEt.getText().toString())) {
            tv.setVisibility(View.VISIBLE);

            if (iconList.size() > 0) {
                // Header order in the list is icons, then recommendations, then tabs.
                View inflate1 = getHeaderView();
                adapter.addHeaderView(inflate1);
            }
            if (spaceRecommandList.size() > 0) {
                View inflate = getLayoutInflater().inflate(R.layout.home_type2, (ViewGroup) (refreshRv.getParent()), false);
                RecyclerView rv1 = (RecyclerView) inflate.findViewById(R.id.type2_rv1);
                // Recommendations are laid out two per row.
                rv1.setLayoutManager(new GridLayoutManager(getContext(), 2));
                RecommondAdapter recommondAdapter = new RecommondAdapter(spaceRecommandList);
                rv1.setAdapter(recommondAdapter);
                recommondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Without login the tap opens the login screen with request code 100.
                        if (!DataUtil.startLoginActivity()) {
                            ARouter.getInstance()
                                    .build("/ui/LoginActivity")
                                    .greenChannel()
                                    .navigation(mActivity, 100);
                        } else {
                            Bundle bundle = new Bundle();
                            // Extras are passed as strings built with "" + value.
                            bundle.putString("id", "" + spaceRecommandList.get(position).getId());
                            bundle.putString("isOnLine", "" + spaceRecommandList.get(position).getIsOnlineDoor());
                            bundle.putString("lotId", "" + spaceRecommandList.get(position).getLotId());
                            ARouter.getInstance()
                                    .build("/ui/ParkLotDetailsActivity")
                                    .with(bundle)
                                    .greenChannel()
                                    .navigation();
                        }
                    }
                });
                adapter.addHeaderView(inflate);
            }

        } else {
            tv.setVisibility(View.GONE);
        }
        // The tab header is added only once initTitle has filled items.
        if (items.size() > 0) {
            int position = 0;
            // The stored channel string is parsed as the tab position to select; empty means
            // position 0.
            if (!TextUtils.isEmpty(TestFragment.testFragment.chanel)) {
                position = Integer.parseInt(TestFragment.testFragment.chanel);
            }
            final ArrayList<Channe> itemsList = new ArrayList<>();
            if (TestFragment.testFragment != null) {
                // For checktype "3" or "2" the last tab is left out of the copy, e.g. five tabs
                // become four. items itself keeps every tab, and select(index) reads from it.
                if ("3".equals(TestFragment.testFragment.checktype) || "2".equals(TestFragment.testFragment.checktype)) {
                    itemsList.clear();
                    itemsList.addAll(items);
                    itemsList.remove(items.size() - 1);
                } else {
                    itemsList.clear();
                    itemsList.addAll(items);
                }
            } else {
                itemsList.clear();
                itemsList.addAll(items);
            }

            if (homeSlidesearchHv != null) {
                homeSlidesearchHv.setChannelSplit(true);
                homeSlidesearchHv.setItems(itemsList);
                // The listener is added on the new view only, so each rebuilt tab bar reports to
                // this fragment once.
                homeSlidesearchHv.addOnHorizontalNavigationSelectListener(this);
                homeSlidesearchHv.setCurrentChannelItem(position);

            }
            adapter.addHeaderView(view);

        }
        adapter.openLoadAnimation(2);
        adapter.setOnItemClickListener(this);
        // Recomputes the empty-state margin now that the header set may have changed.
        initEmpty();

    }

    /**
     * Rebuilds the icon header from iconList and replaces topLL, top1LL and top2LL; callers that
     * discard the returned view still change what onPanelSlide resizes.
     */
    private View getHeaderView() {
        // Empties the containers of the previous header before they are replaced.
        if (top1LL != null) {
            top1LL.removeAllViews();
        }
        if (top2LL != null) {
            top2LL.removeAllViews();
        }
        View headView = getLayoutInflater().inflate(R.layout.test1, (ViewGroup) (refreshRv.getParent()), false);
        top1LL = (LinearLayout) headView.findViewById(R.id.top1_container);
        top2LL = (LinearLayout) headView.findViewById(R.id.top2_container);
        topLL = (LinearLayout) headView.findViewById(R.id.top_container);
        // More than four icons use two rows: the first four go in top1LL and slots 4 to 7 in
        // top2LL.
        if (iconList.size() > 4) {
            for (int i = 0; i < 4; i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_top, (ViewGroup) (top1LL.getParent()), false);
                TextView top_tv = (TextView) inflate.findViewById(R.id.top_tv);
                ImageView top_icon = (ImageView) inflate.findViewById(R.id.top_icon);
                top_tv.setText(iconList.get(i).getTitle());
                ImageManager.getInstance().loadImageempty(getContext(), iconList.get(i).getImgUrl(), top_icon);
                // Copies the loop index so each handler keeps its own icon position.
                int finalI = i;
                top_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps are ignored until setAdapter has inflated the tab header and set
                        // hintTv.
                        if (hintTv != null) {
                            // isJump "1" means the icon is resolved through getParams by its id
                            // after a login check; any other value chooses an action from the icon
                            // title.
                            if (!TextUtils.isEmpty(iconList.get(finalI).getIsJump())) {
                                if (iconList.get(finalI).getIsJump().equals("1")) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else
                                        getParams(iconList.get(finalI).getId());
                                } else {
                                    // The shared space icon needs login and opens the quarter
                                    // chooser with request code 200, remembering the tapped icon
                                    // in checkPosition.
                                    if (iconList.get(finalI).getTitle().equals("共享车位")) {
                                        if (!DataUtil.startLoginActivity()) {
                                            ARouter.getInstance()
                                                    .build("/ui/LoginActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 100);
                                        } else {
                                            TestFragment.testFragment.checkPosition = finalI;

                                            ARouter.getInstance()
                                                    .build("/ui/ChooseQuarterActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 200);
                                        }
                                    } else if ("车位买卖".equals(iconList.get(finalI).getTitle())) {
                                        TestFragment.testFragment.checktype = "3";
                                        TestFragment.testFragment.checkPosition = finalI;
                                        homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                    } else if ("预约车位".equals(iconList.get(finalI).getTitle())) {
                                        TestFragment.testFragment.checktype = "1";
                                        TestFragment.testFragment.checkPosition = finalI;
                                        homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                    } else if ("车位租赁".equals(iconList.get(finalI).getTitle())) {
                                        TestFragment.testFragment.checktype = "2";
                                        TestFragment.testFragment.checkPosition = finalI;
                                        homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                    } else {
                                        // Temporary parking payment needs login and opens the
                                        // order check screen with request code 400.
                                        if ("临停缴费".equals(iconList.get(finalI).getTitle())) {
                                            if (!DataUtil.startLoginActivity()) {
                                                ARouter.getInstance()
                                                        .build("/ui/LoginActivity")
                                                        .greenChannel()
                                                        .navigation(mActivity, 100);
                                            } else {
                                                TestFragment.testFragment.checkPosition = finalI;
                                                ARouter.getInstance()
                                                        .build("/ui/CheckTempOrderActivity")
                                                        .greenChannel()
                                                        .navigation(mActivity, 400);
                                            }
                                        } else {
                                            // Refuelling needs login and then goes through
                                            // showOilDialog.
                                            if ("无感加油".equals(iconList.get(finalI).getTitle())) {
                                                if (!DataUtil.startLoginActivity()) {
                                                    ARouter.getInstance()
                                                            .build("/ui/LoginActivity")
                                                            .greenChannel()
                                                            .navigation(mActivity, 100);
                                                } else {
                                                    TestFragment.testFragment.checkPosition = finalI;

                                                    showOilDialog();
                                                }
                                            } else {
                                                // Any other title only records the icon and expands
                                                // the panel.
                                                TestFragment.testFragment.checkPosition = finalI;
                                                homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);
                                            }


                                        }
                                    }
                                }
                            } else {
                                // Icons with no isJump value use the same title rules without the
                                // rental case.
                                if (iconList.get(finalI).getTitle().equals("共享车位")) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;

                                        ARouter.getInstance()
                                                .build("/ui/ChooseQuarterActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 200);
                                    }
                                } else if ("车位买卖".equals(iconList.get(finalI).getTitle())) {
                                    TestFragment.testFragment.checktype = "3";
                                    TestFragment.testFragment.checkPosition = finalI;
                                    homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                    TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                } else if ("临停缴费".equals(iconList.get(finalI).getTitle())) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;
                                        ARouter.getInstance()
                                                .build("/ui/CheckTempOrderActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 400);
                                    }
                                } else if ("无感加油".equals(iconList.get(finalI).getTitle())) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;

                                        showOilDialog();
                                    }
                                } else if ("预约车位".equals(iconList.get(finalI).getTitle())) {
                                    TestFragment.testFragment.checktype = "1";
                                    TestFragment.testFragment.checkPosition = finalI;
                                    homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                    TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                } else {
                                    TestFragment.testFragment.checkPosition = finalI;
                                    homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);
                                }
                            }
                        }
                    }
                });
                top1LL.addView(inflate);
            }
            // Always inflates four second-row slots; slots past the end of the list stay blank
            // with no handler, e.g. six icons fill slots 4 and 5 and leave 6 and 7 empty. Icons
            // beyond the eighth are not shown.
            for (int i = 4; i < 8; i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_top, (ViewGroup) (top2LL.getParent()), false);
                TextView top_tv = (TextView) inflate.findViewById(R.id.top_tv);
                ImageView top_icon = (ImageView) inflate.findViewById(R.id.top_icon);
                if (i < iconList.size()) {
                    top_tv.setText(iconList.get(i).getTitle());
                    ImageManager.getInstance().loadImageempty(getContext(), iconList.get(i).getImgUrl(), top_icon);
                    int finalI = i;
                    // Second-row handlers do not check hintTv, so they act even before setAdapter
                    // has run.
                    top_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(iconList.get(finalI).getIsJump())) {
                                if (iconList.get(finalI).getIsJump().equals("1")) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else
                                        getParams(iconList.get(finalI).getId());
                                } else {
                                    if (iconList.get(finalI).getTitle().equals("共享车位")) {
                                        if (!DataUtil.startLoginActivity()) {
                                            ARouter.getInstance()
                                                    .build("/ui/LoginActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 100);
                                        } else {
                                            TestFragment.testFragment.checkPosition = finalI;
                                            ARouter.getInstance()
                                                    .build("/ui/ChooseQuarterActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 200);
                                        }
                                    } else if ("车位买卖".equals(iconList.get(finalI).getTitle())) {
                                        TestFragment.testFragment.checktype = "3";
                                        TestFragment.testFragment.checkPosition = finalI;
                                        homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                    } else if ("预约车位".equals(iconList.get(finalI).getTitle())) {
                                        TestFragment.testFragment.checktype = "1";
                                        TestFragment.testFragment.checkPosition = finalI;
                                        homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                    } else if ("无感加油".equals(iconList.get(finalI).getTitle())) {
                                        if (!DataUtil.startLoginActivity()) {
                                            ARouter.getInstance()
                                                    .build("/ui/LoginActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 100);
                                        } else {
                                            TestFragment.testFragment.checkPosition = finalI;

                                            showOilDialog();
                                        }
                                    } else {
                                        if ("临停缴费".equals(iconList.get(finalI).getTitle())) {
                                            if (!DataUtil.startLoginActivity()) {
                                                ARouter.getInstance()
                                                        .build("/ui/LoginActivity")
                                                        .greenChannel()
                                                        .navigation(mActivity, 100);
                                            } else {
                                                TestFragment.testFragment.checkPosition = finalI;
                                                ARouter.getInstance()
                                                        .build("/ui/CheckTempOrderActivity")
                                                        .greenChannel()
                                                        .navigation(mActivity, 400);
                                            }
                                        } else {
                                            TestFragment.testFragment.checkPosition = finalI;
                                            homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);
                                        }
                                    }
                                }
                            } else {
                                if (iconList.get(finalI).getTitle().equals("共享车位")) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;
                                        ARouter.getInstance()
                                                .build("/ui/ChooseQuarterActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 200);
                                    }
                                } else if ("车位买卖".equals(iconList.get(finalI).getTitle())) {
                                    TestFragment.testFragment.checktype = "3";
                                    TestFragment.testFragment.checkPosition = finalI;
                                    homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                    TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                } else if ("预约车位".equals(iconList.get(finalI).getTitle())) {
                                    TestFragment.testFragment.checktype = "1";
                                    TestFragment.testFragment.checkPosition = finalI;
                                    homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                    TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                } else if ("临停缴费".equals(iconList.get(finalI).getTitle())) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;
                                        ARouter.getInstance()
                                                .build("/ui/CheckTempOrderActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 400);
                                    }
                                } else if ("无感加油".equals(iconList.get(finalI).getTitle())) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;

                                        showOilDialog();
                                    }
                                } else {
                                    TestFragment.testFragment.checkPosition = finalI;
                                    homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);
                                }
                            }
                        }
                    });
                }
                top2LL.addView(inflate);
            }
        } else {
            // Four or fewer icons fit in a single row inside top1LL.
            for (int i = 0; i < iconList.size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_top, (ViewGroup) (top1LL.getParent()), false);
                TextView top_tv = (TextView) inflate.findViewById(R.id.top_tv);
                ImageView top_icon = (ImageView) inflate.findViewById(R.id.top_icon);
                top_tv.setText(iconList.get(i).getTitle());
                ImageManager.getInstance().loadImageempty(getContext(), iconList.get(i).getImgUrl(), top_icon);
                int finalI = i;
                // Labels the hint with the icon at TestFragment.testFragment.checkPosition, which
                // must be a valid index into iconList here.
                if (hintTv != null)
                    hintTv.setText(iconList.get(TestFragment.testFragment.checkPosition).getTitle());
                top_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hintTv != null) {
                            if (!TextUtils.isEmpty(iconList.get(finalI).getIsJump())) {
                                if (iconList.get(finalI).getIsJump().equals("1")) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else
                                        getParams(iconList.get(finalI).getId());
                                } else {
                                    if (iconList.get(finalI).getTitle().equals("共享车位")) {
                                        if (!DataUtil.startLoginActivity()) {
                                            ARouter.getInstance()
                                                    .build("/ui/LoginActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 100);
                                        } else {
                                            TestFragment.testFragment.checkPosition = finalI;
                                            ARouter.getInstance()
                                                    .build("/ui/ChooseQuarterActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 200);
                                        }
                                    } else if ("车位买卖".equals(iconList.get(finalI).getTitle())) {
                                        TestFragment.testFragment.checktype = "3";
                                        TestFragment.testFragment.checkPosition = finalI;
                                        homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                    } else if ("预约车位".equals(iconList.get(finalI).getTitle())) {
                                        TestFragment.testFragment.checktype = "1";
                                        TestFragment.testFragment.checkPosition = finalI;
                                        homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                    } else if ("临停缴费".equals(iconList.get(finalI).getTitle())) {
                                        if (!DataUtil.startLoginActivity()) {
                                            ARouter.getInstance()
                                                    .build("/ui/LoginActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 100);
                                        } else {
                                            TestFragment.testFragment.checkPosition = finalI;

                                            ARouter.getInstance()
                                                    .build("/ui/CheckTempOrderActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 400);
                                        }
                                    } else if ("无感加油".equals(iconList.get(finalI).getTitle())) {
                                        if (!DataUtil.startLoginActivity()) {
                                            ARouter.getInstance()
                                                    .build("/ui/LoginActivity")
                                                    .greenChannel()
                                                    .navigation(mActivity, 100);
                                        } else {
                                            TestFragment.testFragment.checkPosition = finalI;

                                            showOilDialog();
                                        }
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;
                                        homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);
                                    }

                                }
                            } else {
                                if (iconList.get(finalI).getTitle().equals("共享车位")) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;
                                        ARouter.getInstance()
                                                .build("/ui/ChooseQuarterActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 200);
                                    }
                                } else if ("车位买卖".equals(iconList.get(finalI).getTitle())) {
                                    TestFragment.testFragment.checktype = "3";
                                    TestFragment.testFragment.checkPosition = finalI;
                                    homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                    TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                } else if ("预约车位".equals(iconList.get(finalI).getTitle())) {
                                    TestFragment.testFragment.checktype = "1";
                                    TestFragment.testFragment.checkPosition = finalI;
                                    homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);

                                    TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "首页按钮", true);
                                } else if ("临停缴费".equals(iconList.get(finalI).getTitle())) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;
                                        ARouter.getInstance()
                                                .build("/ui/CheckTempOrderActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 400);
                                    }
                                } else if ("无感加油".equals(iconList.get(finalI).getTitle())) {
                                    if (!DataUtil.startLoginActivity()) {
                                        ARouter.getInstance()
                                                .build("/ui/LoginActivity")
                                                .greenChannel()
                                                .navigation(mActivity, 100);
                                    } else {
                                        TestFragment.testFragment.checkPosition = finalI;

                                        showOilDialog();
                                    }
                                } else {
                                    TestFragment.testFragment.checkPosition = finalI;
                                    homeSlide.setPanelState(SlidePaneLayout.PanelState.EXPANDED);
                                }
                            }
                        }
                    }
                });
                top1LL.addView(inflate);
            }
        }
        // The first header is always measured after layout; later rebuilds re-measure only in the
        // cases below.
        if (!isFirstTop) {
            // post runs after the row has been laid out, when getHeight returns its real size.
            top1LL.post(SendStopCarFragment$$Lambda$4.lambdaFactory$(this));
            isFirstTop = true;
        } else {
            // A rebuild while anchored re-measures; one while expanded re-measures only right
            // after login, and other states keep the old sizes.
            if (homeSlide.getPanelState() == SlidePaneLayout.PanelState.ANCHORED) {
                top1LL.post(SendStopCarFragment$$Lambda$5.lambdaFactory$(this));
            } else {
                if (homeSlide.getPanelState() == SlidePaneLayout.PanelState.EXPANDED) {
                    if (isLogin) {
                        top1LL.post(SendStopCarFragment$$Lambda$6.lambdaFactory$(this));
                    }
                }
            }
        }
        return headView;
    }

    /**
     * Sizes the outer container to one row so the second row stays clipped until onPanelSlide
     * grows it, and records that row height.
     */
    static void _lambda$getHeaderView$4(SendStopCarFragment fragment) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.topLL.getLayoutParams();
        params.height = fragment.top1LL.getHeight();
        fragment.topLL.setLayoutParams(params);
        fragment.top1Height = fragment.top1LL.getHeight();
    }

    /**
     * Same sizing for a rebuild made while the panel is anchored.
     */
    static void _lambda$getHeaderView$5(SendStopCarFragment fragment) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.topLL.getLayoutParams();
        params.height = fragment.top1LL.getHeight();
        fragment.topLL.setLayoutParams(params);
        fragment.top1Height = fragment.top1LL.getHeight();
    }

    /**
     * Same sizing for the expanded case, then clears isLogin so only the first rebuild after login
     * re-measures.
     */
    static void _lambda$getHeaderView$6(SendStopCarFragment fragment) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.topLL.getLayoutParams();
        params.height = fragment.top1LL.getHeight();
        fragment.topLL.setLayoutParams(params);
        fragment.top1Height = fragment.top1LL.getHeight();
        fragment.isLogin = false;
    }


    /**
     * Users with the isFirstOil flag already stored go straight to the refuel registration; others
     * first see the refuel dialog.
     */
    public void showOilDialog() {
        if (!TextUtils.isEmpty(SharedUtil.getString(mActivity, "isFirstOil"))) {
            oilRejest("");
        } else
            new RefuelDialog(mActivity, "").show();


    }


    /**
     * Registers the current user with the refuel service and stores the returned user id under
     * oil_userId before opening a refuel screen.
     */
    private void oilRejest(String oilId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("outUserId", Loading.getUserId(mActivity));
        // Reads the mobile number from HomeApplication.userInfo, so a logged-in user object must
        // be present.
        map.put("mobile", HomeApplication.userInfo.getMobile());

        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .oilRejest(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {

                                SharedUtil.putString(mActivity, "oil_userId", jsonResult.getJSONObject("data").getString("userId"));
                                // With a non-empty id the details screen opens for that station;
                                // showOilDialog always passes "", so RefuelActivity opens.
                                if (!TextUtils.isEmpty(oilId)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("oilId", oilId);
                                    Loading.jumpActivity("/ui/RefuelDetailsActivity", bundle, 0, mActivity);
                                } else {
                                    Loading.jumpActivity("/ui/RefuelActivity", null, 0, mActivity);
                                }
                            } else {
                                // Failures show the server's info text to the user.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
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
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * Asks the server how to open a jump-type icon and then opens a web page or an in-app route.
     */
    private void getParams(int id) {
        Loading.Loadind(mActivity, "正在加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        map.put("id", "" + id);
        map.put("icon", "1");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getPassParam(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                // Only the data object of the response is parsed into the bean.
                                PassParamsBean item = new Gson().fromJson(jsonResult.getString("data"), PassParamsBean.class);
                                if (!TextUtils.isEmpty(item.getActionType())) {
                                    switch (item.getActionType()) {
                                        // Action "1": param is a JSON object of string pairs
                                        // merged into the link by DataUtil.splitParams; its title
                                        // entry becomes the page title.
                                        case "1":
                                            Gson gson = new Gson();
                                            Type type = new TypeToken<Map<String, String>>() {
                                            }.getType();
                                            Map<String, String> data = gson.fromJson(item.getParam(), type);
                                            String link = DataUtil.splitParams(item.getLinkAddress(), data);
                                            Intent intent = new Intent(getContext(), PassWebViewActivity.class);
                                            intent.putExtra("url", link);
                                            intent.putExtra("title", data.get("title"));
                                            getActivity().startActivity(intent);
                                            break;
                                        // Action "2": linkAddress is used directly as an ARouter
                                        // path.
                                        case "2":
                                            ARouter.getInstance()
                                                    .build(item.getLinkAddress())
                                                    .greenChannel()
                                                    .navigation();
                                            break;
                                        // Empty or unknown action types do nothing after the
                                        // overlay is dismissed.
                                        default:
                                            break;

                                    }
                                }
                            } else {
                                if (!"10005".equals(jsonResult.getString("code"))) {
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                }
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
                        Loading.dissmiss();
                    }
                });

    }

    /**
     * Anchors the panel at 0.3 with recommendations or 0.14 without, and shows the traffic button
     * block; each view is checked because this may run after the views are unbound.
     */
    public void initSlide() {
        if (spaceRecommandList.size() > 0) {
            if (homeSlide != null)
                homeSlide.setAnchorPoint(0.3f);
        } else {
            if (homeSlide != null)
                homeSlide.setAnchorPoint(0.14f);
        }
        if (homeSlide != null)
            homeSlide.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
        if (homeLukuangLl != null)
            homeLukuangLl.setVisibility(View.VISIBLE);
    }


    /**
     * Wires clicks to call and registers this fragment for the panel's default-height, slide,
     * layout-finish and left callbacks.
     */
    @Override
    protected void initListener() {
        // Clicks on these six views are delivered to call(View).
        RxViewHelper.clicks(this, homeSlidesearchEt, homeSlidesearchIv, homeAddIv, homeLukuangIv, homeDingweiIv,
                home_oil);

        homeSlide.setDefalutListener(this);
        homeSlide.addPanelSlideListener(this);
        homeSlide.setOnLayoutFinishListener(this);
        homeSlide.setOnLeftListener(this);
        // While the finger is down or moving over fv, panel dragging and pager scrolling are
        // turned off and every map gesture is turned on, so the drag moves the map.
        fv.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View view, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeSlide.setTouchEnabled(false);
                        TestFragment.testFragment.uiSettings.setAllGesturesEnabled(true);
                        TestFragment.testFragment.vp.setScanScroll(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        homeSlide.setTouchEnabled(false);
                        TestFragment.testFragment.uiSettings.setAllGesturesEnabled(true);
                        TestFragment.testFragment.vp.setScanScroll(false);
                        break;
                }
                // Returns false so the touch still reaches the views underneath.
                return false;
            }
        });

    }

    @Override
    protected void initView(View view) {


    }

    /**
     * Routes clicks from the views registered in initListener by comparing the view with each
     * field.
     */
    @Override
    public void call(View view) {
        if (view == homeSlidesearchEt) {
            ARouter.getInstance()
                    .build("/ui/SearchActivity")
                    .greenChannel()
                    .navigation(mActivity, 100);
        } else {
            // The search icon opens the coupon screen, not a search.
            if (view == homeSlidesearchIv) {
                ARouter.getInstance()
                        .build("/ui/GetCouponActivity")
                        .greenChannel()
                        .navigation(mActivity);
            } else if (view == homeAddIv) {
                // The add button needs login and then loads the favourites list.
                if (!DataUtil.startLoginActivity()) {
                    ARouter.getInstance()
                            .build("/ui/LoginActivity")
                            .greenChannel()
                            .navigation(mActivity, 100);
                } else {
                    getCollectionList();
                }
            } else if (view == homeDingweiIv) {
                // homeDingweiIv toggles the live traffic layer and swaps its icon; the on/off
                // state is kept in TestFragment.testFragment.
                if (!TestFragment.testFragment.issetTrafficEnabled) {
                    TestFragment.testFragment.aMap.setTrafficEnabled(true);// 显示实时路况图层，aMap是地图控制器对象。
                    TestFragment.testFragment.issetTrafficEnabled = true;
                    homeDingweiIv.setImageResource(R.mipmap.home_traffic);
                } else {
                    TestFragment.testFragment.aMap.setTrafficEnabled(false);// 关闭实时路况图层，aMap是地图控制器对象。
                    TestFragment.testFragment.issetTrafficEnabled = false;
                    homeDingweiIv.setImageResource(R.mipmap.home_untraffic);
                }
            } else if (view == homeLukuangIv) {
                // Clears the search, resets the isAll flag and zoom to 15.5, then reloads around
                // the user's own position.
                TestFragment.testFragment.keyWords = "";
                homeSlidesearchEt.setText("");
                TestFragment.testFragment.isAll = false;
                TestFragment.testFragment.getZoomB = 15.5f;

                TestFragment.testFragment.getParkingPace(new LatLng(TestFragment.testFragment.mLatitude, TestFragment.testFragment.mLongitude), true, "移动到定位点", true);

            } else if (view == home_oil) {
                // Toggles oil stations on the map and swaps the icon, reloading around the user's
                // position with a matching reason text.
                if (isOilSelect) {
                    isOilSelect = false;
                    home_oil.setImageResource(R.mipmap.home_oil);

                    TestFragment.testFragment.getParkingPace(new LatLng(TestFragment.testFragment.mLatitude, TestFragment.testFragment.mLongitude), true, "移除加油点", true);

                } else {
                    isOilSelect = true;
                    home_oil.setImageResource(R.mipmap.home_oil2);
                    TestFragment.testFragment.getParkingPace(new LatLng(TestFragment.testFragment.mLatitude, TestFragment.testFragment.mLongitude), true, "添加加油点", true);

                }
            }
        }
    }

    /**
     * Loads the user's favourites and hands them to setCollection; failure codes other than 10005
     * show the server's info text.
     */
    private void getCollectionList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        String newLoginId = getContext().getSharedPreferences("Home", Context.MODE_PRIVATE).getString("LOGIN_IND", "");
        map.put("loginIdentifier", newLoginId);
        map.put("version", "1");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getCollectionList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                CollectionOffenUser collectionOffenUser = new Gson().fromJson(jsonResult.toString(), CollectionOffenUser.class);

                                setCollection(collectionOffenUser);
                            } else {
                                if (!"10005".equals(jsonResult.getString("code"))) {
                                    String info = jsonResult.getString("info");
                                    Loading.showMessage(mActivity, info);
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
     * Favourites from the latest request; PopListener reads it for the popup list and its taps.
     */
    List<CollectionOffenUser.DataBean.CollectListBean> collectListBeanList = new ArrayList<>();

    /**
     * Exactly one favourite acts at once; zero or several open a popup list.
     */
    final void setCollection(CollectionOffenUser collectionOffenUser) {
        collectListBeanList.clear();
        collectListBeanList.addAll(collectionOffenUser.getData().getCollectList());
        if (collectListBeanList.size() == 1) {
            if (!TextUtils.isEmpty(collectListBeanList.get(0).getOftenUse())) {
                // oftenUse "0" centres the map on the favourite's lat and lng, parsed as doubles,
                // and reloads after 300 ms; any other value opens the lot details.
                if ("0".equals(collectListBeanList.get(0).getOftenUse())) {
                    TestFragment.testFragment.currentCenter = new LatLng(Double.parseDouble(collectListBeanList.get(0).getLat()), Double.parseDouble(collectListBeanList.get(0).getLng()));
                    Handler handler = new Handler();
                    handler.postDelayed(SendStopCarFragment$$Lambda$7.lambdaFactory$(this), 300);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + collectListBeanList.get(0).getId());
                    bundle.putString("isOnLine", "" + collectListBeanList.get(0).getIsOnlineDoor());
                    bundle.putString("lotId", "" + collectListBeanList.get(0).getLotId());
                    ARouter.getInstance()
                            .build("/ui/ParkLotDetailsActivity")
                            .with(bundle)
                            .greenChannel()
                            .navigation();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + collectListBeanList.get(0).getId());
                bundle.putString("isOnLine", "" + collectListBeanList.get(0).getIsOnlineDoor());
                bundle.putString("lotId", "" + collectListBeanList.get(0).getLotId());
                ARouter.getInstance()
                        .build("/ui/ParkLotDetailsActivity")
                        .with(bundle)
                        .greenChannel()
                        .navigation();
            }
        } else {
            // An empty list also lands here and shows an empty popup.
            EasyPopup mAbovePop = EasyPopup.create()
                    .setContentView(mActivity, R.layout.layout_any)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.4f)
                    .setOnViewListener(new PopListener())
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    })
                    .apply();

            // The popup's first placement argument is 3 when the panel is anchored or collapsed
            // and 4 otherwise; the second is 4 in both.
            if (newPanel == SlidePaneLayout.PanelState.ANCHORED || newPanel == SlidePaneLayout.PanelState.COLLAPSED) {
                mAbovePop
                        .showAtAnchorView(homeAddIv, 3, 4);
            } else {
                mAbovePop.showAtAnchorView(homeAddIv, 4, 4);
            }

        }
    }

    /**
     * Clears the search keyword and the isAll flag, empties the search box and reloads results
     * around the favourite placed in currentCenter.
     */
    static void _lambda$setCollection$7(SendStopCarFragment fragment) {
        TestFragment.testFragment.keyWords = "";
        TestFragment.testFragment.isAll = false;
        fragment.homeSlidesearchEt.setText(TestFragment.testFragment.keyWords);
        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "收藏长亭", true);
    }

    /**
     * Fills the favourites popup with the current list and handles taps on its rows.
     */
    private class PopListener implements EasyPopup.OnViewListener {

        PopListener() {
        }

        @Override
        public void initViews(View view, EasyPopup popup) {
            RecyclerView rv = (RecyclerView) view.findViewById(R.id.enjoy_Rv);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter shares collectListBeanList, so the rows reflect the list built by
            // setCollection.
            AttentionAdapter attentionAdapter = new AttentionAdapter(collectListBeanList);
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.heaview_divider, (ViewGroup) (rv.getParent()), false);
            attentionAdapter.addHeaderView(inflate);
            rv.setAdapter(attentionAdapter);
            attentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Applies the same oftenUse rule as setCollection to the tapped favourite.
                    if (!TextUtils.isEmpty(collectListBeanList.get(position).getOftenUse())) {
                        if ("0".equals(collectListBeanList.get(position).getOftenUse())) {
                            TestFragment.testFragment.currentCenter = new LatLng(Double.parseDouble(collectListBeanList.get(position).getLat()), Double.parseDouble(collectListBeanList.get(position).getLng()));
                            Handler handler = new Handler();
                            // The 300 ms delay runs the same reload as the single-favourite case,
                            // after currentCenter has been set.
                            handler.postDelayed(() -> {
                                TestFragment.testFragment.keyWords = "";
                                TestFragment.testFragment.isAll = false;
                                homeSlidesearchEt.setText(TestFragment.testFragment.keyWords);
                                TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "收藏长亭", true);
                            }, 300);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + collectListBeanList.get(position).getId());
                            bundle.putString("isOnLine", "" + collectListBeanList.get(position).getIsOnlineDoor());
                            bundle.putString("lotId", "" + collectListBeanList.get(position).getLotId());
                            ARouter.getInstance()
                                    .build("/ui/ParkLotDetailsActivity")
                                    .with(bundle)
                                    .greenChannel()
                                    .navigation();
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + collectListBeanList.get(position).getId());
                        bundle.putString("isOnLine", "" + collectListBeanList.get(position).getIsOnlineDoor());
                        bundle.putString("lotId", "" + collectListBeanList.get(position).getLotId());
                        ARouter.getInstance()
                                .build("/ui/ParkLotDetailsActivity")
                                .with(bundle)
                                .greenChannel()
                                .navigation();
                    }
                }
            });

        }
    }

    /**
     * Binds the ButterKnife fields to the view the base class created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after the base class has run; bound fields must not be used after
        // this.
        unbinder.unbind();
    }

    /**
     * Opens the right screen for a tapped nearby result; taps while the panel is being dragged are
     * ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (newPanel != SlidePaneLayout.PanelState.DRAGGING) {
            Bundle bundle = new Bundle();
            // Type 3 results open navigation directly with the map position and building name.
            if (dataList.get(position).getType() == 3) {
                bundle.putSerializable("info", dataList.get(position));
                bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                bundle.putString("name", "" + TestFragment.testFragment.buliding);
                ARouter.getInstance()
                        .build("/ui/AppointNaviActivity")
                        .with(bundle)
                        .greenChannel()
                        .navigation();

            } else {
                // Status 0 needs a logged-in user, checked here through HomeApplication.userInfo
                // rather than DataUtil.
                if (dataList.get(position).getStatus() == 0) {
                    if (HomeApplication.userInfo == null) {
                        ARouter.getInstance()
                                .build("/ui/LoginActivity")
                                .greenChannel()
                                .navigation(mActivity, 100);
                    } else {
                        bundle.putSerializable("info", dataList.get(position));
                        bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                        bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                        bundle.putString("name", "" + TestFragment.testFragment.buliding);
                        ARouter.getInstance()
                                .build("/ui/AppointNaviActivity")
                                .with(bundle)
                                .greenChannel()
                                .navigation();
                    }
                } else {
                    // searchStatus is compared as text; "1" with checktype "1" goes through the
                    // certification check, with checktype "3" opens SecondAppointActivity, and
                    // other types do nothing.
                    if ("1".equals("" + dataList.get(position).getSearchStatus())) {
                        if (!DataUtil.startLoginActivity()) {
                            ARouter.getInstance()
                                    .build("/ui/LoginActivity")
                                    .greenChannel()
                                    .navigation(mActivity, 100);
                        } else {
                            if ("1".equals(TestFragment.testFragment.checktype)) {
                                checkLotCerfition("" + dataList.get(position).getId(), "" + dataList.get(position).getSearchStatus());
                            } else {
                                if ("3".equals(TestFragment.testFragment.checktype)) {
                                    bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                                    bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                                    bundle.putString("type", "" + TestFragment.testFragment.checktype);
                                    bundle.putString("id", "" + dataList.get(position).getId());
                                    ARouter.getInstance()
                                            .build("/ui/SecondAppointActivity")
                                            .with(bundle)
                                            .greenChannel()
                                            .navigation();
                                }
                            }
                        }
                    } else {
                        // Any other searchStatus needs login, then uses the certification check
                        // for checktype "1" and SecondAppointActivity otherwise.
                        if (!DataUtil.startLoginActivity()) {
                            ARouter.getInstance()
                                    .build("/ui/LoginActivity")
                                    .greenChannel()
                                    .navigation(mActivity, 100);
                        } else {
                            if ("1".equals(TestFragment.testFragment.checktype)) {
                                checkLotCerfition("" + dataList.get(position).getId(), "" + dataList.get(position).getSearchStatus());
                            } else {
                                bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                                bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                                bundle.putString("type", "" + TestFragment.testFragment.checktype);
                                bundle.putString("id", "" + dataList.get(position).getId());
                                ARouter.getInstance()
                                        .build("/ui/SecondAppointActivity")
                                        .with(bundle)
                                        .greenChannel()
                                        .navigation();

                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Checks whether the user already holds a certificate for the lot and then continues like
     * jump; status "1" leads to rejest.
     */
    public void checkLotCerfition(String lotId, String status) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(getContext()));
        String newLoginId = HomeApplication.getInstance().getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).getString("LOGIN_IND", "");
        map.put("loginIdentifier", newLoginId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkLotCertification(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                LotCheck lotCheck = new Gson().fromJson(jsonResult.toString(), LotCheck.class);
                                // flag false opens the contract web page returned by the server
                                // instead of continuing.
                                if (!lotCheck.getData().isFlag()) {
                                    Intent intent = new Intent(getContext(), PassWebViewActivity.class);
                                    intent.putExtra("url", lotCheck.getData().getUrl());
                                    intent.putExtra("title", "买卖合同");
                                    startActivity(intent);
                                } else {
                                    if ("1".equals(status)) {
                                        rejest("" + lotId);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                                        bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                                        bundle.putString("type", "" + TestFragment.testFragment.checktype);
                                        bundle.putString("id", "" + lotId);
                                        ARouter.getInstance()
                                                .build("/ui/SecondAppointActivity")
                                                .with(bundle)
                                                .greenChannel()
                                                .navigation();
                                    }
                                }
                            } else {
                                // Other failure codes except 10005 still continue, the same way as
                                // an unflagged success.
                                if (!"10005".equals(jsonResult.getString("code"))) {
                                    if ("1".equals(status)) {
                                        rejest("" + lotId);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                                        bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                                        bundle.putString("type", "" + TestFragment.testFragment.checktype);
                                        bundle.putString("id", "" + lotId);
                                        ARouter.getInstance()
                                                .build("/ui/SecondAppointActivity")
                                                .with(bundle)
                                                .greenChannel()
                                                .navigation();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A network failure also continues, so the user is not blocked by an
                    // unavailable check.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                        if ("1".equals(status)) {
                            rejest("" + lotId);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                            bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                            bundle.putString("type", "" + TestFragment.testFragment.checktype);
                            bundle.putString("id", "" + lotId);
                            ARouter.getInstance()
                                    .build("/ui/SecondAppointActivity")
                                    .with(bundle)
                                    .greenChannel()
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * Stores the tapped tab's code as the channel (code 0 clears it) and reloads results with
     * isAll set.
     */
    @Override
    public void select(int index) {
        if (items.get(index).getCode() != 0) {
            TestFragment.testFragment.chanel = "" + items.get(index).getCode();

        } else {
            TestFragment.testFragment.chanel = "";
        }
        TestFragment.testFragment.isAll = true;
        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "切换tab", true);
    }

    /**
     * Tracks the panel drag: moves the traffic button block, tells the map fragment, fades in the
     * second icon row and sets the header and empty-state sizes.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {

        mSlideOffset = slideOffset;
        // Keeps the block just above the panel top; below the collapsed position (negative offset)
        // it is raised by another 30 dp.
        if (slideOffset < 0) {
            homeLukuangLl.setTranslationY(panel.getTop() - height - DataUtil.dp2px(mActivity, 30));
        } else {
            homeLukuangLl.setTranslationY(panel.getTop() - height);
        }

        if (TestFragment.testFragment != null) {
            TestFragment.testFragment.onChangePane(slideOffset, panel.getTop(), oldPanel, newPanel);
        }
        // The second row starts appearing past 0.35 with recommendations and past 0.15 without,
        // just above the anchor points 0.3 and 0.14.
        if (spaceRecommandList.size() > 0) {
            if (slideOffset > 0.35) {
                if (top2LL != null) {
                    // The row's alpha follows the offset, so it is 0.4 at offset 0.4 and opaque
                    // when fully expanded.
                    top2LL.setAlpha(slideOffset);
                    if (iconList.size() > 4) {
                        // After a login height is known, the container switches straight to two
                        // rows above offset 0.5.
                        if (loginHeight > 0) {
                            if (slideOffset > 0.5) {
                                if (topLL != null) {
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                    params.height = top1Height * 2;
                                    topLL.setLayoutParams(params);
                                } else {
                                    if (topLL != null) {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                        params.height = top1Height;
                                        topLL.setLayoutParams(params);
                                    }
                                }
                            }
                        } else {
                            // Otherwise the container grows with the drag and is capped at two
                            // rows; e.g. height 1000, row 120: panel top 940 gives 180, top 800
                            // gives 240.
                            if ((height - panel.getTop()) + top1Height < top1Height * 2) {
                                if (topLL != null) {
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                    params.height = height - panel.getTop() + top1Height;
                                    topLL.setLayoutParams(params);
                                }
                            } else {
                                if (topLL != null) {
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                    params.height = top1Height * 2;
                                    topLL.setLayoutParams(params);
                                }
                            }
                        }
                        // Moves the empty state lower when two icon rows are shown: 320 dp with
                        // recommendations, 240 dp without.
                        if (spaceRecommandList.size() > 0) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parkLl.getLayoutParams();

                            layoutParams.setMargins(0, DataUtil.dip2px(mActivity, 320.0f), 0, 0);
                            parkLl.setLayoutParams(layoutParams);
                        } else {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parkLl.getLayoutParams();

                            layoutParams.setMargins(0, DataUtil.dip2px(mActivity, 240.0f), 0, 0);
                            parkLl.setLayoutParams(layoutParams);
                        }

                    } else {
                        if (spaceRecommandList.size() > 0) {
                            if (topLL != null) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                params.height = top1Height;
                                topLL.setLayoutParams(params);
                            }
                        } else {
                            if (topLL != null) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                params.height = top1Height;
                                topLL.setLayoutParams(params);
                            }
                        }

                    }
                }

                // initEmpty runs afterwards and sets the margin again from the list sizes, so it
                // decides the final margin for this frame.
                initEmpty();
            } else {
                // Below the threshold the container shrinks back to a single row.
                if (topLL != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                    params.height = top1Height;
                    topLL.setLayoutParams(params);
                    initEmpty();
                }
            }
            initEmpty();
        } else {
            // Same handling as above for the no-recommendation case, using the lower 0.15
            // threshold.
            if (slideOffset > 0.15) {
                if (top2LL != null) {
                    top2LL.setAlpha(slideOffset);
                    if (iconList.size() > 4) {
                        if (loginHeight > 0) {
                            if (slideOffset > 0.5) {
                                if (topLL != null) {
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                    params.height = top1Height * 2;
                                    topLL.setLayoutParams(params);
                                } else {
                                    if (topLL != null) {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                        params.height = top1Height;
                                        topLL.setLayoutParams(params);
                                    }
                                }
                            }
                        } else {
                            if ((height - panel.getTop()) + top1Height < top1Height * 2) {
                                if (topLL != null) {
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                    params.height = height - panel.getTop() + top1Height;
                                    topLL.setLayoutParams(params);
                                }
                            } else {
                                if (topLL != null) {
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                    params.height = top1Height * 2;
                                    topLL.setLayoutParams(params);
                                }
                            }
                        }
                        if (spaceRecommandList.size() > 0) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parkLl.getLayoutParams();

                            layoutParams.setMargins(0, DataUtil.dip2px(mActivity, 320.0f), 0, 0);
                            parkLl.setLayoutParams(layoutParams);
                        } else {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parkLl.getLayoutParams();

                            layoutParams.setMargins(0, DataUtil.dip2px(mActivity, 240.0f), 0, 0);
                            parkLl.setLayoutParams(layoutParams);
                        }

                    } else {
                        if (spaceRecommandList.size() > 0) {
                            if (topLL != null) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                params.height = top1Height;
                                topLL.setLayoutParams(params);
                            }
                        } else {
                            if (topLL != null) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                                params.height = top1Height;
                                topLL.setLayoutParams(params);
                            }
                        }
                    }
                }

                initEmpty();
            } else {
                if (topLL != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLL.getLayoutParams();
                    params.height = top1Height;
                    topLL.setLayoutParams(params);
                    initEmpty();
                }
            }
            initEmpty();
        }

    }

    /**
     * Positions the map fragment's dot while the panel moves: once a drag from any rest state
     * passes offset 0.5, the dot is kept at least 135 dp from the top.
     */
    public void setVisible(float slideOffset, int top, SlidePaneLayout.PanelState old, SlidePaneLayout.PanelState newState, boolean isClick) {
        if (old == SlidePaneLayout.PanelState.ANCHORED && newState == SlidePaneLayout.PanelState.DRAGGING && slideOffset >= 0.5) {
            // e.g. at density 3, 135 dp is 405 px; a panel top of 300 moves the dot down by 105
            // px, and a top at or below 405 px leaves it in place.
            if (top < DataUtil.dp2px(mActivity, 135)) {
                TestFragment.testFragment.dot.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                TestFragment.testFragment.dot.setTranslationY(0);
            }
        } else if (old == SlidePaneLayout.PanelState.EXPANDED && newState == SlidePaneLayout.PanelState.DRAGGING && slideOffset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                TestFragment.testFragment.dot.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                TestFragment.testFragment.dot.setTranslationY(0);
            }
        } else if (old == SlidePaneLayout.PanelState.COLLAPSED && newState == SlidePaneLayout.PanelState.DRAGGING && slideOffset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                TestFragment.testFragment.dot.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                TestFragment.testFragment.dot.setTranslationY(0);
            }
        } else if (old == SlidePaneLayout.PanelState.HIDDEN && isClick) {
            TestFragment.testFragment.dot.setTranslationY(0);
        } else if (old == SlidePaneLayout.PanelState.COLLAPSED && isClick && slideOffset < 0) {
            TestFragment.testFragment.dot.setTranslationY(top);
        }
    }

    /**
     * Records the states that onItemClick, onLeft, setCollection and onPanelSlide read.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidePaneLayout.PanelState previousState, SlidePaneLayout.PanelState
            newState) {
        oldPanel = previousState;
        newPanel = newState;
    }

    /**
     * Receives the panel's height from SlidePaneLayout and places the traffic button block; it
     * does nothing until the recommendation request has settled.
     */
    @Override
    public void setDefault(int hight, int bottom) {
        if (isSuccess) {
            // The first positive height is kept as the base; zero or negative reports are ignored.
            if (!isFirstHeight) {
                if (hight > 0) {
                    height = hight;

                    isFirstHeight = true;
                    setLocationLl(height);
                }
            } else {
                // Later reports count only while the shared isLogin flag is set; loginHeight keeps
                // the first such height while height follows each new one.
                if (SharedUtil.getBoolean(getContext(), "isLogin")) {
                    if (hight > 0) {
                        if (loginHeight <= 0) {
                            loginHeight = hight;
                        }
                        height = hight;
                        isFirstHeight = true;
                        setLocationLl(hight);
                    }
                }
            }
            // Shows the first-run guide on the add button; after the first time the guard inside
            // makes this a no-op.
            initFanceView(homeAddIv);
        }

    }

    /**
     * Lets the map pager scroll sideways unless the panel is fully expanded.
     */
    @Override
    public void onLeft() {
        if (newPanel == SlidePaneLayout.PanelState.EXPANDED) {
            if (TestFragment.testFragment != null) {
                if (TestFragment.testFragment.vp != null) {
                    TestFragment.testFragment.vp.setScanScroll(false);
                }
            }
        } else {
            if (TestFragment.testFragment != null) {
                if (TestFragment.testFragment.vp != null) {
                    TestFragment.testFragment.vp.setScanScroll(true);
                }
            }
        }
    }

    @Override
    public void onRight() {

    }

    /**
     * Places the traffic button block 160 dp above the given height with a 10 dp right margin;
     * e.g. height 1600 px at density 3 gives a top margin of 1120 px.
     */
    private void setLocationLl(int height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) homeLukuangLl.getLayoutParams();
        params.setMargins(0, height - DataUtil.dp2px(mActivity, 160), DataUtil.dp2px(mActivity, 10), 0);
        homeLukuangLl.setLayoutParams(params);
        homeLukuangLl.requestLayout();
    }

    /**
     * Public reset used from outside: only a fully expanded panel (offset exactly 1.0) is brought
     * back to the 0.3 anchor.
     */
    public void setPanel() {
        if (mSlideOffset == 1.0) {
            if (homeSlide != null) {
                homeSlide.setAnchorPoint(0.3f);
                homeSlide.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
            }
        }
    }

    /**
     * After layout at or below the anchor point, scrolls a non-empty list back to its first row.
     */
    @Override
    public void onLayoutFinish() {
        if (mSlideOffset <= homeSlide.getAnchorPoint()) {
            if (dataList.size() > 0) {
                refreshRv.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Public version of the continuation used after the certification check: status "1" goes
     * through rejest, others open SecondAppointActivity with the map position, type and lot id.
     */
    public void jump(String lotId, String status) {
        if ("1".equals(status)) {
            rejest("" + lotId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
            bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
            bundle.putString("type", "" + TestFragment.testFragment.checktype);
            bundle.putString("id", "" + lotId);
            ARouter.getInstance()
                    .build("/ui/SecondAppointActivity")
                    .with(bundle)
                    .greenChannel()
                    .navigation();

        }
    }


    /**
     * Empties the search box when the view is still bound.
     */
    public void clearEt() {
        if (homeSlidesearchEt != null) {
            homeSlidesearchEt.setText("");
        }
    }

    /**
     * Asks the server whether the user may book the lot and acts on the returned status code.
     */
    public void rejest(String lotId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(getContext()));
        String newLoginId = HomeApplication.getInstance()
                .getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE)
                .getString("LOGIN_IND", "");
        map.put("loginIdentifier", newLoginId);
        Loading.Loadind(mActivity, "加载中");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkLotUser(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = null;
                            jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                String status = jsonResult.getJSONObject("data").getString("status");
                                // Status "10000" opens SecondAppointActivity with the position and
                                // lot id but no type extra.
                                if ("10000".equals(status)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                                    bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                                    bundle.putString("id", lotId);
                                    ARouter.getInstance()
                                            .build("/ui/SecondAppointActivity")
                                            .with(bundle)
                                            .greenChannel()
                                            .navigation(mActivity);
                                } else if ("10010".equals(status)) {
                                    showOpenDialog(lotId);
                                } else {
                                    showDialog(jsonResult.getJSONObject("data").getString("title"), jsonResult.getJSONObject("data").getString("content"));
                                }
                            } else {
                                if (!"10005".equals(jsonResult.getString("code"))) {
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                }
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
                        Loading.dissmiss();

                    }
                });

    }

    /**
     * The review dialog's refresh callback repeats rejest, so the user can retry after the lot
     * state changes.
     */
    private void showOpenDialog(String lotId) {
        ExamineDialog examineDialog = new ExamineDialog(mActivity, "" + lotId);
        examineDialog.setOnRefresh(new ExamineDialog.RefreshListener() {
            @Override
            public void refresh(String lotId) {
                rejest(lotId);
            }
        });
        examineDialog.show();
    }

    /**
     * Shows a notice with cancel and confirm texts; the confirm handler closes it.
     */
    private void showDialog(String title, String content) {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, title, content, "取消", "我知道了", false, true);
        csdDialogwithBtn.setOkListener(SendStopCarFragment$$Lambda$8.lambdaFactory$(csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    /**
     * Closes the notice dialog passed in.
     */
    static void _lambda$showDialog$8(CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
    }

}
