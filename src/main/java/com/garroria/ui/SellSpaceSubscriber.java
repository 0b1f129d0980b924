/*
 * Opens the payment step for the dataList row at selectorPosition once the server responds. After
 * Loading is dismissed, code 00000 maps the body to SellOrder. It then shows NewSellPayDialog when
 * the response carries a non-empty pay type list, or SellPayDialog otherwise. Both dialogs receive
 * the usable balance, the deposit and that row's space sell id. Their callbacks send the beans
 * from payWx and payAlipay to the activity's payWeixin and payByAl, and refresh the list through
 * getSellSpaceList. Code 10005 shows the shared dialog leading to logoutToHome or reloginToHome,
 * and other codes show the info text.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PayOrder;
import com.garroria.bean.SellOrder;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.NewSellPayDialog;
import com.garroria.utils.view.dialog.SellPayDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SellSpaceSubscriber extends NewChannelSubscriber {
    private final SecondAppointActivity activity;
    SellSpaceSubscriber(SecondAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        // The indicator is dismissed first, so it closes on every outcome, including read and
        // parse failures.
        Loading.dissmiss();
        ResponseBody value = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(value.string());
            if (jsonResult.getString("code").equals("00000")) {
                // Gson maps the whole envelope, but balance and deposit are read directly from the
                // JSONObject as strings. If either key is missing, a JSONException skips the
                // dialog and is only printed.
                SellOrder sellOrder = new Gson().fromJson(jsonResult.toString(), SellOrder.class);
                // The pay type list picks the dialog. A list of size 2 selects NewSellPayDialog
                // with that list and lotId, while null or size 0 falls back to SellPayDialog,
                // which takes neither.
                if(sellOrder.getData().getPayTypeList()!=null&&sellOrder.getData().getPayTypeList().size()>0){
                    // selectorPosition must be a valid index into dataList. An out-of-range value
                    // throws IndexOutOfBoundsException, which neither catch block handles.
                    NewSellPayDialog  sellPayDialog = new NewSellPayDialog(activity.mActivity, "车位买卖",
                            jsonResult.getJSONObject("data").getString("usableBalance"),
                            jsonResult.getJSONObject("data").getString("deposit"),
                            activity.dataList.get(activity.selectorPosition).getSpaceSellId(),sellOrder.getData().getPayTypeList(),activity.lotId);
                    sellPayDialog.setOnItentClick(new NewSellPayDialog.onIntentListener() {
                        @Override
                        public void onIntent(List<PayOrder.DataBean.CouponListBean> mCouponListBeans, String mPeanulty) {
                        }
                        @Override
                        public void onFaile() {
                            // This callback reloads the list with true but, unlike the payment
                            // callbacks and onSubmit, leaves the dialog open.
                            activity.getSellSpaceList(true);
                        }
                        @Override
                        public void payWx(OrderPay.DataBean weChateBean) {
                            // The dialog is closed before the payment bean is handed to the
                            // activity.
                            sellPayDialog.dismiss();
                            activity.payWeixin(weChateBean);
                        }
                        @Override
                        public void payAlipay(String payBean) {
                            sellPayDialog.dismiss();
                            activity.payByAl(payBean);
                        }
                        // Closes the dialog, shows success and reloads the list, then clears the
                        // appoint state. isAppoint becomes false, and option_appoint, when not
                        // null, goes back to the appoint_unborder1 background.
                        @Override
                        public void onSubmit() {
                            sellPayDialog.dismiss();
                            activity.showPaySuccess();
                            activity.getSellSpaceList(true);
                            activity.isAppoint = false;
                            if (activity.option_appoint != null)
                                activity.option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
                        }
                    });
                    sellPayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                    sellPayDialog.show();
                }else {
                    SellPayDialog sellPayDialog = new SellPayDialog(activity.mActivity, "车位买卖",
                            jsonResult.getJSONObject("data").getString("usableBalance"),
                            jsonResult.getJSONObject("data").getString("deposit"),
                            activity.dataList.get(activity.selectorPosition).getSpaceSellId());
                    // These callbacks repeat the NewSellPayDialog ones above, so keep both sets in
                    // step when changing either.
                    sellPayDialog.setOnItentClick(new SellPayDialog.onIntentListener() {
                        @Override
                        public void onIntent(List<PayOrder.DataBean.CouponListBean> mCouponListBeans, String mPeanulty) {
                        }

                        @Override
                        public void onFaile() {
                            activity.getSellSpaceList(true);
                        }

                        @Override
                        public void payWx(OrderPay.DataBean weChateBean) {
                            sellPayDialog.dismiss();
                            activity.payWeixin(weChateBean);
                        }

                        @Override
                        public void payAlipay(String payBean) {
                            sellPayDialog.dismiss();
                            activity.payByAl(payBean);
                        }

                        @Override
                        public void onSubmit() {
                            sellPayDialog.dismiss();
                            activity.showPaySuccess();
                            activity.getSellSpaceList(true);
                            activity.isAppoint = false;
                            if (activity.option_appoint != null)
                                activity.option_appoint.setBackgroundResource(R.drawable.appoint_unborder1);
                        }

                    });
                    sellPayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                    sellPayDialog.show();
                }

            }else if ("10005".equals(jsonResult.getString("code"))) {
                // Any dialog held in the shared field is dismissed before it is replaced, so only
                // the new one shows.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录",
                        true, true, false, false);
                // Here this is the subscriber, which is handed to the static helpers so they can
                // reach the activity.
                activity.csdDialogwithBtn.setNoListener(() -> {
                            logoutToHome(this);
                        }
                );
                activity.csdDialogwithBtn.setOkListener(() -> {
                    reloginToHome(this);
                });
                activity.csdDialogwithBtn.show();
            }else {
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes back to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, blanks isOrder, USER_ID and
     * LOGIN_IND with a synchronous commit, and sets the static user objects on HomeApplication to
     * null.
     */
    private static void logoutToHome(SellSpaceSubscriber subscriber) {

        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Performs the same reset as logoutToHome, but HomeActivity receives the login extra and
     * RegiesterPush.cancle runs again.
     */
    private static void reloginToHome(SellSpaceSubscriber subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);

    }

    /**
     * Adds no handling beyond what NewChannelSubscriber does.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
