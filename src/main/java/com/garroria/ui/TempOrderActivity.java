/*
 * Shows a paged list of TempOrder entries in a RecyclerView inside a SmartRefreshLayout and
 * fetches ten orders per request through getList. Pull-to-refresh resets the page counter index to
 * 1 and replaces the list, while load-more advances index and appends to it. Both paths end in
 * setRv, which feeds the shared list field to one TempOrderAdapter, then in setVisible, which
 * toggles the empty-state layout. A response code of "10005" instead clears the stored user id and
 * login identifier and shows a dialog whose buttons return to HomeActivity. Tapping an order opens
 * the details route, and the right-hand title text opens the invoice route.
 */
package com.garroria.ui;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.TempOrderAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.TempOrder;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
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

import rx.Subscription;

/**
 * ARouter path under which other screens can open this activity.
 */
@Route(path = "/ui/TempOrderActivity")
public class TempOrderActivity extends BaseActivity implements OnRecyviewScrollListener, OnReshListener, View.OnClickListener {


    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_ll)
    LinearLayout commonLl;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_back)
    ImageButton commonBack;
    /**
     * Kept in a field so that a dialog already on screen can be dismissed before a new one
     * replaces it.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Holds only the Subscription of the most recent getList call, because each call overwrites
     * it; onDestroy unsubscribes this one.
     */
    private Subscription subscribe;
    TempOrderAdapter tempOrderAdapter;
    /**
     * 1-based page number sent as "index"; changed by onRefresh, onAddToMore and the rollback in
     * getList.
     */
    int index = 1;
    /**
     * Backing list shared by the adapter, setVisible and the item-click handler, so positions
     * reported by the adapter index into it.
     */
    List<TempOrder.DataBean.OrderInfoWkListBean> list = new ArrayList<>();


    @Override
    protected int initRootView() {
        return R.layout.activity_temporder;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * The title bar and empty-state image are set before the first request, which runs with
     * isRefresh true while index is still 1.
     */
    @Override
    protected void initData() {


        commonRightTv.setText("开发票");
        commonRightTv.setTextColor(getResources().getColor(R.color.app_base));
        commonRightTv.setVisibility(View.VISIBLE);
        commonTitle.setText("临停订单");
        parkIv.setBackgroundResource(R.mipmap.balance_empty);
        getList(true);
    }

    /**
     * Requests page index with a page size of 10 and routes the response by its "code" field:
     * success goes to setRv, "10005" to the login dialog, anything else to a message and the index
     * rollback.
     */
    private void getList(final boolean isRefresh) {
        Loading.Loadind(mActivity, "加载中");
        // TreeMap keeps the parameters sorted by key before they are handed to
        // DataUtil.getSignMap.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("index", index + "");
        map.put("count", "10");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getTempOrderList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The loader and the refresh indicators are stopped before parsing, so
                        // they stop even when parsing throws below.
                        Loading.dissmiss();
                        overRefresh();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                TempOrder sellOrderList = new Gson().fromJson(jsonResult.toString(), TempOrder.class);
                                setRv(sellOrderList.getData().getOrderInfoWkList(), isRefresh);
                            }
                             else if ("10005".equals(jsonResult.getString("code"))) {
                                // Dismisses an earlier dialog so that only one is ever showing.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                // The no button returns to HomeActivity with CLEAR_TOP and blanks
                                // "isOrder", USER_ID, LOGIN_IND and the two static login fields on
                                // HomeApplication.
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;

                                    }

                                });
                                // The ok button does the same as the no button, adds the "login"
                                // extra for HomeActivity, and calls RegiesterPush.cancle again.
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;

                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Undoes the page advance made by onAddToMore, e.g. a failed
                                // load-more after index went from 2 to 3 returns index to 2, so
                                // the next load-more asks for page 3 again.
                                if (!isRefresh && index > 1) {
                                    index -= 1;
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                setVisible();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                        overRefresh();
                        // Same rollback as for a failed response code; a refresh always sets index
                        // to 1, so it never rolls back.
                        if (!isRefresh && index > 1) {
                            index -= 1;
                        }
                        setVisible();
                    }
                });

    }


    /**
     * Ends whichever of the refresh and load-more animations is enabled, skipping both when the
     * refresh field is null.
     */
    final void overRefresh() {
        if (refresh != null) {
            if (refresh.isEnableRefresh()) refresh.finishRefresh();
            if (refresh.isEnableLoadMore()) refresh.finishLoadMore();
        }
    }

    /**
     * On refresh the list is emptied before the new page is added; on load-more the page is
     * appended, e.g. 10 held plus 10 new gives 20.
     */
    final void setRv(List<TempOrder.DataBean.OrderInfoWkListBean> lists, boolean isRefresh) {
        if (isRefresh) list.clear();
        list.addAll(lists);
        // The adapter and layout manager are created on the first result only; later results pass
        // the same list to updateDatas.
        if (tempOrderAdapter == null) {
            tempOrderAdapter = new TempOrderAdapter(list);
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            refreshRv.setLayoutManager(manager);
            tempOrderAdapter.openLoadAnimation(2);
            refreshRv.setAdapter(tempOrderAdapter);
        } else {
            tempOrderAdapter.updateDatas(list);
        }
        // The click listener is set again on every call; its handlers read from list at click
        // time, so they see the current contents.
        tempOrderAdapter.setOnParkingRecordClickListener(new TempOrderAdapter.OnParkingRecordClickListener() {
            @Override
            public void onDeleteClick(int position) {
            }

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", list.get(position).getId() + "");
                bundle.putString("orderCode", list.get(position).getOrderId() + "");
                bundle.putString("lat", SharedUtil.getString(mActivity, "LAT"));
                bundle.putString("lng", SharedUtil.getString(mActivity, "LON"));
                bundle.putString("lotId", list.get(position).getLotId() + "");
                // Request code 400 is passed to navigation so that a result from the details
                // screen can come back to this activity.
                ARouter.getInstance().build("/ui/TempOrderDetailsActivity").with(bundle).greenChannel().navigation(mActivity, 400);
            }
        });
        setVisible();
    }

    /**
     * Shows the park_ll empty-state layout exactly when the list holds no orders, e.g. after a
     * failed first load.
     */
    public void setVisible() {
        if (list.size() > 0) {
            parkLl.setVisibility(View.GONE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

        refreshRv.addOnScrollListener(new OnRecyviewScroll(this));
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        commonBack.setOnClickListener(this);
        commonRightTv.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Pull-to-refresh is allowed only while the list is at the top, and load-more is switched on
     * once the last item is visible; this method never switches load-more off.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        refresh.setEnableRefresh(false);
        // canScrollVertically(-1) is false only when the list cannot move further up, that is at
        // the top.
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int total_item_count = recyclerView.getAdapter().getItemCount();
        int last_visible_position = lm.findLastVisibleItemPosition();
        int visible_item_count = recyclerView.getChildCount();
        // Allow loading more once the last item is visible
        if (last_visible_position == total_item_count - 1 && visible_item_count > 0) {
            refresh.setEnableLoadMore(true);
        }

    }

    /**
     * Starts again from page 1 and replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        getList(true);
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and it is rolled back if the request fails.
        index += 1;
        getList(false);
    }

    /**
     * The back button closes the screen; the right title text opens the invoice route with "type"
     * set to "2" and request code 0.
     */
    @Override
    public void onClick(View v) {
        if (v == commonBack) {
            finish();
        } else if (v == commonRightTv) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            Loading.jumpActivity("/ui/InvoiceActivity", bundle, 0, mActivity);
        }
    }

    /**
     * Unsubscribing stops the callback of a request still running from touching this activity's
     * views after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) subscribe.unsubscribe();
    }
}
