/*
 * Shows a paged list of parking spaces for one lot and returns the chosen free space to the
 * caller. onCreate reads the lot and a preselected space id from the intent extras, binds the
 * pull-to-refresh layout and starts the first request. Pull-down resets page to 1 and pull-up
 * advances it, and both go through getAllSpace. Responses replace or extend parkingBeanList, mark
 * the entry whose id matches spaceId, and hand the list to the adapter. isFirstEnter limits the
 * progress HUD to the first request, and finishFailedPage rolls back the paging when a load fails.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.stopimmediate.ChooseParkingAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 全部停车位界面，从选择车位界面获取车位信息
 */
public class ParkingLookMoreActivity extends BaseActivity {
    @BindView(R.id.parking_look_more)
    PullToRefreshLayout ptr;
    //车场信息实体
    private ParkingInfo parkingInfo;
    /**
     * The list view hosted inside ptr, taken from getPullableView rather than bound by id.
     */
    private WrapRecyclerView stop_immmediately_rv;
    private ChooseParkingAdapter mAdapter;
    /**
     * Holds every row loaded so far across pages, and the click handler reads it by adapter
     * position.
     */
    private List<ParkingDetailInfo.ParkingDetail> parkingBeanList;
    /**
     * Is -1 when the caller sends no spaceId. Each response marks as checked every row whose space
     * id equals this value.
     */
    private int spaceId;
    //车场当前所在位置的经纬度
    private double lat;
    private double lng;
    //车场id
    private String lotId;
    private SVProgressHUD mSVProgressHUD;
    /**
     * True until the first response or failure arrives, and only while it is true does getAllSpace
     * show or dismiss the progress HUD.
     */
    private boolean isFirstEnter = true;
    //请求第几页
    private int page = 1;
    // 请求数量
    private int count = 10;

    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //根据上一个界面传回的当前车场实体类，获取车位信息
        Bundle bundle = getIntent().getExtras();
        // The caller must supply extras with a parkingInfo entry, because lat, lng and lotId are
        // read from it below with no null check.
        parkingInfo = (ParkingInfo) bundle.getSerializable("parkingInfo");
        setContentView(R.layout.activity_parking_look_more);
        setViewType(StateViews.TYPE_CONTENT);
        // Binding fills ptr, so it has to follow setContentView and come before initView uses ptr.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);

        myApplication = MyApplication.getInstance();
        spaceId = bundle.getInt("spaceId", -1);
        lat = parkingInfo.getLat();
        lng = parkingInfo.getLng();
        lotId = parkingInfo.getLotId();
        initView();
    }

    private void initView() {
        parkingBeanList = new ArrayList<>();
        ptr.setPullUpEnable(true);
        ptr.setPullDownEnable(true);
        ptr.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A short last page turns pull-up off, so a refresh turns it back on before page 1
                // is fetched again.
                ptr.setPullUpEnable(true);
                page = 1;
                getAllSpace(lat, lng);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request. A failed load steps it back, so the
                // next pull-up asks for the same page again.
                page++;
                getAllSpace(lat, lng);
            }
        });
        // The first page is requested straight away, with page still at its initial value of 1.
        getAllSpace(lat, lng);

        stop_immmediately_rv = (WrapRecyclerView) ptr.getPullableView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        stop_immmediately_rv.setLayoutManager(lm);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        stop_immmediately_rv.addItemDecoration(itemDecoration);
        // The adapter is built over parkingBeanList, the same list the click handler indexes into.
        mAdapter = new ChooseParkingAdapter(parkingBeanList, this, 2);
        stop_immmediately_rv.setAdapter(mAdapter);
        mAdapter.setOnParkingItemClickListener(new ChooseParkingAdapter.OnParkingItemClickListener() {
            @Override
            public void onItemClickListener(View clickView, int position) {
                // Only rows with park status "0" can be picked. Picking one unchecks all rows,
                // checks the tapped one and returns it to the caller under "parkingInfo" with
                // RESULT_OK. For example, tapping a free row at position 2 finishes the activity
                // with that row's detail.
                if ("0".equals(parkingBeanList.get(position).getParkStatus())) {
                    for (ParkingDetailInfo.ParkingDetail parkingSpaceBean : parkingBeanList) {
                        parkingSpaceBean.setChecked(false);
                    }
                    parkingBeanList.get(position).setChecked(true);
                    mAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("parkingInfo", (Serializable) parkingBeanList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("车位正在使用中");
                }
            }
        });
    }

    @Override
    protected View getTopBar() {
        T_Style_2_Factory.Builder builder = new T_Style_2_Factory.Builder(this);
        if (parkingInfo != null) {
            if ("1".equals(parkingInfo.getMapStatus())) {
            }
        }
        builder.setCenterString(parkingInfo.getName())
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {
                    }
                });
        T_Style_2_Factory titleView = builder.build();
        return titleView.getTitleView();
    }

    @Override
    protected void reLoad() {
        // Retries with the current page value unchanged, so a retry after a failed first load asks
        // for page 1 again.
        getAllSpace(lat, lng);
    }

    /**
     * @param latitude  车场纬度
     * @param longitude 车场经度
     * @description: 获取车位信息
     */
    public void getAllSpace(double latitude, double longitude) {
        // The HUD is shown only on the first load. Later loads rely on the layout's own pull
        // spinner.
        if (isFirstEnter) {
            mSVProgressHUD.showWithStatus("加载中...");
        }
        // When the device is offline no request is sent. The pull is ended and paging is rolled
        // back through finishFailedPage.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            if (isFirstEnter) {
                mSVProgressHUD.dismissImmediately();
            }
            MyToast.show(this, "请检查网络");
            finishFailedPage();
            return;
        }
        String url = "https://api.parkservice.example/client_new/easily_inpark/pk/lot/getSpaceList";

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("lotId", lotId);
        paramMap.put("lat", String.valueOf(latitude));
        paramMap.put("lng", String.valueOf(longitude));
        // index is the 1-based page number and count is a fixed page size of 10. For example, the
        // third pull-up after a refresh sends index=3 and count=10.
        paramMap.put("index", page + "");
        paramMap.put("count", count + "");

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                if (isFirstEnter) {
                    mSVProgressHUD.dismissImmediately();
                }
                isFirstEnter = false;
                Gson gson = new Gson();
                ParkingDetailInfo parkingSpaceBean = gson.fromJson(response.get(), ParkingDetailInfo.class);
                // A response counts as successful only when it parses to a non-null body whose
                // code is "00000". Any other body goes to the failure branch below.
                if (parkingSpaceBean != null && "00000".equals(parkingSpaceBean.getCode())) {
                    setViewType(StateViews.TYPE_CONTENT);
                    // Page 1 replaces the list. If page 1 comes back empty, the old rows are left
                    // in place and the no-data placeholder is shown instead.
                    if (page == 1) {
                        ptr.refreshFinish(0);
                        if (parkingSpaceBean.getData() != null && parkingSpaceBean.getData().size() > 0) {
                            parkingBeanList.clear();
                            parkingBeanList.addAll(parkingSpaceBean.getData());
                        } else {
                            setErrorImag(R.drawable.no_empty_carspace);
                            setErrorContent("暂无共享车位\n敬请期待");
                            setViewType(StateViews.TYPE_NO_DATA);
                        }
                    } else {
                        ptr.loadmoreFinish(0);
                        if (parkingSpaceBean.getData() != null) {
                            parkingBeanList.addAll(parkingSpaceBean.getData());
                        }
                        // For example, with count 10, if page 3 returns 4 rows the list grows by 4
                        // and pull-up is turned off. A full page of 10 keeps pull-up on, so one
                        // more pull may return 0 rows and only then turn it off.
                        if (parkingSpaceBean.getData() == null || parkingSpaceBean.getData().size() < count) {
                            //如果不足一页，说明已经是最后一页了，关闭上拉加载。
                            ptr.setPullUpEnable(false);
                        }
                    }
                    // Runs over the whole list after every load, so the preselected space is
                    // checked on whichever page it arrives. Other checked rows are not cleared
                    // here.
                    for (ParkingDetailInfo.ParkingDetail parkingSpaceBean1 : parkingBeanList) {
                        if (parkingSpaceBean1.getSpaceId() == spaceId) {
                            parkingSpaceBean1.setChecked(true);
                        }
                    }
                    mAdapter.setParkingSpaceBeanListBeanList(parkingBeanList);
                } else {
                    // A failed first page shows the same placeholder as an empty one. A failed
                    // later page stops the load-more spinner and steps the page back.
                    if (page == 1) {
                        ptr.refreshFinish(1);
                        setErrorImag(R.drawable.no_empty_carspace);
                        setErrorContent("暂无共享车位\n敬请期待");
                        setViewType(StateViews.TYPE_NO_DATA);
                    } else {
                        ptr.loadmoreFinish(1);
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // The pull is ended and the page rolled back at once. Only the HUD change waits.
                finishFailedPage();
                if (isFirstEnter) {
                    // On the first load, the loading HUD is swapped for an error HUD after 500 ms.
                    // Clearing isFirstEnter keeps later failures from touching the HUD.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 500);
                    isFirstEnter = false;
                }
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                // Handles an HTTP error code the same way onFailed handles a transport failure.
                finishFailedPage();
                if (isFirstEnter) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 500);
                    isFirstEnter = false;
                }
            }
        });
    }

    /**
     * Ends the pull after a failed load and steps a load-more's page back. The page never drops
     * below 1, so a failed refresh still retries page 1.
     */
    private void finishFailedPage() {
        // refreshFinish runs on every failure, including load-more failures, so the layout's
        // refresh state is ended whichever pull started the request.
        ptr.refreshFinish(1);
        // A page above 1 can only come from onLoadMore's increment, so this undoes it. For
        // example, a failed pull-up from page 2 to page 3 leaves page at 2.
        if (page > 1) {
            ptr.loadmoreFinish(1);
            page--;
        }
    }
}
