/*
 * Handles another reply for the same activity: it closes the loading indicator first and then
 * branches on the JSON "code". For "00000" it shows a TelecomDialog whose variant depends on
 * data.status: status "2" gets variant 2, whose OK button may go on to an appointment, and every
 * other status gets variant 3, which only closes. Code "10002" shows variant 1 with blank texts,
 * "10005" rebuilds the activity's two-button dialog with inline listeners, and other codes show
 * "info". A stream error shows a fixed message instead.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.TelecomDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SpaceMapActivity$9 extends NewChannelSubscriber {
	final SpaceMapActivity activity;

	SpaceMapActivity$9(SpaceMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {

		// Dismissing before parsing means the indicator closes on every path, including the JSON
		// and IO failures that are only printed below.
		Loading.dissmiss();
			ResponseBody body = (ResponseBody) o;
			try {
				JSONObject jsonResult = new JSONObject(body.string());
				if (jsonResult.getString("code").equals("00000")) {
					// A missing data object or status raises JSONException, so no dialog appears;
					// status is compared as a string.
					if("2".equals(jsonResult.getJSONObject("data").getString("status"))){
						TelecomDialog telecomDialog = new TelecomDialog(activity, 2, "尊敬的电信" + jsonResult.getJSONObject("data").getString("starLevel") + "星级用户", jsonResult.getJSONObject("data").getString("message"));
						telecomDialog.show();
						telecomDialog.setOkListener(new DialogOkListener() {
							@Override
							public void setOnOkListener() {
								telecomDialog.dismiss();
								// TextUtils.isEmpty treats null and "" alike; without an end time
								// the flow goes straight to appoint().
								if(!TextUtils.isEmpty(activity.spaceBean.getSpaceEndTime())){
									//预约超时的提示
									SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
									try {
										// Both spaceBean times must match yyyy-MM-dd HH:mm:ss; on
										// a ParseException the trace is printed and neither
										// showAppointDialog nor appoint runs.
										String[] datePoor = DataUtil.getDatePoor(simpleDateFormat.parse(activity.spaceBean.getSpaceEndTime()), simpleDateFormat.parse(activity.spaceBean.getCurrenTime()));
										// The first two entries from getDatePoor pick the path.
										// For {"0","2"} both tests hold and showAppointDialog
										// runs; for {"0","4"} or {"1","0"} appoint runs.
										if(Double.parseDouble(datePoor[0])<=0&&Double.parseDouble(datePoor[1])<=3){
											activity.showAppointDialog();
										}else{
											activity.appoint();
										}
									} catch (ParseException e) {
										e.printStackTrace();
									}
									
								}else{
									activity.appoint();
									
								}
							}
						});
					}
					else{
						// Any status other than "2" ends here, and the OK button only dismisses.
						TelecomDialog telecomDialog = new TelecomDialog(activity, 3, "尊敬的电信" + jsonResult.getJSONObject("data").getString("starLevel") + "星级用户", jsonResult.getJSONObject("data").getString("message"));
						telecomDialog.show();
						telecomDialog.setOkListener(new DialogOkListener() {
							@Override
							public void setOnOkListener() {
								telecomDialog.dismiss();
							}
						});
					}
				} else if ("10002".equals(jsonResult.getString("code"))) {
					TelecomDialog telecomDialog = new TelecomDialog(activity, 1, "", "");
					telecomDialog.setOkListener(new DialogOkListener() {
						@Override
						public void setOnOkListener() {
							telecomDialog.dismiss();
						}
					});
					telecomDialog.show();
				} else if ("10005".equals(jsonResult
						.getString("code"))) {
					if (activity.csdDialogwithBtn != null) {
						activity.csdDialogwithBtn.dismiss();
					}
					Loading.showMessage(activity,
							jsonResult
									.getString("info"));
					// Push is cancelled as soon as this branch runs. The OK listener cancels it
					// again and the No listener does not.
					RegiesterPush.cancle(activity);
					activity.csdDialogwithBtn = new CSDDialogwithBtn(activity, "提示",
							jsonResult
									.getString("info"),
							"取消", "重新登录", true, true,
							false, false);
					activity.csdDialogwithBtn
							.setNoListener(new DialogNoListener() {
								@Override
								public void setOnNoListener() {
									// The No path returns to HomeActivity with CLEAR_TOP, blanks
									// isOrder, USER_ID and LOGIN_IND, and nulls the static user
									// fields.
									Intent i = new Intent(activity, HomeActivity.class);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									activity.startActivity(i);
									
									SharedUtil.putString(activity, "isOrder", "");
									SharedPreferences sharedPreferences = activity
											.getApplicationContext().getSharedPreferences("Home",
													Activity.MODE_PRIVATE); // 存入数据
									sharedPreferences.edit().putString("USER_ID", "")
											.putString("LOGIN_IND", "")
											.commit();
									HomeApplication.userInfo = null;
									HomeApplication.loginIdentifierBean = null;
								}
							});
					activity.csdDialogwithBtn
							.setOkListener(new DialogOkListener() {
								@Override
								public void setOnOkListener() {
									Intent i = new Intent(activity, HomeActivity.class);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									// The "login" extra is the only difference from the No path's
									// intent.
									i.putExtra("login", "login");
									activity.startActivity(i);
									
									SharedUtil.putString(activity, "isOrder", "");
									SharedPreferences sharedPreferences = activity
											.getApplicationContext().getSharedPreferences("Home",
													Activity.MODE_PRIVATE); // 存入数据
									sharedPreferences.edit().putString("USER_ID", "")
											.putString("LOGIN_IND", "")
											.commit();
									HomeApplication.userInfo = null;
									HomeApplication.loginIdentifierBean = null;
									RegiesterPush.cancle(activity);
								}
							});
					activity.csdDialogwithBtn.show();
				} else {
					Loading.showMessage(activity,
							jsonResult.getString("info"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	@Override
	public void onError(Throwable e) {
		// super.onError runs before the message is shown and the indicator is dismissed.
		super.onError(e);
		Loading.showMessage(activity, "网络错误");
		Loading.dissmiss();
	}
}
