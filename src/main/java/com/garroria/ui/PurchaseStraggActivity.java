/*
 * Purchase screen with a fixed title whose clickable rows all report to call. onCreate binds every
 * annotated field with ButterKnife after the base class setup; initListener then subscribes this
 * activity to clicks on the back button, submit view, car, date, new-date and order views. call
 * first passes each click to the shared OnClick handler, then opens AddCarActivity for the car row
 * or shows a PurchaseDialog for the order view.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.dialog.PurchaseDialog;

import rx.functions.Action1;

@Route(path = "/ui/PurchaseStraggActivity")
public class PurchaseStraggActivity extends BaseActivity implements Action1<View> {

    /**
     * The six common_* fields are the shared header; commonBack is the only one of them given a
     * click subscription here.
     */
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.purchasestragg_name)
    TextView purchasestraggName;
    @BindView(R2.id.purchasestragg_num)
    TextView purchasestraggNum;
    @BindView(R2.id.purchasestragg_money)
    TextView purchasestraggMoney;
    @BindView(R2.id.straggdetails_time_hint)
    TextView straggdetailsTimeHint;
    @BindView(R2.id.straggdetails_time_tv)
    TextView straggdetailsTimeTv;
    @BindView(R2.id.straggdetails_cycle_hint)
    TextView straggdetailsCycleHint;
    @BindView(R2.id.straggdetails_cycle_tv)
    TextView straggdetailsCycleTv;
    @BindView(R2.id.straggdetails_location_hint)
    TextView straggdetailsLocationHint;
    @BindView(R2.id.straggdetails_location_tv)
    TextView straggdetailsLocationTv;
    @BindView(R2.id.purchase_order)
    TextView purchaseOrder;
    @BindView(R2.id.straggdetails_cl)
    ConstraintLayout straggdetailsCl;
    @BindView(R2.id.purchase_info)
    TextView purchaseInfo;
    @BindView(R2.id.purchase_date_tv)
    TextView purchaseDateTv;
    @BindView(R2.id.purchase_date)
    LinearLayout purchaseDate;
    @BindView(R2.id.purchase_newdate_tv)
    TextView purchaseNewdateTv;
    @BindView(R2.id.purchase_newdate)
    LinearLayout purchaseNewdate;
    @BindView(R2.id.purchase_car_tv)
    TextView purchaseCarTv;
    @BindView(R2.id.purchase_car)
    LinearLayout purchaseCar;
    @BindView(R2.id.purchase_submit)
    TextView purchaseSubmit;

    @Override
    protected int initRootView() {
        return R.layout.activity_purchasestragg;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Each listed view is passed to RxViewHelper with this as the Action1, so all their clicks
        // end in call; a view left out of this list never reaches call.
        RxViewHelper.clicks(this, commonBack, purchaseSubmit, purchaseCar,purchaseDate,purchaseNewdate,purchaseOrder);
    }

    @Override
    protected void initView() {
        // Sets a fixed literal title; nothing in this class changes it afterwards.
        commonTitle.setText("深蓝广场");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        // Runs for every click before the id checks below, so the shared handler sees each view
        // first, including the car and order views.
        OnClick.setOnClick(view, mActivity);
        if (view.getId() == R.id.purchase_submit||view.getId() == R.id.purchase_date||view.getId() == R.id.purchase_newdate) {

        }
        if (view.getId() == R.id.purchase_car) {
            // No result is requested, so nothing on this screen is refreshed when the car screen
            // closes.
            startActivity(new Intent(mActivity, AddCarActivity.class));
        }
        if (view.getId() == R.id.purchase_order) {
            // A fresh dialog is built on every click of the order view.
            new PurchaseDialog(mActivity).show();
        }
    }
}
