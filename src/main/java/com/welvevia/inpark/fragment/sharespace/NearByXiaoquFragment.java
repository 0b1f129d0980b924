/*
 * Lists residential compounds near the user's stored location and opens a parking-lot screen for
 * the one tapped. During view setup, a Baidu nearby POI search starts from the application's
 * current location. Results arrive in onGetPoiResult and are added, fifteen per page, to a list
 * that the recycler adapter shares. The index field is the page cursor shared by nearbySearch, the
 * pull handlers and the result callback. A tapped item is sent to the server with the user's
 * identifiers, and the reply chooses between the share screen and the apply screen.
 */
package com.welvevia.inpark.fragment.sharespace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.xunku.base.baseActFrgt.BaseFragment;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.SearchNearByXiaoquAdapter;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.PlotIfOpenBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.shareparkingspaces.ApplyPlotActivity;
import com.welvevia.inpark.ui.shareparkingspaces.ShareParkingSpaceActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
    附近小区的Fragment
 */

public class NearByXiaoquFragment extends BaseFragment implements OnGetPoiSearchResultListener{
    /**
     * Assigned by the generated view binder when ButterKnife.bind runs in initView, and set back
     * to null when it unbinds.
     */
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptr;
    private SearchNearByXiaoquAdapter mAdapter;
    /**
     * Backing list handed to the adapter. A first-page result clears it and later pages append to
     * it, so a tapped position indexes it directly.
     */
    private List<ParkingInfo> searchBeenList;
    /**
     * Created only when a current location exists; nearbySearch relies on it, and the parkingInfo
     * null checks guard every call.
     */
    private PoiSearch mPoiSearch;
    /**
     * The user's location from the application, reused as the centre of every refresh and
     * load-more search.
     */
    private ParkingInfo parkingInfo;
    private WrapRecyclerView wrapRecyclerView;
    /**
     * Page number passed to the search. It is 0 after a refresh, goes up by one on each load-more,
     * and steps back when a load-more fails.
     */
    private int index = 0;
    private Context mContext;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;

    public static NearByXiaoquFragment getFrgmentInstance(){
        return new NearByXiaoquFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_space_fragment;
    }

    @Override
    protected View getTopBar() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding must come first, since initPtr dereferences ptr.
        ButterKnife.bind(this,view);
        mContext = getContext();
        setViewType(StateViews.TYPE_CONTENT);
        mSVProgressHUD = new SVProgressHUD(mContext);
        myApplication = MyApplication.getInstance();
        // The search starts before initPtr builds the list and adapter. The result callback uses
        // both, so they must exist before a result is handled.
        initData();
        initPtr();
    }

    private void initData(){
        parkingInfo = myApplication.getCurrentLocation();
        if (parkingInfo != null){
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
            nearbySearch(parkingInfo.getLat(),parkingInfo.getLng());
        }
    }

    @Override
    protected void reLoad() {

    }

    private void initPtr(){
        ptr.setPullUpEnable(true);
        ptr.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                if (parkingInfo != null){
                    // Resetting to page 0 makes onGetPoiResult clear the list and finish a refresh
                    // rather than a load-more.
                    index = 0;
                    nearbySearch(parkingInfo.getLat(),parkingInfo.getLng());
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (parkingInfo != null){
                    // Example: after two successful load-mores, index is 2. This pull sets it to 3
                    // and requests pageNum 3, and if that fails, finishFailedPage drops index back
                    // to 2.
                    index++;
                    nearbySearch(parkingInfo.getLat(),parkingInfo.getLng());
                }
            }
        });
        // The layout's pullable child is cast to WrapRecyclerView; a different view type would
        // throw here.
        wrapRecyclerView = (WrapRecyclerView) ptr.getPullableView();

        initRecyclerView();
    }

    private void initRecyclerView(){
        searchBeenList = new ArrayList<>();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SearchNearByXiaoquAdapter(mContext, searchBeenList);
        wrapRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                // The position indexes searchBeenList directly, because the adapter was built on
                // this same list.
                getParkingSpaceIfUsed(searchBeenList.get(position));
            }
        });
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A missing or not-found result shows a toast, then ends the pull as failed and rolls back
        // a load-more's page index.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(mContext, "未找到结果", Toast.LENGTH_LONG)
                    .show();
            finishFailedPage();
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Page 0 replaces the list contents; later pages append, so each successful load-more
            // adds at most fifteen items.
            if (index == 0){
                ptr.refreshFinish(0);
                searchBeenList.clear();
            }else {
                ptr.loadmoreFinish(0);
            }
            List<PoiInfo> poiInfo = poiResult.getAllPoi();
            for (PoiInfo poiInf : poiInfo){
                // Each POI becomes a ParkingInfo holding name, address, latitude, longitude and
                // uid, which are the fields sent to the server when the item is tapped.
                ParkingInfo searchBean = new ParkingInfo(poiInf.name,poiInf.address,poiInf.location.latitude,poiInf.location.longitude,poiInf.uid);
                searchBeenList.add(searchBean);
            }
            mAdapter.notifyDataSetChanged();

            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD){
            finishFailedPage();
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            return;
        }
        // Any other error code ends the pull as failed, like not-found but without the toast.
        finishFailedPage();
    }

    /** Ends the pull with a failure; a failed load-more steps its page back. */
    private void finishFailedPage() {
        // index 0 means the pull was a refresh, so only refreshFinish applies and there is no page
        // to roll back.
        if (index == 0){
            ptr.refreshFinish(1);
        }else {
            ptr.loadmoreFinish(1);
            if (index > 0){
                index--;
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * 附近检索
     * @param lat 纬度
     * @param lng 经度
     */
    private void nearbySearch(double lat,double lng){
        // Searches a radius of 6000 around the point for the keyword 小区 and fetches page index
        // with fifteen results per page; the results come back through onGetPoiResult.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(new LatLng(lat,lng));
        nearbySearchOption.keyword("小区");
        nearbySearchOption.radius(6000);
        nearbySearchOption.pageNum(index);
        nearbySearchOption.pageCapacity(15);
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    private void getParkingSpaceIfUsed(final ParkingInfo parkingInfo){
        // The progress indicator is shown first, so each early return and each callback below
        // dismisses it.
        mSVProgressHUD.showWithStatus("正在获取停车场信息...");
        if (!NetWorkUtils.isNetworkAvailable((Activity) mContext)){
            MyToast.show(mContext,"请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        // Without user info the request is skipped without a message, since the request carries
        // userId and loginIdentifier taken from it.
        if (myApplication.getUserInfo() == null){
            mSVProgressHUD.dismissImmediately();
            return;
        }
        String url = "https://api.example/client_new/easily_inpark/pk/lot/getByNameForShare";
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("userId",myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("name",parkingInfo.getName());
        paramMap.put("address",parkingInfo.getAddress());
        paramMap.put("uid",parkingInfo.getUid());
        paramMap.put("lat",String.valueOf(parkingInfo.getLat()));
        paramMap.put("lng",String.valueOf(parkingInfo.getLng()));
        // Sent as GET with what set to 0. The parameters identify the user and the tapped compound
        // by name, address, uid and coordinates.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
                Gson gson = new Gson();
                PlotIfOpenBean plotIfOpenBean = gson.fromJson(response.get(),PlotIfOpenBean.class);
                // Only a non-null reply whose code equals "00000" opens a screen; any other reply
                // just leaves the indicator dismissed.
                if (plotIfOpenBean != null && "00000".equals(plotIfOpenBean.getCode())){
                    Intent intent = new Intent();
                    intent.putExtra("parkingInfo",plotIfOpenBean.getData());
                    // Status 1 opens ShareParkingSpaceActivity with parking_space_type 1, and any
                    // other status opens ApplyPlotActivity; both receive the returned data as the
                    // parkingInfo extra.
                    if (plotIfOpenBean.getData().getStatus() == 1){
                        intent.setClass(mContext, ShareParkingSpaceActivity.class);
                        intent.putExtra("parking_space_type",1);
                        startActivity(intent);
                    }else {
                        intent.setClass(mContext, ApplyPlotActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A failed request only dismisses the indicator and shows no message, as does a
                // response-code error below.
                mSVProgressHUD.dismissImmediately();

            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
            }
        });

    }


}
