/*
 * Runs the map home screen of the app. It asks for permissions, starts AMap location,
 * reverse-geocodes and district-searches the position, and loads nearby parking lots in one of
 * three modes chosen by checktype. It draws those lots as markers and hands each result to
 * SendStopCarFragment. A two-page ViewPager always holds a SendStopCarFragment page and adds an
 * OrderFragment page when an ongoing order or a pass list exists; the position field mirrors the
 * visible page. getAllDialog starts a chain of requests (version, ad, coupon, car list, long user)
 * where each step's dismissal or failure starts the next. The static testFragment field exposes
 * the live instance and is cleared when the view or the fragment is destroyed.
 */
package com.garroria.fragment;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.InfoWindowAdapter;
import com.garroria.adapter.OpenInfoWindowAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.ViewPagerAdapter;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AdInfo;
import com.garroria.bean.CityLimit;
import com.garroria.bean.GoingOrder;
import com.garroria.bean.HomeBean;
import com.garroria.bean.HomeCarList;
import com.garroria.bean.HomeCoupon;
import com.garroria.bean.HomeLongUser;
import com.garroria.bean.LoginBean;
import com.garroria.bean.LotCheck;
import com.garroria.bean.PassList;
import com.garroria.bean.PayOrder;
import com.garroria.bean.RefuelList;
import com.garroria.bean.VersionBean;
import com.garroria.constant.Constant;
import com.garroria.db.DbManager;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.OrientationSeniorListener;
import com.garroria.ui.HomeActivity;
import com.garroria.ui.PassWebViewActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.view.CustomPinAnimation;
import com.garroria.utils.view.MyViewPager;
import com.garroria.utils.view.SlidePaneLayout;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.CarDialog;
import com.garroria.utils.view.dialog.CustomAdDialog;
import com.garroria.utils.view.dialog.CustomNewDialog;
import com.garroria.utils.view.dialog.EncourageDialog;
import com.garroria.utils.view.dialog.EvaluteDialog;
import com.garroria.utils.view.dialog.ExamineDialog;
import com.garroria.utils.view.dialog.FriendSendDialog;
import com.garroria.utils.view.dialog.LongUserDialog;
import com.garroria.utils.view.dialog.PermissionDialog;
import com.garroria.utils.view.dialog.RefuelDialog;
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
 * Registers itself as the listener for camera, orientation, location, map-click, geocode, pager
 * and district-search callbacks, so all of those events funnel into the methods of this one
 * instance and share its fields.
 */
public class TestFragment extends BaseFragment implements AMap.OnCameraChangeListener,OrientationSeniorListener.OnOrientationListener, AMapLocationListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener, ViewPager.OnPageChangeListener,Action1<View>,DistrictSearch.OnDistrictSearchListener{

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.vp)
    MyViewPager vp;
    @BindView(R.id.home_lukuang_iv)
    ImageView homeLukuangIv;
    @BindView(R.id.home_dingwei_iv)
    ImageView homeDingweiIv;
    @BindView(R.id.dot_iv)
    ImageView dotIv;
    @BindView(R.id.dot_img)
    LinearLayout dot;
    @BindView(R.id.home_add_iv)
    ImageView homeAddIv;
    @BindView(R.id.home_limit1)
    TextView homeLimit1;
    @BindView(R.id.home_limit2)
    TextView homeLimit2;
    @BindView(R.id.home_limit_ll)
    LinearLayout homeLimitLl;
    @BindView(R.id.home_marker)
    CustomPinAnimation homeMarker;
    @BindView(R.id.home_lukuang_ll)
    LinearLayout homeLukuangLl;
    /**
     * Set to this instance in initData and nulled in onDestroyView and onDestroy; the static
     * helpers below read checktype and the coordinates through it, so they rely on it still
     * pointing at the live fragment.
     */
    public static TestFragment testFragment;
    /**
     * Pages handed to the ViewPager adapter; initFragment clears it and refills it from scratch on
     * every call, so it never holds more than the two pages built there.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    public SendStopCarFragment stopCarFragment;
    private FragmentManager childFragmentManager;
    public OrderFragment orderFragment;
    Unbinder unbinder1;
    private OrientationSeniorListener orientationSeniorListener;
    /**
     * Last heading reported by OrientationSeniorListener, applied as the rotation of
     * locationMarker so the position icon turns with the device.
     */
    private float mCurrentX = 0.0f;
    AMap aMap;
    UiSettings uiSettings;
    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    private GeocodeSearch geocoderSearch;
    /**
     * True until the first location callback has been handled; afterwards onLocationChanged only
     * refreshes the stored coordinates instead of moving the camera and loading lots.
     */
    private boolean isFirstLocation = true;
    /**
     * Marker for the device position; every aMap.clear removes it, which is why addLocationMarkers
     * redraws it after each clear.
     */
    Marker locationMarker;
    String userId;
    String loginId;
    String homeLoginId;
    /**
     * Set when a login result returns and reset to false whenever any of the three parking queries
     * delivers a response.
     */
    boolean isChange = false;
    /**
     * Sent as the "type" request parameter; with checktype "1" it is sent even when empty,
     * otherwise an empty value is replaced by "0".
     */
    String chanel = "";
    /**
     * While false, setOverData copies the freshly loaded lots into totalList as well; move and
     * onActivityResult reset it to false.
     */
    boolean isAll;
    /**
     * Map point the last parking query or camera move was based on; move and onPageSelected
     * compare new positions against it with a 500 metre threshold.
     */
    public LatLng currentCenter;
    /**
     * Building name from the last reverse geocode, passed as "name" when a marker click opens the
     * navigation screen.
     */
    public String buliding;
    /**
     * Active search name; sent as the "name" query parameter, used to single out a lot with
     * exactly this name, and cleared whenever the map is panned far enough to reload.
     */
    String keyWords = "";
    /**
     * Device position, or the fixed fallback coordinates when location fails or reports a
     * longitude of zero or less; sent as lat2/lng2 with every parking query.
     */
    public double mLatitude, mLongitude;
    /**
     * Zoom level seen at the previous camera stop; move compares against it so a stop that only
     * changed the zoom does not trigger a reload. It starts at 16.
     */
    float getZoomB = 16;
    private Marker searchMarker;
    BitmapDescriptor makerBitmap;
    private String address;
    /**
     * Lots currently drawn on the map; replaced as a whole by setOverData and emptied when a query
     * returns no lots.
     */
    List<HomeBean.DataBean.NearListBean> dataList = new ArrayList<>();
    /**
     * Lots of the last query made while isAll was false; initOverLay checks whether the searched
     * uid is among them before adding a separate search marker.
     */
    List<HomeBean.DataBean.NearListBean> totalList = new ArrayList<>();
    private GoingOrder orderBean;
    /**
     * Set when a map tap toggles the sliding panel; onChangePane reads it to reset or move the dot
     * indicator.
     */
    public boolean isClick = false;
    public boolean issetTrafficEnabled = false;
    /**
     * Either this flag or isPassList makes initFragment add the OrderFragment page; checkOrder and
     * getOrder update it from the ongoing-order request.
     */
    public boolean isHaveOrder = false;
    public boolean isPassList = false;
    /**
     * Set by a search result in onActivityResult; the next onCameraChangeFinish reloads lots at
     * currentCenter, puts keyWords into the search box and clears the flag.
     */
    boolean isSearch = false;
    public String isOrder = "";
    /**
     * Index of the visible pager page, 0 for SendStopCarFragment and 1 for OrderFragment; it
     * decides whether info windows show and which refresh path runs.
     */
    public int position = 0;
    /**
     * Gate for setOverData: while false, parking results are not drawn. It is false only while an
     * order with carIoStatus 0 is shown.
     */
    boolean isSector = false;
    /**
     * Becomes true once checkOrder has finished, whether with an answer, an error, or because the
     * user is not logged in.
     */
    boolean haveOrder = false;
    boolean isFirst = false;
    /**
     * uid of the place chosen in search; when no lot in totalList has this uid, initOverLay draws
     * a separate search marker at currentCenter.
     */
    private String uid;
    /**
     * Blank-icon marker that exists only to carry the info window of the first frequently used or
     * name-matched lot; page changes and map taps show or hide that window.
     */
    private Marker userMarker;
    /**
     * Parking mode: "1" calls near and labels markers with usableSpaceCount, "2" calls rent and
     * "3" calls business, both labelled with num1 plus num2.
     */
    public String checktype = "1";
    public int checkPosition =0;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * City of the last successful location, or the fixed name "杭州市"; onDistrictSearched only
     * stores a result's adcode when the result's name equals this value.
     */
    String city ="杭州市";
    private EvaluteDialog evaluteDialog;
    private CSDDialogwithBtn settDialog;
    /**
     * Notification manager, builder and RemoteViews for the download progress; creatNotify creates
     * all three before the static creaProgress updates them, so progress events must not arrive
     * before creatNotify has run.
     */
    private NotificationManager nm;
    private NotificationCompat.Builder builder;
    private RemoteViews views;
    /**
     * Refuel stations loaded by initOilMarker; initOverLay draws them only while
     * SendStopCarFragment reports that the oil filter is selected.
     */
    List<RefuelList.DataBean.ShopListBean>oilList = new ArrayList<>();
    private OpenInfoWindowAdapter openInfoWindowAdapter;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without attaching it to the container; onCreateView binds the
        // ButterKnife fields to the root view that super.onCreateView returns.
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        return view;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // Arguments are optional; any missing key leaves isOrder, loginId and orderBean null and
        // isHaveOrder false.
        if (arguments != null) {
            isOrder = arguments.getString("isOrder");
            loginId = arguments.getString("loginId");
            isHaveOrder = arguments.getBoolean("isHaveOrder");
            orderBean = (GoingOrder) arguments.getSerializable("orderBean");
        }
    }

    @Override
    public void initData() {
        // Child fragment manager stored once so every rebuild of the pager adapter in initFragment
        // uses the same manager.
        childFragmentManager = getChildFragmentManager();
        //重新获取用户id
        String userId = HomeApplication.getInstance().getApplicationContext().getSharedPreferences("Home",
                Context.MODE_PRIVATE).getString("USER_ID","");
        // The local userId shadows the field; the field only takes the database user's id when the
        // stored user has a login identifier, otherwise it keeps its previous value.
        DbManager dbManager = new DbManager(HomeApplication.getInstance());
        LoginBean.DataBean finger = dbManager.queryUser(userId);
        if (finger.getLoginIdentifier() != "" && finger.getLoginIdentifier() != null) {
            this.userId = finger.getUserId();
        }
        // Without a network the pager is built right away with only the parking page, since the
        // pass-list request below cannot add the order page.
        if (!DataUtil.setNet(mActivity)) {
            initFragment(false,"wuwangluo");
        }
        getPassList();
        StateAppBar.translucentStatusBar(mActivity, true);
        // The light status bar mode is applied on every brand whose Build.BRAND string does not
        // contain the lowercase text "mi"; the check is case-sensitive.
        if (!Build.BRAND.contains("mi")) {
            StatusBarUtils.StatusBarLightMode(mActivity);
        }
        testFragment = this;
        // On the first run the explanatory PermissionDialog is shown and the permission request
        // starts from its submit button; once "isPermision" has been saved, permissions are
        // requested directly.
        if (!SharedUtil.getBoolean(getContext(),"isPermision")) {
            checkPersionDialog(true);
        } else {
            getPermission(false);
        }
        // The pager is rebuilt 200 ms later so it reflects whatever isHaveOrder and isPassList
        // hold by then; this rebuild replaces the one done for the offline case above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initFragment(false,"首次");
            }
        },200);
    }

    private void checkPersionDialog(boolean isJust) {
        // The dialog dismisses itself only after getPermission has been started, so the system
        // permission flow begins while this dialog is still closing.
        PermissionDialog permissionDialog = new PermissionDialog(getContext());
        permissionDialog.setSubmitListener(new PermissionDialog.onSubmitListener() {
            @Override
            public void setSubmit() {
                getPermission(isJust);
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    public void checkOrder(String type) {
        // A logged-out user gets no request: the check counts as done and isHaveOrder is cleared.
        if (!DataUtil.startLoginActivity()) {
            haveOrder = true;
            isHaveOrder = false;
        } else {
            // The login identifier is read fresh from the "LOGIN_IND" preference instead of the
            // loginId field, so a login that just completed is already used here.
            String newLoginId = getContext().getSharedPreferences("Home",
                    Context.MODE_PRIVATE).getString("LOGIN_IND", "");
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", userId);
            map.put("loginIdentifier", newLoginId);
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getGoingOrder(DataUtil.getSignMap(map))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // haveOrder is set before parsing, so the check counts as finished
                            // even if the body fails to parse.
                            haveOrder = true;
                            Loading.dissmiss();
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                // Code "00000" means an order was returned, "10005" leaves
                                // isHaveOrder unchanged, and any other code clears it; this method
                                // does not rebuild the pager, which is left to the getOrder calls
                                // scheduled after it.
                                if ("00000".equals(jsonResult.getString("code"))) {
                                    isHaveOrder = true;
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                } else {
                                    isHaveOrder = false;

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
                            // A network error is treated like a missing order so the pager falls
                            // back to the single parking page on the next rebuild.
                            isHaveOrder = false;
                            haveOrder = true;
                        }
                    });
        }
    }

    private void getPassList() {
        // The request is sent with only the signature parameters DataUtil.getSignMap adds to an
        // empty map, so it needs no user id and also runs for logged-out users.
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getPassList(DataUtil.getSignMap(new TreeMap<>()))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                PassList versionBean = new Gson().fromJson(jsonResult.toString(), PassList.class);
                                // isPassList ends up true only when data is present and non-empty;
                                // in that case the pager is rebuilt at once so the order page
                                // appears.
                                if (versionBean.getData() != null) {

                                    if (versionBean.getData() != null) {
                                        if (versionBean.getData().size() >0) {
                                            isPassList = true;
                                            initFragment(false,"图标");
                                        } else {
                                            isPassList = false;
                                        }
                                    } else {
                                        isPassList = false;
                                    }
                                } else {
                                    isPassList = false;
                                }
                                // For logged-out users the pager is rebuilt again here, because no
                                // later getOrder call will do it for them.
                                if (!DataUtil.startLoginActivity()) {
                                    initFragment(false,"tubiao");
                                }
                            } else {
                                // Code "10005" only clears the flag; any other failure code also
                                // rebuilds the pager so the order page is dropped.
                                if ("10005".equals(jsonResult.getString("code"))) {
                                    isPassList = false;
                                } else {
                                    isPassList = false;
                                    initFragment(false,"图标失败");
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
                        // A failed request clears the flag, but only logged-out users get an
                        // immediate rebuild; logged-in users keep the current pages until getOrder
                        // runs.
                        isPassList = false;
                        if (!DataUtil.startLoginActivity()) {
                            initFragment(false,"tubviaobaozha");
                        }
                    }
                });
    }

    public void getAllDialog() {
        // Starts the dialog chain: version check, then ad, coupon list, car list and finally the
        // long-user dialog, each step started from the previous one's result, dismissal or error.
        getUpDate();
    }

    private void getUpDate() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        // Fixed request parameters; the signed map is the only input, so the answer is the same
        // for every user.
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
                                VersionBean versionBean = new Gson().fromJson(jsonResult.toString(), VersionBean.class);
                                if (versionBean.getData() != null) {
                                    if (versionBean.getData().getVersionNo() != null && !versionBean.getData().getVersionNo().equals("")) {
                                        // Compares the installed version number with the server's
                                        // versionNo as integers, e.g. installed 12 and server "13"
                                        // opens the update dialog, while server "12" or an empty
                                        // versionNo skips straight to the ad step.
                                        if (DataUtil.getAppVersionInt(mActivity, "com.welvevia.inpark") < Integer.parseInt(versionBean.getData().getVersionNo())) {
                                            setUpDate(versionBean.getData());
                                        } else {
                                            getAdInfo();
                                        }
                                    } else {
                                        getAdInfo();
                                    }
                                } else {
                                    getAdInfo();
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

    private void setUpDate(VersionBean.DataBean data) {
        // Submitting starts the APK download; the dismiss listener continues the chain with the ad
        // step however the dialog was closed, including after submit.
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
        // Any earlier downloaded APK is deleted before the new download starts.
        BGAUpgradeUtil.deleteOldApk();
        BGAUpgradeUtil.downloadApkFile(updateUrl, versionInt)
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onStart() {
                        // onStart runs before the download begins, so the notification exists
                        // before creaProgress subscribes to progress events that write into it.
                        creatNotify();
                        Loading.Loadind(mActivity, "正在下载中");
                        creaProgress();
                    }

                    @Override
                    public void onCompleted() {
                        // Notification id 1 is the one created in creatNotify and updated by the
                        // progress handler, so cancelling it removes the progress display.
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
                        // The downloaded file is handed to the installer only when the download
                        // emitted a non-null file.
                        Loading.dissmiss();
                        if (apkFile != null) {
                            BGAUpgradeUtil.installApk(apkFile);
                        }
                    }
                });
    }

    private void creaProgress() {
        // bindToLifecycle ends the progress subscription together with the fragment, so no more
        // progress updates reach the notification fields after that.
        BGAUpgradeUtil.getDownloadProgressEventObservable()
                .compose(bindToLifecycle())
                .subscribe(TestFragmentCreaProgress.create(this));
    }

    /**
     * 接收下载进度数据，更新通知栏进度
     */
    static void creaProgress(TestFragment fragment, BGADownloadProgressEvent bgaDownloadProgressEvent) {
        // Percentage is progress times 100 divided by total, e.g. progress 512 of total 2048 shows
        // "已下载25%"; each event re-posts notification id 1, replacing the previous one.
        fragment.views.setTextViewText(R.id.tvProcess, "已下载" + bgaDownloadProgressEvent.getProgress() * 100 / bgaDownloadProgressEvent.getTotal() + "%");
        fragment.views.setProgressBar(R.id.pbDownload, 100, (int) bgaDownloadProgressEvent.getProgress(), false);
        fragment.builder.setContent(fragment.views);
        fragment.nm.notify(1, fragment.builder.getNotification());
    }

    private void creatNotify() {
        // Every object is built from the application context; only the content intent uses
        // mActivity to target HomeActivity.
        nm = (NotificationManager) HomeApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        views = new RemoteViews(HomeApplication.getInstance().getApplicationContext().getPackageName(), R.layout.ly_update);
        PendingIntent contentIntent = PendingIntent.getActivity(HomeApplication.getInstance().getApplicationContext(), 0,
                new Intent(mActivity, HomeActivity.class), 0);
        // Channel id "update" is passed to the builder; the RemoteViews set as content is the one
        // later rewritten by the progress handler.
        builder = new NotificationCompat.Builder(HomeApplication.getInstance().getApplicationContext(),
                "update")
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name) + "更新")//设置通知栏标题
                .setContentText("describe") //设置通知栏显示内容
                .setContentIntent(contentIntent)
                .setSmallIcon(android.R.drawable.stat_sys_download)//设置通知小ICON
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setContent(views);
        // Posted under id 1, the same id the progress updates reuse and onCompleted cancels.
        nm.notify(1, builder.getNotification());
    }

    private void getAdInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        // userId is only sent when Loading reports a stored user id; the value sent is the field,
        // not the id Loading returned.
        if (!TextUtils.isEmpty(Loading.getUserId(getContext()))) {
            map.put("userId", userId);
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
                                // A missing ad or empty image URL skips the ad dialog and goes
                                // straight to the coupon step.
                                if (adInfo.getData().getAd()!=null){
                                    if (!TextUtils.isEmpty(adInfo.getData().getAd().getImgUrl())) {
                                        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                                        //本地存储的时间
                                        Long time = sharedPreferences.getLong("showAdTime", -1);
                                        //本地存储的广告的id，如果id不同那么说明广告已经更新了，需要重新显示
                                        String id = sharedPreferences.getString("adId", "0");

                                        //不超过24小时只显示一次
                                        if (time != -1 && System.currentTimeMillis() - time <= 24 * 60 * 60 * 1000 && id.equals("" + adInfo.getData().getAd().getId())) {
                                            // Reached only when the same ad id was shown within
                                            // the last 86,400,000 ms; e.g. shown 3 hours ago with
                                            // the same id skips the dialog, while a new id or 25
                                            // hours shows it again.
                                            getCouponList();
                                        } else {
                                            showAdDialog(adInfo.getData().getAd());
                                        }
                                    } else {
                                        getCouponList();
                                    }
                                }else {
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

    private void showAdDialog(AdInfo.DataBean.AdBean ad) {
        CustomAdDialog cusAdDialog = new CustomAdDialog(mActivity, ad.getImgUrl(),ad.getDetailUrl());
        cusAdDialog.show();
        // Dismissing the ad continues the chain with the coupon step.
        cusAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getCouponList();
            }
        });
        // Time and id are stored when the dialog opens, not when it closes, so the 24 hour window
        // counts from the moment it was shown.
        SharedPreferences.Editor edit = mActivity.getSharedPreferences("record", Context.MODE_PRIVATE).edit();
        edit.putLong("showAdTime", System.currentTimeMillis());
        edit.putString("adId", "" + ad.getId());
        edit.apply();
    }


    private void getCouponList() {
        // Logged-out users stop here, so the car-list and long-user steps only run for logged-in
        // users.
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", userId);
            map.put("loginIdentifier", loginId);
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
                                    // Only a non-empty coupon list opens the dialog; an empty list
                                    // goes straight to the car-list step.
                                    if (homeCoupon.getData() != null && homeCoupon.getData().getCouponInfo().size() > 0) {
                                        showCouponDiaog(homeCoupon.getData().getCouponInfo());
                                    } else {
                                        getCarList();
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
    }

    private void showCouponDiaog(List<HomeCoupon.DataBean.CouponInfoBean> couponInfo) {
        // Whatever the value 2 selects inside FriendSendDialog, closing the dialog always
        // continues with the car-list step.
        FriendSendDialog friendSendDialog = new FriendSendDialog(mActivity, 2, couponInfo);
        friendSendDialog.show();
        friendSendDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                getCarList();
            }
        });
    }

    private void getCarList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("loginIdentifier", loginId);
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
                                // A non-empty spaceApply list opens CarDialog; its dismiss
                                // listener is attached before show so closing it always reaches
                                // getLongUser.
                                if (homeCarList.getData().getSpaceApply().size() > 0) {
                                    CarDialog carDialog = new CarDialog(mActivity,
                                            homeCarList.getData().getSpaceApply());
                                    carDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            getLongUser();
                                        }
                                    });
                                    carDialog.show();
                                } else {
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

    private void getLongUser() {
        // Last step of the dialog chain; nothing runs after it whatever the result.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("loginIdentifier", loginId);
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
                                    // The current coordinates are passed as strings built by
                                    // concatenation, e.g. "30.1" rather than formatted values.
                                    LongUserDialog carDialog = new LongUserDialog(getContext(),
                                            homeCarList.getData(), "" + mLatitude, "" + mLongitude);
                                    carDialog.show();
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                            } else {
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

    private void initFragment(boolean isLogin,String type) {
        // Always rebuilds from new fragment instances; any earlier SendStopCarFragment and
        // OrderFragment are replaced, not reused.
        fragmentList.clear();
        stopCarFragment = new SendStopCarFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isLogin", isLogin);
        stopCarFragment.setArguments(bundle1);
        fragmentList.add(stopCarFragment);
        // The order page is added when an ongoing order or a pass list exists; position is set to
        // 1 here, but if only the pass list caused this, the else branch below resets it to 0.
        if (isHaveOrder || isPassList) {
            position = 1;
            testFragment.position = 1;
            orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(isOrder)) {
                bundle.putString("isOrder", isOrder);
                orderFragment.setArguments(bundle);
            }
            bundle.putString("loginId", loginId);
            fragmentList.add(orderFragment);
        }
        // The vp null checks allow this method to run from the delayed handler or a network
        // callback after the views have been unbound.
        ViewPagerAdapter adapter = new ViewPagerAdapter(childFragmentManager, fragmentList);
        if (vp != null) {
            vp.setAdapter(adapter);
            vp.setOffscreenPageLimit(2);
        }
        // With an order the order page is shown and the centre pin is visible only while
        // carIoStatus is non-zero; carIoStatus 0 also sets isSector false so parking results stop
        // being drawn.
        if (isHaveOrder) {
            if (orderBean!=null){
                if (orderBean.getData().getCarIoStatus()!=0){
                    if (homeMarker!=null){
                        homeMarker.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (homeMarker!=null){
                        homeMarker.setVisibility(View.GONE);
                    }
                }
            }
            if (dotIv!=null){
                dotIv.setImageResource(R.mipmap.home_dot2);
            }
            if (vp != null) {
                vp.setCurrentItem(1);
            }
            if (dot != null) {
                dot.setVisibility(View.VISIBLE);
            }
            if (orderBean != null && orderBean.getData()!=null) {
                if (orderBean.getData().getCarIoStatus() == 0) {
                   isSector= false;
                } else {
                    isSector = true;
                }
            }
        } else {
            // Without an order the parking page is shown and its results are drawn; the page
            // indicator stays visible only when the pass list added a second page.
            position = 0;
            if (!isHaveOrder){
                if (homeMarker!=null){
                    homeMarker.setVisibility(View.VISIBLE);
                }
            }
            if (dotIv!=null){
                dotIv.setImageResource(R.mipmap.home_dot1);
            }
            isSector = true;
            if (isPassList){
                if (dot != null) {
                    dot.setVisibility(View.VISIBLE);
                }
            }else {
                if (dot != null) {
                    dot.setVisibility(View.GONE);
                }
            }
            if (vp != null) {
                vp.setCurrentItem(0);
            }
        }
    }

    public void getOrder(boolean isAdd,String type,boolean isLogin) {
        // Logged-out users get a pass-list refresh and a parking query at currentCenter instead of
        // an order request.
        if (!DataUtil.startLoginActivity()) {
            getPassList();
            getParkingPace(currentCenter, true, "未登录",false);
        } else {
            // The loading dialog is only shown when an order is already known.
            if (isHaveOrder){
                Loading.Loadind(mActivity, "加载中");
            }
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", userId);
            String newLoginId = getContext().getSharedPreferences("Home",
                    Context.MODE_PRIVATE).getString("LOGIN_IND", "");
            map.put("loginIdentifier", newLoginId);
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getGoingOrder(DataUtil.getSignMap(map))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if ("00000".equals(jsonResult.getString("code"))) {

                                    // orderBean is replaced before the pager rebuild so
                                    // initFragment sees the new carIoStatus.
                                    orderBean = new Gson().fromJson(jsonResult.toString(), GoingOrder.class);
                                    // 刷新数据不再刷新viewpager
                                    if (!isAdd) {
                                        initFragment(isLogin,"shuxindingdan");
                                    }
                                    if (orderBean.getData().getCarIoStatus() != 0) {
                                        homeMarker.setVisibility(View.VISIBLE);
                                    } else {
                                        homeMarker.setVisibility(View.GONE);
                                    }
                                    // Stores "1" under "isOrder" whenever an ongoing order is
                                    // returned.
                                    SharedUtil.putString(mActivity, "isOrder", "1");

                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                } else {
                                    // Any code other than "00000" and "10005" resets to the
                                    // no-order state: parking results are drawn again, page 0 is
                                    // shown and lots reload around the device position.
                                    isSector = true;
                                    position = 0;
                                    orderBean = null;
                                    initFragment(false,"wudingdan");
                                    dotIv.setImageResource(R.mipmap.home_dot1);
                                    getParkingPace(new LatLng(mLatitude, mLongitude), true, "dingdan 失败",false);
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
                            // A network error rebuilds the pager with the current flags so the
                            // pages still match isHaveOrder and isPassList.
                            initFragment(false,"dingdanbaozha");
                        }
                    });
        }
    }

    @Override
    protected void initListener() {
        // Page changes reach onPageSelected, which drives the pin, info windows and parking
        // refresh.
        vp.addOnPageChangeListener(this);
    }

    @Override
    protected void initView(final View view) {
    }

    private void getPermission(boolean isJust) {
        // One-element array so the anonymous listeners can flip the flag; once the settings screen
        // has been opened it stays true and the notification prompt is not shown again on later
        // isOk calls.
        boolean[] isFirst = {false};
        CheckPhone.checkPerssion(mActivity, new CheckPhone.isOKListener() {
            @Override
            public void isOk() {
                // Saving "isPermision" makes the next initData skip the explanatory
                // PermissionDialog.
                SharedUtil.putBoolean(getContext(),"isPermision",true);
                if (!isFirst[0]) {
                    // Any earlier settings dialog is dismissed before a new one is created, so
                    // only one prompt is on screen.
                    if (!DataUtil.isNotificationEnabled(getActivity())) {
                        if (settDialog != null) {
                            settDialog.dismiss();
                        }
                        settDialog = new CSDDialogwithBtn(mActivity, "提示",
                                "为了您更好的体验请打开通知栏权限", "取消", "开启");
                        settDialog.setOkListener(new DialogOkListener() {
                            @Override
                            public void setOnOkListener() {
                                settDialog.dismiss();
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // API 9 and newer open the app details screen through a package
                                // URI; FROYO and older use the legacy InstalledAppDetails
                                // component with the package name as an extra.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                    localIntent.setAction(Intent.ACTION_VIEW);
                                    localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                                }
                                startActivity(localIntent);
                                isFirst[0] = true;
                            }
                        });
                        settDialog.show();
                    }
                }
                // The map and location start whether or not notifications are enabled; the
                // settings prompt only runs alongside them.
                initMap();
            }

            @Override
            public void isNo() {
                // With permission refused, the fixed fallback coordinates become the device
                // position and lots load around them without initMap having run.
                mLatitude = Double.parseDouble("30.276343");
                mLongitude = Double.parseDouble("120.169378");
                getParkingPace(new LatLng(Double.parseDouble("30.276343"), Double.parseDouble("120.169378")), true, "权限失败",false);
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION");
    }

    private void initMap() {
        orientationSeniorListener = new OrientationSeniorListener(mActivity);
        // MapView.onCreate has already run in onCreateView, so getMap returns the map that the
        // listeners below attach to.
        aMap = mapview.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomPosition(2);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.setOnCameraChangeListener(this);
        // The orientation listener is started before its callback is set; onOrientationChanged
        // checks locationMarker for null, so early events before the marker exists are tolerated.
        orientationSeniorListener.start();
        orientationSeniorListener.setmOnOrientationListener(this);
        aMap.setOnMapClickListener(this);
        // Location starts before the map centre point is set; the first fix arrives through
        // onLocationChanged.
        initLocation();
        //设置中心点
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // The map's centre point is the middle of the display, e.g. a 1080 by 1920 screen gives
        // (540, 960).
        int centerX = width / 2;
        int centerY = height / 2;
        aMap.setPointToCenter(centerX, centerY);
    }

    /*
     * 初始化定位
     */
    private void initLocation() {
        // A new client is built on each call; onResume calls this again after onPause has
        // destroyed the previous client.
        locationClient = new AMapLocationClient(mActivity);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // High-accuracy fixes are requested every 2000 ms; every fix reaches onLocationChanged.
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the root returned by super.onCreateView, which is the layout from
        // loadViewLayout, before MapView receives its lifecycle start.
        unbinder1 = ButterKnife.bind(this, rootView);
        // MapView must receive onCreate with the saved state before initMap calls getMap.
        mapview.onCreate(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapview != null) {
            // The map view is destroyed here and again in onDestroy; the null check guards calls
            // after the binding has gone.
            mapview.onDestroy();
        }
        unbinder1.unbind();
        // Clearing the static reference stops other classes from reaching a fragment whose views
        // are gone.
        if (testFragment != null) testFragment = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // cameraPosition.target is the point under the centre set in initMap.
        LatLng ptCenter = cameraPosition.target;
        // With an order on page 1, lots only follow the camera while carIoStatus is non-zero; with
        // carIoStatus 0 the camera move is ignored.
        if (isHaveOrder) {
            if (position == 1) {
                if (orderBean.getData().getCarIoStatus() != 0) {
                    move(cameraPosition, ptCenter);
                }
            } else if (isSearch) {
                getParkingPace(currentCenter, true, "地图移动",false);
                SendStopCarFragment.sendStopCarFragment.homeSlidesearchEt.setText(keyWords);
                isSearch =false;
            } else {
                move(cameraPosition, ptCenter);
            }
        } else {
            if (isSearch) {
                getParkingPace(currentCenter, true, "地图移动",false);
                SendStopCarFragment.sendStopCarFragment.homeSlidesearchEt.setText(keyWords);
                isSearch =false;
            } else {
                move(cameraPosition, ptCenter);
            }
        }
        // Pager swiping is allowed again after every camera stop, whichever branch ran.
        vp.setScanScroll(true);
    }

    private void move(CameraPosition cameraPosition, LatLng ptCenter) {
        // A stop with a new zoom only records that zoom; a stop at the same zoom reloads when the
        // centre moved more than 500 m, e.g. 16 to 17 records only, a 300 m pan does nothing, an
        // 800 m pan reloads.
        if (getZoomB != cameraPosition.zoom) {
            getZoomB = cameraPosition.zoom;
        } else {
            if (AMapUtils.calculateLineDistance(ptCenter, currentCenter) > 500) {
                // Before the reload, the new point is reverse-geocoded, the keyword and isAll are
                // reset and currentCenter moves, so the next comparison uses this point;
                // isFirstLoc false keeps the current zoom.
                GdSearch(new LatLonPoint(ptCenter.latitude, ptCenter.longitude));
                keyWords = "";
                isAll = false;
                currentCenter = ptCenter;
                getParkingPace(currentCenter, false, "地图移动",false);
                SendStopCarFragment.sendStopCarFragment.homeSlidesearchEt.setText(keyWords);
            }
        }
    }

    @Override
    public void onOrientationChanged(float x) {
        mCurrentX = x;
        if (locationMarker != null) {
            // The marker is rotated in place; no redraw is needed.
            locationMarker.setRotateAngle(mCurrentX);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The first fix, successful or not, centres the camera, draws the position marker,
        // reverse-geocodes, looks up the city code and stores LAT and LON.
        if (isFirstLocation) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // A longitude of zero or less is treated as unusable and replaced by the fallback
                // coordinates, even on a success code.
                if (aMapLocation.getLongitude()<=0){
                    mLatitude = Double.parseDouble("30.276343");
                    mLongitude = Double.parseDouble("120.169378");
                }else {
                    mLatitude = aMapLocation.getLatitude();
                    mLongitude = aMapLocation.getLongitude();
                }
                moveToLocation(mLatitude, mLongitude, true);
                addLocationMarkers();
                GdSearch(new LatLonPoint(mLatitude, mLongitude));
                getCityCode(aMapLocation.getCity(),"定位成功");
                // city is set after getCityCode has been called, but the district search answers
                // asynchronously, so onDistrictSearched compares against this new value.
                city = aMapLocation.getCity();
                currentCenter = new LatLng(mLatitude, mLongitude);
                SharedUtil.putString(mActivity, "LAT", String.valueOf(mLatitude));
                SharedUtil.putString(mActivity, "LON", String.valueOf(mLongitude));
            } else {
                // On a failed first fix the same steps run with the fixed fallback coordinates and
                // the city "杭州市".
                GdSearch(new LatLonPoint(Double.parseDouble("30.276343"), Double.parseDouble("120.169378")));
                currentCenter = new LatLng(Double.parseDouble("30.276343"), Double.parseDouble("120.169378"));
                SharedUtil.putString(mActivity, "LAT",  "30.276343");
                SharedUtil.putString(mActivity, "LON", "120.169378");
                getCityCode("杭州市","定位失败");
                mLatitude = Double.parseDouble("30.276343");
                mLongitude = Double.parseDouble("120.169378");
                moveToLocation(mLatitude,mLongitude, true);
                addLocationMarkers();
                city ="杭州市";
            }
            // Runs once after the first fix; clearing isFirstLocation last makes every later
            // callback take the else branch below.
            if (isFirstLocation) {
                // The city of the location result is passed even on failure; getCityLimit
                // substitutes "杭州市" when it is empty.
                getCityLimit(aMapLocation.getCity());
                isSector = true;
                // With an order the first fix does not load lots; OrderFragment's page controls
                // the map instead.
                if (!isHaveOrder) {
                    position = 0;
                    orderBean = null;
                    getParkingPace(new LatLng(mLatitude, mLongitude), true, "dingdan 失败",false);
                }
                isFirstLocation = false;
            }
        } else {
            // Later fixes only refresh the coordinates and the stored LAT and LON; a district
            // search runs only while no cityCode has been saved yet.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (aMapLocation.getLongitude()<=0){
                    mLatitude = Double.parseDouble("30.276343");
                    mLongitude = Double.parseDouble("120.169378");
                }else {
                    mLatitude = aMapLocation.getLatitude();
                    mLongitude = aMapLocation.getLongitude();
                }
                SharedUtil.putString(mActivity, "LAT", String.valueOf(mLatitude));
                SharedUtil.putString(mActivity, "LON", String.valueOf(mLongitude));
                if (TextUtils.isEmpty(SharedUtil.getString(mActivity,"cityCode"))) {
                    getCityCode(aMapLocation.getCity(),  "定二次定位成功");
                }
            } else {
                SharedUtil.putString(mActivity, "LAT",  "30.276343");
                SharedUtil.putString(mActivity, "LON", "120.169378");
                mLatitude = Double.parseDouble("30.276343");
                mLongitude = Double.parseDouble("120.169378");
                if (TextUtils.isEmpty(SharedUtil.getString(mActivity,"cityCode"))) {
                    getCityCode("杭州市", "定二次定位失败");
                }
            }
        }
    }

    public void initOilMarker(String lat,String lng,String code){
        // Nothing is requested until a cityCode has been stored, which onDistrictSearched does on
        // its first answer.
        if (!TextUtils.isEmpty(SharedUtil.getString(mActivity,"cityCode"))) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("latitude", lat);
            map.put("longitude", lng);
            // Up to 1000 stations starting at record 0 are requested in one call.
            map.put("recordCount", "1000");
            map.put("currentRecord", "0");
            map.put("adcode", code);
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getRefuelList(DataUtil.getSignMap(map))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            Loading.dissmiss();
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    RefuelList refuelList = new Gson().fromJson(jsonResult.toString(), RefuelList.class);
                                    // oilList is replaced as a whole only on code "00000"; the
                                    // stations are drawn by the next initOverLay, not here.
                                    oilList.clear();
                                    oilList.addAll(refuelList.getData().getShopList());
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
                        }
                    });
        }
    }

    private void getCityCode(String city,String type) {
        // Logs the city and the caller label under tag "444".
        Log.e("444",city+type);
        DistrictSearch search = new DistrictSearch(mActivity);
        DistrictSearchQuery query = new DistrictSearchQuery();
        // Searches the district by the city name without boundary data; the answer arrives in
        // onDistrictSearched.
        query.setKeywords(city);
        query.setShowBoundary(false);
        search.setQuery(query);
        search.setOnDistrictSearchListener(this);
        search.searchDistrictAnsy();
    }

    private void getCityLimit(String city) {
        if (!TextUtils.isEmpty(city)) {
            city =city;
        } else {
            city = "杭州市";
        }
        TreeMap<String, String> paramMap = new TreeMap<>();
        String name = "";
        // The query uses the pinyin of every character except the last, e.g. the three-character
        // "杭州市" sends the concatenated pinyin of its first two characters.
        for (int i = 0; i < city.length()-1; i++) {
            name += Pinyin.toPinyin(city.charAt(i));
        }
        paramMap.put("city", name);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getCityLimit(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // The limit is shown only when the payload's own errorCode is "0";
                                // the first two entries of xxweihao fill the two text views.
                                if (jsonResult.getJSONObject("data").getString("errorCode").equals("0")) {
                                    CityLimit cityLimit = new Gson().fromJson(jsonResult.toString(), CityLimit.class);
                                    List<Integer> list = cityLimit.getData().getResult().getXxweihao();
                                    if (list.size() > 0) {
                                        homeLimitLl.setVisibility(View.VISIBLE);
                                        homeLimit1.setText("" + String.valueOf(list.get(0)));
                                        homeLimit2.setText("" + String.valueOf(list.get(1)));
                                    } else {
                                        homeLimitLl.setVisibility(View.GONE);
                                    }
                                } else {
                                    homeLimitLl.setVisibility(View.GONE);
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                            } else {
                                homeLimitLl.setVisibility(View.GONE);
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
                        // The null check covers an error arriving after the views have been
                        // unbound.
                        if(homeLimitLl!=null) {
                            homeLimitLl.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void getParkingPace(LatLng latLng, boolean isFirstLoc, String type,boolean isLoading) {
        // These three caller labels also clear the oil stations and reverse-geocode the query
        // point, which through onRegeocodeSearched leads to a fresh district search and
        // oil-station load.
        if ("移动到定位点".equals(type)||"收藏长亭".equals(type)||"添加加油点".equals(type)) {
            oilList.clear();
            GdSearch(new LatLonPoint(latLng.latitude, latLng.longitude));
        }
        if (isLoading){
            Loading.Loadind(mActivity,"正在加载中");
        }
        TreeMap<String, String> paramMap = new TreeMap<>();
        // lat and lng carry the query point, lat2 and lng2 the device position, so distances can
        // be related to the user while the map shows another area.
        paramMap.put("lat", ""+latLng.latitude);
        paramMap.put("lng", ""+latLng.longitude);
        paramMap.put("lat2",""+mLatitude);
        paramMap.put("lng2",""+mLongitude);
        paramMap.put("userId", Loading.getUserId(getContext()));
        // Mode "1" always sends chanel, even when empty; modes "2" and "3" send "0" when chanel is
        // empty.
        if ("1".equals(checktype)) {
            paramMap.put("type", chanel);
        } else {
            if (!TextUtils.isEmpty(chanel)){
                paramMap.put("type", chanel);
            } else {
                paramMap.put("type", "0");
            }
        }
        paramMap.put("name", keyWords);
        // The centre pin animates until one of the query callbacks stops it.
        homeMarker.startAnimation();
        // checktype picks the request: near for "1", business for "3", rent for "2".
        if ("1".equals(checktype)) {
            near(paramMap, isFirstLoc, latLng,type);
        } else if ("3".equals(checktype)) {
            business(paramMap, isFirstLoc, latLng, false,type);
        } else if ("2".equals(checktype)) {
            rent(paramMap, isFirstLoc, latLng, false,type);
        }
    }

    private void rent(TreeMap<String, String> paramMap, boolean isFirstLoc, LatLng latLng, boolean b, String type) {
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getRentLot(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Loading, isChange and the pin animation are reset before parsing, so
                        // they end even if the body fails to parse.
                        Loading.dissmiss();
                        isChange = false;
                        if (homeMarker!=null) {
                            homeMarker.stopAnimation();
                        }
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                HomeBean bean = new Gson().fromJson(jsonResult.toString(), HomeBean.class);
                                // A non-empty list is drawn and passed on; an empty list still
                                // clears the map, redraws the position marker and runs initOverLay
                                // so oil and search markers appear.
                                if (bean.getData().getNearList().size() > 0) {
                                    if (SendStopCarFragment.sendStopCarFragment!=null) {
                                        SendStopCarFragment.sendStopCarFragment.getParkingPace(bean);
                                    }
                                    setOverData(bean.getData(), isFirstLoc,latLng);
                                } else {
                                    dataList.clear();
                                    aMap.clear();
                                    addLocationMarkers();
                                    initOverLay(dataList,false);
                                    if (SendStopCarFragment.sendStopCarFragment!=null) {
                                        SendStopCarFragment.sendStopCarFragment.getParkingPace(bean);
                                    }
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                            } else {
                                // Failure codes other than "10005" clear the map without redrawing
                                // the position marker and give the parking panel null.
                                clearOverlay();
                                if (SendStopCarFragment.sendStopCarFragment!=null) {
                                    SendStopCarFragment.sendStopCarFragment.getParkingPace(null);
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
                        Loading.dissmiss();
                        if (homeMarker!=null) {
                            homeMarker.stopAnimation();
                        }
                        // Network errors clear the map but redraw the position marker, then give
                        // the parking panel null.
                        aMap.clear();
                        addLocationMarkers();
                        if (SendStopCarFragment.sendStopCarFragment!=null) {
                            SendStopCarFragment.sendStopCarFragment.getParkingPace(null);
                        }
                    }
                });
    }

    private void business(TreeMap<String, String> paramMap, boolean isFirstLoc, LatLng latLng, boolean isOil, String type) {
        // Same handling as rent and near, but the request goes to Constant.base_url1 through
        // nearLotSpace.
        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class)
                .nearLotSpace(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        isChange = false;
                        if (homeMarker!=null) {
                            homeMarker.stopAnimation();
                        }
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                HomeBean bean = new Gson().fromJson(jsonResult.toString(), HomeBean.class);
                                if (bean.getData().getNearList().size() > 0) {
                                    if (SendStopCarFragment.sendStopCarFragment!=null) {
                                        SendStopCarFragment.sendStopCarFragment.getParkingPace(bean);
                                    }
                                    setOverData(bean.getData(), isFirstLoc,latLng);
                                } else {
                                    dataList.clear();
                                    aMap.clear();
                                    addLocationMarkers();
                                    initOverLay(dataList,false);
                                    if (SendStopCarFragment.sendStopCarFragment!=null) {
                                        SendStopCarFragment.sendStopCarFragment.getParkingPace(bean);
                                    }
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                            } else {
                                clearOverlay();
                                if (SendStopCarFragment.sendStopCarFragment!=null) {
                                    SendStopCarFragment.sendStopCarFragment.getParkingPace(null);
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
                        Loading.dissmiss();
                        if (homeMarker!=null) {
                            homeMarker.stopAnimation();
                        }
                        aMap.clear();
                        addLocationMarkers();
                        if (SendStopCarFragment.sendStopCarFragment!=null) {
                            SendStopCarFragment.sendStopCarFragment.getParkingPace(null);
                        }
                    }
                });
    }

    private void near(TreeMap<String, String> paramMap, boolean isFirstLoc, LatLng latLng,String type) {
        // Same handling as rent and business, except that the markers are drawn before the parking
        // panel receives the bean.
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getParkList(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        isChange = false;
                        if (homeMarker!=null) {
                            homeMarker.stopAnimation();
                        }
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                HomeBean bean = new Gson().fromJson(jsonResult.toString(), HomeBean.class);
                                if (bean.getData().getNearList().size() > 0) {
                                    setOverData(bean.getData(), isFirstLoc,latLng);
                                    if (SendStopCarFragment.sendStopCarFragment!=null) {
                                        SendStopCarFragment.sendStopCarFragment.getParkingPace(bean);
                                    }
                                } else {
                                    dataList.clear();
                                    aMap.clear();
                                    addLocationMarkers();
                                    initOverLay(dataList,false);
                                    if (SendStopCarFragment.sendStopCarFragment!=null) {
                                        SendStopCarFragment.sendStopCarFragment.getParkingPace(bean);
                                    }
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                            } else {
                                clearOverlay();
                                if (SendStopCarFragment.sendStopCarFragment!=null) {
                                    SendStopCarFragment.sendStopCarFragment.getParkingPace(null);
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
                        Loading.dissmiss();
                        if (homeMarker!=null) {
                            homeMarker.stopAnimation();
                        }
                        aMap.clear();
                        addLocationMarkers();
                        if (SendStopCarFragment.sendStopCarFragment!=null) {
                            SendStopCarFragment.sendStopCarFragment.getParkingPace(null);
                        }
                    }
                });
    }
    private void oilRejest(String oilId) {
        TreeMap<String, String> map = new TreeMap<>();
        // Registration uses the stored user id and the mobile number from
        // HomeApplication.userInfo, so it assumes a logged-in user.
        map.put("outUserId", Loading.getUserId(mActivity));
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
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // The returned userId is saved as "oil_userId" before navigating;
                                // a non-empty oilId opens that station's details, otherwise the
                                // station list.
                                SharedUtil.putString(mActivity,"oil_userId",jsonResult.getJSONObject("data").getString("userId"));
                                if (!TextUtils.isEmpty(oilId)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("oilId",oilId);
                                    Loading.jumpActivity("/ui/RefuelDetailsActivity",bundle,0,mActivity);
                                } else {
                                    Loading.jumpActivity("/ui/RefuelActivity",null,0,mActivity);
                                }
                            } else {
                                Loading.showMessage(mActivity,jsonResult.getString("info"));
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

    public void setOverData(HomeBean.DataBean bean, boolean isFirstLoc, LatLng latLng) {
        // Drawing only happens while isSector is true, so results arriving while an order with
        // carIoStatus 0 is shown are ignored.
        if (isSector) {
            // The map is cleared and the position marker redrawn before the camera moves to the
            // query point, zooming to 15.5 when isFirstLoc is true.
            clearOverlay();
            addLocationMarkers();
            moveToLocation(latLng.latitude, latLng.longitude, isFirstLoc);
            dataList.clear();
            dataList.addAll(bean.getNearList());
            // totalList follows dataList only while isAll is false.
            if (!isAll) {
                totalList.clear();
                totalList.addAll(dataList);
            }
            initOverLay(dataList,false);
        }
    }
    public void showOilDialog(String oilId) {
        // Without the "isFirstOil" preference the RefuelDialog is shown; once it is set, the user
        // is registered and sent straight to the station screens.
        if (TextUtils.isEmpty(SharedUtil.getString(mActivity,"isFirstOil"))){
            RefuelDialog refuelDialog = new RefuelDialog(mActivity, oilId);
            refuelDialog.show();
        }else {
            oilRejest(oilId);
        }
    }
    private void initOverLay(List<HomeBean.DataBean.NearListBean> datasList,boolean isOil) {
        List<HomeBean.DataBean.NearListBean> homePersonList = new ArrayList<>();
        ArrayList<HomeBean.DataBean.NearListBean> offtenList = new ArrayList<>();
        // First pass: type 3 lots get the public icon without a label, and any other lot with
        // status 0 gets the plus icon labelled "待".
        for (HomeBean.DataBean.NearListBean data : datasList) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.marker_layout, null);
            ImageView marker_iv = view.findViewById(R.id.marker_iv);
            TextView marker_tv = view.findViewById(R.id.marker_text);
            if (3 == data.getType()) {
                marker_iv.setImageResource(R.mipmap.home_public);
                marker_tv.setVisibility(View.GONE);
                // makerBitmap is a snapshot of the inflated view taken after icon and text are
                // set, so changes to the view afterwards do not reach the marker.
                makerBitmap = BitmapDescriptorFactory.fromView(view);
                LatLng llA = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));
                MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap)
                        .draggable(false);
                Marker marker = aMap.addMarker(ooA);
                marker.setObject(data);
            } else if (data.getStatus() == 0) {
                marker_iv.setImageResource(R.mipmap.home_plus);
                marker_tv.setText("待");
                makerBitmap = BitmapDescriptorFactory.fromView(view);
                LatLng llA = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));
                MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap)
                        .draggable(false);
                Marker marker = aMap.addMarker(ooA);
                marker.setObject(data);
            }
            view.setOnClickListener(null);
        }
        // Second pass: only type 1 and type 2 lots with status 1 get a marker; the icon depends on
        // isOnlineDoor and the label on checktype.
        for (HomeBean.DataBean.NearListBean data : datasList) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.marker_layout, null);
            ImageView marker_iv = view.findViewById(R.id.marker_iv);
            TextView marker_tv = view.findViewById(R.id.marker_text);
            if (1 == data.getType()) {
                if ("1".equals(""+data.getStatus())) {
                    if ("1".equals(""+data.getIsOnlineDoor())) {
                        if ("1".equals(checktype)) {
                            // In mode "1" the label is usableSpaceCount, e.g. 37 shows "37", 150
                            // shows "99+", and 0 or less shows "满".
                            if (data.getUsableSpaceCount() > 0) {
                                if (data.getUsableSpaceCount() >= 100) {
                                    marker_iv.setImageResource(R.mipmap.home_isonline);
                                    SpannableString spannableString = new SpannableString("99+");
                                    SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                                    // "99+" has length 3, so the superscript span covers only the
                                    // "+" at index 2.
                                    spannableString.setSpan(superscriptSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    marker_tv.setText(spannableString);
                                } else {
                                    marker_iv.setImageResource(R.mipmap.home_isonline);
                                    marker_tv.setText("" + data.getUsableSpaceCount());
                                }

                            } else {
                                marker_iv.setImageResource(R.mipmap.home_isonline);
                                marker_tv.setText("满");
                            }
                        } else {
                            if ("3".equals(checktype) || "2".equals(checktype)) {
                                // In modes "2" and "3" the label is num1 plus num2 parsed from
                                // strings, e.g. "30" and "80" give 110 and show "99+"; a total of
                                // 0 or less shows "0".
                                if (Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1()) > 0) {
                                    if ((Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1())) >= 100) {
                                        marker_iv.setImageResource(R.mipmap.home_isonline);
                                        SpannableString spannableString = new SpannableString("99+");
                                        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                                        spannableString.setSpan(superscriptSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        marker_tv.setText(spannableString);
                                    } else {
                                        marker_iv.setImageResource(R.mipmap.home_isonline);
                                        marker_tv.setText("" + (Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1())));
                                    }
                                } else {
                                    marker_iv.setImageResource(R.mipmap.home_isonline);
                                    marker_tv.setText("0");
                                }
                            }
                        }
                    } else {
                        if ("1".equals(checktype)) {
                            if (data.getUsableSpaceCount() > 0) {
                                if (data.getUsableSpaceCount() >= 100) {
                                    marker_iv.setImageResource(R.mipmap.home_parklot);
                                    SpannableString spannableString = new SpannableString("99+");
                                    SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                                    spannableString.setSpan(superscriptSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    marker_tv.setText(spannableString);
                                } else {
                                    marker_iv.setImageResource(R.mipmap.home_parklot);
                                    marker_tv.setText("" + data.getUsableSpaceCount());
                                }

                            } else {
                                marker_iv.setImageResource(R.mipmap.home_parklot);
                                marker_tv.setText("满");
                            }
                        } else {
                            if ("3".equals(checktype) || "2".equals(checktype)) {
                                if (Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1()) > 0) {
                                    if ((Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1())) >= 100) {
                                        marker_iv.setImageResource(R.mipmap.home_parklot);
                                        SpannableString spannableString = new SpannableString("99+");
                                        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                                        spannableString.setSpan(superscriptSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        marker_tv.setText(spannableString);
                                    } else {
                                        marker_iv.setImageResource(R.mipmap.home_parklot);
                                        marker_tv.setText("" + (Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1())));
                                    }
                                } else {
                                    marker_iv.setImageResource(R.mipmap.home_parklot);
                                    marker_tv.setText("0");
                                }

                            }
                        }
                    }
                    // Lots with an oftenSpace entry, or whose name equals the active keyword
                    // exactly, are collected; only the first collected one gets the info-window
                    // marker below.
                    if (data.getOftenSpace() != null) {
                        offtenList.add(data);
                    } else {
                        if (!TextUtils.isEmpty(keyWords)){
                            if (data.getName().equals(keyWords)){
                                offtenList.add(data);
                            }
                        }
                    }
                    makerBitmap = BitmapDescriptorFactory.fromView(view);
                    LatLng llA = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));
                    MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap)
                            .draggable(false);
                    Marker marker = aMap.addMarker(ooA);
                    marker.setObject(data);
                }
            } else if (2 == data.getType()) {
                if ("1".equals(""+data.getStatus())) {
                    if ("1".equals(""+data.getIsOnlineDoor())) {
                        if ("1".equals(checktype)) {
                            if (data.getUsableSpaceCount() > 0) {
                                if (data.getUsableSpaceCount() >= 100) {
                                    marker_iv.setImageResource(R.mipmap.home_isonline);
                                    SpannableString spannableString = new SpannableString("99+");
                                    SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                                    spannableString.setSpan(superscriptSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    marker_tv.setText(spannableString);
                                } else {
                                    marker_iv.setImageResource(R.mipmap.home_isonline);
                                    marker_tv.setText("" + data.getUsableSpaceCount());
                                }

                            } else {
                                marker_iv.setImageResource(R.mipmap.home_isonline);
                                marker_tv.setText("满");
                            }
                        } else {
                            if ("3".equals(checktype) || "2".equals(checktype)) {
                                if (Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1()) > 0) {
                                    if ((Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1())) >= 100) {
                                        marker_iv.setImageResource(R.mipmap.home_isonline);
                                        SpannableString spannableString = new SpannableString("99+");
                                        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                                        spannableString.setSpan(superscriptSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        marker_tv.setText(spannableString);
                                    } else {
                                        marker_iv.setImageResource(R.mipmap.home_isonline);
                                        marker_tv.setText("" + (Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1())));
                                    }
                                } else {
                                    marker_iv.setImageResource(R.mipmap.home_isonline);
                                    marker_tv.setText("0");
                                }
                            }
                        }
                    } else {
                        if ("1".equals(checktype)) {
                            if (data.getUsableSpaceCount() > 0) {
                                if (data.getUsableSpaceCount() >= 100) {
                                    marker_iv.setImageResource(R.mipmap.home_parklot);
                                    SpannableString spannableString = new SpannableString("99+");
                                    SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                                    spannableString.setSpan(superscriptSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    marker_tv.setText(spannableString);
                                } else {
                                    marker_iv.setImageResource(R.mipmap.home_parklot);
                                    marker_tv.setText("" + data.getUsableSpaceCount());
                                }

                            } else {
                                marker_iv.setImageResource(R.mipmap.home_parklot);
                                marker_tv.setText("满");
                            }
                        } else {
                            if ("3".equals(checktype) || "2".equals(checktype)) {
                                if (Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1()) > 0) {
                                    if ((Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1())) >= 100) {
                                        marker_iv.setImageResource(R.mipmap.home_parklot);
                                        SpannableString spannableString = new SpannableString("99+");
                                        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                                        spannableString.setSpan(superscriptSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        marker_tv.setText(spannableString);
                                    } else {
                                        marker_iv.setImageResource(R.mipmap.home_parklot);
                                        marker_tv.setText("" + (Integer.parseInt(data.getNum2()) + Integer.parseInt(data.getNum1())));
                                    }
                                } else {
                                    marker_iv.setImageResource(R.mipmap.home_parklot);
                                    marker_tv.setText("0");
                                }
                            }
                        }
                    }
                    makerBitmap = BitmapDescriptorFactory.fromView(view);
                    LatLng llA = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));
                    MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap)
                            .draggable(false);
                    Marker marker = aMap.addMarker(ooA);
                    marker.setObject(data);
                    if (data.getOftenSpace() != null) {
                        offtenList.add(data);
                    }else {
                        if (!TextUtils.isEmpty(keyWords)){
                           if (data.getName().equals(keyWords)){
                               offtenList.add(data);
                           }
                        }
                    }
                }
                view.setOnClickListener(null);
            }
        }
        // Stations are drawn only while the parking panel exists and its oil filter is selected.
        if (SendStopCarFragment.sendStopCarFragment!=null) {
            if (SendStopCarFragment.sendStopCarFragment.isOilSelect) {
                for (int i = 0; i < oilList.size(); i++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.marker_layout, null);
                    ImageView marker_iv = view.findViewById(R.id.marker_iv);
                    TextView marker_tv = view.findViewById(R.id.marker_text);
                    marker_iv.setImageResource(R.mipmap.home_oilmarker);
                    marker_tv.setVisibility(View.GONE);
                    makerBitmap = BitmapDescriptorFactory.fromView(view);
                    LatLng llA = new LatLng(Double.parseDouble(oilList.get(i).getLatitude()), Double.parseDouble(oilList.get(i).getLongitude()));
                    MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap)
                            .draggable(false);
                    Marker marker = aMap.addMarker(ooA);
                    // Each station is wrapped in a NearListBean with type and status 9, its id in
                    // city and its distance in address; the click handlers read the id back from
                    // getCity.
                    HomeBean.DataBean.NearListBean nearListBean = new HomeBean.DataBean.NearListBean();
                    nearListBean.setLat(oilList.get(i).getLatitude());
                    nearListBean.setLng(oilList.get(i).getLongitude());
                    nearListBean.setName(oilList.get(i).getName());
                    nearListBean.setAddress(oilList.get(i).getDistance());
                    nearListBean.setType(9);
                    nearListBean.setStatus(9);
                    nearListBean.setCity(oilList.get(i).getId());
                    marker.setObject(nearListBean);
                    InfoWindowAdapter infoWindowAdapter2 = new InfoWindowAdapter(mActivity);
                    // The map has a single info window adapter, so each call replaces the previous
                    // one and only the last adapter set in this method serves all markers.
                    aMap.setInfoWindowAdapter(infoWindowAdapter2);
                    infoWindowAdapter2.setInfoWindowListener(new InfoWindowAdapter.InfoWindowListener() {
                        @Override
                        public void appoionOnclick(Marker marker, HomeBean.DataBean.NearListBean data) {
                            if (!DataUtil.startLoginActivity()) {
                                ARouter.getInstance()
                                        .build("/ui/LoginActivity")
                                        .greenChannel()
                                        .navigation(mActivity, 100);
                            } else {
                                if (data.getType() == 9) {
                                    showOilDialog(data.getCity());
                                } else {
                                    checkLotCerfition("" + data.getId(), "" + data.getSearchStatus(), "常停点击");
                                }
                            }
                        }
                    });
                }
            }
        }
        if (offtenList.size() > 0) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.marker_layout, null);
            ImageView marker_iv = view.findViewById(R.id.marker_iv);
            TextView marker_tv = view.findViewById(R.id.marker_text);
            marker_iv.setImageResource(R.mipmap.home_plus);
            marker_iv.setVisibility(View.INVISIBLE);
            marker_tv.setVisibility(View.GONE);
            makerBitmap = BitmapDescriptorFactory.fromView(view);
            // The marker sits on the first collected lot and uses a blank icon, so only its info
            // window is visible; that window is shown only on page 0.
            MarkerOptions ooA = new MarkerOptions().position(new LatLng(Double.parseDouble(offtenList.get(0).getLat()), Double.parseDouble(offtenList.get(0).getLng())))
                    .icon(makerBitmap)
                    .draggable(false);
            userMarker = aMap.addMarker(ooA);
            InfoWindowAdapter infoWindowAdapter2 = new InfoWindowAdapter(mActivity);
            aMap.setInfoWindowAdapter(infoWindowAdapter2);
            userMarker.setObject(offtenList.get(0));
            infoWindowAdapter2.setInfoWindowListener(TestFragmentInitOverLayInfoWindow.create(this));
            if (position == 0) {
                userMarker.showInfoWindow();
            } else {
                userMarker.hideInfoWindow();
            }
        }
        // A searched place gets its own marker only when its uid is not among the loaded lots,
        // placed at currentCenter and carrying the name, address and uid.
        if (!TextUtils.isEmpty(keyWords)) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < totalList.size(); i++) {
                stringList.add(totalList.get(i).getUid());
            }
            if (!stringList.contains(uid)) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.marker_layout, null);
                ImageView marker_iv = view.findViewById(R.id.marker_iv);
                TextView marker_tv = view.findViewById(R.id.marker_text);
                marker_iv.setImageResource(R.mipmap.home_plus);
                marker_iv.setVisibility(View.INVISIBLE);
                marker_tv.setVisibility(View.GONE);
                makerBitmap = BitmapDescriptorFactory.fromView(view);
                MarkerOptions ooA = new MarkerOptions().position(currentCenter).icon(makerBitmap).draggable(true);
                searchMarker = aMap.addMarker(ooA);
                HomeBean.DataBean.NearListBean nearListBean = new HomeBean.DataBean.NearListBean();
                nearListBean.setAddress(address);
                nearListBean.setName(keyWords);
                nearListBean.setUid(uid);
                nearListBean.setLat("" + currentCenter.latitude);
                nearListBean.setLng("" + currentCenter.longitude);
                searchMarker.setObject(nearListBean);
                // This adapter replaces any set above, so while a search marker exists all info
                // windows use OpenInfoWindowAdapter.
                openInfoWindowAdapter = new OpenInfoWindowAdapter(mActivity);
                aMap.setInfoWindowAdapter(openInfoWindowAdapter);
                searchMarker.showInfoWindow();
            }
        }
        // The click listener is rebuilt on every draw so it sees this call's offtenList.
        aMap.setOnMarkerClickListener(TestFragmentInitOverLayMarkerClick.create(this, offtenList));
    }

    static boolean initOverLayMarkerClick(TestFragment fragment, ArrayList<HomeBean.DataBean.NearListBean> offtenList, Marker marker) {
        // Markers carry a NearListBean set through setObject; the position marker carries none and
        // lands in the null branch.
        HomeBean.DataBean.NearListBean data = (HomeBean.DataBean.NearListBean) marker.getObject();
        if (data != null) {
            Bundle bundle = new Bundle();
            // Type 3 lots open navigation without a login check, passing the lot, the device
            // coordinates and the geocoded building name.
            if ((data.getType() == 3)) {
                bundle.putSerializable("info", data);
                bundle.putString("lat", "" + fragment.mLatitude);
                bundle.putString("lng", "" + fragment.mLongitude);
                bundle.putString("name", "" + fragment.buliding);
                ARouter.getInstance()
                        .build("/ui/AppointNaviActivity")
                        .with(bundle)
                        .greenChannel()
                        .navigation();
            }else if (data.getStatus() == 0) {
                // Status 0 lots check HomeApplication.userInfo for login rather than
                // DataUtil.startLoginActivity, then open the same navigation screen.
                if (HomeApplication.userInfo == null) {
                    ARouter.getInstance()
                            .build("/ui/LoginActivity")
                            .greenChannel()
                            .navigation(fragment.mActivity, 100);
                } else {
                    bundle.putSerializable("info", data);
                    bundle.putString("lat", "" + fragment.mLatitude);
                    bundle.putString("lng", "" + fragment.mLongitude);
                    bundle.putString("name", "" + fragment.buliding);
                    ARouter.getInstance()
                            .build("/ui/AppointNaviActivity")
                            .with(bundle)
                            .greenChannel()
                            .navigation();
                }
            } else {
                // Lots with searchStatus 1 need login; mode "1" goes through the certification
                // check, modes "2" and "3" open SecondAppointActivity with request code 300, which
                // onActivityResult handles.
                if ("1".equals(""+data.getSearchStatus())) {
                    if (!DataUtil.startLoginActivity()) {
                        ARouter.getInstance()
                                .build("/ui/LoginActivity")
                                .greenChannel()
                                .navigation(fragment.mActivity, 100);
                    } else {
                        if ("1".equals(fragment.checktype)) {
                            fragment.checkLotCerfition("" + data.getId(), "" + data.getSearchStatus(), "marker点击");
                        }  else if ("3".equals(fragment.checktype) || "2".equals(fragment.checktype)) {
                            bundle.putString("lat", "" + fragment.mLatitude);
                            bundle.putString("lng", "" + fragment.mLongitude);
                            bundle.putString("type","" +testFragment.checktype);
                            bundle.putString("id", "" + data.getId());
                            ARouter.getInstance()
                                    .build("/ui/SecondAppointActivity")
                                    .with(bundle)
                                    .greenChannel()
                                    .navigation(fragment.mActivity, 300);
                        }
                    }
                } else {
                    // Oil stations (type 9) only open their info window; other lots follow the
                    // same routing as above with their own searchStatus.
                    if (data.getType() == 9) {
                        marker.showInfoWindow();
                    } else {
                        if (!DataUtil.startLoginActivity()) {
                            ARouter.getInstance()
                                    .build("/ui/LoginActivity")
                                    .greenChannel()
                                    .navigation(fragment.mActivity, 100);
                        } else {
                            if ("1".equals(fragment.checktype)) {
                                fragment.checkLotCerfition("" + data.getId(), "" + data.getSearchStatus(), "打他为空");
                            } else {
                                bundle.putString("lat", "" + fragment.mLatitude);
                                bundle.putString("lng", "" + fragment.mLongitude);
                                bundle.putString("type","" +testFragment.checktype);
                                bundle.putString("id", "" + data.getId());
                                ARouter.getInstance()
                                        .build("/ui/SecondAppointActivity")
                                        .with(bundle)
                                        .greenChannel()
                                        .navigation(fragment.mActivity, 300);
                            }
                        }
                    }
                }
            }
        } else {
            // With no marker data, a logged-in user is sent to the first collected lot in
            // offtenList, if any.
            if (!DataUtil.startLoginActivity()) {
                ARouter.getInstance()
                        .build("/ui/LoginActivity")
                        .greenChannel()
                        .navigation(fragment.mActivity, 100);
            } else if (!offtenList.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("lat", "" + fragment.mLatitude);
                bundle.putString("lng", "" + fragment.mLongitude);
                bundle.putString("id", "" + offtenList.get(0).getId());
                ARouter.getInstance()
                        .build("/ui/SecondAppointActivity")
                        .with(bundle)
                        .greenChannel()
                        .navigation(fragment.mActivity, 300);
            }
        }
        // Returning true tells AMap the click was handled, so the default centring and info window
        // display do not run.
        return true;
    }
    public void checkLotCerfition(String lotId,String status,String type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(getContext()));
        String newLoginId = HomeApplication.getInstance().getApplicationContext().getSharedPreferences("Home",
                Context.MODE_PRIVATE).getString("LOGIN_IND", "");
        map.put("loginIdentifier",newLoginId);
        RfManage.createInterRupt(Constant.base_url,ApiInterface.class)
                .checkLotCertification(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                LotCheck lotCheck = new Gson().fromJson(jsonResult.toString(), LotCheck.class);
                                // When the server reports flag false the contract web page opens
                                // and booking stops; flag true continues by status.
                                if (!lotCheck.getData().isFlag()){
                                    Intent intent = new Intent(getContext(),PassWebViewActivity.class);
                                    intent.putExtra("url",lotCheck.getData().getUrl());
                                    intent.putExtra("title","买卖合同");
                                    startActivity(intent);
                                } else {
                                    // Status "1" goes through the user check in rejest; any other
                                    // status opens SecondAppointActivity directly.
                                    if ("1".equals(status)) {
                                        rejest("" + lotId);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("lat", "" + testFragment.mLatitude);
                                        bundle.putString("lng", "" + testFragment.mLongitude);
                                        bundle.putString("type",""+testFragment.checktype);
                                        bundle.putString("id", "" + lotId);
                                        ARouter.getInstance()
                                                .build("/ui/SecondAppointActivity")
                                                .with(bundle)
                                                .greenChannel()
                                                .navigation();
                                    }
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                            } else {
                                // Failure codes other than "10005" and network errors skip the
                                // contract page and route by status as if the check had passed.
                                if ("1".equals(status)) {
                                    rejest("" + lotId);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("lat", "" + testFragment.mLatitude);
                                    bundle.putString("lng", "" + testFragment.mLongitude);
                                    bundle.putString("type",""+testFragment.checktype);
                                    bundle.putString("id", "" + lotId);
                                    ARouter.getInstance()
                                            .build("/ui/SecondAppointActivity")
                                            .with(bundle)
                                            .greenChannel()
                                            .navigation();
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
                        if ("1".equals(status)) {
                            rejest("" + lotId);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("lat", "" + testFragment.mLatitude);
                            bundle.putString("lng", "" + testFragment.mLongitude);
                            bundle.putString("type",""+testFragment.checktype);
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

    public void rejest(String lotId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        // Unlike checkLotCerfition, this request uses the userId and loginId fields rather than
        // the stored preferences.
        map.put("userId", userId);
        map.put("loginIdentifier", loginId);
        Loading.Loadind(mActivity,"加载中");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkLotUser(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                String status = jsonResult.getJSONObject("data").getString("status");
                                // Status "10000" opens SecondAppointActivity, "10010" opens
                                // ExamineDialog whose refresh calls this method again, and any
                                // other status shows the server's title and content.
                                if ("10000".equals(status)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("lat", "" + mLatitude);
                                    bundle.putString("lng", "" + mLongitude);
                                    bundle.putString("id", lotId);
                                    ARouter.getInstance()
                                            .build("/ui/SecondAppointActivity")
                                            .with(bundle)
                                            .greenChannel()
                                            .navigation(mActivity);
                                } else if ("10010".equals(status)) {
                                    showOpenDialog(lotId);
                                } else {
                                    showDialog(jsonResult.getJSONObject("data").getString("title"),
                                            jsonResult.getJSONObject("data").getString("content"));
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                            } else {
                                Loading.showMessage(mActivity,jsonResult.getString("info"));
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

    public void moveToLocation(double mLatitude, double mLongitude, boolean isFirstLoc) {
        // currentCenter is updated before the camera moves, so the camera stop that follows
        // measures about 0 m in move and does not trigger another load.
        currentCenter = new LatLng(mLatitude, mLongitude);
        // The first positioning zooms to 15.5; later moves keep the current zoom.
        if (isFirstLoc) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 15.5f));
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLatitude, mLongitude)));
        }
    }

    public void clearOverlay() {
        // Removes every marker including the position marker; callers that need it call
        // addLocationMarkers afterwards.
        aMap.clear();
    }

    //添加定位点
    private void addLocationMarkers() {
        // Clearing first means any call also erases lot, oil and search markers; the centre anchor
        // keeps the icon rotating around the device position.
        aMap.clear();
        ArrayList<MarkerOptions> overlayOptionsList = new ArrayList<>();
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(mLatitude, mLongitude))
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location))
                .anchor(0.5f, 0.5f);
        overlayOptionsList.add(markerOptions);
        ArrayList<Marker> markers = aMap.addMarkers(overlayOptionsList, false);
        locationMarker = markers.get(0);
    }

    /**
     * 逆地理编码
     *
     * @param latLonPoint LatLonPoint
     */
    private void GdSearch(LatLonPoint latLonPoint) {
        // A new GeocodeSearch is built per call, so the most recent listener registration is the
        // one that answers.
        initGdSearch();
        // Looks up the address within 200 m of the point in AMap coordinates; the answer arrives
        // in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    private void initGdSearch() {
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = regeocodeResult.getRegeocodeAddress().getBuilding();
                buliding = addressName;
                // A fixed building name serves both as the preferences key and as the fallback
                // value when no address comes back.
                SharedUtil.putString(mActivity,"绿城深蓝广场",addressName);
            } else {
                buliding ="绿城深蓝广场";
                SharedUtil.putString(mActivity,"绿城深蓝广场","绿城深蓝广场");
            }
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                // Every successful reverse geocode triggers a district search for its city, which
                // in turn reloads the oil stations.
                getCityCode(regeocodeResult.getRegeocodeAddress().getCity(),"泥地里成功");
            }
        } else {
            buliding ="绿城深蓝广场";
            SharedUtil.putString(mActivity,"绿城深蓝广场","绿城深蓝广场");
        }
    }

    private void showOpenDialog(String lotId) {
        ExamineDialog examineDialog = new ExamineDialog(mActivity, ""+lotId);
        // Refreshing from the dialog repeats the user check for the same lot.
        examineDialog.setOnRefresh(new ExamineDialog.RefreshListener() {
            @Override
            public void refresh(String lotId) {
                rejest(lotId);
            }
        });
        examineDialog.show();
    }

    private void showDialog(String title, String content) {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, title,
                content, "取消", "我知道了", false, true);
        // The ok button only dismisses the dialog.
        csdDialogwithBtn.setOkListener(TestFragmentShowDialogOk.create(csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any map tap re-enables pager swiping.
        vp.setScanScroll(true);
        // On page 0 a tap first closes an open search info window, then an open lot info window,
        // and only otherwise toggles the panel.
        if (position == 0) {
            if (searchMarker != null && searchMarker.isInfoWindowShown()) {
                searchMarker.hideInfoWindow();
            } else {
                if (userMarker != null && userMarker.isInfoWindowShown()) {
                    userMarker.hideInfoWindow();
                } else {
                    isClick = true;
                    // The panel goes COLLAPSED to HIDDEN, HIDDEN to COLLAPSED and ANCHORED to
                    // COLLAPSED; other states, such as EXPANDED, are left as they are.
                    if (SendStopCarFragment.sendStopCarFragment.newPanel == SlidePaneLayout.PanelState.COLLAPSED) {
                        SendStopCarFragment.sendStopCarFragment.homeSlide.setPanelState(SlidePaneLayout
                                .PanelState.HIDDEN);
                    } else if (SendStopCarFragment.sendStopCarFragment.newPanel == SlidePaneLayout.PanelState.HIDDEN) {
                        SendStopCarFragment.sendStopCarFragment.homeSlide.setPanelState(SlidePaneLayout
                                .PanelState.COLLAPSED);
                    } else if (SendStopCarFragment.sendStopCarFragment.newPanel == SlidePaneLayout.PanelState.ANCHORED) {
                        SendStopCarFragment.sendStopCarFragment.homeSlide.setPanelState(SlidePaneLayout
                                .PanelState.COLLAPSED);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapview != null) {
            mapview.onDestroy();
        }
        if (null != locationClient) {
            // aMap is used without a check here, so this relies on locationClient only existing
            // after initMap has set aMap.
            aMap.setMyLocationEnabled(false);
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        if (testFragment != null) {
            testFragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mapview != null) {
            mapview.onResume();
        }
        // Location restarts only when the map was initialised (permission granted) and onPause had
        // destroyed the client.
        if (aMap != null && null == locationClient) {
            initLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapview != null) {
            mapview.onPause();
        }
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (null != locationClient) {
            // The client is destroyed rather than stopped, so onResume builds a fresh one through
            // initLocation.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is updated first so the branches below and later callbacks see the new page;
        // isSector true lets parking results draw again.
        this.position = position;
        isSector = true;
        if (position == 1) {
            dotIv.setImageResource(R.mipmap.home_dot2);
            // On the order page with an order, OrderFragment reloads its order; both isFirst
            // branches make the same call.
            if (isHaveOrder && OrderFragment.orderFragment!=null){
                if (isFirst) {
                    OrderFragment.orderFragment.getOrder(true,false,"切换");
                    isFirst = false;
                } else {
                    OrderFragment.orderFragment.getOrder(true,false,"切换");
                }
            }
            // The pin shows only while the order's carIoStatus is non-zero, and the lot info
            // window is hidden on this page.
            if (orderBean != null) {
                if (orderBean.getData()!=null) {
                    if (orderBean.getData().getCarIoStatus() != 0) {
                        homeMarker.setVisibility(View.VISIBLE);
                    } else {
                        homeMarker.setVisibility(View.GONE);
                    }
                }
                if (userMarker != null) {
                    userMarker.hideInfoWindow();
                }
            }
        } else {
            dotIv.setImageResource(R.mipmap.home_dot1);
            homeMarker.setVisibility(View.VISIBLE);
            if (userMarker != null) {
                userMarker.showInfoWindow();
            }
            //移动距离小于500米还按照之前的距离,大于500米进行重新获取。
            boolean needRefresh;
            // Without an order, lots reload only when the device is at least 500 m from
            // currentCenter, e.g. 300 m keeps the markers and 800 m reloads; with an order, a
            // missing orderBean or carIoStatus 0 forces a reload.
            if (!isHaveOrder) {
                needRefresh = !(AMapUtils.calculateLineDistance(new LatLng(mLatitude, mLongitude), currentCenter) < 500);
            } else {
                needRefresh = orderBean == null || orderBean.getData().getCarIoStatus() == 0
                        || !(AMapUtils.calculateLineDistance(new LatLng(mLatitude, mLongitude), currentCenter) < 500);
            }
            if (needRefresh) {
                // Before reloading, the keyword and the search box are cleared so the new query is
                // not filtered by name.
                if (SendStopCarFragment.sendStopCarFragment!=null){
                    keyWords = "";
                    SendStopCarFragment.sendStopCarFragment.clearEt();
                }
                getParkingPace(new LatLng(mLatitude, mLongitude), true, "切换啦啦啦啦",true);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onChangePane(float slideOffset, int top, SlidePaneLayout.PanelState oldPanel, SlidePaneLayout
            .PanelState newPanel) {
        // When dragging starts from ANCHORED, EXPANDED or COLLAPSED past offset 0.5 and top is
        // above 135 dp, the dot is pushed down by 135 dp minus top, e.g. top at 100 dp moves it 35
        // dp down.
        if (oldPanel == SlidePaneLayout.PanelState.ANCHORED && newPanel == SlidePaneLayout.PanelState.DRAGGING && slideOffset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                dot.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                dot.setTranslationY(0);
            }
        } else if (oldPanel == SlidePaneLayout.PanelState.EXPANDED && newPanel == SlidePaneLayout.PanelState.DRAGGING && slideOffset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                dot.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                dot.setTranslationY(0);
            }
        } else if (oldPanel == SlidePaneLayout.PanelState.COLLAPSED && newPanel == SlidePaneLayout.PanelState.DRAGGING && slideOffset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                dot.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                dot.setTranslationY(0);
            }
        } else if (oldPanel == SlidePaneLayout.PanelState.HIDDEN && isClick) {
            dot.setTranslationY(0);
        } else if (oldPanel == SlidePaneLayout.PanelState.COLLAPSED && isClick && slideOffset < 0) {
            dot.setTranslationY(top);
        }
        // HomeActivity.mapActivity receives the same panel values to update its own views.
        HomeActivity.mapActivity.setVisible(slideOffset, top, oldPanel, newPanel, isClick);
        // The limit bar moves up by 135 dp minus top while top is above 135 dp, e.g. top at 100 dp
        // gives -35 dp; otherwise it follows a collapsing panel or resets to 0.
        if (top < DataUtil.dp2px(mActivity, 135)) {
            homeLimitLl.setTranslationY(top - DensityUtil.dp2px(135));
        } else {
            if (oldPanel == SlidePaneLayout.PanelState.COLLAPSED && slideOffset < 0) {
                homeLimitLl.setTranslationY(-top);
            } else {
                homeLimitLl.setTranslationY(0);
            }
        }
    }

    @Override
    public void call(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 100 is a search result: the search state is stored and the
        // camera moves, and the following camera stop reloads lots because isSearch is set.
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                isSearch = true;
                isAll = false;
                keyWords = data.getStringExtra("name");
                uid = data.getStringExtra("uid");
                address = data.getStringExtra("address");
                currentCenter = new LatLng(Double.parseDouble(data.getStringExtra("lat")), Double.parseDouble(data.getStringExtra("lng")));
                aMap.animateCamera(CameraUpdateFactory.newLatLng(currentCenter));
            }

        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Request 100 with RESULT_OK is a login: the user id and login identifier are read
            // again from the database before the order check.
            isChange = true;
            //重新获取用户id
            String userId = HomeApplication.getInstance().getApplicationContext().getSharedPreferences("Home",
                    Context.MODE_PRIVATE).getString("USER_ID","");
            DbManager dbManager = new DbManager(HomeApplication.getInstance());
            LoginBean.DataBean finger = dbManager.queryUser(userId);
            if (finger.getLoginIdentifier() != "" && finger.getLoginIdentifier() != null) {
                this.userId = finger.getUserId();
                this.loginId = finger.getLoginIdentifier();
            }
            checkOrder("登录");
            SharedUtil.putBoolean(mActivity,"isLogin",true);
            // getOrder is posted 200 ms after checkOrder so the order check has time to answer
            // first; nothing enforces that order.
            new Handler().postDelayed(TestFragmentOnActivityResultFirst.create(this),200);
            keyWords = "";
            if (HomeActivity.mapActivity != null) {
                if (HomeActivity.mapActivity.tabLl != null) {
                    HomeActivity.mapActivity.tabLl.setTranslationY(0);
                }
            }
            if (SendStopCarFragment.sendStopCarFragment != null) {
                if (SendStopCarFragment.sendStopCarFragment.homeSlidesearchEt != null) {
                    SendStopCarFragment.sendStopCarFragment.homeSlidesearchEt.setText("");
                }
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            String info = data.getStringExtra("info");
            String isPay = data.getStringExtra("isPay");
            // isPay "0" shows the image dialog, any other value the plain success dialog; both
            // paths then refresh the order state.
            if ("0".equals(isPay)) {
                showTopDialog(info);
            } else {
                showOccDialog(info);
            }
            checkOrder("举报");
            new Handler().postDelayed(TestFragmentOnActivityResultSecond.create(this),200);
        } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            checkOrder("订单详情");
            new Handler().postDelayed(TestFragmentOnActivityResultThird.create(this),200);
        } else if (requestCode == 400 && resultCode == 300) {

            // Result 300 on request 400 carries a coupon list that is passed to whichever
            // OrderFragment pay dialogs exist.
            List<PayOrder.DataBean.CouponListBean> couponListBeanList = (List<PayOrder.DataBean.CouponListBean>) data.getSerializableExtra("coupon");
            if (OrderFragment.orderFragment.payDialog != null) {
                OrderFragment.orderFragment.payDialog.setPayMoney(couponListBeanList);
            }
            if (OrderFragment.orderFragment.newPayDialog != null) {
                OrderFragment.orderFragment.newPayDialog.setPayMoney(couponListBeanList);
            }
        }else if (requestCode==600&&resultCode==Activity.RESULT_OK){
            checkOrder("切换车位");
            new Handler().postDelayed(TestFragmentOnActivityResultFourth.create(this),200);
        } else if (requestCode==1000&&resultCode==Activity.RESULT_OK){
            // Request 1000 hands the returned status and lot id to the parking page.
            if (stopCarFragment!=null){
                stopCarFragment.jump(data.getStringExtra("status"),data.getStringExtra("lotId"));
            }
        }
    }

    private void showTopDialog(String info) {
        CustomNewDialog customNewDialog = new CustomNewDialog(mActivity, "", info,
                R.mipmap.occ_bg, "取消", "确定", false, true, false, false);
        customNewDialog.setOkListener(TestFragmentShowTopDialogOneClick.create(customNewDialog));
        customNewDialog.setCancelListener(TestFragmentShowTopDialogTwoClick.create(customNewDialog));
        customNewDialog.show();
    }

    private void showOccDialog(String info) {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提交成功",
                info, "取消", "确定", false, true, false, false);
        csdDialogwithBtn.setOkListener(TestFragmentShowOccDialogOk.create(csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    static void onActivityResultFirst(TestFragment fragment) {
        // isAdd false rebuilds the pager with isLogin true, so the new parking page knows a login
        // just happened.
        fragment.getOrder(false,"denglu",true);
    }

    static void onActivityResultSecond(TestFragment fragment) {
        // isAdd true keeps the current pages; OrderFragment reloads its own order alongside.
        fragment.getOrder(true,"jubao",false);
        OrderFragment.orderFragment.getOrder(false,false,"jubao");
    }

    static void onActivityResultThird(TestFragment fragment) {
        fragment.getOrder(true,"xiangqing",false);
        OrderFragment.orderFragment.getOrder(false,false,"xiangqing");
    }

    static void onActivityResultFourth(TestFragment fragment) {
        fragment.getOrder(true,"qiehuan",false);
        OrderFragment.orderFragment.getOrder(false,false,"qiehuanchewei");
    }

    /**
     * Ok-button target for the dialog built in showDialog; it only closes the dialog.
     */
    static void showDialog(CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
    }

    static void showOccDialog(CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
    }

    /**
     * Both buttons of the image dialog close it with no further action.
     */
    static void showTopDialogOne(CustomNewDialog customNewDialog, View view) {
        customNewDialog.dismiss();
    }

    static void showTopDialogTwo(CustomNewDialog customNewDialog, View view) {
        customNewDialog.dismiss();
    }

    static void initOverLayInfoWindow(TestFragment fragment, Marker marker, HomeBean.DataBean.NearListBean data) {
        // Info-window clicks need login; oil stations (type 9) open the oil flow with the id held
        // in city, and lots go through the certification check.
        if (!DataUtil.startLoginActivity()) {
            ARouter.getInstance()
                    .build("/ui/LoginActivity")
                    .greenChannel()
                    .navigation(fragment.mActivity, 100);
        } else {
            if (data.getType() == 9) {
                fragment.showOilDialog(data.getCity());
            } else {
                fragment.checkLotCerfition("" + data.getId(), "" + data.getSearchStatus(), "常停点击");
            }
        }
    }

    public void showAPP(String orderId) {
        EncourageDialog evaluteDialog = new EncourageDialog(mActivity);
        // The "showApp" preference is written as soon as the dialog opens; closing it opens the
        // evaluation dialog for the same order.
        evaluteDialog.show();
        SharedUtil.putString(mActivity,"showApp","showApp");
        evaluteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showEvDialog(orderId);
            }
        });
    }

    public void showEvDialog(String orderId) {
        // Any evaluation dialog still open is dismissed first, so only one is on screen.
        if (evaluteDialog != null) {
            evaluteDialog.dismiss();
        }
        evaluteDialog = new EvaluteDialog(mActivity, orderId);
        evaluteDialog.show();
    }

    public void refreshData(boolean isXg, boolean isClick) {
        // The isXg path only refreshes OrderFragment; every other path depends on the order state
        // and the visible page.
        if (isXg){
            if (orderFragment!=null) {
                orderFragment.getOrder(true, false, "xinge");
            }
        }else {
            if (isHaveOrder) {
                // On the order page the refresh goes to OrderFragment with isClick passed through;
                // on the parking page lots reload at currentCenter with a loading dialog.
                if (position == 1) {
                    if (orderFragment!=null) {
                        if (isClick) {
                            OrderFragment.orderFragment.getOrder(true, true, "dianjishuaxin");
                        } else {
                            OrderFragment.orderFragment.getOrder(true, false, "dianjishuaxin");
                        }
                    }
                } else {
                    getParkingPace(new LatLng(currentCenter.latitude, currentCenter.longitude), true, "刷新数据",true);
                }
            } else {
                // Without an order, nothing reloads until currentCenter has been set by a location
                // or camera move.
                if (currentCenter != null) {
                    getParkingPace(new LatLng(currentCenter.latitude, currentCenter.longitude), true, "刷新数据",true);
                }
            }
        }
    }

    public void goOrder() {
        // The page only switches when the pager is bound; position is set before setCurrentItem,
        // and onPageSelected sets it again.
        if (vp != null) {
            position = 1;
            vp.setCurrentItem(1);
        }
    }
    public void init(boolean haveOrder) {
        // The flag is stored before the rebuild so initFragment decides the pages from it.
        isHaveOrder = haveOrder;
        initFragment(false,"shouyecushihua");
    }
    public void setIsHaveOrder(boolean isOrder,GoingOrder orderBean) {
        // orderBean and the flags are set before the rebuild; isFirst marks that the next switch
        // to page 1 follows this call.
        this.orderBean = orderBean;
        isHaveOrder = isOrder;
        position = 1;
        isFirst = true;
        if (testFragment!= null){
            testFragment.position = 1;
        }
        initFragment(false,"panduan");
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // The first district of the result is used; when a cityCode is already stored, the
        // result's adcode drives the oil load without being saved.
        if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
            if (!TextUtils.isEmpty(SharedUtil.getString(mActivity,"cityCode"))) {
                initOilMarker(SharedUtil.getString(mActivity,"LAT"),SharedUtil.getString(mActivity,"LON"),districtResult.getDistrict().get(0).getAdcode());
            } else {
                // With no stored cityCode, the result's adcode is saved only when its name equals
                // city; otherwise the fixed adcode "330100" is saved and used.
                if (districtResult.getDistrict().get(0).getName().equals(city)) {
                    SharedUtil.putString(mActivity, "cityCode", districtResult.getDistrict().get(0).getAdcode());
                    initOilMarker(SharedUtil.getString(mActivity, "LAT"), SharedUtil.getString(mActivity, "LON"), districtResult.getDistrict().get(0).getAdcode());
                } else {
                    SharedUtil.putString(mActivity, "cityCode",  "330100");
                    initOilMarker(SharedUtil.getString(mActivity,"LAT"),SharedUtil.getString(mActivity,"LON"),"330100");
                }
            }
        } else {
            // When the search fails, the stored cityCode is used, or "330100" is saved and used
            // when none exists yet.
            if (!TextUtils.isEmpty(SharedUtil.getString(mActivity,"cityCode"))) {
                initOilMarker(SharedUtil.getString(mActivity,"LAT"),SharedUtil.getString(mActivity,"LON"),SharedUtil.getString(mActivity,"cityCode"));
            } else {
                SharedUtil.putString(mActivity, "cityCode", "330100");
                initOilMarker(SharedUtil.getString(mActivity,"LAT"),SharedUtil.getString(mActivity,"LON"),"330100");
            }
        }
    }

}
