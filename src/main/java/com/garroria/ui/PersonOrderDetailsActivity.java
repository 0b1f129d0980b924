/*
 * Shows one parking order fetched from the server and offers the one action that fits its status:
 * cancel the reservation, pay, end parking or continue parking. initData reads the routed extras
 * and calls getOrderDetails, which stores the reply in dataBean and draws it with setData; click
 * handling in call() then branches on dataBean's status. Paying goes through showPayDialog, which
 * fetches the amount and opens one of two pay dialogs. WeChat results come back through the
 * "RECHARGE" broadcast receiver and Alipay results through mHandler; a success in either reloads
 * the order. Four request subscriptions, the receiver and the pay dialogs are held in fields so
 * onDestroy and onActivityResult can reach them.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.garroria.bean.GoingOrder;
import com.garroria.bean.OrderDetails;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PayOrder;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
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
import com.garroria.utils.view.dialog.CustomNewDialog;
import com.garroria.utils.view.dialog.EvaluteDialog;
import com.garroria.utils.view.dialog.MaryPopup;
import com.garroria.utils.view.dialog.NewPayDialog;
import com.garroria.utils.view.dialog.PayDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.io.Serializable;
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
 * Reached through the router path below. As Action1<View> it receives the taps wired in
 * initListener, as OnReshListener it receives pull-to-refresh events, and as
 * CheckPhone.isOKListener it learns whether the phone permission was granted.
 */
@Route(path = "/ui/PersonOrderDetailsActivity")
public class PersonOrderDetailsActivity extends BaseActivity implements Action1<View>, CarListListener, CheckPhone.isOKListener, OnReshListener {
    @BindView(R.id.personorderdetails_name)
    TextView personorderdetailsName;
    @BindView(R.id.personorderdetails_timer)
    TextView personorderdetailsTimer;
    @BindView(R.id.personorderdetails_money)
    TextView personorderdetailsMoney;
    @BindView(R.id.personorderdetails_type)
    TextView personorderdetailsType;
    @BindView(R.id.personorderdetails_carnum)
    TextView personorderdetailsCarnum;
    /**
     * Single action button whose label and click behaviour both depend on the order status;
     * setData sets the label and call() picks the handler by the same status checks.
     */
    @BindView(R.id.personorderdetails_cancle)
    TextView personorderdetailsCancle;
    /**
     * Status label shown in place of the action button for orders with no action left, cancelled
     * (status 2) or paid and completed (status 5).
     */
    @BindView(R.id.personorderdetails_state)
    TextView personorderdetailsState;
    @BindView(R.id.personorderdetails_customerFl)
    FrameLayout personorderdetailsCustomerFl;
    @BindView(R.id.personorderdetails_ruleFl)
    FrameLayout personorderdetailsRuleFl;

    //下拉刷新
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.common_left_iv)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_left_tv)
    TextView commonLeftTv;
    @BindView(R.id.common_right_tv)
    TextView commonRightTv;

    @BindView(R.id.personorderdetails_evalutecv)
    CardView personorderdetailsEvalutecv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.personorderdetails_evalutell)
    TextView personorderdetailsEvalutell;
    @BindView(R.id.personorderdetails_evalutefl)
    TagFlowLayout personorderdetailsEvalutefl;
    @BindView(R.id.personorderdetails_evaluterb)
    CustomRatingBar personorderdetailsEvaluterb;
    @BindView(R.id.personorderdetails_evalutehint)
    TextView personorderdetailsEvalutehint;
    @BindView(R.id.personorderdetails_line)
    TextView personorderdetailsLine;
    @BindView(R.id.personorderdetails_timeLl)
    LinearLayout personorderdetailsTimeLl;
    /**
     * Expandable section holding the time rows; its header row personorderdetailsTimeLl toggles it
     * in call(), and the moneyPl and payPl sections below work the same way.
     */
    @BindView(R.id.personorderdetails_timeEl)
    PersonLayout personorderdetailsTimeEl;
    @BindView(R.id.personorderdetails_moneyLl)
    LinearLayout personorderdetailsMoneyLl;
    @BindView(R.id.personorderdetails_occFl)
    FrameLayout personorderdetailsOccFl;
    @BindView(R.id.personorderdetails_line1)
    TextView personorderdetailsLine1;
    @BindView(R.id.personorderdetails_timeIv)
    ImageView personorderdetailsTimeIv;
    @BindView(R.id.personorderdetails_moneyIv)
    ImageView personorderdetailsMoneyIv;
    /**
     * Row containers are emptied and refilled on every setData, so reloading does not stack
     * duplicate rows.
     */
    @BindView(R.id.personorderdetails_moneyContainer)
    LinearLayout personorderdetailsMoneycontainer;
    @BindView(R.id.personorderdetails_timeContainer)
    LinearLayout personorderdetailsTimecontainer;
    @BindView(R.id.personorderdetails_moneyPl)
    PersonLayout personorderdetailsMoneyPl;
    @BindView(R.id.personorderdetails_evalutehint2)
    TextView personorderdetailsEvalutehint2;
    @BindView(R.id.personorderdetails_payLl)
    LinearLayout personorderdetails_payLl;
    @BindView(R.id.personorderdetails_payIv)
    ImageView personorderdetails_payIv;
    @BindView(R.id.personorderdetails_payPl)
    PersonLayout personorderdetails_payPl;
    @BindView(R.id.personorderdetails_paycontainer)
    LinearLayout personorderdetails_paycontainer;
    @BindView(R.id.personorderdetails_payHint)
    TextView personorderdetails_payHint;
    /**
     * Header and footer views of the pull-to-refresh layout; initListener hands them to
     * RefreshData for the pull animation.
     */
    @BindView(R.id.footerIv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footerTv)
    TextView footerTv;
    @BindView(R.id.footerFl)
    FrameLayout footerFl;
    @BindView(R.id.headIv)
    PullToMoreAnimation headIv;
    @BindView(R.id.headTv)
    TextView headTv;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    /**
     * Routed extra injected by ARouter in initData; sent as "orderId" or "id" in every request
     * here, and parsed with Integer.parseInt in the scan branch of call().
     */
    @Autowired(name = "orderId")
    String orderId;
    /**
     * Routed extra passed on to the rating dialog and both pay dialogs.
     */
    @Autowired(name = "orderCode")
    String orderCode;
    /**
     * Routed coordinates passed on unchanged to the lot details and space choice screens.
     */
    @Autowired(name = "lat")
    String lat;
    @Autowired(name = "lng")
    String lng;
    /**
     * Routed extra used only when opening the lot rules screen.
     */
    @Autowired(name = "lotId")
    String lotId;

    /**
     * Holds the re-login dialog built on a "10005" reply, so a later "10005" reply from any
     * request first dismisses the open one instead of stacking a second.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * One subscription per request kind: order details, end order, pay info and cancel order;
     * onDestroy cancels any still running.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;
    /**
     * Both pay dialogs are kept as fields so onActivityResult can pass them the chosen coupons and
     * the payment result paths can dismiss them.
     */
    private NewPayDialog newPayDialog;
    /**
     * WeChat API instance created in initData and handed to WxPay when paying by WeChat.
     */
    private IWXAPI api;
    private PayDialog payDialog;
    @BindView(R.id.personorderdetails_scann)
    ImageView personorderdetails_scann;
    /**
     * Last order data loaded from the server; null until the first successful load, and every
     * action handler reads status and details from it.
     */
    OrderDetails.DataBean dataBean;
    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int initRootView() {
        return R.layout.activity_personorderdetails;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Order matters: injection must come before getOrderDetails because the request reads orderId,
     * and the refresh layout stays hidden until the first reply or error makes it visible.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Created up front so payWeixin can reuse it for every WeChat payment attempt.
        api = WXAPIFactory.createWXAPI(mActivity, null);
        //数据加载完成前隐藏刷新布局
        refresh.setVisibility(View.INVISIBLE);
        getOrderDetails();
        initBst();
    }

    /**
     * Listens for the "RECHARGE" action handled by LoginSuccessReceiver; the receiver is
     * unregistered in onDestroy.
     */
    private void initBst() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("RECHARGE");
        //注册广播
        // 只收本应用发出的支付结果
        DataUtil.registerAppReceiver(this, LoginSuccessReceiver, myIntentFilter);
    }

    //获取订单详情
    final void getOrderDetails() {
        // Shows a loading indicator and requests the order again; every reply path and onError
        // dismiss it.
        Loading.Loadind(mActivity, "加载中...");
        // A TreeMap keeps the parameters in key order before DataUtil.getSignMap turns them into
        // the signed request map.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("orderId", orderId);
        // Stored in subscribe so onDestroy can cancel the request if the screen closes first.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOrderDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        // Makes the refresh layout visible and stops any running pull animation
                        // before parsing, so the screen settles even if parsing throws.
                        refresh.setVisibility(View.VISIBLE);
                        PersonOrderDetailsActivity.this.overRefresh();
                        ResponseBody responseBody = (ResponseBody) o;
                        try {
                            // The response body can be read only once, so it is parsed into a
                            // single JSONObject here and reused for every check below.
                            JSONObject jsonResult = new JSONObject(responseBody.string());
                            // "00000" is the code this class treats as success; the whole reply is
                            // then mapped by Gson onto OrderDetails.
                            if (jsonResult.getString("code").equals("00000")) {
                                OrderDetails personOrderDetailsBean = new Gson().fromJson(jsonResult.toString(), OrderDetails.class);
                                // When the reply carries no data, dataBean and the views keep what
                                // the previous load showed.
                                if (personOrderDetailsBean.getData() != null) {
                                    // dataBean must be assigned before setData, since setData
                                    // reads the car number from dataBean and setFlowList reads the
                                    // comment info from it.
                                    dataBean = personOrderDetailsBean.getData();
                                    setData(personOrderDetailsBean.getData());
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                // Push registration is cancelled right away, before the user picks
                                // either button.
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录",
                                        true, true, false, false);
                                // "Cancel" button: returns to HomeActivity, clearing activities
                                // above it, and wipes the stored user id, login identifier and
                                // cached user info.
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        // commit() writes the cleared ids synchronously, so code
                                        // that reads them straight after sees the empty values.
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit()
                                                .putString("USER_ID", "")
                                                .putString("LOGIN_IND", "")
                                                .commit();

                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                // "Log in again" button: same cleanup as the cancel button, but
                                // HomeActivity also gets the extra "login" and push registration
                                // is cancelled a second time.
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit()
                                                .putString("USER_ID", "")
                                                .putString("LOGIN_IND", "")
                                                .commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code only shows the server's "info" text; the screen
                                // keeps its last loaded data.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // On a network error the same cleanup as onNext runs, so the indicator closes
                    // and the refresh layout is no longer hidden.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Loading.dissmiss();
                        PersonOrderDetailsActivity.this.overRefresh();
                        refresh.setVisibility(View.VISIBLE);
                    }

                });
    }


    /**
     * 填充订单详情
     */
    final void setData(OrderDetails.DataBean data) {
        // All three row containers are cleared first because each load appends new rows.
        personorderdetailsTimecontainer.removeAllViews();
        personorderdetailsMoneycontainer.removeAllViews();
        personorderdetails_paycontainer.removeAllViews();

        personorderdetailsName.setText(data.getOrderDetail().getLotName());//车场名字
        personorderdetailsTimer.setText(data.getOrderDetail().getTiming());
        // The total is formatted by DataUtil.getForMateMoney and given the yuan suffix.
        personorderdetailsMoney.setText(DataUtil.getForMateMoney(data.getOrderDetail().getTotalAmount()) + "元");

        // Reads dataBean rather than data; both point to the same object when called from
        // getOrderDetails.
        personorderdetailsCarnum.setText(dataBean.getCarNo());
        personorderdetailsCarnum.setVisibility(View.VISIBLE);
        // Space type 2 shows the space number alone, or the text for a commercial space when the
        // number is empty; other types prefix the floor, so floor "B1" and number "056" show
        // "B1056".
        if (data.getOrderDetail().getSpaceType() == 2) {//商业车位
            if (!TextUtils.isEmpty(data.getOrderDetail().getSpaceNo())) {
                personorderdetailsType.setText(data.getOrderDetail().getSpaceNo());
            } else {
                personorderdetailsType.setText("商业车位");
            }
        } else {
            if (!TextUtils.isEmpty(data.getOrderDetail().getSpaceFloor())) {

                personorderdetailsType.setText(data.getOrderDetail().getSpaceFloor() + data.getOrderDetail().getSpaceNo());
            } else {
                personorderdetailsType.setText(data.getOrderDetail().getSpaceNo());
            }
        }
        // Adding "" turns the value into a string, so a numeric or string 0 both hide the
        // occupancy entry and its divider line.
        if ("0".equals(data.getOccupyShow() + "")) {// 0：不显示占用入口
            personorderdetailsOccFl.setVisibility(View.GONE);
            personorderdetailsLine1.setVisibility(View.GONE);
        } else {
            personorderdetailsOccFl.setVisibility(View.VISIBLE);
            personorderdetailsLine1.setVisibility(View.VISIBLE);
        }

        //接下来就是填充数据

        if (data.getTimes() != null && data.getTimes().size() > 0) {
            for (int i = 0; i < data.getTimes().size(); i++) {
                View dynamicView = LayoutInflater.from(mActivity).inflate(R.layout.persondetails_container, null);
                TextView timeTv = dynamicView.findViewById(R.id.personorderdetails_nighttimeTv);
                TextView moneyTv = dynamicView.findViewById(R.id.personorderdetails_nightmoneyTv);
                timeTv.setText(data.getTimes().get(i).getTimeName());
                moneyTv.setText(data.getTimes().get(i).getTime());
                moneyTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_color));
                personorderdetailsTimecontainer.addView(dynamicView);
            }
        }

        // Fee rows are coloured by type: type 4 uses appf5, type 5 uses app_fb, and any other type
        // uses the default colour.
        if (data.getFeeDetail() != null && data.getFeeDetail().size() > 0) {
            for (int i = 0; i < data.getFeeDetail().size(); i++) {
                View dynamicView = LayoutInflater.from(mActivity).inflate(R.layout.persondetails_container, null);
                TextView timeTv = dynamicView.findViewById(R.id.personorderdetails_nighttimeTv);
                TextView moneyTv = dynamicView.findViewById(R.id.personorderdetails_nightmoneyTv);
                timeTv.setText(data.getFeeDetail().get(i).getTotalTime());
                moneyTv.setText(data.getFeeDetail().get(i).getAmount());
                if (data.getFeeDetail().get(i).getType() == 4) {
                    moneyTv.setTextColor(mActivity.getResources().getColor(R.color.appf5));
                } else if (data.getFeeDetail().get(i).getType() == 5) {
                    moneyTv.setTextColor(mActivity.getResources().getColor(R.color.app_fb));
                } else {
                    moneyTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_color));
                }

                personorderdetailsMoneycontainer.addView(dynamicView);
            }
        }

        // The payment section is only ever set visible here; with a null or empty list the header
        // and hint keep whatever visibility the layout or an earlier load gave them.
        if (data.getPayType() != null && data.getPayType().size() > 0) {
            personorderdetails_payLl.setVisibility(View.VISIBLE);
            personorderdetails_payHint.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getPayType().size(); i++) {
                View dynamicView = LayoutInflater.from(mActivity).inflate(R.layout.persondetails_container, null);
                TextView timeTv = dynamicView.findViewById(R.id.personorderdetails_nighttimeTv);
                TextView moneyTv = dynamicView.findViewById(R.id.personorderdetails_nightmoneyTv);
                timeTv.setText(data.getPayType().get(i).getTypeName());
                moneyTv.setText(data.getPayType().get(i).getTypeAmount());
                moneyTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_color));

                personorderdetails_paycontainer.addView(dynamicView);
            }
        }

        // Status mapping: 1 offers cancelling the reservation, 2 shows cancelled, 3 offers payment
        // or ending parking, 4 offers continuing parking, and 5 offers payment or shows completed;
        // any other status leaves both views unchanged.
        if (data.getOrderStatus() == 1) {
            personorderdetailsState.setVisibility(View.GONE);
            personorderdetailsCancle.setVisibility(View.VISIBLE);
            personorderdetailsCancle.setText("取消预约");
        } else if (data.getOrderStatus() == 2) {
            personorderdetailsState.setVisibility(View.VISIBLE);
            personorderdetailsCancle.setVisibility(View.GONE);
            personorderdetailsState.setText("已取消");
        } else if (data.getOrderStatus() == 3) {
            // The total is parsed as a number: "12.50" gives 12.5, which is above 0, so the button
            // reads "pay for parking"; "0" or "0.00" gives "end parking" instead.
            if (Double.parseDouble(data.getOrderDetail().getTotalAmount()) > 0) {
                personorderdetailsState.setVisibility(View.GONE);
                personorderdetailsCancle.setVisibility(View.VISIBLE);
                personorderdetailsCancle.setText("停车缴费");
            } else {
                personorderdetailsState.setVisibility(View.GONE);
                personorderdetailsCancle.setVisibility(View.VISIBLE);
                personorderdetailsCancle.setText("结束停车");
            }
        } else if (data.getOrderStatus() == 4) {
            personorderdetailsState.setVisibility(View.GONE);
            personorderdetailsCancle.setVisibility(View.VISIBLE);
            personorderdetailsCancle.setText("继续停车");
        } else if (data.getOrderStatus() == 5) {
            // For status 5, payStatus "0" keeps the pay button; any other value shows the
            // completed label.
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

        // Only commentStatus "1" shows the rating card; every other value hides it.
        if ("1".equals(data.getCommentStatus() + "")) {
            setFlowList(data);
        } else {
            personorderdetailsEvalutecv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the rating card; reached only with commentStatus "1", so in practice the else branch
     * runs.
     */
    private void setFlowList(OrderDetails.DataBean data) {
        if ("0".equals(data.getCommentStatus() + "")) {
            personorderdetailsEvalutecv.setVisibility(View.GONE);
        } else {
            personorderdetailsEvalutecv.setVisibility(View.VISIBLE);
            // Without a comment the card shows only the hint line in the default colour; tapping
            // personorderdetailsEvalutell then opens the rating dialog in call().
            if (dataBean.getCommentInfo() == null) {//没评价
                personorderdetailsEvalutehint2.setVisibility(View.GONE);
                personorderdetailsEvalutefl.setVisibility(View.GONE);
                personorderdetailsEvalutehint.setVisibility(View.VISIBLE);
                personorderdetailsEvalutehint.setTextColor(getResources().getColor(R.color.home_tv_color));
            } else {
                personorderdetailsEvalutehint2.setVisibility(View.VISIBLE);
                personorderdetailsEvalutefl.setVisibility(View.VISIBLE);
                // With a comment, the hint line shows the comment message in app_fd colour, or is
                // hidden when the message is empty.
                if (!TextUtils.isEmpty(dataBean.getCommentInfo().getCommentMessage())) {
                    personorderdetailsEvalutehint.setVisibility(View.VISIBLE);
                    personorderdetailsEvalutehint.setText(dataBean.getCommentInfo().getCommentMessage());
                    personorderdetailsEvalutehint.setTextColor(getResources().getColor(R.color.app_fd));
                } else {
                    personorderdetailsEvalutehint.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(dataBean.getCommentInfo().getNote())) {
                    personorderdetailsEvalutehint2.setText(dataBean.getCommentInfo().getNote());
                    personorderdetailsEvalutehint2.setVisibility(View.VISIBLE);
                } else {
                    personorderdetailsEvalutehint2.setVisibility(View.GONE);
                }
                // The rating bar is set only for a positive score; a score of 0 leaves it in its
                // layout state.
                if (dataBean.getCommentInfo().getCommentScore() > 0) {
                    personorderdetailsEvaluterb.setCountSelected(dataBean.getCommentInfo().getCommentScore());
                }

                // Marks arrive as one comma-separated string: "quiet,clean" gives two tags,
                // "quiet" gives one, and "quiet,clean," still gives two because String.split drops
                // trailing empty parts.
                if (!TextUtils.isEmpty(dataBean.getCommentInfo().getCommentMark())) {
                    final List<String> dataBeanList = new ArrayList<>();
                    if (dataBean.getCommentInfo().getCommentMark().contains(",")) {
                        String[] split = dataBean.getCommentInfo().getCommentMark().split(",");
                        for (int s = 0; s < split.length; s++) {
                            dataBeanList.add(split[s]);
                        }
                    } else {
                        dataBeanList.add(dataBean.getCommentInfo().getCommentMark());
                    }
                    // Each tag is an inflated evalute_tv label with the unselected background, so
                    // the tags only display the marks.
                    TagAdapter tagAdapter = new TagAdapter<String>(dataBeanList) {

                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.evalute_tv, null);
                            tv.setBackgroundResource(R.drawable.evalute_unselector);
                            tv.setText(s);
                            return tv;
                        }

                    };
                    personorderdetailsEvalutefl.setAdapter(tagAdapter);
                } else {
                    personorderdetailsEvalutefl.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * RefreshData gets this activity as its OnReshListener, so a pull down ends in onRefresh and a
     * pull up in onAddToMore.
     */
    @Override
    protected void initListener() {
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        // Routes taps on all listed views to call(View), which tells them apart by identity.
        RxViewHelper.clicks(this, commonBack, personorderdetailsCancle, personorderdetailsCustomerFl,
                personorderdetailsOccFl, personorderdetailsEvalutell, personorderdetailsTimeLl
                , personorderdetailsMoneyLl, personorderdetailsRuleFl, personorderdetails_payLl, personorderdetails_scann);
    }

    @Override
    protected void initView() {
        commonTitle.setText("订单详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles every tap wired in initListener by comparing the tapped view with each bound field.
     */
    @Override
    public void call(View view) {
        // Opens the rating dialog only when the order has no comment yet; once a comment exists
        // the row does nothing.
        if (view == personorderdetailsEvalutell) {
            if (dataBean.getCommentInfo() == null) {
                EvaluteDialog evaluteDialog = new EvaluteDialog(mActivity, orderCode);
                evaluteDialog.setOnSubmit(this);
                evaluteDialog.show();
            }

        } else if (view == commonBack) {
            if (dataBean == null) {
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", dataBean.getOrderStatus() + "");
                setResult(RESULT_OK, intent);
                finish();
            }

        } else if (view == personorderdetailsCancle) {//取消
            if (dataBean.getOrderStatus() == 1) {
                cancleAppoint();
            } else if (dataBean.getOrderStatus() == 3) {//支付
                // Same amount test as setData: a positive total opens payment, zero asks to end
                // parking.
                if (Double.parseDouble(dataBean.getOrderDetail().getTotalAmount()) > 0) {
                    showPayDialog();
                } else {
                    stopOrder();
                }
            } else if (dataBean.getOrderStatus() == 4) {//继续停车
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getOrderDetail().getLotId() + "");
                bundle.putString("isLine", dataBean.getOrderDetail().getIsOnlineDoor() + "");
                bundle.putString("carId", dataBean.getOrderDetail().getCarId());
                bundle.putString("lat", lat + "");
                bundle.putString("lng", lng + "");
                bundle.putString("spaceId", dataBean.getOrderDetail().getSpaceId());
                bundle.putString("carNo", dataBean.getCarNo());
                bundle.putString("mapStatus",dataBean.getOrderDetail().getMapStatus()+"");
                bundle.putString("orderId",orderId);
                ARouter.getInstance().build("/ui/ChooseSpaceListActivity").with(bundle).greenChannel().navigation();
            } else if (dataBean.getOrderStatus() == 5) {
                if ("0".equals(dataBean.getOrderDetail().getPayStatus())) {
                    showPayDialog();
                }
            }
        } else if (view == personorderdetailsCustomerFl) {//联系客服
            // Checks the call permission first; the result arrives in isOk or isNo.
            CheckPhone.checkPerssion(mActivity, this, Manifest.permission.CALL_PHONE);
        } else if (view == personorderdetailsOccFl) {//占用
            // Opens the occupancy screen with request code 300; its reply is handled in
            // onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putString("id", orderId);
            ARouter.getInstance().build("/ui/OccupiedActivity").greenChannel().with(bundle).navigation(mActivity, 300);
        } else if (view == personorderdetailsTimeLl) {
            // Each header row toggles its section and swaps the arrow icon to match the new state.
            if (personorderdetailsTimeEl.isExpanded()) {
                personorderdetailsTimeEl.collapse();
                personorderdetailsTimeIv.setImageResource(R.drawable.jiantou_down);
            } else {
                personorderdetailsTimeEl.expand();
                personorderdetailsTimeIv.setImageResource(R.drawable.jiantou_up);
            }
        } else if (view == personorderdetailsMoneyLl) {
            if (personorderdetailsMoneyPl.isExpanded()) {
                personorderdetailsMoneyPl.collapse();
                personorderdetailsMoneyIv.setImageResource(R.drawable.jiantou_down);
            } else {
                personorderdetailsMoneyPl.expand();
                personorderdetailsMoneyIv.setImageResource(R.drawable.jiantou_up);
            }
        } else if (view == personorderdetailsRuleFl) {
            // Opens the lot details screen with the routed lotId and coordinates.
            Bundle bundle = new Bundle();
            bundle.putString("lat", lat);
            bundle.putString("lng", lng);
            bundle.putString("id", lotId);
            Loading.jumpActivity("/ui/PkLotDetailsActivity", bundle, 0, mActivity);
        } else if (view == personorderdetails_payLl) {
            if (personorderdetails_payPl.isExpanded()) {
                personorderdetails_payPl.collapse();
                personorderdetails_payIv.setImageResource(R.drawable.jiantou_down);
            } else {
                personorderdetails_payPl.expand();
                personorderdetails_payIv.setImageResource(R.drawable.jiantou_up);
            }
        } else if (view == personorderdetails_scann) {//弹出场景弹窗
            // Builds the popup title with the same space rules as setData, but prefixed by the lot
            // name with a "·" separator: lot "North" with commercial space number "" gives
            // "North·" plus the commercial space text.
            String name = "";
            if (dataBean.getOrderDetail().getSpaceType() == 2) {//商业车位
                if (!TextUtils.isEmpty(dataBean.getOrderDetail().getSpaceNo())) {
                    name = dataBean.getOrderDetail().getLotName() + "·" + dataBean.getOrderDetail().getSpaceNo();
                } else {
                    name = dataBean.getOrderDetail().getLotName() + "·商业车位";
                }
            } else {
                if (!TextUtils.isEmpty(dataBean.getOrderDetail().getSpaceFloor())) {
                    name = dataBean.getOrderDetail().getLotName() + dataBean.getOrderDetail().getSpaceFloor()
                            + "·" + dataBean.getOrderDetail().getSpaceNo();
                } else {
                    name = dataBean.getOrderDetail().getLotName() + "·" + dataBean.getOrderDetail().getSpaceNo();
                }
            }
            // The popup gets a GoingOrder filled with only the car in/out status and the numeric
            // order id.
            GoingOrder.DataBean goingOrder = new GoingOrder.DataBean();
            goingOrder.setCarIoStatus(dataBean.getCarIoStatus());
            goingOrder.setId(Integer.parseInt(orderId));
            // The popup opens centred, can be cancelled, and animates from the tapped scan icon
            // over 400 ms each way.
            MaryPopup.with(mActivity, goingOrder, name, 1)
                    .cancellable(true)
                    .center(true)
                    .openDuration(400)
                    .closeDuration(400)
                    .blackOverlayColor(Color.parseColor("#DD444444"))
                    .backgroundColor(Color.parseColor("#EFF4F5"))
                    .from(view)
                    .show();
        }
    }

    //结束停车
    private void stopOrder() {
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否要结束停车", "取消", "确定");
        csdDialogwithBtn.setOkListener(new DialogOkListener() {
            @Override
            public void setOnOkListener() {
                csdDialogwithBtn.dismiss();
                endOrder();
            }
        });
        csdDialogwithBtn.show();
    }

    /**
     * Asks the server to end this order, then reloads the order details on success or on a failure
     * code.
     */
    private void endOrder() {
        TreeMap<String, String> endMap = new TreeMap<>();
        endMap.put("userId", Loading.getUserId(getApplicationContext()));
        endMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        endMap.put("orderId", orderId);
        Loading.Loadind(mActivity, "处理中..");
        // Stored in subscribe1 so onDestroy can cancel it.
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .endOrder(DataUtil.getSignMap(endMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody responseBody = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(responseBody.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                getOrderDetails();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Uses the csdDialogwithBtn field, not the confirmation dialog
                                // local to stopOrder, so a re-login dialog from another request is
                                // replaced.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录",
                                        true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit()
                                                .putString("USER_ID", "")
                                                .putString("LOGIN_IND", "")
                                                .commit();

                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit()
                                                .putString("USER_ID", "")
                                                .putString("LOGIN_IND", "")
                                                .commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // A failure code still reloads the details before showing the
                                // server's message, so the screen reflects the server's current
                                // state.
                                getOrderDetails();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // On a network error only the indicator is dismissed; the screen keeps the
                    // data it had.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                    }
                });
    }

    //弹出支付对话框
    private void showPayDialog() {
        Loading.Loadind(mActivity, "正在加载中");
        TreeMap<String, String> payMap = new TreeMap<>();
        payMap.put("userId", Loading.getUserId(mActivity));
        payMap.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        payMap.put("id", orderId);
        payMap.put("fromType", "1");
        subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getPayMoney(DataUtil.getSignMap(payMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody responseBody = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(responseBody.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                PayOrder payOrder = new Gson().fromJson(jsonResult.toString(), PayOrder.class);
                                if (payOrder.getData() != null) {
                                    // A non-empty payTypeList selects NewPayDialog; a null or
                                    // empty list falls back to PayDialog, and both get the same
                                    // callbacks.
                                    if (payOrder.getData().getPayTypeList() != null && payOrder.getData().getPayTypeList().size() > 0) {
                                        newPayDialog = new NewPayDialog(mActivity, "停车缴费", orderId + "", orderCode, payOrder);
                                        newPayDialog.setOnItentClick(new NewPayDialog.onIntentListener() {
                                            // Coupon choice opens ChooseCouponActivity with
                                            // request code 400; onActivityResult passes the chosen
                                            // list back to the dialog.
                                            @Override
                                            public void onIntent(List<PayOrder.DataBean.CouponListBean> dataList, String money) {
                                                Bundle bundle1 = new Bundle();
                                                bundle1.putSerializable("coupon", (Serializable) dataList);
                                                bundle1.putString("money", money);
                                                ARouter.getInstance().build("/ui/ChooseCouponActivity")
                                                        .with(bundle1).greenChannel()
                                                        .navigation(mActivity, 400);
                                            }

                                            @Override
                                            public void onFaile() {
                                                newPayDialog.dismiss();
                                                getOrderDetails();
                                            }

                                            // The dialog hands back the WeChat order data or the
                                            // Alipay order string, and this class starts the
                                            // matching SDK flow.
                                            @Override
                                            public void payWx(OrderPay.DataBean wechate) {
                                                payWeixin(wechate);
                                            }

                                            @Override
                                            public void payAlipay(String url) {
                                                payByAl(url);
                                            }

                                            // After submitting in the dialog, the order is
                                            // reloaded to show its new status.
                                            @Override
                                            public void onSubmit() {
                                                getOrderDetails();
                                            }
                                        });
                                        newPayDialog.show();

                                    } else {
                                        payDialog = new PayDialog(mActivity, "停车缴费", orderId + "",
                                                orderCode, payOrder);
                                        payDialog.setOnItentClick(new PayDialog.onIntentListener() {
                                            @Override
                                            public void onIntent(List<PayOrder.DataBean.CouponListBean> dataList, String money) {
                                                Bundle bundle1 = new Bundle();
                                                bundle1.putSerializable("coupon", (Serializable) dataList);
                                                bundle1.putString("money", money);
                                                ARouter.getInstance().build("/ui/ChooseCouponActivity")
                                                        .with(bundle1).greenChannel()
                                                        .navigation(mActivity, 400);
                                            }

                                            @Override
                                            public void onFaile() {
                                                payDialog.dismiss();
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
                                                getOrderDetails();
                                            }
                                        });
                                        payDialog.show();
                                    }


                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {

                            } else {
                                // Any code other than success and "10005" shows the server's
                                // "info" text; no dialog opens.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // Parse and read errors are only printed; the indicator was already
                            // dismissed at the start of onNext.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * AliPayCommon gets mHandler, so the Alipay result comes back as a message to
     * mHandler.handleMessage.
     */
    private void payByAl(String alString) {
        AliPayCommon aliPayCommon = new AliPayCommon(mActivity, mHandler);
        aliPayCommon.pay(alString);
    }

    /**
     * Starts WeChat payment with the shared api instance; the result codes are handled by the
     * RECHARGE receiver.
     */
    private void payWeixin(OrderPay.DataBean wechate) {
        WxPay pay = new WxPay(api, mActivity, wechate);
        pay.startPay();
    }

    //取消预约停车
    private void cancleAppoint() {
        if (dataBean != null) {
            final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否要取消停车", "取消", "确定");
            csdDialogwithBtn.setOkListener(new DialogOkListener() {
                @Override
                public void setOnOkListener() {
                    csdDialogwithBtn.dismiss();
                    cancleOrder();
                }
            });
            csdDialogwithBtn.show();
        }
    }

    /**
     * Asks the server to cancel the reservation; success shows a confirmation and reloads, a
     * failure code shows the server's message and reloads.
     */
    private void cancleOrder() {
        Loading.Loadind(mActivity, "取消订单中");
        TreeMap<String, String> cancleMap = new TreeMap<>();
        cancleMap.put("userId", Loading.getUserId(getApplicationContext()));
        cancleMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        cancleMap.put("orderId", orderId);
        // Stored in subscribe3 so onDestroy can cancel it.
        subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).cancleOrder(DataUtil.getSignMap(cancleMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody responseBody = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(responseBody.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                Loading.showMessage(mActivity, "取消订单成功");
                                getOrderDetails();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Same re-login handling as getOrderDetails, sharing the
                                // csdDialogwithBtn field with the other requests.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录",
                                        true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit()
                                                .putString("USER_ID", "")
                                                .putString("LOGIN_IND", "")
                                                .commit();

                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit()
                                                .putString("USER_ID", "")
                                                .putString("LOGIN_IND", "")
                                                .commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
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

                    // On a network error only the indicator is dismissed.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * Listener callback that just reloads the order; the other two CarListListener callbacks do
     * nothing.
     */
    @Override
    public void deleteCarNo(int position) {
        getOrderDetails();
    }

    @Override
    public void addDefineCarNo(int position) {

    }

    @Override
    public void onitemClickListener(int position) {

    }

    @Override
    public void isOk() {
        // The number comes from the loaded order, so nothing is dialed before a load succeeds.
        if (dataBean != null) {
            CheckPhone.callPhone(dataBean.getMobile(), mActivity);
        }
    }

    /**
     * Shown when the call permission is refused; it asks the user to enable phone permission.
     */
    @Override
    public void isNo() {
        Loading.showMessage(mActivity, "请开启电话权限");
    }

    /**
     * Request 300 is the occupancy screen and request 400 the coupon screen, both started from
     * this class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The occupancy reply carries "info" and "isPay": isPay "0" shows the top dialog, and any
        // other value, null included, shows the submitted dialog.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            String info = data.getStringExtra("info");
            String isPay = data.getStringExtra("isPay");
            if ("0".equals(isPay)) {//顶部弹窗
                showTopDialog(info);
            } else {//占用提交成功弹窗
                showOccDialog(info);
            }
        } else if (requestCode == 400 && resultCode == 300) {
            // The chosen coupon list is passed to every pay dialog created so far on this screen.
            List<PayOrder.DataBean.CouponListBean> couponListBeanList = (List<PayOrder.DataBean.CouponListBean>) data.getSerializableExtra("coupon");
            if (payDialog != null) {
                payDialog.setPayMoney(couponListBeanList);
            }
            if (newPayDialog != null) {
                newPayDialog.setPayMoney(couponListBeanList);
            }
        }
    }

    /**
     * Information dialog using the occ_bg image; both buttons only dismiss it.
     */
    private void showTopDialog(final String info) {
        final CustomNewDialog customNewDialog = new CustomNewDialog(mActivity, "", info,
                R.mipmap.occ_bg, "取消", "确定", false, true, false, false);
        customNewDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customNewDialog.dismiss();
            }
        });
        customNewDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customNewDialog.dismiss();
            }
        });
        customNewDialog.show();
    }

    /**
     * Confirmation that the occupancy report was submitted; OK only dismisses it.
     */
    private void showOccDialog(String info) {
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity,
                "提交成功", info, "取消", "确定", false, true, false, false);
        csdDialogwithBtn.setOkListener(new DialogOkListener() {
            @Override
            public void setOnOkListener() {
                csdDialogwithBtn.dismiss();
            }
        });

        csdDialogwithBtn.show();

    }


    /**
     * Unregisters the payment receiver and cancels running requests, so no reply callback updates
     * views after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(LoginSuccessReceiver);
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
            subscribe1.unsubscribe();
        }
        if (subscribe2 != null && !subscribe2.isUnsubscribed()) {
            subscribe2.unsubscribe();
        }

        if (subscribe3 != null && !subscribe3.isUnsubscribed()) {
            subscribe3.unsubscribe();
        }


    }

    //监听手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dataBean == null) {
                return super.onKeyDown(keyCode, event);
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", dataBean.getOrderStatus() + "");
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Pull to refresh reloads the order; getOrderDetails then stops the pull animation through
     * overRefresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getOrderDetails();
    }

    /**
     * Loading more has nothing to load on a single-order screen, so it is left empty.
     */
    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {


    }

    //接收支付结果广播
    private BroadcastReceiver LoginSuccessReceiver = new BroadcastReceiver() {
        // Registered in initBst and unregistered in onDestroy; it reacts only to the "RECHARGE"
        // action.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RECHARGE")) {
                String error = intent.getStringExtra("error");//支付结果码
                // "0" dismisses PayDialog and reloads the order; "-1" and "-2" both show the
                // payment failed text; any other value is ignored.
                if ("0".equals(error)) {//支付成功
                    Loading.showMessage(mActivity, "支付成功");
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    getOrderDetails();
                } else if ("-1".equals(error)) {//支付失败
                    Loading.showMessage(mActivity, "支付失败");
                } else if ("-2".equals(error)) {//取消支付
                    Loading.showMessage(mActivity, "支付失败");
                }

            }

        }
    };

    /**
     * Stops only the animations that are enabled, and does nothing once refresh is null.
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

    //支付宝支付结果
    private Handler mHandler = new Handler() {
        // Handles only message code 1, whose obj is cast to the raw Alipay result map; other codes
        // are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Loading.showMessage(mActivity, "支付成功");
                        // Both pay dialogs are dismissed here because either one may have started
                        // the Alipay payment.
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        if(newPayDialog!=null){
                            newPayDialog.dismiss();
                        }
                        getOrderDetails();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Loading.showMessage(mActivity, "支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
}
