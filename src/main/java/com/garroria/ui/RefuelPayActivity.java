/*
 * Takes a booking amount, offers coupons for it, and pays in two server steps. submit creates the
 * order and stores its id in orderId; getPayParams then fetches payment parameters for the checked
 * method and hands them to the Alipay or WeChat helper. Both payment results end in paid: Alipay's
 * through mHandler as message what 1, and WeChat's through the "RECHARGE" broadcast caught by
 * wxReceiver. Each edit of the amount clears the chosen coupon and recomputes the total, and a
 * valid amount fetches coupons again; a coupon picked on another screen returns through
 * onActivityResult. The amount check, total text and coupon picker are shared statics of
 * LocalRefuelPayActivity.
 */
package com.garroria.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.OrderPay;
import com.garroria.bean.RefuelCoupon;
import com.garroria.constant.Constant;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.pay.AliPayCommon;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.pay.WxPay;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 预约加油: books an amount at a partner station ("oilId", from RefuelDetailsActivity) and pays it
 * ahead (dt/addReservationOrder, then dt/createOrderPay). A paid booking opens its details
 * (RefuelPayDetailsActivity) with the booking code; an unpaid one waits in 预付费订单.
 */
@Route(path = "/ui/RefuelPayActivity")
public class RefuelPayActivity extends BaseActivity implements Action1<View>, onTextChangeListener {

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
    @BindView(R.id.refuel_et)
    EditText refuelEt;
    @BindView(R.id.refuel_money)
    TextView refuelMoney;
    @BindView(R.id.refuel_rv)
    RecyclerView refuelRv;
    @BindView(R.id.refuel_iv)
    ImageView refuelIv;
    @BindView(R.id.refuel_hint2)
    TextView refuelHint2;
    @BindView(R.id.refuel_hint3)
    TextView refuelHint3;
    @BindView(R.id.refuel_expand)
    LinearLayout refuelExpand;
    @BindView(R.id.refuel_alCb)
    CheckBox refuelAlCb;
    @BindView(R.id.refuel_alLL)
    LinearLayout refuelAlLL;
    @BindView(R.id.refuel_wxCb)
    CheckBox refuelWxCb;
    @BindView(R.id.refuel_wxLl)
    LinearLayout refuelWxLl;
    @BindView(R.id.refuel_couponTv)
    TextView refuelCouponTv;
    @BindView(R.id.refuel_couponLl)
    LinearLayout refuelCouponLl;
    @BindView(R.id.refuel_total)
    TextView refuelTotal;
    @BindView(R.id.refuel_submit)
    LinearLayout refuelSubmit;

    /**
     * The station id from the intent, sent as shopId in both the coupon and order requests.
     */
    String oilId;
    /**
     * Null until submit succeeds; getPayParams sends it and paid forwards it to the booking
     * details.
     */
    String orderId;
    /**
     * The last coupon response for the typed amount; each edit sets it to null until getCoupon
     * answers, and it goes to chooseCoupon as it stands, even when null.
     */
    RefuelCoupon refuelCoupon;
    /**
     * An empty couponId together with couponMoney "0" means no coupon; every amount edit resets
     * both, so a coupon picked for an old amount is never submitted with a new one.
     */
    String couponId = "";
    String couponMoney = "0";
    /**
     * Created once in initView and reused by each WxPay that getPayParams starts.
     */
    private IWXAPI api;

    @Override
    protected int initRootView() {
        return R.layout.activity_refuelpay;
    }

    @Override
    protected void initView() {
        // A missing or empty "name" extra falls back to 预约加油.
        commonTitle.setText(TextUtils.isEmpty(getIntent().getStringExtra("name")) ? "预约加油" : getIntent().getStringExtra("name"));
        // Alipay starts checked; the row taps in call keep exactly one box checked, and
        // getPayParams reads only refuelAlCb.
        refuelAlCb.setChecked(true);
        refuelWxCb.setChecked(false);
        // The booking notes start folded; refuelIv toggles them.
        refuelExpand.setVisibility(View.GONE);
        api = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        oilId = getIntent().getStringExtra("oilId");
        // The amount list is built by LocalRefuelPayActivity's shared helper from this screen's
        // list and input.
        LocalRefuelPayActivity.showAmounts(mActivity, refuelRv, refuelEt);
        // Shows a starting total before anything is typed.
        setTotal();
    }

    @Override
    protected void initListener() {
        // Passing this as the listener makes onTextchange run on every edit of the amount.
        refuelEt.addTextChangedListener(new MyTextWatcher(this));
        RxViewHelper.clicks(this, commonBack, refuelIv, refuelAlLL, refuelWxLl, refuelCouponLl, refuelSubmit);
        IntentFilter filter = new IntentFilter();
        // wxReceiver listens for this single action; paid is called for each "RECHARGE" broadcast
        // received while this screen is registered.
        filter.addAction("RECHARGE");
        // 只收本应用发出的支付结果
        DataUtil.registerAppReceiver(this, wxReceiver, filter);
    }

    /**
     * The coupon state is cleared before anything else, so the total and the next submit never use
     * a coupon picked for the previous amount.
     */
    @Override
    public void onTextchange(String s, int start, int before, int count) {
        couponId = "";
        couponMoney = "0";
        refuelCoupon = null;
        // E.g. "200" shows "¥200"; an empty field shows nothing.
        refuelMoney.setText(TextUtils.isEmpty(s) ? "" : "¥" + s);
        refuelCouponTv.setText("");
        setTotal();
        // Each valid edit starts its own request, and whichever response arrives sets refuelCoupon
        // and the coupon text.
        if (LocalRefuelPayActivity.isAmount(s)) {
            getCoupon(s);
        }
    }

    /**
     * On code "00000", the whole envelope is parsed into refuelCoupon and its description is
     * shown; any other code shows the server's "info".
     */
    private void getCoupon(String amount) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        map.put("shopId", oilId);
        map.put("amount", amount);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getOilCouponList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            JSONObject jsonResult = new JSONObject(((ResponseBody) o).string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                // jsonResult is re-serialized because the body text was not kept,
                                // and ResponseBody can be read only once.
                                refuelCoupon = new Gson().fromJson(jsonResult.toString(), RefuelCoupon.class);
                                refuelCouponTv.setText(refuelCoupon.getData().getCanDesc());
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

    final void setTotal() {
        // The total is built from the typed text and couponMoney, so it must be called again after
        // any change to either of them.
        refuelTotal.setText(LocalRefuelPayActivity.totalText(refuelEt.getText().toString(), couponMoney));
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == refuelIv) {
            // 预约须知展开/收起
            refuelExpand.setVisibility(refuelExpand.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view == refuelAlLL) {
            refuelAlCb.setChecked(true);
            refuelWxCb.setChecked(false);
        } else if (view == refuelWxLl) {
            refuelAlCb.setChecked(false);
            refuelWxCb.setChecked(true);
        } else if (view == refuelCouponLl) {
            // refuelCoupon is null when no coupon response has arrived since the last edit; the
            // choice comes back in onActivityResult under CHOOSE_COUPON.
            LocalRefuelPayActivity.chooseCoupon(mActivity, refuelCoupon);
        } else if (view == refuelSubmit) {
            submit();
        }
    }

    /**
     * 创建预约订单
     */
    final void submit() {
        // This is the same validity check that gates coupon fetching, and the raw text is what is
        // sent as reservationAmount.
        if (!LocalRefuelPayActivity.isAmount(refuelEt.getText().toString())) {
            Loading.showMessage(mActivity, "请输入加油金额");
            return;
        }
        // The WeChat check runs only when WeChat is the chosen method.
        if (refuelWxCb.isChecked() && !DataUtil.isWeixinAvilible(mActivity)) {
            Loading.showMessage(mActivity, "没有安装微信");
            return;
        }
        // This loading message is dismissed in both onNext and onError; getPayParams opens its
        // own.
        Loading.Loadind(mActivity, "正在创建订单...");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        map.put("shopId", oilId);
        map.put("reservationAmount", refuelEt.getText().toString());
        // Sends "" when no coupon was picked.
        map.put("couponId", couponId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).fastOilPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The dialog is dismissed before parsing, so a parse failure cannot leave
                        // it open.
                        Loading.dissmiss();
                        try {
                            JSONObject jsonResult = new JSONObject(((ResponseBody) o).string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                orderId = jsonResult.getJSONObject("data").getString("id");
                                // Payment is requested only after the order exists, because
                                // getPayParams sends orderId.
                                getPayParams();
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
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * 获取支付参数; payType 1 支付宝, 2 微信
     */
    final void getPayParams() {
        Loading.Loadind(mActivity, "正在支付...");
        // Final so the callback acts on the method checked when the request was sent; a later
        // toggle does not change which helper runs.
        final boolean ali = refuelAlCb.isChecked();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        map.put("orderId", orderId);
        map.put("payType", ali ? "1" : "2");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).refuelPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        try {
                            JSONObject jsonResult = new JSONObject(((ResponseBody) o).string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                JSONObject data = jsonResult.getJSONObject("data");
                                if (ali) {
                                    // The Alipay helper reports back through mHandler, which ends
                                    // in paid.
                                    new AliPayCommon(RefuelPayActivity.this, mHandler).pay(data.getJSONObject("callPayALI").getString("payInfo"));
                                } else {
                                    // The flag is written before startPay, so it is already set
                                    // when WeChat's answer arrives.
                                    SharedUtil.putString(mActivity, "recharge", "refuel");
                                    // The "callPayWX" object is parsed into the bean that WxPay
                                    // needs to start the payment.
                                    new WxPay(api, RefuelPayActivity.this,
                                            new Gson().fromJson(data.getJSONObject("callPayWX").toString(), OrderPay.DataBean.class)).startPay();
                                }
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
                        Loading.dissmiss();
                    }
                });
    }

    /** A paid booking shows its code; an unpaid one stays in the prepaid order list. */
    final void paid(boolean ok) {
        // On success, the details screen is opened with orderId and this form is finished, so back
        // does not return to a paid form.
        if (ok) {
            Loading.showMessage(mActivity, "支付成功");
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            Loading.jumpActivity("/ui/RefuelPayDetailsActivity", bundle, 0, mActivity);
            finish();
        } else {
            // The order created by submit is left unpaid; nothing here cancels it.
            Loading.showMessage(mActivity, "支付失败");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message what 1 is handled, as an Alipay result map in msg.obj.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // "9000" is Alipay's success status; every other status, including a cancel,
                // counts as a failure.
                paid(TextUtils.equals(payResult.getResultStatus(), "9000"));
            }
        }
    };

    /** WeChat's answer comes back as the "RECHARGE" broadcast while the "recharge" flag is set. */
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Success only when the "error" extra is exactly "0"; a missing extra counts as a
            // failure.
            paid("0".equals(intent.getStringExtra("error")));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or null data leaves the current coupon as it
        // is.
        if (requestCode == LocalRefuelPayActivity.CHOOSE_COUPON && resultCode == RESULT_OK && data != null) {
            couponId = data.getStringExtra("couponId");
            // A count that is not a valid amount becomes "0", so "" shows "-¥0" and the total
            // ignores it.
            couponMoney = LocalRefuelPayActivity.isAmount(data.getStringExtra("count")) ? data.getStringExtra("count") : "0";
            refuelCouponTv.setText("-¥" + couponMoney);
            setTotal();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initListener.
        unregisterReceiver(wxReceiver);
    }
}
