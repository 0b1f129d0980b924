/*
 * Shows the user's prepaid fuel orders in a pull-to-refresh list with paging, and lets the user
 * cancel an order. initRefuelList sends a signed request for 10 records starting at offset index,
 * and setData merges the parsed page into the shared list, which backs the adapter and the empty
 * placeholder. onRefresh resets index to 0 and replaces the list; onLoadMore sets index to the
 * list size and appends. Both network calls treat code "00000" as success and "10005" as a
 * rejected login, which opens a dialog that clears the stored login state and returns to
 * HomeActivity.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.RefuelOrderListAdapter;
import com.garroria.adapter.RefuelPayOrderListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.PayOrderList;
import com.garroria.constant.Constant;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Registered under this route path for ARouter navigation; the class is its own listener for list
 * scrolling, refresh-layout events, adapter callbacks and view clicks (through call).
 */
@Route(path = "/ui/RefuelPayOrderActivity")
public class RefuelPayOrderActivity extends BaseActivity implements RefuelOrderListAdapter.OnParkingRecordClickListener
        , OnRecyviewScrollListener, OnMultiPurposeListener,
        Action1<View>, RefuelPayOrderListAdapter.OnParkingRecordClickListener {
    @BindView(R.id.common_left_tv)
    TextView commonLeftTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_ll)
    LinearLayout commonLl;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.fix_header)
    RelativeLayout fixHeader;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.monthCanlendar)
    ImageView monthCanlendar;
    @BindView(R.id.month_pay)
    TextView monthPay;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    /**
     * Created lazily by setRv on the first non-empty page, so it stays null while no orders have
     * been loaded.
     */
    RefuelPayOrderListAdapter refuelPayOrderListAdapter;
    /**
     * Backing data for the screen: cleared on a fresh load, appended on load-more, and indexed by
     * adapter positions in onDeleteClick and cancleOrder.
     */
    List<PayOrderList.DataBean.ReservationOrderListBean> list = new ArrayList<>();
    /**
     * Holds the current login-expired dialog so a new "10005" response dismisses the old one
     * before showing another.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Record offset sent as currentRecord: 0 for a refresh, list.size() for load-more, e.g. 20
     * after two full pages of 10.
     */
    int index = 0;

    @Override
    protected int initRootView() {
        return R.layout.activity_refuelorder;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Image for the empty-state panel parkLl, which setEmpty shows whenever the list has no
        // items.
        parkIv.setImageResource(R.mipmap.balance_empty);
        monthCanlendar.setVisibility(View.GONE);
        // The first load counts as a refresh, so its results replace the list rather than append
        // to it.
        initRefuelList(true);
    }

    /**
     * Fetches one page of orders; isFresh is passed through to setData to choose between replacing
     * and appending.
     */
    private void initRefuelList(final boolean isFresh) {
        Loading.Loadind(mActivity, "加载中...");
        // TreeMap keeps the parameters sorted by key before DataUtil.getSignMap builds the signed
        // map for the request.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        // Page size is fixed at 10; currentRecord is the zero-based offset of the first record
        // wanted.
        map.put("recordCount", "10");
        map.put("currentRecord", index + "");
        map.put("adcode", SharedUtil.getString(mActivity, "cityCode"));
        // TransformUtils.defaultSchedulers decides where the request and callbacks run; the
        // callbacks below touch views directly.
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getFastList(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers()).
                subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The spinner and the refresh/load-more animations are ended before
                        // parsing, so they stop even when the body fails to parse or carries an
                        // error code.
                        Loading.dissmiss();
                        refresh.setVisibility(View.VISIBLE);
                        overRefresh();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // On success the whole JSON text is mapped by Gson onto PayOrderList,
                            // and only its data part reaches setData.
                            if (jsonResult.getString("code").equals("00000")) {
                                PayOrderList refuelList = new Gson().fromJson(jsonResult.toString(), PayOrderList.class);
                                setData(refuelList.getData(), isFresh);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                    // commit() writes the cleared values synchronously before the
                                    // lambda returns.
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base subscriber handles the error, the same cleanup as onNext
                        // runs so the refresh layout does not stay in its refreshing or loading
                        // state.
                        super.onError(throwable);
                        Loading.dissmiss();
                        overRefresh();
                        refresh.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Merges one page into list. A non-empty page clears the list first when isFresh, prepares the
     * adapter, then appends. An empty page never clears the list, even when isFresh; it shows the
     * "no more data" toast only when items are already shown. Every branch ends in setEmpty, so
     * the placeholder always matches the list size.
     */
    final void setData(PayOrderList.DataBean data, boolean isFresh) {
        if (data != null) {
            if (data.getReservationOrderList() != null && data.getReservationOrderList().size() > 0) {
                if (isFresh) {
                    list.clear();
                }
                setRv();
                list.addAll(data.getReservationOrderList());
                setEmpty();
            } else {
                if (list.size() > 0) {
                    Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                setEmpty();
            }
        } else {
            setEmpty();
        }
    }

    /**
     * On the first call this attaches a vertical LinearLayoutManager and an adapter built on list,
     * and registers this activity for its clicks. Later calls hand the same list to the adapter
     * again and request a full redraw.
     */
    private void setRv() {
        if (refuelPayOrderListAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            refreshRv.setLayoutManager(linearLayoutManager);
            refuelPayOrderListAdapter = new RefuelPayOrderListAdapter(mActivity, list);
            refreshRv.setAdapter(refuelPayOrderListAdapter);
            refuelPayOrderListAdapter.setOnParkingRecordClickListener(this);
        } else {
            refuelPayOrderListAdapter.setmData(list);
            refuelPayOrderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends only the actions that are currently enabled on the layout; refresh is null-checked
     * because this runs from asynchronous callbacks.
     */
    final void overRefresh() {
        if (refresh != null) {
            if (refresh.isEnableRefresh()) {
                refresh.finishRefresh();
            }
            if (refresh.isEnableLoadMore()) {
                refresh.finishLoadMore();
            }
        }
    }

    /**
     * Shows the empty-state panel only when list is empty, e.g. after a first load that returned
     * no orders.
     */
    public void setEmpty() {
        if (list.size() > 0) {
            parkLl.setVisibility(View.GONE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initListener() {
        // OnRecyviewScroll forwards scroll events to onScrolled; the multi-purpose listener
        // delivers onRefresh, onLoadMore and onStateChanged; RxViewHelper routes back-button taps
        // to call.
        refreshRv.addOnScrollListener(new OnRecyviewScroll(this));
        refresh.setOnMultiPurposeListener(this);
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        // Screen title; initTitle leaves the shared title bar otherwise untouched.
        commonTitle.setText("预付费订单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field above from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDeleteClick(int position) {
        cancleOrder(list.get(position).getId(),position);
    }

    /**
     * Sends a signed cancel request with the user id and order id; position is kept to update that
     * row on success.
     */
    private void cancleOrder(String orderId, final int position) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        map.put("orderId", orderId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).cancleOilPay(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers()).
                subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // On success the row is updated in place by setting its status to
                                // "3" and redrawing, without reloading the page; the position
                                // captured at click time selects the row.
                                list.get(position).setStatus("3");
                                refuelPayOrderListAdapter.setmData(list);
                                refuelPayOrderListAdapter.notifyDataSetChanged();
                                Loading.showMessage(mActivity, "订单取消成功");
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures only hide the loading indicator; the order's row keeps its
                        // previous status.
                        super.onError(throwable);
                        Loading.dissmiss();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Pull-to-refresh is enabled only while the list cannot scroll further up, i.e. at its top.
     * Load-more is turned on once the last item is visible and never turned off here. Example: 10
     * items with position 9 visible gives 9 == 10 - 1, so it turns on. The visibleItemCount check
     * stops an empty list from matching, since then both positions are -1.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        if (lastVisibleItemPosition == (totalItemCount - 1) &&
                visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        if (fixHeader != null) {
            if (offset > 0) {
                fixHeader.setTranslationY(offset);
            } else {
                fixHeader.setTranslationY(0);
            }
        }
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page starts after the items already loaded, e.g. 23 items give currentRecord
        // 23.
        index = list.size();
        initRefuelList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from offset 0 and replaces the list with the first page.
        index = 0;
        initRefuelList(true);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                headTv.setText("下拉刷新");
                break;
            case PullDownCanceled:
                break;
            case ReleaseToRefresh:
                headTv.setText("释放刷新");
                break;
            case Refreshing:
                headTv.setText("刷新中");
                headIv.startAnimation();
                break;
            case RefreshReleased:
                headTv.setText("刷新中");
                headIv.startAnimation();
                break;
            case RefreshFinish:
                headTv.setText("刷新成功");
                headIv.stopAnimation();
                break;
            case PullUpToLoad:
                footerTv.setText("上拉加载");
                break;
            case PullUpCanceled:
                break;
            case ReleaseToLoad:
                break;
            case Loading:
            case LoadReleased:
                // Loading and LoadReleased share this branch. If load-more is enabled, the footer
                // label changes at once, and 500 ms later switches to the loading text and starts
                // the footer animation; the Handler uses the looper of the calling thread.
                if (refreshLayout.isEnableLoadMore()) {
                    footerTv.setText("释放加载");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            footerTv.setText("加载中...");
                            footerIv.startAnimation();
                        }
                    }, 500);
                }
                break;
            case LoadFinish:
                footerTv.setText("加载成功");
                footerIv.stopAnimation();
                break;
        }
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
