/*
 * Shows one parking lot on a map, with a sliding bottom panel that lists its spaces, in one of
 * three modes held in checkType: appointment ("1"), rent ("2") or purchase ("3"). initData reads
 * the router arguments and then loads the lot tags, the default car plate, the lot details and the
 * space list for the current mode; each details response starts a drive-route search that draws
 * the route and fits the map camera. The selection lives in dataList and selectorPosition, and
 * checkAppoint reads both to enable the action button, which then leads to certification checks
 * and an order (appointment), a buy dialog and pay request (purchase), or a lease dialog and pay
 * request (rent). Payment outcomes come back through mHandler or a "RECHARGE" broadcast; on
 * success the list is reloaded, and on failure a cancel request is sent. Stored request
 * subscriptions, the map view and the location client are released in onDestroy.
 */
package com.garroria.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.garroria.R;
import com.garroria.adapter.RentSpaceListAdapter;
import com.garroria.adapter.SecondSpaceListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.BaseObserver;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AppointTag;
import com.garroria.bean.CancleClass;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.CheckCerfition;
import com.garroria.bean.DXClass;
import com.garroria.bean.DefalutCarNo;
import com.garroria.bean.LotBean;
import com.garroria.bean.OnceToken;
import com.garroria.bean.OptionBean;
import com.garroria.bean.OrderCancel;
import com.garroria.bean.OrderCheck;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PayBean;
import com.garroria.bean.PkLotDetails;
import com.garroria.bean.RentDetails;
import com.garroria.bean.RentPay;
import com.garroria.bean.SellLotDetails;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.DrivingRouteOverlay;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.pay.AliPayCommon;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.pay.WxPay;
import com.garroria.utils.view.PersonLayout;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.SlidePaneLayout;
import com.garroria.utils.view.dialog.BuyDialog;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.CheckTopDialog;
import com.garroria.utils.view.dialog.ExamineDialog;
import com.garroria.utils.view.dialog.LeaseDialog;
import com.garroria.utils.view.dialog.RentPayDialog;
import com.garroria.utils.view.horizontal.Channe;
import com.garroria.utils.view.horizontal.MyHorizontalView;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registers the activity at this router path. It implements every listener interface itself, so
 * route results, app bar offsets, pane slides, list scrolling, refresh and load-more, view clicks
 * (Action1<View>), list item taps and location fixes all arrive as methods of this class.
 */
@Route(path = "/ui/SecondAppointActivity")
public class SecondAppointActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, AppBarLayout.OnOffsetChangedListener, SlidePaneLayout.getDefaultListener, SlidePaneLayout.PanelSlideListener, SlidePaneLayout.onLayoutFinishListener, OnRecyviewScrollListener, OnReshListener, Action1<View>, CarListListener,AMapLocationListener {


    /**
     * Channel bar that initHannle fills with the lot's space types; choosing a channel switches
     * checkType and reloads the panel.
     */
    @BindView(R.id.option_hv)
    MyHorizontalView optionHv;
    /**
     * Expandable area holding the per-user-type rows that setData builds; the appoint_downLl click
     * expands or collapses it.
     */
    @BindView(R.id.option_expand)
    PersonLayout optionExpand;
    @BindView(R.id.option_expand_container)
    LinearLayout optionExpandContainer;
    /**
     * Distance label, shown only for a lot whose dx type is "1" and which has a dx space number;
     * in every other case the distance goes into stickyDiscount and this view is hidden.
     */
    @BindView(R.id.stickcar_dx)
    TextView stickcarDx;
    @BindView(R.id.sticky_iv)
    RoundedImageView stickyIv;
    @BindView(R.id.sticky_address)
    TextView stickyAddress;
    @BindView(R.id.sticky_navi)
    ImageView stickyNavi;
    @BindView(R.id.sticky_ll)
    LinearLayout sticky_ll;
    @BindView(R.id.option_appbar)
    AppBarLayout optionAppbar;
    @BindView(R.id.option_toolbar)
    CollapsingToolbarLayout optionToolbar;
    /**
     * Refresh header and footer views, handed to RefreshData in initListener so it can drive their
     * text and animation.
     */
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.state_fl)
    FrameLayout footerFl;
    @BindView(R.id.state_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.state_tv)
    TextView footerTv;
    @BindView(R.id.content_head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.content_head_tv)
    TextView headTv;
    /**
     * Placeholder shown only while dataList is empty; setSpaceList and setRentSpaceList toggle it
     * after every load.
     */
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.option_mapview)
    MapView optionMapview;
    /**
     * Sliding bottom pane. Its offset drives the back button alpha, the card translation and when
     * the map camera is refitted.
     */
    @BindView(R.id.option_slide)
    SlidePaneLayout optionSlide;
    @BindView(R.id.option_cl)
    CoordinatorLayout optionCl;
    @BindView(R.id.option_appbar_line)
    View optionLine;
    @BindView(R.id.option_expand_hint)
    TextView optionExpandHint;
    @BindView(R.id.option_cancle)
    TextView option_cancle;
    @BindView(R.id.option_carnum)
    TextView option_carnum;
    /**
     * Action button. checkAppoint sets its label and background for each mode, and the click code
     * acts only while isAppoint is true.
     */
    @BindView(R.id.option_appoint)
    TextView option_appoint;
    /**
     * Bottom card. Its height changes with multi-window mode, and onPanelSlide moves it vertically
     * while the pane is low and moving up.
     */
    @BindView(R.id.appoint_ll)
    CardView appoint_ll;
    @BindView(R.id.option_arrow)
    TextView optionArrow;
    /**
     * Made fully transparent only when the pane reaches offset 1.0.
     */
    @BindView(R.id.stop_ll)
    TextView stop_ll;
    @BindView(R.id.line)
    TextView Line;
    @BindView(R.id.appoint_carnum)
    LinearLayout appoint_carnum;
    /**
     * Back button, which starts invisible in initSlide and fades in as the pane slides up below
     * offset 0.6.
     */
    @BindView(R.id.appoint_back)
    ImageView appoint_back;
    /**
     * Map entry, visible only when the lot's map status is "1"; the click opens the map screen for
     * the current mode.
     */
    @BindView(R.id.appoint_map)
    LinearLayout appoint_map;
    @BindView(R.id.sticky_unit)
    TextView stickyUnit;
    @BindView(R.id.sticky_name)
    TextView stickyName;
    @BindView(R.id.sticky_discount)
    TextView stickyDiscount;
    @BindView(R.id.sticky_count)
    TextView stickyCount;
    @BindView(R.id.sticky_businessnum)
    TextView sticky_businessnum;
    @BindView(R.id.sticky_businesshint)
    TextView sticky_businesshint;
    @BindView(R.id.sticky_businesshint1)
    TextView sticky_businesshint1;
    @BindView(R.id.sticky_status)
    TextView sticky_status;
    @BindView(R.id.appoint_hint)
    TextView appoint_hint;
    @BindView(R.id.appoint_downll)
    LinearLayout appoint_downLl;
    @BindView(R.id.appoint_downiv)
    ImageView appoint_downIv;
    @BindView(R.id.check_ll)
    LinearLayout checkLl;
    @BindView(R.id.check_tv)
    TextView checkTv;
    @BindView(R.id.check_iv)
    ImageView checkIv;
    /**
     * Injected from the "type" extra. initData turns any value other than "1", "2" or "3" into
     * "1", so every later string comparison finds a branch.
     */
    @Autowired(name = "type")
    String checkType = "1";//1代表车位预约,2代表车位出租,3代表车位购买
    /**
     * Last slide offset reported by the pane. It starts at 0.75, which initSlide also uses as the
     * anchor point; onLayoutFinish refits the camera only when this is near that anchor or at 0.
     */
    float mOffset = 0.75f;
    /**
     * Collects every polyline point of each route result; both camera fits build their bounds from
     * it.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Collapsed pane height in dp. The detail setters choose 120, 130 or 140, and onPanelSlide
     * applies it whenever the pane is not expanded.
     */
    int paneHeight = 120;
    /**
     * Space rows shared with whichever adapter is active. The code edits this list in place and
     * then calls updateDatas, so adapter and list stay the same object.
     */
    List<OptionBean.DataBean.SpaceListBean> dataList = new ArrayList<>();
    List<OptionBean.DataBean.SpaceListBean> totalList = new ArrayList<>();
    /**
     * Page number for appointment paging. It starts at 1, onAddToMore increments it and a failed
     * load-more decrements it again; pageSize is sent as "count".
     */
    int index = 1;
    int pageSize = 10;
    /**
     * Code of the chosen channel, stored when the bar switches to appointment mode.
     */
    String type = "1";
    /**
     * Tag filter sent as "tags" with every list request. The filter dialog sets it, and checkTag
     * clears it when no tag is chosen.
     */
    String tagId = "";
    boolean isFresh = false;
    /**
     * Channels shown in optionHv; the selection handler looks up the tapped index here, so it must
     * match the bar's items.
     */
    final ArrayList<Channe> items = new ArrayList<>();
    /**
     * Lot id and the user's coordinates, injected as strings. lat and lng are sent with requests
     * and parsed as doubles for the route start.
     */
    @Autowired(name = "id")
    String lotId;
    @Autowired(name = "lat")
    String lat;
    @Autowired(name = "lng")
    String lng;
    private AMap aMap;
    private DriveRouteResult mDriveRouteResult;
    private RouteSearch mRouteSearch;
    /**
     * Last pane states. The item click handlers ignore taps while newPanel is DRAGGING, so a drag
     * across the list does not change the selection.
     */
    SlidePaneLayout.PanelState oldPanel;
    SlidePaneLayout.PanelState newPanel;
    /**
     * Default car, null until the plate lookup or the car chooser supplies one. Appointment needs
     * it (checkAppoint, payOrder), and onResume retries the lookup while it stays null.
     */
    public DefalutCarNo.DataBean dataBean = null;
    /**
     * Index of the chosen row in dataList. Mode switches and fresh loads reset it to 0, and every
     * action reads dataList at this index, so it must stay below the list size.
     */
    int selectorPosition = 0;
    /**
     * Tag sets from getLotTag, replaced by CheckTopDialog callbacks. checkTag derives the filter
     * icon and colour from their isChoose flags.
     */
    List<AppointTag.DataBean.HomeTagsBean> topList = new ArrayList<>();
    List<AppointTag.DataBean.TagsBean> bottomList = new ArrayList<>();
    /**
     * Detail responses for appointment, purchase and rent; onDriveRouteSearched reads the one that
     * matches checkType when it builds the overlay.
     */
    PkLotDetails.DataBean optionBean;
    SellLotDetails sellDetails;
    RentDetails rentDetails;
    RentPayDialog rentPayDialog;
    private CheckTopDialog checkTopDialog;
    /**
     * Appointment and purchase lists use SecondSpaceListAdapter and rent uses
     * RentSpaceListAdapter. Mode switches set them to null so the next list response builds a new
     * adapter with the new checkType.
     */
    SecondSpaceListAdapter spaceListAdapter;
    RentSpaceListAdapter rentSpaceListAdapter;
    /**
     * Cars chosen for a lease through ChooseCarNumActivity (request 100). It is cleared when the
     * lease dialog closes, and showPayDialog joins the ids of the chosen entries.
     */
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();
    /**
     * Set while the pane is expanded. On the next slide that is not expanded it skips re-expanding
     * the app bar once and is then reset.
     */
    boolean isThird;
    int appBarHeight;
    /**
     * Whether the action button acts. checkAppoint and the item handlers set it together with the
     * button background.
     */
    boolean isAppoint;
    private LeaseDialog leaseDialog;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Payment SDK handle from WXAPIFactory, created in initData and passed to WxPay.
     */
    private IWXAPI api;
    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    @Override
    protected int initRootView() {
        return R.layout.activity_secondappoint;
    }

    @Override
    protected void initTitle() {




    }

    @Override
    protected void initData() {
        // Injection must come first because checkType, lotId, lat and lng are read by every call
        // below.
        ARouter.getInstance().inject(this);
        optionSlide.setIsAlpha(true);
        stickyAddress.setSingleLine(false);
        stickyName.setSingleLine(false);
        api=WXAPIFactory.createWXAPI(mActivity,null);
        // Gives the divider a 10dp margin on the left and on the right.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) Line.getLayoutParams();
        layoutParams.setMargins(DataUtil.dip2px(mActivity,10),0, DataUtil.dip2px(mActivity, 10),0);
        Line.setLayoutParams(layoutParams);
        // The map and route search are set up before any details request, and each details
        // response calls searchRouteResult, which needs mRouteSearch from initMap.
        initLocation();
        change();
        getLotTag();//获取标签
        getCarNum();//获取默认车牌号
        initSlide();//初始化滑动
        initMap();//初始化地图
        initBst();
        // Each mode loads its details, for the header, map and route, and its list; true replaces
        // the list instead of appending.
        if ("1".equals(checkType)) {
            getLotDetails();
            getSpaceData(true);//获取可预约车位列表,
        } else if ("3".equals(checkType)) {
            getSellLotDetails();
            getSellSpaceList(true);//获取可购买车位列表
        } else if ("2".equals(checkType)) {
            getRentLotDetails();//获取车位出租详情
            getRentSpaceList(true);//获取可出租车位列表
        } else {
            checkType = "1";
            getLotDetails();
            getSpaceData(true);//获取可预约车位列表,
        }
    }

    /**
     * Starts high-accuracy location updates every 2000 ms, delivered to onLocationChanged;
     * onDestroy stops the client.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(mActivity);
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 获取停车场标签
     */
    private void getLotTag() {
        // A TreeMap keeps the parameter keys in sorted order before DataUtil.getSignMap builds the
        // request map; every request in this class follows the same pattern.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("lotId", lotId);
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getAppointTag(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<AppointTag>() {
                    @Override
                    protected void onSuccess(AppointTag data) {
                        // Replaces both tag lists, then refreshes the filter indicator from their
                        // choose flags.
                        topList.clear();
                        topList.addAll(data.getData().getHomeTags());
                        bottomList.clear();
                        bottomList.addAll(data.getData().getTags());
                        checkTag();
                    }

                    // Left empty, so this request shows no loading state.
                    @Override
                    protected void hideLoading() {

                    }
                });


    }

    /**
     * 检查是否有选中的标签
     */
    final void checkTag() {
        // Picks one of three filter states. With no tags at all it shows the bg3 icon in a grey
        // colour; with tags but none chosen it shows bg and clears tagId; if any top or bottom tag
        // is chosen it shows bg2 in the app colour.
        if (topList.size() > 0 || bottomList.size() > 0) {
            boolean isTopSelect = false;
            boolean isBottomSelect = false;
            int i;
            for (i = 0; i < topList.size(); i++) {
                if (topList.get(i).isChoose()) {
                    isTopSelect = true;
                    break;
                }
            }
            for (i = 0; i < bottomList.size(); i++) {
                if (bottomList.get(i).isChoose()) {
                    isBottomSelect = true;
                    break;
                }
            }
            if (isBottomSelect || isTopSelect) {
                checkIv.setImageResource(R.mipmap.checktop_bg2);
                checkTv.setTextColor(mActivity.getResources().getColor(R.color.app_base));
            } else {
                // Clearing tagId makes the next list request unfiltered whenever nothing is
                // chosen.
                tagId = "";
                checkIv.setImageResource(R.mipmap.checktop_bg);
                checkTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_3color));
            }
        } else {
            tagId = "";
            checkIv.setImageResource(R.mipmap.checktop_bg3);
            checkTv.setTextColor(mActivity.getResources().getColor(R.color.search_etbg));
        }
    }

    /**
     * Sets the bottom card to 80dp in split screen and to 120dp otherwise, converting with dip2px.
     */
    public void setChangeLayout(boolean isInMultiWindowMode) {
        if (isInMultiWindowMode) {
            //分屏
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) appoint_ll.getLayoutParams();
            layoutParams.height = DataUtil.dip2px(mActivity, 80);
            appoint_ll.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) appoint_ll.getLayoutParams();
            layoutParams.height = DataUtil.dip2px(mActivity, 120);
            appoint_ll.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取用户默认车牌号
     */
    private void getCarNum() {
        // Gives the list footer a white background before the plate request goes out.
        footerFl.setBackgroundResource(R.color.white);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getDefaultCarNo(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<DefalutCarNo>() {
                    @Override
                    protected void onSuccess(DefalutCarNo data) {
                        // Reset first, so a response with an empty plate leaves dataBean null and
                        // the appointment button disabled; onResume will ask again.
                        dataBean = null;
                        if (data != null && data.getData() != null) {
                            if (!TextUtils.isEmpty(data.getData().getCarNo())) {
                                dataBean = data.getData();
                                option_carnum.setText(dataBean.getCarNo());
                                option_carnum.setTextColor(getResources().getColor(R.color.home_tv_3color));
                                // Re-evaluates the button once a car is known, since appointment
                                // needs one.
                                checkAppoint();
                            }
                        }
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });
    }

    /**
     * 检查预约按钮的是否可点击及背景颜色
     */
    final void checkAppoint() {
        // Enables the button per mode from the chosen row. Appointment needs a car, a non-empty
        // list and parkStatus 0 on the chosen row. Purchase is enabled unless sellStatus is "3".
        // Rent is enabled unless rentStatus is "1". Example: in rent mode a chosen row with
        // rentStatus "0" gives the unborder background and isAppoint true. For any other mode
        // nothing changes.
        if ("1".equals(checkType)) {
            //车位预约模式
            option_appoint.setText("预约");
            // dataList.get(selectorPosition) relies on the index staying in range; every reload
            // resets it to 0 and the size check comes first.
            if (dataBean != null && dataList.size() > 0) {
                if (dataList.get(selectorPosition).getParkStatus() == 0) {
                    isAppoint = true;
                    if (option_appoint != null)
                        option_appoint.setBackgroundResource(R.drawable.appoint_unborder);
                } else {
                    isAppoint = false;
                    if (option_appoint != null)
                        option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
                }
            } else {
                isAppoint = false;
                if (option_appoint != null)
                    option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
            }
        } else if ("3".equals(checkType)) {
            //车位购买模式
            option_appoint.setText("购买");
            if (dataList.size() > 0) {
                if ("3".equals(dataList.get(selectorPosition).getSellStatus()))
                {
                    isAppoint = false;
                    if (option_appoint != null)
                        option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
                } else {
                    isAppoint = true;
                    if (option_appoint != null)
                        option_appoint.setBackgroundResource(R.drawable.appoint_unborder);
                }
            } else {
                isAppoint = false;
                if (option_appoint != null)
                    option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
            }
        } else if ("2".equals(checkType)) {
            //车位出租模式
            option_appoint.setText("租赁");
            if (dataList.size() > 0) {
                if (!"1".equals(dataList.get(selectorPosition).getRentStatus()))//0-可租,1-租中
                {
                    isAppoint = true;
                    if (option_appoint != null)
                        option_appoint.setBackgroundResource(R.drawable.appoint_unborder);
                } else {
                    isAppoint = false;
                    if (option_appoint != null)
                        option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
                }
            } else {
                isAppoint = false;
                if (option_appoint != null)
                    option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
            }
        }

    }

    /**
     * 获取车位预约详情
     */
    private void getLotDetails() {
        // Sends the user's coordinates with the lot id. Success fills the header and starts the
        // route; a response without data shows its message and closes the screen.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("id", lotId);
        subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getLotDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<PkLotDetails>() {

                    @Override
                    protected void onSuccess(PkLotDetails data) {
                        if (data != null && data.getData() != null) {
                            optionBean = data.getData();
                            setData(optionBean);
                        } else {
                            Loading.showMessage(mActivity, data.getMsg());
                            finish();
                        }
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });

    }

    /**
     * 获取车位购买详情
     */
    private void getSellLotDetails() {
        // Purchase details come from the base_url1 host, like the other sell requests; the hint
        // label becomes the trading-rules text.
        appoint_hint.setText("买卖规则");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", lotId);
        subscribe3 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).getLotSellDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<SellLotDetails>() {

                    @Override
                    protected void onSuccess(SellLotDetails data) {
                        if (data != null && data.getData() != null) {
                            sellDetails = data;
                            setSellData(sellDetails.getData());
                        } else {
                            Loading.showMessage(mActivity, data.getMsg());
                            finish();
                        }
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });

    }

    /**
     * 获取车位出租详情
     */
    private void getRentLotDetails() {
        // Rent details come from base_url. This subscription is not stored, so onDestroy does not
        // cancel it.
        appoint_hint.setText("租赁规则");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", lotId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentSpaceDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<RentDetails>() {
                    @Override
                    protected void onSuccess(RentDetails data) {
                        if (data != null && data.getData() != null) {
                            rentDetails = data;
                            setRentData(rentDetails.getData());
                        } else {
                            Loading.showMessage(mActivity, data.getMsg());
                            finish();
                        }
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });

    }

    /**
     * 设置停车场预约详情的数据
     *
     * @param data
     */
    final void setData(PkLotDetails.DataBean data) {
        // Starts the drive search from the injected user position to the lot's coordinates with
        // drive mode 10; the result is handled in onDriveRouteSearched.
        searchRouteResult(10, data.getLat(), data.getLng());
        if (!TextUtils.isEmpty(data.getImage()))
            ImageManager.getInstance().loadImage(mActivity, data.getImage(), stickyIv, R.mipmap.home_empty, R.mipmap.home_empty);
        else
            stickyIv.setImageResource(R.mipmap.home_empty);
        stickyName.setText(data.getName());
        stickyAddress.setText(data.getAddress());
        // Clears the old tag chips before adding new ones, so a details reload after a mode switch
        // does not duplicate them.
        sticky_ll.removeAllViews();
        if (data.getTags() != null && data.getTags().size() > 0) {
            for (int i = 0; i < data.getTags().size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.home_tags, null);
                TextView titleTv = (TextView) inflate.findViewById(R.id.sticky_map);
                titleTv.setText(data.getTags().get(i).getValue());
                // Tags with status 1 get the first chip style, and all other statuses get the
                // second.
                if (data.getTags().get(i).getStatus() == 1 ) {
                    titleTv.setBackgroundResource(R.drawable.home_unslector);
                } else {
                    titleTv.setBackgroundResource(R.drawable.home_unsecondslector);

                }
                sticky_ll.addView(inflate);
            }
        }

        // Concatenating with "" turns getMapStatus into a String whatever its type, so the
        // comparison with "1" works either way.
        if ("1".equals(""+data.getMapStatus())){
            appoint_map.setVisibility(View.VISIBLE);
        }else {
            appoint_map.setVisibility(View.GONE);
        }
        // Zero or negative counts are shown as "0".
        if (data.getUsableSpaceCount() > 0) {
            stickyCount.setText("" + data.getUsableSpaceCount());
        } else {
            stickyCount.setText("0");
        }
        // With dx type "1" and a dx space number, the distance goes to stickcarDx and the dx count
        // to stickyDiscount; otherwise the distance goes to stickyDiscount and stickcarDx is
        // hidden.
        if ("1".equals(data.getDxType())) {
            if (!TextUtils.isEmpty(data.getDxSpaceNum())) {
                stickcarDx.setVisibility(View.VISIBLE);
                // Shows kilometres with one truncated decimal from 1000 m up. Example: 2345 gives
                // km 2 and decimal 345/100 = 3, so "距您2.3km"; 999 stays in metres.
                int distance = (int) data.getDistance();
                if (distance >= 1000) {
                    int decimal = distance % 1000 / 100;
                    int km = distance / 1000;
                    stickcarDx.setText("距您" + km + "." + decimal + "km");
                } else {
                    stickcarDx.setText("距您" + data.getDistance() + "m");
                }
                // Integer.parseInt needs a numeric dx space number; negative counts are shown as
                // 0.
                if (Integer.parseInt(data.getDxSpaceNum()) > 0) {
                    stickyDiscount.setText("特权车位" + data.getDxSpaceNum());
                } else {
                    stickyDiscount.setText("特权车位" + 0);
                }
            } else {
                int distance = (int) data.getDistance();
                if (distance >= 1000) {
                    int decimal = distance % 1000 / 100;
                    int km = distance / 1000;
                    stickyDiscount.setText("距您" + km + "." + decimal + "km");
                } else {
                    stickyDiscount.setText("距您" + data.getDistance() + "m");
                }
                stickcarDx.setVisibility(View.GONE);
            }
        } else {
            int distance = (int) data.getDistance();
            if (distance >= 1000) {
                int decimal = distance % 1000 / 100;
                int km = distance / 1000;
                stickyDiscount.setText("距您" + km + "." + decimal + "km");
            } else {
                stickyDiscount.setText("距您" + data.getDistance() + "m");
            }
            stickcarDx.setVisibility(View.GONE);
        }
        // The hint line shows the first impact entry as user-type text followed by its value, with
        // only the value coloured. Example: a user-type text of length 2 and a value of length 3
        // give a span over [2, 5). Color.parseColor receives "#" plus the colour code.
        if (data.getParkImpact().size() > 0) {
            optionExpand.setVisibility(View.VISIBLE);
            appoint_downLl.setVisibility(View.VISIBLE);
            optionExpandContainer.removeAllViews();
            if (data.getParkImpact().size() > 1) {
                SpannableString spannableString = new SpannableString(data.getParkImpact().get(0).getUserTypeValue() + data.getParkImpact().get(0).getValue());
                if (!TextUtils.isEmpty(data.getParkImpact().get(0).getColorCode())) {
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#" + data.getParkImpact().get(0).getColorCode()));
                    int length = data.getParkImpact().get(0).getUserTypeValue().length();
                    spannableString.setSpan(span, length, data.getParkImpact().get(0).getValue().length() + data.getParkImpact().get(0).getUserTypeValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                optionExpandHint.setText(spannableString);
                for (int i = 0; i < data.getParkImpact().size(); i++) {
                    View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pklot_details, null);
                    TextView typeTv = (TextView) inflate.findViewById(R.id.pklot_type);
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.pklot_ll);
                    // The first row hides its inner layout because the hint already shows that
                    // entry. A later row with the same user type as the one before shows only its
                    // coloured value; a new user type repeats the prefix and gets 10dp top padding
                    // to start a new group.
                    if (i == 0) {
                        linearLayout.setVisibility(View.GONE);
                    } else {
                        if (data.getParkImpact().get(i).getUserType().equals(data.getParkImpact().get(i - 1).getUserType())) {
                            SpannableString spannableString1 = new SpannableString(data.getParkImpact().get(i).getValue());
                            if (!TextUtils.isEmpty(data.getParkImpact().get(i).getColorCode())) {
                                spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#" + data.getParkImpact().get(i).getColorCode())), 0, data.getParkImpact().get(i).getValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            typeTv.setText(spannableString1);
                        } else {
                            typeTv.setPadding(0, DataUtil.dp2px(mActivity, 10), 0, 0);
                            SpannableString spannableString1 = new SpannableString(data.getParkImpact().get(i).getUserTypeValue() + data.getParkImpact().get(i).getValue());
                            if (!TextUtils.isEmpty(data.getParkImpact().get(i).getColorCode())) {
                                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#" + data.getParkImpact().get(i).getColorCode()));
                                int length = data.getParkImpact().get(i).getUserTypeValue().length();
                                spannableString1.setSpan(span, length, data.getParkImpact().get(i).getValue().length() + data.getParkImpact().get(i).getUserTypeValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            typeTv.setText(spannableString1);
                        }
                    }
                    optionExpandContainer.addView(inflate);
                }
            } else {
                SpannableString spannableString = new SpannableString(data.getParkImpact().get(0).getUserTypeValue() + data.getParkImpact().get(0).getValue());
                if (!TextUtils.isEmpty(data.getParkImpact().get(0).getColorCode())) {
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#" + data.getParkImpact().get(0).getColorCode()));
                    int length = data.getParkImpact().get(0).getUserTypeValue().length();
                    spannableString.setSpan(span, length, data.getParkImpact().get(0).getValue().length() + data.getParkImpact().get(0).getUserTypeValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                optionExpandHint.setText(spannableString);
            }
        } else {
            appoint_downLl.setVisibility(View.GONE);
            optionExpand.setVisibility(View.GONE);
        }
        // The pane height is 140dp when the lot has online-door or map status "1"; otherwise it is
        // 130dp with impact rows and 120dp without.
        if (data.getParkImpact().size() > 0) {
            if ("1".equals(""+data.getIsOnlineDoor()) ||"1".equals(""+data.getMapStatus()))
                paneHeight = 140;
            else
                paneHeight = 130;
        } else {
            if ("1".equals(""+data.getIsOnlineDoor()) ||"1".equals(""+data.getMapStatus()))
                paneHeight = 140;
            else
                paneHeight = 120;
        }
    }

    /**
     * 设置停车场购买详情的数据
     *
     * @param data
     */
    final void setSellData(SellLotDetails.DataBean data) {
        // Same header flow as setData for a lot on sale, with a different fallback image and the
        // counters num1 and num2 in place of distance and discount.
        searchRouteResult(10, data.getLat(), data.getLng());
        if (!TextUtils.isEmpty(data.getImage()))
            ImageManager.getInstance().loadImage(mActivity, data.getImage(), stickyIv, R.mipmap.bussiness, R.mipmap.bussiness);
        else
            stickyIv.setImageResource(R.mipmap.bussiness);
        optionExpandHint.setTextColor(getResources().getColor(R.color.home_tv_color));
        stickyName.setText(data.getName());
        stickyAddress.setText(data.getAddress());
        sticky_ll.removeAllViews();
        if (data.getTags() != null && data.getTags().size() > 0) {
            for (int i = 0; i < data.getTags().size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.home_tags, null);
                TextView titleTv = (TextView) inflate.findViewById(R.id.sticky_map);
                titleTv.setText(data.getTags().get(i).getValue());
                if (data.getTags().get(i).getStatus() == 1 ) {
                    titleTv.setBackgroundResource(R.drawable.home_unslector);
                } else {
                    titleTv.setBackgroundResource(R.drawable.home_unsecondslector);

                }
                sticky_ll.addView(inflate);
            }
        }

        if ("1".equals(""+data.getMapStatus())){
            appoint_map.setVisibility(View.VISIBLE);
        }else {
            appoint_map.setVisibility(View.GONE);
        }
        stickyCount.setText("" + data.getNum1());
        sticky_businessnum.setText("" + data.getNum2());
        stickyUnit.setVisibility(View.GONE);
        stickyDiscount.setVisibility(View.GONE);
        // When both counters are 0 or less, only the sold-out status shows; otherwise both
        // counters and their labels show. Labels are set in both branches so they are right after
        // switching from rent mode, which uses the same views.
        if (Integer.parseInt("" + data.getNum1()) <= 0 && Integer.parseInt("" + data.getNum2()) <= 0) {
            sticky_businessnum.setVisibility(View.GONE);
            stickyCount.setVisibility(View.GONE);
            sticky_businesshint.setText("待售车位");
            sticky_businesshint1.setText("售中车位");
            sticky_status.setText("售罄");
            sticky_businesshint.setVisibility(View.GONE);
            sticky_businesshint1.setVisibility(View.GONE);
            sticky_status.setVisibility(View.VISIBLE);
        } else {
            sticky_businesshint.setText("待售车位");
            sticky_businesshint1.setText("售中车位");
            sticky_status.setText("售罄");
            sticky_businessnum.setVisibility(View.VISIBLE);
            stickyCount.setVisibility(View.VISIBLE);
            sticky_businesshint.setVisibility(View.VISIBLE);
            sticky_businesshint1.setVisibility(View.VISIBLE);
            sticky_status.setVisibility(View.GONE);
        }
        // A non-empty message replaces the impact rows: the container is emptied and the message
        // becomes the hint text.
        if (!TextUtils.isEmpty(data.getMsg())) {
            optionExpand.setVisibility(View.VISIBLE);
            appoint_downLl.setVisibility(View.VISIBLE);
            optionExpandContainer.removeAllViews();
            optionExpandHint.setText(data.getMsg());
        } else {
            appoint_downLl.setVisibility(View.GONE);
            optionExpand.setVisibility(View.GONE);
        }
        // Purchase mode has only two heights: 140dp with online-door or map status "1", otherwise
        // 120dp.
        if ("1".equals(""+data.getIsOnlineDoor()) ||"1".equals(""+data.getMapStatus()))
        paneHeight = 140;
        else
            paneHeight = 120;
    }

    /**
     * 设置停车场出租详情的数据
     *
     * @param data
     */
    final void setRentData(RentDetails.DataBean data) {
        // Same flow as setSellData with rent labels and the rent sold-out text.
        searchRouteResult(10, data.getLat(), data.getLng());
        if (!TextUtils.isEmpty(data.getImage()))
            ImageManager.getInstance().loadImage(mActivity, data.getImage(), stickyIv, R.mipmap.bussiness, R.mipmap.bussiness);
        else
            stickyIv.setImageResource(R.mipmap.bussiness);
        optionExpandHint.setTextColor(getResources().getColor(R.color.home_tv_color));
        stickyName.setText(data.getName());
        stickyAddress.setText(data.getAddress());
        sticky_ll.removeAllViews();
        if (data.getTags() != null && data.getTags().size() > 0) {
            for (int i = 0; i < data.getTags().size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.home_tags, null);
                TextView titleTv = (TextView) inflate.findViewById(R.id.sticky_map);
                titleTv.setText(data.getTags().get(i).getValue());
                if (data.getTags().get(i).getStatus() == 1 ) {
                    titleTv.setBackgroundResource(R.drawable.home_unslector);
                } else {
                    titleTv.setBackgroundResource(R.drawable.home_unsecondslector);
                }
                sticky_ll.addView(inflate);
            }
        }


        if ("1".equals(""+data.getMapStatus())){
            appoint_map.setVisibility(View.VISIBLE);
        }else {
            appoint_map.setVisibility(View.GONE);
        }
        stickyCount.setText("" + data.getNum1());
        sticky_businessnum.setText("" + data.getNum2());
        stickyUnit.setVisibility(View.GONE);
        stickyDiscount.setVisibility(View.GONE);
        // Both counters at 0 or below show the fully-rented status and hide the counters;
        // otherwise the counters and labels show.
        if (Integer.parseInt("" + data.getNum1()) <= 0 && Integer.parseInt("" + data.getNum2()) <= 0) {
            sticky_businessnum.setVisibility(View.GONE);
            stickyCount.setVisibility(View.GONE);
            sticky_businesshint.setText("已租车位");
            sticky_businesshint1.setText("可租车位");
            sticky_status.setText("租罄");
            sticky_businesshint.setVisibility(View.GONE);
            sticky_businesshint1.setVisibility(View.GONE);
            sticky_status.setVisibility(View.VISIBLE);
        } else {
            sticky_businesshint.setText("已租车位");
            sticky_businesshint1.setText("可租车位");
            sticky_status.setText("租罄");
            sticky_businessnum.setVisibility(View.VISIBLE);
            stickyCount.setVisibility(View.VISIBLE);
            sticky_businesshint.setVisibility(View.VISIBLE);
            sticky_businesshint1.setVisibility(View.VISIBLE);
            sticky_status.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getMsg())) {
            optionExpand.setVisibility(View.VISIBLE);
            appoint_downLl.setVisibility(View.VISIBLE);
            optionExpandContainer.removeAllViews();
            optionExpandHint.setText(data.getMsg());
        } else {
            appoint_downLl.setVisibility(View.GONE);
            optionExpand.setVisibility(View.GONE);

        }
        // Rent mode uses 140dp with online-door or map status "1" and 120dp otherwise.
        if ("1".equals(""+data.getIsOnlineDoor()) ||"1".equals(""+data.getMapStatus()))
            paneHeight = 140;
        else
            paneHeight = 120;
    }

    /**
     * 初始化车位类型切换栏
     *
     * @param spaceType
     */
    final void initHannle(List<OptionBean.DataBean.SpaceTypeBean> spaceType) {
        // Rebuilds the channel list and turns pull-to-refresh off. The chosen channel is the last
        // one whose name contains the mode's character (约 appointment, 购 purchase, 租 otherwise);
        // with no match it stays at 0.
        items.clear();
        refresh.setEnableRefresh(false);
        int position = 0;
        if (spaceType.size() > 0) {
            optionHv.setAppiont(true);
            optionHv.setVisibility(View.VISIBLE);
            optionHv.setChannelSplit(true);
            for (int i = 0; i < spaceType.size(); i++) {
                items.add(new Channe(spaceType.get(i).getValue(), spaceType.get(i).getCode()));
                if ("1".equals(checkType)) {
                    if (spaceType.get(i).getValue().contains("约")) {
                        position = i;
                    }
                } else if ("3".equals(checkType)) {
                    if (spaceType.get(i).getValue().contains("购")) {
                        position = i;
                    }
                } else {
                    if (spaceType.get(i).getValue().contains("租")) {
                        position = i;
                    }
                }
            }
            optionHv.setItems(items);
            // The listener passes the chosen index to the static handler below.
            optionHv.addOnHorizontalNavigationSelectListener(SecondAppointActivity$$Lambda$1.lambdaFactory$(this));
            optionHv.setCurrentChannelItem(position);
        } else {
            optionHv.setVisibility(View.GONE);
        }
    }

    /**
     * Switching to appointment resets the page to 1 and the selection to 0, empties dataList and
     * the shown rows, drops both adapters so setSpaceList builds a new one, and then reloads the
     * list, runs a certification check without the confirm dialog and reloads the details.
     * Purchase does the same apart from the page and the check. Rent drops only the rent adapter.
     * After any branch, visibility and the button are re-evaluated.
     */
    static void _lambda$initHannle$0(SecondAppointActivity activity, int selected) {
        if (activity.items.get(selected).getChannelName().contains("约")) {
            activity.index = 1;
            activity.selectorPosition = 0;
            activity.checkType = "1";
            activity.type = "" + activity.items.get(selected).getCode();
            activity.dataList.clear();
            // Pushing the emptied list first clears the rows on screen until the new response
            // builds an adapter.
            if (activity.spaceListAdapter != null)
                activity.spaceListAdapter.updateDatas(activity.dataList);
            activity.spaceListAdapter = null;
            activity.rentSpaceListAdapter = null;
            activity.getSpaceData(true);
            activity.rejest(activity.lotId, false);
            activity.getLotDetails();
        } else if (activity.items.get(selected).getChannelName().contains("购")) {
            activity.dataList.clear();
            if (activity.spaceListAdapter != null)
                activity.spaceListAdapter.updateDatas(activity.dataList);
            activity.spaceListAdapter = null;
            activity.rentSpaceListAdapter = null;
            activity.selectorPosition = 0;
            activity.checkType = "3";
            activity.getSellSpaceList(true);
            activity.getSellLotDetails();
        } else if (activity.items.get(selected).getChannelName().contains("租")) {
            activity.selectorPosition = 0;
            activity.checkType = "2";
            activity.dataList.clear();
            if (activity.rentSpaceListAdapter != null)
                activity.rentSpaceListAdapter.updateDatas(activity.dataList);
            activity.rentSpaceListAdapter = null;
            activity.getRentLotDetails();
            activity.getRentSpaceList(true);
        }
        activity.change();
        activity.checkAppoint();
    }

    /**
     * Sets which header and bottom views show in each mode. Appointment shows unit, discount and
     * the car plate row and hides the sale and rent counters; purchase and rent hide the plate
     * row, and their counters are handled by setSellData or setRentData.
     */
    public void change() {
        if ("3".equals(checkType)) {
            appoint_ll.setVisibility(View.VISIBLE);
            appoint_carnum.setVisibility(View.GONE);
        } else if ("1".equals(checkType)) {
            appoint_ll.setVisibility(View.VISIBLE);
            stickyUnit.setVisibility(View.VISIBLE);
            stickyDiscount.setVisibility(View.VISIBLE);
            appoint_carnum.setVisibility(View.VISIBLE);
            sticky_businessnum.setVisibility(View.GONE);
            sticky_businesshint.setVisibility(View.GONE);
            sticky_businesshint1.setVisibility(View.GONE);
            sticky_status.setVisibility(View.GONE);
        } else if ("2".equals(checkType)) {
            appoint_ll.setVisibility(View.VISIBLE);
            appoint_carnum.setVisibility(View.GONE);
        }

    }

    /**
     * 获取车位预约列表
     */
    private void getSpaceData(boolean isChange) {
        // Returns without loading when DataUtil.startLoginActivity() is false. Otherwise it
        // requests one page (index, count) filtered by tagId and adds it through setSpaceList with
        // the given replace flag; a response with space types also rebuilds the channel bar.
        stickyNavi.setVisibility(View.GONE);
        appoint_hint.setText("计费规则");
        if (!DataUtil.startLoginActivity())
            return;
        Loading.Loadind(mActivity, "加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("lotId", lotId);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("index", "" + index);
        map.put("count", "" + pageSize);
        map.put("tags", tagId);
        subscribe4 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getSecondSpaceList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<OptionBean>() {

                    @Override
                    protected void onSuccess(OptionBean data) {
                        if (data.getData() != null) {
                            if (data.getData().getSpaceList() != null) {
                                setSpaceList(data.getData().getSpaceList(), isChange);
                            }
                            if (data.getData().getSpaceType().size() > 0)
                                initHannle(data.getData().getSpaceType());
                        } else {
                            Loading.showMessage(mActivity, data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failed load-more steps the page back. Example: index 2 becomes 3
                        // in onAddToMore, the request fails, and index returns to 2 so the next
                        // load-more asks for page 3 again.
                        if (!isChange) {
                            index--;
                        }
                    }

                    @Override
                    protected void hideLoading() {
                        // Ends the refresh or load-more animation whether the request succeeds or
                        // fails.
                        overRefresh();
                    }
                });


    }

    /**
     * 获取车位购买列表
     */
    final void getSellSpaceList(boolean isChange) {
        // Purchase lists are not paged: the request carries only the lot, the user and the tag
        // filter, and the result goes through setSpaceList.
        stickcarDx.setVisibility(View.GONE);
        stickyNavi.setVisibility(View.GONE);
        if (!DataUtil.startLoginActivity())
            return;
        Loading.Loadind(mActivity, "加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("lotId", lotId);
        map.put("tags", tagId);
        subscribe5 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).getSellSpaceList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<OptionBean>() {

                    @Override
                    protected void onSuccess(OptionBean data) {
                        if (data.getData() != null) {
                            if (data.getData().getSpaceList() != null) {
                                setSpaceList(data.getData().getSpaceList(), isChange);
                            }
                            if (data.getData().getSpaceType().size() > 0)
                                initHannle(data.getData().getSpaceType());
                        } else {
                            Loading.showMessage(mActivity, data.getMsg());
                        }

                    }

                    @Override
                    protected void hideLoading() {
                        overRefresh();
                    }
                });
    }

    /**
     * 获取车位出租列表
     */
    final void getRentSpaceList(boolean isChange) {
        // Rent lists are not paged either; the result goes to setRentSpaceList, and this
        // subscription is not stored for onDestroy.
        stickcarDx.setVisibility(View.GONE);
        stickyNavi.setVisibility(View.GONE);
        if (!DataUtil.startLoginActivity())
            return;
        Loading.Loadind(mActivity, "加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("lotId", lotId);
        map.put("tags", tagId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentSpaceList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<OptionBean>() {

                    @Override
                    protected void onSuccess(OptionBean data) {
                        if (data.getData() != null) {
                            if (data.getData().getSpaceList() != null) {
                                setRentSpaceList(data.getData().getSpaceList(), isChange);
                            }
                            if (data.getData().getSpaceType().size() > 0)
                                initHannle(data.getData().getSpaceType());
                        } else {
                            Loading.showMessage(mActivity, data.getMsg());
                        }

                    }

                    @Override
                    protected void hideLoading() {
                        overRefresh();
                    }
                });
    }

    /**
     * 设置车位预约列表
     */
    final void setSpaceList(List<OptionBean.DataBean.SpaceListBean> spaceList, boolean isChange) {
        //添加集合数据
        if (isChange)
            dataList.clear();
        // With isChange true the list is replaced; with false the page is appended, which is how
        // load-more extends it.
        dataList.addAll(spaceList);
        // The adapter is built once with the checkType of that moment; later loads only push the
        // same list through updateDatas.
        if (spaceListAdapter == null) {
            spaceListAdapter = new SecondSpaceListAdapter(dataList, mActivity, checkType);
            refreshRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            refreshRv.setAdapter(spaceListAdapter);
            spaceListAdapter.openLoadAnimation(2);
        } else {
            spaceListAdapter.updateDatas(dataList);

        }
        // Taps on rows come back to this activity's deleteCarNo, addDefineCarNo and
        // onitemClickListener.
        spaceListAdapter.setSpceListListener(this);
        // On a replace in appointment mode the first row is marked as chosen, matching
        // selectorPosition, which is reset to 0 before reloads.
        if (isChange) {
            if ("1".equals(checkType)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 0)
                        dataList.get(0).setChooose(true);
                    else
                        dataList.get(i).setChooose(false);
                }
            }
        }
        if (dataList.size() > 0)
            parkLl.setVisibility(View.GONE);
        else
            parkLl.setVisibility(View.VISIBLE);
    }

    /**
     * 设置车位出租列表
     *
     * @param spaceList
     */
    final void setRentSpaceList(List<OptionBean.DataBean.SpaceListBean> spaceList, boolean isChange) {
        // Same replace-or-append rule as setSpaceList, but with the rent adapter and its own tap
        // listener.
        if (isChange)
            dataList.clear();
        //添加集合数据
        dataList.addAll(spaceList);
        if (rentSpaceListAdapter == null) {
            rentSpaceListAdapter = new RentSpaceListAdapter(dataList, mActivity, checkType);
            refreshRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            refreshRv.setAdapter(rentSpaceListAdapter);
            rentSpaceListAdapter.openLoadAnimation(2);
        } else {
            rentSpaceListAdapter.updateDatas(dataList);
        }
        // deleteCarNo opens the rent details screen. The other two callbacks share one rule:
        // status "0" with a number above 0 becomes the selection, a number of 0 or less shows the
        // not-for-rent dialog, status "1" shows the in-deal dialog, and any other status opens the
        // details screen.
        rentSpaceListAdapter.setSpceListListener(new CarListListener() {

            @Override
            public void deleteCarNo(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("spaceRentId", dataList.get(position).getSpaceRentId());
                bundle.putString("lotId", lotId);
                bundle.putString("status", dataList.get(position).getRentStatus());
                ARouter.getInstance().build("/ui/RentSpaceDetailsActivity").with(bundle).greenChannel().navigation();
            }

            @Override
            public void addDefineCarNo(int position) {
                if ("0".equals(dataList.get(position).getRentStatus()))
                {
                    if (dataList.get(position).getNumber() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (i == position) {
                                selectorPosition = position;
                                dataList.get(position).setChooose(true);

                            } else {
                                dataList.get(i).setChooose(false);
                            }
                        }
                    } else {
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位暂不支持租赁", "是", "我知道了", false, true);
                        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                        csdDialogwithBtn.show();
                    }
                }else if ("1".equals(dataList.get(position).getRentStatus())){
                    CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位正在交易中,若其他用户取消租赁后,您方可进行租赁", "是", "我知道了", false, true);
                    csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                    csdDialogwithBtn.show();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("spaceRentId", dataList.get(position).getSpaceRentId());
                    bundle.putString("lotId", lotId);
                    bundle.putString("status", dataList.get(position).getRentStatus());
                    ARouter.getInstance().build("/ui/RentSpaceDetailsActivity").with(bundle).greenChannel().navigation();
                }
                // After any tap the rows are redrawn and the button re-evaluated; a tap that was
                // refused leaves selectorPosition on the earlier row.
                rentSpaceListAdapter.updateDatas(dataList);
                checkAppoint();
            }

            @Override
            public void onitemClickListener(int position) {
                if ("0".equals(dataList.get(position).getRentStatus()))
                {
                    if (dataList.get(position).getNumber() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (i == position) {
                                selectorPosition = position;
                                dataList.get(position).setChooose(true);

                            } else {
                                dataList.get(i).setChooose(false);
                            }
                        }
                    } else {
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位暂不支持租赁", "是", "我知道了", false, true);
                        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                        csdDialogwithBtn.show();
                    }
                }else if ("1".equals(dataList.get(position).getRentStatus())){
                    CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位正在交易中,若其他用户取消租赁后,您方可进行租赁", "是", "我知道了", false, true);
                    csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                    csdDialogwithBtn.show();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("spaceRentId", dataList.get(position).getSpaceRentId());
                    bundle.putString("lotId", lotId);
                    bundle.putString("status", dataList.get(position).getRentStatus());
                    ARouter.getInstance().build("/ui/RentSpaceDetailsActivity").with(bundle).greenChannel().navigation();
                }
                rentSpaceListAdapter.updateDatas(dataList);
                checkAppoint();
            }
        });
        // A fresh rent list marks its first row as chosen, matching the reset selectorPosition of
        // 0.
        if (isChange) {
            if ("2".equals(checkType)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 0)
                        dataList.get(0).setChooose(true);
                    else
                        dataList.get(i).setChooose(false);
                }
            }
        }
        if (dataList.size() > 0)
            parkLl.setVisibility(View.GONE);
        else
            parkLl.setVisibility(View.VISIBLE);
        // Unlike setSpaceList, this re-evaluates the button at once, so it reflects the first rent
        // row.
        checkAppoint();
    }

    /**
     * 刷新完成
     */
    final void overRefresh() {
        // Ends only the modes that are enabled; the null check lets it run when a response arrives
        // after the views are gone.
        if (refresh != null) {
            if (refresh.isEnableRefresh()) {
                refresh.finishRefresh();
            }
            if (refresh.isEnableLoadMore()) {
                refresh.finishLoadMore();
            }
        }


    }

    /**
     * 底部滑动监听
     */
    private void initSlide() {
        // The pane opens anchored at 0.75 with the back button invisible, matching mOffset's
        // starting value.
        appoint_back.setAlpha(0.0f);
        optionSlide.setAnchorPoint(mOffset);
        optionSlide.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
        parkIv.setImageResource(R.mipmap.appoint_empty);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Gets the map only once and sets up the route search whose results come back to
        // onDriveRouteSearched.
        if (aMap == null) {
            aMap = optionMapview.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

    }

    /**
     * 计算路径
     *
     * @param mode
     * @param destLat
     * @param destLng
     */
    public void searchRouteResult(int mode, String destLat, String destLng) {
        LatLng mStartPoint;//起点
        LatLng mEndPoint;//终点
        // Both ends are parsed from strings, so lat, lng and the lot's coordinates must be
        // numeric. Equal points show a message and skip the search.
        mStartPoint = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        mEndPoint = new LatLng(Double.parseDouble(destLat), Double.parseDouble(destLng));
        if (mStartPoint.equals(mEndPoint))
            Loading.showMessage(mActivity, "始末位置不能一致");
        else {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng)), new LatLonPoint(Double.parseDouble(destLat), Double.parseDouble(destLng)));
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    protected void initListener() {
        // Registers this activity for app bar, pane and layout-finish events.
        optionAppbar.addOnOffsetChangedListener(this);
        optionSlide.setDefalutListener(this);
        optionSlide.addPanelSlideListener(this);
        optionSlide.setOnLayoutFinishListener(this);
        // Claims down and move events so drags on the card stay with it instead of reaching views
        // behind it; up and cancel are not consumed.
        appoint_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        result = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        result = false;
                        break;

                    default:
                        break;
                }
                return result;
            }
        });
        // Scroll events reach onScrolled, refresh and load-more reach onRefresh and onAddToMore,
        // and clicks on the listed views reach call(View).
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        RxViewHelper.clicks(this, appoint_back, option_cancle, option_carnum, option_appoint, appoint_map, stickyIv, appoint_downLl, checkLl);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs its own lifecycle calls: onCreate here, with onPause, onResume,
        // onSaveInstanceState and onDestroy forwarded below. Views are bound afterwards.
        optionMapview.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定ButterKnife

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Clears earlier overlays, then goes on only for error code 1000 with at least one path.
        // Every point of the first path's steps goes into boundsBuilder so the camera can frame
        // the route.
        aMap.clear();
        if (errorCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    List<DriveStep> steps = drivePath.getSteps();
                    for (int j = 0; j < steps.size(); j++) {
                        List<LatLonPoint> polyline = steps.get(j).getPolyline();
                        for (int k = 0; k < polyline.size(); k++) {
                            LatLng createPoint = new LatLng(polyline.get(k).getLatitude(), polyline.get(k).getLongitude());
                            boundsBuilder.include(createPoint);
                        }

                    }
                    // The overlay gets the lot type and a count per mode: usable spaces for
                    // appointment, or num1 + num2 for purchase and rent (3 + 5 gives "8"). It
                    // needs the details bean of the current mode to be loaded.
                    if ("1".equals(checkType)) {
                        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                mActivity, aMap, drivePath,
                                mDriveRouteResult.getStartPos(),
                                mDriveRouteResult.getTargetPos(), null, "" + optionBean.getType(), "" + optionBean.getUsableSpaceCount(), checkType);
                        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.setIsColorfulline(true);
                        drivingRouteOverlay.addToMap();
                    } else if ("3".equals(checkType)) {
                        int num = sellDetails.getData().getNum1() + sellDetails.getData().getNum2();
                        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                mActivity, aMap, drivePath,
                                mDriveRouteResult.getStartPos(),
                                mDriveRouteResult.getTargetPos(), null, "" + sellDetails.getData().getType(), "" + num, checkType);
                        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.setIsColorfulline(true);
                        drivingRouteOverlay.addToMap();
                    } else if ("2".equals(checkType)) {
                        int num = rentDetails.getData().getNum1() + rentDetails.getData().getNum2();
                        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                mActivity, aMap, drivePath,
                                mDriveRouteResult.getStartPos(),
                                mDriveRouteResult.getTargetPos(), null, "" + rentDetails.getData().getType(), "" + num, checkType);
                        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.setIsColorfulline(true);
                        drivingRouteOverlay.addToMap();
                    }
                    int screenHight = 0;//屏幕高度
                    WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    assert wm != null;
                    wm.getDefaultDisplay().getMetrics(dm);
                    screenHight = dm.heightPixels;//获取屏幕高度
                    // Bottom camera padding in px is the screen height minus the panel top plus
                    // 120. Example: a screen of 2000 and a panel top of 1400 give 720, so the
                    // route fits in the map area above the pane; left and right get 30dp and the
                    // top 50dp.
                    int bottom = screenHight - height + 120;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 50), bottom));

                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {


    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent over the content; light status-bar mode is skipped when
        // Build.BRAND contains lowercase "mi".
        StatusBarUtil.setTranslucentForImageView(mActivity, 0, null);
        if (Build.BRAND.contains("mi"))
            return;
        StatusBarUtils.StatusBarLightMode(mActivity);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stores the offset and hides the divider once the app bar has collapsed past 200px.
        // Example: -250 hides it and -150 shows it.
        appBarHeight = verticalOffset;
        if (verticalOffset < -200) {
            optionLine.setVisibility(View.INVISIBLE);
        } else {
            optionLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDefault(int hight, int bottom) {
        // Only positive heights replace the stored panel top.
        if (hight > 0)
            height = hight;
    }

    /**
     * Panel top in px, set by setDefault and onPanelSlide and used for the bottom camera padding.
     */
    int height;

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        height = panel.getTop();
        mOffset = slideOffset;
        if (slideOffset == 1.0) {
            stop_ll.setAlpha(0.0f);
        } else {
            stop_ll.setAlpha(1.0f);
        }
        // At full offset the toolbar's scroll flags are switched to scroll plus
        // enter-always-collapsed.
        if (slideOffset == 1.0f) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) optionToolbar.getLayoutParams();
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
            optionToolbar.setLayoutParams(layoutParams);
        }
        // When expanded, the app bar collapses and the pane uses 130dp. Otherwise the pane returns
        // to paneHeight and the app bar re-expands, except on the first slide after an expansion,
        // which isThird skips once.
        if (optionSlide.getIsExpand()) {
            optionAppbar.setExpanded(false, true);
            isThird = true;
            optionSlide.setPanelHeight(DataUtil.dip2px(mActivity,130));
        } else {
            optionSlide.setPanelHeight(DataUtil.dip2px(mActivity,paneHeight));
            if (!isThird) {
                optionAppbar.setExpanded(true, true);
            }
            isThird = false;
        }
        // Below 0.6 while moving up, the back button alpha becomes 1 minus the offset (0.4 gives
        // 0.6) and the card follows the panel top minus 120dp. Moving down between 0.3 and 0.6, or
        // any offset of 0.6 and above, resets both.
        if (mOffset < 0.6) {
            if (optionSlide.getIsUp()) {
                appoint_back.setAlpha(1.0f - mOffset);
                appoint_ll.setTranslationY(panel.getTop() - DataUtil.dp2px(mActivity, 120));
            } else {
                if (mOffset > 0.3) {
                    appoint_ll.setTranslationY(0);
                    appoint_back.setAlpha(0f);
                }
            }
        } else {
            appoint_back.setAlpha(0f);
            appoint_ll.setTranslationY(0);
        }
    }

    @Override
    public void onPanelStateChanged(View panel, SlidePaneLayout.PanelState previousState, SlidePaneLayout.PanelState newState) {
        // Keeps the latest states so the item handlers can ignore taps during a drag.
        oldPanel = previousState;
        newPanel = newState;
    }

    @Override
    public void onLayoutFinish() {
        // Refits the camera after layout only when the pane is not at full offset and sits in
        // (0.70, 0.75], around the anchor, or at 0, using the same padding as the route fit.
        if (mOffset != 1) {
            int screenHight = 0;//屏幕高度
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            assert wm != null;
            wm.getDefaultDisplay().getMetrics(dm);
            screenHight = dm.heightPixels;//获取屏幕高度
            if ((mOffset <= 0.75f && mOffset > 0.70) || mOffset == 0f) {
                int bottom = screenHight - height + 120;
                aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 50), bottom));
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // When the last row is visible, load-more is turned on only in appointment mode and off in
        // purchase mode; rent mode leaves it unchanged.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        if (lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
            if ("3".equals(checkType))
                refresh.setEnableLoadMore(false);
            else if ("1".equals(checkType)){
                refresh.setEnableLoadMore(true);
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        if ("1".equals(checkType)) {
            index++;
            getSpaceData(false);
        }
    }

    @Override
    public void call(View view) {
        // One handler for all views passed to RxViewHelper.clicks, matched by identity.
        if (view == option_cancle) {
            finish();
        } else if (view == option_carnum) {
            // Opens the car chooser with the current car; the result returns to onActivityResult
            // with request code 1000.
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", dataBean);
            Loading.jumpActivity("/ui/SecondChooseDefalutCarNumActivity", bundle, 1000, mActivity);
        } else if (view == option_appoint) {
            // Does nothing while the button is disabled. Appointment with dx type "1" first checks
            // the dx space and otherwise goes straight to the certification check with the confirm
            // dialog. Purchase opens the buy dialog only for sellStatus "0".
            if (isAppoint) {
                if ("1".equals(checkType)) {
                            if (!TextUtils.isEmpty(dataList.get(selectorPosition).getDxType())){
                                if ("1".equals(dataList.get(selectorPosition).getDxType())){
                                    checkDxSpace(""+dataList.get(selectorPosition).getId());
                                }else {
                                     rejest(lotId, true);
                                }
                            }else {
                                 rejest(lotId, true);
                            }

                } else if ("3".equals(checkType)) {
                    if ("0".equals(dataList.get(selectorPosition).getSellStatus())) {
                        showBuyDialog();
                    }
                } else if ("2".equals(checkType)) {
                    if ("0".equals(dataList.get(selectorPosition).getRentStatus())) {
                        if (dataList.get(selectorPosition).getNumber() > 0) {
                            // The lease dialog takes the row's time range, its first price entry
                            // and its number, so the price list must have at least one entry.
                            leaseDialog = new LeaseDialog(mActivity, dataList.get(selectorPosition).getStartTime(), dataList.get(selectorPosition).getEndTime(),
                                    dataList.get(selectorPosition).getPriceList().get(0).getRentPrice(), dataList.get(selectorPosition).getNumber());
                            leaseDialog.setOnItentClick(new LeaseDialog.onIntentListener() {
                                @Override
                                public void onIntent(List<CarCardInfo.DataBean.CarNoListBean> dataList) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("info", (Serializable) carNumList);
                                    bundle.putInt("type", 1);
                                    Loading.jumpActivity("/ui/ChooseCarNumActivity", bundle, 100, mActivity);
                                }

                                @Override
                                public void onSubmit(List<CarCardInfo.DataBean.CarNoListBean> dataList, String startTime, String endTime, int num) {
                                    showPayDialog(num);
                                }


                            });
                            // Closing the dialog empties carNumList, so the next lease starts
                            // without cars.
                            leaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    carNumList.clear();
                                }
                            });
                            leaseDialog.show();
                        } else {
                            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位暂不支持租赁", "是", "我知道了", false, true);
                            csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                            csdDialogwithBtn.show();
                        }
                    }else if ("1".equals(dataList.get(selectorPosition).getRentStatus())){
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位正在交易中,若其他用户取消租赁后,您方可进行租赁", "是", "我知道了", false, true);
                        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                        csdDialogwithBtn.show();
                    }
                }

            }
        } else if (view == appoint_back) {
            finish();
        } else if (view == appoint_map) {
            // Map screens open only when the list has rows. Appointment passes the chosen space id
            // and type "0"; purchase and rent pass only the lot id.
            if(dataList.size()>0){
                if ("1".equals(checkType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lotId", lotId);
                    bundle.putString("lat", lat);
                    bundle.putString("lng", lng);
                    bundle.putString("id", ""+dataList.get(selectorPosition).getId());
                    bundle.putString("type","0");
                    //0还是预约的地图
                    ARouter.getInstance().build("/ui/SpaceMapActivity").with(bundle).greenChannel().navigation();
                } else if ("3".equals(checkType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lotId", lotId);
                    ARouter.getInstance().build("/ui/SellSpaceMapActivity").with(bundle).greenChannel().navigation();
                } else if ("2".equals(checkType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lotId", lotId);
                    ARouter.getInstance().build("/ui/RentSpaceMapActivity").with(bundle).greenChannel().navigation();
                }
            }
        } else if (view == stickyIv) {
            // Opens the lot details only in appointment mode, after the appointment details have
            // loaded with status "1" and a lot id is present.
            if (optionBean != null) {
                if ("1".equals(""+optionBean.getStatus())
                        && !TextUtils.isEmpty(lotId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", lat);
                    bundle.putString("lng", lng);
                    bundle.putString("id", lotId);
                    if ("1".equals(checkType)) {
                        Loading.jumpActivity("/ui/PkLotDetailsActivity", bundle, 0, mActivity);
                    }
                }
            }
        } else if (view == appoint_downLl) {
            // Collapsing shows the down arrow, keeps a 10dp bottom margin and posts a cap of 2
            // lines; expanding drops the bottom margin and posts the mode's line limit. Posting
            // lets the hint finish its layout first, so getLineCount is up to date.
            if (optionExpand.isExpanded()) {
                optionExpand.collapse();
                appoint_downIv.setImageResource(R.drawable.jiantou_down);
                optionExpandHint.post(SecondAppointActivity$$Lambda$4.lambdaFactory$(this));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) appoint_downLl.getLayoutParams();
                 layoutParams.setMargins(DataUtil.dip2px(mActivity,10),DataUtil.dp2px(mActivity,10),0,DataUtil.dip2px(mActivity,10));
                appoint_downLl.setLayoutParams(layoutParams);
            } else {
                optionExpand.expand();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) appoint_downLl.getLayoutParams();
                layoutParams.setMargins(DataUtil.dip2px(mActivity,10),DataUtil.dp2px(mActivity,10),0,0);
                appoint_downLl.setLayoutParams(layoutParams);
                appoint_downIv.setImageResource(R.drawable.jiantou_up);
                optionExpandHint.post(SecondAppointActivity$$Lambda$5.lambdaFactory$(this));
            }
        } else if (view == checkLl) {
            // Replaces any open filter dialog with one built from the current tags. A top
            // selection stores its id, resets the page, empties the rows and reloads the mode's
            // list; a bottom selection only replaces bottomList. Closing the dialog updates the
            // filter icon.
            if (checkTopDialog != null) {
                checkTopDialog.dismiss();
            }
            checkTopDialog = new CheckTopDialog(mActivity, topList, bottomList, checkType);
            checkTopDialog.setOnSubmitListener(new CheckTopDialog.onSubmitListener() {
                @Override
                public void timeList(List<AppointTag.DataBean.HomeTagsBean> homeTagsBeanList, String topId) {
                    topList.clear();
                    topList.addAll(homeTagsBeanList);
                    tagId = topId;
                    index = 1;
                    dataList.clear();
                    if ("1".equals(checkType))
                        getSpaceData(true);
                    else if ("2".equals(checkType))
                        getRentSpaceList(true);
                    else
                        getSellSpaceList(true);
                }

                @Override
                public void typeList(List<AppointTag.DataBean.TagsBean> tagsBeanList, String bottomId) {
                    bottomList.clear();
                    bottomList.addAll(tagsBeanList);
                }
            });
            checkTopDialog.show();
            checkTopDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    checkTag();
                }
            });
        }
    }

    /**
     * Joins the ids of the chosen cars with a trailing comma, so ids 5 and 9 give "5,9,". A count
     * of 0 is sent as 1, and the chosen row's rent id names the space.
     */
    private void showPayDialog(int num) {
        String carId = "";
        for (int i = 0; i < carNumList.size(); i++) {
            if (carNumList.get(i).isChoosed()) {
                carId = carId + carNumList.get(i).getId() + ",";
            }
        }
        Loading.Loadind(mActivity, "正在加载中..");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(mActivity));
        map.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        if (num == 0) {
            map.put("num", "1");
        } else {
            map.put("num", "" + num);
        }
        map.put("rentSpaceId", dataList.get(selectorPosition).getSpaceRentId());
        // The subscriber gets the joined ids through this final copy, because carId is reassigned
        // in the loop.
        String finalCarId = carId;
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new SecondAppointActivity$17(this, finalCarId));
    }

    /**
     * A server message of exactly "OK" continues to the certification check with the confirm
     * dialog; any other message is shown in an error dialog. The loading indicator closes when the
     * request ends.
     */
    private void checkDxSpace(String spaceId){
        Loading.Loadind(mActivity,"正在加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("spaceId", spaceId);
        map.put("userId", Loading.getUserId(mActivity));
        map.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        subscribe12 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).checkDxSpace(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<DXClass>() {
                    @Override
                    protected void onSuccess(DXClass data) {
                        if ("OK".equals(data.getData().getMsg())) {
                            rejest(lotId, true);
                        } else {
                            showErrorDialog("", data.getData().getMsg());
                        }
                    }

                    @Override
                    protected void hideLoading() {
                        Loading.dissmiss();

                    }
                });
    }

    /**
     * Checks the user for the lot: an authenticated user goes on to checkLotCerfition with the
     * lease status, and any other user gets the open dialog.
     */
    public void rejest2(String lotId, boolean isAppoint) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(mActivity));
        map.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        subscribe6 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).checkLotUser(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<LotBean>() {

                    @Override
                    protected void onSuccess(LotBean data) {
                        if (data.getData().isIsAuthentication()) {
                            checkLotCerfition(lotId, data.getData().getLeaseLotAuthStatus() + "", isAppoint);
                        } else {
                            showOpenDialog(lotId);
                        }
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });

    }

    /**
     * 检测认证状态
     *
     * @param lotId
     * @param status
     */
    public void checkLotCerfition(String lotId, String status, boolean isAppoint) {
        // Reads loginIdentifier from the "Home" preferences key "LOGIN_IND" (empty by default)
        // instead of from Loading.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(mActivity));
        String newLoginId = mActivity.getSharedPreferences("Home", MODE_PRIVATE).getString("LOGIN_IND", "");
        map.put("loginIdentifier", newLoginId);
        subscribe7 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).checkLotCertification(DataUtil.getSignMap(map)).
                compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<CheckCerfition>() {
                    @Override
                    protected void onSuccess(CheckCerfition data) {
                        // Authenticated with status 0 only ends the refresh; 1 shows under review;
                        // 3 shows failed; any other status shows the confirm dialog when isAppoint
                        // is true. Without authentication, appointment mode shows the confirm
                        // dialog when isAppoint is true, and other modes show the open dialog.
                        if (data.getData().isIsAuthentication()) {
                            if (data.getData().getLeaseLotAuthStatus() == 0) {
                                overRefresh();
                            } else if (data.getData().getLeaseLotAuthStatus() == 1) {
                                showErrorDialog("", "认证正在审核中");
                            } else if (data.getData().getLeaseLotAuthStatus() == 3) {
                                showErrorDialog("", "认证审核失败, 如有疑问,请及时联系客服。");
                            } else if (isAppoint) {
                                showDialog();
                            }
                        } else {
                            if ("1".equals(checkType)) {
                                if (isAppoint) {
                                    showDialog();
                                }
                            } else {
                                showOpenDialog(lotId);
                            }
                        }
                    }

                    @Override
                    protected void hideLoading() {
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * 检查该停车场是否认证
     *
     * @param lotId
     * @param isAppoint
     */
    public void rejest(String lotId, boolean isAppoint) {
        // Passes an empty status. With isAppoint false the check can only show error or open
        // dialogs, never the confirm dialog.
        checkLotCerfition(lotId, "", isAppoint);
    }

    /**
     * 展示该停车场对应的业主认证的弹出框
     *
     * @param lotId
     */
    final void showOpenDialog(String lotId) {
        // After the dialog's refresh callback, the check runs again without the confirm dialog.
        ExamineDialog examineDialog = new ExamineDialog(mActivity, "" + lotId);
        examineDialog.setOnRefresh(new ExamineDialog.RefreshListener() {
            @Override
            public void refresh(String lotId) {
                rejest(lotId, false);
            }
        });
        examineDialog.show();
    }

    /**
     * Cuts the hint to 2 lines only when its text takes more than 2.
     */
    static void _lambda$call$1(SecondAppointActivity activity) {
        if (activity.optionExpandHint.getLineCount() > 2) {
            activity.optionExpandHint.setMaxLines(2);
        }
    }

    /**
     * Expanded hints allow 3 lines in appointment mode and 20 in the other modes.
     */
    static void _lambda$call$2(SecondAppointActivity activity) {
        if ("1".equals(activity.checkType)) {
            activity.optionExpandHint.setMaxLines(3);
        } else {
            activity.optionExpandHint.setMaxLines(20);
        }
    }

    /**
     * 展示非开通认证的提示框
     *
     * @param title
     */
    final void showErrorDialog(String title, String content) {
        // The OK button only closes the dialog.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, title, content, "取消", "我知道了", false, true);
        csdDialogwithBtn.setOkListener(SecondAppointActivity$$Lambda$6.lambdaFactory$(csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    static void _lambda$showErrorDialog$3(CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
    }



    /**
     * 确认预约弹出框
     */
    final void showDialog() {
        // The message shows the chosen space's closing time and the overtime multiple; confirming
        // closes the dialog and starts the appointment.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "该车位" + dataList.get(selectorPosition).getSpaceEndTime() + "关闭" + "\n" + "超时停车将" + dataList.get(selectorPosition).getMultiple() + "倍计费", "取消预约", "确定预约", dataList.get(selectorPosition).getSpaceEndTime());
        csdDialogwithBtn.setOkListener(SecondAppointActivity$$Lambda$7.lambdaFactory$(this, csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    static void _lambda$showDialog$4(SecondAppointActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.appoint();
    }

    /**
     * 网络请求获取onceToken
     */
    final void appoint() {
        // Fetches a once token first; each successful token goes straight into payOrder for the
        // order request.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        subscribe8 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getOnceToken(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<OnceToken>() {

                    @Override
                    protected void onSuccess(OnceToken data) {
                        payOrder(data.getData());
                    }

                    @Override
                    protected void hideLoading() {
                        overRefresh();
                    }
                });
    }

    /**
     * 展示有未支付订单的提示框
     *
     * @param title
     */
    final void goOrderDetails(String title) {
        // Confirming closes the dialog and opens the order list screen.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", title, "取消", "立即查看");
        csdDialogwithBtn.setOkListener(SecondAppointActivity$$Lambda$8.lambdaFactory$(csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    static void _lambda$goOrderDetails$5(CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        ARouter.getInstance().build("/ui/PersonOrderActivity").greenChannel().navigation();
    }

    /**
     * 支付预约订单
     *
     * @param data
     */
    final void payOrder(String data) {
        // Uses the chosen space and dataBean's car id, so a car must be known; checkAppoint
        // enables appointment only when dataBean is set.
        Loading.Loadind(mActivity, "正在预约中请稍后");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("spaceId", "" + dataList.get(selectorPosition).getId());
        map.put("carId", "" + dataBean.getId());
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("onceToken", data);
        subscribe9 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).payOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<OrderCheck>() {
                    @Override
                    protected void onSuccess(OrderCheck data) {
                        String hint;
                        // The success text puts the floor before the space number when a floor is
                        // present. Example: floor "B1" and number "023" give "B1023车位"; without a
                        // floor it gives "023车位".
                        if (TextUtils.isEmpty(dataList.get(selectorPosition).getSpaceFloor()))
                            hint = dataList.get(selectorPosition).getSpaceNo() + "车位";
                        else
                            hint = dataList.get(selectorPosition).getSpaceFloor() + dataList.get(selectorPosition).getSpaceNo() + "车位";
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "预约成功", hint + "已为您锁定,我们的工作人员将会在2个工作日内与您联系,请保持手机畅通", "是", "我知道了");
                        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                        csdDialogwithBtn.show();
                    }

                    @Override
                    protected void hideLoading() {
                        overRefresh();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 (car chooser) turns the returned CarNoListBean into a default-car bean with
        // only id and plate, and then re-checks the button. Request 100 (lease car picker)
        // replaces carNumList and pushes it into the open lease dialog.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            CarCardInfo.DataBean.CarNoListBean dataBean = (CarCardInfo.DataBean.CarNoListBean) data.getSerializableExtra("info");
            DefalutCarNo.DataBean dataBean1 = new DefalutCarNo.DataBean();
            dataBean1.setId(dataBean.getId());
            dataBean1.setCarNo(dataBean.getCarNo());
            this.dataBean = dataBean1;
            option_carnum.setText(dataBean.getCarNo());
            option_carnum.setTextColor(getResources().getColor(R.color.home_tv_3color));
            checkAppoint();
        }else  if (requestCode==100&&resultCode==RESULT_OK){
            carNumList.clear();
            List<CarCardInfo.DataBean.CarNoListBean> list= (List<CarCardInfo.DataBean.CarNoListBean>) data.getSerializableExtra("data");
            carNumList.addAll(list);
            if (leaseDialog != null) {
                leaseDialog.setCarNo(carNumList);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the map view.
        optionMapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's state together with the activity's.
        optionMapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        optionMapview.onResume();
        // Retries the default plate while none is known, for example after the user adds a car on
        // another screen.
        if (dataBean == null)
            getCarNum();
    }

    /**
     * 查看未预约车位信息界面
     *
     * @param position
     */
    @Override
    public void deleteCarNo(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + dataList.get(position).getId());
        bundle.putString("isOnLine",""+optionBean.getIsOnlineDoor());
        bundle.putString("lotId",lotId);
        ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
    }

    @Override
    public void addDefineCarNo(int position) {
        // Ignored during a pane drag. Appointment accepts any row; purchase accepts only
        // sellStatus "0" and shows a dialog for "1" or "2" (other statuses change nothing).
        if (newPanel != SlidePaneLayout.PanelState.DRAGGING) {
            if ("1".equals(checkType)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        selectorPosition = position;
                        dataList.get(position).setChooose(true);
                    } else {
                        dataList.get(i).setChooose(false);
                    }
                }
            } else if ("3".equals(checkType)) {
                if ("0".equals(dataList.get(position).getSellStatus())) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == position) {
                            selectorPosition = position;
                            dataList.get(position).setChooose(true);
                        } else {
                            dataList.get(i).setChooose(false);
                        }
                    }
                } else {
                    if ("1".equals(dataList.get(position).getSellStatus())) {
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位正在交易中,若其他用户取消认购后,您方可支付定金", "是", "我知道了", false, true);
                        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                        csdDialogwithBtn.show();
                    } else if ("2".equals(dataList.get(position).getSellStatus())) {
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位暂未开售,请注意开售时间!车位开售后,您方可支付定金", "是", "我知道了", false, true);
                        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                        csdDialogwithBtn.show();
                    }
                }
            }
            // A refused purchase tap leaves selectorPosition on the earlier row, which
            // checkAppoint would read, so the button is disabled directly instead.
            spaceListAdapter.updateDatas(dataList);
            if ("1".equals(checkType))
                checkAppoint();
            else if ("3".equals(checkType)) {
                if ("0".equals(dataList.get(position).getSellStatus())) {
                    checkAppoint();
                } else {
                    isAppoint = false;
                    if (option_appoint != null)
                        option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
                }
            }
        }
    }

    /**
     * 展示支付完定金的提示框
     */
    public void showPaySuccess() {
        // Builds the same floor-plus-number text as payOrder for the chosen row and shows the
        // deposit success dialog, passing "3" and that text along.
        String hint;
        if (TextUtils.isEmpty(dataList.get(selectorPosition).getSpaceFloor()))
            hint = dataList.get(selectorPosition).getSpaceNo() + "车位";
        else
            hint = dataList.get(selectorPosition).getSpaceFloor() + dataList.get(selectorPosition).getSpaceNo() + "车位";
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "定金支付成功", hint + "已为您锁定,我们的工作人员将会在2个工作日内与您联系,请保持手机畅通", "是", "我知道了", false, true, "3", hint);
        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
        csdDialogwithBtn.show();
    }

    @Override
    public void onitemClickListener(int position) {
        // Same selection rules as addDefineCarNo: ignored during a drag, open selection in
        // appointment mode, and only sellStatus "0" rows in purchase mode.
        if (newPanel != SlidePaneLayout.PanelState.DRAGGING) {
            if ("1".equals(checkType)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        selectorPosition = position;
                        dataList.get(position).setChooose(true);
                    } else {
                        dataList.get(i).setChooose(false);
                    }
                }
            } else if ("3".equals(checkType)) {
                if ("0".equals(dataList.get(position).getSellStatus())) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == position) {
                            selectorPosition = position;
                            dataList.get(position).setChooose(true);
                        } else {
                            dataList.get(i).setChooose(false);
                        }
                    }
                } else {
                    if ("1".equals(dataList.get(position).getSellStatus())) {
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位正在交易中,若其他用户取消认购后,您方可支付定金", "是", "我知道了", false, true);
                        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                        csdDialogwithBtn.show();
                    } else if ("2".equals(dataList.get(position).getSellStatus())) {
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位暂未开售,请注意开售时间!车位开售后,您方可支付定金", "是", "我知道了", false, true);
                        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                        csdDialogwithBtn.show();
                    }
                }
            }
            // Again disables the button directly when a purchase tap was refused, because
            // selectorPosition still points at the earlier row.
            spaceListAdapter.updateDatas(dataList);
            if ("1".equals(checkType))
                checkAppoint();
            else if ("3".equals(checkType)) {
                if ("0".equals(dataList.get(position).getSellStatus())) {
                    checkAppoint();
                } else {
                    isAppoint = false;
                    if (option_appoint != null)
                        option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
                }
            }
        }
    }

    private void showBuyDialog() {
        // A one-element array lets the lambdas below set the submit flag. Submitting closes the
        // dialog and requests the pay order.
        final boolean[] isSubmit = {false};
        BuyDialog buyDialog = new BuyDialog(mActivity, dataList.get(selectorPosition).getDeposit(), dataList.get(selectorPosition).getSpaceSellId());
        buyDialog.setOnSubMitListener(() -> {
            isSubmit[0] = true;
            buyDialog.dismiss();
            getPayDaialog();
        });
        buyDialog.setOnDismissListener(dialogInterface -> {
            if (!isSubmit[0]) {
            }
        });
        buyDialog.show();
    }

    private void getPayDaialog() {
        // Requests payment for the chosen row's sell id from the base_url1 host with fromType "1";
        // SellSpaceSubscriber handles the response with this activity.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("sellSpaceId", "" + dataList.get(selectorPosition).getSpaceSellId());
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("fromType", "1");
        subscribe10 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).getSellToPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new SellSpaceSubscriber(this));
    }

    /**
     * 支付宝调转
     */
    final void payByAl(String alString) {
        // The pay result is delivered to mHandler.
        AliPayCommon aliPay = new AliPayCommon(mActivity, mHandler);
        aliPay.pay(alString);
    }
    /**
     * 微信调转
     */
    final void payWeixin(OrderPay.DataBean payBean) {
        // Starts payment with the SDK handle created in initData and the server's pay data.
        WxPay wxPay=new WxPay(api,mActivity,payBean);
        wxPay.startPay();
    }
    /**
     * Built on the main thread as a field, so results are handled on the main thread. Message what
     * 1 carries the pay result map. On success purchase shows the deposit dialog, reloads and
     * disables the button, while rent only reloads; any other status cancels the sell order in
     * purchase mode and the rent order in every other mode.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 支付宝返回此次支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if ("3".equals(checkType))
                        {
                            showPaySuccess();
                            getSellSpaceList(true);
                            isAppoint=false;
                            if (option_appoint != null)
                                option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
                        }else if ("2".equals(checkType)){
                            getRentSpaceList(true);
                        }
                    } else {
                        if ("3".equals(checkType))
                        {
                            cancleOrder();
                        }else {
                            cancleRentOrder();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 取消订单
     */
    private void cancleRentOrder() {
        // Cancels the user's rent order with only the user parameters and shows the server's
        // message.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).rentOrderCancle(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<OrderCancel>() {

                    @Override
                    protected void onSuccess(OrderCancel data) {
                        Loading.showMessage(mActivity, data.getMsg());
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * Handles "RECHARGE" broadcasts: error "0" is success, while "-1" and "-2" both cancel the
     * order. Only purchase and rent modes react; appointment mode ignores all three.
     */
    private BroadcastReceiver LoginSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RECHARGE")) {
                String error=intent.getStringExtra("error");
                if ("0".equals(error)){
                    if ("3".equals(checkType)) {
                        Loading.showMessage(mActivity,"支付成功");
                        showPaySuccess();
                        getSellSpaceList(true);
                        isAppoint = false;
                        if (option_appoint != null)
                            option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
                    } else if ("2".equals(checkType)) {
                        Loading.showMessage(mActivity,"支付成功");
                        showPaySuccess();
                        getRentSpaceList(true);
                    }
                }else if ("-1".equals(error)){
                    if ("3".equals(checkType)) {
                        cancleOrder();
                    } else if ("2".equals(checkType)){
                        cancleRentOrder();
                    }
                }else if ("-2".equals(error)){
                    if ("3".equals(checkType)){
                        cancleOrder();
                    }else if ("2".equals(checkType)){
                        cancleRentOrder();
                    }
                }
            }
        }
    };

    /**
     * Registers the payment-result receiver for the "RECHARGE" action through
     * DataUtil.registerAppReceiver; onDestroy unregisters it.
     */
    private void initBst() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("RECHARGE");
        //注册广播
        // 只收本应用发出的支付结果
        DataUtil.registerAppReceiver(this, LoginSuccessReceiver, myIntentFilter);
    }

    /**
     * 微信支付取消或者失败
     */
    private void cancleOrder() {
        // Cancels the pending purchase payment on the base_url1 host and shows the server's
        // message.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        subscribe11 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).canclePay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<CancleClass>() {

                    @Override
                    protected void onSuccess(CancleClass data) {
                        Loading.showMessage(mActivity, data.getMsg());
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }
    @Override
    protected void onDestroy() {
        // Destroys the map view, unregisters the receiver, stops location and drops its
        // references, then cancels every stored subscription that is still active.
        if (optionMapview != null) {
            optionMapview.onDestroy();
        }
        super.onDestroy();
        unregisterReceiver(LoginSuccessReceiver);
        if (null != locationClient) {
            if (null != aMap) {
                aMap.setMyLocationEnabled(false);
            }
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
            subscribe1.unsubscribe();
        }
        if (subscribe2 != null && !subscribe2.isUnsubscribed()) {
            subscribe2.unsubscribe();
        }
        if (subscribe3 != null && !subscribe3.isUnsubscribed()) {
            subscribe3.unsubscribe();
        }
        if (subscribe4 != null && !subscribe4.isUnsubscribed()) {
            subscribe4.unsubscribe();
        }
        if (subscribe5 != null && !subscribe5.isUnsubscribed()) {
            subscribe5.unsubscribe();
        }
        if (subscribe6 != null && !subscribe6.isUnsubscribed()) {
            subscribe6.unsubscribe();
        }
        if (subscribe7 != null && !subscribe7.isUnsubscribed()) {
            subscribe7.unsubscribe();
        }
        if (subscribe8 != null && !subscribe8.isUnsubscribed()) {
            subscribe8.unsubscribe();
        }
        if (subscribe9 != null && !subscribe9.isUnsubscribed()) {
            subscribe9.unsubscribe();
        }
        if (subscribe10 != null && !subscribe10.isUnsubscribed()) {
            subscribe10.unsubscribe();
        }
        if (subscribe11 != null && !subscribe11.isUnsubscribed()) {
            subscribe11.unsubscribe();
        }
        if (subscribe12 != null && !subscribe12.isUnsubscribed()) {
            subscribe12.unsubscribe();
        }

    }

    /**
     * One handle per request kind; a new call of the same kind replaces the earlier handle, and
     * onDestroy cancels whatever is stored here.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;
    private Subscription subscribe4;
    private Subscription subscribe5;
    private Subscription subscribe6;
    private Subscription subscribe7;
    private Subscription subscribe8;
    private Subscription subscribe9;
    private Subscription subscribe10;
    private Subscription subscribe11;
    private Subscription subscribe12;


    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // Resizes the bottom card whenever the window enters or leaves split screen.
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        setChangeLayout(isInMultiWindowMode);
    }
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
            // Fixes arrive every 2000 ms, but the route start always comes from the injected lat
            // and lng, not from these fixes.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
            }
    }

}
