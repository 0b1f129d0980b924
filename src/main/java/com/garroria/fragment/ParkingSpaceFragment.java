/*
 * Shows the signed-in user's parking-space order records in a pull-to-refresh list, one page at a
 * time, with an optional date range picked on another screen. initData loads page 1, onRefresh
 * reloads it, and onLoadMore asks for the next page. getOrderList builds signed request
 * parameters, parses the JSON reply and hands the records to setData, which fills the shared
 * dataList and the adapter. setVisible then switches between the list and the empty state. The
 * page counter index, the range in startTime/endTime and the flag isCander are shared by the
 * request, the result handling and the header label, so any path that resets the range must also
 * reset index to 1.
 */
package com.garroria.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.garroria.R2;
import com.garroria.adapter.SpaceOrderListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.SpaceOrder;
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

/**
 * Acts as its own scroll listener, as the click action for the calendar icon (Action1<View>) and
 * as the SmartRefreshLayout listener, so scroll position, pull gestures and header text are all
 * handled here.
 */
public class ParkingSpaceFragment extends BaseFragment implements OnRecyviewScrollListener, Action1<View>, OnMultiPurposeListener {

    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.refreshRv)
    RecyclerView refreshRv;
    @BindView(R2.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R2.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.head_tv)
    TextView headTv;
    @BindView(R2.id.fix_header)
    RelativeLayout fixHeader;
    @BindView(R2.id.monthCanlendar)
    ImageView monthCanlendar;
    @BindView(R2.id.monthPay)
    TextView monthPay;
    @BindView(R2.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.footer_tv)
    TextView footerTv;
    @BindView(R2.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R2.id.parkLl)
    LinearLayout parkLl;
    @BindView(R2.id.parkIv)
    ImageView parkIv;
    @BindView(R2.id.commonLl)
    LinearLayout commonLl;

    /**
     * One-based page number sent as "index"; onRefresh and every reload reset it to 1, and
     * onLoadMore adds one before requesting.
     */
    int index = 1;
    int pageSize = 10;
    /**
     * Empty strings mean no range was chosen; both values are sent as they are with every list
     * request, and they also pick the wording of the header label.
     */
    String startTime = "";
    String endTime = "";
    Unbinder unbinder;
    private SpaceOrderListAdapter spaceOrderListAdapter;
    /**
     * The same list instance is handed to the adapter and read back by position in the item click
     * and delete callbacks, so it has to stay in step with what is on screen.
     */
    List<SpaceOrder.DataBean.PaginateBean> dataList = new ArrayList<>();
    /**
     * Set to true when a date range comes back from the picker and never cleared in this class;
     * while true, the fixed header stays visible even when a page comes back empty.
     */
    boolean isCander;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle, container, false);
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        // Scroll events drive onScrolled below, which turns pull-to-refresh and load-more on or
        // off by list position.
        refreshRv.addOnScrollListener(new OnRecyviewScroll(this));
        refresh.setOnMultiPurposeListener(this);
        // Clicks on the calendar icon are routed through RxViewHelper to call(View) on this
        // fragment.
        RxViewHelper.clicks(this, monthCanlendar);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class inflates the layout; the Unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields no longer point at views, which is why the network
        // callbacks check refresh for null before touching the UI.
        unbinder.unbind();
    }

    @Override
    public void initData() {
        // The empty-state picture is set before the first request so it is ready if page 1 comes
        // back with no records.
        parkIv.setBackgroundResource(R.mipmap.balance_empty);
        getOrderList(true);
    }

    /**
     * Ends whichever refresh or load-more animation is running; the null check covers replies that
     * arrive after the view was destroyed.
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
        // Pull-to-refresh is turned on only while the list cannot scroll further up, so a downward
        // drag in the middle of the list scrolls it instead of starting a refresh.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        // Assumes the list uses a LinearLayoutManager, which setData installs when it creates the
        // adapter.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();

        // Load-more is only ever turned on here, when the last item is visible and at least one
        // row is on screen; for example, with 10 items and item 9 visible it is enabled.
        if (lastVisibleItemPosition == totalItemCount - 1) {
            if (visibleItemCount > 0) {
                refresh.setEnableLoadMore(true);
            }
        }
        // Finds the row under a point 5 px below the top edge, halfway across the fixed header's
        // width; if that row has a content description, it becomes the header text, so the label
        // follows the topmost visible row.
        View stickyInfoView = recyclerView.findChildViewUnder(fixHeader.getMeasuredWidth() / 2, 5);
        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
            monthPay.setText(String.valueOf(stickyInfoView.getContentDescription()));
        }
    }

    @Override
    public void call(View view) {
        // Opens the date-range picker with request code 100; its answer arrives in
        // onActivityResult.
        ARouter.getInstance().build("/ui/ChooseOrderTimeActivity").greenChannel().navigation(mActivity, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the date-range picker's answer and code 400 comes back from the order detail
        // screen; each leads to a fresh load of page 1.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            isCander = true;
            // If either bound is empty, both are taken as given, so a single start date with no
            // end is allowed.
            if (TextUtils.isEmpty(data.getStringExtra("startTime")) || TextUtils.isEmpty(data.getStringExtra("endTime"))) {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
            } else {
                // Puts the two dates in order: -1 keeps them, 1 swaps them, and 0 (same day, or a
                // date that cannot be parsed) uses the start date for both ends.
                int i = compare_date(data.getStringExtra("startTime"), data.getStringExtra("endTime"));
                if (i == -1) {
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                } else if (i == 1) {
                    startTime = data.getStringExtra("endTime");
                    endTime = data.getStringExtra("startTime");
                } else {
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("startTime");
                }
            }

            // The header is hidden while the new range loads; the reply for page 1 shows it again
            // because isCander is now true.
            fixHeader.setVisibility(View.GONE);
            if (spaceOrderListAdapter != null) {
                if (TextUtils.isEmpty(endTime)) {
                    spaceOrderListAdapter.setTime(startTime, "");
                } else {
                    spaceOrderListAdapter.setTime(startTime, endTime);
                }
            }
            // The new range starts again from the first page and replaces the current list, since
            // isAdd is true.
            index = 1;
            getOrderList(true);
        } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            // Returning from the detail screen reloads page 1, so changes made there show up in
            // the list.
            index = 1;
            getOrderList(true);
        }

    }

    /**
     * 比较两个日期（yyyy-MM-dd）
     *
     * @param DATE1
     * @param DATE2
     * @return DATE1 晚于 DATE2 返回 1；早于返回 -1；相同或解析失败返回 0
     */
    public static int compare_date(String DATE1, String DATE2) {
        // A new formatter is built on each call; parsing reads only a leading yyyy-MM-dd date, and
        // anything it cannot parse ends in the catch block, which returns 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Rebuilt on every request; a TreeMap keeps its keys in sorted order when it is passed to
     * DataUtil.getSignMap.
     */
    private TreeMap<String, String> paramMap;
    Gson gson = new Gson();
    /**
     * Holds the re-login dialog shown for code "10005", so a second such reply can dismiss the
     * earlier dialog before opening a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    /**
     * isAdd is true to replace the list with the reply (page 1) and false to append to it
     * (load-more); it also decides whether a failed request rolls back index.
     */
    final void getOrderList(boolean isAdd) {
        // The params are the user id, the login identifier, the page number, the page size and the
        // date range, read from the fields at call time.
        paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(pageSize));
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        // TransformUtils.defaultSchedulers is applied before subscribing, so the callbacks below
        // update views directly.
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getParkingSpaceList(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        // The refresh or load-more animation is stopped before parsing, so it also
                        // ends when the reply has an error code or cannot be parsed.
                        overRefresh();
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // The view may have been destroyed while the request was running;
                                // in that case the data is dropped.
                                if (refresh == null) {
                                    return;
                                }
                                SpaceOrder orderList = gson.fromJson(jsonResult.toString(),
                                        SpaceOrder.class);
                                // setData clears the list first when isAdd is true, so page 1
                                // replaces the list and later pages are appended.
                                setData(orderList.getData().getPaginate(), isAdd);
                                // An empty page while older rows are still shown means the end of
                                // the list was reached, and a no-more-data message is shown
                                // instead of an empty state.
                                if (orderList.getData().getPaginate().size() <= 0 && dataList.size() > 0) {
                                    Loading.showMessage(mActivity, "暂无更多数据");
                                }
                                // The header label is only rebuilt for page 1, because the first
                                // record and the chosen range decide it.
                                if (index == 1) {
                                    // The header shows when there are rows or a range was chosen;
                                    // with no range and no rows it keeps whatever setVisible just
                                    // set.
                                    if (isCander || dataList.size() > 0) {
                                        fixHeader.setVisibility(View.VISIBLE);
                                        // With rows, the label uses the first record's income,
                                        // prefixed by its month, the start date, or "start to
                                        // end", depending on which bounds are set; with no rows it
                                        // shows the range and 0.00.
                                        if (dataList.size() > 0) {
                                            if (TextUtils.isEmpty(endTime)) {
                                                if (TextUtils.isEmpty(startTime)) {
                                                    monthPay.setText(dataList.get(0).getMonth() + "月 收入:" + dataList.get(0).getIncome() + "元");
                                                } else {
                                                    monthPay.setText(startTime + " 收入:" + dataList.get(0).getIncome() + "元");
                                                }
                                            } else {
                                                monthPay.setText(startTime + "至" + endTime + " 收入:" + dataList.get(0).getIncome() + "元");
                                            }
                                        } else {
                                            if (TextUtils.isEmpty(endTime)) {
                                                monthPay.setText(startTime + " 收入:" + "0.00");
                                            } else {
                                                monthPay.setText(startTime + "至" + endTime + " 收入:" + "0.00");
                                            }
                                        }
                                    }
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Code "10005" shows the server's message, calls
                                // RegiesterPush.cancle and offers a two-button dialog; both
                                // buttons clear the stored login and restart HomeActivity.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                // Replaces any dialog from an earlier "10005" reply; the field
                                // keeps this one so a later reply can dismiss it.
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                // The cancel button returns to HomeActivity with CLEAR_TOP, and
                                // then clears the "isOrder" flag, the stored USER_ID and
                                // LOGIN_IND, and the two HomeApplication session fields.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    // commit() writes the cleared ids to the "Home" preferences
                                    // synchronously, before the HomeApplication fields are nulled.
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "")
                                            .putString("LOGIN_IND", "")
                                            .commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // The re-login button does the same clean-up, but it also adds the
                                // "login" extra to the HomeActivity intent and calls
                                // RegiesterPush.cancle again.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "")
                                            .putString("LOGIN_IND", "")
                                            .commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // For any other code, the empty state or the list is shown for the
                                // rows already loaded, followed by the server's "info" text.
                                if (refresh != null) {
                                    setVisible();
                                }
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
                        super.onError(throwable);
                        // A failed load-more undoes its increment: if page 3 fails, index goes
                        // back to 2, so the next pull asks for page 3 again.
                        if (!isAdd) {
                            index--;
                        }
                        overRefresh();
                        if (refresh != null) {
                            setVisible();
                        }
                    }
                });
    }

    /**
     * Builds the adapter and the layout manager on first use and afterwards only refreshes the
     * data; both paths end with setVisible.
     */
    final void setData(List<SpaceOrder.DataBean.PaginateBean> lotListPage, boolean isFresh) {
        if (isFresh) {
            dataList.clear();
        }
        dataList.addAll(lotListPage);
        // The adapter is created once with mode 2 and the current range, and from then on it
        // receives the same dataList through setmData.
        if (spaceOrderListAdapter == null) {
            spaceOrderListAdapter = new SpaceOrderListAdapter(mActivity, dataList, 2);
            refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
            spaceOrderListAdapter.setTime(startTime, endTime);
            refreshRv.setAdapter(spaceOrderListAdapter);
        } else {
            spaceOrderListAdapter.setmData(dataList);
            spaceOrderListAdapter.notifyDataSetChanged();
        }

        // The click listener is set again on every call; its callbacks look rows up in dataList by
        // position at the time of the click.
        spaceOrderListAdapter.setOnParkingRecordClickListener(new SpaceOrderListAdapter.OnParkingRecordClickListener() {
            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets the record id, the order code, the lotId and the last
                // saved LAT/LON values, all as strings.
                bundle.putString("orderId", dataList.get(position).getId() + "");
                bundle.putString("orderCode", dataList.get(position).getOrderId() + "");
                bundle.putString("lat", SharedUtil.getString(mActivity, "LAT"));
                bundle.putString("lng", SharedUtil.getString(mActivity, "LON"));
                bundle.putString("lotId", dataList.get(position).getLotId() + "");
                // Request code 400 makes onActivityResult reload page 1 when the detail screen
                // returns RESULT_OK.
                ARouter.getInstance().build("/ui/SpaceOrderDetailsActivity").with(bundle).greenChannel().navigation(mActivity, 400);
            }
        });
        setVisible();
    }

    private void showDeleteDialog(int position) {
        // Uses a local dialog of its own, not the csdDialogwithBtn field; only its confirm button
        // starts the delete.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否删除订单", "取消", "确定");
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            deleteOrder(position);
        });
        csdDialogwithBtn.show();
    }

    /**
     * Sends the signed delete request for the record at the given position, and on success reloads
     * the list from page 1.
     */
    private void deleteOrder(int position) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        // The id is read when the request is built, so the position must still match dataList at
        // that moment.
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
                            // After a successful delete, page 1 is fetched again instead of
                            // removing the row locally, so the list and the header income come
                            // from the server.
                            if (jsonResult.getString("code").equals("00000")) {
                                index = 1;
                                getOrderList(true);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // The same "10005" handling as in getOrderList, including reuse of
                                // the shared dialog field.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "")
                                            .putString("LOGIN_IND", "")
                                            .commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "")
                                            .putString("LOGIN_IND", "")
                                            .commit();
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
                });
    }

    /**
     * Switches between the list and the empty state using only dataList and isCander; it does not
     * touch the adapter.
     */
    final void setVisible() {
        if (dataList.size() > 0) {
            parkLl.setVisibility(View.GONE);
            fixHeader.setVisibility(View.VISIBLE);
        } else {
            // With no rows, the header stays only if a date range was chosen, so the user can
            // still see and change the empty range.
            if (isCander) {
                fixHeader.setVisibility(View.VISIBLE);
            } else {
                fixHeader.setVisibility(View.GONE);
            }
            parkLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the fixed header down by the pull offset so it follows the list during
     * pull-to-refresh, and puts it back at 0 when the offset is 0 or negative.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        if (fixHeader != null) {
            if (offset > 0) {
                fixHeader.setTranslationY(offset);
            } else {
                fixHeader.setTranslationY(0);
            }
        }
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState
            oldState, @NonNull RefreshState newState) {
        // Updates the header and footer text and animations as the refresh layout changes state;
        // the other listener callbacks below are left empty.
        switch (newState) {
            case PullDownToRefresh:
                headTv.setText("下拉刷新");
                break;
            case PullUpToLoad:
                footerTv.setText("上拉加载");
                break;
            case ReleaseToRefresh:
                headTv.setText("释放刷新");
                break;
            // RefreshReleased and Refreshing share one branch, so the spinner starts as soon as
            // the user lets go.
            case RefreshReleased:
            case Refreshing:
                headTv.setText("刷新中");
                headIv.startAnimation();
                break;
            case RefreshFinish:
                headTv.setText("刷新成功");
                headIv.stopAnimation();

                break;
            case LoadReleased:
            case Loading:
                // The loading text is only shown while load-more is enabled; onScrolled enables it
                // once the last item is visible.
                if (refreshLayout.isEnableLoadMore()) {
                    footerTv.setText("释放加载");
                    // First the "release to load" text is shown; 500 ms later it changes to the
                    // loading text and the footer animation starts.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            footerTv.setText("加载中...");
                            footerIv.startAnimation();
                        }
                    }, 500);
                }
                break;
            // The footer animation started in the delayed runnable is stopped here when loading
            // ends.
            case LoadFinish:
                footerTv.setText("加载成功");
                footerIv.stopAnimation();
                break;
            default:

                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down always starts again from page 1 and replaces the list.
        index = 1;
        getOrderList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request, so onError for this call (isAdd false) must
        // lower it again.
        index++;
        getOrderList(false);
    }
}
