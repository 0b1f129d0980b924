/*
 * Shows the details of one parking-space order and lets the user share it or place a phone call.
 * onCreate binds views, then initView reads the order id from the launching intent and askHttp
 * sends a GET request with the logged-in user's credentials. The response callback parses the JSON
 * reply into dataInfo. It then calls askSuccess to fill the labels, fee breakdown rows and status,
 * and bukuanAddView to append one row per entry in the repair order list. The title bar's right
 * button opens a dialog whose call entries go through a CALL_PHONE permission check. The type
 * field records which number was picked so onPermissionsGranted can resume the call after the
 * system prompt. dataInfo stays null until a successful reply, and showDialog and the permission
 * callback both check it.
 */
package com.welvevia.inpark.ui.parkingrecord;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.xunku.base.utils.DataUtil;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.PkSpaceDetailData;
import com.welvevia.inpark.bean.orderbean.ParkingSpaceOrderBean;
import com.welvevia.inpark.bean.orderbean.RepairOrderBean;
import com.welvevia.inpark.common.other.ShareUtil;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomOrderDetailDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class PkDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.detail_parking_state)
    TextView detailParkingState;
    @BindView(R.id.detail_parking_style)
    ImageView detailParkingStyle;
    @BindView(R.id.detail_parking_name)
    TextView detailParkingName;
    @BindView(R.id.detail_parking_space)
    TextView detailParkingSpace;
    @BindView(R.id.detail_parking_price)
    TextView detailParkingPrice;
    @BindView(R.id.detail_parking_times)
    TextView detailParkingTimes;
    @BindView(R.id.iv_parking_index)
    ImageView ivParkingIndex;
    @BindView(R.id.detail_car_number)
    TextView detailCarNumber;
    @BindView(R.id.detail_starting_time)
    TextView detailStartingTime;
    @BindView(R.id.detail_parking_endtime)
    TextView detailParkingEndtime;
    @BindView(R.id.detail_parking_time)
    TextView detailParkingTime;
    @BindView(R.id.detail_total_money)
    TextView detailTotalMoney;
    @BindView(R.id.detail_jijia_rule)
    TextView detailJijiaRule;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.jiantou_space)
    ImageView jianTouSpace;
    @BindView(R.id.space_detail)
    LinearLayout spaceDetail;
    @BindView(R.id.normal_space_rl)
    RelativeLayout normalSpaceRl;
    @BindView(R.id.space_normal_detail)
    TextView spaceNormalDetail;
    @BindView(R.id.space_normal_money)
    TextView spaceNormalMoney;
    @BindView(R.id.day_price_rl)
    RelativeLayout dayPriceRl;
    @BindView(R.id.day_price_detail)
    TextView dayPriceDetail;
    @BindView(R.id.day_price_money)
    TextView dayPriceMoney;
    @BindView(R.id.space_night_rl)
    RelativeLayout spaceNightRl;
    @BindView(R.id.space_night_detail)
    TextView spaceNightDetail;
    @BindView(R.id.space_night_money)
    TextView spaceNightMoney;
    @BindView(R.id.space_bukuan_rl)
    RelativeLayout spaceBuKuanRl;
    @BindView(R.id.space_bukuan_detail)
    TextView spaceBukuanDetail;
    @BindView(R.id.space_bukuan_money)
    TextView spaceBukuanMoney;
    @BindView(R.id.parking_total_tv)
    TextView parking_totalTv;
    @BindView(R.id.bukuan_ll)
    LinearLayout bukuanLl;
    @BindView(R.id.coupon_rl)
    RelativeLayout coupon_rl;
    @BindView(R.id.coupon_name)
    TextView coupon_name;
    @BindView(R.id.coupon_money)
    TextView coupon_money;

    /**
     * Set only by a successful response; askSuccess, the share texts and the call entries all read
     * from it.
     */
    private PkSpaceDetailData.pkSpaceGetDetail dataInfo;
    private MyApplication myApplication;
    /**
     * Read from the intent extra "orderId"; it is null when the extra is absent and is sent to the
     * server as is.
     */
    private String orderId;
    private SVProgressHUD mSVProgressHUD;
    /**
     * "1" means the lot's own number was chosen; any other value means the fixed support number.
     * It is stored because onPermissionsGranted receives no phone number of its own.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_detail);
        // Binding must follow setContentView, since the lookups search the layout just inflated.
        // initView and askHttp come later because they rely on these fields.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        orderId = getIntent().getStringExtra("orderId");
        // The only place a request is sent, since reLoad does nothing.
        askHttp();
    }

    public void askHttp() {
        // Without user info no request is made and no progress HUD appears, so the screen keeps
        // its layout defaults.
        if (myApplication.getUserInfo() != null) {
            mSVProgressHUD.showWithStatus("加载中...");
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("orderId", orderId);
            // The request code 0 is what the shared callback switches on to pick the order-detail
            // branch.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.carpark.example/client_new/easily_inpark/user/pk/space/getDetail", paramMap, RequestMethod.GET, onNetWorkResponse);
        }
    }

    /**
     * Created as a field initializer, so the callback exists before onCreate sends the first
     * request. Each of its three paths dismisses the HUD first.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            JSONObject jsonResult = null;
            try {
                // When the body does not parse, jsonResult stays null. Neither branch below then
                // runs, so the user sees only the HUD disappear.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                //车位详情
                case 0:
                    try {
                        // Only the code "00000" counts as success; any other code shows the
                        // server's "info" text as a toast. The body is parsed a second time with
                        // Gson to get typed beans.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            Gson gson = new Gson();
                            ParkingSpaceOrderBean dataInfos = gson.fromJson(response.get(), ParkingSpaceOrderBean.class);
                            dataInfo = dataInfos.getData().getOrderInfo();
                            // A null order object leaves the screen unfilled and also skips the
                            // repair list, even if the reply contains one.
                            if (dataInfo != null) {
                                askSuccess();
                                bukuanAddView(dataInfos.getData().getRepairOrderInfo());
                            }
                        } else if (jsonResult != null) {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");

        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    /**
     * 初始化补款列表
     *
     * @param repairOrderInfo
     */
    private void bukuanAddView(List<RepairOrderBean.DataBean.RepairOrderInfoBean> repairOrderInfo) {
        // A null or empty list hides the container entirely.
        if (repairOrderInfo != null && repairOrderInfo.size() > 0) {
            bukuanLl.setVisibility(View.VISIBLE);
            for (RepairOrderBean.DataBean.RepairOrderInfoBean repairOrder : repairOrderInfo) {
                // Each entry inflates its own row layout, whose four text views are found inside
                // that row rather than in the activity.
                View view = LayoutInflater.from(this).inflate(R.layout.bukuan_detail, null);
                TextView startTime = view.findViewById(R.id.bukuan_starttime);
                TextView endTime = view.findViewById(R.id.bukuan_endtime);
                TextView bukuanTimeLong = view.findViewById(R.id.bukuan_timelong);
                TextView bukuanPay = view.findViewById(R.id.bukuan_money);
                startTime.setText(repairOrder.getCreate_time());
                // An empty end time shows dashes in place of a value.
                if (TextUtils.isEmpty(repairOrder.getEndTime())) {
                    endTime.setText("----");
                } else {
                    endTime.setText(repairOrder.getEndTime());
                }
                bukuanTimeLong.setText(repairOrder.getTimeout_time() + "分钟");
                // The amount is shown only when payStatus is exactly "1". For example, "0", an
                // empty string or null all show dashes.
                if (!"1".equals(repairOrder.getPayStatus())) {
                    bukuanPay.setText("----");
                } else {
                    bukuanPay.setText(repairOrder.getTimeout_amount() + "元");
                }
                // Rows are appended to whatever the container already holds, so each call adds
                // another full set.
                bukuanLl.addView(view);
            }
        } else {
            bukuanLl.setVisibility(View.GONE);
        }
    }

    /**
     * Requires dataInfo to be non-null. Numeric fields are parsed from strings along the way, so a
     * null or non-numeric value in any of them stops the method partway.
     */
    private void askSuccess() {
        detailParkingName.setText(dataInfo.getLotName());
        detailParkingSpace.setText(dataInfo.getSpacefloor() + " · " + dataInfo.getSpaceNo() + " · ");
        detailParkingPrice.setText(dataInfo.getNormalPrice() + "元/小时");
        detailParkingTimes.setText("已停" + dataInfo.getSumUsedCount() + "次");
        // The park point is parsed from a string on each comparison. For example, 2.5 shows the
        // difficult icon, exactly 0 hides the icon, 3.5 also hides it (the gap from 3 up to below
        // 4), and 4.2 shows the easy icon.
        if (Double.valueOf(dataInfo.getParkPoint()) < 3) {
            if (Double.valueOf(dataInfo.getParkPoint()) == 0) {
                ivParkingIndex.setVisibility(View.GONE);
            } else {
                ivParkingIndex.setImageResource(R.drawable.iv_stop_difficult);
            }
        } else if (Double.valueOf(dataInfo.getParkPoint()) >= 4) {
            ivParkingIndex.setImageResource(R.drawable.iv_stop_easy);
        } else {
            ivParkingIndex.setVisibility(View.GONE);
        }
        detailCarNumber.setText("" + dataInfo.getCarNo());
        detailStartingTime.setText(dataInfo.getStartTime());
        // An empty end time is shown as dashes.
        if (DataUtil.isEmpty(dataInfo.getEndTime())) {
            detailParkingEndtime.setText("------");
        } else {
            detailParkingEndtime.setText(dataInfo.getEndTime());
        }
        // parkingTime holds minutes as text; it is parsed and turned into an hours-and-minutes
        // label.
        detailParkingTime.setText(InparkUtils.minConvertHourMin(Double.parseDouble(dataInfo.getParkingTime())));
        // The pay time appears only when it is non-empty and isPay is not "1", the same value the
        // status switch below maps to its second label.
        if (TextUtils.isEmpty(dataInfo.getPayTime())) {
            payTime.setText("------");
        } else {
            if ("1".equals(dataInfo.getIsPay())) {
                payTime.setText("------");
            } else {
                payTime.setText(dataInfo.getPayTime());
            }
        }
        // Order types "4" and "6" select the alternative heading for the total; every other type
        // gets the default one.
        if ("4".equals(dataInfo.getOrderType()) || "6".equals(dataInfo.getOrderType())) {
            parking_totalTv.setText("违停收入");
        } else {
            parking_totalTv.setText("停车收入");
        }
        // The pattern always prints exactly two decimals, with at least one integer digit. For
        // example, 5 becomes "5.00" and 12.3 becomes "12.30".
        DecimalFormat df = new DecimalFormat("######0.00");
        // With no owner amount, the total shows dashes and the arrow, breakdown and all four fee
        // rows are hidden. The coupon row keeps its layout visibility.
        if (DataUtil.isEmpty(dataInfo.getSpaceOwnerAmount())) {
            detailTotalMoney.setText("------");
            jianTouSpace.setVisibility(View.GONE);
            spaceDetail.setVisibility(View.GONE);
            normalSpaceRl.setVisibility(View.GONE);
            dayPriceRl.setVisibility(View.GONE);
            spaceNightRl.setVisibility(View.GONE);
            spaceBuKuanRl.setVisibility(View.GONE);
            // The cast relies on the total's parent being a RelativeLayout. Adding
            // ALIGN_PARENT_RIGHT moves the text to the edge the hidden arrow used to occupy, and
            // setting the params back applies the change.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailTotalMoney.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            detailTotalMoney.setLayoutParams(layoutParams);
        } else {
            // Only the total goes through the two-decimal format; the row amounts below are
            // printed as the server sent them.
            double db = Double.valueOf(dataInfo.getSpaceOwnerAmount());
            String money = df.format(db);
            detailTotalMoney.setText(money + "元");
            // Each fee row is shown only for an amount above zero. For example, "0" or "-1" hides
            // it, while "3.5" shows it followed by the currency suffix.
            if (Double.parseDouble(dataInfo.getNormalAmount()) <= 0) {
                normalSpaceRl.setVisibility(View.GONE);
            } else {
                normalSpaceRl.setVisibility(View.VISIBLE);
                // For the unit "元/次" the time fields are counts and are printed unchanged;
                // otherwise they hold minutes and are converted.
                if ("元/次".equals(dataInfo.getUnit())) {
                    spaceNormalDetail.setText("正常时段(" + dataInfo.getNormalTime() + "次)");
                } else {
                    spaceNormalDetail.setText("正常时段(" + InparkUtils.minConvertHourMin(Double.parseDouble(dataInfo.getNormalTime())) + ")");
                }
                spaceNormalMoney.setText(dataInfo.getNormalAmount() + "元");
            }

            if (Double.parseDouble(dataInfo.getDayAmount()) <= 0) {
                dayPriceRl.setVisibility(View.GONE);
            } else {
                dayPriceRl.setVisibility(View.VISIBLE);
                if ("元/次".equals(dataInfo.getUnit())) {
                    dayPriceDetail.setText("日间费用(" + dataInfo.getDayTime() + "次)");
                } else {
                    dayPriceDetail.setText("日间费用(" + InparkUtils.minConvertHourMin(Double.parseDouble(dataInfo.getDayTime())) + ")");
                }
                dayPriceMoney.setText(dataInfo.getDayAmount() + "元");
            }

            if (Double.parseDouble(dataInfo.getNightAmount()) <= 0) {
                spaceNightRl.setVisibility(View.GONE);
            } else {
                spaceNightRl.setVisibility(View.VISIBLE);
                if ("元/次".equals(dataInfo.getUnit())) {
                    spaceNightDetail.setText("夜间费用(" + dataInfo.getNightTime() + "次)");
                } else {
                    spaceNightDetail.setText("夜间费用(" + InparkUtils.minConvertHourMin(Double.parseDouble(dataInfo.getNightTime())) + ")");
                }
                spaceNightMoney.setText(dataInfo.getNightAmount() + "元");
            }

            // The timeout row always converts its time from minutes, whatever the unit.
            if (Double.parseDouble(dataInfo.getTimeoutAmount()) <= 0) {
                spaceBuKuanRl.setVisibility(View.GONE);
            } else {
                spaceBuKuanRl.setVisibility(View.VISIBLE);
                spaceBukuanDetail.setText("超时费用(" + InparkUtils.minConvertHourMin(Double.parseDouble(dataInfo.getTimeoutTime())) + ")");
                spaceBukuanMoney.setText(dataInfo.getTimeoutAmount() + "元");
            }
            // The coupon row appears only when a coupon name is present, with its amount prefixed
            // by a minus sign.
            if (!TextUtils.isEmpty(dataInfo.getCouponName())) {
                coupon_money.setText("- " + dataInfo.getCouponAmount() + "元");
                coupon_name.setText(dataInfo.getCouponName());
                coupon_rl.setVisibility(View.VISIBLE);
            } else {
                coupon_rl.setVisibility(View.GONE);
            }
        }
        // Prefixing an empty string turns a null isPay into the text "null", which lands in
        // default instead of throwing, as a switch on a null String would.
        switch ("" + dataInfo.getIsPay()) {
            case "0":
                detailParkingState.setText("进行中");
                break;
            case "1":
                detailParkingState.setText("结算中");
                break;
            case "2":
                detailParkingState.setText("已完成");
                break;
            case "3":
                detailParkingState.setText("已取消");
                break;
            default:
                detailParkingState.setText("----");
                break;
        }
    }

    @Override
    protected View getTopBar() {
        // The left button closes the screen and the right button opens the share and call dialog.
        View view = new T_Style_2_Factory.Builder(PkDetailActivity.this)
                .setCenterString("明细")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {
                        showDialog();
                    }
                })
                .setRightImgRes(R.drawable.three_point).build().getTitleView();
        return view;
    }

    @Override
    protected void reLoad() {

    }


    /**
     * The generated binder calls this method directly. It opens WebActivity on the pricing rules
     * page with a title and an empty back_content extra.
     */
    @OnClick(R.id.detail_jijia_rule)
    public void onClick() {
        Intent intent = new Intent(this, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", "http://api.carpark.example/client_new/easily_inpark/payment.html");
        bundle.putSerializable("title", "计价规则");
        bundle.putSerializable("back_content", "");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Links the permission request in obtainPermissions to the matching case in
     * onPermissionsGranted.
     */
    private final int RC_CALL_PHONE = 289;

    /**
     * 分享及拨打电话弹框
     */
    private void showDialog() {
        // Before the order has loaded the button does nothing, because every entry needs dataInfo.
        if (dataInfo != null) {
            final CustomOrderDetailDialog customeDialog = new CustomOrderDetailDialog(this, "100");
            customeDialog.show();
            // The lot-contact entry is hidden when the lot has no phone number.
            if (TextUtils.isEmpty(dataInfo.getLotMobile())) {
                customeDialog.setWuYeVisisbily(View.GONE);
            }
            // Both share entries build the same title, logo and text. This one's target link also
            // carries the current orderId; the other points to a fixed page.
            customeDialog.getSend_to_friend().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();
                    ShareUtil shareUtil = new ShareUtil(PkDetailActivity.this);
                    ShareContent shareInfo = new ShareContent();
                    shareInfo.mTitle = "分享车位空余时间，帮助别人，赚点小钱";
                    shareInfo.mMedia = new UMImage(PkDetailActivity.this, R.drawable.ic_logo);
                    // The owner amount is inserted as the server sent it, without the two-decimal
                    // formatting used for the total.
                    shareInfo.mText = "inpark车位空余时间也能赚钱，我已经赚了" + dataInfo.getSpaceOwnerAmount() + "元了，你还等什么，赶紧来吧~";
                    String url = "http://wx.carpark.example/inpark/index.php?mod=mobile&name=shopwap&do=order_info_share&from=singlemessage&isappinstalled=0";
                    shareInfo.mTargetUrl = url + "&orderid=" + orderId;
                    shareUtil.setParam(shareInfo);
                    shareUtil.showChoose(R.id.activity_pk_detail);
                }
            });

            customeDialog.getRl_share().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customeDialog.dismiss();
                    ShareUtil shareUtil = new ShareUtil(PkDetailActivity.this);
                    ShareContent shareInfo = new ShareContent();
                    shareInfo.mTitle = "分享车位空余时间，帮助别人，赚点小钱";
                    shareInfo.mMedia = new UMImage(PkDetailActivity.this, R.drawable.ic_logo);
                    shareInfo.mText = "inpark车位空余时间也能赚钱，我已经赚了" + dataInfo.getSpaceOwnerAmount() + "元了，你还等什么，赶紧来吧~";
                    shareInfo.mTargetUrl = "http://wx.carpark.example/inpark/index.php?mod=mobile&name=shopwap&do=download_app";
                    shareUtil.setParam(shareInfo);
                    shareUtil.showChoose(R.id.activity_pk_detail);
                }
            });

            customeDialog.getRelative_wuye().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type is set before the permission request because, if a prompt is needed,
                    // the grant callback can only tell the two numbers apart through this field.
                    type = "1";
                    customeDialog.dismiss();
                    obtainPermissions(dataInfo.getLotMobile());
                }
            });
            customeDialog.getRelative_custom().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "2";
                    customeDialog.dismiss();
                    obtainPermissions("13000000000");
                }
            });
        }
    }

    /**
     * At API level 22 or below, dangerous permissions are granted at install time, so the code
     * goes straight to the confirm dialog.
     */
    private void obtainPermissions(String phoneNum) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone(phoneNum);
        } else {
            String[] perms = {Manifest.permission.CALL_PHONE};
            // When the permission is missing, EasyPermissions shows the rationale and the system
            // prompt, and the answer returns through onRequestPermissionsResult.
            if (EasyPermissions.hasPermissions(this, perms)) {
                // Already have permission, do the thing
                callPhone(phoneNum);
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "拨打电话需要申请权限", RC_CALL_PHONE, perms);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_CALL_PHONE:
                // The lot number is read again from dataInfo because the number originally passed
                // to obtainPermissions is not kept.
                if ("1".equals(type)) {
                    if (dataInfo != null && !TextUtils.isEmpty(dataInfo.getLotMobile())) {
                        callPhone(dataInfo.getLotMobile());
                    }
                } else {
                    callPhone("13000000000");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, for any request code, shows the same toast asking the user to enable the
        // call permission in settings.
        MyToast.show(getApplication(), "请在设置打开拨打电话权限");
    }

    /**
     * Nothing is dialed until the user confirms; the cancel button only closes the dialog.
     */
    private void callPhone(final String phoneNum) {
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, "提示",
                "确定要拨打电话" + phoneNum + "吗？", "下次再说", "立即拨打", true, true, false, true);
        csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialogwithBtn.dismiss();
            }
        });
        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialogwithBtn.dismiss();
                try {
                    Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                    // The permission is checked again when the user confirms. If it is not
                    // granted, the tap closes the dialog and nothing else happens.
                    if (ActivityCompat.checkSelfPermission(PkDetailActivity.this.getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        iiPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(iiPhone);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        });
        csdDialogwithBtn.show();
    }
}
