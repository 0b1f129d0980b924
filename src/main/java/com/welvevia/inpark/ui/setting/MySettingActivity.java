/*
 * Runs the settings screen: a push-message switch stored in the "record" preferences, a
 * new-version label shown only when the launcher asks for it, and seven rows that open the guide,
 * FAQ, version, feedback and about screens or start a logout. Logout runs from a confirm dialog to
 * a progress indicator and a POST with the cached user id and login identifier. On success it
 * steps through timed indicator changes before clearing the cached user and the saved login keys
 * and finishing with RESULT_OK. A separate phone-call path checks the CALL_PHONE permission
 * through EasyPermissions and asks in a dialog before it dials.
 */
package com.welvevia.inpark.ui.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroria.ui.AboutUsActivity;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.kyleduo.switchbutton.SwitchButton;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.common.push.Push;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设置页面
 */

public class MySettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * Private "record" preferences: holds message_switch, plus the user_id and login_identifier
     * keys that logout overwrites with empty strings.
     */
    private SharedPreferences recordPreferences;
    /**
     * Push helper whose askNum flag and token are changed each time the switch flips.
     */
    private Push push;
    @BindView(R.id.switchButton) SwitchButton switchButton;
    @BindView(R.id.version_code) TextView versionCode;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Taken from the launching intent; when the extra is missing it is false, which hides the
     * version label.
     */
    private boolean hasNewVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        // Binding must follow setContentView so that switchButton and versionCode exist before
        // initView uses them.
        ButterKnife.bind(this);
        recordPreferences = getSharedPreferences("record", Context.MODE_PRIVATE);
        push = new Push(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // Read before initView, which uses it to decide whether the version label is shown.
        hasNewVersion = getIntent().getBooleanExtra("hasNewVersion",false);
        initView();
    }


    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        // The switch starts from "message_switch", on when nothing is saved, as Push reads it.
        // After that, every toggle writes the preference and updates push.
        switchButton.setChecked(recordPreferences.getBoolean("message_switch", true));
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = recordPreferences.edit();
                if (isChecked){
                    editor.putBoolean("message_switch",true);
                    // The on branch uses apply, which writes to disk in the background, while the
                    // off branch uses commit, which writes at once; in both cases the value in
                    // memory changes immediately.
                    editor.apply();
                    // Both branches clear askNum first; turning on then fetches message info and
                    // sends the app's current token, while turning off sends the token "0".
                    push.askNum = false;
                    push.getMessageInfo();
                    push.settoken(myApplication.getToken());
                }else{
                    editor.putBoolean("message_switch",false);
                    editor.commit();
                    push.askNum = false;
                    push.settoken("0");
                }
            }
        });
        if (hasNewVersion){
            versionCode.setVisibility(View.VISIBLE);
            // Appending "" turns a missing versionCode extra into the text "null" instead of
            // passing null to setText.
            versionCode.setText(getIntent().getStringExtra("versionCode")+"");
        }else{
            versionCode.setVisibility(View.GONE);
        }
    }

    @Override
    protected void reLoad() {

    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setCenterString("设置")
                .setCallBack(new Style_1_Callback() {

                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build().getTitleView();
    }

    /**
     * One handler for all seven rows: the clicked view's id picks the branch, and every id listed
     * here is also wired up in the view binder.
     */
    @OnClick({R.id.ll_setting_message,R.id.ll_setting_problem,R.id.ll_setting_versions,
            R.id.ll_setting_contact_us,R.id.ll_setting_opinion,R.id.ll_setting_logout,R.id.ll_setting_fingerpost})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_setting_fingerpost:
                // The guide row opens the FAQ list screen; the url, title and back_content values
                // go into a Bundle as Serializable strings.
                Intent iiProblem1 = new Intent(this, FAQuestionActivity.class);
                Bundle bundle1= new Bundle();
                bundle1.putSerializable("url", "http://api.parking-service.example/client_new/easily_park/guide.html");
                bundle1.putSerializable("title","用户指南");
                bundle1.putSerializable("back_content", "");
                iiProblem1.putExtras(bundle1);
                startActivity(iiProblem1);
                break;
            case R.id.ll_setting_problem:
                Intent iiProblem = new Intent(this, FAQuestionNewActivity.class);
                startActivity(iiProblem);
                break;
            case R.id.ll_setting_versions:
                Intent intent3 = new Intent(MySettingActivity.this, VersionActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_setting_opinion:
                Intent intent5 = new Intent(MySettingActivity.this, SendFeedbackActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_setting_contact_us:
                Intent intent7 = new Intent(MySettingActivity.this, AboutUsActivity.class);
                startActivity(intent7);
                break;
            case R.id.ll_setting_logout:
                /**
                 * 退出登录操作
                 */
                final CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(this,"提示","确定退出登录吗?","取消","确定", true,  true);
                // Confirming closes the dialog first, then shows the progress indicator that the
                // response callbacks later dismiss.
                dialogwithBtn.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogwithBtn.dismiss();
                        mSVProgressHUD.showWithStatus("正在注销...");
                        askLogOut();
                    }
                });
                dialogwithBtn.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogwithBtn.dismiss();
                    }
                });
                dialogwithBtn.show();
                break;
        }
    }

    /**
     * Sends the logout POST only when a user is cached. The request code 0 passed here is the
     * value onSuccess switches on, so any other code would skip the success steps.
     */
    private void askLogOut() {
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId",myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,0, "https://api.parking-service.example/client_new/easily_park/user/logout",paramMap, RequestMethod.POST, onNetWorkResponse);
        }
    }

    /**
     * Shared by every request this screen sends; the what argument tells the requests apart.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // Only code 0, the logout request, is handled; other codes do nothing.
            switch (what){
                case 0:
                    mSVProgressHUD.dismissImmediately();
                    // The success steps are staged on two Handler delays: after 10 ms the success
                    // message shows, and 800 ms later it is dismissed and local state is cleared,
                    // so the screen closes about 810 ms after the response arrives.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            mSVProgressHUD.showSuccessWithStatus("注销成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    // The cached user and both saved login keys are cleared before
                                    // finish, so the caller sees RESULT_OK only after the local
                                    // logout is done; the keys are set to empty strings, not
                                    // removed.
                                    myApplication.setUserInfo(null);
                                    SharedPreferences.Editor editor = recordPreferences.edit();
                                    editor.putString("user_id","");
                                    editor.putString("login_identifier","");
                                    editor.apply();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 800);
                        }
                    }, 10);
                    break;
            }
        }

        // A transport failure here, or a bad response code below, dismisses the progress and shows
        // an error, leaving the user logged in and the screen open.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }

        @Override
        public void onResponseCodeError(int code, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };


    /**
     * call the phoneNumber
     */
    private void obtainPermissions(){
        // LOLLIPOP_MR1 is API 22, the last level where CALL_PHONE is granted at install time;
        // above it the permission must be held at run time before dialing.
        int sdkVersion = Build.VERSION.SDK_INT;
        /**
         * 6.0以下版本直接拨打电话，需要注意一下权限未开启的风险
         */
        if(sdkVersion <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            callPhone("12345678910");
        }else{
            /**
             * 获取电话权限
             * request permission
             */
            String[] perms = {Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(MySettingActivity.this, perms)) {
                MyToast.show(getApplication(),"有权限");
                callPhone("12345678910");
            } else {
                MyToast.show(getApplication(),"没权限,申请权限");
                // If the user grants the request, onPermissionsGranted receives RC_CALL_PHONE and
                // opens the same call dialog; if the user refuses, onPermissionsDenied shows a
                // hint instead.
                EasyPermissions.requestPermissions(MySettingActivity.this, "拨打电话需要申请权限", RC_CALL_PHONE, perms);
            }
        }
    }

    /**
     * Request code that ties the permission request above to the result handled in
     * onPermissionsGranted; the two sides stay in step only by both using this field.
     */
    private final int RC_CALL_PHONE = 0x111;
    /**
     * Passing the raw result to EasyPermissions is what triggers the onPermissionsGranted or
     * onPermissionsDenied calls below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case RC_CALL_PHONE:
                callPhone("12345678910");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MyToast.show(getApplication(),"请在设置打开拨打电话权限");
    }


    /**
     * 拨打电话的方法
     */
    private void callPhone(final String phoneNum){

        // The dialog only asks the user; dialing starts in the OK listener below.
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this,"拨打电话", "确定要拨打电话"+ phoneNum +"吗？", "下次再说","立即拨打", true, true,false,true);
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
                    Intent iiPhone = new Intent(Intent.ACTION_CALL , Uri.parse("tel:" + phoneNum));
                    // The permission is checked again just before dialing, because ACTION_CALL
                    // needs it at that moment; without it the tap only closes the dialog. Any
                    // exception while building or starting the call is caught, so the screen stays
                    // open.
                    if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(iiPhone);
                    }
                } catch (Exception e) {
                }
            }
        });
        csdDialogwithBtn.show();
    }
}
