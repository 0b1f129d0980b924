/*
 * Shows one parking lot, passed in as the "info" extra, on an AMap map with a driving route from
 * the user's lat/lng extras to it, plus its name, address, distance and tags. initData reads the
 * extras and starts an asynchronous drive search; onDriveRouteSearched draws the first path and
 * fits the camera to its points. For lots whose type is not 3 it also loads applicant counts and a
 * list, again on every resume, and the action button asks the server about the lot and opens a
 * share or open screen. For type 3 the button starts external navigation instead. Both requests
 * share the same session-expiry dialog that wipes stored login state, and the MapView is forwarded
 * each lifecycle call.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Poi;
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
import com.garroria.adapter.WantApplyAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.HomeBean;
import com.garroria.bean.NearQuarterBean;
import com.garroria.bean.WantApply;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.DrivingRouteOverlay;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * ARouter path that registers this screen; whoever opens it must supply the info, lat, lng and
 * name extras read in setDataValue.
 */
@Route(path = "/ui/AppointNaviActivity")
public class AppointNaviActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, Action1<View>, View.OnTouchListener {
    @BindView(R2.id.appointnavi_cancle)
    TextView appointnaviCancle;
    @BindView(R2.id.appointnavi_sharecar)
    TextView appointnaviSharecar;
    @BindView(R2.id.appointnavi_stopcar)
    TextView appointnaviStopcar;
    @BindView(R2.id.appointnavi_navi)
    TextView appointnaviNavi;
    @BindView(R2.id.appointnavi_mapview)
    MapView appointnaviMapview;
    @BindView(R2.id.appointnavi_middle)
    LinearLayout appointnaviMiddle;
    @BindView(R2.id.appointnavi_bottom)
    LinearLayout appointnavi_bottom;
    @BindView(R2.id.appointnavi_rv)
    RecyclerView appointnaviRv;
    @BindView(R2.id.cardview)
    FrameLayout cardview;
    @BindView(R2.id.sticky_iv)
    RoundedImageView stickyIv;
    @BindView(R2.id.sticky_name)
    TextView stickyName;
    @BindView(R2.id.sticky_address)
    TextView stickyAddress;
    @BindView(R2.id.sticky_navi)
    ImageView stickyNavi;
    @BindView(R2.id.sticky_discount)
    TextView stickyDiscount;
    @BindView(R2.id.sticky_count)
    TextView stickyCount;
    @BindView(R2.id.sticky_ll)
    LinearLayout sticky_ll;
    @BindView(R2.id.sticky_unit)
    TextView stickyUnit;
    @BindView(R2.id.line)
    TextView line;
    /**
     * Taken from the MapView in initMap and reused by the route callback and camera moves.
     */
    private AMap aMap;
    private RouteSearch mRouteSearch;
    /**
     * Holds the last drive result whose code was 1000 and which had at least one path.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * The lot from the "info" extra; when it is null no route, text or request is started.
     */
    private HomeBean.DataBean.NearListBean data;
    /**
     * Kept in a field so a second session-expired response dismisses the dialog already shown
     * before building a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Latest applicant-count request; each call to getLocationNum replaces it, and onDestroy
     * cancels whatever it holds then.
     */
    private Subscription subscribe;
    /**
     * User's start coordinates as decimal strings, parsed each time they are used.
     */
    private String lat, lng;
    /**
     * Label for the start point handed to external navigation.
     */
    private String name;

    @Override
    protected int initRootView() {
        return R.layout.activity_appointnavi;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        line.setVisibility(View.GONE);
        stickyAddress.setSingleLine(false);
        stickyName.setSingleLine(false);
        // Must run before setDataValue, because searchRouteResult uses mRouteSearch, which is only
        // created here.
        initMap();
        setDataValue();
    }

    private void initMap() {
        // The null check keeps an existing map if initMap runs again.
        if (aMap == null) {
            aMap = appointnaviMapview.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Results of queries from this object arrive asynchronously in onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }


    private void setDataValue() {
        data = (HomeBean.DataBean.NearListBean) getIntent().getSerializableExtra("info");
        lat = getIntent().getStringExtra("lat");
        name = getIntent().getStringExtra("name");
        lng = getIntent().getStringExtra("lng");
        // It needs the lat and lng extras and the lot's coordinates as decimal strings, because
        // Double.parseDouble throws on null or non-numeric text. 10 is passed through unchanged as
        // the drive mode.
        if (data != null) {
            searchRouteResult(10, data);
        }
        stickyUnit.setVisibility(View.GONE);
        if (data != null) {
            stickyName.setText(data.getName());
            stickyAddress.setText(data.getAddress());

            // Distance is parsed as whole metres, so non-integer text throws
            // NumberFormatException. Example: 2350 gives k2 = 2 and k = 350 / 100 = 3, shown as
            // 2.3km, truncated rather than rounded; 999 stays in metres.
            int parseInt = Integer.parseInt(data.getDistance());
            if (parseInt >= 1000) {
                int k = parseInt % 1000 / 100;
                int k2 = parseInt / 1000;
                stickyDiscount.setText("距您" + k2 + "." + k + "km");
            } else {
                stickyDiscount.setText("距您" + data.getDistance() + "m");
            }


            // Type 3 lots hide the counters and the applicant list, label the button for
            // navigation, use a fixed icon and make no applicant request; every other type takes
            // the apply path.
            if (data.getType() == 3) {
                appointnaviMiddle.setVisibility(View.GONE);
                appointnaviRv.setVisibility(View.GONE);
                appointnaviNavi.setText("导航");
                stickyIv.setImageResource(R.mipmap.home_open);
            } else {
                appointnaviMiddle.setVisibility(View.VISIBLE);
                appointnaviRv.setVisibility(View.VISIBLE);
                appointnaviNavi.setText("申请");
                if (!TextUtils.isEmpty(data.getImage())) {
                    // home_share serves as both the placeholder and the error image.
                    ImageManager.getInstance().loadImage(mActivity, data.getImage(), stickyIv, R.mipmap.home_share, R.mipmap.home_share);
                } else {
                    stickyIv.setImageResource(R.mipmap.home_share);
                }

                // Cleared before inflating so a repeated call does not stack duplicate tag views.
                sticky_ll.removeAllViews();
                if (data.getTags() != null && data.getTags().size() > 0) {
                    for (int i = 0; i < data.getTags().size(); i++) {
                        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.home_tags, null);
                        TextView titleTv = (TextView) inflate.findViewById(R.id.sticky_map);
                        titleTv.setText(data.getTags().get(i).getValue());
                        // Status 1 gets one background and every other status the second one.
                        if (data.getTags().get(i).getStatus() == 1) {
                            titleTv.setBackgroundResource(R.drawable.home_unslector);
                        } else {
                            titleTv.setBackgroundResource(R.drawable.home_unsecondslector);
                        }
                        sticky_ll.addView(inflate);

                    }
                }

                // Only non-type-3 lots fetch counts; onResume calls it again under the same
                // condition.
                this.getLocationNum();
            }

        }
    }

    public void searchRouteResult(int routeType, HomeBean.DataBean.NearListBean lotInfo) {

        // Builds LatLngs only to compare start and end; identical points show a message and return
        // without a query, so onDriveRouteSearched is never called and the map is left as it was.
        LatLng stLat = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        LatLng enLat = new LatLng(Double.parseDouble(lotInfo.getLat()), Double.parseDouble(lotInfo.getLng()));
        if (stLat.equals(enLat)) {
            Loading.showMessage(mActivity, "始末位置不能一致");
            return;
        }
        final RouteSearch.FromAndTo mStartPoint = new RouteSearch.FromAndTo(new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng))
                , new LatLonPoint(Double.parseDouble(lotInfo.getLat()), Double.parseDouble(lotInfo.getLng())));
        // routeType is passed as the drive mode, with no waypoints or avoid areas (null, null and
        // an empty avoid-road string).
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(mStartPoint, routeType, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);

    }

    /**
     * Sends the lot id in a signed map; on code "00000" it parses the body with Gson, puts the
     * owner count in the stop-car view and the apply count in the share-car view, and fills the
     * list.
     */
    private void getLocationNum() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("lotId", "" + data.getId());
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getWantApply(DataUtil.getSignMap(treeMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The stream is assumed to emit a raw ResponseBody; body.string() reads
                        // the body once, and its IOException is caught below.
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if ("00000".equals(jsonObject.getString("code"))) {
                                WantApply wantApply = new Gson().fromJson(jsonObject.toString(), WantApply.class);
                                appointnaviStopcar.setText("" + wantApply.getData().getOwnerCount());
                                appointnaviSharecar.setText("" + wantApply.getData().getApplyCount());

                                initAdapter(wantApply.getData().getWantList());
                            } else if ("10005".equals(jsonObject.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonObject.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                                // Cancel returns to HomeActivity with CLEAR_TOP and wipes isOrder,
                                // USER_ID, LOGIN_IND and the static user fields, but does not ask
                                // for login.
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        //未跳转登录界面逻辑
                                    }
                                });
                                // Relogin does the same wipe, adds the "login" extra to the
                                // HomeActivity intent and cancels push registration again.
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);

                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);

                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                Loading.showMessage(mActivity, jsonObject.getString("info"));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to the base subscriber.
                        super.onError(e);
                    }
                });
    }

    /**
     * A field so onDriveRouteSearched and its posted camera move share one builder; it is never
     * reset, so points from any later search are added to the earlier ones.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    final void initAdapter(List<WantApply.DataBean.WantListBean> data) {

        // The adapter is set only when the list has entries; an empty list leaves any earlier
        // adapter in place.
        if (data.size() > 0) {
            WantApplyAdapter wantApplyAdapter = new WantApplyAdapter(data);
            appointnaviRv.setLayoutManager(new LinearLayoutManager(mActivity));
            appointnaviRv.setAdapter(wantApplyAdapter);

        }


        // Posted so it runs after layout, when the real height is known; a list taller than 70dp
        // is capped at 70dp, and a shorter one keeps its height.
        appointnaviRv.post(() -> {
            if (appointnaviRv.getHeight() > DataUtil.dp2px(mActivity, 70)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) appointnaviRv.getLayoutParams();
                params.height = DataUtil.dip2px(mActivity, 70);
                appointnaviRv.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void initListener() {
        // Clicks on cancel and the action button are delivered to call(View).
        RxViewHelper.clicks(this, appointnaviCancle, appointnaviNavi);
        appointnavi_bottom.setOnTouchListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The MapView must receive the activity's onCreate with the saved state, as it does pause,
        // resume, save and destroy below.
        appointnaviMapview.onCreate(savedInstanceState);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // The map is cleared on every callback, so a failed search leaves it without any overlay.
        aMap.clear();
        if (data != null) {
            // 1000 is the AMap services success code; other codes skip drawing but still run the
            // camera move below.
            if (rCode == 1000) {
                if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                    if (driveRouteResult.getPaths().size() > 0) {
                        // Only the first of the returned paths is drawn.
                        mDriveRouteResult = driveRouteResult;
                        final DrivePath drivePath = mDriveRouteResult.getPaths()
                                .get(0);
                        if (drivePath == null) {
                            return;
                        }
                        // Every polyline point of every step goes into boundsBuilder so the camera
                        // can frame the whole route.
                        List<DriveStep> track = drivePath.getSteps();
                        for (int i = 0; i < track.size(); i++) {
                            DriveStep driveStep = track.get(i);
                            List<LatLonPoint> points = driveStep.getPolyline();
                            for (int j = 0; j < points.size(); j++) {
                                LatLonPoint latLonPoint = points.get(j);
                                boundsBuilder.include(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                            }
                        }


                        // Type 3 lots pass "3" as the overlay type and all other types pass "4",
                        // along with the usable space count as a string and a fixed "1".
                        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                mActivity, aMap, drivePath, mDriveRouteResult.getStartPos(), mDriveRouteResult.getTargetPos(), null, data.getType() != 3 ? "4" : data.getType() + "", data.getUsableSpaceCount() + "", "1");
                        drivingRouteOverlay.setNodeIconVisibility(false);// 隐藏转弯的节点
                        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                        // Removes any earlier markers and lines of this overlay before adding it
                        // to the map.
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.setIsColorfulline(true);
                        drivingRouteOverlay.addToMap();
                    }
                }
            }

            // Posted on the bottom panel so its measured height is available; the padding is left
            // and right 30dp, top 20dp, and bottom is the panel height plus 30dp, keeping the
            // route above the panel.
            appointnavi_bottom.post(() -> {
                aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), DataUtil.dip2px(mActivity, 30), DataUtil.dip2px(mActivity, 30)
                        , DataUtil.dip2px(mActivity, 20), appointnavi_bottom.getHeight() + DataUtil.dp2px(mActivity, 30)));
            });
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    protected void setStatusBar() {
        // The status bar is made translucent over the content, and light mode is applied unless
        // Build.BRAND contains the lowercase text "mi" (case-sensitive).
        StatusBarUtil.setTranslucentForImageView(mActivity, 0, null);
        if (!Build.BRAND.contains("mi")) {
            StatusBarUtils.StatusBarLightMode(mActivity);
        }
    }


    @Override
    public void call(View aVoid) {
        if (aVoid == appointnaviCancle) {
            finish();
        } else if (aVoid == appointnaviNavi) {
            if (data.getType() == 3) {
                startNavi(data);
            } else {
                checkIsOpenPark(data);
            }
        }
    }

    private void startNavi(HomeBean.DataBean.NearListBean item) {
        // The start uses the name extra and the user's coordinates, and the end uses the lot's
        // address and coordinates; both get empty POI ids and there is no waypoint.
        Poi start = new Poi(name, new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), "");
        Poi end = new Poi(item.getAddress(), new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng())), "");
        DataUtil.startToLocation(start, null, end, mActivity);

    }

    /**
     * Sends the user id, login identifier and the lot's coordinates, uid, address and name in a
     * signed map. On "00000", status "1" opens SecondShareCarActivity and any other status opens
     * OpenQuarterActivity, both with the data under CARINFO.
     */
    private void checkIsOpenPark(HomeBean.DataBean.NearListBean data) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userId", Loading.getUserId(getApplicationContext()));
        treeMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        treeMap.put("lat", data.getLat());
        treeMap.put("lng", data.getLng());
        treeMap.put("uid", data.getUid());
        treeMap.put("address", data.getAddress());
        treeMap.put("name", data.getName());

        openSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getIsOpenPark(DataUtil.getSignMap(treeMap))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                NearQuarterBean nearQuarterBean = new Gson().fromJson(jsonObject.toString(), NearQuarterBean.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("CARINFO", nearQuarterBean.getData());
                                if ("1".equals(nearQuarterBean.getData().getStatus())) {
                                    Loading.jumpActivity("/ui/SecondShareCarActivity", bundle, 0, mActivity);
                                } else {
                                    Loading.jumpActivity("/ui/OpenQuarterActivity", bundle, 0, mActivity);
                                }

                            } else if ("10005".equals(jsonObject.getString("code"))) {

                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonObject.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        //未跳转登录界面逻辑
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);

                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                Loading.showMessage(mActivity, jsonObject.getString("info"));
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
     * Does nothing for a null bean or a code other than "00000"; otherwise status "1" opens
     * ShareCarActivity and any other status opens OpenQuarterActivity, both with CARINFO.
     */
    private void setIsOpen(NearQuarterBean nearQuarterBean) {
        if (nearQuarterBean != null && "00000".equals(nearQuarterBean.getCode())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CARINFO", nearQuarterBean.getData());
            if ("1".equals(nearQuarterBean.getData().getStatus())) {
                Loading.jumpActivity("/ui/ShareCarActivity", bundle, 0, mActivity);
            } else {
                Loading.jumpActivity("/ui/OpenQuarterActivity", bundle, 0, mActivity);
            }
        }
    }

    /**
     * Latest open-park request, replaced on each action-button press and cancelled in onDestroy.
     */
    private Subscription openSubscription;

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before super.onDestroy, and pending requests are cancelled so
        // their callbacks do not update a finished screen.
        if (appointnaviMapview != null) {
            appointnaviMapview.onDestroy();
        }
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (openSubscription != null && !openSubscription.isUnsubscribed()) {
            openSubscription.unsubscribe();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pause, save and resume are forwarded to the MapView so the map matches the activity
        // lifecycle.
        appointnaviMapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        appointnaviMapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appointnaviMapview.onResume();
        // Refetches counts on every resume for non-type-3 lots, replacing the subscribe field each
        // time.
        if (data != null && data.getType() != 3) {
            getLocationNum();
        }
    }

    // Consumes presses and drags on the bottom panel so they don't reach the map
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming ACTION_DOWN is what lets the panel go on to receive the MOVE events of the
        // same gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
        }
        // Up, cancel and any other action return false.
        return false;
    }
}
