/*
 * Shows a paged list of the user's parking-space records in a pull-to-refresh recycler view, under
 * a sticky header that shows the period and an amount. initView binds the views, sets the
 * state-view texts, wires the pull listener and the list, then requests page 1. Every request
 * carries the page index, a page size of 15 and the optional start and end times. The one shared
 * response handler reads index to decide whether a reply replaces the list (index 1) or appends to
 * it. Pulling down, reloading or choosing a period from the calendar icon resets the fetch to page
 * 1.
 */
package com.welvevia.inpark.fragment.parkingrecord;

import android.app.Activity;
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
import com.welvevia.inpark.ui.parkingrecord.PkDetailActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkingpaceFragment extends BaseFragment {

    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @BindView(R.id.fix_header)
    RelativeLayout tvStickyHeaderView;
    @BindView(R.id.month_pay)
    TextView monthPay;
    private WrapRecyclerView recycler_view;
    private ParkingRecordAdapter1 mAdapter;
    /**
     * One-based page number sent with each request. Refresh and reLoad reset it to 1, and it only
     * rises after a successful reply, so a failed load-more asks for the same page again.
     */
    private int index = 1;
    /**
     * Page size sent as the count parameter.
     */
    private final int count = 15;
    private boolean pullType = false;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.month_canlendar)
    ImageView monthCanlendar;

    List<pkOrderGetList> dataList = new ArrayList<>();
    /**
     * The adapter is given this same list instance, so every change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private ArrayList<pkOrderGetList> mData = new ArrayList<>();

    private MyApplication myApplication;
    /**
     * Both times start empty and are sent unchanged as request parameters; the calendar chooser's
     * result fills them in.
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

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        myApplication = MyApplication.getInstance();

        setErrorImag(R.drawable.fa_bullhorn);
        setErrorContent("网络错误,请重试");
        setNoDataImag(R.drawable.fa_bullhorn);
        setNoDataContent("暂无车位记录");
        initPtr();
        askHttpdetail();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the intent has no extras, the previously chosen times are kept. An empty end time is
        // passed to the adapter as null, so a single start date is treated as a one-ended range.
        if (requestCode == Constants.CHOOSE_RECORD_REQUEST & resultCode == Activity.RESULT_OK) {

            if (data != null) {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
            }

            // The sticky header is hidden while the filtered list reloads; an empty filtered
            // result makes it visible again after 900 ms.
            tvStickyHeaderView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(endTime)) {
                mAdapter.setTime(startTime, null);
            } else {
                mAdapter.setTime(startTime, endTime);
            }
            ptrl.autoRefresh();

        }
    }


    private void initPtr() {
        ptrl.setPullUpEnable(true);
        // Both callbacks wait one second before fetching, and both share the same index and
        // response handler.
        ptrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

                pullType = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Pull-up is enabled again here because a 10002 reply on a later page
                        // turns it off.
                        index = 1;
                        askHttpdetail();
                        ptrl.setPullUpEnable(true);

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {


                // The index is not reset here, so this requests the page after the last one that
                // loaded successfully.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        askHttpdetail();

                    }
                }, 1000);
            }
        });
        ptrl.setFixHeadView(tvStickyHeaderView);
        // The layout's pullable child must be a WrapRecyclerView, or this cast fails.
        recycler_view = (WrapRecyclerView) ptrl.getPullableView();
        initRecyclerView();
    }

    private void initRecyclerView() {

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and mData share one list instance; the meaning of the constant 2 is defined
        // by the adapter.
        mAdapter = new ParkingRecordAdapter1(getActivity(), mData, 2);

        mAdapter.setOnParkingRecordClickListener(new ParkingRecordAdapter1.OnParkingRecordClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The record is removed only from the local list; no request is sent, so it comes
                // back on the next refresh.
                mData.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(getActivity(), PkDetailActivity.class);
                intent.putExtra("orderId", mData.get(position).getOrderId());
                startActivity(intent);

            }
        });
        recycler_view.setAdapter(mAdapter);

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 就是这个方法帮助我们吸附顶部View和更新吸附View
                // 顶部位置下的 itemView 若带 contentDescription，就用它更新吸附栏文字
                View stickyInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    monthPay.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // 吸附栏正下方的 itemView 按其 tag 推动吸附栏或让它复位
                View transInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    // The tag is unboxed to int, so any item that sets a tag must use an Integer.
                    int transViewStatus = (int) transInfoView.getTag();
                    // Example: with a 40 px header and the status-2 item's top at 30 px, dealtY is
                    // -10, which pushes the header up 10 px. Once that item's top reaches 0, the
                    // header snaps back to 0.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    if (transViewStatus == 2) {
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
            public void onClick(View view) {
                // The chooser's result comes back through onActivityResult under
                // CHOOSE_RECORD_REQUEST.
                Intent intent = new Intent(mActivity, ChoosePkRecordActivity.class);
                startActivityForResult(intent, Constants.CHOOSE_RECORD_REQUEST);
            }
        });

    }

    /**
     * Appends ten locally built records to mData and refreshes the adapter. The first record gets
     * order status "0", the second "6", and the rest keep their default status.
     */
    private void askJiaShuJu() {

        for (int i = 0; i < 10; i++) {
            pkOrderGetList orderGetList = new pkOrderGetList();
            if (i == 0) {
                orderGetList.setOrderStatus("0");
            }
            if (i == 1) {
                orderGetList.setOrderStatus("6");
            }
            mData.add(orderGetList);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The request is tagged with what = 1, which is the only case the response handler acts on.
     * The user info from the application must already be set, because its id and login identifier
     * are read here.
     */
    private void askHttpdetail() {


        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 1, "https://api.parking.example/client_new/easily_inpark/user/pk/space/getList", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    @Override
    protected void reLoad() {
        // Shows the loading state first; after 800 ms it fetches page 1 again.
        setViewType(StateViews.TYPE_LOADING);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                index = 1;
                pullType = true;
                askHttpdetail();

            }
        }, 800);//设置延迟
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null and the flow falls through to
            // the error branch with the "服务器异常" toast.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    JSONObject jsonObject = jsonResult;

                    try {
                        // Code "00000" marks success. Every other code, or a body that did not
                        // parse, goes to the else branch.
                        if (jsonResult != null && jsonObject.getString("code").equals("00000")) {
                            //请求成功
                            emptyView.setVisibility(View.GONE);
                            // Only the first page scrolls back to the top.
                            if (index == 1) {
                                recycler_view.scrollToPosition(0);
                            }
                            setViewType(StateViews.TYPE_CONTENT);
                            // Page 1 replaces the list, so the old records are cleared only after
                            // a successful reply; a failed refresh keeps showing them.
                            if (index == 1) {
                                ptrl.refreshFinish(0);
                                mData.clear();
                                pullType = false;
                            } else {
                                ptrl.loadmoreFinish(0);
                            }
                            // The "data" string is parsed into a list of records. A null result
                            // shows the no-data state without touching mData.
                            dataList = JsonControl.getObjectsFromJson(jsonObject.getString("data"), pkOrderGetList.class);
                            if (dataList != null) {
                                if (index == 1) {
                                    mData.addAll(dataList);
                                    mAdapter.notifyDataSetChanged();
                                    // On page 1 the index rises even when the page is empty, so
                                    // the next load-more asks for page 2.
                                    index++;
                                    // An empty first page with no period chosen shows the shared
                                    // no-data view. With a period chosen, it shows the list's own
                                    // empty view and a header reading the period with spending
                                    // 0.00, for example "S至E 支出:0.00".
                                    if (dataList.size() == 0) {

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
                                            }, 900);
                                            ptrl.refreshFinish(0);
                                            emptyView.setVisibility(View.VISIBLE);

                                            if (TextUtils.isEmpty(endTime)) {
                                                monthPay.setText(startTime + " 支出:" + "0.00");
                                            } else {
                                                monthPay.setText(startTime + "至" + endTime + " 支出:" + "0.00");
                                            }
                                        }
                                    }
                                } else {
                                    // An empty later page leaves index unchanged and keeps pull-up
                                    // enabled.
                                    if (dataList.size() == 0) {
                                        showToast("没有更多内容了");
                                    } else {
                                        mData.addAll(dataList);
                                        mAdapter.notifyDataSetChanged();
                                        index++;
                                    }
                                }

                                // The header takes its amount from the first record's count. With
                                // no period chosen, it shows characters 3–4 of that record's time
                                // followed by "月", so the time must be at least five characters
                                // long.
                                if (!mData.isEmpty()) {
                                    if (TextUtils.isEmpty(endTime)) {
                                        if (TextUtils.isEmpty(startTime)) {
                                            monthPay.setText(mData.get(0).getTime().substring(3, 5) + "月 收入:" + mData.get(0).getCount());
                                        } else {
                                            monthPay.setText(startTime + " 收入:" + mData.get(0).getCount());
                                        }
                                    } else {
                                        monthPay.setText(startTime + "至" + endTime + " 收入:" + mData.get(0).getCount());
                                    }
                                }

                            } else {
                                setViewType(StateViews.TYPE_NO_DATA);
                            }
                        } else {
                            emptyView.setVisibility(View.GONE);
                            // Code "10002" means nothing more to return. On page 1 it is handled
                            // like an empty first page. On later pages it ends load-more and turns
                            // pull-up off until the next refresh.
                            if (jsonResult != null && "10002".equals(jsonResult.getString("code"))) {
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
                                        }, 900);
                                        ptrl.refreshFinish(0);
                                        emptyView.setVisibility(View.VISIBLE);

                                        if (TextUtils.isEmpty(endTime)) {
                                            monthPay.setText(startTime + " 支出:" + "0.00");
                                        } else {
                                            monthPay.setText(startTime + "至" + endTime + " 支出:" + "0.00");
                                        }
                                    }
                                } else {
                                    ptrl.loadmoreFinish(0);
                                    ptrl.setPullUpEnable(false);
                                    showToast("没有更多内容了");
                                }
                            } else {
                                // The server's "info" text is shown when the body parsed. Page 1
                                // finishes the refresh with 1 instead of 0 and shows the error
                                // view; later pages only finish load-more with 1.
                                showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                                if (index == 1) {
                                    ptrl.refreshFinish(1);
                                    setViewType(StateViews.TYPE_ERROR);
                                } else {
                                    ptrl.loadmoreFinish(1);
                                }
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
            // Transport failures and bad response codes end the same way as error codes in
            // onSuccess, picked by whether page 1 was being fetched.
            showToast("网络错误");
            switch (what) {
                case 1:
                    if (index == 1) {
                        ptrl.refreshFinish(1);
                        setViewType(StateViews.TYPE_ERROR);
                    } else {
                        ptrl.loadmoreFinish(1);
                    }
                    break;
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // Only what = 1 is handled; any other request id just shows the toast.
            showToast("服务器异常");
            switch (what) {
                case 1:
                    if (index == 1) {
                        ptrl.refreshFinish(1);
                        setViewType(StateViews.TYPE_ERROR);
                    } else {
                        ptrl.loadmoreFinish(1);
                    }

                    break;
            }
        }
    };

}
