/*
 * Loads the current user's unavailable coupons from the server and shows them in a list, or shows
 * an empty-state panel instead. initData starts getCouponList, which sends a signed request and
 * parses the raw JSON reply by hand. The reply then takes one of three routes: setData fills the
 * RecyclerView, setVisible alone toggles the empty views, or a code "10005" reply clears the
 * stored login and shows a dialog that returns to HomeActivity. dataList is shared by the adapter
 * and setVisible. The request's Subscription is kept so onDestroy can cancel it.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.UnCouponAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.Coupon;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * The ARouter path lets other screens open this activity by "/ui/UnChooseActivity" instead of by
 * class.
 */
@Route(path = "/ui/UnChooseActivity")
public class UnChooseActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.common_back)
    ImageView commonBack;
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
    @BindView(R.id.unchoose_rv)
    RecyclerView unchooseRv;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.unchoose_no)
    TextView unchooseNo;
    UnCouponAdapter couponAdapter;
    /**
     * Backing list handed to the adapter itself; setVisible decides what to show from its size, so
     * it must be refilled before setVisible is called.
     */
    List<Coupon.DataBean.UnavailablesBean> dataList = new ArrayList<>();
    /**
     * Holds the in-flight request so onDestroy can cancel it; each getCouponList call overwrites
     * it.
     */
    private Subscription subscribe;
    /**
     * Kept across replies so that a dialog already on screen is dismissed before a new one
     * replaces it.
     */
    CSDDialogwithBtn csdDialogwithBtn;


    @Override
    protected int initRootView() {
        return R.layout.activity_unchoose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; until this runs they are null, so
        // view code must come after it.
        ButterKnife.bind(this);

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        getCouponList();
    }


    @Override
    protected void initListener() {
        commonBack.setOnClickListener(this);

    }

    /**
     * Puts the user id and login identifier into a map, signs it with DataUtil.getSignMap,
     * requests the coupon list and handles the reply in onNext or onError; the loading indicator
     * opened here is closed on both paths.
     */
    private void getCouponList() {

        // A TreeMap keeps keys sorted, so "loginIdentifier" is always iterated before "userId"
        // whatever the put order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        Loading.Loadind(mActivity, "加载中....");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getCouponList(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        Loading.dissmiss();
                        ResponseBody responseBody = (ResponseBody) object;
                        try {
                            // OkHttp's ResponseBody.string() consumes the body, so it is read
                            // exactly once here and reused through jsonResult.
                            JSONObject jsonResult = new JSONObject(responseBody.string());

                            // Only "00000" is treated as data; getString throws JSONException if
                            // "code" or "info" is absent, which the catch below only prints,
                            // leaving the views as they were.
                            if (jsonResult.getString("code").equals("00000")) {
                                Coupon couponList = new Gson().fromJson(jsonResult.toString(), Coupon.class);
                                // A null or empty list skips setData, so dataList keeps its
                                // earlier contents; on the first load it is empty and setVisible
                                // shows parkLl.
                                if (couponList.getData().getUnavailables() != null && couponList.getData().getUnavailables().size() > 0) {
                                    setData(couponList.getData().getUnavailables());

                                } else {
                                    setVisible();
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                // Push registration is cancelled as soon as this code arrives,
                                // before the user picks either dialog button.
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity,
                                        "提示",
                                        jsonResult.getString("info"),
                                        "取消", "重新登录", true, true, false, false);
                                // Both listeners do the same reset: clear "isOrder", blank USER_ID
                                // and LOGIN_IND with a synchronous commit, null the static user
                                // fields, and open HomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences store =
                                            getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    store.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // Differs from the other listener only by the "login" extra on the
                                // intent and a second RegiesterPush.cancle call.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences store =
                                            getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    store.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code keeps the current list and shows the server's
                                // "info" text.
                                setVisible();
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
                        // On a network or stream failure the indicator is closed and the
                        // empty-state views are refreshed from whatever dataList already holds.
                        super.onError(e);
                        Loading.dissmiss();
                        setVisible();
                    }
                });
    }

    //填充数据
    final void setData(List<Coupon.DataBean.UnavailablesBean> couponList) {
        // Clearing and then adding keeps the same list instance, which the new adapter below
        // receives directly.
        dataList.clear();
        dataList.addAll(couponList);

        setVisible();
        // Each call builds a fresh layout manager and adapter, so repeated loads replace the list
        // rather than append to it.
        unchooseRv.setLayoutManager(new LinearLayoutManager(mActivity));
        couponAdapter = new UnCouponAdapter(dataList, mActivity);
        unchooseRv.setAdapter(couponAdapter);
        couponAdapter.openLoadAnimation(2);
    }


    @Override
    protected void initView() {
        commonTitle.setText("不可用券");
    }

    /**
     * Example: with 3 coupons, parkLl is hidden and unchooseNo is shown; with 0, parkLl is shown
     * and both unchooseNo and commonRightTv are hidden.
     */
    public void setVisible() {
        //设置图标样式
        parkIv.setImageResource(R.mipmap.coupon_unbg);
        if (dataList.size() > 0) {
            parkLl.setVisibility(View.GONE);
            unchooseNo.setVisibility(View.VISIBLE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
            unchooseNo.setVisibility(View.GONE);
            commonRightTv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Only commonBack is registered with this listener, so any click closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onNext or onError from touching views or showing a dialog after the
        // activity is gone.
        if (subscribe != null) {
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
    }
}
