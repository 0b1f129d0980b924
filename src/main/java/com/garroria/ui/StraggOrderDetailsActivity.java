/*
 * Shows the details screen of one 错峰 order, reached from the list screen's row taps. The layout
 * comes from initRootView, views are bound in onCreate, and initView sets the title. initListener
 * sends clicks from the back button, the submit button and the two hotline fields to call(View),
 * where each click first goes to the shared OnClick helper and is then matched by view id.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;

import rx.functions.Action1;

/**
 * 错峰订单详情
 */
@Route(path = "/ui/StraggOrderDetailsActivity")
public class StraggOrderDetailsActivity extends BaseActivity implements Action1<View> {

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
    /**
     * Order detail fields, from the hint and name through the payment and order-number lines; of
     * these, only orderdetailsSubmit and the two hotline numbers are wired to clicks.
     */
    @BindView(R2.id.orderdetails_hint)
    TextView orderdetailsHint;
    @BindView(R2.id.orderdetails_name)
    TextView orderdetailsName;
    @BindView(R2.id.orderdetails_address)
    TextView orderdetailsAddress;
    @BindView(R2.id.orderdetails_carnum)
    TextView orderdetailsCarnum;
    @BindView(R2.id.orderdetails_money)
    TextView orderdetailsMoney;
    @BindView(R2.id.orderdetails_cycle)
    TextView orderdetailsCycle;
    @BindView(R2.id.orderdetails_time)
    TextView orderdetailsTime;
    @BindView(R2.id.orderdetails_location)
    TextView orderdetailsLocation;
    @BindView(R2.id.orderdetails_date)
    TextView orderdetailsDate;
    @BindView(R2.id.orderdetails_newdate)
    TextView orderdetailsNewdate;
    @BindView(R2.id.orderdetails_line)
    TextView orderdetailsLine;
    @BindView(R2.id.orderdetails_orderpay)
    TextView orderdetailsOrderpay;
    @BindView(R2.id.orderdetails_coupon)
    TextView orderdetailsCoupon;
    @BindView(R2.id.orderdetails_balance)
    TextView orderdetailsBalance;
    @BindView(R2.id.orderdetails_wx)
    TextView orderdetailsWx;
    @BindView(R2.id.orderdetails_line2)
    TextView orderdetailsLine2;
    @BindView(R2.id.orderdetails_ordertime)
    TextView orderdetailsOrdertime;
    @BindView(R2.id.orderdetails_paytime)
    TextView orderdetailsPaytime;
    @BindView(R2.id.orderdetails_ordernum)
    TextView orderdetailsOrdernum;
    @BindView(R2.id.orderdetails_customernum)
    TextView orderdetailsCustomernum;
    @BindView(R2.id.ordertails_propertynum)
    TextView ordertailsPropertynum;
    @BindView(R2.id.orderdetails_submit)
    TextView orderdetailsSubmit;

    @Override
    protected int initRootView() {
        return R.layout.activity_straggorderdetails;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // This activity is passed as the Action1<View>, so taps on these four views are delivered
        // to call(View).
        RxViewHelper.clicks(this, commonBack,
                orderdetailsSubmit, orderdetailsCustomernum, ordertailsPropertynum);
    }

    @Override
    protected void initView() {
        commonTitle.setText("详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, because ButterKnife finds the views in the
        // activity's window, so the layout has to be set first.
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        // Every click, including back, goes to the shared OnClick helper first, before the id
        // checks below.
        OnClick.setOnClick(view, mActivity);
        // The branches match the three non-back ids, submit, customer hotline and property
        // hotline; each branch has no statements, so these clicks are handled only by the OnClick
        // call above.
        if (view.getId() == R.id.orderdetails_submit) {//提交


        } else if (view.getId() == R.id.orderdetails_customernum) {//客户热线


        } else if (view.getId() == R.id.ordertails_propertynum) {//物业热线


        }
    }


}
