/*
 * Lets a user apply for a parking lot by entering a name and a phone number and picking a reason
 * from a list loaded from the server, then posts the application. onCreate reads type and lotId
 * from the intent and binds the views. initView then sets up the list and labels, and initData
 * fetches the reasons. A type of 5 switches the labels, the title and the userType sent. Tapping a
 * list item records reasonId and marks one bean as chosen. The submit button runs checkChoosed,
 * which validates the form and calls applyParking. The phone link asks for the runtime CALL_PHONE
 * permission and shows a confirmation dialog before dialing.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.EmojiFilter;
import com.xunku.base.utils.DataUtil;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.ApplyParkingAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingAnswerBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class EstateCommitteActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.apply_name_left)
    TextView apply_name_left;
    @BindView(R.id.apply_name_right_et)
    EditText apply_name_right_et;
    @BindView(R.id.apply_number_et)
    EditText apply_number_et;
    @BindView(R.id.apply_es_comm_rv)
    RecyclerView apply_es_comm_rv;
    @BindView(R.id.imme_apply_parkingspace)
    Button imme_apply_parkingspace;
    @BindView(R.id.connect_number)
    TextView connect_number;

    /**
     * Shared by both requests: it is shown when a request starts and dismissed on every exit path
     * and in every callback.
     */
    private SVProgressHUD mSVProgressHUD;
    private MyApplication mMyApplication;
    private ApplyParkingAdapter applyParkingAdapter;
    /**
     * The same list instance is handed to the adapter, so filling it and notifying the adapter
     * updates the display.
     */
    private List<ParkingAnswerBean.DataBean> parkingAnswerBeanList;
    /**
     * Read from the intent with -1 as the default; only the value 5 is distinguished anywhere
     * below.
     */
    private int type;
    private String lotId;
    /**
     * Null until a list item is tapped; it is sent as reasonCode and also decides whether a typed
     * reason is required.
     */
    private String reasonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView because initView picks labels based on type.
        type = getIntent().getIntExtra("type", -1);
        lotId = getIntent().getStringExtra("lotId");
        setContentView(R.layout.activity_estate_committe);
        // Must run after setContentView so that the bound views exist when the generated binder
        // looks them up.
        ButterKnife.bind(this);
        setViewType(StateViews.TYPE_CONTENT);
        mSVProgressHUD = new SVProgressHUD(this);
        mMyApplication = MyApplication.getInstance();
        initView();
        initData();

    }

    private void initView() {
        // Created before the adapter so that the adapter and the request callback share one list.
        parkingAnswerBeanList = new ArrayList<>();
        apply_es_comm_rv.setLayoutManager(new LinearLayoutManager(this));
        applyParkingAdapter = new ApplyParkingAdapter(this,parkingAnswerBeanList);
        apply_es_comm_rv.setAdapter(applyParkingAdapter);
        // Type 5 asks for a company name; any other type asks for a property name.
        if (type == 5){
            apply_name_left.setText("公司名称");
            apply_name_right_et.setHint("输入公司名称");
        }else {
            apply_name_left.setText("所属物业");
            apply_name_right_et.setHint("输入物业名称");
        }
        connect_number.setText("10000000000");
        apply_number_et.setInputType(InputType.TYPE_CLASS_PHONE);
        // The filters apply in order: EmojiFilter first, then a 20-character limit.
        apply_name_right_et.setFilters(new InputFilter[]{new EmojiFilter(),new InputFilter.LengthFilter(20)});
    }

    private void initData() {
        mSVProgressHUD.showWithStatus("加载中...");
        // The HUD is already showing, so every exit path must dismiss it. If the user info is
        // null, the HUD is dismissed at once.
        if (!NetWorkUtils.isNetworkAvailable(this)){
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        }else if (mMyApplication.getUserInfo() != null){
            final String getAnswers_url = "https://api.parking.example/client_new/easily_inpark/pk/lot/getAnswers";
            Map<String,String> paramMap = new HashMap<>();
            paramMap.put("userId",mMyApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier",mMyApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("type",type+"");
            // Sends a GET with the user credentials and type. The outcome is handled in one of the
            // three callbacks below.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,0,getAnswers_url,paramMap,RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    Gson gson = new Gson();
                    ParkingAnswerBean parkingAnswerBean =  gson.fromJson(response.get(),ParkingAnswerBean.class);
                    // Only a non-null result whose code matches the literal and whose data is
                    // non-empty fills the list. A matching code with empty data shows the server's
                    // info as a toast. A null result or any other code only dismisses the HUD.
                    if(parkingAnswerBean != null && "00000".equals(parkingAnswerBean.getCode())){
                        if (parkingAnswerBean.getData() != null && parkingAnswerBean.getData().size()>0){
                            // Appends to the list; initData runs once from onCreate, so the list
                            // starts empty.
                            parkingAnswerBeanList.addAll(parkingAnswerBean.getData());
                            applyParkingAdapter.notifyDataSetChanged();
                        }else {
                            MyToast.show(EstateCommitteActivity.this,parkingAnswerBean.getInfo());
                        }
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
            // The listener is registered only when the request was sent. reasonId becomes the id
            // of the tapped row's bean.
            applyParkingAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
                @Override
                public void OnItemClickListener(int position, View view) {
                    reasonId = parkingAnswerBeanList.get(position).getId();
                    // The last answer takes a free-text reason
                    if (position == parkingAnswerBeanList.size()-1){
                        // The reason field is looked up inside the tapped row's view. The two form
                        // fields then clear their focus so that focus moves to the reason field.
                        EditText input_answer_et = (EditText) view.findViewById(R.id.input_answer_et);
                        apply_name_right_et.clearFocus();
                        apply_number_et.clearFocus();
                        input_answer_et.requestFocus();
                        input_answer_et.requestFocusFromTouch();
                        input_answer_et.setFocusable(true);
                    }
                    // Every flag is cleared before the tapped one is set, so exactly one bean is
                    // marked chosen. The notify call redraws the selection.
                    for (ParkingAnswerBean.DataBean bean:parkingAnswerBeanList){
                        bean.setIfChoosed(false);
                    }
                    parkingAnswerBeanList.get(position).setIfChoosed(true);
                    applyParkingAdapter.notifyDataSetChanged();

                }
            });
        }else {
            mSVProgressHUD.dismissImmediately();
        }


    }

    @Override
    protected View getTopBar() {
        // The title uses the same type 5 split as the labels, and the back image closes the
        // screen.
        return new T_Style_1_Factory.Builder(this)
                .setCenterString(type == 5 ? "我是物业":"我是业委会")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build()
                .getTitleView();
    }

    @Override
    protected void reLoad() {

    }


    /**
     * Both ids arrive here through the binder's debounced listeners.
     */
    @OnClick({R.id.imme_apply_parkingspace, R.id.connect_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imme_apply_parkingspace:
                checkChoosed();
                break;
            case R.id.connect_number:
                // Dials the same number that initView displays in connect_number.
                obtainPermissions("10000000000");
                break;
            default:
                break;
        }
    }

    /**
     * Request code that links the CALL_PHONE request to its case in onPermissionsGranted.
     */
    private final int RC_CALL_PHONE = 0x111;

    private void obtainPermissions(final String phoneNum) {
        // Up to API 22 permissions are granted at install time, so the confirmation dialog is
        // shown directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone(phoneNum);
        } else {
            String[] perms = {android.Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                callPhone(phoneNum);
            } else {
                // EasyPermissions shows the rationale and then the system prompt. The result comes
                // back through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "拨打电话需要申请权限", RC_CALL_PHONE, perms);
            }
        }

    }

    private void callPhone(final String phoneNum) {
        // A confirmation dialog; dialing happens only from its OK button, and cancel only
        // dismisses it.
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, "拨打电话", "确认拨打客服电话" + phoneNum + "吗？", "下次再说", "立即拨打", true, true, false, true);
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
                    // The permission is checked again at click time because ACTION_CALL requires
                    // it. Without the permission, the tap only dismisses the dialog.
                    if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(iiPhone);
                    }
                } catch (Exception e) {

                }
            }
        });
        csdDialogwithBtn.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the results to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_CALL_PHONE:
                // After a grant, the flow resumes at the confirmation dialog, as it does when the
                // permission was already held.
                callPhone("10000000000");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, whatever the request code, shows the same toast.
        MyToast.show(getApplication(), "请在设置打开拨打电话权限");
    }


    /**
     * Stops at the first failed check and shows a toast: an empty name (message depends on type),
     * then an empty phone number or one rejected by DataUtil.isMobileNO, then no reason picked,
     * then the free-text reason picked with no text entered. If no reasons were loaded, the reason
     * checks are skipped and reasonId stays null. applyParking runs only when every check passes,
     * and it receives the trimmed values.
     */
    private void checkChoosed(){
        String apply_name_right = apply_name_right_et.getText().toString().trim();
        String apply_number_right = apply_number_et.getText().toString().trim();
        if (TextUtils.isEmpty(apply_name_right)){
            if (type == 5){
                if (TextUtils.isEmpty(apply_name_right)){
                    MyToast.show(this,"请填写公司名称");
                }
            }else {
                if (TextUtils.isEmpty(apply_name_right)){
                    MyToast.show(this,"请填写物业名称");
                }
            }
        }else if (TextUtils.isEmpty(apply_number_right) || !DataUtil.isMobileNO(apply_number_right)){
            MyToast.show(this,"请填写正确的联系方式");
        }else if (parkingAnswerBeanList.size() > 0 && TextUtils.isEmpty(reasonId)){
            MyToast.show(this,"请选择原因");
        }else if (parkingAnswerBeanList.size() > 0 && !TextUtils.isEmpty(reasonId) && reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size()-1).getId()) && TextUtils.isEmpty(applyParkingAdapter.getInput_reason())){
            MyToast.show(this,"请填写原因");
        }else{
            applyParking(apply_name_right,apply_number_right);
        }
    }

    private void applyParking(String apply_name_right, String apply_number_right) {
        // The HUD is shown before the checks, so each branch below and each callback dismisses it.
        mSVProgressHUD.showWithStatus("申请中...");
        if (!NetWorkUtils.isNetworkAvailable(this)){
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        }else if (mMyApplication.getUserInfo() == null){
            mSVProgressHUD.dismissImmediately();
        }else{
            final String applyLotForNew_url = "https://api.parking.example/client_new/easily_inpark/pk/lot/applyLotForNew";
            Map<String,String> paramMap = new HashMap<>();
            paramMap.put("userId",mMyApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier",mMyApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("lotId",lotId);
            // userType is "2" for type 5 and "3" for any other type.
            paramMap.put("userType",type == 5?"2":"3");
            paramMap.put("reasonCode",reasonId);
            // The adapter's typed reason is sent whichever reason was picked.
            paramMap.put("reason",applyParkingAdapter.getInput_reason());
            // The remaining keys are sent as empty strings.
            paramMap.put("lotType","");
            paramMap.put("isHost","");
            paramMap.put("connection",apply_number_right);
            paramMap.put("company",apply_name_right);
            paramMap.put("spaceNo","");
            paramMap.put("spaceFloor","");
            paramMap.put("authType","");
            paramMap.put("applyType","");
            paramMap.put("authEndTime","");
            paramMap.put("spaceArea","");
            paramMap.put("openType","");
            paramMap.put("nightStatus","");
            paramMap.put("startTime","");
            paramMap.put("endTime","");
            paramMap.put("mon","");
            paramMap.put("tues","");
            paramMap.put("wed","");
            paramMap.put("thur","");
            paramMap.put("fri","");
            paramMap.put("sat","");
            paramMap.put("sun","");
            paramMap.put("isAgree","");
            paramMap.put("applyType","");
            paramMap.put("imgUrls","");
            paramMap.put("userName","");
            paramMap.put("userAddress","");
            // Sends the form as a POST; the callbacks below decide what the user sees.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,0,applyLotForNew_url,paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        // When the code matches, the server's info is shown as a success, and the
                        // button is relabelled and made unclickable so that it cannot submit
                        // again.
                        if ("00000".equals(jsonObject.optString("code"))){
                            mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"));
                            imme_apply_parkingspace.setText("已申请");
                            imme_apply_parkingspace.setClickable(false);
                            // Closes the screen 500 ms later, leaving the success HUD briefly on
                            // screen first.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },500);
                        }else {
                            // Any other code shows the server's info as an error.
                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // The loading HUD is dismissed before the error status is shown, so the error
                    // replaces the loading status.
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showErrorWithStatus("申请失败");
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    // An HTTP error code gets the same failure message as a network failure.
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showErrorWithStatus("申请失败");
                }
            });
        }
    }
}
