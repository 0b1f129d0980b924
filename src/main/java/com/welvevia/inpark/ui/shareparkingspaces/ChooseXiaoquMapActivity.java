/*
 * Shows a Baidu map with one marker and a list of nearby residential-compound POIs, and sends the
 * user on to a parking screen for the compound they pick. At startup it searches around the
 * application's current location, and each time the map stops moving it searches again around the
 * new centre. Search results replace the contents of a list that the adapter shares. Tapping a row
 * highlights it and moves the marker and camera there. After 800 ms it asks the server about that
 * place, and the reply's status picks which activity opens next.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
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
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.ChooseXiaoQuRecyclerAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.base.RecyclerViewClickListener;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.PlotIfOpenBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseXiaoquMapActivity extends BaseActivity implements OnGetPoiSearchResultListener{

    @BindView(R.id.choose_xiaoqu_map)
    MapView choose_xiaoqu_map;
    @BindView(R.id.choose_xiaoqu_rv)
    RecyclerView choose_xiaoqu_rv;
    private PoiSearch mPoiSearch;
    private ChooseXiaoQuRecyclerAdapter mAdapter;
    /**
     * The adapter holds this same instance, and onGetPoiResult clears and refills it in place
     * rather than assigning a new list, so the adapter always sees current data.
     */
    private List<ParkingInfo> searchBeenList = new ArrayList<ParkingInfo>();
    /**
     * One icon is loaded when the activity is constructed and reused for every marker; onDestroy
     * recycles it.
     */
    private BitmapDescriptor makerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.parking_location);
    private BaiduMap mBaiduMap;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_xiaoqu_map);
        setViewType(StateViews.TYPE_CONTENT);
        myApplication=MyApplication.getInstance();
        mSVProgressHUD=new SVProgressHUD(this);
        // Binding must come before getMap, because choose_xiaoqu_map stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        mBaiduMap = choose_xiaoqu_map.getMap();
        initView();
    }

    private void initView() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        // mPoiSearch and its listener are set up on the lines above, because this search uses them
        // and delivers its answer to onGetPoiResult.
        nearbySearch(myApplication.getCurrentLocation().getLat(),myApplication.getCurrentLocation().getLng());
        choose_xiaoqu_rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseXiaoQuRecyclerAdapter(searchBeenList,this);
        // Index 0 is marked as chosen by default, before any search results have arrived.
        mAdapter.setCurrentChooseed(0);
        choose_xiaoqu_rv.setAdapter(mAdapter);
        // Passing true also animates the camera to the current location at zoom 16.
        initOverLay(myApplication.getCurrentLocation().getLat(),myApplication.getCurrentLocation().getLng(),true);

        choose_xiaoqu_rv.addOnItemTouchListener(new RecyclerViewClickListener(this, choose_xiaoqu_rv, new RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The index is stored first and the adapter is then notified, so the redraw moves
                // the highlight to the tapped row.
                mAdapter.setCurrentChooseed(position);
                mAdapter.notifyDataSetChanged();
                final ParkingInfo chosenInfo = (ParkingInfo)searchBeenList.get(position);
                initOverLay(chosenInfo.getLat(),chosenInfo.getLng(),true);
                // The Handler is created inside a touch callback on the main thread, so the
                // delayed request also runs on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The entry was taken at tap time, so a list replaced within these 800 ms
                        // does not change which one is requested.
                        getParkingSpaceIfUsed(chosenInfo);
                    }
                },800);
            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The search runs at the new map centre. The marker moves with false, so it does
                // not animate the camera, which would set off another status change and another
                // search.
                nearbySearch(mapStatus.target.latitude,mapStatus.target.longitude);
                initOverLay(mapStatus.target.latitude,mapStatus.target.longitude,false);
            }
        });
    }

    /**
     * Searches for the keyword "小区" within 6000 m of the point, first page, at most 25 results. The
     * answer arrives in onGetPoiResult.
     */
    private void nearbySearch(double lat, double lon){
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(new LatLng(lat,lon));
        nearbySearchOption.keyword("小区");
        nearbySearchOption.radius(6000);
        nearbySearchOption.pageNum(0);
        nearbySearchOption.pageCapacity(25);
        // The call returns at once, and the results arrive later through onGetPoiResult.
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView relies on the activity passing on its lifecycle, so onResume, onPause and
        // onDestroy each call the MapView method of the same name.
        choose_xiaoqu_map.onDestroy();
        // The shared marker icon is released only here, after the map has been destroyed.
        if(makerBitmap!=null) {makerBitmap.recycle();}
        choose_xiaoqu_map = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        choose_xiaoqu_map.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        choose_xiaoqu_map.onPause();
    }

    @Override
    protected View getTopBar() {
        // The title comes from a string resource, and the left chevron closes this screen.
        return new T_Style_1_Factory.Builder(this).setCenterString(getResources().getString(R.string.current_location)).setLeftImgRes(R.drawable.back_chevron).setCallBack(new Style_1_Callback() {
            @Override
            public void leftClick() {
                finish();
            }
        }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * Clearing the map first means at most one marker is ever shown. The new marker grows in at
     * the given point, and the camera moves to centre on it at zoom 16 only when ifChangeState is
     * true.
     */
    private void initOverLay(double lat,double lon,boolean ifChangeState) {
        //清空地图
        mBaiduMap.clear();
        LatLng llA = new LatLng(lat,lon);
        MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap);
        //生长动画
        ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(ooA);
        if(ifChangeState){
            MapStatus.Builder builder = new MapStatus.Builder();
            //设置缩放中心点
            builder.target(llA).zoom(16.0f);
            //给地图设置状态
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or a not-found result shows a long toast and leaves the previous list and
        // marker as they are.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // On success the old entries are dropped and each POI becomes a ParkingInfo with its name,
        // address, latitude, longitude and uid. For example, a full page of 25 POIs gives 25 rows.
        // Error codes not handled here leave the list unchanged.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            searchBeenList.clear();
            List<PoiInfo> poiInfo = poiResult.getAllPoi();
            for (PoiInfo poiInf : poiInfo){
                ParkingInfo searchBean = new ParkingInfo(poiInf.name,poiInf.address,poiInf.location.latitude,poiInf.location.longitude,poiInf.uid);
                searchBeenList.add(searchBean);
            }
            mAdapter.notifyDataSetChanged();
        } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            String strInfo2 = strInfo + "找到结果";
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    private void getParkingSpaceIfUsed(final ParkingInfo parkingInfo){
        // The progress HUD appears before any checks, so each early return below and each response
        // callback has to dismiss it.
        mSVProgressHUD.showWithStatus("正在获取停车场信息...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this,"请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        // With no logged-in user, the request is skipped without any message.
        if(myApplication.getUserInfo()==null){
            mSVProgressHUD.dismissImmediately();
            return;
        }
        String url = "https://api.carpark.example/client_new/easily_carpark/pk/lot/getByNameForShare";
        Map<String,String> paramMap = new HashMap<String,String>();
        // The parameters are the session's user id and login identifier, followed by the place's
        // name, address, uid, and its coordinates written as decimal strings.
        paramMap.put("userId",myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("name",parkingInfo.getName());
        paramMap.put("address",parkingInfo.getAddress());
        paramMap.put("uid",parkingInfo.getUid());
        paramMap.put("lat",String.valueOf(parkingInfo.getLat()));
        paramMap.put("lng",String.valueOf(parkingInfo.getLng()));

        // The request uses what = 0 and is sent as a GET, with the parameters placed in the query.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
                Gson gson = new Gson();
                // The body is parsed into PlotIfOpenBean, and Gson returns null for an empty body,
                // in which case nothing happens.
                PlotIfOpenBean plotIfOpenBean = gson.fromJson(response.get(), PlotIfOpenBean.class);
                if(plotIfOpenBean==null) return;
                // Only a response whose code equals this exact string leads anywhere; any other
                // code just ends with the HUD closed and no message.
                if("00000".equals(plotIfOpenBean.getCode())){
                    Intent intent = new Intent();
                    intent.putExtra("parkingInfo",plotIfOpenBean.getData());
                    // Both targets receive the server's lot data under "parkingInfo". A status of
                    // 1 opens ShareParkingSpaceActivity with parking_space_type 1, and any other
                    // status opens ApplyPlotActivity.
                    if(plotIfOpenBean.getData().getStatus()==1){
                        intent.setClass(ChooseXiaoquMapActivity.this,ShareParkingSpaceActivity.class);
                        intent.putExtra("parking_space_type",1);
                        startActivity(intent);
                    }else{
                        intent.setClass(ChooseXiaoquMapActivity.this,ApplyPlotActivity.class);
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A network failure only closes the HUD, and the user stays on the map.
                mSVProgressHUD.dismissImmediately();
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                // An HTTP error code is handled the same way as a failure, with no message shown.
                mSVProgressHUD.dismissImmediately();
            }


        });

    }


}
