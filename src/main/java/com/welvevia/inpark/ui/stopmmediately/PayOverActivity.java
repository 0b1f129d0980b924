/*
 * Shows the summary of a parking order passed in through the intent extra "order_detail" and lets
 * the user end the order or switch to another space. Both actions run in two steps: getOnceToken
 * requests a one-time token, and its success callback calls finishParking or changeCarParking,
 * which posts that token with the order id. A progress HUD is shown when the first request starts
 * and is dismissed on the network-check and failure paths. The top bar's right icon opens a menu
 * dialog for sharing and for calling a service number. Calls are gated behind the CALL_PHONE
 * permission through EasyPermissions, and the type field remembers which number was chosen until
 * the permission result arrives. Back navigation returns to MainActivity with CLEAR_TOP.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.media.UMImage;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.orderbean.OrderDeail;
import com.welvevia.inpark.common.other.ShareUtil;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.ui.MainActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomOrderDetailDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class PayOverActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

	@BindView(R.id.payover_parking_info)
	TextView payover_parking_info;
	@BindView(R.id.payover_parking_name)
	TextView payover_parking_name;
	@BindView(R.id.payover_parking_style)
	ImageView payover_parking_style;
	@BindView(R.id.payover_parking_times)
	TextView payover_parking_times;
	@BindView(R.id.pay_over_money)
	TextView pay_over_money;
	@BindView(R.id.change_parking_place)
	TextView change_parking_place;
	@BindView(R.id.change_parkingspace)
	Button change_parkingspace;
	@BindView(R.id.finish_order)
	Button finish_order;

	private MyApplication myApplication;
	private SVProgressHUD mSVProgressHUD;
	/**
	 * Order read from the intent in initView. It stays null if the extra is missing, and the
	 * network actions and the share row then do nothing.
	 */
	private OrderDeail.OrderDetailInfo orderDetailInfo;
	/**
	 * Which call row was last tapped in the menu dialog: "1" for the row that uses
	 * Constants.IPTenementSeriver, "2" for the other row, and empty until one is tapped.
	 * onPermissionsGranted reads it to pick the number.
	 */
	private String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before ButterKnife.bind, because binding looks the views up in
		// the inflated layout. initView runs last because it writes to the bound fields.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_over);
		setViewType(StateViews.TYPE_CONTENT);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		myApplication = MyApplication.getInstance();
		mSVProgressHUD = new SVProgressHUD(this);
		// With no extra, every view keeps its layout defaults.
		orderDetailInfo = (OrderDeail.OrderDetailInfo) getIntent().getSerializableExtra("order_detail");
		if (orderDetailInfo != null) {
			String toOrderType = orderDetailInfo.getToOrderType();
			// toOrderType "2" hides the change-space button and gives the finish button another
			// background. Any other value, null included, shows the button.
			if ("2".equals(toOrderType)) {
				change_parkingspace.setVisibility(View.GONE);
				finish_order.setBackgroundResource(R.drawable.parking_selected);
			} else {
				change_parkingspace.setVisibility(View.VISIBLE);
				finish_order.setBackgroundResource(R.drawable.imme_open_selector);
			}
			// A spaceType other than "1" or "2" leaves the layout's default image.
			if("1".equals(orderDetailInfo.getSpaceType()))payover_parking_style.setImageResource(R.drawable.ic_personal_parking);
			else if("2".equals(orderDetailInfo.getSpaceType()))payover_parking_style.setImageResource(R.drawable.ic_buiness_parking);
			payover_parking_name.setText(orderDetailInfo.getName());
			// The price is the normal price followed by the unit. Only this tail of the combined
			// text is coloured: if spaceInfo is 5 characters and price is 4, the text is 5 + 3 ("
			// · ") + 4 = 12 characters, and the span covers 8 to 12.
			String price = orderDetailInfo.getNormalPrice() + orderDetailInfo.getUnit();
			SpannableString priceText = new SpannableString(orderDetailInfo.getSpaceInfo() + " · " + price);
			priceText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_yellow)), priceText.length() - price.length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			payover_parking_info.setText(priceText);
			payover_parking_times.setText("已停" + orderDetailInfo.getSumUsedCount() + "次");
			// The threshold is inclusive: a parkPoint of 3.0 gets the easy-parking icon, and 2.9
			// gets the difficult one.
			if(orderDetailInfo.getParkPoint() >= 3.0) {
				//停车容易
				Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_easy);
				// setCompoundDrawables draws the drawable using its own bounds, which are empty by
				// default. Without setBounds the icon would have no size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				payover_parking_times.setCompoundDrawables(drawable, null, null, null);
			}else {
				//停车难
				Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_difficult);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				payover_parking_times.setCompoundDrawables(drawable, null, null, null);
			}
			// The amount is shown as received, followed by a currency suffix.
			pay_over_money.setText(orderDetailInfo.getPayAmount() + "元");
		}
	}

	@OnClick({R.id.change_parking_place, R.id.finish_order,R.id.change_parkingspace})
	public void onClick(View view) {
		// Both change-space views start the change flow (1). The finish button starts the close
		// flow (2).
		switch (view.getId()) {
			case R.id.change_parking_place:
				getOnceToken(1);
				break;
			case R.id.finish_order:
				getOnceToken(2);
				break;
			case R.id.change_parkingspace:
				getOnceToken(1);
				break;
		}
	}

	/**
	 * 结束停车
	 * @param onceToken
	 */
	private void finishParking(String onceToken) {
		// Checked again because this runs from an asynchronous callback after the token request.
		// The HUD shown by getOnceToken is dismissed here.
		if (!NetWorkUtils.isNetworkAvailable(this)) {
			MyToast.show(this,"请检查网络");
			mSVProgressHUD.dismissImmediately();
		} else {
			if (orderDetailInfo != null) {
				String url = "https://servi.parkapp.example/client_new/easily_inpark/pk/order/close";
				Map<String, String> paramMap = new HashMap<>();
				paramMap.put("userId", myApplication.getUserInfo().getUserId());
				paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
				paramMap.put("orderId", orderDetailInfo.getOrderId());
				paramMap.put("onceToken", onceToken);
				// Sends the user credentials, the order id and the one-time token as POST
				// parameters.
				NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
					@Override
					public void onSuccess(int what, Response<String> response) {
						// The HUD is dismissed first, so it is gone even if parsing fails below.
						mSVProgressHUD.dismissImmediately();
						try {
							JSONObject jsonObject = new JSONObject(response.get());
							// "00000" is the success code. On success the app returns to
							// MainActivity with the closed order id and this screen finishes. On
							// any other code the server's info text is shown as a toast.
							if ("00000".equals(jsonObject.getString("code"))) {
								Intent intent = new Intent(PayOverActivity.this,MainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.putExtra("order_id", orderDetailInfo.getOrderId());
								startActivity(intent);
								finish();
							} else {
								MyToast.show(PayOverActivity.this,jsonObject.optString("info"));
							}
						} catch (JSONException e) {
							// A malformed body is only printed. The user gets no message and stays
							// on this screen.
							e.printStackTrace();
						}

					}

					@Override
					public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
						// Network and HTTP failures only close the HUD; no message is shown.
						mSVProgressHUD.dismissImmediately();
					}

					@Override
					public void onResponseCodeError(int responseCode, int what, Response<String> response) {
						mSVProgressHUD.dismissImmediately();
					}
				});

			}
		}
	}

	@Override
	protected View getTopBar() {
		// The left icon behaves like back. The right icon opens the menu dialog built in
		// showDialog.
		View topBarView = new T_Style_2_Factory.Builder(this).setCenterString("支付停车费").setLeftImgRes(R.drawable.back_chevron).setCallBack(new Style_2_Callback() {
			@Override
			public void leftClick() {
				Intent intent = new Intent(PayOverActivity.this,MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}

			@Override
			public void rightClick(View v) {
				showDialog();
			}
		}).setRightImgRes(R.drawable.three_point).build().getTitleView();
		return topBarView;
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(PayOverActivity.this,MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	protected void reLoad() {

	}

	/**
	 * type selects the follow-up request: 1 calls changeCarParking and 2 calls finishParking. The
	 * HUD is shown before the network check, which is why the offline branch dismisses it.
	 */
	private void getOnceToken(final int type) {
		mSVProgressHUD.showSuccessWithStatus("处理中...");
		if (!NetWorkUtils.isNetworkAvailable(PayOverActivity.this)) {
			MyToast.show(PayOverActivity.this,"请检查网络");
			mSVProgressHUD.dismissImmediately();
		}else {
			String url ="https://servi.parkapp.example/client_new/easily_inpark/sys/createOnceToken";
			Map<String,String> paramMap = new HashMap<>();
			paramMap.put("userId", myApplication.getUserInfo().getUserId());
			paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
			NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(PayOverActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
				@Override
				public void onSuccess(int what, Response<String> response) {
					try {
						JSONObject jsonObject = new JSONObject(response.get());
						// Only code "00000" leads to the second request, and that request's
						// callbacks are what dismiss the HUD. optString gives an empty token if
						// the key is absent. A type other than 1 or 2 does nothing.
						if("00000".equals(jsonObject.getString("code"))) {
							switch (type) {
								case 1:
									changeCarParking(jsonObject.optString("onceToken"));
									break;
								case 2:
									finishParking(jsonObject.optString("onceToken"));
									break;
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
					mSVProgressHUD.dismissImmediately();
				}

				@Override
				public void onResponseCodeError(int responseCode, int what, Response<String> response) {
					mSVProgressHUD.dismissImmediately();
				}
			});
		}
	}

	/**
	 * 更换车位
	 * @param onceToken
	 */
	private void changeCarParking(String onceToken) {
		// Same guard and request shape as finishParking, sent to the change endpoint.
		if (!NetWorkUtils.isNetworkAvailable(this)) {
			MyToast.show(this,"请检查网络");
			mSVProgressHUD.dismissImmediately();
		} else {
			if (orderDetailInfo != null) {
				String url = "https://servi.parkapp.example/client_new/easily_inpark/pk/order/change";
				Map<String, String> paramMap = new HashMap<>();
				paramMap.put("userId", myApplication.getUserInfo().getUserId());
				paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
				paramMap.put("onceToken", onceToken);
				paramMap.put("orderId", orderDetailInfo.getOrderId());
				NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
					@Override
					public void onSuccess(int what, Response<String> response) {
						mSVProgressHUD.dismissImmediately();
						Gson gson = new Gson();
						// Unlike the close flow, the response is parsed with Gson into
						// ParkingDetailInfo, and the code and info are read from that object.
						final ParkingDetailInfo parkingDetailInfo = gson.fromJson(response.get(), ParkingDetailInfo.class);
						if ("00000".equals(parkingDetailInfo.getCode())) {
							// On success the user must confirm the switch in a dialog. "No" only
							// closes it. "Yes" opens ParkingCarActivity with a ParkingInfo built
							// from the current order's name, lot id and normal price, plus the old
							// order id, car number, car id and type 2. This screen is not
							// finished, so it stays in the back stack.
							final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(PayOverActivity.this, "是否切换", "请在5分钟内切换车位", Color.RED,"否","是",true,true,true,true);
							csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									csdDialogwithBtn.dismiss();
								}
							});
							csdDialogwithBtn.setOkListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									csdDialogwithBtn.dismiss();
									Intent intent = new Intent(PayOverActivity.this, ParkingCarActivity.class);
									ParkingInfo parkingInfo = new ParkingInfo();
									parkingInfo.setName(orderDetailInfo.getName());
									parkingInfo.setLotId(orderDetailInfo.getLotId());
									parkingInfo.setNormalPrice(orderDetailInfo.getNormalPrice());
									intent.putExtra("parkingInfo",parkingInfo);
									intent.putExtra("oldOrderId",orderDetailInfo.getOrderId());
									intent.putExtra("carNumber",orderDetailInfo.getCarNo());
									intent.putExtra("carId",orderDetailInfo.getCarId());
									intent.putExtra("type",2);
									startActivity(intent);
								}
							});
							csdDialogwithBtn.show();
						} else {
							MyToast.show(PayOverActivity.this,parkingDetailInfo.getInfo());
						}
					}

					@Override
					public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
						mSVProgressHUD.dismissImmediately();
					}

					@Override
					public void onResponseCodeError(int responseCode, int what, Response<String> response) {
						mSVProgressHUD.dismissImmediately();
					}
				});

			}
		}
	}

	/**
	 * 展示弹出框
	 */
	private void showDialog() {
		// The dialog is shown first, and its rows are wired afterwards through its getters.
		final CustomOrderDetailDialog customeDialog = new CustomOrderDetailDialog(this,"99");
		customeDialog.show();
		// versionType "1" hides the property-service row.
		if(orderDetailInfo != null && "1".equals(orderDetailInfo.getVersionType()))customeDialog.setWuYeVisisbily(View.GONE);//根据版本不同隐藏物业服务
		// Shares fixed promotional content with the app logo. The share chooser is anchored to
		// this activity's root view id.
		customeDialog.getRl_share().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				customeDialog.dismiss();
				ShareUtil shareUtil = new ShareUtil(PayOverActivity.this);
				ShareContent shareContent = new ShareContent();
				shareContent.mTitle = "扫码有车位，开自己的车，停别人的位";
				shareContent.mMedia = new UMImage(PayOverActivity.this, R.drawable.ic_logo);
				shareContent.mText = "我刚在inpark找到了车位，车位多、价格低，赶紧来试试吧~";
				shareContent.mTargetUrl = "http://wx.parkapp.example/inpark/index.php?mod=mobile&name=shopwap&do=download_app";

				shareUtil.setParam(shareContent);
				shareUtil.showChoose(R.id.activity_pay_over);
			}
		});
		customeDialog.getSend_to_friend().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				customeDialog.dismiss();
				// The order-specific share needs the order, so a missing order just closes the
				// dialog.
				if (orderDetailInfo == null) return;
				ShareUtil shareUtil = new ShareUtil(PayOverActivity.this);
				ShareContent shareContent = new ShareContent();
				shareContent.mTitle = orderDetailInfo.getName() + orderDetailInfo.getSpaceInfo();//标题
				shareContent.mMedia = new UMImage(PayOverActivity.this,R.drawable.ic_logo);
				shareContent.mText = orderDetailInfo.getAddress();
				// The target address carries the order id as its last query parameter.
				shareContent.mTargetUrl = "http://wx.parkapp.example/inpark/index.php?mod=mobile&name=shopwap&do=order_info_share&from=singlemessage&isappinstalled=0"
						+"&orderid="+orderDetailInfo.getOrderId();
				shareUtil.setParam(shareContent);
				shareUtil.showChoose(R.id.activity_pay_over);
			}
		});
		customeDialog.getRelative_wuye().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// type is set before asking for permission, so a later grant callback can call the
				// same number.
				type = "1";
				customeDialog.dismiss();
				obtainPermissions(Constants.IPTenementSeriver);
			}
		});
		customeDialog.getRelative_custom().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				type = "2";
				customeDialog.dismiss();
				obtainPermissions("13000000000");

			}
		});
	}

	/**
	 * 设置拨打电话权限
	 */
	private void obtainPermissions(String phoneNum) {
		// On API 22 and below, permissions are granted at install time, so the confirmation dialog
		// opens at once. On newer versions it opens directly only if CALL_PHONE is already
		// granted; otherwise a request with code 0x111 is made and the call waits for
		// onPermissionsGranted.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			callPhone(phoneNum, 1);
		} else {
			String[] perms = {Manifest.permission.CALL_PHONE};
			if (EasyPermissions.hasPermissions(PayOverActivity.this, perms)) {
				callPhone(phoneNum, 1);
			} else {
				EasyPermissions.requestPermissions(this, "拨打电话需要申请权限", 0x111, perms);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the result to EasyPermissions, which calls back into onPermissionsGranted or
		// onPermissionsDenied on this activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Only request 0x111 is handled. The number is not stored with the request, so it is
		// chosen again from the type field.
		switch (requestCode){
			case 0x111:
				if("1".equals(type))callPhone(Constants.IPTenementSeriver,1);
				else callPhone("13000000000",1);
				break;
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Any denial, for any request code, only shows a hint to enable the permission in
		// settings.
		MyToast.show(this,"请在设置打开拨打电话权限");
	}


	/**
	 * 拨打电话
	 *
	 * @param phoneNum
	 */
	private void callPhone(final String phoneNum, int type) {

		// type 1 builds a dialog that names the number, and other values build a generic prompt.
		// Every call in this file passes 1.
		final CSDDialogwithBtn btn;
		if (type == 1) {
			//下次再说
			btn = new CSDDialogwithBtn(this, "提示", "确定要拨打电话" + phoneNum + "吗？", "下次再说", "立即拨打", true, true, false, true);
		} else {
			btn = new CSDDialogwithBtn(this, "提示", "立即联系车位主？", "取消", "确定", true, true, false, true);
		}
		btn.setCancelListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				btn.dismiss();
			}
		});
		btn.setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				btn.dismiss();
				try {
					// ACTION_CALL dials immediately, without the dialer's confirmation. The
					// permission is checked again right before starting it; if it is missing, the
					// tap does nothing. Any exception while starting the call is swallowed.
					Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
					if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
						iiPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(iiPhone);
					}
				} catch (Exception e) {
				}

			}
		});

		btn.show();


	}
}
