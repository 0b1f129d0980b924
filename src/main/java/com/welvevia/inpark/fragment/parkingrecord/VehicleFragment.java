/*
 * Shows the user's parking orders as a paged pull-to-refresh list inside a ParkingRecordActivity.
 * A header sticks above the list and shows the period and spending of the top row. initView binds
 * the views, wires the pull listener, adapter, scroll listener and the host's edit button, and
 * then requests page 1. Each list response arrives in onNetWorkResponse, which uses index and
 * pullType to decide whether to replace or append mData and which empty or error state to show.
 * Row taps open report, pay or detail screens for a result, and onActivityResult either finishes
 * the host with a state or starts a fresh refresh. A date range chosen in ChoosePkRecordActivity
 * is kept in startTime and endTime and sent with every later request.
 */
package com.welvevia.inpark.fragment.parkingrecord;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xunku.base.baseActFrgt.BaseFragment;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.util.JsonControl;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.parkingrecord.ParkingRecordAdapter1;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.bean.pkOrderGetList;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.parkingrecord.ChoosePkRecordActivity;
import com.welvevia.inpark.ui.parkingrecord.ParkingRecordActivity;
import com.welvevia.inpark.ui.report.BeReportActivity;
import com.welvevia.inpark.ui.stopmmediately.OrderDetailActivity;
import com.welvevia.inpark.ui.stopmmediately.PayParkingActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleFragment extends BaseFragment {
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @BindView(R.id.fix_header)
    RelativeLayout tvStickyHeaderView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.month_pay)
    TextView monthPay;
    @BindView(R.id.month_canlendar)
    ImageView monthCanlendar;
    /**
     * Page number sent as index, starting at 1. A successful page with data increments it, so the
     * next load-more sends the following number, and a refresh resets it to 1. For example, after
     * pages 1 and 2 have loaded it is 3 until the user pulls down.
     */
    private int index = 1;
    /**
     * Page size sent as count with each list request.
     */
    private int count = 15;
    /**
     * True while the next successful list response should replace the list. That response clears
     * mData and sets this flag to false, so later load-more responses append.
     */
    private boolean pullType = true;
    private MyApplication myApplication;
    ParkingRecordActivity mActivity;
    private WrapRecyclerView recycler_view;
    private ParkingRecordAdapter1 mAdapter;
    /**
     * Holds only the records parsed from the last list response; mData accumulates them.
     */
    List<pkOrderGetList> dataList = new ArrayList<>();
    /**
     * The list given to the adapter. Code here changes it and then calls the adapter's notify
     * methods, and the positions used in clicks and deletes index into it.
     */
    private ArrayList<pkOrderGetList> mData = new ArrayList<>();
    /**
     * Last order status taken from a click on status 4 or 9, or from an order_state result; it
     * stays -1 until either happens.
     */
    public int isClickDetailNumber = -1;
    /**
     * Date filter from ChoosePkRecordActivity, sent on every list request. An empty startTime
     * means no filter, and that changes how empty pages are shown.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vehicle;
    }

    @Override
    protected View getTopBar() {
        return null;
    }

    /**
     * The host activity's edit button text view, taken in initView.
     */
    private TextView settIngTv;

    @Override
    protected void initView(View mView, Bundle savedInstanceState) {
        // Binding comes first because every later step in initView reads the bound fields.
        ButterKnife.bind(this, mView);
        myApplication = MyApplication.getInstance();
        setErrorImag(R.drawable.fa_bullhorn);
        setErrorContent("网络错误,请重试");
        setNoDataImag(R.drawable.fa_bullhorn);
        setNoDataContent("暂无停车记录");
        // The host must be a ParkingRecordActivity, or this cast throws; its settIngTv is needed
        // by setOnClicklistener.
        mActivity = (ParkingRecordActivity) getActivity();
        settIngTv = mActivity.settIngTv;
        setOnClicklistener();
        initPtr();
        // The first request goes out last, after initPtr has created mAdapter, which the response
        // handler updates.
        askHttpdetail();
    }

    private void initPtr() {
        ptrl.setPullUpEnable(true);        // 设置停车记录上拉加载LoadingView
        ptrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down restarts from page 1 and marks the response as a replacement. Pull-up
                // is re-enabled here because a 10002 code on a later page turns it off.
                index = 1;
                pullType = true;
                askHttpdetail();
                ptrl.setPullUpEnable(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more reuses the current index, which the previous successful page has
                // already advanced.
                askHttpdetail();
            }
        });

        ptrl.setFixHeadView(tvStickyHeaderView);
        // The pullable view is cast to WrapRecyclerView, so the layout must supply one.
        recycler_view = (WrapRecyclerView) ptrl.getPullableView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given mData itself, and the code below mutates that list before notifying
        // the adapter.
        mAdapter = new ParkingRecordAdapter1(getActivity(), mData, 1);
        mAdapter.setOnParkingRecordClickListener(new ParkingRecordAdapter1.OnParkingRecordClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Deletion goes to the server first; the row leaves mData only when the response
                // code is 00000.
                askHttpDelete(mData.get(position).getOrderId(), position);
            }

            @Override
            public void onItemClick(int position) {
                //1.举报 2.去支付 3.订单详情

                if ("4".equals(mData.get(position).getOrderType())) {                    // 类型为举报订单
                    Intent it = new Intent(mActivity, BeReportActivity.class);
                    it.putExtra("order_id", mData.get(position).getOrderId());
                    startActivityForResult(it, 1006);
                } else if (4 == Integer.parseInt(mData.get(position).getOrderStatus()) || 9 == Integer.parseInt(mData.get(position).getOrderStatus())) {
                    isClickDetailNumber = Integer.parseInt(mData.get(position).getOrderStatus());
                    Intent it = new Intent(mActivity, PayParkingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", mData.get(position).getOrderId());
                    bundle.putInt("order_state", Integer.parseInt(mData.get(position).getOrderStatus()));
                    bundle.putInt("payType", 1);
                    it.putExtras(bundle);
                    startActivityForResult(it, 1006);
                } else {
                    if (1 == Integer.parseInt(mData.get(position).getOrderStatus())) {
                        // Within orderStatus 1, status 4 and status 5 both open payment with
                        // order_over_pay true, but status 5 sends order_state 9 instead of the
                        // real 1.
                        if ("4".equals(mData.get(position).getStatus())) {
                            Intent it = new Intent(mActivity, PayParkingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", mData.get(position).getOrderId());
                            bundle.putInt("order_state", Integer.parseInt(mData.get(position).getOrderStatus()));
                            bundle.putBoolean("order_over_pay", true);
                            bundle.putInt("payType", 1);
                            it.putExtras(bundle);
                            startActivityForResult(it, 1006);
                        } else if ("5".equals(mData.get(position).getStatus())) {
                            Intent it = new Intent(mActivity, PayParkingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", mData.get(position).getOrderId());
                            bundle.putInt("order_state", 9);
                            bundle.putBoolean("order_over_pay", true);
                            bundle.putInt("payType", 1);
                            it.putExtras(bundle);
                            startActivityForResult(it, 1006);
                        } else {
                            // Any other status opens the detail screen with orderStatus as a
                            // string and status as an int, so status must also be numeric.
                            Intent it = new Intent(mActivity, OrderDetailActivity.class);
                            it.putExtra("order_id", mData.get(position).getOrderId());
                            it.putExtra("order_state", mData.get(position).getOrderStatus());
                            it.putExtra("status", Integer.parseInt(mData.get(position).getStatus()));
                            startActivityForResult(it, 1006);
                        }
                    } else {
                        Intent it = new Intent(mActivity, OrderDetailActivity.class);
                        it.putExtra("order_id", mData.get(position).getOrderId());
                        it.putExtra("order_state", mData.get(position).getOrderStatus());
                        it.putExtra("status", Integer.parseInt(mData.get(position).getStatus()));
                        startActivityForResult(it, 1006);
                    }
                }
            }
        });
        recycler_view.setAdapter(mAdapter);
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //找到这一屏幕最上面一项 , 取出信息去改变 title 所需要的东西
                //特别留意项高是否一样，如果不一样，要得到相应的高度才能算
                View stickyInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                // The row under the point half the header's width across and 5 px down is the top
                // visible row; its content description, if present, becomes the header text.
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    monthPay.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }
                // The row just below the header's bottom edge decides how far the header is
                // pushed.
                View transInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    // The tag must be an Integer, since any other tag type fails this cast.
                    int transViewStatus = (int) transInfoView.getTag();
                    // This is the distance from that row's top to the header's bottom, and it
                    // turns negative once the row slides under the header. For example, a header
                    // height of 40 and a row top of 25 give -15, which moves the header up 15 px.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    // 2、3 为适配器写入项 tag 的悬停状态标记
                    if (transViewStatus == 2) {
                        // Once the row's top reaches 0 or goes above it, the header is reset
                        // instead of pushed further.
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == 3) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }

            }
        });
        monthCanlendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen range comes back in onActivityResult under CHOOSE_RECORD_REQUEST.
                Intent intent = new Intent(mActivity, ChoosePkRecordActivity.class);
                startActivityForResult(intent,Constants.CHOOSE_RECORD_REQUEST);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a result from a screen opened by a row click that reports a new order state; a
        // missing extra gives -1 and is ignored.
        if (requestCode == 1006 && resultCode == Constants.ORDER_STATE_RESULT && data != null) {
            int state = data.getIntExtra("order_state", -1);
            if (state != -1) {
                isClickDetailNumber = state;
                // States 1 and 6 are handed up through the host activity's result, which then
                // closes, so no refresh runs; state 6 also passes back the order id.
                if (state == 1) {
                    Intent it = new Intent();
                    it.putExtra("order_state", state);
                    mActivity.setResult(Constants.ORDER_STATE_RESULT, it);
                    mActivity.finish();
                } else if (state == 6) {
                    Intent it = new Intent();
                    it.putExtra("order_state", state);
                    it.putExtra("order_id", data.getStringExtra("order_id"));
                    mActivity.setResult(Constants.ORDER_STATE_RESULT, it);
                    mActivity.finish();
                } else {
                    // Any other state hides the sticky header and reloads the list through
                    // autoRefresh.
                    tvStickyHeaderView.setVisibility(View.GONE);
                    ptrl.autoRefresh();
                }
            }
        } else {
            if (requestCode == 1006 && resultCode == mActivity.RESULT_OK) {
                tvStickyHeaderView.setVisibility(View.GONE);
                ptrl.autoRefresh();
            } else if (requestCode == Constants.CHOOSE_RECORD_REQUEST && resultCode == mActivity.RESULT_OK) {
                if (data != null) {
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                }
                tvStickyHeaderView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(endTime)) {
                    mAdapter.setTime(startTime,null);
                }else {
                    mAdapter.setTime(startTime,endTime);
                }
                ptrl.autoRefresh();
            } else {
                // Every other request and result combination also hides the header and refreshes.
                tvStickyHeaderView.setVisibility(View.GONE);
                ptrl.autoRefresh();
            }
        }
    }


    // 生成占位用的假数据
    private void askJiaShuJu() {
        for (int i = 0; i < 10; i++) {
            pkOrderGetList jiaPkOrderGetList = new pkOrderGetList();
            if (i == 0) {
                jiaPkOrderGetList.setOrderStatus("0");
            }
            if (i == 1) {
                jiaPkOrderGetList.setOrderStatus("6");
            }
            mData.add(jiaPkOrderGetList);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取停车订单列表
     */
    private void askHttpdetail() {
        // Request 1 fetches one page, and its reply reaches onNetWorkResponse with what 1. For
        // example, index 2 with count 15 sends those two numbers along with startTime and endTime.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("startTime",startTime);
        paramMap.put("endTime",endTime);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 1, "https://api.example/client_new/easily_inpark/user/pk/order/getList", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Request 2 has its own callback, so onNetWorkResponse never sees what 2; position is the row
     * captured at click time.
     */
    private void askHttpDelete(String mOrderId, int position) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("orderId", mOrderId);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 2,
                "https://api.example/client_new/easily_inpark/user/pk/order/delById", paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        JSONObject jsonResult = null;
                        try {
                            jsonResult = new JSONObject(response.get());
                            if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                                showToast("删除成功");
                                // Only code 00000 removes the row; any other code shows the
                                // server's info text and leaves the list as it is.
                                mData.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                //刷新被删除数据，以及其后面的数据
                                mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
                            } else {
                                showToast(jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        showToast("服务器异常");
                    }
                });
    }

    /**
     * Callback for the list request, where what 1 is the only case handled.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            setViewType(StateViews.TYPE_CONTENT);
                            // A refresh response finishes the pull-down indicator and empties
                            // mData before adding to it, while a load-more response only finishes
                            // the pull-up indicator.
                            if (pullType) {
                                ptrl.refreshFinish(0);
                                mData.clear();
                                pullType = false;
                            } else {
                                ptrl.loadmoreFinish(0);
                            }
                            // A null dataList takes the else branch below, which shows the no-data
                            // state or the empty filtered view.
                            dataList = JsonControl.getObjectsFromJson(jsonResult.getString("data"), pkOrderGetList.class);
                            if (dataList != null) {
                                //将滑动位置归位到顶部
                                if (index == 1) {
                                    recycler_view.scrollToPosition(0);
                                }
                                emptyView.setVisibility(View.GONE);
                                // Page 1 always advances index to 2, even when the page is empty.
                                if (index == 1) {
                                    mData.addAll(dataList);
                                    mAdapter.notifyDataSetChanged();
                                    index++;
                                    // With no date filter, an empty first page shows the shared
                                    // no-data state. With a filter, it shows the inline empty view
                                    // and a zero-spend header, and the header appears after 800
                                    // ms.
                                    if (dataList.size() == 0) {
                                        if (TextUtils.isEmpty(startTime)){
                                            setViewType(StateViews.TYPE_NO_DATA);
                                        }else {
                                            emptyView.setVisibility(View.VISIBLE);   //下拉无数据显示
                                            mData.clear();
                                            mAdapter.notifyDataSetChanged();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    tvStickyHeaderView.setVisibility(View.VISIBLE);
                                                }
                                            },800);
                                            ptrl.refreshFinish(0);
                                            if (TextUtils.isEmpty(endTime)){
                                                monthPay.setText(startTime + " 支出:0.00");
                                            }else {
                                                monthPay.setText(startTime + "至" + endTime + " 支出:0.00");
                                            }
                                        }
                                    }
                                    // The header text comes from the first record's time and
                                    // count. With no filter, characters 3 and 4 of the time (say
                                    // 07) give 07月 支出: followed by the count; with a filter, the
                                    // date range replaces the month.
                                    if (mData.size()>0){
                                        if (TextUtils.isEmpty(endTime)){
                                            if (TextUtils.isEmpty(startTime)){
                                                monthPay.setText(mData.get(0).getTime().substring(3, 5) + "月" + " 支出:" + mData.get(0).getCount());
                                            }else {
                                                monthPay.setText(startTime + " 支出:" + mData.get(0).getCount());
                                            }
                                        }else {
                                            monthPay.setText(startTime+"至"+endTime+" 支出:" + mData.get(0).getCount());
                                        }
                                    }
                                } else {
                                    // Later pages append and advance index only when they are
                                    // non-empty, so an empty page leaves index where it was.
                                    if (dataList.size() != 0) {
                                        mData.addAll(dataList);
                                        mAdapter.notifyDataSetChanged();
                                        index++;
                                    } else {
                                        showToast("没有更多内容了");
                                    }
                                }
                            } else {
                                if (TextUtils.isEmpty(startTime)){
                                    setViewType(StateViews.TYPE_NO_DATA);
                                }else {
                                    mData.clear();
                                    mAdapter.notifyDataSetChanged();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvStickyHeaderView.setVisibility(View.VISIBLE);
                                        }
                                    },900);
                                    ptrl.refreshFinish(0);
                                    emptyView.setVisibility(View.VISIBLE);   //下拉无数据显示
                                    if (TextUtils.isEmpty(endTime)){
                                        monthPay.setText(startTime + " 支出:0.00");
                                    }else {
                                        monthPay.setText(startTime + "至" + endTime + " 支出:0.00");
                                    }
                                }
                            }
                        } else {
                            // jsonResult can be null here if parsing failed, and that is handled
                            // like any other error code.
                            if (jsonResult != null && "10002".equals(jsonResult.getString("code"))) {
                                // Code 10002 is treated as an empty result. On page 1 it shows the
                                // same empty state as an empty page; on later pages it turns off
                                // pull-up until the next pull-down turns it back on.
                                if (index == 1) {
                                    if (TextUtils.isEmpty(startTime)) {
                                        setViewType(StateViews.TYPE_NO_DATA);
                                    } else {
                                        mData.clear();
                                        mAdapter.notifyDataSetChanged();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                tvStickyHeaderView.setVisibility(View.VISIBLE);
                                            }
                                        },900);
                                        ptrl.refreshFinish(0);
                                        emptyView.setVisibility(View.VISIBLE);   //下拉无数据显示
                                        if (TextUtils.isEmpty(endTime)) {
                                            monthPay.setText(startTime + " 支出:0.00");
                                        } else {
                                            monthPay.setText(startTime + "至" + endTime + " 支出:0.00");
                                        }
                                    }
                                } else {
                                    ptrl.loadmoreFinish(0);
                                    ptrl.setPullUpEnable(false);
                                    showToast("没有更多内容了");
                                }
                            } else {
                                // Any other code, or a body that failed to parse, shows the
                                // server's info or a generic text, and page 1 also switches to the
                                // error state; loadmoreFinish(1) runs on every page.
                                showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                                if (index == 1) {
                                    ptrl.refreshFinish(1);
                                    setViewType(StateViews.TYPE_ERROR);
                                }
                                ptrl.loadmoreFinish(1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            // Only the list request, what 1, changes the view here. A failure on page 1 shows the
            // error state, while a failure on a later page only stops the load-more indicator.
            if (what == 1) {
                if (index == 1) {
                    ptrl.refreshFinish(1);
                    setViewType(StateViews.TYPE_ERROR);
                } else {
                    ptrl.loadmoreFinish(1);
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            // HTTP error codes get the same recovery as onFailed.
            if (what == 1) {
                if (index == 1) {
                    ptrl.refreshFinish(1);
                    setViewType(StateViews.TYPE_ERROR);
                } else {
                    ptrl.loadmoreFinish(1);
                }
            }
        }
    };

    @Override
    protected void reLoad() {
        // Shows the loading state, then after 800 ms restarts from page 1 as a refresh.
        setViewType(StateViews.TYPE_LOADING);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                index = 1;
                pullType = true;
                askHttpdetail();
            }
        }, 800);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the host's button text and textRight are synced
        // to the adapter's edit mode. The click listener is also set again so that the button
        // drives this fragment's adapter.
        if (!hidden) {
            if (mAdapter.isSetting()) {
                settIngTv.setText("完成");
                mActivity.textRight = "完成";
            }else {
                settIngTv.setText("编辑");
                mActivity.textRight = "编辑";
            }
            setOnClicklistener();
        }
    }

    private void setOnClicklistener(){
        settIngTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode follows the button's current text. While editing, pull-down refresh is
                // disabled, and pressing the button again restores it and leaves edit mode.
                if ("编辑".equals(settIngTv.getText().toString())){
                    settIngTv.setText("完成");
                    mAdapter.setSetting(true);
                    ptrl.setPullDownEnable(false);
                    mAdapter.notifyDataSetChanged();
                }else {
                    settIngTv.setText("编辑");
                    mAdapter.setSetting(false);
                    ptrl.setPullDownEnable(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
