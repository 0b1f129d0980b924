/*
 * Shows a bottom-anchored payment sheet for a rent order and drives it from choosing payment
 * methods to starting the payment. It shows the price, a message with the start and end times
 * coloured, and three payment rows (balance, WeChat, Alipay), each with a checkbox. The balance
 * and price decide the default ticks and how each row's click changes them. After every change,
 * setIsSubmit and setPayType derive the submit state and the payType code from the checkboxes.
 * Submitting fetches a one-time token, payOrder decides whether a password or phone check is
 * needed, and startPay sends the order and passes the result to onIntentListener, which must be
 * set before paying.
 */
package com.garroria.utils.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PassMoney;
import com.garroria.bean.PayOrder;
import com.garroria.bean.RentPay;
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

public class RentPayDialog extends Dialog implements Action1<View> {
    @BindView(R.id.pay_close)
    ImageView payClose;
    @BindView(R.id.pay_car_state)
    TextView payCarState;
    @BindView(R.id.pay_hint)
    TextView payHint;
    @BindView(R.id.pay_line)
    TextView payLine;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_unit)
    TextView payUnit;
    @BindView(R.id.purchase_line)
    TextView purchaseLine;
    @BindView(R.id.pay_ye_iv)
    ImageView payYeIv;
    @BindView(R.id.pay_ye_tv)
    TextView payYeTv;
    @BindView(R.id.pay_ye_cb)
    CheckBox payYeCb;
    @BindView(R.id.pay_ye_ll)
    LinearLayout payYeLl;
    @BindView(R.id.pay_wx_iv)
    ImageView payWxIv;
    @BindView(R.id.pay_wx_tv)
    TextView payWxTv;
    @BindView(R.id.pay_wx_cb)
    CheckBox payWxCb;
    @BindView(R.id.pay_wx_ll)
    LinearLayout payWxLl;
    @BindView(R.id.pay_al_iv)
    ImageView payAlIv;
    @BindView(R.id.pay_al_tv)
    TextView payAlTv;
    @BindView(R.id.pay_al_cb)
    CheckBox payAlCb;
    @BindView(R.id.pay_al_ll)
    LinearLayout payAlLl;
    @BindView(R.id.pay_submit_tv)
    TextView paySubmitTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.ll)
    FrameLayout ll;
    /**
     * Amount taken off the rent price in the row click handlers when positive; at zero the
     * no-coupon branches run. Example: rent 30, discount 5 gives 25, which is then compared with
     * the balance.
     */
    double discount = 0;
    /**
     * Gates the submit click in call(View); setIsSubmit makes it true when at least one checkbox
     * is ticked. It starts true until setIsSubmit first runs.
     */
    boolean isSubmit = true;
    Activity context;
    /**
     * Source of the price, balance, message and rent times; the price and balance are strings
     * parsed with Double.parseDouble, so they must be numeric.
     */
    RentPay payOrder;
    String spaceRentId;
    /**
     * Empty by default; startPay sends spaceCar only when this is non-empty.
     */
    String carId = "";
    /**
     * Payment code from setPayType: "1" to "5", or "" when the ticked combination has no code.
     */
    String payType;
    /**
     * Amount from the getMoney response as a string; null until that asynchronous call succeeds,
     * which makes payOrder always ask for a password.
     */
    String cpaMoney;

    /**
     * Only stores the arguments and applies the bottom dialog style; no view work happens until
     * onCreate.
     */
    public RentPayDialog(@NonNull Activity context, RentPay payOrder, String spaceRentId, String carId) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.payOrder = payOrder;
        this.spaceRentId = spaceRentId;
        this.carId = carId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, so the bound ids can be found in the
        // inflated views; the code below needs every bound field.
        setContentView(R.layout.rent_pay);
        ButterKnife.bind(this);
        // Asynchronous: if the user submits before the response arrives, cpaMoney is still null
        // and the password path is taken.
        getMoney();

        WindowManager m = getWindow().getWindowManager();
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = m.getDefaultDisplay();

        // Passing true runs setChecked, which ticks the default methods before the texts and
        // listeners are set up.
        initView(true);

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Uses the default display's pixel width so the sheet, already moved to the bottom, spans
        // the full screen.
        p.width = (int) (d.getWidth());    //宽度设置为屏幕宽度
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * 获取用户密保金
     */
    private void getMoney() {
        // The request is sent only when DataUtil.startLoginActivity() returns true; otherwise
        // cpaMoney stays null.
        if (DataUtil.startLoginActivity()) {
            // TreeMap keeps the parameters in key order before DataUtil.getSignMap builds the
            // request map; the same pattern is used for every request here.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPassMoney(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            // body.string() reads the response in one pass, so the JSON is parsed
                            // once and reused via toString() for Gson.
                            ResponseBody body = (ResponseBody) ob;
                            JSONObject jsonResult;
                            try {
                                jsonResult = new JSONObject(body.string());
                                // Any code other than "00000" is ignored without a message, and
                                // parse or read errors are only printed; cpaMoney then stays null.
                                if (jsonResult.getString("code").equals("00000")) {
                                    PassMoney o = new Gson().fromJson(jsonResult.toString(), PassMoney.class);
                                    // Appending "" turns the amount into the string that payOrder
                                    // later parses back to a double.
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
     * With false, discount is reset to 0 and the ticks are left as they are; with true, setChecked
     * sets the default ticks. Either way the texts are refreshed and the three row listeners are
     * attached again.
     */
    private void initView(boolean isCheck) {
        if (!isCheck) {
            discount = 0;
        } else {
            setChecked();
        }
        initData(isCheck);
        initListener();
    }

    private void setChecked() {
        // Worked cases: balance 50, rent 30 gives balance only (payType "3"); balance 10, rent 30
        // gives balance plus Alipay ("4"); balance 0 takes the else branch below.
        if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {//余额是否大于零
            if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getRentPrice())) {//余额>=停车费时
                payYeCb.setChecked(true);
                payWxCb.setChecked(false);
                payAlCb.setChecked(false);
            } else {//余额<停车费时
                payYeCb.setChecked(true);
                payWxCb.setChecked(false);
                payAlCb.setChecked(true);
            }
            // Both branches end with setIsSubmit then setPayType, so the button state and payType
            // match the ticks set here.
            setIsSubmit();
            setPayType();
        } else {//余额不大于零
            // setPayType just below recomputes payType from the checkboxes; with only Alipay
            // ticked it also yields "1".
            payType = "1";
            // The balance row is hidden with its checkbox, so it cannot be chosen.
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
        // The price is shown as received, with no discount taken off.
        payMoney.setText(payOrder.getData().getRentPrice() + "");
        hintTv.setText(payOrder.getData().getMsg());
        SpannableStringBuilder style = new SpannableStringBuilder(payOrder.getData().getMsg());
        // indexOf finds where each time string sits inside the message, so the message must
        // contain both times or setSpan gets a negative start. Example: message "From 08:00 to
        // 18:00" with start time "08:00" colours indexes 5 to 10.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base)), payOrder.getData().getMsg().indexOf(payOrder.getData().getStarTime()), payOrder.getData().getMsg().indexOf(payOrder.getData().getStarTime()) + payOrder.getData().getStarTime().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base)), payOrder.getData().getMsg().indexOf(payOrder.getData().getEndTime()), payOrder.getData().getMsg().indexOf(payOrder.getData().getEndTime()) + payOrder.getData().getEndTime().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Replaces the plain message set above with the coloured version.
        hintTv.setText(style);
        // The button label shows the full rent price, the same value later sent as payAmount.
        paySubmitTv.setText("立即支付" + payOrder.getData().getRentPrice() + "元");
        payYeTv.setText("余额支付(剩余" + payOrder.getData().getUsableBalance() + "元)");
    }

    private void initListener() {
        // When the balance covers the amount due, each row click leaves at most one method ticked.
        // When it does not, the balance can be combined with one of WeChat or Alipay.
        payYeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example with a discount: rent 30, discount 5 gives 25; a balance of 25 covers
                // it, so this row toggles between balance alone and nothing ticked.
                if (discount > 0) {
                    double money = Double.parseDouble(payOrder.getData().getRentPrice()) - discount; //停车费-优惠券
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {//余额是否>=停车费-优惠券
                        if (payYeCb.isChecked()) {
                            payYeCb.setChecked(false);
                            payWxCb.setChecked(false);
                            payAlCb.setChecked(false);
                        } else {
                            payYeCb.setChecked(true);
                            payWxCb.setChecked(false);
                            payAlCb.setChecked(false);
                        }
                    } else {//余额<停车费-优惠券
                        // With the balance short and neither other method ticked, clicking keeps
                        // the balance ticked, even if it was already ticked, so this click never
                        // clears the last choice. With another method ticked, it toggles the
                        // balance alone.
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
                } else {//没用优惠券
                    // Same rules as above, but the balance is compared with the full rent price.
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getRentPrice())) {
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
                // Every click ends by refreshing the button state and payType from the new ticks.
                setIsSubmit();
                setPayType();
            }
        });
        payWxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discount > 0) {//有优惠券
                    // A positive balance means the balance row is visible and may be ticked
                    // together with WeChat; otherwise setChecked has hidden it and left it
                    // unticked.
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {//余额是否>0
                        double money = Double.parseDouble(payOrder.getData().getRentPrice()) - discount; //停车费-优惠券
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {//余额>= 停车费-优惠券金额
                            if (payWxCb.isChecked()) {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(true);
                                payAlCb.setChecked(false);
                            }
                        } else {//余额小于停车费-优惠券金额
                            // With the balance short: if WeChat is ticked together with the
                            // balance, clicking keeps both ticked, so WeChat is dropped only by
                            // choosing Alipay. If WeChat is ticked alone, the click clears it; if
                            // WeChat is not ticked, it replaces Alipay.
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
                        // With no balance, WeChat and Alipay take turns: clicking a ticked WeChat
                        // keeps it ticked, and clicking an unticked one moves the tick from
                        // Alipay.
                        if (payWxCb.isChecked()) {
                            payAlCb.setChecked(false);
                        } else {
                            payAlCb.setChecked(false);
                            payWxCb.setChecked(true);
                        }
                    }
                } else {//没有优惠券
                    // Same decisions as the coupon branch above, but the balance is compared with
                    // the full rent price instead of price minus discount.
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {//余额是否>0
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getRentPrice())) {//余额是否>=停车费
                            if (payWxCb.isChecked()) {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(true);
                                payAlCb.setChecked(false);
                            }
                        } else {//余额小于停车费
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
                setIsSubmit();
                setPayType();
            }
        });
        // Mirrors the WeChat handler with the roles of Alipay and WeChat swapped. For example,
        // with the balance short and Alipay plus balance ticked, clicking Alipay keeps the pair
        // unchanged.
        payAlLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discount > 0) {
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {//余额是否>0
                        double money = Double.parseDouble(payOrder.getData().getRentPrice()) - discount; //停车费-优惠券
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= money) {//余额>=停车费-优惠券
                            if (payAlCb.isChecked()) {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(true);
                            }
                        } else {//余额小于停车费-优惠券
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
                        // With no balance, a ticked Alipay stays ticked, and an unticked one takes
                        // the tick from WeChat.
                        if (payAlCb.isChecked()) {
                            payWxCb.setChecked(false);
                        } else {
                            payAlCb.setChecked(true);
                            payWxCb.setChecked(false);
                        }
                    }
                } else {
                    // No-coupon case: the balance is compared with the full rent price.
                    if (Double.parseDouble(payOrder.getData().getUsableBalance()) > 0) {//余额是否>0
                        if (Double.parseDouble(payOrder.getData().getUsableBalance()) >= Double.parseDouble(payOrder.getData().getRentPrice())) {//余额是否>=停车费
                            if (payAlCb.isChecked()) {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(false);
                            } else {
                                payYeCb.setChecked(false);
                                payWxCb.setChecked(false);
                                payAlCb.setChecked(true);
                            }
                        } else {//余额小于停车费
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
        // Sends clicks on the submit text and the close icon to call(View) on this dialog.
        RxViewHelper.clicks(this, paySubmitTv, payClose);
    }

    /**
     * 根据选择的支付方式设置type值
     */
    public void setPayType() {
        // Mapping: balance only "3", Alipay only "1", WeChat only "2", balance plus Alipay "4",
        // balance plus WeChat "5". Any other combination, such as none ticked or WeChat plus
        // Alipay, gives "".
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
     * 获取一次性token
     */
    private void getOnceToken() {
        // A new token is requested on each accepted submit click; on success its data string goes
        // to payOrder, and on failure the server's info text is shown.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getOnceToken(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        JSONObject jsonResult;
                        try {
                            jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {//成功
                                payOrder(jsonResult.getString("data"));
                            } else {//失败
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
     * 判断是否使用密保金支付和支付的密码
     */
    private void payOrder(String data) {
        // Only types that draw on the balance ("3", "4", "5") go through the password checks; the
        // others pay at once with an empty password.
        if ("3".equals(payType) || "4".equals(payType) || "5".equals(payType)) {
            // When password status is not "1", no payment starts; the user is sent to
            // VerificationPhoneActivity with type "1".
            if ("1".equals(HomeApplication.userInfo.getPasswordStatus())) {
                // Skips the password when needPayPassword is "1", cpaMoney is known and the price
                // does not exceed it. Example: price 8 with cpaMoney 10 pays directly; price 12
                // opens the password dialog.
                if ("1".equals(HomeApplication.userInfo.getNeedPayPassword()) && cpaMoney != null && Double.parseDouble(payOrder.getData().getRentPrice()) <= Double.parseDouble(cpaMoney)) {//支付金额不超过密保金时无需输入密码
                    startPay(data, "", null);
                } else {
                    // The dialog is handed to startPay with the entered password, so it can be
                    // closed when the payment response or error arrives.
                    PassWordDialog passWordDialog = new PassWordDialog(context);
                    passWordDialog.submitListener(new PassWordDialog.submitListener() {
                        @Override
                        public void submit(String pass) {
                            startPay(data, pass, passWordDialog);
                        }
                    });
                    // On dismissal, the soft keyboard opened for the password is closed, using
                    // paySubmitTv as the anchor view.
                    passWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            passWordDialog.dismiss();
                            DataUtil.closeKeyBord(context, paySubmitTv);
                        }
                    });
                    // Hiding the soft keyboard also dismisses the password dialog, which fires the
                    // dismiss listener above.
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
     * 发起支付
     */
    private void startPay(String data, String payPassword, PassWordDialog passWordDialog) {
        // All values are strings; payPassword is "" when no password was asked for. payAmount is
        // the full rent price, and the time range and space id come from the order and
        // constructor.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("payType", payType);
        map.put("fromType", "1");
        map.put("onceToken", data);
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        map.put("payPassword", payPassword);
        map.put("rentStartTime", payOrder.getData().getStarTime());
        map.put("rentEndTime", payOrder.getData().getEndTime());
        map.put("model", "2");
        map.put("spaceId", spaceRentId);
        map.put("payAmount", payOrder.getData().getRentPrice());
        // The car parameter is added only when a car id was given, so an empty carId leaves
        // spaceCar out of the request.
        if(!TextUtils.isEmpty(carId)){
            map.put("spaceCar", carId);
        }
        // The loading indicator shown here is cleared in both onNext and onError, so it does not
        // stay up after a response or error.
        Loading.Loadind(context, "正在支付中");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        JSONObject jsonResult;
                        try {
                            jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {//成功
                                // The password dialog exists only when a password was entered, so
                                // both checks guard the dismiss.
                                if (!TextUtils.isEmpty(payPassword) && passWordDialog != null) {
                                    passWordDialog.dismiss();
                                }
                                // Alipay types read the nested data.data string for the listener;
                                // WeChat types parse the whole response into OrderPay.
                                // Balance-only payments dismiss this dialog and report success via
                                // onSubmit.
                                if ("1".equals(payType) || "4".equals(payType)) {//支付宝
                                    String aesData = jsonResult.getJSONObject("data").getString("data");
                                    payByAl(aesData);
                                } else if ("2".equals(payType) || "5".equals(payType)) {//微信
                                    OrderPay orderPay = new Gson().fromJson(jsonResult.toString(), OrderPay.class);
                                    // A success code without order data is shown as a failed
                                    // order, and the WeChat call is skipped.
                                    if (orderPay.getData() == null) {
                                        Loading.showMessage(context, "创建订单失败");
                                    } else {
                                        payWeixin(orderPay.getData());
                                    }
                                } else {//余额支付
                                    dismiss();
                                    onIntentListener.onSubmit();
                                }
                            } else {//失败
                                // The server's info text is shown, and any password dialog is
                                // closed so the user can try again.
                                Loading.showMessage(context, jsonResult.getString("info"));
                                if (!TextUtils.isEmpty(payPassword) && passWordDialog != null) {
                                    passWordDialog.dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base handling, the loading indicator and any password dialog
                        // are cleared, as in the failure path of onNext.
                        super.onError(throwable);
                        Loading.dissmiss();
                        if (!TextUtils.isEmpty(payPassword) && passWordDialog != null) {
                            passWordDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 调起支付宝
     *
     * @param aesData
     */
    private void payByAl(String aesData) {
        // Hands the Alipay string to the listener; a null listener would throw
        // NullPointerException here.
        onIntentListener.payAlipay(aesData);
    }

    /**
     * 调起微信
     *
     * @param payBean
     */
    private void payWeixin(OrderPay.DataBean payBean) {
        // If WeChat is not installed, only a message is shown. Otherwise the "recharge" shared
        // value is cleared to "" before the order data goes to the listener.
        if (DataUtil.isWeixinAvilible(context)) {
            SharedUtil.putString(context, "recharge", "");
            onIntentListener.payWx(payBean);
        } else {
            Loading.showMessage(context, "没有安装微信");
        }
    }

    /**
     * 判断支付按钮状态
     */
    public void setIsSubmit() {
        // Any single tick enables submitting; with none ticked the button gets the disabled
        // background and submit clicks are ignored.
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
        // Submitting only starts the token request when isSubmit is true; the close icon just
        // dismisses the dialog.
        if (view == paySubmitTv) {
            if (isSubmit) {
                getOnceToken();
            }
        } else if (view == payClose) {
            dismiss();
        }
    }

    /**
     * Null until setOnItentClick is called; startPay, payByAl and payWeixin call it without a null
     * check.
     */
    RentPayDialog.onIntentListener onIntentListener;

    public void setOnItentClick(RentPayDialog.onIntentListener onIntentListener) {
        this.onIntentListener = onIntentListener;
    }

    /**
     * Callbacks to the host screen; this class calls onSubmit, payAlipay and payWx, but never
     * onIntent or onFaile.
     */
    public interface onIntentListener {
        void onIntent(List<PayOrder.DataBean.CouponListBean> list, String type);

        void onFaile();

        void onSubmit();

        void payAlipay(String aesData);

        void payWx(OrderPay.DataBean payBean);
    }
}
