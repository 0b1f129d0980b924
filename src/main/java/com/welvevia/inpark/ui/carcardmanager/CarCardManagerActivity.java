/*
 * Shows the user's car plates in a pull-to-refresh list and lets the user add, edit, delete and
 * choose a default plate. onCreate binds the views and calls initView, which builds the adapter
 * and loads the list through getUserCarNumber; a pull-down runs the same load again. Adapter item
 * clicks lead to editCarInfo (set default, then reload), deleteCarNumber (remove locally on
 * success) or AddCarCardActivity, whose result onActivityResult merges into cardInfos. cardInfos,
 * the adapter, the right title button and empty_view are shared state that every path updates
 * together, and each request's callbacks close the progress HUD that was opened before it.
 */
package com.welvevia.inpark.ui.carcardmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.CardManagerAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.stopmmediately.AddCarCardActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarCardManagerActivity extends BaseActivity {
	@BindView(R.id.lv_card_manager)PullToRefreshLayout ptr;
	@BindView(R.id.empty_view)LinearLayout empty_view;
	/**
	 * Backing list for the adapter. Each successful load replaces it whole, and delete, add and
	 * edit results change it in place.
	 */
	private List<CarCardInfo.Data.CardInfo> cardInfos;
	private CardManagerAdapter adapter;
	WrapRecyclerView lv_card_manager;
	private MyApplication myApplication;
	private SVProgressHUD mSVProgressHUD;
	/**
	 * Right-hand title button that switches between 编辑 (edit) and 完成 (done); it is made visible
	 * once cards are listed.
	 */
	private TextView textView;
	/**
	 * Request code for editing an existing card; adding a card uses the literal 1002 instead.
	 */
	private static final int EDIT_CAR_CARD =1100;
	/**
	 * True until the first load gets an answer. Only that load shows and dismisses the blocking
	 * progress HUD; later loads rely on the pull-to-refresh indicator.
	 */
	private boolean ifFirstEnter=true;
	private CarCardInfo.Data.CardInfo editCarInfo;//编辑的车牌信息
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_card_manager);
		setViewType(StateViews.TYPE_CONTENT);
		// Must run before initView, which dereferences the ptr and empty_view fields that are
		// bound here.
		ButterKnife.bind(this);
		setErrorContent("暂无车牌信息");
		initView();
	}

	@Override
	protected View getTopBar() {
		//由于需要控制右边的编辑按钮的显示隐藏，所以单独获取右边的TextView
		View view = new T_Style_2_Factory.Builder(this)
				.setCenterString(getResources().getString(R.string.card_manager))
				.setLeftImgRes(R.drawable.back_chevron)
				.setRightString("编辑")
				.setCallBack(new Style_2_Callback() {
					@Override
					public void leftClick() {
						finish();
					}
					@Override
					public void rightClick(View view) {
						TextView rightTextView = (TextView) view;
						// The mode is chosen from the button's current text, so the label itself
						// holds the edit-mode state. deleteCarNumber and editCarInfo set it back
						// to 编辑 together with adapter.setInSet(false).
						if("编辑".equals(rightTextView.getText().toString())){
							ptr.setPullDownEnable(false);//编辑状态不允许下拉刷新
							rightTextView.setText("完成");

							adapter.setInSet(true);
							adapter.notifyDataSetChanged();
						}else{
							ptr.setPullDownEnable(true);//完成状态下允许下拉刷新
							rightTextView.setText("编辑");
							adapter.setInSet(false);
							adapter.notifyDataSetChanged();
						}
					}
				})
				.build().getTitleView();
		// Keeps the right button so load results can show or hide it. It starts hidden until a
		// load finds cards.
		textView = (TextView) view.findViewById(R.id.tv_right1);
		textView.setVisibility(View.GONE);
		return view;
	}

	@Override
	protected void reLoad() {

	}

	private void initView() {
		myApplication = MyApplication.getInstance();
		mSVProgressHUD =  new SVProgressHUD(this);
		cardInfos =new ArrayList<>();
		// onLoadMore below is empty and pull-up is off, so the list is always fetched whole.
		ptr.setPullUpEnable(false);
		ptr.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				getUserCarNumber();
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

			}
		});
		// The layout's pullable child must be a WrapRecyclerView, or this cast throws
		// ClassCastException.
		lv_card_manager =(WrapRecyclerView) ptr.getPullableView();
		initRecyclerView();
		getUserCarNumber();
	}

	// 初始化recyclerView
	private void initRecyclerView() {
		lv_card_manager.setLayoutManager(new LinearLayoutManager(this));
		adapter=new CardManagerAdapter(this);
		adapter.setCashAccountListener(new CardManagerAdapter.OnClickCashAccountListener() {
			@Override
			public void OnClickItem(View v, int position) {
				//判断点击的这个是否已经为默认车牌
				if(!cardInfos.get(position).isDefault()){
					//如果不是默认车牌，则设置为默认车牌
					for (CarCardInfo.Data.CardInfo cardInfo: cardInfos) {
						cardInfo.setDefault(false);
					}
					cardInfos.get(position).setDefault(true);
					editCarInfo = cardInfos.get(position);
					adapter.setDataList(cardInfos);
					adapter.notifyDataSetChanged();
					/* 请求接口，修改默认车牌 */
					mSVProgressHUD.showWithStatus("修改中...");
					editCarInfo(textView,editCarInfo);
				}
			}
			//点击编辑
			@Override
			public void OnClickItemCompile(View v, int position) {
				/*跳转到修改页面 */
				Intent intent=new Intent(CarCardManagerActivity.this,AddCarCardActivity.class);
				intent.putExtra("editCarNumber",1);
				// The card travels as a Serializable extra; onActivityResult matches the returned
				// card to the list by carId.
				intent.putExtra("carNumberInfo", (Serializable)cardInfos.get(position));
				startActivityForResult(intent,EDIT_CAR_CARD);
			}
			//点击删除
			@Override
			public void OnClickItemDelete(View v, int position) {
				/*请求接口，删除车牌 */
				mSVProgressHUD.showWithStatus("删除中...");
				// The card object itself is passed so that the success handler can find and remove
				// it from cardInfos.
				deleteCarNumber(cardInfos.get(position));
			}
		});
		lv_card_manager.setAdapter(adapter);

	}
	@OnClick(R.id.iv_add_card)
	public void onClick() {
		Intent intent=new Intent(CarCardManagerActivity.this,AddCarCardActivity.class);
		// Handled by case 1002 in onActivityResult, which appends the new card.
		startActivityForResult(intent,1002);
	}

	/*
	* 获取车主车牌信息
	* **/
	private void getUserCarNumber() {
		if(ifFirstEnter){
			mSVProgressHUD.showWithStatus("获取车牌信息...");
		}
		// With no network the pull indicator is closed and no request is sent. ifFirstEnter stays
		// true, so the next call shows the spinner again.
		if(!NetWorkUtils.isNetworkAvailable(CarCardManagerActivity.this)){
			ptr.refreshFinish(1);
			MyToast.show(CarCardManagerActivity.this,"请检查网络");
			if(ifFirstEnter){
				if(mSVProgressHUD!=null){
					mSVProgressHUD.dismissImmediately();
				}
			}
			return;
		}
		String url = "https://api.carpark.example/client_new/easily_inpark/user/getCarNo";
		Map<String,String> paramMap = new HashMap<>();
		paramMap.put("userId",myApplication.getUserInfo().getUserId());
		paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
		NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
				CarCardManagerActivity.this,
				0,
				url,
				paramMap,
				RequestMethod.GET,
				new NetWorkStringRequest.OnNetWorkResponse() {
					@Override
					public void onSuccess(int what, Response<String> response) {
						// Every answer, even one with an error code, ends first-load mode, so
						// later refreshes never show the blocking HUD.
						ptr.refreshFinish(0);
						if(ifFirstEnter){
							mSVProgressHUD.dismissImmediately();
						}
						ifFirstEnter = false;
						Gson gson = new Gson();
						final CarCardInfo carCardInfo = gson.fromJson(response.get(), CarCardInfo.class);
						// The list is shown only for code 00000 with a non-empty carInfo list. Any
						// other code, null data or an empty list shows empty_view but leaves
						// cardInfos, the adapter and the title button as they were.
						if("00000".equals(carCardInfo.getCode())){
							if(carCardInfo.getData()!=null){
								if(carCardInfo.getData().getCarInfo()!=null&&carCardInfo.getData().getCarInfo().size()>0){
									empty_view.setVisibility(View.GONE);
									cardInfos = carCardInfo.getData().getCarInfo();
									if(cardInfos.size()>0){
										textView.setVisibility(View.VISIBLE);
									}else{
										textView.setVisibility(View.GONE);
									}
									adapter.setDataList(cardInfos);
									adapter.notifyDataSetChanged();
									//判断是否是默认车牌
									for (CarCardInfo.Data.CardInfo temp: cardInfos){
										if(temp.getStatus()==1){
											temp.setDefault(true);
										}
									}
								}else{
									empty_view.setVisibility(View.VISIBLE);
								}
							}else{
								empty_view.setVisibility(View.VISIBLE);
							}
						}else {
							empty_view.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
						ptr.refreshFinish(1);
						// On a first-load failure the code waits 500 ms, dismisses the HUD, then
						// after another 10 ms shows the error HUD. Failures on later refreshes
						// only close the pull indicator.
						if(ifFirstEnter){
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									mSVProgressHUD.dismissImmediately();
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											mSVProgressHUD.showErrorWithStatus("获取车牌失败", SVProgressHUD.SVProgressHUDMaskType.Black);
										}
									},10);
								}
							},500);
						}
						ifFirstEnter = false;
					}

					@Override
					public void onResponseCodeError(int responseCode, int what, Response<String> response) {
						ptr.refreshFinish(1);
						if(ifFirstEnter){
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									mSVProgressHUD.dismissImmediately();
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											mSVProgressHUD.showErrorWithStatus("获取车牌失败", SVProgressHUD.SVProgressHUDMaskType.Black);
										}
									},10);
								}
							},500);
						}
						ifFirstEnter = false;
					}
				});
	}

	/*
	* 删除车牌
	* */
	private void deleteCarNumber(final CarCardInfo.Data.CardInfo cardInfo){
		// With no network the code shows a toast and closes the HUD that the caller opened,
		// without sending a request.
		if(!NetWorkUtils.isNetworkAvailable(CarCardManagerActivity.this)){
			MyToast.show(CarCardManagerActivity.this,"请检查网络");
			if(mSVProgressHUD!=null){
				mSVProgressHUD.dismissImmediately();
			}
			return;
		}
		String url = "https://api.carpark.example/client_new/easily_inpark/user/delCarNo";
		Map<String,String> paramMap = new HashMap<>();
		paramMap.put("userId", myApplication.getUserInfo().getUserId());
		paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
		// carId is turned into a string by concatenation, because every parameter is a string.
		paramMap.put("carId", cardInfo.getCarId()+"");
		NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
				CarCardManagerActivity.this,
				0,
				url,
				paramMap,
				RequestMethod.POST,
				new NetWorkStringRequest.OnNetWorkResponse() {
					@Override
					public void onSuccess(int what, Response<String> response) {
						try {
							final JSONObject jsonObject = new JSONObject(response.get());
							// A body that isn't JSON, or that has no code key, ends in the catch
							// below, where it is only printed.
							if("00000".equals(jsonObject.getString("code"))){
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										mSVProgressHUD.dismissImmediately();
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												//查询是否含有该车牌
												if(cardInfos.contains(cardInfo)){
													cardInfos.remove(cardInfo);
													ptr.setPullDownEnable(true);//退出编辑状态，恢复下拉刷新
													textView.setText("编辑");
													adapter.setInSet(false);
												}

												// An emptied list hides the title button, shows
												// empty_view and ends edit mode, even if the card
												// was not found.
												if(cardInfos.size()>0){
													textView.setVisibility(View.VISIBLE);
													empty_view.setVisibility(View.GONE);
												}else{

													ptr.setPullDownEnable(true);//退出编辑状态，恢复下拉刷新
													textView.setVisibility(View.GONE);
													empty_view.setVisibility(View.VISIBLE);
													textView.setText("编辑");
													adapter.setInSet(false);
												}
												adapter.setDataList(cardInfos);
												adapter.notifyDataSetChanged();
												// The success HUD shows the server's info text, the
												// same field that the error branch shows.
												mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"),SVProgressHUD.SVProgressHUDMaskType.Black);
											}
										},10);
									}
								},500);
							}else{
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										mSVProgressHUD.dismissImmediately();
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"),SVProgressHUD.SVProgressHUDMaskType.Black);
											}
										},10);
									}
								},500);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mSVProgressHUD.dismissImmediately();
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										mSVProgressHUD.showErrorWithStatus("删除失败", SVProgressHUD.SVProgressHUDMaskType.Black);
									}
								},10);
							}
						},500);
					}

					@Override
					public void onResponseCodeError(int responseCode, int what, Response<String> response) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mSVProgressHUD.dismissImmediately();
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										mSVProgressHUD.showErrorWithStatus("删除失败", SVProgressHUD.SVProgressHUDMaskType.Black);
									}
								},10);
							}
						},500);
					}
				});
	}

	/**
	 * 编辑车牌
	 */
	private void editCarInfo(final TextView textView, final CarCardInfo.Data.CardInfo carInfo){
		// Same no-network handling as deleteCarNumber: a toast, then the caller's HUD is
		// dismissed.
		if(!NetWorkUtils.isNetworkAvailable(CarCardManagerActivity.this)){
			MyToast.show(CarCardManagerActivity.this,"请检查网络");
			if(mSVProgressHUD!=null){
				mSVProgressHUD.dismissImmediately();
			}
			return;
		}
		String url = "https://api.carpark.example/client_new/easily_inpark/user/setAutoCarNo";
		Map<String,String> paramMap = new HashMap<>();
		paramMap.put("userId", myApplication.getUserInfo().getUserId());
		paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
		// Only the chosen carId is sent; the local default flags were already changed before this
		// request.
		paramMap.put("carId", carInfo.getCarId()+"");
		NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
				CarCardManagerActivity.this,
				0,
				url,
				paramMap,
				RequestMethod.POST,
				new NetWorkStringRequest.OnNetWorkResponse() {
					@Override
					public void onSuccess(int what, Response<String> response) {
						try {
							final JSONObject jsonObject = new JSONObject(response.get());
							// optString does not throw when the code key is missing, so such a
							// reply takes the error branch instead of the catch.
							if("00000".equals(jsonObject.optString("code"))){
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										mSVProgressHUD.dismissImmediately();
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"),SVProgressHUD.SVProgressHUDMaskType.Black);
												// On success the code leaves edit mode and reloads
												// the whole list, so the default flags are rebuilt
												// from the server's status values. The textView
												// parameter is the same title button as the field.
												textView.setText("编辑");
												adapter.setInSet(false);
												getUserCarNumber();
											}
										},10);
									}
								},500);
							}else{
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										mSVProgressHUD.dismissImmediately();
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"),SVProgressHUD.SVProgressHUDMaskType.Black);
											}
										},10);
									}
								},500);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mSVProgressHUD.dismissImmediately();
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										mSVProgressHUD.showErrorWithStatus("编辑失败", SVProgressHUD.SVProgressHUDMaskType.Black);
									}
								},10);
							}
						},500);
					}

					@Override
					public void onResponseCodeError(int responseCode, int what, Response<String> response) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mSVProgressHUD.dismissImmediately();
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										mSVProgressHUD.showErrorWithStatus("编辑失败", SVProgressHUD.SVProgressHUDMaskType.Black);
									}
								},10);
							}
						},500);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case EDIT_CAR_CARD:
				if (resultCode == RESULT_OK){
					// Finds the edited card by carId and replaces it. The replacement is appended,
					// so the card moves to the end: editing index 0 of [A,B,C] gives [B,C,A']. A
					// carId that isn't in the list changes nothing.
					CarCardInfo.Data.CardInfo carinfo = (CarCardInfo.Data.CardInfo) data.getSerializableExtra("carCard");
					int position = 0;
					boolean ifEdit = false;
					for (int x = 0;x<cardInfos.size();x++){
						if (cardInfos.get(x).getCarId()==carinfo.getCarId()) {
							position = x;
							ifEdit = true;
							break;
						}
					}
					if(ifEdit) {
						cardInfos.remove(position);
						cardInfos.add(carinfo);
						adapter.setDataList(cardInfos);
						adapter.notifyDataSetChanged();
						//判断车牌的数量是否大于0，刷新编辑UI
						if(cardInfos.size()>0){
							textView.setVisibility(View.VISIBLE);
						}else{
							textView.setVisibility(View.GONE);
						}
					}
				}
				break;
			case 1002:
				if (resultCode == RESULT_OK){
					CarCardInfo.Data.CardInfo carinfo = (CarCardInfo.Data.CardInfo) data.getSerializableExtra("carCard");
					//如果之前没有车牌则设置为默认车牌
					if(cardInfos.size()<=0){
						carinfo.setStatus(1);
					}
					cardInfos.add(carinfo);
					adapter.setDataList(cardInfos);
					adapter.notifyDataSetChanged();
					//判断车牌的数量是否大于0，刷新编辑UI
					if(cardInfos.size()>0){
						textView.setVisibility(View.VISIBLE);
						// Adding the first card hides the empty_view that an earlier empty load
						// showed.
						empty_view.setVisibility(View.GONE);
					}else{
						textView.setVisibility(View.GONE);
						empty_view.setVisibility(View.VISIBLE);
					}
				}
				break;
		}
	}
}
