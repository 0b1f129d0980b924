/*
 * Shows one order's payment as a full-width dialog at the bottom of the screen. The dialog lists
 * the total, the usable balance and the coupons, and lets the user tick the balance (payYe), payAl
 * and payWx boxes. Every click handler and every coupon change updates the boxes and then calls
 * setIsSubmit and setPayType, which turn the boxes into the isSubmit flag and the payType code.
 * Submitting runs a chain: getOnceToken, then payOrder (which may ask for a password), then
 * startPay, and the result goes to the host through onIntentListener. The host sends coupon
 * choices back through setPayMoney. getOrderPay reloads the order after a failed payment and
 * redraws it through initView. The listener must be set with setOnItentClick before any request
 * returns, because callbacks call it without a null check.
 */
package com.garroria.utils.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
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
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PassMoney;
import com.garroria.bean.PayOrder;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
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

/**
 * Implements Action1<View> so that RxViewHelper.clicks can send coupon, submit and close taps to
 * call, which tells them apart by comparing view references.
 */
public class PayDialog extends Dialog implements Action1<View> {

    /**
     * ButterKnife.bind in onCreate injects these views, and they stay null until then. No method
     * that touches them, including setPayMoney called by a host, may run before the dialog has
     * been created.
     */
    @BindView(R2.id.pay_right)
    ImageView payRight;
    @BindView(R2.id.pay_coupon)
    TextView payCoupon;
    @BindView(R2.id.pay_money)
    TextView payMoney;
    @BindView(R2.id.pay_hint)
    TextView payHint;
    @BindView(R2.id.pay_line)
    TextView payLine;
    @BindView(R2.id.pay_unit)
    TextView payUnit;
    /**
     * Each payment option has an icon, a label, a checkbox and a row layout. The handlers are set
     * on the row layouts (the Ll fields), and the code changes the checkboxes directly.
     */
    @BindView(R2.id.pay_al_iv)
    ImageView payAlIv;
    @BindView(R2.id.pay_al_tv)
    TextView payAlTv;
    @BindView(R2.id.pay_al_cb)
    CheckBox payAlCb;
    @BindView(R2.id.pay_al_ll)
    LinearLayout payAlLl;
    @BindView(R2.id.pay_wx_iv)
    ImageView payWxIv;
    @BindView(R2.id.pay_wx_tv)
    TextView payWxTv;
    @BindView(R2.id.pay_wx_cb)
    CheckBox payWxCb;
    @BindView(R2.id.pay_wx_ll)
    LinearLayout payWxLl;
    @BindView(R2.id.pay_ye_iv)
    ImageView payYeIv;
    @BindView(R2.id.pay_ye_tv)
    TextView payYeTv;
    @BindView(R2.id.pay_ye_cb)
    CheckBox payYeCb;
    @BindView(R2.id.pay_ye_ll)
    LinearLayout payYeLl;
    @BindView(R2.id.pay__submit_tv)
    TextView paySubmitTv;
    @BindView(R2.id.pay_close)
    ImageView payClose;
    @BindView(R2.id.pay_car_state)
    TextView pay_carState;
    @BindView(R2.id.pay_hint2)
    TextView payHint2;
    /**
     * Comma-terminated list of chosen coupon ids, such as "12,34,". startPay removes the trailing
     * comma, and an empty string means no coupon is applied.
     */
    String couponId = "";
    /**
     * Amount the chosen coupons take off the total. A coupon of type 1 sets it to the whole total.
     * Handlers compare the balance with total minus this value.
     */
    double discount = 0.0;
    /**
     * Dialog's own copy of the coupon list. It is sent to the host through onIntent and is rebuilt
     * by initData and setPayMoney.
     */
    List<PayOrder.DataBean.CouponListBean> couponListBeans = new ArrayList<>();
    /**
     * Starts as true. setIsSubmit sets it to false when no box is ticked, and call then ignores
     * taps on the submit button.
     */
    boolean isSubmit = true;

    @BindView(R2.id.purchase_line)
    TextView purchaseLine;
    /**
     * An Activity rather than a plain Context, because it is used to start activities and to
     * attach further dialogs.
     */
    Activity context;
    /**
     * orderId is used to reload the order. orderCode is sent as the "orderId" parameter when
     * paying.
     */
    String orderId;
    PayOrder payOrder;
    String hint;
    String orderCode;
    /**
     * Code set only by setPayType from the ticked boxes. It decides whether a password is needed
     * and how the payment reply is handled.
     */
    String payType;

    /**
     * payOrder must already carry data, because onCreate calls initView, which reads
     * payOrder.getData() before any reload happens.
     */
    public PayDialog(@NonNull Activity context, String hint, String orderId, String orderCode, PayOrder payOrder) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.orderId = orderId;
        this.context = context;
        this.hint = hint;
        this.orderCode = orderCode;
        this.payOrder = payOrder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);
        // Binding comes before getMoney and initView because initView writes to the bound views at
        // once.
        ButterKnife.bind(this);
        // Runs without waiting for a reply. cpaMoney stays null until the reply arrives, so a
        // submit made before then always asks for a password.
        getMoney();
        initView(true);

        WindowManager m = getWindow().getWindowManager();
        //设置Dialog在布局中的位置。
        getWindow().setGravity(Gravity.BOTTOM);


        Display d = m.getDefaultDisplay();
        // 获取Dialog布局参数(即窗口大小),下面将它设置为充满手机屏幕宽度。
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Takes the display width in pixels, so the dialog spans the whole screen width.
        p.width = d.getWidth();

        // Changes to the LayoutParams take effect only once they are set back on the window.
        getWindow().setAttributes(p);
    }

    /**
     * Limit for paying without a password, kept as text from getMoney. It stays null if the
     * request fails, returns another code, or is never sent because DataUtil.startLoginActivity()
     * returned false.
     */
    String cpaMoney;

    // 获取免密支付额度
    private void getMoney() {
        // The request is sent only when DataUtil.startLoginActivity() returns true. Otherwise
        // cpaMoney stays null.
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<String, String>();
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getPassMoney(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            // The raw ResponseBody is read as a string once, checked for the
                            // "00000" code, and then parsed again with Gson into PassMoney.
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    PassMoney o = new Gson().fromJson(jsonResult.toString(), PassMoney.class);
                                    // Appending "" turns the amount into text. payOrder later
                                    // parses it back with Double.parseDouble.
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
     * Re-reads the order from the server and redraws the dialog. isCheck is passed straight to
     * initView, which also clears any coupon choice.
     */
    private void getOrderPay(boolean isCheck) {
        // The signed map holds the user, the login identifier and orderId. The order is fetched
        // fresh, including its current total, balance and coupon list.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        map.put("id", orderId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getPayMoney(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                PayOrder order = new Gson().fromJson(jsonResult.toString(), PayOrder.class);
                                if (order.getData() != null) {
                                    // payOrder is replaced before initView runs, because initView
                                    // and all later handlers read the totals from this field.
                                    payOrder = order;
                                    initView(isCheck);
                                } else {
                                    // A "00000" reply without data is handled like any other
                                    // failure: the host gets onFaile and the server's info text is
                                    // shown.
                                    onIntentListener.onFaile();
                                    Loading.showMessage(context, jsonResult.getString("info"));
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(context, jsonResult.getString("info"));
                                RegiesterPush.cancle(context);
                                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(context, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity
                                        // to the front and finishes the activities above it.
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent);
                                        SharedUtil.putString(context, "isOrder", "");
                                        SharedPreferences sp = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // commit writes the cleared USER_ID and LOGIN_IND at once.
                                        // The static user fields are then set to null, so later
                                        // calls to HomeApplication.userInfo see no user.
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // The OK button differs from the cancel button only in the
                                        // "login" extra and a second RegiesterPush.cancle call.
                                        intent.putExtra("login", "login");
                                        context.startActivity(intent);
                                        SharedUtil.putString(context, "isOrder", "");
                                        SharedPreferences sp = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(context);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code tells the host through onFaile and shows the
                                // server's info text. The dialog stays open.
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

    /**
     * Both values reset the coupon state, so the totals shown match an order with no coupon
     * applied. true also recomputes the default checkboxes. Listeners are set again on every
     * call, and each set replaces the previous one.
     */
    final void initView(boolean isCheck) {
        couponId = "";
        discount = 0.0;
        // setChecked runs only for true. With false, the user's current boxes are kept when the
        // order is redrawn after a rejected payment or a cleared coupon choice.
        if (isCheck) {
            setChecked();
        }
        initData(isCheck);
        initListener();

    }

    private void setChecked() {
        // Every amount is a string parsed with Double.parseDouble, so a null or non-numeric value
        // throws NumberFormatException. The balance is checked first and then compared with the
        // total.
        if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
            // For example, balance 20 and total 12 gives balance only (type "3"). Balance 5 and
            // total 12 gives balance plus payAl (type "4").
            if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {
                payYeCb.setChecked(true);
                payWxCb.setChecked(false);
                payAlCb.setChecked(false);
            } else {
                payYeCb.setChecked(true);
                payWxCb.setChecked(false);
                payAlCb.setChecked(true);
            }
            setIsSubmit();
            setPayType();
        } else {
            // When the balance is zero, the balance row is hidden and payAl is the default. The
            // setPayType call below works out "1" again from the boxes anyway.
            payType = "1";
            payYeCb.setVisibility(View.GONE);
            payYeLl.setVisibility(View.GONE);
            payYeCb.setChecked(false);
            payAlCb.setChecked(true);
            payWxCb.setChecked(false);
            setIsSubmit();
            setPayType();
        }
    }

    private void initData(boolean isCheck) {
        // Fills the labels from payOrder. The submit button's text shows the total before any
        // coupon.
        payHint.setText(hint);
        payMoney.setText(payOrder.getData().getTotalAmount() + "");
        paySubmitTv.setText("立即支付" + payOrder.getData().getTotalAmount() + "元");
        payYeTv.setText("余额支付(剩余" + payOrder.getData().getUsableBalance() + "元)");

        // The out-message label changes only when the text is non-empty, so an empty message
        // leaves the previous text in place.
        if (!TextUtils.isEmpty(payOrder.getData().getOutMessage())) {
            pay_carState.setText(payOrder.getData().getOutMessage());
        }
        if (payOrder.getData().getCouponList() != null && payOrder.getData().getCouponList().size() > 0) {
            couponListBeans.clear();
            couponListBeans.addAll(payOrder.getData().getCouponList());
            if (isCheck) {
                // When isCheck is true and the first coupon has isWL "1", that coupon is
                // pre-chosen and applied through setPayMoney, which sets the discount and adjusts
                // the boxes. Only the first coupon is checked for this.
                if (!TextUtils.isEmpty(couponListBeans.get(0).getIsWL()) && "1".equals(couponListBeans.get(0).getIsWL())) {
                    couponListBeans.get(0).setChoose(true);
                    List<PayOrder.DataBean.CouponListBean> wlList = new ArrayList<>();
                    // setPayMoney clears couponListBeans before it adds the list it is given.
                    // Passing couponListBeans itself would empty it, so a copy is passed.
                    wlList.addAll(couponListBeans);
                    setPayMoney(wlList);
                } else {
                    // The prefix before the count is five characters long, so the count starts at
                    // index 5. For example, 12 coupons highlights indexes 5 to 7 ("12"), and 3
                    // coupons highlights index 5 only.
                    SpannableString spannableString1 = new SpannableString("可用停车券" + payOrder.getData().getCouponList().size() + "张");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FBA046"));
                    if (payOrder.getData().getCouponList().size() >= 10) {
                        spannableString1.setSpan(colorSpan, 5, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString1.setSpan(colorSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    payCoupon.setText(spannableString1);
                }
            } else {
                // Same label as above. It is used when isCheck is false, so no coupon is
                // pre-chosen on this path.
                SpannableString spannableString1 = new SpannableString("可用停车券" + payOrder.getData().getCouponList().size() + "张");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FBA046"));
                if (payOrder.getData().getCouponList().size() >= 10) {
                    spannableString1.setSpan(colorSpan, 5, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString1.setSpan(colorSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                payCoupon.setText(spannableString1);
            }
        } else {
            // With no coupons, couponListBeans keeps its earlier contents, but call still passes
            // it on when it is non-empty.
            payCoupon.setText("暂无可用优惠券");
        }

    }


    private void initListener() {
        // Balance row. The amount due is total minus discount. If the balance covers it, the
        // balance is exclusive: a tap toggles it and clears the other two boxes.
        payYeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discount > 0) {
                    // For example, total 30, discount 10 and balance 25 gives money 20, and 25 is
                    // at least 20, so the balance becomes the only choice.
                    double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                        if (payYeCb.isChecked()) {
                            payYeCb.setChecked(false);
                            payWxCb.setChecked(false);
                            payAlCb.setChecked(false);
                        } else {
                            payYeCb.setChecked(true);
                            payWxCb.setChecked(false);
                            payAlCb.setChecked(false);
                        }
                    } else {
                        // When the balance is short, it can be combined with another method. If
                        // neither other box is ticked, the balance is forced on, so the last
                        // selected box cannot be switched off from this row.
                        if (!payWxCb.isChecked() && !payAlCb.isChecked()) {
                            payYeCb.setChecked(true);
                        } else {
                            if (payYeCb.isChecked()) {
                                payYeCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(true);
                            }
                        }
                    }

                } else {
                    // With no coupon, the same rules apply, using the full total as the amount
                    // due.
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {
                        if (payYeCb.isChecked()) {
                            payYeCb.setChecked(false);
                            payWxCb.setChecked(false);
                            payAlCb.setChecked(false);
                        } else {
                            payYeCb.setChecked(true);
                            payWxCb.setChecked(false);
                            payAlCb.setChecked(false);
                        }
                    } else {
                        if (!payWxCb.isChecked() && !payAlCb.isChecked()) {
                            payYeCb.setChecked(true);

                        } else {
                            if (payYeCb.isChecked()) {
                                payYeCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(true);
                            }
                        }
                    }
                }

                setIsSubmit();
                setPayType();
            }
        });

        // payWx row. With a positive balance that covers the amount due, a tap toggles payWx as
        // the only choice, and tapping a ticked payWx clears all three boxes.
        payWxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discount > 0) {
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                        double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                            if (payWxCb.isChecked()) {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(true);
                                payAlCb.setChecked(false);
                            }
                        } else {
                            // The balance is positive but short. A ticked payWx next to a ticked
                            // balance stays ticked. A ticked payWx on its own is cleared together
                            // with payAl. An unticked payWx replaces payAl.
                            if (payWxCb.isChecked()) {
                                if (payYeCb.isChecked()) {
                                    payWxCb.setChecked(true);
                                    payAlCb.setChecked(false);
                                } else {
                                    payWxCb.setChecked(false);
                                    payAlCb.setChecked(false);
                                }
                            } else {
                                payWxCb.setChecked(true);
                                payAlCb.setChecked(false);
                            }
                        }
                    } else {
                        // With no balance, payWx and payAl swap with each other. Tapping a ticked
                        // payWx keeps it, so one of the two stays selected.
                        if (payWxCb.isChecked()) {
                            payAlCb.setChecked(false);
                        } else {
                            payAlCb.setChecked(false);
                            payWxCb.setChecked(true);
                        }
                    }
                } else {
                    // This is the no-coupon branch. It repeats the rules above, comparing the
                    // balance with the full total instead of total minus discount.
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {
                            if (payWxCb.isChecked()) {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(true);
                                payAlCb.setChecked(false);
                            }
                        } else {
                            if (payWxCb.isChecked()) {
                                if (payYeCb.isChecked()) {
                                    payWxCb.setChecked(true);
                                    payAlCb.setChecked(false);
                                } else {
                                    payWxCb.setChecked(false);
                                    payAlCb.setChecked(false);
                                }
                            } else {
                                payWxCb.setChecked(true);
                                payAlCb.setChecked(false);
                            }
                        }
                    } else {
                        if (payWxCb.isChecked()) {
                            payAlCb.setChecked(false);
                        } else {
                            payAlCb.setChecked(false);
                            payWxCb.setChecked(true);
                        }
                    }
                }
                // Each row handler ends with these two calls, so the submit state and payType
                // always follow the final boxes.
                setIsSubmit();
                setPayType();
            }
        });

        // payAl row. It follows the payWx rules with the two methods swapped: payAl is exclusive
        // when the balance covers the amount due, and can be combined with the balance when it
        // does not.
        payAlLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discount > 0) {
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                        double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                            if (payAlCb.isChecked()) {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(true);
                            }
                        } else {
                            // A ticked payAl next to a ticked balance stays ticked. On its own, it
                            // is cleared and the submit button is disabled.
                            if (payAlCb.isChecked()) {
                                if (payYeCb.isChecked()) {
                                    payWxCb.setChecked(false);
                                    payAlCb.setChecked(true);
                                } else {
                                    payWxCb.setChecked(false);
                                    payAlCb.setChecked(false);
                                }
                            } else {
                                payAlCb.setChecked(true);
                                payWxCb.setChecked(false);
                            }
                        }
                    } else {
                        // With no balance, payAl can only be switched on or kept on here.
                        // Switching it on clears payWx.
                        if (payAlCb.isChecked()) {
                            payWxCb.setChecked(false);
                        } else {
                            payAlCb.setChecked(true);
                            payWxCb.setChecked(false);
                        }
                    }
                } else {
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {
                            if (payAlCb.isChecked()) {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(true);
                            }
                        } else {
                            if (payAlCb.isChecked()) {
                                if (payYeCb.isChecked()) {
                                    payWxCb.setChecked(false);
                                    payAlCb.setChecked(true);
                                } else {
                                    payWxCb.setChecked(false);
                                    payAlCb.setChecked(false);
                                }
                            } else {
                                payAlCb.setChecked(true);
                                payWxCb.setChecked(false);
                            }
                        }
                    } else {
                        if (payAlCb.isChecked()) {
                            payWxCb.setChecked(false);
                        } else {
                            payAlCb.setChecked(true);
                            payWxCb.setChecked(false);
                        }
                    }
                }
                setIsSubmit();
                setPayType();
            }
        });

        // Passes this dialog (as Action1) together with the coupon, submit and close views. Their
        // taps reach call.
        RxViewHelper.clicks(this, payCoupon, paySubmitTv, payClose);
    }

    //修改支付方式
    public void setPayType() {
        // The code depends on the exact combination of boxes. Balance only gives "3", payAl only
        // "1", payWx only "2", balance plus payAl "4", balance plus payWx "5". Any other
        // combination gives "", including no box, payAl with payWx, or all three.
        if (payYeCb.isChecked() && !payAlCb.isChecked() && !payWxCb.isChecked()) {
            payType = "3";
        } else if (!payYeCb.isChecked() && payAlCb.isChecked() && !payWxCb.isChecked()) {
            payType = "1";
        } else if (!payYeCb.isChecked() && !payAlCb.isChecked() && payWxCb.isChecked()) {
            payType = "2";
        } else if (payYeCb.isChecked() && payAlCb.isChecked() && !payWxCb.isChecked()) {
            payType = "4";
        } else if (payYeCb.isChecked() && !payAlCb.isChecked() && payWxCb.isChecked()) {
            payType = "5";
        } else {
            payType = "";
        }
    }

    @Override
    public void call(View view) {
        // A coupon tap does nothing when the list is empty. It shows a message instead when the
        // total is zero or less. Otherwise the host receives the list and the total, and is
        // expected to return the choice through setPayMoney.
        if (view == payCoupon) {
            if (Double.parseDouble(payOrder.getData().getTotalAmount()) <= 0) {
                Loading.showMessage(context, "当前需支付金额为0,无法使用优惠券");
            } else {
                if (couponListBeans.size() > 0) {
                    onIntentListener.onIntent(couponListBeans, payOrder.getData().getTotalAmount() + "");
                }
            }

        } else if (view == paySubmitTv) {
            // Submit taps while isSubmit is false are ignored silently. The button's background
            // already looks disabled then.
            if (isSubmit) {
                getOnceToken();
            }
        } else if (view == payClose) {
            // Closing only dismisses the dialog. Nothing is reported to the listener.
            dismiss();
        }
    }

    private void getOnceToken() {
        // First step of paying: fetch a one-time token. Its "data" string goes through payOrder to
        // startPay as onceToken.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOnceToken(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // The token string is passed unchanged. Any other code shows the
                                // server's info text, and the payment stops.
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

    private void payOrder(String data) {
        // Types "3", "4" and "5" include the balance, so they need a set password. Types "1", "2"
        // and "" go straight to startPay with an empty password.
        if ("3".equals(payType) || "4".equals(payType) || "5".equals(payType)) {
            // A password status other than "1" opens VerificationPhoneActivity with type "1" and
            // does not pay. HomeApplication.userInfo must not be null here.
            if ("1".equals(HomeApplication.userInfo.getPasswordStatus())) {
                // Skips the password when the user needs one, the limit is known, and the order
                // total (not total minus discount) is within it. For example, limit "200.0" and
                // total "35" pays without a password.
                if ("1".equals(HomeApplication.userInfo.getNeedPayPassword()) && !TextUtils.isEmpty(cpaMoney) && Double.parseDouble(payOrder.getData().getTotalAmount()) <= Double.parseDouble(cpaMoney)) {
                    startPay(data, "", null);
                } else {
                    PassWordDialog passWordDialog = new PassWordDialog(context);
                    passWordDialog.submitListener(new PassWordDialog.submitListener() {
                        @Override
                        public void submit(String pass) {
                            // The entered password goes to startPay together with this dialog, so
                            // startPay can close it once the server replies.
                            startPay(data, pass, passWordDialog);
                        }
                    });
                    passWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface di) {
                            passWordDialog.dismiss();
                            // Hides the soft keyboard, using the submit button as the view that
                            // provides the window token.
                            DataUtil.closeKeyBord(context, paySubmitTv);
                        }
                    });
                    KeyBoardDissmiss.setListener(context, new KeyBoardDissmiss.OnSoftKeyBoardChangeListener() {
                        @Override
                        public void keyBoardShow(int height) {

                        }

                        @Override
                        public void keyBoardHide(int height) {
                            // Hiding the keyboard dismisses the password dialog, so closing the
                            // keyboard cancels the password entry.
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

    private void startPay(String data, String payPassword, PassWordDialog passWordDialog) {
        TreeMap<String, String> map = new TreeMap<>();
        // The signed map carries the token, the payType code, orderCode as "orderId", and the
        // coupon fields. payPassword is an empty string when no password was asked for.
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
            // Removes the trailing comma, so "12,34," is sent as "12,34" with isCoupon "1". An
            // empty couponId sends isCoupon "0".
            map.put("couponId", couponId.substring(0, couponId.length() - 1));
            map.put("isCoupon", "1");
        }
        map.put("payPassword", payPassword);
        // The loading indicator shown here is hidden in both onNext and onError.
        Loading.Loadind(context, "正在支付中");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .orderPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                if (!TextUtils.isEmpty(payPassword)) {
                                    if (passWordDialog != null) {
                                        passWordDialog.dismiss();
                                    }
                                }
                                // Types "1" and "4" take the nested data.data string and hand it
                                // to the host through payAlipay.
                                if ("1".equals(payType) || "4".equals(payType)) {
                                    String aesData = jsonResult.getJSONObject("data").getString("data");
                                    payByAl(aesData);
                                } else if ("2".equals(payType) || "5".equals(payType)) {
                                    // Types "2" and "5" parse the whole reply into OrderPay and
                                    // hand its data to payWeixin. A missing data object shows a
                                    // message and leaves the dialog open.
                                    OrderPay orderPay = new Gson().fromJson(jsonResult.toString(), OrderPay.class);
                                    if (orderPay.getData() != null) {
                                        payWeixin(orderPay.getData());
                                    } else {
                                        Loading.showMessage(context, "创建订单失败");
                                    }
                                } else {
                                    // Every other type, such as "3", is finished by the server
                                    // alone. The dialog closes and the host gets onSubmit.
                                    PayDialog.this.dismiss();
                                    onIntentListener.onSubmit();
                                }
                            } else {
                                Loading.showMessage(context, jsonResult.getString("info"));
                                if (!TextUtils.isEmpty(payPassword)) {
                                    if (passWordDialog != null) {
                                        passWordDialog.dismiss();
                                    }
                                }
                                // If the server rejects the payment, the order is reloaded with
                                // false. This keeps the boxes but clears any chosen coupon through
                                // initView.
                                getOrderPay(false);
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
                        if (!TextUtils.isEmpty(payPassword)) {
                            if (passWordDialog != null) {
                                passWordDialog.dismiss();
                            }
                        }
                        // On a request error, the order is reloaded with true. This clears the
                        // coupon and also resets the boxes to the defaults from setChecked.
                        getOrderPay(true);
                    }
                });
    }

    private void payByAl(String aesData) {
        // Hands the payment string to the host without changing it. The host does the rest of this
        // payment.
        onIntentListener.payAlipay(aesData);
    }

    private void payWeixin(OrderPay.DataBean payBean) {

        // The host gets payWx only when DataUtil.isWeixinAvilible(context) is true. Otherwise a
        // message is shown and the payment goes no further.
        if (DataUtil.isWeixinAvilible(context)) {
            // Stores an empty "recharge" string before handing off to the host.
            SharedUtil.putString(context, "recharge", "");
            onIntentListener.payWx(payBean);
        } else {
            Loading.showMessage(context, "没有安装微信");
        }
    }

    //计算并修改全局是否可点击变量
    public void setIsSubmit() {
        // The background change makes the submit button look enabled or disabled, matching
        // isSubmit.
        if (!payYeCb.isChecked() && !payAlCb.isChecked() && !payWxCb.isChecked()) {
            isSubmit = false;
            paySubmitTv.setBackgroundResource(R.mipmap.changename_unbg);
        } else {
            isSubmit = true;
            paySubmitTv.setBackgroundResource(R.mipmap.changename_bg);
        }

    }

    /**
     * Callbacks to the host. onIntent asks for a coupon choice, payAlipay and payWx pass on
     * payment data, onSubmit reports a finished payment, and onFaile reports a failed order
     * reload.
     */
    public interface onIntentListener {
        void onIntent(List<PayOrder.DataBean.CouponListBean> list, String totalMoney);

        void payAlipay(String data);

        void onFaile();

        void payWx(OrderPay.DataBean payBean);

        void onSubmit();
    }

    onIntentListener onIntentListener;

    /**
     * Must be called before the dialog can reach any callback. getOrderPay, call and startPay call
     * the listener without checking it.
     */
    public void setOnItentClick(onIntentListener onIntentListener) {
        this.onIntentListener = onIntentListener;
    }

    //接受选中的优惠劵
    public void setPayMoney(List<PayOrder.DataBean.CouponListBean> data) {
        // Both values are reset before summing, so calling this again replaces the previous coupon
        // choice instead of adding to it.
        discount = 0.0;
        couponId = "";
        if (data.size() > 0) {
            // The received list replaces the local copy. The loop below reads ids and worth from
            // data with the same index, which matches because the copy has the same order.
            couponListBeans.clear();
            couponListBeans.addAll(data);
            Log.e("444", couponListBeans.get(0).isChoose() + "Pp");
            for (int i = 0; i < couponListBeans.size(); i++) {
                Log.e("444", couponListBeans.get(i).isChoose() + "Pp");
                if (couponListBeans.get(i).isChoose()) {
                    // A type-1 coupon restarts couponId with only its own id and sets the discount
                    // to the whole total. Chosen coupons later in the list still add to both.
                    if (couponListBeans.get(i).getCouponType() == 1) {
                        couponId = data.get(i).getCouponId() + ",";
                        discount = Double.parseDouble(payOrder.getData().getTotalAmount());

                    } else {
                        // Other coupons add their id and worth. For example, chosen coupons worth
                        // 5 and 3 on a total of 20 give couponId "a,b,", discount 8 and v 12.
                        couponId += data.get(i).getCouponId() + ",";
                        discount += Double.parseDouble(data.get(i).getWorth() + "");
                    }
                }
            }
            double v = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
            // When the coupons cover the total, the payAl and payWx rows are hidden and only the
            // balance is ticked, giving payType "3". The label shows the minus total, for example
            // "-15.0元" for a total of 15.
            if (v <= 0) {
                payAlLl.setVisibility(View.GONE);
                payWxLl.setVisibility(View.GONE);
                payYeCb.setChecked(true);
                payWxCb.setChecked(false);
                payAlCb.setChecked(false);
                paySubmitTv.setText("立即支付0元");
                SpannableString spannableString = new SpannableString(-Double.parseDouble(payOrder.getData().getTotalAmount()) + "元");
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_fb)), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                payCoupon.setText(spannableString);
                setPayType();
            } else {
                // When something is still due, the boxes are reset to the defaults for the reduced
                // amount. Balance 10 with 12 due gives balance plus payAl. With no balance, payAl
                // is ticked if nothing else is.
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                    double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                        payAlCb.setChecked(false);
                        payWxCb.setChecked(false);
                        payYeCb.setChecked(true);
                    } else {
                        payYeCb.setChecked(true);
                        payAlCb.setChecked(true);
                        payWxCb.setChecked(false);
                    }
                } else {
                    payYeCb.setChecked(false);
                    if (!payAlCb.isChecked() && !payWxCb.isChecked() && !payYeCb.isChecked()) {
                        payAlCb.setChecked(true);
                        payWxCb.setChecked(false);
                        payYeCb.setChecked(false);
                    }
                }
                // v is printed as a double, so 12 shows as "12.0" in the button text.
                paySubmitTv.setText("立即支付" + v + "元");
                SpannableString spannableString = new SpannableString(-discount + "元");
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_fb)), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                payCoupon.setText(spannableString);
                // The rows are shown again in case an earlier full-cover coupon hid them.
                payAlLl.setVisibility(View.VISIBLE);
                payWxLl.setVisibility(View.VISIBLE);
                setPayType();
            }
        } else {
            // An empty list means no coupon is chosen. The boxes are adjusted against the full
            // total, the rows are restored, and the order is reloaded.
            if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {
                    // When the balance covers the total, the boxes are left as they are unless
                    // payAl is the only box ticked. In that case the choice moves to the balance
                    // alone.
                    if (payYeCb.isChecked() || payWxCb.isChecked() || !payAlCb.isChecked()) {
                        //不做处理
                    } else {
                        payAlCb.setChecked(false);
                        payWxCb.setChecked(false);
                        payYeCb.setChecked(true);
                    }
                } else {
                    payAlCb.setChecked(true);
                    payWxCb.setChecked(false);
                    payYeCb.setChecked(true);
                }
            } else {
                payYeCb.setChecked(false);
                if (!payAlCb.isChecked() && !payWxCb.isChecked() && !payYeCb.isChecked()) {
                    payAlCb.setChecked(true);
                    payWxCb.setChecked(false);
                    payYeCb.setChecked(false);
                }
            }
            payAlLl.setVisibility(View.VISIBLE);
            payWxLl.setVisibility(View.VISIBLE);
            couponListBeans.clear();

            // The reload returns later. setPayType below uses the current boxes straight away, and
            // the reload's initView(false) then redraws the texts and the coupon count without
            // changing the boxes.
            getOrderPay(false);
            setPayType();
        }

        // Runs after every branch, so isSubmit and the button background match the boxes this
        // method set.
        setIsSubmit();
    }
}
