/*
 * Pays for fuel at a station. initData loads the station's fuels and guns; choosing a fuel tab
 * refills the gun grid and drops the chosen gun. Every edit of the amount clears any coupon and,
 * for a positive amount, asks for the coupons usable with it. Submit checks the gun, the amount
 * and WeChat before creating the order, whose reply goes to OrderSubscriber. getPayParams then
 * asks for pay parameters for orderId: Alipay replies go to AlipaySubscriber and WeChat replies
 * are handled inline. mHandler and wxReceiver each end in paid.
 */
package com.garroria.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.adapter.RefuelNumPayAdapter;
import com.garroria.adapter.RefuelPayAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.OrderPay;
import com.garroria.bean.RefuelCoupon;
import com.garroria.bean.RefuelInfo;
import com.garroria.bean.TabEntity;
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
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 到站加油支付: paying at the pump of a partner station ("oilId", from RefuelDetailsActivity).
 * The user picks the fuel (tab) and the gun (numRv), enters the amount (or taps one of the
 * amounts), may take a fuel coupon, and pays by Alipay or WeChat: dt/createGasOrder makes the
 * order (OrderSubscriber), dt/createOrderPay gives the pay parameters (AlipaySubscriber).
 */
@Route(path = "/ui/LocalRefuelPayActivity")
public class LocalRefuelPayActivity extends BaseActivity implements Action1<View>, onTextChangeListener, OnTabSelectListener {

    /**
     * Request code for the coupon list; onActivityResult reads only results that come back under
     * it.
     */
    static final int CHOOSE_COUPON = 1;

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
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.numRv)
    RecyclerView numRv;
    @BindView(R.id.refuel_et)
    EditText refuelEt;
    @BindView(R.id.refuel_money)
    TextView refuelMoney;
    @BindView(R.id.refuel_rv)
    RecyclerView refuelRv;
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

    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Reset to null on every amount change; chooseCoupon treats null as no usable coupons.
     */
    RefuelCoupon refuelCoupon;
    String orderId;
    String oilId;
    RefuelInfo.DataBean refuelInfo;
    /** The guns of the chosen fuel, the one the adapter shows. */
    List<RefuelInfo.DataBean.GasGunVosBean> guns = new ArrayList<>();
    /**
     * The chosen gun: null until a gun is tapped and reset on every tab change. submit refuses
     * while it is null.
     */
    RefuelInfo.DataBean.GasGunVosBean gun;
    RefuelNumPayAdapter numAdapter;
    /**
     * An empty couponId with couponMoney "0" means no coupon; every amount change returns both to
     * these values.
     */
    String couponId = "";
    String couponMoney = "0";
    private IWXAPI api;

    @Override
    protected int initRootView() {
        return R.layout.activity_localrefuelpay;
    }

    @Override
    protected void initView() {
        // The title falls back to the default when the name extra is missing or empty.
        commonTitle.setText(TextUtils.isEmpty(getIntent().getStringExtra("name")) ? "到站支付" : getIntent().getStringExtra("name"));
        // Alipay starts checked; the row clicks in call keep exactly one of the two boxes checked.
        refuelAlCb.setChecked(true);
        refuelWxCb.setChecked(false);
        api = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        oilId = getIntent().getStringExtra("oilId");
        showAmounts(mActivity, refuelRv, refuelEt);
        // With an empty field and couponMoney "0", the total starts as "¥0.00".
        setTotal();
        getRefuelInfo();
    }

    /**
     * The amounts to tap (R.array.refuel_amounts), four a row; a tapped one is written into the
     * amount field. RefuelPayActivity shows its amounts the same way.
     */
    static void showAmounts(Activity activity, RecyclerView amountRv, EditText amountEt) {
        List<String> amounts = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.refuel_amounts)));
        amountRv.setLayoutManager(new GridLayoutManager(activity, 4));
        RefuelPayAdapter amountAdapter = new RefuelPayAdapter(amounts, activity, 0);
        amountRv.setAdapter(amountAdapter);
        amountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In this activity, setting the text fires the TextWatcher added in initListener,
                // just as typing does.
                amountEt.setText(amounts.get(position));
                // Moves the cursor to the end of the inserted amount.
                amountEt.setSelection(amountEt.getText().length());
            }
        });
    }

    /**
     * 获取油站的油品与油枪
     */
    private void getRefuelInfo() {
        Loading.Loadind(mActivity, "加载中...");
        TreeMap<String, String> map = new TreeMap<>();
        // The station id goes as shopId, and the user id comes from the stored oil_userId.
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        map.put("shopId", oilId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRefuelInfo(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        try {
                            JSONObject jsonResult = new JSONObject(((ResponseBody) o).string());
                            // Only code "00000" counts as success. The whole reply is reparsed
                            // with Gson, and its data part goes to setRefuelInfo.
                            if ("00000".equals(jsonResult.getString("code"))) {
                                setRefuelInfo(new Gson().fromJson(jsonResult.toString(), RefuelInfo.class).getData());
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

    final void setRefuelInfo(RefuelInfo.DataBean data) {
        refuelInfo = data;
        // With no fuels, no tabs or gun grid are built and numAdapter stays null.
        if (data == null || data.getGasVos() == null || data.getGasVos().isEmpty()) {
            return;
        }
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (RefuelInfo.DataBean.GasVosBean gas : data.getGasVos()) {
            tabs.add(new TabEntity(gas.getGasName(), 0, 0));
        }
        tab.setTabData(tabs);
        numRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // The adapter shares the guns list, so onTabSelect refills that same list and then tells
        // the adapter.
        numAdapter = new RefuelNumPayAdapter(guns, mActivity);
        numRv.setAdapter(numAdapter);
        numAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every check before marking the tapped gun, so only one gun shows as
                // checked.
                for (RefuelInfo.DataBean.GasGunVosBean g : guns) {
                    g.setCheck(false);
                }
                gun = guns.get(position);
                gun.setCheck(true);
                numAdapter.updateDatas(guns);
            }
        });
        // Fills the gun grid for the first fuel, so the grid is not empty before any tab is
        // tapped.
        onTabSelect(0);
    }

    /**
     * A fuel was chosen: its guns are listed and the earlier gun choice is dropped.
     */
    @Override
    public void onTabSelect(int position) {
        // Only guns with this fuel's baseGasId are kept, and their checks are cleared so no
        // earlier choice shows.
        String baseGasId = refuelInfo.getGasVos().get(position).getBaseGasId();
        guns.clear();
        gun = null;
        if (refuelInfo.getGasGunVos() != null) {
            for (RefuelInfo.DataBean.GasGunVosBean g : refuelInfo.getGasGunVos()) {
                if (TextUtils.equals(baseGasId, g.getBaseGasId())) {
                    g.setCheck(false);
                    guns.add(g);
                }
            }
        }
        numAdapter.updateDatas(guns);
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * 金额改变后重新获取可用加油券
     */
    @Override
    public void onTextchange(String s, int start, int before, int count) {
        // Every edit clears the coupon, since which coupons are usable depends on the amount.
        couponId = "";
        couponMoney = "0";
        refuelCoupon = null;
        // The amount is echoed as typed, so "12.5" shows as "¥12.5".
        refuelMoney.setText(TextUtils.isEmpty(s) ? "" : "¥" + s);
        setTotal();
        // Empty, zero, negative or unparsable text asks for no coupons and blanks the coupon row.
        if (isAmount(s)) {
            getCoupon(s);
        } else {
            refuelCouponTv.setText("");
        }
    }

    static boolean isAmount(String s) {
        try {
            // BigDecimal accepts forms such as "1e2", so that text counts as an amount, while "0",
            // "-5" and "abc" do not.
            return !TextUtils.isEmpty(s) && new BigDecimal(s).compareTo(BigDecimal.ZERO) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void getCoupon(String amount) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        map.put("shopId", oilId);
        map.put("amount", amount);
        // The coupon reply is handled by CouponSubscriber.
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getOilCouponList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new CouponSubscriber(this));
    }

    final void setTotal() {
        refuelTotal.setText(totalText(refuelEt.getText().toString(), couponMoney));
    }

    /**
     * 实付金额: the amount less the chosen coupon, never below zero, as "¥0.00".
     */
    static String totalText(String s, String couponMoney) {
        // A non-amount counts as zero. Amount "100" less coupon "15.5" gives "¥84.50", and coupon
        // "20" on amount "10" gives "¥0.00".
        BigDecimal amount = isAmount(s) ? new BigDecimal(s) : BigDecimal.ZERO;
        // couponMoney must parse as a number; onActivityResult keeps that true by falling back to
        // "0".
        BigDecimal total = amount.subtract(new BigDecimal(couponMoney));
        if (total.compareTo(BigDecimal.ZERO) < 0) {
            total = BigDecimal.ZERO;
        }
        // Rounded half up to two places, so 12.345 shows as "¥12.35".
        return "¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @Override
    protected void initListener() {
        refuelEt.addTextChangedListener(new MyTextWatcher(this));
        tab.setOnTabSelectListener(this);
        RxViewHelper.clicks(this, commonBack, refuelAlLL, refuelWxLl, refuelCouponLl, refuelSubmit);
        IntentFilter filter = new IntentFilter();
        // Only the RECHARGE action is listened for, and wxReceiver turns it into paid.
        filter.addAction("RECHARGE");
        // 只收本应用发出的支付结果
        DataUtil.registerAppReceiver(this, wxReceiver, filter);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == refuelAlLL) {
            refuelAlCb.setChecked(true);
            refuelWxCb.setChecked(false);
        } else if (view == refuelWxLl) {
            refuelAlCb.setChecked(false);
            refuelWxCb.setChecked(true);
        } else if (view == refuelCouponLl) {
            // The last coupon reply is passed as it is; chooseCoupon decides whether there is a
            // list to show.
            chooseCoupon(mActivity, refuelCoupon);
        } else if (view == refuelSubmit) {
            submit();
        }
    }

    /**
     * Opens the usable coupons of the amount for a result (CHOOSE_COUPON), or says there are
     * none. RefuelPayActivity's coupon row does the same.
     */
    static void chooseCoupon(Activity activity, RefuelCoupon refuelCoupon) {
        // A null reply, null data, a null list and an empty list all give the same no-coupon
        // message.
        if (refuelCoupon == null || refuelCoupon.getData() == null || refuelCoupon.getData().getCanUseCouponList() == null
                || refuelCoupon.getData().getCanUseCouponList().isEmpty()) {
            Loading.showMessage(activity, "暂无可用加油券");
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("couponList", refuelCoupon.getData());
            // The coupon data goes as a Serializable under couponList, and the choice comes back
            // through onActivityResult under CHOOSE_COUPON.
            Loading.jumpActivity("/ui/RefuelCouponActivity", bundle, CHOOSE_COUPON, activity);
        }
    }

    /**
     * 创建加油订单
     */
    final void submit() {
        // The checks run in order and stop at the first failure: a gun, then a positive amount,
        // then WeChat installed when WeChat is chosen.
        if (gun == null) {
            Loading.showMessage(mActivity, "请选择油枪");
            return;
        }
        if (!isAmount(refuelEt.getText().toString())) {
            Loading.showMessage(mActivity, "请输入加油金额");
            return;
        }
        if (refuelWxCb.isChecked() && !DataUtil.isWeixinAvilible(mActivity)) {
            Loading.showMessage(mActivity, "没有安装微信");
            return;
        }
        Loading.Loadind(mActivity, "正在创建订单...");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        map.put("shopId", oilId);
        map.put("gunId", gun.getId());
        // The amount goes as typed, for example "100", with no coupon subtracted here; an empty
        // couponId means no coupon.
        map.put("amount", refuelEt.getText().toString());
        map.put("couponId", couponId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).creatRefuelPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new OrderSubscriber(this));
    }

    /**
     * 获取支付参数; payType 1 支付宝, 2 微信
     */
    final void getPayParams() {
        Loading.Loadind(mActivity, "正在支付...");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        map.put("orderId", orderId);
        map.put("payType", refuelAlCb.isChecked() ? "1" : "2");
        rx.Observable<ResponseBody> observable = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .refuelPay(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers());
        // The same checkbox picks the reply handler, so the route follows whichever box is checked
        // when this runs.
        if (refuelAlCb.isChecked()) {
            observable.subscribe(new AlipaySubscriber(this));
        } else {
            observable.subscribe(new NewChannelSubscriber() {
                @Override
                public void onNext(Object o) {
                    Loading.dissmiss();
                    try {
                        JSONObject jsonResult = new JSONObject(((ResponseBody) o).string());
                        if ("00000".equals(jsonResult.getString("code"))) {
                            // Only the data.callPayWX object is parsed into the WeChat pay bean.
                            payWeixin(new Gson().fromJson(jsonResult.getJSONObject("data").getJSONObject("callPayWX").toString(), OrderPay.DataBean.class));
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
    }

    /**
     * 调用支付宝
     */
    final void payByAl(String payInfo) {
        new AliPayCommon(this, mHandler).pay(payInfo);
    }

    final void payWeixin(OrderPay.DataBean data) {
        SharedUtil.putString(mActivity, "recharge", "refuel");
        new WxPay(api, this, data).startPay();
    }

    /** The paid order is shown in the order details; an unpaid one stays in the order list. */
    final void paid(boolean ok) {
        // On success the order details open with orderId and this screen closes; on failure the
        // screen stays open.
        if (ok) {
            Loading.showMessage(mActivity, "支付成功");
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            Loading.jumpActivity("/ui/RefuelOrderDetailsActivity", bundle, 0, mActivity);
            finish();
        } else {
            Loading.showMessage(mActivity, "支付失败");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, and the payment counts as made only when the result
            // status equals "9000".
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                paid(TextUtils.equals(payResult.getResultStatus(), "9000"));
            }
        }
    };

    /** WeChat's answer comes back as the "RECHARGE" broadcast while the "recharge" flag is set. */
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An error extra of "0" counts as paid; any other value, or a missing one, counts as
            // failed.
            paid("0".equals(intent.getStringExtra("error")));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled choice or missing data leaves the current coupon as it was.
        if (requestCode == CHOOSE_COUPON && resultCode == RESULT_OK && data != null) {
            couponId = data.getStringExtra("couponId");
            // A missing or non-positive count becomes "0"; count "15" shows "-¥15" and lowers the
            // total by 15.
            couponMoney = isAmount(data.getStringExtra("count")) ? data.getStringExtra("count") : "0";
            refuelCouponTv.setText("-¥" + couponMoney);
            setTotal();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initListener.
        unregisterReceiver(wxReceiver);
    }
}
