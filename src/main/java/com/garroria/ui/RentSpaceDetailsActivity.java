/*
 * Shows one monthly-rent space and drives its rental and payment. initData reads the three extras
 * and calls getSpaceList, whose subscriber passes the data to setSpaceData; that method also
 * replaces status with the server's value. Tapping submit on a free space with months left opens
 * LeaseDialog. Choosing cars goes through ChooseCarNumActivity and comes back via onActivityResult
 * into carNumList, and confirming calls showPayDialog, whose subscriber opens RentPayDialog.
 * Payment runs through payByAl, whose result reaches mHandler and reloads the space, or through
 * payWeixin. carNumList is shared by the lease dialog, the car picker result and showPayDialog,
 * and it is emptied when the lease dialog closes.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.OrderPay;
import com.garroria.bean.RentSpaceDetails;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.pay.AliPayCommon;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.pay.WxPay;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.LeaseDialog;
import com.garroria.utils.view.dialog.RentPayDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * One monthly-rent space of a lot (opened from the lot's rent list with lotId, spaceRentId and
 * status): floor and number, tags, the rentable period and the monthly price. A free space
 * ("0" with months left) is rented through LeaseDialog (cars, months) and RentPayDialog.
 */
@Route(path = "/ui/RentSpaceDetailsActivity")
public class RentSpaceDetailsActivity extends BaseActivity implements Action1<View> {

    Banner rentdetailsBanner;
    TextView rentdetailsNum;
    FrameLayout rentdetailsBannerFl;
    ImageView rentdetailsImg;
    ImageView rentdetailsBack;
    TextView rentdetailsName;
    TextView rentdetailsContent;
    TextView rentdetailsTotal;
    LinearLayout rentdetailsContainer;
    TextView rentdetailsStarttime;
    TextView rentdetailsEndtime;
    TextView rentdetailsPrice;
    TextView rentdetailsGuide;
    TextView rentdetailsSubmit;

    String lotId;
    /**
     * Sent with every details request and also names the space in the rent-pay request.
     */
    String spaceRentId;
    /**
     * Starts as the caller's extra and is replaced by the server's rentStatus on each load; call
     * reads it to choose between renting and a hint.
     */
    String status;
    /**
     * The last details answer; LeaseDialog reads its period, price and months from it.
     */
    RentSpaceDetails sellSpaceDetails;
    CSDDialogwithBtn csdDialogwithBtn;
    RentPayDialog rentPayDialog;
    LeaseDialog leaseDialog;
    /**
     * Filled only from ChooseCarNumActivity's result, sent back to that activity when the user
     * picks again, read by showPayDialog for the chosen ids, and cleared when LeaseDialog is
     * dismissed.
     */
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();
    private IWXAPI api;
    private Subscription subscribe;

    @Override
    protected int initRootView() {
        return R.layout.activity_rentspacedetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The details carry no pictures, so the placeholder stands in for the banner.
        rentdetailsBannerFl.setVisibility(View.GONE);
        rentdetailsImg.setImageResource(R.mipmap.bussiness);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Created once here and reused by every payWeixin call.
        api = WXAPIFactory.createWXAPI(mActivity, null);
        lotId = getIntent().getStringExtra("lotId");
        spaceRentId = getIntent().getStringExtra("spaceRentId");
        status = getIntent().getStringExtra("status");
        getSpaceList();
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, rentdetailsBack, rentdetailsSubmit);
    }

    /**
     * Loads the space; SpaceDetailsSubscriber hands the answer to setSpaceData.
     */
    final void getSpaceList() {
        Loading.Loadind(mActivity, "正在加载中..");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", Loading.getUserId(getApplicationContext()));
        params.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        params.put("spaceRentId", spaceRentId);
        params.put("lotId", lotId);
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentMapDetails(DataUtil.getSignMap(params))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new SpaceDetailsSubscriber(this));
    }

    final void setSpaceData(RentSpaceDetails.DataBean spaceDetails) {
        status = spaceDetails.getRentStatus();
        // A floor "B1" with number "12" reads "B1·12"; an empty or null floor shows just "12".
        if (!TextUtils.isEmpty(spaceDetails.getSpaceFloor())) {
            rentdetailsName.setText(spaceDetails.getSpaceFloor() + "·" + spaceDetails.getSpaceNo());
        } else {
            rentdetailsName.setText(spaceDetails.getSpaceNo());
        }
        // "0" and "1" are matched exactly; any other value, null included, reads as rented.
        if ("0".equals(status)) {
            rentdetailsContent.setText("可租赁");
        } else if ("1".equals(status)) {
            rentdetailsContent.setText("交易中");
        } else {
            rentdetailsContent.setText("已出租");
        }
        rentdetailsTotal.setText("可租" + spaceDetails.getNumber() + "个月");
        // Cleared first so that a reload, such as the one after an Alipay result, does not add the
        // tags a second time.
        rentdetailsContainer.removeAllViews();
        if (spaceDetails.getTagList() != null) {
            for (RentSpaceDetails.DataBean.TagListBean tag : spaceDetails.getTagList()) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.tag_container, null);
                TextView typeTv = view.findViewById(R.id.tag_tv);
                typeTv.setText(tag.getValue());
                rentdetailsContainer.addView(view);
            }
        }
        rentdetailsStarttime.setText(spaceDetails.getStartTime());
        rentdetailsEndtime.setText(spaceDetails.getEndTime());
        rentdetailsPrice.setText(spaceDetails.getRentPrice() + "元/月");
    }

    @Override
    public void call(View view) {
        // A submit tap does nothing until sellSpaceDetails is set, because the lease dialog reads
        // its data from it.
        if (view == rentdetailsBack) {
            finish();
        } else if (view == rentdetailsSubmit && sellSpaceDetails != null) {
            // The same rules as the lot's rent list: only a free space with months left is rented.
            if ("0".equals(status) && sellSpaceDetails.getData().getNumber() > 0) {
                showLease();
            } else {
                // A space that is in a transaction gets the wait-for-cancellation hint; every
                // other case, including a free space with zero months, gets the generic one.
                String hint = "1".equals(status) ? "该车位正在交易中,若其他用户取消租赁后,您方可进行租赁" : "该车位暂不支持租赁";
                CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(mActivity, "", hint, "是", "我知道了", false, true);
                // The OK button only closes the hint.
                dialogwithBtn.setOkListener(dialogwithBtn::dismiss);
                dialogwithBtn.show();
            }
        }
    }

    private void showLease() {
        // The dialog takes the period, monthly price and months left from the last answer, not
        // from the text on screen.
        leaseDialog = new LeaseDialog(mActivity, sellSpaceDetails.getData().getStartTime(), sellSpaceDetails.getData().getEndTime(), sellSpaceDetails.getData().getRentPrice(), sellSpaceDetails.getData().getNumber());
        leaseDialog.setOnItentClick(new LeaseDialog.onIntentListener() {
            @Override
            public void onIntent(List<CarCardInfo.DataBean.CarNoListBean> list) {
                Bundle bundle = new Bundle();
                // Passes the current selection so the picker can show it; request code 100 ties
                // the picker's result to onActivityResult.
                bundle.putSerializable("info", (Serializable) carNumList);
                bundle.putInt("type", 1);
                Loading.jumpActivity("/ui/ChooseCarNumActivity", bundle, 100, mActivity);
            }

            @Override
            public void onSubmit(List<CarCardInfo.DataBean.CarNoListBean> list, String serverPrice, String servicePrice, int num) {
                // Only num is used here; the list and prices the dialog passes are ignored, and
                // the cars come from carNumList instead.
                showPayDialog(num);
            }
        });
        // Clearing on dismiss means each new lease dialog starts with no cars chosen.
        leaseDialog.setOnDismissListener(dialog -> carNumList.clear());
        leaseDialog.show();
    }

    /**
     * Asks the price of num months (at least one); RentPaySubscriber opens RentPayDialog for the
     * chosen cars.
     */
    private void showPayDialog(int num) {
        String carId = "";
        // Joins the ids of the chosen cars, each followed by a comma: ids 7 and 9 give "7,9,", and
        // no chosen car gives an empty string.
        for (CarCardInfo.DataBean.CarNoListBean car : carNumList) {
            if (car.isChoosed()) {
                carId += car.getId() + ",";
            }
        }
        Loading.Loadind(mActivity, "正在加载中..");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", Loading.getUserId(mActivity));
        params.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        // A count of 0 is sent as "1", so at least one month is always priced; a count of 3 is
        // sent as "3".
        params.put("num", num == 0 ? "1" : num + "");
        params.put("rentSpaceId", spaceRentId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentPay(DataUtil.getSignMap(params))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new RentPaySubscriber(this, carId));
    }

    final void payByAl(String orderInfo) {
        // The Alipay result comes back to mHandler, which shows the outcome and reloads the space.
        AliPayCommon aliPay = new AliPayCommon(mActivity, mHandler);
        aliPay.pay(orderInfo);
    }

    final void payWeixin(OrderPay.DataBean dataBean) {
        // Uses the single API object built in initData, together with the order data from the
        // server.
        WxPay wxPay = new WxPay(api, mActivity, dataBean);
        wxPay.startPay();
    }

    /**
     * Built during construction on the main thread, so it uses the main looper and handleMessage
     * can update views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 1 are read; obj is cast to a string map for PayResult.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // "9000" is a finished payment; the space is loaded again either way.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Loading.showMessage(mActivity, "支付成功");
                } else {
                    Loading.showMessage(mActivity, "支付失败");
                }
                getSpaceList();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            carNumList.clear();
            // The list's contents are replaced rather than the reference, so the list that
            // setCarNo receives and the one later sent to ChooseCarNumActivity are this same
            // object.
            carNumList.addAll((ArrayList<CarCardInfo.DataBean.CarNoListBean>) data.getSerializableExtra("data"));
            // leaseDialog stays assigned after it is dismissed, so this check only skips the case
            // where no lease dialog was ever opened.
            if (leaseDialog != null) {
                leaseDialog.setCarNo(carNumList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the last details load; the rent-pay request is not stored in this field.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
