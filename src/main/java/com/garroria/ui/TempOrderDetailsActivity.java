/*
 * Shows one temporary-parking order: it loads the order's details from the server and fills the
 * header, time, fee and payment-method sections. From there the user can pay, call, report
 * occupancy, open the lot's fee rules or leave a rating. Intent extras injected by ARouter in
 * initData supply the ids every request uses, and each successful load stores its result in
 * dataBean, which the click handlers and the call action read. Payment starts in showPayDialog,
 * which picks one of two dialogs; coupon choice returns through onActivityResult, Alipay results
 * come back through mHandler, and RECHARGE broadcasts carry payment results to the receiver.
 * Payment, ending and cancelling paths reload through getOrderDetails, and a response code of
 * 10005 on any of the four requests clears the stored login and offers to sign in again.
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
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.OrderDetails;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PayOrder;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.pay.AliPayCommon;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.pay.WxPay;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CustomRatingBar;
import com.garroria.utils.view.PersonLayout;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.EvaluteDialog;
import com.garroria.utils.view.dialog.NewTempPayDialog;
import com.garroria.utils.view.dialog.TempPayDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/TempOrderDetailsActivity")
public class TempOrderDetailsActivity extends BaseActivity implements OnReshListener, CarListListener, CheckPhone.isOKListener, Action1<View> {

    @BindView(R.id.personorderdetails_name)
    TextView personorderdetailsName;//名称
    @BindView(R.id.personorderdetails_cancle)
    TextView personorderdetailsCancle;//缴费
    @BindView(R.id.personorderdetails_nighttimer)
    TextView personorderdetailsTimer;//时间
    @BindView(R.id.personorderdetails_state)
    TextView personorderdetailsState;
    @BindView(R.id.personorderdetails_money)
    TextView personorderdetailsMoney;//金额

    @BindView(R.id.personorderdetails_customer_fl)
    FrameLayout personorderdetailsCustomerFl;
    @BindView(R.id.personorderdetails_timecontainer)
    android.widget.LinearLayout personorderdetailsTimecontainer;


    @BindView(R.id.personorderdetails_carnum)
    TextView personorderdetailsCarnum;
    @BindView(R.id.personorderdetails_occFl)
    FrameLayout personorderdetailsOccFl;
    @BindView(R.id.personorderdetails_line1)
    TextView personorderdetailsLine1;


    @BindView(R.id.personorderdetails_evalutecv)
    CardView personorderdetailsEvalutecv;
    @BindView(R.id.personorderdetails_evalutefl)
    TagFlowLayout personorderdetailsEvalutefl;
    @BindView(R.id.personorderdetails_evalutehint)
    TextView personorderdetailsEvalutehint;
    @BindView(R.id.personorderdetails_evaluterb)
    CustomRatingBar personorderdetailsEvaluterb;
    @BindView(R.id.personorderdetails_evalutehint2)
    TextView personorderdetailsEvalutehint2;
    @BindView(R.id.personorderdetails_evalutell)
    TextView personorderdetailsEvalutell;
    @BindView(R.id.personorderdetails_line)
    TextView personorderdetailsLine;

    @BindView(R.id.personorderdetails_timeEl)
    PersonLayout personorderdetailsTimeEl;
    @BindView(R.id.personorderdetails_moneyEl)
    PersonLayout personorderdetailsMoneyPl;
    @BindView(R.id.personorderdetails_timeIv)
    ImageView personorderdetailsTimeIv;
    @BindView(R.id.personorderdetails_timeLl)
    LinearLayout personorderdetailsTimeLl;
    @BindView(R.id.personorderdetails_moneyIv)
    ImageView personorderdetailsMoneyIv;
    @BindView(R.id.personorderdetails_moneycontainer)
    LinearLayout personorderdetailsMoneycontainer;
    @BindView(R.id.personorderdetails_moneyLl)
    LinearLayout personorderdetailsMoneyLl;
    @BindView(R.id.personorderdetails_ruleFl)
    FrameLayout personorderdetailsRuleFl;
    @BindView(R.id.personorderdetails_paycontainer)
    LinearLayout personorderdetails_paycontainer;
    @BindView(R.id.personorderdetails_payIv)
    ImageView personorderdetails_payIv;
    @BindView(R.id.personorderdetails_payloll)
    LinearLayout personorderdetails_payLl;
    @BindView(R.id.personorderdetails_payPl)
    PersonLayout personorderdetails_payPl;
    @BindView(R.id.personorderdetails_payHint)
    TextView personorderdetails_payHint;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;

    /**
     * Receives the Alipay outcome: payByAl hands this handler to AliPayCommon, and only message
     * code 1 is handled, while any other code is ignored. Because it uses the no-argument
     * constructor, it is bound to the looper of the thread that builds the activity, so the dialog
     * and reload work below runs on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝支付结果
                case 1:
                    // msg.obj must be a Map<String, String> of result fields; anything else fails
                    // this cast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Loading.showMessage(mActivity, "支付成功");
                        // Either dialog may be the one on screen, so both are null-checked and
                        // dismissed before the order is reloaded to show its new paid state.
                        if (payDialog != null)
                            payDialog.dismiss();
                        if (newTempPayDialog != null)
                            newTempPayDialog.dismiss();
                        getOrderDetails();
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Loading.showMessage(mActivity, "支付失败");
                    }
                    break;
            }
        }
    };
    /**
     * WeChat API handle created in initData with a null app id and handed to WxPay for each
     * payment; it stays null until initData runs.
     */
    private IWXAPI api;
    /**
     * 收到消息进行通知刷新页面
     */
    private BroadcastReceiver LoginSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles the RECHARGE action added in initBst. The error extra decides the outcome:
            // "0" repeats the success steps of the Alipay handler, "-1" and "-2" both just show a
            // failure message, and a missing or other value does nothing at all.
            if (intent.getAction().equals("RECHARGE")) {
                String error = intent.getStringExtra("error");
                if ("0".equals(error)) {
                    Loading.showMessage(mActivity, "支付成功");
                    if (payDialog != null)
                        payDialog.dismiss();
                    if (newTempPayDialog != null)
                        newTempPayDialog.dismiss();
                    getOrderDetails();
                } else if ("-1".equals(error)) {
                    Loading.showMessage(mActivity, "支付失败");
                } else if ("-2".equals(error)) {
                    Loading.showMessage(mActivity, "支付失败");
                }
            }
        }
    };
    /**
     * The four Subscription fields each hold the latest request of one kind (details, end order,
     * cancel order, pay data) so onDestroy can cancel it; a new call overwrites its field, so only
     * the most recent request of each kind is tracked.
     */
    private Subscription subscribe;
    @Autowired(name = "orderId")
    String orderId;
    @Autowired(name = "orderCode")
    String orderCode;
    /**
     * Data part of the last successful details response. It is null until one arrives, which is
     * why evaluation, back navigation, the call action and cancleAppoint check it first.
     */
    OrderDetails.DataBean dataBean;
    @Autowired(name = "lat")
    String lat;
    @Autowired(name = "lng")
    String lng;
    @Autowired(name = "lotId")
    String lotId;
    /**
     * Whichever payment dialog showPayDialog last built is kept here so that payment results and
     * coupon choices can reach it. Both fields may be set at once if the server returned payment
     * types on one load and none on another.
     */
    TempPayDialog payDialog;
    NewTempPayDialog newTempPayDialog;
    private Subscription subscribe1;
    private Subscription subscribe2;
    /**
     * Shared re-login dialog for the details, end and cancel requests; an existing one is
     * dismissed before a new one is built, so they do not stack.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    private Subscription subscribe3;

    @Override
    protected int initRootView() {
        return R.layout.activity_temporderdetails;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Injection must come first, since getOrderDetails reads orderCode and the other requests
        // read orderId.
        ARouter.getInstance().inject(this);
        api = WXAPIFactory.createWXAPI(mActivity, null);
        // The list stays hidden until the first details request either succeeds or fails; both
        // callbacks make it visible.
        refresh.setVisibility(View.INVISIBLE);
        getOrderDetails();
        initBst();

    }

    /**
     * 初始化广播
     */
    private void initBst() {
        // The filter holds only the RECHARGE action and is handed to DataUtil.registerAppReceiver
        // together with the receiver.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("RECHARGE");
        // 只收本应用发出的支付结果
        DataUtil.registerAppReceiver(this, LoginSuccessReceiver, myIntentFilter);
    }

    /**
     * 获取订单详情
     */
    final void getOrderDetails() {
        // Shows a loading indicator, then posts the request. The TreeMap keeps its keys in sorted
        // order (loginIdentifier, orderId, userId) before DataUtil.getSignMap builds the map
        // passed to the API.
        Loading.Loadind(mActivity, "加载中...");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // For this request the order code, not orderId, is sent under the orderId key; endOrder,
        // cancleOrder and showPayDialog send orderId instead.
        map.put("orderId", orderCode);
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getTempOrderDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Loading, visibility and the refresh animation are reset before parsing,
                        // so a malformed body that is only logged still leaves the screen usable.
                        Loading.dissmiss();
                        refresh.setVisibility(View.VISIBLE);
                        overRefresh();
                        // body.string() reads the whole stream once; the IOException catch below
                        // covers a failed read.
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Code "00000" is the success case; a success with null data renders
                            // nothing and keeps the previous rows and dataBean.
                            if (jsonResult.getString("code").equals("00000")) {
                                // The parsed object is turned back into text so Gson can map the
                                // whole response, including code and info, onto OrderDetails.
                                OrderDetails orderDetails = new Gson().fromJson(jsonResult.toString(), OrderDetails.class);
                                if (orderDetails.getData() != null) {
                                    // dataBean is assigned before setData because setData takes
                                    // the car number from dataBean rather than from its argument.
                                    dataBean = orderDetails.getData();
                                    setData(orderDetails.getData());
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null)
                                    csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                // This call runs before the dialog shows, so push registration is
                                // dropped whichever button is pressed; the Re-login button calls
                                // it a second time.
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    // commit() writes synchronously, so the cleared ids are stored
                                    // by the time the listener returns.
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code only shows the server's info text and leaves the
                                // previous data on screen.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // Parse and read failures are only logged; the spinner and refresh
                            // state were already reset above.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base subscriber's onError, the screen drops the spinner, stops
                        // the pull animation and reveals the list, just as onNext does.
                        super.onError(throwable);
                        Loading.dissmiss();
                        overRefresh();
                        refresh.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * Rebuilds the whole detail view from one response. The three row containers are emptied first
     * so a reload replaces rows instead of adding to them; each row is the same two-column layout.
     */
    final void setData(OrderDetails.DataBean data) {
        personorderdetailsTimecontainer.removeAllViews();
        personorderdetailsMoneycontainer.removeAllViews();
        personorderdetails_paycontainer.removeAllViews();
        //显示数据
        personorderdetailsName.setText(data.getOrderDetail().getLotName());
        personorderdetailsTimer.setText(data.getOrderDetail().getTiming());
        // DataUtil.getForMateMoney formats the total before the yuan suffix is appended.
        personorderdetailsMoney.setText(DataUtil.getForMateMoney(data.getOrderDetail().getTotalAmount()) + "元");
        personorderdetailsCarnum
                .setText(dataBean.getCarNo());
        personorderdetailsCarnum.setVisibility(View.VISIBLE);
        // String concatenation turns the value into text whatever its type. A value of 0 hides the
        // occupancy entry and its divider, while any other value, including null (which becomes
        // "null"), shows them.
        if ("0".equals("" + data.getOccupyShow())) {
            personorderdetailsOccFl.setVisibility(View.GONE);
            personorderdetailsLine1.setVisibility(View.GONE);
        } else {
            personorderdetailsOccFl.setVisibility(View.VISIBLE);
            personorderdetailsLine1.setVisibility(View.VISIBLE);
        }
        if (data.getTimes() != null && data.getTimes().size() > 0) {
            for (int i = 0; i < data.getTimes().size(); i++) {
                // Inflating with a null parent means the row's root layout attributes are not
                // applied; addView then gives it the container's default parameters.
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.persondetails_container, null);
                TextView timeTv = (TextView) inflate.findViewById(R.id.personorderdetails_nighttimeTv);
                TextView moneyTv = (TextView) inflate.findViewById(R.id.personorderdetails_nightmoneyTv);
                // Each times entry puts getTimeName on the left and getTime on the right, in the
                // default text colour.
                timeTv.setText(data.getTimes().get(i).getTimeName());
                moneyTv.setText(data.getTimes().get(i).getTime());
                moneyTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_color));
                personorderdetailsTimecontainer.addView(inflate);
            }
        }
        if (data.getFeeDetail() != null && data.getFeeDetail().size() > 0) {
            for (int i = 0; i < data.getFeeDetail().size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.persondetails_container, null);
                TextView timeTv = (TextView) inflate.findViewById(R.id.personorderdetails_nighttimeTv);
                TextView moneyTv = (TextView) inflate.findViewById(R.id.personorderdetails_nightmoneyTv);
                timeTv.setText(data.getFeeDetail().get(i).getTotalTime());
                moneyTv.setText(data.getFeeDetail().get(i).getAmount());
                // Fee rows of type 4 and type 5 get their own colours; every other type, for
                // example 1, uses the default colour.
                if (data.getFeeDetail().get(i).getType() == 4) {
                    moneyTv.setTextColor(mActivity.getResources().getColor(R.color.appf5));
                } else if (data.getFeeDetail().get(i).getType() == 5) {
                    moneyTv.setTextColor(mActivity.getResources().getColor(R.color.app_fb));
                } else {
                    moneyTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_color));
                }
                personorderdetailsMoneycontainer.addView(inflate);
            }

        }
        // The pay button shows for order status 3 whatever the pay status. For any other status it
        // shows only when payStatus is "0"; otherwise the state label reads completed. Example:
        // status 2 with payStatus "1" shows the completed label.
        if (data.getOrderStatus() == 3) {
            personorderdetailsState.setVisibility(View.GONE);
            personorderdetailsCancle.setVisibility(View.VISIBLE);
            personorderdetailsCancle.setText("停车缴费");
        } else {
            if ("0".equals(data.getOrderDetail().getPayStatus())) {
                personorderdetailsState.setVisibility(View.GONE);
                personorderdetailsCancle.setVisibility(View.VISIBLE);
                personorderdetailsCancle.setText("停车缴费");
            } else {
                personorderdetailsState.setVisibility(View.VISIBLE);
                personorderdetailsCancle.setVisibility(View.GONE);
                personorderdetailsState.setText("已完成");
            }
        }

        // The payment-method section and its hint are made visible only when the list has entries.
        if (data.getPayType() != null && data.getPayType().size() > 0) {
            personorderdetails_payLl.setVisibility(View.VISIBLE);
            personorderdetails_payHint.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getPayType().size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.persondetails_container, null);
                TextView timeTv = (TextView) inflate.findViewById(R.id.personorderdetails_nighttimeTv);
                TextView moneyTv = (TextView) inflate.findViewById(R.id.personorderdetails_nightmoneyTv);
                timeTv.setText(data.getPayType().get(i).getTypeName());
                moneyTv.setText(data.getPayType().get(i).getTypeAmount());
                moneyTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_color));
                personorderdetails_paycontainer.addView(inflate);
            }
        }
    }

    @Override
    protected void initListener() {
        // RefreshData is given this activity as its listener, and this activity's onRefresh
        // reloads the order.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        // Clicks on the listed views are delivered to call(View), which this activity implements
        // through Action1<View>; a view left out of this list never reaches call.
        RxViewHelper.clicks(this, commonBack, personorderdetailsCancle, personorderdetailsCustomerFl,
                personorderdetailsOccFl, personorderdetailsEvalutell, personorderdetailsTimeLl,
                personorderdetailsMoneyLl, personorderdetailsRuleFl, personorderdetails_payLl);
    }

    @Override
    protected void initView() {
        commonTitle.setText("临停订单详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field from the layout; those fields are null
        // until it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        // Views are matched by reference. The evaluation dialog opens only after details have
        // loaded and the order has no comment info yet, so a tap on an order that has already been
        // rated does nothing.
        if (view == personorderdetailsEvalutell) {
            //评价
            if (dataBean != null && dataBean.getCommentInfo() == null) {
                EvaluteDialog evaluteDialog = new EvaluteDialog(mActivity, orderCode);
                evaluteDialog.setOnSubmit(this);
                evaluteDialog.show();
            }
        } else if (view == commonBack) {
            // When details exist, the caller gets RESULT_OK with the order status as the string
            // extra "type" (status 3 becomes "3"); otherwise the screen closes with no result set.
            if (dataBean != null) {
                Intent intent = new Intent();
                intent.putExtra("type", dataBean.getOrderStatus() + "");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        } else if (view == personorderdetailsCancle) {
            //停车缴费
            showPayDialog();
        } else if (view == personorderdetailsCustomerFl) {
            //联系
            CheckPhone.checkPerssion(mActivity, this, "android.permission.CALL_PHONE");
        } else if (view == personorderdetailsOccFl) {
            //车位占用
            Bundle bundle = new Bundle();
            // The occupancy screen gets orderId under "id" and is started with request code 300;
            // onActivityResult acts only on request 400, so its result is not read here.
            bundle.putString("id", orderId);
            // greenChannel skips ARouter's interceptors for this navigation.
            ARouter.getInstance().build("/ui/OccupiedActivity").greenChannel().with(bundle).navigation(mActivity, 300);
        } else if (view == personorderdetailsTimeLl) {
            //计费时间
            if (personorderdetailsTimeEl.isExpanded()) {
                personorderdetailsTimeEl.collapse();
                personorderdetailsTimeIv.setImageResource(R.drawable.jiantou_down);
            } else {
                personorderdetailsTimeEl.expand();
                personorderdetailsTimeIv.setImageResource(R.drawable.jiantou_up);
            }
        } else if (view == personorderdetailsMoneyLl) {
            //计费金额
            if (personorderdetailsMoneyPl.isExpanded()) {
                personorderdetailsMoneyPl.collapse();
                personorderdetailsMoneyIv.setImageResource(R.drawable.jiantou_down);
            } else {
                personorderdetailsMoneyPl.expand();
                personorderdetailsMoneyIv.setImageResource(R.drawable.jiantou_up);
            }
        } else if (view == personorderdetailsRuleFl) {
            Bundle bundle = new Bundle();
            // The fee-rule entry opens the lot details page with the lat, lng and lotId extras
            // this screen was started with, through Loading.jumpActivity with request code 0.
            bundle.putString("lat", lat);
            bundle.putString("lng", lng);
            bundle.putString("id", lotId);
            Loading.jumpActivity("/ui/PkLotDetailsActivity", bundle, 0, mActivity);
            //收费规则
        } else if (view == personorderdetails_payLl) {
            //付费方式
            if (personorderdetails_payPl.isExpanded()) {
                personorderdetails_payPl.collapse();
                personorderdetails_payIv.setImageResource(R.drawable.jiantou_down);
            } else {
                personorderdetails_payPl.expand();
                personorderdetails_payIv.setImageResource(R.drawable.jiantou_up);
            }
        }
    }

    /**
     * 提示框是否确定结束停车
     */
    private void stopOrder() {
        // Asks for confirmation and calls endOrder only from the OK button; the dialog here is a
        // local one, separate from the shared re-login field.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示"
                , "是否要结束停车", "取消", "确定");
        csdDialogwithBtn.setOkListener(() -> {
            //结束停车
            csdDialogwithBtn.dismiss();
            endOrder();
        });
        csdDialogwithBtn.show();


    }

    /**
     * 结束停车
     */
    private void endOrder() {
        // Ends the order identified by orderId. On success, and on any code other than 10005, the
        // details are reloaded so the status and fees refresh; the non-success path also shows the
        // server's info text.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("orderId", orderId);
        Loading.Loadind(mActivity, "处理中..");
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .endOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Success just reloads, with no message, unlike cancleOrder.
                            if (jsonResult.getString("code").equals("00000")) {
                                getOrderDetails();
                            }  else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null)
                                    csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            }else {
                                getOrderDetails();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Only the spinner is cleared on a network error; unlike getOrderDetails,
                        // the list and the refresh animation are left as they were.
                        Loading.dissmiss();
                    }
                });

    }

    /**
     * 取消预约
     */
    private void cancleAppoint() {
        // Nothing happens until details have loaded; after confirmation, cancleOrder runs.
        if (dataBean != null) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否要取消停车", "取消", "确定");
            csdDialogwithBtn.setOkListener(() -> {
                csdDialogwithBtn.dismiss();
                cancleOrder();
            });
            csdDialogwithBtn.show();

        }
    }

    /**
     * 取消预约订单
     */
    private void cancleOrder() {
        // Cancels the order identified by orderId. The details are reloaded on both success and
        // ordinary failure, so either way the screen shows the server's current state.
        Loading.Loadind(mActivity, "取消订单中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("orderId", orderId);
        subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .cancleOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                Loading.showMessage(mActivity, "取消订单成功");
                                getOrderDetails();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null)
                                    csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                getOrderDetails();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                    }
                });
    }

    @Override
    public void deleteCarNo(int position) {
        // Any car-number deletion reloads the whole order, whatever the position.
        getOrderDetails();
    }

    @Override
    public void addDefineCarNo(int position) {
        //不需要

    }

    @Override
    public void onitemClickListener(int position) {
        //不需要

    }

    @Override
    public void isOk() {
        // Runs after CheckPhone reports the call permission as granted. The number comes from the
        // loaded details, so nothing is dialled before the first successful load.
        if (dataBean != null)
            CheckPhone.callPhone(dataBean.getMobile(), mActivity);
    }

    @Override
    public void isNo() {
        // A denied permission only produces a hint asking the user to enable the phone permission.
        Loading.showMessage(mActivity, "请开启电话权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 400 is the coupon picker started from either payment dialog, and result code 300
        // carries the chosen coupons as the Serializable extra "coupon". If both dialogs exist,
        // both receive the list.
        if (requestCode == 400 && resultCode == 300) {
            List<PayOrder.DataBean.CouponListBean> couponListBeanList =
                    (List<PayOrder.DataBean.CouponListBean>) data.getSerializableExtra("coupon");
            if (payDialog != null)
                payDialog.setPayMoney(couponListBeanList);
            if (newTempPayDialog != null)
                newTempPayDialog.setPayMoney(couponListBeanList);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each pending request is cancelled so its callbacks no longer touch the views of a
        // destroyed activity.
        if (subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();
        if (subscribe1 != null && !subscribe1.isUnsubscribed())
            subscribe1.unsubscribe();
        if (subscribe2 != null && !subscribe2.isUnsubscribed())
            subscribe2.unsubscribe();
        if (subscribe3 != null && !subscribe3.isUnsubscribed())
            subscribe3.unsubscribe();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh gesture re-runs the details request; overRefresh ends the animation
        // when the response arrives.
        getOrderDetails();
    }

    /**
     * Stops whichever of the refresh and load-more animations is enabled; the null check covers a
     * call made when the view is not bound.
     */
    final void overRefresh() {
        if (refresh != null) {
            if (refresh.isEnableRefresh()) {
                refresh.finishRefresh();
            }
            if (refresh.isEnableLoadMore()) {
                refresh.finishLoadMore();
            }
        }
    }

    /**
     * Load-more does nothing on this screen; only pull-to-refresh reloads.
     */
    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {

    }

    /**
     * 查询停车缴费所需要的数据
     */
    private void showPayDialog() {
        // Fetches payment data for orderId with fromType "1" and opens one of two dialogs. Both
        // get identical listeners, and the chosen dialog is stored in its field for mHandler, the
        // receiver and onActivityResult.
        Loading.Loadind(mActivity, "正在加载中..");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(mActivity));
        map.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        map.put("id", orderId);
        map.put("fromType", "1");
        subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getTempPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                PayOrder payOrder = new Gson().fromJson(jsonResult.toString(), PayOrder.class);
                                if (payOrder.getData() != null) {
                                    // Example: a payTypeList of two entries opens the new dialog,
                                    // while a null or empty list falls back to TempPayDialog.
                                    if (payOrder.getData().getPayTypeList() != null
                                            && payOrder.getData().getPayTypeList().size() > 0) {
                                        //新的支付弹窗
                                        newTempPayDialog = new NewTempPayDialog(mActivity, "停车缴费",
                                                orderId + "", orderCode, payOrder);
                                        newTempPayDialog.setOnItentClick(new NewTempPayDialog.onIntentListener() {
                                            @Override
                                            public void onIntent(List<PayOrder.DataBean.CouponListBean> dataList, String money) {
                                                Bundle bundle = new Bundle();
                                                // The coupon list is passed as a Serializable, so
                                                // the list object the dialog supplies must be
                                                // serializable or this cast fails.
                                                // ChooseCouponActivity is started with request 400
                                                // so it comes back through onActivityResult.
                                                bundle.putSerializable("coupon", (Serializable) dataList);
                                                bundle.putString("money", money);
                                                ARouter.getInstance().build("/ui/ChooseCouponActivity")
                                                        .with(bundle).greenChannel().navigation(mActivity, 400);
                                            }

                                            @Override
                                            public void onFaile() {
                                                // A failed payment closes the dialog and reloads the
                                                // order so the amounts shown match the server again.
                                                newTempPayDialog.dismiss();
                                                getOrderDetails();
                                            }

                                            @Override
                                            public void payWx(OrderPay.DataBean wechate) {
                                                payWeixin(wechate);
                                            }

                                            @Override
                                            public void payAlipay(String url) {
                                                payByAl(url);
                                            }

                                            @Override
                                            public void onSubmit() {
                                                // onSubmit reloads the details without closing the
                                                // dialog.
                                                getOrderDetails();
                                            }
                                        });
                                        newTempPayDialog.show();
                                    } else {//支付弹窗
                                        payDialog = new TempPayDialog(mActivity, "停车缴费",
                                                orderId + "", orderCode, payOrder);
                                        payDialog.setOnItentClick(new TempPayDialog.onIntentListener() {
                                            @Override
                                            public void onIntent(List<PayOrder.DataBean.CouponListBean> dataList, String money) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("coupon", (Serializable) dataList);
                                                bundle.putString("money", money);
                                                ARouter.getInstance().build("/ui/ChooseCouponActivity")
                                                        .with(bundle).greenChannel().navigation(mActivity, 400);
                                            }

                                            @Override
                                            public void onFaile() {
                                                //支付失败后重新刷新界面
                                                payDialog.dismiss();
                                                getOrderDetails();
                                            }

                                            @Override
                                            public void payWx(OrderPay.DataBean wechate) {
                                                //微信支付
                                                payWeixin(wechate);
                                            }

                                            @Override
                                            public void payAlipay(String url) {
                                                //支付宝支付
                                                payByAl(url);
                                            }

                                            @Override
                                            public void onSubmit() {
                                                getOrderDetails();
                                            }
                                        });
                                        payDialog.show();
                                    }
                                } else {
                                    // A success with no data shows the info text and opens no
                                    // dialog.
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // This 10005 branch uses a local dialog and does not dismiss the
                                // shared csdDialogwithBtn; otherwise it clears the login in the
                                // same way as getOrderDetails.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                        jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mActivity.startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = mActivity.getSharedPreferences("Home", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    mActivity.startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = mActivity.getSharedPreferences("Home", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            }  else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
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
                        // On a network error only the spinner is cleared and no dialog appears.
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * 支付宝支付服务器下发的订单对象
     */
    final void payByAl(String alString) {
        // Hands the order string built by the server to AliPayCommon along with mHandler, whose
        // case 1 reports success or failure and reloads the order.
        AliPayCommon aliPay = new AliPayCommon(mActivity, mHandler);
        aliPay.pay(alString);
    }

    /**
     * 微信支付服务器下发的订单对象
     */
    final void payWeixin(OrderPay.DataBean payBean) {
        // Starts WeChat payment with the api created in initData; no handler is passed here, and
        // the RECHARGE receiver is this screen's other result path.
        WxPay wxPay = new WxPay(api, mActivity, payBean);
        wxPay.startPay();
    }
}
