/*
 * Shows a map screen with a pin fixed at the centre of the map. It lists the residential compounds
 * and parking lots near that centre, and when the user picks one it asks the server how to
 * continue. Control runs from the permission check to initMap, then to the location client. The
 * first location fix moves the camera and searches page 1. After that, each finished camera move
 * searches page 1 again, and scrolling to the end of the list loads further pages. The fields
 * page, query and dataList carry state between these steps and the asynchronous POI callback. The
 * location client is torn down in onPause and rebuilt in onResume.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.GDLocationAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.NearQuarterBean;
import com.garroria.bean.ParkingInfo;
import com.garroria.constant.Constant;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.listener.OrientationSeniorListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.data.StatusBarUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CustomPinAnimation;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/ChooseLocationActivity")
public class ChooseLocationActivity extends BaseActivity implements AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener, AMapLocationListener,
        Action1<View>, OrientationSeniorListener.OnOrientationListener, OnReshListener, OnRecyviewScrollListener {


    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.choose_map)
    MapView chooseMap;
    @BindView(R.id.choose_location)
    ImageView chooseLocation;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.choose_hint)
    TextView chooseHint;
    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    @BindView(R.id.choose_marker)
    CustomPinAnimation chooseMarker;
    @BindView(R.id.choose_fl)
    FrameLayout chooseFl;
    private List<ParkingInfo> dataList = new ArrayList<>();
    double mLat;
    double mLong;
    private boolean isFirstLocation = true;
    Marker locationMarker;
    GDLocationAdapter adapter;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    AMap aMap;
    private UiSettings uiSettings;
    private OrientationSeniorListener orientationSeniorListener;
    LatLng currentCenter;
    LinearLayoutManager manager;
    /**
     * Assigned the current instance in onCreate; nothing in this class clears it.
     */
    public static ChooseLocationActivity chooseLocationActivity;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Holds only the most recent server request from checkIsOpenPark, so onDestroy can cancel that
     * one if it is still pending.
     */
    private Subscription subscribe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The MapView needs its own lifecycle calls, starting with onCreate here and continuing in
        // onResume, onPause and onDestroy, or it will not render.
        chooseLocationActivity = this;
        chooseMap.onCreate(savedInstanceState);
    }

    @Override
    protected int initRootView() {
        return R.layout.activity_chooselocation;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Sets the map container to 180dp tall in multi-window mode and 300dp otherwise, leaving the
     * rest of the screen for the list.
     */
    public void setMarign(boolean isInMultiWindowMode) {
        if (isInMultiWindowMode) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chooseFl.getLayoutParams();
            layoutParams.height = DataUtil.dip2px(mActivity, 180);
            chooseFl.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chooseFl.getLayoutParams();
            layoutParams.height = DataUtil.dip2px(mActivity, 300);
            chooseFl.setLayoutParams(layoutParams);
        }
    }

    private void getPermission() {
        // When permission is refused, isNo calls getPermission again, so the request repeats until
        // both permissions are granted. initMap runs only after they are granted.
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

    //初始化定位的相关设置
    private void initLocation() {
        locationClient = new AMapLocationClient(mActivity);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        // Hight_Accuracy is the SDK's own constant name. Fixes then arrive every 2000 ms, but
        // onLocationChanged acts only on the first one.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单位毫秒
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    protected void initData() {
        // initMap is also called directly below. Its aMap null check makes whichever call comes
        // second return at once, so the map is set up only once.
        getPermission();
        refreshFl.setBackgroundResource(R.color.white);
        footerFl.setBackgroundResource(R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.state_white);
        initMap();
    }

    /**
     * 1-based page number for the POI search. Any value of 1 makes onPoiSearched clear dataList
     * before adding results, and higher values append to it.
     */
    int page = 1;

    /**
     * Starts the centre pin animation, which onPoiSearched stops. A new Query object is stored in
     * query on every call, so the result callback can tell the latest search from older ones still
     * in flight.
     */
    private void initPoiSearch(double latitude, double longitude, int page, int pageSize) {
        chooseMarker.startAnimation();
        // Searches by POI type only, with an empty keyword and no city. The two types are
        // separated by "|".
        query = new PoiSearch.Query("", "小区|停车场", "");
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);// 设置查询的页码
        LatLonPoint lp = new LatLonPoint(latitude, longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits the search to a 6000-metre radius around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 6000, true));
        poiSearch.searchPOIAsyn();
    }

    private void initMap() {
        // Guards against running twice, which would start a second location client and orientation
        // listener.
        if (aMap != null) {
            return;
        }
        orientationSeniorListener = new OrientationSeniorListener(mActivity);
        aMap = chooseMap.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        uiSettings = aMap.getUiSettings();
        //改为右边显示
        uiSettings.setZoomPosition(2);
        //控制地图缩放控件的显示
        uiSettings.setZoomControlsEnabled(false);
        //隐藏比例尺
        uiSettings.setScaleControlsEnabled(false);
        //隐藏指南针
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        //定位是否显示
        aMap.setMyLocationEnabled(false);
        aMap.setOnCameraChangeListener(this);
        orientationSeniorListener.start();
        orientationSeniorListener.setmOnOrientationListener(this);
        initLocation();
        // Posted so it runs after layout, when chooseFl has a real size. The map's centre point
        // then sits in the middle of the container, under the fixed pin, so the camera target
        // matches what the pin marks.
        chooseFl.post(() -> {
            int x = chooseFl.getWidth() / 2;
            int y = chooseFl.getHeight() / 2;
            aMap.setPointToCenter(x, y);
        });
    }

    /**
     * aMap.clear() removes every overlay, so only one location marker exists at a time.
     * currentCenter records the point, and the camera zooms to level 15 only when needZoom is
     * true.
     */
    private void moveToLocation(double lat, double lon, boolean needZoom) {
        //清除所有覆盖物
        aMap.clear();
        LatLng latLng = new LatLng(lat, lon);
        currentCenter = latLng;
        locationMarker = aMap.addMarker(new MarkerOptions().position(latLng).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)).anchor(0.5f, 0.5f));
        if (needZoom) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        }
    }

    @Override
    protected void initListener() {
        // This activity is the Action1 click handler for the back and recenter buttons, and call()
        // receives both.
        RxViewHelper.clicks(this, commonBack, chooseLocation);
        // Pull-to-refresh is turned off, so onRefresh stays empty and overRefresh only ever
        // finishes load-more. This activity is passed as both the refresh listener and the scroll
        // listener.
        refresh.setEnableRefresh(false);
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
    }

    @Override
    protected void initView() {
        commonTitle.setText("当前定位");
    }

    //地图拖动回调
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    //地图移动完成后
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Resets paging so the search for the new centre replaces the list instead of appending to
        // it.
        page = 1;
        initPoiSearch(cameraPosition.target.latitude, cameraPosition.target.longitude, 1, 20);
    }

    /**
     * Closes only the refresh states that are enabled, so the header or footer animation stops
     * whether the search succeeded or failed.
     */
    private void overRefresh() {
        if (refresh != null) {
            if (refresh.isEnableRefresh()) {
                refresh.finishRefresh();
            }
            if (refresh.isEnableLoadMore()) {
                refresh.finishLoadMore();
            }
        }
    }

    //搜索周围回调
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // For page 1 the list is cleared before the status is checked. A failed first page
        // therefore ends with an empty list, while a failed later page keeps the rows already
        // loaded.
        chooseMarker.stopAnimation();
        if (page == 1) {
            dataList.clear();
        }
        // 1000 is the search service's success code. Every other code, or a null result or query,
        // is treated as "no data found".
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // A result whose query differs from the latest one is dropped without touching the
                // adapter, although overRefresh still runs.
                if (poiResult.getQuery().equals(query)) {
                    poiItems = poiResult.getPois();
                    //获取页中的搜索结果等
                    if (poiItems != null && poiItems.size() > 0) {
                        for (int index = 0; index < poiItems.size(); index++) {
                            // POIs with an empty snippet are skipped. The snippet becomes the
                            // row's address, which checkIsOpenPark sends to the server.
                            if (!TextUtils.isEmpty(poiItems.get(index).getSnippet())) {
                                ParkingInfo searchBean = new ParkingInfo(poiItems.get(index).getTitle(),
                                        poiItems.get(index).getSnippet(),
                                        poiItems.get(index).getLatLonPoint().getLatitude(),
                                        poiItems.get(index).getLatLonPoint().getLongitude(),
                                        poiItems.get(index).getPoiId());
                                dataList.add(searchBean);
                            }
                            initAdapter();
                        }
                    } else {
                        initAdapter();
                        Loading.showMessage(mActivity, "对不起，没有搜索到相关数据");
                    }
                }
            } else {
                initAdapter();
                Loading.showMessage(mActivity, "对不起，没有搜索到相关数据");
            }
        } else {
            initAdapter();
            Loading.showMessage(mActivity, "对不起，没有搜索到相关数据");
        }
        overRefresh();
    }

    //初始化adapter
    private void initAdapter() {
        if (adapter == null) {
            adapter = new GDLocationAdapter(dataList);
            setRecyAdapter(adapter);
        } else {
            adapter.updateDatas(dataList);
        }
        adapter.setOnItemClickListener(this);
    }

    //设置判断recyview的样式
    private void setRecyAdapter(GDLocationAdapter adapter) {
        manager = new LinearLayoutManager(mActivity);
        refreshRv.setLayoutManager(manager);
        refreshRv.setAdapter(adapter);
        adapter.openLoadAnimation(2);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        chooseMap.onResume();
        // Rebuilds the location client that onPause destroyed. The aMap check stops this from
        // running before initMap, which starts location itself. Because isFirstLocation is already
        // false, fixes after a resume do not move the map.
        if (aMap != null && locationClient == null) {
            initLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        chooseMap.onPause();
        aMap.setMyLocationEnabled(false);
        if (locationClient != null) {
            // The client is destroyed here and recreated in onResume.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the map, the location client, the orientation listener and any pending
        // open-park request, in that order.
        super.onDestroy();
        if (chooseMap != null) {
            chooseMap.onDestroy();
        }
        if (locationClient != null) {
            aMap.setMyLocationEnabled(false);
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        if (orientationSeniorListener != null) {
            orientationSeniorListener.stop();
            orientationSeniorListener = null;
        }
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    //点击回调
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // i is the adapter position, used directly as the index into dataList.
        checkIsOpenPark(i);
    }


    private void checkIsOpenPark(int i) {
        // A TreeMap keeps the parameters sorted by key before DataUtil.getSignMap builds the
        // request from them.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // Latitude and longitude are turned into strings by concatenation, so they are sent in
        // Java's default double format.
        paramMap.put("lat", dataList.get(i).getLat() + "");
        paramMap.put("lng", dataList.get(i).getLng() + "");
        paramMap.put("uid", dataList.get(i).getUid());
        paramMap.put("address", dataList.get(i).getAddress());
        paramMap.put("name", dataList.get(i).getName());
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getIsOpenPark(DataUtil
                .getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
            @Override
            public void onNext(Object ob) {
                // The stream emits a raw ResponseBody. The body is read once here and parsed as
                // JSON before any typed mapping.
                ResponseBody body = (ResponseBody) ob;
                try {
                    JSONObject main = new JSONObject(body.string());
                    // "00000" means success. The whole JSON is then mapped to NearQuarterBean, and
                    // its data travels under the "CARINFO" key. Status "1" opens
                    // SecondShareCarActivity and any other status opens OpenQuarterActivity.
                    if (main.getString("code").equals("00000")) {
                        NearQuarterBean nearQuarterBean = new Gson().fromJson(main.toString(), NearQuarterBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CARINFO", nearQuarterBean.getData());
                        //是否分享
                        if ("1".equals(nearQuarterBean.getData().getStatus())) {
                            Loading.jumpActivity("/ui/SecondShareCarActivity", bundle, 0,
                                    mActivity);
                        } else {
                            Loading.jumpActivity("/ui/OpenQuarterActivity", bundle, 0,
                                    mActivity);
                        }
                    }else if("10005".equals(main.getString("code"))){
                        if(csdDialogwithBtn!=null){
                            csdDialogwithBtn.dismiss();
                        }
                        Loading.showMessage(mActivity,main.getString("info"));
                        RegiesterPush.cancle(mActivity);
                        csdDialogwithBtn=new CSDDialogwithBtn(mActivity, "提示",main.getString("info"),
                                "取消","重新登录",true,true,false,false);
                        // Both buttons return to HomeActivity with CLEAR_TOP, wipe the stored user
                        // id and login identifier, and null the cached user data. Only the OK
                        // button adds the "login" extra and cancels push a second time.
                        csdDialogwithBtn.setNoListener(() -> {
                            Intent intent = new Intent(mActivity, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            SharedUtil.putString(mActivity,"isOrder","");
                            //清空本地存储的内容
                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                        });
                        csdDialogwithBtn.setOkListener(() -> {
                            Intent intent = new Intent(mActivity, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("login","login");
                            startActivity(intent);
                            SharedUtil.putString(mActivity,"isOrder","");
                            //清空本地存储的内容
                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                            RegiesterPush.cancle(mActivity);
                        });
                        csdDialogwithBtn.show();
                    }  else {
                        Loading.showMessage(mActivity,main.getString("info"));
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
     * Routes the same way as the success branch of checkIsOpenPark, but from an already parsed
     * bean. Status "1" goes to ShareCarActivity. A null bean or a code other than "00000" does
     * nothing.
     */
    private void setIsOpen(NearQuarterBean nearQuarterBean) {
        if (nearQuarterBean != null && "00000".equals(nearQuarterBean.getCode())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CARINFO", nearQuarterBean.getData());
            //是否分享
            if ("1".equals(nearQuarterBean.getData().getStatus())) {
                Loading.jumpActivity("/ui/ShareCarActivity", bundle, 0, mActivity);
            } else {
                Loading.jumpActivity("/ui/OpenQuarterActivity", bundle, 0, mActivity);
            }
        }
    }

    private List<PoiItem> poiItems;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only the first callback is used. It stores mLat and mLong, which the recenter button
        // reuses, then moves the camera and searches page 1 around that point.
        if (isFirstLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                mLat = aMapLocation.getLatitude();
                mLong = aMapLocation.getLongitude();
            } else {
                mLat = Double.parseDouble("LAT");
                mLong = Double.parseDouble("LON");
            }
            moveToLocation(mLat, mLong, true);
            initPoiSearch(mLat, mLong, 1, 20);
            isFirstLocation = false;
        }
    }

    @Override
    public void call(View view) {
        // OnClick.setOnClick gets every click first, including the back button. Only
        // choose_location is handled here: it returns to the stored first fix and reloads page 1.
        OnClick.setOnClick(view, mActivity);
        if (view.getId() == R.id.choose_location) {
            page = 1;
            moveToLocation(mLat, mLong, true);
            initPoiSearch(mLat, mLong, 1, 20);
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onOrientationChanged(float x) {
        // The heading is stored and applied as the marker's rotation, so the location icon turns
        // with the device. Before the first fix there is no marker, and the heading is only
        // stored.
        mCurrentX = x;
        if (locationMarker != null) {
            locationMarker.setRotateAngle(mCurrentX);
        }
    }

    private float mCurrentX;

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onAddToMore(RefreshLayout refreshlayout) {
        // The next page is requested around the current map centre. Because page is above 1, the
        // results are appended to the list.
        page++;
        LatLng target = aMap.getCameraPosition().target;
        initPoiSearch(target.latitude, target.longitude, page, 20);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Enables load-more once the last visible position is the adapter's last index. For
        // example, with 20 rows, position 19 equals 20 - 1. With an empty list, both sides are -1,
        // so the childCount check is what keeps load-more off.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int itemCount = lm.findLastVisibleItemPosition();
        int childCount = recyclerView.getChildCount();
        if (itemCount == totalItemCount - 1) {
            if (childCount > 0)
                refresh.setEnableLoadMore(true);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        setMarign(isInMultiWindowMode);
    }
}
