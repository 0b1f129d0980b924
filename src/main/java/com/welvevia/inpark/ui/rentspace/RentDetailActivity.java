/*
 * Shows a parking lot's monthly rental offer, or an existing rental order, and lets the user
 * choose the space type, space, plates, price period and payment methods, then pay. onCreate picks
 * the mode: with no rentOrderId it loads the lot and fills the screen through setData and
 * changeButtonStatus; otherwise it loads the order and fills it through setDataByOrderInfo.
 * Payment is a chain of requests: a one-time token, optionally createOrder, a second token, then
 * the pay call, whose decrypted reply starts Alipay or WeChat or completes a balance payment. The
 * checkbox handlers, price lists and pay button share state through chooseSpaceType, choosedPrice,
 * chooseMoney and banlance.
 */
package com.welvevia.inpark.ui.rentspace;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.GsonControl;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.RentSpacePriceAdapter;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.bean.orderbean.WechatBean;
import com.welvevia.inpark.bean.rent.FixSpaceBean;
import com.welvevia.inpark.bean.rent.RentOrderDetail;
import com.welvevia.inpark.bean.rent.RentSpaceDetail;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pay.AliPayCommon;
import com.welvevia.inpark.pay.PayResult;
import com.welvevia.inpark.pay.WxPay;
import com.welvevia.inpark.ui.carcardmanager.ChooseCarNumberActivity;
import com.welvevia.inpark.ui.myparkingspace.MyParkingSpaceActivity;
import com.welvevia.inpark.utils.AESControl;
import com.welvevia.inpark.utils.MyActivityManager;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.RentXiyYiDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields marked with BindView are filled by ButterKnife.bind in onCreate, so any code that reads
 * them must run after that call.
 */
public class RentDetailActivity extends BaseActivity {

    /**
     * Shows the date from which a newly chosen plate applies; it is hidden whenever no such date
     * comes back.
     */
    @BindView(R.id.car_number_time)
    TextView car_numberTime;
    /**
     * Non-empty only when the screen is opened on an existing order. onCreate then loads that
     * order instead of the lot, and submitPay pays against this id or the order's renewal id.
     */
    private String rentOrderId;
    /**
     * Set once the plate picker returns an effective date. After that, the title's back arrow and
     * the back key both finish with RESULT_OK, so the caller learns that the plates changed.
     */
    private boolean isChangeCarNumber;
    @BindView(R.id.choosed_space)
    TextView choosedSpace;
    @BindView(R.id.choosed_carnumber)
    TextView choosedCarNumber;
    @BindView(R.id.rent_map)
    MapView rentMap;
    private BaiduMap mBaiduMap;
    /**
     * Lot whose rentable spaces getSpaceDetail loads; it is also handed to ChooseRentSpaceActivity
     * when a fixed space is picked.
     */
    private String lotId;
    /**
     * Lot data from the space list request. It is null in order mode, which is why the type row
     * handlers, setSpacePriceRvData and submitMessage check it before use.
     */
    private RentSpaceDetail.DataBean spaceDetail;
    private SVProgressHUD mSVProgressHUD;
    @BindView(R.id.fix_name)
    TextView fixName;
    @BindView(R.id.fix_number)
    TextView fixNumber;
    @BindView(R.id.fix_ll)
    LinearLayout fixLL;
    @BindView(R.id.unfix_name)
    TextView unfixName;
    @BindView(R.id.unfix_number)
    TextView unfixNumber;
    @BindView(R.id.unfix_ll)
    LinearLayout unfixLL;
    @BindView(R.id.choose_space_area)
    RelativeLayout chooseSpaceArea;
    @BindView(R.id.choose_space_ll)
    RelativeLayout chooseSpaceLl;
    @BindView(R.id.fixed_unfixed_introduce)
    TextView fixed_unfixedIntroduxe;
    @BindView(R.id.space_type)
    LinearLayout spaceTypeLL;
    @BindView(R.id.fixed_space_sure)
    TextView fixed_spaceSure;
    private MyApplication myApplication;
    /**
     * Fixed space returned by ChooseRentSpaceActivity. Its price list feeds setSpacePriceRvData(1)
     * and its spaceRentId goes into createOrder. It stays null until the user picks a space, and
     * while it is null the fixed price list is empty.
     */
    private FixSpaceBean.DataBean currentChoosedSpace;
    /**
     * 1 for fixed, 2 for non-fixed. It stays 0 until changeButtonStatus or setDataByOrderInfo sets
     * it. While it is 0, the pay button checks in onActivityResult and the price taps leave the
     * button unchanged, and the confirm dialog takes the non-fixed form.
     */
    private int chooseSpaceType;
    @BindView(R.id.choose_space_before)
    TextView chooseSpaceBefore;
    /**
     * Order status string from the intent. "4" switches cancel, create and pay to the renewal
     * order id (getnRentOrderId). "2" allows a plate change, or a renewal when renew is "1". "3"
     * disables both bottom buttons. setDataByOrderInfo switches on it.
     */
    private String orderStatus;
    @BindView(R.id.sure_rent_pay)
    Button sureRentPay;
    /**
     * Price of the selected period, kept as a numeric string. Every checkbox rule parses it with
     * Double.parseDouble and compares it with banlance. Starting it at "0" lets those parses
     * succeed before any period is chosen.
     */
    private String chooseMoney = "0";
    @BindView(R.id.space_start_endTime)
    TextView space_startEndTime;
    @BindView(R.id.space_price_rv)
    RecyclerView space_priceRv;
    @BindView(R.id.space_area_tv)
    TextView stopAreaTv;
    @BindView(R.id.cancel_order_bt)
    Button cancelOrderBt;
    @BindView(R.id.rent_detail_bottom)
    LinearLayout rentDetailBottom;
    @BindView(R.id.bottom_bt_ll)
    LinearLayout bottomBtLl;
    @BindView(R.id.rent_time_ll)
    RelativeLayout rentTimeLL;
    @BindView(R.id.rent_time_tv)
    TextView rentTimeRv;
    /**
     * Intent flag. "1" together with status "2" turns the pay button into a renewal, which creates
     * a new order and then pays for it.
     */
    private String renew;
    /**
     * Order data from the order detail request; null in lot mode. It supplies the order ids used
     * by cancel, create and pay, and the fallback spaceRentId in submitMessage.
     */
    private RentOrderDetail.DataBean orderDetailData;
    /**
     * Plates exchanged with ChooseCarNumberActivity: the list is sent with each picker request and
     * replaced by the list the picker returns. Switching the space type clears it.
     */
    private List<CarCardInfo.Data.CardInfo> cardInfos;
    /**
     * Marker icon for the lot. It is created together with the activity and recycled in onDestroy.
     */
    private BitmapDescriptor makerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.parking_location);

    @BindView(R.id.pay_weixin_ck)
    CheckBox pay_weixin_ck;
    @BindView(R.id.pay_alipay_ck)
    CheckBox pay_alipay_ck;
    @BindView(R.id.pay_account_ck)
    CheckBox pay_account_ck;
    @BindView(R.id.pay_weixin_rl)
    RelativeLayout pay_weixin_rl;
    @BindView(R.id.pay_alipay_rl)
    RelativeLayout pay_alipay_rl;
    @BindView(R.id.pay_account_rl)
    RelativeLayout pay_account_rl;
    @BindView(R.id.pay_AccountInfo)
    TextView pay_AccountInfo;
    /**
     * Filled by getAccount and left at 0 until that reply arrives. A value of 0 or less hides the
     * balance option. Every price selection compares it with chooseMoney to preset the payment
     * boxes.
     */
    private double banlance; // 账户余额
    /**
     * Period currently selected. The confirm dialog and createOrder read its start time, end time
     * and type, so it must be set before the pay button is pressed.
     */
    private FixSpaceBean.DataBean.PriceInfoBean choosedPrice;
    /**
     * Sent as a query value to the rental-mode page. In order mode it is replaced by the loaded
     * order's value.
     */
    private String wyMobile;
    /**
     * Built on a background thread in onCreate; orderPay uses it to decrypt the data field of the
     * pay reply.
     */
    private AESControl aes;

    @BindView(R.id.choose_car_number)
    LinearLayout chooseCarNumber;

    /**
     * Reads the intent extras, starts the balance request, binds the views, places the map marker
     * and then loads either the order or the lot. initData must come after ButterKnife.bind
     * because it attaches listeners to the bound payment rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_detail);
        setViewType(StateViews.TYPE_CONTENT);
        lotId = getIntent().getStringExtra("lotId");
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        // The AES helper is built off the main thread. Nothing reads it until a pay reply arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                aes = new AESControl();
            }
        }).start();

        getAccount(); // 获取钱包账户
        ButterKnife.bind(this);
        // The marker is placed only when both the lat and lng extras are present.
        initOverLay(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lng"));
        rentOrderId = getIntent().getStringExtra("rentOrderId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        renew = getIntent().getStringExtra("renew");
        wyMobile = getIntent().getStringExtra("wyMobile");

        initData();

        // Chooses the mode. An empty or missing rentOrderId means a new rental for lotId;
        // otherwise the screen shows an existing order.
        if (TextUtils.isEmpty(rentOrderId)) {
            getSpaceDetail();
        } else {
            getSpaceDetailByOrderId();
        }
    }

    /**
     * Attaches tap handlers to the three payment rows. Balance can be combined with Alipay or
     * WeChat, and each handler that checks one of the two third-party boxes clears the other.
     * Example: balance 50, price "80", balance box checked. Tapping the Alipay row checks Alipay,
     * clears WeChat and leaves balance checked, and submitPay maps that combination to type 4.
     */
    private void initData() {
        pay_account_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking balance leaves the other boxes alone. Checking it clears Alipay and
                // WeChat only when the balance alone covers the price.
                if (pay_account_ck.isChecked()) {
                    pay_account_ck.setChecked(false);
                } else {
                    pay_account_ck.setChecked(true);
                    if (banlance >= Double.parseDouble(chooseMoney)) {
                        pay_alipay_ck.setChecked(false);
                        pay_weixin_ck.setChecked(false);
                    }
                }
            }
        });
        pay_alipay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a checked Alipay row clears both third-party boxes, which leaves balance
                // as the only possible choice.
                if (pay_alipay_ck.isChecked()) {
                    pay_alipay_ck.setChecked(false);
                    pay_weixin_ck.setChecked(false);
                } else {
                    // If the balance covers the price, only Alipay stays checked. Otherwise the
                    // balance box keeps its state so the two methods can be combined.
                    if (banlance >= Double.parseDouble(chooseMoney)) {
                        pay_account_ck.setChecked(false);
                        pay_alipay_ck.setChecked(true);
                        pay_weixin_ck.setChecked(false);
                    } else {
                        pay_alipay_ck.setChecked(true);
                        pay_weixin_ck.setChecked(false);
                    }

                }
            }
        });

        pay_weixin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the Alipay row, with Alipay and WeChat swapped.
                if (pay_weixin_ck.isChecked()) {
                    pay_weixin_ck.setChecked(false);
                    pay_alipay_ck.setChecked(false);
                } else {
                    if (banlance >= Double.parseDouble(chooseMoney)) {
                        pay_account_ck.setChecked(false);
                        pay_alipay_ck.setChecked(false);
                        pay_weixin_ck.setChecked(true);
                    } else {
                        pay_weixin_ck.setChecked(true);
                        pay_alipay_ck.setChecked(false);
                    }

                }
            }
        });
    }

    /**
     * Besides the map view's own teardown, this recycles the marker icon when one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        rentMap.onDestroy();
        if (makerBitmap != null) {
            makerBitmap.recycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        rentMap.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        rentMap.onPause();
    }

    /**
     * 获取用户账户金额
     */
    public void getAccount() {
        // Runs only for a logged-in user. It sends userId and loginIdentifier and, on code
        // "00000", stores data.userBalance.userBalance in banlance and shows it on the balance
        // row. Network failures and error codes have empty handlers here, so banlance then stays
        // at 0.
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentDetailActivity.this, 0, "https://api.parking-service.example/client_new/app/user/account/getAccountInfo", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonResult = new JSONObject(response.get());
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            banlance = jsonResult.optJSONObject("data").optJSONObject("userBalance").optDouble("userBalance");
                            pay_AccountInfo.setText("余额支付(剩余" + banlance + "元)");
                            // The box is unchecked before it is hidden, because submitPay reads
                            // isChecked and would otherwise still count a hidden balance
                            // selection.
                            if (banlance <= 0) {
                                pay_account_ck.setChecked(false);
                                pay_account_ck.setVisibility(View.GONE);
                            } else {
                                pay_account_ck.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                }
            });
        }
    }

    /**
     * 初始化覆盖物
     *
     * @param latitute
     * @param lngtute
     */
    private void initOverLay(String latitute, String lngtute) {
        // Skips the map when either coordinate is missing. Both strings must parse as decimals, or
        // Double.parseDouble throws. It clears earlier overlays, adds one growing marker and
        // animates the camera to that marker at zoom 16.
        if (latitute != null && lngtute != null) {
            //获取地图控制器
            mBaiduMap = rentMap.getMap();
            //清除覆盖物
            mBaiduMap.clear();
            //定义Maker坐标点 （纬度 经度）
            LatLng llA = new LatLng(Double.parseDouble(latitute), Double.parseDouble(lngtute));
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions ooA = new MarkerOptions().position(llA).icon(makerBitmap);
            //设置动画类型为生长动画
            ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(ooA);
            //设置地理范围
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 16 centred on the marker sets the camera target for the animation that follows.
            builder.target(llA).zoom(16.0f);
            //给地图设置状态
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * The title shows the spaceName extra. The back arrow finishes with RESULT_OK only after a
     * plate change that returned an effective date. The right-hand text opens the rental
     * instructions page in WebActivity.
     */
    @Override
    protected View getTopBar() {
        return new T_Style_2_Factory.Builder(this).setCenterString(getIntent().getStringExtra("spaceName")).setLeftImgRes(R.drawable.back_chevron)
                .setRightString("说明")
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        if (isChangeCarNumber) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void rightClick(View view) {
                        Intent intent = new Intent(RentDetailActivity.this, WebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("url", "https://api.parking-service.example/client_new/app/rentInstruction.html");
                        bundle.putSerializable("title", "说明");
                        bundle.putSerializable("back_content", "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                })
                .build().getTitleView();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title's back arrow, so the hardware back key also reports a plate
        // change.
        if (isChangeCarNumber) {
            setResult(RESULT_OK);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Left empty, so this screen has no reload step of its own.
     */
    @Override
    protected void reLoad() {

    }

    /**
     * Handles the taps on the views listed in the annotation. The shared intent is filled only in
     * the cases that open another screen.
     */
    @OnClick({R.id.rent_mode_introdece, R.id.fix_ll, R.id.unfix_ll, R.id.choose_space_ll, R.id.choose_car_number, R.id.cancel_order_bt, R.id.sure_rent_pay})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Opens the rental-mode page with wyMobile appended as a query value. wyMobile comes
            // from the intent or, in order mode, from the loaded order.
            case R.id.rent_mode_introdece:
                intent.setClass(RentDetailActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "https://api.parking-service.example/client_new/app/rentMode.html?wyMobile=" + wyMobile);
                bundle.putSerializable("title", "包月模式说明");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.fix_ll: // 固定车位
                // Ignored when the lot reports no fixed spaces left; when spaceDetail is null the
                // count check is skipped. When plates were picked earlier, switching type clears
                // the list and its label and disables the pay button, so plates must be picked
                // again for the new type.
                if (spaceDetail != null && !(spaceDetail.getFixedSpaceCount() > 0)) {
                    return;
                }
                changeButtonStatus(1);
                if (cardInfos != null) {
                    cardInfos.clear();
                    choosedCarNumber.setText("");
                    sureRentPay.setEnabled(false);
                    sureRentPay.setText("确认支付");
                }
                break;
            case R.id.unfix_ll: // 非固定车位
                // Same as the fixed row, but for non-fixed spaces. Here the reset comes before the
                // status change, which changes nothing, because changeButtonStatus touches neither
                // the plates nor the pay button.
                if (spaceDetail != null && !(spaceDetail.getNonfixedSpaceCount() > 0)) {
                    return;
                }
                if (cardInfos != null) {
                    cardInfos.clear();
                    choosedCarNumber.setText("");
                    sureRentPay.setEnabled(false);
                    sureRentPay.setText("确认支付");
                }
                changeButtonStatus(2);
                break;
            case R.id.choose_space_ll:
                // Opens the space picker with the lot and the current choice. The result arrives
                // in onActivityResult under CHOOSE_RENT_SPACE_REQUEST.
                intent.setClass(RentDetailActivity.this, ChooseRentSpaceActivity.class);
                intent.putExtra("lotId", lotId);
                intent.putExtra("chooseSpaceName", currentChoosedSpace);
                startActivityForResult(intent, Constants.CHOOSE_RENT_SPACE_REQUEST);
                break;
            case R.id.choose_car_number:
                // For a loaded order with status "2", the plate row opens the change-rule dialog
                // instead of the picker. In every other case, lot mode included, the picker opens
                // directly with the current plates and space type.
                if (orderDetailData != null) {
                    if ("2".equals(orderStatus)) { // 租赁中可修改车牌
                        showNoticeDialog(orderDetailData);
                        return;
                    }
                }
                intent.setClass(RentDetailActivity.this, ChooseCarNumberActivity.class);
                intent.putExtra("choose_car_number", (Serializable) cardInfos);
                intent.putExtra("type", chooseSpaceType); // 1：固定车位   2：非固定车位
                startActivityForResult(intent, Constants.CHOOSE_CAR_NUMBER);
                break;
            case R.id.cancel_order_bt: // 取消订单
                // Cancel goes through the int overload with type 1, which fetches a one-time token
                // and hands it to cancelOrder. The -1 pay type is not read on that path.
                getOnceToken(1, -1);
                break;
            case R.id.sure_rent_pay: // 确认支付
                // Shows the agreement dialog for the chosen period. Fixed rentals also pass the
                // chosen space label; non-fixed rentals pass an empty one. choosedPrice must be
                // non-null here. Payment starts only from the dialog's OK button.
                RentXiyYiDialog rentXiyYiDialog = null;
                if (chooseSpaceType == 1) { // 固定
                    rentXiyYiDialog = new RentXiyYiDialog(this, 1,
                            choosedPrice.getStartTime(),
                            choosedPrice.getEndTime(),
                            getIntent().getStringExtra("spaceName"), choosedSpace.getText().toString(),
                            choosedPrice.getType(), false,true);

                } else { // 非固定
                    rentXiyYiDialog = new RentXiyYiDialog(this, 2,
                            choosedPrice.getStartTime(),
                            choosedPrice.getEndTime(),
                            getIntent().getStringExtra("spaceName"), "",
                            choosedPrice.getType(), false,true);
                }
                rentXiyYiDialog.show();
                // A final copy, so the anonymous OK listener can dismiss the same dialog after
                // submitPay.
                final RentXiyYiDialog dialog = rentXiyYiDialog;
                rentXiyYiDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitPay();//确认支付
                        dialog.dismiss();
                    }
                });
                break;
        }
    }


    /**
     * 展示车位修改车牌规则
     *
     * @param orderDetailData 订单详情数据
     */
    private void showNoticeDialog(final RentOrderDetail.DataBean orderDetailData) {
        // isModify "1" offers the plate change. OK opens the plate picker in modify mode with the
        // order id, and the result comes back under CHOOSE_CAR_NUMBER. Any other value shows the
        // getModifyDays count with a single acknowledge button.
        if ("1".equals(orderDetailData.getIsModify())) {
            final CSDDialogwithBtn csdDialog = new CSDDialogwithBtn(this, "", "允许30天内修改一次车牌号", "取消", "修改", true, true, true, true);
            csdDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(RentDetailActivity.this, ChooseCarNumberActivity.class);
                    intent.putExtra("choose_car_number", (Serializable) cardInfos);
                    intent.putExtra("type", chooseSpaceType); // 1：固定车位   2：非固定车位
                    intent.putExtra("isModify", true);
                    intent.putExtra("rentOrderId", orderDetailData.getRentOrderId());
                    startActivityForResult(intent, Constants.CHOOSE_CAR_NUMBER);
                }
            });
            csdDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialog.dismiss();
                }
            });
            csdDialog.show();
        } else {
            final CSDDialogwithBtn csdDialog = new CSDDialogwithBtn(this, "", orderDetailData.getModifyDays() + "天后可再次修改车牌", "", "我知道了", false, true, true, true);
            csdDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialog.dismiss();
                }
            });
            csdDialog.show();
        }
    }

    /**
     * 取消订单接口
     *
     * @param onceToken
     */
    private void cancelOrder(final String onceToken) {
        // The HUD is shown first and dismissed on every outcome: no network, a reply, a failure or
        // an error code. For status "4" the renewal order id is cancelled, or an empty string is
        // sent when no order is loaded. Otherwise the main order id is sent, and the parameter is
        // omitted when orderDetailData is null.
        mSVProgressHUD.showWithStatus("订单取消中...");
        if (!NetWorkUtils.isNetworkAvailable(RentDetailActivity.this)) {
            MyToast.show(RentDetailActivity.this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.parking-service.example/client_new/app/rent/space/deleteOrder";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            if ("4".equals(orderStatus)) { // 取消续租订单
                if (orderDetailData != null) {
                    paramMap.put("rentOrderId", orderDetailData.getnRentOrderId());
                } else {
                    paramMap.put("rentOrderId", "");
                }
            } else { // 取消租赁订单
                if (orderDetailData != null) {
                    paramMap.put("rentOrderId", orderDetailData.getRentOrderId());
                }
            }
            paramMap.put("onceToken", onceToken);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentDetailActivity.this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        // On code "00000" the screen finishes with RESULT_OK so the caller can
                        // refresh. Any other code shows the server's info text.
                        if ("00000".equals(jsonObject.optString("code"))) {
                            MyToast.show(RentDetailActivity.this, "取消订单成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            MyToast.show(RentDetailActivity.this, jsonObject.optString("info"));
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
     * Maps the checked boxes to a pay type: balance 3, balance plus WeChat 5, balance plus Alipay
     * 4, WeChat 2, Alipay 1. Any other combination, such as all three checked, does nothing.
     * Paying an existing order uses the String overload of getOnceToken directly. A new rental, or
     * a renewal of an active order, goes through the int overload with type 2, which creates the
     * order first.
     */
    private void submitPay() {
        if (!pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            MyToast.show(RentDetailActivity.this, "请选择支付方式");
        } else if (pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) { //余额(3)
            // Order mode has three paths. A renewal of an active order (status "2", renew "1")
            // creates a new order. Status "4" pays the renewal order id, and does nothing when the
            // order data is missing. Any other status pays rentOrderId itself.
            if (rentOrderId != null) { // 详情界面支付
                mSVProgressHUD.showWithStatus("处理中...");
                if ("2".equals(orderStatus) && "1".equals(renew)) { // 续费：创建新订单
                    getOnceToken(2, 3);
                } else if ("4".equals(orderStatus)) {
                    if (orderDetailData != null) {
                        getOnceToken(3, orderDetailData.getnRentOrderId());
                    }
                } else {
                    getOnceToken(3, rentOrderId);
                }
            } else { // 确认支付选择支付方式支付
                getOnceToken(2, 3);
            }
        } else if (pay_account_ck.isChecked() && pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) { // 余额和微信(5)
            if (rentOrderId != null) { // 详情界面支付
                mSVProgressHUD.showWithStatus("处理中...");
                if ("2".equals(orderStatus) && "1".equals(renew)) { // 续费：创建新订单
                    getOnceToken(2, 5);
                } else if ("4".equals(orderStatus)) {
                    if (orderDetailData != null) {
                        getOnceToken(5, orderDetailData.getnRentOrderId());
                    }
                } else {
                    getOnceToken(5, rentOrderId);
                }
            } else { // 确认支付选择支付方式支付
                getOnceToken(2, 5);
            }
        } else if (pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && pay_alipay_ck.isChecked()) { // 余额和支付宝(4)
            if (rentOrderId != null) { // 详情界面支付
                mSVProgressHUD.showWithStatus("处理中...");
                if ("2".equals(orderStatus) && "1".equals(renew)) { // 续费：创建新订单
                    getOnceToken(2, 4);
                } else if ("4".equals(orderStatus)) {
                    if (orderDetailData != null) {
                        getOnceToken(4, orderDetailData.getnRentOrderId());
                    }
                } else {
                    getOnceToken(4, rentOrderId);
                }
            } else { // 确认支付选择支付方式支付
                getOnceToken(2, 4);
            }
        } else if (!pay_account_ck.isChecked() && pay_weixin_ck.isChecked() && !pay_alipay_ck.isChecked()) {
            if (rentOrderId != null) { // 详情界面支付
                mSVProgressHUD.showWithStatus("处理中...");
                if ("2".equals(orderStatus) && "1".equals(renew)) { // 续费：创建新订单
                    getOnceToken(2, 2);
                } else if ("4".equals(orderStatus)) {
                    if (orderDetailData != null) {
                        getOnceToken(2, orderDetailData.getnRentOrderId());
                    }
                } else {
                    getOnceToken(2, rentOrderId);
                }
            } else { // 确认支付选择支付方式支付
                getOnceToken(2, 2);
            }
        } else if (!pay_account_ck.isChecked() && !pay_weixin_ck.isChecked() && pay_alipay_ck.isChecked()) {
            if (rentOrderId != null) { // 详情界面支付
                mSVProgressHUD.showWithStatus("处理中...");
                if ("2".equals(orderStatus) && "1".equals(renew)) { // 续费：创建新订单
                    // Int overload: 2 selects order creation, and 1 is carried through as the
                    // Alipay pay type.
                    getOnceToken(2, 1);
                } else if ("4".equals(orderStatus)) {
                    if (orderDetailData != null) {
                        getOnceToken(1, orderDetailData.getnRentOrderId());
                    }
                } else {
                    getOnceToken(1, rentOrderId);
                }
            } else { // 确认支付选择支付方式支付
                getOnceToken(2, 1);
            }
        }
    }

    /**
     * Fetches a one-time token and dispatches on type: 1 cancels the loaded order, 2 creates an
     * order whose later payment uses payType. The reply's code field is not read here. A reply
     * without onceToken throws JSONException, which is only logged. The failure and error-code
     * callbacks are empty.
     */
    private void getOnceToken(final int type, final int payType) {
        String url = "https://api.parking-service.example/client_new/app/sys/createOnceToken";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentDetailActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    if (type == 1) { // 取消订单
                        cancelOrder(jsonObject.getString("onceToken"));
                    } else if (type == 2) { // 创建订单
                        submitMessage(jsonObject.getString("onceToken"), payType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {

            }
        });
    }

    /**
     * 获取onceToken
     *
     * @param type  支付方式  1:支付宝  2:微信  3:余额  4:余额和支付宝  5:余额和微信
     * @param orderId
     */
    private void getOnceToken(final int type, final String orderId) {
        // Second step of every payment. It shows the HUD, fetches a one-time token and, on code
        // "00000", calls orderPay with that token, the pay type and the order id. Here type is the
        // pay type from 1 to 5, unlike the int overload, where it selects cancel or create. Other
        // codes, failures and error codes dismiss the HUD.
        mSVProgressHUD.showWithStatus("订单处理中...");
        if (!NetWorkUtils.isNetworkAvailable(RentDetailActivity.this)) {
            MyToast.show(RentDetailActivity.this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.parking-service.example/client_new/app/sys/createOnceToken";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentDetailActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        if ("00000".equals(jsonObject.getString("code"))) {
                            orderPay(jsonObject.optString("onceToken"), type, orderId);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            MyToast.show(RentDetailActivity.this, jsonObject.optString("info"));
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
     * 创建订单接口
     *
     * @param onceToken
     */
    private void submitMessage(final String onceToken, final int type) {
        // Creates the rental order. spaceRentId comes from the chosen fixed space or from the
        // lot's non-fixed space. When those are null it falls back to the loaded order's value,
        // and it is omitted when that is missing too. carNo is the comma-joined plate label. The
        // period fields come from choosedPrice, so that field must be set.
        if (!NetWorkUtils.isNetworkAvailable(RentDetailActivity.this)) {
            MyToast.show(RentDetailActivity.this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.parking-service.example/client_new/app/rent/space/createOrder";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            if (chooseSpaceType == 1) { // 固定
                if (currentChoosedSpace != null) {
                    paramMap.put("spaceRentId", currentChoosedSpace.getSpaceRentId() + "");
                } else {
                    if (orderDetailData != null) {
                        paramMap.put("spaceRentId", orderDetailData.getSpaceRentId() + "");
                    }
                }
            } else { // 非固定
                if (spaceDetail != null) {
                    paramMap.put("spaceRentId", spaceDetail.getNonfixedSpace().getSpaceRentId());
                } else {
                    if (orderDetailData != null) {
                        paramMap.put("spaceRentId", orderDetailData.getSpaceRentId() + "");
                    }
                }
            }
            paramMap.put("carNo", choosedCarNumber.getText().toString());
            paramMap.put("onceToken", onceToken);
            paramMap.put("startTime", choosedPrice.getStartTime());
            paramMap.put("endTime", choosedPrice.getEndTime());
            paramMap.put("type", choosedPrice.getType() + "");
            // Status "4" sends the renewal order id; any other status sends the main order id.
            // Both cases send an empty string when no order is loaded.
            if ("4".equals(orderStatus)) {
                if (orderDetailData != null) {
                    paramMap.put("rentOrderId", orderDetailData.getnRentOrderId());
                } else {
                    paramMap.put("rentOrderId", "");
                }
            } else {
                if (orderDetailData != null) {
                    paramMap.put("rentOrderId", orderDetailData.getRentOrderId());
                } else {
                    paramMap.put("rentOrderId", "");
                }
            }
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentDetailActivity.this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        // Success is judged by whether a data object is present, not by the code
                        // field. Its rentOrderId is then paid through a fresh token, with type
                        // passed on as the pay type.
                        JSONObject datdaObject = jsonObject.optJSONObject("data");
                        if (datdaObject != null) {

                            getOnceToken(type, datdaObject.optString("rentOrderId"));

                        } else {
                            mSVProgressHUD.dismissImmediately();
                            MyToast.show(RentDetailActivity.this, jsonObject.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Failures and error codes switch the HUD to an error message instead of
                // dismissing it.
                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.showErrorWithStatus("网络异常");
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    mSVProgressHUD.showErrorWithStatus("服务器异常");
                }
            });
        }
    }

    /**
     * 包月支付接口
     *
     * @param onceToken
     * @param payType
     */
    private void orderPay(String onceToken, final int payType, String orderId) {
        // Calls the pay endpoint with a one-time token, the order id and the pay type. On code
        // "00000" the data field is decrypted with aes and handled by pay type. Types 1 and 4 go
        // to AliPayCommon together with mHandler. Types 2 and 5 are parsed into a WechatBean and
        // start WeChat, and onRestart checks the WeChat flags afterwards. Type 3 needs no
        // third-party step.
        if (!NetWorkUtils.isNetworkAvailable(RentDetailActivity.this)) {
            mSVProgressHUD.dismissImmediately();
            MyToast.show(RentDetailActivity.this, "请检查网络");
        } else {
            String url = "https://api.parking-service.example/client_new/app/rent/space/pay";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("onceToken", onceToken);
            paramMap.put("rentOrderId", orderId);
            paramMap.put("payType", payType + "");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentDetailActivity.this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response.get());
                        if ("00000".equals(jsonObject.getString("code"))) {
                            final String aesData = jsonObject.optString("data");
                            // Types 4 and 5 share the Alipay and WeChat paths; no separate client
                            // step handles the balance part of a combined payment.
                            switch (payType) {
                                case 1: // 支付宝支付
                                case 4: // 余额和支付宝
                                    mSVProgressHUD.dismissImmediately();
                                    AliPayCommon aliPay = new AliPayCommon(RentDetailActivity.this, mHandler);
                                    aliPay.pay(aes.decrypt(aesData));
                                    break;

                                case 2: // 微信支付
                                case 5: // 余额和微信
                                    mSVProgressHUD.dismissImmediately();
                                    String decodeMoney = aes.decrypt(aesData);
                                    WechatBean payBean = GsonControl.getPerson(decodeMoney, WechatBean.class);
                                    // A null parse result ends the flow with a toast, and WeChat
                                    // is not started.
                                    if (payBean == null) {
                                        MyToast.show(RentDetailActivity.this, "订单生成失败");
                                        return;
                                    }
                                    WxPay wxPay = new WxPay(WXAPIFactory.createWXAPI(RentDetailActivity.this, null), RentDetailActivity.this, payBean);
                                    wxPay.startPay(); // 开始支付
                                    break;

                                case 3: // 余额支付
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                    // The 300 ms delay lets the success HUD show before paySuccess
                                    // replaces this screen.
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            paySuccess();
                                        }
                                    }, 300);
                                    break;
                            }
                        } else {
                            // Any code other than "00000" shows the server's info text as an error
                            // after 800 ms.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 800);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                    // A network failure and a bad response code both end with the same failure
                    // message after 300 ms.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 300);


                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 300);

                }
            });
        }
    }

    /**
     * Called after every finished payment, including failed Alipay and WeChat results. It closes
     * RentSpaceActivity through MyActivityManager, opens MyParkingSpaceActivity with type 1 and
     * finishes this screen.
     */
    private void paySuccess() {
        Intent intent = new Intent(this, MyParkingSpaceActivity.class);
        intent.putExtra("type", 1); // 跳转到我的租赁的车位
        MyActivityManager.getMyActivityManager().finishActivity(RentSpaceActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Handles message 1, whose obj is the raw Alipay result string that PayResult parses. Status
     * "9000" shows a success toast, "8000" shows nothing, and any other status shows a failure
     * toast. All three call paySuccess, so the screen moves on after every Alipay result.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.show(RentDetailActivity.this, "支付成功");
                        paySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        paySuccess();
                    } else {
                        // 支付失败
                        MyToast.show(RentDetailActivity.this, "支付失败");
                        paySuccess();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        // Runs whenever the stopped activity is shown again, and acts only when the application's
        // isOnPay flag is set. Both flags are cleared before retCode is read, so a later restart
        // does not repeat the outcome. "0" shows success and calls paySuccess after 300 ms. "-1"
        // and "-2" show a failure toast and call paySuccess at once. Any other code does nothing
        // further.
        super.onRestart();
        if (myApplication.isOnPay()) {
            myApplication.setOnPay(false);
            if (myApplication.isWeixinPay()) { // 是否是微信支付
                myApplication.setWeixinPay(false);
                if ("0".equals(myApplication.getRetCode())) { // 微信支付成功
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showSuccessWithStatus("支付成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            paySuccess();
                        }
                    }, 300);
                } else if ("-1".equals(myApplication.getRetCode())) { // 微信错误提示
                    MyToast.show(this, "支付失败");
                    paySuccess();
                } else if ("-2".equals(myApplication.getRetCode())) { // 微信错误提示
                    MyToast.show(this, "支付失败");
                    paySuccess();
                }
            }
        }
    }

    /**
     * 改变车位按钮显示状态
     *
     * @param type 1：固定车位  2：非固定车位    3：非固定车位已租满  4：固定车位已租满  5：所有车位已租满
     */
    private void changeButtonStatus(int type) {
        // Styles the two type rows and sets chooseSpaceType. Types 1 and 3 select fixed, and 3
        // also greys the non-fixed row. Types 2 and 4 select non-fixed, and 4 also greys the fixed
        // row. Any other value greys both rows and hides both pickers, leaving chooseSpaceType and
        // the price list unchanged. Types 1 to 4 rebuild the price list, which also presets the
        // payment boxes.
        if (type == 1) { // 固定车位
            fixLL.setBackgroundResource(R.drawable.login_code_bg);
            fixName.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            fixNumber.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            unfixLL.setBackgroundResource(R.drawable.login_again);
            unfixName.setTextColor(ContextCompat.getColor(this, R.color.main_title_tv));
            unfixNumber.setTextColor(ContextCompat.getColor(this, R.color.main_title_tv));
            chooseSpaceLl.setVisibility(View.VISIBLE);
            chooseSpaceArea.setVisibility(View.GONE);
            setSpacePriceRvData(1);
            fixed_unfixedIntroduxe.setText("固定车位是您进场后可停放车辆的唯一且固定的位置及您包月时合同显示的车位。（专享车位）");
            chooseSpaceType = 1;
        } else if (type == 2) { // 非固定车位
            unfixLL.setBackgroundResource(R.drawable.login_code_bg);
            unfixName.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            unfixNumber.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            fixLL.setBackgroundResource(R.drawable.login_again);
            fixName.setTextColor(ContextCompat.getColor(this, R.color.main_title_tv));
            fixNumber.setTextColor(ContextCompat.getColor(this, R.color.main_title_tv));
            chooseSpaceLl.setVisibility(View.GONE);
            chooseSpaceArea.setVisibility(View.VISIBLE);
            setSpacePriceRvData(2);
            fixed_unfixedIntroduxe.setText("非固定车位是您进场可在选择的区域内任一空闲车位停放车辆(车位先到先得)");
            chooseSpaceType = 2;
        } else if (type == 3) { // 非固定车位已租满
            fixLL.setBackgroundResource(R.drawable.login_code_bg);
            fixName.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            fixNumber.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            unfixLL.setBackgroundResource(R.drawable.login_again);
            unfixName.setTextColor(ContextCompat.getColor(this, R.color.gray));
            unfixNumber.setTextColor(ContextCompat.getColor(this, R.color.gray));
            chooseSpaceLl.setVisibility(View.VISIBLE);
            chooseSpaceArea.setVisibility(View.GONE);
            setSpacePriceRvData(1);
            fixed_unfixedIntroduxe.setText("固定车位是您进场后可停放车辆的唯一且固定的位置及您包月时合同显示的车位。（专享车位）");
            chooseSpaceType = 1;
        } else if (type == 4) { // 固定车位已租满
            fixLL.setBackgroundResource(R.drawable.login_again);
            fixName.setTextColor(ContextCompat.getColor(this, R.color.gray));
            fixNumber.setTextColor(ContextCompat.getColor(this, R.color.gray));
            unfixLL.setBackgroundResource(R.drawable.login_code_bg);
            unfixName.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            unfixNumber.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            chooseSpaceLl.setVisibility(View.GONE);
            chooseSpaceArea.setVisibility(View.VISIBLE);
            setSpacePriceRvData(2);
            fixed_unfixedIntroduxe.setText("非固定车位是您进场可在选择的区域内任一空闲车位停放车辆(车位先到先得)");
            chooseSpaceType = 2;
        } else { // 非固定车位和固定车位都租满
            fixLL.setBackgroundResource(R.drawable.login_again);
            fixName.setTextColor(ContextCompat.getColor(this, R.color.gray));
            fixNumber.setTextColor(ContextCompat.getColor(this, R.color.gray));
            unfixLL.setBackgroundResource(R.drawable.login_again);
            unfixName.setTextColor(ContextCompat.getColor(this, R.color.gray));
            unfixNumber.setTextColor(ContextCompat.getColor(this, R.color.gray));
            chooseSpaceLl.setVisibility(View.GONE);
            chooseSpaceArea.setVisibility(View.GONE);
        }
        // This runs after the price preset. A positive balance checks the balance box, which
        // matches the preset. A balance of 0 or less unchecks and hides it; for a negative balance
        // that turns the preset's balance plus Alipay into Alipay alone.
        if (banlance <= 0) {
            pay_account_ck.setChecked(false);
            pay_account_ck.setVisibility(View.GONE);
        } else {
            pay_account_ck.setVisibility(View.VISIBLE);
            pay_account_ck.setChecked(true);
        }
    }

    /**
     * Only RESULT_OK replies are handled. After either picker, the pay button is enabled and shows
     * the price only when its type has everything it needs: a space, plates and a price for fixed;
     * plates and a price for non-fixed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.CHOOSE_RENT_SPACE_REQUEST: // 选择固定车位
                    if (data != null) {
                        // A picked space rebuilds the fixed price list. That reselects the first
                        // period and resets chooseMoney, choosedPrice and the payment boxes before
                        // the pay button check runs.
                        currentChoosedSpace = (FixSpaceBean.DataBean) data.getSerializableExtra("chooseSpaceName");
                        if (currentChoosedSpace != null) {
                            choosedSpace.setText(currentChoosedSpace.getSpaceFloor() + currentChoosedSpace.getSpaceNo());
                            setSpacePriceRvData(1);
                        }

                        if (chooseSpaceType == 1) {
                            if (currentChoosedSpace != null && !TextUtils.isEmpty(choosedCarNumber.getText().toString()) && choosedPrice != null) {
                                sureRentPay.setEnabled(true);
                                sureRentPay.setText("确认支付" + chooseMoney + "元");
                            } else {
                                sureRentPay.setEnabled(false);
                                sureRentPay.setText("确认支付");
                            }
                        }

                    }
                    break;
                case Constants.CHOOSE_CAR_NUMBER: // 选择车牌号
                    if (data != null) {
                        // Chosen plates are joined with commas, and the trailing comma is cut.
                        // Example: plates A, B and C with A and C chosen give "A,C," and then
                        // "A,C". With none chosen the label is empty, which disables the pay
                        // button.
                        cardInfos = (List<CarCardInfo.Data.CardInfo>) data.getSerializableExtra("choose_car_number");

                        String carNumber = "";
                        for (CarCardInfo.Data.CardInfo cardInfo : cardInfos) {
                            if (cardInfo.isChoosed()) {
                                carNumber = carNumber + cardInfo.getCarNo() + ",";
                            }
                        }
                        if (!TextUtils.isEmpty(carNumber)) {
                            carNumber = carNumber.substring(0, carNumber.length() - 1);
                        }
                        choosedCarNumber.setText(carNumber);
                        if (chooseSpaceType == 1) {
                            if (currentChoosedSpace != null && !TextUtils.isEmpty(choosedCarNumber.getText().toString()) && choosedPrice != null) {
                                sureRentPay.setEnabled(true);
                                sureRentPay.setText("确认支付" + chooseMoney + "元");
                            } else {
                                sureRentPay.setEnabled(false);
                                sureRentPay.setText("确认支付");
                            }
                        } else if (chooseSpaceType == 2) {
                            if (!TextUtils.isEmpty(choosedCarNumber.getText().toString()) && choosedPrice != null) {
                                sureRentPay.setEnabled(true);
                                sureRentPay.setText("确认支付" + chooseMoney + "元");
                            } else {
                                sureRentPay.setEnabled(false);
                                sureRentPay.setText("确认支付");
                            }
                        }
                        // A date extra means the new plate applies later. isChangeCarNumber makes
                        // both back actions report RESULT_OK, and the plate row is locked against
                        // another change.
                        String date = data.getStringExtra("date");
                        if (!TextUtils.isEmpty(date)) {
                            isChangeCarNumber = true;
                            car_numberTime.setVisibility(View.VISIBLE);
                            car_numberTime.setText("该车牌将在" + date + "生效");
                            chooseCarNumber.setEnabled(false);
                        } else {
                            car_numberTime.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 设置空间价格列表数据
     *
     * @param type 1:是固定车位   2：非固定车位
     */
    private void setSpacePriceRvData(int type) {
        // Picks the price list for the type: the chosen fixed space's or the lot's non-fixed
        // space's. Without that source the list is empty, the bottom panels are hidden, and
        // chooseMoney and choosedPrice keep their earlier values. A non-empty list is reset so
        // only its first period is selected, and that period's price and dates become current.
        List<FixSpaceBean.DataBean.PriceInfoBean> priceInfoBeanList;
        if (type == 1) {
            if (currentChoosedSpace != null) {
                priceInfoBeanList = currentChoosedSpace.getPriceInfo();
                rentDetailBottom.setVisibility(View.VISIBLE);
                bottomBtLl.setVisibility(View.VISIBLE);
            } else {
                priceInfoBeanList = new ArrayList<>();
                rentDetailBottom.setVisibility(View.GONE);
                bottomBtLl.setVisibility(View.GONE);
            }
        } else {
            if (spaceDetail != null && spaceDetail.getNonfixedSpace() != null) {
                priceInfoBeanList = spaceDetail.getNonfixedSpace().getPriceInfo();
                rentDetailBottom.setVisibility(View.VISIBLE);
                bottomBtLl.setVisibility(View.VISIBLE);
            } else {
                priceInfoBeanList = new ArrayList<>();
                rentDetailBottom.setVisibility(View.GONE);
                bottomBtLl.setVisibility(View.GONE);
            }
        }
        if (priceInfoBeanList.size() > 0) {
            for (FixSpaceBean.DataBean.PriceInfoBean priceInfoBean : priceInfoBeanList) {
                priceInfoBean.setChoosed(false);
            }
            space_startEndTime.setText(priceInfoBeanList.get(0).getStartTime() + "至" + priceInfoBeanList.get(0).getEndTime());
            priceInfoBeanList.get(0).setChoosed(true);
            chooseMoney = priceInfoBeanList.get(0).getPrice();
            choosedPrice = priceInfoBeanList.get(0);
            // Payment preset, repeated on each selection. A nonzero balance that covers the price
            // checks balance only. A nonzero balance below the price checks balance plus Alipay. A
            // zero balance checks Alipay only. Example: balance 30 and price "100" give balance
            // plus Alipay, which submitPay sends as type 4.
            if (banlance != 0) {
                if (banlance >= Double.parseDouble(chooseMoney)) {
                    pay_account_ck.setChecked(true);
                    pay_alipay_ck.setChecked(false);
                    pay_weixin_ck.setChecked(false);
                } else {
                    pay_account_ck.setChecked(true);
                    pay_alipay_ck.setChecked(true);
                    pay_weixin_ck.setChecked(false);
                }
            } else {
                pay_account_ck.setChecked(false);
                pay_alipay_ck.setChecked(true);
                pay_weixin_ck.setChecked(false);
            }
        }
        // A new adapter is built on each call, and the click listener captures that same list, so
        // taps always act on the periods shown.
        space_priceRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final RentSpacePriceAdapter mAdapter = new RentSpacePriceAdapter(this, priceInfoBeanList);
        space_priceRv.setAdapter(mAdapter);
        final List<FixSpaceBean.DataBean.PriceInfoBean> list = priceInfoBeanList;
        // A tap moves the selection to that period, reapplies the payment preset and rechecks the
        // pay button by the same rules as onActivityResult.
        mAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                for (FixSpaceBean.DataBean.PriceInfoBean weekbean : list) { // 先全部改成未选中状态
                    weekbean.setChoosed(false);
                }
                list.get(position).setChoosed(true); // 将选择的设置被选中状态
                mAdapter.notifyDataSetChanged(); // 数据改变
                chooseMoney = list.get(position).getPrice();
                choosedPrice = list.get(position);
                space_startEndTime.setText(list.get(position).getStartTime() + "至" + list.get(position).getEndTime());
                if (banlance != 0) {
                    if (banlance >= Double.parseDouble(chooseMoney)) {
                        pay_account_ck.setChecked(true);
                        pay_alipay_ck.setChecked(false);
                        pay_weixin_ck.setChecked(false);
                    } else {
                        pay_account_ck.setChecked(true);
                        pay_alipay_ck.setChecked(true);
                        pay_weixin_ck.setChecked(false);
                    }
                } else {
                    pay_account_ck.setChecked(false);
                    pay_alipay_ck.setChecked(true);
                    pay_weixin_ck.setChecked(false);
                }

                if (chooseSpaceType == 1) { // 固定车位
                    if (currentChoosedSpace != null && !TextUtils.isEmpty(choosedCarNumber.getText().toString()) && choosedPrice != null) {
                        sureRentPay.setEnabled(true);
                        sureRentPay.setText("确认支付" + chooseMoney + "元");
                    } else {
                        sureRentPay.setEnabled(false);
                        sureRentPay.setText("确认支付");
                    }
                } else if (chooseSpaceType == 2) {
                    if (!TextUtils.isEmpty(choosedCarNumber.getText().toString()) && choosedPrice != null) {
                        sureRentPay.setEnabled(true);
                        sureRentPay.setText("确认支付" + chooseMoney + "元");
                    } else {
                        sureRentPay.setEnabled(false);
                        sureRentPay.setText("确认支付");
                    }
                }
            }
        });
    }


    /**
     * 获取租赁订单详情
     */
    public void getSpaceDetailByOrderId() {
        // Loads the order and fills the screen through setDataByOrderInfo. The server's wyMobile
        // replaces the one from the intent. A null result or a code other than "00000" shows a
        // load error; failures and error codes show their own messages.
        mSVProgressHUD.showWithStatus("加载中...");
        if (!NetWorkUtils.isNetworkAvailable(RentDetailActivity.this)) {
            MyToast.show(RentDetailActivity.this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.parking-service.example/client_new/app/rent/space/getRentOrderDetail";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("rentOrderId", rentOrderId + "");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentDetailActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {

                    mSVProgressHUD.dismissImmediately();
                    Gson gson = new Gson();
                    RentOrderDetail rentOrderDetail = gson.fromJson(response.get(), RentOrderDetail.class);
                    if (rentOrderDetail != null && "00000".equals(rentOrderDetail.getCode())) {
                        orderDetailData = rentOrderDetail.getData();
                        wyMobile = orderDetailData.getWyMobile();
                        setDataByOrderInfo(orderDetailData);
                    } else {
                        mSVProgressHUD.showErrorWithStatus("加载数据异常");
                    }

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showErrorWithStatus("网络异常");
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showErrorWithStatus("服务器异常");
                }
            });
        }
    }

    /**
     * Locks the screen to the order: it hides the type selector, shows the type label, disables
     * the space rows and the plate row, and enables the pay button. spaceType "0" means fixed;
     * anything else means non-fixed. orderStatus must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    private void setDataByOrderInfo(RentOrderDetail.DataBean dataBean) {
        cancelOrderBt.setVisibility(View.VISIBLE);
        spaceTypeLL.setVisibility(View.GONE);
        fixed_unfixedIntroduxe.setVisibility(View.GONE);
        sureRentPay.setEnabled(true);
        fixed_spaceSure.setVisibility(View.VISIBLE);
        if ("0".equals(dataBean.getSpaceType())) {
            fixed_spaceSure.setText("固定车位");
            chooseSpaceLl.setVisibility(View.VISIBLE);
            chooseSpaceArea.setVisibility(View.GONE);
            chooseSpaceType = 1;
        } else {
            fixed_spaceSure.setText("非固定车位");
            chooseSpaceType = 2;
            chooseSpaceLl.setVisibility(View.GONE);
            chooseSpaceArea.setVisibility(View.VISIBLE);
        }
        chooseSpaceLl.setEnabled(false);
        chooseSpaceArea.setEnabled(false);

        choosedSpace.setText(dataBean.getSpaceNo());
        chooseCarNumber.setEnabled(false);
        // A non-empty effective date shows when the order's plate takes effect, as after a plate
        // change.
        String date = dataBean.getEffectiveDate();
        if (!TextUtils.isEmpty(date)) {
            car_numberTime.setVisibility(View.VISIBLE);
            car_numberTime.setText("该车牌将在" + date + "生效");
        } else {
            car_numberTime.setVisibility(View.GONE);
        }
        // Rebuilds cardInfos from the comma-separated carNo, with every plate marked chosen, so a
        // later plate picker gets them as the current selection. Example: "A,B" gives two chosen
        // entries.
        cardInfos = new ArrayList<>();
        String[] carNumber = dataBean.getCarNo().split(",");
        for (int x = 0; x < carNumber.length; x++) {
            CarCardInfo.Data.CardInfo cardInfo = new CarCardInfo.Data.CardInfo(carNumber[x], 0, 0);
            cardInfo.setChoosed(true);
            cardInfos.add(cardInfo);
        }
        choosedCarNumber.setText(dataBean.getCarNo());

        chooseSpaceBefore.setText("已租车位");
        stopAreaTv.setText(dataBean.getSpaceArea());
        // The status decides what stays editable. "0" and "4" keep the pay panel. "1", "5" and "3"
        // hide it and show the rental period, and "3" also disables both buttons. "2" shows the
        // period and hides cancel. Without renew it unlocks the plate row and hides payment; with
        // renew "1" it keeps payment. Removing the compound drawables strips the row icons from
        // rows that cannot change.
        switch (orderStatus) {
            case "0": // 待支付
            case "4": // 待支付续约
                choosedSpace.setCompoundDrawables(null, null, null, null);
                choosedCarNumber.setCompoundDrawables(null, null, null, null);
                break;
            case "1": // 待生效
            case "5": // 待生效续约
                choosedSpace.setCompoundDrawables(null, null, null, null);
                choosedCarNumber.setCompoundDrawables(null, null, null, null);
                rentDetailBottom.setVisibility(View.GONE);
                rentTimeLL.setVisibility(View.VISIBLE);
                rentTimeRv.setText(dataBean.getStartTime() + "至" + dataBean.getEndTime());
                bottomBtLl.setVisibility(View.GONE);
                break;
            case "2": // 租赁中
                choosedSpace.setCompoundDrawables(null, null, null, null);
                rentTimeLL.setVisibility(View.VISIBLE);
                rentTimeRv.setText(dataBean.getStartTime() + "至" + dataBean.getEndTime());
                if (!"1".equals(renew)) {
                    chooseCarNumber.setEnabled(true);
                    rentDetailBottom.setVisibility(View.GONE);
                    bottomBtLl.setVisibility(View.GONE);
                } else {
                    choosedCarNumber.setCompoundDrawables(null, null, null, null);
                }
                cancelOrderBt.setVisibility(View.GONE);
                break;
            case "3": // 已退订
                choosedSpace.setCompoundDrawables(null, null, null, null);
                choosedCarNumber.setCompoundDrawables(null, null, null, null);
                rentDetailBottom.setVisibility(View.GONE);
                rentTimeLL.setVisibility(View.VISIBLE);
                rentTimeRv.setText(dataBean.getStartTime() + "至" + dataBean.getEndTime());
                sureRentPay.setEnabled(false);
                cancelOrderBt.setEnabled(false);
                bottomBtLl.setVisibility(View.GONE);
                break;
        }
        // The period whose type matches the order's type becomes selected and sets choosedPrice
        // and chooseMoney. For a renewal the pay button shows the amount; status "4" shows the
        // renewal confirm text.
        final List<FixSpaceBean.DataBean.PriceInfoBean> priceInfoBeanList = dataBean.getPriceInfo();
        for (FixSpaceBean.DataBean.PriceInfoBean priceinfo : priceInfoBeanList) {
            if (priceinfo.getType() == dataBean.getType()) {
                priceinfo.setChoosed(true);
                space_startEndTime.setText(priceinfo.getStartTime() + "至" + priceinfo.getEndTime());
                chooseMoney = priceinfo.getPrice();
                if ("2".equals(orderStatus) && "1".equals(renew)) {
                    sureRentPay.setText("续费" + chooseMoney + "元");
                }
                if("4".equals(orderStatus)){
                    sureRentPay.setText("确认续租");
                }
                choosedPrice = priceinfo;
                // Same payment preset as setSpacePriceRvData, applied to the order's matching
                // period.
                if (banlance != 0) {
                    if (banlance >= Double.parseDouble(chooseMoney)) {
                        pay_account_ck.setChecked(true);
                        pay_alipay_ck.setChecked(false);
                        pay_weixin_ck.setChecked(false);
                    } else {
                        pay_account_ck.setChecked(true);
                        pay_alipay_ck.setChecked(true);
                        pay_weixin_ck.setChecked(false);
                    }
                } else {
                    pay_account_ck.setChecked(false);
                    pay_alipay_ck.setChecked(true);
                    pay_weixin_ck.setChecked(false);
                }
            }
        }
        space_priceRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final RentSpacePriceAdapter mAdapter = new RentSpacePriceAdapter(this, priceInfoBeanList);
        space_priceRv.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {

                // Period taps take effect only for non-null statuses other than "0", "1", "4" and
                // "5", such as "2" and "3". Orders that await payment or are not yet effective
                // keep the ordered period.
                if (!"0".equals(orderStatus) && !"1".equals(orderStatus) && !"4".equals(orderStatus) && !"5".equals(orderStatus)) {
                    if (orderStatus != null) {
                        for (FixSpaceBean.DataBean.PriceInfoBean weekbean : priceInfoBeanList) { // 先全部改成未选中状态
                            weekbean.setChoosed(false);
                        }
                        priceInfoBeanList.get(position).setChoosed(true); // 将选择的设置被选中状态
                        mAdapter.notifyDataSetChanged(); // 数据改变
                        chooseMoney = priceInfoBeanList.get(position).getPrice();
                        choosedPrice = priceInfoBeanList.get(position);
                        space_startEndTime.setText(priceInfoBeanList.get(position).getStartTime() + "至" + priceInfoBeanList.get(position).getEndTime());
                        if ("2".equals(orderStatus) && "1".equals(renew)) { // 续费
                            sureRentPay.setText("续费" + chooseMoney + "元");
                        }

                        if (banlance != 0) {
                            if (banlance >= Double.parseDouble(chooseMoney)) {
                                pay_account_ck.setChecked(true);
                                pay_alipay_ck.setChecked(false);
                                pay_weixin_ck.setChecked(false);
                            } else {
                                pay_account_ck.setChecked(true);
                                pay_alipay_ck.setChecked(true);
                                pay_weixin_ck.setChecked(false);
                            }
                        } else {
                            pay_account_ck.setChecked(false);
                            pay_alipay_ck.setChecked(true);
                            pay_weixin_ck.setChecked(false);
                        }
                    }
                }
            }
        });

    }

    /**
     * 获取租赁空间
     */
    public void getSpaceDetail() {
        // Loads the rentable spaces for lotId. A "00000" reply with data goes to setData. A
        // "00000" reply without data shows the server's info text. Anything else shows a load
        // failure.
        mSVProgressHUD.showWithStatus("加载中...");
        if (!NetWorkUtils.isNetworkAvailable(RentDetailActivity.this)) {
            MyToast.show(RentDetailActivity.this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.parking-service.example/client_new/app/rent/space/getSpaceList";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("lotId", lotId + "");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentDetailActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    Gson gson = new Gson();
                    RentSpaceDetail rentSpaceDetail = gson.fromJson(response.get(), RentSpaceDetail.class);
                    if (rentSpaceDetail != null && "00000".equals(rentSpaceDetail.getCode())) {
                        spaceDetail = rentSpaceDetail.getData();
                        if (spaceDetail != null) {
                            setData();
                        } else {
                            mSVProgressHUD.showErrorWithStatus(rentSpaceDetail.getInfo());
                        }
                    } else {
                        mSVProgressHUD.showErrorWithStatus("加载数据失败!");
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.showErrorWithStatus("网络异常");
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    mSVProgressHUD.showErrorWithStatus("服务器异常");
                }
            });
        }
    }

    /**
     * Shows the remaining counts and the non-fixed area, then chooses the starting type. The calls
     * can stack: 0 fixed and 3 non-fixed call only changeButtonStatus(4); 2 and 0 call only 3; 0
     * and 0 call 4, then 3, then 5. The last case ends with both rows grey and chooseSpaceType
     * left at 1 by the call with 3. getNonfixedSpace must be non-null here.
     */
    private void setData() {
        fixNumber.setText("剩余" + spaceDetail.getFixedSpaceCount() + "个");
        unfixNumber.setText("剩余" + spaceDetail.getNonfixedSpaceCount() + "个");
        stopAreaTv.setText(spaceDetail.getNonfixedSpace().getSpaceArea());
        if (!(spaceDetail.getFixedSpaceCount() > 0)) { // 固定车位已租满
            changeButtonStatus(4);
        }

        if (!(spaceDetail.getNonfixedSpaceCount() > 0)) { // 非固定车位已租满
            changeButtonStatus(3);
        }

        if ((spaceDetail.getFixedSpaceCount() > 0) && (spaceDetail.getNonfixedSpaceCount() > 0)) {
            changeButtonStatus(1);
        } else if (!(spaceDetail.getFixedSpaceCount() > 0) && !(spaceDetail.getNonfixedSpaceCount() > 0)) {
            changeButtonStatus(5);
        }
    }
}
