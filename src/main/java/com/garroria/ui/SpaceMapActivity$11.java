/*
 * Handles the server reply to a booking request made from SpaceMapActivity. The loading indicator
 * is closed first, and then the JSON code picks one path. "00000" confirms the booking, returns to
 * HomeActivity and finishes. "10002" or "10003" goes to activity.goOrderDetails. "10005" clears
 * the login through the shared csdDialogwithBtn. "10013" offers navigation to unpaid temporary
 * orders. Any other code shows the info text. onError also closes the indicator.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.TemparyDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SpaceMapActivity$11 extends NewChannelSubscriber
{
	final SpaceMapActivity activity;

	SpaceMapActivity$11(SpaceMapActivity activity) {
		super();
		this.activity = activity;
	}

	public void onNext(Object object)
	{
		// The indicator is dismissed before parsing, so it closes even when reading or parsing
		// throws.
		Loading.dissmiss();
		ResponseBody r = (ResponseBody)object;
		try {
			JSONObject jsonObject = new JSONObject(r.string());
			if (jsonObject.getString("code").equals("00000")) {
				Loading.showMessage(activity, "预约成功");
				Intent intent = new Intent(activity, HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// "" + value is empty only when the value is an empty string; a null becomes
				// "null". For example, isOnlineDoor 1 gives isOrder "0", and 0 or null gives "1".
				if(!TextUtils.isEmpty(""+activity.pklotBean.getIsOnlineDoor())) {
					if ("1".equals("" + activity.pklotBean.getIsOnlineDoor())) {
						intent.putExtra("isOrder", "0");
					} else {
						intent.putExtra("isOrder", "1");
					}
				}else {
					intent.putExtra("isOrder", "1");
				}
				// The stored isOrder is set to "1" on every success, whatever extra the intent
				// carries.
				SharedUtil.putString(activity,"isOrder","1");
				activity.startActivity(intent);
				activity.finish();
			}else if("10002".equals(jsonObject.getString("code"))||"10003".equals(jsonObject.getString("code"))){
				activity.goOrderDetails(jsonObject.getString("info"));
			}else if("10005".equals(jsonObject.getString("code"))){
				// This is the same session-expired handling as in SpaceMapActivity$10: dismiss the
				// old dialog, cancel push, then show a dialog whose buttons clear the login state.
				if(activity.csdDialogwithBtn!=null){
					activity.csdDialogwithBtn.dismiss();
				}
				Loading.showMessage(activity, jsonObject.getString("info"));
				RegiesterPush.cancle(activity);
				activity.csdDialogwithBtn = new CSDDialogwithBtn(activity,"提示", jsonObject.getString("info"), "取消", "重新登录",true, true, false, false);
				activity.csdDialogwithBtn.setNoListener(()->{
					Intent i =new Intent(activity, HomeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(i);
					//设置是否的预订 为否
					SharedUtil.putString(activity,"isOrder","");
					SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
					sharedPreferences.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
					HomeApplication.userInfo =null;
					HomeApplication.loginIdentifierBean = null;
				});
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
			}else if("10013".equals(jsonObject.get("code"))){
				// wkType is parsed as an integer. A value above 1 opens a list view keyed by car
				// number. For example, 1 or 0 takes the single-order branch, which reads orderWkId
				// and orderWkCode.
				if(Integer.parseInt(jsonObject.getJSONObject("data").getString("wkType"))>1){
					TemparyDialog temparyDialog=new TemparyDialog(activity,"您有待支付的临停订单,请前往查看","去查看");
					temparyDialog.setOnSubmitListener(new TemparyDialog.onSubmitListener() {
						@Override
						public void onSubmit() {
							temparyDialog.dismiss();
							Bundle bundle=new Bundle();
							bundle.putString("carNo",activity.dataBean.getCarNo());
							// greenChannel skips ARouter interceptors, and request code 400 lets
							// the activity receive the result in onActivityResult.
							ARouter.getInstance()
									.build("/ui/CheckTempOrderActivity")
									.with(bundle)
									.greenChannel()
									.navigation(activity,400);
						}
					});
					temparyDialog.show();
				}else{
					// The ids are read before the dialog is built, so the submit listener captures
					// fixed values rather than re-reading the JSON.
					String orderId=jsonObject.getJSONObject("data").getString("orderWkId");
					String orderCode=jsonObject.getJSONObject("data").getString("orderWkCode");
					TemparyDialog temparyDialog=new TemparyDialog(activity,"您有一个待支付的临停订单,请前往查看","去支付");
					temparyDialog.setOnSubmitListener(new TemparyDialog.onSubmitListener() {
						@Override
						public void onSubmit() {
							temparyDialog.dismiss();
							Bundle bundle=new Bundle();
							bundle.putString("orderId",orderId);
							bundle.putString("orderCode",orderCode);
							// Location comes from shared storage under LAT and LON, not from the
							// activity's own lat and lng fields.
							bundle.putString("lat", SharedUtil.getString(activity,"LAT"));
							bundle.putString("lng",SharedUtil.getString(activity,"LON"));
							bundle.putString("lotId",activity.lotId);
							ARouter.getInstance()
									.build("/ui/TempOrderDetailsActivity")
									.with(bundle)
									.greenChannel()
									.navigation(activity,400);
						}
					});
					temparyDialog.show();
				}

			}else {
				Loading.showMessage(activity, jsonObject.getString("info"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The parent handles the error first, and then the indicator is closed so it does not stay up
	 * after a failed request.
	 */
	public void onError(Throwable throwable)
	{
		super.onError(throwable);
		Loading.dissmiss();
	}
}
