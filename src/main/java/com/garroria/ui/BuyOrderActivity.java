/*
 * Shows the user's orders as a paged list in a pull-to-refresh RecyclerView. getList sends a
 * signed request for one page of ten orders. On reply code "00000" it parses the reply with Gson
 * and hands it to setRv, which adds the orders to the shared list and builds or updates the
 * adapter. On code 10005 it shows a dialog whose buttons clear the saved login data. The page
 * number in index goes up in onAddToMore, resets in onRefresh, and steps back when a load-more
 * request fails, while onScrolled decides when pull-to-refresh and load-more are enabled. The
 * footer's customer button asks for the call permission, and isOk dials the number from the latest
 * reply.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.BuyOrderAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.SellOrderList;
import com.garroria.constant.Constant;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The ARouter path string is how this screen is opened by route, so callers' path strings must
 * match it exactly.
 */
@Route(path = "/ui/BuyOrderActivity")
public class BuyOrderActivity extends BaseActivity implements OnRecyviewScrollListener, OnReshListener, Action1<View>, CheckPhone.isOKListener {
    /**
     * Screen views; initView assigns some of them by id, and fields it does not look up stay null.
     */
    PullToMoreAnimation headIv;
    TextView headTv;
    RecyclerView refreshRv;
    FrameLayout refreshFl;
    TextView commonTitle;
    PullToMoreAnimation footerIv;
    TextView footerTv;
    LinearLayout commonLl;
    ImageView parkIv;
    LinearLayout parkLl;
    SmartRefreshLayout refresh;
    ImageButton commonBack;
    FrameLayout footerFl;
    CardView cv;
    FrameLayout commonFl;
    TextView commonLeftTv;
    TextView commonLine;
    ImageView commonRightIv;
    TextView commonRightTv;

    /**
     * Holds only the subscription of the most recent getList call, since each call overwrites it;
     * onDestroy unsubscribes just this one.
     */
    private Subscription subscribe;
    /**
     * Page number sent to the server, starting at 1; onRefresh resets it, onAddToMore increments
     * it before requesting, and a failed load-more decrements it again.
     */
    int index = 1;
    /**
     * All orders loaded so far across pages; the adapter is built from this list, so a refresh
     * clears it and a load-more appends to it, and it is never reassigned.
     */
    List<SellOrderList.DataBean.OrderListBean> list = new ArrayList<>();
    /**
     * Last successfully parsed reply; isOk reads the phone number from it, and it stays null until
     * the first success.
     */
    SellOrderList sellOrderList;
    /**
     * Kept so that a repeat 10005 reply can dismiss the previous dialog before showing a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Created in setRv on the first successful reply; null before that.
     */
    BuyOrderAdapter buyOrderAdapter;

    @Override
    protected int initRootView() {
        return R.layout.activity_buyorder;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        commonTitle.setText("买卖订单");
        parkIv.setBackgroundResource(R.mipmap.balance_empty);

        // The first load is a refresh with index still 1, so the list starts empty and is filled
        // from page one.
        getList(true);
    }

    /*
     *获取订单列表
     * */
    private void getList(boolean isRefresh) {
        // The loading indicator opened here is closed in both onNext and onError.
        Loading.Loadind(mActivity, "加载中");

        // TreeMap keeps the parameters in key order before the map goes through
        // DataUtil.getSignMap.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("index", index + "");
        // Page size is fixed at ten orders.
        map.put("count", "10");
        // The returned Subscription is stored in subscribe so onDestroy can cancel it.
        subscribe = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class)
                .getSellList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The loader and the refresh and load-more animations are ended first,
                        // whatever the reply holds.
                        Loading.dissmiss();
                        overRefresh();
                        ResponseBody responseBody = (ResponseBody) o;
                        // Set only when the order list is parsed and shown; any other outcome,
                        // including a JSON or read failure, leaves it false.
                        boolean loaded = false;
                        try {
                            final JSONObject jsonResult = new JSONObject(responseBody.string());
                            // Reply code "00000" is the only one treated as success.
                            if (jsonResult.getString("code").equals("00000")) {
                                // The parsed JSON is turned back into text so Gson can map the
                                // whole reply into SellOrderList.
                                sellOrderList = new Gson().fromJson(jsonResult.toString(), SellOrderList.class);
                                setRv(sellOrderList.getData().getOrderList(), isRefresh);
                                loaded = true;
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                // Cancel button: returns to HomeActivity without the login extra.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above
                                    // HomeActivity when it is already in the task, so this screen
                                    // leaves the back stack.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    // commit writes synchronously, so the cleared values are
                                    // stored before the lambda continues.
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // Re-login button: does the same clearing, adds the "login" extra
                                // for HomeActivity and cancels the push registration a second
                                // time.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                setVisible();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Rolls back a failed load-more page so the next pull asks for it again:
                        // if page 3 fails, index goes from 3 to 2 and the next onAddToMore
                        // requests 3 again. Refreshes are not rolled back because index is already
                        // 1.
                        if (!loaded && !isRefresh) {
                            index--;
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.dissmiss();
                        overRefresh();
                        if (!isRefresh) {
                            index--;
                        }
                        setVisible();
                    }


                });


    }

    /*
     *添加订单列表
     * */
    final void setRv(List<SellOrderList.DataBean.OrderListBean> orderList, boolean isRefresh) {

        // A refresh replaces the list contents and a load-more appends to them; the list object
        // stays the same because the adapter was built from it.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(orderList);

        // The first result builds the adapter, layout manager and load animation once; later
        // results only update the existing adapter.
        if (buyOrderAdapter == null) {
            buyOrderAdapter = new BuyOrderAdapter(list);
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            refreshRv.setLayoutManager(manager);
            buyOrderAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            refreshRv.setAdapter(buyOrderAdapter);

            // The footer with the contract link and the customer-service button is added only if
            // the first result has orders; if that result is empty no footer is attached, and
            // later results do not add one.
            if (list.size() > 0) {
                // Inflated against the RecyclerView's parent with attachToRoot false, so layout
                // params are generated without adding the view there.
                View view = getLayoutInflater().inflate(R.layout.buy_footer, (ViewGroup) refreshRv.getParent(), false);
                FrameLayout urlFl = view.findViewById(R.id.buyorder_webFl);
                FrameLayout customerFl = view.findViewById(R.id.buyorder_customerFl);
                urlFl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the contract page in PassWebViewActivity, passing the page address
                        // and title as extras.
                        Intent intent = new Intent(mActivity, PassWebViewActivity.class);
                        intent.putExtra("url", "https://service.example/h5/client/agreement/business.html");
                        intent.putExtra("title", "买卖合同");
                        startActivity(intent);
                    }
                });
                customerFl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for CALL_PHONE; the result comes back through isOk or isNo on this
                        // activity.
                        CheckPhone.checkPerssion(mActivity, BuyOrderActivity.this, Manifest.permission.CALL_PHONE);
                    }
                });
                buyOrderAdapter.setFooterView(view);
            }


        } else {
            // Scrolls to the adapter's current last position before the adapter is told about the
            // change.
            refreshRv.scrollToPosition(buyOrderAdapter.getItemCount() - 1);
            // A load-more passes the full list to updateDatas; a refresh only calls
            // notifyDataSetChanged.
            if (!isRefresh) {
                buyOrderAdapter.updateDatas(list);
            } else {
                buyOrderAdapter.notifyDataSetChanged();
            }

        }

        // Runs after every list change so the empty panel matches the final list size.
        setVisible();

    }

    /*
     *判断是否显示缺省页
     * */
    public void setVisible() {
        // An empty list shows the empty-state panel parkLl, and any orders hide it.
        if (list.size() > 0) {
            parkLl.setVisibility(View.GONE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
        }
    }


    /*
     *结束刷新状态
     * */
    final void overRefresh() {
        // refresh may be null, and each finish call runs only for a mode that is currently
        // enabled.
        if (refresh != null) {
            if (refresh.isEnableRefresh()) {
                refresh.finishRefresh();
            }
            if (refresh.isEnableLoadMore()) {
                refresh.finishLoadMore();
            }
        }
    }

    @Override
    protected void initListener() {

        // OnRecyviewScroll is given this activity, whose onScrolled decides when refresh and
        // load-more are enabled.
        refreshRv.addOnScrollListener(new OnRecyviewScroll(this));
        // RefreshData gets the header and footer views plus this activity, whose onRefresh and
        // onAddToMore load pages.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        // This activity is the Action1 registered for commonBack, so its clicks reach call(View).
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        footerIv = (PullToMoreAnimation) findViewById(R.id.footer_iv);
        footerTv = (TextView) findViewById(R.id.footer_tv);
        commonLl = (LinearLayout) findViewById(R.id.common_ll);
        parkLl = (LinearLayout) findViewById(R.id.park_ll);
        parkIv = (ImageView) findViewById(R.id.park_iv);
        refreshRv = (RecyclerView) findViewById(R.id.refresh_rv);
        refreshFl = (FrameLayout) findViewById(R.id.refresh_fl);
        headTv = (TextView) findViewById(R.id.head_tv);
        headIv = (PullToMoreAnimation) findViewById(R.id.head_iv);
        commonTitle = (TextView) findViewById(R.id.common_title);
        commonBack = (ImageButton) findViewById(R.id.common_back);
        cv = (CardView) findViewById(R.id.buyorder_cv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No field here carries @BindView, so the views used by this screen come from initView
        // rather than from this bind.
        ButterKnife.bind(this);
    }

    /**
     * 下拉控件滚动监听
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Refresh is switched off on every scroll and back on only when the list cannot scroll
        // further up, that is, when it sits at the top.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        // Load-more is enabled once the last visible position equals the last adapter position;
        // with 11 adapter items it turns on when position 10 is on screen. Nothing here turns
        // load-more off again.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        if (lastVisibleItemPosition == (totalItemCount - 1) && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down starts over from page 1 and replaces the list.
        index = 1;
        getList(true);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        // Incremented before the request; getList rolls it back if the page fails.
        index++;
        getList(false);
    }

    @Override
    public void call(View view) {
        // Only the back button is registered in initListener, and it closes the screen.
        if (view == commonBack) {
            finish();
        }
    }


    /**
     * 允许拨打电话
     */
    @Override
    public void isOk() {

        // Before any successful load there is no reply to read, so a fixed number is dialed
        // instead.
        if (sellOrderList != null) {
            CheckPhone.callPhone(sellOrderList.getData().getMobiles(), mActivity);
        } else {
            CheckPhone.callPhone("40000-00000", mActivity);
        }

    }

    /**
     * 权限拒绝后提示
     */
    @Override
    public void isNo() {
        // Permission denied: only a message is shown.
        Loading.showMessage(mActivity, "请开启电话权限");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the subscription of the most recent request, and only if it is still
        // running.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
