/*
 * Runs a top-up screen: the user picks or types an amount, chooses a payment option and pays.
 * Initialisation builds a grid of preset amounts and a minimum-amount hint from a signed list
 * request, and registers a receiver for "RECHARGE" broadcasts. Pressing the button chains two
 * signed requests, a one-time token and then the recharge order. The result goes to an in-app
 * payment class (payType "1") or a WeChat payment object (payType "2"). The screen finishes with
 * RESULT_OK when mHandler or the broadcast receiver reports success, and any "10005" reply clears
 * the stored login.
 */
package com.garroria.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.RechargeAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.ChooseRecharge;
import com.garroria.bean.OrderPay;
import com.garroria.bean.Recharge;
import com.garroria.constant.Constant;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.pay.AliPayCommon;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.pay.WxPay;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 充值页面
 */
@Route(path = "/ui/RechargeActivity")
public class RechargeActivity extends BaseActivity implements Action1<View>,BaseQuickAdapter.OnItemClickListener, onTextChangeListener {


    /**
     * Amount field; its raw text is sent as "amount" in setRecharge, and it is filled either by
     * typing or by tapping a preset tile.
     */
    @BindView(R.id.recharge_inputmoney)
    EditText rechargeInputmoney;
    /**
     * Grid of preset amount tiles backed by dataList through the adapter.
     */
    @BindView(R.id.recharge_rv)
    RecyclerView rechargeRv;
    /**
     * This check box and pay_weixin_ck are only toggled in call(), together with payType, so at
     * most one of them is checked after a tap.
     */
    @BindView(R.id.pay_alipay_ck)
    CheckBox payAlipayCk;
    @BindView(R.id.pay_alipay_rl)
    LinearLayout payAlipayRl;
    @BindView(R.id.pay_weixin_ck)
    CheckBox payWeixinCk;
    @BindView(R.id.pay_weixin_rl)
    LinearLayout payWeixinRl;
    /**
     * Its background shows whether isok is set; taps while isok is false are ignored in call().
     */
    @BindView(R.id.recharge_bt)
    Button rechargeBt;
    /**
     * Filled with the minimum amount from the list response; stays at its layout text if that
     * request fails or is skipped.
     */
    @BindView(R.id.recharge_hint)
    TextView rechargeHint;
    @BindView(R.id.activity_recharge)
    LinearLayout activityRecharge;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.pay_method)
    LinearLayout payMethod;
    @BindView(R.id.recharge_tv)
    TextView rechargeTv;
    private RechargeAdapter adapter;
    /**
     * Shared by the adapter, check() and onItemClick(); updateRv appends to it and each entry's
     * name is the amount text that is matched against the input field.
     */
    List<ChooseRecharge> dataList = new ArrayList<>();
    List<View> viewList = new ArrayList<>();
    /**
     * Recharge gate, written only by setIsOk(); true whenever the amount field is non-empty.
     */
    boolean isok = false;
    /**
     * "1" or "2"; starts as "1" and is read both when the recharge request is built and again when
     * its response arrives.
     */
    String payType = "1";
    /**
     * Created in initData and handed to WxPay for the payType "2" path.
     */
    private IWXAPI api;
    /**
     * One dialog is shared by all three requests; an open one is dismissed before a new one
     * replaces it, so "10005" replies don't stack dialogs.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Each of these three holds one request (list, token, recharge) so onDestroy can cancel it if
     * it is still running.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;

    @Override
    protected int initRootView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * Creates the payment API object first, then starts the list request, builds the grid and
     * registers the broadcast receiver; updateRv needs the adapter that initRv sets right after
     * the request is started.
     */
    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, null);
        getList();
        initRv();
        initBst();
    }

    /**
     * The "RECHARGE" receiver is registered once here and unregistered in onDestroy;
     * DataUtil.registerAppReceiver registers it for this activity.
     */
    private void initBst() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("RECHARGE");
        //注册广播
        // 只收本应用发出的支付结果
        DataUtil.registerAppReceiver(RechargeActivity.this, LoginSuccessReceiver, myIntentFilter);
    }
    /**
     * Reports success to the caller with an empty result Intent before closing.
     */
    private void finishRecharge(){
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        RechargeActivity.this.finish();
    }
    /**
     * Four equal vertical columns of tiles; item taps come back to onItemClick.
     */
    private void initRv() {
        adapter = new RechargeAdapter(dataList);
        rechargeRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rechargeRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 充值规则列表
     */
    private void getList() {
        // The list is fetched only when DataUtil.startLoginActivity() returns true; otherwise the
        // grid stays empty and the hint is not set.
        if (DataUtil.startLoginActivity()) {

            // A TreeMap keeps the keys in sorted order for DataUtil.getSignMap, which builds the
            // signed parameters sent with the request.
            TreeMap<String, String> data = new TreeMap<String, String>();
            data.put("userId", Loading.getUserId(getApplicationContext()));
            data.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getRechargeList(DataUtil.getSignMap(data)).compose(TransformUtils.<Object>defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {

                        @Override
                        public void onNext(Object o) {
                            // The raw body is read once with string(); a read failure lands in the
                            // IOException catch below.
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                // "00000" is the success code; the whole JSON object is then
                                // mapped onto Recharge to reach the minimum amount and the preset
                                // list.
                                if (jsonResult.getString("code").equals("00000")) {
                                    Recharge recharge = new Gson().fromJson(jsonResult.toString(), Recharge.class);
                                    rechargeHint.setText("充值金额最低为"+recharge.getData().getMinAmount()+"元");
                                    updateRv(recharge.getData().getUserRechangeMoulds());
                                }else if ("10005".equals(jsonResult.getString("code"))){
                                    if(csdDialogwithBtn!=null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",jsonResult.getString("info"), "取消", "重新登录", true, true, false,false);

                                    // Cancel returns to HomeActivity with CLEAR_TOP and wipes the
                                    // stored user id, login identifier, "isOrder" flag and the
                                    // static session fields on HomeApplication.
                                    csdDialogwithBtn.setNoListener(()->{
                                        Intent intent1=new Intent(mActivity, HomeActivity.class);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent1);

                                        SharedUtil.putString(mActivity,"isOrder","");
                                        SharedPreferences shared =getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        shared.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo=null;
                                        HomeApplication.loginIdentifierBean=null;
                                    });

                                    // Login again does the same cleanup but adds the "login" extra
                                    // to the HomeActivity intent and cancels push a second time.
                                    csdDialogwithBtn.setOkListener(()->{
                                        Intent intent1=new Intent(mActivity, HomeActivity.class);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent1.putExtra("login","login");
                                        startActivity(intent1);
                                        SharedUtil.putString(mActivity,"isOrder","");
                                        SharedPreferences shared =getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        shared.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo=null;
                                        HomeApplication.loginIdentifierBean=null;
                                        RegiesterPush.cancle(mActivity);
                                    });

                                    csdDialogwithBtn.show();

                                }else{
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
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
     * Appends one unselected tile per preset to dataList without clearing it first; each tile's
     * name is the amount's string form, and this text is what check() compares and onItemClick
     * copies into the input.
     */
    final void updateRv(List<Recharge.DataBean.UserRechangeMouldsBean> priceRange) {
        for (int i = 0; i < priceRange.size(); i++) {
            ChooseRecharge chooseRecharge = new ChooseRecharge();
            chooseRecharge.setChoose(false);
            chooseRecharge.setName(priceRange.get(i).getAmount() + "");
            dataList.add(chooseRecharge);
        }
        adapter.updateDatas(dataList);

    }


    @Override
    protected void initListener() {
        // Taps on these five views go to call(); every edit of the amount field goes through
        // MyTextWatcher to onTextchange.
        RxViewHelper.clicks(this, commonBack, rechargeBt, payAlipayRl, payWeixinRl,commonRightTv);
        rechargeInputmoney.addTextChangedListener(new MyTextWatcher(this));
    }
    /**
     * Selects every tile whose name equals the typed text exactly and clears the rest; typing
     * "100" selects a "100" tile, while "100.0" or an unmatched value leaves no tile selected.
     */
    private void check(String s){
        for (int i =0;i<dataList.size();i++){
            if (s.equals(dataList.get(i).getName())){
                dataList.get(i).setChoose(true);
            }else {
                dataList.get(i).setChoose(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        commonTitle.setText("充值");
        // The right-hand "说明" text opens the instructions page via call().
        commonRightTv.setText("说明");
        commonRightTv.setVisibility(View.VISIBLE);
    }


    /**
     * 判断是否可以点击
     */
    public void setIsOk() {
        if (!TextUtils.isEmpty(rechargeInputmoney.getText().toString())) {
            isok = true;
            rechargeBt.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            isok = false;
            rechargeBt.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }


    /**
     * Routes taps from RxViewHelper: the two payment rows by id, the recharge button by id, and
     * back and instructions by view identity.
     */
    @Override
    public void call(View view) {
        if (view.getId() == R.id.pay_alipay_rl) {
            payAlipayCk.setChecked(true);
            payWeixinCk.setChecked(false);
            // The row tap sets payType and both check boxes together, then re-runs setIsOk.
            payType = "1";
            setIsOk();
        } else if (view.getId() == R.id.pay_weixin_rl) {
            payType = "2";
            payAlipayCk.setChecked(false);
            payWeixinCk.setChecked(true);
            setIsOk();
        } else if (view.getId() == R.id.recharge_bt) {
            // A tap does nothing until the amount field has text.
            if (isok) {
                getOnceToken();

            }
        }else if (view==commonBack){
            RechargeActivity.this.finish();
        }else if (view==commonRightTv){
            // Opens WebViewActivity with type 7 and the instructions title, skipping router
            // interceptors through greenChannel().
            Bundle bundle=new Bundle();
            bundle.putInt("type",7);
            bundle.putString("title","充值说明");
            ARouter.getInstance().build("/ui/WebViewActivity")
                    .with(bundle)
                    .greenChannel()
                    .navigation();
        }
    }

    /**
     * 获取一次性通用令牌
     */
    private void getOnceToken() {

        // Each button press fetches a new one-time token with the same signed identity pair; only
        // a "00000" reply continues to setRecharge.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOnceToken(DataUtil.getSignMap(map)).compose(TransformUtils.<Object>defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {

                    @Override
                    public void onNext(Object o) {

                        ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    // On success the token is the plain string under "data".
                                    String onceToken = jsonResult.getString("data");
                                    setRecharge(onceToken);
                                }else if ("10005".equals(jsonResult.getString("code"))){
                                    // Same "10005" handling as in getList, reusing the shared
                                    // dialog field.
                                    if(csdDialogwithBtn!=null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                     csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",jsonResult.getString("info"), "取消", "重新登录", true, true, false,false);

                                    csdDialogwithBtn.setNoListener(()->{
                                        Intent intent1=new Intent(mActivity, HomeActivity.class);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent1);

                                        SharedUtil.putString(mActivity,"isOrder","");
                                        SharedPreferences shared =getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        shared.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo=null;
                                        HomeApplication.loginIdentifierBean=null;
                                    });

                                    csdDialogwithBtn.setOkListener(()->{
                                        Intent intent1=new Intent(mActivity, HomeActivity.class);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent1.putExtra("login","login");
                                        startActivity(intent1);
                                        SharedUtil.putString(mActivity,"isOrder","");
                                        SharedPreferences shared =getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        shared.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo=null;
                                        HomeApplication.loginIdentifierBean=null;
                                        RegiesterPush.cancle(mActivity);
                                    });

                                    csdDialogwithBtn.show();

                                }else{
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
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
     * 进行充值操作
     */
    final void setRecharge(String onceToken) {
        // The loading indicator is closed in onNext or onError, so every way this request ends
        // clears it.
        Loading.Loadind(mActivity, "正在充值中...");
        TreeMap<String, String> data = new TreeMap<String, String>();
        data.put("userId", Loading.getUserId(getApplicationContext()));
        data.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // payType is read here when the request is built and again in onNext when the response
        // arrives.
        data.put("payType", payType);//1为支付宝2为微信
        data.put("onceToken", onceToken);
        // The amount is sent exactly as typed; no local parsing or range check is done.
        data.put("amount", rechargeInputmoney.getText().toString());
        data.put("fromType", "1");
        // Signed like the other requests, with "fromType" fixed to "1".
        subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .recharge(DataUtil.getSignMap(data)).compose(TransformUtils.<Object>defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {

                    @Override
                    public void onNext(Object o) {
                        // Dismissed before parsing so the indicator also closes on error codes and
                        // parse failures.
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    // payType "1" expects a nested object whose "data" string is
                                    // passed unchanged to payByAl; any other value maps the reply
                                    // to OrderPay for the payType "2" path.
                                    if ("1".equals(payType)){
                                        JSONObject jsonObject=jsonResult.getJSONObject("data");
                                        String aesData = jsonObject.getString("data");
                                        payByAl(aesData);
                                    }else {
                                        OrderPay orderPay = new Gson().fromJson(jsonResult.toString(), OrderPay.class);
                                        // A success code without order data still counts as a
                                        // failed order and shows a message instead of starting
                                        // payment.
                                        if (orderPay.getData() == null) {
                                            Loading.showMessage(mActivity, "创建订单失败");
                                        } else {
                                            payWeixin(orderPay.getData());
                                        }
                                    }
                                }else if ("10005".equals(jsonResult.getString("code"))){
                                    if(csdDialogwithBtn!=null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",jsonResult.getString("info"), "取消", "重新登录", true, true, false,false);

                                    csdDialogwithBtn.setNoListener(()->{
                                        Intent intent1=new Intent(mActivity, HomeActivity.class);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent1);

                                        SharedUtil.putString(mActivity,"isOrder","");
                                        SharedPreferences shared =getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        shared.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo=null;
                                        HomeApplication.loginIdentifierBean=null;
                                    });

                                    csdDialogwithBtn.setOkListener(()->{
                                        Intent intent1=new Intent(mActivity, HomeActivity.class);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent1.putExtra("login","login");
                                        startActivity(intent1);
                                        SharedUtil.putString(mActivity,"isOrder","");
                                        SharedPreferences shared =getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        shared.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo=null;
                                        HomeApplication.loginIdentifierBean=null;
                                        RegiesterPush.cancle(mActivity);
                                    });

                                    csdDialogwithBtn.show();

                                }else{
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                                }
                            } catch (JSONException e) {
                                // Parse failures are only logged; no payment starts and the user
                                // gets no message.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                    }

                    // Keeps the base subscriber's error handling and also closes the loading
                    // indicator that onNext would otherwise close.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * 调用支付宝类
     *
     */
    final void payByAl(String aesData) {
        // AliPayCommon receives mHandler, and the handler's what == 1 branch reads the result as a
        // Map of strings.
        AliPayCommon aliPay = new AliPayCommon(this, mHandler);
        aliPay.pay(aesData);
    }

    /**
     * 调用微信支付
     *
     */
    final void payWeixin(OrderPay.DataBean azCartList) {
        // Starts the payType "2" payment only if DataUtil.isWeixinAvilible reports the app;
        // otherwise it shows a message and nothing else changes.
        if (DataUtil.isWeixinAvilible(mActivity)) {
            // The "recharge" flag is stored before the payment starts, and WxPay uses the api
            // created in initData.
            SharedUtil.putString(mActivity, "recharge", "recharge");
            WxPay wxPay = new WxPay(api, this, azCartList);
            wxPay.startPay();
        } else {
            Loading.showMessage(mActivity, "没有安装微信");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field above to its view in this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i =0;i<dataList.size();i++){
            dataList.get(i).setChoose(false);
        }
        dataList.get(position).setChoose(true);
        this.adapter.updateDatas(dataList);
        rechargeInputmoney.setText(dataList.get(position).getName());
        rechargeInputmoney.setSelection(dataList.get(position).getName().length());
        setIsOk();
    }

    /**
     * Every text change re-evaluates isok and then re-syncs the tile selection with the typed
     * text.
     */
    @Override
    public void onTextchange(String s, int start, int before, int count) {
        setIsOk();
        check(s);
    }

    /**
     * Receives the in-app payment result on the thread that created it; only what == 1 is handled,
     * and any other message is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The returned value is not used; the outcome is decided only by the result
                    // status below.
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string "9000" counts as success and finishes with RESULT_OK;
                    // any other status, including null, shows the failure message and keeps the
                    // screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Loading.showMessage(mActivity,"充值成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK,intent);
                        RechargeActivity.this.finish();
                    } else {
                        Loading.showMessage(mActivity,"充值失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles "RECHARGE" broadcasts by their "error" extra: "0" shows success and finishes via
     * finishRecharge, "-1" and "-2" show failure, and any other value, including a missing extra,
     * does nothing.
     */
    private BroadcastReceiver LoginSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RECHARGE")) {
                String error=intent.getStringExtra("error");
                if ("0".equals(error)){
                    Loading.showMessage(mActivity,"充值成功");
                    finishRecharge();
                }else if ("-1".equals(error)){
                    Loading.showMessage(mActivity,"充值失败");
                }else if ("-2".equals(error)){
                    Loading.showMessage(mActivity,"充值失败");
                }
            }
        }
    };

    /**
     * Unregisters the receiver registered in initBst and cancels any request still running, so
     * late responses don't update views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RechargeActivity.this.unregisterReceiver(LoginSuccessReceiver);
        if(subscribe!=null && !subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
        if(subscribe1!=null && !subscribe1.isUnsubscribed()){
            subscribe1.unsubscribe();
        }
        if(subscribe2!=null && !subscribe2.isUnsubscribed()){
            subscribe2.unsubscribe();
        }
    }

}
