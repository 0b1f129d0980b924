/*
 * Screen for choosing a quarter (小区). It takes one location fix, reverse-geocodes that fix to show
 * a place name, and only then builds a two-tab pager of quarter lists. initData asks for
 * permissions and starts location. The first onLocationChanged sets lat and lng, stores the city,
 * starts the geocode search and calls initVp, which creates the two fragments. Text from the
 * search box then goes to whichever fragment matches the current page, and onPageSelected keeps
 * that page index in position. The location client is released on pause and recreated on resume
 * until the first fix has been handled.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garroria.R;
import com.garroria.adapter.TabAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.TabEntity;
import com.garroria.fragment.NearQuarterFragment;
import com.garroria.fragment.OpenQuarterFragment;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.EmojiFilter;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.view.MyClearEt;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Every listener is implemented here, so all callbacks arrive on this one instance.
 * RxViewHelper.clicks in initListener routes clicks to call(View).
 */
@Route(path = "/ui/ChooseQuarterActivity")
public class ChooseQuarterActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, Action1<View>, OnTabSelectListener, TextView.OnEditorActionListener , onTextChangeListener {
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.choosequarter_et)
    MyClearEt choosequarterEt;
    @BindView(R.id.choosequarter_etll)
    LinearLayout choosequarterEtll;
    @BindView(R.id.choosequarter_no)
    TextView choosequarterNo;
    @BindView(R.id.choosequarter_ll)
    LinearLayout choosequarterLl;
    @BindView(R.id.choosequarter_img)
    ImageView choosequarterImg;
    @BindView(R.id.choosequarter_location)
    TextView choosequarterLocation;
    @BindView(R.id.choosequarter_right)
    ImageView choosequarterRight;
    @BindView(R.id.choosequarter_line)
    LinearLayout choosequarterLine;
    @BindView(R.id.choosequarter_tab)
    CommonTabLayout choosequarterTab;
    @BindView(R.id.choosequarter_vp)
    ViewPager choosequarterVp;
    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    /**
     * Assigned to the current instance in initData; nothing in this class clears it.
     */
    public static ChooseQuarterActivity chooseQuarterActivity;
    private GeocodeSearch geocoderSearch;
    /**
     * Index of the visible pager page, 0 or 1, which picks the fragment that receives keywords; it
     * starts at 0 to match the pager's first page.
     */
    int position = 0;
    /**
     * Decimal strings set once by the first location callback; null until then.
     */
    public String lat;
    public String lng;

    @Override
    protected int initRootView() {
        return R.layout.activity_choosequarter;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        chooseQuarterActivity = this;
        // Location starts here straight away. The permission callback starts it too if no
        // client is running yet.
        getPermission();
        initLocation();
    }

    /**
     * Requests storage and coarse-location permission; when both are granted it starts location,
     * and when they are refused it requests them again.
     */
    private void getPermission() {
        CheckPhone.checkPerssion(mActivity, new CheckPhone.isOKListener() {
            @Override
            public void isOk() {
                initLocation();
            }

            @Override
            public void isNo() {
                getPermission();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The null guard makes this safe to call from initData, the permission callback and onResume
     * without creating a second client. It requests high-accuracy fixes every 2000 ms with this
     * activity as the listener, though only the first fix is acted on.
     */
    private void initLocation() {
        if (locationClient != null) {
            return;
        }
        locationClient = new AMapLocationClient(mActivity);
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Filled only by initVp: index 0 is the open-quarter list and index 1 is the nearby list, in
     * the same order as mTitles.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null until initVp runs on the first location callback; onTextchange checks for this before
     * using either fragment.
     */
    private OpenQuarterFragment openQuarterFragment;
    private NearQuarterFragment nearQuarterFragment;

    /**
     * Must run only once, since each call appends two more fragments and two more tab entities.
     * Tab i is built from mTitles[i], mIconSelectIds[i] and mIconUnselectIds[i], so the three
     * arrays must have equal length. An offscreen limit of 2 keeps both pages attached.
     */
    private void initVp() {
        fragmentList.add(new OpenQuarterFragment());
        fragmentList.add(new NearQuarterFragment());
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        choosequarterVp.setAdapter(adapter);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        choosequarterTab.setTabData(mTabEntities);
        openQuarterFragment = (OpenQuarterFragment) fragmentList.get(0);
        nearQuarterFragment = (NearQuarterFragment) fragmentList.get(1);
        choosequarterTab.setOnTabSelectListener(this);
        choosequarterVp.setOffscreenPageLimit(2);
    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private String[] mTitles =
            {"已开通小区", "附近小区"};

    /**
     * 未选中icon集合
     */
    private int[] mIconUnselectIds = {
            R.mipmap.home_unfirst, R.mipmap.home_untwo};
    /**
     * 被选中icon集合
     */
    private int[] mIconSelectIds = {
            R.mipmap.home_first, R.mipmap.home_two};

    @Override
    protected void initListener() {
        // MyTextWatcher is given this activity as its onTextChangeListener, so edits reach
        // onTextchange.
        choosequarterEt.addTextChangedListener(new MyTextWatcher(this));
        choosequarterVp.setOnPageChangeListener(this);
        choosequarterEt.setOnEditorActionListener(this);
        // Input is capped at 100 characters and also passes through EmojiFilter.
        choosequarterEt.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(100)});
        // Clicks on back, the share-info text and the location label are all delivered to
        // call(View).
        RxViewHelper.clicks(this, commonBack, commonRightTv, choosequarterLocation);

    }

    @Override
    protected void initView() {
        commonTitle.setText("选择小区");
        commonRightTv.setText("共享说明");
        commonLine.setVisibility(View.VISIBLE);
        commonRightTv.setVisibility(View.VISIBLE);
        commonRightTv.setTextColor(getResources().getColor(R.color.app_base));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the tab strip, position and the visible fragment's keyword in step after a swipe. For
     * example, moving to page 1 with "abc" typed calls nearQuarterFragment.setKeyWords("abc").
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        choosequarterTab.setCurrentTab(position);
        switch (position) {
            case 0:
                openQuarterFragment.setKeyWords(choosequarterEt.getText().toString());
                break;
            case 1:
                nearQuarterFragment.setKeyWords(choosequarterEt.getText().toString());
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * True until the first location callback finishes. It gates the work in onLocationChanged and
     * the restart in onResume.
     */
    private boolean isFirstLocation = true;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Later periodic fixes are ignored, so initVp and the geocode search each run once.
        if (isFirstLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                // A latitude that is not above zero, such as 0.0 from an empty fix, makes lat and
                // lng take fixed fallback coordinates. The geocode below still uses the raw fix.
                if (aMapLocation.getLatitude() > 0) {
                    lat = aMapLocation.getLatitude() + "";
                    lng = aMapLocation.getLongitude() + "";
                }else{
                    lat = "30"+".276343";
                    lng = "120"+".169378";
                }
                GdSearch(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                SharedUtil.putString(mActivity, "CITY", aMapLocation.getCity());
            } else {
                lat = "30"+".276343";
                lng = "120"+".169378";
                GdSearch(new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng)));
            }
            // The pager is built in both branches, so the lists appear even when location fails.
            initVp();
            isFirstLocation = false;
        }
    }

    /**
     * Creates a new GeocodeSearch on each call, then asks asynchronously for the address within
     * 200 metres of the point. The answer arrives in onRegeocodeSearched.
     */
    private void GdSearch(LatLonPoint latLonPoint) {
        initGdSearch();
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    private void initGdSearch() {
        geocoderSearch = new GeocodeSearch(mActivity);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * rCode 1000 is AMap's success code. On success, the building name is saved under the fixed
     * preferences key even when it is empty, and the label falls back to the fixed text. When the
     * result is incomplete or the search fails, the fixed text is both shown and saved.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String name = result.getRegeocodeAddress().getBuilding();
                SharedUtil.putString(mActivity, "\u7eff\u57ce\u6df1\u84dd\u5e7f\u573a", name);
                if (!TextUtils.isEmpty(name)) {
                    choosequarterLocation.setText(name);
                } else {
                    choosequarterLocation.setText("示例广场");
                }
            } else {
                choosequarterLocation.setText("示例广场");
                SharedUtil.putString(mActivity, "\u7eff\u57ce\u6df1\u84dd\u5e7f\u573a", "示例广场");
            }
        } else {
            choosequarterLocation.setText("示例广场");
            SharedUtil.putString(mActivity, "\u7eff\u57ce\u6df1\u84dd\u5e7f\u573a", "示例广场");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also releases the client, so the null check makes the later onDestroy call a
        // no-op. Location is restarted on resume until the first result arrives.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Restarts location only while no fix has been handled; once the pager exists, resuming leaves
     * location off.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLocation) {
            initLocation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the superclass setup has run.
        ButterKnife.bind(this);
    }

    /**
     * The share-info view is matched by id and the other two by reference. Share-info opens the
     * web page route with type 2 and its title, back finishes the activity, and the location label
     * opens the location chooser.
     */
    @Override
    public void call(View view) {
        if (view.getId() == R.id.common_rightTv) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("title", "共享说明");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        } else if (view == commonBack) {
            finish();
        } else if (view == choosequarterLocation) {
            Loading.jumpActivity("/ui/ChooseLocationActivity", null, 0, mActivity);
        }
    }

    @Override
    public void onTabSelect(int position) {
        choosequarterVp.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            switch (position) {
                case 0:
                    openQuarterFragment.setKeyWords(choosequarterEt.getText().toString());
                    break;
                case 1:
                    nearQuarterFragment.setKeyWords(choosequarterEt.getText().toString());
                    break;
            }
        }
        return false;
    }

    /**
     * Runs on each text change. Changes are dropped until initVp has created both fragments, then
     * the text goes to the fragment for the current page.
     */
    @Override
    public void onTextchange(String content, int start, int before, int count) {
        if (openQuarterFragment == null || nearQuarterFragment == null) {
            return;
        }
        switch (position) {
            case 0:
                openQuarterFragment.setKeyWords(content);
                break;
            case 1:
                nearQuarterFragment.setKeyWords(content);
                break;
        }
    }
    /**
     * These getters return null before the first location callback.
     */
    public String getLat() {
        return lat;
    }
    public String getLng() {
        return lng;
    }
}
