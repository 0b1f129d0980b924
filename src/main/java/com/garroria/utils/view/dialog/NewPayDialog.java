/*
 * Shows a bottom-sheet payment dialog for one order. It builds a checkbox row for each payment
 * method the server lists, picks a default mix of balance and one external method, and lets the
 * user apply coupons before paying. onCreate binds the views, starts a background fetch of the
 * password-free limit into cpaMoney, builds the rows and then calls initView, which resets
 * coupons, sets the default boxes, fills the texts and wires the click handlers. After a box
 * change, setIsSubmit and setPayType recompute isSubmit and the payType code from the boxes.
 * Submitting fetches a one-time token, decides whether a payment password is needed, posts the
 * payment and passes the result to the onIntentListener, which must be set with setOnItentClick
 * before any click or network reply.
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
import com.garroria.api.ApiInterface;
import com.garroria.base.ImageManager;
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
 * Implementing Action1<View> lets RxViewHelper.clicks send coupon, submit and close taps to
 * call(View).
 */
public class NewPayDialog extends Dialog implements Action1<View> {
    /**
     * Row views for the balance, al and wx methods. setPayView fills each group only when the
     * server lists that method, so the al and wx fields stay null when absent and their uses are
     * null-checked. The balance fields are used without checks, so the pay type list is expected
     * to include code "3".
     */
    LinearLayout payYeLl, payWxLl, payAlLl;
    TextView payYeTv, payWxTv, payAlTv;
    ImageView payYeIv, payWxIv, payAlIv;
    CheckBox payYeCb, payWxCb, payAlCb;
    @BindView(R.id.pay_close)
    ImageView payClose;
    @BindView(R.id.pay_coupon)
    TextView payCoupon;
    @BindView(R.id.pay_line)
    TextView payLine;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_right)
    ImageView payRight;
    @BindView(R.id.pay_submitTv)
    TextView paySubmitTv;
    @BindView(R.id.purchase_line)
    TextView purchaseLine;
    @BindView(R.id.pay_unit)
    TextView payUnit;
    @BindView(R.id.pay_type)
    LinearLayout pay_typeLL;
    @BindView(R.id.pay_hint)
    TextView payHint;
    @BindView(R.id.pay_hint2)
    TextView payHint2;
    /**
     * Receives the coupon-picking, completion, failure and external-payment hand-offs; it is set
     * through setOnItentClick and used without a null check.
     */
    onIntentListener onIntentListener;
    Activity context;
    String hint;
    @BindView(R.id.pay_carState)
    TextView pay_carState;
    /**
     * Server data for the order: total, usable balance, methods, coupons and lot id. getOrderPay
     * replaces it with a fresh copy and then redraws from it through initView.
     */
    PayOrder payOrder;
    /**
     * Comma-terminated list of chosen coupon ids built by setPayMoney, for example "12,34,";
     * startPay strips the last comma before sending.
     */
    String couponId = "";
    //优惠金额
    double discount = 0;
    /**
     * Working list of offered or chosen coupons; initData refills it from payOrder, and
     * setPayMoney replaces it with the list it is given.
     */
    List<PayOrder.DataBean.CouponListBean> couponListBeans = new ArrayList<>();
    /**
     * Gates the submit tap in call(View); setIsSubmit recomputes it from the boxes.
     */
    boolean isSubmit = true;
    //订单编号
    String orderId;
    //支付方式
    String payType, cpaMoney, orderCode;

    /**
     * Only stores the arguments and applies the bottom dialog style; views exist only after
     * onCreate runs.
     */
    public NewPayDialog(@NonNull Activity context, String hint, String orderId, String orderCode, PayOrder payOrder) {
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
        setContentView(R.layout.pay_dialog1);
        // Binding must come before setPayView, which adds rows to the bound pay_typeLL and then
        // fills the bound texts through initView.
        ButterKnife.bind(this);
        // Returns at once and its reply lands later, so cpaMoney can still be null when the user
        // pays. In that case payOrder asks for a password.
        getMoney();
        setPayView();
        // The window is moved to the bottom and its width set to the screen width. The changed
        // attributes only take effect once they are written back with setAttributes.
        WindowManager m = getWindow().getWindowManager();
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        getWindow().setAttributes(p);
    }

    /**
     * Builds one row per entry of the pay type list. Code "3" gets the balance layout with the
     * remaining balance in its label, "1" the al layout and "2" the wx layout; any other code adds
     * nothing. removeAllViews runs first so rows do not double if the method runs again. A code
     * listed twice adds two rows, and the fields then point at the later one. initView(true) runs
     * last, so the defaults are chosen only after the row fields exist.
     */
    private void setPayView() {
        pay_typeLL.removeAllViews();
        if (payOrder.getData().getPayTypeList() != null && payOrder.getData().getPayTypeList().size() > 0) {
            for (int i = 0; i < payOrder.getData().getPayTypeList().size(); i++) {
                if ("3".equals(payOrder.getData().getPayTypeList().get(i).getPayType())) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.pay_status, null);
                    payYeCb = inflate.findViewById(R.id.pay_yeCb);
                    payYeIv = inflate.findViewById(R.id.pay_yeIv);
                    payYeTv = inflate.findViewById(R.id.pay_yeTv);
                    payYeLl = inflate.findViewById(R.id.pay_yeLl);
                    // Label example: a pay name "余额" and a usable balance "12.5" give
                    // "余额(剩余12.5元)".
                    payYeTv.setText(payOrder.getData().getPayTypeList().get(i).getPayName() + "(剩余" + payOrder.getData().getUsableBalance() + "元)");
                    ImageManager.getInstance().loadImage(context, payOrder.getData().getPayTypeList().get(i).getIcon(), payYeIv, R.mipmap.yepay, R.mipmap.yepay);
                    pay_typeLL.addView(inflate);
                } else if ("1".equals(payOrder.getData().getPayTypeList().get(i).getPayType())) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.pay_status1, null);
                    payAlCb = inflate.findViewById(R.id.pay_alCb);
                    payAlIv = inflate.findViewById(R.id.pay_alIv);
                    payAlTv = inflate.findViewById(R.id.pay_alTv);
                    payAlLl = inflate.findViewById(R.id.pay_alLl);
                    ImageManager.getInstance().loadImage(context, payOrder.getData().getPayTypeList().get(i).getIcon(), payAlIv, R.mipmap.alipay, R.mipmap.alipay);
                    payAlTv.setText(payOrder.getData().getPayTypeList().get(i).getPayName());
                    pay_typeLL.addView(inflate);
                } else if ("2".equals(payOrder.getData().getPayTypeList().get(i).getPayType())) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.pay_status2, null);
                    payWxCb = inflate.findViewById(R.id.pay_wxCb);
                    payWxIv = inflate.findViewById(R.id.pay_wxIv);
                    payWxTv = inflate.findViewById(R.id.pay_wxTv);
                    payWxLl = inflate.findViewById(R.id.pay_wxLl);
                    ImageManager.getInstance().loadImage(context, payOrder.getData().getPayTypeList().get(i).getIcon(), payWxIv, R.mipmap.wxpay, R.mipmap.wxpay);

                    payWxTv.setText(payOrder.getData().getPayTypeList().get(i).getPayName());
                    pay_typeLL.addView(inflate);

                }
            }
        }
        initView(true);
    }

    /**
     * Fetches the password-free limit, and only when DataUtil.startLoginActivity() returns true.
     * The parameters sit in a TreeMap, so DataUtil.getSignMap receives them in key order. Only
     * code "00000" stores a value. Other codes and JSON or IO errors leave cpaMoney unchanged, and
     * those errors are only printed.
     */
    private void getMoney() {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPassMoney(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    PassMoney o = new Gson().fromJson(jsonResult.toString(), PassMoney.class);
                                    // The amount is stored as text; payOrder parses it again and
                                    // treats an empty or null value as no limit.
                                    cpaMoney = o.getData().getConfidentialAmount() + "";
                                }
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 重新获取订单支付信息
     */
    private void getOrderPay(boolean isCheck) {
        // Reloads the order by orderId. Code "00000" with data replaces payOrder and calls
        // initView(isCheck), which drops the applied coupon. true also resets the boxes to the
        // defaults, while false keeps the boxes as the user left them. Code "00000" without data,
        // and any code other than "10005", call onFaile and show the server's info text.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        map.put("id", orderId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPayMoney(DataUtil.getSignMap(map))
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
                                    // payOrder is replaced before initView, because initView and
                                    // everything it calls read the new totals, balance and coupons
                                    // from it.
                                    payOrder = order;
                                    initView(isCheck);
                                } else {
                                    onIntentListener.onFaile();
                                    Loading.showMessage(context, jsonResult.getString("info"));
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {//你的账号在另一个终端登录
                                // The push registration is cancelled before the dialog appears.
                                // Both buttons then reopen HomeActivity with
                                // FLAG_ACTIVITY_CLEAR_TOP, empty the "isOrder" value, blank
                                // USER_ID and LOGIN_IND in the "Home" preferences and null the
                                // static user objects. The ok button also adds the "login" extra
                                // and cancels push again.
                                Loading.showMessage(context, jsonResult.getString("info"));
                                RegiesterPush.cancle(context);
                                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(context, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent);
                                        SharedUtil.putString(context, "isOrder", "");
                                        SharedPreferences sp = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // commit() writes the blanked ids synchronously, so they
                                        // are stored before the method returns.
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
                                onIntentListener.onFaile();
                                Loading.showMessage(context, jsonResult.getString("info"));
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    final void initView(boolean isCheck) {
        // Any chosen coupon is dropped. isCheck true also re-applies the default box selection
        // from the current balance and total.
        couponId = "";
        discount = 0;
        if (isCheck) {
            setChecked();
        }
        initData(isCheck);
        // initListener runs on every redraw. setOnClickListener replaces any earlier handler, so
        // each row keeps one.
        initListener();
    }

    /**
     * Chooses the default boxes. With a positive balance that covers the total, only balance is
     * checked; a positive balance that falls short gets balance plus al, or balance plus wx when
     * there is no al row. Example: balance 3, total 10 and both rows give balance and al, which is
     * code "4". A zero or negative balance hides the balance row and checks al, or wx when al is
     * absent. Balance and total must both parse as numbers, or Double.parseDouble throws.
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
                } else if (payWxCb != null) {
                    payWxCb.setChecked(true);
                }
            }
            setIsSubmit();
            setPayType();
        } else {
            payType = "1";
            // Hiding both the box and its row stops a zero balance from being chosen by tapping;
            // no other code in this class shows the row again.
            payYeCb.setVisibility(View.GONE);
            payYeLl.setVisibility(View.GONE);
            payYeCb.setChecked(false);
            if (payAlCb != null) {
                payAlCb.setChecked(true);
                if (payWxCb != null) {
                    payWxCb.setChecked(false);
                }
            } else if (payWxCb != null) {
                payWxCb.setChecked(true);
            }
            setIsSubmit();
            setPayType();
        }
    }

    /**
     * Fills the hint, the total and the submit label, then the coupon line. When coupons exist and
     * isCheck is true, a first coupon whose isWL is "1" is applied at once; otherwise the line
     * shows how many coupons there are. With no coupons the line reads "暂无可用优惠券".
     */
    private void initData(boolean isCheck) {
        payHint.setText(hint);
        payMoney.setText(payOrder.getData().getTotalAmount() + "");
        paySubmitTv.setText("立即支付" + payOrder.getData().getTotalAmount() + "元");

        if (!TextUtils.isEmpty(payOrder.getData().getOutMessage())) {
            pay_carState.setText(payOrder.getData().getOutMessage());
        }
        if (payOrder.getData().getCouponList() != null && payOrder.getData().getCouponList().size() > 0) {
            couponListBeans.clear();
            couponListBeans.addAll(payOrder.getData().getCouponList());
            if (isCheck) {
                if (!TextUtils.isEmpty(couponListBeans.get(0).getIsWL()) && "1".equals(couponListBeans.get(0).getIsWL())) {
                    couponListBeans.get(0).setChoose(true);
                    // setPayMoney clears couponListBeans before copying its argument in, so
                    // passing couponListBeans itself would copy nothing; the separate wlList keeps
                    // the entries.
                    List<PayOrder.DataBean.CouponListBean> wlList = new ArrayList<>();
                    wlList.addAll(couponListBeans);
                    setPayMoney(wlList);
                } else {
                    // "可用停车券" is five characters, so the count starts at index 5. Three coupons
                    // colour index 5 only, and twelve coupons colour indexes 5 and 6. With 100 or
                    // more coupons only the first two digits are coloured.
                    SpannableString spannableString = new SpannableString("可用停车券" + payOrder.getData().getCouponList().size() + "张");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FBA046"));
                    if (payOrder.getData().getCouponList().size() >= 10) {
                        spannableString.setSpan(colorSpan, 5, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(colorSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    payCoupon.setText(spannableString);
                }
            } else {
                // Same count text, used when isCheck is false, so a reload after a failed payment
                // never applies the isWL coupon again on its own.
                SpannableString spannableString = new SpannableString("可用停车券" + payOrder.getData().getCouponList().size() + "张");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FBA046"));
                if (payOrder.getData().getCouponList().size() >= 10) {
                    spannableString.setSpan(colorSpan, 5, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(colorSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                payCoupon.setText(spannableString);
            }
        } else {
            payCoupon.setText("暂无可用优惠券");
        }
    }

    /**
     * Wires the method rows. Each tap changes the boxes by the rules below and then ends in
     * setIsSubmit and setPayType. The balance row is wired unconditionally, and the wx and al rows
     * only when they exist.
     */
    private void initListener() {
        payYeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a coupon, the amount to cover is total minus discount; for example total 10
                // and discount 4 leave 6.
                if (discount > 0) {//可以优惠卷
                    double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                    // When the balance covers the amount, a balance tap toggles balance on its own
                    // and clears both external boxes. Balance is then either the only method or
                    // nothing is checked, and submit is disabled.
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {//可以零元购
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

                    } else {//不能零元购
                        // When the balance falls short, a tap checks balance if no external box is
                        // checked, and otherwise toggles it. Example: balance 2, amount 6, with
                        // balance and wx checked: the tap unchecks balance, leaving wx alone and
                        // code "2".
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
                } else {//不可以优惠卷
                    Log.e("999", "Sdsd");
                    // Same rules as the coupon branch, measured against the full total instead of
                    // total minus discount.
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {//可以零元购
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

                    } else {//不能零元购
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
                }
                setIsSubmit();
                setPayType();

            }
        });
        if (payWxLl != null) {
            payWxLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (discount > 0) {//可以优惠卷
                        // When a positive balance covers the amount, a wx tap makes wx the only
                        // checked box. If wx was already checked, the tap clears every box
                        // instead.
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {//余额大于0
                            double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                            if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {//可以零元购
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

                            } else {//不能零元购
                                // With a short balance, a checked wx stays checked while balance
                                // is checked and is unchecked when balance is not. An unchecked wx
                                // becomes checked. al is cleared in every case, so wx and al are
                                // never checked together.
                                if (payWxCb.isChecked()) {//微信勾选
                                    if (payYeCb.isChecked()) {//金额勾选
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
                                } else {//微信未勾选
                                    payWxCb.setChecked(true);
                                    if (payAlCb != null) {
                                        payAlCb.setChecked(false);
                                    }
                                }
                            }
                        } else {//余额不大于0
                            // With no positive balance, a wx tap never unchecks wx. It only clears
                            // al, so one external method stays chosen.
                            if (payWxCb.isChecked()) {//微信勾选
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }

                            } else {//微信未勾选
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }
                                payWxCb.setChecked(true);
                            }
                        }
                    } else {//不可以优惠卷
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {//余额大于0
                            if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {//可以零元购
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
                            } else {//不能零元购
                                // Without a coupon, a short balance treats a checked al like a
                                // checked wx. If balance is checked too, the tap moves the
                                // external choice to wx; if not, the tap clears both. Example:
                                // balance and al checked, tap wx, result balance plus wx, code
                                // "5".
                                if (payWxCb.isChecked() || (payAlCb != null && payAlCb.isChecked())) {//微信或支付宝勾选
                                    if (payYeCb.isChecked()) {//金额勾选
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
                                } else {//微信和支付宝都未勾选
                                    payWxCb.setChecked(true);
                                    if (payAlCb != null) {
                                        payAlCb.setChecked(false);
                                    }

                                }

                            }
                        } else {//余额不大于0
                            if (payWxCb.isChecked()) {//微信勾选
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }

                            } else {//微信未勾选
                                if (payAlCb != null) {
                                    payAlCb.setChecked(false);
                                }
                                payWxCb.setChecked(true);
                            }
                        }
                    }
                    setIsSubmit();
                    setPayType();

                }
            });

        }
        // The al row follows the same rules as the wx row with the two swapped. Each branch clears
        // wx whenever it leaves al checked.
        if (payAlLl != null) {
            payAlLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (discount > 0) {//可以优惠卷
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {//余额大于0
                            double money = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                            if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {//可以零元购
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
                            } else {//不能零元购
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
                        } else {//余额不大于0
                            // With no positive balance, an al tap never unchecks al; it only
                            // clears wx.
                            if (payAlCb.isChecked()) {//支付宝勾选
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }

                            } else {//支付宝未勾选
                                payAlCb.setChecked(true);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }
                            }
                        }
                    } else {//不可以优惠卷
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {//余额大于0
                            if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {//可以零元购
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
                            } else {//不能零元购
                                if (payAlCb.isChecked()) {//支付宝勾选
                                    if (payYeCb.isChecked()) {//金额勾选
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
                                } else {//支付宝未勾选
                                    payAlCb.setChecked(true);
                                    if (payWxCb != null) {
                                        payWxCb.setChecked(false);
                                    }

                                }


                            }
                        } else {//余额不大于0
                            if (payAlCb.isChecked()) {//支付宝勾选
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }

                            } else {//支付宝未勾选
                                payAlCb.setChecked(true);
                                if (payWxCb != null) {
                                    payWxCb.setChecked(false);
                                }
                            }
                        }
                    }
                    setIsSubmit();
                    setPayType();
                }
            });

        }


        // Routes coupon, submit and close taps to call(View) through RxViewHelper; this runs again
        // on every initView.
        RxViewHelper.clicks(this, payCoupon, paySubmitTv, payClose);
    }

    /**
     * 设置支付方式
     */
    public void setPayType() {
        // Codes: "3" balance only, "1" al only, "2" wx only, "4" balance with al, "5" balance with
        // wx, and "" for any other mix, such as no box. When neither the al nor the wx row exists,
        // the balance box alone gives "3".
        if (payAlCb != null && payWxCb != null) {//全有状态
            // Example with both rows: balance and wx checked give "5". Balance, al and wx all
            // checked match no branch and give "".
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
        } else if (payAlCb != null && payWxCb == null) {//无微信，有金额
            if (payYeCb.isChecked() && !payAlCb.isChecked()) {
                payType = "3";
            } else if (!payYeCb.isChecked() && payAlCb.isChecked()) {
                payType = "1";
            } else if (!payYeCb.isChecked() && !payAlCb.isChecked()) {
                payType = "2";
            } else if (payYeCb.isChecked() && payAlCb.isChecked()) {
                payType = "4";
            } else if (payYeCb.isChecked() && !payAlCb.isChecked()) {
                payType = "5";
            } else {
                payType = "";
            }
        } else if (payAlCb == null && payWxCb != null) {//无支付宝，有微信,有金额
            if (payYeCb.isChecked() && !payWxCb.isChecked()) {
                payType = "3";
            } else if (!payYeCb.isChecked() && !payWxCb.isChecked()) {
                payType = "1";
            } else if (!payYeCb.isChecked() && payWxCb.isChecked()) {
                payType = "2";
            } else if (payYeCb.isChecked() && !payWxCb.isChecked()) {
                payType = "4";
            } else if (payYeCb.isChecked() && payWxCb.isChecked()) {
                payType = "5";
            } else {
                payType = "";
            }
        } else {
            payType = payYeCb.isChecked() ? "3" : "";
        }
    }


    /**
     * 获取支付一次性token
     */
    private void getOnceToken() {
        // Asks for a one-time token before each payment. Code "00000" passes the "data" string to
        // payOrder. Other codes only show the info text, and JSON or IO errors are only printed,
        // so nothing is paid without a fresh token.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getOnceToken(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                payOrder(jsonResult.getString("data"));
                            } else {
                                Loading.showMessage(context, jsonResult.getString("info"));
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取支付接口
     */
    private void payOrder(final String data) {
        //设置密码支付
        if ("3".equals(payType) || "4".equals(payType) || "5".equals(payType)) {
            // Codes "3", "4" and "5" draw on the balance and go through the password check; "1",
            // "2" and "" go straight to startPay with an empty password. Without passwordStatus
            // "1", the route "/ui/VerificationPhoneActivity" is opened with type "1" and nothing
            // is paid. HomeApplication.userInfo is read without a null check.
            if ("1".equals(HomeApplication.userInfo.getPasswordStatus())) {
                // No password is asked when needPayPassword is "1" and the total is within
                // cpaMoney; for example a limit of "50" and a total of "20" pay at once. A total
                // of "80", a cpaMoney still null, or any other needPayPassword value opens
                // PassWordDialog. The comparison uses the order total, not total minus discount.
                if ("1".equals(HomeApplication.userInfo.getNeedPayPassword()) && !TextUtils.isEmpty(cpaMoney) && Double.parseDouble(payOrder.getData().getTotalAmount()) <= Double.parseDouble(cpaMoney)) {
                    startPay(data, "", null);


                } else {//需要密码
                    // The entered password goes to startPay together with the dialog, so startPay
                    // can close the dialog once the payment reply arrives.
                    PassWordDialog passWordDialog = new PassWordDialog(context);
                    passWordDialog.submitListener(new PassWordDialog.submitListener() {
                        @Override
                        public void submit(String s) {
                            startPay(data, s, passWordDialog);
                        }
                    });
                    passWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            passWordDialog.dismiss();
                            // Dismissing the password dialog also hides the soft keyboard that is
                            // tied to paySubmitTv.
                            DataUtil.closeKeyBord(context, paySubmitTv);
                        }
                    });
                    KeyBoardDissmiss.setListener(context, new KeyBoardDissmiss.OnSoftKeyBoardChangeListener() {
                        @Override
                        public void keyBoardShow(int height) {

                        }

                        @Override
                        public void keyBoardHide(int height) {
                            // Hiding the soft keyboard closes the password dialog, so entry is
                            // cancelled without any payment call.
                            passWordDialog.dismiss();
                        }
                    });
                    passWordDialog.show();
                }
            } else {
                //去设置密码
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle, 0, context);
            }
        } else {//不需要密码支付
            startPay(data, "", null);
        }

    }

    /**
     * Posts the payment. flag "0", fromType "1" and orderType "1" are fixed values; orderId
     * carries orderCode and lotId comes from payOrder. isCoupon is "1" with the ids when couponId
     * is non-empty, and "0" with an empty couponId otherwise. The loading view appears before the
     * request and closes in both onNext and onError.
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
            // Strips the trailing comma; for example "12,34," becomes "12,34".
            map.put("couponId", couponId.substring(0, couponId.length() - 1));
            map.put("isCoupon", "1");
        }
        map.put("payPassword", s);
        map.put("lotId", payOrder.getData().getLotId());
        map.put("orderType", "1");

        Loading.Loadind(context, "正在支付中");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).newOrderPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // On success, codes "1" and "4" pass the nested data.data string
                                // to payAlipay. Codes "2" and "5" parse an OrderPay and pass its
                                // data to payWx. Any other code closes this dialog and calls
                                // onSubmit with no further step. In the external cases this dialog
                                // stays open.
                                if (!TextUtils.isEmpty(s) && passWordDialog != null) {
                                    passWordDialog.dismiss();
                                }
                                //支付宝
                                if ("1".equals(payType) || "4".equals(payType)) {
                                    String aesData = jsonResult.getJSONObject("data").getString("data");
                                    payByAl(aesData);
                                } else if ("2".equals(payType) || "5".equals(payType)) {//微信
                                    OrderPay orderPay = new Gson().fromJson(jsonResult.toString(), OrderPay.class);
                                    // A success reply without data for a wx payment only shows
                                    // "创建订单失败"; the dialog and boxes stay as they were.
                                    if (orderPay.getData() == null) {
                                        Loading.showMessage(context, "创建订单失败");
                                    } else {
                                        payWeixin(orderPay.getData());
                                    }

                                } else {//金额支付
                                    dismiss();
                                    onIntentListener.onSubmit();
                                }

                            } else {
                                // A rejected payment shows the server's text, closes the password
                                // dialog and reloads the order with isCheck false. The user's
                                // boxes are kept, but the applied coupon is dropped.
                                Loading.showMessage(context, jsonResult.getString("info"));
                                if (!TextUtils.isEmpty(s) && passWordDialog != null) {
                                    passWordDialog.dismiss();
                                }
                                //重新查询订单
                                getOrderPay(false);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A transport error also closes the password dialog and then reloads the
                        // order with isCheck true, which resets the boxes to the defaults as well.
                        Loading.dissmiss();
                        if (!TextUtils.isEmpty(s) && passWordDialog != null) {
                            passWordDialog.dismiss();
                        }
                        //重新查询订单
                        getOrderPay(true);
                    }
                });
    }

    /**
     * 支付宝下单
     */
    private void payByAl(String data) {
        // Passes the server string on untouched; the dialog stays open and payType is unchanged.
        onIntentListener.payAlipay(data);


    }

    /**
     * 微信下单
     */
    private void payWeixin(OrderPay.DataBean payBean) {
        // Only when DataUtil.isWeixinAvilible(context) returns true is the "recharge" value
        // emptied and the order passed to payWx; otherwise a message is shown and the dialog stays
        // open.
        if (DataUtil.isWeixinAvilible(context)) {
            SharedUtil.putString(context, "recharge", "");
            onIntentListener.payWx(payBean);
        } else {
            Loading.showMessage(context, "没有安装微信");
        }


    }

    /**
     * 判断是否为可提交状态
     */
    public void setIsSubmit() {
        // Enables submit when at least one existing box is checked, and swaps the button
        // background to match. When neither the al nor the wx row exists, no branch runs and
        // isSubmit keeps its previous value.
        if (payAlCb != null && payWxCb != null) {
            if (payYeCb.isChecked() || payAlCb.isChecked() || payWxCb.isChecked()) {
                isSubmit = true;
                paySubmitTv.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isSubmit = false;
                paySubmitTv.setBackgroundResource(R.mipmap.changename_unbg);
            }
        } else if (payAlCb != null && payWxCb == null) {//没有微信有金额
            if (payYeCb.isChecked() || payAlCb.isChecked()) {
                isSubmit = true;
                paySubmitTv.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isSubmit = false;
                paySubmitTv.setBackgroundResource(R.mipmap.changename_unbg);
            }
        } else if (payAlCb == null && payWxCb != null) {//没有支付宝有金额和微信
            if (payYeCb.isChecked() || payWxCb.isChecked()) {
                isSubmit = true;
                paySubmitTv.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isSubmit = false;
                paySubmitTv.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }
    }


    @Override
    public void call(View view) {
        if (view == payCoupon) {
            // A total of zero or less shows a message instead of opening coupon picking. An empty
            // coupon list does nothing. Otherwise the list and the total, as text, go to onIntent.
            if (Double.parseDouble(payOrder.getData().getTotalAmount()) <= 0) {
                Loading.showMessage(context, "当前需支付金额为0,无法使用优惠券");
            } else {
                if (couponListBeans.size() > 0) {
                    onIntentListener.onIntent(couponListBeans, payOrder.getData().getTotalAmount() + "");
                }
            }

        } else if (view == paySubmitTv) {
            // When isSubmit is false the tap is ignored; each accepted tap starts a new token
            // request.
            if (isSubmit) {//可以提交
                getOnceToken();
            }
        } else if (view == payClose) {
            dismiss();
        }
    }

    public void setOnItentClick(onIntentListener onIntentListener) {
        this.onIntentListener = onIntentListener;
    }

    /**
     * Callbacks fired by this dialog: onIntent from the coupon tap, onSubmit after a payment with
     * no external step, onFaile when a reload fails, and payAlipay or payWx with the server's
     * payment data.
     */
    public interface onIntentListener {
        void onIntent(List<PayOrder.DataBean.CouponListBean> couponListBeans, String payMoney);

        void onSubmit();

        void onFaile();

        void payAlipay(String data);

        void payWx(OrderPay.DataBean payBean);
    }

    /**
     * Applies a coupon selection. The list is copied into couponListBeans, and each entry marked
     * chosen adds its id to couponId and its worth to discount. A chosen entry with couponType 1
     * replaces the ids gathered so far with its own and sets discount to the whole total, and
     * later chosen entries still add on. Example: total 10 and two chosen coupons of another type,
     * worth 3 and 4, give a discount of 7 and leave 3 to pay.
     */
    public void setPayMoney(List<PayOrder.DataBean.CouponListBean> data) {
        discount = 0;
        couponId = "";
        if (data.size() > 0) {
            couponListBeans.clear();
            couponListBeans.addAll(data);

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
            double v = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
            // When the coupons cover the total, balance is the only checked box and the al and wx
            // rows are hidden, so setPayType gives "3" for every row combination. The submit label
            // reads "立即支付0元", and the coupon line shows minus the total; for example a total of 5
            // shows "-5.0元".
            if (v <= 0) {
                payYeCb.setChecked(true);
                if (payAlCb != null) {
                    payAlLl.setVisibility(View.GONE);
                    payAlCb.setChecked(false);
                }
                if (payWxCb != null) {
                    payWxLl.setVisibility(View.GONE);
                    payWxCb.setChecked(false);
                }
                paySubmitTv.setText("立即支付0元");
                SpannableString spannableString = new SpannableString(-Double.parseDouble(payOrder.getData().getTotalAmount()) + "元");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.app_fb));
                spannableString.setSpan(colorSpan, 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                payCoupon.setText(spannableString);
                setPayType();
            } else {
                // Otherwise the rows are shown again and the defaults follow the rule in
                // setChecked, measured against v. Balance alone if it covers v; balance with al,
                // or with wx, if it falls short; al, or else wx, alone when there is no positive
                // balance.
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
                    } else {//不能零元购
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
                // v and discount print as doubles: a total of 10 and a discount of 7 show
                // "立即支付3.0元" and "-7.0元".
                paySubmitTv.setText("立即支付" + v + "元");
                SpannableString spannableString = new SpannableString(-discount + "元");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.app_fb));
                spannableString.setSpan(colorSpan, 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                payCoupon.setText(spannableString);
                setPayType();
            }

        } else {
            // An empty selection restores the default boxes against the full total, since discount
            // is 0 here. It then clears couponListBeans and reloads the order with isCheck false,
            // whose initView redraws the coupon count and keeps these boxes.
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
                } else {//不能零元购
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
        // Runs after both branches, so the submit button matches the boxes just set.
        setIsSubmit();
    }
}
