/*
 * Shows one credit record of a parking order and lets the user settle it. onCreate binds the views
 * and wires the click handlers in initView. It then starts getAccount for the balance and
 * loadNavagationDetail, whose result is stored in navagationDetail and rendered by initData and
 * immeOrderDetail. The pay button runs setPay_method, which maps the checked boxes to a payType;
 * getOnceToken then fetches a token and orderPay posts the order. Alipay results arrive in
 * mHandler and WeChat results in onRestart, both ending in paySuccess. getOnceToken(10) instead
 * loads usable coupons, and a coupon picked in CouponsActivity returns through onActivityResult.
 */
package com.welvevia.inpark.ui.nevagationrecord;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.GsonControl;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.mywallet.CouponsInfo;
import com.welvevia.inpark.bean.navagationbean.NavagationDetail;
import com.welvevia.inpark.bean.orderbean.UsableCpBean;
import com.welvevia.inpark.bean.orderbean.WechatBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pay.AliPayCommon;
import com.welvevia.inpark.pay.PayResult;
import com.welvevia.inpark.pay.WxPay;
import com.welvevia.inpark.ui.mywallet.CouponsActivity;
import com.welvevia.inpark.utils.AESControl;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customview.ExpandableLayout;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 逾期明细
 */

public class NavagationDetailActivity extends BaseActivity {
    @BindView(R.id.pay_method)
    LinearLayout pay_method;
    @BindView(R.id.navagation_pay_ll)
    LinearLayout navagationPayLl;
    @BindView(R.id.navagation_parking_name)
    TextView detail_parking_name;
    @BindView(R.id.navagation_parking_style)
    ImageView detail_parking_style;
    @BindView(R.id.navagation_parking_info)
    TextView pay_parking_info;
    @BindView(R.id.navagation_parking_times)
    TextView pay_parking_times;
    @BindView(R.id.pay_total_money)
    TextView pay_total_money;
    @BindView(R.id.pay_total_money_tv)
    TextView pay_total_money_tv;
    /**
     * The pay button. initData and onActivityResult write the amount into its text, and its click
     * handler in initView acts only while that text is non-empty.
     */
    @BindView(R.id.navagation_pay)
    Button pay_parking_imme;
    @BindView(R.id.pay_normal_time)
    TextView pay_normal_time;
    @BindView(R.id.pay_normal_money)
    TextView pay_normal_money;
    @BindView(R.id.pay_day_money)
    TextView pay_day_money;
    @BindView(R.id.pay_day_time)
    TextView pay_day_time;
    @BindView(R.id.pay_night_time)
    TextView pay_night_time;
    @BindView(R.id.pay_night_money)
    TextView pay_night_money;
    @BindView(R.id.pay_out_money)
    TextView pay_out_money;
    @BindView(R.id.pay_out_time)
    TextView pay_out_time;
    @BindView(R.id.lot_comment_card)
    TextView lot_comment_card;
    @BindView(R.id.lot_comment_money)
    TextView lot_comment_money;
    /**
     * The three payment checkboxes. initView's row handlers never leave pay_alipay_ck and
     * pay_weixin_ck both checked, and setPay_method turns the combination into a payType.
     */
    @BindView(R.id.pay_account_ck)
    CheckBox pay_account_ck;
    @BindView(R.id.pay_alipay_ck)
    CheckBox pay_alipay_ck;
    @BindView(R.id.pay_weixin_ck)
    CheckBox pay_weixin_ck;
    @BindView(R.id.pay_AccountInfo)
    TextView pay_AccountInfo;
    @BindView(R.id.pay_account_rl)
    RelativeLayout pay_account_rl;
    @BindView(R.id.pay_alipay_rl)
    RelativeLayout pay_alipay_rl;
    @BindView(R.id.pay_weixin_rl)
    RelativeLayout pay_weixin_rl;
    /**
     * The selectable coupon row, which opens CouponsActivity. Its visibility is set by initData
     * and later by setUsableCoState once the coupon list arrives.
     */
    @BindView(R.id.parking_card_rl)
    RelativeLayout parking_card_rl;
    @BindView(R.id.privallage_card_rl)
    RelativeLayout privallage_card_rl;
    @BindView(R.id.usable_card_money)
    TextView usable_card_money;
    @BindView(R.id.pay_night_money_rl)
    RelativeLayout pay_night_money_rl;
    @BindView(R.id.pay_normal_money_rl)
    RelativeLayout pay_normal_money_rl;
    @BindView(R.id.pay_day_money_rl)
    RelativeLayout pay_day_money_rl;
    @BindView(R.id.pay_out_money_rl)
    RelativeLayout pay_out_money_rl;
    @BindView(R.id.navagation_status)
    TextView navagationStatus;
    @BindView(R.id.navagation_status_time)
    TextView navagationTimes;

    /**
     * Both ExpandableLayouts are closed at the end of immeOrderDetail. pay_cost_ll is also hidden
     * outright for type 1 records.
     */
    @BindView(R.id.pay_detail_ll)
    ExpandableLayout pay_detail_ll;
    @BindView(R.id.pay_cost_ll)
    ExpandableLayout pay_cost_ll;
    @BindView(R.id.pay_car_number)
    TextView pay_car_number;
    @BindView(R.id.pay_starting_time)
    TextView pay_starting_time;
    @BindView(R.id.pay_parking_endtime)
    TextView pay_parking_endtime;
    @BindView(R.id.navagation_status_tv)
    TextView status_tv;
    @BindView(R.id.pay_parking_time)
    TextView pay_parking_time;
    @BindView(R.id.navagation_chuli)
    TextView navagation_chuli;
    @BindView(R.id.pay_jijia_rule)
    TextView pay_jijia_rule;
    @BindView(R.id.charge_weiting_ll)
    RelativeLayout charge_weiting_ll;
    @BindView(R.id.charge_weiting_money)
    TextView charge_weiting_money;
    @BindView(R.id.activity_pay_parking)
    RelativeLayout activity_pay_parking;

    /**
     * The record id from the "id" extra; only the detail request sends it.
     */
    private String id;
    /**
     * The order id from the "order_id" extra. It is sent with the payment and the coupon list
     * request, and passed on to RevocationActivity.
     */
    private String orderId;
    /**
     * The title view taken from the bar built in getTopBar. initData dereferences it, so getTopBar
     * must have run before the detail arrives.
     */
    private TextView tv_center;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;

    /**
     * Created on a background thread in onCreate. orderPay proceeds only once it is non-null, and
     * uses it to decrypt the payment data from the server.
     */
    private AESControl aes;
    private IWXAPI api;
    /**
     * The account balance from getAccount, 0.0 until that request succeeds. The checkbox handlers
     * compare it with the record's pay amount.
     */
    private double banlance;
    /**
     * The coupon returned by CouponsActivity, or null for none. orderPay sends its id together
     * with isCoupon "1".
     */
    private CouponsInfo.UserAccountCouponBean chooseUseCoupon;
    /**
     * The record data, null until loadNavagationDetail succeeds. The checkbox handlers test it for
     * null, while initData, immeOrderDetail and onActivityResult assume it is set.
     */
    private NavagationDetail.DataBean navagationDetail;
    /**
     * Coupons from getUsableCpList, passed unchanged to CouponsActivity; null until that request
     * succeeds.
     */
    private List<CouponsInfo.UserAccountCouponBean> usableCpList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navagation_detail);
        setViewType(StateViews.TYPE_CONTENT);
        // Binding must follow setContentView so the IDs exist, and must precede initView, which
        // dereferences the bound views.
        ButterKnife.bind(this);
        // The WeChat API handle that payWeixin later passes to WxPay.
        api = WXAPIFactory.createWXAPI(this, null);
        // The cipher is built off the main thread, so aes can still be null for a while; orderPay
        // checks for that.
        new Thread(new Runnable() {
            @Override
            public void run() {
                aes = new AESControl();
            }
        }).start();
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("order_id");
        // initView runs before either request, so the listeners exist when results arrive. The two
        // requests can finish in any order, and the handlers test navagationDetail for null and
        // see banlance as 0.0 until the balance arrives.
        initView();
        getAccount();
        loadNavagationDetail();
    }

    /**
     * Wires the clickable rows and buttons once. In the payment rows, the balance may be combined
     * with one external method only while the balance cannot cover the whole pay amount.
     */
    private void initView() {
        pay_account_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking the balance box leaves the other two boxes as they are.
                if (pay_account_ck.isChecked()) {
                    pay_account_ck.setChecked(false);
                } else {
                    pay_account_ck.setChecked(true);
                    // Example: banlance 20.0 with payAmount "15" means the balance pays alone, so
                    // both external boxes are cleared. With banlance 10.0 they stay as they are,
                    // so a mixed payType can follow. getPayAmount must parse as a double.
                    if (navagationDetail != null && banlance >= Double.parseDouble(navagationDetail.getPayAmount())) {
                        pay_alipay_ck.setChecked(false);
                        pay_weixin_ck.setChecked(false);
                    }
                }
            }
        });
        pay_alipay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking either external method clears both external boxes.
                if (pay_alipay_ck.isChecked()) {
                    pay_alipay_ck.setChecked(false);
                    pay_weixin_ck.setChecked(false);
                } else {
                    // Until the record has loaded, a tap that would check this box does nothing.
                    if (navagationDetail != null) {
                        // The balance covers the full amount, so the balance box is cleared and
                        // this method pays alone, which is payType 1 in setPay_method.
                        if (banlance >= Double.parseDouble(navagationDetail.getPayAmount())) {
                            pay_account_ck.setChecked(false);
                            pay_alipay_ck.setChecked(true);
                            pay_weixin_ck.setChecked(false);
                        } else {
                            // The balance is short, so a balance box that is already checked stays
                            // checked, giving payType 4 in setPay_method.
                            pay_alipay_ck.setChecked(true);
                            pay_weixin_ck.setChecked(false);
                        }
                    }
                }
            }
        });
        pay_weixin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_weixin_ck.isChecked()) {
                    pay_weixin_ck.setChecked(false);
                    pay_alipay_ck.setChecked(false);
                } else {
                    if (navagationDetail != null) {
                        // Same rule as the Alipay row: with enough balance this method pays alone
                        // (payType 2), otherwise a checked balance box stays checked for payType
                        // 5.
                        if (banlance >= Double.parseDouble(navagationDetail.getPayAmount())) {
                            pay_account_ck.setChecked(false);
                            pay_alipay_ck.setChecked(false);
                            pay_weixin_ck.setChecked(true);
                        } else {
                            pay_weixin_ck.setChecked(true);
                            pay_alipay_ck.setChecked(false);
                        }
                    }
                }
            }
        });
        pay_parking_imme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the button text is empty. Every branch of initData sets a
                // non-empty text.
                if (!TextUtils.isEmpty(pay_parking_imme.getText().toString())) {
                    setPay_method();
                }
            }
        });
        parking_card_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is matched in onActivityResult. The list is cast to Serializable
                // at runtime and is still null if the coupon request has not succeeded.
                Intent intent = new Intent(NavagationDetailActivity.this, CouponsActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("usableCpList", (Serializable) usableCpList);
                startActivityForResult(intent, 2);
            }
        });
        pay_jijia_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pricing rules page, titled "计价规则", in WebActivity with an empty
                // back_content.
                Intent intent = new Intent(NavagationDetailActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://service.example/client_new/easily_inpark/payment.html");
                bundle.putSerializable("title", "计价规则");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * payType is sent unchanged to the order endpoint and picks the branch in orderPay's response
     * handling. Both external boxes checked at once matches no branch and does nothing, and the
     * row handlers never produce that state.
     */
    private void setPay_method() {
        if (!pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            // With nothing checked, the user is asked to choose a payment method and no request is
            // made.
            MyToast.show(this, "请选择支付方式");
        } else if (pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            //余额
            getOnceToken(3);
        } else if (pay_account_ck.isChecked() && pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            // 余额加微信
            getOnceToken(5);
        } else if (pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && pay_alipay_ck.isChecked()) {
            // 余额加支付宝
            getOnceToken(4);
        } else if (!pay_account_ck.isChecked() && pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            //微信支付
            getOnceToken(2);
        } else if (!pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && pay_alipay_ck.isChecked()) {
            //支付宝支付
            getOnceToken(1);
        }
    }

    /**
     * Loads the balance into banlance and the balance row label. It runs at start and again after
     * a balance payment. Without a logged-in user it does nothing. The failure callbacks are
     * empty, so banlance keeps its last value and the pay button keeps its state.
     */
    public void getAccount() {
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    "https://service.example/client_new/easily_inpark/user/account/getAccountInfo", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            JSONObject jsonResult;
                            try {
                                jsonResult = new JSONObject(response.get());
                                if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                                    // Reads data.userBalance.userBalance from the response.
                                    banlance = jsonResult.optJSONObject("data")
                                            .optJSONObject("userBalance").optDouble("userBalance");
                                    pay_AccountInfo.setText("余额支付(剩余" + banlance + "元)");
                                    // A zero or negative balance unchecks and hides the balance
                                    // checkbox; a positive balance shows it again.
                                    if (banlance <= 0) {
                                        pay_account_ck.setChecked(false);
                                        pay_account_ck.setVisibility(View.GONE);
                                    } else {
                                        pay_account_ck.setVisibility(View.VISIBLE);
                                    }
                                    // In this code the pay button is enabled only here, after a
                                    // successful balance response.
                                    pay_parking_imme.setEnabled(true);
                                } else {
                                    showToast(jsonResult.getString("info"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                        }
                    });
        }
    }

    /**
     * Fetches the record by id behind a loading HUD. It needs a logged-in user, since getUserInfo
     * is dereferenced without a check. On code "00000" the root layout is shown and initData
     * renders the data. Any other code, a failure or a bad status only dismisses the HUD.
     */
    private void loadNavagationDetail() {
        mSVProgressHUD.showWithStatus("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", myApplication.getUserInfo().getUserId());
        params.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        params.put("id", id);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://service.example/client_new/easily_inpark/pk/lot/getIllegallyRecordDetail", params, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
                Gson gson = new Gson();
                // Gson maps the whole response body onto NavagationDetail, and fromJson throws if
                // the body is not valid JSON.
                NavagationDetail details = gson.fromJson(response.get(), NavagationDetail.class);
                if (details != null) {
                    if ("00000".equals(details.getCode())) {
                        activity_pay_parking.setVisibility(View.VISIBLE);
                        navagationDetail = details.getData();
                        initData();
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                mSVProgressHUD.dismissImmediately();
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
            }
        });

    }

    /**
     * Fills the header, status and parking info for the record's type, then calls immeOrderDetail.
     * The type branch sets the title, labels, time and button text. The status branch then sets
     * the visibility of the coupon row and payment sections again, so its result wins. Example:
     * type 1 with status "0" ends with parking_card_rl hidden.
     */
    private void initData() {
        if (navagationDetail.getType() == 0) {//逾期记录
            tv_center.setText("逾期记录明细");
            status_tv.setText("逾期未支付");
            navagationStatus.setText("支付时间");
            if (TextUtils.isEmpty(navagationDetail.getPayTime())) {
                navagationTimes.setText("----");
            } else {
                navagationTimes.setText(navagationDetail.getPayTime());
            }
            parking_card_rl.setVisibility(View.VISIBLE);
            // payAmount must parse as a double. "0" gives the button text without an amount, and
            // "12.5" gives "确定支付12.5元".
            if (Double.parseDouble(navagationDetail.getPayAmount()) <= 0) {
                pay_parking_imme.setText("确定支付");
            } else {
                pay_parking_imme.setText("确定支付" + navagationDetail.getPayAmount() + "元");
            }
        } else if (navagationDetail.getType() == 1) {//违停记录
            // Type 1 hides the cost panel and shows the amount in the charge_weiting row instead.
            // Its button reads "立即补款" whatever the amount.
            tv_center.setText("违停记录明细");
            status_tv.setText("违停");
            navagationStatus.setText("举报时间");
            pay_cost_ll.setVisibility(View.GONE);
            if (TextUtils.isEmpty(navagationDetail.getReportTime())) {
                navagationTimes.setText("----");
            } else {
                navagationTimes.setText(navagationDetail.getReportTime());
            }
            parking_card_rl.setVisibility(View.GONE);
            charge_weiting_ll.setVisibility(View.VISIBLE);
            charge_weiting_money.setText(navagationDetail.getPayAmount() + "元");
            pay_parking_imme.setText("立即补款");
        } else {//无离场记录
            // Any type other than 0 or 1 ends up here. It renders like type 0 except for the title
            // and a zero amount, which is printed as 0.00.
            status_tv.setText("无离场记录");
            navagationStatus.setText("支付时间");
            tv_center.setText("无离场记录明细");
            parking_card_rl.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(navagationDetail.getPayTime())) {
                navagationTimes.setText("----");
            } else {
                navagationTimes.setText(navagationDetail.getPayTime());
            }
            if (Double.parseDouble(navagationDetail.getPayAmount()) <= 0) {
                pay_parking_imme.setText("确定支付0.00元");
            } else {
                pay_parking_imme.setText("确定支付" + navagationDetail.getPayAmount() + "元");
            }
        }
        // Status "1" hides the coupon row and the payment sections. Any other status, including
        // null, counts as pending.
        if ("1".equals(navagationDetail.getStatus())) {//已处理
            parking_card_rl.setVisibility(View.GONE);
            pay_method.setVisibility(View.GONE);
            navagationPayLl.setVisibility(View.GONE);
            navagation_chuli.setText("已处理");
            navagation_chuli.setTextColor(getResources().getColor(R.color.app_base_color));
        } else {//待处理
            pay_method.setVisibility(View.VISIBLE);
            navagationPayLl.setVisibility(View.VISIBLE);
            navagation_chuli.setText("待处理");
            navagation_chuli.setTextColor(getResources().getColor(R.color.red));
            // Only pending records of type 0 or 2 load coupons. getOnceToken(10) fetches a token
            // without a HUD and then the coupon list.
            if (navagationDetail.getType() == 0 || navagationDetail.getType() == 2) {
                parking_card_rl.setVisibility(View.VISIBLE);
                getOnceToken(10);
            } else {
                parking_card_rl.setVisibility(View.GONE);
            }
        }
        // Space types other than "1" and "2" keep the layout's default image.
        if ("1".equals(navagationDetail.getSpaceType())) {
            detail_parking_style.setImageResource(R.drawable.ic_personal_parking);
        } else if ("2".equals(navagationDetail.getSpaceType())) {
            detail_parking_style.setImageResource(R.drawable.ic_buiness_parking);
        }

        detail_parking_name.setText(navagationDetail.getName());
        // Example: spaceInfo "B2", normalPrice "3" and unit "元/次" give price "3元/次" (4 chars) in
        // "B2 · 3元/次" (9 chars), so the span colours chars 5 to 9, exactly the price.
        String price = navagationDetail.getNormalPrice() + navagationDetail.getUnit();
        SpannableString spannableString = new SpannableString(navagationDetail.getSpaceInfo() + " · " + price);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_yellow));
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - price.length(),
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pay_parking_info.setText(spannableString);
        pay_parking_times.setText("已停" + navagationDetail.getSumUsedCount() + "次");
        // A park point of 3 or more picks the easy icon; anything below 3 picks the difficult one.
        if (navagationDetail.getParkPoint() >= (float) 3) {
            Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_easy);
            // setCompoundDrawables draws the drawable with its current bounds, so the bounds are
            // set from its minimum size first. Without them the icon has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            pay_parking_times.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_difficult);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            pay_parking_times.setCompoundDrawables(drawable, null, null, null);
        }

        pay_car_number.setText(navagationDetail.getCarNo());
        pay_starting_time.setText(navagationDetail.getStartTime());
        // A missing end time or parking time shows dashes. A present parkingTime must parse as a
        // double for InparkUtils.minConvertHourMin.
        if (!TextUtils.isEmpty(navagationDetail.getEndTime())) {
            pay_parking_endtime.setText(navagationDetail.getEndTime());
        } else {
            pay_parking_endtime.setText("------");
        }
        if (!TextUtils.isEmpty(navagationDetail.getParkingTime())) {
            pay_parking_time.setText(InparkUtils.minConvertHourMin(Double.parseDouble(navagationDetail.getParkingTime())));
        } else {
            pay_parking_time.setText("------");
        }
        immeOrderDetail();
    }

    /**
     * Fills the cost breakdown, showing each row only when its amount is above zero. Normal, day
     * and night amounts are parsed without an empty check, so they must be numeric. Timeout and
     * coupon amounts may be empty, and then their rows are hidden.
     */
    private void immeOrderDetail() {
        pay_total_money_tv.setText("停车费用");
        if (!TextUtils.isEmpty(navagationDetail.getPayAmount())) {
            pay_total_money.setText(navagationDetail.getPayAmount() + "元");
        } else {
            pay_total_money.setText("--");
        }

        //正常费用
        if (Double.parseDouble(navagationDetail.getNormalAmount()) <= 0) {
            pay_normal_money_rl.setVisibility(View.GONE);
        } else {
            pay_normal_time.setText("正常时段(" + InparkUtils.minConvertHourMin
                    (Double.parseDouble(navagationDetail.getNormalTime())) + ")");
            pay_normal_money.setText(navagationDetail.getNormalAmount() + "元");
            pay_normal_money_rl.setVisibility(View.VISIBLE);
        }
        if (Double.parseDouble(navagationDetail.getDayAmount()) <= 0) {
            pay_day_money_rl.setVisibility(View.GONE);
        } else {
            // With unit "元/次" the day and night times are counts printed as given, so dayTime "2"
            // shows "日间费用(2次)". With any other unit they are parsed and passed to
            // InparkUtils.minConvertHourMin.
            if ("元/次".equals(navagationDetail.getUnit())) {
                pay_day_time.setText("日间费用(" + navagationDetail.getDayTime() + "次)");
            } else {
                pay_day_time.setText("日间费用(" + InparkUtils.minConvertHourMin
                        (Double.parseDouble(navagationDetail.getDayTime())) + ")");
            }
            pay_day_money.setText(navagationDetail.getDayAmount() + "元");
            pay_day_money_rl.setVisibility(View.VISIBLE);
        }
        if (Double.parseDouble(navagationDetail.getNightAmount()) <= 0) {
            pay_night_money_rl.setVisibility(View.GONE);
        } else {
            if ("元/次".equals(navagationDetail.getUnit())) {
                pay_night_time.setText("夜间费用(" + navagationDetail.getNightTime() + "次)");
            } else {
                pay_night_time.setText("夜间费用(" + InparkUtils.minConvertHourMin
                        (Double.parseDouble(navagationDetail.getNightTime())) + ")");
            }
            pay_night_money.setText(navagationDetail.getNightAmount() + "元");
            pay_night_money_rl.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(navagationDetail.getTimeoutAmount())) {
            pay_out_money_rl.setVisibility(View.GONE);
        } else {
            if (Double.parseDouble(navagationDetail.getTimeoutAmount()) <= 0) {
                pay_out_money_rl.setVisibility(View.GONE);
            } else {
                pay_out_time.setText("超时费用(" + InparkUtils.minConvertHourMin
                        (Double.parseDouble(navagationDetail.getTimeoutTime())) + ")");
                pay_out_money.setText(navagationDetail.getTimeoutAmount() + "元");
                pay_out_money_rl.setVisibility(View.VISIBLE);
            }
        }
        // This row shows the detail's own couponAmount and couponName. It is separate from the
        // coupon chosen through parking_card_rl.
        if (TextUtils.isEmpty(navagationDetail.getCouponAmount())) {
            privallage_card_rl.setVisibility(View.GONE);
        } else {
            if (Double.parseDouble(navagationDetail.getCouponAmount()) <= 0) {
                privallage_card_rl.setVisibility(View.GONE);
            } else {
                lot_comment_money.setText(navagationDetail.getCouponAmount() + "元");
                lot_comment_card.setText(navagationDetail.getCouponName());
                privallage_card_rl.setVisibility(View.VISIBLE);
            }
        }
        ViewTreeObserver vto = pay_cost_ll.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pay_cost_ll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Both panels start collapsed every time a record is rendered.
        pay_detail_ll.close();
        pay_cost_ll.close();
    }

    @Override
    protected View getTopBar() {
        // The left button closes the screen. The right button opens RevocationActivity with
        // orderId under request code 23, and a RESULT_OK from it closes this screen too. The
        // centre title is a placeholder that initData replaces per record type, so its view is
        // kept in tv_center.
        View view = new T_Style_2_Factory.Builder(this).
                setCenterString("信用记录明细").
                setLeftImgRes(R.drawable.back_chevron).
                setRightString("申请撤销").
                setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {
                        Intent intent = new Intent(NavagationDetailActivity.this, RevocationActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivityForResult(intent, 23);
                    }
                }).build().getTitleView();
        tv_center = (TextView) view.findViewById(R.id.tv_center1);
        return view;
    }

    @Override
    protected void reLoad() {

    }

    /**
     * Fetches a token and routes it: type 10 loads the coupon list silently, and any other type is
     * a payType handed to orderPay behind the "订单处理中..." HUD. A new token is requested for every
     * payment attempt and every coupon reload.
     */
    private void getOnceToken(final int type) {
        if (type != 10) {
            mSVProgressHUD.showWithStatus("订单处理中...");
        }
        // With no network the HUD is dismissed at once. For type 10, where it was never shown,
        // that has no visible effect.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://service.example/client_new/easily_inpark/sys/createOnceToken";
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());

                        // Only code "00000" continues, and the token is read from the top-level
                        // "onceToken" key.
                        if ("00000".equals(jsonObject.getString("code"))) {
                            if (type == 10) {
                                getUsableCpList(jsonObject.getString("onceToken"));
                            } else {
                                orderPay(jsonObject.getString("onceToken"), type);
                            }
                        } else {
                            // Any other code dismisses the HUD and shows the server's info text.
                            mSVProgressHUD.dismissImmediately();
                            MyToast.show(NavagationDetailActivity.this, jsonObject.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.dismissImmediately();
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                }
            });
        }
    }

    /**
     * Posts the order with the token, orderId, payType and chosen coupon, then completes the
     * payment according to payType. Nothing is sent while aes is still null, and that case shows
     * the same toast as having no network.
     */
    private void orderPay(String onceToken, final int payType) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
        } else if (aes != null) {
            String url = "https://service.example/client_new/easily_inpark/pk/order/pay";
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("onceToken", onceToken);
            paramMap.put("orderId", orderId);
            paramMap.put("payType", payType + "");
            // No coupon is sent as isCoupon "0" with an empty couponId. The server gets only the
            // coupon id, never the amount worked out in onActivityResult.
            if (chooseUseCoupon == null) {
                paramMap.put("isCoupon", "0");
                paramMap.put("couponId", "");
            } else {
                paramMap.put("isCoupon", "1");
                paramMap.put("couponId", chooseUseCoupon.getCouponId());
            }
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response.get());
                        if ("00000".equals(jsonObject.getString("code"))) {
                            // The "data" string is passed through aes.decrypt before use in the
                            // Alipay and WeChat branches.
                            String aesData = jsonObject.optString("data");
                            switch (payType) {
                                // Types 1 and 4 hand the decrypted string to payByAl, and the
                                // outcome arrives later in mHandler.
                                case 1:
                                case 4:
                                    mSVProgressHUD.dismissImmediately();
                                    //解密
                                    String decodeMoney = aes.decrypt(aesData);
                                    payByAl(decodeMoney);
                                    break;
                                // Types 2 and 5 turn the decrypted JSON into a WechatBean for
                                // payWeixin, and the outcome is read in onRestart.
                                case 2:
                                case 5:
                                    mSVProgressHUD.dismissImmediately();
                                    String decodeWx = aes.decrypt(aesData);
                                    WechatBean payBean = GsonControl.getPerson(decodeWx, WechatBean.class);
                                    //调取微信支付
                                    if (payBean != null) {
                                        payWeixin(payBean);
                                    } else {
                                        MyToast.show(NavagationDetailActivity.this, "订单生成失败");
                                    }
                                    break;
                                // Type 3 needs no client step: the balance is reloaded, and 300 ms
                                // later the HUD shows the server's info and paySuccess closes the
                                // screen.
                                case 3:
                                    //余额支付
                                    getAccount();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                            paySuccess();
                                        }
                                    }, 300);
                                    break;
                            }
                        } else {
                            // When the order is rejected, the error is shown after 800 ms, and
                            // getOnceToken(10) reloads the coupon list with a fresh token.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 800);
                            getOnceToken(10);
                        }
                    } catch (JSONException e) {
                        // A malformed response is reported as a failed payment.
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // Network failures and bad status codes both show the failed-payment HUD after
                    // 300 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 300);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 300);
                }
            });
        } else {
            MyToast.show(this, "请检查网络");
        }
    }

    /**
     * Starts the Alipay flow with mHandler as the callback target. mHandler's case 1 turns a
     * success into paySuccess.
     */
    private void payByAl(String alString) {
        AliPayCommon aliPay = new AliPayCommon(this, mHandler);
        aliPay.pay(alString);
    }

    /**
     * Starts WeChat pay through the api handle created in onCreate. The result is read later in
     * onRestart from MyApplication.
     */
    private void payWeixin(WechatBean payBean) {
        WxPay wxPay = new WxPay(api, this, payBean);
        wxPay.startPay();
    }

    /**
     * Created on the main thread with the activity, so its messages are handled there. Only
     * message what 1 is handled, and only result status "9000" closes the screen; any other status
     * leaves it open for another attempt.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // PayResult parses the raw result string passed in msg.obj.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        // Acts only when MyApplication marks a payment in progress and a WeChat one. Both flags
        // are cleared before the check, so a later restart does not handle the same result twice.
        // Only retCode "0" counts as success.
        super.onRestart();
        if (myApplication.isOnPay()) {
            myApplication.setOnPay(false);
            if (myApplication.isWeixinPay()) {
                myApplication.setWeixinPay(false);
                if ("0".equals(myApplication.getRetCode())) {
                    paySuccess();
                } else if ("-1".equals(myApplication.getRetCode())) {
                } else if ("-2".equals(myApplication.getRetCode())) {
                }
            }
        }
    }

    /**
     * Ends the screen with RESULT_OK. Type 1 records also broadcast "order_status_change" first.
     * Balance, Alipay and WeChat successes all end here.
     */
    private void paySuccess() {
        if (navagationDetail != null && navagationDetail.getType() == 1) {
            Intent intent = new Intent("order_status_change");
            sendBroadcast(intent);
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Loads the coupons usable on this order, using the given token. Without network or login it
     * only shows a toast. Failures are ignored, leaving usableCpList as it was.
     */
    private void getUsableCpList(String onceToken) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
        } else if (myApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("onceToken", onceToken);
            paramMap.put("orderId", orderId);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    "https://service.example/client_new/easily_inpark/pk/order/getUsableCpList", paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.get());
                                if ("00000".equals(jsonObject.getString("code"))) {
                                    Gson gson = new Gson();
                                    // The response is parsed twice: first as a JSONObject to read
                                    // the code, then as a whole by Gson into UsableCpBean.
                                    UsableCpBean usableCpBean = gson.fromJson(response.get(), UsableCpBean.class);
                                    if (usableCpBean != null) {
                                        if (usableCpBean.getData() != null) {
                                            usableCpList = usableCpBean.getData().getUsableCpList();
                                            setUsableCoState();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        }
                    });
        }
    }

    /**
     * Shows usableCpList in the coupon row. null hides the row. An empty list shows "暂无可用优惠券" and
     * removes the click listener set in initView, so the row no longer opens CouponsActivity.
     * Three coupons, for example, show "3张可用优惠券".
     */
    private void setUsableCoState() {
        if (usableCpList == null) {
            parking_card_rl.setVisibility(View.GONE);
        } else if (usableCpList.size() <= 0) {
            parking_card_rl.setVisibility(View.VISIBLE);
            usable_card_money.setText("暂无可用优惠券");
            parking_card_rl.setOnClickListener(null);
        } else {
            parking_card_rl.setVisibility(View.VISIBLE);
            usable_card_money.setText(usableCpList.size() + "张可用优惠券");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the coupon picker (request 2) and revocation (request 23), acting only on
        // RESULT_OK. For request 2, data and navagationDetail must be non-null. The amounts
        // computed below change only the button text.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // No "usable" extra means no coupon was chosen: the choice is cleared and the full
            // amount restored, with the payment methods hidden when that amount is zero or less.
            if (data.getSerializableExtra("usable") == null) {
                chooseUseCoupon = null;
                usable_card_money.setText("不使用优惠券");
                pay_parking_imme.setText("确定支付" + navagationDetail.getPayAmount() + "元");
                if (Double.parseDouble(navagationDetail.getPayAmount()) <= 0) {
                    pay_method.setVisibility(View.GONE);
                } else {
                    pay_method.setVisibility(View.VISIBLE);
                }
            } else {
                chooseUseCoupon = (CouponsInfo.UserAccountCouponBean) data.getSerializableExtra("usable");
                // Coupon type "0" multiplies by getDicount. Example: payAmount 20 and factor 0.8
                // give discountMoney 16.0 and countMoney 4.0, labelled "8.0折券". With maxAmount 3,
                // 4 > 3, so the button shows 20 - 3 = 17.0; with maxAmount 5 it shows the
                // formatted "16.00".
                if ("0".equals(chooseUseCoupon.getCouponType())) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    Double discountMoney = Double.parseDouble(navagationDetail.getPayAmount()) * Double.parseDouble(chooseUseCoupon.getDicount());
                    Double countMoney = Double.parseDouble(navagationDetail.getPayAmount()) - discountMoney;
                    String money = df.format(discountMoney);
                    usable_card_money.setText(Double.parseDouble(chooseUseCoupon.getDicount()) * 10 + "折券");
                    if (discountMoney <= 0) {
                        pay_parking_imme.setText("确定支付0.00元");
                        pay_method.setVisibility(View.GONE);
                    } else {
                        pay_method.setVisibility(View.VISIBLE);
                        if (countMoney > Double.parseDouble(chooseUseCoupon.getMaxAmount())) {
                            pay_parking_imme.setText("确定支付" + (Double.parseDouble(navagationDetail.getPayAmount()) - Double.parseDouble(chooseUseCoupon.getMaxAmount())) + "元");
                        } else {
                            pay_parking_imme.setText("确定支付" + money + "元");
                        }
                    }

                } else if ("1".equals(chooseUseCoupon.getCouponType())) {
                    // Coupon type "1" subtracts a fixed amount: payAmount 20 with dicount 5 gives
                    // "- 5元" and "确定支付15.0元". dicount 25 gives -5, so the button shows 0.00 and
                    // the payment methods are hidden. Other coupon types keep the selection but
                    // change no text.
                    usable_card_money.setText("- " + chooseUseCoupon.getDicount() + "元");
                    Double money = Double.parseDouble(navagationDetail.getPayAmount()) - Double.parseDouble(chooseUseCoupon.getDicount());
                    if (money <= 0) {
                        pay_parking_imme.setText("确定支付0.00元");
                        pay_method.setVisibility(View.GONE);
                    } else {
                        pay_method.setVisibility(View.VISIBLE);
                        pay_parking_imme.setText("确定支付" + (Double.parseDouble(navagationDetail.getPayAmount())
                                - Double.parseDouble(chooseUseCoupon.getDicount())) + "元");
                    }
                }
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            // A successful revocation closes this screen as well.
            finish();
        }
    }
}
