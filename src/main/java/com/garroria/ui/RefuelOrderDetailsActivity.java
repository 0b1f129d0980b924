/*
 * Requests one order using the "orderId" extra plus the user id and login identifier. The fields
 * of the returned "data" object are copied straight into text views, with no bean class in
 * between. Code "10005" is handled apart from other failures: its message is shown and
 * Loading.reLogin is called. Back is the only click handled, and the subscription is kept so
 * onDestroy can cancel a pending request.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 加油订单详情: one fuel order ("orderId" from RefuelOrderActivity) as dt/selectOrderInfo gives
 * it: station, state, amounts, fuel and the way it was paid.
 */
@Route(path = "/ui/RefuelOrderDetailsActivity")
public class RefuelOrderDetailsActivity extends BaseActivity implements Action1<View> {

    ImageButton commonBack;
    TextView commonLeftTv;
    TextView commonTitle;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    TextView name;
    TextView status;
    TextView address;
    TextView money;
    TextView time;
    TextView orderName;
    TextView oilsType;
    TextView oilsNum;
    TextView oilsMoney;
    TextView couponMoney;
    TextView payMoney;
    TextView payType;

    /**
     * Kept only so onDestroy can cancel the order request if the screen closes first.
     */
    private Subscription subscribe;

    @Override
    protected int initRootView() {
        return R.layout.activity_refuelorderdetails;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        commonTitle.setText("订单详情");
        commonLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // A missing extra puts a null value into the map that is signed and sent.
        paramMap.put("orderId", getIntent().getStringExtra("orderId"));
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOilOrderDetails(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        try {
                            JSONObject jsonResult = new JSONObject(((ResponseBody) ob).string());
                            // On success, only the "data" object is read; the rest of the envelope
                            // is ignored.
                            if ("00000".equals(jsonResult.getString("code"))) {
                                setData(jsonResult.getJSONObject("data"));
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                Loading.reLogin(mActivity);
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // A parse or read failure is only logged, and every field stays at its
                            // layout default.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure shows a generic retry message; nothing here repeats
                        // the request.
                        Loading.showMessage(mActivity, "加载失败,请重新加载");
                    }
                });
    }

    /**
     * optString returns "" for a missing key, so an absent field shows blank text or only its
     * unit, e.g. "¥" or "号枪", and no exception escapes.
     */
    final void setData(JSONObject data) {
        name.setText(data.optString("shopName"));
        address.setText(data.optString("address"));
        // 1 paid, 2 refunded, anything else not paid yet
        String state = data.optString("status");
        // A missing status reads as "" and so falls to 待支付.
        status.setText("1".equals(state) ? "已支付" : "2".equals(state) ? "已退款" : "待支付");
        // money and payMoney both show paymentAmount, so the two always match.
        money.setText("¥" + data.optString("paymentAmount"));
        time.setText(data.optString("createTime"));
        orderName.setText(data.optString("orderNo"));
        oilsType.setText(data.optString("oilName"));
        // The pump number gets a suffix, e.g. gunNo "3" shows "3号枪".
        oilsNum.setText(data.optString("gunNo") + "号枪");
        oilsMoney.setText("¥" + data.optString("refuelAmount"));
        // Only a missing discountAmount key uses the "0.00" fallback, which shows as "-¥0.00".
        couponMoney.setText("-¥" + data.optString("discountAmount", "0.00"));
        payMoney.setText("¥" + data.optString("paymentAmount"));
        // 1 Alipay, 2 WeChat, 3 balance
        String type = data.optString("paymentType");
        // A missing or unknown payment type leaves the label empty.
        payType.setText("1".equals(type) ? "支付宝" : "2".equals(type) ? "微信" : "3".equals(type) ? "余额" : "");
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only a request still running, so its callback cannot reach this destroyed
        // screen.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
