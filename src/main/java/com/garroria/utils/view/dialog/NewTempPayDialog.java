/*
 * Shows a bottom payment sheet for a temporary-charge order and sends the payment. onCreate builds
 * one row per offered method (balance, Alipay, WeChat) from payOrder. It then calls initView,
 * which picks default checkboxes, fills texts and wires row clicks. Every click and coupon change
 * ends in setIsSubmit and setPayType, which turn the shared checkbox state into the submit gate
 * and the payType code. Submitting runs call, getOnceToken, payOrder (which may ask for a
 * password, see cpaMoney) and then startPay, whose result goes to onIntentListener; coupons come
 * back through setPayMoney.
 */
package com.garroria.utils.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.api.ApiInterface;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PassMoney;
import com.garroria.bean.PayOrder;
import com.garroria.constant.Constant;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.KeyBoardDissmiss;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

//临充支付
public class NewTempPayDialog extends Dialog implements Action1<android.view.View> {

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call, so nothing may
     * touch them from the constructor.
     */
    @BindView(R2.id.pay_close)
    ImageView payClose;
    @BindView(R2.id.pay_carState)
    TextView pay_carState;
    @BindView(R2.id.pay_hint)
    TextView payHint;
    @BindView(R2.id.pay_hint2)
    TextView payHint2;
    @BindView(R2.id.pay_line)
    TextView payLine;
    @BindView(R2.id.pay_money)
    TextView payMoney;
    @BindView(R2.id.pay_unit)
    TextView payUnit;
    @BindView(R2.id.pay_right)
    ImageView payRight;
    @BindView(R2.id.pay_coupon)
    TextView payCoupon;
    @BindView(R2.id.pay_submitTv)
    TextView paySubmitTv;
    @BindView(R2.id.purchase_line)
    TextView purchaseLine;
    /**
     * Balance row views, assigned only when setPayView inflates a pay type "3" entry. setChecked,
     * initData and the row listeners use payYeCb, payYeTv and payYeLl without null checks, so the
     * order's pay type list is expected to hold that entry.
     */
    CheckBox payYeCb;
    ImageView payYeIv;
    TextView payYeTv;
    LinearLayout payYeLl;
    /**
     * WeChat row views, set only for a pay type "2" entry; a null payWxCb is how the rest of the
     * class tells that WeChat is not offered.
     */
    CheckBox payWxCb;
    ImageView payWxIv;
    TextView payWxTv;
    LinearLayout payWxLl;
    /**
     * Alipay row views, set only for a pay type "1" entry; a null payAlCb means Alipay is not
     * offered.
     */
    CheckBox payAlCb;
    ImageView payAlIv;
    TextView payAlTv;
    LinearLayout payAlLl;

    /**
     * Container that setPayView empties and refills with the inflated method rows, in the order of
     * the pay type list.
     */
    @BindView(R2.id.pay_typeLL)
    LinearLayout pay_typeLL;

    /**
     * Host activity, used for inflating rows, showing messages, reading SharedPreferences and
     * starting activities, not only as the dialog's context.
     */
    Activity context; // 上下文
    /**
     * Order key sent as "id" to getTempPay when the order is reloaded.
     */
    String orderId;
    /**
     * Order key sent as "orderId" to newTempPay in startPay; it is a different value from orderId
     * above.
     */
    String orderCode;

    /**
     * Written into payHint on every initData pass.
     */
    String hint; // 提示信息
    /**
     * Server pay-method code. setPayType writes it after each state change (setChecked sets it
     * first when there is no balance), and payOrder and startPay read it to choose the password
     * step and the result handling.
     */
    String payType; // 支付类型
    /**
     * Set through setOnItentClick. getOrderPay, startPay, payByAl, payWeixin and call use it
     * without a null check, so it must be set before the dialog's requests return or its buttons
     * are tapped.
     */
    onIntentListener onIntentListener;
    /**
     * Order data the whole dialog reads. getOrderPay replaces it after a successful reload, but
     * the method rows built from its pay type list in onCreate are not rebuilt.
     */
    PayOrder payOrder;
    /**
     * Chosen coupon ids, each followed by a comma, e.g. "12,15,"; startPay drops the last comma
     * before sending. Empty means no coupon, and initView and setPayMoney reset it to empty.
     */
    String couponId = "";
    /**
     * Amount taken off the total by the chosen coupons. Whenever it is above zero, the row
     * listeners compare the balance with the total minus this value.
     */
    double discount = 0;
    /**
     * Local copy of the order's coupons with their chosen flags; handed to onIntent and replaced
     * by setPayMoney.
     */
    List<PayOrder.DataBean.CouponListBean> couponListBeans = new ArrayList<>();
    /**
     * Submit gate read by call; it starts true and is recomputed by setIsSubmit from the
     * checkboxes.
     */
    boolean isSubmit = true;
    /**
     * Confidential amount from getMoney, as text. It is null until that request succeeds, and
     * until then payOrder's password skip cannot apply.
     */
    String cpaMoney; // 保密额度

    /**
     * Only stores the arguments. Views and rows are created in onCreate, which runs when the
     * dialog is first shown, so setPayMoney and setPayType need the dialog shown first.
     */
    public NewTempPayDialog(@NonNull Activity context, String hint, String orderId, String orderCode, PayOrder payOrder) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.orderId = orderId;
        this.context = context;
        this.hint = hint;
        this.orderCode = orderCode;
        this.payOrder = payOrder;
    }

    //以下是回调
    public interface onIntentListener {
        /**
         * Called from call when the coupon label is tapped with a positive total and at least one
         * coupon; receives the coupon list and the total as text. A chosen list is applied through
         * setPayMoney.
         */
        void onIntent(List<PayOrder.DataBean.CouponListBean> couponListBeans, String data);

        /**
         * Called when a reload of the order returns a code other than "00000" or "10005", or
         * returns no data.
         */
        void onFaile();

        /**
         * Called after dismiss when payment succeeds with a pay type other than 1, 2, 4 or 5, e.g.
         * balance only ("3").
         */
        void onSubmit();

        /**
         * Receives the string at data.data of the pay response for pay types 1 and 4.
         */
        void payAlipay(String data);

        /**
         * Receives the parsed WeChat order for pay types 2 and 5, only when WeChat is installed.
         */
        void payWx(OrderPay.DataBean data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_dialog1);
        // ButterKnife.bind must come before setPayView, which fills the bound pay_typeLL. getMoney
        // starts next, but its answer arrives later, so cpaMoney may still be null when the user
        // submits.
        ButterKnife.bind(this);
        getMoney();
        WindowManager m = getWindow().getWindowManager();

        getWindow().setGravity(Gravity.BOTTOM); // 设置窗口显示在底部

        Display d = m.getDefaultDisplay();

        setPayView(); // 设置支付条目

        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        // Full display width together with bottom gravity makes the dialog span the bottom edge of
        // the screen.
        p.width = d.getWidth();// 设置宽
        getWindow().setAttributes(p);
    }

    /**
     * Adds one row per pay type entry: "3" is balance with the usable balance in its label, "1" is
     * Alipay and "2" is WeChat; other codes add nothing. If a code appears twice, the later row
     * overwrites the fields, so only that row gets listeners and checks. The method ends with
     * initView(true), so defaults and listeners are set only once the rows exist.
     */
    private void setPayView() {
        // Clears earlier rows so a second run does not stack duplicates.
        pay_typeLL.removeAllViews();
        if (payOrder.getData().getPayTypeList() != null && payOrder.getData().getPayTypeList().size() > 0) {
            for (int i = 0; i < payOrder.getData().getPayTypeList().size(); i++) {
                if ("3".equals(payOrder.getData().getPayTypeList().get(i).getPayType())) {
                    //余额
                    View view = LayoutInflater.from(context).inflate(R.layout.pay_status, null);
                    payYeCb = view.findViewById(R.id.pay_yeCb);
                    payYeIv = view.findViewById(R.id.pay_yeIv);
                    payYeTv = view.findViewById(R.id.pay_yeTv);
                    payYeLl = view.findViewById(R.id.pay_yeLl);

                    // This label is set at build time; initData later rewrites it with a fixed
                    // balance prefix and the current usable balance.
                    payYeTv.setText(payOrder.getData().getPayTypeList().get(i).getPayName() + "(剩余" + payOrder.getData().getUsableBalance() + "元)");
                    ImageManager.getInstance().loadImage(context, payOrder.getData().getPayTypeList().get(i).getIcon(), payYeIv, R.mipmap.yepay, R.mipmap.yepay);

                    pay_typeLL.addView(view);
                } else if ("1".equals(payOrder.getData().getPayTypeList().get(i).getPayType())) {
                    //支付宝
                    View view = LayoutInflater.from(context).inflate(R.layout.pay_status1, null);
                    payAlCb = view.findViewById(R.id.pay_alCb);
                    payAlIv = view.findViewById(R.id.pay_alIv);
                    payAlTv = view.findViewById(R.id.pay_alTv);
                    payAlLl = view.findViewById(R.id.pay_alLl);

                    ImageManager.getInstance().loadImage(context, payOrder.getData().getPayTypeList().get(i).getIcon(), payAlIv, R.mipmap.alipay, R.mipmap.alipay);
                    payAlTv.setText(payOrder.getData().getPayTypeList().get(i).getPayName());
                    pay_typeLL.addView(view);
                } else if ("2".equals(payOrder.getData().getPayTypeList().get(i).getPayType())) {
                    //微信
                    View view = LayoutInflater.from(context).inflate(R.layout.pay_status2, null);
                    payWxCb = view.findViewById(R.id.pay_wxCb);
                    payWxIv = view.findViewById(R.id.pay_wxIv);
                    payWxTv = view.findViewById(R.id.pay_wxTv);
                    payWxLl = view.findViewById(R.id.pay_wxLl);

                    ImageManager.getInstance().loadImage(context, payOrder.getData().getPayTypeList().get(i).getIcon(), payWxIv, R.mipmap.wxpay, R.mipmap.wxpay);
                    payWxTv.setText(payOrder.getData().getPayTypeList().get(i).getPayName());
                    pay_typeLL.addView(view);
                }
            }
        }
        initView(true); // 初始化视图
    }

    /**
     * Fetches the confidential amount that payOrder uses to skip the password. It runs only when
     * DataUtil.startLoginActivity() returns true; otherwise cpaMoney stays null.
     */
    private void getMoney() {
        if (DataUtil.startLoginActivity()) {
            // TreeMap keeps its keys sorted, so the map given to getSignMap is ordered by key; the
            // other requests in this class build their maps the same way.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPassMoney(DataUtil.getSignMap(paramMap)).
                    compose(TransformUtils.defaultSchedulers()).
                    subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            JSONObject jsonResult;
                            try {
                                jsonResult = new JSONObject(body.string());
                                // Only code "00000" sets cpaMoney. Any other code, or a read or
                                // parse error (which is only printed), leaves it null.
                                if (jsonResult.getString("code").equals("00000")) {
                                    PassMoney o = new Gson().fromJson(jsonResult.toString(), PassMoney.class);
                                    cpaMoney = o.getData().getConfidentialAmount() + "";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Reloads the order and redraws with it. isCheck is passed on to initView, which clears
     * coupons, and where true also sets default checkboxes.
     */
    private void getOrderPay(boolean isCheck) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        map.put("id", orderId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getTempPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                ResponseBody body = (ResponseBody) o;
                JSONObject jsonResult;
                try {
                    jsonResult = new JSONObject(body.string());
                    // A success with data swaps in the new order and redraws. setPayView is not
                    // rerun, so the method rows stay as first built.
                    if (jsonResult.getString("code").equals("00000")) {
                        PayOrder order = new Gson().fromJson(jsonResult.toString(), PayOrder.class);
                        if (order.getData() != null) {
                            payOrder = order;
                            initView(isCheck);
                        } else {
                            onIntentListener.onFaile();
                            Loading.showMessage(context, jsonResult.getString("info"));
                        }
                    } else if ("10005".equals(jsonResult.getString("code"))) {
                        // 来自登录失效
                        Loading.showMessage(context, jsonResult.getString("info"));

                        // Code "10005" ends the session: it shows the server message, unregisters
                        // push and offers a dialog. Both of its buttons return to HomeActivity
                        // with CLEAR_TOP and wipe the stored user id, the login identifier and the
                        // in-memory user.
                        RegiesterPush.cancle(context);
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(context, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                        csdDialogwithBtn.setNoListener(() -> {
                            Intent intent = new Intent(context, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            SharedUtil.putString(context, "isOrder", "");
                            SharedPreferences sp = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
                            // commit writes synchronously, so the cleared ids are stored before
                            // the new activity starts using them.
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                        });
                        // The second button also adds the "login" extra and unregisters push
                        // again.
                        csdDialogwithBtn.setOkListener(() -> {
                            Intent intent = new Intent(context, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("login", "login");
                            context.startActivity(intent);
                            SharedUtil.putString(context, "isOrder", "");
                            SharedPreferences sp = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                            RegiesterPush.cancle(context);
                        });
                        csdDialogwithBtn.show();
                    } else {
                        onIntentListener.onFaile();
                        Loading.showMessage(context, jsonResult.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化数据
    final void initView(boolean isCheck) {
        // The coupon state is always reset. With isCheck false the checkboxes keep their current
        // states.
        couponId = "";
        discount = 0.00;
        if (isCheck) {
            setChecked();
        }
        // initData runs after setChecked, so its texts override the defaults, as does a coupon it
        // applies at once through setPayMoney. initListener registers the row listeners again;
        // setOnClickListener replaces any earlier listener, so repeated redraws do not stack
        // handlers.
        initData(isCheck);
        initListener();


    }

    /**
     * Chooses the default methods when isCheck is true. A balance that covers the total, e.g. 20
     * against 15, checks balance alone. A balance of 10 against 15 checks balance plus Alipay, or
     * balance plus WeChat when Alipay is not offered. Balance and total must parse as numbers,
     * because Double.parseDouble throws otherwise.
     */
    private void setChecked() {
        if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
            if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {
                payYeCb.setChecked(true);
                if (payWxCb != null) {
                    payWxCb.setChecked(false);
                }
                if (payAlCb != null) {
                    payAlCb.setChecked(false);
                }
            } else {
                payYeCb.setChecked(true);
                if (payAlCb != null) {
                    payAlCb.setChecked(true);
                    if (payWxCb != null) {
                        payWxCb.setChecked(false);
                    }
                } else {
                    if (payWxCb != null) {
                        payWxCb.setChecked(true);
                    }
                }
            }
            // Both branches end by refreshing the submit gate and payType from the checks just
            // made.
            setIsSubmit();
            setPayType();
        } else {
            // setPayType below overwrites this value with the code for the checks that follow.
            payType = "1";
            // With no balance, the balance row is hidden, so it cannot be chosen.
            payYeCb.setVisibility(View.GONE);
            payYeLl.setVisibility(View.GONE);
            payYeCb.setChecked(false);
            if (payAlCb != null) {
                payAlCb.setChecked(true);
                if (payWxCb != null) {
                    payWxCb.setChecked(false);
                }
            } else {
                if (payWxCb != null) {
                    payWxCb.setChecked(true);
                }
            }
            setIsSubmit();
            setPayType();
        }
    }

    //初始化数据
    private void initData(boolean isCheck) {
        // Writes the hint, the total, the submit text and the balance label, then the coupon line.
        // With isCheck true and a first coupon whose isWL is "1", that coupon is applied at once;
        // otherwise the line shows the coupon count.
        payHint.setText(hint);
        payMoney.setText(payOrder.getData().getTotalAmount() + "");
        paySubmitTv.setText("立即支付" + payOrder.getData().getTotalAmount() + "元");
        payYeTv.setText("余额支付(剩余" + payOrder.getData().getUsableBalance() + "元)");
        if (!TextUtils.isEmpty(payOrder.getData().getOutMessage())) {
            pay_carState.setText(payOrder.getData().getOutMessage());
        }
        if (payOrder.getData().getCouponList() != null && payOrder.getData().getCouponList().size() > 0) {
            // The local list is replaced only when the order has coupons. A null or empty coupon
            // list leaves couponListBeans as it was and only shows the none-available text.
            couponListBeans.clear();
            couponListBeans.addAll(payOrder.getData().getCouponList());
            if (isCheck) {
                if (!TextUtils.isEmpty(couponListBeans.get(0).getIsWL()) && "1".equals(couponListBeans.get(0).getIsWL())) {
                    couponListBeans.get(0).setChoose(true);
                    List<PayOrder.DataBean.CouponListBean> wlList = new ArrayList<>();
                    wlList.addAll(couponListBeans);
                    // setPayMoney clears couponListBeans before copying its argument, so it is
                    // given this copy; passing couponListBeans itself would empty the list first.
                    setPayMoney(wlList);
                } else {
                    // The prefix 可用停车券 is five characters long, so the count starts at index 5. A
                    // count of 3 colors indexes 5 to 6 and a count of 12 colors 5 to 7; a count of
                    // 100 or more has only its first two digits colored.
                    SpannableString spannableString = new SpannableString("可用停车券" + payOrder.getData().getCouponList().size() + "张");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FBA046"));
                    if (payOrder.getData().getCouponList().size() >= 10) {
                        spannableString.setSpan(colorSpan, 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(colorSpan, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    payCoupon.setText(spannableString);
                }
            } else {
                // This is the same count text as above, used whenever isCheck is false, so a
                // reload never applies a coupon by itself.
                SpannableString spannableString = new SpannableString("可用停车券" + payOrder.getData().getCouponList().size() + "张");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FBA046"));
                if (payOrder.getData().getCouponList().size() >= 10) {
                    spannableString.setSpan(colorSpan, 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(colorSpan, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                payCoupon.setText(spannableString);
            }
        } else {
            payCoupon.setText("暂无可用优惠券");
        }
    }

    /**
     * Each row listener toggles checkboxes against the amount due, which is the total minus
     * discount when a coupon applies and the total otherwise. When the balance covers that amount,
     * the methods are exclusive; when it does not, balance may be combined with one online method.
     * Every listener ends with setIsSubmit and setPayType.
     */
    private void initListener() {
        // Example: with total 30 and discount 10, a balance of 25 covers the 20 due, so tapping
        // balance toggles it and clears both online boxes. With a balance of 15, the combined
        // rules below apply instead.
        payYeLl.setOnClickListener(view -> {
            if (discount > 0.00) // 有优惠券
            {
                double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                    if (payYeCb.isChecked()) {
                        payYeCb.setChecked(false);
                        if (payWxCb != null) {
                            payWxCb.setChecked(false);
                        }
                        if (payAlCb != null) {
                            payAlCb.setChecked(false);
                        }
                    } else {
                        payYeCb.setChecked(true);
                        if (payWxCb != null) {
                            payWxCb.setChecked(false);
                        }
                        if (payAlCb != null) {
                            payAlCb.setChecked(false);
                        }
                    }
                } else {
                    // Balance short with a coupon: when no online box is checked, balance is
                    // forced on; when one is checked, balance toggles.
                    if (payWxCb != null) {
                        if (!payWxCb.isChecked() && (payAlCb == null || !payAlCb.isChecked())) {
                            payYeCb.setChecked(true);
                        } else {
                            if (payYeCb.isChecked()) {
                                payYeCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(true);
                            }
                        }
                    } else {
                        if (payAlCb != null && payAlCb.isChecked()) {
                            if (payYeCb.isChecked()) {
                                payYeCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(true);
                            }
                        } else {
                            payYeCb.setChecked(true);
                        }
                    }
                }
            } else {
                // No coupon: the same split, measured against the full total.
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {
                    if (payYeCb.isChecked()) {
                        payYeCb.setChecked(false);
                        if (payWxCb != null) {
                            payWxCb.setChecked(false);
                        }
                        if (payAlCb != null) {
                            payAlCb.setChecked(false);
                        }
                    } else {
                        payYeCb.setChecked(true);
                        if (payWxCb != null) {
                            payWxCb.setChecked(false);
                        }
                        if (payAlCb != null) {
                            payAlCb.setChecked(false);
                        }
                    }
                } else {
                    // When WeChat is offered, only the WeChat box decides here: balance toggles
                    // while WeChat is checked and is set on otherwise.
                    if (payWxCb != null) {
                        if (payWxCb.isChecked()) {
                            if (payYeCb.isChecked()) {
                                payYeCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(true);
                            }
                        } else {
                            payYeCb.setChecked(true);
                        }
                    } else {
                        // Without a WeChat row, balance toggles while Alipay is checked and is set
                        // on otherwise.
                        if (payAlCb != null && payAlCb.isChecked()) {
                            if (payYeCb.isChecked()) {
                                payYeCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(true);
                            }
                        } else {
                            payYeCb.setChecked(true);
                        }
                    }
                }
            }
            setIsSubmit();
            setPayType();
        });
        if (payWxLl != null) {
            // WeChat tap: when the balance covers the amount, WeChat becomes the only check or is
            // cleared. When the balance is short, a checked WeChat stays checked if balance is on
            // and is cleared if not, and an unchecked WeChat is checked; balance is left alone.
            // Alipay is cleared in every case.
            payWxLl.setOnClickListener(view -> {
                if (discount > 0.00) {
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                        double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                            if (payWxCb.isChecked()) {
                                payYeCb.setChecked(false);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }
                            } else {
                                payYeCb.setChecked(false);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(true);
                                }
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }
                            }
                        } else {
                            if (payWxCb.isChecked()) {
                                if (payYeCb.isChecked()) {
                                    payWxCb.setChecked(true);
                                    if (payAlCb != null) {
                                        payAlCb.setChecked(false);
                                    }
                                } else {
                                    payWxCb.setChecked(false);
                                    if (payAlCb != null) {
                                        payAlCb.setChecked(false);
                                    }
                                }
                            } else {
                                payWxCb.setChecked(true);
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }
                            }
                        }
                    } else {
                        // Zero balance: a tap can only check WeChat, never clear it, so one online
                        // method stays chosen.
                        if (payWxCb.isChecked()) {
                            if (payAlCb != null) {
                                payAlCb.setChecked(false);
                            }
                        } else {
                            if (payAlCb != null) {
                                payAlCb.setChecked(false);
                            }
                            payWxCb.setChecked(true);
                        }
                    }
                } else {
                    // No coupon: the same rules, measured against the full total.
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {
                            if (payWxCb.isChecked()) {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }
                            } else {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(true);
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }
                            }
                        } else {
                            if (payWxCb.isChecked()) {
                                if (payYeCb.isChecked()) {
                                    payWxCb.setChecked(true);
                                    if (payAlCb != null) {
                                        payAlCb.setChecked(false);
                                    }
                                } else {
                                    payWxCb.setChecked(false);
                                    if (payAlCb != null) {
                                        payAlCb.setChecked(false);
                                    }
                                }
                            } else {
                                payWxCb.setChecked(true);
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }
                            }
                        }
                    } else {
                        if (payWxCb.isChecked()) {
                            if (payAlCb != null) {
                                payAlCb.setChecked(false);
                            }
                        } else {
                            if (payAlCb != null) {
                                payAlCb.setChecked(false);
                            }
                            payWxCb.setChecked(true);
                        }
                    }
                }
                setIsSubmit();
                setPayType();
            });
        }
        if (payAlLl != null) {
            // The Alipay tap mirrors the WeChat rules with the two online boxes swapped. WeChat is
            // cleared in every case, and with zero balance a tap can only check Alipay.
            payAlLl.setOnClickListener(view -> {
                if (discount > 0.00) {
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                        double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                            if (payAlCb.isChecked()) {
                                payYeCb.setChecked(false);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }
                                payAlCb.setChecked(true);
                            }
                        } else {
                            if (payAlCb.isChecked()) {
                                if (payYeCb.isChecked()) {
                                    if (payWxCb != null) {
                                        payWxCb.setChecked(false);
                                    }
                                    payAlCb.setChecked(true);
                                } else {
                                    if (payWxCb != null) {
                                        payWxCb.setChecked(false);
                                    }
                                    payAlCb.setChecked(false);
                                }
                            } else {
                                payAlCb.setChecked(true);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }
                            }
                        }
                    } else {
                        if (payAlCb.isChecked()) {
                            if (payWxCb != null) {
                                payWxCb.setChecked(false);
                            }
                        } else {
                            payAlCb.setChecked(true);
                            if (payWxCb != null) {
                                payWxCb.setChecked(false);
                            }
                        }
                    }
                } else {
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {
                            if (payAlCb.isChecked()) {
                                payYeCb.setChecked(false);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }
                                payAlCb.setChecked(true);
                            }
                        } else {
                            if (payAlCb.isChecked()) {
                                if (payYeCb.isChecked()) {
                                    if (payWxCb != null) {
                                        payWxCb.setChecked(false);
                                    }
                                    payAlCb.setChecked(true);
                                } else {
                                    if (payWxCb != null) {
                                        payWxCb.setChecked(false);
                                    }
                                    payAlCb.setChecked(false);
                                }
                            } else {
                                payAlCb.setChecked(true);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }
                            }
                        }
                    } else {
                        if (payAlCb.isChecked()) {
                            if (payWxCb != null) {
                                payWxCb.setChecked(false);
                            }
                        } else {
                            payAlCb.setChecked(true);
                            if (payWxCb != null) {
                                payWxCb.setChecked(false);
                            }
                        }
                    }
                }
                setIsSubmit();
                setPayType();
            });
        }
        // Passes this dialog, an Action1<View>, with the coupon label, the submit button and the
        // close icon; call tells them apart by identity.
        RxViewHelper.clicks(this, payCoupon, paySubmitTv, payClose);
    }

    /**
     * Maps the checked boxes to the server's pay type. 3 is balance, 1 Alipay, 2 WeChat, 4 balance
     * plus Alipay and 5 balance plus WeChat. It is empty when the combination is none of these. If
     * neither an Alipay nor a WeChat row exists, the balance box alone gives 3.
     */
    public void setPayType() {
        // With both online rows present, only the five listed combinations give a code. No box
        // checked, both online boxes checked, or all three checked give an empty code.
        if ((payAlCb != null && payWxCb != null)) {
            if (payYeCb.isChecked() && !payAlCb.isChecked() && !payWxCb.isChecked()) {
//                余额支付
                payType = "3";
            } else if (!payYeCb.isChecked() && payAlCb.isChecked() && !payWxCb.isChecked()) {
//                支付宝
                payType = "1";
            } else if (!payYeCb.isChecked() && !payAlCb.isChecked() && payWxCb.isChecked()) {
//                微信
                payType = "2";
            } else if (payYeCb.isChecked() && payAlCb.isChecked() && !payWxCb.isChecked()) {
//                余额 + 支付宝
                payType = "4";
            } else if (payYeCb.isChecked() && !payAlCb.isChecked() && payWxCb.isChecked()) {
//                余额 + 微信
                payType = "5";
            } else {
                payType = "";
            }
        } else {
            if (payAlCb != null && payWxCb == null) {
                if (payYeCb.isChecked() && !payAlCb.isChecked()) {
//                余额支付
                    payType = "3";
                } else if (!payYeCb.isChecked() && payAlCb.isChecked()) {
//                支付宝
                    payType = "1";
                } else if (!payYeCb.isChecked() && !payAlCb.isChecked()) {
//                微信
                    payType = "2";
                } else if (payYeCb.isChecked() && payAlCb.isChecked()) {
//                余额 + 支付宝
                    payType = "4";
                } else if (payYeCb.isChecked() && !payAlCb.isChecked()) {
//                余额 + 微信
                    payType = "5";
                } else {
                    payType = "";
                }
            } else if (payAlCb == null && payWxCb != null) {
                if (payYeCb.isChecked() && !payWxCb.isChecked()) {
//                余额支付
                    payType = "3";
                } else if (!payYeCb.isChecked() && !payWxCb.isChecked()) {
//                支付宝
                    payType = "1";
                } else if (!payYeCb.isChecked() && payWxCb.isChecked()) {
//                微信
                    payType = "2";
                } else if (payYeCb.isChecked() && !payWxCb.isChecked()) {
//                余额 + 支付宝
                    payType = "4";
                } else if (payYeCb.isChecked() && payWxCb.isChecked()) {
//                余额 + 微信
                    payType = "5";
                } else {
                    payType = "";
                }
            } else {
                payType = payYeCb.isChecked() ? "3" : "";
            }
        }
    }

    //获取once_token
    private void getOnceToken() {
        // Fetches a one-time token before each payment. On "00000" its data string goes to
        // payOrder; otherwise the server message is shown and nothing is paid.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getOnceToken(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber() {
            @Override
            public void onNext(Object o) {
                ResponseBody body = (ResponseBody) o;
                JSONObject jsonResult;
                try {
                    jsonResult = new JSONObject(body.string());
                    if (jsonResult.getString("code").equals("00000")) {
                        payOrder(jsonResult.getString("data"));
                    } else {
                        Loading.showMessage(context, jsonResult.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //支付(整个过程)
    private void payOrder(String data) {
        // Pay types 3, 4 and 5 spend balance and need a payment password; a user whose password
        // status is not "1" is sent to VerificationPhoneActivity with type "1" instead. Types 1
        // and 2, and an empty type, go straight to startPay with an empty password.
        // HomeApplication.userInfo must be non-null here.
        if ("3".equals(payType) || "4".equals(payType) || "5".equals(payType)) {
            String isApply = HomeApplication.userInfo.getPasswordStatus();
            if ("1".equals(isApply)) {
                // Skips the password only when the user has needPayPassword "1" and the total
                // before any coupon discount is within cpaMoney. cpaMoney is null until getMoney
                // succeeds, and until then the password is asked for.
                if ("1".equals(HomeApplication.userInfo.getNeedPayPassword()) && cpaMoney != null && Double.parseDouble(payOrder.getData().getTotalAmount()) <= Double.parseDouble(cpaMoney)) {
                    // 金额在保密额度以内，直接支付
                    startPay(data, "", null);
                } else {
                    // 弹出交易密码框
                    PassWordDialog passWordDialog = new PassWordDialog(context);
                    // The entered password goes to startPay together with the dialog, so startPay
                    // can close it once the server answers.
                    passWordDialog.submitListener((String data1) -> {
                        startPay(data, data1, passWordDialog);
                    });

                    passWordDialog.setOnDismissListener(di -> {
                        passWordDialog.dismiss();
                        DataUtil.closeKeyBord(context, paySubmitTv);
                    });

                    // When KeyBoardDissmiss reports that the soft keyboard is hidden, the password
                    // dialog is closed as well.
                    KeyBoardDissmiss.setListener(context, new KeyBoardDissmiss.OnSoftKeyBoardChangeListener() {
                        @Override
                        public void keyBoardShow(int height) {

                        }

                        @Override
                        public void keyBoardHide(int height) {
                            passWordDialog.dismiss();
                        }
                    });
                    passWordDialog.show();
                }

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle, 0, context);
            }
        } else {
            startPay(data, "", null);
        }
    }

    /**
     * Sends the payment with fixed flag "0", fromType "1" and orderType "2", plus the current
     * payType, the token, the order code, the password s (empty when none was asked) and the
     * coupon fields. On success the result is routed by payType. A failure code reloads the order
     * with the checkbox states kept, while a transport error reloads it with the defaults reset.
     */
    private void startPay(String data, String s, PassWordDialog passWordDialog) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("flag", "0");
        map.put("payType", payType);
        map.put("fromType", "1");
        map.put("onceToken", data);
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        map.put("orderId", orderCode);
        if (TextUtils.isEmpty(couponId)) {
            map.put("isCoupon", "0");
            map.put("couponId", "");
        } else {
            // Drops the trailing comma, so "12,15," is sent as "12,15".
            map.put("couponId", couponId.substring(0, couponId.length() - 1));
            map.put("isCoupon", "1");
        }
        map.put("payPassword", s); // 支付密码
        map.put("lotId", payOrder.getData().getLotId());
        map.put("orderType", "2");  // 临充

        Loading.Loadind(context, "正在支付中");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).newTempPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber() {
            @Override
            public void onNext(Object o) {
                // Closed before parsing, so the loading indicator goes away even if reading or
                // parsing the body fails.
                Loading.dissmiss();
                ResponseBody body = (ResponseBody) o;
                JSONObject jsonResult;
                try {
                    jsonResult = new JSONObject(body.string());
                    if (jsonResult.getString("code").equals("00000")) {
                        // The password dialog exists only on the password path, which is also the
                        // only path where s is non-empty.
                        if (!TextUtils.isEmpty(s) && passWordDialog != null) {
                            passWordDialog.dismiss();
                        }
                        // The pay dialog is not dismissed on the Alipay and WeChat paths; only the
                        // last branch, for other codes such as "3", closes it.
                        if ("1".equals(payType) || "4".equals(payType)) {
                            // 支付宝支付 / 余额+支付宝支付
                            String aesData = jsonResult.getJSONObject("data").getString("data");
                            //通知父类
                            payByAl(aesData);
                        } else if ("2".equals(payType) || "5".equals(payType)) {
                            // 微信支付 / 余额+微信支付
                            OrderPay orderPay = new Gson().fromJson(jsonResult.toString(), OrderPay.class);
                            // A success code without data is reported as a failed order creation,
                            // and nothing is handed on.
                            if (orderPay.getData() == null) {
                                Loading.showMessage(context, "创建订单失败");
                            } else {
                                payWeixin(orderPay.getData());
                            }
                        } else {
                            //通知父类
                            dismiss();
                            onIntentListener.onSubmit();
                        }
                    } else {
                        Loading.showMessage(context, jsonResult.getString("info"));
                        if (!TextUtils.isEmpty(s) && passWordDialog != null) {
                            passWordDialog.dismiss();
                        }
                        // Reloading with false keeps the user's checkbox choices but clears the
                        // applied coupon, since initView resets couponId and discount.
                        getOrderPay(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Loading.dissmiss();
                if (!TextUtils.isEmpty(s) && passWordDialog != null) {
                    passWordDialog.dismiss();
                }
                // A transport error reloads with true, so the default checks are chosen again as
                // well.
                getOrderPay(true);
            }

        });
    }

    //支付宝支付
    private void payByAl(String aesData) {
        // Only forwards the Alipay data string; the listener does the rest.
        onIntentListener.payAlipay(aesData);
    }

    //微信支付
    private void payWeixin(OrderPay.DataBean data) {
        // Hands the WeChat order to the listener only when DataUtil reports WeChat installed,
        // clearing the stored "recharge" value first; otherwise a message is shown.
        if (DataUtil.isWeixinAvilible(context)) {
            SharedUtil.putString(context, "recharge", "");
            onIntentListener.payWx(data);
        } else {
            Loading.showMessage(context, "没有安装微信");
        }
    }

    /**
     * Disables the submit button when no offered method is checked and swaps its background to
     * match. When neither online row exists, no branch runs, and isSubmit keeps its previous
     * value.
     */
    public void setIsSubmit() {
        if ((payAlCb != null && payWxCb != null)) {
            if (!payYeCb.isChecked() && !payAlCb.isChecked() && !payWxCb.isChecked()) {
                isSubmit = false;
                paySubmitTv.setBackgroundResource(R.mipmap.changename_unbg);
            } else {
                isSubmit = true;
                paySubmitTv.setBackgroundResource(R.mipmap.changename_bg);
            }
        } else {
            if (payAlCb != null && payWxCb == null) {
                if (!payYeCb.isChecked() && !payAlCb.isChecked()) {
                    isSubmit = false;
                    paySubmitTv.setBackgroundResource(R.mipmap.changename_unbg);
                } else {
                    isSubmit = true;
                    paySubmitTv.setBackgroundResource(R.mipmap.changename_bg);
                }
            } else if (payAlCb == null && payWxCb != null) {
                if (!payYeCb.isChecked() && !payWxCb.isChecked()) {
                    isSubmit = false;
                    paySubmitTv.setBackgroundResource(R.mipmap.changename_unbg);
                } else {
                    isSubmit = true;
                    paySubmitTv.setBackgroundResource(R.mipmap.changename_bg);
                }
            }
        }
    }

    /**
     * Handles the clicks registered in initListener. A coupon tap with a total of zero or less
     * shows a message, and with no coupons it does nothing. A submit tap does nothing while
     * isSubmit is false; otherwise each tap starts a new token request.
     */
    @Override
    public void call(android.view.View view) {
        if (view == payCoupon) {
            if (Double.parseDouble(payOrder.getData().getTotalAmount()) <= 0) {
                Loading.showMessage(context, "当前需支付金额为0,无法使用优惠券");
            } else {
                if (couponListBeans.size() > 0) {
                    onIntentListener.onIntent(couponListBeans, "" + payOrder.getData().getTotalAmount());
                }
            }
        } else if (view == paySubmitTv) {
            if (isSubmit) {
                getOnceToken();
            }
        } else if (view == payClose) {
            dismiss();
        }
    }

    /**
     * Registers the single listener; a later call replaces the earlier one.
     */
    public void setOnItentClick(onIntentListener onIntentListener) {
        this.onIntentListener = onIntentListener;
    }

    //  设置需要支付的金额
    public void setPayMoney(List<PayOrder.DataBean.CouponListBean> data) {
        // Applies a coupon selection (initData also passes one directly). It recomputes couponId
        // and discount from the chosen flags, then resets the checks, row visibility, button text
        // and coupon line. An empty list removes the coupons and reloads the order with the checks
        // kept.
        discount = 0;
        couponId = "";
        if (data.size() > 0) {
            couponListBeans.clear();
            couponListBeans.addAll(data);
            // A chosen coupon of type 1 replaces couponId with its own id and sets discount to the
            // whole total, and later chosen coupons still append. Other chosen coupons add their
            // worth: worths 5 and 8 on a total of 20 give discount 13, couponId "id1,id2," and 7
            // due.
            for (int i = 0; i < couponListBeans.size(); i++) {
                if (couponListBeans.get(i).isChoose()) {
                    if (couponListBeans.get(i).getCouponType() == 1) {
                        couponId = data.get(i).getCouponId() + ",";
                        discount = Double.parseDouble(payOrder.getData().getTotalAmount());
                    } else {
                        couponId = couponId + data.get(i).getCouponId() + ",";
                        discount += Double.parseDouble(data.get(i).getWorth() + "");
                    }
                }
            }
            // v is the amount still due; zero or less means the coupons cover the whole order.
            double v = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
            if (v <= 0) {
                // Balance is checked even if its row was hidden for a zero balance, so a fully
                // covered order is sent as pay type 3 with the online rows hidden.
                payYeCb.setChecked(true);
                if (payAlCb != null) {
                    payAlLl.setVisibility(View.GONE);
                    payAlCb.setChecked(false);
                }
                if (payWxCb != null) {
                    payWxLl.setVisibility(View.GONE);
                    payWxCb.setChecked(false);
                }
                paySubmitTv.setText("立即支付" + 0 + "元");
                // Shows the negated total as a double, so a total of "20" gives "-20.0元".
                SpannableString spannableString = new SpannableString(-Double.parseDouble(payOrder.getData().getTotalAmount()) + "元");
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_fb)), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                payCoupon.setText(spannableString);
                setPayType();
            } else {
                // With an amount still due, the checks follow setChecked's defaults measured
                // against v, and online rows hidden by an earlier full cover are shown again.
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                    double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                        payYeCb.setChecked(true);
                        if (payAlCb != null) {
                            payAlLl.setVisibility(View.VISIBLE);
                            payAlCb.setChecked(false);
                            if (payWxCb != null) {
                                payWxLl.setVisibility(View.VISIBLE);
                                payWxCb.setChecked(false);
                            }
                        } else {
                            if (payWxCb != null) {
                                payWxLl.setVisibility(View.VISIBLE);
                                payWxCb.setChecked(false);
                            }
                        }
                    } else {
                        payYeCb.setChecked(true);
                        if (payAlCb != null) {
                            payAlLl.setVisibility(View.VISIBLE);
                            payAlCb.setChecked(true);
                            if (payWxCb != null) {
                                payWxLl.setVisibility(View.VISIBLE);
                                payWxCb.setChecked(false);
                            }
                        } else {
                            if (payWxCb != null) {
                                payWxLl.setVisibility(View.VISIBLE);
                                payWxCb.setChecked(true);
                            }
                        }
                    }
                } else {
                    payYeCb.setChecked(false);
                    if (payAlCb != null) {
                        payAlLl.setVisibility(View.VISIBLE);
                        payAlCb.setChecked(true);
                        if (payWxCb != null) {
                            payWxLl.setVisibility(View.VISIBLE);
                            payWxCb.setChecked(false);
                        }
                    } else {
                        if (payWxCb != null) {
                            payWxLl.setVisibility(View.VISIBLE);
                            payWxCb.setChecked(true);
                        }
                    }
                }
                // The amounts print as doubles, so a total of 20 with discount 13 shows 立即支付7.0元
                // and a coupon line of -13.0元.
                paySubmitTv.setText("立即支付" + v + "元");
                SpannableString spannableString = new SpannableString(-discount + "元");
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_fb)), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                payCoupon.setText(spannableString);
                setPayType();
            }
        } else {
            // No coupons: the defaults are set against the full total, since discount is 0 here,
            // and the order is then reloaded with the checks kept. The reload redraws the texts
            // later, while setPayType runs at once on the checks just set.
            if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                    payYeCb.setChecked(true);
                    if (payAlCb != null) {
                        payAlLl.setVisibility(View.VISIBLE);
                        payAlCb.setChecked(false);
                        if (payWxCb != null) {
                            payWxLl.setVisibility(View.VISIBLE);
                            payWxCb.setChecked(false);
                        }
                    } else {
                        if (payWxCb != null) {
                            payWxLl.setVisibility(View.VISIBLE);
                            payWxCb.setChecked(false);
                        }
                    }
                } else {
                    payYeCb.setChecked(true);
                    if (payAlCb != null) {
                        payAlLl.setVisibility(View.VISIBLE);
                        payAlCb.setChecked(true);
                        if (payWxCb != null) {
                            payWxLl.setVisibility(View.VISIBLE);
                            payWxCb.setChecked(false);
                        }
                    } else {
                        if (payWxCb != null) {
                            payWxLl.setVisibility(View.VISIBLE);
                            payWxCb.setChecked(true);
                        }
                    }
                }
            } else {
                payYeCb.setChecked(false);
                if (payAlCb != null) {
                    payAlLl.setVisibility(View.VISIBLE);
                    payAlCb.setChecked(true);
                    if (payWxCb != null) {
                        payWxLl.setVisibility(View.VISIBLE);
                        payWxCb.setChecked(false);
                    }
                } else {
                    if (payWxCb != null) {
                        payWxLl.setVisibility(View.VISIBLE);
                        payWxCb.setChecked(true);
                    }
                }
            }
            couponListBeans.clear();
            getOrderPay(false);
            setPayType();
        }
        // Runs after every branch so the submit gate matches the final checks.
        setIsSubmit();
    }
}
