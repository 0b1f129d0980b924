/*
 * Shows the current user's lease orders in a pull-to-refresh list that is fetched from the server
 * one page at a time. initData fetches the first page. The refresh layout's listener calls
 * onRefresh to go back to page 1 or onAddToMore to move forward, and both go through getOrderList,
 * whose response either replaces or extends dataList through setData. The shared index field is
 * the page cursor, and it is rolled back when a load-more does not succeed, so the same page is
 * asked for again. A response with code 10005 opens a dialog that clears the stored login data and
 * returns to HomeActivity.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.LeaseOrderAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.LeaseList;
import com.garroria.constant.Constant;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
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

import rx.functions.Action1;

/**
 * ARouter registers this activity under this path, so it can be opened by that path string.
 */
@Route(path = "/ui/LeaseOrderActivity")
public class LeaseOrderActivity extends BaseActivity implements OnRecyviewScrollListener, OnReshListener, Action1<View> {
    ImageButton commonBack;
    TextView commonTitle;
    TextView commonLeftTv;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    PullToMoreAnimation headIv;
    TextView headTv;
    FrameLayout refreshFl;
    RecyclerView refreshRv;
    ImageView parkIv;
    LinearLayout parkLl;
    LinearLayout commonLl;
    PullToMoreAnimation footerIv;
    TextView footerTv;
    FrameLayout footerFl;
    SmartRefreshLayout refresh;

    @Override
    protected int initRootView() {
        return R.layout.activity_leaseorder;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * The adapter is built around this same list, and setData clears or extends it in place, so
     * the adapter and the activity share one list.
     */
    List<LeaseList.DataBean.OrderListBean> dataList = new ArrayList<>();

    @Override
    protected void initData() {
        // The empty placeholder gets its image before the first request, so it is ready if nothing
        // comes back.
        parkIv.setBackgroundResource(R.mipmap.balance_empty);
        // isAdd is true here, so the first page replaces whatever the list holds.
        getOrderList(true);
        commonTitle.setText("租赁订单");
    }

    /**
     * index is the 1-based page number sent as "index", and pageSize is sent as "count". For
     * example, after two load-mores index is 3, so the request is for page 3 with count 10.
     */
    int index = 1;
    int pageSize = 10;

    /**
     * When isAdd is true, dataList is cleared before the page is added; when false, the page is
     * appended. The loading dialog stays up until onNext or onError closes it.
     */
    private void getOrderList(final boolean isAdd) {
        Loading.Loadind(mActivity, "正在加载中");
        // A TreeMap keeps the keys sorted, so DataUtil.getSignMap gets them in the order count,
        // index, loginIdentifier, userId.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(mActivity));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(pageSize));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentOrder(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The loading dialog and the refresh animations are closed before parsing,
                        // so they end even when parsing throws.
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        overRefresh();
                        JSONObject jsonResult = null;
                        // loaded becomes true only after setData has taken the parsed page. An
                        // error code, the 10005 branch, or a read or parse exception all leave it
                        // false.
                        boolean loaded = false;
                        try {
                            // body.string() reads the whole body once; a failed read goes to the
                            // IOException catch below.
                            jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                LeaseList orderList = new Gson().fromJson(jsonResult.toString(), LeaseList.class);
                                setData(orderList.getData().getOrderList(), isAdd);
                                loaded = true;
                                // This message appears only for an empty page while earlier items
                                // are still listed. An empty first page instead leaves dataList
                                // empty, and setVisible shows the placeholder.
                                if (orderList.getData().getOrderList().size() <= 0 && dataList.size() > 0) {
                                    Loading.showMessage(mActivity, "暂无更多数据");
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {//登录失效
                                // Any dialog left from an earlier response is closed before the
                                // field is replaced, so at most one of these dialogs is showing.
                                if (csdDialogwithBtn != null)
                                    csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                // The push registration is cancelled as soon as this response
                                // arrives, before the user picks a button.
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info")
                                        , "取消", "重新登录", true, true, false, false);
                                // The no-button handler returns to HomeActivity with
                                // FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above it.
                                // It then empties isOrder, USER_ID and LOGIN_IND and nulls the
                                // cached user objects held in HomeApplication.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    // commit writes synchronously, so the cleared values are
                                    // stored before the handler returns.
                                    SharedPreferences sp = mActivity.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit()
                                            .putString("USER_ID", "")
                                            .putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // The ok-button handler clears the same state as the no-button
                                // handler, and also adds the "login" extra to the intent and
                                // cancels the push registration again.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = mActivity.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit()
                                            .putString("USER_ID", "")
                                            .putString("LOGIN_IND", "").commit();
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
                        // The rollback applies only to a load-more (isAdd false) and never takes
                        // index below 1. For example, onAddToMore raises index to 2; if an error
                        // code comes back, index drops to 1, so the next pull asks for page 2
                        // again.
                        if (!loaded && !isAdd && index > 1) index--;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handling runs first, then the same cleanup and rollback as in
                        // onNext. setVisible shows the placeholder if the list is still empty.
                        super.onError(t);
                        Loading.dissmiss();
                        overRefresh();
                        if (!isAdd && index > 1) index--;
                        setVisible();
                    }
                });
    }

    /**
     * Holds the most recent 10005 dialog, so that a later response can close it.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    LeaseOrderAdapter leaseOrderAdapter;

    /**
     * The placeholder parkLl is visible only while dataList is empty. The null checks cover calls
     * made before initView has assigned the view.
     */
    final void setVisible() {
        if (dataList.size() > 0) {
            if (parkLl != null) parkLl.setVisibility(View.GONE);
        } else {
            if (parkLl != null) parkLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends whichever of the refresh and load-more animations is currently enabled; onScrolled is
     * what switches these flags.
     */
    final void overRefresh() {
        if (refresh != null) {
            if (refresh.isEnableRefresh())
                refresh.finishRefresh();
            if (refresh.isEnableLoadMore())
                refresh.finishLoadMore();
        }
    }

    @Override
    protected void initListener() {
        // OnRecyviewScroll receives this activity and reports scrolling through onScrolled.
        // RefreshData receives the header and footer views plus this activity as its
        // OnReshListener.
        refreshRv.addOnScrollListener(new OnRecyviewScroll(this));
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        // RxViewHelper receives this activity as the Action1 for back-button clicks, which are
        // handled in call.
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        commonBack = (ImageButton) findViewById(R.id.common_back);
        commonTitle = (TextView) findViewById(R.id.common_title);

        headIv = (PullToMoreAnimation) findViewById(R.id.head_iv);
        headTv = (TextView) findViewById(R.id.head_tv);
        refreshFl = (FrameLayout) findViewById(R.id.refresh_fl);
        refreshRv = (RecyclerView) findViewById(R.id.refresh_rv);
        parkIv = (ImageView) findViewById(R.id.park_iv);
        parkLl = (LinearLayout) findViewById(R.id.park_ll);
        commonLl = (LinearLayout) findViewById(R.id.common_ll);
        footerIv = (PullToMoreAnimation) findViewById(R.id.footer_iv);
        footerTv = (TextView) findViewById(R.id.footer_tv);
        footerFl = (FrameLayout) findViewById(R.id.footer_fl);
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * When IsFresh is true, the list is replaced; when false, the page is appended. The adapter
     * and its LinearLayoutManager are created on the first call only. Later calls pass the same
     * dataList to updateDatas, and every call ends by updating the placeholder.
     */
    final void setData(List<LeaseList.DataBean.OrderListBean> lotListPage, boolean IsFresh) {
        if (IsFresh) {
            dataList.clear();
        }
        dataList.addAll(lotListPage);
        if (leaseOrderAdapter == null) {
            leaseOrderAdapter = new LeaseOrderAdapter(dataList, mActivity);
            if (refreshRv != null) {
                refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
                refreshRv.setAdapter(leaseOrderAdapter);
            }
        } else {
            leaseOrderAdapter.updateDatas(dataList);
        }
        setVisible();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh is allowed only while the list cannot scroll any further up, that is,
        // when its top is showing.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1))
            refresh.setEnableRefresh(true);
        // The cast and getAdapter rely on the LinearLayoutManager and the adapter that setData
        // attaches.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        // Load-more is enabled once the last adapter item is on screen. For example, with 10 items
        // and last visible position 9, 9 == 10 - 1, so it is enabled. Nothing in this method turns
        // it off again.
        if (lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0)
            refresh.setEnableLoadMore(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // index is reset before the request, so the request asks for page 1 and its result
        // replaces the list.
        index = 1;
        getOrderList(true);
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        // index is advanced before the request; getOrderList moves it back if that page does not
        // load.
        index++;
        getOrderList(false);
    }

    @Override
    public void call(View view) {
        // Only the back button is handled, and it closes the activity.
        if (view == commonBack) {
            finish();
        }
    }
}
