/*
 * Lists nearby residential lots in a pageable pull-to-refresh list and lets the user pick one.
 * initView binds the views, builds the list and adapter, then loads page 1. Pulling down resets
 * index to 1, pulling up advances it, and a search from the host activity stores a new keyword and
 * restarts at page 1. getNearByXiaoqu shares index, keyWord and searchBeenList with its callbacks:
 * page 1 replaces the list and later pages append to it. Tapping a row asks the server whether
 * that lot is open, then opens either the share screen or the apply screen.
 */
package com.welvevia.inpark.fragment.sharespace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.baseActFrgt.BaseFragment;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.SearchNearByXiaoquAdapter;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.ParkingSpaceBean;
import com.welvevia.inpark.bean.PlotIfOpenBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.shareparkingspaces.ApplyPlotActivity;
import com.welvevia.inpark.ui.shareparkingspaces.ChooseXiaoQuActivity;
import com.welvevia.inpark.ui.shareparkingspaces.ShareParkingSpaceActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseXiaoquFragment extends BaseFragment implements ChooseXiaoQuActivity.OnSearchListener {

    private Context mContext;
    private MyApplication myApplication;
    private SearchNearByXiaoquAdapter mAdapter;
    private WrapRecyclerView wrapRecyclerView;
    private List<ParkingInfo> searchBeenList;
    /**
     * One-based page number sent as index. It is rolled back by one when a later page fails, so
     * the next pull-up retries that same page.
     */
    private int index = 1;
    /**
     * Last search text, empty until onsearchLisrener sets it. Refresh and load-more reuse it, so
     * paging stays within the current search.
     */
    private String keyWord = "";
    private SVProgressHUD mSVProgressHUD;

    public static ChooseXiaoquFragment getFrgmentInstance() {
        ChooseXiaoquFragment fragment = new ChooseXiaoquFragment();
        return fragment;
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
    protected void reLoad() {

    }

    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptr;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Must come first because it fills ptr, which initPtr uses straight after.
        ButterKnife.bind(this, rootView);
        mContext = getContext();
        setViewType(StateViews.TYPE_CONTENT);
        mSVProgressHUD = new SVProgressHUD(mContext);
        myApplication = MyApplication.getInstance();
        // initPtr creates searchBeenList and mAdapter, which the response handlers of
        // getNearByXiaoqu use, so it has to run before the first load.
        initPtr();
        getNearByXiaoqu(keyWord);
    }

    private void initPtr() {
        ptr.setPullUpEnable(true);
        ptr.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {  //刷新
                // Back to page 1 so the success handler clears the list instead of appending to
                // it.
                index = 1;
                getNearByXiaoqu(keyWord);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) { //加载
                // Advanced before the request is made; every failure path undoes this step.
                index += 1;
                getNearByXiaoqu(keyWord);
            }
        });
        // The pullable child is expected to be a WrapRecyclerView; any other view type fails this
        // cast.
        wrapRecyclerView = ((WrapRecyclerView) ptr.getPullableView());
        initRecyclerView();
        ptr.autoRefresh();
    }

    private void initRecyclerView() {
        // Created once; later loads clear and refill this same instance rather than replacing it.
        searchBeenList = new ArrayList<>();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SearchNearByXiaoquAdapter(mContext, searchBeenList);
        wrapRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                // The adapter position is used directly as an index into searchBeenList.
                getParkingSpaceIfUsed(searchBeenList.get(position));
            }
        });
    }

    /**
     * 根据小区名字，查询该小区是否已开通
     */
    private void getParkingSpaceIfUsed(ParkingInfo parkingInfo) {
        // The dialog is shown before the checks, so each exit below, including the early returns,
        // dismisses it.
        mSVProgressHUD.showWithStatus("正在获取停车场信息...");
        // The cast requires the fragment's context to be an Activity.
        if (!NetWorkUtils.isNetworkAvailable((Activity) mContext)) {
            MyToast.show(mContext, "请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        } else {
            // With no stored user, nothing is requested and no message is shown.
            if (myApplication.getUserInfo() == null) {
                mSVProgressHUD.dismissImmediately();
                return;
            } else {
                String url = "https://servi.parking.example/client_new/pk/lot/getByNameForShare";
                Map<String, String> paramMap = new HashMap<>();
                // The request carries the stored user id and login identifier together with the
                // tapped lot's name, address, uid and coordinates.
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("name", parkingInfo.getName());
                paramMap.put("address", parkingInfo.getAddress());
                paramMap.put("uid", parkingInfo.getUid());
                paramMap.put("lat", String.valueOf(parkingInfo.getLat()));
                paramMap.put("lng", String.valueOf(parkingInfo.getLng()));
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        Gson gson = new Gson();
                        PlotIfOpenBean plotIfOpenBean = gson.fromJson(response.get(), PlotIfOpenBean.class);
                        if (plotIfOpenBean != null) {
                            // Only the code "00000" leads anywhere. Any other code, or a body that
                            // parses to null, just closes the dialog with no message.
                            if ("00000".equals(plotIfOpenBean.getCode())) {
                                Intent intent = new Intent();
                                intent.putExtra("parkingInfo", plotIfOpenBean.getData());
                                // Status 1 opens the share screen with parking_space_type 1, and
                                // any other status opens the apply screen. Both screens receive
                                // the returned data as parkingInfo.
                                if (plotIfOpenBean.getData().getStatus() == 1) {
                                    intent.setClass(mContext, ShareParkingSpaceActivity.class);
                                    intent.putExtra("parking_space_type", 1);
                                    startActivity(intent);
                                } else {
                                    intent.setClass(mContext, ApplyPlotActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
                        mSVProgressHUD.dismissImmediately();
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                    }
                });
            }
        }
    }

    /**
     * Requests page index of lots near the current location; the keyWord parameter, not the field,
     * is what gets sent. Each failure path stops the matching indicator with 1, and a failed
     * load-more also rolls index back: for example, 3 becomes 2, so the next pull-up asks for page
     * 3 again.
     */
    public void getNearByXiaoqu(String keyWord) {
        if (!NetWorkUtils.isNetworkAvailable((Activity) mContext)) {
            MyToast.show(mContext, "请检查网络");
            // index 1 means a refresh was running and anything higher means a load-more, so the
            // matching indicator has to be stopped.
            if (index == 1) {
                ptr.refreshFinish(1);
            } else {
                ptr.loadmoreFinish(1);
                if (index > 1) {
                    index--;
                }
            }
            return;
        } else {
            // With no known location, the request is skipped without a message and the pull ends
            // like a failure.
            if (myApplication.getCurrentLocation() == null) {
                if (index == 1) {
                    ptr.refreshFinish(1);
                } else {
                    ptr.loadmoreFinish(1);
                    if (index > 1) {
                        index--;
                    }
                }
                return;
            } else {
                String url = "https://servi.parking.example/client_new/pk/lot/getLotList";
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("keyword", keyWord);
                // count is always 20; index and the coordinates are sent as strings.
                paramMap.put("count", "20");
                paramMap.put("index", index + "");
                paramMap.put("lat", myApplication.getCurrentLocation().getLat() + "");
                paramMap.put("lng", myApplication.getCurrentLocation().getLng() + "");
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        Gson gson = new Gson();
                        // A body that parses to null or has no data is handled like a failed page.
                        ParkingSpaceBean parkingSpaceBean = gson.fromJson(response.get(), ParkingSpaceBean.class);
                        if (parkingSpaceBean != null && parkingSpaceBean.getData() != null) {
                            // index is read when the response arrives: page 1 ends the refresh
                            // with 0 and clears the list, and later pages end the load-more with 0
                            // and append.
                            if (index == 1) {
                                ptr.refreshFinish(0);
                                searchBeenList.clear();
                            } else {
                                ptr.loadmoreFinish(0);
                            }
                            searchBeenList.addAll(parkingSpaceBean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (index == 1) {
                                ptr.refreshFinish(1);
                            } else {
                                ptr.loadmoreFinish(1);
                                if (index > 1) {
                                    index--;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
                        // Network failure takes the same stop-and-rollback path as the other
                        // failures.
                        if (index == 1) {
                            ptr.refreshFinish(1);
                        } else {
                            ptr.loadmoreFinish(1);
                            if (index > 1) {
                                index--;
                            }
                        }
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        // A response-code error is handled exactly like a network failure.
                        if (index == 1) {
                            ptr.refreshFinish(1);
                        } else {
                            ptr.loadmoreFinish(1);
                            if (index > 1) {
                                index--;
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onsearchLisrener(String text) {
        // The stored text is reused by later refreshes and load-mores, and resetting index makes
        // the results replace the old list.
        keyWord = text;
        index = 1;
        getNearByXiaoqu(text);
    }
}
