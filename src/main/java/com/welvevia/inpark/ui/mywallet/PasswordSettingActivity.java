/*
 * Screen for setting a payment password, where the user types a new password and repeats it. The
 * submit button becomes clickable only while both fields hold exactly six characters. Two text
 * watchers update one flag each and then recompute the button's state from both flags. A click
 * checks that the two entries match, shows a progress HUD and calls askHttp, which posts them with
 * the cached user's id and login identifier. On a success reply, onNetWorkResponse marks the
 * cached user's password status as "1", shows a success message and finishes with RESULT_OK.
 */
package com.welvevia.inpark.ui.mywallet;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordSettingActivity extends BaseActivity {

    @BindView(R.id.et_password_new)
    EditText etPasswordNew;
    @BindView(R.id.et_password_verify)
    EditText etPasswordVerify;
    @BindView(R.id.tv_password_change)
    TextView tvPasswordChange;

    Gson gson = new Gson();
    /**
     * isPhoneChange tracks etPasswordNew and isCodeChange tracks etPasswordVerify; each is true
     * only while its field holds exactly six characters.
     */
    private boolean isPhoneChange = false;
    private boolean isCodeChange = false;
    private SVProgressHUD mSVProgressHUD;


    private MyApplication myApplication;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        // Binding comes before initData because the binder's setOnClickListener marks the button
        // clickable, and initData then disables it.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        initView();
        initData();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        // Created before initData runs, so the click handler and the response callbacks share one
        // HUD.
        mSVProgressHUD = new SVProgressHUD(this);
    }

    @Override
    protected View getTopBar() {
        T_Style_1_Factory t = new T_Style_1_Factory.Builder(this)
                .setCenterString("支付密码设置")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                }).build();
        return t.getTitleView();
    }

    /**
     * Starts with the button disabled. For example, lengths 6 and 6 enable it, while 6 and 5 keep
     * it off until the repeat field reaches six characters.
     */
    private void initData() {
        // 设置 tvPasswordChange 为不可点击状态
        tvPasswordChange.setClickable(false);


        // 监听 新密码 输入框
        etPasswordNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 6) {
                    isPhoneChange = true;
                } else {
                    isPhoneChange = false;
                }
                // Both watchers re-check both flags, so the button reflects whichever field
                // changed last.
                if (isPhoneChange && isCodeChange) {
                    tvPasswordChange.setClickable(true);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordSettingActivity.this.getResources().getDrawable(R.drawable.login_code_bg_confirm));

                } else {
                    tvPasswordChange.setClickable(false);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordSettingActivity.this.getResources().getDrawable(R.drawable.login_bg1));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 监听 确认密码 输入框
        etPasswordVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 6) {
                    isCodeChange = true;
                } else {
                    isCodeChange = false;
                }
                if (isPhoneChange && isCodeChange) {
                    tvPasswordChange.setClickable(true);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordSettingActivity.this.getResources().getDrawable(R.drawable.login_code_bg_confirm));
                } else {
                    tvPasswordChange.setClickable(false);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordSettingActivity.this.getResources().getDrawable(R.drawable.login_bg1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends only when user info is cached. The new and repeated passwords go in a POST with the
     * user's id and login identifier, using request id 0, which case 0 in onNetWorkResponse
     * handles.
     */
    public void askHttp() {
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("payPassword", etPasswordNew.getText().toString());
            paramMap.put("dbPayPassword", etPasswordVerify.getText().toString());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.service.example/client_new/app/user/account/setPayPw", paramMap, RequestMethod.POST, onNetWorkResponse);
        }
    }

    @Override
    protected void reLoad() {

    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            // A body that cannot be parsed leaves jsonResult null, which is reported below with a
            // fixed server-error toast.
            try {
                // 转Object
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Success requires code "00000", and other codes show the server's info
                        // text as a toast. A reply lacking code or info raises JSONException,
                        // which is only logged.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // After 500 ms the progress HUD gives way to the success message, and
                            // 1000 ms later the screen returns RESULT_OK and closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    //  提示
                                    mSVProgressHUD.showSuccessWithStatus("设置成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    // 修改支付密码状态
                                    myApplication.getUserInfo().setPasswordStatus("1");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1000);
                                }
                            }, 500);

                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Transport failures and non-success HTTP codes both toast a fixed message and dismiss the
        // HUD without reading a body.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    @OnClick(R.id.tv_password_change)
    public void onClick() {
        // Only equality is checked here; the six-character rule is already enforced by the
        // button's clickable state.
        if (!etPasswordNew.getText().toString().equals(etPasswordVerify.getText().toString())) {
            showToast("新密码和确认密码不一致,请重新检查");
        } else {
            // The HUD stays up until a response callback dismisses it.
            mSVProgressHUD.showWithStatus("正在提交...");
            askHttp();
        }
    }
}
