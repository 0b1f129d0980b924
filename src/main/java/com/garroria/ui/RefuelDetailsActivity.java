/*
 * Loads one station's record in initData, using the "oilId" extra, and setData fills the views and
 * keeps the record in details. call then reads details for every action except back. Until a
 * request succeeds, details stays null, so each action button only shows a wait message. A failed
 * code shows the server's "info" text, and a transport error shows a generic retry message. The
 * booking and on-site buttons are shown or hidden by flags in the record, and both pass the same
 * oilId and name bundle on to their pay screens. The subscription is kept so onDestroy can cancel
 * a request still in flight.
 */
package com.garroria.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.RefuelDetails;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 加油站详情: one partner fuel station ("oilId", from the station list, the home map and
 * RefuelDialog) as dt/getShop gives it. From here: call the station, drive there
 * (RefuelNaviActivity), book an amount (RefuelPayActivity, when the station takes bookings) or pay
 * at the pump (LocalRefuelPayActivity, when it takes on-site payment).
 */
@Route(path = "/ui/RefuelDetailsActivity")
public class RefuelDetailsActivity extends BaseActivity implements Action1<View> {

    ImageView commonBack;
    TextView commonTitle;
    TextView refueldetailsName;
    TextView refueldetailsAddress;
    TextView refueldetailsDistance;
    TextView refueldetailsOil;
    TextView refueldetailsTips;
    TextView refueldetailsPhone;
    TextView refueldetailsNavi;
    TextView refueldetailsFast;
    TextView refueldetailsLocal;

    /**
     * Null until the first successful response; call uses this as its "still loading" test.
     */
    RefuelDetails.DataBean details;
    private Subscription subscribe;

    @Override
    protected int initRootView() {
        return R.layout.activity_refueldetails;
    }

    @Override
    protected void initView() {
        commonBack = (ImageView) findViewById(R.id.common_back);
        commonTitle = (TextView) findViewById(R.id.common_title);
        refueldetailsName = (TextView) findViewById(R.id.refueldetails_name);
        refueldetailsAddress = (TextView) findViewById(R.id.refueldetails_address);
        refueldetailsDistance = (TextView) findViewById(R.id.refueldetails_distance);
        refueldetailsOil = (TextView) findViewById(R.id.refueldetails_oil);
        refueldetailsTips = (TextView) findViewById(R.id.refueldetails_tips);
        refueldetailsPhone = (TextView) findViewById(R.id.refueldetails_phone);
        refueldetailsNavi = (TextView) findViewById(R.id.refueldetails_navi);
        refueldetailsFast = (TextView) findViewById(R.id.refueldetails_fast);
        refueldetailsLocal = (TextView) findViewById(R.id.refueldetails_local);
        commonTitle.setText("加油站详情");
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        // A TreeMap hands the parameters to getSignMap in fixed key order: "oilId" before
        // "userId".
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("oilId", getIntent().getStringExtra("oilId"));
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOilDetails(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        try {
                            // ResponseBody.string() can be read only once, so the text is kept in
                            // body and both the code check and Gson parse this same string.
                            String body = ((ResponseBody) ob).string();
                            JSONObject jsonResult = new JSONObject(body);
                            // "00000" is the only success code here; every other code is reported
                            // through its "info" text.
                            if ("00000".equals(jsonResult.getString("code"))) {
                                setData(new Gson().fromJson(body, RefuelDetails.class).getData());
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // Parse and read failures are only logged, so the fields stay blank
                            // and details stays null.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reached on transport failure; the screen stays blank and details stays
                        // null, so the buttons keep showing the wait message.
                        Loading.showMessage(mActivity, "加载失败,请重新加载");
                    }
                });
    }

    /**
     * details is stored before any view is filled, so call can act on the record as soon as this
     * runs.
     */
    final void setData(RefuelDetails.DataBean data) {
        details = data;
        refueldetailsName.setText(data.getName());
        refueldetailsAddress.setText(data.getAddress());
        // The distance is shown with a metre unit, e.g. "350" becomes "350m"; an empty or null
        // distance shows nothing rather than a bare "m".
        refueldetailsDistance.setText(TextUtils.isEmpty(data.getDistance()) ? "" : data.getDistance() + "m");
        // Name and price are joined with two spaces, e.g. name "A" and price "7.35" give "A
        // ¥7.35"; without an oil name the price is hidden too.
        refueldetailsOil.setText(TextUtils.isEmpty(data.getOilName()) ? "" : data.getOilName() + "  ¥" + data.getOilPrice());
        refueldetailsTips.setText(data.getTipsMessage());
        refueldetailsPhone.setText(data.getTelephone());
        // Only the exact string "1" shows each button; null, "0" or any other value hides it.
        refueldetailsFast.setVisibility("1".equals(data.getIsReservation()) ? View.VISIBLE : View.GONE);
        refueldetailsLocal.setVisibility("1".equals(data.getIsLocale()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack, refueldetailsPhone, refueldetailsNavi, refueldetailsFast, refueldetailsLocal);
    }

    @Override
    public void call(View view) {
        // Back is tested before details so it still works while the record is loading.
        if (view == commonBack) {
            finish();
        } else if (details == null) {
            Loading.showMessage(mActivity, "加载中,请稍候");
        } else if (view == refueldetailsPhone) {
            // An empty number makes the tap do nothing; ACTION_DIAL only opens the dialer with the
            // number filled in and places no call.
            if (!TextUtils.isEmpty(details.getTelephone())) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + details.getTelephone())));
            }
        } else if (view == refueldetailsNavi) {
            // The coordinates go on as the strings the record holds, and greenChannel skips
            // ARouter's interceptors for this navigation.
            ARouter.getInstance().build("/ui/RefuelNaviActivity")
                    .withString("lat", details.getLatitude())
                    .withString("lng", details.getLongitude())
                    .withString("name", details.getName())
                    .withString("address", details.getAddress())
                    .withString("distance", details.getDistance())
                    .greenChannel().navigation();
        } else if (view == refueldetailsFast || view == refueldetailsLocal) {
            Bundle bundle = new Bundle();
            bundle.putString("oilId", details.getId());
            bundle.putString("name", details.getName());
            // The tapped view alone chooses the target; both targets receive the identical bundle,
            // with 0 passed as the request code.
            Loading.jumpActivity(view == refueldetailsFast ? "/ui/RefuelPayActivity" : "/ui/LocalRefuelPayActivity", bundle, 0, mActivity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a request still running is cancelled, so a late response cannot write into the
        // views of a destroyed screen.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
