/*
 * Reads a server reply as JSON and reacts to its "code". On "00000" it maps the reply through Gson
 * into PkLotDetails and, when data is present, stores it in the activity's pklotBean and passes it
 * to setData. On "10005" it replaces the activity's csdDialogwithBtn with a two-button dialog, and
 * any other code only shows the reply's "info". Both buttons go through the static helpers, which
 * restart HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and blank the stored login state; only the OK
 * helper adds the "login" extra and cancels push registration again.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.PkLotDetails;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SpaceMapActivity$8 extends NewChannelSubscriber<Object> {
	final SpaceMapActivity activity;

	SpaceMapActivity$8(SpaceMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object ob) {
			ResponseBody body = (ResponseBody) ob;
			try {
				// body.string() consumes the body, so it is read only once, here. Read failures go
				// to the IOException branch and JSON failures, including a missing "code", go to
				// the JSONException branch; both only print a trace.
				JSONObject jsonResult = new JSONObject(
						body.string());
				if (jsonResult.getString("code").equals(
						"00000")) {
					// Gson parses the serialized JSONObject, so PkLotDetails sees every field of
					// the reply, code included.
					PkLotDetails o = new Gson().fromJson(jsonResult.toString(), PkLotDetails.class);
					// A null data leaves pklotBean and the screen as they were.
					if(o.getData()!=null){
						activity.pklotBean =o.getData();
						activity.setData(o.getData());
					}
				} else if ("10005".equals(jsonResult
						.getString("code"))) {
					// The old dialog is dismissed before its reference is overwritten, so it is
					// not left showing behind the new one.
					if (activity.csdDialogwithBtn != null) {
						activity.csdDialogwithBtn.dismiss();
					}
					Loading.showMessage(activity,
							jsonResult
									.getString("info"));
					RegiesterPush.cancle(activity);
					activity.csdDialogwithBtn = new CSDDialogwithBtn(activity, "提示",
							jsonResult
									.getString("info"),
							"取消", "重新登录", true, true,
							false, false);

					activity.csdDialogwithBtn
							.setNoListener(() -> goHomeAfterLogout(SpaceMapActivity$8.this));
					activity.csdDialogwithBtn
					.setOkListener(() -> goHomeWithLogin(SpaceMapActivity$8.this));
					activity.csdDialogwithBtn.show();
				} else {
					Loading.showMessage(activity,
							jsonResult
									.getString("info"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	static void goHomeAfterLogout(SpaceMapActivity$8 o) {
		Intent i = new Intent(o.activity, HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		o.activity.startActivity(i);

		// Both helpers blank the same keys; commit() writes synchronously before the static user
		// fields are cleared.
		SharedUtil.putString(o.activity, "isOrder", "");
		SharedPreferences sharedPreferences = o.activity
				.getApplicationContext().getSharedPreferences("Home",
						Activity.MODE_PRIVATE); // 存入数据
		sharedPreferences.edit().putString("USER_ID", "")
				.putString("LOGIN_IND", "")
				.commit();
		HomeApplication.userInfo = null;
		HomeApplication.loginIdentifierBean = null;
	}

	static  void goHomeWithLogin(SpaceMapActivity$8 o) {
		Intent i = new Intent(o.activity, HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("login", "login");
		o.activity.startActivity(i);

		SharedUtil.putString(o.activity, "isOrder", "");
		SharedPreferences sharedPreferences = o.activity
				.getApplicationContext().getSharedPreferences("Home",
						Activity.MODE_PRIVATE); // 存入数据
		sharedPreferences.edit().putString("USER_ID", "")
				.putString("LOGIN_IND", "")
				.commit();
		HomeApplication.userInfo = null;
		HomeApplication.loginIdentifierBean = null;
		RegiesterPush.cancle(o.activity);
	}
}
