/*
 * Shows the details of one rent order. initView finds the views, and initData reads orderId from
 * the intent and requests the order with the user's id and login identifier in a signed map.
 * setData then fills the views from the returned data object. A loading indicator runs from the
 * request until a reply or an error arrives. A reply whose code is not "00000" shows its info
 * message and leaves the views empty.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;
import rx.functions.Action1;

/**
 * One of my monthly rent orders (opened from the lease order list with its orderId): the lot, the
 * space, the rented period, the amount paid and the order number.
 */
@Route(path = "/ui/LeaseOrderDetailsActivity")
public class LeaseOrderDetailsActivity extends BaseActivity implements Action1<View> {

    ImageView commonBack;
    TextView commonTitle;
    TextView leaseName;
    TextView leaseSpace;
    TextView leaseTime;
    TextView leaseMoney;
    TextView leaseOrderNo;

    String orderId;

    @Override
    protected int initRootView() {
        return R.layout.activity_leaseorderdetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Views are found by id here rather than through a binder, and the ids differ from the
        // field names: for example, leaseName reads R.id.leasedetails_name.
        commonBack = findViewById(R.id.common_back);
        commonTitle = findViewById(R.id.common_title);
        leaseName = findViewById(R.id.leasedetails_name);
        leaseSpace = findViewById(R.id.leasedetails_space);
        leaseTime = findViewById(R.id.leasedetails_time);
        leaseMoney = findViewById(R.id.leasedetails_money);
        leaseOrderNo = findViewById(R.id.leasedetails_orderno);
        commonTitle.setText("租赁详情");
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // A missing extra leaves orderId null, and it is put into the map as it is.
        orderId = getIntent().getStringExtra("orderId");
        Loading.Loadind(mActivity, "正在加载中..");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", Loading.getUserId(getApplicationContext()));
        params.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        params.put("orderId", orderId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentOrderDetails(DataUtil.getSignMap(params))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Dismissed before parsing, so the indicator closes even when parsing
                        // throws.
                        Loading.dissmiss();
                        try {
                            // The body is read as a string. A JSONException or IOException is only
                            // printed, and the screen keeps its empty views.
                            JSONObject json = new JSONObject(((ResponseBody) o).string());
                            if ("00000".equals(json.getString("code"))) {
                                setData(json.getJSONObject("data"));
                            } else {
                                Loading.showMessage(mActivity, json.getString("info"));
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the indicator is
                        // closed.
                        super.onError(e);
                        Loading.dissmiss();
                    }
                });
    }

    private void setData(JSONObject order) {
        leaseName.setText(order.optString("lotName"));
        String floor = order.optString("spaceFloor");
        // optString gives "" for a missing floor, so only the number shows. Floor "B2" with number
        // "015" shows as "B2·015".
        leaseSpace.setText(floor.isEmpty() ? order.optString("spaceNo") : floor + "·" + order.optString("spaceNo"));
        // Times are shown as returned, joined by 至; a missing one leaves its side empty.
        leaseTime.setText(order.optString("startTime") + "至" + order.optString("endTime"));
        // The amount is shown as returned with 元 appended, without any reformatting.
        leaseMoney.setText(order.optString("payAmount") + "元");
        leaseOrderNo.setText(order.optString("orderId"));
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        }
    }
}
