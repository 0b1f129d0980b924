/*
 * Parses a server reply for ParkLotDetailsActivity and branches on its "code" field. Code "00000"
 * shows a message, sets the activity's isCollection flag and swaps its icon. Code "10005" shows
 * the "info" text, cancels push, clears the stored user and opens a two-button dialog whose
 * buttons both return to HomeActivity. Any other code only shows "info".
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class CollectionSubscriber extends NewChannelSubscriber<Object> {
    /**
     * The screen this subscriber reports to. Every branch reads or writes its fields, so
     * mActivity, parklotdetailsIv and csdDialogwithBtn must be usable when a reply arrives.
     */
    final ParkLotDetailsActivity parkLotDetailsActivity;

    public CollectionSubscriber(final ParkLotDetailsActivity parkLotDetailsActivity) {
        super();
        this.parkLotDetailsActivity = parkLotDetailsActivity;
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item must be an okhttp ResponseBody; any other type throws
        // ClassCastException here, outside the try.
        ResponseBody body = (ResponseBody) o;
        JSONObject json;

        try {
            // string() reads the whole body at once. A read failure surfaces as IOException, and a
            // missing "code" or "info" key as JSONException; both are caught below.
            json = new JSONObject(body.string());
            if (json.getString("code").equals("00000")) {
                Loading.showMessage(parkLotDetailsActivity.mActivity, "收藏成功");
                // The flag and the icon are set together, so the screen's state and its picture
                // agree.
                parkLotDetailsActivity.isCollection = true;
                parkLotDetailsActivity.parklotdetailsIv.setImageResource(R.mipmap.parklotdetails_collectionbg);
            } else if ("10005".equals(json.getString("code"))) {
                // The old dialog is closed before the field is replaced; once it is overwritten,
                // the screen no longer holds a reference to it.
                if (null != parkLotDetailsActivity.csdDialogwithBtn) {
                    parkLotDetailsActivity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(parkLotDetailsActivity.mActivity, json.getString("info"));
                // Push is cancelled before the user picks a button, so it also happens if the
                // dialog is closed without a choice.
                RegiesterPush.cancle(parkLotDetailsActivity.mActivity);
                parkLotDetailsActivity.csdDialogwithBtn = new CSDDialogwithBtn(parkLotDetailsActivity.mActivity, "提示", json.getString("info"), "取消", "重新登录", true, true, false, false);
                // The cancel button clears the stored order flag, USER_ID and LOGIN_IND and the
                // two static user fields, then returns to HomeActivity with no extra.
                parkLotDetailsActivity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(parkLotDetailsActivity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    parkLotDetailsActivity.startActivity(intent);
                    SharedUtil.putString(parkLotDetailsActivity.mActivity, "isOrder", "");
                    SharedPreferences preferences = parkLotDetailsActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // The re-login button does the same reset but adds the "login" extra for
                // HomeActivity and cancels push once more.
                parkLotDetailsActivity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(parkLotDetailsActivity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    parkLotDetailsActivity.startActivity(intent);
                    SharedUtil.putString(parkLotDetailsActivity.mActivity, "isOrder", "");
                    SharedPreferences preferences = parkLotDetailsActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(parkLotDetailsActivity.mActivity);
                });
                parkLotDetailsActivity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(parkLotDetailsActivity.mActivity, json.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
