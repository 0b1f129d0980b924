/*
 * Shows a driving route on an AMap map from the user's stored location to a fuel station, and can
 * hand both points to navigation. The station's coordinates, name, address and distance arrive as
 * intent extras that ARouter injects in initData, while the start point is read from shared
 * preferences under LAT and LON. initMap asks RouteSearch for a driving route asynchronously, and
 * onDriveRouteSearched draws the first path, adds its points to the bounds builder and fits the
 * camera to them. The MapView gets each lifecycle call it depends on, and the location button
 * reloads the start point and searches again.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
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
import com.garroria.R;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.DrivingRouteOverlay;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;

import java.util.List;

import rx.functions.Action1;

@Route(path = "/ui/RefuelNaviActivity")
public class RefuelNaviActivity extends BaseActivity implements Action1<View>, RouteSearch.OnRouteSearchListener {
    /**
     * Coordinates stay as strings and are parsed with Double.parseDouble when used, so text that
     * is not a number throws NumberFormatException at that point.
     */
    @Autowired(name = "lng")
    String lng;
    @Autowired(name = "lat")
    String lat;
    @Autowired(name = "name")
    String oilname;
    @Autowired(name = "address")
    String oiladdress;
    /**
     * Display text of the distance; initData only converts its unit suffix before showing it.
     */
    @Autowired(name = "distance")
    String oildistance;
    @BindView(R.style.Widget_AppCompat_RatingBar_Indicator)
    ImageButton commonBack;
    @BindView(R.style.Widget_AppCompat_SearchView)
    TextView commonLeftTv;
    @BindView(R.style.Widget_AppCompat_Spinner_DropDown)
    TextView commonTitle;
    @BindView(R.style.Widget_AppCompat_SeekBar_Discrete)
    ImageView commonRightIv;
    @BindView(R.style.Widget_AppCompat_Spinner)
    TextView commonRightTv;
    @BindView(R.style.Widget_AppCompat_SearchView_ActionBar)
    TextView commonLine;
    @BindView(R.style.Widget_AppCompat_RatingBar_Small)
    FrameLayout commonFl;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.appointnavi_bottom)
    LinearLayout appointnavi_bottom;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.navi)
    TextView navi;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.time)
    TextView time;
    //路线图处理
    private AMap aMap;
    /**
     * Recreated on every initMap call, with this activity registered as the listener for its
     * results.
     */
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Collects route points; the camera fit in onDriveRouteSearched builds its bounds from it.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Start coordinates as stored strings, read again from preferences on each location tap.
     */
    String startLat;
    String startLng;

    @Override
    protected int initRootView() {
        return R.layout.activity_refuelnavi;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Injection must run before the fields below are read; it fills lat, lng, oilname,
        // oiladdress and oildistance.
        ARouter.getInstance().inject(this);
        name.setText(oilname);
        address.setText(oiladdress);
        // The longer suffix is tested first because "千米" itself contains "米". So "1.5千米" becomes
        // "1.5km", whereas testing "米" first would give "1.5千m". "800米" becomes "800m", and text
        // with neither suffix leaves time unchanged.
        if(oildistance.contains("千米")){
            time.setText(oildistance.replace("千米","km"));
        }else if (oildistance.contains("米")){
            time.setText(oildistance.replace("米","m"));
        }
        // The start point comes from the values saved under LAT and LON, not from the intent.
        startLat = SharedUtil.getString(mActivity, "LAT");
        startLng = SharedUtil.getString(mActivity, "LON");
        initMap();
    }

    //初始地图
    private void initMap() {
        // The map object is fetched once and reused when initMap runs again.
        if (aMap == null) {
            aMap = mapview.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        searchRouteResult(RouteSearch.DrivingMultiStrategyFastestShortestAvoidCongestion);

    }
    /**
     * 开始搜索路径规划方案
     */
    private void searchRouteResult(int routeType) {
        // Start and end are parsed and compared as coordinates; when they coincide, a message is
        // shown and no search is made.
        if (new LatLng(Double.parseDouble(startLat), Double.parseDouble(startLng))
                .equals(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)))) {
            Loading.showMessage(mActivity, "始末位置不能一致");
            return;
        }
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(Double.parseDouble(startLat), Double.parseDouble(startLng)),
                    new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng)));
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, routeType, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The answer arrives later in onDriveRouteSearched, because initMap set this activity
            // as the route search listener.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }
    @Override
    protected void initListener() {
        // Back, navigate and locate taps all reach call(View).
        RxViewHelper.clicks(this, commonBack, navi, location);
    }

    @Override
    protected void initView() {
        commonTitle.setText("导航");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The MapView must get onCreate with the saved state before use; the overrides below
        // forward onResume, onPause, onSaveInstanceState and onDestroy in the same way.
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == navi) {
            //进入导航
            Poi start = new Poi("", new LatLng(Double.parseDouble(startLat), Double.parseDouble(startLng)), "");
            Poi end = new Poi("", new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), "");
            DataUtil.startToLocation(start, null, end, mActivity);
        } else if (view ==location){
            // Re-reading the stored position and calling initMap repeats the whole route search
            // from the latest saved start.
            startLat = SharedUtil.getString(mActivity, "LAT");
            startLng = SharedUtil.getString(mActivity, "LON");
            initMap();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Removes every overlay, including the previous route, before anything new is drawn; this
        // also happens when the search failed.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only a successful search with at least one path is drawn, and only the first path is
            // used.
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                mDriveRouteResult = result;
                //取出路线点
                DrivePath drivePath = mDriveRouteResult.getPaths()
                        .get(0);
                if (drivePath == null) {
                    return;
                }
                List<DriveStep> mDriveStepList = drivePath.getSteps();
                // Every polyline point of every step goes into boundsBuilder, so the camera can
                // frame the whole route.
                for (int i = 0; i < mDriveStepList.size(); i++) {
                    DriveStep drivePathpoint = mDriveStepList.get(i);
                    List<LatLonPoint> psList = drivePathpoint.getPolyline();
                    for (int k = 0; k < psList.size(); k++) {
                        boundsBuilder.include(new LatLng(psList.get(k).getLatitude(), psList
                                .get(k).getLongitude()));
                    }
                }
                //设置起点和终点坐标
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                        mActivity, aMap,
                        drivePath,
                        mDriveRouteResult.getStartPos(),
                        mDriveRouteResult.getTargetPos(),
                        null, "6", "0", "1");
                //不显示起点和终点图标
                drivingRouteOverlay.setNodeIconVisibility(false);
                // 是否用颜色展示交通拥堵情况
                drivingRouteOverlay.setIsColorfulline(true);
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.setIsColorfulline(true);
                //设置路线条
                drivingRouteOverlay.addToMap();
            }
        }
        // The camera move is posted to appointnavi_bottom so that it runs later on the UI thread,
        // when the panel's height can be read. The padding is 30dp left and right and 60dp on top,
        // and the bottom padding is the panel height plus 30dp, so the route stays clear of the
        // panel.
        appointnavi_bottom.post(() -> {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(),
                    DataUtil.dip2px(mActivity, 30.0), DataUtil.dip2px(mActivity, 30.0),
                    DataUtil.dip2px(mActivity, 60.0),
                    appointnavi_bottom.getHeight() + DataUtil.dp2px(mActivity, 30.0F)));
        });
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

}
