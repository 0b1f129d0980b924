/*
 * Shows a full-width payment dialog at the bottom of the screen for a sell order, lets the user
 * tick the balance and one of alipay or wx, and submits the payment. onCreate binds the views and
 * starts an async fetch of cpaMoney. It then builds one row per known pay type from dataList,
 * preselects rows by comparing the balance in userCount with the amount in money, and wires the
 * row listeners. Every row click recomputes isSubmit and the payType code from the checkbox
 * states. Submitting fetches a one-time token and may ask for a pay password through
 * PassWordDialog when balance is used; it then posts the order, and results reach the host through
 * onIntentListener, which must be set with setOnItentClick before a payment completes.
 */
package com.garroria.utils.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PassMoney;
import com.garroria.bean.PayOrder;
import com.garroria.bean.SellOrder;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.KeyBoardDissmiss;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * call(View) is the click handler this dialog hands to RxViewHelper in initListener.
 */
public class NewSellPayDialog extends Dialog implements Action1<View> {

    /**
     * userCount and money are decimal strings read with Double.parseDouble; userCount is the
     * balance shown in the balance row and compared with discount. payType holds the code from
     * setPayType, and cpaMoney stays null until getMoney gets a success response.
     */
    String hint, userCount, money, spaceId, couponId = "", payType, cpaMoney, lotId;
    /**
     * The amount the balance must cover to be used alone; initView(true) sets it from money and
     * initView(false) resets it to 0.
     */
    double discount = 0;

    Activity context;
    /**
     * Gates call(View): a submit tap does nothing while setIsSubmit has found no row ticked.
     */
    boolean isSubmit = true;
    onIntentListener onIntentListener;


    /**
     * Each entry's getPayType decides which row setPayView inflates, in list order.
     */
    List<SellOrder.DataBean.PayTypeListBean> dataList = new ArrayList<>();
    @BindView(R.id.pay_close)
    ImageView payClose;
    @BindView(R.id.pay_hint)
    TextView payHint;
    @BindView(R.id.pay_hint2)
    TextView payHint2;
    @BindView(R.id.pay_line)
    TextView payLine;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_unit)
    TextView payUnit;
    @BindView(R.id.pay_coupon)
    TextView payCoupon;
    @BindView(R.id.pay_right)
    ImageView payRight;
    @BindView(R.id.ll)
    FrameLayout ll;
    @BindView(R.id.purchase_line)
    TextView purchaseLine;
    @BindView(R.id.pay_submit_tv)
    TextView paySubmitTv;
    @BindView(R.id.pay_carState)
    TextView pay_carState;
    @BindView(R.id.pay_typeLL)
    LinearLayout pay_typeLL;
    /**
     * Row views filled in by setPayView. The balance ones are used without null checks, while the
     * alipay and wx ones stay null when dataList has no "1" or "2" entry and are null-checked
     * everywhere.
     */
    ImageView payYeIv;
    TextView payYeTv;
    LinearLayout payYeLl;
    CheckBox payYeCb;
    ImageView payAlIv;
    TextView payAlTv;
    LinearLayout payAlLl;
    CheckBox payAlCb;
    ImageView payWxIv;
    TextView payWxTv;
    LinearLayout payWxLl;
    CheckBox payWxCb;

    /**
     * list is copied with clear and addAll, so later changes to the caller's list do not reach the
     * dialog; list itself must not be null.
     */
    public NewSellPayDialog(@NonNull Activity context, String hint, String userCount, String money,
                            String spaceId, List<SellOrder.DataBean.PayTypeListBean> list, String lotId) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.hint = hint;
        this.userCount = userCount;
        this.money = money;

        this.spaceId = spaceId;
        this.lotId = lotId;
        dataList.clear();
        dataList.addAll(list);
    }


    /**
     * ButterKnife.bind must run before setPayView, which writes into pay_typeLL. getMoney returns
     * at once and fills cpaMoney later, so payOrder may still see it null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog1);
        ButterKnife.bind(this);
        // ll and payLine start hidden, and nothing in this class shows them again.
        ll.setVisibility(View.INVISIBLE);
        payLine.setVisibility(View.INVISIBLE);
        getMoney();

        setPayView();
        // Bottom gravity plus a width equal to the display width makes the dialog span the screen
        // edge to edge along the bottom.
        WindowManager m = getWindow().getWindowManager();
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth()); //具体数值
        getWindow().setAttributes(p);
    }

    /**
     * Inflates one row for each entry whose payType is "3", "1" or "2" and skips other codes. If a
     * code appears twice, both rows are added but the fields point at the last one, so only that
     * row gets a listener and is read by setPayType.
     */
    private void setPayView() {
        pay_typeLL.removeAllViews();
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if ("3".equals(dataList.get(i).getPayType())) {
                    View view = LayoutInflater.from(context).inflate(R.layout.pay_status, null);
                    payYeCb = view.findViewById(R.id.pay_yeCb);
                    payYeIv = view.findViewById(R.id.pay_yeIv);
                    payYeTv = view.findViewById(R.id.pay_yeTv);
                    payYeLl = view.findViewById(R.id.pay_yeLl);
                    // The label is the pay name followed by the balance string from userCount.
                    payYeTv.setText(dataList.get(i).getPayName() + "(剩余" + userCount + "元)");
                    ImageManager.getInstance().loadImage(context, dataList.get(i).getIcon(), payYeIv, R.mipmap.yepay, R.mipmap.yepay);
                    pay_typeLL.addView(view);

                } else if ("1".equals(dataList.get(i).getPayType())) {
                    View view = LayoutInflater.from(context).inflate(R.layout.pay_status1, null);
                    payAlCb = view.findViewById(R.id.pay_alCb);
                    payAlIv = view.findViewById(R.id.pay_alIv);
                    payAlTv = view.findViewById(R.id.pay_alTv);
                    payAlLl = view.findViewById(R.id.pay_alLl);
                    ImageManager.getInstance().loadImage(context, dataList.get(i).getIcon(), payAlIv, R.mipmap.alipay, R.mipmap.alipay);
                    payAlTv.setText(dataList.get(i).getPayName());
                    pay_typeLL.addView(view);

                } else if ("2".equals(dataList.get(i).getPayType())) {
                    View view = LayoutInflater.from(context).inflate(R.layout.pay_status2, null);
                    payWxCb = view.findViewById(R.id.pay_wxCb);
                    payWxIv = view.findViewById(R.id.pay_wxIv);
                    payWxTv = view.findViewById(R.id.pay_wxTv);
                    payWxLl = view.findViewById(R.id.pay_wxLl);
                    ImageManager.getInstance().loadImage(context, dataList.get(i).getIcon(), payWxIv, R.mipmap.wxpay, R.mipmap.wxpay);
                    payWxTv.setText(dataList.get(i).getPayName());
                    pay_typeLL.addView(view);

                }
            }
        }
        // initView(true) preselects rows and attaches listeners; it reads payYeCb and payYeLl,
        // which exist only after a "3" entry was inflated.
        initView(true);
    }

    /**
     * Fetches the amount kept in cpaMoney, which payOrder compares with userCount to decide
     * whether the password prompt can be skipped. It runs only when DataUtil.startLoginActivity()
     * returns true; on a code other than "00000" or on a parse error cpaMoney keeps its old value
     * and the exception is only printed.
     */
    private void getMoney() {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getPassMoney(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody body = (ResponseBody) o;
                            JSONObject object = null;
                            try {
                                // ResponseBody.string() consumes the body, so it is read exactly
                                // once here.
                                object = new JSONObject(body.string());

                                if (object.getString("code").equals("00000")) {
                                    PassMoney passMoney = new Gson().fromJson(object.toString(), PassMoney.class);
                                    // Appending "" turns the getter's value into a string, which
                                    // payOrder parses back with Double.parseDouble.
                                    cpaMoney = passMoney.getData().getConfidentialAmount() + "";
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
     * true sets discount to the full money amount and preselects rows; false clears couponId and
     * discount instead. Both paths then refresh the labels and set the row click listeners again,
     * replacing earlier ones.
     */
    private void initView(boolean needObtainCardList) {
        if (!needObtainCardList) {
            couponId = "";
            discount = 0;
        } else {
            // Double.parseDouble throws if money is null or not numeric, so the constructor must
            // receive a numeric amount.
            discount = Double.parseDouble(money);
            setChecked();
        }
        initData();
        initListener();
    }

    /**
     * Picks the default selection. Example with money "30": userCount "50" covers it, so only the
     * balance is ticked and payType is "3". With userCount "20" the balance plus alipay is ticked,
     * or plus wx if there is no alipay row, giving "4" or "5". With userCount at or below 0 the
     * balance row is hidden and only alipay, or else wx, is ticked; with neither row present
     * nothing is ticked and submit stays disabled.
     */
    private void setChecked() {
        if (Double.parseDouble(userCount) > 0) {
            if (Double.parseDouble(userCount) >= discount) {
                payYeCb.setChecked(true);
                if (payWxCb != null) {
                    payWxCb.setChecked(false);
                }
                if (payAlCb != null) {
                    payAlCb.setChecked(false);
                }
            } else {
                //余额 ---接着从下一个开始选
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
            setIsSubmit();
            setPayType();
        } else {
            //余额不足----接着往下选择
            payType = "1";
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

    /**
     * The amount label and the button text both use the raw money string.
     */
    private void initData() {
        payHint.setText(hint);
        payMoney.setText(money);
        paySubmitTv.setText("立即支付" + money + "元");
    }

    /**
     * When the balance covers discount, the rows act as a single choice that can also be cleared.
     * When it falls short, the balance may be combined with one of alipay or wx, and those two
     * exclude each other. Each handler ends with setIsSubmit and setPayType so that the button
     * state and payType follow the boxes.
     */
    private void initListener() {


        payYeLl.setOnClickListener(v -> {
            if (Double.parseDouble(userCount) >= discount) {
                if (payYeCb.isChecked()) {
                    payYeCb.setChecked(false);
                } else {
                    payYeCb.setChecked(true);
                }
                if (payWxCb != null) {
                    payWxCb.setChecked(false);
                }
                if (payAlCb != null) {
                    payAlCb.setChecked(false);
                }
            } else {
                //余额
                if ((payWxCb == null || !payWxCb.isChecked()) && (payAlCb == null || !payAlCb.isChecked())) {
                    //其他支付方式都没选---只能选余额
                    payYeCb.setChecked(true);
                } else {
                    // Reached only while alipay or wx is ticked, so untoggling the balance here
                    // still leaves an external method; otherwise the click above forces the
                    // balance on.
                    if (payYeCb.isChecked()) {
                        payYeCb.setChecked(false);
                    } else {
                        payYeCb.setChecked(true);
                    }
                }
            }
            setIsSubmit();
            setPayType();
        });


        if (payWxLl != null) {
            payWxLl.setOnClickListener(v -> {
                // With a positive balance that covers discount, wx toggles as the only method and
                // clears the others. With a short balance, a ticked wx stays ticked while the
                // balance is ticked, so this row cannot drop balance plus wx to balance alone.
                if (Double.parseDouble(userCount) > 0) {
                    if (Double.parseDouble(userCount) >= discount) {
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
                        //微信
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
                    // With no positive balance a click only ever ticks wx and clears alipay; wx
                    // cannot be unticked from here.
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
                setIsSubmit();
                setPayType();
            });
        }

        if (payAlLl != null) {
            payAlLl.setOnClickListener(v -> {
                // Mirrors the wx handler with the roles of payAlCb and payWxCb swapped.
                if (Double.parseDouble(userCount) > 0) {
                    if (Double.parseDouble(userCount) >= discount) {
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
                        //支付宝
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
                setIsSubmit();
                setPayType();
            });
        }

        // This dialog is passed as the Action1<View>; call(View) handles the submit and close
        // views.
        RxViewHelper.clicks(this, payCoupon, paySubmitTv, payClose);
    }


    /**
     * Maps the ticked boxes to the payType code sent to the server. "3" is payYeCb alone, "1" is
     * payAlCb alone and "2" is payWxCb alone. "4" is payYeCb with payAlCb, "5" is payYeCb with
     * payWxCb, and any other mix gives "". When both payWxCb and payAlCb are null, payYeCb alone
     * gives "3" and otherwise "".
     */
    public void setPayType() {
        if (payWxCb != null && payAlCb != null) {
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
        } else if (payWxCb != null && payAlCb == null) {
            // With one external row missing, the tests run in order and the first match wins; for
            // example, balance and wx both ticked fail the earlier tests and yield "5".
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
        } else if (payWxCb == null && payAlCb != null) {
            // For example, balance and alipay both ticked fail the first three tests and reach
            // "4".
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
        } else {
            payType = payYeCb.isChecked() ? "3" : "";
        }

    }

    /*
    * 获取一次性token
    * */
    private void getOnceToken() {
        // A fresh token is requested on every enabled submit tap. On code "00000" its data string
        // goes straight to payOrder; otherwise only the server's info text is shown.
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
                        JSONObject object = null;
                        try {
                            object = new JSONObject(body.string());
                            if (object.getString("code").equals("00000")) {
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

    /*
    * 提交订单支付
    * */
    private void payOrder(String data) {
        // Codes "3", "4" and "5" all spend balance, so only they go through the password checks;
        // other codes pay with an empty password.
        if ("3".equals(payType) || "4".equals(payType) || "5".equals(payType)) {
            // Any passwordStatus other than "1" opens VerificationPhoneActivity with type "1" and
            // leaves this dialog open without paying.
            if ("1".equals(HomeApplication.userInfo.getPasswordStatus())) {
                // Because of the short-circuit &&, cpaMoney is parsed only when getNeedPayPassword
                // is "1" and cpaMoney is set. Its value comes from the getMoney response.
                if (("1".equals(HomeApplication.userInfo.getNeedPayPassword())) && cpaMoney != null && Double.parseDouble(userCount) <= Double.parseDouble(cpaMoney)) {
                    // Example: needPayPassword "1", cpaMoney "200" and userCount "150" give 150 <=
                    // 200, so the payment goes out with an empty password. While cpaMoney is still
                    // null the prompt is shown instead.
                    startPay(data, "", null);
                } else {
                    PassWordDialog passWordDialog = new PassWordDialog(context);
                    // The one-time token is captured here and sent with whatever password the user
                    // enters.
                    passWordDialog.submitListener(payPassword -> {
                        startPay(data, payPassword, passWordDialog);
                    });
                    // Any dismissal of the password dialog also closes the soft keyboard against
                    // paySubmitTv.
                    passWordDialog.setOnDismissListener(di -> {
                        passWordDialog.dismiss();
                        DataUtil.closeKeyBord(context, paySubmitTv);
                    });
                    // Hiding the keyboard dismisses the password dialog, so the user must tap
                    // submit again, which also fetches a new token.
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
                /*
                * 去设置支付密码
                * */
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle, 0, context);
            }
        } else {
            startPay(data, "", null);
        }
    }


    /**
     * Builds the order request and posts it to Constant.base_url1, while the other requests here
     * use Constant.base_url. payPassword is "" when no prompt was needed, and the map goes through
     * DataUtil.getSignMap before sending.
     */
    private void startPay(String data, String payPassword, PassWordDialog passWordDialog) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("payType", payType);
        map.put("fromType", "1");
        map.put("onceToken", data);
        map.put("userId", Loading.getUserId(context));
        map.put("loginIdentifier", Loading.getLoginIndenty(context));

        map.put("sellSpaceId", spaceId);


        map.put("payPassword", payPassword);
        map.put("payAmount", money);
        map.put("lotId", lotId);
        map.put("orderType", "3");
        // The loading indicator is cleared in both onNext and onError.
        Loading.Loadind(context, "正在支付中");
        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class)
                .newSellPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject object = new JSONObject(body.string());
                            if (object.getString("code").equals("00000")) {
                                // passWordDialog is non-null only when the prompt was used, so
                                // this dismissal is skipped otherwise.
                                if (!TextUtils.isEmpty(payPassword) && passWordDialog != null) {
                                    passWordDialog.dismiss();
                                }
                                // Codes with an external part hand over to the host and leave this
                                // dialog open: "1" and "4" pass the nested data.data string to
                                // payAlipay, and "2" and "5" pass the parsed OrderPay data to
                                // payWx. Only "3" finishes here, closing the dialog and calling
                                // onSubmit.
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
                                    dismiss();
                                    onIntentListener.onSubmit();
                                }
                            } else {
                                // A rejected payment shows the server's info text, closes both
                                // dialogs and reports onFaile.
                                Loading.showMessage(context, object.getString("info"));
                                //失败
                                if (!TextUtils.isEmpty(payPassword) && passWordDialog != null) {
                                    passWordDialog.dismiss();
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

                    // A request error leaves this dialog open so the user can tap submit again;
                    // only the loading indicator and any password dialog are closed.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.dissmiss();
                        if (!TextUtils.isEmpty(payPassword) && passWordDialog != null) {
                            passWordDialog.dismiss();
                        }
                    }
                });
    }

    private void payByAl(String data) {
        onIntentListener.payAlipay(data);
    }

    private void payWeixin(OrderPay.DataBean bean) {
        // Before the handover the shared "recharge" string is set to "". When wx is not installed,
        // only a message is shown and the dialog stays open.
        if (DataUtil.isWeixinAvilible(context)) {
            SharedUtil.putString(context, "recharge", "");
            onIntentListener.payWx(bean);
        } else {
            Loading.showMessage(context, "没有安装微信");
        }
    }


    /**
     * Submit is enabled when at least one present row is ticked, and missing alipay or wx rows
     * count as unticked. Swapping the background resource is the only visible sign of the disabled
     * state.
     */
    public void setIsSubmit() {
        if (!payYeCb.isChecked() && (payAlCb == null || !payAlCb.isChecked()) && (payWxCb == null || !payWxCb.isChecked())) {
            isSubmit = false;
            paySubmitTv.setBackgroundResource(R.mipmap.changename_unbg);
        } else {
            isSubmit = true;
            paySubmitTv.setBackgroundResource(R.mipmap.changename_bg);
        }

    }

    @Override
    public void call(View view) {
        // While isSubmit is false, the tap is ignored.
        if (view == paySubmitTv) {
            if (isSubmit) {
                getOnceToken();
            }
        } else if (view == payClose) {
            dismiss();
        }
    }

    /**
     * Must be called before a payment completes, since startPay calls onIntentListener without a
     * null check.
     */
    public void setOnItentClick(onIntentListener onIntentListener) {
        this.onIntentListener = onIntentListener;
    }

    /**
     * Host callbacks: onSubmit after a balance-only payment succeeds, onFaile after the server
     * rejects one, and payAlipay or payWx to continue an external payment.
     */
    public interface onIntentListener {
        void onIntent(List<PayOrder.DataBean.CouponListBean> list, String couponId);

        void onSubmit();

        void onFaile();

        void payAlipay(String data);

        void payWx(OrderPay.DataBean bean);
    }


}
