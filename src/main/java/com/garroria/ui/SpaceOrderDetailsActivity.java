/*
 * Shows the details of one parking-space order. After ARouter injection, initData hides the
 * refresh layout and calls getOrderDetails, which sends a request built from the user and order
 * ids. When the response code is "00000", setData fills the views with the result. Pull-to-refresh
 * runs the same request again through onRefresh. dataBean holds the last parsed data and is shared
 * by both back handlers, which use it to decide whether to set RESULT_OK, and by isOk, which dials
 * a number from it. isCustomer records which phone row was tapped before the permission check.
 * onDestroy cancels any pending request.
 */
package com.garroria.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.garroria.bean.SpaceOrderDetails;
import com.garroria.constant.Constant;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CustomRatingBar;
import com.garroria.utils.view.PersonLayout;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/SpaceOrderDetailsActivity")
public class SpaceOrderDetailsActivity extends BaseActivity implements Action1<View>, CheckPhone.isOKListener, OnReshListener {


    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.personorderdetails_type)
    TextView personorderdetailsType;
    @BindView(R.id.personorderdetails_name)
    TextView personorderdetailsName;
    @BindView(R.id.personorderdetails_timer)
    TextView personorderdetailsTimer;
    @BindView(R.id.personorderdetails_money)
    TextView personorderdetailsMoney;
    @BindView(R.id.personorderdetails_timecontainer)
    LinearLayout personorderdetailsTimecontainer;
    @BindView(R.id.personorderdetails_money_ll)
    LinearLayout personorderdetailsMoneyLl;
    @BindView(R.id.personorderdetails_moneycontainer)
    LinearLayout personorderdetailsMoneycontainer;
    @BindView(R.id.personorderdetails_evalutell)
    TextView personorderdetailsEvalutell;
    @BindView(R.id.personorderdetails_evalutehint)
    TextView personorderdetailsEvalutehint;
    @BindView(R.id.personorderdetails_evaluterb)
    CustomRatingBar personorderdetailsEvaluterb;
    @BindView(R.id.personorderdetails_evalutehint2)
    TextView personorderdetailsEvalutehint2;
    @BindView(R.id.personorderdetails_evalutefl)
    TagFlowLayout personorderdetailsEvalutefl;
    @BindView(R.id.personorderdetails_evalutecv)
    CardView personorderdetailsEvalutecv;
    @BindView(R.id.personorderdetails_state)
    TextView personorderdetailsState;
    @BindView(R.id.personorderdetails_customer_fl)
    FrameLayout personorderdetailsCustomerFl;
    @BindView(R.id.personorderdetails_money_iv)
    ImageView personorderdetailsMoneyIv;
    @BindView(R.id.personorderdetails_money_pl)
    PersonLayout personorderdetailsMoneyPl;
    @BindView(R.id.personorderdetails_time_iv)
    ImageView personorderdetailsTimeIv;
    @BindView(R.id.personorderdetails_time_ll)
    LinearLayout personorderdetailsTimeLl;
    @BindView(R.id.personorderdetails_time_el)
    PersonLayout personorderdetailsTimeEl;
    @BindView(R.id.personorderdetails_rule_fl)
    FrameLayout personorderdetailsRuleFl;
    @BindView(R.id.personorderdetails_occ_fl)
    FrameLayout personorderdetailsOccFl;


    @BindView(R.id.personorderdetails_phone)
    FrameLayout personorderdetailsPhone;
    @BindView(R.id.personorderdetails_carnum)
    TextView personorderdetailsCarnum;
    @BindView(R.id.personorderdetails_line)
    TextView personorderdetailsLine;
    @BindView(R.id.personorderdetails_line1)
    TextView personorderdetailsLine1;
    @BindView(R.id.personorderdetails_line2)
    TextView personorderdetailsLine2;
    @BindView(R.id.personorderdetails_hint)
    TextView personorderdetailsHint;
    @BindView(R.id.personorderdetails_cancle)
    TextView personorderdetailsCancle;


    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;


    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;


    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @Autowired(name = "orderId")
    String orderId;
    @Autowired(name = "orderCode")
    String orderCode;


    private Subscription subscribe;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    SpaceOrderDetails.DataBean dataBean;
    CSDDialogwithBtn csdDialogwithBtn;
    boolean isCustomer;
    @Autowired(name = "lat")
    String lat;
    @Autowired(name = "lng")
    String lng;
    @Autowired(name = "lotId")
    String lotId;


    @Override
    protected int initRootView() {
        return R.layout.activity_personorderdetails;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Injection must come before getOrderDetails, because orderId is read into the request map
        // there. An extra missing from the Intent leaves its field null, and null is then sent as
        // the order id.
        ARouter.getInstance().inject(this);
        // The layout stays invisible until the first response or error arrives; onNext and onError
        // both make it visible.
        refresh.setVisibility(View.INVISIBLE);
        getOrderDetails();


    }

    private void getOrderDetails() {
        // The loading indicator opened here is closed in both onNext and onError, so every
        // completed request dismisses it.
        Loading.Loadind(mActivity, "加载中...");
        // The TreeMap keeps its keys in name order (loginIdentifier, orderId, userId) before the
        // map is passed through DataUtil.getSignMap.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("orderId", orderId);
        // The subscription is kept so onDestroy can cancel it. Each refresh overwrites it with the
        // newest request.
        subscribe = RfManage.
                createInterRupt(Constant.base_url, ApiInterface.class)
                .getSpaceOrderDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils
                        .<Object>defaultSchedulers()).subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Hiding the indicator, ending the refresh and showing the layout run
                        // before parsing. If the body fails to parse, the screen is therefore
                        // still left usable.
                        Loading.dissmiss();
                        overRefresh();
                        refresh.setVisibility(View.VISIBLE);
                        // The subscriber receives Object, and the response is handled as a raw
                        // ResponseBody. body.string() consumes the body, so it is read only once
                        // here.
                        ResponseBody body = (ResponseBody) o;

                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Only code "00000" is parsed into SpaceOrderDetails. If its data is
                            // null, neither dataBean nor the views change, and the previous
                            // contents remain.
                            if (jsonResult.getString("code").equals("00000")) {
                                SpaceOrderDetails orderDetails = new Gson().
                                        fromJson(jsonResult.toString(), SpaceOrderDetails.class);
                                if (orderDetails.getData() != null) {
                                    dataBean = orderDetails.getData();
                                    setData(orderDetails.getData());
                                }


                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // An existing dialog is dismissed first, so repeated refreshes
                                // that return "10005" do not stack several dialogs.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();

                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                // The dialog shows the server's info text with two buttons. Both
                                // of its listeners below send the user back to HomeActivity.
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                        "取消", "重新登录", true, true, false, false);
                                // This listener clears the task back to HomeActivity. It then
                                // empties the isOrder flag, the stored USER_ID and LOGIN_IND, and
                                // the static userInfo and loginIdentifierBean.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    // commit() writes the cleared ids synchronously, before the
                                    // listener returns.
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // This listener clears the same stored state as the other one. It
                                // also adds the "login" extra to the HomeActivity intent and
                                // cancels the push registration again.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);

                                });
                                csdDialogwithBtn.show();


                            } else {
                                // Any other code only shows the server's info message, and the
                                // current views are left unchanged.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // Read or parse failures are only logged. No message is shown to the
                            // user.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        // On a network or stream error, the indicator and refresh state are
                        // cleared and the layout is shown. Whatever data was shown before stays on
                        // screen.
                        super.onError(throwable);
                        Loading.dissmiss();
                        refresh.setVisibility(View.VISIBLE);
                        overRefresh();
                    }
                });
    }

    /**
     * Resets the fixed views, then rebuilds the two detail lists from the given data. It expects
     * dataBean to be assigned already, because the car number is read from dataBean rather than
     * from data.
     */
    final void setData(SpaceOrderDetails.DataBean data) {
        personorderdetailsLine2.setVisibility(View.VISIBLE);
        personorderdetailsPhone.setVisibility(View.VISIBLE);

        personorderdetailsState.setVisibility(View.VISIBLE);
        personorderdetailsCancle.setVisibility(View.GONE);
        personorderdetailsHint.setText("停车收入");
        // Both containers are emptied before rows are added. Without this, every refresh would
        // append a second copy of the rows.
        personorderdetailsTimecontainer.removeAllViews();
        personorderdetailsMoneycontainer.removeAllViews();
        personorderdetailsName.setText(data.getOrderDetail().getLotName());
        personorderdetailsTimer.setText(data.getOrderDetail().getTiming());
        // Concatenating with "" turns the total amount into text. DataUtil.getForMateMoney then
        // formats it, and the yuan sign is appended.
        personorderdetailsMoney.setText(DataUtil.getForMateMoney("" + data.getOrderDetail().getTotalAmount())
                + "元");
        // onNext assigns dataBean just before calling setData, so here it is the same object as
        // data.
        personorderdetailsCarnum.setText(dataBean.getCarNo());
        personorderdetailsCarnum.setVisibility(View.VISIBLE);
        // Statuses 1 and 2 use the app_base colour and status 3 uses home_tv_color. Any other
        // status keeps the previous text and colour.
        if (data.getOrderDetail().getOrderInfoStatus() == 1) {
            personorderdetailsState.setText("进行中");
            personorderdetailsState.setTextColor(getResources().getColor(R.color.app_base));
        } else if (data.getOrderDetail().getOrderInfoStatus() == 2) {
            personorderdetailsState.setText("结算中");
            personorderdetailsState.setTextColor(getResources().getColor(R.color.app_base));
        } else if (data.getOrderDetail().getOrderInfoStatus() == 3) {
            personorderdetailsState.setText("已结算");
            personorderdetailsState.setTextColor(getResources().getColor(R.color.home_tv_color));
        }

        // For space type 2, the space number is shown, or a fixed label if the number is empty.
        // For other types, the floor is prefixed when present; for example, floor "B1" and number
        // "023" give "B1023".
        if (data.getOrderDetail().getSpaceType() == 2) {
            if (!TextUtils.isEmpty(data.getOrderDetail().getSpaceNo())) {
                personorderdetailsType.setText(data.getOrderDetail().getSpaceNo());
            } else {
                personorderdetailsType.setText("商业车位");
            }

        } else {
            if (!TextUtils.isEmpty(data.getOrderDetail().getSpaceFloor())) {
                personorderdetailsType.setText(data.getOrderDetail().getSpaceFloor() +
                        data.getOrderDetail().getSpaceNo());
            } else {
                personorderdetailsType.setText(data.getOrderDetail().getSpaceNo());
            }

        }


        // Each time entry inflates one persondetails_container row showing its name and time. The
        // rows are inflated with no parent and then added to the time container.
        if (data.getTimes() != null && data.getTimes().size() > 0) {
            for (int i = 0; i < data.getTimes().size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.persondetails_container, null);
                TextView personorderdetails_nighttimeTv = inflate.findViewById(R.id.personorderdetails_nighttimeTv);
                TextView personorderdetails_nightmoneyTv_ = inflate.findViewById(R.id.personorderdetails_nightmoneyTv);
                personorderdetails_nighttimeTv.setText(data.getTimes().get(i).getTimeName());
                personorderdetails_nightmoneyTv_.setText(data.getTimes().get(i).getTime());
                personorderdetailsTimecontainer.addView(inflate);
            }
        }
        // Income rows reuse the same row layout, with total time on the left and amount on the
        // right. The amount colour is appf5 for type 4, app_fb for type 5, and home_tv_color for
        // any other type.
        if (data.getIncomeDetail() != null && data.getIncomeDetail().size() > 0) {
            for (int i = 0; i < data.getIncomeDetail().size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.persondetails_container, null);
                TextView personorderdetails_nighttimeTv = inflate.findViewById(R.id.personorderdetails_nighttimeTv);
                TextView personorderdetails_nightmoneyTv_ = inflate.findViewById(R.id.personorderdetails_nightmoneyTv);
                personorderdetails_nighttimeTv.setText(data.getIncomeDetail().get(i).getTotalTime());
                personorderdetails_nightmoneyTv_.setText(data.getIncomeDetail().get(i).getAmount());
                if (data.getIncomeDetail().get(i).getType() == 4) {
                    personorderdetails_nightmoneyTv_.setTextColor(mActivity.getResources().getColor(R.color.appf5));
                } else if (data.getIncomeDetail().get(i).getType() == 5) {
                    personorderdetails_nightmoneyTv_.setTextColor(mActivity.getResources().getColor(R.color.app_fb));
                } else {
                    personorderdetails_nightmoneyTv_.setTextColor(mActivity.getResources().getColor(R.color.home_tv_color));
                }
                personorderdetailsMoneycontainer.addView(inflate);
            }
        }


    }

    @Override
    protected void initListener() {
        // RefreshData receives this activity as its OnReshListener, along with the header and
        // footer views it animates. A pull gesture therefore ends up in onRefresh.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        // Clicks on these six views are delivered to call(View), which picks a branch by comparing
        // the view reference.
        RxViewHelper.clicks(this, commonBack, personorderdetailsRuleFl, personorderdetailsCustomerFl,
                personorderdetailsPhone, personorderdetailsTimeLl, personorderdetailsMoneyLl);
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

    @Override
    public void call(View view) {

        // With no data loaded, the screen just finishes. Otherwise it returns RESULT_OK with an
        // empty Intent, unlike the hardware back key, which adds a "type" extra.
        if (view == commonBack) {
            if (dataBean == null) {
                finish();
            } else {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();

            }

        } else if (view == personorderdetailsTimeLl) {
            // Each tap toggles the expandable time section and swaps the arrow icon to match its
            // new state.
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
        } else if (view == personorderdetailsRuleFl) {//进入泊车详情查看计费规则
            // The lot details screen receives the injected lat, lng and lotId, the last under the
            // key "id". The values may be null if those extras were absent at launch.
            Bundle bundle = new Bundle();
            bundle.putString("lat", lat);
            bundle.putString("lng", lng);
            bundle.putString("id", lotId);
            Loading.jumpActivity("/ui/PkLotDetailsActivity", bundle, 0, mActivity);
        } else if (view == personorderdetailsCustomerFl) {//客服
            // isCustomer is set before the permission check so that isOk knows which number to
            // dial once CheckPhone answers.
            isCustomer = true;
            CheckPhone.checkPerssion(mActivity, this, Manifest.permission.CALL_PHONE);
        } else if (view == personorderdetailsPhone) {
            isCustomer = false;
            CheckPhone.checkPerssion(mActivity, this, Manifest.permission.CALL_PHONE);
        }


    }

    @Override
    public void isOk() {
        // Before any details have loaded there is no number to dial, so granting permission does
        // nothing.
        if (dataBean == null) {
            return;
        }
        if (isCustomer) {
            // The customer path dials dataBean.getMobile() directly. The property path first
            // checks the lot number and shows a message when it is empty.
            CheckPhone.callPhone(dataBean.getMobile(), mActivity);
        } else {
            if (!TextUtils.isEmpty(dataBean.getLotMobile())) {
                CheckPhone.callPhone(dataBean.getLotMobile(), mActivity);
            } else {
                Loading.showMessage(mActivity, "暂无物业联系电话");
            }
        }
    }

    @Override
    public void isNo() {
        // Shown when CheckPhone reports that the call permission was not granted; the message asks
        // the user to enable it.
        Loading.showMessage(mActivity, "请开启电话权限");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending request stops onNext or onError from touching views after the
        // activity is destroyed.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with data loaded returns RESULT_OK and puts the order status in "type" as a string;
        // for example, status 3 becomes "3". The method then finishes itself and returns false
        // instead of passing the key on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dataBean == null) {
                return super.onKeyDown(keyCode, event);
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", dataBean.getOrderStatus() + "");
                setResult(Activity.RESULT_OK, intent);
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh repeats the full request. setData clears both containers, so the rows are
        // replaced rather than appended.
        getOrderDetails();
    }

    /**
     * Load-more fetches nothing here; overRefresh ends any load-more state after each request.
     */
    @Override
    public void onAddToMore(RefreshLayout refreshlayout) {

    }

    /**
     * 结束刷新和上拉加载
     */
    final void overRefresh() {
        // refresh may be null if the views are not bound. Each finish call runs only when that
        // mode is enabled on the layout.
        if (refresh != null) {
            if (refresh.isEnableRefresh()) {
                refresh.finishRefresh();
            }
            if (refresh.isEnableLoadMore()) {
                refresh.finishLoadMore();
            }
        }
    }

}
