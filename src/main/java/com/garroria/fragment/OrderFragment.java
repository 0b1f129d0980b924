/*
 * Shows the user's ongoing parking order on a sliding bottom panel over a shared map, or a row of
 * banner images when there is no order. getOrder fetches the order and fills the panel through
 * setOrderData, which also restarts a one-second elapsed-time counter; initTimer adds a repeating
 * refresh whose handler calls getOrder again. A driving route from the user to the lot is planned
 * with RouteSearch, and its points collect in boundsBuilder so the map camera can be fitted above
 * the panel. The panel button leads to cancel, end, pay (Alipay or WeChat dialogs) or choose-space
 * flows, picked by carIoStatus and status. State is shared through static instances on
 * TestFragment, HomeActivity, SendStopCarFragment and this class, and the ButterKnife-bound views
 * exist only between onCreateView and onDestroyView.
 */
package com.garroria.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.GoingOrder;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PassList;
import com.garroria.bean.PayOrder;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.DrivingRouteOverlay;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.pay.AliPayCommon;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.pay.WxPay;
import com.garroria.utils.view.SlidePaneLayout;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.EvaluteDialog;
import com.garroria.utils.view.dialog.MaryPopup;
import com.garroria.utils.view.dialog.NewPayDialog;
import com.garroria.utils.view.dialog.PayDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Receives three kinds of callback: AMap route search results (only onDriveRouteSearched does
 * work), SlidePaneLayout events (slide offset, state, default height, layout finish, right swipe),
 * and clicks, which initListener routes through RxViewHelper into call(View) as an Action1.
 */
public class OrderFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener, SlidePaneLayout.onLeftListener, SlidePaneLayout.PanelSlideListener, Action1<View>, SlidePaneLayout.getDefaultListener, SlidePaneLayout.onLayoutFinishListener {
    @BindView(R2.id.order_carll)
    LinearLayout order_carll;
    @BindView(R2.id.order_ll)
    LinearLayout order_ll;
    @BindView(R2.id.order_container)
    LinearLayout order_container;
    @BindView(R2.id.order_bgLL)
    LinearLayout order_bgLL;
    @BindView(R2.id.order_timecv)
    CardView order_timecv;
    @BindView(R2.id.bottomsheet_qurll)
    LinearLayout bottomsheetQurLl;
    @BindView(R2.id.bottomsheet_orderll)
    LinearLayout bottomsheetOrderLl;
    @BindView(R2.id.bottomsheet_locationll)
    LinearLayout bottomsheetLocationLl;
    @BindView(R2.id.bottomsheet_mapll)
    LinearLayout bottomsheetMapLl;
    @BindView(R2.id.bottomsheet_address)
    TextView bottomsheetAddress;
    @BindView(R2.id.bottomsheet_time)
    TextView bottomsheetTime;
    @BindView(R2.id.bottomsheet_money)
    TextView bottomsheetMoney;
    @BindView(R2.id.bottomsheet_map_iv)
    ImageView bottomsheetMapIv;
    @BindView(R2.id.bottomsheet_line)
    TextView bottomsheetLine;
    @BindView(R2.id.bottomsheet_vocher)
    TextView bottomsheetVocher;
    @BindView(R2.id.bottomsheet_hintiv)
    ImageView bottomsheetHintIv;
    @BindView(R2.id.bottomsheet_hinttv)
    TextView bottomsheetHintTv;
    @BindView(R2.id.bottomsheet_occ)
    ImageView bottomsheetOcc;
    @BindView(R2.id.bottomsheet_moneytv)
    TextView bottomsheetMoneyTv;
    @BindView(R2.id.bottomsheet_cancle)
    TextView bottomsheetCancle;
    @BindView(R2.id.bottomsheet_line2)
    TextView bottomsheetLine2;
    @BindView(R2.id.bottomsheet_moneyhinit)
    TextView bottomsheetMoneyhintTv;
    @BindView(R2.id.bottomsheet_map_tv)
    TextView bottomsheetMapTv;
    @BindView(R2.id.bottomsheet_left)
    ImageView bottomsheetLeft;
    @BindView(R2.id.bottomsheet_hintcv)
    CardView bottomsheet_hintCv;
    @BindView(R2.id.dragView)
    LinearLayout dragView;
    @BindView(R2.id.bottomsheet_title)
    TextView bottomsheetTitle;
    @BindView(R2.id.slidingLayout)
    SlidePaneLayout slidingLayout;
    @BindView(R2.id.occ_location)
    ImageView occLocation;
    @BindView(R2.id.occ_car)
    ImageView occCar;
    @BindView(R2.id.sv)
    ScrollView sv;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, after which
     * the bound view fields must not be used.
     */
    Unbinder unbinder;
    private RouteSearch mRouteSearch;
    /**
     * Last successful driving route result, kept from onDriveRouteSearched; only its first path is
     * drawn.
     */
    private DriveRouteResult mDriveRouteResult;
    //路线规划失败后是否已重新查询
    private boolean isRouteRetried = false;
    /**
     * Set to the live instance in initData so other screens can call methods such as setChangeData
     * or cancleTimer without holding a reference.
     */
    public static OrderFragment orderFragment;
    /**
     * 订单信息
     */
    GoingOrder.DataBean orderBean;
    //刷新订单的定时器
    private Timer timer;
    //停车计时的定时器
    private Timer timer1;
    //计时任务
    private TimerTask timerTask;
    //路线的自适应矩阵宽高
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    //是否有行程
    boolean isOrder = false;
    //是否有提示
    boolean isPassList = false;
    //滑动样式
    SlidePaneLayout.PanelState oldPanel;
    CSDDialogwithBtn csdDialogwithBtn;
    //是否是第一次进来显示二维码
    boolean isFirstShow = false;
    /**
     * True while the last loaded order had status 1. A timer refresh ("刷新") with this flag set
     * skips the full panel redraw in getOrder.
     */
    boolean isFirst = false;
    private PassList passList;
    /**
     * Last slide offset reported by onPanelSlide. onLayoutFinish returns early at exactly 1.0 and
     * picks camera padding by comparing it with 0 and 0.2.
     */
    float mslide = 0;
    /**
     * Reference panel height in pixels, written by setDefault and by the posted layout helper of
     * setLocationLl. It positions order_carll and supplies the bottom padding when the route is
     * fitted into view.
     */
    int height = 0;
    //获取高度的
    public boolean isFirstHeight = false;
    //是否第一次添加
    boolean isfirstAdd = true;
    //是否是滑动
    boolean isSlidingChange = false;
    //是否显示Qr
    String isShowQr = "";
    String loginId = "";
    /**
     * Gate for drawing the order UI in getOrder; it is reset to true whenever the server reports
     * no current order.
     */
    boolean isCarIos = true;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    /**
     * Both values are read as strings. Only isShowQr equal to "1" has an effect: showPop then
     * opens the QR popup once.
     */
    @Override
    protected void initArguments(Bundle arguments) {
        if (arguments != null) {
            isShowQr = arguments.getString("isOrder");
            loginId = arguments.getString("loginId");
        }
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        // Clearing isFirstHeight lets the next setDefault store a height unconditionally. The
        // banner request starts here, before any order is known, and the WeChat API object is
        // created with no app id.
        isFirstHeight = false;
        getPassList();
        orderFragment = this;
        api = WXAPIFactory.createWXAPI(mActivity, null);
        slidingLayout.setIsAlpha(true);
    }

    /**
     * 首页设置
     */
    public void setSliding() {
        // Chooses the panel anchor. With an order it is 0.85 without banners and 0.5 with banners;
        // isfirstAdd only records that the first call happened. Without an order it is 0.64 when
        // banners exist and the send-stop page has recommendations, else 0.16. With neither an
        // order nor banners the anchor is left unchanged.
        if (isOrder) {
            if (isfirstAdd) {
                if (!isPassList) {
                    slidingLayout.setAnchorPoint(0.85f);
                    slidingLayout.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
                } else {
                    slidingLayout.setAnchorPoint(0.5f);
                    slidingLayout.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
                }
                isfirstAdd = false;
            } else {
                if (!isPassList) {
                    slidingLayout.setAnchorPoint(0.85f);
                    slidingLayout.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
                } else {
                    slidingLayout.setAnchorPoint(0.5f);
                    slidingLayout.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
                }
            }
        } else {

            if (isPassList) {
                // Reads SendStopCarFragment's static instance directly, so that fragment must
                // already exist whenever this branch runs.
                if (SendStopCarFragment.sendStopCarFragment.spaceRecommandList.size() > 0) {
                    if (slidingLayout != null) {
                        slidingLayout.setAnchorPoint(0.64f);
                        slidingLayout.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
                    }
                } else {
                    if (slidingLayout != null) {
                        slidingLayout.setAnchorPoint(0.16f);
                        slidingLayout.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
                    }
                }
            }
        }
        // Registering here means setDefault reports the panel's default height only after
        // setSliding has run at least once.
        if (slidingLayout != null) {
            slidingLayout.setDefalutListener(this);
        }
    }

    /**
     * 获取滚动字符串
     */
    private void getPassList() {
        // Banner request with no business parameters. Only the signed map from DataUtil.getSignMap
        // is sent.
        TreeMap<String, String> map = new TreeMap<>();
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPassList(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {

            @Override
            public void onNext(Object ob) {
                ResponseBody body = (ResponseBody) ob;
                try {
                    JSONObject jsonResult = new JSONObject(body.string());
                    // Code "00000" is success. The whole JSON object is parsed into PassList, and
                    // setPassList sets isPassList only when the list is non-empty. The anchor is
                    // changed only when DataUtil.startLoginActivity() returns true.
                    if (jsonResult.getString("code").equals("00000")) {
                        passList = new Gson().fromJson(jsonResult.toString(), PassList.class);
                        setPassList(passList);
                        if (!DataUtil.startLoginActivity()) {
                            setSliding();
                        }

                    } else if ("10005".equals(jsonResult.getString("code"))) {
                        // Every non-success code, and a network error, leaves the fragment
                        // treating the screen as having no banners.
                        isPassList = false;
                    } else {
                        isPassList = false;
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
                isPassList = false;
            }
        });
    }

    /**
     * 设置滚动字符串
     *
     * @param passList
     */
    private void setPassList(PassList passList) {
        // The container is cleared before the null and empty checks, so an empty list removes old
        // banners but leaves isPassList at its previous value.
        order_container.removeAllViews();
        if (passList == null || passList.getData() == null || passList.getData().size() <= 0) {
            return;
        }
        isPassList = true;
        for (int i = 0; i < passList.getData().size(); i++) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.order_passlist, null);
            ImageView image = (ImageView) inflate.findViewById(R.id.order_image);
            ImageManager.getInstance().loadImageempty(mActivity, passList.getData().get(i).getImgUrl(), image);
            //设置图片点击事件
            image.setOnClickListener(OrderFragment$$Lambda$1.lambdaFactory$(this, passList, i));
            order_container.addView(inflate);
        }
    }

    /**
     * Taps are ignored while the panel is being dragged (getIsMove). When
     * DataUtil.startLoginActivity() returns false the login page opens with request code 100;
     * otherwise the banner's parameters are fetched with its detail URL and id.
     */
    static void _lambda$setPassList$0(OrderFragment fragment, PassList passList, int index, View view) {
        if (!fragment.slidingLayout.getIsMove()) {
            if (!DataUtil.startLoginActivity()) {
                ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(fragment.mActivity, 100);
            } else {
                fragment.getParams(passList.getData().get(index).getDetailUrl(), passList.getData().get(index).getId());
            }
        }
    }

    /**
     * 获取传递的数据
     *
     * @param detailUrl
     * @param id
     */
    private void getParams(String detailUrl, int id) {
        // Shows the loading dialog; both the success and error callbacks dismiss it.
        Loading.Loadind(mActivity, "正在加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        map.put("id", id + "");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPassParam(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                Loading.dissmiss();
                ResponseBody body = (ResponseBody) o;
                try {
                    JSONObject jsonResult = new JSONObject(body.string());
                    // On success the home page is switched to the order page before the web page
                    // opens. The page gets the "data" object from the response plus the banner's
                    // detail URL.
                    if (jsonResult.getString("code").equals("00000")) {
                        if (TestFragment.testFragment != null) {
                            TestFragment.testFragment.goOrder();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isOrder", true);
                        bundle.putBoolean("isTopUp", true);
                        ARouter.getInstance().build("/ui/WebActivity").with(bundle).withString("data", jsonResult.getJSONObject("data").toString()).withString("url", detailUrl).greenChannel().navigation(mActivity, 200);
                    } else if ("10005".equals(jsonResult.getString("code"))) {
                        // For code 10005 both timers and the counter are stopped instead of
                        // showing the server's "info" text.
                        cancleTimer();
                    } else {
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
     * 设置位置跟随及停车场跟随
     *
     * @param isOcc
     */
    private void setLocationLl(boolean isOcc) {
        //动态获取当前屏幕的px值
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Without banners the placement waits for a post to sv, so sv.getHeight() is measured
        // after layout. With banners it reuses the stored height through setNoPassList.
        if (!isPassList) {
            if (sv != null) {
                sv.post(OrderFragment$$Lambda$2.lambdaFactory$(this, isOcc, displayMetrics));
            }
        } else {
            setNoPassList(height);
        }
    }

    /**
     * Sets the top margin of the car/location buttons and the shared height from sv's height. The
     * branches depend on isOcc (occupyShow "0"), on whether occCar is visible, on the screen
     * height (over 2160, 1345–1920, 1921–2160, or up to 1344 px) and on whether Build.BRAND
     * contains the lower-case substring "mi". Example: isOcc, occCar visible, 1920 px, other
     * brand, sv 1500 px gives height = 1500 − dip(140) and top margin = 1500 − dip(220).
     */
    static void _lambda$setLocationLl$1(OrderFragment fragment, boolean isOcc, DisplayMetrics displayMetrics) {
        //获取该view的实际宽高
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.order_carll.getLayoutParams();
        if (isOcc) {
            if (fragment.occCar.getVisibility() == View.VISIBLE) {
                if (displayMetrics.heightPixels <= 2160) {
                    if (displayMetrics.heightPixels > 1344) {
                        if (Build.BRAND.contains("mi")) {
                            fragment.height = fragment.sv.getHeight();
                            layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 70), DataUtil.dp2px(fragment.mActivity, 10), 0);
                        } else {
                            if (displayMetrics.heightPixels <= 1920) {
                                fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(HomeApplication.getInstance().getApplicationContext(), 140);
                                layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 220), DataUtil.dp2px(fragment.mActivity, 10), 0);
                            } else {
                                fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 20);
                                layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 120), DataUtil.dp2px(fragment.mActivity, 10), 0);
                            }
                        }
                    } else {
                        fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.getContext(), 120);
                        layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 200), DataUtil.dp2px(fragment.mActivity, 10), 0);
                    }
                } else {
                    fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.getContext(), 20);
                    layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 90), DataUtil.dp2px(fragment.mActivity, 10), 0);
                }
            } else {
                if (displayMetrics.heightPixels <= 2160) {
                    if (displayMetrics.heightPixels > 1344) {
                        if (Build.BRAND.contains("mi")) {
                            fragment.height = fragment.sv.getHeight();
                            layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 20), DataUtil.dp2px(fragment.mActivity, 10), 0);
                        } else {
                            if (displayMetrics.heightPixels <= 1920) {
                                fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.getContext(), 160);
                                layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 180), DataUtil.dp2px(fragment.mActivity, 10), 0);
                            } else {
                                fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.getContext(), 20);
                                layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 70), DataUtil.dp2px(fragment.mActivity, 10), 0);
                            }
                        }
                    } else {
                        fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 130);
                        layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 150), DataUtil.dp2px(fragment.mActivity, 10), 0);
                    }
                } else {
                    fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.getContext(), 20);
                    layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 40), DataUtil.dp2px(fragment.mActivity, 10), 0);
                }
            }
        } else {
            // Occupancy button shown (isOcc false): same screen buckets, with larger subtractions
            // than the isOcc branch.
            if (displayMetrics.heightPixels <= 2160) {
                if (displayMetrics.heightPixels > 1344) {
                    if (Build.BRAND.contains("mi")) {
                        fragment.height = fragment.sv.getHeight();
                        layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 110), DataUtil.dp2px(fragment.mActivity, 10), 0);
                    } else {
                        if (displayMetrics.heightPixels <= 1920) {
                            fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.getContext(), 150);
                            layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 270), DataUtil.dp2px(fragment.mActivity, 10), 0);
                        } else {
                            fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.getContext(), 20);
                            layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 160), DataUtil.dp2px(fragment.mActivity, 10), 0);
                        }
                    }
                } else {
                    fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.getContext(), 120);
                    layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 240), DataUtil.dp2px(fragment.mActivity, 10), 0);
                }
            } else {
                fragment.height = fragment.sv.getHeight() - DataUtil.dip2px(fragment.getContext(), 20);
                layoutParams.setMargins(0, fragment.sv.getHeight() - DataUtil.dip2px(fragment.mActivity, 130), DataUtil.dp2px(fragment.mActivity, 10), 0);
            }
        }
        // The margins change only after setLayoutParams, and requestLayout makes the change take
        // effect.
        fragment.order_carll.setLayoutParams(layoutParams);
        fragment.order_carll.requestLayout();
    }

    /**
     * 获取行程
     *
     * @param isOrderPage 是否是行程页面
     * @param isPass      是否显示加载框
     * @param type        type
     */
    public void getOrder(boolean isOrderPage, boolean isPass, String type) {
        // isOrderPage decides whether a fetched order is shown or treated as none. isPass shows a
        // loading dialog and forces an extra reset of the banner row. type names the trigger, and
        // several branches below depend on it.
        Log.e("888", type);
        // The home tab bar is returned to its resting position before each fetch; the success path
        // may animate it down again.
        if (HomeActivity.mapActivity != null && HomeActivity.mapActivity.tabLl != null) {
            HomeActivity.mapActivity.tabLl.setTranslationY(0);
        }
        // When DataUtil.startLoginActivity() returns false no request is made; only the order
        // background is applied.
        if (!DataUtil.startLoginActivity()) {
            if (order_bgLL != null) {
                order_bgLL.setBackgroundResource(R.drawable.order_bg);
            }
        } else {
            if (isPass) {
                if (getActivity() != null) {
                    Loading.Loadind(getActivity(), "正在加载");
                }
            }
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", Loading.getUserId(HomeApplication.getInstance().getApplicationContext()));
            map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getGoingOrder(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    Loading.dissmiss();
                    ResponseBody body = (ResponseBody) o;
                    try {
                        JSONObject jsonResult = new JSONObject(body.string());
                        // Code "00000" with non-null data means an order exists; it is stored in
                        // orderBean before any UI check.
                        if (jsonResult.getString("code").equals("00000")) {
                            GoingOrder goingOrder = new Gson().fromJson(jsonResult.toString(), GoingOrder.class);
                            if (goingOrder.getData() != null) {
                                isOrder = true;
                                orderBean = goingOrder.getData();
                                // When isOrderPage is false the order stays in orderBean, but
                                // isOrder is cleared and banners are reloaded as if there were
                                // none.
                                if (isOrderPage) {
                                    // The order UI is updated only while the home page shows
                                    // the order page (position 1) and isCarIos is true. Otherwise the
                                    // fetched order is stored but not shown.
                                    if (isCarIos && TestFragment.testFragment.position == 1) {
                                        initTimer(true);
                                        // Raises the location and car buttons by the hint text's
                                        // height when that text is at least 127 dp tall (hint + 73
                                        // dp ≥ 200 dp), so they are not covered by it.
                                        if (bottomsheetHintTv.getHeight() + DataUtil.dip2px(mActivity, 73) >= DataUtil.dip2px(mActivity, 200) && TestFragment.testFragment.position == 1) {
                                            occLocation.setTranslationY(-bottomsheetHintTv.getHeight());
                                            occCar.setTranslationY(-bottomsheetHintTv.getHeight());
                                        }
                                        // Refresh from the one-minute timer. If the previous order
                                        // had status 1 the redraw is skipped. Before the car
                                        // enters (carIoStatus 0) nothing more happens; otherwise
                                        // the buttons are moved back down and the QR popup check
                                        // runs.
                                        if (type.equals("刷新")) {
                                            Log.e("666", "刷新");
                                            if (isFirst) {
                                                if (goingOrder.getData().getCarIoStatus() == 0) {
                                                    return;
                                                }
                                                if (bottomsheetHintTv.getHeight() + DataUtil.dip2px(mActivity, 73) >= DataUtil.dip2px(mActivity, 200)) {
                                                    occLocation.setTranslationY(bottomsheetHintTv.getHeight());
                                                    occCar.setTranslationY(bottomsheetHintTv.getHeight());
                                                }
                                                showPop(isShowQr);
                                                return;
                                            } else {
                                                isPassList = false;
                                                order_container.removeAllViews();
                                                onResume();
                                            }
                                        } else if (type.equals("停车") || type.equals("开锁") || type.equals("关锁") || type.equals("出场提示")) {
                                            Log.e("666", "停车");
                                            initTimer(true);
                                            if (goingOrder.getData().getCarIoStatus() == 0) {
                                                return;
                                            }

                                            if (bottomsheetHintTv.getHeight() + DataUtil.dip2px(mActivity, 73) >= DataUtil.dip2px(mActivity, 200)) {
                                                occLocation.setTranslationY(bottomsheetHintTv.getHeight());
                                                occCar.setTranslationY(bottomsheetHintTv.getHeight());
                                            }
                                            showPop(isShowQr);
                                            return;
                                        } else {
                                            order_container.removeAllViews();
                                            isPassList = false;
                                            onResume();
                                        }
                                        // Tab bar offset: the full panel height with banners, 50
                                        // dp less without. It is skipped while
                                        // HomeApplication.isIntent is set.
                                        if (isOrderPage) {
                                            if (HomeActivity.mapActivity != null && HomeActivity.mapActivity.tabLl != null) {
                                                if (!HomeApplication.isIntent) {
                                                    if (!isPassList) {
                                                        // The tab bar is pushed down by the panel height.
                                                        // Without banners it stops 50 dp short of that. The
                                                        // animation runs only when the app is not
                                                        // marked as being in an intent flow.
                                                        HomeActivity.mapActivity.tabLl.animate().translationY(dragView.getHeight() - DataUtil.dp2px(mActivity, 50)).setDuration(200);
                                                    } else {
                                                        HomeActivity.mapActivity.tabLl.animate().translationY(dragView.getHeight()).setDuration(200);
                                                    }
                                                }
                                            }
                                        }

                                        // Pushes the buttons back down by the hint height, undoing
                                        // the earlier lift for the same tall-hint condition.
                                        if (bottomsheetHintTv.getHeight() + DataUtil.dip2px(mActivity, 73) >= DataUtil.dip2px(mActivity, 200)) {
                                            occLocation.setTranslationY(bottomsheetHintTv.getHeight());
                                            occCar.setTranslationY(bottomsheetHintTv.getHeight());
                                        }
                                        // Fills the panel. The server's isShowCodeCar value acts
                                        // as the QR flag for this pass.
                                        setOrderData(goingOrder.getData().isShowCodeCar());
                                        order_timecv.setVisibility(View.VISIBLE);
                                        // For status 3 or 1 the divider and left arrow are hidden
                                        // once the "OCC" preference is non-empty; call() writes it
                                        // on the first occupancy tap.
                                        if (orderBean.getStatus() == 3 || orderBean.getStatus() == 1) {
                                            if (SharedUtil.getString(HomeApplication.getInstance().getApplicationContext(), "OCC") != "") {
                                                bottomsheetLine2.setVisibility(View.GONE);
                                                bottomsheetLeft.setVisibility(View.GONE);
                                            } else {
                                                bottomsheetLine2.setVisibility(View.VISIBLE);
                                                bottomsheetLeft.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            bottomsheetLine2.setVisibility(View.VISIBLE);
                                            bottomsheetLeft.setVisibility(View.VISIBLE);
                                        }
                                        // With isPass the banner row is cleared and onResume runs
                                        // again, a third time when HomeApplication.isIntent is
                                        // set.
                                        if (isPass) {
                                            onResume();
                                            order_container.removeAllViews();
                                            isPassList = false;
                                            if (HomeApplication.isIntent) {
                                                onResume();
                                            }
                                        }
                                        // Status 1 shows the extra money hint and the "开始计费:"
                                        // label, and sets isFirst so later timer refreshes skip
                                        // the redraw.
                                        if (goingOrder.getData().getStatus() == 1) {
                                            bottomsheetMoneyhintTv.setVisibility(View.VISIBLE);
                                            bottomsheetMoneyTv.setText("开始计费:");
                                            isFirst = true;
                                        } else {
                                            bottomsheetMoneyhintTv.setVisibility(View.GONE);
                                            isFirst = false;
                                        }
                                        bottomsheetMoney.setText(DataUtil.getForMateMoney(goingOrder.getData().getAmount()) + "元");
                                        // Status 3 hides the occupancy, location, car and
                                        // left-arrow buttons, overriding what setOrderData chose.
                                        if (goingOrder.getData().getStatus() == 3) {
                                            bottomsheetOcc.setVisibility(View.GONE);
                                            occLocation.setVisibility(View.GONE);
                                            occCar.setVisibility(View.GONE);
                                            bottomsheetLeft.setVisibility(View.GONE);

                                        }
                                        // Route planning runs only for the "完成预约" trigger, and the
                                        // single retry in onDriveRouteSearched is re-armed first.
                                        if (type.equals("完成预约")) {
                                            Log.e("555", "123");
                                            isRouteRetried = false;
                                            initRoute();
                                        }
                                        showPop(isShowQr);
                                    }
                                } else {
                                    isOrder = false;
                                    order_container.removeAllViews();
                                    isPassList = false;
                                    onResume();
                                    getPassList();
                                }
                            } else {
                                // No order in a successful response: isCarIos is re-enabled, the
                                // order UI is dropped and banners are fetched again, but only
                                // while the fragment is attached to an activity.
                                isOrder = false;
                                isCarIos = true;
                                if (getActivity() != null) {
                                    order_container.removeAllViews();
                                    isPassList = false;
                                    onResume();
                                    getPassList();
                                }
                            }
                        } else if (!"10005".equals(jsonResult.getString("code"))) {
                            Loading.showMessage(mActivity, jsonResult.getString("info"));
                            isOrder = false;
                            if (getActivity() != null) {
                                order_container.removeAllViews();
                                isPassList = false;
                                onResume();
                                getPassList();
                                // OrderFragment$5 hides the order card, stops the timers and has the home reload without an order
                                new OrderFragment$5(OrderFragment.this).onNext(ResponseBody.create(null, jsonResult.toString()));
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
    }

    /**
     * 切换推送进来行程显示
     */
    final void setVisibleTimeCv() {
        // Each view is null-checked, so this can run after onDestroyView when ButterKnife has
        // cleared the bindings.
        Log.e("888", isOrder + "");
        if (isOrder) {
            if (order_timecv != null) {
                order_timecv.setVisibility(View.VISIBLE);
            }
            if (bottomsheet_hintCv != null) {
                bottomsheet_hintCv.setVisibility(View.VISIBLE);
            }
        } else {
            if (order_timecv != null) {
                order_timecv.setVisibility(View.GONE);
            }
            if (bottomsheet_hintCv != null) {
                bottomsheet_hintCv.setVisibility(View.GONE);
            }
            if (bottomsheetOcc != null) {
                bottomsheetOcc.setVisibility(View.GONE);
            }

            if (occLocation != null) {
                occLocation.setVisibility(View.GONE);
            }

            if (occCar != null) {
                occCar.setVisibility(View.GONE);
            }
            if (bottomsheetLeft != null) {
                bottomsheetLeft.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化onclick事件
     */
    @Override
    protected void initListener() {
        // The panel reports left/right swipes, slide offsets and layout completion back to this
        // fragment.
        slidingLayout.setOnLeftListener(this);
        slidingLayout.addPanelSlideListener(this);
        slidingLayout.setOnLayoutFinishListener(this);
        // Clicks on these eight views all arrive in call(View), which tells them apart by
        // reference.
        RxViewHelper.clicks(this, bottomsheetQurLl, bottomsheetOrderLl, bottomsheetLocationLl, bottomsheetMapLl, bottomsheetCancle, bottomsheetOcc, occCar, occLocation);
        // A press or move on the banner row locks both the panel drag and the home pager's
        // scrolling. Returning false lets the banner images still receive the touch.
        order_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        slidingLayout.setTouchEnabled(false);
                        TestFragment.testFragment.vp.setScanScroll(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        slidingLayout.setTouchEnabled(false);
                        TestFragment.testFragment.vp.setScanScroll(false);
                        break;
                }
                return false;
            }
        });

    }

    @Override
    protected void initView(View view) {

    }

    /**
     * 路线规划
     */
    final void initRoute() {
        // A new RouteSearch is made for each planning request. The call is skipped when the
        // fragment has no context, for example after it is detached.
        if (getContext() != null) {
            mRouteSearch = new RouteSearch(getContext());
            mRouteSearch.setRouteSearchListener(this);
            searchRouteResult(10);
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    private void searchRouteResult(int drivingMultiStrategyFastestShortestAvoidCongestion) {
        // Start is the user's position held on TestFragment; end is the order's lat/lng strings,
        // which must parse as doubles or parseDouble throws. Identical start and end shows a
        // message and no query is sent.
        if (TestFragment.testFragment != null) {
            LatLng latLng = new LatLng(Double.parseDouble(TestFragment.testFragment.mLatitude + ""), Double.parseDouble(TestFragment.testFragment.mLongitude + ""));
            if (latLng.equals(new LatLng(Double.parseDouble(orderBean.getLat()), Double.parseDouble(orderBean.getLng())))) {
                Loading.showMessage(getContext(), "始末位置不能一致");
                return;
            } else {
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                        new LatLonPoint(Double.parseDouble(TestFragment.testFragment.mLatitude + ""), Double.parseDouble(TestFragment.testFragment.mLongitude + "")), new LatLonPoint(Double.parseDouble(orderBean.getLat()), Double.parseDouble(orderBean.getLng())));
                // The mode value received from initRoute (10) goes into the query unchanged.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMultiStrategyFastestShortestAvoidCongestion, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                // The result arrives asynchronously in onDriveRouteSearched.
                mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

            }
        }

    }

    /**
     * 定时器
     */
    final void initTimer(boolean hasOrder) {
        // Cancelling the previous Timer keeps exactly one refresh schedule alive between calls.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        //有行程时每隔一分钟刷新一次订单接口
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (hasOrder) {
                    parkingHandler.sendEmptyMessage(0);
                }
            }
        };
        // With an order the first refresh comes after 60 s and then every 60 s. Otherwise the
        // period is 300 s, but the task then sends nothing.
        if (hasOrder) {
            timer.schedule(timerTask, 60000, 60000);
        } else {
            timer.schedule(timerTask, 300000, 300000);
        }
    }

    /**
     * 赋值数据
     *
     * @param isShow 是否显示二维码
     */
    final void setOrderData(String isShow) {
        // The elapsed-time counter restarts from the new order's timing value on every fill.
        if (order_bgLL != null) {
            order_bgLL.setBackgroundResource(R.drawable.order_bg);
        }
        startSuccess();
        // Space types 1 and 3 show "floor·number" when a floor exists, else the number alone. Any
        // other type shows the number, or "商业车位" when it is empty.
        if (orderBean.getSpaceType() == 1 || orderBean.getSpaceType() == 3) {
            if (!TextUtils.isEmpty(orderBean.getSpaceFloor())) {
                if (bottomsheetTitle != null) {
                    bottomsheetTitle.setText(orderBean.getSpaceFloor() + "·" + orderBean.getSpaceNo());
                    // Posted so the height is measured after layout; the title is marked selected
                    // only when it is at least 200 dp tall.
                    bottomsheetTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bottomsheetTitle.getHeight() >= DataUtil.dip2px(mActivity, 200)) {
                                bottomsheetTitle.setSelected(true);
                            } else {
                                bottomsheetTitle.setSelected(false);

                            }
                        }
                    });
                }
            } else {
                if (bottomsheetTitle != null) {
                    bottomsheetTitle.setText(orderBean.getSpaceNo());
                    bottomsheetTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bottomsheetTitle.getHeight() >= DataUtil.dip2px(mActivity, 200)) {
                                bottomsheetTitle.setSelected(true);
                            } else {
                                bottomsheetTitle.setSelected(false);

                            }
                        }
                    });
                }

            }
        } else {
            if (!TextUtils.isEmpty(orderBean.getSpaceNo())) {
                if (bottomsheetTitle != null) {
                    bottomsheetTitle.setText(orderBean.getSpaceNo());
                }
            } else {
                if (bottomsheetTitle != null) {
                    bottomsheetTitle.setText("商业车位");
                }

            }
        }
        // For type "1" the money and time text take the server's colour, prefixed with "#";
        // Color.parseColor throws on a malformed value.
        if ("1".equals(orderBean.getType())) {
            if (bottomsheetMoney != null) {
                bottomsheetMoney.setTextColor(Color.parseColor("#" + orderBean.getColour()));
            }
        } else {
            if (bottomsheetMoney != null) {
                bottomsheetMoney.setTextColor(Color.parseColor("#333333"));
            }
        }

        if ("1".equals(orderBean.getType())) {
            if (bottomsheetTime != null) {
                bottomsheetTime.setTextColor(Color.parseColor("#" + orderBean.getColour()));
            }
        } else {
            if (bottomsheetTime != null) {
                bottomsheetTime.setTextColor(Color.parseColor("#333333"));
            }

        }
        if (bottomsheetAddress != null) {
            bottomsheetAddress.setText(orderBean.getName());
        }
        // Only mapStatus 1 shows the active map icon. call() opens the space map for any non-zero
        // value.
        if ("1".equals(orderBean.getMapStatus() + "")) {
            if (bottomsheetMapIv != null) {
                bottomsheetMapIv.setImageResource(R.mipmap.botttomsheet_map);
            }
            if (bottomsheetMapTv != null) {
                bottomsheetMapTv.setTextColor(HomeApplication.getInstance().getApplicationContext().getResources().getColor(R.color.home_btn_bg));
            }
        } else {
            if (bottomsheetMapIv != null) {
                bottomsheetMapIv.setImageResource(R.mipmap.bottomsheet_unmap);
            }
            if (bottomsheetMapTv != null) {
                bottomsheetMapTv.setTextColor(HomeApplication.getInstance().getApplicationContext().getResources().getColor(R.color.search_etbg));
            }
        }
        // occupyShow "0" hides the occupancy button and arrow and places the car buttons using the
        // isOcc layout table.
        if ("0".equals(orderBean.getOccupyShow())) {
            if (bottomsheetOcc != null) {
                bottomsheetOcc.setVisibility(View.GONE);
            }
            if (bottomsheetLeft != null) {
                bottomsheetLeft.setVisibility(View.GONE);
            }

            setLocationLl(true);
        } else {
            if (bottomsheetOcc != null) {
                bottomsheetOcc.setVisibility(View.VISIBLE);
            }
            if (bottomsheetLeft != null) {
                bottomsheetLeft.setVisibility(View.VISIBLE);
            }
            setLocationLl(false);
        }
        // colourType 2 and 1 pick dedicated reminder icons; any other value uses the default one.
        if (2 == orderBean.getColourType()) {
            if (bottomsheetHintIv != null) {
                bottomsheetHintIv.setImageResource(R.mipmap.bottomsheet_remind2);
            }
        } else {
            if (1 == orderBean.getColourType()) {
                if (bottomsheetHintIv != null) {
                    bottomsheetHintIv.setImageResource(R.mipmap.bottomsheet_remind1);
                }
            } else {
                if (bottomsheetHintIv != null) {
                    bottomsheetHintIv.setImageResource(R.mipmap.bottomsheet_remind);

                }
            }
        }
        if (bottomsheetMoney != null) {
            bottomsheetMoney.setText(DataUtil.getForMateMoney(orderBean.getAmount()) + "元");
        }
        // The hint keeps its previous colour when no colour is sent.
        if (!TextUtils.isEmpty(orderBean.getColour())) {
            if (bottomsheetHintTv != null) {
                bottomsheetHintTv.setTextColor(Color.parseColor("#" + orderBean.getColour()));
            }
        }
        if (bottomsheetHintTv != null) {
            bottomsheetHintTv.setText(orderBean.getPrompt());
        }
        // The button label follows carIoStatus and status, mirroring the actions in call(). Before
        // entry: status 1 cancels, status 3 ends (amount ≤ 0) or pays, status 5 opens the rating
        // dialog. After entry: status 3 is the same, status 4 offers "继续停车" with the exit timer
        // label. carIoStatus 2 opens the end-of-parking dialog.
        if (orderBean.getCarIoStatus() == 0) {
            //0 车辆未入场
            if (bottomsheetMoneyTv != null) {
                bottomsheetMoneyTv.setText("停车计时");
            }
            if (orderBean.getStatus() == 1) {

                if (bottomsheetCancle != null) {
                    bottomsheetCancle.setText("取消预约");
                }
            } else {
                if (orderBean.getStatus() == 3) {
                    // The amount string is parsed as a double; "0" or a negative value means there
                    // is nothing to pay, so parking can simply end.
                    if (Double.parseDouble(orderBean.getAmount()) <= 0) {
                        if (bottomsheetCancle != null) {
                            bottomsheetCancle.setText("结束停车");
                        }

                    } else {
                        if (bottomsheetCancle != null) {
                            bottomsheetCancle.setText("停车缴费");
                        }
                    }
                } else {
                    if (orderBean.getStatus() == 5) {
                        // This dialog's submit callback only dismisses it, while
                        // setEvaluteDialog's callback also reloads the order.
                        EvaluteDialog evaluteDialog = new EvaluteDialog(mActivity, orderBean.getOrderCode() + "");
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
            }

        } else {
            if (orderBean.getCarIoStatus() == 1) {
                if (bottomsheetMoneyTv != null) {
                    bottomsheetMoneyTv.setText("停车计时");
                }
                //1 车辆已入场
                if (orderBean.getStatus() == 3) {
                    if (Double.parseDouble(orderBean.getAmount()) <= 0) {
                        if (bottomsheetCancle != null) {
                            bottomsheetCancle.setText("结束停车");
                        }

                    } else {
                        if (bottomsheetCancle != null) {
                            bottomsheetCancle.setText("停车缴费");
                        }
                    }
                } else {
                    if (orderBean.getStatus() == 4) {
                        if (bottomsheetCancle != null) {
                            bottomsheetCancle.setText("继续停车");
                        }
                        if (bottomsheetMoneyTv != null) {
                            bottomsheetMoneyTv.setText("出场计时");
                        }
                    }
                }
            } else {
                if (orderBean.getCarIoStatus() == 2) {

                    setEvaluteDialog();
                }
            }

        }

        // Applies the QR flag after the panel has been filled.
        showPop(isShow);
    }

    /**
     * 是否显示二维码
     *
     * @param isShow
     */
    public void showPop(String isShow) {
        // The popup opens only for "1" and at most once, because isFirstShow is never reset in
        // this class.
        if (!TextUtils.isEmpty(isShow)) {
            if ("1".equals(isShow)) {
                if (!isFirstShow) {
                    showQur(bottomsheetQurLl);
                    isFirstShow = true;
                }
            }
        }
    }

    /**
     * 显示二位码
     */
    private void showQur(View view) {
        // The popup title joins the lot name with the space. Type 2 uses "name·number" or
        // "name·商业车位"; other types use "name + floor·number" when a floor exists. Example: name
        // "A", floor "B2", number "12" gives "AB2·12".
        if (orderBean != null) {
            String name;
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
            // The popup animates out from the tapped view and gets the whole order bean.
            MaryPopup.with(mActivity, orderBean, name, 1).cancellable(true).center(true).openDuration(400).closeDuration(400).blackOverlayColor(Color.parseColor("#DD444444")).backgroundColor(Color.parseColor("#EFF4F5")).from(view).show();
        }

    }

    /**
     * 停车结束弹窗
     */
    public void setEvaluteDialog() {
        // On submit the order reloads with type "评价" before the dialog closes, so the panel
        // reflects the finished order.
        EvaluteDialog evaluteDialog = new EvaluteDialog(mActivity, orderBean.getOrderCode() + "");
        evaluteDialog.setOnSubmit(new CarListListener() {
            @Override
            public void deleteCarNo(int position) {
                getOrder(true, false, "评价");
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

    /**
     * 计费
     */
    private void startSuccess() {
        // timer1 is reused when present, but any previous counting task is cancelled first, so
        // only one counter ticks.
        if (timer1 == null) {
            timer1 = new Timer();
        }
        // The one-element array lets the task and its UI runnable share the count. Example: timing
        // 3725 shows "01:02:05" on the first tick, then "01:02:06".
        long[] parkingTime = {orderBean.getTiming()};
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new TimerTask() {
            long cnt = parkingTime[0];

            @Override
            public void run() {
                //提交到主线程更新UI
                if (mActivity != null) {
                    if (bottomsheetTime != null) {
                        // Counting happens inside the UI runnable, so the value only advances when
                        // the main thread runs it.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    bottomsheetTime.setText(getStringTime((int) (cnt++)));
                                    parkingTime[0] = cnt;

                                } catch (Exception e) {
                                    Log.e("444", e.getMessage().toString());
                                }

                            }
                        });
                    }
                }
            }
        };
        if (timer1 != null) {
            // First tick immediately, then one every 1000 ms.
            timer1.schedule(timerTask, 0, 1000);//每秒计时加一
        }
    }

    /**
     * 时间转化
     *
     * @param cnt
     * @return
     */
    private String getStringTime(int cnt) {
        // Splits seconds into zero-padded h:m:s. Example: 3725 gives 1 hour, 3725 % 3600 = 125 → 2
        // minutes, 3725 % 60 = 5 → "01:02:05". Hours above 99 print more digits.
        int hour = cnt / 3600;

        int min = cnt % 3600 / 60;

        int second = cnt % 60;

        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout through loadViewLayout.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers stop together with the views, so counter ticks do not arrive for a destroyed
        // layout.
        unbinder.unbind();
        cancleTimer();
    }
    PayDialog payDialog;
    NewPayDialog newPayDialog;
    /**
     * 刷新订单
     */
    private Handler parkingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    getOrder(true, false, "刷新");
                    break;
            }
        }
    };

    /**
     * 点击点击事件
     *
     * @param view
     */
    @Override
    public void call(View view) {
        // Dispatches by view identity across all views registered in initListener.
        if (view == bottomsheetQurLl) {
            showQur(view);
        } else {
            if (view == bottomsheetMapLl) {
                if (orderBean != null) {
                    // mapStatus 0 makes the map button do nothing.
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
            } else if (view == bottomsheetOrderLl) {
                // Opens the order details with request code 400, passing the user's current
                // coordinates from TestFragment.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderBean.getId() + "");
                bundle.putString("orderCode", orderBean.getOrderCode() + "");
                bundle.putString("lat", TestFragment.testFragment.mLatitude + "");
                bundle.putString("lng", TestFragment.testFragment.mLongitude + "");
                bundle.putString("lotId", orderBean.getLotId() + "");
                ARouter.getInstance().build("/ui/PersonOrderDetailsActivity").with(bundle).greenChannel().navigation(mActivity, 400);
            } else if (view == bottomsheetLocationLl) {
                startNavi();
            } else if (view == bottomsheetCancle) {
                // Same decision table as the label in setOrderData, so the action always matches
                // the text shown for the same bean.
                if (orderBean != null) {
                    if (orderBean.getCarIoStatus() == 0) {
                        //0 车辆未入场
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
                        //1 车辆已入场2 车辆已离场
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
                            bundle.putString("lat", TestFragment.testFragment.mLatitude + "");
                            bundle.putString("lng", TestFragment.testFragment.mLongitude + "");
                            bundle.putString("spaceId", orderBean.getSpaceId());
                            bundle.putString("carNo", orderBean.getCarNo());
                            bundle.putString("mapStatus", orderBean.getMapStatus() + "");
                            bundle.putString("orderId", orderBean.getId() + "");
                            ARouter.getInstance().build("/ui/ChooseSpaceListActivity").with(bundle).greenChannel().navigation(mActivity, 600);
                        }
                    } else {
                        // After the car leaves, only a positive amount opens payment; otherwise
                        // the tap does nothing.
                        if (orderBean.getCarIoStatus() == 2) {
                            if (Double.parseDouble(orderBean.getAmount()) <= 0) {
                                return;
                            } else {
                                showPayDialog();
                            }
                        }
                    }
                }
            } else if (view == bottomsheetOcc) {
                // The first tap stores "OCC" = "2" and shows the arrow; later taps find the value
                // and hide it. Occupancy reporting then opens with request code 300.
                if (orderBean != null) {
                    if (SharedUtil.getString(HomeApplication.getInstance().getApplicationContext(), "OCC") != "") {
                        bottomsheetLeft.setVisibility(View.GONE);
                    } else {
                        bottomsheetLeft.setVisibility(View.VISIBLE);
                        SharedUtil.putString(HomeApplication.getInstance().getApplicationContext(), "OCC", "2");
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderBean.getId() + "");
                    ARouter.getInstance().build("/ui/OccupiedActivity").greenChannel().with(bundle).navigation(mActivity, 300);
                }
            } else if (view == occCar) {
                if (orderBean != null) {
                    // The zoom is recorded on TestFragment as well as applied, so the map page
                    // knows the current level.
                    TestFragment.testFragment.getZoomB = 15.5f;
                    TestFragment.testFragment.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(orderBean.getLat()), Double.parseDouble(orderBean.getLng())), 15.5f));
                }
            } else if (view == occLocation) {
                if (orderBean != null) {
                    // Before entry the camera fits the route bounds with a bottom padding of
                    // height + 120 dp, keeping the route above the panel. After entry it centres
                    // on the user at zoom 15.5.
                    if (orderBean.getCarIoStatus() == 0) {
                        int bottom = height + DataUtil.dip2px(mActivity, 120);
                        TestFragment.testFragment.aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 50), bottom));
                    } else {
                        TestFragment.testFragment.getZoomB = 15.5f;
                        TestFragment.testFragment.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(TestFragment.testFragment.mLatitude, TestFragment.testFragment.mLongitude), 15.5f));
                    }
                }
            }
        }
    }

    /**
     * 缴费
     */
    private void showPayDialog() {
        // Fetches the amount to pay with fromType "1" before choosing a dialog.
        Loading.Loadind(mActivity, "正在加载中...");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getActivity()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getActivity()));
        map.put("id", orderBean.getId() + "");
        map.put("fromType", "1");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPayMoney(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber() {
            @Override
            public void onNext(Object o) {
                Loading.dissmiss();
                ResponseBody body = (ResponseBody) o;
                try {
                    JSONObject jsonResult = new JSONObject(body.string());
                    if (jsonResult.getString("code").equals("00000")) {
                        PayOrder order = new Gson().fromJson(jsonResult.toString(), PayOrder.class);
                        if (order.getData() != null) {
                            // A non-empty payTypeList selects NewPayDialog, otherwise PayDialog;
                            // both get the same callbacks.
                            if (order.getData().getPayTypeList() != null && order.getData().getPayTypeList().size() > 0) {
                                newPayDialog = new NewPayDialog(mActivity, "停车缴费", orderBean.getId() + "", orderBean.getOrderCode(), order);
                                newPayDialog.setOnItentClick(new NewPayDialog.onIntentListener() {
                                    @Override
                                    public void onIntent(List<PayOrder.DataBean.CouponListBean> dataList, String money) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("coupon", (Serializable) dataList);
                                        bundle.putString("money", money);
                                        ARouter.getInstance().build("/ui/ChooseCouponActivity").with(bundle).greenChannel().navigation(mActivity, 400);

                                    }

                                    @Override
                                    public void onFaile() {
                                        newPayDialog.dismiss();
                                        // A failure closes the dialog and reloads the order, so
                                        // the panel shows the server's current amount.
                                        getOrder(true, false, "优惠券失败");
                                    }

                                    @Override
                                    public void payWx(OrderPay.DataBean wechate) {
                                        newPayDialog.dismiss();
                                        payWeixin(wechate);

                                    }

                                    @Override
                                    public void payAlipay(String url) {
                                        // Alipay leaves the dialog open; mHandler closes it only
                                        // when payment succeeds.
                                        payByAl(url);

                                    }

                                    @Override
                                    public void onSubmit() {
                                        // Balance payment needs no external app, so the order
                                        // simply reloads.
                                        getOrder(true, false, "余额支付");
                                    }

                                });
                                newPayDialog.show();

                            } else {
                                payDialog = new PayDialog(mActivity, "停车缴费", orderBean.getId() + "", orderBean.getOrderCode(), order);
                                payDialog.setOnItentClick(new PayDialog.onIntentListener() {
                                    @Override
                                    public void onIntent(List<PayOrder.DataBean.CouponListBean> dataList, String money) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("coupon", (Serializable) dataList);
                                        bundle.putString("money", money);
                                        ARouter.getInstance().build("/ui/ChooseCouponActivity").with(bundle).greenChannel().navigation(mActivity, 400);

                                    }

                                    @Override
                                    public void onFaile() {
                                        payDialog.dismiss();
                                        getOrder(true, false, "优惠券失败");
                                    }

                                    @Override
                                    public void payWx(OrderPay.DataBean wechate) {
                                        payDialog.dismiss();
                                        payWeixin(wechate);

                                    }

                                    @Override
                                    public void payAlipay(String url) {
                                        payByAl(url);

                                    }

                                    @Override
                                    public void onSubmit() {
                                        getOrder(true, false, "余额支付");
                                    }

                                });
                                payDialog.show();
                            }

                        }
                    } else if (!"10005".equals(jsonResult.getString("code"))) {
                        Loading.showMessage(getActivity(), jsonResult.getString("info"));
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
     * 调起微信支付
     */
    private IWXAPI api;
    /**
     * 支付宝支付结果
     */
    private Handler mHandler = new Handler() {
        // AliPayCommon reports through this handler with what = 1 and a result map in obj. On
        // success both pay dialogs are closed if present and the order reloads.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Loading.showMessage(mActivity, "支付成功");
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        if (newPayDialog != null) {
                            newPayDialog.dismiss();
                        }
                        getOrder(true, false, "支付");
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Loading.showMessage(mActivity, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     *
     * @param alString
     */
    private void payByAl(String alString) {
        // The handler is passed in so the Alipay result comes back to mHandler.
        AliPayCommon aliPay = new AliPayCommon(mActivity, mHandler);
        aliPay.pay(alString);// 下单请求后，支付
    }

    /**
     * 调起微信支付
     */
    private void payWeixin(OrderPay.DataBean payBean) {
        // Uses the IWXAPI created in initData together with the server-provided payment data.
        WxPay wxPay = new WxPay(api, mActivity, payBean);
        wxPay.startPay();
    }

    /**
     * 结束停车
     */
    private void stopOrder() {
        // A local dialog is created each time, and confirming runs endOrder through the static
        // helper below.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示 ", "是否要结束停车", "否", "是");
        csdDialogwithBtn.setOkListener(OrderFragment$$Lambda$3.lambdaFactory$(this, csdDialogwithBtn));
        csdDialogwithBtn.show();

    }

    static void _lambda$stopOrder$2(OrderFragment fragment, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        fragment.endOrder();
    }

    /**
     * 结束订单
     */
    private void endOrder() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        map.put("orderId", orderBean.getId() + "");
        Loading.Loadind(mActivity, "处理中..");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).endOrder(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber() {
            @Override
            public void onNext(Object o) {
                Loading.dissmiss();
                ResponseBody body = (ResponseBody) o;
                try {
                    JSONObject jsonResult = new JSONObject(body.string());
                    if (jsonResult.getString("code").equals("00000")) {
                        // After a successful end the order reloads when the car is inside, or when
                        // it never entered and nothing is owed; otherwise payment opens.
                        if (orderBean.getCarIoStatus() == 1) {
                            getOrder(true, false, "结束停车");
                        } else {
                            if (orderBean.getCarIoStatus() == 0 && Double.parseDouble(orderBean.getAmount()) <= 0) {
                                getOrder(true, false, "结束停车");
                            } else {
                                showPayDialog();
                            }
                        }

                    } else if (!"10005".equals(jsonResult.getString("code"))) {
                        Loading.showMessage(mActivity, jsonResult.getString("info"));
                        // On failure the server's "info" text is shown and the order is reloaded
                        // to resync the panel.
                        getOrder(true, false, "结束停车失败");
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
     * 取消预约
     */
    private void cancleAppoint() {
        // Confirmation dialog; confirming calls cancleOrder through the static helper below.
        if (orderBean != null) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否要取消停车", "否", "是");
            csdDialogwithBtn.setOkListener(OrderFragment$$Lambda$4.lambdaFactory$(this, csdDialogwithBtn));
            csdDialogwithBtn.show();
        }
    }

    static void _lambda$cancleAppoint$3(OrderFragment fragment, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        fragment.cancleOrder();
    }

    /**
     * 取消订单
     */
    private void cancleOrder() {
        Loading.Loadind(mActivity, "取消订单中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        map.put("orderId", orderBean.getId() + "");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).cancleOrder(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                Loading.dissmiss();
                ResponseBody body = (ResponseBody) o;
                try {
                    JSONObject jsonResult = new JSONObject(body.string());
                    // On success the server message is shown and the order reloads, which normally
                    // switches the screen to the no-order state.
                    if (jsonResult.getString("code").equals("00000")) {
                        Loading.showMessage(mActivity, jsonResult.getString("info"));
                        getOrder(true, false, "取消订单");
                    } else if (!"10005".equals(jsonResult.getString("code"))) {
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
     * 开始导航
     */
    private void startNavi() {
        if (orderBean != null) {
            // Starts at the user's position and building name from TestFragment and ends at the
            // lot; DataUtil.startToLocation launches the navigation.
            Poi start = new Poi(TestFragment.testFragment.buliding, new LatLng(TestFragment.testFragment.mLatitude, TestFragment.testFragment.mLongitude), "");
            Poi end = new Poi(orderBean.getName(), new LatLng(Double.parseDouble(orderBean.getLat()), Double.parseDouble(orderBean.getLng())), "");
            DataUtil.startToLocation(start, null, end, mActivity);
        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * 路线规划
     * @param driveRouteResult
     * @param i
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // The whole shared map is cleared before any result is checked, so earlier markers and
        // routes are removed even when planning fails.
        TestFragment.testFragment.aMap.clear();
        Loading.dissmiss();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only the first path is used. All of its polyline points are added to boundsBuilder,
            // which is created once with the fragment, so points from earlier routes stay
            // included.
            if (driveRouteResult != null && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
                mDriveRouteResult = driveRouteResult;
                DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                if (drivePath == null) {
                    return;
                }
                List<DriveStep> steps = drivePath.getSteps();
                for (int j = 0; j < steps.size(); j++) {
                    List<LatLonPoint> polyline = steps.get(j).getPolyline();
                    for (int k = 0; k < polyline.size(); k++) {
                        boundsBuilder.include(new LatLng(polyline.get(k).getLatitude(), polyline.get(k).getLongitude()));
                    }
                }
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mActivity, TestFragment.testFragment.aMap, drivePath, mDriveRouteResult.getStartPos(), mDriveRouteResult.getTargetPos(), null, orderBean.getLotType() + "", orderBean.getUsableSpaceCount() + "", "1");
                drivingRouteOverlay.setNodeIconVisibility(false);//不显示节点图标
                drivingRouteOverlay.setIsColorfulline(true);
                // Removing before adding keeps the overlay from being drawn twice if it is
                // re-added.
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.setIsColorfulline(true);
                drivingRouteOverlay.addToMap();

            }
            // Camera fit happens only while the home page shows position 1. Without banners it
            // waits for a post so sv has a height; with banners the bottom padding is height + 120
            // dp.
            if (!isPassList) {
                if (sv != null) {
                    if (TestFragment.testFragment != null && TestFragment.testFragment.position == 1) {
                        sv.post(OrderFragment$$Lambda$5.lambdaFactory$(this));
                    }
                }

            } else {
                int bottom = height + DataUtil.dip2px(mActivity, 120);
                if (TestFragment.testFragment != null && TestFragment.testFragment.position == 1) {
                    TestFragment.testFragment.aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 50), bottom));
                }
            }
        } else {
            Loading.dissmiss();
            // A failed search is retried once. getOrder clears the flag only for the "完成预约"
            // trigger.
            if (!isRouteRetried) {
                isRouteRetried = true;
                initRoute();
            }
        }
    }

    /**
     * Fits the route with a bottom padding of sv's height + 20 dp, so the route stays in the part
     * of the map above the panel.
     */
    static void _lambda$onDriveRouteSearched$4(OrderFragment fragment) {
        if (TestFragment.testFragment.aMap != null) {
            TestFragment.testFragment.aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(fragment.boundsBuilder.build(), DataUtil.dip2px(fragment.mActivity, 30), DataUtil.dip2px(fragment.mActivity, 30), DataUtil.dip2px(fragment.mActivity, 20), fragment.sv.getHeight() + DataUtil.dp2px(fragment.mActivity, 20)));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 左边滚动
     */
    @Override
    public void onLeft() {

    }

    /**
     * 右边滚动
     */
    @Override
    public void onRight() {
        // Gives scrolling back to the home pager after the banner row's touch listener turned it
        // off.
        TestFragment.testFragment.vp.setScanScroll(true);
    }

    /**
     * 滚动位置
     *
     * @param panel       The child view that was slid to an collapsed position
     * @param slideOffset The new offset of this sliding pane within its range, from 0-1
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // The offset and the panel view are saved for onLayoutFinish. The button column follows
        // the panel: translation = panel top − height, e.g. top 900 and height 1000 give −100.
        // This applies for negative offsets, or when an order is loaded.
        mslide = slideOffset;
        isSlidingChange = true;
        PanelView = panel;
        if (slideOffset < 0) {
            //滑动可移动距离
            order_carll.setTranslationY(panel.getTop() - height);
        } else {
            if (orderBean != null) {
                if ("0".equals(orderBean.getOccupyShow())) {
                    order_carll.setTranslationY(panel.getTop() - height);
                } else {
                    order_carll.setTranslationY(panel.getTop() - height);
                }
            }
        }
    }

    View PanelView;
    SlidePaneLayout.PanelState newPanel = SlidePaneLayout.PanelState.ANCHORED;

    @Override
    public void onPanelStateChanged(View panel, SlidePaneLayout.PanelState previousState, SlidePaneLayout.PanelState newState) {
        // Saves the previous and new panel states.
        oldPanel = previousState;
        newPanel = newState;
    }

    /**
     * 关闭定时器
     */
    public void cancleTimer() {
        // Each field is null-checked and then cleared, so repeated calls (onDestroyView and
        // onDestroy) do nothing extra.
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


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 推送后刷新行程数据
     */
    public void setChangeData(boolean isPass) {
        // Reloads as an order page; isPass controls the loading dialog and the banner reset.
        getOrder(true, isPass, "推送刷新");
    }

    /**
     * 获取默认高度后设置车辆按钮位置
     *
     * @param hight
     * @param bottom
     */
    @Override
    public void setDefault(int hight, int bottom) {
        // The first positive height is always accepted. Later ones are accepted only while the
        // "isLogin" preference is true, and setNoPassList sets it back to false 800 ms later, so
        // one login allows one more update.
        if (!isFirstHeight) {
            if (hight > 0) {
                height = hight;
                setNoPassList(height);
                isFirstHeight = true;
            }
        } else {
            if (SharedUtil.getBoolean(getContext(), "isLogin")) {
                if (hight > 0) {
                    height = hight;
                    setNoPassList(height);
                    isFirstHeight = true;
                }
            }
        }
    }

    /**
     * 设置不是滚动字符串情况下的数据
     * @param height
     */
    public void setNoPassList(int height) {

        // Top margin for the button column: occupyShow "0" and no entry gives height − 25 dp,
        // occupyShow "0" after entry gives height − 65 dp, otherwise height − 110 dp. Without an
        // order the current params are re-applied unchanged.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) order_carll.getLayoutParams();
        this.getResources().getDisplayMetrics();
        if (orderBean != null) {
            if ("0".equals(orderBean.getOccupyShow())) {
                if (orderBean.getCarIoStatus() == 0) {
                    layoutParams.setMargins(0, height - DataUtil.dp2px(mActivity, 25), DataUtil.dp2px(mActivity, 10), 0);
                } else {
                    layoutParams.setMargins(0, height - DataUtil.dp2px(mActivity, 65), DataUtil.dp2px(mActivity, 10), 0);
                }
            } else {
                layoutParams.setMargins(0, height - DataUtil.dp2px(mActivity, 110), DataUtil.dp2px(mActivity, 10), 0);
            }
            // The delayed reset of "isLogin" limits setDefault to one accepted update after each
            // login.
            new Handler().postDelayed(OrderFragment$$Lambda$6.lambdaFactory$(this), 800);
        }
        order_carll.setLayoutParams(layoutParams);
        order_carll.requestLayout();
    }

    static void _lambda$setNoPassList$5(OrderFragment fragment) {
        SharedUtil.putBoolean(fragment.getContext(), "isLogin", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancleTimer();
    }

    @Override
    public void onLayoutFinish() {
        // Re-fits the camera after panel layout, only for an order whose car has not entered.
        // Nothing happens while the panel is fully expanded (offset 1.0).
        if (orderBean != null) {
            if (mslide == 1.0f) {
                return;
            }
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            assert wm != null;
            wm.getDefaultDisplay().getMetrics(dm);
            if (orderBean.getCarIoStatus() == 0) {
                if (isPassList) {

                    // With banners, a low panel (offset below 0.2) re-fits only after a real
                    // slide, with a bottom padding of height − 20 dp.
                    if (mslide < 0.2) {
                        if (isSlidingChange) {
                            int bottom = height - DataUtil.dip2px(mActivity, 20);
                            TestFragment.testFragment.aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 50), bottom));
                        }
                    } else {
                        // Bottom padding in raw pixels: screen height − panel height + 120.
                        // Example: 2000 px screen, height 1400 gives 720 px.
                        int bottom = dm.heightPixels - height + 120;

                        TestFragment.testFragment.aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 50), bottom));

                    }

                } else {
                    // Without banners the raw-pixel formula is used only at offset 0 and on page
                    // position 1; other offsets use the posted sv-based fit.
                    if (mslide == 0) {
                        int bottom = dm.heightPixels - height + 120;
                        if (TestFragment.testFragment != null && TestFragment.testFragment.position == 1) {
                            TestFragment.testFragment.aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 50), bottom));

                        }

                    } else {
                        if (sv != null) {
                            sv.post(OrderFragment$$Lambda$7.lambdaFactory$(this));
                        }
                    }

                }
            }
        }
    }

    static void _lambda$onLayoutFinish$6(OrderFragment fragment) {
        // Same fit as after route planning: bottom padding of sv's height + 20 dp, measured after
        // layout.
        TestFragment.testFragment.aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(fragment.boundsBuilder.build(), DataUtil.dip2px(fragment.mActivity, 30), DataUtil.dip2px(fragment.mActivity, 30), DataUtil.dip2px(fragment.mActivity, 20), fragment.sv.getHeight() + DataUtil.dp2px(fragment.mActivity, 20)));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
