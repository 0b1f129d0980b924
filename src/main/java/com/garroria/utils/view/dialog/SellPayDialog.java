/*
 * Shows a bottom-anchored payment dialog for a sell-space order, where the user pays from their
 * account balance, WeChat, Alipay, or the balance combined with one of the other two. onCreate
 * starts a background fetch of a confidential amount, preselects payment methods from the balance
 * and the price, and wires row listeners that keep the three checkboxes consistent and recompute
 * payType and isSubmit after every click. Submit runs getOnceToken, then payOrder, then startPay:
 * fetch a one-time token, ask for a payment password if needed, then post the order. The outcome
 * goes back to the host through onIntentListener.
 */
package com.garroria.utils.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.KeyBoardDissmiss;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;

import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements Action1<View> so that RxViewHelper.clicks can route clicks on the coupon, submit and
 * close views into call(View).
 */
public class SellPayDialog extends Dialog implements Action1<View> {
    @BindView(R2.id.pay_close)
    ImageView payClose;
    @BindView(R2.id.pay_hint)
    TextView payHint;
    @BindView(R2.id.pay_hint2)
    TextView payHint2;
    @BindView(R2.id.pay_right)
    ImageView payRight;
    @BindView(R2.id.pay_coupon)
    TextView payCoupon;
    @BindView(R2.id.pay_line)
    TextView payLine;
    @BindView(R2.id.pay_unit)
    TextView payUnit;
    @BindView(R2.id.pay_money)
    TextView payMoney;
    @BindView(R2.id.pay_submit_tv)
    TextView paySubmitTv;
    @BindView(R2.id.pay_yeCb)
    CheckBox payYeCb;
    @BindView(R2.id.pay_yeIv)
    ImageView payYeIv;
    @BindView(R2.id.pay_yeTv)
    TextView payYeTv;
    @BindView(R2.id.pay_yeLl)
    LinearLayout payYeLl;
    @BindView(R2.id.pay_wxCb)
    CheckBox payWxCb;
    @BindView(R2.id.pay_wxIv)
    ImageView payWxIv;
    @BindView(R2.id.pay_wxTv)
    TextView payWxTv;
    @BindView(R2.id.pay_wxLl)
    LinearLayout payWxLl;
    @BindView(R2.id.pay_alCb)
    CheckBox payAlCb;
    @BindView(R2.id.pay_alIv)
    ImageView payAlIv;
    @BindView(R2.id.pay_alTv)
    TextView payAlTv;
    @BindView(R2.id.pay_alLl)
    LinearLayout payAlLl;
    @BindView(R2.id.ll)
    FrameLayout ll;
    @BindView(R2.id.pay_carState)
    TextView pay_carState;
    @BindView(R2.id.purchase_line)
    TextView purchaseLine;
    /**
     * The host Activity, used for requests, messages, navigation and the password dialog.
     */
    Activity context;
    String hint;
    /**
     * Account balance as a decimal string; it is parsed with Double.parseDouble on every check, so
     * a non-numeric value throws NumberFormatException.
     */
    String userCount;
    /**
     * Order amount as a decimal string; it is shown on screen, parsed into discount, and sent
     * unchanged as payAmount.
     */
    String money;
    String spaceId; //空位id
    String couponId = "";
    /**
     * Server code for the chosen methods, derived from the checkboxes by setPayType and sent with
     * the order.
     */
    String payType;
    /**
     * Amount the balance is compared against; initView(true) sets it to the parsed money.
     */
    double discount = 0;
    /**
     * Guards submit in call; setIsSubmit keeps it true only while at least one method is checked.
     */
    boolean isSubmit = true;
    /**
     * Only stores the arguments; views are bound later in onCreate, so no view may be touched
     * before the dialog is created.
     */
    public SellPayDialog(@NonNull Activity context, String hint, String userCount, String money,String spaceId) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.hint = hint;
        this.userCount = userCount;
        this.money = money;
        this.spaceId = spaceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);
        ButterKnife.bind(this);
        // These views are hidden before any data arrives.
        ll.setVisibility(View.INVISIBLE);
        payLine.setVisibility(View.INVISIBLE);
        // Runs asynchronously, so cpaMoney may still be null when the user first submits.
        getMoney();
        // Passing true sets discount from money and preselects the methods before texts and
        // listeners are set.
        initView(true);
        WindowManager windowManager = getWindow().getWindowManager();
        this.getWindow().setGravity(Gravity.BOTTOM);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Stretches the dialog to the full display width; together with the bottom gravity it sits
        // as a bottom sheet.
        lp.width = display.getWidth();
        this.getWindow().setAttributes(lp);
    }

    /**
     * Confidential amount from getPassMoney, kept as a string; it stays null until a successful
     * response, and payOrder reads it to decide whether a password can be skipped.
     */
    String cpaMoney;

    private void getMoney() {

        // The request is only made when DataUtil.startLoginActivity() returns true; otherwise
        // cpaMoney stays null.
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getPassMoney(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object response) {
                            ResponseBody responseBody = (ResponseBody) response;
                            try {
                                JSONObject object = new JSONObject(responseBody.string());
                                // Only the success code "00000" stores the amount; any other code,
                                // or a parse or read failure, leaves cpaMoney unchanged.
                                if (object.getString("code").equals("00000")) {
                                    PassMoney light = new Gson().fromJson(object.toString(), PassMoney.class);
                                    cpaMoney = light.getData().getConfidentialAmount() + "";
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
     * With false it clears the coupon and zeroes discount; with true it prices the order at money
     * and applies the default selection.
     */
    private void initView(boolean isCheck) {
        if (!isCheck) {
            couponId = "";
            discount = 0;
        } else {
            discount = Double.parseDouble(money);
            setChecked();
        }
        initData();
        initListener();
    }

    /**
     * Picks the starting methods. Example: balance "30" and money "50" gives 30 < 50, so balance
     * and Alipay are both checked and payType becomes "4". Balance "80" gives 80 >= 50, so only
     * balance is checked and payType is "3". A balance of 0 or less takes the else branch, where
     * Alipay alone gives "1".
     */
    private void setChecked() {
        if (Double.parseDouble(userCount) > 0) {
            if(Double.parseDouble(userCount)>=discount){
                payYeCb.setChecked(true);
                payWxCb.setChecked(false);
                payAlCb.setChecked(false);
            }else {
                payYeCb.setChecked(true);
                payWxCb.setChecked(false);
                payAlCb.setChecked(true);
            }
            setIsSubmit();
            setPayType();
        } else {
            payType = "1";
            // The balance row is hidden with its checkbox, so it cannot be chosen. The payType set
            // above is recomputed by setPayType.
            payYeCb.setVisibility(View.GONE);
            payYeLl.setVisibility(View.GONE);
            payYeCb.setChecked(false);
            payAlCb.setChecked(true);
            payWxCb.setChecked(false);
            setIsSubmit();
            setPayType();
        }
    }

    private void initData() {
        payHint.setText(hint);
        payMoney.setText(money);
        // The label on the submit button reads "pay now" plus the amount in yuan.
        paySubmitTv.setText("立即支付" + money + "元");
        payYeTv.setText("余额支付(剩余" + userCount + "元)");

    }

    /**
     * Each row click rewrites the checkboxes and then calls setIsSubmit and setPayType, so the
     * submit state and payType always follow the latest selection.
     */
    private void initListener() {
        payYeLl.setOnClickListener(v -> {
            // When the balance covers the amount, balance works as an exclusive toggle that clears
            // WeChat and Alipay. When it does not, balance is toggled only if another method is
            // already checked; otherwise it is simply checked.
            if (Double.parseDouble(userCount)>= discount) {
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
                if (payWxCb.isChecked() || payAlCb.isChecked()) {
                    if (payYeCb.isChecked()) {
                        payYeCb.setChecked(false);
                    } else {
                        payYeCb.setChecked(true);
                    }
                } else {
                    payYeCb.setChecked(true);
                }

            }
            setIsSubmit();
            setPayType();
        });

        payWxLl.setOnClickListener(v -> {
            // With a positive balance that covers the amount, WeChat is an exclusive toggle. With
            // a positive balance that falls short, WeChat switches against Alipay and leaves
            // balance as it is. For example, balance plus Alipay ("4") becomes balance plus WeChat
            // ("5").
            if (Double.parseDouble(userCount) > 0) {
                if(Double.parseDouble(userCount)>=discount){
                    if(payWxCb.isChecked()){
                        payYeCb.setChecked(false);
                        payWxCb.setChecked(false);
                        payAlCb.setChecked(false);
                    }else {
                        payYeCb.setChecked(false);
                        payWxCb.setChecked(true);
                        payAlCb.setChecked(false);
                    }
                }else {
                    // A checked WeChat row stays checked while balance is also checked, and is
                    // cleared only when WeChat is the sole choice.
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
                // With no usable balance, WeChat ends up checked and Alipay cleared whatever the
                // starting state, so one of the two external methods always stays selected.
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

        // Mirrors the WeChat row with the roles of WeChat and Alipay swapped, including the rule
        // that, with no balance, Alipay cannot be cleared by clicking it.
        payAlLl.setOnClickListener(v -> {
            if (Double.parseDouble(userCount) > 0) {
                if(Double.parseDouble(userCount)>=discount) {
                    if (payAlCb.isChecked()) {
                        payYeCb.setChecked(false);
                        payWxCb.setChecked(false);
                        payAlCb.setChecked(false);
                    } else {
                        payYeCb.setChecked(false);
                        payWxCb.setChecked(false);
                        payAlCb.setChecked(true);
                    }
                }else {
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
        RxViewHelper.clicks(this, payCoupon, paySubmitTv, payClose);

    }

    //设置支付类型
    public void setPayType() {
        // Mapping: balance only gives "3", Alipay only "1", WeChat only "2", balance plus Alipay
        // "4", balance plus WeChat "5"; any other combination, such as none checked, gives an
        // empty string.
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

    /**
     * Asks the server for a one-time token that is sent as onceToken with the order.
     */
    private void getOnceToken() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOnceToken(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object response) {
                        ResponseBody responseBody = (ResponseBody) response;
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getString("code").equals("00000")) {
                                // On success the token in "data" is passed straight into payOrder;
                                // otherwise the server's "info" text is shown and nothing is paid.
                                payOrder(object.getString("data"));
                            } else {
                                Loading.showMessage(context, object.getString("info"));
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
     * Types "3", "4" and "5" draw on the balance, so they go through the password checks; "1" and
     * "2" pay at once with an empty password.
     */
    private void payOrder(String data) {
        if ("3".equals(payType)||"4".equals(payType)||"5".equals(payType)) {
            // If the password status is not "1", the user is sent to VerificationPhoneActivity
            // with type "1" and this payment does not proceed.
            if("1".equals(HomeApplication.userInfo.getPasswordStatus())){
                // The password is skipped only when needPayPassword is "1", cpaMoney has loaded,
                // and the balance is at most that amount. For example, balance 30 with cpaMoney
                // "50" pays without a password. If cpaMoney is still null, the password dialog is
                // shown.
                if("1".equals(HomeApplication.userInfo.getNeedPayPassword())&&cpaMoney!=null&&Double.parseDouble(userCount)<=Double.parseDouble(cpaMoney)){
                    startPay(data,"",null);
                }else {
                    PassWordDialog dialog= new PassWordDialog(context);
                    // The dialog is passed along with the password so that startPay can close it
                    // once the server answers.
                    dialog.submitListener(password -> {
                        startPay(data,password,dialog);
                    });
                    dialog.setOnDismissListener(dialog1 -> {
                        dialog.dismiss();
                        DataUtil.closeKeyBord(context, paySubmitTv);
                    });
                    // Hiding the soft keyboard dismisses the password dialog, and that dismissal
                    // closes the keyboard through the listener above.
                    KeyBoardDissmiss.setListener(context, new KeyBoardDissmiss.OnSoftKeyBoardChangeListener() {
                        @Override
                        public void keyBoardShow(int height) {

                        }

                        @Override
                        public void keyBoardHide(int height) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle, 0, context);
            }
        }else {
            startPay(data,"",null);
        }

    }

    /**
     * Posts the order to base_url1, unlike the other requests, which use base_url. The loading
     * indicator shown here is dismissed in both onNext and onError.
     */
    private void startPay(String data,String password,PassWordDialog dialog) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("payType", payType);
        map.put("fromType", "1");
        map.put("onceToken", data);
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        map.put("sellSpaceId", spaceId);
        map.put("payPassword", password);
        map.put("payAmount", money);
        Loading.Loadind(context,"正在支付中");
        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class)
                .sellPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object response) {
                        // The loading indicator is dismissed before parsing, so it does not stay
                        // up if the body fails to parse.
                        Loading.dissmiss();
                        ResponseBody responseBody = (ResponseBody) response;
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getString("code").equals("00000")) {
                                // The password dialog is only closed when a non-empty password was
                                // used; direct payments pass null here.
                                if (!TextUtils.isEmpty(password)&&dialog!=null){
                                    dialog.dismiss();
                                }
                                if ("1".equals(payType) || "4".equals(payType)) { //支付宝支付
                                    // For Alipay the payment string sits at data.data in the
                                    // response and goes unchanged to the host.
                                    String palyData = object.getJSONObject("data").getString("data");
                                    payByAl(palyData);
                                } else if ("2".equals(payType) || "5".equals(payType)) {//微信支付
                                    // For WeChat the whole response is parsed into OrderPay; a
                                    // missing data object shows "order creation failed" and leaves
                                    // both dialogs open.
                                    OrderPay orderPay = new Gson().fromJson(object.toString(), OrderPay.class);
                                    if (orderPay.getData() == null) {
                                        Loading.showMessage(context, "创建订单失败");
                                    } else {
                                        payWeixin(orderPay.getData());
                                    }
                                } else {
                                    // Balance-only payments ("3") need no external step, so
                                    // success closes the dialog and reports onSubmit.
                                    dismiss();
                                    onIntentListener.onSubmit();
                                }
                            } else {
                                // A server rejection shows its "info" text, closes both dialogs
                                // and reports onFaile.
                                Loading.showMessage(context, object.getString("info"));
                                if (!TextUtils.isEmpty(password)&&dialog!=null){
                                    dialog.dismiss();
                                }
                                dismiss();
                                onIntentListener.onFaile();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A transport error only clears the loading and the password dialog; this
                    // dialog stays open so the user can submit again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.dissmiss();
                        if (!TextUtils.isEmpty(password)&&dialog!=null){
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Hands the Alipay order string to the host; onIntentListener must already be set.
     */
    private void payByAl(String palyData) {
        onIntentListener.payAlipay(palyData);
    }

    private void payWeixin(OrderPay.DataBean data) {
        // If WeChat is not installed, a "WeChat not installed" message is shown and the order data
        // is not passed on.
        if (DataUtil.isWeixinAvilible(context)) {
            //微信支付，设置值为空
            SharedUtil.putString(context, "recharge", "");
            onIntentListener.payWx(data);
        } else {
            Loading.showMessage(context, "没有安装微信");
        }
    }

    /**
     * Submit is allowed when any method is checked, and the button background switches between the
     * enabled and disabled images to match.
     */
    public void setIsSubmit() {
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
        // Any other routed view, such as the coupon view, falls through without effect.
        if (view == paySubmitTv) {
            if (isSubmit) {
                getOnceToken();
            }
        } else if (view == payClose) {
            dismiss();
        }
    }

    /**
     * Host callbacks; they are called without a null check, so setOnItentClick must be called
     * before the user can submit.
     */
    onIntentListener onIntentListener;

    public void setOnItentClick(onIntentListener onIntentListener) {
        this.onIntentListener = onIntentListener;
    }


    /**
     * onSubmit follows a finished balance-only payment, onFaile a server rejection, and payWx and
     * payAlipay receive the order data for external payment.
     */
    public interface onIntentListener {
        void onIntent(List<PayOrder.DataBean.CouponListBean> list, String carNumber);

        void onSubmit();

        void onFaile();

        void payWx(OrderPay.DataBean data);

        void payAlipay(String palyData);
    }
}
