/*
 * Handles the server reply for the default car plate on SecondAppointActivity and writes straight
 * into that activity's fields and views. onNext reads the body as JSON and branches on its "code".
 * Code "00000" stores and shows the plate. Code "10005" replaces the activity's dialog with a
 * two-button one. Any other code resets the label to the prompt. After every branch it calls
 * checkAppoint, and onError does the same. The two nested listeners send the dialog buttons to the
 * static helpers, which clear saved login state and return to HomeActivity.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.DefalutCarNo;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class CarNumSubscriber extends NewChannelSubscriber<Object> {

    /**
     * Activity whose plate label, dataBean, dialog field and checkAppoint this subscriber uses;
     * fixed at construction.
     */
    private final SecondAppointActivity activity;

    CarNumSubscriber(SecondAppointActivity activity) {this.activity = activity; }

    @Override
    public void onNext(Object ob) {
        // The cast expects the stream to emit an okhttp ResponseBody; neither catch handles a
        // ClassCastException. string() reads the whole body, so it can be read only once.
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jo = new JSONObject(body.string());
            // If "code" is missing, getString throws JSONException, which is printed and also
            // skips checkAppoint.
            String code = jo.getString("code");

            if ("00000".equals(code)) {
                DefalutCarNo defalutCarNo = new Gson().fromJson(jo.toString(), DefalutCarNo.class);
                // A "00000" reply with no data object counts as no default plate: dataBean keeps
                // its old value and the label shows the prompt in the hint colour.
                if(defalutCarNo.getData() == null){
                    activity.option_carnum.setText("请选择车牌");
                    activity.option_carnum.setTextColor(activity.getResources().getColor(R.color.search_etbg));
                }else {
                    // dataBean holds the plate so the activity can use it after this reply is
                    // gone.
                    activity.dataBean = defalutCarNo.getData();
                    activity.option_carnum.setText(defalutCarNo.getData().getCarNo());
                    activity.option_carnum.setTextColor(activity.getResources().getColor(R.color.home_tv_3color));
                }
            }else if("10005".equals(code)){// 登录失效，提示重新登录
                // The dialog held in the field is dismissed before the field is overwritten, so
                // the old one does not stay on screen.
                if(activity.csdDialogwithBtn!=null){
                    activity.csdDialogwithBtn.dismiss();
                }
                // A missing "info" key throws JSONException here, so neither the push cancel nor
                // the dialog happens.
                Loading.showMessage(activity.mActivity, jo.getString("info"));
                RegiesterPush.cancle(activity.mActivity);

                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity,
                        "提示",
                        jo.getString("info"),
                        "取消", "重新登录",
                        true, true,
                        false,
                        false);

                // The cancel button only logs out and goes home; the re-login button also asks
                // HomeActivity to open login.
                activity.csdDialogwithBtn.setNoListener(CarNumCancelListener.of(this));

                activity.csdDialogwithBtn.setOkListener(CarNumReloginListener.of(this));

                activity.csdDialogwithBtn.show();
            }else{
                activity.option_carnum.setText("请选择车牌");
                activity.option_carnum.setTextColor(activity.getResources().getColor(R.color.search_etbg));
            }
            // Reached after all three branches, including the one that shows the dialog; only a
            // read or JSON failure skips it.
            activity.checkAppoint();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts HomeActivity with CLEAR_TOP, which finishes any activities above an existing home
     * instance. It then empties the order flag, the saved user id and the login indicator, and
     * nulls both static login objects.
     */
    private static void logoutAndGoHome(CarNumSubscriber subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);

        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");

        SharedPreferences share = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit() writes at once, so the emptied values are stored before the statics are
        // cleared.
        share.edit().putString("USER_ID", "")
                .putString("LOGIN_IND", "")
                .commit();

        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same steps as logoutAndGoHome, plus a "login" extra for HomeActivity and another
     * RegiesterPush.cancle, the first having run in onNext before the dialog appeared.
     */
    private static void logoutAndGoHomeWithLogin(CarNumSubscriber subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);

        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");

        SharedPreferences share = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        share.edit().putString("USER_ID", "")
                .putString("LOGIN_IND", "")
                .commit();

        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The null check lets an error that arrives before the label view exists skip the reset
        // and still reach checkAppoint.
        if(activity.option_carnum!=null){
            activity.option_carnum.setText("请选择车牌");
            activity.option_carnum.setTextColor(activity.getResources().getColor(R.color.search_etbg));
        }
        activity.checkAppoint();
    }

    /**
     * Keeps the subscriber so the dialog's no button can reach its activity through
     * logoutAndGoHome.
     */
    private static final class CarNumCancelListener implements DialogNoListener {
        private final CarNumSubscriber subscriber;

        private CarNumCancelListener(CarNumSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        public static DialogNoListener of(CarNumSubscriber subscriber) {
            return new CarNumCancelListener(subscriber);
        }

        @Override
        public void setOnNoListener() {
            logoutAndGoHome(subscriber);
        }
    }

    /**
     * Keeps the subscriber so the dialog's ok button can reach its activity through
     * logoutAndGoHomeWithLogin.
     */
    private static final class CarNumReloginListener implements DialogOkListener {
        private final CarNumSubscriber subscriber;

        private CarNumReloginListener(CarNumSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        public static DialogOkListener of(CarNumSubscriber subscriber) {
            return new CarNumReloginListener(subscriber);
        }

        @Override
        public void setOnOkListener() {
            logoutAndGoHomeWithLogin(subscriber);
        }
    }
}
