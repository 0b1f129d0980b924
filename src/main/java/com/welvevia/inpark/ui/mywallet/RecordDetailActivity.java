/*
 * Shows the details of one parking-space rent order and lets the user phone the two contact
 * numbers it carries. onCreate binds the views and calls loadDetail, which sends a GET with the
 * user's id, login identifier and the rentOrderId intent extra, parses the reply with Gson and
 * passes its data to setData. setData fills the text views and attaches click listeners. A click
 * stores the number in phoneNumber and goes through obtainPermissions, which either opens the
 * confirmation dialog in callPhone at once or requests CALL_PHONE. After a grant,
 * onPermissionsGranted opens the dialog for the stored number.
 */
package com.welvevia.inpark.ui.mywallet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.rent.RentHistoryDetail;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that the result forwarded from
 * onRequestPermissionsResult arrives in onPermissionsGranted or onPermissionsDenied.
 */
public class RecordDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.customer_number)
    TextView customerNumber;
    @BindView(R.id.wuye_number)
    TextView wuyeNumber;
    @BindView(R.id.rent_mode)
    TextView rentMode;
    @BindView(R.id.space_can_stop)
    TextView spaceCanStop;
    @BindView(R.id.bangding_carnum)
    TextView bangdingCarNum;
    @BindView(R.id.rent_time)
    TextView rentTime;
    @BindView(R.id.rent_starttime)
    TextView rentStartTime;
    @BindView(R.id.rent_endtime)
    TextView rentEndTime;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.pay_method)
    TextView payMethod;
    @BindView(R.id.creat_time)
    TextView creatTime;
    @BindView(R.id.orderid)
    TextView orderId;
    @BindView(R.id.rentspaceName)
    TextView rentSpaceName;
    @BindView(R.id.space_info)
    TextView spaceInfo;

    /**
     * Read once from the intent in onCreate and sent as the order key in the detail request.
     */
    private String rentOrderId;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;
    /**
     * Holds the last tapped number, because the permission grant arrives later in a separate
     * callback that dials this value.
     */
    private String phoneNumber;
    /**
     * Request code passed to EasyPermissions and matched again in onPermissionsGranted.
     */
    private final int RC_CALL_PHONE = 0x111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        setViewType(StateViews.TYPE_CONTENT);
        // Must follow setContentView, because every bound id is searched for in the content view
        // just set.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        rentOrderId = getIntent().getStringExtra("rentOrderId");
        // Called last, once the HUD, the application instance and the order id it uses are ready.
        loadDetail();
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // The HUD is shown before the network check, so each branch below dismisses it, including
        // the offline one.
        mSVProgressHUD.showWithStatus("加载中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this,"请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.example/client_new/easily_inpark/rent/space/getRentHistoryDetail";
            Map<String, String> map = new HashMap<>();
            // Requires the application to hold user info, since its id and login identifier go
            // into the query.
            map.put("userId", myApplication.getUserInfo().getUserId());
            map.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            map.put("rentOrderId", rentOrderId);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, map, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    Gson gson = new Gson();
                    RentHistoryDetail rentHistoryDetail = gson.fromJson(response.get(), RentHistoryDetail.class);
                    // Putting the constant first means a null code simply compares false. Any
                    // non-matching code shows the server's info text and leaves the views
                    // unfilled.
                    if ("00000".equals(rentHistoryDetail.getCode())) {
                        setData(rentHistoryDetail.getData());
                    } else {
                        MyToast.show(RecordDetailActivity.this, rentHistoryDetail.getInfo());
                    }
                }

                @Override
                public void onFailed(int what, String failedUrl, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.dismissImmediately();
                    MyToast.show(RecordDetailActivity.this, "网络异常");
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    MyToast.show(RecordDetailActivity.this, "服务器异常");
                }
            });
        }
    }

    /**
     * 设置缴费记录数据
     * @param data data
     */
    private void setData(final RentHistoryDetail.DataBean data) {
        rentSpaceName.setText(data.getLotName());
        // Space type "0" shows the space number, and any other value, null included, shows the
        // area. Either way spaceInfo labels whatever spaceCanStop holds.
        if ("0".equals(data.getSpaceType())) {
            rentMode.setText("固定车位");
            spaceInfo.setText("车位编号");
            spaceCanStop.setText(data.getSpaceNo());
        } else {
            rentMode.setText("非固定车位");
            spaceInfo.setText("可停车位区域");
            spaceCanStop.setText(data.getSpaceArea());
        }
        bangdingCarNum.setText(data.getCarNo());
        // Only "0", "1" and "2" map to a period text; any other type leaves rentTime as the layout
        // set it.
        switch (data.getType()) {
            case "0":
                rentTime.setText("一个月");
                break;
            case "1":
                rentTime.setText("一季度");
                break;
            case "2":
                rentTime.setText("一年");
                break;
        }
        rentStartTime.setText(data.getStartTime());
        rentEndTime.setText(data.getEndTime());
        orderMoney.setText(data.getPayAmount() + "元");
        // Pay types 1 and 2 show only the third-party amount, and type 3 shows the full pay amount
        // from balance. Types 4 and 5 show two lines: the balance part from getAmount and then the
        // third-party part. Any other pay type leaves payMethod unchanged.
        switch (data.getPayType()) {
            case "1":
                payMethod.setText("支付宝:-" + data.getThirdPayAmount() + "元");
                break;
            case "2":
                payMethod.setText("微信:-" + data.getThirdPayAmount() + "元");
                break;
            case "3":
                payMethod.setText("余额:-" + data.getPayAmount() + "元");
                break;
            case "4":
                payMethod.setText("余额:-" + data.getAmount() + "元\n支付宝:-" + data.getThirdPayAmount() + "元");
                break;
            case "5":
                payMethod.setText("余额:-" + data.getAmount() + "元\n微信:-" + data.getThirdPayAmount() + "元");
                break;
        }
        creatTime.setText(data.getCreateTime());
        orderId.setText(data.getRentOrderId());
        SpannableString customer = new SpannableString("客服电话:" + data.getCompanyMobile());
        SpannableString wuye = new SpannableString("物业电话:" + data.getLotMobile());
        // The span starts at index 5, the length of the five-character label prefix, so only the
        // number is coloured. For example, with number 12345 the text has length 10 and characters
        // 5 to 9 take the colour.
        customer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.app_base_color)),5,customer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        wuye.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.app_base_color)),5,wuye.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        customerNumber.setText(customer);
        wuyeNumber.setText(wuye);
        // Each listener reads its number from data at click time and stores it in phoneNumber
        // before the permission step, so a later grant dials the number from the most recent
        // click.
        customerNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneNumber = data.getCompanyMobile();
                obtainPermissions(phoneNumber);
            }
        });
        wuyeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneNumber = data.getLotMobile();
                obtainPermissions(phoneNumber);
            }
        });
    }

    /**
     * 申请权限
     * @param phone phone
     */
    private void obtainPermissions(String phone) {
        // At API 22 and below, CALL_PHONE is granted at install time, so the dialog opens
        // directly. Newer versions check the runtime permission first.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone(phone);
        } else {
            String[] perms = {Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                callPhone(phone);
            } else {
                // A grant leads to onPermissionsGranted, which reopens the dialog with
                // phoneNumber. A denial only shows a toast.
                EasyPermissions.requestPermissions(this, "拨打电话需要申请权限", RC_CALL_PHONE, perms);
            }
        }
    }

    /**
     * 拨打电话
     * @param phoneNum phonenum
     */
    private void callPhone(@NonNull final String phoneNum) {
        // The dialog only asks for confirmation; nothing is dialled until its ok button is
        // pressed.
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this,"拨打电话","确定要拨打电话"+phoneNum+"吗？","下次再说","立即拨打",true,true,false,true);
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
                try{
                    Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+ phoneNum));
                    // Checked again at dial time because ACTION_CALL needs CALL_PHONE. Without it
                    // the click just closes the dialog and returns.
                    if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                }catch (Exception e){
                }
            }
        });
        csdDialogwithBtn.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_CALL_PHONE:
                // Skips dialling when no number has been stored or the stored number is empty.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callPhone(phoneNumber);
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for any denied request code, using the application context; nothing is retried.
        MyToast.show(getApplication(),"请在设置打开拨打电话权限");
    }

    @Override
    protected View getTopBar() {
        // Builds the title bar with a centred title and a back image that finishes the activity;
        // the right-click callback does nothing.
        T_Style_2_Factory.Builder builder = new T_Style_2_Factory.Builder(this);
        builder.setCenterString("详情")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void rightClick(View view) {

                    }

                    @Override
                    public void leftClick() {
                        finish();
                    }
                });
        return builder.build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

}
