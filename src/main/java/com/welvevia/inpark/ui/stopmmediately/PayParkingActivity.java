/*
 * Shows a parking order's charges and lets the user pay them from the account balance, through
 * WxPay, AliPayCommon or CcbPayPlatform, or through the balance combined with WxPay or
 * AliPayCommon. onCreate reads the order id and flags from the intent, then starts requests for
 * the balance, for coupons and for either the regular order detail or, at status 9, the
 * repair-order detail. Each detail response fills the shared orderDetailInfo and
 * repairOrderInfoBean fields and calls initData to render them. Every server operation first
 * fetches a one-time token through getOnceToken, whose type code picks detail loading (9), coupon
 * loading (10) or a payment (1 to 6). Payment results come back through mHandler, through
 * onRestart reading flags on MyApplication, or through the CcbPayResultListener, and paySuccess
 * then chooses the next screen.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.media.UMImage;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.GsonControl;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.mywallet.CouponsInfo;
import com.welvevia.inpark.bean.navagationbean.UserCreditMessage;
import com.welvevia.inpark.bean.orderbean.OrderDeail;
import com.welvevia.inpark.bean.orderbean.RepairOrderBean;
import com.welvevia.inpark.bean.orderbean.UnderWayOrderBean;
import com.welvevia.inpark.bean.orderbean.UsableCpBean;
import com.welvevia.inpark.bean.orderbean.WechatBean;
import com.welvevia.inpark.common.other.ShareUtil;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pay.AliPayCommon;
import com.welvevia.inpark.pay.PayResult;
import com.welvevia.inpark.pay.WxPay;
import com.welvevia.inpark.ui.GuideActivity;
import com.welvevia.inpark.ui.MainActivity;
import com.welvevia.inpark.ui.StallOccupyActivity;
import com.welvevia.inpark.ui.mywallet.CouponsActivity;
import com.welvevia.inpark.utils.AESControl;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomNewDialog;
import com.welvevia.inpark.widget.customdialog.CustomOrderDetailDialog;
import com.welvevia.inpark.widget.customdialog.StopOrderDialog;
import com.welvevia.inpark.widget.customview.ExpandableLayout;
import com.welvevia.inpark.widget.customview.MaryPopup;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class PayParkingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.pay_parking_name)
    TextView detail_parking_name;
    @BindView(R.id.pay_parking_style)
    ImageView detail_parking_style;
    @BindView(R.id.pay_parking_info)
    TextView pay_parking_info;
    @BindView(R.id.lot_comment_card)
    TextView lot_comment_card;
    @BindView(R.id.pay_parking_times)
    TextView pay_parking_times;
    @BindView(R.id.pay_car_number)
    TextView pay_car_number;
    @BindView(R.id.pay_starting_time)
    TextView pay_starting_time;
    @BindView(R.id.pay_parking_endtime)
    TextView pay_parking_endtime;
    @BindView(R.id.pay_parking_time)
    TextView pay_parking_time;
    @BindView(R.id.pay_normal_time)
    TextView pay_normal_time;
    @BindView(R.id.pay_day_time)
    TextView pay_day_time;
    @BindView(R.id.pay_night_time)
    TextView pay_night_time;
    @BindView(R.id.pay_normal_money)
    TextView pay_normal_money;
    @BindView(R.id.pay_day_money)
    TextView pay_day_money;
    @BindView(R.id.pay_night_money)
    TextView pay_night_money;
    @BindView(R.id.pay_out_money)
    TextView pay_out_money;
    @BindView(R.id.lot_comment_money)
    TextView lot_comment_money;
    @BindView(R.id.pay_jijia_rule)
    TextView pay_jijia_rule;
    @BindView(R.id.pay_out_time)
    TextView pay_out_time;
    @BindView(R.id.pay_detail_ll)
    ExpandableLayout pay_detail_ll;
    @BindView(R.id.pay_cost_ll)
    ExpandableLayout pay_cost_ll;
    @BindView(R.id.pay_total_money)
    TextView pay_total_money;
    @BindView(R.id.pay_total_money_tv)
    TextView pay_total_money_tv;
    @BindView(R.id.pay_AccountInfo)
    TextView pay_AccountInfo;
    @BindView(R.id.pay_out_money_rl)
    RelativeLayout pay_out_money_rl;
    @BindView(R.id.pay_normal_money_rl)
    RelativeLayout pay_normal_money_rl;
    @BindView(R.id.pay_day_money_rl)
    RelativeLayout pay_day_money_rl;
    @BindView(R.id.pay_night_money_rl)
    RelativeLayout pay_night_money_rl;
    @BindView(R.id.pay_account_ck)
    CheckBox pay_account_ck;
    @BindView(R.id.pay_alipay_ck)
    CheckBox pay_alipay_ck;
    @BindView(R.id.pay_weixin_ck)
    CheckBox pay_weixin_ck;
    @BindView(R.id.pay_lk_ck)
    CheckBox payLkCk;
    @BindView(R.id.pay_weixin_rl)
    RelativeLayout pay_weixin_rl;
    @BindView(R.id.pay_alipay_rl)
    RelativeLayout pay_alipay_rl;
    @BindView(R.id.pay_account_rl)
    RelativeLayout pay_account_rl;
    @BindView(R.id.pay_lk_rl)
    RelativeLayout payLkRl;
    @BindView(R.id.pay_parking_imme)
    Button pay_parking_imme;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.parking_card_rl)
    RelativeLayout parking_card_rl;
    /**
     * Hidden whenever the amount to pay is zero or less. checkPayState reads this visibility: when
     * it is GONE, the order is settled as a balance payment without checking the method boxes.
     */
    @BindView(R.id.pay_method)
    LinearLayout pay_method;//支付方式
    @BindView(R.id.usable_card_money)
    TextView usable_card_money;
    @BindView(R.id.pay_qr_code)
    ImageView pay_qr_code;
    @BindView(R.id.notice_rl_pay)
    RelativeLayout noticeRl;
    @BindView(R.id.notice_pay)
    TextView notice_tv;
    @BindView(R.id.privallage_card_rl) //特权卡
            RelativeLayout privallage_card_rl;

    /**
     * Set only when the caller passes a "parkingInfo" extra. When it is non-null, paySuccess
     * continues to ParkingCarActivity with the old order and car data instead of returning a
     * result.
     */
    private ParkingInfo parkingInfo;
    /**
     * Read by getUnderWayOrder after a payment. When true and an ongoing order exists, that method
     * opens ParkingCarActivity for the current lot instead of going home.
     */
    private boolean ifChangCarSpace;
    private boolean isSpecial; //是否是特安
    private MyApplication myApplication;
    SVProgressHUD mSVProgressHUD;
    /**
     * Null until getOrderDetail or getBuKuanDetail succeeds. The click handlers, checkPayState and
     * onActivityResult parse numbers from it without a null check, so they assume a detail has
     * already loaded.
     */
    private OrderDeail.OrderDetailInfo orderDetailInfo;
    /**
     * Filled only by getBuKuanDetail. Once it is non-null, the rendering, the checkbox rules,
     * checkPayState and paySuccess all switch to its timeout amount and repair-order path.
     */
    private RepairOrderBean.DataBean.RepairOrderInfoBean repairOrderInfoBean;// 车辆补款信息
    private String orderId;
    /**
     * Holds -1 when the "order_state" extra is missing. Only the value 9 makes onCreate load the
     * repair detail instead of the order detail.
     */
    private int orderStatus;
    /**
     * Zero until getAccount's first successful response. The payment checkbox handlers compare it
     * with the amount due to decide whether the balance can be combined with another method.
     */
    private double banlance; // 余额
    //微信
    private IWXAPI api;
    /**
     * Taken from the intent's "payType" extra, not from the method the user picks. orderPay and
     * orderBukuanPay have parameters with the same name that hide this field; only paySuccess
     * reads the field itself.
     */
    private int payType;
    private String carNumber;
    private String oldOrderId;
    /**
     * Built on a background thread in onCreate and read later in the payment responses, which
     * decrypt the "data" field with it.
     */
    private AESControl aes;
    private String carId;
    private InOrOutParkingBroadCastReceiver inOrOutParkingBroadCastReceiver;

    @BindView(R.id.artificial_over_order)
    TextView artificial_over_order;

    /**
     * Set to "1" or "2" just before obtainPermissions runs, so onPermissionsGranted can tell which
     * number to dial once the permission arrives asynchronously.
     */
    private String type = "";

    private int lockType;

    //建行支付
    CcbPayResultListener listener = new CcbPayResultListener() {
        // A successful CcbPayPlatform payment skips paySuccess and returns straight to
        // MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
        // MainActivity from the stack.
        @Override
        public void onSuccess(Map<String, String> result) {
            Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        // A failure is only logged. The progress HUD has already been dismissed by payLk, so the
        // screen stays usable for another attempt.
        @Override
        public void onFailed(String message) {
            Log.e("444", "支付失败 --" + message);
        }
    };

    /**
     * getExtras() must be non-null: the bundle is read without a check, and "order_id" is needed
     * by every detail and payment request. The coupon request and the detail request run in
     * parallel, so their responses can arrive in either order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_parking);
        setViewType(StateViews.TYPE_CONTENT);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        api = WXAPIFactory.createWXAPI(this, null);
        // The AESControl instance is created off the main thread and is read only in later payment
        // responses, once a network round trip has completed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                aes = new AESControl();
            }
        }).start();
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id");
        orderStatus = bundle.getInt("order_state", -1);
        isSpecial = bundle.getBoolean("is_special");
        ifChangCarSpace = bundle.getBoolean("if_change_space");
        boolean ifPayOnline = bundle.getBoolean("order_over_pay", false);
        // When the caller marks the order as paid online, the QR entry point is hidden.
        // immeOrderDetail can also hide it later for orders with a lock.
        if (ifPayOnline) {
            pay_qr_code.setVisibility(View.GONE);
        }
        payType = bundle.getInt("payType", -1);
        parkingInfo = (ParkingInfo) getIntent().getSerializableExtra("parkingInfo");
        oldOrderId = getIntent().getStringExtra("oldOrderId");
        lockType = getIntent().getIntExtra("type", -1);
        carNumber = getIntent().getStringExtra("carNumber");
        carId = getIntent().getStringExtra("carId");

        // Type 10 with isBuKuan false goes through getUsableCpList to setUsableCoState, which
        // fills the coupon row and may start a balance payment on its own.
        getOnceToken(false, 10); // 该方法已经处理了接口回调
        getAccount();
        initView();
        // Status 9 loads the repair detail through a token request of type 9. Every other status,
        // including the -1 used when the extra is missing, loads the regular order detail.
        if (orderStatus != -1) {
            if (orderStatus == 9) {
                getOnceToken(true, 9); // 该方法已经处理了接口回调
                status_tv.setText("待补款");
            } else {
                getOrderDetail();
            }
        } else {
            getOrderDetail();
        }
    }

    // 个人账户
    public void getAccount() {
        // Skipped entirely when no user is logged in, so banlance stays 0. The balance checkbox
        // and the combined-payment rules then treat the account as empty.
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.carspace.example/client_new/app/user/account/getAccountInfo", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonResult = new JSONObject(response.get());
                        if (jsonResult != null) {
                            String code = jsonResult.getString("code");
                            if (code.equals("00000")) {
                                // The balance is read from the nested data.userBalance.userBalance
                                // value. A balance of 0 or less unchecks and hides the balance
                                // box, so it cannot be chosen for payment.
                                banlance = jsonResult.optJSONObject("data").optJSONObject("userBalance").optDouble("userBalance");
                                pay_AccountInfo.setText("余额支付(剩余" + banlance + "元)");
                                if (banlance <= 0) {
                                    pay_account_ck.setChecked(false);
                                    pay_account_ck.setVisibility(View.GONE);
                                } else {
                                    pay_account_ck.setVisibility(View.VISIBLE);
                                }
                                // The pay button is enabled here, once a balance response with a
                                // success code has arrived.
                                pay_parking_imme.setEnabled(true);
                            } else {
                                String info = jsonResult.getString("info");
                                showToast(info);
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
     * Request code shared by the coupon-row click and the coupon prompt in setUsableCoState.
     * onActivityResult accepts only this code together with RESULT_OK.
     */
    private static final int USABLE_COMP_REQUEST = 2222;

    /**
     * Only the coupon choice (chooseUseCoupon), the coupon label, the button text and the
     * visibility of pay_method change here. The real discount is applied by the server, because
     * orderPay sends couponId. Requires orderDetailInfo to be loaded, and on RESULT_OK data must
     * be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == USABLE_COMP_REQUEST && resultCode == Activity.RESULT_OK) {
            // A missing "usable" extra means the user chose no coupon. The full payAmount is shown
            // again, and pay_method is hidden when that amount is zero or less.
            if (data.getSerializableExtra("usable") == null) {
                chooseUseCoupon = null;
                usable_card_money.setText("不使用优惠券");
                pay_parking_imme.setText("确定支付" + orderDetailInfo.getPayAmount() + "元");
                if (Double.parseDouble(orderDetailInfo.getPayAmount()) <= 0) {
                    pay_method.setVisibility(View.GONE);
                } else {
                    pay_method.setVisibility(View.VISIBLE);
                }

            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                chooseUseCoupon = (CouponsInfo.UserAccountCouponBean) data.getSerializableExtra("usable");
                if ("0".equals(chooseUseCoupon.getCouponType())) {
                    // For a discount coupon, discountMoney is the amount still payable and
                    // countMoney is the saving. Example: payAmount 20 with dicount 0.8 gives
                    // discountMoney 16, countMoney 4 and the label "8.0折券".
                    Double discountMoney = Double.parseDouble(orderDetailInfo.getPayAmount()) * Double.parseDouble(chooseUseCoupon.getDicount());
                    Double countMoney = Double.parseDouble(orderDetailInfo.getPayAmount()) - discountMoney; //计算实际值
                    String money = df.format(discountMoney);
                    usable_card_money.setText(Double.parseDouble(chooseUseCoupon.getDicount()) * 10 + "折券");

                    // A saving above maxAmount is capped. Example: a cap of 3 against a saving of
                    // 4 shows 20 - 3 = 17.00. With a cap of 5 the uncapped 16.00 is shown. Any
                    // amount of 0 or less shows 0.00 and hides pay_method.
                    if (discountMoney <= 0) {
                        pay_parking_imme.setText("确定支付0.00元");
                        pay_method.setVisibility(View.GONE);
                    } else if (countMoney > Double.parseDouble(chooseUseCoupon.getMaxAmount())) {
                        //判断是小于最高限额
                        pay_method.setVisibility(View.VISIBLE);

                        pay_parking_imme.setText("确定支付" + df.format(Double.parseDouble(orderDetailInfo.getPayAmount()) - Double.parseDouble(chooseUseCoupon.getMaxAmount())) + "元");
                    } else {
                        pay_method.setVisibility(View.VISIBLE);

                        pay_parking_imme.setText("确定支付" + money + "元");

                    }
                } else if ("1".equals(chooseUseCoupon.getCouponType())) {
                    // A fixed-amount coupon subtracts dicount directly. Example: 20 - 5 shows
                    // 15.00. A result of 0 or less shows 0.00 and hides pay_method, so
                    // checkPayState settles the order without asking for a method.
                    usable_card_money.setText("- " + chooseUseCoupon.getDicount() + "元");

                    Double money = Double.parseDouble(orderDetailInfo.getPayAmount()) - Double.parseDouble(chooseUseCoupon.getDicount());
                    if (money <= 0) {
                        pay_parking_imme.setText("确定支付0.00元");
                        pay_method.setVisibility(View.GONE);
                    } else {
                        pay_method.setVisibility(View.VISIBLE);
                        pay_parking_imme.setText("确定支付" + df.format(Double.parseDouble(orderDetailInfo.getPayAmount()) - Double.parseDouble(chooseUseCoupon.getDicount())) + "元");
                    }
                }
            }
        }
    }

    /**
     * Renders the shared header fields, then hands the cost area to immeBukuanDetail or
     * immeOrderDetail depending on order status and repair data. Both getOrderDetail and
     * getBuKuanDetail call it after they set orderDetailInfo.
     */
    private void initData() {
        if ("1".equals(orderDetailInfo.getSpaceType())) {
            detail_parking_style.setImageResource(R.drawable.ic_personal_parking);
        } else if ("2".equals(orderDetailInfo.getSpaceType())) {
            detail_parking_style.setImageResource(R.drawable.ic_buiness_parking);
        }
        detail_parking_name.setText(orderDetailInfo.getName());

        String price = orderDetailInfo.getNormalPrice() + orderDetailInfo.getUnit();
        SpannableString spannableString = new SpannableString(orderDetailInfo.getSpaceInfo() + " · " + price);
        // Colors only the trailing price. Example: spaceInfo "A-12" with price "5元/小时" colors the
        // last price.length() characters, which is exactly "5元/小时".
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_yellow)), spannableString.length() - price.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pay_parking_info.setText(spannableString);


        pay_parking_times.setText("已停" + orderDetailInfo.getSumUsedCount() + "次");

        if (TextUtils.isEmpty(orderDetailInfo.getSpaceEndTime())) {
            noticeRl.setVisibility(View.GONE);
        } else {
            noticeRl.setVisibility(View.VISIBLE);
            notice_tv.setText(orderDetailInfo.getSpaceEndTime() + "后 将超时计费");
        }

        // A point value of 4 or more shows the easy icon. Values below 3 show the difficult icon,
        // except exactly 0, which shows none. Values from 3 up to 4 also show none.
        if (orderDetailInfo.getParkPoint() >= 4.0) {
            Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_easy);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            pay_parking_times.setCompoundDrawables(drawable, null, null, null);
        } else if (orderDetailInfo.getParkPoint() < 3.0) {

            if (orderDetailInfo.getParkPoint() == 0) {
                pay_parking_times.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_difficult);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                pay_parking_times.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            pay_parking_times.setCompoundDrawables(null, null, null, null);
        }

        pay_car_number.setText(orderDetailInfo.getCarNo());
        pay_starting_time.setText(orderDetailInfo.getStartTime());

        if (!TextUtils.isEmpty(orderDetailInfo.getEndTime())) {
            pay_parking_endtime.setText(orderDetailInfo.getEndTime());
        } else {
            pay_parking_endtime.setText("------");
        }
        if (!TextUtils.isEmpty(orderDetailInfo.getParkingTime())) {
            // parkingTime is a number of minutes formatted by InparkUtils.minConvertHourMin. An
            // empty value shows dashes instead of being parsed.
            pay_parking_time.setText(InparkUtils.minConvertHourMin(Double.parseDouble(orderDetailInfo.getParkingTime())));
        } else {
            pay_parking_time.setText("------");

        }
        //待补款
        if (Integer.parseInt(orderDetailInfo.getOrderStatus()) == 9) {
            // Status 9 always uses the repair layout. Status 1 uses it only when repair data was
            // loaded. Any other status, and status 1 without repair data, uses the regular cost
            // breakdown.
            immeBukuanDetail();
        } else if (Integer.parseInt(orderDetailInfo.getOrderStatus()) == 1) {
            if (repairOrderInfoBean != null) {
                immeBukuanDetail();
            } else {
                immeOrderDetail();
            }
        } else {
            immeOrderDetail();
        }
    }

    /**
     * Reached from the report option in showDialog. On a success code with data present, it shows
     * a StopOrderDialog with the order id and the count returned by the server. Network failures
     * only dismiss the HUD.
     */
    private void loadCreditMessage() {
        // 查询信用数据
        mSVProgressHUD.showWithStatus("处理中...");

        if (!NetWorkUtils.isNetworkAvailable(this)) {
            mSVProgressHUD.dismissImmediately();
            MyToast.show(PayParkingActivity.this, "请检查网络");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 11, "https://api.carspace.example/client_new/app/pk/lot/getIllegallyCount", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();

                    Gson gson = new Gson();
                    UserCreditMessage userCreditMessage = gson.fromJson(response.get(), UserCreditMessage.class);
                    if (userCreditMessage != null && "00000".equals(userCreditMessage.getCode())) {
                        if (userCreditMessage.getData() != null && userCreditMessage.getData() != null) {
                            StopOrderDialog stopOrderDialog = new StopOrderDialog(PayParkingActivity.this, orderId, userCreditMessage.getData().getCount());
                            stopOrderDialog.show();
                        }
                    } else {
                        MyToast.show(PayParkingActivity.this, userCreditMessage.getInfo());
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
     * 普通订单详情
     */
    private void immeOrderDetail() {

        // Order types "4" and "6" label the total with a different fee caption than all other
        // types.
        if ("4".equals(orderDetailInfo.getOrderType()) || "6".equals(orderDetailInfo.getOrderType())) {
            pay_total_money_tv.setText("违停费用");
        } else {
            pay_total_money_tv.setText("停车费用");
        }

        if (!TextUtils.isEmpty(orderDetailInfo.getPayAmount())) {
            pay_total_money.setText(orderDetailInfo.getPayAmount() + "元");

        } else {
            pay_total_money.setText("--");
        }

        // Each breakdown row is hidden when its amount is 0 or less. All amount strings must parse
        // as numbers; an empty or null value throws here.
        if (Double.parseDouble(orderDetailInfo.getNormalAmount()) <= 0) {
            pay_normal_money_rl.setVisibility(View.GONE);
        } else {
            // With the per-visit unit "元/次", the time field is shown as a visit count. Otherwise
            // it is treated as minutes and formatted as hours and minutes.
            if ("元/次".equals(orderDetailInfo.getUnit())) {
                pay_normal_time.setText("正常时段(" + orderDetailInfo.getNormalTime() + "次)");

            } else {
                pay_normal_time.setText("正常时段(" + InparkUtils.minConvertHourMin(Double.parseDouble(orderDetailInfo.getNormalTime())) + ")");
            }
            pay_normal_money.setText(orderDetailInfo.getNormalAmount() + "元");
            pay_normal_money_rl.setVisibility(View.VISIBLE);
        }

        if (Double.parseDouble(orderDetailInfo.getDayAmount()) <= 0) {
            pay_day_money_rl.setVisibility(View.GONE);
        } else {
            if ("元/次".equals(orderDetailInfo.getUnit())) {
                pay_day_time.setText("日间费用(" + orderDetailInfo.getDayTime() + "次)");
            } else {
                pay_day_time.setText("日间费用(" + InparkUtils.minConvertHourMin(Double.parseDouble(orderDetailInfo.getDayTime())) + ")");

            }
            pay_day_money.setText(orderDetailInfo.getDayAmount() + "元");
            pay_day_money_rl.setVisibility(View.VISIBLE);
        }

        if (Double.parseDouble(orderDetailInfo.getNightAmount()) <= 0) {
            pay_night_money_rl.setVisibility(View.GONE);
        } else {
            if ("元/次".equals(orderDetailInfo.getUnit())) {
                pay_night_time.setText("夜间费用(" + orderDetailInfo.getNightTime() + "次)");

            } else {
                pay_night_time.setText("夜间费用(" + InparkUtils.minConvertHourMin(Double.parseDouble(orderDetailInfo.getNightTime())) + ")");
            }
            pay_night_money.setText(orderDetailInfo.getNightAmount() + "元");
            pay_night_money_rl.setVisibility(View.VISIBLE);
        }

        // The timeout row always formats its time as minutes, whatever the unit.
        if (Double.parseDouble(orderDetailInfo.getTimeoutAmount()) <= 0) {
            pay_out_money_rl.setVisibility(View.GONE);
        } else {
            pay_out_time.setText("超时费用(" + InparkUtils.minConvertHourMin(Double.parseDouble(orderDetailInfo.getTimeoutTime())) + ")");
            pay_out_money.setText(orderDetailInfo.getTimeoutAmount() + "元");
            pay_out_money_rl.setVisibility(View.VISIBLE);
        }

        // The lot coupon row shows the lot's coupon name and amount only when that amount is
        // positive.
        if (Double.parseDouble(orderDetailInfo.getLotCouponAmount()) <= 0) {
            privallage_card_rl.setVisibility(View.GONE);
        } else {
            lot_comment_money.setText(orderDetailInfo.getLotCouponAmount() + "元");
            lot_comment_card.setText(orderDetailInfo.getCouponLotName());
            privallage_card_rl.setVisibility(View.VISIBLE);
        }


        // An amount of 0 or less is always shown as 0.00, so a negative server value never appears
        // on the button.
        if (Double.parseDouble(orderDetailInfo.getPayAmount()) <= 0) {
            pay_parking_imme.setText("确定支付0.00元");
        } else {
            pay_parking_imme.setText("确定支付" + orderDetailInfo.getPayAmount() + "元");
        }

        // This visibility is the signal checkPayState uses to skip method selection.
        // onActivityResult updates it again when a coupon changes the amount.
        if (Double.parseDouble(orderDetailInfo.getPayAmount()) <= 0) {
            pay_method.setVisibility(View.GONE);
        } else {
            pay_method.setVisibility(View.VISIBLE);
        }

        // The listener removes itself on the first global layout pass.
        ViewTreeObserver vto = pay_cost_ll.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pay_cost_ll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Both sections start collapsed after every render.
        pay_detail_ll.close();
        pay_cost_ll.close();

        // Orders with a lock hide the QR entry point.
        if ("1".equals(orderDetailInfo.getIsHaveLock())) {
            pay_qr_code.setVisibility(View.GONE);
        }

    }

    /**
     * 车辆补款
     */
    private void immeBukuanDetail() {
        // Does nothing while repair data is missing, so the views keep whatever they showed
        // before.
        if (repairOrderInfoBean != null) {
            pay_total_money_tv.setText("补款费用");
            pay_total_money.setText(repairOrderInfoBean.getTimeout_amount() + "元");
            // The normal, day and night rows are reused to show the start time, an end-time
            // placeholder and the repair duration, which is formatted from minutes.
            pay_normal_time.setText("开始时间");
            pay_normal_money.setText(repairOrderInfoBean.getCreate_time());
            pay_normal_money_rl.setVisibility(View.VISIBLE);
            pay_day_time.setText("结束时间");
            pay_day_money.setText("----");
            pay_day_money_rl.setVisibility(View.VISIBLE);
            pay_night_time.setText("补款时间");
            pay_night_money.setText(InparkUtils.minConvertHourMin(Double.valueOf(repairOrderInfoBean.getTimeout_time())));
            pay_night_money_rl.setVisibility(View.VISIBLE);

            // Coupons and the lot card are hidden for repair payments, because orderBukuanPay
            // sends no coupon fields.
            parking_card_rl.setVisibility(View.GONE);
            //特权卡
            privallage_card_rl.setVisibility(View.GONE);

            pay_parking_imme.setText("确定支付" + repairOrderInfoBean.getTimeout_amount() + "元");
            if (Double.parseDouble(repairOrderInfoBean.getTimeout_amount()) <= 0) {
                pay_method.setVisibility(View.GONE);
            } else {
                pay_method.setVisibility(View.VISIBLE);
            }

            ViewTreeObserver vto = pay_cost_ll.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    pay_cost_ll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            pay_detail_ll.close();
            pay_cost_ll.close();
        }
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // Rule shared by the four method rows: when the balance covers the amount due (the repair
        // timeout amount if repair data exists, otherwise payAmount), the balance is exclusive.
        // Example: banlance 30 against 20 clears the other boxes. With banlance 10 against 20, the
        // balance stays combinable.
        pay_account_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_account_ck.isChecked()) {
                    pay_account_ck.setChecked(false);
                } else {
                    pay_account_ck.setChecked(true);
                    if (repairOrderInfoBean != null) {
                        if (banlance >= Double.parseDouble(repairOrderInfoBean.getTimeout_amount())) {
                            pay_alipay_ck.setChecked(false);
                            pay_weixin_ck.setChecked(false);
                            payLkCk.setChecked(false);
                        }
                    } else {
                        if (banlance >= Double.parseDouble(orderDetailInfo.getPayAmount())) {
                            pay_alipay_ck.setChecked(false);
                            pay_weixin_ck.setChecked(false);
                            payLkCk.setChecked(false);
                        }
                    }
                }

            }
        });

        // Unchecking AliPay also clears WxPay and the payLkCk box. Checking it clears the balance
        // only when the balance alone would cover the amount. Otherwise balance plus AliPay stays
        // selected, which setPay_method maps to type 4.
        pay_alipay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_alipay_ck.isChecked()) {
                    pay_alipay_ck.setChecked(false);
                    pay_weixin_ck.setChecked(false);
                    payLkCk.setChecked(false);
                } else {
                    if (repairOrderInfoBean != null) {
                        if (banlance >= Double.parseDouble(repairOrderInfoBean.getTimeout_amount())) {
                            pay_account_ck.setChecked(false);
                            pay_alipay_ck.setChecked(true);
                            pay_weixin_ck.setChecked(false);
                            payLkCk.setChecked(false);
                        } else {
                            pay_alipay_ck.setChecked(true);
                            pay_weixin_ck.setChecked(false);
                            payLkCk.setChecked(false);
                        }
                    } else {
                        if (banlance >= Double.parseDouble(orderDetailInfo.getPayAmount())) {
                            pay_account_ck.setChecked(false);
                            pay_alipay_ck.setChecked(true);
                            pay_weixin_ck.setChecked(false);
                            payLkCk.setChecked(false);
                        } else {
                            pay_alipay_ck.setChecked(true);
                            pay_weixin_ck.setChecked(false);
                            payLkCk.setChecked(false);
                        }
                    }
                }
            }
        });

        // Mirrors the AliPay row. With a balance below the amount, balance plus WxPay can both be
        // checked, which setPay_method maps to type 5.
        pay_weixin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_weixin_ck.isChecked()) {
                    pay_weixin_ck.setChecked(false);
                    pay_alipay_ck.setChecked(false);
                    payLkCk.setChecked(false);
                } else {
                    if (repairOrderInfoBean != null) {
                        if (banlance >= Double.parseDouble(repairOrderInfoBean.getTimeout_amount())) {
                            pay_account_ck.setChecked(false);
                            pay_alipay_ck.setChecked(false);
                            pay_weixin_ck.setChecked(true);
                            payLkCk.setChecked(false);
                        } else {
                            pay_weixin_ck.setChecked(true);
                            pay_alipay_ck.setChecked(false);
                            payLkCk.setChecked(false);
                        }
                    } else {
                        if (banlance >= Double.parseDouble(orderDetailInfo.getPayAmount())) {
                            pay_account_ck.setChecked(false);
                            pay_alipay_ck.setChecked(false);
                            pay_weixin_ck.setChecked(true);
                            payLkCk.setChecked(false);
                        } else {
                            pay_weixin_ck.setChecked(true);
                            pay_alipay_ck.setChecked(false);
                            payLkCk.setChecked(false);
                        }
                    }
                }
            }
        });

        // Tapping this row always leaves payLkCk checked and clears WxPay and AliPay. The balance
        // is cleared only when it would cover the amount on its own.
        payLkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payLkCk.isChecked()) {
                    pay_weixin_ck.setChecked(false);
                    pay_alipay_ck.setChecked(false);
                    payLkCk.setChecked(true);
                } else {
                    if (repairOrderInfoBean != null) {
                        if (banlance >= Double.parseDouble(repairOrderInfoBean.getTimeout_amount())) {
                            pay_account_ck.setChecked(false);
                            pay_alipay_ck.setChecked(false);
                            pay_weixin_ck.setChecked(false);
                            payLkCk.setChecked(true);
                        } else {
                            pay_weixin_ck.setChecked(false);
                            pay_alipay_ck.setChecked(false);
                            payLkCk.setChecked(true);
                        }
                    } else {
                        if (banlance >= Double.parseDouble(orderDetailInfo.getPayAmount())) {
                            pay_account_ck.setChecked(false);
                            pay_alipay_ck.setChecked(false);
                            pay_weixin_ck.setChecked(false);
                            payLkCk.setChecked(true);
                        } else {
                            pay_weixin_ck.setChecked(false);
                            pay_alipay_ck.setChecked(false);
                            payLkCk.setChecked(true);
                        }
                    }
                }
            }
        });

        // The text check skips clicks while the button label is empty. Any non-empty label goes on
        // to checkPayState.
        pay_parking_imme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(pay_parking_imme.getText().toString())) {
                    checkPayState();
                }
            }
        });


        // Passes the list fetched by getUsableCpList. setUsableCoState removes this listener when
        // that list is empty.
        parking_card_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayParkingActivity.this, CouponsActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("usableCpList", (Serializable) usableCpList);
                startActivityForResult(intent, USABLE_COMP_REQUEST);
            }
        });

        // Opens WebActivity with the pricing-rule page; "url", "title" and "back_content" are the
        // keys it reads.
        pay_jijia_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayParkingActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://api.carspace.example/client_new/app/payment.html");
                bundle.putSerializable("title", "计价规则");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        pay_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQrDialog(pay_qr_code);
            }
        });
        // Registered once here, because initView runs only from onCreate. This pairs with the
        // single unregisterReceiver call in onDestroy.
        inOrOutParkingBroadCastReceiver = new InOrOutParkingBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in_out_parking");
        registerReceiver(inOrOutParkingBroadCastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(inOrOutParkingBroadCastReceiver);
    }

    /**
     * On the "in_out_parking" broadcast, closes the QR popup if it is open and returns to
     * MainActivity with pujiOverType 3, then finishes this screen.
     */
    public class InOrOutParkingBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("in_out_parking")) {
                if (popup != null && popup.isOpened()) {
                    popup.close();
                }
                //回到首页
                Intent intents = new Intent(PayParkingActivity.this, MainActivity.class);
                intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intents.putExtra("pujiOverType", 3);
                startActivity(intents);
                finish();
            }
        }
    }

    /**
     * Kept so that repeated QR taps do not stack popups, and so the broadcast receiver can close
     * an open one.
     */
    private MaryPopup popup;

    /**
     * 显示二维码
     */
    private void showQrDialog(ImageView detail_qr_code) {
        // Does nothing until the order detail has loaded or while the popup is already open. A
        // closed popup is rebuilt on the next tap, anchored to the tapped image.
        if (orderDetailInfo != null) {
            if (popup == null || !popup.isOpened()) {
                popup = MaryPopup.with(this, orderId, orderStatus + "", orderDetailInfo.getName() + "  " + orderDetailInfo.getSpaceInfo(), orderDetailInfo.getVersionType(), orderDetailInfo.getIsShow())
                        .cancellable(true)
                        .center(true)
                        .openDuration(400)
                        .closeDuration(400)
                        .blackOverlayColor(Color.parseColor("#DD444444"))
                        .backgroundColor(Color.parseColor("#EFF4F5"))
                        .from(detail_qr_code);
                // The branch is chosen by the status already shown on this screen, not by the new
                // one. Status 6 goes home. Otherwise a new order status of 1 together with pay
                // status 1 goes home, and any other result returns ifPayOutTime to the caller.
                popup.setOnOrderStateChangeListener(new PayParkingActivity$13() {
                    @Override
                    public void onOrderStateChange(OrderDeail orderDeail) {
                        popup.close();
                        if (Integer.parseInt(orderDetailInfo.getOrderStatus()) == 6) {
                            Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            if (Integer.parseInt(orderDeail.getData().getOrderStatus()) == 1 && orderDeail.getData().getPayStatus() == 1) {
                                Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                // setResult already calls finish, so the following finish call
                                // repeats a request for the same activity.
                                setResult();
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onQrcodeClickListener() {
                        // An empty owner mobile shows an information dialog. Otherwise callPhone
                        // with type 2 asks for confirmation before dialing.
                        if (TextUtils.isEmpty(orderDetailInfo.getMobile())) {
                            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(PayParkingActivity.this, "", "车位主暂没有留下联系方式", "", "确定", false, true, false, true);
                            csdDialogwithBtn.setOkListener(new PayParkingActivity$13$1(this, csdDialogwithBtn));
                            csdDialogwithBtn.show();
                        } else {
                            callPhone(orderDetailInfo.getMobile(), 2);
                        }
                    }
                });
                popup.show();
            }
        }
    }


    /**
     * Status 9 reads repairOrderInfoBean without a null check, so the repair detail must have
     * loaded. Repair amounts of 0 or less pay as type 3 with no method. Regular orders skip method
     * selection only when pay_method is hidden.
     */
    private void checkPayState() {
        if (Integer.parseInt(orderDetailInfo.getOrderStatus()) == 9) {
            if (Double.parseDouble(repairOrderInfoBean.getTimeout_amount()) <= 0) { //若需要补款的费用小于等于0,直接显示成功停车费结算
                getOnceToken(true, 3);
            } else {
                setPay_method(true);
            }
        } else {
            if (repairOrderInfoBean != null) {
                if (Double.parseDouble(repairOrderInfoBean.getTimeout_amount()) <= 0) { //若需要补款的费用小于等于0,直接显示成功停车费结算
                    getOnceToken(true, 3);
                } else {
                    setPay_method(true);
                }
            } else {
                if (pay_method.getVisibility() == View.GONE) {
                    getOnceToken(false, 3);
                } else {
                    setPay_method(false);
                }
            }
        }
    }

    /**
     * 提交支付方式
     */
    private void setPay_method(boolean isBuKuan) {
        // 未选支付方式
        if (!pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked() && !payLkCk.isChecked()) {
            // Only six box combinations are mapped to type codes: 3 balance, 5 balance plus WxPay,
            // 4 balance plus AliPay, 2 WxPay, 1 AliPay, 6 payLkCk. Any other combination, such as
            // balance plus payLkCk, sends nothing and shows no message.
            MyToast.show(this, "请选择支付方式");
        } else {
            // 余额支付
            if (pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked() && !payLkCk.isChecked()) {
                getOnceToken(isBuKuan, 3);
            } else if (pay_account_ck.isChecked() && pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked() && !payLkCk.isChecked()) { //余额+微信支付
                getOnceToken(isBuKuan, 5);
            } else if (pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && pay_alipay_ck.isChecked() && !payLkCk.isChecked()) { //余额+支付宝
                getOnceToken(isBuKuan, 4);
            } else if (!pay_account_ck.isChecked() && pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked() && !payLkCk.isChecked()) { //微信
                getOnceToken(isBuKuan, 2);
            } else if (!pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && pay_alipay_ck.isChecked() && !payLkCk.isChecked()) { //支付宝
                getOnceToken(isBuKuan, 1);
            } else if (!pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked() && payLkCk.isChecked()) { //建行
                getOnceToken(isBuKuan, 6);
            }
        }
    }


    /**
     * The back chevron returns ifPayOutTime through setResult, the same as the system back key.
     * The three-dot icon opens the order options dialog.
     */
    @Override
    protected View getTopBar() {
        View view = new T_Style_2_Factory.Builder(PayParkingActivity.this).setCenterString("支付停车费").setLeftImgRes(R.drawable.back_chevron).setCallBack(new Style_2_Callback() {
            @Override
            public void leftClick() {
                setResult();

            }

            @Override
            public void rightClick(View view) {
                // 显示dialog
                showDialog();
            }
        }).setRightImgRes(R.drawable.three_point).build().getTitleView();
        return view;
    }

    /**
     * Does nothing before orderDetailInfo loads. Version type "1" hides the property-manager
     * option.
     */
    private void showDialog() {
        if (orderDetailInfo != null) {
            final CustomOrderDetailDialog customeDialog = new CustomOrderDetailDialog(PayParkingActivity.this, "99");
            customeDialog.show();

            if ("1".equals(orderDetailInfo.getVersionType())) { //物业版本
                customeDialog.setWuYeVisisbily(View.GONE);
            }

            //待补款且非物业版本时显示上报
            if (Integer.parseInt(orderDetailInfo.getOrderStatus()) == 9 && !"1".equals(orderDetailInfo.getVersionType())) {
                // The report option appears only for status 9 on versions other than "1". It leads
                // to loadCreditMessage.
                customeDialog.setCar_out_creatMoney_ll(View.VISIBLE);
                customeDialog.getCar_out_creatMoney_ll().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customeDialog.dismiss();
                        loadCreditMessage();
                    }
                });
            } else {
                customeDialog.setCar_out_creatMoney_ll(View.GONE);
            }

            //车位被占
            customeDialog.getCar_beizan().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();
                    // The "record" preference flag makes the first tap on this option show
                    // GuideActivity and later taps open StallOccupyActivity. apply() writes the
                    // flag asynchronously before the guide starts.
                    SharedPreferences sharedPreferences = getSharedPreferences("record",
                            Context.MODE_PRIVATE);
                    Boolean isFirst = sharedPreferences.getBoolean("ifFirstClickBeiZhan", false);
                    if (!isFirst) {
                        //第一次点击时先显示引导页
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("ifFirstClickBeiZhan", true);
                        editor.apply();
                        Intent intent = new Intent(PayParkingActivity.this, GuideActivity.class);
                        intent.putExtra("order_id", orderDetailInfo.getOrderId());
                        intent.putExtra("weclome_type", 4);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(PayParkingActivity.this, StallOccupyActivity.class);
                        intent.putExtra("order_id", orderDetailInfo.getOrderId());
                        startActivity(intent);
                    }
                }
            });
            //分享朋友圈
            customeDialog.getRl_share().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();

                    // Shares a fixed promotional message with the app logo, shown anchored to the
                    // activity's root layout.
                    ShareUtil shareUtil = new ShareUtil(PayParkingActivity.this);
                    ShareContent shareInfo = new ShareContent();
                    shareInfo.mTitle = "扫码有车位，开自己的车，停别人的位";
                    shareInfo.mMedia = new UMImage(PayParkingActivity.this, R.drawable.ic_logo);
                    shareInfo.mText = "我刚在inpark找到了车位，车位多、价格低，赶紧来试试吧~";
                    shareInfo.mTargetUrl = "http://wx.carspace.example/app/index.php?mod=mobile&name=shopwap&do=download_app";
                    shareUtil.setParam(shareInfo);
                    shareUtil.showChoose(R.id.activity_pay_parking);
                }
            });
            // 发送给朋友
            customeDialog.getSend_to_friend().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();
                    ShareUtil shareUtil = new ShareUtil(PayParkingActivity.this);
                    ShareContent shareInfo = new ShareContent();
                    // This share uses the current order's name, space and address, and appends the
                    // order id to the target link as "orderid".
                    shareInfo.mTitle = orderDetailInfo.getName() + orderDetailInfo.getSpaceInfo();
                    shareInfo.mMedia = new UMImage(PayParkingActivity.this, R.drawable.ic_logo);
                    shareInfo.mText = orderDetailInfo.getAddress();
                    String url = "http://wx.carspace.example/app/index.php?mod=mobile&name=shopwap&do=order_info_share&from=singlemessage&isappinstalled=0";
                    shareInfo.mTargetUrl = url + "&orderid=" + orderDetailInfo.getOrderId();
                    shareUtil.setParam(shareInfo);
                    shareUtil.showChoose(R.id.activity_pay_parking);
                }
            });

            //物业管家
            customeDialog.getRelative_wuye().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type must be set before obtainPermissions: if the permission has to be
                    // requested, onPermissionsGranted reads it later to pick the same number
                    // again.
                    type = "1";
                    customeDialog.dismiss();
                    obtainPermissions(Constants.IPTenementSeriver);

                }
            });

            //客服
            customeDialog.getRelative_custom().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "2";
                    customeDialog.dismiss();
                    obtainPermissions("13800000000");
                }
            });
        }
    }

    /**
     * On API 22 and below CALL_PHONE is granted at install time, so the call dialog opens straight
     * away. Newer versions either dial directly or request the permission with code RC_CALL_PHONE.
     */
    private void obtainPermissions(String phoneNum) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone(phoneNum, 1);
        } else {
            String[] perms = new String[]{Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                callPhone(phoneNum, 1);
            } else {
                EasyPermissions.requestPermissions(PayParkingActivity.this, "拨打电话需要申请权限", Constants.RC_CALL_PHONE, perms);
            }
        }
    }

    /**
     * Only RC_CALL_PHONE is handled. type "1" redials the property number; any other value dials
     * the fixed service number.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case Constants.RC_CALL_PHONE:
                if ("1".equals(type)) {
                    callPhone(Constants.IPTenementSeriver, 1);
                } else {
                    callPhone("13800000000", 1);
                }
                break;
        }
    }

    /**
     * Any denial, for any request code, only shows a toast asking the user to enable the phone
     * permission in settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MyToast.show(getApplication(), "请在设置打开拨打电话权限");
    }

    /**
     * @param phoneNum 号码
     * @param type     1拨打物业或客服，2联系车位主
     */
    private void callPhone(final String phoneNum, final int type) {
        // Type 1 asks "call this number?" and shows the number. Any other type asks whether to
        // contact the space owner. Both dialogs close on either button.
        CSDDialogwithBtn csdDialogwithBtn;
        if (type == 1) {
            csdDialogwithBtn = new CSDDialogwithBtn(PayParkingActivity.this, "提示", "确定要拨打电话" + phoneNum + "吗？", "下次再说", "立即拨打", true, true, false, true);
        } else {
            csdDialogwithBtn = new CSDDialogwithBtn(PayParkingActivity.this, "提示", "立即联系车位主？", "取消", "确定", true, true, false, true);
        }
        final CSDDialogwithBtn btn = csdDialogwithBtn;
        csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();
            }
        });
        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();
                try {
                    Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                    // The call starts only if CALL_PHONE is granted at that moment. Any exception
                    // from starting it is ignored, and the dialog is already dismissed.
                    if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(iiPhone);
                    }
                } catch (Exception ex) {

                }

            }
        });

        csdDialogwithBtn.show();
    }


    @Override
    protected void reLoad() {

    }

    /**
     * Filled only by getUsableCpList. A null value means no successful coupon response yet, and
     * setUsableCoState then hides the coupon row.
     */
    List<CouponsInfo.UserAccountCouponBean> usableCpList;

    //获取onceToken
    private void getOnceToken(final boolean isBuKuan, final int type) {
        // Every server operation here fetches a fresh token first. The HUD shown now stays up
        // until the chosen follow-up dismisses it or a failure branch does; a JSON parse error
        // leaves it showing.
        mSVProgressHUD.showWithStatus("订单处理中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.carspace.example/client_new/app/sys/createOnceToken";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        if ("00000".equals(jsonObject.getString("code"))) {
                            // Routing: repair with 9 loads the repair detail, and repair with any
                            // other code pays through orderBukuanPay. Non-repair with 10 loads
                            // coupons, and any other code pays through orderPay. Payment codes 1
                            // to 6 match setPay_method.
                            if (isBuKuan) {
                                if (type == 9) {
                                    getBuKuanDetail(orderId, jsonObject.getString("onceToken"));
                                } else {
                                    orderBukuanPay(jsonObject.getString("onceToken"), type);
                                }
                            } else {
                                if (type == 10) {
                                    getUsableCpList(jsonObject.getString("onceToken"));
                                } else {
                                    orderPay(jsonObject.getString("onceToken"), type);
                                }
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            MyToast.show(PayParkingActivity.this, jsonObject.optString("info"));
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
     * Null means no coupon. orderPay then sends isCoupon "0" and an empty couponId; otherwise it
     * sends "1" and the chosen coupon's id.
     */
    private CouponsInfo.UserAccountCouponBean chooseUseCoupon;

    //订单进行支付
    private void orderPay(String onceToken, final int payType) {
        // Without a network this returns after a toast and leaves the HUD from getOnceToken
        // visible. The payType parameter is the chosen method and hides the field of the same
        // name.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
        } else {
            String url = "https://api.carspace.example/client_new/app/pk/order/pay";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("onceToken", onceToken);
            paramMap.put("orderId", orderId);
            paramMap.put("payType", payType + "");
            if (chooseUseCoupon == null) {
                paramMap.put("isCoupon", "0");
                paramMap.put("couponId", "");
            } else {
                paramMap.put("isCoupon", "1");
                paramMap.put("couponId", chooseUseCoupon.getCouponId());
            }
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.POST, new PayParkingActivity$24(this) {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response.get());
                        if ("00000".equals(jsonObject.getString("code"))) {
                            // For the third-party codes, "data" is encrypted with aes. Codes 1 and
                            // 4 decrypt to the string passed to AliPayCommon, codes 2 and 5 to
                            // JSON for WechatBean, and code 6 to the CcbPayPlatform parameters.
                            String aesData = jsonObject.optString("data");
                            switch (payType) {
                                case 1:
                                case 4: //此时为余额+支付宝支付
                                    mSVProgressHUD.dismissImmediately();

                                    String decodeMoney = aes.decrypt(aesData);
                                    payByAl(decodeMoney);
                                    break;
                                case 2:
                                case 5: //此时为余额+微信
                                    mSVProgressHUD.dismissImmediately();
                                    String decodeMoney2 = aes.decrypt(aesData);
                                    WechatBean payBean = GsonControl.getPerson(decodeMoney2, WechatBean.class);
                                    if (payBean == null) {
                                        MyToast.show(PayParkingActivity.this, "订单生成失败");
                                    } else {
                                        payWeixin(payBean);
                                    }
                                    break;
                                // A balance-only payment needs no external app. It refreshes the
                                // balance and hands the response to a runnable that runs 300 ms
                                // later.
                                case 3:
                                    getAccount();
                                    new Handler().postDelayed(new PayParkingActivity$24$1(this, jsonObject), 300);
                                    break;
                                case 6: //建行
                                    String lkPay = aes.decrypt(aesData);
                                    payLk(lkPay);
                                    break;

                            }
                        } else {
                            // On a failure code the response goes to a runnable posted after 800
                            // ms, and the screen reloads: the repair detail for repair orders, or
                            // the order detail plus a new coupon request otherwise.
                            new Handler().postDelayed(new PayParkingActivity$24$2(this, jsonObject), 800);
                            if (repairOrderInfoBean != null) {
                                getOnceToken(true, 9);
                            } else {
                                getOrderDetail(); // 失败刷新订单
                                getOnceToken(false, 10);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                    }

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    new Handler().postDelayed(new PayParkingActivity$24$3(this), 300);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    new Handler().postDelayed(new PayParkingActivity$24$4(this), 300);
                }
            });
        }
    }

    /**
     * 建行支付
     *
     * @param lkPay 解密后的支付参数
     */
    private void payLk(String lkPay) {
        // The HUD is dismissed before the payment platform takes over. The result is delivered to
        // the listener field, not through paySuccess.
        mSVProgressHUD.dismissImmediately();
        Platform ccbPayPlatform = new CcbPayPlatform.Builder().setActivity(PayParkingActivity.this).setListener(listener).setParams(lkPay).setPayStyle(Platform.PayStyle.APP_OR_H5_PAY).build();
        ccbPayPlatform.pay();
    }

    /**
     * 获取可使用的优惠劵
     */
    private void getUsableCpList(String onceToken) {
        // Called only through getOnceToken with type 10. An unavailable network or a missing user
        // shows a toast and leaves the coupon row as it was.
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
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.carspace.example/client_new/app/pk/order/getUsableCpList", paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        if ("00000".equals(jsonObject.getString("code"))) {
                            Gson gson = new Gson();
                            // The body is parsed a second time into UsableCpBean after the code
                            // check succeeds. A null data section leaves usableCpList unchanged.
                            UsableCpBean usableCpBean = gson.fromJson(response.get(), UsableCpBean.class);
                            if (usableCpBean != null) {
                                if (usableCpBean.getData() != null) {
                                    usableCpList = usableCpBean.getData().getUsableCpList();
                                    setUsableCoState(usableCpBean.getData().isUsable());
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
     * A null list hides the row. An empty list shows "no coupons" and drops the click listener.
     * Otherwise the count is shown and the row keeps the listener set in initView.
     */
    private void setUsableCoState(boolean isUsable) {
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

        // When the server marks coupons as usable, this goes on to payment by itself. With coupons
        // the user is asked first. Without any, a type-3 payment request starts at once.
        if (isUsable) {
            if (usableCpList != null) {
                if (usableCpList.size() > 0) {
                    // The first coupon is preselected before the user answers. Declining resets it
                    // to null; opening CouponsActivity lets onActivityResult replace or clear it.
                    chooseUseCoupon = usableCpList.get(0);
                    final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(PayParkingActivity.this, "提示", "您有" + usableCpList.size() + "张优惠券未使用,是否使用优惠券?", "不使用", "使用", true, true, true, true);
                    csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            csdDialogwithBtn.dismiss();
                            Intent intent = new Intent(PayParkingActivity.this, CouponsActivity.class);
                            intent.putExtra("type", "2");
                            intent.putExtra("usableCpList", (Serializable) usableCpList);
                            startActivityForResult(intent, USABLE_COMP_REQUEST);
                        }
                    });
                    csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            csdDialogwithBtn.dismiss();
                            chooseUseCoupon = null;
                            getOnceToken(false, 3);
                        }
                    });

                    csdDialogwithBtn.show();
                } else {
                    getOnceToken(false, 3);
                }
            } else {
                getOnceToken(false, 3);
            }
        }
    }

    // 车辆补款
    private void orderBukuanPay(String onceToken, final int payType) {
        // Sends repairOrderId from repairOrderInfoBean, so the repair detail must be loaded. No
        // coupon fields are sent. The response cases match orderPay except for code 3.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("onceToken", onceToken);
            paramMap.put("repairOrderId", repairOrderInfoBean.getRepair_order_id());
            paramMap.put("payType", payType + "");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.carspace.example/client_new/app/pk/order/payRepair", paramMap, RequestMethod.POST, new PayParkingActivity$28(this) {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response.get());
                        if ("00000".equals(jsonObject.getString("code"))) {

                            String aesData = jsonObject.optString("data");
                            switch (payType) {
                                case 1:
                                case 4: //此时为余额+支付宝
                                    mSVProgressHUD.dismissImmediately();
                                    String decodeMoney = aes.decrypt(aesData);
                                    payByAl(decodeMoney);
                                    break;
                                case 2:
                                case 5: //此时为余额微信支付
                                    String decodeMoney2 = aes.decrypt(aesData);
                                    WechatBean payBean = GsonControl.getPerson(decodeMoney2, WechatBean.class);
                                    mSVProgressHUD.dismissImmediately();
                                    if (payBean == null) {
                                        MyToast.show(PayParkingActivity.this, "订单生成失败");
                                    } else {
                                        payWeixin(payBean);
                                    }
                                    break;
                                // A repair payment from the balance does not refresh the balance
                                // here. It only posts a runnable with the response, which runs
                                // after 800 ms.
                                case 3:
                                    new Handler().postDelayed(new PayParkingActivity$28$1(this, jsonObject), 800);
                                    break;
                                case 6: //建行
                                    String lkPay = aes.decrypt(aesData);
                                    payLk(lkPay);
                                    break;
                            }
                        } else {
                            // On a failure code the response goes to a delayed runnable, and the
                            // repair detail is reloaded through a new token.
                            new Handler().postDelayed(new PayParkingActivity$28$2(this, jsonObject), 800);
                            getOnceToken(true, 9);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                        MyToast.show(PayParkingActivity.this, "订单生成失败");

                    }

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    new Handler().postDelayed(new PayParkingActivity$28$3(this), 300);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    new Handler().postDelayed(new PayParkingActivity$28$4(this), 300);
                }
            });
        }
    }

    private int ifPayOutTime = -1;   // 1 补款订单详情 2 停车费订单详情 3 已支付 -1 默认

    /**
     * 获取车辆补款订单detail
     */
    private void getBuKuanDetail(String orderId, String onceToken) {
        // Requires a logged-in user and the one-time token from getOnceToken. On success it
        // replaces both orderDetailInfo and repairOrderInfoBean and re-renders through initData.
        if (myApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
        } else {
            mSVProgressHUD.showWithStatus("加载中....");
            if (!isNetworkAvailable(this)) {
                showToast("请检查网络连接");
                mSVProgressHUD.dismissImmediately();
            } else {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("orderId", orderId);
                paramMap.put("onceToken", onceToken);
                paramMap.put("repairOrderId", "");
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.carspace.example/client_new/app/pk/order/getRepairDetail", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        Gson gson = new Gson();
                        RepairOrderBean repairOrderBean = gson.fromJson(response.get(), RepairOrderBean.class);
                        // Set for any parsed response, before the code is checked. A failing reply
                        // therefore still reports 1 through setResult.
                        ifPayOutTime = 1;
                        if (repairOrderBean != null && "00000".equals(repairOrderBean.getCode())) {
                            if (repairOrderBean != null) {
                                if (repairOrderBean.getData().getOrderInfo() != null) {

                                    // initData runs only when the order info is present. The
                                    // repair info is stored even if it is null, and initData then
                                    // uses the regular layout.
                                    orderDetailInfo = repairOrderBean.getData().getOrderInfo();
                                    repairOrderInfoBean = repairOrderBean.getData().getRepairOrderInfo();
                                    initData();
                                }
                            }
                        } else {
                            MyToast.show(PayParkingActivity.this, repairOrderBean.getInfo());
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
    }

    /* 获取进行中订单 */
    private void getUnderWayOrder() {
        // Called from paySuccess for ordinary finished orders. Every outcome, including network
        // failures, ends this screen and opens either MainActivity or ParkingCarActivity.
        mSVProgressHUD.showWithStatus("加载中...");
        if (!isNetworkAvailable(this)) {
            mSVProgressHUD.dismissImmediately();
            MyToast.show(getApplication(), "请检查网络连接");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.carspace.example/client_new/app/pk/order/getOngoingOrder", paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    Gson gson = new Gson();
                    UnderWayOrderBean underWayOrderBean = gson.fromJson(response.get(), UnderWayOrderBean.class);
                    if (underWayOrderBean != null && "00000".equals(underWayOrderBean.getCode())) {
                        //判断是否是扫描换车位
                        if (underWayOrderBean.getData() != null) {
                            // A space change builds a fresh ParkingInfo from the paid order's
                            // name, lot id and normal price. It passes the paid order as
                            // oldOrderId, with type 2.
                            if (ifChangCarSpace) {
                                Intent intent = new Intent(PayParkingActivity.this, ParkingCarActivity.class);
                                ParkingInfo parkingInfo = new ParkingInfo();
                                parkingInfo.setName(orderDetailInfo.getName());
                                parkingInfo.setLotId(orderDetailInfo.getLotId());
                                parkingInfo.setNormalPrice(orderDetailInfo.getNormalPrice());
                                intent.putExtra("parkingInfo", parkingInfo);
                                intent.putExtra("oldOrderId", orderDetailInfo.getOrderId());
                                intent.putExtra("carNumber", orderDetailInfo.getCarNo());
                                intent.putExtra("carId", orderDetailInfo.getCarId());
                                intent.putExtra("type", 2);
                                startActivity(intent);
                                PayParkingActivity.this.finish();
                            } else {
                                Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                PayParkingActivity.this.finish();
                            }
                        } else {
                            // When there is no ongoing order, or the reply is not a success,
                            // MainActivity is opened with pujiOverType 3 and the paid order's id.
                            Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("pujiOverType", 3);
                            intent.putExtra("orderId", orderDetailInfo.getOrderId());
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("pujiOverType", 3);
                        intent.putExtra("orderId", orderDetailInfo.getOrderId());
                        startActivity(intent);
                        finish();
                    }
                }

                // Network and HTTP errors go home without extras, so MainActivity receives neither
                // pujiOverType nor orderId.
                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.dismissImmediately();
                    Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    PayParkingActivity.this.finish();
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    PayParkingActivity.this.finish();
                }
            });
        }
    }

    /**
     * Starts the payment through WxPay with the shared IWXAPI. The outcome is not returned here;
     * onRestart reads it from MyApplication when the user comes back.
     */
    private void payWeixin(WechatBean payBean) {
        WxPay wxPay = new WxPay(api, PayParkingActivity.this, payBean);
        wxPay.startPay();
    }

    /**
     * AliPayCommon reports through mHandler, which therefore has to exist before this runs; it is
     * a field initializer, so it does.
     */
    private void payByAl(String alString) {
        Log.e("444", alString);
        AliPayCommon aliPay = new AliPayCommon(PayParkingActivity.this, mHandler);

        aliPay.pay(alString);
    }

    /**
     * Created with the default Handler constructor during construction on the main thread, so
     * messages are handled on the main thread. Only what == 1 is handled; code "9000" leads to
     * paySuccess.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // 支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                        }
                    }
                    break;
                }
            }
        }
    };


    /**
     * isOnPay and isWeixinPay are cleared before the return code is read, so a single WxPay result
     * is acted on once. Only return code "0" calls paySuccess.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (myApplication.isOnPay()) {
            myApplication.setOnPay(false);
            if (myApplication.isWeixinPay()) {
                myApplication.setWeixinPay(false);
                if ("0".equals(myApplication.getRetCode())) {
                    paySuccess();
                } else if ("-1".equals(myApplication.getRetCode())) {
                } else if ("-2".equals(myApplication.getRetCode())) {
                    // 取消
                }
            }
        }
    }

    /**
     * Records state 3, and setClickable(false) stops further taps on the pay button. The branches
     * then choose the next screen, checked in order: a space change, the caller's payType 1,
     * isSpecial, repair data, order status 1, version type "1", and finally the ongoing-order
     * lookup.
     */
    final void paySuccess() {
        ifPayOutTime = 3;
        pay_parking_imme.setText("已支付");
        pay_parking_imme.setClickable(false);
        // Space-change flow: continue to ParkingCarActivity with the data received in the intent,
        // with type 2.
        if (parkingInfo != null) {
            Intent intent = new Intent(PayParkingActivity.this, ParkingCarActivity.class);
            intent.putExtra("parkingInfo", parkingInfo);
            intent.putExtra("oldOrderId", oldOrderId);
            intent.putExtra("carNumber", carNumber);
            intent.putExtra("carId", carId);
            intent.putExtra("type", 2);
            startActivity(intent);
            finish();
        } else {
            // This tests the payType field taken from the intent, not the method just used.
            // Version "1" first shows an information dialog and returns RESULT_OK only when that
            // dialog is dismissed.
            if (payType == 1) {
                if ("1".equals(orderDetailInfo.getVersionType())) {  // 物业版本

                    final CustomNewDialog dialogwithBtn = new CustomNewDialog(PayParkingActivity.this,
                            getResources().getString(R.string.dialog_content2), R.drawable.dialog_top4, null, "我知道了", false, true, true, true);
                    dialogwithBtn.setOkListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialogwithBtn.dismiss();
                        }
                    });
                    dialogwithBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
                    dialogwithBtn.show();
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else {
                //isSpecial为true时是特安
                if (isSpecial) {
                    // For orders flagged special the caller receives RESULT_OK directly, without
                    // going through MainActivity.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // Repair payments and orders at status 1 return straight to MainActivity with
                    // CLEAR_TOP.
                    if (repairOrderInfoBean != null) {
                        //回到首页
                        Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        if (Integer.parseInt(orderDetailInfo.getOrderStatus()) == 1) {
                            // 回到首页
                            Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {

                            // For version "1", dismissing the information dialog goes home with
                            // pujiOverType 3 and the order id. Other versions refresh the balance
                            // and let getUnderWayOrder pick the destination.
                            if ("1".equals(orderDetailInfo.getVersionType())) {  //物业结束订单

                                final CustomNewDialog dialogwithBtn = new CustomNewDialog(PayParkingActivity.this,
                                        getResources().getString(R.string.dialog_content2), R.drawable.dialog_top4, null, "我知道了", false, true, true, true);
                                dialogwithBtn.setOkListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialogwithBtn.dismiss();
                                    }
                                });
                                dialogwithBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        //回到首页
                                        Intent intent = new Intent(PayParkingActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("pujiOverType", 3);
                                        intent.putExtra("orderId", orderDetailInfo.getOrderId());
                                        startActivity(intent);
                                        finish();

                                    }
                                });
                                dialogwithBtn.show();
                            } else {
                                getAccount();
                                getUnderWayOrder();
                            }
                        }
                    }
                }
            }
        }

    }

    /*获取订单详情*/
    private void getOrderDetail() {
        // Requires a logged-in user. Any later refresh, for example after a failed payment,
        // replaces orderDetailInfo and re-renders the screen.
        if (myApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
        } else {
            mSVProgressHUD.showWithStatus("加载中....");
            if (!isNetworkAvailable(this)) {
                showToast("请检查网络连接");
                mSVProgressHUD.dismissImmediately();
            } else {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("orderId", orderId + "");
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.carspace.example/client_new/app/pk/order/getDetail", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        Gson gson = new Gson();
                        // Set for every parsed response, before the code is checked. A failing
                        // reply therefore still reports 2 through setResult.
                        ifPayOutTime = 2;
                        OrderDeail orderDeail = gson.fromJson(response.get(), OrderDeail.class);
                        if (orderDeail != null && "00000".equals(orderDeail.getCode())) {
                            orderDetailInfo = orderDeail.getData();
                            if (orderDetailInfo != null) {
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
        }
    }


    /**
     * super is not called. Back always returns ifPayOutTime through setResult, which finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        setResult();
    }

    /**
     * Returns the result code ORDER_STATE_RESULT with "order_state" set to ifPayOutTime. The value
     * is -1 if no detail loaded, 1 or 2 after a detail response, or 3 after paySuccess.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("order_state", ifPayOutTime);
        setResult(Constants.ORDER_STATE_RESULT, intent);
        finish();
    }

}
