/*
 * Runs a keyword search for places and parking lots in a chosen city and shows the results in a
 * paged, pull-to-refresh list, next to the user's frequent spots and a locally stored search
 * history. Each text change goes through onTextchange to seachToPoi, which switches which panels
 * are visible and calls initPoiSearch; each successful page is appended to totalList by
 * setAdapter. Tapping a row either hands its coordinates back to the caller with result code 100
 * and finishes, or, for a row with a nonzero id, runs checkLotCerfition and possibly rejest before
 * routing to another screen. The city and coordinates come from the first usable location fix, a
 * city-picker result, or stored preferences. The four network subscriptions and the location
 * client are released in onDestroy.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.NormalAdapter;
import com.garroria.adapter.SearchAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.LotCheck;
import com.garroria.bean.NormalPk;
import com.garroria.bean.SearchBean;
import com.garroria.constant.Constant;
import com.garroria.db.SearchDbManager;
import com.garroria.fragment.TestFragment;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.EmojiFilter;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CustomRecyclerView;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.ExamineDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Registered under an ARouter path so other screens can open it by route. The activity is its own
 * location listener, click handler, text-change listener, refresh listener and scroll listener;
 * initListener and initLocation wire up these callbacks.
 */
@Route(path = "/ui/SearchActivity")
public class SearchActivity extends BaseActivity implements AMapLocationListener, Action1<View>,
        onTextChangeListener, OnReshListener, OnRecyviewScrollListener {
    /**
     * Views injected by ButterKnife.bind(this) in onCreate; each field is null until that call has
     * run.
     */
    @BindView(R.id.search_cancle)
    ImageView searchCancle;
    @BindView(R.id.search_et)
    MyClearEt searchEt;
    @BindView(R.id.search_top)
    LinearLayout searchTop;
    /**
     * List that shows keyword search results backed by totalList; onScrolled watches it to decide
     * when refresh and load-more are enabled.
     */
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.check_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.check_tv)
    TextView headTv;
    @BindView(R.id.common_ll)
    LinearLayout commonLl;
    /**
     * Footer and header views are handed to RefreshData, which animates them during pull and
     * load-more gestures.
     */
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    /**
     * Empty-state block; setVisible shows it only while totalList is empty.
     */
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.smart_ll)
    LinearLayout smartLl;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.search_city)
    TextView searchCity;
    @BindView(R.id.search_city_ll)
    LinearLayout searchCityLl;
    @BindView(R.id.search_address_ll)
    LinearLayout searchAddressLl;
    /**
     * List of frequent spots backed by normalList.
     */
    @BindView(R.id.search_address_rv)
    CustomRecyclerView searchAddressRv;
    @BindView(R.id.search_sv)
    ScrollView searchSv;
    /**
     * List of stored search history backed by historyList.
     */
    @BindView(R.id.search_history_rv)
    CustomRecyclerView searchHistoryRv;
    @BindView(R.id.search_history_ll)
    LinearLayout searchHistoryLl;
    @BindView(R.id.search_clear)
    TextView searchClear;
    /**
     * Request for frequent spots; kept only so onDestroy can cancel it.
     */
    private Subscription subscribe;


    /**
     * Lets onLocationChanged act until the first successful fix. It is cleared only on a fix with
     * error code 0, so failed fixes leave it set and later fixes are still handled.
     */
    private boolean isFirstLocation = true;
    /**
     * Shared re-login dialog. Every branch that creates one first dismisses the previous instance,
     * so only the newest stays on screen.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Empty until a location fix or the city picker sets it; seachToPoi substitutes a fallback
     * when it is empty.
     */
    String city = "";
    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    /**
     * Accumulates search pages and is the list the result adapter holds. It is cleared on a new
     * keyword or a refresh and grows by up to 10 items per page.
     */
    List<SearchBean.DataBean.LotListBean> totalList = new ArrayList<>();
    /**
     * Rows loaded from SearchDbManager for the history panel; reloaded in full by getHistory.
     */
    List<SearchBean.DataBean.LotListBean> historyList = new ArrayList<>();
    /**
     * Frequent spots; initRv appends to it and its adapter reads it by position.
     */
    List<NormalPk.DataBean.OftenSpaceBean> normalList = new ArrayList<>();
    private SearchDbManager dbManager;
    private Subscription totalSubscription;
    private Subscription checkLotSubscription;
    private Subscription rejestSubsription;
    private Observable normalPk;
    /**
     * Page number sent to the search API: reset to 1 for a new keyword or a refresh, incremented
     * by load-more.
     */
    int index = 1;
    /**
     * Coordinates stored as strings. The location fix, the city picker and initPoiSearch overwrite
     * them, and rejest sends them on to SecondAppointActivity.
     */
    String lat = "", lng = "";
    /**
     * History adapter, rebuilt on every getHistory call.
     */
    private SearchAdapter adapter;
    NormalAdapter normalAdapter;
    SearchAdapter searchAdapter;

    @Override
    protected int initRootView() {
        // Layout that holds every view bound above.
        return R.layout.activity_search;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * Asks for permissions, opens the keyboard on the search field, starts location, sets panel
     * visibility from the user state, then loads frequent spots and history. initLocation may run
     * twice, here and again after permission is granted; it tears down any existing client first.
     */
    @Override
    protected void initData() {
        getPermission();
        DataUtil.openKeyBord(mActivity, searchEt);

        initLocation();
        getUserInfo();

        getNormalPk();
        getHistory();
    }

    /**
     * Requests storage and coarse-location permission. On grant, location is restarted. On denial
     * the method calls itself, so the request repeats until the permission is granted.
     */
    private void getPermission() {
        parkIv.setImageResource(R.mipmap.search_empty);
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
     * Runs only when DataUtil.startLoginActivity() returns true. It reloads historyList from the
     * database and builds a new adapter with an empty keyword. The panel is hidden when the
     * database has no rows.
     */
    private void getHistory() {
        if (DataUtil.startLoginActivity()) {
            historyList.clear();
            historyList.addAll(dbManager.queryPklotAll());
            adapter = new SearchAdapter(historyList, mActivity);
            adapter.setKeyWords("");
            searchHistoryRv.setLayoutManager(new LinearLayoutManager(mActivity));
            searchHistoryRv.setAdapter(adapter);
            // Rows with a nonzero id go through the certification check, or to the login route
            // when the gate returns false. Other rows hand their location back to the caller.
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                if (!TextUtils.isEmpty("" + historyList.get(position).getId()) && historyList.get(position).getId() != 0) {
                    if (!DataUtil.startLoginActivity()) {
                        ARouter.getInstance().build("/ui/LoginActivity")
                                .greenChannel().navigation(mActivity, 100);
                    } else {
                        checkLotCerfition("" + historyList.get(position).getId(), "" + historyList.get(position).getSearchStatus());
                    }
                } else {
                    // Result code 100 carries lat, lng, name, uid and address back to the screen
                    // that opened this one; finish then closes the search.
                    Intent intent = new Intent();
                    intent.putExtra("lat", historyList.get(position).getLat());
                    intent.putExtra("lng", historyList.get(position).getLng());
                    intent.putExtra("name", historyList.get(position).getName());
                    intent.putExtra("uid", historyList.get(position).getUid());
                    intent.putExtra("address", historyList.get(position).getAddress());
                    setResult(100, intent);
                    finish();
                }

            });
            if (historyList.size() > 0) {
                searchHistoryLl.setVisibility(View.VISIBLE);
            } else {
                searchHistoryLl.setVisibility(View.GONE);
            }
        }
    }

    private void getNormalPk() {
        if (DataUtil.startLoginActivity()) {
            // Loading indicator stays up until onNext or onError dismisses it.
            Loading.Loadind(mActivity, "加载中");
            // TreeMap keeps the parameter keys in sorted order for DataUtil.getSignMap.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getNormalPk(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        // The body is parsed as JSON. Code "00000" is mapped to NormalPk and
                        // passed to setNormal, code "10005" opens the re-login dialog, and any
                        // other code shows the empty state and the server's info text. Parse or
                        // read errors are only printed, after the loading indicator has already
                        // been dismissed.
                        @Override
                        public void onNext(Object o) {
                            Loading.dissmiss();
                            overRefresh();
                            // ResponseBody.string() consumes the body, so it is read once and
                            // reused through jsonObject.
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonObject = new JSONObject(body.string());
                                if (jsonObject.getString("code").equals("00000")) {
                                    NormalPk normalPk = new Gson().fromJson(jsonObject.toString(), NormalPk.class);
                                    setNormal(normalPk.getData().getOftenSpace());

                                } else if ("10005".equals(jsonObject.getString("code"))) {
                                    // Dismiss any earlier dialog before the field is replaced;
                                    // otherwise the old one would stay shown with no reference
                                    // left to it.
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }

                                    Loading.showMessage(mActivity, jsonObject.getString("info"));
                                    // Push registration is cancelled as soon as this code arrives,
                                    // whichever button the user later presses.
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                            jsonObject.getString("info"), "取消", "重新登录",
                                            true, true, false, false);
                                    // Cancel button: returns to HomeActivity with CLEAR_TOP, then
                                    // clears the stored order flag, the stored user ID and login
                                    // identifier in the "Home" preferences, and the static user
                                    // fields in HomeApplication.
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    // Re-login button: same cleanup as the cancel button, but the
                                    // intent carries a "login" extra and push registration is
                                    // cancelled again.
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);

                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    setVisible();
                                    Loading.showMessage(mActivity, jsonObject.getString("info"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // On a network failure the indicator and any refresh animation are
                        // stopped; the panels keep their current visibility.
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            Loading.dissmiss();
                            overRefresh();
                        }
                    });
        }
    }

    /**
     * A null or empty list hides the frequent-spots panel; otherwise the panel is shown and the
     * list is filled.
     */
    final void setNormal(List<NormalPk.DataBean.OftenSpaceBean> oftenSpace) {
        if (oftenSpace != null && oftenSpace.size() > 0) {
            searchAddressLl.setVisibility(View.VISIBLE);
            initRv(oftenSpace);
        } else {
            searchAddressLl.setVisibility(View.GONE);
        }
    }

    /**
     * Items are appended to normalList, which the adapter holds directly. The adapter is created
     * on the first call; later calls pass the same list to updateDatas.
     */
    private void initRv(List<NormalPk.DataBean.OftenSpaceBean> oftenSpace) {
        normalList.addAll(oftenSpace);
        if (normalAdapter == null) {
            normalAdapter = new NormalAdapter(normalList);
            setRecyAdapter(normalAdapter);

        } else {
            normalAdapter.updateDatas(normalList);
        }
    }

    /**
     * Click handling follows the history list: a nonzero lot id leads to certification, otherwise
     * the spot's location is returned with result code 100. Rows are read from normalList by
     * position, so the list and the adapter must stay in step.
     */
    private void setRecyAdapter(NormalAdapter normalAdapter) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        searchAddressRv.setLayoutManager(manager);
        searchAddressRv.setAdapter(normalAdapter);
        normalAdapter.setOnItemClickListener((quickAdapter, view, i) -> {
            if (!TextUtils.isEmpty("" + normalList.get(i).getLotId()) && normalList.get(i).getLotId() != 0) {
                if (!DataUtil.startLoginActivity()) {
                    ARouter.getInstance().build("/ui/LoginActivity")
                            .greenChannel().navigation(mActivity, 100);
                } else {
                    checkLotCerfition("" + normalList.get(i).getLotId(), "" + normalList.get(i).getSearchStatus());
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("lat", normalList.get(i).getLat());
                intent.putExtra("lng", normalList.get(i).getLng());
                intent.putExtra("name", normalList.get(i).getName());
                intent.putExtra("uid", normalList.get(i).getUid());
                intent.putExtra("address", normalList.get(i).getAddress());
                setResult(100, intent);
                finish();
            }
        });
    }

    /**
     * Shows or hides the frequent-spots and history panels based on HomeApplication.userInfo. The
     * results panel is hidden in both cases and appears only once seachToPoi gets a keyword.
     */
    private void getUserInfo() {
        if (HomeApplication.userInfo != null) {
            searchAddressLl.setVisibility(View.VISIBLE);
            searchHistoryLl.setVisibility(View.VISIBLE);
            smartLl.setVisibility(View.GONE);
        } else {
            searchAddressLl.setVisibility(View.GONE);
            searchHistoryLl.setVisibility(View.GONE);
            smartLl.setVisibility(View.GONE);

        }
    }

    /**
     * An existing client is stopped and destroyed before a new one is made, so repeated calls
     * leave a single active client. Fixes arrive in high-accuracy mode every 2000 ms, and
     * onLocationChanged ignores them after the first success.
     */
    private void initLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(mActivity);
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置为高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

    }

    @Override
    protected void initListener() {
        // Pull-to-refresh starts disabled; onScrolled turns it on only when the result list is at
        // its top.
        refresh.setEnableRefresh(false);
        // Text changes reach onTextchange, pull and load-more gestures reach onRefresh and
        // onAddToMore through RefreshData, and scrolling reaches onScrolled.
        searchEt.addTextChangedListener(new MyTextWatcher(this));
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        // Clicks on the cancel button, the clear-history text and the city row are routed to
        // call(View).
        RxViewHelper.clicks(this, searchCancle, searchClear, searchCityLl);
        // Emoji are filtered and input is capped at 100 characters.
        searchEt.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(100)});
    }

    @Override
    protected void initView() {
        // dbManager stays null until this runs; getHistory, the result click handler and
        // call(View) all dereference it.
        dbManager = new SearchDbManager(mActivity);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // On a successful fix, city takes the fix's city, or the fixed fallback name when that is
        // empty. The text view still shows the raw city from the fix, and the coordinates become
        // strings. On a failed fix, fixed coordinates are used and the flag stays set.
        if (isFirstLocation) {

            if (aMapLocation.getErrorCode() == 0) {
                city = aMapLocation.getCity();
                if (!TextUtils.isEmpty(city)) {
                    city = aMapLocation.getCity();
                } else {
                    city = "杭州市";

                }
                searchCity.setText(aMapLocation.getCity());
                lat = aMapLocation.getLatitude() + "";
                lng = aMapLocation.getLongitude() + "";

                isFirstLocation = false;
            } else {
                //错误
                lat = "30.276343";
                lng = "120.169378";
                if (!TextUtils.isEmpty(city)) {
                    city = "杭州市";
                }
                searchCity.setText(aMapLocation.getCity());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base class has set up the activity.
        ButterKnife.bind(this);
    }

    /**
     * Stops whichever of the refresh and load-more animations is enabled; the null check covers
     * network callbacks that arrive when no layout is bound.
     */
    final void overRefresh() {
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
     * Resets to page 1 and picks panels by login state and keyword length. A non-empty keyword
     * clears old results and requests page 1 of 10 for the city, or a fallback city when none is
     * known. An empty keyword restores the idle panels and calls setAdapter with the emptied list,
     * which adds nothing but refreshes the adapter and the empty-state view.
     */
    private void seachToPoi(String keywords) {
        index = 1;
        //城市 + keywords
        if (HomeApplication.userInfo != null) {
            if (keywords.length() > 0) {
                searchAddressLl.setVisibility(View.GONE);
                searchHistoryLl.setVisibility(View.GONE);
                searchCityLl.setVisibility(View.GONE);
                smartLl.setVisibility(View.VISIBLE);
                totalList.clear();
                if (!TextUtils.isEmpty(city)) {
                    // Logged-in users fall back to a fixed city name.
                    initPoiSearch(1, 10, city, keywords);
                } else {
                    initPoiSearch(1, 10, "杭州市", keywords);
                }
            } else {
                if (normalList.size() > 0) {
                    searchAddressLl.setVisibility(View.VISIBLE);
                } else {
                    searchAddressLl.setVisibility(View.GONE);
                }
                getHistory();
                searchCityLl.setVisibility(View.VISIBLE);
                smartLl.setVisibility(View.GONE);
                totalList.clear();
                setAdapter(totalList);
            }
        } else {
            searchAddressLl.setVisibility(View.GONE);
            searchHistoryLl.setVisibility(View.GONE);
            if (keywords.length() > 0) {
                searchCityLl.setVisibility(View.GONE);
                smartLl.setVisibility(View.VISIBLE);
                totalList.clear();
                if (!TextUtils.isEmpty(city)) {
                    initPoiSearch(1, 10, city, keywords);
                } else {
                    // Users without userInfo fall back to the city stored under "CITY" in
                    // SharedUtil.
                    initPoiSearch(1, 10, SharedUtil.getString(mActivity, "CITY"), keywords);
                }
            } else {
                searchCityLl.setVisibility(View.VISIBLE);
                smartLl.setVisibility(View.GONE);
                totalList.clear();
                setAdapter(totalList);
            }
        }
    }

    /**
     * Builds one page request. For example, the second load-more after a search sends index 3 and
     * count 10. The results are appended by onNext, not swapped in.
     */
    private void initPoiSearch(int index, int pageSize, String city, String keyWords) {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("city", city);
        paramMap.put("keyword", keyWords);
        paramMap.put("count", "" + pageSize);
        paramMap.put("index", "" + index);
        // The lat and lng fields are replaced from the stored "LAT" and "LON" values before each
        // request, overriding values set earlier by the location fix or the city picker.
        lat = SharedUtil.getString(getApplicationContext(), "LAT");
        lng = SharedUtil.getString(getApplicationContext(), "LON");
        paramMap.put("lat", lat);
        paramMap.put("lng", lng);
        // Only the newest search subscription is kept in this field. An earlier one still in
        // flight is cancelled first, so it cannot append its page.
        if (totalSubscription != null && !totalSubscription.isUnsubscribed()) {
            totalSubscription.unsubscribe();
        }
        totalSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getSearchList(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The refresh animation and empty state are updated before parsing, and
                        // again after any page is added.
                        overRefresh();
                        setVisible();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                final SearchBean openQuarterBean = new Gson().fromJson(jsonObject.toString(), SearchBean.class);
                                // A non-empty page is appended through setAdapter. An empty page
                                // leaves totalList unchanged: after one full page of 10, an empty
                                // second page keeps those 10 and the empty-state view stays
                                // hidden.
                                if (openQuarterBean.getData().getLotList() != null && openQuarterBean.getData().getLotList().size() > 0) {
                                    setAdapter(openQuarterBean.getData().getLotList());
                                } else {
                                    overRefresh();
                                    setVisible();
                                }
                            } else if ("10005".equals(jsonObject.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }

                                Loading.showMessage(mActivity, jsonObject.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                        jsonObject.getString("info"), "取消", "重新登录",
                                        true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);

                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                setVisible();
                                Loading.showMessage(mActivity, jsonObject.getString("info"));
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
                        setVisible();
                        overRefresh();
                    }
                });
    }

    /**
     * Visibility depends only on totalList, so it must be called after totalList changes for the
     * view to match.
     */
    public void setVisible() {
        if (totalList.size() > 0) {
            parkLl.setVisibility(View.GONE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends dataList to totalList. The adapter is built on the first call around totalList
     * itself and refreshed by updateDatas on later calls. The keyword set on the adapter is the
     * last text typed, and the click handler is set again on each call.
     */
    final void setAdapter(List<SearchBean.DataBean.LotListBean> dataList) {
        totalList.addAll(dataList);

        if (searchAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            refreshRv.setLayoutManager(manager);

            searchAdapter = new SearchAdapter(totalList, mActivity);
            searchAdapter.openLoadAnimation(2);
            refreshRv.setAdapter(searchAdapter);
        } else {
            searchAdapter.updateDatas(totalList);
        }
        searchAdapter.setKeyWords(keyWords);
        overRefresh();
        // When user info is present, the tapped row is first written to the history database under
        // the current user ID, then routed like a history row.
        searchAdapter.setOnItemClickListener((quickAdapter, view, i) -> {
            if (HomeApplication.userInfo != null) {
                SearchBean.DataBean.LotListBean lotListBean = dbManager.queryPklot(totalList.get(i).getUid());

                // A row already stored under the same uid is not inserted again, so repeated taps
                // do not duplicate history entries.
                if (lotListBean != null) {
                    if (!totalList.get(i).getUid().equals(lotListBean.getUid())) {
                        SearchBean.DataBean.LotListBean bean = totalList.get(i);
                        bean.setUserId(Loading.getUserId(getApplicationContext()));
                        dbManager.inseterPklot(bean);
                    }
                } else {
                    SearchBean.DataBean.LotListBean bean = totalList.get(i);
                    bean.setUserId(Loading.getUserId(getApplicationContext()));
                    dbManager.inseterPklot(bean);
                }
            }


            // A nonzero id leads to certification, or to the login route; any other row returns
            // its location to the caller with result code 100.
            if (!TextUtils.isEmpty("" + totalList.get(i).getId()) && totalList.get(i).getId() != 0) {
                if (!DataUtil.startLoginActivity()) {
                    ARouter.getInstance().build("/ui/LoginActivity")
                            .greenChannel().navigation(mActivity, 100);
                } else {
                    checkLotCerfition("" + totalList.get(i).getId(), "" + totalList.get(i).getSearchStatus()
                    );
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("lat", totalList.get(i).getLat());
                intent.putExtra("lng", totalList.get(i).getLng());
                intent.putExtra("name", totalList.get(i).getName());
                intent.putExtra("uid", totalList.get(i).getUid());
                intent.putExtra("address", totalList.get(i).getAddress());
                setResult(100, intent);
                finish();
            }

        });

        setVisible();
    }

    /**
     * Checks whether the user is certified for this lot. The login identifier is read directly
     * from the "Home" preferences. A success with flag false opens a web page using the returned
     * URL. Flag true, any code other than "00000" or "10005", and a network error all continue the
     * same way: status "1" goes to rejest, and any other status opens SecondAppointActivity.
     */
    public void checkLotCerfition(String lotId, String status) {
        // The keyboard is closed first so it does not cover whatever screen or dialog follows.
        DataUtil.closeKeyBord(mActivity, searchEt);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(mActivity));
        SharedPreferences loginf = HomeApplication.getInstance().getApplicationContext().getSharedPreferences("Home",
                Context.MODE_PRIVATE);
        String newLoginId = loginf.getString("LOGIN_IND", "");
        map.put("loginIdentifier", newLoginId);
        checkLotSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkLotCertification(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body;
                        body = (ResponseBody) o;

                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                LotCheck lotCheck = new Gson().fromJson(jsonObject.toString(), LotCheck.class);
                                if (!lotCheck.getData().isFlag()) {
                                    Intent intent = new Intent(mActivity, PassWebViewActivity.class);
                                    intent.putExtra("url", lotCheck.getData().getUrl());

                                    intent.putExtra("title", "买卖合同");
                                    startActivity(intent);
                                } else {
                                    // Status arrives as a string built from the row's search
                                    // status, so only the exact text "1" takes the rejest path.
                                    if ("1".equals(status)) {
                                        rejest("" + lotId);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        // Coordinates and type come from the static
                                        // TestFragment.testFragment, so that instance must exist
                                        // whenever this branch runs.
                                        bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                                        bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                                        bundle.putString("type", "" + TestFragment.testFragment.checktype);
                                        bundle.putString("id", "" + lotId);

                                        ARouter.getInstance().build("/ui/SecondAppointActivity")
                                                .with(bundle).greenChannel().navigation();
                                    }

                                }
                            } else if ("10005".equals(jsonObject.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }

                                Loading.showMessage(mActivity, jsonObject.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                        jsonObject.getString("info"), "取消", "重新登录",
                                        true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);

                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // An unexpected code does not stop the flow; it continues exactly
                                // as a passed check would.
                                if ("1".equals(status)) {
                                    rejest("" + lotId);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                                    bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                                    bundle.putString("type", "" + TestFragment.testFragment.checktype);
                                    bundle.putString("id", "" + lotId);

                                    ARouter.getInstance().build("/ui/SecondAppointActivity")
                                            .with(bundle).greenChannel().navigation();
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
                        // A network error also continues as a passed check, so the next screen
                        // opens even when the check could not be made.
                        if ("1".equals(status)) {
                            rejest("" + lotId);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("lat", "" + TestFragment.testFragment.mLatitude);
                            bundle.putString("lng", "" + TestFragment.testFragment.mLongitude);
                            bundle.putString("type", "" + TestFragment.testFragment.checktype);
                            bundle.putString("id", "" + lotId);

                            ARouter.getInstance().build("/ui/SecondAppointActivity")
                                    .with(bundle).greenChannel().navigation();
                        }
                    }

                });
    }

    /**
     * Second check for a lot. Data status "10000" opens SecondAppointActivity, "10010" opens
     * ExamineDialog, and any other status shows the server's title and content in a dialog. A
     * failing code shows the info text, and "10005" starts the usual re-login flow.
     */
    public void rejest(String lotId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(mActivity));
        map.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        Loading.Loadind(mActivity, "加载中");
        rejestSubsription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkLotUser(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;

                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                String status = dataObject.getString("status");
                                if ("10000".equals(status)) {
                                    Bundle bundle = new Bundle();
                                    // This path passes the activity's own lat and lng fields, the
                                    // last values written by initPoiSearch, the location fix or
                                    // the city picker, not the TestFragment coordinates used by
                                    // checkLotCerfition.
                                    bundle.putString("lat", "" + lat);
                                    bundle.putString("lng", "" + lng);
                                    bundle.putString("id", lotId);
                                    ARouter.getInstance().build("/ui/SecondAppointActivity")
                                            .with(bundle).greenChannel().navigation(mActivity);
                                } else if ("10010".equals(status)) {
                                    showOpenDialog(lotId);
                                } else {
                                    // Title and content are read from the data object; a missing
                                    // key throws JSONException, which is only printed.
                                    showDialog(jsonObject.getJSONObject("data").getString("title"),
                                            jsonObject.getJSONObject("data").getString("content"));
                                }
                            } else if ("10005".equals(jsonObject.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }

                                Loading.showMessage(mActivity, jsonObject.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                        jsonObject.getString("info"), "取消", "重新登录",
                                        true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);

                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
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
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On failure only the loading indicator is removed; nothing is opened.
                        Loading.dissmiss();
                    }

                });
    }

    /**
     * The dialog's refresh callback runs rejest again with the lot id the dialog supplies, so the
     * check can repeat while the dialog flow continues.
     */
    final void showOpenDialog(String lotId) {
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
     * Uses a local dialog separate from the csdDialogwithBtn field, so it does not replace the
     * re-login dialog; its OK button only dismisses it.
     */
    private void showDialog(String title, String info) {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, title, info, "取消", "我知道了",
                false, true);
        csdDialogwithBtn.setOkListener(() -> dismissDialog(csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    static void dismissDialog(CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
    }

    @Override
    public void call(View view) {
        // The views are matched by identity against the three registered in initListener; any
        // other view is ignored.
        if (view == searchCancle) {
            finish();
        } else if (view == searchCityLl) {
            // Request code 100 brings the chosen city back through onActivityResult.
            ARouter.getInstance().build("/ui/ChooseCityActivity")
                    .greenChannel().navigation(mActivity, 100);
        } else if (view == searchClear) {
            // Deletes every history row for the current user, then reloads, which hides the
            // history panel once no rows remain.
            if (DataUtil.startLoginActivity()) {
                dbManager.deletePklot(Loading.getUserId(getApplicationContext()));
                getHistory();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is shared by the login and city-picker routes, so any OK result with
        // data replaces city, lat and lng. getStringExtra returns null for an extra that is
        // absent.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            city = data.getStringExtra("city");
            searchCity.setText(city);
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
        }
    }

    @Override
    public void onTextchange(String s, int start, int before, int count) {
        // The keyword is kept for onRefresh and onAddToMore, which repeat the search without new
        // input.
        keyWords = s;
        seachToPoi(s);

    }

    String keyWords;

    /**
     * Resets to page 1 and reloads with the current city and keyword. The city field is used as it
     * is, without the fallback that seachToPoi applies.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        totalList.clear();
        initPoiSearch(1, 10, city, keyWords);

    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        // Requests the next page; onNext appends it to totalList through setAdapter.
        index++;
        initPoiSearch(index, 10, city, keyWords);

    }


    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Refresh is enabled only while the list cannot scroll further up, that is, when it is at
        // the top.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }

        LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
        int totalItemCount = view.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = view.getChildCount();

        // Load-more turns on once the last item is visible. For example, with 10 items and last
        // visible position 9, 9 equals 10 - 1, so it is enabled. An empty list gives -1 on both
        // sides but has no children, so it stays off. Nothing here turns load-more off again.
        if (lastVisibleItemPosition == (totalItemCount - 1) && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }

    }


    @Override
    protected void onDestroy() {
        // Each pending request is unsubscribed so no response reaches the views after destruction,
        // and the location client is stopped and destroyed to end its fixes.
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (totalSubscription != null && !totalSubscription.isUnsubscribed()) {
            totalSubscription.unsubscribe();
        }
        if (checkLotSubscription != null && !checkLotSubscription.isUnsubscribed()) {
            checkLotSubscription.unsubscribe();
        }
        if (rejestSubsription != null && !rejestSubsription.isUnsubscribed()) {
            rejestSubsription.unsubscribe();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

}
