/*
 * Shows a paged list of nearby refuel shops, using the stored latitude, longitude and city code,
 * with pull-to-refresh, load-more and an empty-state placeholder. initRefuelList sends a signed
 * request for 10 records starting at index, and setData either replaces or extends refuelList,
 * which the RefuelAdapter shows. RefreshData and OnRecyviewScroll call back into onRefresh,
 * onAddToMore and onScrolled, which set index and toggle the refresh modes. A reply code of 10005
 * clears the stored login and offers to log in again. A popup from the title bar's right icon
 * opens the bill and coupon screens, and one shared onItemClick handles both the filter lists and
 * the shop list.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.CityAdapter;
import com.garroria.adapter.RefuelAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.RefuelList;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.DropDownMenu;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zyyoona7.popup.EasyPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registers the screen under this router path, the same form of path that Loading.jumpActivity is
 * given below.
 */
@Route(path = "/ui/RefuelActivity")
public class RefuelActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Action1<View>, OnReshListener, OnRecyviewScrollListener {
    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_left_tv)
    TextView commonLeftTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_ll)
    LinearLayout commonLl;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.dropDownMenu)
    DropDownMenu menu;
    /**
     * The three filter lists and adapters go into popViews in city, distance, other order, so
     * their tab indexes are 0, 1 and 2.
     */
    private RecyclerView cityRv, distanceRv, otherRv;
    private CityAdapter cityAdapter, distanceAdapter, otherAdapter;
    /**
     * Each header is the default tab text; choosing position 0 in that tab's list puts the header
     * back.
     */
    private String[] headers = {"城市", "距离最近", "不限"};
    private String[] citys = {"不限", "武汉", "北京", "上海", "成都", "广州", "深圳", "重庆", "天津", "西安", "南京", "杭州"};
    private String[] distance = {"距离最近", "折扣最低"};
    private String[] other = {"不限", "武汉", "北京", "上海", "成都", "广州"};
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.ll)
    FrameLayout footerFl;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    /**
     * Kept so an open login-expired dialog can be dismissed before a new one is made, which stops
     * repeated 10005 replies from stacking dialogs.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    private List<View> popViews = new ArrayList<>();

    private RefuelAdapter refuelAdapter;
    /**
     * The adapter gets this same list, and its size is the offset for the next page.
     */
    List<RefuelList.DataBean.ShopListBean> refuelList = new ArrayList<>();
    /**
     * Only the latest request's subscription is kept; onDestroy cancels it.
     */
    private Subscription subscribe;
    /**
     * Start offset sent as currentRecord: 0 on refresh, list size on load-more, so after two full
     * pages of 10 it is 20.
     */
    int index = 0;
    EasyPopup mAbovePop;
    private String[] tag = {"交易账单", "预付费账单", "加油券"};
    public static RefuelActivity refuelActivity;

    @Override
    protected int initRootView() {
        return R.layout.activity_refuel;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        // Static reference to the current instance, set when data setup runs.
        refuelActivity=this;
        initRightPop();
        initRefuelList(true);
    }

    /**
     * isFresh true replaces the shown shops, false appends the next page. Parameters go in a
     * TreeMap, so DataUtil.getSignMap receives them in sorted key order.
     */
    private void initRefuelList(final boolean isFresh) {
        Loading.Loadind(mActivity, "加载中...");
        TreeMap<String, String> map = new TreeMap<>();
        // Location and city code come from shared storage under the LAT, LON and cityCode keys,
        // which must be written before this screen loads.
        map.put("latitude", SharedUtil.getString(mActivity, "LAT"));
        map.put("longitude", SharedUtil.getString(mActivity, "LON"));
        map.put("recordCount", "10");
        map.put("currentRecord", index + "");
        map.put("adcode", SharedUtil.getString(mActivity, "cityCode"));
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRefuelList(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber() {
            @Override
            public void onNext(Object o) {
                // Loading and refresh animations end before parsing, so they stop even if the body
                // cannot be read or parsed.
                Loading.dissmiss();
                refresh.setVisibility(View.VISIBLE);
                overRefresh();
                ResponseBody body = (ResponseBody) o;
                try {
                    JSONObject jsonResult = new JSONObject(body.string());
                    // Code 00000 means success and 10005 starts the re-login path; any other code
                    // just shows the server's info text. A reply with no code throws a
                    // JSONException, which the catch below prints.
                    if (jsonResult.getString("code").equals("00000")) {
                        RefuelList refuelList = new Gson().fromJson(jsonResult.toString(), RefuelList.class);
                        setData(refuelList.getData(), isFresh);
                    } else if ("10005".equals(jsonResult.getString("code"))) {
                        if (csdDialogwithBtn != null) {
                            csdDialogwithBtn.dismiss();
                        }
                        Loading.showMessage(mActivity, jsonResult.getString("info"));
                        // Push registration is cancelled as soon as the session is found expired,
                        // whichever button is pressed later.
                        RegiesterPush.cancle(mActivity);
                        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                        //取消
                        csdDialogwithBtn.setNoListener(new DialogNoListener() {
                            @Override
                            public void setOnNoListener() {
                                // Cancel goes back to HomeActivity, clearing the activities above
                                // it, and wipes the stored user id, login flag, order flag and
                                // in-memory user data.
                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                SharedUtil.putString(mActivity, "isOrder", "");
                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", mActivity.MODE_PRIVATE);
                                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;
                            }
                        });
                        //设置确定按钮
                        csdDialogwithBtn.setOkListener(new DialogOkListener() {
                            @Override
                            public void setOnOkListener() {
                                // Same cleanup as cancel, but adds the login extra to the
                                // HomeActivity intent and cancels push registration again.
                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("login", "login");
                                startActivity(intent);
                                SharedUtil.putString(mActivity, "isOrder", "");
                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", mActivity.MODE_PRIVATE);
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
            public void onError(Throwable throwable) {
                // On a failed request the spinners stop and the layout is shown, so the user can
                // pull to retry.
                super.onError(throwable);
                Loading.dissmiss();
                overRefresh();
                refresh.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Only a non-empty page touches the list. A refresh that returns nothing keeps the old shops
     * on screen, and the toast shows only when items are already listed. With 10 shops shown, an
     * empty load-more page shows the toast and leaves 10.
     */
    void setData(RefuelList.DataBean data, boolean isFresh) {
        if (data != null) {
            if (data.getShopList() != null && data.getShopList().size() > 0) {
                if (isFresh) {
                    refuelList.clear();
                }
                // The adapter is made or updated with the list reference before the new shops are
                // appended to that same list.
                setRv();
                refuelList.addAll(data.getShopList());
                setEmpty();
            } else {
                if (refuelList.size() > 0) {
                    Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                setEmpty();
            }
        } else {
            setEmpty();
        }
    }

    private void setRv() {
        if (refuelAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            refreshRv.setLayoutManager(linearLayoutManager);
            refuelAdapter = new RefuelAdapter(refuelList, mActivity);
            refreshRv.setAdapter(refuelAdapter);
            refuelAdapter.setOnItemClickListener(this);
        } else {
            refuelAdapter.updateDatas(refuelList);
        }
    }

    /**
     * The placeholder is shown exactly when refuelList is empty, so it must run after every change
     * to the list.
     */
    public void setEmpty() {
        if (refuelList.size() > 0) {
            parkLl.setVisibility(View.GONE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only modes that are enabled are finished, since onScrolled switches them on and off.
     */
    void overRefresh() {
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
     * The popup's card is fixed at 120dp wide and lists the tag entries. Positions 0, 1 and 2 open
     * the transaction bill, prepaid bill and coupon screens in tag order, then close the popup.
     */
    private void initRightPop() {
        mAbovePop = EasyPopup.create().setContentView(mActivity, R.layout.layout_any).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.4f).setOnViewListener(new EasyPopup.OnViewListener() {
            @Override
            public void initViews(View view, EasyPopup popup) {
                RecyclerView collectionRv = view.findViewById(R.id.rv);
                CardView collectionCv = view.findViewById(R.id.cv);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collectionCv.getLayoutParams();
                layoutParams.width = DataUtil.dp2px(mActivity, 120);
                collectionCv.setLayoutParams(layoutParams);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                collectionRv.setLayoutManager(layoutManager);
                CityAdapter cityAdapter = new CityAdapter(Arrays.asList(tag), mActivity, 1);
                collectionRv.setAdapter(cityAdapter);
                cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (position == 0) {
                            Loading.jumpActivity("/ui/RefuelOrderActivity", null, 0, mActivity);
                            mAbovePop.dismiss();
                        } else if (position == 1) {
                            Loading.jumpActivity("/ui/RefuelPayOrderActivity", null, 0, mActivity);
                            mAbovePop.dismiss();
                        } else if (position == 2) {
                            Loading.jumpActivity("/ui/RefuelUserCouponActivity", null, 0, mActivity);
                            mAbovePop.dismiss();
                        }
                    }
                });
            }
        }).apply();
    }
    /**
     * Builds the three filter lists in the same order as headers, because onItemClick uses that
     * order for the tab index.
     */
    private void initmune() {
        cityRv = new RecyclerView(mActivity);
        cityRv.setLayoutManager(new LinearLayoutManager(mActivity));
        cityAdapter = new CityAdapter(Arrays.asList(citys), mActivity, 0);
        cityRv.setAdapter(cityAdapter);

        distanceRv = new RecyclerView(mActivity);
        distanceRv.setLayoutManager(new LinearLayoutManager(mActivity));
        distanceAdapter = new CityAdapter(Arrays.asList(distance), mActivity, 0);
        distanceRv.setAdapter(distanceAdapter);

        otherRv = new RecyclerView(mActivity);
        otherRv.setLayoutManager(new LinearLayoutManager(mActivity));
        otherAdapter = new CityAdapter(Arrays.asList(other), mActivity, 0);
        otherRv.setAdapter(otherAdapter);

        cityAdapter.setOnItemClickListener(this);
        distanceAdapter.setOnItemClickListener(this);
        otherAdapter.setOnItemClickListener(this);

        popViews.add(cityRv);
        popViews.add(distanceRv);
        popViews.add(otherRv);
        try {
            // setDropDownMenu declares IllegalAccessException, which is only printed here.
            menu.setDropDownMenu(Arrays.asList(headers), popViews, new ImageView(mActivity));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // RefreshData drives the header and footer animations and calls back onRefresh and
        // onAddToMore on this activity.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        // RxViewHelper sends back-button taps to call(View), since this activity is an
        // Action1<View>.
        RxViewHelper.clicks(this, commonBack);
        commonRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the popup under the right icon, offset 20px down.
                mAbovePop.showAsDropDown(commonRightIv, 0, 20);
            }
        });
    }

    @Override
    protected void initView() {
        commonTitle.setText("无感加油");
        parkIv.setImageResource(R.mipmap.coupon_empty);
        commonRightIv.setVisibility(View.VISIBLE);
        commonRightIv.setImageResource(R.mipmap.refuel_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One listener serves all four lists, told apart by the clicked view's parent RecyclerView.
     * For example, tapping position 2 in the city list sets tab 0 to citys[2], while position 0
     * sets it back to headers[0]. A shop tap sends its id as oilId to the details screen, and the
     * menu closes in every case.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getParent() == cityRv) {
            cityAdapter.updateDatas(position);
            menu.setTabText(0, position == 0 ? headers[0] : citys[position]);

        } else if (view.getParent() == distanceRv) {
            distanceAdapter.updateDatas(position);
            menu.setTabText(1, position == 0 ? headers[1] : distance[position]);

        } else if (view.getParent() == otherRv) {
            otherAdapter.updateDatas(position);
            menu.setTabText(2, position == 0 ? headers[2] : other[position]);
        } else if (view.getParent() == refreshRv) {
            Bundle bundle = new Bundle();
            bundle.putString("oilId", refuelList.get(position).getId());
            Loading.jumpActivity("/ui/RefuelDetailsActivity", bundle, 0, mActivity);
        }
        menu.closeMenu();
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the request stops its callbacks from touching views after the screen is
        // destroyed.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts again from record 0 and replaces the list.
        index = 0;
        initRefuelList(true);
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        // The next page starts after what is already loaded: with 10 shops shown, currentRecord is
        // 10.
        index = refuelList.size();
        initRefuelList(false);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh is allowed only when the list cannot scroll further up, which means it
        // is at the top.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        // Load-more is switched on once the last item is visible. With 10 items, it turns on when
        // position 9 is the last one visible.
        if (lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
    }
}
