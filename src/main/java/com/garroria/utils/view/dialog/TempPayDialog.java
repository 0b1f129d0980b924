/*
 * Runs a bottom-anchored payment sheet for one temporary order, using the order's total, usable
 * balance and coupons from a PayOrder. The user picks the Ye balance option, the Wx option, the Al
 * option, or Ye combined with one of the other two. onCreate binds views, starts the
 * confidential-amount request and calls initView to pick defaults. From then on, the three row
 * listeners and setPayMoney keep the checkboxes consistent with the amount due, setPayType turns
 * the selection into a code, and setIsSubmit enables submit. Submitting goes getOnceToken, then
 * payOrder, then startPay; a failure refetches the order through getOrderPay, which replaces
 * payOrder and runs initView again.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
 * Dialog that is also the Action1 click handler for the coupon, submit and close views. payOrder
 * and its data must be non-null before onCreate runs, because initView reads the balance and total
 * from them straight away.
 */
public class TempPayDialog extends Dialog implements Action1<View> {


    /**
     * Every view field is filled by ButterKnife.bind in onCreate, so all of them are null before
     * the dialog is created.
     */
    @BindView(R2.id.pay_close)
    ImageView payClose;
    @BindView(R2.id.pay_hint)
    TextView payHint;
    @BindView(R2.id.pay_hint2)
    TextView payHint2;
    @BindView(R2.id.pay_money)
    TextView payMoney;
    @BindView(R2.id.pay_unit)
    TextView payUnit;
    @BindView(R2.id.pay_line)
    TextView payLine;
    @BindView(R2.id.pay_ye_iv)
    ImageView payYeIv;
    @BindView(R2.id.pay_ye_tv)
    TextView payYeTv;
    @BindView(R2.id.pay_ye_cb)
    CheckBox payYeCb;
    @BindView(R2.id.pay_ye_ll)
    LinearLayout payYeLl;
    @BindView(R2.id.pay_wx_iv)
    ImageView payWxIv;
    @BindView(R2.id.pay_wx_tv)
    TextView payWxTv;
    @BindView(R2.id.pay_wx_cb)
    CheckBox payWxCb;
    @BindView(R2.id.pay_wx_ll)
    LinearLayout payWxLl;
    @BindView(R2.id.pay_al_iv)
    ImageView payAlIv;
    @BindView(R2.id.pay_al_tv)
    TextView payAlTv;
    @BindView(R2.id.pay_al_cb)
    CheckBox payAlCb;
    @BindView(R2.id.pay_al_ll)
    LinearLayout payAlLl;
    @BindView(R2.id.pay_submit_tv)
    TextView paySubmitTv;
    @BindView(R2.id.pay_coupon)
    TextView payCoupon;
    @BindView(R2.id.purchase_line)
    TextView purchaseLine;
    @BindView(R2.id.pay_right)
    ImageView payRight;
    @BindView(R2.id.pay_carState)
    TextView pay_carState;
    Activity context;
    String hint;
    /**
     * Sent as "id" when getOrderPay reloads the order; the payment request sends orderCode
     * instead.
     */
    String orderId;
    /**
     * Replaced by each successful getOrderPay. Every amount rule reads the total and the usable
     * balance from it as strings and parses them with Double.parseDouble, so both must be numeric.
     */
    PayOrder payOrder;
    /**
     * Code produced by setPayType: "1" to "5" for an allowed selection, or "" otherwise; startPay
     * sends it unchanged.
     */
    String payType;
    /**
     * Chosen coupon ids, each followed by a comma, e.g. "7,9,"; startPay removes the final comma.
     * An empty string means no coupon.
     */
    String couponId = "";
    onIntentListener onIntentListener;
    /**
     * Confidential amount from getMoney, kept as a string. It stays null until that request
     * succeeds, and while it is null every balance payment asks for a password.
     */
    String cpaMoney;
    /**
     * Coupon value applied to the total, set only by setPayMoney and reset to 0 by initView. The
     * row listeners compare the balance with the total minus this value.
     */
    double discount = 0;
    /**
     * Working copy of the order's coupons, handed to onIntent when the coupon text is clicked;
     * initData and setPayMoney refill it.
     */
    List<PayOrder.DataBean.CouponListBean> couponListBeans = new ArrayList<>();
    /**
     * True while at least one checkbox is checked (see setIsSubmit); call ignores submit clicks
     * while it is false.
     */
    boolean isSubmit = true;
    String orderCode;

    /**
     * Only stores the arguments; no request runs until onCreate.
     */
    public TempPayDialog(@NonNull Activity context, String hint, String orderId, String orderCode, PayOrder payOrder) {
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
        // The layout must be set before ButterKnife.bind, or there are no views to bind.
        setContentView(R.layout.pay_dialog);
        ButterKnife.bind(this);
        // Asynchronous: cpaMoney can still be null if the user submits before this reply arrives.
        getMoney();
        WindowManager m = getWindow().getWindowManager();

        getWindow().setGravity(Gravity.BOTTOM);

        //为获取屏幕宽、高
        Display d = m.getDefaultDisplay();

        // Runs with isCheck true, so the checkbox defaults come from the balance and a flagged
        // first coupon may be applied at once.
        initView(true);
        // 获取Window的LayoutParams
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 一旦设置了LayoutParams, 就一定要调用Dialog的setAttributes
        params.width = d.getWidth();
        getWindow().setAttributes(params);
    }

    //获取金额
    private void getMoney() {
        // The threshold is fetched only when DataUtil.startLoginActivity() returns true; otherwise
        // cpaMoney stays null.
        if (DataUtil.startLoginActivity()) {
            final TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));

            // A TreeMap keeps the parameters ordered by key name before DataUtil.getSignMap builds
            // the signed map sent to the server.
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getPassMoney(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {

                                   @Override
                                   public void onNext(Object o) {
                                       ResponseBody body = (ResponseBody) o;
                                       try {
                                           JSONObject jsonObject = new JSONObject(body.string());
                                           // Any code other than "00000", or a parse or read error
                                           // caught below, leaves cpaMoney unchanged.
                                           if (jsonObject.getString("code").equals("00000")) {
                                               PassMoney passMoney = new Gson().fromJson(jsonObject.toString(), PassMoney.class);
                                               cpaMoney = passMoney.getData().getConfidentialAmount() + "";
                                           }
                                       } catch (JSONException e) {
                                           e.printStackTrace();
                                       } catch (IOException e) {
                                           e.printStackTrace();
                                       }

                                   }


                               }

                    );
        }


    }

    /*
     * 获取临时支付订单
     * */
    private void getOrderPay(final boolean isCheck) {
        // Reloads this order by orderId and, on success, stores the new PayOrder and runs
        // initView(isCheck). isCheck true resets the checkboxes to the balance-based defaults;
        // false keeps the user's current choices. Used with false after a rejected payment or a
        // cleared coupon, and with true after a network error.
        final TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        map.put("id", orderId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getTempPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {

                    @Override
                    public void onNext(Object result) {
                        ResponseBody body = (ResponseBody) result;
                        try {
                            JSONObject object = new JSONObject(body.string());
                            if (object.getString("code").equals("00000")) {
                                PayOrder payOrder = new Gson().fromJson(object.toString(), PayOrder.class);
                                // A success code with null data counts as a failure. onFaile is
                                // called first, so onIntentListener must already be set.
                                if (payOrder.getData() != null) {
                                    TempPayDialog.this.payOrder = payOrder;
                                    initView(isCheck);
                                } else {
                                    onIntentListener.onFaile();
                                    Loading.showMessage(context, object.getString("info"));
                                }

                            } else if ("10005".equals(object.getString("code"))) {
                                Loading.showMessage(context, object.getString("info"));
                                RegiesterPush.cancle(context);
                                CSDDialogwithBtn dialog = new CSDDialogwithBtn(context, "提示",
                                        object.getString("info"), "取消", "重新登录", true, true, false, false);
                                dialog.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent);
                                        SharedUtil.putString(context, "isOrder", "");
                                        SharedPreferences sp = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                // Unlike the other button, this one adds the "login" extra to the
                                // intent and cancels push registration a second time.
                                dialog.setOkListener(new DialogOkListener() {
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
                                dialog.show();
                            } else {
                                // Any other code is a failure: the listener is told and the
                                // server's info text is shown.
                                onIntentListener.onFaile();
                                Loading.showMessage(context, object.getString("info"));
                            }


                        } catch (JSONException e) {
                            // Parse and read errors are only logged, so the dialog keeps its
                            // previous order and selection.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                });

    }

    /*init*/
    final void initView(boolean isCheck) {
        // The coupon id list and discount are always cleared. isCheck false leaves the checkboxes
        // as they are; isCheck true recomputes the default checkbox state from the balance.
        couponId = "";
        discount = 0;
        // setChecked must come before initData. initData's preselected-coupon path calls
        // setPayMoney, which sets the checkboxes again against the discounted amount and would
        // otherwise be overwritten.
        if (isCheck) {
            setChecked();
        }
        initData(isCheck);
        // Called on every refresh; setOnClickListener replaces each row's earlier listener rather
        // than adding another.
        initListener();

    }

    /*设置可以选择支付方式*/
    private void setChecked() {
        // Defaults: a balance that covers the total selects Ye alone; a positive balance that is
        // too small selects Ye plus Al; no balance selects Al alone. Example: balance 5 and total
        // 8 give Ye plus Al, so setPayType yields "4".
        if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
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
            // setPayType below recomputes payType from the checkboxes; with only Al checked it
            // also yields "1".
            payType = "1";
            // With a zero or negative balance, the Ye row is hidden and its checkbox cleared.
            payYeCb.setVisibility(View.GONE);
            payYeLl.setVisibility(View.GONE);
            payYeCb.setChecked(false);
            payAlCb.setChecked(true);
            payWxCb.setChecked(false);
            setIsSubmit();
            setPayType();
        }
    }


    /*设置数据*/
    private void initData(boolean isCheck) {


        payHint.setText(hint);
        // Shows the undiscounted total; the discounted figure appears only on the submit button,
        // via setPayMoney.
        payMoney.setText(payOrder.getData().getTotalAmount() + "");
        paySubmitTv.setText("立即支付" + payOrder.getData().getTotalAmount() + "元");
        payYeTv.setText("余额支付(剩余" + payOrder.getData().getUsableBalance() + "元)");
        // Written only when non-empty, so an empty message leaves the previous text in place.
        if (!TextUtils.isEmpty(payOrder.getData().getOutMessage())) {
            pay_carState.setText(payOrder.getData().getOutMessage());
        }
        if (payOrder.getData().getCouponList() != null && payOrder.getData().getCouponList().size() > 0) {
            couponListBeans.clear();
            couponListBeans.addAll(payOrder.getData().getCouponList());
            if (isCheck) {
                // With isCheck true and the first coupon's isWL equal to "1", that coupon is
                // marked chosen and applied at once. A fresh copy is passed because setPayMoney
                // clears couponListBeans before addAll; passing couponListBeans itself would leave
                // it empty.
                if (!TextUtils.isEmpty(couponListBeans.get(0).getIsWL()) && "1".equals(couponListBeans.get(0).getIsWL())) {
                    couponListBeans.get(0).setChoose(true);
                    List<PayOrder.DataBean.CouponListBean> couponList = new ArrayList<>();
                    couponList.addAll(couponListBeans);
                    setPayMoney(couponList);
                } else {
                    // The text prefix is five characters, so the count starts at index 5. With 3
                    // coupons the span 5..6 colours "3"; with 12 coupons the span 5..7 colours
                    // "12".
                    String hint = "可用停车券" + payOrder.getData().getCouponList().size() + "张";
                    SpannableString hintString = new SpannableString(hint);
                    ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor("#FBA046"));
                    if (payOrder.getData().getCouponList().size() >= 10) {
                        hintString.setSpan(spanColor, 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        hintString.setSpan(spanColor, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    payCoupon.setText(hintString);
                }
            } else {
                // With isCheck false there is no preselection, so after a refetch the coupon text
                // goes back to the count, even if a coupon had been applied.
                String hint = "可用停车券" + payOrder.getData().getCouponList().size() + "张";
                SpannableString hintString = new SpannableString(hint);
                ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor("#FBA046"));
                if (payOrder.getData().getCouponList().size() >= 10) {
                    hintString.setSpan(spanColor, 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    hintString.setSpan(spanColor, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                payCoupon.setText(hintString);
            }
        } else {
            // No coupons: the coupon text shows a fixed message and couponListBeans keeps its old
            // contents.
            payCoupon.setText("暂无可用优惠券");
        }

    }

    private void initListener() {
        //余额
        payYeLl.setOnClickListener(v -> {
            if (discount > 0) {
                double payMoney = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= payMoney) {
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

            } else if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getTotalAmount())) {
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

            // Every row click ends by recomputing the submit state and payType from the
            // checkboxes.
            setIsSubmit();
            setPayType();

        });
        //微信
        payWxLl.setOnClickListener(v -> {
            // Wx row. If the balance is positive and covers the amount due, Wx toggles on its own
            // and clears the other two. If the balance is positive but short and Wx is checked,
            // the click keeps Wx while Ye is also checked and clears Wx and Al when it is not. If
            // Wx is unchecked, the click checks it and clears Al but leaves Ye as it is.
            if (discount > 0) {
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                    double payMoney = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= payMoney) {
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
                    // Without balance, Wx cannot be unchecked from its own row; clicking it
                    // selects Wx and always clears Al.
                    if (payWxCb.isChecked()) {
                        payAlCb.setChecked(false);
                    } else {
                        payAlCb.setChecked(false);
                        payWxCb.setChecked(true);
                    }

                }
            } else if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0.0) {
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

            setIsSubmit();
            setPayType();

        });
        //支付宝
        payAlLl.setOnClickListener(v -> {
            // Al row: the same rules as the Wx row with the roles of Wx and Al swapped, so Al and
            // Wx are never left checked together by these clicks.
            if (discount > 0) {
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {
                    double payMoney = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= payMoney) {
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

            } else if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0.0) {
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


            setIsSubmit();
            setPayType();

        });
        // Hands the three views to RxViewHelper with this dialog as the Action1; call below tells
        // them apart by identity.
        RxViewHelper.clicks(this, payCoupon, paySubmitTv, payClose);

    }


    /**
     * Maps the three checkboxes to a code. Ye alone gives "3", Al alone "1", Wx alone "2", Ye plus
     * Al "4" and Ye plus Wx "5". Any other combination, such as none, Wx plus Al, or all three,
     * gives "".
     */
    public void setPayType() {
        if (payYeCb.isChecked() && !payAlCb.isChecked() && !payWxCb.isChecked()) {
            payType = "3";//余额
        } else if (!payYeCb.isChecked() && payAlCb.isChecked() && !payWxCb.isChecked()) {
            payType = "1";//支付宝
        } else if (!payYeCb.isChecked() && !payAlCb.isChecked() && payWxCb.isChecked()) {
            payType = "2";//微信
        } else if (payYeCb.isChecked() && payAlCb.isChecked() && !payWxCb.isChecked()) {
            payType = "4";//余额+支付宝
        } else if (payYeCb.isChecked() && !payAlCb.isChecked() && payWxCb.isChecked()) {
            payType = "5";//余额+微信
        } else {
            payType = "";
        }
    }

    //获取支付token
    private void getOnceToken() {
        // First step of every submit: call, then getOnceToken, then payOrder, then startPay. A new
        // one-time token is requested on each attempt; a non-success code shows the info text and
        // stops there.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));

        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOnceToken(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {

                               @Override
                               public void onNext(Object o) {
                                   ResponseBody body = (ResponseBody) o;
                                   JSONObject jsonObject = null;
                                   try {
                                       jsonObject = new JSONObject(body.string());
                                       if (jsonObject.getString("code").equals("00000")) {
                                           String data = jsonObject.getString("data");
                                           payOrder(data);
                                       } else {
                                           Loading.showMessage(context, jsonObject.getString("info"));
                                       }
                                   } catch (JSONException e) {
                                       e.printStackTrace();
                                   } catch (IOException e) {
                                       e.printStackTrace();
                                   }
                               }


                           }

                );
    }

    /*支付*/
    private void payOrder(final String data) {
        // Only codes that include the balance ("3", "4", "5") need a password check; the others go
        // straight to startPay.
        if ("3".equals(payType) || "4".equals(payType) || "5".equals(payType)) {
            // HomeApplication.userInfo must be non-null here, yet both "10005" handlers set it to
            // null.
            if ("1".equals(HomeApplication.userInfo.getPasswordStatus())) {
                // No password is asked when getNeedPayPassword is "1", cpaMoney is known, and the
                // undiscounted total is within it. Example: cpaMoney "50.0" and total "30" pay at
                // once with an empty password; a total of "60" opens PassWordDialog.
                if ("1".equals(HomeApplication.userInfo.getNeedPayPassword()) && cpaMoney != null
                        && Double.parseDouble(payOrder.getData().getTotalAmount()) <= Double.parseDouble(cpaMoney)) {
                    startPay(data, "", null);
                } else {
                    final PassWordDialog passWordDialog = new PassWordDialog(context);
                    passWordDialog.submitListener(new PassWordDialog.submitListener() {
                        @Override
                        public void submit(String pass) {
                            startPay(data, pass, passWordDialog);
                        }
                    });
                    // Whenever the password dialog goes away, the soft keyboard is closed using
                    // paySubmitTv as the anchor view.
                    passWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            passWordDialog.dismiss();
                            DataUtil.closeKeyBord(context, paySubmitTv);

                        }
                    });
                    // Hiding the soft keyboard dismisses the password dialog, which ends this
                    // attempt; a new submit click starts again from getOnceToken.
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
                // When getPasswordStatus is not "1", no payment is made; the verification screen
                // is opened with type "1" and request code 0.
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle, 0, context);
            }


        } else {
            // All other payType values, including "", are sent without a password.
            startPay(data, "", null);
        }
    }

    private void startPay(String data, String pass, final PassWordDialog passWordDialog) {
        final TreeMap<String, String> map = new TreeMap<>();
        map.put("flag", "0");
        map.put("payType", payType);//支付类型(1:支付宝，2:微信:3:余额；4：余额+支付宝，5：余额+微信)
        map.put("fromType", "1");
        map.put("onceToken", data);
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        // The server's "orderId" parameter is given orderCode, not the orderId field used to fetch
        // the order.
        map.put("orderId", orderCode);
        if (TextUtils.isEmpty(couponId)) {
            map.put("isCoupon", "0");//是否使用优惠券 0不使用；1使用
            map.put("couponId", "");
        } else {
            // Removes the trailing comma, e.g. "7,9," becomes "7,9". This branch runs only when
            // couponId is non-empty, so the substring end is never negative.
            map.put("couponId", couponId.substring(0, couponId.length() - 1));//多张调用券之间用,分割
            map.put("isCoupon", "1");
        }
        map.put("payPassword", pass);
        // The loading indicator is dismissed first in both onNext and onError.
        Loading.Loadind(context, "正在支付中");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .tempPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {

                               @Override
                               public void onNext(Object result) {
                                   Loading.dissmiss();
                                   JSONObject object = null;
                                   ResponseBody body = (ResponseBody) result;
                                   try {
                                       object = new JSONObject(body.string());
                                       if (object.getString("code").equals("00000")) {
                                           // The password dialog is closed only when a password
                                           // was entered and the dialog exists; the no-password
                                           // path passes "" and null.
                                           if (!TextUtils.isEmpty(pass) && passWordDialog != null) {
                                               passWordDialog.dismiss();
                                           }
                                           // For "1" and "4" the nested data.data string goes to
                                           // the listener for the Al hand-off; for "2" and "5" the
                                           // whole reply is parsed as OrderPay for the Wx
                                           // hand-off.
                                           if ("1".equals(payType) || "4".equals(payType)) {
                                               String aesData = object.getJSONObject("data").getString("data");
                                               payByAl(aesData);
                                           } else if ("2".equals(payType) || "5".equals(payType)) {
                                               OrderPay orderPay = new Gson().fromJson(object.toString(), OrderPay.class);
                                               if (orderPay.getData() == null) {
                                                   Loading.showMessage(context, "创建订单失败");
                                               } else {
                                                   payWeixin(orderPay.getData());
                                               }
                                           } else {
                                               // Balance-only payment, or any other code: the
                                               // server reply ends the flow, so the dialog closes
                                               // and onSubmit is called.
                                               dismiss();
                                               onIntentListener.onSubmit();
                                           }
                                       } else {
                                           Loading.showMessage(context, object.getString("info"));
                                           if (!TextUtils.isEmpty(pass) && passWordDialog != null) {
                                               passWordDialog.dismiss();
                                           }
                                           // When the server rejects the payment, the order is
                                           // refetched with isCheck false, keeping the user's
                                           // choices while the amounts update.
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
                                   if (!TextUtils.isEmpty(pass) && passWordDialog != null) {
                                       passWordDialog.dismiss();
                                   }
                                   // On a transport error, the order is refetched with isCheck
                                   // true, which resets the checkboxes to the balance-based
                                   // defaults.
                                   getOrderPay(true);


                               }
                           }

                );
    }

    /*支付宝*/
    private void payByAl(final String aesData) {
        // Passes the data string to the listener unchanged; the listener must be set.
        onIntentListener.payAlipay(aesData);
    }

    /*微信*/
    private void payWeixin(OrderPay.DataBean data) {
        // The listener is called only when DataUtil.isWeixinAvilible reports true; otherwise a
        // message is shown and the dialog stays open. Before the hand-off, the shared "recharge"
        // string is reset to empty.
        if (DataUtil.isWeixinAvilible(context)) {
            SharedUtil.putString(context, "recharge", "");
            onIntentListener.payWx(data);
        } else {
            Loading.showMessage(context, "没有安装微信");
        }
    }

    public void setIsSubmit() {
        // Any checked box enables submit, even a combination for which setPayType gives "".
        if (payYeCb.isChecked() || payAlCb.isChecked() || payWxCb.isChecked()) {
            isSubmit = true;
            paySubmitTv.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            isSubmit = false;
            paySubmitTv.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }


    @Override
    public void call(View view) {
        if (view == payCoupon) {
            // A total of zero or less blocks coupon selection. With an empty coupon list, the
            // click does nothing.
            if (Double.parseDouble(payOrder.getData().getTotalAmount()) <= 0) {
                Loading.showMessage(context, "当前需支付金额为0,无法使用优惠券");
            } else {
                if (couponListBeans.size() > 0) {
                    onIntentListener.onIntent(couponListBeans, payOrder.getData().getTotalAmount() + "");
                }

            }
        } else if (view == paySubmitTv) {
            // Submit does nothing while isSubmit is false.
            if (isSubmit) {
                getOnceToken();
            }
        } else if (view == payClose) {
            dismiss();
        }
    }

    /*点击监听*/
    public void setOnItentClick(TempPayDialog.onIntentListener onItentClick) {
        this.onIntentListener = onItentClick;
    }

    /*设置支付金额*/
    public void setPayMoney(List<PayOrder.DataBean.CouponListBean> data) {
        // Rebuilds discount and couponId from scratch on every call, using the isChoose flags on
        // the given list.
        discount = 0;
        couponId = "";
        if (data.size() > 0) {
            couponListBeans.clear();
            couponListBeans.addAll(data);
            for (int i = 0; i < couponListBeans.size(); i++) {
                if (couponListBeans.get(i).isChoose()) {
                    // A coupon of type 1 replaces couponId with its own id and sets discount to
                    // the full total. Any other chosen coupon appends its id and adds its worth to
                    // discount. Example: total 20 with chosen coupons worth 5 and 3 gives couponId
                    // "a,b," and discount 8, so price is 12.
                    if (couponListBeans.get(i).getCouponType() == 1) {
                        couponId = data.get(i).getCouponId() + ",";
                        discount = Double.parseDouble(payOrder.getData().getTotalAmount());
                    } else {
                        couponId = couponId + data.get(i).getCouponId() + ",";
                        discount = discount + Double.parseDouble(data.get(i).getWorth() + "");
                    }
                }

            }
            double price = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;

            // When the coupons cover the whole total, the Wx and Al rows are hidden and Ye alone
            // is forced, so payType becomes "3" and the button shows 0.
            if (price <= 0) {
                payAlLl.setVisibility(View.GONE);
                payWxLl.setVisibility(View.GONE);
                payYeCb.setChecked(true);
                payWxCb.setChecked(false);
                payAlCb.setChecked(false);
                paySubmitTv.setText("立即支付" + 0 + "元");
                // Shows minus the total, not minus the discount, because the discount can exceed
                // the total. Example: total 6 and a coupon worth 10 give a price of -4, and the
                // text shows "-6.0元".
                SpannableString spanText = new SpannableString(-Double.parseDouble(payOrder.getData().getTotalAmount()) + "元");
                spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_fb)), 0, spanText.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                payCoupon.setText(spanText);
                setPayType();
            } else {
                // Partial cover: a balance that covers the price selects Ye alone, and a positive
                // but short balance selects Ye plus Al.
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0.0) {
                    double payMoney = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= payMoney) {

                        payAlCb.setChecked(false);
                        payWxCb.setChecked(false);
                        payYeCb.setChecked(true);

                    } else {
                        payYeCb.setChecked(true);
                        payAlCb.setChecked(true);
                        payWxCb.setChecked(false);

                    }

                } else {

                    // No balance: Ye is cleared, and Al is chosen only if nothing else remains
                    // checked.
                    payYeCb.setChecked(false);

                    if (!payAlCb.isChecked() && !payWxCb.isChecked() && !payYeCb.isChecked()) {
                        payAlCb.setChecked(true);
                        payWxCb.setChecked(false);
                        payYeCb.setChecked(false);

                    }
                }

                // The price is the total minus discount as a double, e.g. 12.0, and both payment
                // rows are shown again in case a previous full cover hid them.
                paySubmitTv.setText("立即支付" + (price) + "元");
                SpannableString spanText = new SpannableString(-discount + "元");
                spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_fb)), 0, spanText.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                payCoupon.setText(spanText);
                payAlLl.setVisibility(View.VISIBLE);
                payWxLl.setVisibility(View.VISIBLE);
                setPayType();
            }
        } else {
            // Empty list: the coupon is removed and discount stays 0, so the balance is compared
            // with the full total. Ye replaces Al only when Al was the sole choice.
            if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0.0) {
                double payMoney = Double.parseDouble(payOrder.getData().getTotalAmount()) - discount;
                if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= payMoney) {
                    if (!payYeCb.isChecked() && !payWxCb.isChecked() && payAlCb.isChecked()) {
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

            // The list is cleared, then the order is refetched with isCheck false. That reply runs
            // initView again, which resets discount and couponId and restores the coupon count
            // text.
            couponListBeans.clear();
            getOrderPay(false);
            setPayType();

        }
        // Runs on every path, so the submit state always matches the final checkboxes.
        setIsSubmit();
    }

    /**
     * Callbacks to the host. onIntent receives the coupon list and the total as a string; payWx
     * and payAlipay receive the server's payment data; onSubmit marks a completed balance payment;
     * onFaile marks a failed order load.
     */
    public interface onIntentListener {
        void onIntent(List<PayOrder.DataBean.CouponListBean> couponBeans, String price);

        void payWx(OrderPay.DataBean data);
        void payAlipay( String data);

        void onSubmit();

        void onFaile();
    }

}
