/*
 * Shows one parking order fetched from the server by the order_id extra and carries out the user's
 * actions on it, such as cancelling, ending, paying, switching space, calling and sharing.
 * onCreate uses the order_state and status extras to choose between a plain detail load
 * (getOrderDetail) and a repair detail load (getOnceToken then getBuKuanDetail); both store the
 * order in orderInfo and redraw through setdataInPager, which hands the fee rows to immePayDetail
 * or immeBuKuanDetail. Every server action is two requests: getOnceToken first gets a one-time
 * token, then its state number picks the request that spends it. Outcomes are recorded in
 * userClickState and returned to the caller as the "order_state" extra under
 * Constants.ORDER_STATE_RESULT just before the screen finishes. An "in_out_parking" broadcast also
 * ends the screen this way.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.orderbean.OrderDeail;
import com.welvevia.inpark.bean.orderbean.RepairOrderBean;
import com.welvevia.inpark.bean.orderbean.UsableCpBean;
import com.welvevia.inpark.common.other.ShareUtil;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.ui.GuideActivity;
import com.welvevia.inpark.ui.StallOccupyActivity;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.MyActivityManager;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomOrderDetailDialog;
import com.welvevia.inpark.widget.customdialog.EvaluateDialog;
import com.welvevia.inpark.widget.customview.CreatQrCode;
import com.welvevia.inpark.widget.customview.MaryPopup;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class OrderDetailActivity extends BaseActivity
        implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to EasyPermissions when asking for CALL_PHONE; onPermissionsGranted
     * matches on it before it dials the number chosen through the type field.
     */
    public static final int RC_CALL_PHONE = 273;

    @BindView(R.id.detail_day_privilege)
    TextView detail_day_privilege;
    @BindView(R.id.detail_day_baoduan_rl)
    RelativeLayout detail_day_baoduan_rl;
    @BindView(R.id.pingjia_parking)
    TextView pingjia_parking;
    @BindView(R.id.parking_total_tv)
    TextView parking_total_tv;
    @BindView(R.id.order_detail_message)
    TextView order_detail_message;
    @BindView(R.id.if_space_beizhan)
    Button if_space_beizhan;
    @BindView(R.id.detail_day_baoduan_time)
    TextView detail_day_baoduan_time;
    @BindView(R.id.detail_parking_times)
    TextView detail_parking_times;
    @BindView(R.id.detail_jijia_rule)
    TextView detail_jijia_rule;
    @BindView(R.id.detail_qr_code)
    ImageView detail_qr_code;
    @BindView(R.id.notice)
    TextView notice_tv;
    @BindView(R.id.notice_rl)
    RelativeLayout noticeRl;
    @BindView(R.id.paring_spacedetail)
    LinearLayout parkingDetail_ll;
    @BindView(R.id.pay_online_ll)
    LinearLayout payOnLineLl;
    @BindView(R.id.pay_online_name)
    TextView payOnlineName;
    @BindView(R.id.pay_online_price)
    TextView payOnlinePrice;

    @BindView(R.id.detail_outtime_pay)
    TextView detail_outtime_pay;
    @BindView(R.id.detail_outtime_pay_rl)
    RelativeLayout detail_outtime_pay_rl;
    @BindView(R.id.detail_night_pay)
    TextView detail_night_pay;
    @BindView(R.id.detail_night_pay_rl)
    RelativeLayout detail_night_pay_rl;
    @BindView(R.id.activity_order_detail)
    RelativeLayout activity_order_detail;
    @BindView(R.id.detail_parking_name)
    TextView detail_parking_name;
    @BindView(R.id.detail_parking_style)
    ImageView detail_parking_style;
    @BindView(R.id.detail_parking_space)
    TextView detail_parking_space;
    @BindView(R.id.detail_car_number)
    TextView detail_car_number;
    @BindView(R.id.detail_parking_state)
    TextView detail_parking_state;
    @BindView(R.id.detail_starting_time)
    TextView detail_starting_time;
    @BindView(R.id.detail_parking_time)
    TextView detail_parking_time;
    @BindView(R.id.detail_total_money)
    TextView detail_total_money;
    @BindView(R.id.detail_parking_endtime)
    TextView detail_parking_endtime;
    @BindView(R.id.detail_normal_pay)
    TextView detail_normal_pay;
    @BindView(R.id.detail_parking_bt)
    Button detail_parking_bt;
    @BindView(R.id.detail_outtime_time)
    TextView detail_outtime_timel;
    @BindView(R.id.detail_night_time)
    TextView detail_night_time;
    @BindView(R.id.call_space_user)
    ImageView call_space_user;
    @BindView(R.id.detail_normal_time)
    TextView detail_normal_time;
    @BindView(R.id.detail_normal_pay_rl)
    RelativeLayout detail_normal_pay_rl;
    @BindView(R.id.builess_youhui)
    RelativeLayout builess_youhui;
    @BindView(R.id.detail_cost_ll2)
    LinearLayout detail_cost_ll2;
    @BindView(R.id.view)
    View blankView;
    @BindView(R.id.detail_parking_couponLotName)
    TextView detail_parking_couponLotName;
    @BindView(R.id.detail_buiness_privilege)
    TextView detail_buiness_privilege;
    @BindView(R.id.coupon_money)
    TextView coupon_money;
    @BindView(R.id.coupon_name)
    TextView coupon_name;
    @BindView(R.id.coupon_rl)
    RelativeLayout coupon_rl;

    /**
     * Copy of the "status" intent extra, or -1 when it is absent. For an order in state 1 it picks
     * the branch: 4 means payment (pay breakdown, "pay now" button) and 5 means repair (repair
     * breakdown, "repay now" button). onCreate, setdataInPager and the main button all read it and
     * must agree.
     */
    private int status;
    /**
     * Set only by initPopupWindow, where it polls getOrderDetail(2) once a second. It is cancelled
     * and nulled when that popup closes or when the poll sees a status change, and cancelled in
     * onDestroy.
     */
    private Timer timer;
    /**
     * Shared by initPopupwindow and initPopupWindow; each replaces the field, so it holds
     * whichever popup was built last.
     */
    private PopupWindow popupWindow;
    /**
     * QR popup built by showQrDialog; stays null until the QR image is first tapped. onBackPressed
     * and the broadcast receiver close it when it is open.
     */
    private MaryPopup popup;
    /**
     * Records which overflow row asked to call ("1" or "2") so that onPermissionsGranted, which
     * runs later and without the number, can pick what to dial. The parameters named type in
     * getOrderDetail and callPhone hide this field inside those methods.
     */
    private String type = "";
    private View popView;
    /**
     * The order on screen. It stays null until a detail or repair-detail load succeeds, and each
     * later success replaces it, so click handlers read the newest load.
     */
    private OrderDeail.OrderDetailInfo orderInfo;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;
    private InOrOutParkingBroadCastReceiver inOrOutParkingBroadCastReceiver;
    /**
     * Outcome code returned to the caller as "order_state"; -1 means nothing happened. The code
     * sets it to 0 after a cancel, 3 after ending parking, 4 when payment is started, 5 after
     * closing, 1 or 6 after a status change, and 111 when a QR popup is opened. onActivityResult
     * checks for 3 or 4 to decide whether to reload.
     */
    private int userClickState = -1;
    /**
     * Both come from the intent. orderState is passed to Integer.parseInt in many places, so it
     * must be a numeric string; null or text throws NumberFormatException.
     */
    private String orderId, orderState;
    /**
     * Filled only by getBuKuanDetail. While it is null, immeBuKuanDetail draws nothing and the
     * repair-payment branches of the main button do nothing.
     */
    private RepairOrderBean.DataBean.RepairOrderInfoBean repairOrderInfo;
    /**
     * These three are copied from each loaded order and read by the "send to friend" share. The
     * title joins name and space info with no separator, and the text is the address.
     */
    private String mOrderName;        //分享中的停车库名字
    private String mOrderSpaceInfo; //车位信息
    private String mOrderAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before any view exists because the load request chosen below depends
        // on orderState and status.
        orderId = getIntent().getStringExtra("order_id");
        orderState = getIntent().getStringExtra("order_state");
        status = getIntent().getIntExtra("status", -1);
        // setContentView must run before ButterKnife.bind; bind looks the @BindView fields up in
        // the inflated layout, and binding earlier leaves them null or fails.
        setContentView(R.layout.activity_order_detail);
        setViewType(StateViews.TYPE_CONTENT);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        // Chooses the first load. orderState 9, or orderState 1 with status 5, goes through
        // getOnceToken, whose states 1 and 9 lead to getBuKuanDetail and so to a repair view.
        // Everything else calls getOrderDetail(1). Example: "1" with status 4 loads the plain
        // detail; "1" with status 5 loads the repair detail.
        if (Integer.parseInt(orderState) == 9) {
            getOnceToken(orderId, Integer.parseInt(orderState));
        } else if (Integer.parseInt(orderState) == 1) {
            if (status == 4) {
                getOrderDetail(1);
            } else if (status == 5){
                getOnceToken(orderId, Integer.parseInt(orderState));
            } else {
                getOrderDetail(1);
            }
        } else {
            getOrderDetail(1);
        }
        // Only restyles the rating link; the order data is drawn later by whichever load response
        // arrives.
        initView();
        // Registers this screen with the app's activity manager.
        MyActivityManager.getMyActivityManager().addActivity(this);
        // Listens only for the "in_out_parking" action while the screen exists; the matching
        // unregisterReceiver is in onDestroy and the two must stay paired.
        inOrOutParkingBroadCastReceiver = new InOrOutParkingBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in_out_parking");
        registerReceiver(inOrOutParkingBroadCastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver in onCreate. Cancelling the timer stops the one-second
        // poll started by initPopupWindow, which would otherwise keep calling getOrderDetail after
        // the screen is destroyed.
        unregisterReceiver(inOrOutParkingBroadCastReceiver);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * type 1 is a visible load: it shows the HUD, checks the network and redraws the page. type 2
     * is the silent poll from the QR timer: it only compares the returned status with orderState
     * and, if they differ, stops the timer and finishes with a result. Example: orderState "3" and
     * a poll returning "1" stops polling and exits.
     */
    private void getOrderDetail(final int type) {
        // No user is logged in, so no request is sent and no HUD is shown; both load types stop
        // here.
        if (myApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
            return;
        }
        // Only visible loads show the HUD and test connectivity; the poll skips both, so a dropped
        // network during polling just makes the request fail quietly.
        if (type == 1) {
            mSVProgressHUD.showWithStatus("加载中....");
            if (!isNetworkAvailable(this)) {
                showToast("请检查网络连接");
                mSVProgressHUD.dismissImmediately();
                return;
            }
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("orderId", orderId);
        // GET request with userId, loginIdentifier and orderId. The body is parsed into OrderDeail
        // with Gson, and code "00000" marks success, as in every response handler in this class.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.parking.example/pk/order/getDetail", paramMap, RequestMethod.GET,
                new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        Gson gson = new Gson();
                        OrderDeail orderDeail = gson.fromJson(response.get(), OrderDeail.class);
                        if (type == 1) {
                            mSVProgressHUD.dismissImmediately();
                            if (orderDeail != null && "00000".equals(orderDeail.getCode())) {
                                activity_order_detail.setVisibility(View.VISIBLE);
                                orderInfo = orderDeail.getData();
                                if (orderInfo != null) {
                                    mOrderName = orderInfo.getName();
                                    mOrderSpaceInfo = orderInfo.getSpaceInfo();
                                    mOrderAddress = orderInfo.getAddress();
                                    // The lot's phone is written to a global in Constants, which
                                    // the property-call row in showDialog and onPermissionsGranted
                                    // dial later.
                                    Constants.IPTenementSeriver = orderInfo.getLotMobile();
                                    setdataInPager();
                                }
                            }
                        } else {
                            if (orderDeail != null && "00000".equals(orderDeail.getCode())) {
                                // The poll reacts only when the server status string differs from
                                // the orderState extra. The branch below reads orderInfo, which is
                                // the order from the last visible load, not the polled data:
                                // stored status 6 returns order_state 6 with the order id, and
                                // anything else returns 1 through setResult.
                                if (!orderState.equals(orderDeail.getData().getOrderStatus())) {
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }

                                    if (Integer.parseInt(orderInfo.getOrderStatus()) == 6) {
                                        userClickState = 6;
                                        Intent intent = new Intent();
                                        intent.putExtra("order_state", userClickState);
                                        intent.putExtra("order_id", orderId);
                                        setResult(Constants.ORDER_STATE_RESULT, intent);
                                        finish();
                                    } else {
                                        userClickState = 1;
                                        setResult();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag,
                                         Exception exception, int responseCode,
                                         long networkMillis) {
                        // Any failure only hides the HUD; the page keeps what it showed before and
                        // nothing retries.
                        mSVProgressHUD.dismissImmediately();
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                    }
                });
    }

    //获取补款详情
    private void getBuKuanDetail(final String orderId, String onceToken) {
        // Reached only through getOnceToken with state 1 or 9 and must be given a fresh token.
        // Success stores both orderInfo and repairOrderInfo before setdataInPager, because the
        // repair breakdown there reads repairOrderInfo.
        if (myApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
            return;
        }
        mSVProgressHUD.showWithStatus("加载中....");
        if (!isNetworkAvailable(this)) {
            showToast("请检查网络连接");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("orderId", orderId);
        paramMap.put("onceToken", onceToken);
        // The request names the order by orderId only and sends repairOrderId as an empty string.
        paramMap.put("repairOrderId", "");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.parking.example/pk/order/getRepairDetail", paramMap, RequestMethod.GET,
                new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        Gson gson = new Gson();
                        RepairOrderBean repairOrderBean = gson.fromJson(response.get(), RepairOrderBean.class);
                        if (repairOrderBean != null && "00000".equals(repairOrderBean.getCode())) {
                            activity_order_detail.setVisibility(View.VISIBLE);
                            // The page is drawn only when the order part is present; if the repair
                            // part is absent, repairOrderInfo becomes null and immeBuKuanDetail
                            // leaves the fee rows as they were.
                            if (repairOrderBean != null && repairOrderBean.getData().getOrderInfo() != null) {
                                orderInfo = repairOrderBean.getData().getOrderInfo();
                                repairOrderInfo = repairOrderBean.getData().getRepairOrderInfo();
                                Constants.IPTenementSeriver = orderInfo.getLotMobile();
                                mOrderName = orderInfo.getName();
                                mOrderSpaceInfo = orderInfo.getSpaceInfo();
                                mOrderAddress = orderInfo.getAddress();
                                setdataInPager();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag,
                                         Exception exception, int responseCode,
                                         long networkMillis) {
                        mSVProgressHUD.dismissImmediately();
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                    }
                });
    }

    /**
     * 展示实时界面UI
     */
    private void setdataInPager() {
        // Draws the whole page from orderInfo in a fixed order: header, times, "occupied" button,
        // call icon, duration, fee breakdown, status switch, then final overrides. Later steps
        // overwrite visibility set earlier, so moving a block changes the result; for example, the
        // occupied button shown for status 3 is hidden again by space type "2", the lock rule or
        // isSpecial "1". Order type "7" shows the online-payment block instead of the space
        // detail.
        if ("7".equals(orderInfo.getOrderType())){
            parkingDetail_ll.setVisibility(View.GONE);
            payOnLineLl.setVisibility(View.VISIBLE);
            payOnlineName.setText(orderInfo.getName());
            // Price text is the normal price followed directly by the unit string, with no
            // separator.
            String price = orderInfo.getNormalPrice()+orderInfo.getUnit();
            payOnlinePrice.setText(price);
        }else {
            parkingDetail_ll.setVisibility(View.VISIBLE);
            payOnLineLl.setVisibility(View.GONE);
            if ("1".equals(orderInfo.getSpaceType())) {
                detail_parking_style.setImageResource(R.drawable.ic_personal_parking);
            } else if ("2".equals(orderInfo.getSpaceType())) {
                detail_parking_style.setImageResource(R.drawable.ic_buiness_parking);
            }
            detail_parking_name.setText(orderInfo.getName());
            String price = orderInfo.getNormalPrice()+orderInfo.getUnit();
            // The yellow span covers the last price.length() characters, which are exactly the
            // appended price. Example: space "B2-15" and price "5元/次" (4 chars) give "B2-15 ·
            // 5元/次" of length 12, so the span runs from 8 to 12.
            SpannableString spannableString = new SpannableString(orderInfo.getSpaceInfo()+" · "+price);
            spannableString.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.text_yellow)),
                    spannableString.length() - price.length(), spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            detail_parking_space.setText(spannableString);
            detail_parking_times.setText("已停"+orderInfo.getSumUsedCount()+"次");
            // Bands for parkPoint: 4 and above get the easy icon, 1 up to below 3 gets the
            // difficult icon, 0 gets none, and 3 up to below 4 falls to the last else and also
            // gets none.
            if (orderInfo.getParkPoint() >= 4){
                Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_easy);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's own minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                detail_parking_times.setCompoundDrawables(drawable,
                        null, null, null);
            }else if (orderInfo.getParkPoint() < 3){
                if (orderInfo.getParkPoint() == 0){
                    detail_parking_times.setCompoundDrawables(null,
                            null, null, null);
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.iv_stop_difficult);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    detail_parking_times.setCompoundDrawables(drawable,
                            null, null, null);
                }

            }else {
                detail_parking_times.setCompoundDrawables(null,
                        null, null, null);
            }
        }

        detail_car_number.setText(orderInfo.getCarNo());
        detail_starting_time.setText(orderInfo.getStartTime());
        // An empty space end time hides the notice. Otherwise the notice shows that time followed
        // by the "overtime charging after" text.
        if (TextUtils.isEmpty(orderInfo.getSpaceEndTime())) {
            noticeRl.setVisibility(View.GONE);
        } else {
            noticeRl.setVisibility(View.VISIBLE);
            notice_tv.setText(orderInfo.getSpaceEndTime() + "后 " + "将超时计费");
        }

        // Having an end time is not enough: setTimeShow still shows dashes for statuses 0, 3 and
        // 8.
        if (!TextUtils.isEmpty(orderInfo.getEndTime())) {
            setTimeShow();
        } else {
            detail_parking_endtime.setText("------");
        }

        // Occupied button: shown for status 3 whatever the version, and for versionType "1" also
        // at status 0; hidden otherwise. When shown it is enabled only if isOccupyHidden is "0".
        if (Integer.parseInt(orderInfo.getOrderStatus()) == 3) {
            if_space_beizhan.setVisibility(View.VISIBLE);
            if ("0".equals(orderInfo.getIsOccupyHidden())) {
                if_space_beizhan.setEnabled(true);
            } else {
                if_space_beizhan.setEnabled(false);
            }
        } else if ("1".equals(orderInfo.getVersionType())) {
            if (Integer.parseInt(orderInfo.getOrderStatus()) == 0) {
                if_space_beizhan.setVisibility(View.VISIBLE);
                if ("0".equals(orderInfo.getIsOccupyHidden())) {
                    if_space_beizhan.setEnabled(true);
                } else {
                    if_space_beizhan.setEnabled(false);
                }
            } else {
                if_space_beizhan.setVisibility(View.GONE);
            }
        } else {
            if_space_beizhan.setVisibility(View.GONE);
        }

        // Space type "2" hides the button whatever the status rules above decided.
        if ("2".equals(orderInfo.getSpaceType())) {
            if_space_beizhan.setVisibility(View.GONE);
        }

        // The call icon appears for versionType "1" except at statuses 1 and 2. This block only
        // shows it and never hides it, so a later redraw in those statuses keeps the icon from an
        // earlier draw. The listener reads orderInfo when tapped, so it uses the newest loaded
        // order.
        if ("1".equals(orderInfo.getVersionType()) && 1 != Integer.parseInt(orderInfo.getOrderStatus())
                && 2 != Integer.parseInt(orderInfo.getOrderStatus())) {
            call_space_user.setVisibility(View.VISIBLE);
            if (orderInfo.getIsShow() == 0){
                call_space_user.setImageResource(R.drawable.phone_gray);
            }
            call_space_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isShow 0 means no contact is offered: the icon is greyed above and a tap
                    // shows only the "no contact" dialog. An empty mobile number gets the same
                    // dialog; otherwise callPhone asks before dialling the owner.
                    if (orderInfo.getIsShow() == 0) {
                        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(OrderDetailActivity.this, "", "车位主暂没有留下联系方式", "", "确定", false, true, false, true);
                        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                csdDialogwithBtn.dismiss();
                            }
                        });
                        csdDialogwithBtn.show();
                    } else {
                        if (TextUtils.isEmpty(orderInfo.getMobile())) {
                            final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(OrderDetailActivity.this, "", "车位主暂没有留下联系方式", "", "确定", false, true, false, true);
                            csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    csdDialogwithBtn.dismiss();
                                }
                            });
                            csdDialogwithBtn.show();
                        } else {
                            callPhone(orderInfo.getMobile(), 2);
                        }
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(orderInfo.getParkingTime())) {
            // The parking time string is parsed as a double and passed to minConvertHourMin; a
            // non-numeric value throws NumberFormatException.
            detail_parking_time.setText(InparkUtils.minConvertHourMin(Double.parseDouble(orderInfo.getParkingTime())));
        } else {
            detail_parking_time.setText("------");
        }
        // Repeats onCreate's choice: orderState 9, or 1 with status 5, gets the repair breakdown
        // and every other case the pay breakdown. The repair breakdown needs repairOrderInfo,
        // which only the repair load sets, so this table must match onCreate's.
        if (Integer.parseInt(orderState) != 9) {
            if (Integer.parseInt(orderState) == 1){
                if (status == 4) {
                    immePayDetail();
                } else if (status == 5) {
                    immeBuKuanDetail();
                } else {
                    immePayDetail();
                }
            }else {
                immePayDetail();
            }
        } else {
            immeBuKuanDetail();
        }

        // Sets the status label and main-button text. Cases 1 (finished) and 2 hide the button and
        // the blank view; case 6 shows them again explicitly. Other cases leave visibility as it
        // was. A status outside 0–9 changes nothing here.
        switch (Integer.parseInt(orderInfo.getOrderStatus())) {
            case 0:
                detail_parking_state.setText(getResources().getString(R.string.detail_not_enter));
                detail_cost_ll2.setVisibility(View.GONE);
                detail_parking_bt.setText("取消停车");
                break;
            case 1:
                if (status == 4) {
                    detail_parking_state.setText(getResources().getString(R.string.detail_want_pay));
                    detail_parking_bt.setText("立即付款");
                } else if (status == 5) {
                    detail_parking_state.setText(getResources().getString(R.string.detail_want_bukuan));
                    detail_parking_bt.setText("立即补款");
                } else {
                    if ("7".equals(orderInfo.getOrderType())){
                        String text = "已结束(线上缴费)";
                        SpannableString textSpan = new SpannableString(text);
                        // Index 3 is the opening bracket of "已结束(线上缴费)", so the bracketed part is
                        // drawn at 15dp while the first three characters keep the view's text
                        // size.
                        textSpan.setSpan(new AbsoluteSizeSpan(15, true), 3, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        detail_parking_state.setText(textSpan);
                    }else {
                        detail_parking_state.setText(getResources().getString(R.string.detail_over));
                    }

                    detail_parking_bt.setVisibility(View.GONE);
                    blankView.setVisibility(View.GONE);
                    // The rating link appears only while isComment is "0"; a successful rating in
                    // showEvaluateDialog hides it again.
                    if ("0".equals(orderInfo.getIsComment())){
                        pingjia_parking.setVisibility(View.VISIBLE);
                    }else {
                        pingjia_parking.setVisibility(View.GONE);
                    }

                }
                // For status 1 the QR is shown only on business spaces or versionType "1" orders,
                // and only while system time minus end time is at most freeTime × 60. The two
                // formatTimeToLong values must share the unit of that product; for example,
                // freeTime 15 allows a difference of 900.
                if ("2".equals(orderInfo.getSpaceType()) || "1".equals(orderInfo.getVersionType())) {
                    if (InparkUtils.formatTimeToLong(orderInfo.getSystemTime()) - InparkUtils.formatTimeToLong(orderInfo.getEndTime()) <= orderInfo.getFreeTime() * 60) {
                        detail_qr_code.setVisibility(View.VISIBLE);
                    } else {
                        detail_qr_code.setVisibility(View.GONE);
                    }
                } else {
                    detail_qr_code.setVisibility(View.GONE);
                }
                break;
            case 2:
                detail_parking_state.setText(getResources().getString(R.string.detail_cancel));
                detail_cost_ll2.setVisibility(View.GONE);
                detail_parking_bt.setVisibility(View.GONE);
                blankView.setVisibility(View.GONE);
                detail_qr_code.setVisibility(View.GONE);
                break;
            case 3:
                detail_parking_state.setText(getResources().getString(R.string.detail_enterd));
                detail_parking_bt.setText("结束停车");
                // A ground-lock order at status 3 hides the "end parking" button and blank view.
                if ("1".equals(orderInfo.getIsHaveLock())) {
                    detail_parking_bt.setVisibility(View.GONE);
                    blankView.setVisibility(View.GONE);
                }
                break;
            case 4:
                detail_parking_state.setText(getResources().getString(R.string.detail_want_pay));
                detail_parking_bt.setText("立即付款");
                break;
            case 5:
                detail_parking_state.setText("已付款");
                detail_parking_bt.setText("已付款");
                break;
            case 6:
                detail_parking_state.setText(getResources().getString(R.string.detail_want_out));
                detail_parking_bt.setText("切换车位");
                detail_parking_bt.setVisibility(View.VISIBLE);
                blankView.setVisibility(View.VISIBLE);
                break;
            case 7:
                detail_parking_state.setText("待出场");
                detail_parking_bt.setText("切换车位");
                break;
            case 8:
                detail_parking_state.setText(getResources().getString(R.string.detail_not_enter));
                detail_parking_bt.setText("结束停车");
                break;
            case 9:
                detail_parking_state.setText(getResources().getString(R.string.detail_want_bukuan));
                detail_parking_bt.setText("立即补款");
                break;
        }

        // Runs after the switch, so order type "5" hides the rating link even when case 1 showed
        // it.
        if ("5".equals(orderInfo.getOrderType())){
            pingjia_parking.setVisibility(View.GONE);
        }

        /**
         * 地锁车位隐藏二维码，被占按钮仅在未入场时显示
         */
        if ("1".equals(orderInfo.getIsHaveLock())) {
            // Runs after the switch and the earlier button rules, so for lock spaces this decides
            // the QR and occupied button, except that isSpecial below can still hide the button.
            detail_qr_code.setVisibility(View.GONE);
            if (Integer.parseInt(orderInfo.getOrderStatus()) == 0) {
                if_space_beizhan.setVisibility(View.VISIBLE);
            } else {
                if_space_beizhan.setVisibility(View.GONE);
            }
        }
        // Last rule on the occupied button: isSpecial "1" hides it even where the lock rule showed
        // it.
        if ("1".equals(orderInfo.getIsSpecial())){
            if_space_beizhan.setVisibility(View.GONE);
        }
    }

    /**
     * 显示结束停车时间
     */
    private void setTimeShow() {
        // Statuses 0, 3 and 8 show dashes, and the listed others show the end time. A status in
        // neither list leaves the text from the previous draw.
        switch (Integer.parseInt(orderInfo.getOrderStatus())) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                detail_parking_endtime.setText(orderInfo.getEndTime());
                break;
            case 0:
            case 3:
            case 8:
                detail_parking_endtime.setText("------");
                break;
        }
    }

    /**
     * 实时界面上 金额明细
     */
    private void immePayDetail() {
        // Title choice: isSpecial "1" wins first, then order types 4 and 6; anything else gets the
        // plain parking-fee title.
        if ("1".equals(orderInfo.getIsSpecial())){
            parking_total_tv.setText("预约费用");
        } else if ("4".equals(orderInfo.getOrderType()) || "6".equals(orderInfo.getOrderType())){
            parking_total_tv.setText("违停费用");
        }else {
            parking_total_tv.setText("停车费用");
        }

        // An empty pay amount shows dashes instead of "元".
        if (!TextUtils.isEmpty(orderInfo.getPayAmount())) {
            detail_total_money.setText(orderInfo.getPayAmount() + "元");
        } else {
            detail_total_money.setText("------");
        }
        // Each fee row is hidden when its amount is zero or less. The amounts go through
        // Double.parseDouble, so each must be a numeric string; null or empty throws.
        if (Double.parseDouble(orderInfo.getNormalAmount()) <= 0) {
            detail_normal_pay_rl.setVisibility(View.GONE);
        } else {
            detail_normal_pay_rl.setVisibility(View.VISIBLE);
            // Unit "元/次" means the time field holds a count, shown with "次"; any other unit treats
            // it as a duration for minConvertHourMin. Example: per-count with normalTime "3" gives
            // "正常时段(3次)". The timeout row below ignores the unit and always formats a duration.
            if ("元/次".equals(orderInfo.getUnit())) {
                detail_normal_time.setText("正常时段" + "(" + orderInfo.getNormalTime() + "次" + ")");
            }else {
                detail_normal_time.setText("正常时段" + "(" + InparkUtils.minConvertHourMin(Double.parseDouble(orderInfo.getNormalTime())) + ")");
            }
            detail_normal_pay.setText(orderInfo.getNormalAmount() + "元");
        }

        if (Double.parseDouble(orderInfo.getDayAmount()) <= 0) {
            detail_day_baoduan_rl.setVisibility(View.GONE);
        } else {
            detail_day_baoduan_rl.setVisibility(View.VISIBLE);
            if ("元/次".equals(orderInfo.getUnit())){
                detail_day_baoduan_time.setText("日间费用" + "(" + orderInfo.getDayTime() + "次" + ")");
            }else {
                detail_day_baoduan_time.setText("日间费用" + "(" + InparkUtils.minConvertHourMin(Double.parseDouble(orderInfo.getDayTime())) + ")");
            }
            detail_day_privilege.setText(orderInfo.getDayAmount() + "元");
        }


        if (Double.parseDouble(orderInfo.getNightAmount()) <= 0) {
            detail_night_pay_rl.setVisibility(View.GONE);
        } else {
            detail_night_pay_rl.setVisibility(View.VISIBLE);
            if ("元/次".equals(orderInfo.getUnit())){
                detail_night_time.setText("夜间费用" + "(" + orderInfo.getNightTime() + "次" + ")");
            }else {
                detail_night_time.setText("夜间费用" + "(" + InparkUtils.minConvertHourMin(Double.parseDouble(orderInfo.getNightTime())) + ")");
            }
            detail_night_pay.setText(orderInfo.getNightAmount() + "元");
        }
        if (Double.parseDouble(orderInfo.getTimeoutAmount()) <= 0) {
            detail_outtime_pay_rl.setVisibility(View.GONE);
        } else {
            detail_outtime_pay_rl.setVisibility(View.VISIBLE);
            detail_outtime_timel.setText("超时费用(" + InparkUtils.minConvertHourMin(Double.parseDouble(orderInfo.getTimeoutTime())) + ")");
            detail_outtime_pay.setText(orderInfo.getTimeoutAmount() + "元");
        }
        // The lot coupon row depends on a non-empty coupon lot name, not on the amount; the amount
        // is shown as a deduction with a leading "- ".
        if (!TextUtils.isEmpty(orderInfo.getCouponLotName())) {
            detail_buiness_privilege.setText("- " + orderInfo.getLotCouponAmount() + "元");
            detail_parking_couponLotName.setText(orderInfo.getCouponLotName());
            builess_youhui.setVisibility(View.VISIBLE);
        } else {
            builess_youhui.setVisibility(View.GONE);
        }

        // The user's own coupon follows the same rule, keyed on the coupon name.
        if (!TextUtils.isEmpty(orderInfo.getCouponName())) {
            coupon_money.setText("- " + orderInfo.getCouponAmount() + "元");
            coupon_name.setText(orderInfo.getCouponName());
            coupon_rl.setVisibility(View.VISIBLE);
        } else {
            coupon_rl.setVisibility(View.GONE);
        }
    }

    /**
     * 实时界面上 补款金额明细
     */
    private void immeBuKuanDetail() {
        // Reuses three fee rows for the repair: the normal row shows the repair start
        // (create_time), the day row shows the order's end time and the night row shows the repair
        // duration. Both coupon rows are hidden; the timeout row is left as it was.
        if (repairOrderInfo != null){
            parking_total_tv.setText("补款费用");
            detail_total_money.setText(repairOrderInfo.getTimeout_amount() + "元");
            detail_normal_time.setText("开始时间");
            detail_normal_pay.setText(repairOrderInfo.getCreate_time());
            detail_normal_pay_rl.setVisibility(View.VISIBLE);

            detail_day_baoduan_time.setText("结束时间");
            detail_day_privilege.setText(orderInfo.getEndTime());
            detail_day_baoduan_rl.setVisibility(View.VISIBLE);

            detail_night_time.setText("补款时间");
            // timeout_time must parse as a number; Double.valueOf throws otherwise.
            detail_night_pay.setText(InparkUtils.minConvertHourMin(Double.valueOf(repairOrderInfo.getTimeout_time())));
            detail_night_pay_rl.setVisibility(View.VISIBLE);
            builess_youhui.setVisibility(View.GONE);
            coupon_rl.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // setFlags replaces the paint's whole flag set with just the underline flag; it does not
        // add to the existing flags.
        pingjia_parking.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        pingjia_parking.setText(getResources().getString(R.string.pingjia_parking));
    }

    @Override
    protected View getTopBar() {
        // Back arrow returns through setResult with the current userClickState; the three-dot
        // button opens showDialog.
        View view = new T_Style_2_Factory.Builder(this)
                .setCenterString("明细")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        setResult();
                    }

                    @Override
                    public void rightClick(View view) {
                        showDialog();
                    }
                })
                .setRightImgRes(R.drawable.three_point)
                .build()
                .getTitleView();
        return view;
    }

    private void showDialog() {
        // Nothing opens until an order has loaded.
        if (orderInfo != null) {
            // Value the dialog is built with: a personal space (type "1") keeps orderState only at
            // status 3 and otherwise gets "99"; a business space (type "2") always gets "99"; any
            // other type keeps orderState. Example: type "1" at status 0 gets "99".
            String newOrderState = orderState;
            if (orderInfo != null) {
                if ("1".equals(orderInfo.getSpaceType())) {
                    if (Integer.parseInt(orderInfo.getOrderStatus()) == 3) {
                        newOrderState = orderState;
                    } else {
                        newOrderState = "99";
                    }
                } else if ("2".equals(orderInfo.getSpaceType())) {
                    newOrderState = "99";
                }
            }
            final CustomOrderDetailDialog customeDialog = new CustomOrderDetailDialog(OrderDetailActivity.this, newOrderState);
            customeDialog.show();
            // versionType "1" orders hide the property-call row.
            if ("1".equals(orderInfo.getVersionType())) {
                customeDialog.setWuYeVisisbily(View.GONE);
            }
            // Lock rule for the occupied row: hidden at status 3, shown at 0 or 8, and left at the
            // dialog's default otherwise.
            if ("1".equals(orderInfo.getIsHaveLock()) && (Integer.parseInt(orderInfo.getOrderStatus()) == 3)) {
                customeDialog.getCar_beizan().setVisibility(View.GONE);
            }
            if ("1".equals(orderInfo.getIsHaveLock()) && (Integer.parseInt(orderInfo.getOrderStatus()) == 0 || Integer.parseInt(orderInfo.getOrderStatus()) == 8)) {
                customeDialog.getCar_beizan().setVisibility(View.VISIBLE);
            }
            // Shares the ifFirstClickBeiZhan flag in the "record" preferences with the on-page
            // occupied button. The first tap from either place sets it and opens the guide with
            // weclome_type 4; every later tap goes straight to StallOccupyActivity.
            customeDialog.getCar_beizan().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();
                    SharedPreferences sharedPreferences = getSharedPreferences("record", Context.MODE_PRIVATE);
                    boolean isFirstJump = sharedPreferences.getBoolean("ifFirstClickBeiZhan", false);
                    if (!isFirstJump) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("ifFirstClickBeiZhan", true);
                        editor.apply();
                        Intent intent = new Intent(OrderDetailActivity.this, GuideActivity.class);
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("weclome_type", 4);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OrderDetailActivity.this, StallOccupyActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                    }
                }
            });

            // Generic share: fixed title, text, logo and link, with the chooser anchored on the
            // page's root layout.
            customeDialog.getRl_share().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();
                    ShareUtil shareUtil = new ShareUtil(OrderDetailActivity.this);
                    ShareContent shareInfo = new ShareContent();
                    shareInfo.mTitle = "扫码有车位，开自己的车，停别人的位";
                    shareInfo.mMedia = new UMImage(OrderDetailActivity.this, R.drawable.ic_logo);
                    shareInfo.mText = "我刚在ParkDemo找到了车位，车位多、价格低，赶紧来试试吧~";
                    shareInfo.mTargetUrl = "http://share.parking.example/index.php?mod=mobile&name=shopwap&do=download_app";
                    shareUtil.setParam(shareInfo);
                    shareUtil.showChoose(R.id.activity_order_detail);
                }
            });

            // Order share: title is the cached name and space info joined, text is the address,
            // and the order id is added to the link as an extra query parameter.
            customeDialog.getSend_to_friend().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();
                    ShareUtil shareUtil = new ShareUtil(OrderDetailActivity.this);
                    ShareContent shareInfo = new ShareContent();
                    shareInfo.mTitle = mOrderName + mOrderSpaceInfo;
                    shareInfo.mMedia = new UMImage(OrderDetailActivity.this, R.drawable.ic_logo);
                    shareInfo.mText = mOrderAddress;
                    String url = "http://share.parking.example/index.php?mod=mobile&name=shopwap&do=order_info_share&from=singlemessage&isappinstalled=0";
                    shareInfo.mTargetUrl = url +"&orderid="+orderId;
                    shareUtil.setParam(shareInfo);
                    shareUtil.showChoose(R.id.activity_order_detail);
                }
            });

            // type is set before asking for permission because the grant may come back later
            // through onPermissionsGranted, which chooses the number from type ("1" = lot phone,
            // "2" = fixed number).
            customeDialog.getRelative_wuye().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "1";
                    customeDialog.dismiss();
                    obtainPermissions(Constants.IPTenementSeriver);
                }
            });

            customeDialog.getRelative_custom().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "2";
                    customeDialog.dismiss();
                    obtainPermissions("12300000000");
                }
            });
        }
    }

    /**
     * Common exit: returns userClickState as "order_state" under ORDER_STATE_RESULT and finishes.
     * This one adds no order id, unlike the exits for status 6.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("order_state", userClickState);
        setResult(Constants.ORDER_STATE_RESULT, intent);
        finish();
    }

    /**
     * Left empty, so the base class's reload hook does nothing on this screen.
     */
    @Override
    protected void reLoad() {

    }


    @OnClick({R.id.detail_qr_code, R.id.if_space_beizhan, R.id.pingjia_parking, R.id.detail_parking_bt, R.id.detail_jijia_rule})
    public void onClick(View view) {
        // Handles the five views bound by @OnClick; any other id falls through unhandled.
        switch (view.getId()) {
            case R.id.detail_qr_code:
                showQrDialog(detail_qr_code);
                break;
            case R.id.detail_jijia_rule:
                // Opens the pricing-rules page in the web screen with a fixed title and an empty
                // back label.
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://api.parking.example/payment.html");
                bundle.putSerializable("title", "计价规则");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.pingjia_parking:
                showEvaluateDialog();
                break;
            case R.id.if_space_beizhan:
                // Same first-time logic as the occupied row in showDialog, sharing the same
                // preference flag.
                SharedPreferences sharedPreferences = getSharedPreferences("record", Context.MODE_PRIVATE);
                boolean isFirstJump = sharedPreferences.getBoolean("ifFirstClickBeiZhan", false);
                if (!isFirstJump) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("ifFirstClickBeiZhan", true);
                    editor.apply();
                    Intent intents = new Intent(this, GuideActivity.class);
                    intents.putExtra("order_id", orderId);
                    intents.putExtra("weclome_type", 4);
                    startActivity(intents);
                } else {
                    Intent intents = new Intent(this, StallOccupyActivity.class);
                    intents.putExtra("order_id", orderId);
                    startActivity(intents);
                }
                break;
            case R.id.detail_parking_bt:
                // Acts only if the button has text; the action depends on orderInfo's status and
                // is always sent as a getOnceToken state. 0 cancels, 3 and 8 end (isSpecial asks
                // first and then closes with 5), 6 and 7 switch space, 4 pays, 1 pays with status
                // 4 or repays with status 5, and 9 repays. Statuses 2, 5 and others do nothing.
                if (!TextUtils.isEmpty(detail_parking_bt.getText().toString())) {
                    switch (Integer.parseInt(orderInfo.getOrderStatus())) {
                        case 0:
                            // While the app reports a ground-lock connection, cancelling is
                            // refused with a toast and no token is requested.
                            if (myApplication.getLockConnected()) {
                                MyToast.show(this, "连接地锁中,暂不可取消订单");
                            } else {
                                getOnceToken(orderInfo.getOrderId(), 0);
                            }
                            break;
                        case 3:
                            // Special orders must confirm first; only "yes" continues, and it uses
                            // state 5 (close the order) instead of 3.
                            if ("1".equals(orderInfo.getIsSpecial())){
                                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(OrderDetailActivity.this, "是否立即结束停车", "结束后将不能使用该地锁车位\n需重新预约", "否", "是", true, true, true, true);
                                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        csdDialogwithBtn.dismiss();
                                        getOnceToken(orderInfo.getOrderId(), 5);
                                    }
                                });
                                csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                });
                                csdDialogwithBtn.show();
                            }else {
                                getOnceToken(orderInfo.getOrderId(), 3);
                            }
                            break;
                        case 7:
                            getOnceToken(orderInfo.getOrderId(), 7);
                            break;
                        case 6:
                            getOnceToken(orderInfo.getOrderId(), 6);
                            break;
                        case 8:
                            if (myApplication.getLockConnected()) {
                                MyToast.show(this, "连接地锁中,暂不可结束订单");
                            } else {
                                if ("1".equals(orderInfo.getIsSpecial())){
                                    final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(OrderDetailActivity.this, "是否立即结束停车", "结束后将不能使用该地锁车位\n需重新预约", "否", "是", true, true, true, true);
                                    csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            csdDialogwithBtn.dismiss();
                                            getOnceToken(orderInfo.getOrderId(), 5);
                                        }
                                    });
                                    csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            csdDialogwithBtn.dismiss();
                                        }
                                    });
                                    csdDialogwithBtn.show();
                                }else {
                                    getOnceToken(orderInfo.getOrderId(), 8);
                                }
                            }
                            break;
                        case 1:
                            if (status == 4) {
                                getOnceToken(orderInfo.getOrderId(), 4);
                            } else if (status == 5) {
                                if (repairOrderInfo != null) {
                                    // Repair payment sends the repair order id with state 13, and
                                    // is skipped while repair info has not been loaded.
                                    getOnceToken(repairOrderInfo.getRepair_order_id(), 13);
                                }
                            }
                            break;
                        case 9:
                            if (repairOrderInfo != null) {
                                getOnceToken(repairOrderInfo.getRepair_order_id(), 13);
                            }
                            break;
                        case 4:
                            getOnceToken(orderInfo.getOrderId(), 4);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 车位切换
     * @param onceToken
     */
    private void changeCarParking(String onceToken){
        // Called from getOnceToken with state 6 or 7, so the HUD from that call is still showing;
        // every path here dismisses it. Nothing is sent until orderInfo has loaded.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            // Dismissed here because getOnceToken showed the HUD and left it up for this request.
            mSVProgressHUD.dismissImmediately();
        } else {
            if (orderInfo != null){
                String url = "https://api.parking.example/pk/order/change";
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("onceToken", onceToken);
                paramMap.put("orderId", orderInfo.getOrderId());
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                        url, paramMap, RequestMethod.POST,
                        new NetWorkStringRequest.OnNetWorkResponse() {
                            @Override
                            public void onSuccess(int what, Response<String> response) {
                                mSVProgressHUD.dismissImmediately();
                                Gson gson = new Gson();
                                ParkingDetailInfo parkingDetailInfo = gson.fromJson(response.get(), ParkingDetailInfo.class);
                                // Success opens ParkingCarActivity in switch mode (type 2) with a
                                // partial ParkingInfo (name, lot id, normal price), the old order
                                // id and the car. This screen stays open underneath. A failure
                                // code shows the server text and reloads the page.
                                if ("00000".equals(parkingDetailInfo.getCode())){
                                    Intent intent = new Intent(OrderDetailActivity.this, ParkingCarActivity.class);
                                    ParkingInfo parkingInfo = new ParkingInfo();
                                    parkingInfo.setName(orderInfo.getName());
                                    parkingInfo.setLotId(orderInfo.getLotId());
                                    parkingInfo.setNormalPrice(orderInfo.getNormalPrice());
                                    intent.putExtra("parkingInfo", parkingInfo);
                                    intent.putExtra("oldOrderId",orderInfo.getOrderId());
                                    intent.putExtra("carNumber", orderInfo.getCarNo());
                                    intent.putExtra("carId", orderInfo.getCarId());
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                }else {
                                    MyToast.show(OrderDetailActivity.this, parkingDetailInfo.getInfo());
                                    getOrderDetail(1);
                                }
                            }

                            @Override
                            public void onFailed(int what, String url, Object tag,
                                                 Exception exception, int responseCode,
                                                 long networkMillis) {
                                mSVProgressHUD.dismissImmediately();
                            }

                            @Override
                            public void onResponseCodeError(int responseCode, int what,
                                                            Response<String> response) {
                                mSVProgressHUD.dismissImmediately();
                            }
                        });
            }
        }
    }

    /**
     * 弹出二维码
     */
    private void showQrDialog(ImageView detail_qr_code) {
        // Records 111 as soon as the QR is tapped, even if no popup opens.
        userClickState = 111;
        if (orderInfo != null) {
            // A new popup is built only when none exists or the last one is closed, so repeated
            // taps do not stack popups.
            if (popup == null || !popup.isOpened()) {
                // The header text is the lot name, two spaces, then the space info; version and
                // isShow go to the popup so it can offer a contact action.
                popup = MaryPopup.with(this, orderId, orderState,
                        orderInfo.getName() + "  " + orderInfo.getSpaceInfo(), orderInfo.getVersionType(), orderInfo.getIsShow())
                        .cancellable(true)
                        .center(true)
                        .openDuration(400)
                        .closeDuration(400)
                        .blackOverlayColor(Color.parseColor("#DD444444"))
                        .backgroundColor(Color.parseColor("#EFF4F5"))
                        .from(detail_qr_code);
                popup.setOnOrderStateChangeListener(new MaryPopup.OnOrderStateChangeListener() {
                    @Override
                    public void onOrderStateChange(OrderDeail orderDeail) {
                        popup.close();
                        // Checks the stored order first: status 6 returns 6 with the order id.
                        // Otherwise the reported order decides: status 1 with payStatus 1 also
                        // returns 6 with the id, and anything else returns 1 through setResult.
                        if (Integer.parseInt(orderInfo.getOrderStatus()) == 6) {
                            userClickState = 6;
                            Intent intents = new Intent();
                            intents.putExtra("order_state", userClickState);
                            intents.putExtra("order_id", orderId);
                            setResult(Constants.ORDER_STATE_RESULT, intents);
                            finish();
                        } else {
                            if (Integer.parseInt(orderDeail.getData().getOrderStatus()) == 1 && orderDeail.getData().getPayStatus() == 1) {
                                userClickState = 6;
                                Intent intents = new Intent();
                                intents.putExtra("order_state", userClickState);
                                intents.putExtra("order_id", orderId);
                                setResult(Constants.ORDER_STATE_RESULT, intents);
                                finish();
                            } else {
                                userClickState = 1;
                                setResult();
                            }
                        }

                    }

                    @Override
                    public void onQrcodeClickListener() {
                        // Same contact rule as the call icon, but without the isShow check: an
                        // empty mobile gets the "no contact" dialog, otherwise the owner-call
                        // prompt.
                        if (TextUtils.isEmpty(orderInfo.getMobile())) {
                            final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(OrderDetailActivity.this, "", "车位主暂没有留下联系方式", "", "确定", false, true, false, true);
                            csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    csdDialogwithBtn.dismiss();
                                }
                            });
                            csdDialogwithBtn.show();
                        } else {
                            callPhone(orderInfo.getMobile(), 2);
                        }
                    }
                });
                popup.show();
            }
        }
    }

    private void showEvaluateDialog() {
        // On a successful rating the link is hidden so it cannot be rated again from this page.
        final EvaluateDialog evaluateDialog = new EvaluateDialog(this, orderId);
        evaluateDialog.show();
        evaluateDialog.setPingJiaSuccess(new EvaluateDialog.PingJiaSuccess() {
            @Override
            public void onPingjiaSuccess() {
                pingjia_parking.setVisibility(View.GONE);
            }
        });
    }

    /*显示popuwindow里的列表*/
    private void initPopupwindow() {
        // Builds a three-row menu popup; complaint opens StallOccupyActivity, service asks to call
        // the fixed number, and share only shows a toast and closes the menu. showPopuwindow
        // places it.
        popView = LayoutInflater.from(this).inflate(R.layout.main_message_popupwindow_add, null);
        LinearLayout complaint, customer_srervicer, share;
        complaint = (LinearLayout) popView.findViewById(R.id.complaint);
        customer_srervicer = (LinearLayout) popView.findViewById(R.id.customer_srervicer);
        share = (LinearLayout) popView.findViewById(R.id.share);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set because on older Android versions a PopupWindow reacts to
        // outside touches and the back key only when it has one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderDetailActivity.this, StallOccupyActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        });
        customer_srervicer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtainPermissions("12300000000");
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row only shows a toast and closes the menu; no share is started.
                MyToast.show(OrderDetailActivity.this, "分享");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /*显示popuwindow*/
    private void showPopuwindow(final View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        //获取statubar的高度
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier looks up the platform's status bar height by resource name; the result is
        // pixels and is added to the vertical offset below.
        int zhuangtaiHeight = this.getResources().getDimensionPixelSize(resourceId);
        //popuwindow出现位置的x y
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, getResources().getDisplayMetrics().widthPixels - location[0] - parent.getWidth() * 2, InparkUtils.dp2px(this, 35) + zhuangtaiHeight);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the menu clears the anchor's selected state.
                parent.setSelected(false);
            }
        });
        // These settings are made after showAtLocation, so update() is called to apply them to the
        // popup already showing.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * 获取权限
     */
    private void obtainPermissions(String phoneNum) {
        // Before Android 6 the permission comes with installation, so the call prompt opens at
        // once. On newer versions a missing permission is requested; the grant then dials through
        // onPermissionsGranted, which picks the number from type and not from phoneNum.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone(phoneNum, 1);
        } else {
            String[] perms = {Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                callPhone(phoneNum, 1);
            } else {
                EasyPermissions.requestPermissions(this, "拨打电话需要申请权限", RC_CALL_PHONE, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_CALL_PHONE:
                // type "1" dials the lot phone saved by the last load; any other value, including
                // the empty default, dials the fixed number.
                if ("1".equals(type)) {
                    callPhone(Constants.IPTenementSeriver, 1);
                } else {
                    callPhone("12300000000", 1);
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A refusal only shows a toast asking the user to enable the permission in settings;
        // nothing is dialled.
        MyToast.show(getApplication(), "请在设置打开拨打电话权限");
    }

    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     * @param type     1为客服和物业  2为车位主
     */
    private void callPhone(final String phoneNum, int type) {
        // The type parameter hides the field of the same name. 1 shows the number in the prompt;
        // any other value asks to contact the space owner without showing it.
        CSDDialogwithBtn csdDialogwithBtn;
        if (type == 1) {
            csdDialogwithBtn = new CSDDialogwithBtn(OrderDetailActivity.this, "提示", "确定要拨打电话" + phoneNum + "吗？", "下次再说", "立即拨打", true, true, false, true);
        } else {
            csdDialogwithBtn = new CSDDialogwithBtn(OrderDetailActivity.this, "提示", "立即联系车位主？", "取消", "确定", true, true, false, true);
        }
        final CSDDialogwithBtn btn = csdDialogwithBtn;
        csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();
            }
        });

        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();
                try {
                    // ACTION_CALL dials at once without the dialler screen, so it is started only
                    // when CALL_PHONE is held. Otherwise the tap just closes the dialog, and any
                    // exception is ignored.
                    Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                    if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        iiPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(iiPhone);
                    }
                } catch (Exception e) {
                }
            }
        });
        csdDialogwithBtn.show();
    }

    /**
     * 获取OnceToken
     */
    private void getOnceToken(final String orderId, final int state) {
        // The HUD shown here stays up after a successful token, and the request chosen below is
        // responsible for dismissing it. Failures replace it with an error.
        mSVProgressHUD.showWithStatus("处理中....");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.parking.example/sys/createOnceToken";
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    url, paramMap, RequestMethod.GET,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.get());
                                if ("00000".equals(jsonObject.getString("code"))) {
                                    // The state number chooses the follow-up request that uses the
                                    // new token. 0 cancels, 4 opens payment, 3 and 8 end parking,
                                    // 6 and 7 switch space, 5 closes the order, 1 and 9 load the
                                    // repair detail, and 13 pays the repair. For 13, the orderId
                                    // argument is a repair order id, not the screen's order id.
                                    // Any other state drops the token unused.
                                    switch (state) {
                                        case 0:
                                            orderCancel(orderId, jsonObject.getString("onceToken"));
                                            break;
                                        case 4:
                                            // State 4 reads the token with optString, which gives
                                            // "" when the key is missing; the other states use
                                            // getString, which throws and lands in the catch
                                            // below.
                                            immePayJump(jsonObject.optString("onceToken"));
                                            break;
                                        case 3:
                                        case 8:
                                            stopOrderParking(orderId, jsonObject.getString("onceToken"));
                                            break;
                                        case 6:
                                        case 7:
                                            changeCarParking(jsonObject.getString("onceToken"));
                                            break;
                                        case 5:
                                            finishParking(orderId, jsonObject.getString("onceToken"));
                                            break;
                                        case 1:
                                            getBuKuanDetail(orderId, jsonObject.getString("onceToken"));
                                            break;
                                        case 9:
                                            getBuKuanDetail(orderId, jsonObject.getString("onceToken"));
                                            break;
                                        case 13:
                                            immeBuKuan(orderId, jsonObject.getString("onceToken"));
                                            break;
                                    }
                                } else {
                                    // A non-success code leaves the action undone and shows the
                                    // generic failure message.
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("处理失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("处理失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag,
                                             Exception exception, int responseCode,
                                             long networkMillis) {
                            // Network and HTTP errors show the failure message 500 ms later,
                            // through a Handler on the thread running this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("处理失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what,
                                                        Response<String> response) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("处理失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        }
                    });
        }
    }

    /**
     * 取消订单
     *
     * @param onceToken
     */
    private void orderCancel(final String orderId, String onceToken) {
        // Requires a logged-in user; without one nothing is sent.
        if (myApplication.getUserInfo() != null) {
            if (!isNetworkAvailable(this)) {
                MyToast.show(getApplication(), "请检查网络连接");
                mSVProgressHUD.dismissImmediately();
                return;
            }
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("orderId", orderId);
            paramMap.put("onceToken", onceToken);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    "https://api.parking.example/pk/order/cancel", paramMap, RequestMethod.POST,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            try {
                                final JSONObject jsonObject = new JSONObject(response.get());
                                // Success records 0, and 500 ms later shows the server's message
                                // and leaves through setResult.
                                if ("00000".equals(jsonObject.optString("code"))) {
                                    userClickState = 0;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                            setResult();
                                        }
                                    }, 500);
                                } else {
                                    // A rejected cancel reloads the page at once so it shows the
                                    // server's current state, then shows the server's message 500
                                    // ms later.
                                    getOrderDetail(1);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 500);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag,
                                             Exception exception, int responseCode,
                                             long networkMillis) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("取消预约失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what,
                                                        Response<String> response) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("取消预约失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        }
                    });
        }
    }

    /**
     * 结束停车
     *
     * @param onceToken
     */
    private void stopOrderParking(final String orderId, String onceToken) {
        // Sends the end-parking request with the one-time token; a logged-in user is required, or
        // nothing is sent.
        if (myApplication.getUserInfo() != null) {
            if (!isNetworkAvailable(this)) {
                MyToast.show(getApplication(), "请检查网络连接");
                mSVProgressHUD.dismissImmediately();
                return;
            }
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("orderId", orderId);
            paramMap.put("onceToken", onceToken);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    "https://api.parking.example/pk/order/endParking", paramMap, RequestMethod.POST,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            try {
                                final JSONObject jsonObject = new JSONObject(response.get());
                                if ("00000".equals(jsonObject.optString("code"))) {
                                    // Success records 3, and 200 ms later reloads the page and
                                    // requests a token with state 4, which leads to immePayJump.
                                    // Ending parking therefore goes straight on to payment;
                                    // onActivityResult reloads again when the pay screen returns.
                                    userClickState = 3;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                            getOrderDetail(1);
                                            // Uses orderInfo's id, not the orderId parameter, for
                                            // the payment token.
                                            getOnceToken(orderInfo.getOrderId(), 4);
                                        }
                                    }, 200);
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 500);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag,
                                             Exception exception, int responseCode,
                                             long networkMillis) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("结束停车失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what,
                                                        Response<String> response) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("结束停车失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        }
                    });
        }
    }

    /**
     * 关闭订单
     */
    private void finishParking(final String orderId, String onceToken) {
        // Shows its own HUD; the one from getOnceToken is still up, and each response path
        // dismisses it first.
        mSVProgressHUD.showWithStatus("处理中");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.parking.example/pk/order/close";
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("orderId", orderId);
            paramMap.put("onceToken", onceToken);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    url, paramMap, RequestMethod.POST,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            mSVProgressHUD.dismissImmediately();
                            try {
                                JSONObject jsonObject = new JSONObject(response.get());
                                // Success records 5 and finishes with that state and no order id;
                                // a failure code shows the server text as a toast and the screen
                                // stays.
                                if ("00000".equals(jsonObject.getString("code"))) {
                                    userClickState = 5;
                                    Intent intent = new Intent();
                                    intent.putExtra("order_state", userClickState);
                                    setResult(Constants.ORDER_STATE_RESULT, intent);
                                    finish();
                                } else {
                                    MyToast.show(OrderDetailActivity.this, jsonObject.optString("info"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag,
                                             Exception exception, int responseCode,
                                             long networkMillis) {
                            mSVProgressHUD.dismissImmediately();
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what,
                                                        Response<String> response) {
                            mSVProgressHUD.dismissImmediately();
                        }
                    });
        }
    }

    /**
     * 显示二维码的Popuwindow
     *
     * @param view
     * @param orderId
     */
    private void initPopupWindow(View view, String orderId) {
        // QR popup: it dims the window to 0.7, shows a 180dp QR of the order id with the logo, and
        // polls the order every second until dismissed. Dismissing restores the alpha, stops the
        // timer and recycles the bitmap.
        View popuView = View.inflate(OrderDetailActivity.this, R.layout.item_popu_qrcode, null);
        popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//触摸popupwindow外部，popupwindow消失。
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.7f);
        popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
        ImageView qrcode_close = (ImageView) popuView.findViewById(R.id.qrcode_close);
        ImageView iv = (ImageView) popuView.findViewById(R.id.iv_qrcode);
        // createQRImage encodes the order id at 180dp square with the app logo.
        final Bitmap bitmap = CreatQrCode.createQRImage(orderId, InparkUtils.dp2px(OrderDetailActivity.this, 180),
                InparkUtils.dp2px(OrderDetailActivity.this, 180), BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo));
        // A null bitmap shows a toast and returns after the popup is already shown and the window
        // dimmed, before the close button, dismiss listener and timer are set up.
        if (bitmap == null) {
            MyToast.show(OrderDetailActivity.this, getResources().getString(R.string.failed_to_creat_qrcode));
            return;
        }
        iv.setImageBitmap(bitmap);
        // Records 111, the same code showQrDialog uses.
        userClickState = 111;

        qrcode_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (bitmap != null) {
                    // The bitmap is shown only inside this popup, so it is recycled once the popup
                    // closes; it cannot be drawn after that.
                    bitmap.recycle();
                }
            }
        });
        // The task runs on the Timer's own background thread, first at once and then every 1000
        // ms, until cancel is called on dismiss, on a status change seen by the poll, or in
        // onDestroy.
        timer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                getOrderDetail(2);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 设置透明
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the window's alpha directly; 0.7 dims the page behind the popup and 1.0 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 跳转支付界面
     *
     * @param onceToken
     */
    private void immePayJump(String onceToken) {
        // Follows a state-4 token. POSTs the order id to fetch its usable coupon list, then opens
        // PayParkingActivity for GO_TO_PAY_REQUEST with the order id and that list.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
        } else {
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("onceToken", onceToken);
            paramMap.put("orderId", orderInfo.getOrderId());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    "https://api.parking.example/pk/order/getUsableCpList", paramMap, RequestMethod.POST,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            try {
                                final JSONObject jsonObject = new JSONObject(response.get());
                                // getString throws if "code" is missing; the catch below only
                                // prints it.
                                if ("00000".equals(jsonObject.getString("code"))) {
                                    userClickState = 4;
                                    Gson gson = new Gson();
                                    UsableCpBean usableCpBean = gson.fromJson(response.get(), UsableCpBean.class);
                                    mSVProgressHUD.dismissImmediately();
                                    Intent intent = new Intent(OrderDetailActivity.this, PayParkingActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", orderInfo.getOrderId());
                                    // The coupon list is sent as a Serializable extra, so the
                                    // bean's data type must be Serializable.
                                    bundle.putSerializable("usableCpList", usableCpBean.getData());
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, Constants.GO_TO_PAY_REQUEST);
                                } else {
                                    getOrderDetail(1);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 300);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag,
                                             Exception exception, int responseCode,
                                             long networkMillis) {
                            mSVProgressHUD.dismissImmediately();
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what,
                                                        Response<String> response) {
                            mSVProgressHUD.dismissImmediately();
                        }
                    });
        }
    }

    /**
     * Follows a state-13 token with a repair order id; success opens PayParkingActivity for
     * GO_TO_PAY_REQUEST with the repair detail loaded earlier.
     */
    private void immeBuKuan(String repairOrderId, String onceToken) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("onceToken", onceToken);
            paramMap.put("repairOrderId", repairOrderId);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    "https://api.parking.example/pk/order/toPayRepair", paramMap, RequestMethod.POST,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            try {
                                final JSONObject jsonObject = new JSONObject(response.get());
                                // Set before the code is checked, so a failure also records 4, and
                                // onActivityResult may later treat it as a started payment.
                                userClickState = 4;
                                if ("00000".equals(jsonObject.optString("code"))) {
                                    mSVProgressHUD.dismissImmediately();
                                    Intent intentbukuan = new Intent(OrderDetailActivity.this, PayParkingActivity.class);
                                    Bundle bundle = new Bundle();
                                    // orderId here is the screen's field, since the parameter is
                                    // repairOrderId; "" + turns a null field into the text "null".
                                    bundle.putString("order_id", "" + orderId);
                                    bundle.putSerializable("repair_order_detail", repairOrderInfo);
                                    intentbukuan.putExtras(bundle);
                                    startActivityForResult(intentbukuan, Constants.GO_TO_PAY_REQUEST);
                                } else {
                                    // On a failure code the page is reloaded through getOnceToken
                                    // with orderState; for orderState 1 or 9 that reloads the
                                    // repair detail. The server's message follows 300 ms later.
                                    getOnceToken(orderId, Integer.parseInt(orderState));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 300);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag,
                                             Exception exception, int responseCode,
                                             long networkMillis) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("处理失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what,
                                                        Response<String> response) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("处理失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the pay screen's replies. With ORDER_STATE_RESULT and an order_state extra,
        // it reloads: orderState 9 through the repair path, otherwise the plain detail. Without
        // that extra it reloads only when the last action was ending parking (3) or starting
        // payment (4).
        if (requestCode == Constants.GO_TO_PAY_REQUEST && resultCode == Constants.ORDER_STATE_RESULT) {
            int ifPayTimeOut = data.getIntExtra("order_state", -1);
            if (ifPayTimeOut != -1) {
                if (Integer.parseInt(orderState) == 9) {
                    getOnceToken(orderId, Integer.parseInt(orderState));
                } else {
                    getOrderDetail(1);
                }
            } else {
                if (userClickState == 3 || userClickState == 4) {
                    getOrderDetail(1);
                }
            }
        } else if (requestCode == Constants.GO_TO_PAY_REQUEST && resultCode == RESULT_OK) {
            // RESULT_OK from the pay screen always reloads the plain detail.
            getOrderDetail(1);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open QR popup.
        if (popup != null) {
            if (popup.isOpened()) {
                popup.close();
                return;
            }
        }
        // Back leaves through setResult instead of the default handling, so the caller always
        // receives ORDER_STATE_RESULT with the current userClickState.
        setResult();
    }

    /**
     * Inner receiver registered in onCreate. On "in_out_parking" it closes an open QR popup, sets
     * 1 or 6, returns it with the order id and finishes the screen.
     */
    public class InOrOutParkingBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("in_out_parking")) {
                if (popup != null) {
                    if (popup.isOpened()) {
                        popup.close();
                    }
                }
                if (intent != null) {
                    // An extra of "1" records 1; any other value, or no extra, records 6.
                    if ("1".equals(intent.getStringExtra("in_out_parking_type"))) {
                        userClickState = 1;
                    } else {
                        userClickState = 6;
                    }
                } else {
                    userClickState = 6;
                }
                Intent intents = new Intent();
                intents.putExtra("order_state", userClickState);
                intents.putExtra("order_id", orderId);
                OrderDetailActivity.this.setResult(Constants.ORDER_STATE_RESULT, intents);
                finish();
            }
        }
    }
}
