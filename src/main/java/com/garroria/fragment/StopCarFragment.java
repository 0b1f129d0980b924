/*
 * Runs the parking home screen: a map with the user's position and lot markers, a sliding list of
 * those lots, and, while an order runs, a bottom sheet with its fee, live timer and actions.
 * initData sets up map and panel, then loads either the running order or the lot-type tabs, and
 * starts a chain of startup prompts where each step usually hands on to the next. The first
 * location fix, later pans over 500 m, tab switches, searches and favourites all request lots
 * through getParkingPace. orderBean switches modes: null means browsing, otherwise getOrder
 * refreshes it on a Timer.
 */
package com.garroria.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.CollectionAdapter;
import com.garroria.adapter.HomeAdapter;
import com.garroria.adapter.InfoWindowAdapter;
import com.garroria.adapter.OpenInfoWindowAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.RetrofitSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AdInfo;
import com.garroria.bean.CityLimit;
import com.garroria.bean.CollectionOffenUser;
import com.garroria.bean.CouponUserInfo;
import com.garroria.bean.GoingOrder;
import com.garroria.bean.GuessIndex;
import com.garroria.bean.HomeBean;
import com.garroria.bean.HomeCoupon;
import com.garroria.bean.HomeCouponNew;
import com.garroria.bean.LotType;
import com.garroria.bean.MessageCancle;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PayOrder;
import com.garroria.bean.UnOrderPay;
import com.garroria.bean.VersionBean;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.OrientationSeniorListener;
import com.garroria.ui.HomeActivity;
import com.garroria.ui.WebActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.DrivingRouteOverlay;
import com.garroria.utils.data.Guide;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.pay.AliPayCommon;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.pay.WxPay;
import com.garroria.utils.view.CustomPinAnimation;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.SlidePaneLayout;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.CouponUseInfoDialog;
import com.garroria.utils.view.dialog.CustomAdDialog;
import com.garroria.utils.view.dialog.CustomNewDialog;
import com.garroria.utils.view.dialog.EncourageDialog;
import com.garroria.utils.view.dialog.EvaluteDialog;
import com.garroria.utils.view.dialog.ExamineDialog;
import com.garroria.utils.view.dialog.FriendSendDialog;
import com.garroria.utils.view.dialog.InviteSuccessDialog;
import com.garroria.utils.view.dialog.MaryPopup;
import com.garroria.utils.view.dialog.PayDialog;
import com.garroria.utils.view.dialog.UpdateDialog;
import com.garroria.utils.view.horizontal.Channe;
import com.garroria.utils.view.horizontal.HorizontalBar;
import com.garroria.utils.view.horizontal.MyHorizontalView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * 停车主页
 */
public class StopCarFragment extends BaseFragment implements AMap.OnCameraChangeListener, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, Action1<View>, AMap.OnMapClickListener, SlidePaneLayout.getDefaultListener,
        SlidePaneLayout.PanelSlideListener, OrientationSeniorListener.OnOrientationListener, BaseQuickAdapter.OnItemClickListener,
        HorizontalBar.OnHorizontalNavigationSelectListener, RouteSearch.OnRouteSearchListener {

    /**
     * Map view whose lifecycle must be forwarded by hand: onCreate in onCreateView, onResume,
     * onPause and onDestroy below each call the matching MapView method, and aMap is taken from it
     * in initMap.
     */
    @BindView(R2.id.map)
    MapView mapview;
    /**
     * Order bottom sheet, driven through behavior; initSlid starts it hidden and hideable, and
     * setOrderData makes it non-hideable, sets a peek height and expands it once an order is
     * present.
     */
    @BindView(R2.id.bottomsheet)
    FrameLayout bottomSheet;
    @BindView(R2.id.bottomsheet_address)
    TextView bottomsheetAddress;
    @BindView(R2.id.bottomsheet_line)
    TextView bottomsheetLine;
    @BindView(R2.id.bottomsheet_orderLl)
    LinearLayout bottomsheetOrderLl;
    @BindView(R2.id.bottomsheet_occ)
    ImageView bottomsheetOcc;
    @BindView(R2.id.bottomsheet_qurll)
    LinearLayout bottomsheetQurLl;
    @BindView(R2.id.bottomsheet_money)
    TextView bottomsheetMoney;
    @BindView(R2.id.bottomsheet_vocher)
    TextView bottomsheetVocher;
    @BindView(R2.id.bottomsheet_time)
    TextView bottomsheetTime;
    @BindView(R2.id.bottomsheet_hintTv)
    TextView bottomsheetHintTv;
    @BindView(R2.id.bottomsheet_mapLl)
    LinearLayout bottomsheetMapLl;
    @BindView(R2.id.bottomsheet_locationLl)
    LinearLayout bottomsheetLocationLl;
    @BindView(R2.id.bottomsheet_title)
    TextView bottomsheetTitle;
    @BindView(R2.id.bottomsheet_line2)
    TextView bottomsheetLine2;
    @BindView(R2.id.bottomsheet_cancle)
    TextView bottomsheetCancle;
    @BindView(R2.id.bottomsheet_moneyTV)
    TextView bottomsheetMoneyTv;
    @BindView(R2.id.bottomsheet_mapIv)
    ImageView bottomsheet_mapIv;
    @BindView(R2.id.bottomsheet_mapTv)
    TextView bottomsheet_mapTv;
    @BindView(R2.id.bottomsheet_left)
    ImageView bottomsheet_left;
    @BindView(R2.id.bottomsheet_hintcv)
    CardView bottomsheetHintCv;
    @BindView(R2.id.home_lukuangll)
    LinearLayout homeLukuangLl;
    @BindView(R2.id.home_add)
    ImageView homeAddIv;
    @BindView(R2.id.home_lukuang)
    ImageView homeLukuangIv;
    @BindView(R2.id.home_dingwei)
    ImageView homeDingweiIv;
    /**
     * Sliding panel that holds the lot list; its state changes land in newPanel and oldPanel
     * through onPanelStateChanged, and map taps and the favourites popup read those fields to
     * decide where to move or anchor.
     */
    @BindView(R2.id.slide)
    SlidePaneLayout homeSlide;
    @BindView(R2.id.slide_ll)
    LinearLayout homeSlideLl;
    @BindView(R2.id.bottomsheet_hintIv)
    ImageView bottomsheet_hintIv;
    @BindView(R2.id.home_limitLl)
    LinearLayout homeLimitLl;
    @BindView(R2.id.home_limit1)
    TextView homeLimit1;
    @BindView(R2.id.home_limit2)
    TextView homeLimit2;
    @BindView(R2.id.home_slidesearchIv)
    ImageView homeSlidesearchIv;
    /**
     * Acts as a button rather than an input: call() opens the search screen for request 100, and
     * the text shown here is rewritten from keyWords whenever a search is applied or reset.
     */
    @BindView(R2.id.home_slidesearch)
    MyClearEt homeSlidesearchEt;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    /**
     * Tab strip filled by setData from the lot-type list; selecting a tab calls select(index),
     * which turns the tab's code into chanel and reloads lots.
     */
    @BindView(R2.id.home_slidesearch_hv)
    MyHorizontalView homeSlidesearchHv;
    @BindView(R2.id.slide_ll_stopcar)
    TextView stop_ll;
    @BindView(R2.id.home_slidesearch_ll)
    LinearLayout homeSlidesearchLl;
    /**
     * Pin animation that getParkingPace starts before each lot request and stops in every one of
     * its three outcomes, so it only runs while a request is pending.
     */
    @BindView(R2.id.home_marker)
    CustomPinAnimation homeMarker;
    @BindView(R2.id.occ_car)
    ImageView occCar;
    @BindView(R2.id.occ_loacation)
    ImageView occLoacation;

    Unbinder unbinder;
    //主地图
    AMap aMap;
    /**
     * Fragment argument read in initArguments; non-empty means the screen starts in order mode (no
     * anchor set, getOrder instead of lot loading), and its value reaches setOrderData as isShow,
     * where "1" opens the order QR popup once.
     */
    String isOrder;
    BottomSheetBehavior behavior;
    private IWXAPI api;
    public PayDialog payDialog;
    float mSlideOffset = 0;
    private String buliding;
    AMapLocationClient locationClient;
    private float mCurrentX = 0;
    AMapLocationClientOption locationOption;
    /**
     * Gate for onLocationChanged: only the first callback is processed and then this flag is
     * cleared, so later fixes from the 2-second location interval are ignored.
     */
    boolean isFirstLocation = true;
    /**
     * The user's position, or the fixed fallback coordinate when location fails; sent as lat2/lng2
     * with each lot request and used as the route origin and as the lat/lng passed to detail,
     * booking and navigation screens.
     */
    double mLatitude, mLongitude;
    UiSettings uiSettings;
    CSDDialogwithBtn csdDialogwithBtn;
    Controller mController;
    private OrientationSeniorListener orientationSeniorListener;    //手机方向传感器
    /**
     * Latest panel state, written by onPanelStateChanged; starts ANCHORED to match initSlid, and
     * onItemClick ignores taps while it is DRAGGING.
     */
    SlidePaneLayout.PanelState newPanel = SlidePaneLayout.PanelState.ANCHORED;//滑动面板状态的记录
    /**
     * Centre of the last lot request; onCameraChangeFinish measures the camera target against it
     * to decide on a reload, and moveToLocation, search results and favourites overwrite it.
     */
    LatLng currentCenter;
    /**
     * Lots from the latest response, shown both as markers and in the list; onItemClick indexes
     * into it by adapter position, so it must stay in step with the adapter built in setAdapter.
     */
    List<HomeBean.DataBean.NearListBean> dataList = new ArrayList<>();
    /**
     * Copy of the last unfiltered result: setOverData refreshes it only while isAll is false, and
     * initOverLay checks a searched uid against it to decide whether to add a separate search
     * marker.
     */
    List<HomeBean.DataBean.NearListBean> totalList = new ArrayList<>();
    List<CollectionOffenUser.DataBean.CollectListBean> collectListBeanList = new ArrayList<>();
    /**
     * Panel top height captured once in setDefault; onPanelSlide subtracts it from the panel's
     * current top to move the traffic row with the panel.
     */
    int height = 0;
    /**
     * Set after a login result; while true getParkingPace skips its own loading dialog, and the
     * next getOrder or lot response dismisses the loading and clears the flag.
     */
    boolean isChange;
    //是否是全部列表
    boolean isAll;
    /**
     * Set when a map tap toggles the panel; it is handed to the activity's setVisible on every
     * slide so the activity can tell tap-driven moves from drags.
     */
    public boolean isClick = false;//判断地图的点击事件
    /**
     * Makes setDefault act only on the first positive height it receives, so the traffic row
     * margin is laid out once.
     */
    public boolean isFirstHeight = false;//判断是否是第一次获取滑动面板的高度
    public boolean issetTrafficEnabled = false;
    BitmapDescriptor makerBitmap;
    private GeocodeSearch geocoderSearch;
    /**
     * Tab models in the same order as the tab strip, so select(index) can read the code of the
     * chosen tab directly.
     */
    final ArrayList<Channe> items = new ArrayList<>();//tabs
    /**
     * Lot type filter sent as "type" on each lot request; an empty string stands for the tab whose
     * code is 0.
     */
    String chanel = "";   //频道
    /**
     * Search name sent as "name" on each lot request; when non-empty, initOverLay may add a
     * draggable search marker for it.
     */
    String keyWords = "";//关键字
    /**
     * Notification builder, its custom RemoteViews layout and the manager are created together in
     * creatNotify and then reused by each progress update, all under notification id 1.
     */
    private NotificationCompat.Builder builder;
    private RemoteViews views;//通知布局
    private NotificationManager nm;
    /**
     * uid of the place chosen in the search screen; initOverLay compares it with the uids in
     * totalList.
     */
    private String uid;
    /**
     * Marks that the order has been rendered once; getOrder re-renders on later polls only when it
     * is set, and setOrderData opens the QR popup only while it is still false.
     */
    boolean isFirstShow = false;
    private String address;
    /**
     * Main-thread handler for the polling timer: TimerTask.run executes on the Timer's own thread,
     * so it posts message 0 here and getOrder(isOrder) is started from this handler instead.
     */
    private Handler parkingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    getOrder(isOrder);
                    break;
            }
        }
    };
    /**
     * Polling timer created in initTimer: every 60 s with an order, every 5 min without; each
     * initTimer call cancels the previous one first.
     */
    private Timer timer;
    /**
     * Per-second task that advances the parking clock; startSuccess cancels it before scheduling a
     * new one so re-renders do not run two clocks.
     */
    private TimerTask timerTask;
    /**
     * The user's own marker; onOrientationChanged rotates it, and the marker click handler
     * excludes it from the often-used fallback branch.
     */
    Marker locationMarker;
    /**
     * Timer that runs the per-second clock; getOrder also treats a null value as "order not shown
     * yet", and startSuccess creates it on the first render.
     */
    private Timer timer1;
    /**
     * Invisible marker placed at the first often-used lot only to carry and show its info window;
     * onMapClick hides that window on the next tap.
     */
    private Marker userMarker;
    /**
     * Current running order, or null while browsing; onCameraChangeFinish, onMapClick and
     * setVisible all check it to switch between browsing and order behaviour.
     */
    GoingOrder.DataBean orderBean;

    /**
     * Receives the payment result as message 1 because payByAl hands this handler to AliPayCommon;
     * on success the pay dialog closes and getOrder("") reloads the order so the sheet reflects
     * the payment.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg
                            .obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验签的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Loading.showMessage(mActivity, "支付成功");
                        if (payDialog != null)
                            payDialog.dismiss();
                        getOrder("");
                    } else {
                        Loading.showMessage(mActivity, "支付失败");
                    }
                    break;
            }
        }
    };
    /**
     * Collects every route polyline point in onDriveRouteSearched; the bottom-sheet callback and
     * the posted camera fit build bounds from it so the whole route stays visible above the sheet.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    private OpenInfoWindowAdapter openInfoWindowAdapter;
    private Marker searchMarker;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView builds the root through loadViewLayout; the returned Unbinder is kept
        // so onDestroyView can release the bound views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //初始化地图的窗口
        mapview.onCreate(savedInstanceState);
        assert rootView != null;
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stopcar, container, false);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        if (arguments != null) {
            isOrder = arguments.getString("isOrder");
        }
    }


    @Override
    public void initData() {
        // Status bar is made translucent first; brand names containing lowercase "mi" skip light
        // status bar mode, since contains is case-sensitive.
        StateAppBar.translucentStatusBar(mActivity, true);
        if (!Build.BRAND.contains("mi")) {
            StatusBarUtils.StatusBarLightMode(mActivity);
        }
        // getPermission calls initMap again when the permission callback reports success, and
        // initMap also runs directly two lines below.
        getPermission();
        //初始化微信支付api
        api = WXAPIFactory.createWXAPI(mActivity, null);
        getAllDialog();
        initMap();
        // initSlid must run before any order rendering, because setOrderData and the bottom-sheet
        // callback use the behavior object it creates.
        initSlid();
        //如果有正在停车的订单
        if (!TextUtils.isEmpty(isOrder)) {
            getOrder(isOrder);
        } else {
            initTitle();
            initFanceView(homeAddIv);
        }
        // Unpaid-order check runs on every start, apart from the startup prompt chain begun in
        // getAllDialog.
        getUnPayOrder();
    }

    public void getAllDialog() {
        // Head of the startup chain: version check, then ad, then coupons, then coupon-use status,
        // then suggested lot; each step starts the next when it has nothing to show or its dialog
        // is dismissed.
        getUpDate();
    }

    private void getUpDate() {
        // Version request with versionType 1 and type 0; like every request here the TreeMap is
        // signed by DataUtil.getSignMap before sending.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("versionType", "1");
        paramMap.put("type", "0");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                getVersion(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<VersionBean>(mActivity) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(VersionBean versionBean) {
                        // An update dialog appears only when updateUrl is not the literal "None"
                        // and the server code is higher; for example server "105" against a local
                        // 104 shows the dialog and returns, while any other response falls through
                        // to getAdInfo.
                        if (versionBean.getData() != null) {
                            if (!"None".equals(versionBean.getData().getUpdateUrl())) {
                                VersionBean.DataBean data = versionBean.getData();
                                if (data != null) {
                                    int versionCode = Constant.VERSION_CODE;
                                    // A non-numeric versionCode makes Integer.parseInt throw
                                    // inside _onNext, and then the ad step is not reached.
                                    int versionInt = Integer.parseInt(data.getVersionCode());
                                    if (versionInt > versionCode) {
                                        setUpDate(data);
                                        return;
                                    }
                                }
                            }
                        }
                        getAdInfo();
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    final void setUpDate(VersionBean.DataBean data) {
        // Submitting starts the download; dismissing the dialog for any reason continues the chain
        // with getAdInfo.
        UpdateDialog updateDialog = new UpdateDialog(mActivity, data, new UpdateDialog.onSubmitListener() {
            @Override
            public void onSubmit(VersionBean.DataBean dataBean) {
                downloadApkFile(dataBean.getVersionCode(), dataBean.getUpdateUrl());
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

    private void downloadApkFile(String versionInt, String updateUrl) {
        // Any earlier download is deleted before a new one starts; the subscriber then drives
        // notification, loading dialog and install.
        BGAUpgradeUtil.deleteOldApk();
        BGAUpgradeUtil.downloadApkFile(updateUrl, versionInt)
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onStart() {
                        // creatNotify has to run before creaProgress, because each progress event
                        // writes into the views, builder and manager it creates.
                        creatNotify();
                        Loading.Loadind(mActivity, "正在下载中");
                        creaProgress();
                    }

                    @Override
                    public void onCompleted() {
                        // Removes the progress notification, which shares id 1 with creatNotify
                        // and every progress update.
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
                            // The downloaded file is installed only when its package name and
                            // signatures match the installed app; otherwise it is deleted and an
                            // error message is shown.
                            if (isSignedLikeThisApp(apkFile)) {
                                BGAUpgradeUtil.installApk(apkFile);
                            } else {
                                apkFile.delete();
                                Loading.showMessage(mActivity, "抱歉更新出现问题");
                            }
                        }
                    }
                });
    }

    private boolean isSignedLikeThisApp(File apkFile) {
        // Reads the archive's signatures; false when the file cannot be parsed, has no signatures,
        // or declares another package name.
        PackageManager pm = mActivity.getPackageManager();
        String packageName = mActivity.getPackageName();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !packageName.equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            // Arrays.equals requires the same number of signatures in the same order, each equal;
            // a missing installed package also yields false.
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private void creaProgress() {
        // bindToLifecycle ends the progress subscription with the fragment; each event is passed
        // to the static updater below.
        BGAUpgradeUtil.getDownloadProgressEventObservable()
                .compose(bindToLifecycle())
                .subscribe(StopCarFragment$$Lambda$1.lambdaFactory$(this));
    }

    static void _lambda$creaProgress$0(StopCarFragment fragment, BGADownloadProgressEvent bgaDownloadProgressEvent) {
        // Percent is progress times 100 over total: 2,500,000 of 10,000,000 bytes gives "已下载25%";
        // the notification is re-posted under id 1 after each change.
        fragment.views.setTextViewText(R.id.tvProcess, "已下载" + bgaDownloadProgressEvent.getProgress() * 100 / bgaDownloadProgressEvent.getTotal() + "%");
        fragment.views.setProgressBar(R.id.pbDownload, 100, (int) bgaDownloadProgressEvent.getProgress(), false);
        fragment.builder.setContent(fragment.views);
        fragment.nm.notify(1, fragment.builder.getNotification());
    }

    private void creatNotify() {
        // 1、 初始化通知管理器
        nm = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Builds the download notification under channel "update" with a custom layout; tapping it
        // opens HomeActivity, and it is posted under id 1 so later updates replace it.
        String channelId = "update";
        // 2、 创建一个RemoteViews，相当于我们自己定义的通知布局
        views = new RemoteViews(mActivity.getPackageName(), R.layout.ly_update);
        // 3、 为跳入自己App设置参数，创建Intent
        PendingIntent contentIntent = PendingIntent.getActivity(mActivity, 0,
                new Intent(mActivity, HomeActivity.class), 0);
        // 4、 设置RemoteViews的显示内容
        builder = new NotificationCompat.Builder(mActivity, channelId)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name) + "更新")
                .setContentText("describe")
                .setContentIntent(contentIntent)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setContent(views);
        nm.notify(1, builder.getNotification());
    }

    final void getAdInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        // userId is added only when a user id is stored, so a signed-out user still gets an ad.
        if (!TextUtils.isEmpty(Loading.getUserId(getContext()))) {
            map.put("userId", Loading.getUserId(getContext()));
        }
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                getAdinfo(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<AdInfo>(mActivity) {
                    @Override
                    public void onError(Throwable e) {
                        getCouponList();
                    }

                    @Override
                    public void _onNext(AdInfo adInfo) {
                        if (adInfo.getData() != null && adInfo.getData().getAd() != null) {
                            AdInfo.DataBean.AdBean ad = adInfo.getData().getAd();
                            // The ad is shown when the stored id is empty or differs from the
                            // server id, or the stored time is 0 or the id is the string "null";
                            // otherwise only after more than 10,800,000 ms. Last shown two hours
                            // ago gives 7,200,000, so the chain skips to coupons.
                            long adLong = SharedUtil.getSpLong(mActivity, "showAdTime");
                            String adId = SharedUtil.getString(mActivity, "adId");
                            long nowTime = System.currentTimeMillis();
                            if (TextUtils.isEmpty(adId) || !("" + ad.getId()).equals(adId)) {
                                showAdDialog(ad);
                            } else {
                                if (adLong == 0 || "null".equals(adId)) {
                                    showAdDialog(ad);
                                } else {
                                    if (ad != null && nowTime - adLong > 10800000) {
                                        showAdDialog(ad);
                                    } else {
                                        getCouponList();
                                    }
                                }
                            }
                        } else {
                            getCouponList();
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        getCouponList();
                    }
                });
    }

    final void getCouponList() {
        // Runs only when DataUtil.startLoginActivity() returns true, which elsewhere here marks a
        // signed-in user; when false the startup chain ends at this step.
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", Loading.getUserId(getContext()));
            map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                    getHomeCouponList(DataUtil.getSignMap(map))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new RetrofitSubscriber<HomeCoupon>(mActivity) {
                        @Override
                        public void onError(Throwable e) {
                            getCarList();
                        }

                        @Override
                        public void _onNext(HomeCoupon homeCoupon) {
                            // getData() is assumed non-null here; coupons open a dialog whose
                            // dismissal continues with getCarList, and an empty list goes straight
                            // on.
                            List<HomeCoupon.DataBean.CouponInfoBean> couponInfo = homeCoupon.getData().getCouponInfo();
                            if (couponInfo != null && couponInfo.size() > 0) {
                                showCouponDiaog(couponInfo);
                            } else {
                                getCarList();
                            }
                        }

                        @Override
                        public void _onError(String msg) {
                            getCarList();
                        }
                    });
        }
    }

    final void showCouponDiaog(List<HomeCoupon.DataBean.CouponInfoBean> couponInfo) {
        FriendSendDialog friendSendDialog = new FriendSendDialog(mActivity, 2, couponInfo);
        friendSendDialog.show();
        friendSendDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                getCarList();
            }
        });
    }

    final void getCarList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                getHomeCarList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<HomeCouponNew>(mActivity) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(HomeCouponNew homeCouponNew) {
                        if (homeCouponNew != null) {
                            CouponUserInfo couponUserInfo = homeCouponNew.getData().getCouponUserInfo();
                            // Branches on the coupon-use source: 0 checks free parking, 1 opens
                            // lot details unless paid, 2 opens booking with request 300 unless
                            // paid, 4 opens a web page, 6 and 11 show dialogs, 3 and 5 do nothing,
                            // and other values go to getLongUser.
                            switch (couponUserInfo.getSource()) {
                                case 0:
                                    // Concatenating with "" turns a null isFreeParking into
                                    // "null", so the compare cannot throw; "0" or "2" shows the
                                    // coupon-use dialog, and any other value, null included, goes
                                    // to getLongUser.
                                    if (!"null".equals("" + couponUserInfo.getIsFreeParking())) {
                                        if (!"0".equals("" + couponUserInfo.getIsFreeParking()) && !"2".equals("" + couponUserInfo.getIsFreeParking()))
                                            getLongUser();
                                        else {
                                            CouponUseInfoDialog couponUseInfoDialog = new CouponUseInfoDialog(mActivity, couponUserInfo, 1);
                                            couponUseInfoDialog.show();
                                        }
                                    } else {
                                        getLongUser();
                                    }
                                    break;
                                case 1:
                                    // isPay 1 or 2 goes on to getLongUser; any other value opens
                                    // lot details with the lot, car number, online-door flag and
                                    // the user's position.
                                    if (1 != couponUserInfo.getIsPay() && 2 != couponUserInfo.getIsPay()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("lotId", "" + couponUserInfo.getLotId());
                                        bundle.putString("spaceNo", "" + couponUserInfo.getCarNo());
                                        bundle.putString("isOnLine", "" + couponUserInfo.getIsOnlineDoor());
                                        bundle.putString("lat", "" + mLatitude);
                                        bundle.putString("lng", "" + mLongitude);
                                        ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
                                    } else {
                                        getLongUser();
                                    }
                                    break;
                                case 2:
                                    if (1 != couponUserInfo.getIsPay()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("lat", "" + mLatitude);
                                        bundle.putString("lng", "" + mLongitude);
                                        bundle.putString("id", "" + couponUserInfo.getLotId());
                                        ARouter.getInstance().build("/ui/SecondAppointActivity").with(bundle).greenChannel().navigation(mActivity, 300);
                                    }
                                    break;
                                case 3:
                                    break;
                                case 4:
                                    WebActivity.lanuch(mActivity, couponUserInfo.getUrl(), 4, couponUserInfo.getTitle());
                                    break;
                                case 5:
                                    break;
                                case 6:
                                    CouponUseInfoDialog couponUseInfoDialog = new CouponUseInfoDialog(mActivity, couponUserInfo, 1);
                                    couponUseInfoDialog.show();
                                    break;
                                case 11:
                                    InviteSuccessDialog inviteSuccessDialog = new InviteSuccessDialog(mActivity, "" + couponUserInfo.getCouponId() + "", couponUserInfo.getCouponNo());
                                    inviteSuccessDialog.show();
                                    break;
                                default:
                                    getLongUser();
                            }
                        } else {
                            getLongUser();
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    final void getLongUser() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                getLongUser(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<GuessIndex>(mActivity) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(GuessIndex guessIndex) {
                        // Only flag 1 leads anywhere: lot status "0" opens the open-lot screen
                        // with id and lot, any other status opens lot details; the chain ends
                        // here.
                        if (guessIndex != null && guessIndex.getData().getFlag() == 1) {
                            if ("0".equals("" + guessIndex.getData().getLotList().getStatus())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("lotId", "" + guessIndex.getData().getLotList().getId());
                                bundle.putString("lot", "" + guessIndex.getData().getLotList().getLot());
                                ARouter.getInstance().build("/ui/ToOpenLsActivity").greenChannel().with(bundle).navigation();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("lotId", "" + guessIndex.getData().getLotList().getId());
                                bundle.putString("isOnLine", "" + guessIndex.getData().getLotList().getIsOnlineDoor());
                                ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    final void showAdDialog(AdInfo.DataBean.AdBean ad) {
        CustomAdDialog cusAdDialog = new CustomAdDialog(mActivity, ad.getImgUrl(), ad.getDetailUrl());
        cusAdDialog.show();
        cusAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getCouponList();
            }
        });
        // Stores the show time and ad id under the keys getAdInfo reads, so the next start can
        // apply the three-hour rule; dismissing the ad continues with coupons.
        SharedPreferences.Editor editor = mActivity.getSharedPreferences("record", Context.MODE_PRIVATE).edit();
        editor.putLong("showAdTime", System.currentTimeMillis());
        editor.putString("adId", "" + ad.getId());
        editor.apply();
    }

    private void getUnPayOrder() {
        if (DataUtil.startLoginActivity()) {

            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", Loading.getUserId(getContext()));
            map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                    getUnPayOrder(DataUtil.getSignMap(map))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new RetrofitSubscriber<UnOrderPay>(mActivity) {
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void _onNext(UnOrderPay unOrderPay) {
                            if (unOrderPay.getData() != null && unOrderPay.getData().getOrderInfo() != null) {
                                String content;
                                // payMode 2 or 3 asks to pay the amount itself; any other mode
                                // words the same amount as a deposit.
                                if (2 == unOrderPay.getData().getOrderInfo().getPayMode() || 3 == unOrderPay.getData().getOrderInfo().getPayMode()) {
                                    content = "是否去支付" + unOrderPay.getData().getOrderInfo().getShouldPayCash() + "元";
                                } else {
                                    content = "是否去支付" + unOrderPay.getData().getOrderInfo().getShouldPayCash() + "元保证金";
                                }
                                showUnPayDialog(unOrderPay.getData().getOrderInfo(), content);
                            }
                        }

                        @Override
                        public void _onError(String msg) {

                        }
                    });
        }
    }

    final void showUnPayDialog(UnOrderPay.DataBean.OrderInfoBean orderInfo, String content) {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", content, "取消", "立即支付");
        // Confirm dismisses the dialog and opens the order list screen.
        csdDialogwithBtn.setOkListener(StopCarFragment$$Lambda$2.lambdaFactory$(csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    static void _lambda$showUnPayDialog$1(CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        ARouter.getInstance().build("/ui/PersonOrderActivity").greenChannel().navigation();
    }

    //轮询查询当前订单
    public void getOrder(String isShow) {
        // Fetches the running order; the first response with data renders it and starts 60-second
        // polling, and later polls re-render it. No data clears orderBean, stops the clock,
        // anchors the panel and starts the 5-minute timer if none runs; errors only stop the
        // clock.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                getGoingOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<GoingOrder>(mActivity) {
                    @Override
                    public void onError(Throwable e) {
                        if (timer1 != null) {
                            timer1.cancel();
                            timer1 = null;
                        }
                        if (timerTask != null) {
                            timerTask.cancel();
                            timerTask = null;
                        }
                    }

                    @Override
                    public void _onNext(GoingOrder goingOrder) {
                        if (isChange) {
                            Loading.dissmiss();
                            isChange = false;
                        }
                        if (goingOrder != null && goingOrder.getData() != null) {
                            orderBean = goingOrder.getData();
                            // The first render goes through startSuccess, which creates timer1, so
                            // later polls take the else-if branch and re-render only once
                            // isFirstShow is set.
                            if (timer1 == null) {
                                setOrderData(isShow);
                                isFirstShow = true;
                                initTimer(true);
                            } else if (timer1 != null && isFirstShow) {
                                setOrderData(isShow);
                            }
                        } else {
                            if (timer1 != null) {
                                timer1.cancel();
                                timer1 = null;
                            }
                            if (timerTask != null) {
                                timerTask.cancel();
                                timerTask = null;
                            }
                            orderBean = null;
                            // Browsing mode again: the lot panel returns to its anchor point.
                            setSlid();
                            if (timer == null) {
                                initTimer(false);
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (timer1 != null) {
                            timer1.cancel();
                            timer1 = null;
                        }
                        if (timerTask != null) {
                            timerTask.cancel();
                            timerTask = null;
                        }
                    }
                });
    }

    final void setSlid() {
        //设置滑动面板显示为锚点状态
        homeSlide.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
    }

    final void initTimer(boolean hasOrder) {
        // Only one polling timer exists at a time; the old one is cancelled before the new one is
        // created.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Message 0 is posted only when hasOrder is true, so the 5-minute schedule posts
                // nothing.
                if (hasOrder) {
                    parkingHandler.sendEmptyMessage(0);
                }
            }
        };
        if (hasOrder) {
            // 60,000 ms initial delay and period while an order runs, 300,000 ms without one.
            timer.schedule(timerTask, (long) 60 * 1000, (long) 60 * 1000);
        } else {
            timer.schedule(timerTask, 5 * 60 * 1000, 5 * 60 * 1000);
        }
    }


    final void setOrderData(String isShow) {
        //开启计时器
        startSuccess();
        // Space types 1 and 3 show "floor·number" when a floor is given; other types show the
        // number, or a fixed label when it is empty.
        if (orderBean.getSpaceType() == 1 || orderBean.getSpaceType() == 3) {
            if (!TextUtils.isEmpty(orderBean.getSpaceFloor())) {
                bottomsheetTitle.setText(orderBean.getSpaceFloor() + "·" + orderBean.getSpaceNo());
            } else {
                bottomsheetTitle.setText(orderBean.getSpaceNo());
            }
        } else {
            if (!TextUtils.isEmpty(orderBean.getSpaceNo())) {
                bottomsheetTitle.setText(orderBean.getSpaceNo());
            } else {
                bottomsheetTitle.setText("商业车位");
            }
        }

        bottomsheetAddress.setText(orderBean.getName());
        // A map icon and dark text appear only when mapStatus is "1"; call() opens the space map
        // only for a non-zero mapStatus.
        if ("1".equals("" + orderBean.getMapStatus())) {
            bottomsheet_mapIv.setImageResource(R.mipmap.botttomsheet_map);
            bottomsheet_mapTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_3color));
        } else {
            bottomsheet_mapIv.setImageResource(R.mipmap.bottomsheet_unmap);
            bottomsheet_mapTv.setTextColor(mActivity.getResources().getColor(R.color.search_etbg));
        }
        if ("0".equals(orderBean.getOccupyShow())) {
            bottomsheetOcc.setVisibility(View.GONE);
            bottomsheet_left.setVisibility(View.GONE);
        } else {
            bottomsheetOcc.setVisibility(View.VISIBLE);
            bottomsheet_left.setVisibility(View.VISIBLE);
        }
        if ("1".equals(orderBean.getType())) {
            // For order type "1" the fee takes the server colour; Color.parseColor throws when
            // that value is not a valid hex colour.
            bottomsheetMoney.setTextColor(Color.parseColor("#" + orderBean.getColour()));
        } else {
            bottomsheetMoney.setTextColor(Color.parseColor("#333333"));
        }
        if (2 == orderBean.getColourType()) {
            bottomsheet_hintIv.setImageResource(R.mipmap.bottomsheet_remind2);
        } else if (1 == orderBean.getColourType()) {
            bottomsheet_hintIv.setImageResource(R.mipmap.bottomsheet_remind1);
        } else {
            bottomsheet_hintIv.setImageResource(R.mipmap.bottomsheet_remind);
        }

        bottomsheetMoney.setText(DataUtil.getForMateMoney(orderBean.getAmount()) + "元");
        if (!TextUtils.isEmpty(orderBean.getColour())) {
            bottomsheetHintTv.setTextColor(Color.parseColor("#" + orderBean.getColour()));
        }
        bottomsheetHintTv.setText(orderBean.getPrompt());
        // Peek height depends on direction: a leaving car gets 290 dp, or 330 dp when the occupy
        // row is visible; any other state gets 180 dp.
        if (orderBean.getCarIoStatus() == 1) {
            //驶离
            //设置弹框的高度
            if ("0".equals(orderBean.getOccupyShow())) {
                behavior.setPeekHeight(DataUtil.dip2px(mActivity, 290));
            } else {
                behavior.setPeekHeight(DataUtil.dip2px(mActivity, 330));
            }
        } else {
            behavior.setPeekHeight(DataUtil.dip2px(mActivity, 180));
        }
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        //0为驶入
        if (orderBean.getCarIoStatus() == 0) {
            bottomsheetMoneyTv.setText("停车计时");
            // Button labels here match what call() does for the same state: status 1 cancels the
            // booking, status 3 ends or pays, status 5 reloads lots around the user and asks for
            // an evaluation.
            if (orderBean.getStatus() == 1) {
                bottomsheetCancle.setText("取消预约");
            } else if (orderBean.getStatus() == 3) {
                // "0.00" parses to 0 and gives "结束停车"; "5.50" gives "停车缴费", and call() chooses
                // stopOrder or showPayDialog by the same test.
                if (Double.parseDouble(orderBean.getAmount()) <= 0) {
                    bottomsheetCancle.setText("结束停车");
                } else {
                    bottomsheetCancle.setText("停车缴费");
                }
            } else if (orderBean.getStatus() == 5) {
                //订单结束
                getParkingPace(new LatLng(mLatitude, mLongitude), true, "结束订单");
                EvaluteDialog evaluteDialog = new EvaluteDialog(mActivity, orderBean.getId() + "");
                evaluteDialog.setOnSubmit(new CarListListener() {
                    @Override
                    public void deleteCarNo(int position) {
                        evaluteDialog.dismiss();
                    }

                    @Override
                    public void addDefineCarNo(int position) {

                    }

                    @Override
                    public void onitemClickListener(int position) {

                    }
                });
                evaluteDialog.show();

            }
        }
        //1为驶离
        else if (orderBean.getCarIoStatus() == 1) {
            // When the car is leaving, the map is cleared and only the user's marker is redrawn
            // and centred; status 4 labels the clock as exit time and offers continued parking.
            aMap.clear();
            //画表示位置的Marker
            addLocationMarkers();
            moveToLocation(mLatitude, mLongitude, true);
            bottomsheetMoneyTv.setText("停车计时");
            if (orderBean.getStatus() == 3) {
                if (Double.parseDouble(orderBean.getAmount()) <= 0) {
                    bottomsheetCancle.setText("结束停车");
                } else {
                    bottomsheetCancle.setText("停车缴费");
                }
            } else if (orderBean.getStatus() == 4) {
                bottomsheetMoneyTv.setText("出场计时");
                bottomsheetCancle.setText("继续停车");
            }

        }
        //为2首次评价
        else if (orderBean.getCarIoStatus() == 2) {
            setEvaluteDialog();
        }
        // The QR popup opens only for isShow "1" and only before the first render is marked, so
        // polling does not reopen it.
        if (!TextUtils.isEmpty(isShow) && "1".equals(isShow)) {
            if (!isFirstShow) {
                showQur(bottomsheetQurLl);
                isFirstShow = true;
            }
        }
    }

    private void startSuccess() {
        // timer1 is reused once created; startSuccess only swaps its task.
        if (timer1 == null) {
            timer1 = new Timer();
        }
        // Held in a one-element array so the anonymous task can increment it; counting starts from
        // the server's elapsed seconds.
        long[] parkingTime = {orderBean.getTiming()};
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if ("1".equals(orderBean.getType())) {
            bottomsheetTime.setTextColor(Color.parseColor("#" + orderBean.getColour()));
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                parkingTime[0] = parkingTime[0] + 1;
                // Runs on the Timer thread, so the text update is posted to the UI thread.
                mActivity.runOnUiThread(() -> bottomsheetTime.setText(getStringTime((int) parkingTime[0])));
            }
        };
        if (timer1 != null) {
            timer1.schedule(timerTask, 0, 1000);
        }
    }

    final void initRoute() {
        // The route listener must be set before the query, because results arrive in
        // onDriveRouteSearched.
        mRouteSearch = new RouteSearch(mActivity);
        mRouteSearch.setRouteSearchListener(this);
        searchRouteResult(10);
    }

    //  转化时间
    final String getStringTime(int cnt) {
        // Seconds to hh:mm:ss: 3725 gives 1 hour, 125 / 60 = 2 minutes and 5 seconds, so
        // "01:02:05"; hours are not capped, so 90000 gives "25:00:00". Locale.CHINA keeps the
        // digits fixed.
        int hour = cnt / 3600;
        int min = (cnt % 3600) / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);

    }

    private void searchRouteResult(int mode) {
        //起点
        LatLng latLngStart = new LatLng(Double.parseDouble(mLatitude + ""), Double.parseDouble(mLongitude + ""));
        //终点
        LatLng latLngEnd = new LatLng(Double.parseDouble(orderBean.getLat()), Double.parseDouble(orderBean.getLng()));
        if (latLngStart.equals(latLngEnd)) {
            Loading.showMessage(mActivity, "始末位置不能一致");
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(Double.parseDouble(mLatitude + ""), Double.parseDouble(mLongitude + "")),
                new LatLonPoint(Double.parseDouble(orderBean.getLat()), Double.parseDouble(orderBean.getLng())));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                null, "");
        // Asynchronous; the result reaches onDriveRouteSearched on this fragment.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    private void getPermission() {
        // Asks for storage write and coarse location; granting runs initMap, and each denial asks
        // again.
        CheckPhone.checkPerssion(mActivity, new CheckPhone.isOKListener() {
            @Override
            public void isOk() {
                initMap();
            }

            @Override
            public void isNo() {
                getPermission();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void initFanceView(View view) {
        // One-time guide on the favourites button: label "home", shown once, not cancelled by
        // touching outside; the controller is kept so the close button in the guide layout can
        // remove it.
        Guide guide = new Guide(R.layout.fanview_custom, Gravity.LEFT);
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(StopCarFragment$$Lambda$3.lambdaFactory$())
                .setRelativeGuide(guide)
                .build();
        NewbieGuide.with(mActivity)
                .setLabel("home")
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLightWithOptions(view, HighLight.Shape.CIRCLE, options)
                                .setEverywhereCancelable(false)
                )
                .alwaysShow(false)
                .setShowCounts(1)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        mController = controller;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .show();
        guide.setOnfinish(StopCarFragment$$Lambda$4.lambdaFactory$(this));
    }

    static void _lambda$initFanceView$2(Canvas canvas, RectF rectF) {
        // White ring with a 20 px stroke; radius half the width minus 10 keeps the stroke, which
        // straddles the path, inside the bounds: width 100 gives radius 40 and a stroke from 30 to
        // 50.
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);//设置画笔为空心
        paint.setStrokeWidth(20);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 - 10, paint);//画圆
    }

    static void _lambda$initFanceView$4(StopCarFragment fragment, View fancyView) {
        // Binds the guide's close view; its handler removes the guide only if onShowed has stored
        // a controller.
        View fancyCloseView = fancyView.findViewById(R.id.fancy_close);
        fancyCloseView.setOnClickListener(StopCarFragment$$Lambda$15.lambdaFactory$(fragment));
    }

    static void _lambda$null$3(StopCarFragment fragment, View v) {
        if (fragment.mController != null) {
            fragment.mController.remove();
        }
    }

    final void initTitle() {
        // Lot types come from a request signed over an empty map; a non-null list rebuilds the
        // tabs.
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                getLotType(DataUtil.getSignMap(new TreeMap<>()))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<LotType>(mActivity) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(LotType lotType) {
                        if (lotType != null && lotType.getData() != null && lotType.getData().getTypeList() != null) {
                            List<LotType.DataBean.TypeListBean> typeList = lotType.getData().getTypeList();
                            setData(typeList);
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });


    }

    final void setData(List<LotType.DataBean.TypeListBean> typeList) {
        // Tabs are rebuilt from scratch, each pairing a label with a numeric code, and the first
        // tab is selected.
        items.clear();
        for (int i = 0; i < typeList.size(); i++) {
            items.add(new Channe(typeList.get(i).getValue(), typeList.get(i).getCode()));
        }
        homeSlidesearchHv.setChannelSplit(true);
        homeSlidesearchHv.setItems(items);
        homeSlidesearchHv.addOnHorizontalNavigationSelectListener(this);
        homeSlidesearchHv.setCurrentChannelItem(0);
    }


    private void getCityLimit(String city) {
        TreeMap<String, String> paramMap = new TreeMap<>();
        String name = "";
        // The last character is dropped and the rest converted to pinyin one character at a time,
        // so a three-character name sends two converted characters; an empty name sends "" and a
        // null city throws.
        for (int i = 0; i < city.length() - 1; i++) {
            name = name + Pinyin.toPinyin(city.charAt(i));
        }
        paramMap.put("city", name);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                getCityLimit(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<CityLimit>(mActivity) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(CityLimit cityLimit) {
                        // The restriction row stays visible with empty texts for blank fields, and
                        // is hidden when the response carries no limit info.
                        if (cityLimit != null && cityLimit.getData() != null && cityLimit.getData().getLimitInfo() != null) {
                            homeLimitLl.setVisibility(View.VISIBLE);
                            homeLimit1.setText(TextUtils.isEmpty(cityLimit.getData().getLimitInfo().getToday()) ?
                                    "" : cityLimit.getData().getLimitInfo().getToday());
                            homeLimit2.setText(TextUtils.isEmpty(cityLimit.getData().getLimitInfo().getMessage()
                            ) ? "" : (cityLimit.getData().getLimitInfo().getMessage()));
                        } else {
                            homeLimitLl.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });

    }


    private void initSlid() {
        // Both overlay rows start visible; setVisible hides them whenever an order is present.
        homeLimitLl.setVisibility(View.VISIBLE);
        homeLukuangLl.setVisibility(View.VISIBLE);
        // 获取底部弹窗的布局对象
        behavior = BottomSheetBehavior.from(bottomSheet);
        // The 35% anchor is set only when starting without an order; the bottom sheet starts
        // hidden in both cases.
        if (TextUtils.isEmpty(isOrder)) {
            //设置滑动面板的锚点位置为35%
            homeSlide.setAnchorPoint(0.35f);
            // 初始化面板为锚点位置
            homeSlide.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
        }
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void setLocationLl(int height) {
        // Top margin is the panel height minus 110 dp: with height 1200 px and density 3, 1200 -
        // 330 places the row 870 px down.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) homeLukuangLl.getLayoutParams();
        layoutParams.setMargins(0, height - DataUtil.dp2px(mActivity, 110), DataUtil.dp2px(mActivity, 10), 0);
        homeLukuangLl.setLayoutParams(layoutParams);
        homeLukuangLl.requestLayout();
    }

    @Override
    protected void initListener() {
        // Every listed view's clicks go to call(View), which this fragment implements as an
        // Action1 and dispatches by view identity.
        RxViewHelper.clicks(this, homeSlidesearchEt, bottomsheetQurLl, bottomsheetOrderLl,
                bottomsheetLocationLl, bottomsheetMapLl, homeAddIv,
                homeLukuangIv, homeDingweiIv, bottomsheetCancle, bottomsheetOcc, homeSlidesearchIv, occCar, occLoacation);
        homeSlide.setDefalutListener(this);
        homeSlide.addPanelSlideListener(this);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    assert wm != null;
                    wm.getDefaultDisplay().getMetrics(dm);
                    // Collapsed padding counts what the sheet covers: screen 2000 px and sheet top
                    // 1500 px give 500 px plus 60 dp below the route bounds.
                    int bottom = dm.heightPixels - bottomSheet.getTop();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(),
                            DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30),
                            DataUtil.dip2px(mActivity, 20), DataUtil.dp2px(mActivity, 60) + bottom));
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    // Expanded uses the sheet's top offset plus 60 dp as bottom padding, so the
                    // route is fitted into the space above the sheet.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(),
                            DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30),
                            DataUtil.dip2px(mActivity, 20), bottomSheet.getTop() + DataUtil.dp2px(mActivity, 60)));
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }


    @Override
    protected void initView(View view) {
        parkIv.setImageResource(R.mipmap.coupon_empty);

    }

    //初始化地图的方法
    final void initMap() {
        //手机的传感器
        orientationSeniorListener = new OrientationSeniorListener(mActivity);
        //获取地图管理对象
        aMap = mapview.getMap();
        //设置为普通地图
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //获取地图ui的设置相关对象
        uiSettings = aMap.getUiSettings();
        //设置放大工具显示的位置
        uiSettings.setZoomPosition(2);
        //不显示地图缩放工具
        uiSettings.setZoomControlsEnabled(false);
        //不显示比例尺
        uiSettings.setScaleControlsEnabled(false);
        //不显示指南针
        uiSettings.setCompassEnabled(false);
        //不显示地图中自带的定位完成的按钮
        uiSettings.setMyLocationButtonEnabled(false);
        //如果配置为true，开启地图中当前的位置显示
        aMap.setMyLocationEnabled(false);
        // 实现地图位置移动的监听接口。
        aMap.setOnCameraChangeListener(this);
        //开启手机方向传感器
        orientationSeniorListener.start();
        //地图角度变化的监听接口
        orientationSeniorListener.setmOnOrientationListener(this);
        //地图点击事件的回调接口
        aMap.setOnMapClickListener(this);
        // Location starts last, after the map and its listeners exist, because the first fix moves
        // the camera and draws markers.
        initLocation();
    }

    //初始化定位
    private void initLocation() {
        //初始化 amaplocation
        locationClient = new AMapLocationClient(mActivity);
        //初始化 定位的属性配置
        locationOption = new AMapLocationClientOption();
        // Listener is set before the options; the 2000 ms interval keeps reporting, but only the
        // first fix is processed.
        locationClient.setLocationListener(this);
        //设置定位精准度 为高精度
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位的时间间隔
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        //开始定位
        locationClient.startLocation();
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Zoom seen at the previous camera stop, starting at 16; a stop with a new zoom only records
     * it, so zooming alone triggers no reload.
     */
    float getZoomB = 16;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Browsing only: a stop at the same zoom reloads when the target is over 500 m from
        // currentCenter. A 300 m pan does nothing; an 800 m pan clears the search, moves
        // currentCenter and reloads without a zoom change.
        if (orderBean == null) {
            LatLng ptCenter = cameraPosition.target;
            if (getZoomB != cameraPosition.zoom) {
                getZoomB = cameraPosition.zoom;
            } else {
                float sjul = AMapUtils.calculateLineDistance(ptCenter, currentCenter);
                if (sjul > 500) {
                    keyWords = "";
                    isAll = false;
                    homeSlidesearchEt.setText(keyWords);
                    currentCenter = ptCenter;
                    getParkingPace(currentCenter, false, "地图移动");
                }
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (isFirstLocation) {
            // The city limit is requested before the error code is checked, with whatever city the
            // first fix carries.
            getCityLimit(aMapLocation.getCity());
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // A successful fix with longitude 0 or less is replaced by the fixed fallback
                // coordinate, the same one used when locating fails.
                if (aMapLocation.getLongitude() <= 0) {
                    mLatitude = Double.parseDouble("30.276343");
                    mLongitude = Double.parseDouble("120.169378");
                } else {
                    mLatitude = aMapLocation.getLatitude();
                    mLongitude = aMapLocation.getLongitude();
                }
                moveToLocation(mLatitude, mLongitude, true);
                addLocationMarkers();
                GdSearch(new LatLonPoint(mLatitude, mLongitude));
                currentCenter = new LatLng(mLatitude, mLongitude);
                // Stored as strings under "LAT" and "LON" for other screens; the failure branch
                // stores the fallback values under the same keys.
                SharedUtil.putString(mActivity, "LAT", String.valueOf(mLatitude));
                SharedUtil.putString(mActivity, "LON", String.valueOf(mLongitude));
                // Without an order id the lots around the fix load with zoom; with one, the order
                // is loaded instead.
                if (TextUtils.isEmpty(isOrder)) {
                    getParkingPace(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), true, "定位点成功");
                } else {
                    getOrder(isOrder);
                }
                isFirstLocation = false;

            } else {
                GdSearch(new LatLonPoint(Double.parseDouble("30.276343"), Double.parseDouble("120.169378")));
                currentCenter = new LatLng(Double.parseDouble("30.276343"), Double.parseDouble("120.169378"));
                SharedUtil.putString(mActivity, "LAT", "30.276343");
                SharedUtil.putString(mActivity, "LON", "120.169378");
                mLatitude = Double.parseDouble("30.276343");
                mLongitude = Double.parseDouble("120.169378");
                moveToLocation(mLatitude, mLongitude, true);
                addLocationMarkers();
                if (TextUtils.isEmpty(isOrder)) {
                    getParkingPace(new LatLng(mLatitude, mLongitude), true, "定位点失败");
                } else {
                    getOrder(isOrder);
                    mLatitude = Double.parseDouble("30.276343");
                }
                isFirstLocation = false;
            }
        }
    }


    final void getParkingPace(LatLng latLng, boolean isFirstLoc, String type) {
        // isChange suppresses the loading dialog after a login result; a null latLng sends
        // nothing.
        if (!isChange) {
            Loading.Loadind(mActivity, "正在加载..");
        }
        if (latLng != null) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("lat", latLng.latitude + "");
            paramMap.put("lng", latLng.longitude + "");
            // lat/lng is the search centre, lat2/lng2 the user's own position, so the two differ
            // after a pan or search.
            paramMap.put("lat2", mLatitude + "");
            paramMap.put("lng2", mLongitude + "");
            paramMap.put("userId", Loading.getUserId(getContext()));
            paramMap.put("type", chanel);
            paramMap.put("name", keyWords);
            homeMarker.startAnimation();
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                    getParkList(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new RetrofitSubscriber<HomeBean>(mActivity) {
                        @Override
                        public void onError(Throwable e) {
                            homeMarker.endAnimatin();
                            // On any failure, or a response without data, the centre is
                            // reverse-geocoded instead, reusing the geocoder created by GdSearch.
                            DataUtil.rungeocoder(new LatLonPoint(latLng.latitude, latLng.longitude), geocoderSearch);
                        }

                        @Override
                        public void _onNext(HomeBean homeBean) {
                            isChange = false;
                            homeMarker.endAnimatin();
                            if (homeBean != null && homeBean.getData() != null) {
                                buliding = homeBean.getData().getAddress();
                                setOverData(homeBean.getData(), isFirstLoc, latLng);
                            } else {
                                DataUtil.rungeocoder(new LatLonPoint(latLng.latitude, latLng.longitude), geocoderSearch);
                            }
                        }

                        @Override
                        public void _onError(String msg) {
                            homeMarker.endAnimatin();
                            DataUtil.rungeocoder(new LatLonPoint(latLng.latitude, latLng.longitude), geocoderSearch);
                        }
                    });
        }
    }

    final void setVisibity() {
        // Shows the empty-state view when the latest response has no lots.
        if (dataList.size() > 0) {
            parkLl.setVisibility(View.GONE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
        }

    }


    public void setOverData(HomeBean.DataBean bean, boolean isFirstLoc, LatLng latLng) {
        // aMap.clear removes every marker and overlay, so the user marker is redrawn after it and
        // before the lot markers.
        clearOverlay();
        addLocationMarkers();
        //设置显示当前的位置比例尺
        moveToLocation(latLng.latitude, latLng.longitude, isFirstLoc);
        dataList.clear();
        dataList.addAll(bean.getNearList());
        // During a tab filter totalList keeps the previous unfiltered lots; the adapter is rebuilt
        // on each response.
        if (!isAll) {
            totalList.clear();
            totalList.addAll(dataList);
        }
        initOverLay(dataList);
        setAdapter(dataList);
        setVisibity();
    }

    final void addLocationMarkers() {
        // Clears the whole map first, so callers must add lot markers afterwards; the centre
        // anchor lets the marker rotate about its middle.
        aMap.clear();
        //绘制自己位置的marker
        ArrayList<MarkerOptions> overlayOptionsList = new ArrayList<>();
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(mLatitude, mLongitude))
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location))
                .anchor(0.5f, 0.5f);
        overlayOptionsList.add(markerOptions);
        // addMarkers with false leaves the camera alone; the only marker in the list is kept for
        // rotation updates.
        ArrayList<Marker> markers = aMap.addMarkers(overlayOptionsList, false);
        locationMarker = markers.get(0);
    }

    final void setAdapter(List<HomeBean.DataBean.NearListBean> dataList) {
        refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // A new adapter per response; chanel, the user's position and the building name go with it
        // for the rows.
        HomeAdapter homeAdapter = new HomeAdapter(dataList, mActivity, chanel);
        homeAdapter.setLat(new LatLng(mLatitude, mLongitude), buliding);
        refreshRv.setAdapter(homeAdapter);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        homeAdapter.setOnItemClickListener(this);
    }

    private void initOverLay(List<HomeBean.DataBean.NearListBean> datasList) {
        // First pass draws type 3 lots with the public icon and status-0 lots of other types with
        // a "待" label; the second pass draws status-1 lots of types 1 and 2 with their free-space
        // count, and other combinations get no marker.
        List<HomeBean.DataBean.NearListBean> perList = new ArrayList<>();
        ArrayList<HomeBean.DataBean.NearListBean> offtenList = new ArrayList<>();
        for (HomeBean.DataBean.NearListBean data : datasList) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.marker_layout, null);
            ImageView marker_iv = (ImageView) view.findViewById(R.id.marker_iv);
            TextView marker_tv = (TextView) view.findViewById(R.id.marker_text);
            //如果是私人车位
            if (3 == (data.getType())) {
                marker_iv.setImageResource(R.mipmap.home_public);
                marker_tv.setVisibility(View.GONE);
                makerBitmap = BitmapDescriptorFactory.fromView(view);
                LatLng llA = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));
                MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap)
                        .draggable(false);
                Marker marker = aMap.addMarker(ooA);
                // Each marker carries its lot object, which the marker click handler reads back
                // with getObject.
                marker.setObject(data);
            } else {
                if (data.getStatus() == 0) {
                    marker_iv.setImageResource(R.mipmap.home_plus);
                    marker_tv.setText("待");
                    makerBitmap = BitmapDescriptorFactory.fromView(view);
                    LatLng llA = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));
                    MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap)
                            .draggable(false);
                    Marker marker = aMap.addMarker(ooA);
                    marker.setObject(data);
                }

            }
            view.setOnClickListener(null);
        }
        for (HomeBean.DataBean.NearListBean data : datasList) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.marker_layout, null);
            ImageView marker_iv = (ImageView) view.findViewById(R.id.marker_iv);
            TextView marker_tv = (TextView) view.findViewById(R.id.marker_text);
            //如果是拉线车位 setStatus为1
            if (1 == (data.getType())) {
                if ("1".equals(data.getStatus() + "")) {
                    //如果剩余车位数大于0
                    if (data.getUsableSpaceCount() > 0) {
                        //如果剩余车位数大于等于100个就显示99.+
                        if (data.getUsableSpaceCount() >= 100) {
                            marker_iv.setImageResource(R.mipmap.home_parklot);
                            String cnt = "99+";
                            SpannableString spannableString = new SpannableString(cnt);
                            SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                            // On "99+" the span runs from index 2 to the length 3, so only "+" is
                            // raised.
                            spannableString.setSpan(superscriptSpan, 2, spannableString.length()
                                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            marker_tv.setText(spannableString);
                        } else {
                            marker_iv.setImageResource(R.mipmap.home_parklot);
                            marker_tv.setText(data.getUsableSpaceCount() + "");
                        }

                    } else {
                        marker_iv.setImageResource(R.mipmap.home_red);
                        marker_tv.setText("满");
                    }
                    // Lots with an often-used space are gathered so the first one gets an info
                    // window afterwards.
                    if (data.getOftenSpace() != null) {
                        offtenList.add(data);
                    }
                    makerBitmap = BitmapDescriptorFactory.fromView(view);
                    LatLng llA = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));
                    MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap)
                            .draggable(false);
                    Marker marker = aMap.addMarker(ooA);
                    marker.setObject(data);
                }

            }
            //如果是商业车位
            else if ((2 == (data.getType()))) {
                if ("1".equals(data.getStatus() + "")) {
                    //如果剩余车位数大于0
                    if (data.getUsableSpaceCount() > 0) {
                        //如果剩余车位数大于等于100个就显示99.+
                        if (data.getUsableSpaceCount() >= 100) {
                            marker_iv.setImageResource(R.mipmap.home_bussiness);
                            String cnt = "99+";
                            SpannableString spannableString = new SpannableString(cnt);
                            SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                            spannableString.setSpan(superscriptSpan, 2, spannableString.length()
                                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            marker_tv.setText(spannableString);
                        } else {
                            marker_iv.setImageResource(R.mipmap.home_bussiness);
                            marker_tv.setText(data.getUsableSpaceCount() + "");
                        }

                    } else {
                        marker_iv.setImageResource(R.mipmap.home_red);
                        marker_tv.setText("满");
                    }
                    makerBitmap = BitmapDescriptorFactory.fromView(view);
                    LatLng llA = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));
                    MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap)
                            .draggable(false);
                    Marker marker = aMap.addMarker(ooA);
                    marker.setObject(data);
                    if (data.getOftenSpace() != null) {
                        offtenList.add(data);
                    }
                }
                view.setOnClickListener(null);
            }
        }

        // An invisible marker at the first often-used lot carries its info window; its callback
        // books that lot, and the window is opened at once.
        if (offtenList.size() > 0) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.marker_layout, null);
            ImageView marker_iv = (ImageView) view.findViewById(R.id.marker_iv);
            TextView marker_tv = (TextView) view.findViewById(R.id.marker_text);
            marker_iv.setImageResource(R.mipmap.home_plus);
            marker_iv.setVisibility(View.INVISIBLE);
            marker_tv.setVisibility(View.GONE);
            makerBitmap = BitmapDescriptorFactory.fromView(view);
            MarkerOptions ooA = new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(offtenList.get(0).getLat()), Double.parseDouble(offtenList.get(0).getLng())))
                    .icon(makerBitmap).draggable(false);
            userMarker = aMap.addMarker(ooA);
            InfoWindowAdapter infoWindowAdapter = new InfoWindowAdapter(mActivity);
            aMap.setInfoWindowAdapter(infoWindowAdapter);
            userMarker.setObject(offtenList.get(0));
            infoWindowAdapter.setInfoWindowListener(StopCarFragment$$Lambda$5.lambdaFactory$(this));
            userMarker.showInfoWindow();
        }
        // When the searched uid is not in totalList, a draggable invisible marker at currentCenter
        // carries a lot object built from the search result; its adapter replaces the often-used
        // one, since the map holds one info window adapter.
        if (!TextUtils.isEmpty(keyWords)) {
            List<String> stringList = new ArrayList<String>();
            for (int i = 0; i < totalList.size(); i++) {
                stringList.add(totalList.get(i).getUid());
            }
            if (!stringList.contains(uid)) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.marker_layout, null);
                ImageView marker_iv = (ImageView) view.findViewById(R.id.marker_iv);
                TextView marker_tv = (TextView) view.findViewById(R.id.marker_text);
                marker_iv.setImageResource(R.mipmap.home_plus);
                marker_iv.setVisibility(View.INVISIBLE);
                marker_tv.setVisibility(View.GONE);
                makerBitmap = BitmapDescriptorFactory.fromView(view);
                MarkerOptions ooA = new MarkerOptions().position(currentCenter).icon(makerBitmap)
                        .draggable(true);
                searchMarker = aMap.addMarker(ooA);
                HomeBean.DataBean.NearListBean nearListBean = new HomeBean.DataBean.NearListBean();
                nearListBean.setAddress(address);
                nearListBean.setName(keyWords);
                nearListBean.setUid(uid);
                nearListBean.setLat(currentCenter.latitude + "");
                nearListBean.setLng(currentCenter.longitude + "");
                searchMarker.setObject(nearListBean);
                openInfoWindowAdapter = new OpenInfoWindowAdapter(mActivity);
                aMap.setInfoWindowAdapter(openInfoWindowAdapter);
                searchMarker.showInfoWindow();
            }
        }
        // 设置marker的监听
        aMap.setOnMarkerClickListener(StopCarFragment$$Lambda$6.lambdaFactory$(this, offtenList));

    }

    static void _lambda$initOverLay$5(StopCarFragment fragment, Marker marker, HomeBean.DataBean.NearListBean data) {
        // Info-window tap on the often-used lot: signed-out users go to login (request 100),
        // others to booking with request 300.
        if (!DataUtil.startLoginActivity()) {
            ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(fragment.mActivity,100);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("lat", "" + fragment.mLatitude);
            bundle.putString("lng", "" + fragment.mLongitude);
            bundle.putString("id", "" + data.getId());
            ARouter.getInstance().build("/ui/SecondAppointActivity").with(bundle).greenChannel().navigation(fragment.mActivity, 300);

        }
    }

    static boolean _lambda$initOverLay$6(StopCarFragment fragment, ArrayList<HomeBean.DataBean.NearListBean> offtenList, Marker marker) {
        // type 3 opens navigation with the lot object, status 0 does too for a signed-in user, and
        // otherwise lots needing review go through rejest and the rest to booking with request
        // 300.
        HomeBean.DataBean.NearListBean data = (HomeBean.DataBean.NearListBean) marker.getObject();
        if (data != null) {
            Bundle bundle = new Bundle();
            if (data.getType() == 3) {
                bundle.putSerializable("info", data);
                bundle.putString("lat", "" + fragment.mLatitude);
                bundle.putString("lng", "" + fragment.mLongitude);
                bundle.putString("name", "" + fragment.buliding);
                ARouter.getInstance().build("/ui/AppointNaviActivity").with(bundle).greenChannel().navigation();
            } else {
                if (data.getStatus() == 0) {
                    if (HomeApplication.userInfo == null) {
                        ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(fragment.mActivity, 100);
                    } else {
                        bundle.putSerializable("info", data);
                        bundle.putString("lat", "" + fragment.mLatitude);
                        bundle.putString("lng", "" + fragment.mLongitude);
                        bundle.putString("name", "" + fragment.buliding);
                        ARouter.getInstance().build("/ui/AppointNaviActivity").with(bundle).greenChannel().navigation();

                    }
                } else {


                    //判断是否需要审核
                    if ("1".equals(data.getSearchStatus() + "")) {
                        if (!DataUtil.startLoginActivity()) {
                            ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(fragment.mActivity, 100);
                        } else {
                            fragment.rejest(data.getId() + "");
                        }
                    }
                    //直接预约
                    else {
                        if (!DataUtil.startLoginActivity()) {
                            ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(fragment.mActivity,100);
                        } else {
                            bundle.putString("lat", "" + fragment.mLatitude);
                            bundle.putString("lng", "" + fragment.mLongitude);
                            bundle.putString("id", "" + data.getId());
                            ARouter.getInstance().build("/ui/SecondAppointActivity").with(bundle).greenChannel().navigation(fragment.mActivity, 300);
                        }
                    }
                }
            }

        } else if (marker != fragment.locationMarker && !offtenList.isEmpty()) {
            // Only markers created without setObject, other than the location marker, reach this
            // branch. It books the first often-used lot.
            if (!DataUtil.startLoginActivity()) {
                ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(fragment.mActivity,100);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("lat", "" + fragment.mLatitude);
                bundle.putString("lng", "" + fragment.mLongitude);
                bundle.putString("id", "" + offtenList.get(0).getId());
                ARouter.getInstance().build("/ui/SecondAppointActivity").with(bundle).greenChannel().navigation(fragment.mActivity, 300);

            }

        }

        // Returning true marks the click handled, so the map's own marker click handling does not
        // run.
        return true;
    }

    private void moveToLocation(double mLatitude, double mLongitude, boolean isFirstLoc) {
        // currentCenter is updated as well, so the camera stop after this move is measured against
        // the new centre and does not trigger a reload.
        currentCenter = new LatLng(mLatitude, mLongitude);
        if (isFirstLoc) {
            // Zoom 15.5 only for the first-location style move; otherwise only the centre changes.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 15.5f));
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLatitude, mLongitude)));
        }
    }

    /**
     * 删除屏幕中所有的Marker
     */
    public void clearOverlay() {
        aMap.clear();
    }


    private void GdSearch(LatLonPoint latLonPoint) {
        // A new geocoder with this fragment as listener is made per call; 200 is the search radius
        // in metres and the result arrives in onRegeocodeSearched.
        initGdSearch();
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    private void initGdSearch() {
        geocoderSearch = new GeocodeSearch(mActivity);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A result with a formatted address stores its building name, which may be empty; a failed
        // or empty result uses a fixed default name, which also serves as the preference key.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = regeocodeResult.getRegeocodeAddress().getBuilding();
                buliding = addressName;
                SharedUtil.putString(mActivity, "绿城深蓝广场", addressName);
            } else {
                buliding = "绿城深蓝广场";
                SharedUtil.putString(mActivity, "绿城深蓝广场", "绿城深蓝广场");
            }
        } else {
            buliding = "绿城深蓝广场";
            SharedUtil.putString(mActivity, "绿城深蓝广场", "绿城深蓝广场");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @Override
    public void onDestroyView() {
        // The map is destroyed before the views are unbound, and all three timers are cancelled so
        // no task touches released views.
        super.onDestroyView();
        if (mapview != null)
            mapview.onDestroy();
        unbinder.unbind();
        cancleTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers and map are released again; the location client is destroyed only if onPause has
        // not already done it.
        cancleTimer();
        if (mapview != null)
            mapview.onDestroy();
        if (null != locationClient) {
            aMap.setMyLocationEnabled(false);
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
        // The location client is destroyed and nulled here, so the null check in onDestroy skips a
        // second destroy.
        aMap.setMyLocationEnabled(false);
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void call(View view) {
        if (view == homeSlidesearchEt) {
            // Opened with request 100; the search screen answers with result code 100, the login
            // screen with RESULT_OK under the same code.
            ARouter.getInstance().build("/ui/SearchActivity").greenChannel().navigation(mActivity,100);
        } else if (view == bottomsheetQurLl) {
            showQur(view);
        } else if (view == bottomsheetMapLl) {
            if (orderBean != null) {
                if (orderBean.getMapStatus() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderBean.getSpaceId());
                    bundle.putString("spaceFloor", orderBean.getSpaceFloor());
                    bundle.putString("type", "2");
                    bundle.putString("lotId", orderBean.getLotId() + "");
                    bundle.putString("spaceNo", orderBean.getSpaceNo() + "");
                    ARouter.getInstance().build("/ui/SpaceMapActivity").with(bundle).greenChannel().navigation();
                }
            }
        } else if (view == bottomsheetOrderLl && orderBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderBean.getId() + "");
            bundle.putString("orderCode", orderBean.getOrderCode() + "");
            bundle.putString("lat", mLatitude + "");
            bundle.putString("lng", mLongitude + "");
            bundle.putString("lotId", orderBean.getLotId() + "");
            // Order details use request 400; RESULT_OK reloads the order and result code 300
            // returns coupons for the pay dialog.
            ARouter.getInstance().build("/ui/PersonOrderDetailsActivity").with(bundle).greenChannel().navigation(mActivity, 400);
        } else if (view == bottomsheetLocationLl) {
            startNavi();
        } else if (view == homeAddIv) {
            if (!DataUtil.startLoginActivity()) {
                ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(mActivity,100);
            } else {
                getCollectionList();
            }
        } else if (view == homeDingweiIv) {
            // Toggles the traffic layer and swaps the button icon to match.
            if (!issetTrafficEnabled) {
                aMap.setTrafficEnabled(true);
                issetTrafficEnabled = true;
                homeDingweiIv.setImageResource(R.mipmap.home_traffic);
            } else {
                aMap.setTrafficEnabled(false);
                issetTrafficEnabled = false;
                homeDingweiIv.setImageResource(R.mipmap.home_untraffic);
            }
        } else if (view == homeLukuangIv) {
            // Clears the search and moves back to the user at zoom 15.5 without changing
            // currentCenter.
            keyWords = "";
            homeSlidesearchEt.setText("");
            isAll = false;
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 15.5f));
        } else if (view == bottomsheetCancle) {
            if (orderBean != null) {
                // Mirrors setOrderData's labels: incoming status 1 cancels the booking, status 3
                // ends or pays by amount, leaving status 4 opens space change (request 600), and
                // status 2 pays only when the amount is above 0.
                if (orderBean.getCarIoStatus() == 0) {
                    if (orderBean.getStatus() == 1) {
                        cancleAppoint();
                    } else if (orderBean.getStatus() == 3) {
                        if (Double.parseDouble(orderBean.getAmount()) <= 0) {
                            stopOrder();
                        } else {
                            showPayDialog();
                        }
                    }
                } else if (orderBean.getCarIoStatus() == 1) {
                    if (orderBean.getStatus() == 3) {
                        if (Double.parseDouble(orderBean.getAmount()) <= 0) {
                            stopOrder();
                        } else {
                            showPayDialog();
                        }
                    } else if (orderBean.getStatus() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", orderBean.getLotId() + "");
                        bundle.putString("isLine", orderBean.getIsOnlineDoor() + "");
                        bundle.putString("carId", orderBean.getCarId());
                        bundle.putString("lat", mLatitude + "");
                        bundle.putString("lng", mLongitude + "");
                        bundle.putString("spaceId", orderBean.getSpaceId());
                        bundle.putString("carNo", orderBean.getCarNo());
                        bundle.putString("mapStatus", orderBean.getMapStatus() + "");
                        bundle.putString("orderId", orderBean.getId() + "");
                        ARouter.getInstance().build("/ui/ChooseSpaceListActivity").with(bundle).greenChannel().navigation(mActivity, 600);
                    }
                } else if (orderBean.getCarIoStatus() == 2) {
                    if (!(Double.parseDouble(orderBean.getAmount()) <= 0)) {
                        showPayDialog();
                    }
                }
            }
        } else if (view == bottomsheetOcc) {
            if (orderBean != null) {
                // Hides the occupy badge once the "OCC" flag is stored and stores it on the first
                // press; the occupy screen opens with request 300.
                if (SharedUtil.getString(mActivity, "OCC") != "") {
                    bottomsheet_left.setVisibility(View.GONE);
                } else {
                    bottomsheet_left.setVisibility(View.VISIBLE);
                    SharedUtil.putString(mActivity, "OCC", "2");

                }
                Bundle bundle = new Bundle();
                bundle.putString("id", orderBean.getId() + "");
                ARouter.getInstance().build("/ui/OccupiedActivity").greenChannel().with(bundle).navigation(mActivity, 300);

            }
        } else if (view == homeSlidesearchIv) {
            ARouter.getInstance().build("/ui/GetCouponActivity").greenChannel().navigation(mActivity);
        } else if (view == occCar) {
            if (orderBean != null) {
                // Centres on the order's lot, parsed from its string coordinates.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(orderBean.getLat()), Double.parseDouble(orderBean.getLng())), 15.5f));
            }
        } else if (view == occLoacation) {
            moveToLocation(mLatitude, mLongitude, true);
        }
    }

    private void stopOrder() {
        // Confirming calls endOrder; the dialog only dismisses itself.
        CSDDialogwithBtn closeDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示 ", "是否要结束停车", "否", "是");
        closeDialogwithBtn.setOkListener(StopCarFragment$$Lambda$7.lambdaFactory$(this, closeDialogwithBtn));
        closeDialogwithBtn.show();
    }

    static void _lambda$stopOrder$7(StopCarFragment fragment, CSDDialogwithBtn closeDialogwithBtn) {
        closeDialogwithBtn.dismiss();
        fragment.endOrder();
    }

    private void endOrder() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        map.put("orderId", orderBean.getId() + "");
        Loading.Loadind(mActivity, "处理中..");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                endOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<MessageCancle>(mActivity) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(MessageCancle messageCancle) {
                        // error_code 0 means ended; the message depends on whether isPay is 1, and
                        // the order is reloaded so the sheet leaves order mode when none remains.
                        if (messageCancle != null && messageCancle.getError_code() == 0) {
                            if (1 == orderBean.getIsPay()) {
                                Loading.showMessage(mActivity, "结束成功");
                            } else {
                                Loading.showMessage(mActivity, "结束成功,请到个人中心完成缴费");
                            }
                            getOrder("");
                        } else {
                            showDialog("", "" + messageCancle.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    final void showPayDialog() {

    }


    private void payByAl(String s) {
        // mHandler receives the result as message 1 and handles success there.
        AliPayCommon aliPayCommon = new AliPayCommon(mActivity, mHandler);
        aliPayCommon.pay(s);
    }

    private void payWeixin(OrderPay.DataBean payBean) {
        // Uses the payment API created in initData.
        WxPay wxPay = new WxPay(api, mActivity, payBean);
        wxPay.startPay();
    }

    //查询收藏列表
    private void getCollectionList() {
        // Signed-in favourites; a response with data goes to setCollection.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                getCollectionList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<CollectionOffenUser>(mActivity) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(CollectionOffenUser collectionOffenUser) {
                        if (collectionOffenUser != null && collectionOffenUser.getData() != null) {
                            setCollection(collectionOffenUser);
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }


    final void setCollection(CollectionOffenUser collectionOffenUser) {
        collectListBeanList.clear();
        collectListBeanList.addAll(collectionOffenUser.getData().getCollectList());
        //只有一个时直接跳转，否则弹出选择框
        if (collectListBeanList.size() == 1) {
            if (!TextUtils.isEmpty(collectListBeanList.get(0).getOftenUse())) {
                if ("0".equals(collectListBeanList.get(0).getOftenUse())) {
                    currentCenter = new LatLng(Double.parseDouble(collectListBeanList.get(0).getLat()),
                            Double.parseDouble(collectListBeanList.get(0).getLng()));
                    new Handler().postDelayed(StopCarFragment$$Lambda$8.lambdaFactory$(this), 300);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", collectListBeanList.get(0).getId() + "");
                    bundle.putString("isOnLine", collectListBeanList.get(0).getIsOnlineDoor() + "");
                    ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", collectListBeanList.get(0).getId() + "");
                bundle.putString("isOnLine", collectListBeanList.get(0).getIsOnlineDoor() + "");
                ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();

            }
        } else {
            int[] location = new int[2];
            homeAddIv.getLocationOnScreen(location);
            EasyPopup mAbovePop = EasyPopup.create()
                    .setContentView(mActivity, R.layout.layout_any)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.4f)
                    .setOnViewListener((view, basePopup) -> {
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                        CollectionAdapter collectionAdapter = new CollectionAdapter(collectListBeanList);
                        recyclerView.setAdapter(collectionAdapter);
                        collectionAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
                        // Same choice per tapped row as the single-entry case; the popup closes
                        // after either.
                        collectionAdapter.setOnItemClickListener((adapter, view1, position) -> {
                            if ("0".equals(collectListBeanList.get(position).getOftenUse())) {
                                currentCenter = new LatLng(Double.parseDouble(collectListBeanList.get(position).getLat()),
                                        Double.parseDouble(collectListBeanList.get(position).getLng()));
                                new Handler().postDelayed(() -> {
                                    keyWords = "";
                                    isAll = false;
                                    homeSlidesearchEt.setText(keyWords);
                                    getParkingPace(currentCenter, true, "收藏长亭");
                                }, 300);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", collectListBeanList.get(position).getId() + "");
                                bundle.putString("isOnLine", collectListBeanList.get(position).getIsOnlineDoor() + "");
                                ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
                            }
                            if (basePopup != null)
                                basePopup.dismiss();
                        });
                    })
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    }).apply();
            // Expanded, dragging or hidden panels show the popup below the button; anchored or
            // collapsed ones above it.
            if (newPanel != SlidePaneLayout.PanelState.ANCHORED && newPanel != SlidePaneLayout.PanelState.COLLAPSED) {
                mAbovePop.showAtAnchorView(homeAddIv, YGravity.ALIGN_BOTTOM, XGravity.ALIGN_RIGHT);
            } else {
                mAbovePop.showAtAnchorView(homeAddIv, YGravity.ALIGN_TOP, XGravity.ALIGN_RIGHT);
            }
        }
    }

    static void _lambda$setCollection$8(StopCarFragment fragment) {
        // Clears the search and reloads around the favourite with zoom.
        fragment.keyWords = "";
        fragment.isAll = false;
        fragment.homeSlidesearchEt.setText(fragment.keyWords);
        fragment.getParkingPace(fragment.currentCenter, true, "收藏长亭");
    }


    private void cancleAppoint() {
        // Confirming calls cancleOrder.
        if (orderBean != null) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否要取消停车", "否", "是");
            csdDialogwithBtn.setOkListener(StopCarFragment$$Lambda$9.lambdaFactory$(this, csdDialogwithBtn));
            csdDialogwithBtn.show();
        }

    }

    static void _lambda$cancleAppoint$9(StopCarFragment fragment, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        fragment.cancleOrder();
    }

    //如果是取消预约
    private void cancleOrder() {
        // Cancels the booking; on success the order is reloaded and initTimer(false) switches
        // polling to 5 minutes.
        Loading.Loadind(mActivity, "取消订单中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        map.put("orderId", orderBean.getId() + "");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                cancleOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<MessageCancle>(mActivity) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(MessageCancle messageCancle) {
                        if (messageCancle != null && messageCancle.getError_code() == 0) {
                            Loading.showMessage(mActivity, "取消预约成功");
                            getOrder("");
                            initTimer(false);
                        } else {
                            Loading.showMessage(mActivity, messageCancle.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    final void cancleTimer() {
        // Stops the poll timer, the clock timer and its task.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void startNavi() {
        if (orderBean != null) {
            // Start is the building name and user position, end the order's lot;
            // DataUtil.startToLocation hands both on.
            Poi start = new Poi(buliding, new LatLng(mLatitude, mLongitude), "");
            Poi end = new Poi(orderBean.getName(), new LatLng(Double.parseDouble(orderBean.getLat()), Double.parseDouble(orderBean.getLng())), "");
            DataUtil.startToLocation(start, null, end, mActivity);

        }
    }

    private void showQur(View view) {
        if (orderBean != null) {
            String name;
            // Space type 2 shows "name·number" or "name·商业车位"; others join name and floor with
            // "·number", so "A", "B2", "015" gives "AB2·015".
            if (orderBean.getSpaceType() == 2) {
                if (!TextUtils.isEmpty(orderBean.getSpaceNo())) {
                    name = orderBean.getName() + "·" + orderBean.getSpaceNo();
                } else {
                    name = orderBean.getName() + "·商业车位";
                }
            } else {
                if (!TextUtils.isEmpty(orderBean.getSpaceFloor())) {
                    name = orderBean.getName() + orderBean.getSpaceFloor() + "·" + orderBean.getSpaceNo();
                } else {
                    name = orderBean.getName() + "·" + orderBean.getSpaceNo();
                }
            }
            // The popup opens from the tapped view, or from the QR row when setOrderData opens it.
            MaryPopup.with(mActivity, orderBean, name, 1)
                    .cancellable(true)
                    .center(true)//开启屏幕居中
                    .openDuration(400)
                    .closeDuration(400)
                    .blackOverlayColor(Color.parseColor("#DD444444"))
                    .backgroundColor(Color.parseColor("#EFF4F5"))
                    //这个是popup显示的依赖view
                    .from(view)
                    .show();
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Browsing only: a tap first closes an open search or often-used info window; otherwise it
        // cycles the panel: collapsed to hidden, hidden to collapsed, anchored to collapsed, and
        // an expanded panel stays.
        if (orderBean == null) {
            if (searchMarker != null && searchMarker.isInfoWindowShown()) {
                searchMarker.hideInfoWindow();
            } else if (userMarker != null && userMarker.isInfoWindowShown()) {
                userMarker.hideInfoWindow();
            } else {
                isClick = true;
                if (newPanel == SlidePaneLayout.PanelState.COLLAPSED) {
                    homeSlide.setPanelState(SlidePaneLayout.PanelState.HIDDEN);
                } else if (newPanel == SlidePaneLayout.PanelState.HIDDEN) {
                    homeSlide.setPanelState(SlidePaneLayout.PanelState.COLLAPSED);
                } else if (newPanel == SlidePaneLayout.PanelState.ANCHORED) {
                    homeSlide.setPanelState(SlidePaneLayout.PanelState.COLLAPSED);
                }
            }
        }
    }

    @Override
    public void setDefault(int hight, int bottom) {
        // Only the first positive height is kept; it also positions the traffic row.
        if (!isFirstHeight) {
            if (hight > 0) {
                height = hight;
                isFirstHeight = true;
                setLocationLl(height);
            }

        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // Traffic row follows the panel: height 1200 and top 1000 give -200; a negative offset
        // lifts it 30 dp further.
        mSlideOffset = slideOffset;
        setVisible(slideOffset, panel);
        if (slideOffset < 0) {
            homeLukuangLl.setTranslationY(panel.getTop() - height - DataUtil.dp2px(mActivity, 30));
        } else {
            homeLukuangLl.setTranslationY(panel.getTop() - height);
        }
    }

    SlidePaneLayout.PanelState oldPanel;

    private void setVisible(float slideOffset, View panel) {
        // With an order the overlay rows stay hidden; otherwise the activity's static map
        // reference gets the offset, top and panel states.
        if (orderBean != null) {
            homeLimitLl.setVisibility(View.GONE);
            homeLukuangLl.setVisibility(View.GONE);
        } else {
            HomeActivity.mapActivity.setVisible(slideOffset, panel.getTop(), oldPanel, newPanel, isClick);
            // The stop label is transparent only at exactly 1.0, fully expanded.
            if (slideOffset == 1.0) {
                stop_ll.setAlpha(0);
            } else {
                stop_ll.setAlpha(1);
            }
            // Above 135 dp the limit row rises with the panel: top 300 px at density 3 gives 300 -
            // 405 = -105.
            if (panel.getTop() < DataUtil.dp2px(mActivity, 135)) {
                homeLimitLl.setTranslationY(panel.getTop() - DensityUtil.dp2px(135));
            } else {
                if (oldPanel == SlidePaneLayout.PanelState.COLLAPSED && slideOffset < 0) {
                    homeLimitLl.setTranslationY(0 - (panel.getTop()));
                } else {
                    homeLimitLl.setTranslationY(0);
                }
            }
        }
    }

    @Override
    public void onPanelStateChanged(View panel, SlidePaneLayout.PanelState previousState, SlidePaneLayout.PanelState newState) {
        // Stored for setVisible and the map-tap and popup logic.
        oldPanel = previousState;
        this.newPanel = newState;
    }


    @Override
    public void onOrientationChanged(float x) {
        mCurrentX = x;
        // Rotation applies only once the user marker exists.
        if (null != locationMarker) {
            locationMarker.setRotateAngle(mCurrentX);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps during a drag are ignored; the rules match the marker click handler, but booking
        // here opens without a request code.
        if (newPanel != SlidePaneLayout.PanelState.DRAGGING) {
            Bundle bundle = new Bundle();
            if (dataList.get(position).getType() == 3) {
                bundle.putSerializable("info", dataList.get(position));
                bundle.putString("lat", "" + mLatitude);
                bundle.putString("lng", "" + mLongitude);
                bundle.putString("name", "" + buliding);
                ARouter.getInstance().build("/ui/AppointNaviActivity").with(bundle).greenChannel().navigation();
            } else {
                if (dataList.get(position).getStatus() == 0) {
                    if (HomeApplication.userInfo == null) {
                        ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(mActivity,100);
                    } else {
                        bundle.putSerializable("info", dataList.get(position));
                        bundle.putString("lat", "" + mLatitude);
                        bundle.putString("lng", "" + mLongitude);
                        bundle.putString("name", "" + buliding);
                        ARouter.getInstance().build("/ui/AppointNaviActivity").with(bundle).greenChannel().navigation();

                    }
                } else {
                    //判断是否需要审核
                    if ("1".equals(dataList.get(position).getSearchStatus() + "")) {
                        if (!DataUtil.startLoginActivity()) {
                            ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(mActivity,100);
                        } else {
                            rejest(dataList.get(position).getId() + "");
                        }
                    }
                    //直接预约
                    else {
                        if (!DataUtil.startLoginActivity()) {
                            ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(mActivity,100);
                        } else {
                            bundle.putString("lat", "" + mLatitude);
                            bundle.putString("lng", "" + mLongitude);
                            bundle.putString("id", "" + dataList.get(position).getId());
                            ARouter.getInstance().build("/ui/SecondAppointActivity").with(bundle).greenChannel().navigation();
                        }
                    }
                }

            }

        }
    }

    private void rejest(String lotId) {
        // Asks whether the user may book the lot; code 0 opens the review dialog, another code
        // shows its message, and a null response books directly.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        Loading.Loadind(mActivity, "加载中");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                checkLotUser(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RetrofitSubscriber<MessageCancle>(mActivity) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(MessageCancle messageCancle) {
                        if (messageCancle != null) {
                            if (0 == messageCancle.getError_code()) {
                                showOpenDialog(lotId);
                            } else {
                                showDialog("", messageCancle.getMsg());
                            }
                        } else {
                            //直接预约
                            Bundle bundle = new Bundle();
                            bundle.putString("lat", "" + mLatitude);
                            bundle.putString("lng", "" + mLongitude);
                            bundle.putString("id", "" + lotId);
                            ARouter.getInstance().build("/ui/SecondAppointActivity").with(bundle).greenChannel().navigation();
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    final void showOpenDialog(String lotId) {
        ExamineDialog examineDialog = new ExamineDialog(mActivity, lotId + "");
        // The review dialog's refresh repeats the check for the same lot.
        examineDialog.setOnRefresh(new ExamineDialog.RefreshListener() {
            @Override
            public void refresh(String lotId) {
                rejest(lotId);
            }
        });
        examineDialog.show();
    }

    final void showDialog(String title, String content) {
        // Single-action notice; OK only dismisses.
        CSDDialogwithBtn closeDialogwithBtn = new CSDDialogwithBtn(mActivity, title, content, "取消", "我知道了", false, true);
        closeDialogwithBtn.setOkListener(StopCarFragment$$Lambda$10.lambdaFactory$(closeDialogwithBtn));
        closeDialogwithBtn.show();
    }

    static void _lambda$showDialog$10(CSDDialogwithBtn closeDialogwithBtn) {
        closeDialogwithBtn.dismiss();
    }


    @Override
    public void select(int index) {
        // Tab code 0 sends "" so every lot type is returned; isAll keeps totalList unchanged for
        // this reload.
        if (items.get(index).getCode() != 0) {
            chanel = items.get(index).getCode() + "";
        } else {
            chanel = "";
        }
        isAll = true;
        getParkingPace(currentCenter, true, "标签切换");
    }

    /**
     * Request codes: 100 is search or login, 300 is booking or occupation, 400 is order details,
     * and 600 is change of space.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Search result (code 100) is checked before login (RESULT_OK under 100); lat and lng are
        // parsed from strings, so missing extras throw.
        super.onActivityResult(requestCode, resultCode, data);
        //搜索页返回选中的地址
        if (requestCode == 100 && resultCode == 100 && data != null) {
            keyWords = data.getStringExtra("name");
            uid = data.getStringExtra("uid");
            address = data.getStringExtra("address");
            currentCenter = new LatLng(Double.parseDouble(data.getStringExtra("lat")), Double.parseDouble(data.getStringExtra("lng")));
            homeSlidesearchEt.setText(keyWords);
            aMap.animateCamera(CameraUpdateFactory.newLatLng(currentCenter));
            getParkingPace(currentCenter, false, "搜索");
        }
        //登录成功，查看当前订单
        else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            isChange = true;
            getOrder("");
        }
        //占到车位跳转导航，成功返回刷新数据
        else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            String info = data.getStringExtra("info");
            String isPay = data.getStringExtra("isPay");
            // isPay "0" gets the image dialog, any other value the plain one; both end with an
            // order reload.
            if ("0".equals(isPay)) {
                showTopDialog(info);
            } else {
                showOccDialog(info);
            }
            getOrder("");
        } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            getOrder("");
        } else if (requestCode == 400 && resultCode == 300) {
            // Coupons chosen in order details are passed to the pay dialog when it exists.
            List<PayOrder.DataBean.CouponListBean> couponListBeanList = (List<PayOrder.DataBean.CouponListBean>) data.getSerializableExtra("coupon");
            if (payDialog != null) {
                payDialog.setPayMoney(couponListBeanList);
            }
        }
        //切换车位成功
        else if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            getOrder("");
        }
    }

    public void setEvaluteDialog() {
        // Uses the order code, unlike the status-5 dialog, which passes the order id; submitting
        // reloads the order.
        EvaluteDialog evaluteDialog = new EvaluteDialog(mActivity, orderBean.getOrderCode() + "");
        evaluteDialog.setOnSubmit(new CarListListener() {
            @Override
            public void deleteCarNo(int position) {
                getOrder("");
                evaluteDialog.dismiss();
            }

            @Override
            public void addDefineCarNo(int position) {

            }

            @Override
            public void onitemClickListener(int position) {

            }
        });
        evaluteDialog.show();
    }


    private void showTopDialog(String info) {
        // Both buttons only dismiss.
        CustomNewDialog customNewDialog = new CustomNewDialog(mActivity, "", info, R.mipmap.occ_bg, "取消", "确定", false, true, false, false);
        customNewDialog.setOkListener(StopCarFragment$$Lambda$11.lambdaFactory$(customNewDialog));
        customNewDialog.setCancelListener(StopCarFragment$$Lambda$12.lambdaFactory$(customNewDialog));
        customNewDialog.show();
    }

    static void _lambda$showTopDialog$11(CustomNewDialog customNewDialog, View view) {
        customNewDialog.dismiss();
    }

    static void _lambda$showTopDialog$12(CustomNewDialog customNewDialog, View view) {
        customNewDialog.dismiss();
    }

    private void showOccDialog(String info) {
        CSDDialogwithBtn closeDialogwithBtn = new CSDDialogwithBtn(mActivity, "提交成功", info, "取消", "确定", false, true, false, false);
        closeDialogwithBtn.setOkListener(StopCarFragment$$Lambda$13.lambdaFactory$(closeDialogwithBtn));
        closeDialogwithBtn.show();
    }

    static void _lambda$showOccDialog$13(CSDDialogwithBtn closeDialogwithBtn) {
        closeDialogwithBtn.dismiss();
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    private DriveRouteResult mDriveRouteResult;
    private RouteSearch mRouteSearch;

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // The map is cleared on every result, so markers are gone even when the search failed.
        aMap.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    //显示所有
                    List<DriveStep> drivePaths = drivePath.getSteps();
                    // Every polyline point goes into boundsBuilder, so the camera fit covers the
                    // whole route.
                    for (int j = 0; j < drivePaths.size(); j++) {
                        List<LatLonPoint> roudpoint = drivePaths.get(j).getPolyline();
                        for (int k = 0; k < roudpoint.size(); k++) {
                            boundsBuilder.include(
                                    new LatLng(roudpoint.get(k).getLatitude(), roudpoint.get(k).getLongitude()));
                        }
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mActivity, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null, orderBean.getLotType() + "", orderBean.getUsableSpaceCount() + "", "1");
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    // Removing before adding keeps one copy of the route overlay.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.addToMap();
                }
            }
        }
        // Posted to the sheet so its height is measured before the bounds are fitted.
        bottomSheet.post(StopCarFragment$$Lambda$14.lambdaFactory$(this));
    }

    static void _lambda$onDriveRouteSearched$14(StopCarFragment fragment) {
        // Bottom padding is the sheet height plus 60 dp, so the route sits above the sheet.
        fragment.aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(fragment.boundsBuilder.build(),
                DataUtil.dip2px(fragment.mActivity, 30), DataUtil.dip2px(fragment.mActivity, 30),
                DataUtil.dip2px(fragment.mActivity, 20), fragment.bottomSheet.getHeight() + DataUtil.dp2px(fragment.mActivity, 60)));
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    public void setChangeData() {
        // Reload entry for callers outside this fragment.
        getOrder("");

    }

    public void refreshData(boolean isXg) {
        // A true flag or a present order reloads the order; otherwise lots reload around
        // currentCenter with zoom.
        if (isXg) {
            getOrder("");
        } else {
            if (orderBean != null) {
                getOrder("");
            } else {
                getParkingPace(new LatLng(currentCenter.latitude, currentCenter.longitude), true, "刷新数据");
            }

        }
    }

    public void showEvDialog(String orderId) {
        EvaluteDialog evaluteDialog = new EvaluteDialog(mActivity, orderId);
        evaluteDialog.show();
    }

    public void showAPP() {
        EncourageDialog evaluteDialog = new EncourageDialog(mActivity);
        evaluteDialog.show();
        // Stores the "showApp" flag right after showing the prompt.
        SharedUtil.putString(mActivity, "showApp", "showApp");
    }
}
