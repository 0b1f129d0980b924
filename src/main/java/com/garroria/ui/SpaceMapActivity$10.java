/*
 * Handles a server reply for SpaceMapActivity, read as JSON with code, info and data fields. Code
 * "00000" hands the data string to activity.payOrder. Code "10005" replaces the activity's shared
 * csdDialogwithBtn with a dialog whose two buttons both clear the stored login. Any other code
 * shows the info text.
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

class SpaceMapActivity$10 extends NewChannelSubscriber {
	final SpaceMapActivity activity;
	SpaceMapActivity$10(SpaceMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onNext(Object object) {
		try {
			ResponseBody responseBody = (ResponseBody) object;
			// string() reads the whole body at once; a body that is not a JSON object throws
			// JSONException, which is caught below.
			JSONObject jsonObject = new JSONObject(responseBody.string());
			if (jsonObject.getString("code").equals("00000")) {
				activity.payOrder(jsonObject.getString("data"));
			}else if("10005".equals(jsonObject.getString("code"))){
				// The old dialog is dismissed before the field is overwritten; otherwise it would
				// stay on screen with no reference left to close it.
				if(activity.csdDialogwithBtn!=null){
					activity.csdDialogwithBtn.dismiss();
				}
				Loading.showMessage(activity, jsonObject.getString("info"));
				RegiesterPush.cancle(activity);
				activity.csdDialogwithBtn = new CSDDialogwithBtn(activity,"提示", jsonObject.getString("info"), "取消", "重新登录",true, true, false, false);
				// No button: returns to HomeActivity with CLEAR_TOP, then empties isOrder, USER_ID
				// and LOGIN_IND and nulls the static user objects; commit writes synchronously.
				activity.csdDialogwithBtn.setNoListener(()->{
					Intent intent=new Intent(activity, HomeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					//设置是否的预订 为否
					SharedUtil.putString(activity,"isOrder","");
					SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
					sharedPreferences.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
					HomeApplication.userInfo =null;
					HomeApplication.loginIdentifierBean = null;
				});
				// The OK button does the same cleanup, but it also adds the extra login=login and
				// cancels push a second time.
				activity.csdDialogwithBtn.setOkListener(()->{
					Intent intent = new Intent(activity, HomeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("login","login");
					activity.startActivity(intent);
					//设置是否的预订 为否
					SharedUtil.putString(activity,"isOrder","");
					SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
					sharedPreferences.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
					HomeApplication.userInfo =null;
					HomeApplication.loginIdentifierBean = null;
					RegiesterPush.cancle(activity);
				});
				activity.csdDialogwithBtn.show();
			}else {
				Loading.showMessage(activity, jsonObject.getString("info"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
