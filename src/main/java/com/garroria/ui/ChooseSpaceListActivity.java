/*
 * Shows the spaces of one lot as a paged, pull-to-refresh list with optional type tabs, and takes
 * the user through reserving a tapped space. initData injects the intent extras and requests page
 * 1. Each successful response appends to dataList, a list the adapter shares, and the first
 * successful response also builds the tabs. Tapping an item records spaceId and passes through an
 * optional server check and confirmation dialogs; appoint then fetches a one-time token, and
 * payOrder submits the reservation with it. Refresh, load-more and tab changes set index and type
 * before re-requesting, and onDestroy cancels the four network subscriptions.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.ChooseSpaceListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.ChooseSpace;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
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
import com.garroria.utils.view.dialog.TelecomDialog;
import com.garroria.utils.view.horizontal.Channe;
import com.garroria.utils.view.horizontal.MyHorizontalView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registered under this ARouter path. The class itself acts as the row listener, the refresh
 * listener and the scroll listener, and as the click action for the back and map views.
 */
@Route(path = "/ui/ChooseSpaceListActivity")
public class ChooseSpaceListActivity extends BaseActivity implements CarListListener, OnReshListener,OnRecyviewScrollListener, Action1<View> {
    /**
     * Id of the lot whose spaces are listed. It comes from the extra named "id", is sent as the
     * "id" request parameter, and is forwarded as lotId to the detail and map screens.
     */
    @Autowired(name = "id")
    String lotId;
    /**
     * Compared only with "1". It is passed to the detail screen, and after a successful
     * reservation "1" sends isOrder "0" to HomeActivity while any other value sends "1".
     */
    @Autowired(name = "isLine")
    String isLine;
    @Autowired(name = "carId")
    String carId;
    @Autowired(name = "carNo")
    String carNo;

    @Autowired(name = "lat")
    String lat;
    @Autowired(name = "lng")
    String lng;
    /**
     * Starts from the intent but is overwritten by each row tap. checkDxSpace, payOrder and the
     * map button all read whichever value was set last.
     */
    @Autowired(name = "spaceId")
    String spaceId;
    /**
     * Only the value "1" shows the map entry in the title bar; see getSpaceMap.
     */
    @Autowired(name = "mapStatus")
    String mapStatus;
    @Autowired(name = "orderId")
    String orderId;

    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;


    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.head_tv)
    TextView headTv;
    @BindView(R2.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.footer_tv)
    TextView footerTv;
    @BindView(R2.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R2.id.refresh_fl)
    FrameLayout refreshFl;

    @BindView(R2.id.park_iv)
    ImageView parkIv;
    /**
     * parkLl is the empty or error state view for the list: it is hidden when rows exist and shown
     * on failures.
     */
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_ll)
    LinearLayout commonLl;
    @BindView(R2.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    /**
     * Horizontal tab bar of space types, filled by initHannle and hidden when the server returns
     * no types.
     */
    @BindView(R2.id.option_hv)
    MyHorizontalView optionHv;
    /**
     * Kept so onDestroy can cancel requests still running when the screen closes. Each field holds
     * only the most recent request of its kind.
     */
    private Subscription subscribe;
    private Subscription appointSubscription;
    /**
     * Holds the re-login dialog from the latest 10005 response so a later one can dismiss it
     * first. The confirmation dialogs elsewhere use local variables of the same name instead.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    private Subscription subscribe1;
    private Subscription paySubscription;
    /**
     * Space type sent with every list request. It starts at "1" and is replaced by the code of the
     * selected tab.
     */
    String type = "1";

    /**
     * index is the 1-based page number and count the page size, both sent as strings. Load-more
     * adds one to index, and a failed load-more steps it back.
     */
    int index = 1;
    int count = 10;
    /**
     * Accumulates every loaded page and is the same list handed to the adapter, so clearing or
     * appending here changes what the adapter holds.
     */
    List<ChooseSpace.DataBean.CanSpacesBean> dataList = new ArrayList<>();
    ChooseSpaceListAdapter chooseSpaceListAdapter;
    /**
     * Tab entries shown in optionHv. The tab listener looks up the selected code here by position,
     * so the order must match what setItems received.
     */
    final ArrayList<Channe> items = new ArrayList<>();
    /**
     * Set after the first successful response so the tabs are built once. Later responses,
     * including those after a tab switch, leave the tabs alone.
     */
    boolean isChange;

    @Override
    protected int initRootView() {
        return R.layout.activity_choosespacelist;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Injection must come first, because getSpaceMap and getSpaceList read mapStatus, lotId
        // and the other extras filled here.
        ARouter.getInstance().inject(this);

        //1. 显示车位地图入口
        getSpaceMap();

        //2. 获取列表
        getSpaceList(true);
    }

    private void getSpaceMap() {
        // Any value other than "1", including null, hides the map entry; putting the literal first
        // avoids a null check.
        if ("1".equals(mapStatus)) {
            commonRightTv.setVisibility(View.VISIBLE);
            commonRightTv.setText("车位地图");

        } else {
            commonRightTv.setVisibility(View.GONE);

        }
    }

    /**
     * 空车位列表
     *
     * @param isFresh
     */
    private void getSpaceList(boolean isFresh) {
        // The list is only cleared and requested when DataUtil.startLoginActivity returns true;
        // otherwise the method does nothing.
        if (DataUtil.startLoginActivity()) {
            // A fresh load empties the list and notifies an existing adapter at once, so the old
            // rows disappear while the request is in flight. Load-more keeps them and appends.
            if (isFresh) {
                dataList.clear();
                if (chooseSpaceListAdapter != null) {
                    chooseSpaceListAdapter.notifyDataSetChanged();
                }
            }
            // A TreeMap keeps the parameters sorted by key, and DataUtil.getSignMap receives them
            // in that order.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", Loading.getUserId(getApplicationContext()));
            map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            map.put("id", lotId);
            map.put("count", "" + count);
            map.put("index", "" + index);
            map.put("type", type);
            // The loading indicator opened here is dismissed at the start of both onNext and
            // onError.
            Loading.Loadind(mActivity, "加载中");
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getUseSpaceList(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {

                        @Override
                        public void onNext(Object response) {
                            Loading.dissmiss();
                            // overRefresh ends any pull or load-more animation, whatever code the
                            // response carries.
                            overRefresh();
                            ResponseBody body = (ResponseBody) response;
                            JSONObject jsonResult = null;
                            try {
                                // If reading the body fails with an IOException or the JSON is
                                // malformed, the catch blocks below only print the trace, leaving
                                // the list and index unchanged.
                                jsonResult = new JSONObject(body.string());
                                // The response is parsed again with Gson into ChooseSpace only for
                                // code "00000". Other codes are read straight from the JSONObject.
                                if (jsonResult.getString("code").equals("00000")) {

                                    ChooseSpace chooseSpace = new Gson().fromJson(jsonResult.
                                            toString(), ChooseSpace.class);

                                    // This page's spaces are appended before the tabs are
                                    // considered; isChange limits tab building to the first
                                    // success.
                                    setSpaceList(chooseSpace.getData().getCanSpaces());
                                    if (!isChange) {
                                        initHannle(chooseSpace.getData().getSpaceType());
                                        isChange = true;
                                    }

                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    // For code 10005, any earlier re-login dialog is replaced, the
                                    // empty view is shown and push registration is cancelled, all
                                    // before the user answers.
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    parkLl.setVisibility(View.VISIBLE);
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);

                                    // Both listeners return to HomeActivity with
                                    // FLAG_ACTIVITY_CLEAR_TOP and wipe the same stored login
                                    // values. Only the OK listener adds the "login" extra and
                                    // cancels push registration again.
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // commit writes synchronously, so the emptied ids are
                                        // saved before the lambda returns.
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
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);

                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    // On a failed load-more the page number is stepped back so the
                                    // next pull-up asks for the same page. For example, index 3
                                    // fails and becomes 2, and the next onAddToMore makes it 3
                                    // again. Fresh loads leave index alone.
                                    if (!isFresh && index > 1) {
                                        index -= 1;
                                    }
                                    parkLl.setVisibility(View.VISIBLE);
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
                            Loading.dissmiss();
                            overRefresh();
                            // The same step-back as the error-code branch, applied to transport
                            // failures. The empty-state view parkLl is also made visible.
                            if (!isFresh && index > 1) {
                                index -= 1;
                            }
                            parkLl.setVisibility(View.VISIBLE);
                        }
                    });

        }
    }

    /**
     * 空车位类型
     *
     * @param spaceType
     */
    final void initHannle(List<ChooseSpace.DataBean.SpaceTypeBean> spaceType) {
        // Rebuilds the tab list from scratch. Pull-to-refresh is switched off here, and onScrolled
        // turns it back on once the list sits at its top.
        items.clear();
        refresh.setEnableRefresh(false);
        // An empty type list hides the tab bar, and type then keeps its current value for all
        // later requests.
        if (spaceType.size() > 0) {
            optionHv.setVisibility(View.VISIBLE);
            optionHv.setChannelSplit(true);
            for (int i = 0; i < spaceType.size(); i++) {
                // Each tab displays the type value and carries its code, which becomes the type
                // request parameter.
                items.add(
                        new Channe(spaceType.get(i).getValue(), spaceType.get(i).getCode()
                        ));
            }
            optionHv.setItems(items);

            // Selecting a tab resets to page 1, empties the list and reloads with that tab's code.
            // For example, choosing position 2 sends type equal to items.get(2).getCode().
            optionHv.addOnHorizontalNavigationSelectListener((value) -> {
                index = 1;
                dataList.clear();
                type = "" + items.get(value).getCode();
                getSpaceList(true);

            });

            // Marks the first tab as current once the items and the listener are in place.
            optionHv.setCurrentChannelItem(0);
        } else {
            optionHv.setVisibility(View.GONE);
        }
    }

    /*
    显示数据
     */
    final void setSpaceList(List<ChooseSpace.DataBean.CanSpacesBean> spaceList) {

        // New rows are appended, so a caller that wants a replacement rather than another page
        // must clear dataList first.
        dataList.addAll(spaceList);
        // The adapter and layout manager are created only for the first page. Later pages pass the
        // same list to updateDatas.
        if (chooseSpaceListAdapter == null) {
            chooseSpaceListAdapter = new ChooseSpaceListAdapter(dataList, mActivity);

            refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
            refreshRv.setAdapter(chooseSpaceListAdapter);
            chooseSpaceListAdapter.openLoadAnimation(2);
        } else {
            chooseSpaceListAdapter.updateDatas(dataList);
        }
        // The listener is reassigned on every call, and it is always this activity.
        chooseSpaceListAdapter.setSpceListListener(this);
        // Here the empty-state view is shown only when the combined list of all loaded pages is
        // empty.
        if (dataList.size() > 0) {
            parkLl.setVisibility(View.GONE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 关闭刷新
     */
    final void overRefresh() {
        // Guards against a null refresh view. Each finish call is made only for a mode that is
        // enabled at that moment.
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
        // RefreshData receives the header and footer views plus this activity as its
        // OnReshListener, whose onRefresh and onAddToMore reload the list.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv,
                this
        ));
        //滚动监听
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));

        //相应返回按钮
        RxViewHelper.clicks(this, commonBack, commonRightTv);

    }

    @Override
    protected void initView() {
        commonTitle.setText("选择车位");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; initData, initListener and the
        // callbacks all read these views.
        ButterKnife.bind(this);
    }

    /**
     * Opens ParkLotDetailsActivity for the row at position, passing the row id, isLine as
     * isOnLine, and lotId.
     */
    @Override
    public void deleteCarNo(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + dataList.get(position).getId());
        bundle.putString("isOnLine", isLine);
        bundle.putString("lotId", lotId);
        // greenChannel makes ARouter skip its interceptors for this navigation.
        ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();

    }

    @Override
    public void addDefineCarNo(int position) {

    }

    @Override

    public void onitemClickListener(int position) {

        // Records the tapped row's id as the space to reserve, marks that row chosen and refreshes
        // the adapter.
        spaceId = "" + dataList.get(position).getId();
        dataList.get(position).setChooose(true);
        chooseSpaceListAdapter.updateDatas(dataList);

        // Rows whose dxType is "1" go first through the server check in checkDxSpace. Every other
        // non-empty dxType goes straight to the end-time test and a confirmation dialog.
        if (!TextUtils.isEmpty(dataList.get(position).getDxType())) {
            if ("1".equals(dataList.get(position).getDxType())) {
                checkDxSpace(position);
            } else {
                // When the row has an end time, both it and the row's current time are parsed with
                // the pattern yyyy-MM-dd HH:mm:ss and passed to DataUtil.getDatePoor.
                if (!TextUtils.isEmpty(dataList.get(position).getSpaceEndTime())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        String[] datePoor = DataUtil.getDatePoor(sdf.parse(dataList.get(position).getSpaceEndTime()),
                                sdf.parse(dataList.get(position).getCurrenTime()));
                        // If the first element of the result is at most 0 and the second at most
                        // 3, showAlertDialog's closing-time warning replaces the plain prompt. For
                        // example, {"0","2"} warns while {"1","0"} asks plainly. A ParseException
                        // shows no dialog at all.
                        if (Double.parseDouble(datePoor[0]) <= 0 && Double.parseDouble(datePoor[1]) <= 3) {
                            showAlertDialog(position);
                        } else {

                            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                    "是否要预约该车位", "取消", "预约");

                            // The lambda refers to the local dialog, not the field, so each prompt
                            // closes only itself.
                            csdDialogwithBtn.setOkListener(() -> {
                                appoint(position);
                                csdDialogwithBtn.dismiss();
                            });
                            csdDialogwithBtn.setNoListener(() -> {
                                csdDialogwithBtn.dismiss();
                            });
                            csdDialogwithBtn.show();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Rows without an end time skip the date test and ask for confirmation
                    // directly; confirming calls appoint for this position.
                    CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                            "是否要预约该车位", "取消预约", "确认预约");
                    csdDialogwithBtn.setOkListener(() -> {
                        appoint(position);
                        csdDialogwithBtn.dismiss();
                    });
                    csdDialogwithBtn.setNoListener(() -> {
                        csdDialogwithBtn.dismiss();
                    });
                    csdDialogwithBtn.show();
                }
            }
        } else {
            // Same end-time test and dialogs as above, for rows whose dxType is empty or null.
            if (!TextUtils.isEmpty(dataList.get(position).getSpaceEndTime())) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    String[] datePoor = DataUtil.getDatePoor(sdf.parse(dataList.get(position).getSpaceEndTime()),
                            sdf.parse(dataList.get(position).getCurrenTime()));
                    if (Double.parseDouble(datePoor[0]) <= 0 && Double.parseDouble(datePoor[1]) <= 3) {
                        showAlertDialog(position);
                    } else {

                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                "是否要预约该车位", "取消", "预约");

                        csdDialogwithBtn.setOkListener(() -> {
                            appoint(position);
                            csdDialogwithBtn.dismiss();
                        });
                        csdDialogwithBtn.setNoListener(() -> {
                            csdDialogwithBtn.dismiss();
                        });
                        csdDialogwithBtn.show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                        "是否要预约该车位", "取消预约", "确认预约");
                csdDialogwithBtn.setOkListener(() -> {
                    appoint(position);
                    csdDialogwithBtn.dismiss();
                });
                csdDialogwithBtn.setNoListener(() -> {
                    csdDialogwithBtn.dismiss();
                });
                csdDialogwithBtn.show();
            }
        }


    }

    /**
     * 电信用户车位是否可预约
     *
     * @param position
     */
    private void checkDxSpace(int position) {
        // Asks the server whether the chosen spaceId can be reserved by this user. The response
        // decides whether TelecomDialog is shown in mode 1, 2 or 3.
        Loading.Loadind(mActivity, "正在加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("spaceId", spaceId);
        map.put("userId", Loading.getUserId(mActivity));
        map.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkDxSpace(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {

                    @Override
                    public void onNext(Object response) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) response;
                        JSONObject jsonResult = null;
                        try {
                            jsonResult = new JSONObject(body.string());
                            // Only code "00000" reads the data object. A missing status, starLevel
                            // or message raises JSONException, and the catch below only prints it.
                            if (jsonResult.getString("code").equals("00000")) {
                                // With status "2", the dialog's OK continues the reservation. Any
                                // other status shows mode 3, whose OK only closes the dialog.
                                if ("2".equals(jsonResult.getJSONObject("data").getString("status"))) {
                                    TelecomDialog telecomDialog = new TelecomDialog(mActivity, 2, "尊敬的电信" + jsonResult.getJSONObject("data").getString("starLevel") + "星级用户", jsonResult.getJSONObject("data").getString("message"));
                                    telecomDialog.show();
                                    telecomDialog.setOkListener(() -> {
                                        telecomDialog.dismiss();
                                        // Here a distant end time calls appoint directly with no
                                        // further confirmation dialog, while a near one still goes
                                        // through showAlertDialog.
                                        if (!TextUtils.isEmpty(dataList.get(position).getSpaceEndTime())) {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            try {
                                                String[] datePoor = DataUtil.getDatePoor(sdf.parse(dataList.get(position).getSpaceEndTime()),
                                                        sdf.parse(dataList.get(position).getCurrenTime()));
                                                if (Double.parseDouble(datePoor[0]) <= 0 && Double.parseDouble(datePoor[1]) <= 3) {
                                                    showAlertDialog(position);
                                                } else {
                                                    appoint(position);
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        } else {

                                            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                                    "是否要预约该车位", "取消预约", "确认预约");
                                            csdDialogwithBtn.setOkListener(() -> {
                                                appoint(position);
                                                csdDialogwithBtn.dismiss();
                                            });
                                            csdDialogwithBtn.setNoListener(() -> {
                                                csdDialogwithBtn.dismiss();
                                            });
                                            csdDialogwithBtn.show();
                                        }

                                    });
                                } else {
                                    TelecomDialog telecomDialog = new TelecomDialog(mActivity, 3, "尊敬的电信" + jsonResult.getJSONObject("data").getString("starLevel") + "星级用户", jsonResult.getJSONObject("data").getString("message"));
                                    telecomDialog.show();
                                    telecomDialog.setOkListener(() -> {
                                        telecomDialog.dismiss();

                                    });
                                }

                            } else if ("10002".equals(jsonResult.getString("code"))) {
                                // Code 10002 shows TelecomDialog in mode 1 with empty texts.
                                TelecomDialog telecomDialog = new TelecomDialog(mActivity, 1, "", "");
                                telecomDialog.setOkListener(() -> {
                                    telecomDialog.dismiss();
                                });
                                telecomDialog.show();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Same re-login handling as in getSpaceList, reusing the shared
                                // csdDialogwithBtn field.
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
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
                        super.onError(throwable);
                        // On a transport failure a network-error message is shown, and the spaceId
                        // and chosen mark set by the tap stay as they were.
                        Loading.showMessage(mActivity, "网络错误");
                        Loading.dissmiss();
                    }
                });

    }

    final void showAlertDialog(int position) {
        // The title holds the row's closing time and billing multiple. Only the confirm button
        // gets a listener, which dismisses the dialog before calling appoint.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "该车位" + dataList.get(position).getSpaceEndTime() + "关闭\n超时停车将" + dataList.get(position).getMultiple() + "倍计费", "", "取消预约", "确定预约");
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            appoint(position);
        });
        csdDialogwithBtn.show();


    }

    /**
     * 获取一次性令牌后预约
     */
    final void appoint(int p) {

        // Requests a one-time token first. payOrder sends it as onceToken, and payOrder is called
        // only once this request returns code "00000".
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        appointSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOnceToken(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {

                    @Override
                    public void onNext(Object response) {

                        // No loading indicator is opened for the token step; payOrder opens its
                        // own.
                        ResponseBody body = (ResponseBody) response;
                        JSONObject jsonResult = null;
                        try {
                            jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                payOrder(jsonResult.getString("data"), p);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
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
                });
    }

    /**
     * 预约车位
     */
    final void payOrder(String data, int p) {
        // Sends the reservation with the last chosen spaceId, the carId and orderId from the
        // intent (orderId goes out as "oid"), and the token.
        Loading.Loadind(mActivity, "正在预约中请稍后");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("spaceId", spaceId);
        map.put("carId", carId);
        map.put("oid", orderId);
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("onceToken", data);
        paySubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .payOrder(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {

                    @Override
                    public void onNext(Object response) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) response;
                        JSONObject jsonResult = null;

                        try {
                            jsonResult = new JSONObject(body.string());

                            // On success HomeActivity is brought forward with CLEAR_TOP and an
                            // isOrder extra, and this screen finishes.
                            if (jsonResult.getString("code").equals("00000")) {
                                Loading.showMessage(mActivity, "预约成功");
                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // isLine "1" sends isOrder "0"; null, empty or any other value
                                // sends "1".
                                if (!TextUtils.isEmpty(isLine)) {
                                    if ("1".equals(isLine)) {
                                        intent.putExtra("isOrder", "0");
                                    } else {
                                        intent.putExtra("isOrder", "1");
                                    }
                                } else {
                                    intent.putExtra("isOrder", "1");
                                }
                                startActivity(intent);
                                finish();

                            } else if ("10012".equals(jsonResult.getString("code")) || "10013".equals(jsonResult.getString("code"))) {
                                goOrderDetails(jsonResult.getString("info"));

                            } else if ("10005".equals(jsonResult.getString("code"))) {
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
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

                    // Closes the loading indicator opened at the start of payOrder.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * 预约未成功时的提示
     *
     * @param title
     */
    final void goOrderDetails(String title) {
        // Shows the server text as the title with an empty body, and the confirm button only
        // dismisses the dialog.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, title, "", "取消", "立即查看");
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
        });

        csdDialogwithBtn.show();
    }


    /**
     * *下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and replaces the list.
        index = 1;
        getSpaceList(true);
    }

    /*
    上拉加载
     */
    @Override
    public void onAddToMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more requests the next page and appends it. A failed request makes getSpaceList
        // step index back.
        index += 1;
        getSpaceList(false);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Refresh is disabled on every scroll and re-enabled only when the list cannot scroll
        // further up, so a pull gesture in the middle of the list does not start it.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            //到达顶部
            refresh.setEnableRefresh(true);

        }

        // The cast relies on the LinearLayoutManager that setSpaceList installs.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();

        // Load-more is enabled once the last adapter item is visible; for example, with 10 items,
        // a last visible position of 9 enables it. This method never disables it again.
        if (lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);

            //加载更多
        }
    }

    @Override
    public void call(View view) {
        // The back icon and the hardware back key both return RESULT_OK with an empty type extra
        // before finishing.
        if (view == commonBack) {
            Intent intent = new Intent();
            intent.putExtra("type", "");
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else if (view == commonRightTv) {

            // Opens the map screen with the lot, its coordinates, the current spaceId under "id",
            // type "1", and the car and order ids.
            Bundle bundle = new Bundle();
            bundle.putString("lotId", lotId);
            bundle.putString("lat", lat);
            bundle.putString("lng", lng);
            bundle.putString("id", spaceId);
            bundle.putString("type", "1");
            bundle.putString("carNo", carNo);
            bundle.putString("carId", carId);
            bundle.putString("orderId", orderId);
            ARouter.getInstance().build("/ui/SpaceMapActivity").with(bundle).greenChannel().navigation();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the result is set and the activity finishes without passing the event
        // to super; any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("type", "");
            setResult(Activity.RESULT_OK, intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each subscription is cancelled only if it exists and is still active, so requests never
        // started or already finished are skipped.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
            subscribe1.unsubscribe();
        }
        if (paySubscription != null && !paySubscription.isUnsubscribed()) {
            paySubscription.unsubscribe();
        }
        if (appointSubscription != null && !appointSubscription.isUnsubscribed()) {
            appointSubscription.unsubscribe();
        }
    }
}
