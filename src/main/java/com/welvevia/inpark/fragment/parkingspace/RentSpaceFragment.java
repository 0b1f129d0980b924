/*
 * Shows the user's rented-space records as a paged, pull-to-refresh list. initView binds the
 * layout, and initData wires the pull listener and adapter, then fires the first request. A
 * pull-down refresh or reLoad resets index to 1 before calling requestRentRecord, and load-more
 * raises it by one. requestRentRecord sends a GET with the user's id, login identifier, index and
 * count, parses the reply with Gson, and replaces or appends to parkingSpaceList, the list the
 * adapter is handed. Failed pages roll index back, and a row tap opens a detail screen whose OK
 * result calls autoRefresh.
 */
package com.welvevia.inpark.fragment.parkingspace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xunku.base.baseActFrgt.BaseFragment;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.RentSpaceListAdapter;
import com.welvevia.inpark.bean.rent.RentRecordListBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.rentspace.RentDetailActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentSpaceFragment extends BaseFragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String mParam1;
  private String mParam2;
  @BindView(R.id.rent_record_rv) PullToRefreshLayout rent_recordRv;

  /**
   * Page number sent as the index parameter, starting at 1. Load-more raises it before the
   * request, and each failed load-more lowers it again so the same page is asked for next time.
   */
  private int index = 1;
  /**
   * Page size. A load-more page shorter than this, e.g. 7 items of 20, disables pull-up.
   */
  private int count = 20;
  /**
   * Gates the blocking progress HUD so only the first load shows it. A no-network attempt leaves
   * it true, so the next request shows the HUD again.
   */
  private boolean isFirstEnter = true;

  private OnFragmentInteractionListener mListener;


  private WrapRecyclerView stop_immmediately_rv;
  /**
   * The click handler indexes into this list by position, so it has to match the data the adapter
   * holds.
   */
  private List<RentRecordListBean.DataBean> parkingSpaceList;
  private RentSpaceListAdapter mAdapter;

  private SVProgressHUD mSVProgressHUD;
  private MyApplication myApplication;

  public RentSpaceFragment() {
    // Required empty public constructor
  }

  /**
   * The null check lets this run before initView has bound the layout.
   */
  public void autoRefresh() {
    if (rent_recordRv != null) {
      rent_recordRv.autoRefresh();
    }
  }

  /**
   * Edit mode turns pull-down off and flags the adapter, and notifyDataSetChanged redraws every
   * row with the new flag.
   */
  public void changeEditStatus(boolean ifEidt) {
    if (ifEidt) {
      rent_recordRv.setPullDownEnable(false);
      mAdapter.setInSet(true);
      mAdapter.notifyDataSetChanged();
    } else {
      rent_recordRv.setPullDownEnable(true);
      mAdapter.setInSet(false);
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment RentSpaceFragment.
   */
  public static RentSpaceFragment newInstance(String param1, String param2) {
    RentSpaceFragment fragment = new RentSpaceFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Both arguments stay null when the fragment was created without arguments.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_rent_space;
  }

  @Override protected View getTopBar() {
    return null;
  }

  /**
   * Binding has to come before initData, which uses rent_recordRv at once. The HUD and application
   * must also exist before the first request runs.
   */
  @Override protected void initView(View view, Bundle savedInstanceState) {
    setViewType(StateViews.TYPE_CONTENT);
    ButterKnife.bind(this, view);
    mSVProgressHUD = new SVProgressHUD(mActivity);
    myApplication = MyApplication.getInstance();
    initData();
  }

  private void initData() {
    // Pull-up starts disabled. The initial request does not turn it back on; only onRefresh and
    // reLoad do.
    rent_recordRv.setPullUpEnable(false);
    rent_recordRv.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
      @Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        rent_recordRv.setPullUpEnable(true);
        // With index at 1, the success handler replaces the list instead of appending to it.
        index = 1;
        requestRentRecord();
      }

      @Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        index++;
        requestRentRecord();
      }
    });
    // The layout's pullable child is cast to WrapRecyclerView, so a different child view would
    // throw ClassCastException here.
    stop_immmediately_rv = (WrapRecyclerView) rent_recordRv.getPullableView();

    // The list and adapter must exist before the first request, because the success callback
    // writes into both.
    initRecyclerView();
    requestRentRecord();
  }

  private void initRecyclerView() {
    parkingSpaceList = new ArrayList<>();
    stop_immmediately_rv.setLayoutManager(new LinearLayoutManager(mActivity));
    stop_immmediately_rv.addItemDecoration(
        new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

    mAdapter = new RentSpaceListAdapter(mActivity, mSVProgressHUD, myApplication);
    stop_immmediately_rv.setAdapter(mAdapter);

    mAdapter.setOnItemClicklistener(new OnRecyclerViewItemClicklistener() {
      @Override public void OnItemClickListener(int position, View view) {
        // position indexes parkingSpaceList directly, which holds because the adapter receives
        // this same list on each successful load.
        RentRecordListBean.DataBean dataBean = parkingSpaceList.get(position);

        Intent intent = new Intent(mActivity, RentDetailActivity.class);
        intent.putExtra("spaceName", dataBean.getLotName());
        intent.putExtra("lotId", dataBean.getLotId());
        intent.putExtra("lat", dataBean.getLat());
        intent.putExtra("lng", dataBean.getLng());
        intent.putExtra("rentOrderId", dataBean.getRentOrderId());
        intent.putExtra("orderStatus", dataBean.getOrderStatus());
        intent.putExtra("renew", dataBean.getRenew());

        // Request code 55 is checked in onActivityResult.
        startActivityForResult(intent, 55);
      }
    });

    mAdapter.setOnRefreshListenre(new RentSpaceListAdapter.OnRefreshlistenr() {
      @Override public void refresh() {
        autoRefresh();
      }
    });
  }

  private void requestRentRecord() {
    if (isFirstEnter) {
      mSVProgressHUD.showWithStatus("加载中...");
    }
    // Without a network, no request is sent and the pull indicator finishes with status 1. A
    // load-more page is rolled back, e.g. index 3 returns to 2, so the next pull asks for page 3
    // again.
    if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
      if (isFirstEnter) {
        mSVProgressHUD.dismissImmediately();
      }
      MyToast.show(mActivity, "请检查网络");
      if (index > 1) {
        rent_recordRv.loadmoreFinish(1);
        index--;
      } else {
        rent_recordRv.refreshFinish(1);
      }
    } else {
      String url = "https://service.parking.example/client_new/easily_park/rent/space/getRentSpaceList";
      Map<String, String> paramMap = new HashMap<>();
      paramMap.put("userId", myApplication.getUserInfo().getUserId());
      paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
      paramMap.put("index", index + "");
      paramMap.put("count", count + "");

      NetWorkStringRequest.getRequestInstance()
          .AddNetWorkStringRequest(mActivity, 0, url, paramMap, RequestMethod.GET,
              new NetWorkStringRequest.OnNetWorkResponse() {
                @Override public void onSuccess(int what, Response<String> response) {
                  if (isFirstEnter) {
                    mSVProgressHUD.dismissImmediately();
                  }
                  setViewType(StateViews.TYPE_CONTENT);
                  // Cleared on any successful HTTP response, even one whose body then fails to
                  // parse.
                  isFirstEnter = false;

                  Gson gson = new Gson();
                  RentRecordListBean parkingSpaceBean = null;
                  try {
                    // A malformed body leaves parkingSpaceBean null, which sends it to the error
                    // branch below.
                    parkingSpaceBean = gson.fromJson(response.get(), RentRecordListBean.class);
                  } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                  }
                  if (parkingSpaceBean != null && "00000".equals(parkingSpaceBean.getCode())) {
                    // Page 1 replaces the list when the reply has items. A null or empty reply
                    // shows the no-data state and leaves the old list in place.
                    if (index == 1) {
                      rent_recordRv.refreshFinish(0);
                      if (parkingSpaceBean.getData() != null
                          && parkingSpaceBean.getData().size() > 0) {
                        parkingSpaceList.clear();
                        parkingSpaceList.addAll(parkingSpaceBean.getData());
                      } else {
                        setNoDataImag(R.drawable.fa_bullhorn);
                        setNoDataContent("暂无车位信息");
                        setViewType(StateViews.TYPE_NO_DATA);
                      }
                    } else {
                      // Later pages append. Pull-up switches off when the page is null or shorter
                      // than count, e.g. 12 of 20.
                      rent_recordRv.loadmoreFinish(0);
                      if (parkingSpaceBean.getData() != null) {
                        parkingSpaceList.addAll(parkingSpaceBean.getData());
                      }
                      if (parkingSpaceBean.getData() == null
                          || parkingSpaceBean.getData().size() < count) {
                        rent_recordRv.setPullUpEnable(false);
                      }
                    }
                    // The adapter gets the same list object each time, so appended items appear
                    // after notifyDataSetChanged.
                    mAdapter.setParkingSpaceBeanList(parkingSpaceList);
                    mAdapter.notifyDataSetChanged();
                  } else {
                    // An unparsed or unsuccessful reply shows no-data on page 1. On a later page
                    // it rolls index back so that page is retried.
                    if (index == 1) {
                      rent_recordRv.refreshFinish(1);
                      setNoDataImag(R.drawable.fa_bullhorn);
                      setNoDataContent("暂无车位信息");
                      setViewType(StateViews.TYPE_NO_DATA);
                    } else {
                      rent_recordRv.loadmoreFinish(1);
                      index--;
                    }
                  }
                }

                @Override public void onFailed(int what, String url, Object tag, Exception exception,
                    int responseCode, long networkMillis) {
                  // refreshFinish(1) runs on every failure. For load-more pages, loadmoreFinish(1)
                  // also runs and index drops by one.
                  rent_recordRv.refreshFinish(1);
                  if (index > 1) {
                    rent_recordRv.loadmoreFinish(1);
                    index--;
                  }
                  if (isFirstEnter) {
                    // On the first load only, the loading HUD is replaced by an error HUD after
                    // 500 ms. isFirstEnter is cleared at once, so later failures show only the
                    // pull indicators.
                    new Handler().postDelayed(new Runnable() {
                      @Override public void run() {
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showErrorWithStatus("加载失败",
                            SVProgressHUD.SVProgressHUDMaskType.Black);
                      }
                    }, 500);
                    isFirstEnter = false;
                  }
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                  // Same handling as onFailed, used when the server replies with an error response
                  // code.
                  rent_recordRv.refreshFinish(1);
                  if (index > 1) {
                    rent_recordRv.loadmoreFinish(1);
                    index--;
                  }
                  if (isFirstEnter) {
                    new Handler().postDelayed(new Runnable() {
                      @Override public void run() {
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showErrorWithStatus("加载失败",
                            SVProgressHUD.SVProgressHUDMaskType.Black);
                      }
                    }, 500);
                    isFirstEnter = false;
                  }
                }
              });
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (mAdapter != null) {
      // The adapter may not exist if the view was never created, hence the null check.
      mAdapter.cancelAllTimers();
    }
  }

  /**
   * Like onRefresh, this re-enables pull-up and restarts from page 1.
   */
  @Override protected void reLoad() {
    rent_recordRv.setPullUpEnable(true);
    index = 1;
    requestRentRecord();
  }

  public void onButtonPressed(Uri uri) {
    if (mListener != null) mListener.onFragmentInteraction(uri);
  }

  /**
   * The host must implement OnFragmentInteractionListener; attaching to any other context throws
   * at once.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  /**
   * Clearing the listener turns onButtonPressed into a no-op after detach.
   */
  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Refreshes only for request code 55 with RESULT_OK; any other result leaves the list
    // unchanged.
    if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
      autoRefresh();
    }
  }

  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
  }
}
