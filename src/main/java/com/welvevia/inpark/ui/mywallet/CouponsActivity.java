/*
 * Lists the user's parking coupons in a mode picked by the "type" extra: "0" loads them from the
 * server and offers a share mode where coupons are selected, shared to WeChat and sent through the
 * send request; "1" loads them but shows the list only if some coupon is not usable; "2" shows the
 * list passed in as "usableCpList" and returns the tapped coupon. dataList is shared by the
 * adapter, the select-all header and the network callback, which replaces it after each load.
 * hasShare, set by the share callback, makes both back paths finish with RESULT_OK.
 */
package com.welvevia.inpark.ui.mywallet;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.GsonControl;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.mywallet.CouponsAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.mywallet.CouponsInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnItemClicklistener;
import com.welvevia.inpark.interfaces.OnItemSelectedListener;
import com.welvevia.inpark.utils.InparkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponsActivity extends BaseActivity{

	/**
	 * Mode string: "0", "1" or "2"; any other value gets neither header, footer nor a request.
	 */
	private String type = "";
	@BindView(R.id.lv_coupons) ListView lvCoupons;
	@BindView(R.id.counp_presenter_ll) LinearLayout counp_presenter_ll;
	@BindView(R.id.counp_presenter_bt) Button counp_presenter_bt;
	private CouponsAdapter adapter;
	private TextView textViewRight;
	private TextView choose_counp_checked;
	private List<CouponsInfo.UserAccountCouponBean> dataList = new ArrayList<>();
	private MyApplication myApplication;
	/**
	 * Becomes true only when the share library reports a finished share, and is never reset here.
	 */
	private boolean hasShare = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before setContentView so the title bar built from getTopBar can already hide its
		// right label by mode.
		type = getIntent().getStringExtra("type");
		setContentView(R.layout.activity_coupons);
		myApplication = MyApplication.getInstance();
		// Only mode "2" keeps this list; modes "0" and "1" replace it with the server response.
		this.dataList = (List<CouponsInfo.UserAccountCouponBean>) this.getIntent().getSerializableExtra("usableCpList");
		// Must follow setContentView, since it looks up the ids in the inflated layout.
		ButterKnife.bind(this);
		initData();
	}

	@Override
	public void onBackPressed() {
		// After a successful share the caller gets RESULT_OK; otherwise the default back handling
		// runs.
		if(hasShare){
			this.setResult(RESULT_OK);
			this.finish();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	protected View getTopBar() {
		View titleView = new T_Style_2_Factory.Builder(this).setCenterString("停车券").setRightString("赠送好友").setCallBack(new Style_2_Callback() {
			@Override
			public void leftClick() {
				// Mirrors onBackPressed so the caller sees the same result from either way out.
				if(hasShare){
					setResult(RESULT_OK);
				}
				CouponsActivity.this.finish();
			}

			@Override
			public void rightClick(View view) {
				TextView rightVew = (TextView) view;
				// Only mode "0" has share mode; the label text itself tracks the state, switching
				// between the share label and the cancel label and turning share mode on or off.
				if("0".equals(type)){
					if(rightVew.getText().toString().equals("赠送好友")){
						rightVew.setText("取消");
						setInShare(true);
					}else{
						rightVew.setText("赠送好友");
						setInShare(false);
					}

				}
			}
		}).setLeftImgRes(R.drawable.back_chevron).build().getTitleView();
		textViewRight= (TextView) titleView.findViewById(R.id.tv_right1);
		// Modes "1" and "2" cannot share, so the right label is removed from layout.
		if("2".equals(type) || "1".equals(type)){
			textViewRight.setVisibility(View.GONE);
		}
		return titleView;
	}

	/**
	 * Reads textViewRight, so getTopBar must already have run; with a null list no label check is
	 * done.
	 */
	private void initData() {
		if(dataList!=null){
			if(dataList.size()<=0){
				textViewRight.setVisibility(View.GONE);
			}
			if(dataList!=null){
				boolean isAllSend = true;
				// The label stays only if at least one coupon has bestowStatus other than "1"; an
				// empty list also hides it.
				for (int x = 0; x < dataList.size();x++) {
					if(!"1".equals(dataList.get(x).getBestowStatus())){
						isAllSend = false;
					}
				}
				if(isAllSend){
					textViewRight.setVisibility(View.GONE);
				}
			}
		}
		adapter = new CouponsAdapter(this,dataList,type);
		// Mode "0" builds footer, request and header before the adapter is attached at the end of
		// this method.
		if ("0".equals(type)) {
			addFootView();
			askHttp();
			addHeadView();
			counp_presenter_bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// dataList may still be null here if neither the intent nor a response
					// supplied it.
					if(dataList == null){
						return;
					}
					// A missing user blocks sharing, as the share path reads the user id and login
					// identifier.
					if(myApplication.getUserInfo() == null){
                        MyToast.show(CouponsActivity.this,"请先登录");
					}else{
						String shareId = "";
						// Joins the chosen ids, then drops the trailing comma: ids 5 and 9 give
						// "5,9," and then "5,9".
						for (CouponsInfo.UserAccountCouponBean counpBean : dataList) {
							if(counpBean.isIfChoosed()){
								shareId += (counpBean.getCouponId()+",");
							}
						}
						if(TextUtils.isEmpty(shareId)){
                            MyToast.show(CouponsActivity.this,"请选择要赠送的优惠券");
						}else{
							if(!TextUtils.isEmpty(shareId)){
								shareId = shareId.substring(0,shareId.length()-1);
							}
							startShare(shareId,"http://wx.example/shop/index.php?mod=mobile&name=shopwap&do=share_coupon&couponIds="+shareId);
						}
					}
				}
			});
			adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(int index) {
					// Toggles the coupon, then recomputes whether every selectable coupon is
					// chosen to set the select-all mark.
					CouponsInfo.UserAccountCouponBean dataInfo = dataList.get(index);
					if (dataInfo.isIfChoosed()) {
						dataInfo.setIfChoosed(false);
					}else{
						dataInfo.setIfChoosed(true);
					}
					adapter.notifyDataSetChanged();
					boolean ifAllchoosed = true;
					for (CouponsInfo.UserAccountCouponBean dataInfos : dataList) {
						// Only coupons with status "0" and bestowStatus neither "1" nor "2" count;
						// an empty list leaves ifAllchoosed true.
						if(!"1".equals(dataInfos.getBestowStatus()) && "0".equals(dataInfos.getStatus()) && !"2".equals(dataInfos.getBestowStatus()) && !dataInfos.isIfChoosed()){
							ifAllchoosed = false;
						}
					}
					if (ifAllchoosed) {
						// Tag "2" means checked and "1" unchecked; the header click handler reads
						// this tag to decide its next action.
						choose_counp_checked.setTag("2");
						Drawable drawable = getResources().getDrawable(R.drawable.parking_checked);
						/// 这一步必须要做,否则不会显示.
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						choose_counp_checked.setCompoundDrawables(drawable,null,null,null);
					}else{
						choose_counp_checked.setTag("1");
						Drawable drawable = getResources().getDrawable(R.drawable.parking_unchecked);
						/// 这一步必须要做,否则不会显示.
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						choose_counp_checked.setCompoundDrawables(drawable,null,null,null);
					}
				}
			});
		}else if("1".equals(type)){
			askHttp();
		}else if("2".equals(type)){
			// No request is made in this mode, so the content state is set directly; the "no
			// coupon" header goes above the rules header.
			super.setViewType(StateViews.TYPE_CONTENT);
			addHeadView2();
			addHeadView();
			adapter.setOnItemClicklistener(new OnItemClicklistener() {
				@Override
				public void OnItemAddlickListener(int position, View view) {

				}

				@Override
				public void OnItemDeietelickListener(int position, View view) {

				}

				@Override
				public void OnItemClickListener(int position, View view) {
					Intent intent = new Intent();
					// The tapped coupon goes back to the caller under "usable".
					intent.putExtra("usable",(Serializable)dataList.get(position));
					setResult(RESULT_OK, intent);
					CouponsActivity.this.finish();
				}
			});
		}
		setListView();
		lvCoupons.setAdapter(adapter);
	}

	/**
	 * share() starts the share, and sendCounp then runs at once, without waiting for the share
	 * callback.
	 */
	private void startShare(final String shareId, String url){
        new ShareAction(this)
				.setPlatform(SHARE_MEDIA.WEIXIN)
				.withTitle("Inpark停车券，我只送给你")
				.withText("优惠大礼包，心意更重要\n你领或者不领，礼包都在这里，不增不减")
				.withTargetUrl(url)
				.withMedia(new UMImage(CouponsActivity.this,R.drawable.ic_logos))
				.setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a finished share sets the flag; error and cancel just show a toast.
                        hasShare = true;
                    }
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(CouponsActivity.this,share_media + " 分享失败啦",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    	Toast.makeText(CouponsActivity.this,share_media + " 分享取消啦",Toast.LENGTH_SHORT).show();
                    }
                }).share();
		sendCounp(shareId);
	}

	/**
	 * Request id 1; its reply is handled in the case 1 branch of onNetWorkResponse.
	 */
	private void sendCounp(String shareId) {
		Map<String,String> paramMap = new HashMap<>();
		paramMap.put("userId",myApplication.getUserInfo().getUserId());
		paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
		paramMap.put("couponIds",shareId);
		NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,1, "https://api.example/client_new/app/user/sendCoupons"
				,paramMap, RequestMethod.GET, onNetWorkResponse);
	}

	/**
	 * Request id 0, sent with the current user's id and login identifier; assumes a logged-in
	 * user.
	 */
	private void askHttp(){
		Map<String,String> paramMap = new HashMap<>();
		paramMap.put("userId",myApplication.getUserInfo().getUserId());
		paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
		NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,0, "https://api.example/client_new/app/user/account/getCoupon"
				,paramMap, RequestMethod.GET, onNetWorkResponse);
	}

	/**
	 * Hides the right label when the list is empty or every coupon has bestowStatus "1", then
	 * hands the new list to the adapter, since dataList was replaced by the response.
	 */
	private void askHttpSuccess(){
		if(dataList!=null && dataList.size()>0){
			if(dataList!=null){
				boolean isAllSend = true;
				for (int x = 0; x < dataList.size();x++) {
					if(!"1".equals(dataList.get(x).getBestowStatus())){
						isAllSend = false;
					}
				}
				if(isAllSend){
					textViewRight.setVisibility(View.GONE);
				}
			}
		}else{
			textViewRight.setVisibility(View.GONE);
		}

		super.setViewType(StateViews.TYPE_CONTENT);
		adapter.setDataList(dataList);
		adapter.notifyDataSetChanged();
	}

	NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
		@Override
		public void onSuccess(int what, Response<String> response) {
			// A body that is not JSON leaves jsonResult null, so case 0 just shows content and
			// case 1 does nothing.
			JSONObject jsonResult = null;
			try {
				jsonResult = new JSONObject(response.get());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			switch (what) {
				case 0:
					try {
						if(jsonResult != null && jsonResult.getString("code").equals("00000")){
							CouponsInfo couponsInfo = GsonControl.getPerson(jsonResult.getString("data"), CouponsInfo.class);
							// Replaces the list object; the adapter still holds the old one until
							// askHttpSuccess passes this one on.
							dataList = couponsInfo.getUserAccountCoupon();
							if(dataList!=null && dataList.size()!=0){
								if("1".equals(type)){
									boolean haschecked = false;
									for (CouponsInfo.UserAccountCouponBean couponsInfo2 : dataList) {
										// Mode "1" shows the list only if some coupon has status
										// "1" or "2", or status "0" with bestowStatus "2"; a list
										// whose coupons all have status "0" and bestowStatus "0"
										// gets the no-data view.
										if("1".equals(couponsInfo2.getStatus()) || "2".equals(couponsInfo2.getStatus()) || ("0".equals(couponsInfo2.getStatus()) && "2".equals(couponsInfo2.getBestowStatus()))){
											haschecked = true;
										}
									}
									if(haschecked){
										askHttpSuccess();
									}else{
										setErrorImag(R.drawable.ic_nocoupon);
										setErrorContent("暂无不可用券");
										setViewType(StateViews.TYPE_NO_DATA);
									}
								}else{
									askHttpSuccess();
								}
							}else{
								// An empty or missing list hides the right label; mode "1" shows
								// the no-data view, every other mode plain content.
								textViewRight.setVisibility(View.GONE);
								if("1".equals(type)){
									setErrorImag(R.drawable.ic_nocoupon);
									setErrorContent("暂无不可用券");
									setViewType(StateViews.TYPE_NO_DATA);
								}else if("0".equals(type)){
									setViewType(StateViews.TYPE_CONTENT);
								}else{
									setViewType(StateViews.TYPE_CONTENT);
								}
							}
						}else{
							// On a non-success code the server's "info" text is shown as a toast.
							if(jsonResult != null){
								showToast(jsonResult.getString("info"));
							}
							setViewType(StateViews.TYPE_CONTENT);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 1:
					// A successful send reloads coupons and leaves share mode, restoring the share
					// label.
					if(jsonResult != null && jsonResult.optString("code").equals("00000")){
						//去服务器拿新的券数据
						askHttp();
						textViewRight.setText("赠送好友");
						setInShare(false);
					}
					break;
			}

		}

		@Override
		public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
			// Both failure paths switch to content so the loading state does not stay on screen.
			showToast("网络错误");
			setViewType(StateViews.TYPE_CONTENT);
		}

		@Override
		public void onResponseCodeError(int responseCode, int what, Response<String> response) {
			showToast("服务器异常");
			setViewType(StateViews.TYPE_CONTENT);
		}
	};

	/** 使用规则及全选头部 */
	private void addHeadView() {
		// Holds the rules link and the select-all control; choose_counp_checked is set only here,
		// so it stays null in modes that skip this header.
		View headView = View.inflate(this, R.layout.item_coupons_headview, null);
		LinearLayout llRule = (LinearLayout) headView.findViewById(R.id.ll_rule);
		choose_counp_checked = (TextView) headView.findViewById(R.id.choose_counp_checked);
		// Starts unchecked; the header click handler flips the tag between "1" and "2".
		choose_counp_checked.setTag("1");
		llRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看使用规则
                Intent iiProblem2 = new Intent(getApplication(), WebActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("url", "http://api.example/client_new/app/coupon.html");
                bundle2.putSerializable("title", "使用规则");
                bundle2.putSerializable("back_content", "");
                iiProblem2.putExtras(bundle2);
                startActivity(iiProblem2);
            }
        });
		// Not selectable, so clicks on the header do not reach the list's item handling.
		lvCoupons.addHeaderView(headView, null, false);
		choose_counp_checked.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(dataList == null){
					return;
				}
				// On "1" it selects every selectable coupon; otherwise it clears them all and
				// shows the unchecked mark.
				if("1".equals(choose_counp_checked.getTag())){
					choose_counp_checked.setTag("2");
					Drawable drawable = getResources().getDrawable(R.drawable.parking_checked);
					/// 这一步必须要做,否则不会显示.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					choose_counp_checked.setCompoundDrawables(drawable,null,null,null);
					for (CouponsInfo.UserAccountCouponBean dateInfo : dataList) {
						// Select-all picks only coupons with status "0" and bestowStatus neither
						// "1" nor "2", while deselect below clears every coupon.
						if(!"1".equals(dateInfo.getBestowStatus()) && "0".equals(dateInfo.getStatus()) && !"2".equals(dateInfo.getBestowStatus())){
                            dateInfo.setIfChoosed(true);
                        }
					}
				}else{
					choose_counp_checked.setTag("1");
					Drawable drawable = getResources().getDrawable(R.drawable.parking_unchecked);
					/// 这一步必须要做,否则不会显示.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					choose_counp_checked.setCompoundDrawables(drawable,null,null,null);
					for (CouponsInfo.UserAccountCouponBean dateInfo : dataList) {
                        dateInfo.setIfChoosed(false);
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	/** 不使用  */
	private void addHeadView2() {
		View headView2 = View.inflate(this, R.layout.item_coupons_headview2, null);
		LinearLayout llNoRule = (LinearLayout) headView2.findViewById(R.id.ll_no_rule);
		llNoRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Finishes with RESULT_OK and an intent without "usable", unlike an item tap that
                // carries the chosen coupon.
                setResult(RESULT_OK, intent);
                CouponsActivity.this.finish();
            }
        });
		lvCoupons.addHeaderView(headView2, null, false);
	}

	/** 添加过期卷提示 */
	private void addFootView() {
		View footView = View.inflate(this, R.layout.item_coupons_footview, null);
		TextView textView = (TextView) footView.findViewById(R.id.tv_coupons_past);
		// This replaces all paint flags with underline; the next line sets anti-aliasing again.
		textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		textView.getPaint().setAntiAlias(true);//抗锯齿
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens another copy of this screen in mode "1".
				Intent intent = new Intent(CouponsActivity.this,CouponsActivity.class);
				intent.putExtra("type", "1");
				startActivity(intent);
			}
		});
		lvCoupons.addFooterView(footView, null, false);
	}

	protected void setListView() {
		// No dividers, a transparent selector and no scrollbar.
		lvCoupons.setDividerHeight(0);
		lvCoupons.setSelector(android.R.color.transparent);
		lvCoupons.setVerticalScrollBarEnabled(false);
	}

	@Override
	protected void reLoad() {
		askHttp();
	}

	public void setInShare(boolean inShare) {
		// The cast requires the list to sit in a RelativeLayout.
		RelativeLayout.LayoutParams conpListViewparams= (RelativeLayout.LayoutParams) lvCoupons.getLayoutParams();
		if(inShare){
			if(choose_counp_checked!=null){
				choose_counp_checked.setVisibility(View.VISIBLE);
			}
			// Share mode raises the bottom margin from 10dp to 90dp, leaving room for the share
			// button bar under the list.
			conpListViewparams.bottomMargin = InparkUtils.dp2px(this, 90.0F);
			counp_presenter_ll.setVisibility(View.VISIBLE);
			adapter.setInShare(true);
		}else{
			if(choose_counp_checked!=null){
				choose_counp_checked.setVisibility(View.GONE);
			}
			conpListViewparams.bottomMargin = InparkUtils.dp2px(this, 10.0F);
			counp_presenter_ll.setVisibility(View.GONE);
			adapter.setInShare(false);
		}
		lvCoupons.setLayoutParams(conpListViewparams);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on so the share library can finish the share and call its listener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

}
