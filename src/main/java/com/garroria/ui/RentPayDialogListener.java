/*
 * Forwards RentPayDialog callbacks to the RentSpaceMapActivity reached through the
 * RentSpaceMapPaySubscriber that created this listener. The failure, WeChat and Alipay callbacks
 * first dismiss the pay dialog, while failure and submit reload the space list with
 * getSpaceList(true).
 */
package com.garroria.ui;

import com.garroria.bean.OrderPay;
import com.garroria.bean.PayOrder;
import com.garroria.utils.view.dialog.RentPayDialog;

import java.util.List;

class RentPayDialogListener implements RentPayDialog.onIntentListener {
    final RentSpaceMapPaySubscriber subscriber ;

    RentPayDialogListener(RentSpaceMapPaySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onIntent(List<PayOrder.DataBean.CouponListBean> dataList, String moneyData) {
    }

    @Override
    public void onFaile() {
        subscriber.outer.rentPayDialog.dismiss();
        subscriber.outer.getSpaceList(true);
    }

    @Override
    public void payWx(OrderPay.DataBean wechate) {
        subscriber.outer.rentPayDialog.dismiss();
        subscriber.outer.payWeixin(wechate);
    }

    @Override
    public void payAlipay(String url) {
        subscriber.outer.rentPayDialog.dismiss();
        subscriber.outer.payByAl(url);
    }

    @Override
    public void onSubmit() {
        // Unlike onFaile, submit leaves the pay dialog open while the list reloads.
        subscriber.outer.getSpaceList(true);
    }
}
