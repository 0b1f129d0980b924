/*
 * Shows the user's account balance and a paged list of balance movements, with entries to
 * withdrawal, recharge and a help page. onCreate fires two GET requests that share one response
 * handler, which routes by tag: 0 carries the balance and withdrawal fee, 1 a page of movements
 * chosen by index and count. For tag 1 the shared index, pullType and mData fields decide whether
 * a page replaces or extends the list and whether the adapter expects more. Pull-to-refresh, the
 * adapter's load-more callback, the no-data view and a successful withdrawal all re-enter the
 * detail request.
 */
package com.welvevia.inpark.ui.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.util.JsonControl;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.mywallet.BalanceDetailAdapter;
import com.welvevia.inpark.adapter.parkingrecord.BaseAutoLoadMoreAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.mywallet.BalanceStreamInfo;
import com.welvevia.inpark.bean.mywallet.UserBalanceInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceActivity extends BaseActivity {


    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;//无数据

    /**
     * Made unclickable in initView and clickable again only after a successful balance response
     * has set balance and fee.
     */
    @BindView(R.id.ll_balance)
    LinearLayout llBalance; //提现

    Gson gson = new Gson();

    private MyApplication myApplication;
    /**
     * Last balance read from the account response; passed to the withdrawal screen.
     */
    private double balance = 0.00; //账号余额

    private WrapRecyclerView recycler_view;
    /**
     * index is the 1-based page to request next and count the page size; index goes back to 1 on
     * refresh and advances by one after each non-empty page.
     */
    private int index = 1, count = 10;
    private BalanceDetailAdapter mAdapter; //明细适配器
    /**
     * When true, the next successful detail response clears the list before adding its page; set
     * by refresh and after a withdrawal, cleared once the reset runs.
     */
    private boolean pullType = false;
    List<BalanceStreamInfo> dataList = new ArrayList<>();
    private List<BalanceStreamInfo> mData = new ArrayList<>();

    /**
     * Withdrawal fee from the account response, passed to the withdrawal screen together with
     * balance.
     */
    public double fee = 0.00;//提现费用：
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Binding must come before initView: binding attaches click listeners, which make views
        // clickable, and initView then turns llBalance back off.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();

        initView();
        askHttp();
        askHttpdetail();

    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);

        //提现余额
        llBalance.setClickable(false);
        // Only pull-down refresh is used; further pages are loaded by the adapter's own load-more
        // callback instead.
        ptrl.setPullUpEnable(false);

        ptrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // After a one-second delay the refresh restarts at page 1 and flags the response
                // to replace the list rather than append to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        index = 1;
                        pullType = true;
                        askHttpdetail();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-up is disabled, so this just closes any load-more state with code 0
                        // without requesting data.
                        ptrl.loadmoreFinish(0);
                    }
                }, 1000);
            }
        });
        recycler_view = (WrapRecyclerView) ptrl.getPullableView();
        initRecyclerView();
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setCenterString("余额")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build()
                .getTitleView();
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mData itself, so adding to or clearing that list and then notifying
        // changes what is shown.
        mAdapter = new BalanceDetailAdapter(this, recycler_view, mData);
        mAdapter.setOnLoadmoreListener(new BaseAutoLoadMoreAdapter.OnLoadmoreListener() {
            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        askHttpdetail();
                    }
                }, 300);

            }
        });

        mAdapter.setOnItemClickListener(new BaseAutoLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        recycler_view.setAdapter(mAdapter);

    }

    private void askHttpdetail() {
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());

        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        // Tag 1 routes the response to the detail branch of onNetWorkResponse; tag 0 below goes to
        // the balance branch.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://service.example/client_new/easily_inpark/user/account/getBalanceStream", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    public void askHttp() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://service.example/client_new/easily_inpark/user/account/getAccountInfo", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    @Override
    protected void reLoad() {

    }

    @OnClick({R.id.ll_balance_help, R.id.ll_balance, R.id.ll_no_data, R.id.ll_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no_data:
                // Hides the empty view and retries at the current index, which is still 1 because
                // an empty first page does not advance it.
                llNoData.setVisibility(View.GONE);
                askHttpdetail();
                break;
            case R.id.ll_balance_help://常见问题
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "https://service.example/client_new/easily_inpark/balanceQuestion.html");
                bundle.putSerializable("title", "常见问题");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_balance://提现
                Intent withDrawIntent=new Intent(this,WithDrawActivity.class);
                // Sends the balance and fee from the last successful account response, or 0.0 if
                // none has arrived; request code 1100 is matched in onActivityResult.
                withDrawIntent.putExtra("balance",balance);
                withDrawIntent.putExtra("fee",fee);
                startActivityForResult(withDrawIntent,1100);
                break;
            case R.id.ll_recharge://充值
                Intent intent1 = new Intent(this, RechargeActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful withdrawal this screen reports RESULT_OK to its own caller, reloads
        // the balance and restarts the movement list from page 1 with a full reset.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 1100:
                    setResult(RESULT_OK);
                    askHttp();
                    pullType = true;
                    index=1;
                    askHttpdetail();
                    break;
            }
        }
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not valid JSON, jsonResult stays null and both branches below
                // report a server error.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://余额
                    try {
                        // Any code other than "00000" is shown as the server's info message and
                        // leaves the balance untouched.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult == null ? "服务器异常" : jsonResult.getString("info"));
                            return;
                        }
                        // The same body is parsed a second time with Gson into typed beans to
                        // reach the balance and fee.
                        UserBalanceInfo.DataBean.UserBalanceBean accountData = gson.fromJson(response.get(), UserBalanceInfo.class).getData().getUserBalance();

                        if (accountData != null && !TextUtils.isEmpty(accountData.getUserBalance())) {
                            balance = Double.valueOf(accountData.getUserBalance());
                            tvBalanceMoney.setText(accountData.getUserBalance());
                            fee=Double.valueOf(accountData.getFee());
                            llBalance.setClickable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1://余额金流
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult == null ? "服务器异常" : jsonResult.getString("info"));
                            //错误处理
                            if (index == 1) {
                                // A failed first page ends the pull-refresh with code 1; the
                                // adapter is told of the failure either way.
                                ptrl.refreshFinish(1);
                            }
                            mAdapter.onFailed();
                            return;
                        }

                        // A refresh empties mData, resets the adapter's last position and removes
                        // shown rows before the new first page is added.
                        if (pullType) {
                            //刷新重置数据
                            ptrl.refreshFinish(0);
                            mData.clear();
                            mAdapter.mLastPosition = 0;
                            recycler_view.removeAllViews();
                            mAdapter.notifyDataChanged();
                            mAdapter.onFailed();
                            pullType = false;
                        }

                        // Example with count 10 and 23 records: pages 1 and 2 return 10 each and
                        // keep load-more open, index reaching 3; page 3 returns 3, is appended,
                        // index becomes 4 and the adapter is told there is nothing more.
                        dataList = JsonControl.getObjectsFromJson(jsonResult.getString("data"), BalanceStreamInfo.class);
                        if (dataList != null) {
                            if (dataList.size() == count) {
                                mData.addAll(dataList);
                                mAdapter.notifyDataChanged();
                                index++;
                            } else if (dataList.size() != 0) {
                                mData.addAll(dataList);
                                index++;
                                mAdapter.notifyDataChanged();
                                mAdapter.onNothing();
                            } else {
                                // An empty first page shows the no-data view; an empty later page
                                // just marks the list as ended.
                                if (index == 1) {
                                    llNoData.setVisibility(View.VISIBLE);
                                } else {
                                    mAdapter.onNothing();
                                }
                            }
                        } else {
                            // A null parse result counts as no data on the first page but as a
                            // failure on later pages.
                            if (index == 1) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                mAdapter.onFailed();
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

            // Only detail requests update list state; a failed balance request just shows the
            // toast.
            if (what == 1) {
                if (index == 1) {
                    ptrl.refreshFinish(1);
                } else {
                    mAdapter.onFailed();
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");

            // Same recovery as onFailed: the refresh indicator for page 1, the adapter's failure
            // state for later pages.
            if (what == 1) {
                if (index == 1) {
                    ptrl.refreshFinish(1);
                } else {
                    mAdapter.onFailed();
                }
            }
        }
    };

}
