/*
 * Handles the server reply to a request sent from ParkLotActivity by reading the response body as
 * JSON and branching on its "code" field. Success reloads the lot list. Code "10005" cancels push
 * registration and shows a dialog whose two buttons both clear the saved session and return to
 * HomeActivity. Any other code shows the server's "info" text. It reads and replaces the
 * activity's dialog field.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class ParkLotCodeSubscriber extends NewChannelSubscriber<Object> {
  final ParkLotActivity parkLotActivity;

  ParkLotCodeSubscriber(ParkLotActivity parkLotActivity) {
    this.parkLotActivity = parkLotActivity;
  }

  @Override public void onNext(Object o) {
    // The response body can only be read once, so its text is parsed once here and every branch
    // reuses the resulting jsonObject.
    ResponseBody body = (ResponseBody) o;
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(body.string());
      if (jsonObject.getString("code").equals("00000")) {
        // Reloads the list from page 1 with a page size of 100 so the change shows.
        parkLotActivity.getParkList(1, 100, false);
      } else if ("10005".equals(jsonObject.getString("code"))) {
        // Any dialog that is already open is dismissed before the field is replaced, so two
        // dialogs are never stacked.
        if (parkLotActivity.csdDialogwithBtn != null) parkLotActivity.csdDialogwithBtn.dismiss();
        Loading.showMessage(parkLotActivity.mActivity, jsonObject.getString("info"));
        RegiesterPush.cancle(parkLotActivity.mActivity);
        parkLotActivity.csdDialogwithBtn =
            new CSDDialogwithBtn(parkLotActivity.mActivity, "提示", jsonObject.getString("info"),
                "取消", "重新登录", true, true, false, false);
        // The cancel button returns to HomeActivity without the "login" extra and wipes the stored
        // user ID, the login flag and the in-memory user data.
        parkLotActivity.csdDialogwithBtn.setNoListener(() -> {
          Intent intent = new Intent(parkLotActivity.mActivity, HomeActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          parkLotActivity.startActivity(intent);
          SharedUtil.putString(parkLotActivity.mActivity, "isOrder", "");
          SharedPreferences sp = parkLotActivity.getApplicationContext()
              .getSharedPreferences("Home", Context.MODE_PRIVATE);
          sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
          HomeApplication.userInfo = null;
          HomeApplication.loginIdentifierBean = null;
        });
        // The re-login button does the same cleanup but adds the "login" extra and cancels push
        // registration a second time.
        parkLotActivity.csdDialogwithBtn.setOkListener(() -> {
          Intent intent = new Intent(parkLotActivity.mActivity, HomeActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.putExtra("login", "login");
          parkLotActivity.startActivity(intent);
          SharedUtil.putString(parkLotActivity.mActivity, "isOrder", "");
          SharedPreferences sp = parkLotActivity.getApplicationContext()
              .getSharedPreferences("Home", Context.MODE_PRIVATE);
          sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
          HomeApplication.userInfo = null;
          HomeApplication.loginIdentifierBean = null;
          RegiesterPush.cancle(parkLotActivity.mActivity);
        });
        parkLotActivity.csdDialogwithBtn.show();
      } else {
        Loading.showMessage(parkLotActivity.mActivity, jsonObject.getString("info"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
  }
}
