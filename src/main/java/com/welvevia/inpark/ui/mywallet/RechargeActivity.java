/*
 * Shows recharge tiers fetched from the server in a two-column grid, keeps the amount field, the
 * chosen tier and the two payment checkboxes in step, and runs a recharge in two requests.
 * Pressing the button first asks the server for a once token in getOnceToken, then posts amount,
 * tier, pay type and that token in startPay. The reply's data is decrypted with aes and handed to
 * the Alipay helper or, parsed as a WechatBean, to the WeChat helper. Alipay results return
 * through mHandler, WeChat results through flags on MyApplication read in onRestart. chooseMoney
 * and chooseDataBean are the state the listeners write and startPay reads.
 */
package com.welvevia.inpark.ui.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.mywallet.RechargeAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.mywallet.RechargeBean;
import com.welvevia.inpark.bean.orderbean.WechatBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pay.AliPayCommon;
import com.welvevia.inpark.pay.PayResult;
import com.welvevia.inpark.pay.WxPay;
import com.welvevia.inpark.utils.AESControl;
import com.welvevia.inpark.utils.InparkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值页面
 */

public class RechargeActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder; they are null before
     * that call.
     */
    @BindView(R.id.recharge_rv)
    RecyclerView recharge_rv;
    @BindView(R.id.recharge_inputmoney)
    EditText input_money;
    @BindView(R.id.pay_alipay_rl)
    ViewGroup pay_alipay_rl;
    @BindView(R.id.pay_alipay_ck)
    CheckBox pay_alipay_ck;
    @BindView(R.id.pay_weixin_rl)
    ViewGroup pay_weixin_rl;
    @BindView(R.id.pay_weixin_ck)
    CheckBox pay_weixin_ck;
    @BindView(R.id.recharge_explain)
    TextView recharge_explain;
    @BindView(R.id.recharge_bt)
    Button recharge_bt;

    private SVProgressHUD mSvProgressHUD;
    private RechargeAdapter mAdapter;
    private Handler mHandler;
    private MyApplication myApplication;
    /**
     * The same list object handed to RechargeAdapter; getData refills it and each item's chosen
     * flag mirrors the current selection.
     */
    private List<RechargeBean.DataBean> chargeMoneyList;
    /**
     * WeChat API handle created in onCreate and later passed to WxPay.
     */
    private IWXAPI api;

    private String chooseMoney; //用户点选或者输入的金额

    private RechargeBean.DataBean chooseDataBean; //玩家选择的分档充值信息，自由输入时为空
    private boolean ifChargeSuccess; //是否充值成功

    /**
     * Assigned on a background thread started in onCreate; while it is still null the startPay
     * success path neither dismisses the HUD nor starts a payment.
     */
    private AESControl aes;

    /**
     * setContentView must precede ButterKnife.bind so the views exist, and mSvProgressHUD and
     * myApplication must be set before initView because initView calls getData, which uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        setViewType(StateViews.TYPE_CONTENT);
        ButterKnife.bind(this);
        mSvProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        initView();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(RechargeActivity.this, null);
        // The thread is started and not joined, so onCreate returns before aes may be ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                aes = new AESControl();
            }
        }).start();
    }

    private void initView() {

            // Created on the main thread, so handleMessage runs there; a message with what 1 is
            // expected to carry the raw Alipay result string in obj.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1: {
                            PayResult payResult = new PayResult((String) msg.obj);

                            String resultStatus = payResult.getResultStatus();

                            // Only status "9000" gives the success toast and sets ifChargeSuccess;
                            // every other status leaves the screen unchanged.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                MyToast.show(RechargeActivity.this, "支付成功");
                                ifChargeSuccess = true;
                            } else {
                                // "8000"代表支付结果还在等待确认，最终交易是否成功以服务端异步通知为准
                                if (TextUtils.equals(resultStatus, "8000")) {

                                }
                            }
                            break;
                        }
                    }
                }
            };


        chargeMoneyList = new ArrayList<>();
        recharge_rv.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new RechargeAdapter(this, chargeMoneyList);

        // Clicking a tier selects it, redraws the grid and copies its amount into the input field.
        mAdapter.setOnRecyclerViewItemListener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View mView) {

                // Clears every flag first so only the clicked tier stays marked.
                for (RechargeBean.DataBean bean : chargeMoneyList) {
                    bean.setIfChoosed(false);
                }
                chargeMoneyList.get(position).setIfChoosed(true);

                mAdapter.notifyDataSetChanged();

                //根据玩家选择预定的分档金额充值
                chooseMoney = chargeMoneyList.get(position).getAmount();

                chooseDataBean = chargeMoneyList.get(position);

                //把所选金额填入输入框，光标移到末尾
                input_money.setText(chooseMoney);
                input_money.setSelection(input_money.getText().length());
            }
        });

        recharge_rv.setAdapter(mAdapter);

        // 获取充值档次金额
        getData();

        input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // chooseMoney is the raw field text and may be empty or not a number; the recharge
                // button only rejects the empty case.
                chooseMoney = s.toString();

                boolean ifChoose = false;
                    // Example: with tiers "50" and "100", typing "50" marks the "50" tier and
                    // makes it chooseDataBean, while "500" marks none and clears chooseDataBean so
                    // the order goes out as a free amount. If two tiers share an amount both are
                    // marked and the later one becomes chooseDataBean.
                    for(RechargeBean.DataBean chooseMoneyBean : chargeMoneyList){  //把等于输入金额的档选中
                        if(chooseMoneyBean.getAmount().equals(chooseMoney)){
                            ifChoose = true;
                            chooseMoneyBean.setIfChoosed(true);
                            chooseDataBean = chooseMoneyBean;
                        }else{
                            chooseMoneyBean.setIfChoosed(false);
                        }
                    }
                if(!ifChoose)
                    chooseDataBean = null;  // 否则清空选中的档位

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Both branches do the same thing, so a row click always checks Alipay and unchecks
        // WeChat; the two boxes stay exclusive and the row can never uncheck its own box.
        pay_alipay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pay_alipay_ck.isChecked()) {
                    pay_alipay_ck.setChecked(true);
                    pay_weixin_ck.setChecked(false);
                } else {
                    pay_alipay_ck.setChecked(true);
                    pay_weixin_ck.setChecked(false);
                }

            }
        });

        // Same rule as the Alipay row: WeChat becomes checked and Alipay unchecked on every click.
        pay_weixin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pay_weixin_ck.isChecked()) {
                    pay_weixin_ck.setChecked(true);
                    pay_alipay_ck.setChecked(false);
                } else {
                    pay_weixin_ck.setChecked(true);
                    pay_alipay_ck.setChecked(false);
                }
            }
        });

        recharge_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (TextUtils.isEmpty(chooseMoney)) {
                        MyToast.show(RechargeActivity.this, "请输入充值金额");
                        return;
                    }

                    // Type 1 (Alipay) is sent only when Alipay is checked and WeChat is not; every
                    // other state, including neither box checked, sends type 2 (WeChat).
                    if (pay_alipay_ck.isChecked() && !pay_weixin_ck.isChecked())
                        getOnceToken(1);
                    else
                        getOnceToken(2);
            }
        });

        // Opens the agreement page in a WebActivity, passing a url extra and the title shown
        // there.
        recharge_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RechargeActivity.this, WebActivity.class);
                intent.putExtra("url", "");
                intent.putExtra("title", "充值协议");
                startActivity(intent);
            }
        });
    }

    @Override
    protected View getTopBar() {
        // Title bar with a back arrow whose click finishes this activity.
        return new T_Style_1_Factory.Builder(this)
                .setCenterString("余额充值")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        RechargeActivity.this.finish();
                    }
                })
                .build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    //创建二次token
    private void getOnceToken(final int type) {
        // The HUD is shown before the checks, so each early return must dismiss it; the network
        // check runs before the login check.
        mSvProgressHUD.showWithStatus("订单处理中...");
        if (!InparkUtils.isNetworkAvailable(RechargeActivity.this)) {
            MyToast.show(RechargeActivity.this, "请检查网络");
            mSvProgressHUD.dismissImmediately();
            return;
        } else if (myApplication.getUserInfo() == null) {
            MyToast.show(RechargeActivity.this, "请先登录");
            mSvProgressHUD.dismissImmediately();
            return;
        }

        // GET request carrying the user's id and login identifier.
        String urlString = "https://api.parking-service.example/client_new/easily_inpark/sys/createOnceToken";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RechargeActivity.this, 0,
                urlString, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(response.get());
                            // Any code other than "00000" ends the flow and shows the server's
                            // info text; on "00000" the HUD stays up and startPay continues with
                            // the token and the pay type chosen at the button.
                            if (!"00000".equals(jsonObject.getString("code"))) {
                                mSvProgressHUD.dismissImmediately();
                                MyToast.show(RechargeActivity.this, jsonObject.optString("info"));
                            } else {
                                startPay(jsonObject.optString("onceToken"), type);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        // Transport failures and bad HTTP codes only dismiss the HUD, with no
                        // message.
                        mSvProgressHUD.dismissImmediately();
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        mSvProgressHUD.dismissImmediately();
                    }
                });
    }

    /**
     * Second step of a recharge, called only from getOnceToken after its login check, so
     * getUserInfo is expected to be non-null here.
     */
    private void startPay(final String onceToken, final int payType) {
        if (!InparkUtils.isNetworkAvailable(RechargeActivity.this)) {
            MyToast.show(RechargeActivity.this, "请检查网络");
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("onceToken", onceToken);
        // A chosen tier sends type "1" with its mouldId; an amount matching no tier sends type "0"
        // with an empty mouldId.
        if (chooseDataBean != null) {
            paramMap.put("type", "1");
            paramMap.put("mouldId", chooseDataBean.getMouldId());
        } else {
            paramMap.put("type", "0");
            paramMap.put("mouldId", "");
        }
        // amount is the text last seen by the field's watcher, not a parsed number.
        paramMap.put("amount", chooseMoney);
        paramMap.put("payType", payType + "");

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RechargeActivity.this, 0,
                "https://api.parking-service.example/client_new/easily_inpark/user/withdraw/rechange", paramMap,
                RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            if ("00000".equals(jsonObject.getString("code"))) {

                                // The data field holds the encrypted order payload that aes
                                // decrypts below.
                                String aesData = jsonObject.optString("data");

                                switch (payType) {
                                    case 1:
                                        // Both cases act only once aes exists; a payType other
                                        // than 1 or 2 matches no case and does nothing.
                                        if (aes != null) {
                                            mSvProgressHUD.dismissImmediately();
                                            String decodeMoney = aes.decrypt(aesData);
                                            // For Alipay the decrypted text is passed unchanged as
                                            // the order string.
                                            payByAl(decodeMoney);
                                        }
                                        break;
                                    case 2:

                                        if (aes != null) {
                                            mSvProgressHUD.dismissImmediately();
                                            String decodeMoney = aes.decrypt(aesData);
                                            Gson gson = new Gson();
                                            // For WeChat the decrypted text must be JSON of
                                            // WechatBean; a null result shows the failure toast
                                            // and stops before calling WxPay.
                                            WechatBean payBean = gson.fromJson(decodeMoney, WechatBean.class);
                                            if (payBean == null) {
                                                MyToast.show(RechargeActivity.this, "订单生成失败");
                                                return;
                                            }
                                            payWeixin(payBean);
                                        }
                                        break;
                                }
                            } else {
                                // A non-"00000" code from the recharge request ends with a generic
                                // failure toast.
                                mSvProgressHUD.dismissImmediately();
                                MyToast.show(RechargeActivity.this, "订单生成失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mSvProgressHUD.dismissImmediately();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        // After 300 ms the HUD is dismissed and replaced by an error status over a
                        // black mask; onResponseCodeError below does the same.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSvProgressHUD.dismissImmediately();
                                mSvProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }, 300);

                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSvProgressHUD.dismissImmediately();
                                mSvProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }, 300);
                    }
                });
    }

    //调起支付宝支付
    private void payByAl(String originSting) {
        // mHandler is passed so the Alipay result arrives as a what 1 message handled in
        // initView's handler.
        AliPayCommon aliPay = new AliPayCommon(this, mHandler);
        aliPay.pay(originSting);
    }

    //调起微信支付
    private void payWeixin(WechatBean payBean) {
        // Uses the api handle created in onCreate with the parsed WeChat order.
        WxPay wxPay = new WxPay(api, this, payBean);
        wxPay.startPay();
    }

    /**
     * WeChat results are not delivered here directly; they are read from MyApplication flags when
     * the activity comes back to the foreground. Both flags are reset before the code is checked
     * so a result is handled once, and only retCode "0" shows the success toast and sets
     * ifChargeSuccess.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (myApplication.isOnPay()) {
            myApplication.setOnPay(false);
            if (myApplication.isWeixinPay()) {
                myApplication.setWeixinPay(false);
                if ("0".equals(myApplication.getRetCode())) {
                    MyToast.show(RechargeActivity.this, "支付成功");
                    ifChargeSuccess = true;
                } else if ("-1".equals(myApplication.getRetCode())) {
                } else if ("-2".equals(myApplication.getRetCode())) {
                }
            }

        }
    }


    /**
     * Loads the recharge tiers, with the same HUD, network and login checks as getOnceToken.
     */
    public void getData() {
        mSvProgressHUD.showWithStatus("加载中...");
        if (!InparkUtils.isNetworkAvailable(RechargeActivity.this)) {
            MyToast.show(RechargeActivity.this, "请检查网络");
            mSvProgressHUD.dismissImmediately();
            return;
        } else if (myApplication.getUserInfo() == null) {
            MyToast.show(RechargeActivity.this, "请先登录");
            mSvProgressHUD.dismissImmediately();
            return;
        }
        String urlString = "https://api.parking-service.example/client_new/easily_inpark/user/withdraw/getRechangeMould";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, urlString, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                mSvProgressHUD.dismissImmediately();
                Gson gson = new Gson();
                // The body is parsed with Gson; a null bean, a code other than "00000" or null
                // data leaves the current list unchanged.
                RechargeBean rechargeBean = gson.fromJson(response.get(), RechargeBean.class);
                if (rechargeBean != null && "00000".equals(rechargeBean.getCode())) {
                    if (rechargeBean.getData() != null) {
                        // Refilled in place rather than replaced, because the adapter was
                        // constructed with this same list object.
                        chargeMoneyList.clear();
                        chargeMoneyList.addAll(rechargeBean.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                mSvProgressHUD.dismissImmediately();
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                mSvProgressHUD.dismissImmediately();
            }
        });
    }
}
