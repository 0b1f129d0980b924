/*
 * Shows the user's parking orders as a paged list, ten rows per request, with an optional
 * date-range filter and a fixed header that shows spending. Pull-down refresh, deletion and any
 * returned result reset index to 1 and replace dataList. Pull-up bumps index and appends, and
 * rolls index back if that request fails. getOrderList sends each request and passes the rows to
 * setData, which owns the adapter and calls setVisible to toggle the empty placeholder and the
 * header. The range comes back from a picker screen through onActivityResult with request code
 * 100, and detail screens return on code 400 to trigger a reload.
 */
package com.garroria.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.ParkRecordListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.PersonOrderList;
import com.garroria.constant.Constant;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.ui.HomeActivity;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class VehicleFragment extends BaseFragment implements OnRecyviewScrollListener,
        Action1<View>, OnMultiPurposeListener {

    /**
     * 1-based page number, sent as "index". It is reset to 1 for every full reload and incremented
     * by onLoadMore. A failed load-more decrements it again, so the next attempt re-requests the
     * same page.
     */
    int index = 1;
    /**
     * Rows requested per page, sent as "count".
     */
    int pageSize = 10;
    @BindView(R.id.common_ll)
    LinearLayout commonLl;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.month_canlendar)
    ImageView monthCanlendar;
    @BindView(R.id.fix_header)
    RelativeLayout fixHeader;
    @BindView(R.id.month_pay)
    TextView monthPay;

    /**
     * Created lazily by the first setData call; after that the same instance is reused and only
     * given the refreshed list.
     */
    private ParkRecordListAdapter parkRecordListAdapter;
    Unbinder unbinder;
    /**
     * Kept in a field so a repeated "10005" response dismisses the previous dialog before opening
     * a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Becomes true once a date range has come back from the picker and is never reset. It keeps
     * the fixed header visible even when the filtered list is empty.
     */
    boolean isCander;
    /**
     * Empty strings mean no filter. Both values are sent as-is with every list request and passed
     * to the adapter.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Single list backing the adapter. setData clears it or appends to it, and item clicks and
     * deletion index into it by adapter position.
     */
    List<PersonOrderList.DataBean.LotListPageBean> dataList = new ArrayList<>();

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle, container, false);
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    public void initData() {
        // Empty-state image inside parkLl, which setVisible shows while no rows are loaded.
        parkIv.setBackgroundResource(R.mipmap.balance_empty);
        // The first load replaces the list, starting from page 1.
        getOrderList(true);
    }

    /**
     * isAdd true means a full reload: rows replace dataList and index is never rolled back. False
     * means load-more: rows are appended and index is decremented on any failure.
     */
    private void getOrderList(final boolean isAdd) {
        Loading.Loadind(mActivity,"正在加载中");
        // TreeMap keeps the parameter keys in sorted order before DataUtil.getSignMap turns them
        // into the request map.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(pageSize));
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOrderList(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        // Ends any running refresh or load-more animation before parsing, so the
                        // spinner stops even if parsing throws.
                        overRefresh();
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Load-more rollback on a server-side failure. For example, a failed
                            // page-2 request sets index back to 1, so the next pull-up asks for
                            // page 2 again.
                            if (!isAdd && !"00000".equals(jsonResult.getString("code"))) {
                                index--;
                            }
                            if (jsonResult.getString("code").equals("00000")) {
                                PersonOrderList orderList = new Gson().fromJson(jsonResult.toString(), PersonOrderList.class);
                                // isAdd is passed as the clear flag, so a reload replaces the rows
                                // and a load-more appends them.
                                setData(orderList.getData().getLotListPage(), isAdd);
                                // Shown only when a page came back empty while earlier rows exist,
                                // which is the end of a load-more sequence.
                                if (orderList.getData().getLotListPage().size() <= 0 && dataList.size() > 0) {
                                    Loading.showMessage(mActivity, "暂无更多数据");
                                }
                                // The header summary is rewritten only after a first-page load;
                                // later pages leave it alone, and onScrolled updates it while
                                // scrolling. The cost always comes from the first row.
                                if (index == 1 && (isCander || dataList.size() > 0)) {
                                    fixHeader.setVisibility(View.VISIBLE);
                                    if (dataList.size() > 0) {
                                        // With no range the text uses the first row's month, with
                                        // only a start it uses the start, and with both it uses
                                        // "start至end". Example: start S, end E and first-row cost
                                        // 12.5 give "S至E 支出:12.5元".
                                        if (TextUtils.isEmpty(endTime)) {
                                            if (TextUtils.isEmpty(startTime)) {
                                                monthPay.setText(dataList.get(0).getMonth() + "月 支出:" + dataList.get(0).getCost() + "元");
                                            } else {
                                                monthPay.setText(startTime + " 支出:" + dataList.get(0).getCost() + "元");

                                            }
                                        } else {
                                            monthPay.setText(startTime + "至" + endTime + " 支出:" + dataList.get(0).getCost() + "元");
                                        }
                                    } else {
                                        // An empty result under a chosen range shows zero spending
                                        // for that range.
                                        if (TextUtils.isEmpty(endTime)) {
                                            monthPay.setText(startTime + " 支出:0.00");
                                        } else {
                                            monthPay.setText(startTime + "至" + endTime + " 支出:0.00");
                                        }

                                    }
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Code 10005 shows the server's info text, cancels push
                                // registration and opens a two-button dialog that leads back to
                                // HomeActivity.
                                if (csdDialogwithBtn != null)
                                    csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn =
                                        new CSDDialogwithBtn(mActivity, "提示",
                                                jsonResult.getString("info"),
                                                "取消", "重新登录",
                                                true, true, false,
                                                false);
                                // The cancel button returns to HomeActivity with CLEAR_TOP. It
                                // also wipes the stored user id, login identifier and "isOrder"
                                // flag, and the static user objects on HomeApplication.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // The OK button does the same cleanup but adds the "login" extra
                                // to the intent, and cancels push registration a second time.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other error code leaves dataList unchanged. setVisible only
                                // re-applies the placeholder and header for the current rows, then
                                // the server message is shown.
                                setVisible();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // Parse and read failures are only logged, so the list and views keep
                            // their previous state.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network errors dismiss the loading indicator, undo a load-more page
                        // increment, stop the animations and refresh the placeholder visibility.
                        super.onError(throwable);
                        Loading.dissmiss();
                        if (!isAdd) {
                            index--;
                        }
                        overRefresh();
                        setVisible();
                    }
                });
    }

    /**
     * isFresh true clears dataList first. The adapter is built around dataList itself, and later
     * calls hand it the same list before notifying it.
     */
    final void setData(List<PersonOrderList.DataBean.LotListPageBean> lotListPage, boolean isFresh) {
        if (isFresh) {
            dataList.clear();
        }
        dataList.addAll(lotListPage);
        if (parkRecordListAdapter == null) {
            parkRecordListAdapter = new ParkRecordListAdapter(mActivity, dataList, 1);
            // If the view is already gone, the adapter is still created but is not attached to any
            // RecyclerView.
            if (refreshRv != null) {
                refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
                // The adapter gets the current range only when it is created; onActivityResult
                // updates the range after that.
                parkRecordListAdapter.setTime(startTime, endTime);
                refreshRv.setAdapter(parkRecordListAdapter);
            }

        } else {
            parkRecordListAdapter.setmData(dataList);
            parkRecordListAdapter.notifyDataSetChanged();
        }
        // The click listener is replaced on every call. The positions it receives index into
        // dataList as it is at click time.
        parkRecordListAdapter.setOnParkingRecordClickListener(new ParkRecordListAdapter.OnParkingRecordClickListener() {
            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "" + dataList.get(position).getId());
                bundle.putString("orderCode", "" + dataList.get(position).getOrderId());
                bundle.putString("lat", SharedUtil.getString(mActivity, "LAT"));
                bundle.putString("lng", SharedUtil.getString(mActivity, "LON"));
                bundle.putString("lotId", "" + dataList.get(position).getLotId());
                // Request code 400 lets onActivityResult reload page 1 when the detail screen
                // returns RESULT_OK.
                ARouter.getInstance().build("/ui/PersonOrderDetailsActivity")
                        .with(bundle).
                        greenChannel()
                        .navigation(mActivity, 400);
            }
        });
        setVisible();
    }

    /**
     * Confirmation dialog. Only the OK button is wired; it dismisses the dialog and sends the
     * delete request for that row.
     */
    private void showDeleteDialog(final int position) {
        CSDDialogwithBtn csdDialogwithBtn
                = new CSDDialogwithBtn(mActivity, "提示", "是否删除订单", "取消", "确定");
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            deleteOrder(position);
        });
        csdDialogwithBtn.show();

    }

    /**
     * 删除订单
     */
    private void deleteOrder(int position) {
        // Sends the row's id with the user credentials. On success it resets to page 1 and
        // reloads; any other code shows the server's info text. No loading indicator is shown and
        // no error handler is overridden here.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        map.put("id", "" + dataList.get(position).getId());
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .deleteOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                index = 1;
                                getOrderList(true);
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sets the empty placeholder and fixed header from dataList's size. Each view is null-checked
     * because responses can arrive after onDestroyView has unbound the fields.
     */
    final void setVisible() {
        // With rows, the placeholder is hidden and the header ends up visible.
        if (dataList.size() > 0) {
            if (parkLl != null) {
                parkLl.setVisibility(View.GONE);
            }
            if (fixHeader != null) {
                fixHeader.setVisibility(View.GONE);
                fixHeader.setVisibility(View.VISIBLE);
            }
        } else {

            // Without rows, the header stays only if a range has been chosen, so an empty filtered
            // result still shows the range and zero spending.
            if (isCander) {
                if (fixHeader != null)
                    fixHeader.setVisibility(View.VISIBLE);
            } else {
                if (fixHeader != null)
                    fixHeader.setVisibility(View.GONE);
            }
            if (parkLl != null) {
                parkLl.setVisibility(View.VISIBLE);

            }
        }
    }



    @Override
    protected void initListener() {
        // Scroll events reach onScrolled through OnRecyviewScroll.
        refreshRv.addOnScrollListener(new OnRecyviewScroll(this));
        refresh.setOnMultiPurposeListener(this);
        // Clicks on the calendar icon run this fragment's call(View), which opens the range
        // picker.
        RxViewHelper.clicks(this, monthCanlendar);
    }

    @Override
    protected void initView(View view) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated root. onDestroyView unbinds them, and
        // ButterKnife then clears the fields, which is why the other methods null-check views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Finishes whichever of refresh and load-more is currently enabled. It runs on every response
     * and every error.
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

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-down refresh is allowed only while the list is scrolled to its very top.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        // Load-more is enabled once the last adapter item is visible, and is never disabled again
        // here.
        if (lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }

        // Probes the row under the header's horizontal centre, 5 px below the list's top. If that
        // row carries a content description, its text becomes the header summary, so the header
        // follows whichever row is at the top.
        View stickyInfoView = recyclerView.findChildViewUnder(
                fixHeader.getMeasuredWidth() / 2, 5);
        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
            monthPay.setText(String.valueOf(stickyInfoView.getContentDescription()));
        }



    }

    @Override
    public void call(View view) {
        // Opens the date picker with request code 100, which onActivityResult handles.
        ARouter.getInstance().build("/ui/ChooseOrderTimeActivity")
                .greenChannel()
                .navigation(mActivity, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            isCander = true;
            // When both dates are present they are ordered with compare_date: a later start swaps
            // the two, and an equal or unparsable pair sets end to start. Otherwise both extras
            // are stored as they came back.
            if (!TextUtils.isEmpty(data.getStringExtra("startTime")) && !TextUtils.isEmpty(data.getStringExtra("endTime"))) {
                int i = compare_date(data.getStringExtra("startTime"), data.getStringExtra("endTime"));
                if (i == 1) {
                    startTime = data.getStringExtra("endTime");
                    endTime = data.getStringExtra("startTime");
                } else if (i == -1) {
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");

                } else {
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("startTime");
                }
            } else {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
            }
            // The header is hidden until the reload's first page decides its visibility again.
            fixHeader.setVisibility(View.GONE);
            if (parkRecordListAdapter == null) {
                // The adapter is not created yet. setData passes the range when it creates it.
            } else if (TextUtils.isEmpty(endTime)) {
                parkRecordListAdapter.setTime(startTime, "");
            } else {
                parkRecordListAdapter.setTime(startTime, endTime);
            }
            // Any range change reloads from page 1 and replaces the list.
            index = 1;
            getOrderList(true);

        }else if(requestCode==400&&resultCode==Activity.RESULT_OK){
            // Returning from a detail screen with RESULT_OK reloads page 1.
            index = 1;
            getOrderList(true);

        }

    }

    /**
     * Compares two "yyyy-MM-dd" strings. It returns 1 if the first is later, -1 if it is earlier,
     * and 0 if they are the same day or either one fails to parse. Example: a first date one day
     * after the second gives 1.
     */
    public static int compare_date(String DATE1, String DATE2) {

        int i = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                i = 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                i = -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return i;
    }


    @Override
    public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // Moves the fixed header down by the pull distance so it travels with the content while
        // dragging. A zero or negative offset puts it back at 0.
        if (fixHeader != null)

            if (offset>0) {
                fixHeader.setTranslationY(offset);
            } else {
                fixHeader.setTranslationY(0);
            }

    }

    /**
     * This and the remaining header and footer callbacks are required by OnMultiPurposeListener
     * and do nothing here.
     */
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
    public void onFooterMoving(RefreshFooter refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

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

    /**
     * Pull-up requests the next page and appends it; getOrderList(false) undoes the increment if
     * the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index++;
        getOrderList(false);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Maps refresh-layout states to header and footer label text, and starts or stops the pull
        // animations.
        switch (newState) {
            case PullDownToRefresh:
                headTv.setText("下拉刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                headTv.setText("刷新中");
                headIv.startAnimation();
                //开启下拉刷新的imageview旋转动画
                break;
            case ReleaseToRefresh:
                headTv.setText("释放刷新");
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
                // Only when load-more is enabled: the label shows "释放加载" first. After 500 ms a
                // posted task switches it to "加载中..." and starts the footer animation.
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down resets to page 1 and replaces the list.
        index = 1;
        getOrderList(true);
    }


}
