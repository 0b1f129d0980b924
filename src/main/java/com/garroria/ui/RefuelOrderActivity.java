/*
 * Shows a paged list of refuel orders for the stored oil user in a pull-to-refresh list. initData
 * starts the first load. Pulling down resets the record offset to zero and replaces the list.
 * Pulling up, which is enabled once the list has been scrolled to its last item, uses the current
 * list size as the offset and appends. Each response is parsed as JSON: the success code fills the
 * shared list the adapter renders, one other code shows a dialog whose buttons clear stored login
 * data and return to HomeActivity, and any other code shows the server's message. Scroll and
 * refresh callbacks switch gestures on and off and update the header and footer labels.
 */
package com.garroria.ui;

import android.content.Context;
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
import com.garroria.R2;
import com.garroria.adapter.RefuelOrder;
import com.garroria.adapter.RefuelOrderListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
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
 * The route path lets this screen be opened by path string, the same way onItemClick opens the
 * detail screen.
 */
@Route(path = "/ui/RefuelOrderActivity")
public class RefuelOrderActivity extends BaseActivity implements RefuelOrderListAdapter.OnParkingRecordClickListener, OnRecyviewScrollListener, OnMultiPurposeListener, Action1<View> {

    /**
     * Offset sent as currentRecord: 0 for a refresh, and list.size() for a load-more, so with 20
     * orders shown the next request asks from record 20.
     */
    int index = 0;
    /**
     * Backing list for the screen, handed to the adapter in setRv. setData clears it on refresh
     * and appends on load-more, and onItemClick indexes into it by adapter position.
     */
    List<RefuelOrder.DataBean.OrderListBean> list = new ArrayList<>();
    private RefuelOrderListAdapter refuelOrderListAdapter;
    @BindView(R2.id.common_back)
    ImageButton commonBack;
    @BindView(R2.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.head_tv)
    TextView headTv;
    @BindView(R2.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.common_ll)
    LinearLayout commonLl;
    @BindView(R2.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.footer_tv)
    TextView footerTv;
    @BindView(R2.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Kept so that a dialog still showing from an earlier response can be dismissed before a new
     * one is created.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    @BindView(R2.id.fix_header)
    RelativeLayout fixHeader;
    @BindView(R2.id.month_pay)
    TextView monthPay;
    @BindView(R2.id.month_canlendar)
    ImageView monthCanlendar;

    @Override
    protected int initRootView() {
        return R.layout.activity_refuelorder;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Sets the empty-state image inside parkLl, which setEmpty shows or hides.
        parkIv.setImageResource(R.mipmap.balance_empty);
        // The calendar icon stays hidden on this screen, although initListener still registers it
        // for clicks.
        monthCanlendar.setVisibility(View.GONE);
        //加油订单
        initRefuelList(true);
    }

    /**
     * 加油订单
     *
     * @param isFresh 是否为刷新
     */
    private void initRefuelList(final boolean isFresh) {
        // The loading overlay is dismissed in both onNext and onError.
        Loading.Loadind(mActivity, "加载中...");
        // A TreeMap keeps the parameters in key order before the map is passed to
        // DataUtil.getSignMap.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        // currentRecord carries the paging offset set by onRefresh or onLoadMore.
        map.put("currentRecord", "" + index);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOilList(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        Loading.dissmiss();
                        // The list is shown and the refresh spinners stopped before parsing, so a
                        // malformed body still leaves the screen usable.
                        refresh.setVisibility(View.VISIBLE);
                        overRefresh();
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Only this code is parsed into RefuelOrder; the JSON object is turned
                            // back into a string and read by Gson.
                            if (jsonResult.getString("code").equals("00000")) {
                                RefuelOrder refuelList = new Gson().fromJson(jsonResult.toString(), RefuelOrder.class);
                                setData(refuelList.getData(), isFresh);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        // If HomeActivity is already in the task, the activities
                                        // above it, this one included, are finished.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // commit() writes the cleared values synchronously, before
                                        // the static user objects are nulled.
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // Unlike the cancel button, this one passes the extra
                                        // login=login to HomeActivity and cancels push
                                        // registration again after clearing.
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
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
                    public void onError(Throwable e) {
                        // A failed request leaves the list with its current contents and only
                        // resets the loading and refresh state.
                        super.onError(e);
                        Loading.dissmiss();
                        overRefresh();
                        refresh.setVisibility(View.VISIBLE);
                    }
                });
    }

    // 设置数据
    final void setData(RefuelOrder.DataBean data, boolean isFresh) {
        if (data != null) {
            if ((data.getOrderList() != null && data.getOrderList().size() > 0)) {
                if (isFresh) {
                    list.clear();
                }
                // Creates the adapter on first use; otherwise it hands the same list back and
                // notifies.
                setRv();
                list.addAll(data.getOrderList());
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
     * The layout manager, adapter and click listener are set up once. Later calls only pass list
     * again and ask for a full redraw.
     */
    private void setRv() {
        if (refuelOrderListAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            refreshRv.setLayoutManager(linearLayoutManager);
            refuelOrderListAdapter = new RefuelOrderListAdapter(mActivity, list);
            refreshRv.setAdapter(refuelOrderListAdapter);
            refuelOrderListAdapter.setOnParkingRecordClickListener(this);
        } else {
            refuelOrderListAdapter.setmData(list);
            refuelOrderListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 关闭刷新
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
     * Shows the empty-state block only when list has no items.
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
        // OnRecyviewScroll is given this activity as its listener, and onScrolled below decides
        // when pull-down and pull-up are allowed.
        refreshRv.addOnScrollListener(new OnRecyviewScroll(this));
        refresh.setOnMultiPurposeListener(this);
        // Clicks on both views are handed to call(View), where only the back button is handled.
        RxViewHelper.clicks(this, monthCanlendar, commonBack);
    }

    @Override
    protected void initView() {
        commonTitle.setText("交易账单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // position must be a valid index into list, as the adapter reports positions over it.
        bundle.putString("orderId", list.get(position).getId());
        // Opens the order detail screen by route path, with the order id in the bundle.
        Loading.jumpActivity("/ui/RefuelOrderDetailsActivity", bundle, 0, mActivity);
    }

    @Override
    public void onDeleteClick(int position) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        // 最后一个可见的ITEM
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        // 当前RecyclerView显示出来的item数量
        int visibleItemCount = recyclerView.getChildCount();

        // 判断lastVisibleItemPosition是否是最后一个item的位置
        if (lastVisibleItemPosition == (totalItemCount - 1) && visibleItemCount > 0) {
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
        index = list.size();
        initRefuelList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts paging from record 0 and replaces the list with the first page.
        index = 0;
        initRefuelList(true);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Header text and animation follow the refresh state; Refreshing and RefreshReleased both
        // start the header animation. For Loading and LoadReleased, while load-more is enabled,
        // the footer first shows a release prompt and switches 500 ms later to a loading text with
        // its animation running.
        switch (newState) {
            case PullDownToRefresh:
                headTv.setText("下拉刷新");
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
            case Loading:
            case LoadReleased:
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
            default:
                break;
        }
    }

    @Override
    public void call(View v) {
        if (v == commonBack) {
            finish();
        }
    }
}
