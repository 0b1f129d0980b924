/*
 * Recovers a password by phone: the user enters a phone number, requests a code, enters the
 * 4-character code and submits it for verification. Two text watchers share the isPhoneChange and
 * isCodeChange flags to restyle the confirm button once both fields have the right length. onClick
 * validates the input and sends one of two requests. Their replies all arrive in onNetWorkResponse
 * and are told apart by request code 0 or 1. A verified code leads on to PasswordSettingActivity.
 * The title bar's right button goes through a CALL_PHONE permission check to a confirm dialog that
 * places a call.
 */
package com.welvevia.inpark.ui.mywallet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.utils.DataUtil;
import com.xunku.mysettinglibrary.MyAlertDialog;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.common.other.MyCountDownTimer;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class FindPasswordActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks{

   @BindView(R.id.et_edit_phone)       EditText etEditPhone;//电话
   @BindView(R.id.et_edit_qrcode)      EditText etEditQrcode;//验证码
   @BindView(R.id.tv_get_qrcode)       TextView tvGetQrcode;//获取验证码
   @BindView(R.id.tv_password_change)  TextView tvPasswordChange;//确定转换

   /**
    * Supplies the logged-in user whose id and login identifier askHttp sends; without user info no
    * verify request goes out.
    */
   private MyApplication myApplication;//应用实例
   /**
    * This is true only while the phone field holds exactly 11 characters, and both text watchers
    * read it.
    */
   private boolean isPhoneChange=false;//监听电话号码
   /**
    * This is true only while the code field holds exactly 4 characters, the same length judgeInput
    * requires.
    */
   private boolean isCodeChange=false;//监听验证码
    /**
     * The progress overlay shown during submission; each callback path in onNetWorkResponse
     * dismisses or replaces it.
     */
    private SVProgressHUD mSVProgressHUD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Binding must come before initData, which attaches watchers to the bound fields.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        initView();
        initData();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        mSVProgressHUD=new SVProgressHUD(this);
    }

    //验证信息
    private void initData() {
        //手机号码
        etEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length counts here; for example, 10 characters leave the flag false,
                // and the number's format is checked later, in onClick.
                if(s.toString().length()==11){
                    isPhoneChange=true;
                }else{
                    isPhoneChange=false;
                }
                // The button's look is recomputed from both flags, so an edit to either field can
                // toggle it; this is styling only, since the button stays clickable and judgeInput
                // still decides.
                if(isPhoneChange&&isCodeChange){
                    tvPasswordChange.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
                }else{
                    tvPasswordChange.setBackground(getResources().getDrawable(R.drawable.login_bg1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //验证码
        etEditQrcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length()==4){
                    isCodeChange=true;
                }else{
                    isCodeChange=false;
                }
                if(isPhoneChange&&isCodeChange){
                    tvPasswordChange.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
                }else{
                    tvPasswordChange.setBackground(getResources().getDrawable(R.drawable.login_bg1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    /**
     * 导航栏
     */
    @Override
    protected View getTopBar() {
        // A left click closes the screen, and a right click starts the call-support flow.
        return new T_Style_2_Factory.Builder(this)
                .setCenterString("找回密码")
                .setRightString("联系客服")
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                    @Override
                    public void rightClick(View view) {
                        // This does not dial directly but goes through the permission check and
                        // then a confirm dialog.
                        obtainPermissions();
                    }
                }).build().getTitleView();
    }
    //发送验证码
    private void askHttpSendCode() {
        // With no network only a toast appears, while the countdown already started in onClick
        // keeps running.
        if (!isNetworkAvailable(this)) {
            MyToast.show(getApplication(), "请检查网络连接");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("mobile", etEditPhone.getText().toString());
            paramMap.put("type", "1");
            // Request code 0 routes the reply to the send-code branch of onSuccess.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.service.example/client_new/app/sys/mobileCode", paramMap, RequestMethod.POST, onNetWorkResponse);
        }
    }
    //提交申请
    public void askHttp() {
        // Verification needs logged-in user info; without it nothing is sent.
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("mobile",etEditPhone.getText().toString());
            paramMap.put("code",etEditQrcode.getText().toString());
            paramMap.put("type","1");
            // Request code 1 routes the reply to the verification branch of onSuccess.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.service.example/client_new/app/sys/verifyCode", paramMap, RequestMethod.GET, onNetWorkResponse);
        }
    }
    @Override
    protected void reLoad() {
    }

    @OnClick({R.id.tv_get_qrcode, R.id.tv_password_change})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.tv_get_qrcode:
                if(DataUtil.isEmpty(etEditPhone.getText().toString())){
                    showToast("手机号不能为空");
                    return;
                }
                if (!DataUtil.isMobileNO(etEditPhone.getText().toString())) {
                    showToast("手机号码格式不正确");
                    return;
                }
                //倒计时验证码
                time1=new TimeCount1(60000,1000);
                time1.start();
                // This blocks repeat taps until onFinish makes the view clickable again.
                tvGetQrcode.setClickable(false);
                askHttpSendCode();
                break;
            case R.id.tv_password_change:
                // The overlay is shown only after validation passes, so rejected input never
                // leaves it on screen.
                if (judgeInput()){//验证输入信息
                    mSVProgressHUD.showWithStatus("正在提交...");
                    askHttp();
                }
                break;
        }
    }
    /**
     * 验证信息
     */
    private boolean judgeInput() {
        // The checks run in order and stop at the first failure, so only one toast appears; for
        // example, an empty phone and an empty code show only the phone message.
        boolean isDo = false;
        if (DataUtil.isEmpty(etEditPhone.getText().toString())) {
            showToast("手机号不能为空");
        } else if (DataUtil.isEmpty(etEditQrcode.getText().toString())) {
            showToast("验证码不能为空");
        } else if (!DataUtil.isMobileNO(etEditPhone.getText().toString())) {
            showToast("手机号码格式不正确");
        } else if (etEditQrcode.getText().toString().length()!=4) {
            showToast("验证码长度必须为4位数字");
        } else{
            isDo=true;
        }
        return isDo;
    }


    /**
     * 获取电话权限
     */
    private void obtainPermissions(){
        // Up to API 22, permissions are granted at install time, so the confirm dialog opens
        // straight away.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone("10000000000");
        } else {
            String perm = Manifest.permission.CALL_PHONE;
            if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, perm)) {
                callPhone("10000000000");
            } else {
                // The runtime request's result comes back through onRequestPermissionsResult and
                // then reaches onPermissionsGranted or onPermissionsDenied.
                pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "拨打电话需要申请权限", RC_CALL_PHONE, perm);
            }
        }
    }
    /**
     * onPermissionsGranted matches this request code to tell the call request apart.
     */
    private final int RC_CALL_PHONE = 0x111;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 一定要加下面的这句，否则会出现错误；传递方法参数，参数接收回调
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only RC_CALL_PHONE opens the dialog; any other code is ignored.
        switch(requestCode){
            case RC_CALL_PHONE:
                callPhone("10000000000");
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MyToast.show(getApplication(), "请在设置打开拨打电话权限");
    }
    //拨打电话
    private  void callPhone(final  String phoneNum) {
        // The negative button has an empty handler, so it only closes the dialog.
        MyAlertDialog dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定要拨打电话" + phoneNum + "吗？")//电话
                .setNegativeButton("下次再说", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog.setPositiveButton("立即拨打", new OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +phoneNum));
                    // The permission is checked again at tap time because ACTION_CALL needs it;
                    // when it is not granted, the tap does nothing.
                    if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(iiPhone);
                    }
                }catch (Exception e){
                    Log.e("PermissionsActivity","没有获取到应用权限...");
                }
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }
    /**
     * 网络请求回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse =new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(final int what, Response<String> response) {
            // A body that is not JSON leaves jsonResult null, and both branches then fall back to
            // the "服务器异常" message.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://发送验证码反馈
                    try {
                        // Both branches treat a "code" of "00000" as success; any other value
                        // shows the server's "info" text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            showToast("验证码已发送");
                        } else {
                            // On the send-code path, a failure is reported as a toast, and the
                            // overlay is dismissed in case it is showing.
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1://效验反馈
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The code waits 500 ms before swapping the progress overlay for the
                            // success status, then 1000 ms more before opening
                            // PasswordSettingActivity and finishing, which gives about 1.5 s of
                            // feedback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("效验成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(getApplication(),PasswordSettingActivity.class));
                                            finish();
                                        }
                                    },1000);
                                }
                            },500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // The overlay is replaced by an error status carrying the server's
                            // "info" text, and the user stays on this screen to retry.
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A transport failure on either request ends the same way: the overlay becomes a
            // network-error status.
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A bad HTTP status on either request shows a server-error status instead of reaching
            // onSuccess.
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };
    /**
     * A new timer is created on each valid send-code tap, and this field keeps only the latest
     * one.
     */
    private TimeCount1 time1;
    class TimeCount1 extends MyCountDownTimer {
        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The send view becomes usable again only when the countdown ends, relabelled for a
            // resend.
            tvGetQrcode.setText("重新发送");
            tvGetQrcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickability is disabled again on every tick, which keeps the send view locked for
            // the whole countdown.
            tvGetQrcode.setClickable(false);
            tvGetQrcode.setText(millisUntilFinished / 1000+"秒后重发");
        }
    }
}
