/*
 * The older home screen: a Baidu map, a side menu, a lock panel for the user's running order, and
 * buttons that open other screens by class name. onCreate builds the menu and its header, shows
 * the user, and asks the AMap client for one location fix, which it stores on MyApplication. The
 * park button and the recentre buttons read that shared location; until the fix arrives they only
 * show a "locating" message. onResume asks the server for the running order each time and shows or
 * hides the lock panel. Screens marked as needing a user open the login screen instead while no
 * user is stored.
 */
package com.welvevia.inpark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.NavigationMenuAdapter;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.orderbean.UnderWayOrderBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.widget.customview.LockView;
import com.xunku.base.common.MyToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The older home screen: the map with the park button and bottom panel, the title bar whose left
 * button opens the side menu, the lock panel and the share button. The menu entries and the park
 * button open the older screens; those that need a user open the login screen first when nobody
 * is logged in. Back closes an open menu, else needs a second press within two seconds to leave.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The screens of the side menu, in NavigationMenuAdapter's order, and whether each needs a
     * logged-in user. Named by class name, as most of them are built apart from this screen.
     */
    private static final String[][] MENU_SCREENS = {
            {"com.welvevia.inpark.ui.myparkingspace.MyParkingSpaceActivity", "1"},
            {"com.welvevia.inpark.ui.parkingrecord.ParkingRecordActivity", "1"},
            {"com.welvevia.inpark.ui.mywallet.MyWalletActivity", "1"},
            {"com.welvevia.inpark.ui.myparkingspace.MyParkingSpaceActivity", "1"},
            {"com.welvevia.inpark.ui.carcardmanager.CarCardManagerActivity", "1"},
            {"com.welvevia.inpark.ui.rentspace.RentSpaceActivity", "1"},
            {"com.welvevia.inpark.ui.nevagationrecord.NavagtionRecordActivity", "1"},
            {"com.welvevia.inpark.ui.MessageActivity", "1"},
            {"com.welvevia.inpark.ui.setting.MySettingActivity", "0"},
    };
    /**
     * The login screen that openScreen opens in place of any screen that needs a user while nobody
     * is logged in.
     */
    private static final String LOGIN = "com.welvevia.inpark.ui.userinfo.LoginActivity";
    /**
     * The nearby-parking screen; it is opened with the "lat" and "lng" extras of the last known
     * location.
     */
    private static final String STOP_IMMEDIATELY = "com.welvevia.inpark.ui.stopmmediately.StopImmediatelyActivity";
    private static final String SEARCH = "com.welvevia.inpark.ui.SearchActivity";
    private static final String SPACE_MAP = "com.welvevia.inpark.ui.stopmmediately.ChoosedSpaceMapActivity";
    /**
     * The profile screen opened by tapping the menu header; it needs a user.
     */
    private static final String EDIT_DATA = "com.welvevia.inpark.ui.userinfo.EditDataActivity";

    /**
     * Views of the home layout. onCreate uses tv_title, navigation_menu, headView, lock_rla and
     * limitLl straight after ButterKnife.bind, so these must be set by then or onCreate fails with
     * a null pointer.
     */
    MapView mMapView;
    ImageView mImageView;
    TextView tv_title;
    ImageView ib_right;
    ImageView parking_space_map_icon;
    TextView parking_button;
    LinearLayout parking_bottom_ll;
    ImageView map_traffic;
    DrawerLayout drawerLayout;
    ImageView reload_to_my;
    ImageView dingdian_marker;
    ImageView reload_to_car;
    LinearLayout bottom_layout;
    RelativeLayout title_layout;
    ImageView main_qrcode;
    RelativeLayout lock_rla;
    LockView my_lock_view;
    LinearLayout limitLl;
    TextView leftNumber;
    TextView rightNumber;
    View yuyue_success_bc;
    TextView connected_serviceBt;
    TextView main_trumple_tv;
    TextView foot_bt_share;
    View main_image_bc;
    TextView call_space_user;
    ListView navigation_menu;
    View headView;

    private MyApplication myApplication;
    private NavigationMenuAdapter menuAdapter;
    /**
     * Whether the map's traffic layer is on; it starts off, and each tap on map_traffic flips it.
     */
    private boolean trafficOn;
    /**
     * When the last back press that only warned happened. It starts at 0, so the first press
     * always warns and never leaves.
     */
    private long lastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        // Sets the shared MyApplication.flag to 0 each time this screen is created.
        MyApplication.flag = 0;
        tv_title.setText(R.string.app_name);
        menuAdapter = new NavigationMenuAdapter(this);
        navigation_menu.setAdapter(menuAdapter);
        navigation_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // The tapped row indexes MENU_SCREENS directly, so the adapter must not have more
                // rows than this table. The second column, "1", marks a screen that needs a user.
                openScreen(MENU_SCREENS[position][0], "1".equals(MENU_SCREENS[position][1]));
            }
        });
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                openScreen(EDIT_DATA, true);
            }
        });
        // Both panels start hidden; showLock shows the lock panel only once the server reports an
        // order with a lock.
        lock_rla.setVisibility(View.GONE);
        limitLl.setVisibility(View.GONE);
        showUser();
        locate();
    }

    /** One fix of where the user is: the place the older screens start from (getCurrentLocation). */
    private void locate() {
        AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        // Asks for a single fix, so the stored location is not updated again while the screen
        // stays open.
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A failed fix stores nothing, and the location-dependent buttons keep showing the
                // locating message.
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    myApplication.setCurrentLocation(new ParkingInfo(location.getAoiName(), location.getAddress(),
                            location.getLatitude(), location.getLongitude(), ""));
                }
            }
        });
        client.startLocation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the menu header after returning from another screen, for example after logging
        // in or editing the profile.
        showUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The order is fetched on every resume, so the lock panel follows orders started or ended
        // on other screens.
        showLock();
    }

    /**
     * The running order of the logged-in user: when its space has a lock, the lock panel shows
     * and drives that lock, raised (type 1) unless the server last heard it was lowered (type 2).
     */
    private void showLock() {
        // With no user there is no order to ask about, so the panel is hidden without a request.
        if (myApplication.getUserInfo() == null) {
            lock_rla.setVisibility(View.GONE);
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, Constants.GET_ORDER_UNDERWAY, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                UnderWayOrderBean bean = new Gson().fromJson(response.get(), UnderWayOrderBean.class);
                // Only code "00000" counts as an answer; any other code, like a network failure
                // below, leaves the panel as it was.
                if (bean == null || !"00000".equals(bean.getCode())) {
                    return;
                }
                UnderWayOrderBean.OrderBean order = bean.getData();
                if (order != null && "1".equals(order.getIsHaveLock())) {
                    // Lock type "0" on the order is passed to LockView as type 2, and any other
                    // value as type 1.
                    my_lock_view.setType("0".equals(order.getLockType()) ? 2 : 1, order.getLockmac(), order.getLockey(),
                            order.getSpaceId(), order.getOrderId());
                    my_lock_view.setData(order);
                    lock_rla.setVisibility(View.VISIBLE);
                } else {
                    lock_rla.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    /** The menu header shows who is logged in, or invites to log in. */
    private void showUser() {
        // The name view lives in the menu header, so it is found inside headView and not in the
        // activity layout.
        TextView name = (TextView) headView.findViewById(R.id.header_name);
        if (myApplication.getUserInfo() == null) {
            name.setText("点击登录");
        } else {
            String userName = myApplication.getUserInfo().getName();
            // An empty or null display name falls back to the user's mobile number.
            name.setText(userName == null || userName.length() == 0 ? myApplication.getUserInfo().getMobile() : userName);
        }
    }

    /** Opens the screen of that class, or the login screen first when it needs a user and none is logged in. */
    private void openScreen(String className, boolean needsLogin) {
        Intent intent = new Intent();
        // The login screen opens instead of the target, and the target is not passed on, so after
        // logging in the user must tap again.
        if (needsLogin && myApplication.getUserInfo() == null) {
            intent.setClassName(this, LOGIN);
        } else {
            intent.setClassName(this, className);
        }
        startActivity(intent);
    }

    /**
     * Dispatches taps by view id; ids not listed here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.ib_right:
                openScreen(SEARCH, false);
                break;
            case R.id.parking_button:
                // The nearby lots are looked up around the user's last known place.
                if (myApplication.getCurrentLocation() == null) {
                    MyToast.show(this, "正在定位");
                } else {
                    Intent park = new Intent().setClassName(this, STOP_IMMEDIATELY);
                    park.putExtra("lat", myApplication.getCurrentLocation().getLat());
                    park.putExtra("lng", myApplication.getCurrentLocation().getLng());
                    startActivity(park);
                }
                break;
            case R.id.parking_space_map_icon:
            case R.id.parking_space_map_tv:
                openScreen(SPACE_MAP, false);
                break;
            case R.id.map_traffic:
                // The flag and the button's selected state are changed together, so the button
                // shows whether traffic is on.
                trafficOn = !trafficOn;
                mMapView.getMap().setTrafficEnabled(trafficOn);
                map_traffic.setSelected(trafficOn);
                break;
            case R.id.reload_to_my:
            case R.id.reload_to_car:
                if (myApplication.getCurrentLocation() == null) {
                    MyToast.show(this, "正在定位");
                } else {
                    // Centres the map on the user's last known place.
                    LatLng here = new LatLng(myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getLng());
                    mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder(mMapView.getMap().getMapStatus()).target(here).build()));
                }
                break;
            case R.id.connected_service_bt:
                Intent dial = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer with the number shown in call_space_user, without placing the
                // call.
                dial.setData(android.net.Uri.parse("tel:" + call_space_user.getText()));
                startActivity(dial);
                break;
            case R.id.foot_bt_share:
            case R.id.share_parking_space_iv:
                // Row 0 of the menu table is the user's parking space screen, which needs a user.
                openScreen(MENU_SCREENS[0][0], true);
                break;
            case R.id.send_privilege_iv:
                openScreen("com.welvevia.inpark.ui.mywallet.CouponsActivity", true);
                break;
            case R.id.foot_layout:
                // Toggles the bottom panel between shown and removed from layout.
                bottom_layout.setVisibility(bottom_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open menu takes the first back press and closes, without starting the exit timer.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
            long now = System.currentTimeMillis();
            // Back presses more than 2000 ms apart only warn. For example, a press at t=10000 ms
            // with lastBackTime 0 warns and stores 10000. A press at 11500 ms is within 1500 ms,
            // so it goes to the default handling and leaves.
            if (now - lastBackTime > 2000) {
                lastBackTime = now;
                MyToast.show(this, "再按一次退出程序");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
