/*
 * Receives RentPayDialog results for the activity reached through outer. Failure closes the dialog
 * and reloads the rent space list with true; a WeChat or Alipay choice closes it and starts that
 * payment on the activity. Submit reloads the list while leaving the dialog open, and onIntent
 * ignores its arguments.
 */
package com.garroria.ui;

import com.garroria.bean.OrderPay;
import com.garroria.bean.PayOrder;
import com.garroria.utils.view.dialog.RentPayDialog;

import java.util.List;

class SecondAppointActivity$17$1 implements RentPayDialog.onIntentListener {
    final SecondAppointActivity$17 outer;

    SecondAppointActivity$17$1(SecondAppointActivity$17 outer) {
        this.outer = outer;
    }

    @Override // com.garroria.utils.view.dialog.RentPayDialog.onIntentListener
    public void onIntent(List<PayOrder.DataBean.CouponListBean> couponList, String money) {
    }

    @Override // com.garroria.utils.view.dialog.RentPayDialog.onIntentListener
    public void onFaile() {
        this.outer.activity.rentPayDialog.dismiss();
        this.outer.activity.getRentSpaceList(true);
    }

    @Override // com.garroria.utils.view.dialog.RentPayDialog.onIntentListener
    public void payWx(OrderPay.DataBean dataBean) {
        this.outer.activity.rentPayDialog.dismiss();
        this.outer.activity.payWeixin(dataBean);
    }

    @Override // com.garroria.utils.view.dialog.RentPayDialog.onIntentListener
    public void payAlipay(String url) {
        this.outer.activity.rentPayDialog.dismiss();
        this.outer.activity.payByAl(url);
    }

    @Override // com.garroria.utils.view.dialog.RentPayDialog.onIntentListener
    public void onSubmit() {
        // Unlike onFaile, the dialog is not dismissed before reloading.
        this.outer.activity.getRentSpaceList(true);
    }
}
