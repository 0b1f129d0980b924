/*
 * Lets the user type a place name and lists nearby places from the Baidu map POI search, merged
 * with the server's own lot list for the same keyword, and keeps picked places as a local Realm
 * history. Each non-empty change to the search box starts a nearby search around the app's current
 * location. onGetPoiResult refills searchBeenList, then initMyDownLoad puts the server lots in
 * front and drops POI entries that share a uid with one of them. An empty box shows the history
 * list instead, headed by the user's recently used lots. Picking an entry either opens the sharing
 * or apply screen for that lot when type is 1, or otherwise fetches nearby lots and hands them
 * back to the caller.
 */
package com.welvevia.inpark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.search.SearchHistoryAdapter;
import com.welvevia.inpark.adapter.search.SearchRecyclerAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.base.RecyclerViewClickListener;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.ParkingSpaceBean;
import com.welvevia.inpark.bean.PlotIfOpenBean;
import com.welvevia.inpark.bean.search.AllUseAddressBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.shareparkingspaces.ApplyPlotActivity;
import com.welvevia.inpark.ui.shareparkingspaces.ShareParkingSpaceActivity;
import com.welvevia.inpark.utils.MyActivityManager;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.utils.StatusBarUtil;
import com.welvevia.inpark.widget.customview.SearchView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the POI search listener in onCreate, so the onGet callbacks below receive the
 * results of the searches this activity starts.
 */
public class SearchActivity extends BaseActivity implements OnGetPoiSearchResultListener {

    @BindView(R.id.search_recyclerview)
    RecyclerView search_recyclerView;

    @BindView(R.id.ptr)
    PullToRefreshLayout ptr;

    @BindView(R.id.back_image)
    ImageView back_image;

    @BindView(R.id.search_view)
    SearchView search_view;

    /**
     * Backing list of mAdapter. It is cleared on each new POI result and whenever the input
     * becomes empty, then filled from the POI results and the server lot merge.
     */
    private List<ParkingInfo> searchBeenList;

    private SearchRecyclerAdapter mAdapter;

    private SVProgressHUD mSVProgressHUD;

    private PoiSearch mPoiSearch;

    private Realm realm;

    private InputMethodManager imm;

    /**
     * Read from the "type" intent extra and -1 when the extra is absent. A value of 1 picks the
     * second layout, hides the header list and routes picks to getParkingSpaceIfUsed; any other
     * value routes them to getParkingPlaceFromBaiduHotPoint.
     */
    private int type;

    /**
     * The pullable view inside ptr, cast to WrapRecyclerView so a header view can be added above
     * the history rows.
     */
    private WrapRecyclerView search_history;

    private MyApplication myApplication;

    @BindView(R.id.search_cancel)
    TextView search_cancel;

    // 历史记录数据源
    private List<ParkingInfo> searchHistoryList;

    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Adapter over allUseList in the history header. It is created only when type is not 1, so it
     * stays null otherwise.
     */
    private SearchHistoryAdapter userMoreAdapter;

    private List<ParkingInfo> allUseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type must be read before setContentView, because it decides which layout the ButterKnife
        // lookup below searches.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            setContentView(R.layout.activity_search2);
        } else {
            setContentView(R.layout.activity_search);
        }
        myApplication = MyApplication.getInstance();
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.state_white);
        ButterKnife.bind(this);
        // 创建 PoiSearch 实例
        mPoiSearch = PoiSearch.newInstance();
        // 设置poi检索监听者：PoiSearch.setOnGetPoiSearchResultListener
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        // Adds this activity to the app's activity manager, which keeps its own list of
        // activities.
        MyActivityManager.getMyActivityManager().addActivity(SearchActivity.this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setViewType(StateViews.TYPE_CONTENT);
        // initView must follow ButterKnife.bind, because searchHistory uses ptr and
        // search_recyclerView right away.
        initView();
    }

    @Override
    protected View getTopBar() {
        return null;
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Realm is opened before searchHistory, which reads the stored history from it, and it is
        // closed in onDestroy.
        realm = Realm.getDefaultInstance();

        //加历史记录
        searchHistory();
        // The progress HUD is created only after the history is built, so the history click
        // handlers run later, once it exists.
        mSVProgressHUD = new SVProgressHUD(SearchActivity.this );

        initRecyclerView();
    }

    //我的停车场
    private void initMyDownLoad() {
        String url = "https://api.parking.example/client_new/easily_park/pk/lot/getLotList";
        Map<String, String> paramMap = new HashMap<>();
        // Searches the server's lots by the text currently in the box. The other parameters ask
        // for index 1 and count 100 around the current location.
        paramMap.put("keyword",search_view.getEtInput().getText().toString());
        paramMap.put("count","100");
        paramMap.put("index","1");
        // The coordinates are turned into strings by appending them to an empty string.
        paramMap.put("lat",myApplication.getCurrentLocation().getLat()+"");
        paramMap.put("lng",myApplication.getCurrentLocation().getLng()+"");

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, com.yolanda.nohttp.rest.Response<String> response) {
                Gson gson = new Gson();
                final ParkingSpaceBean parkingSpaceBean = gson.fromJson(response.get(), ParkingSpaceBean.class);
                if (parkingSpaceBean != null&&parkingSpaceBean.getData()!=null){
                    // For each POI entry, the inner loop looks for a server lot with the same uid.
                    // On a match the entry is removed and i is decremented, so the element that
                    // moved into slot i is checked next. Example: uids [A, B, C] with server data
                    // [B] removes B at i=1, i drops to 0 and then rises to 1, which now holds C.
                    for (int i = 0; i < searchBeenList.size(); i++) {
                        for (int j = 0; j < parkingSpaceBean.getData().size(); j++) {
                            if (searchBeenList.get(i).getUid().equals(parkingSpaceBean.getData().get(j).getUid())){
                                searchBeenList.remove(searchBeenList.get(i));
                                i--;
                                break;
                            }
                        }
                    }
                    // Server lots go in at index 0, so they are listed ahead of the POI entries
                    // that remain.
                    searchBeenList.addAll(0,parkingSpaceBean.getData());
                    mAdapter.setSearchText(search_view.getEtInput().getText().toString());
                    mAdapter.notifyDataSetChanged();
                }else if (parkingSpaceBean != null) {
                    MyToast.show(SearchActivity.this,parkingSpaceBean.getInfo());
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

    private void searchHistory() {
        //首先对上下拉刷新进行处理
        ptr.setPullDownEnable(false);
        ptr.setPullUpEnable(false);
        // Pulling is turned off in both directions, so ptr serves only as a scrolling container
        // for the history list.
        search_history = (WrapRecyclerView) ptr.getPullableView();
        searchHistoryList = new ArrayList<>();
        // initHeadView calls addHeaderView on search_history, so it has to run after the cast
        // above.
        initHeadView();
        search_history.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(searchHistoryList, this, 1);
        search_history.setAdapter(searchHistoryAdapter);
        // 获取realm里的历史数据
        if (!realm.isInTransaction()) {
            // The history read runs inside a transaction, which is committed below whether or not
            // any rows were found.
            realm.beginTransaction();
        }
        RealmResults<ParkingInfo> searchHistory = realm.where(ParkingInfo.class).findAll();
        // With stored history, the history list is shown. With none, the results list is shown and
        // ptr is hidden, which also hides the header of recently used lots.
        if (searchHistory != null && searchHistory.size() > 0) {

            search_history.setVisibility(View.VISIBLE);

            for (ParkingInfo parking : searchHistory) {
                searchHistoryList.add(parking);
            }
            Collections.reverse(searchHistoryList);
            searchHistoryAdapter.notifyDataSetChanged();
        } else {
            search_recyclerView.setVisibility(View.VISIBLE);
            ptr.setVisibility(View.GONE);
        }
        realm.commitTransaction();
        // Positions index searchHistoryList directly. A tap on a history entry follows the same
        // type-based route as a tap on a search result.
        searchHistoryAdapter.setOnItemClickListener(new SearchHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if (type == 1) {
                    getParkingSpaceIfUsed(searchHistoryList.get(position));
                } else {
                    getParkingPlaceFromBaiduHotPoint(searchHistoryList.get(position));
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void reLoad() {
    }

    private void initHeadView() {
        // The header has no parent at inflation; it is attached to search_history further down.
        View headview = LayoutInflater.from(this).inflate(R.layout.search_head_item, null);
        TextView search_head_tv = headview.findViewById(R.id.search_header_tv);
        RecyclerView recyclerView = headview.findViewById(R.id.use_more_address);
        ImageView search_delete = headview.findViewById(R.id.search_delete);

        // When type is 1 the header title and the recently used list are hidden, and allUseList
        // and userMoreAdapter are never created.
        if (type == 1){
            search_head_tv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }else{
            allUseList = new ArrayList<>();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            userMoreAdapter = new SearchHistoryAdapter(allUseList, this);
            recyclerView.setAdapter(userMoreAdapter);
            // getDefaultLot fills allUseList from the server and decides whether the header title
            // is visible.
            getDefaultLot(search_head_tv);
            userMoreAdapter.setOnItemClickListener(new SearchHistoryAdapter.onItemClickListener() {
                @Override
                public void onItemClickListener(int position) {
                    getParkingPlaceFromBaiduHotPoint(allUseList.get(position));
                }
            });
        }

        search_history.addHeaderView(headview);
        search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every stored ParkingInfo row and empties the in-memory list, then puts a
                // new adapter over the empty list on search_history. Nothing happens when the
                // history is already empty.
                if (searchHistoryList.size() != 0) {
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    realm.delete(ParkingInfo.class);
                    realm.commitTransaction();
                    searchHistoryList.clear();
                    searchHistoryAdapter = new SearchHistoryAdapter(searchHistoryList, SearchActivity.this);
                    search_history.setAdapter(searchHistoryAdapter);
                }
            }
        });
    }

    private void initRecyclerView() {
        searchBeenList = new ArrayList<>();
        search_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        search_recyclerView.setHasFixedSize(true);
        mAdapter = new SearchRecyclerAdapter(searchBeenList, this);
        search_recyclerView.setAdapter(mAdapter);
        // onSearch runs the same nearby search as the text watcher below, for text that the search
        // view hands over itself.
        search_view.setSearchViewListener(new SearchView.SearchViewListener() {
            @Override
            public void onSearch(String text) {
                // Asks for page 0 with up to 30 POIs within a radius of 5000 around the app's
                // current location. The answer arrives in onGetPoiResult.
                PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                        .keyword(text)
                        .location(new LatLng(myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getLng()))
                        .radius(5000)
                        .pageNum(0)
                        .pageCapacity(30);
                mPoiSearch.searchNearby(nearbySearchOption);
            }
        });
        search_view.getEtInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every non-empty change starts a new search, so typing "abc" one letter at a time
                // sends three searches, for "a", "ab" and "abc".
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    search_view.getIvDelete().setVisibility(View.VISIBLE);
                    search_recyclerView.setVisibility(View.VISIBLE);
                    ptr.setVisibility(View.GONE);
                    if (myApplication != null && !TextUtils.isEmpty(myApplication.getCurrentLocation().getLat()+"")) {
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .keyword(charSequence.toString())
                                .location(new LatLng(myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getLng()))
                                .radius(5000)
                                .pageNum(0)
                                .pageCapacity(30)
                        );
                    }

                } else {
                    // Empty text switches back to the history view, hides the delete icon and
                    // clears the old results.
                    search_recyclerView.setVisibility(View.GONE);
                    ptr.setVisibility(View.VISIBLE);
                    search_view.getIvDelete().setVisibility(View.GONE);
                    searchBeenList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        search_recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(SearchActivity.this, search_recyclerView, new RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                // A picked result is stored in the history only when no row with the same uid
                // exists, so picking the same place twice keeps a single entry.
                RealmResults<ParkingInfo> searchHistory = realm.where(ParkingInfo.class).equalTo("uid", searchBeenList.get(position).getUid()).findAll();
                if (searchHistory == null || searchHistory.size() <= 0) {
                    realm.copyToRealm(searchBeenList.get(position));
                }
                realm.commitTransaction();
                // After the history write, the pick is routed by type just as history taps are.
                if (type == 1) {
                    getParkingSpaceIfUsed(searchBeenList.get(position));
                } else {
                    getParkingPlaceFromBaiduHotPoint(searchBeenList.get(position));
                }

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }


    // 判断停车场是否启用
    private void getParkingSpaceIfUsed(final ParkingInfo parkingInfo) {
        // The HUD is shown first and dismissed on every later path: no network, no logged-in user,
        // success, failure and response code error.
        mSVProgressHUD.showWithStatus("正在获取附近停车场信息...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            // Without a logged-in user no request is sent, because the request needs userId and
            // loginIdentifier.
            if (myApplication.getUserInfo() != null) {
                String url = "https://api.parking.example/client_new/easily_park/pk/lot/getByNameForShare";
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("name", parkingInfo.getName());
                paramMap.put("address", parkingInfo.getAddress());
                paramMap.put("uid", parkingInfo.getUid());
                paramMap.put("lat", String.valueOf(parkingInfo.getLat()));
                paramMap.put("lng", String.valueOf(parkingInfo.getLng()));

                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, com.yolanda.nohttp.rest.Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        Gson gson = new Gson();
                        PlotIfOpenBean plotIfOpenBean = gson.fromJson(response.get(), PlotIfOpenBean.class);
                        // On the expected response code, the returned lot goes to the next screen
                        // as "parkingInfo". A status of 1 opens ShareParkingSpaceActivity with
                        // parking_space_type 1, and any other status opens ApplyPlotActivity. Any
                        // other response only dismisses the HUD.
                        if (plotIfOpenBean != null && "00000".equals(plotIfOpenBean.getCode())) {
                            Intent intent = new Intent();
                            intent.putExtra("parkingInfo", plotIfOpenBean.getData());
                            if (plotIfOpenBean.getData().getStatus() == 1) {
                                intent.setClass(SearchActivity.this, ShareParkingSpaceActivity.class);
                                intent.putExtra("parking_space_type", 1);
                                startActivity(intent);
                            } else {
                                intent.setClass(SearchActivity.this, ApplyPlotActivity.class);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        mSVProgressHUD.dismissImmediately();
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                    }
                });

            } else {
                mSVProgressHUD.dismissImmediately();
            }
        }
    }

    //最近使用的停车场
    private void getDefaultLot(final TextView search_head_tv) {
        // Requests the user's recently used lots (index 1, count 100) only when a user is logged
        // in and the network is available; otherwise the header title stays hidden.
        if (myApplication.getUserInfo() != null && NetWorkUtils.isNetworkAvailable(this)) {
            String url = "https://api.parking.example/client_new/easily_park/user/pk/order/getDefaultLot";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("index", "1");
            paramMap.put("count", "100");

            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, com.yolanda.nohttp.rest.Response<String> response) {
                    Gson gson = new Gson();
                    AllUseAddressBean allUseAddressBean = gson.fromJson(response.get(), AllUseAddressBean.class);
                    // The header title is shown only when the response code matches and the data
                    // is non-empty. Every other outcome, including failures, hides it.
                    if (allUseAddressBean != null && "00000".equals(allUseAddressBean.getCode())) {
                        if (allUseAddressBean.getData() != null && allUseAddressBean.getData().size() > 0) {
                            search_head_tv.setVisibility(View.VISIBLE);
                            allUseList.clear();
                            // allUseList is replaced rather than extended, so a repeated call does
                            // not duplicate entries.
                            allUseList.addAll(allUseAddressBean.getData());
                            userMoreAdapter.notifyDataSetChanged();
                            // ptr is made visible so the header list can show, even when no local
                            // history made it visible earlier.
                            ptr.setVisibility(View.VISIBLE);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            search_head_tv.setVisibility(View.GONE);
                        }
                    } else {
                        search_head_tv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    search_head_tv.setVisibility(View.GONE);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    search_head_tv.setVisibility(View.GONE);
                }
            });
        } else {
            search_head_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up server lots around the picked place's own coordinates, not the user's location,
     * asking for index 1 and count 20.
     */
    public void getParkingPlaceFromBaiduHotPoint(final ParkingInfo searchBean) {
        if (mSVProgressHUD != null) {
            mSVProgressHUD.showWithStatus("正在获取停车场信息...");
        }
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismissImmediately();
            }
        } else {
            String url = "https://api.parking.example/client_new/easily_park/pk/lot/getNearbyList";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("lat", String.valueOf(searchBean.getLat()));
            paramMap.put("lng", String.valueOf(searchBean.getLng()));
            paramMap.put("index", "1");
            paramMap.put("count", "20");
            // userId is added only when a logged-in user has a non-empty id; otherwise the request
            // is sent without it.
            if (myApplication.getUserInfo() != null && !TextUtils.isEmpty(myApplication.getUserInfo().getUserId())) {
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
            }

            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, com.yolanda.nohttp.rest.Response<String> response) {
                    // The keyboard is hidden before the result is handled, because a successful
                    // lookup may close this screen.
                    imm.hideSoftInputFromWindow(search_view.getWindowToken(), 0);
                    if (mSVProgressHUD != null) {
                        mSVProgressHUD.dismissImmediately();
                    }
                    Gson gson = new Gson();
                    ParkingSpaceBean parkingSpaceBean = gson.fromJson(response.get(), ParkingSpaceBean.class);
                    if (parkingSpaceBean != null && "00000".equals(parkingSpaceBean.getCode())) {
                        if (parkingSpaceBean.getData() != null && parkingSpaceBean.getData().size() > 0) {
                            Intent intent = new Intent();
                            // A non-empty list goes back to the caller as a Serializable extra,
                            // together with the picked coordinates, under RESULT_OK. An empty list
                            // shows a toast and keeps this screen open.
                            intent.putExtra("baiduSearchParking", (Serializable) parkingSpaceBean.getData());
                            intent.putExtra("lat", searchBean.getLat());
                            intent.putExtra("lng", searchBean.getLng());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Toast.makeText(SearchActivity.this, "附近没有相关停车场信息", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                    // The HUD is dismissed 500 ms after a failure, and the error status is shown
                    // 10 ms after that, about 510 ms after the failure in all.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.showErrorWithStatus("获取停车场失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 10);
                        }
                    }, 500);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.showErrorWithStatus("获取停车场失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 10);
                        }
                    }, 500);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // 释放检索对象
        mPoiSearch.destroy();
        // Closes the Realm instance opened in initView, after the POI search object has been
        // released.
        realm.close();
        super.onDestroy();
    }

    @OnClick({R.id.back_image, R.id.search_cancel})
    public void onClick(View view) {
        // Back hides the keyboard and finishes without setting a result. Cancel clears the text,
        // and the text watcher then handles the empty input by showing the history again.
        switch (view.getId()) {
            case R.id.back_image:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                finish();
                break;
            case R.id.search_cancel:
                search_view.getEtInput().setText("");
                break;
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Old results are cleared first, so each callback shows only this search's results.
        searchBeenList.clear();
        mAdapter.notifyDataSetChanged();
        // Even when the map search finds nothing, initMyDownLoad still asks the server for lots
        // matching the typed keyword. The notice is shown and the method returns if the list is
        // still empty at that point.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            initMyDownLoad();
            if (searchBeenList.size()<=0){
                MyToast.getToast(this).systemNotice("未找到结果");
                return;
            }
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiInfo = result.getAllPoi();
            // POIs without a location are skipped, because a ParkingInfo needs coordinates for the
            // later lookup.
            for (PoiInfo poiInf : poiInfo) {
                if (poiInf.location != null) {
                    ParkingInfo searchBean = new ParkingInfo(poiInf.name, poiInf.address, poiInf.location.latitude, poiInf.location.longitude, poiInf.uid);
                    searchBeenList.add(searchBean);
                }
            }
            // The server merge runs after the POI entries are added, so its uid check can remove
            // POIs that duplicate server lots.
            initMyDownLoad();
            mAdapter.setSearchText(search_view.getEtInput().getText().toString());
            mAdapter.notifyDataSetChanged();

        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            //检索词有歧义，获取建议检索词列表
            String strInfo = "在";
            // Each suggested city is followed by a comma; two cities X and Y give the message
            // 在X,Y,找到结果.
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG)
                    .show();
        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        Log.e("444","sdsds");
        // Shows the name and address of a found place, or a not-found toast on any error.
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, poiDetailResult.getName() + ": "
                    + poiDetailResult.getAddress(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

}
