/*
 * Shows a paged list of the signed-in user's refuel coupons fetched from the server, with
 * pull-to-refresh and load-more. getCouponList sends a signed request whose offset comes from
 * index and routes a successful reply to setData. setData merges the page into couponList, hands
 * that list to the adapter through setRv, and lets setEmpty toggle the placeholder. onRefresh
 * resets the offset to 0 and replaces the list, while onAddToMore uses the current list size as
 * the offset and appends. onScrolled decides when the refresh layout may pull down or load more,
 * and overRefresh ends the running animation after each reply or error.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.RefuelUserCouponAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.RefuleUserCoupon;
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

@Route(path = "/ui/RefuelUserCouponActivity")
public class RefuelUserCouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Action1<View>, OnReshListener, OnRecyviewScrollListener, CarListListener {
    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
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
    @BindView(R.id.common_ll)
    LinearLayout commonLl;

    /**
     * Single backing list shared with the adapter. Pages are appended in place, and the list is
     * cleared only on a fresh load that returns coupons.
     */
    List<RefuleUserCoupon.DataBean.UserCouponListBean> couponList = new ArrayList<>();
    RefuelUserCouponAdapter refuelUserCouponAdapter;
    /**
     * Offset sent as currentRecord: 0 for a refresh, otherwise the number of coupons already
     * loaded.
     */
    int index = 0;

    @Override
    protected int initRootView() {
        return R.layout.activity_refuelcoupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field above by looking up its id in this activity's views. A
        // required id missing from the layout makes this call throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Sets the placeholder image that setEmpty shows when no coupons are listed, then loads
        // the first page as a fresh load.
        parkIv.setImageResource(R.mipmap.coupon_unbg);
        getCouponList(true);
    }

    private void getCouponList(boolean isFresh) {
        // The loading dialog is dismissed at the start of both onNext and onError, so it closes
        // whatever the reply.
        Loading.Loadind(mActivity, "加载中...");
        // A TreeMap keeps the parameters sorted by key before DataUtil.getSignMap builds the
        // request map from them.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId",SharedUtil.getString(mActivity,"oil_userId"));
        // Example: with 10 coupons already shown, onAddToMore sets index to 10, and this line
        // sends currentRecord "10".
        map.put("currentRecord", "" + index);
        map.put("couponUseType","1");

        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getOilUserCouponList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // This runs before parsing, so a malformed body that ends in one of the
                        // catch blocks below still stops the spinner and the refresh animation.
                        Loading.dissmiss();
                        overRefresh();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body
                                    .string());
                            // getString throws JSONException when the reply has no code field.
                            // That case is caught below and only logged, and the list stays
                            // unchanged.
                            if (jsonResult.getString("code").equals("00000")) {
                                RefuleUserCoupon refuelCoupon = new Gson().fromJson(jsonResult.toString(), RefuleUserCoupon.class);
                                setData(refuelCoupon.getData(),isFresh);
                            }else if("10005".equals(jsonResult.getString("code"))){
                                if(csdDialogwithBtn != null){
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity,jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                // Cancel button: returns to HomeActivity with CLEAR_TOP, which
                                // drops the activities above it. It also wipes the stored order
                                // flag, the saved user id and login flag in the Home preferences,
                                // and the user data held in HomeApplication.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity,HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity,"isOrder","");
                                    SharedPreferences loginSp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    // commit() writes synchronously, so the cleared values are
                                    // stored before the handler goes on.
                                    loginSp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // Performs the same clearing as the cancel path, but the intent
                                // carries a login extra for HomeActivity and push registration is
                                // cancelled a second time.
                                csdDialogwithBtn.setOkListener(()->{
                                    Intent intent = new Intent(mActivity,HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login","login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity,"isOrder","");
                                    SharedPreferences loginSp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    loginSp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);

                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code only shows the server's info text.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network and stream errors go to the base subscriber first. Then the loading
                    // dialog closes and the refresh animation ends, just as on success.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.dissmiss();
                        overRefresh();
                    }
                });
    }

    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Only a non-empty page changes couponList: a fresh load replaces it and a load-more appends
     * to it. An empty or null page leaves the list as it was and only re-checks the placeholder.
     * The no-more-data toast appears only when some coupons are already listed.
     */
    final void setData(RefuleUserCoupon.DataBean data,boolean isFresh) {
        if (data != null) {
            if ((data.getUserCouponList() != null && data.getUserCouponList().size() > 0)) {
                if (isFresh) {
                    couponList.clear();
                }
                setRv();
                couponList.addAll(data.getUserCouponList());
                setEmpty();
            } else {
                if (couponList.size() > 0) {
                    Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                setEmpty();
            }
        } else {
            setEmpty();
        }
    }

    /**
     * Creates the layout manager and adapter once, on the first non-empty page, and registers this
     * activity for item clicks. Later pages pass the same couponList to updateDatas.
     */
    private void setRv() {
        if (refuelUserCouponAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            refreshRv.setLayoutManager(linearLayoutManager);
            refuelUserCouponAdapter = new RefuelUserCouponAdapter(couponList,mActivity);
            refreshRv.setAdapter(refuelUserCouponAdapter);
            refuelUserCouponAdapter.setOnItemClickListener(this);
        } else {
            refuelUserCouponAdapter.updateDatas(couponList);
        }
    }

    /**
     * parkLl is the empty-state view. It is hidden while at least one coupon is listed and shown
     * otherwise.
     */
    public void setEmpty() {
        if (couponList.size() > 0) {
            parkLl.setVisibility(View.GONE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This activity is passed as the listener to both RefreshData and OnRecyviewScroll, and as the
     * Action1 for back-button clicks that call() handles.
     */
    @Override
    protected void initListener() {
        //下拉刷新
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        RxViewHelper.clicks(this, commonBack);

    }

    @Override
    protected void initView() {
        commonTitle.setText("加油券");
    }

    /**
     * Required by BaseQuickAdapter.OnItemClickListener, which setRv registers. Tapping a coupon
     * does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void call(View view) {
        // The back button is the only view registered with RxViewHelper.clicks in this class.
        if (view == commonBack) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down restarts from offset 0 and replaces the list.
        index = 0;
        getCouponList(true);
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        // The offset is the number of coupons already held, so the next page starts right after
        // the last coupon shown.
        index = couponList.size();
        getCouponList(false);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-down is allowed only while the list is at its top, where canScrollVertically(-1)
        // returns false.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }

        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        // Load-more is switched on once the last item is visible, for example 10 items with
        // position 9 visible. Nothing here switches it off again.
        if (lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
    }

    /**
     * Called after every reply and every error. It does nothing if refresh is null, and it
     * finishes only the modes that are currently enabled.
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
     * The CarListListener callbacks below are empty and perform no action.
     */
    @Override
    public void deleteCarNo(int position) {

    }

    @Override
    public void addDefineCarNo(int position) {

    }

    @Override
    public void onitemClickListener(int position) {

    }
}
