/*
 * Shows the detail of one order, named by the "order_id" extra, and lets the user pay it from
 * account balance, an Alipay or WeChat channel, or balance mixed with one channel. onCreate starts
 * two independent loads: getOrderDetail fills orderInfo and the views via setdataInPager, and
 * getAccount fills banlance. The row listeners from initView use both values at click time to keep
 * the checkbox choices consistent. The pay button runs onClick, then checkPayState, then
 * setPay_method, then getOnceToken, then orderPay. orderPay either hands decrypted data to an SDK
 * wrapper or completes a balance payment. Alipay results return through mHandler, WeChat results
 * through flags read in onRestart, and every success ends in paySuccess.
 */
package com.welvevia.inpark.ui.report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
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
import com.welvevia.inpark.bean.orderbean.OrderDeail;
import com.welvevia.inpark.bean.orderbean.UsableCpBean;
import com.welvevia.inpark.bean.orderbean.WechatBean;
import com.welvevia.inpark.common.other.ShareUtil;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pay.AliPayCommon;
import com.welvevia.inpark.pay.PayResult;
import com.welvevia.inpark.pay.WxPay;
import com.welvevia.inpark.ui.stopmmediately.PayParkingActivity;
import com.welvevia.inpark.utils.AESControl;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomOrderDetailDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class BeReportActivity extends BaseActivity {

    @BindView(R.id.activity_bereport_detail)
    RelativeLayout activity_bereport_detail;
    @BindView(R.id.bukuandetail_parking_style)
    ImageView bukuandetail_parking_style;
    @BindView(R.id.bukuandetail_parking_name)
    TextView bukuandetail_parking_name;
    @BindView(R.id.bukuandetail_parking_space)
    TextView bukuandetail_parking_space;
    @BindView(R.id.bukuandetail_parking_times)
    TextView bukuandetail_parking_times;
    @BindView(R.id.bukuandetail_car_number)
    TextView bukuandetail_car_number;
    @BindView(R.id.bukuande_jubao_time)
    TextView bukuande_jubao_time;
    @BindView(R.id.bukuandetail_total_money)
    TextView bukuandetail_total_money;
    @BindView(R.id.bukuandetail_jijia_rule)
    TextView bukuandetail_jijia_rule;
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
    @BindView(R.id.bukuandetail_parking_bt)
    Button pay_parking_imme;
    @BindView(R.id.call_space_user)
    ImageView call_space_user;
    @BindView(R.id.pay_method)
    LinearLayout pay_method;
    @BindView(R.id.want_tobukuan)
    TextView want_tobukuan;// 待付款或已完成
    /**
     * App-wide singleton that supplies the logged-in user for every request and the WeChat return
     * flags read in onRestart.
     */
    private MyApplication myApplication;
    /**
     * Read once from the intent in onCreate and sent with the detail and payment requests. It is
     * null if the extra is absent.
     */
    private String orderId;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Built on a background thread in onCreate and used only in orderPay to decrypt the payment
     * data the server returns.
     */
    private AESControl aes;
    /**
     * Null until a detail response with code "00000" and non-null data arrives. Most click
     * handlers return early or skip their work while it is null.
     */
    private OrderDeail.OrderDetailInfo orderInfo;
    private IWXAPI api;
    /**
     * Last balance from getAccount, 0.0 until that request succeeds. It is compared with the
     * order's payAmount to decide whether the balance alone covers the order.
     */
    private double banlance;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    // resultStatus 为“9000”代表支付成功
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" completes the page. Every other status, including "8000",
                    // leaves the page open with its current selection so the user can try again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                        } else {
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_report);
        setViewType(StateViews.TYPE_CONTENT);
        // Must run before any view field is used, since getOrderDetail and initView touch bound
        // views.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // The detail and balance requests are independent and asynchronous, so their callbacks can
        // arrive in either order. The listeners registered by initView read orderInfo and banlance
        // only when clicked.
        getOrderDetail();
        api = WXAPIFactory.createWXAPI(this, null);
        // Builds the cipher helper off the main thread; aes stays null until this thread finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                aes = new AESControl();
            }
        }).start();

        getAccount();

        initView();
    }

    @Override
    protected View getTopBar() {
        // The left icon closes the screen and the right icon opens the order menu from showDialog.
        View view = new T_Style_2_Factory.Builder(this).setCenterString("明细")
                .setLeftImgRes(R.drawable.back_chevron).setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View v) {
                        showDialog();
                    }

                }).setRightImgRes(R.drawable.three_point).build().getTitleView();
        return view;
    }

    private void showDialog() {
        // Does nothing until the order detail has loaded, because the menu depends on
        // orderInfo.getVersionType.
        if (orderInfo != null) {
            final CustomOrderDetailDialog customeDialog = new CustomOrderDetailDialog(this, "99");
            customeDialog.show();
            // When versionType is "1" the dialog's property item is hidden. The two items below
            // are hidden for every order.
            if ("1".equals(orderInfo.getVersionType())) {
                customeDialog.setWuYeVisisbily(View.GONE);
            }

            customeDialog.getCar_beizan().setVisibility(View.GONE);
            customeDialog.getSend_to_friend().setVisibility(View.GONE);

            customeDialog.getRl_share().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();
                    ShareUtil shareUtil = new ShareUtil(BeReportActivity.this);
                    // Share content is fixed text and a logo. The activity's root layout id is
                    // passed to showChoose as the view it appears over.
                    ShareContent shareInfo = new ShareContent();
                    shareInfo.mTitle = "扫码有车位，开自己的车，停别人的位";
                    shareInfo.mMedia = new UMImage(BeReportActivity.this, R.drawable.ic_logo);
                    shareInfo.mText = "我刚在inpark找到了车位，车位多、价格低，赶紧来试试吧~";
                    shareInfo.mTargetUrl = "http://wx.carspace.example/inpark/index.php?mod=mobile&name=shopwap&do=download_app";
                    shareUtil.setParam(shareInfo);
                    shareUtil.showChoose(R.id.activity_bereport_detail);
                }
            });

            customeDialog.getRelative_custom().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();
                    // Passes a fixed number through the permission check, which leads to the
                    // confirm-call dialog.
                    obtainPermissions("10000000000");
                }
            });
        }
    }

    private void obtainPermissions(String phoneNum) {
        // On API 22 and below, permissions are granted at install, so the confirm dialog is shown
        // directly. Newer versions check CALL_PHONE first.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone(phoneNum, 1);
        } else {
            String[] perms = {Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                callPhone(phoneNum, 1);
            } else {
                // When the permission is missing, only the request with its rationale is made; no
                // call dialog is shown on this path.
                EasyPermissions.requestPermissions(this, "拨打电话需要申请权限", 0x111, perms);
            }
        }
    }

    private void callPhone(final String phoneNum, int type) {
        CSDDialogwithBtn csdDialogwithBtn;
        // Type 1 shows a message that names the number. Any other type asks whether to contact the
        // space owner now, which is how setdataInPager uses type 2.
        if (type == 1) {
            csdDialogwithBtn = new CSDDialogwithBtn(this, "拨打电话", "确定要拨打电话" + phoneNum + "吗？", "下次再说", "立即拨打", true, true, false, true);
        } else {
            csdDialogwithBtn = new CSDDialogwithBtn(this, "拨打电话", "立即联系车位主？", "取消", "确定", true, true, false, true);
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
                    // The permission is checked again when the call starts because ACTION_CALL
                    // needs CALL_PHONE. Without it the dialog closes and nothing is dialled.
                    if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(iiPhone);
                    }
                } catch (Exception e1) {
                }
            }
        });
        csdDialogwithBtn.show();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * The three row listeners keep the checkboxes in combinations that setPay_method can map to a
     * payment type. The two channel boxes exclude each other. The balance box may pair with one
     * channel unless the balance alone covers the amount.
     */
    private void initView() {

        pay_account_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_account_ck.isChecked()) {
                    pay_account_ck.setChecked(false);
                } else {
                    // Checking the balance box drops both channels when the balance covers the
                    // order. For example, with banlance 20.0 and payAmount "15.00" only the
                    // balance stays checked (type 3). With banlance 5.0, a checked channel stays
                    // and the payment becomes mixed (type 4 or 5).
                    pay_account_ck.setChecked(true);
                    if (orderInfo != null) {
                        // payAmount is parsed as a double here, so these handlers expect a numeric
                        // string once orderInfo is set.
                        if (banlance >= Double.parseDouble(orderInfo.getPayAmount())) {
                            pay_alipay_ck.setChecked(false);
                            pay_weixin_ck.setChecked(false);
                        }
                    }
                }
            }
        });

        pay_alipay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_alipay_ck.isChecked()) {
                    // Unchecking Alipay also clears WeChat, leaving at most the balance box.
                    pay_alipay_ck.setChecked(false);
                    pay_weixin_ck.setChecked(false);
                } else {
                    if (orderInfo == null) {
                        return;
                    }
                    // If the balance alone covers the order, choosing Alipay unchecks the balance
                    // so the payment goes out as type 1 rather than the mixed type 4.
                    if (banlance >= Double.parseDouble(orderInfo.getPayAmount())) {
                        pay_account_ck.setChecked(false);
                        pay_alipay_ck.setChecked(true);
                        pay_weixin_ck.setChecked(false);
                    } else {
                        pay_alipay_ck.setChecked(true);
                        pay_weixin_ck.setChecked(false);
                    }
                }
            }
        });

        pay_weixin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the Alipay row: unchecking clears both channels, and checking drops the
                // balance when it covers the order, which gives type 2 instead of 5.
                if (pay_weixin_ck.isChecked()) {
                    pay_weixin_ck.setChecked(false);
                    pay_alipay_ck.setChecked(false);
                } else {
                    if (orderInfo == null) {
                        return;
                    }
                    if (banlance >= Double.parseDouble(orderInfo.getPayAmount())) {
                        pay_account_ck.setChecked(false);
                        pay_alipay_ck.setChecked(false);
                        pay_weixin_ck.setChecked(true);
                    } else {
                        pay_weixin_ck.setChecked(true);
                        pay_alipay_ck.setChecked(false);
                    }
                }
            }
        });
    }

    private void checkPayState() {
        if (orderInfo != null) {
            // A zero or negative amount, for example "0.00", skips the checkbox choice and pays as
            // type 3 straight away.
            if (Double.parseDouble(orderInfo.getPayAmount()) <= 0) {
                getOnceToken(3);// 代表直接账户抵扣支付
            } else {
                setPay_method();
            }
        }

    }

    /**
     * @param payType 支付方式,1为支付宝,2为微信,3为账户余额,4为支付宝和账户余额混合,5为微信和账户余额混合
     */
    private void getOnceToken(final int payType) {

        // The progress HUD is shown before the network check, so each branch below has to dismiss
        // it. With no network it is dismissed at once.
        mSVProgressHUD.showWithStatus("订单处理中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.carspace.example/client_new/easily_inpark/sys/createOnceToken";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                    this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response.get());
                                // Only code "00000" goes on to orderPay with the one-time token,
                                // and the HUD stays up for orderPay to close. Any other code
                                // dismisses it and shows the server's info text.
                                if ("00000".equals(jsonObject.getString("code"))) {
                                    orderPay(jsonObject.getString("onceToken"), payType);
                                } else {
                                    mSVProgressHUD.dismissImmediately();
                                    MyToast.show(BeReportActivity.this, jsonObject.optString("info"));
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
                    }
            );
        }
    }

    /**
     * onceToken 一次性token，下单前请求获得；payType：支付方式（1支付宝、2微信、3账户支付、4支付宝+账户、5微信+账户）
     */
    private void orderPay(String onceToken, final int payType) {
        // Runs inside getOnceToken's success callback with that method's HUD still showing.
        // isCoupon "0" and an empty couponId mean no coupon is applied to this payment.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
        } else {
            String url = "https://api.carspace.example/client_new/easily_inpark/pk/order/payIllegallyPkRepair";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("onceToken", onceToken);
            paramMap.put("orderId", orderId);
            paramMap.put("payType", payType + "");
            paramMap.put("isCoupon", "0");
            paramMap.put("couponId", "");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                    this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response.get());
                                if ("00000".equals(jsonObject.getString("code"))) {
                                    String aesData = jsonObject.optString("data");
                                    // Types 1 and 4 share the Alipay path, and types 2 and 5 share
                                    // the WeChat path. The client only decrypts what the server
                                    // returns and launches the SDK, whatever the balance part of
                                    // the payment is.
                                    switch (payType) {
                                        case 1:
                                        case 4:
                                            mSVProgressHUD.dismissImmediately();
                                            // The data field is encrypted text. Its decrypted form
                                            // is passed unchanged to AliPayCommon as the order
                                            // string.
                                            String decodeMoney = aes.decrypt(aesData);
                                            payByAl(decodeMoney);
                                            break;
                                        case 2:
                                        case 5:
                                            mSVProgressHUD.dismissImmediately();
                                            String decodeMoney1 = aes.decrypt(aesData);
                                            // The decrypted text is parsed into the WeChat request
                                            // bean. A null result stops the flow with an
                                            // order-creation failure toast.
                                            WechatBean payBean = GsonControl.getPerson(decodeMoney1, WechatBean.class);
                                            if (payBean == null) {
                                                MyToast.show(BeReportActivity.this, "订单生成失败");
                                            } else {
                                                payWeixin(payBean);
                                            }
                                            break;

                                        case 3:
                                            // Balance-only payment finishes on the server. The
                                            // balance is refreshed, and after 300 ms the server's
                                            // info is shown as success before the page closes.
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

                                        default:
                                            break;
                                    }
                                } else {
                                    // On a non-"00000" code the server's info is shown as an error
                                    // after an 800 ms delay, replacing the processing HUD.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 800);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A body that is not valid JSON, or lacks "code", is reported as a
                                // generic payment failure.
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                            // Network and HTTP-code failures show the same generic failure after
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
                    }
            );
        }
    }

    /**
     * 调起微信支付
     */
    private void payWeixin(WechatBean payBean) {
        // WeChat returns no result here. The outcome is picked up in onRestart from flags on
        // myApplication.
        WxPay wxPay = new WxPay(api, this, payBean);
        wxPay.startPay();
    }

    /**
     * 进行支付宝支付
     */
    private void payByAl(final String alString) {
        // AliPayCommon posts its result to mHandler, where what 1 is handled.
        AliPayCommon aliPay = new AliPayCommon(this, mHandler);
        aliPay.pay(alString);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Acts only when both the on-pay and WeChat flags are set, and clears each one so a later
        // restart does not handle the same payment twice. Only retCode "0" completes the page;
        // other codes leave it open.
        if (myApplication.isOnPay()) {
            myApplication.setOnPay(false);
            if (myApplication.isWeixinPay()) {
                myApplication.setWeixinPay(false);
                if ("0".equals(myApplication.getRetCode())) {
                    paySuccess();
                } else if (!"-1".equals(myApplication.getRetCode())) {
                    if ("-2".equals(myApplication.getRetCode())) {
                    }
                }
            }
        }
    }

    private void paySuccess() {
        // The button is disabled before finishing, in case another tap arrives first. The caller
        // receives ORDER_STATE_RESULT as the result code.
        pay_parking_imme.setText("已支付");
        pay_parking_imme.setClickable(false);
        setResult(Constants.ORDER_STATE_RESULT);
        finish();
    }

    private void setPay_method() {
        // Maps the boxes to a payment type: balance alone is 3, balance plus WeChat is 5, balance
        // plus Alipay is 4, WeChat alone is 2 and Alipay alone is 1. With none checked it shows a
        // toast, and any other combination sends no request.
        if (!pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            MyToast.show(this, "请选择支付方式");
        } else if (pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            getOnceToken(3);
        } else if (pay_account_ck.isChecked() && pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            getOnceToken(5);
        } else if (pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && pay_alipay_ck.isChecked()) {
            getOnceToken(4);
        } else if (!pay_account_ck.isChecked() && pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            getOnceToken(2);
        } else if (!pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && pay_alipay_ck.isChecked()) {
            getOnceToken(1);
        }
    }

    private void getOrderDetail() {
        mSVProgressHUD.showWithStatus("加载中....");
        // Without a logged-in user it returns after the toast. A missing network dismisses the HUD
        // and returns.
        if (myApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
            return;
        } else if (!isNetworkAvailable(this)) {
            showToast("请检查网络连接");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("orderId", orderId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0
                , "https://api.carspace.example/client_new/easily_inpark/pk/order/getDetail",
                paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        Gson gson = new Gson();
                        // The whole body is parsed with Gson. Content is shown only when the code
                        // is "00000" and data is present; any other outcome hides the root layout.
                        OrderDeail orderDeail = gson.fromJson(response.get(), OrderDeail.class);
                        mSVProgressHUD.dismissImmediately();
                        if (orderDeail != null) {
                            if ("00000".equals(orderDeail.getCode())) {
                                activity_bereport_detail.setVisibility(View.VISIBLE);
                                orderInfo = orderDeail.getData();
                                if (orderInfo != null)
                                    setdataInPager();
                                else {
                                    activity_bereport_detail.setVisibility(View.GONE);
                                }
                            } else {
                                activity_bereport_detail.setVisibility(View.GONE);
                            }
                        } else {
                            activity_bereport_detail.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception,
                                         int responseCode, long networkMillis) {
                        mSVProgressHUD.dismissImmediately();
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what,
                                                    Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                    }
                });
    }

    private void setdataInPager() {
        // orderStatus "1" marks a completed order, which hides the pay button and the payment
        // rows. Any other status shows them as pending.
        if ("1".equals(orderInfo.getOrderStatus())) {
            pay_parking_imme.setVisibility(View.GONE);
            want_tobukuan.setText("已完成");
            pay_method.setVisibility(View.GONE);
        } else {
            pay_parking_imme.setVisibility(View.VISIBLE);
            want_tobukuan.setText("待付款");
            pay_method.setVisibility(View.VISIBLE);
        }
        // spaceType "1" and "2" pick an icon; other values keep the layout's default image.
        if ("1".equals(orderInfo.getSpaceType()))
            bukuandetail_parking_style.setImageResource(R.drawable.ic_personal_parking);
        else if ("2".equals(orderInfo.getSpaceType()))
            bukuandetail_parking_style.setImageResource(R.drawable.ic_buiness_parking);

        bukuandetail_parking_name.setText(orderInfo.getName());
        String price = (orderInfo.getNormalPrice() + "元/小时");
        SpannableString spannableString = new SpannableString(orderInfo.getSpaceInfo() + " · " + price);
        // Colours only the trailing price text. For example, spaceInfo "B2-08" and normalPrice 5
        // give "B2-08 · 5元/小时", which is 13 chars, so the span runs from 8 to 13.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_yellow)), spannableString.length() - price.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bukuandetail_parking_space.setText(spannableString);

        bukuandetail_parking_times.setText("已停" + orderInfo.getSumUsedCount() + "次");
        // For example, a score of 3.5 falls between the two bounds and gets no icon.
        if (orderInfo.getParkPoint() >= 4.0)// 4分及以上为好停,低于3分为难停,其余正常
        {
            Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_easy);
            // setCompoundDrawables needs explicit bounds, so each drawable is sized to its own
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bukuandetail_parking_times.setCompoundDrawables(drawable, null, null, null);
        } else if (orderInfo.getParkPoint() < 3) {
            Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_difficult);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bukuandetail_parking_times.setCompoundDrawables(drawable, null, null, null);
        } else
            bukuandetail_parking_times.setCompoundDrawables(null, null, null, null);

        bukuandetail_car_number.setText(orderInfo.getCarNo());
        bukuande_jubao_time.setText(orderInfo.getCreateTime());
        // An empty payAmount shows dashes and disables the button. Otherwise the button label
        // carries the amount, which also satisfies the non-empty text check in onClick.
        if (!TextUtils.isEmpty(orderInfo.getPayAmount())) {
            bukuandetail_total_money.setText(orderInfo.getPayAmount() + "元");
            pay_parking_imme.setEnabled(true);
            pay_parking_imme.setText("确认支付" + orderInfo.getPayAmount() + "元");
        } else {
            bukuandetail_total_money.setText("------");
            pay_parking_imme.setEnabled(false);
        }

        // versionType 为 1 时显示联系车位主的按钮
        if ("1".equals(orderInfo.getVersionType())) {
            call_space_user.setVisibility(View.VISIBLE);
            // An isShow of 0 only greys the icon. The icon stays clickable and shows a notice
            // instead of dialling.
            if (orderInfo.getIsShow() == 0) {// 0：不可联系
                call_space_user.setImageResource(R.drawable.phone_gray);
            }
            call_space_user.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onClick(View v) {
                    if (orderInfo.getIsShow() == 0) {// 车位不可以联系
                        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(BeReportActivity.this, "", "车位主暂没有留下联系方式", "", "确定", false, true, false, true);
                        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                csdDialogwithBtn.dismiss();
                            }
                        });
                        csdDialogwithBtn.show();
                    } else {
                        // A contactable owner with an empty mobile gets the same notice. Otherwise
                        // callPhone is used directly without obtainPermissions, so its OK-button
                        // check is the only permission check on this path.
                        if (TextUtils.isEmpty(orderInfo.getMobile())) {
                            final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(BeReportActivity.this, "", "车位主暂没有留下联系方式", "", "确定", false, true, false, true);
                            csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    csdDialogwithBtn.dismiss();
                                }
                            });
                            csdDialogwithBtn.show();
                        } else {
                            callPhone(orderInfo.getMobile(), 2);
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.bukuandetail_parking_bt, R.id.bukuandetail_jijia_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bukuandetail_jijia_rule: {
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                // Opens the pricing rules page in the library's WebActivity, which receives its
                // url, title and back text through the bundle.
                bundle.putSerializable("url", "http://api.carspace.example/client_new/easily_inpark/payment.html");
                bundle.putSerializable("title", "计价规则");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            }
            case R.id.bukuandetail_parking_bt:
                // Payment starts only when the button has text, which setdataInPager sets whenever
                // payAmount is present.
                if (!TextUtils.isEmpty(pay_parking_imme.getText().toString())) {
                    checkPayState();
                }
                break;
        }
    }

    private void immePayJump(String onceToken) {
        // Needs orderInfo to be loaded, since its order id is sent and later forwarded to
        // PayParkingActivity.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("onceToken", onceToken);
            paramMap.put("orderId", orderInfo.getOrderId());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this
                    , 0, "https://api.carspace.example/client_new/easily_inpark/pk/order/getUsableCpList",
                    paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response.get());
                                if ("00000".equals(jsonObject.getString("code"))) {
                                    Gson gson = new Gson();
                                    UsableCpBean usableCpBean = gson.fromJson(response.get(), UsableCpBean.class);
                                    // The usable flag is forced to false before the coupon data is
                                    // passed on, so the next screen starts with no coupon marked
                                    // usable.
                                    if (usableCpBean.getData() != null) {
                                        if (usableCpBean.getData().isUsable()) {
                                            usableCpBean.getData().setUsable(false);
                                        }
                                    }
                                    mSVProgressHUD.dismissImmediately();
                                    Intent intent = new Intent(BeReportActivity.this, PayParkingActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", orderInfo.getOrderId());
                                    bundle.putSerializable("usableCpList", usableCpBean.getData());
                                    bundle.putInt("is_jubao_type", 4);//补款跳转为4
                                    intent.putExtras(bundle);
                                    // The result comes back under GO_TO_PAY_REQUEST; no
                                    // onActivityResult appears in this class.
                                    startActivityForResult(intent, Constants.GO_TO_PAY_REQUEST);
                                } else {
                                    // On a non-"00000" code the detail is reloaded, and the
                                    // server's info is shown as an error after 300 ms.
                                    getOrderDetail();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 300);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception,
                                             int responseCode, long networkMillis) {
                            mSVProgressHUD.dismissImmediately();
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what,
                                                        Response<String> response) {
                            mSVProgressHUD.dismissImmediately();
                        }
                    });
        }

    }


    public void getAccount() {
        // Does nothing without a logged-in user. Network and HTTP failures are ignored, which
        // leaves banlance at its previous value.
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    "https://api.carspace.example/client_new/easily_inpark/user/account/getAccountInfo", paramMap, RequestMethod.GET,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            JSONObject jsonResult = null;
                            try {
                                jsonResult = new JSONObject(response.get());
                                if (jsonResult != null) {
                                    if (jsonResult.getString("code").equals("00000")) {
                                        // Reads data.userBalance.userBalance. That value drives
                                        // the balance label and the coverage checks in the row
                                        // listeners.
                                        banlance = jsonResult.optJSONObject("data").optJSONObject("userBalance").optDouble("userBalance");
                                        pay_AccountInfo.setText("余额支付(剩余" + banlance + "元)");
                                        // A zero or negative balance unchecks and hides the
                                        // balance checkbox; a positive one shows it again.
                                        if (banlance <= 0) {
                                            pay_account_ck.setChecked(false);
                                            pay_account_ck.setVisibility(View.GONE);
                                        } else {
                                            pay_account_ck.setVisibility(View.VISIBLE);
                                        }
                                        // Enables the pay button even if setdataInPager disabled
                                        // it for an empty amount. Whichever of the two responses
                                        // arrives last decides the final state.
                                        pay_parking_imme.setEnabled(true);

                                    } else {
                                        showToast(jsonResult.getString("info"));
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
}
