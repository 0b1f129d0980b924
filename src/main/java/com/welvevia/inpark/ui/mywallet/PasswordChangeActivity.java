/*
 * Screen for changing the payment password, where the user enters an old, a new and a repeated new
 * password. The submit button becomes clickable only when each field holds exactly six characters.
 * Three text watchers each set one flag and then recompute the button's clickable state and
 * background from all three flags. A click checks that the new and repeated entries match, shows a
 * progress HUD and calls askHttp, which posts the fields with the cached user's id and login
 * identifier. onNetWorkResponse then replaces the HUD with a success or error message and, on
 * success, finishes with RESULT_OK.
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
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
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

public class PasswordChangeActivity extends BaseActivity {
    @BindView(R.id.et_password_old)
    EditText etPasswordOld;
    @BindView(R.id.et_password_new)
    EditText etPasswordNew;
    @BindView(R.id.et_password_verify)
    EditText etPasswordVerify;
    @BindView(R.id.tv_password_change)
    TextView tvPasswordChange;

    /**
     * Each flag mirrors one field's length check: isNameChange for etPasswordOld, isPhoneChange
     * for etPasswordNew and isCodeChange for etPasswordVerify. Each is true only while its field
     * holds exactly six characters.
     */
    private boolean isNameChange = false;
    private boolean isPhoneChange = false;
    private boolean isCodeChange = false;

    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        // Binding must come before initData, because the binder's setOnClickListener makes the
        // button clickable and initData then turns that off.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        // Created here so the click handler and the response callbacks show and dismiss the same
        // HUD.
        mSVProgressHUD = new SVProgressHUD(this);

        initView();
        initData();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
    }

    @Override
    protected View getTopBar() {
        // The title bar's left button closes the screen without setting a result.
        T_Style_1_Factory t = new T_Style_1_Factory.Builder(this)
                .setCenterString("修改密码")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                }).build();
        return t.getTitleView();
    }

    /**
     * Starts with the button disabled, and the watchers re-enable it only when all three flags are
     * true. For example, lengths 6, 6 and 6 enable it, while 6, 6, 5 or 6, 7, 6 leave it disabled
     * with the plain background.
     */
    private void initData() {
        // 设置 tvPasswordChange 为不可点击状态
        tvPasswordChange.setClickable(false);

        // 监听 原密码 输入框
        etPasswordOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any six characters pass, and deleting one from a six-character entry turns the
                // flag back to false.
                if (s.toString().length() == 6) {
                    isNameChange = true;
                } else {
                    isNameChange = false;
                }
                // Each watcher re-checks all three flags, so the button state stays correct
                // whichever field changes last.
                if (isNameChange && isPhoneChange && isCodeChange) {
                    tvPasswordChange.setClickable(true);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordChangeActivity.this.getResources().getDrawable(R.drawable.login_code_bg_confirm));

                } else {
                    tvPasswordChange.setClickable(false);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordChangeActivity.this.getResources().getDrawable(R.drawable.login_bg1));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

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
                if (isNameChange && isPhoneChange && isCodeChange) {
                    tvPasswordChange.setClickable(true);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordChangeActivity.this.getResources().getDrawable(R.drawable.login_code_bg_confirm));

                } else {
                    tvPasswordChange.setClickable(false);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordChangeActivity.this.getResources().getDrawable(R.drawable.login_bg1));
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
                if (isNameChange && isPhoneChange && isCodeChange) {
                    tvPasswordChange.setClickable(true);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordChangeActivity.this.getResources().getDrawable(R.drawable.login_code_bg_confirm));

                } else {
                    tvPasswordChange.setClickable(false);
                    // 状态改变
                    tvPasswordChange.setBackground(PasswordChangeActivity.this.getResources().getDrawable(R.drawable.login_bg1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void reLoad() {

    }


    /**
     * Shared callback for the request sent in askHttp; the what value 0 passed there selects the
     * only case handled below.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            // A body that is not valid JSON leaves jsonResult null, which the else branch reports
            // with a fixed server-error message.
            try {
                // 转Object
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Success means the JSON field code equals "00000", and any other code
                        // shows the server's info text in an error HUD. A reply lacking code or
                        // info raises JSONException, which is only logged below.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Waits 500 ms before swapping the progress HUD for the success
                            // message. It then waits another 1000 ms before returning RESULT_OK
                            // and finishing, so the message stays up for about a second.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    //  提示
                                    mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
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
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Transport failures and non-success HTTP codes both dismiss the HUD and show a fixed
        // error message instead of reading a body.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };

    /**
     * Sends nothing when no user info is cached. Without a network connection it closes the
     * progress HUD and shows a toast.
     */
    public void askHttp() {
        if (myApplication.getUserInfo() != null) {
            if (!isNetworkAvailable(this)) {
                mSVProgressHUD.dismissImmediately();
                MyToast.show(getApplication(), "请检查网络连接");
            } else {
                // Sends the old, new and repeated passwords as entered, together with the cached
                // user's id and login identifier, as a POST. Request id 0 ties the reply to case 0
                // in onNetWorkResponse.
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("oldPayPassword", etPasswordOld.getText().toString());
                paramMap.put("payPassword", etPasswordNew.getText().toString());
                paramMap.put("dbPayPassword", etPasswordVerify.getText().toString());
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.service.example/client_new/app/user/account/modifyPayPw", paramMap, RequestMethod.POST, onNetWorkResponse);
            }
        } else {
            mSVProgressHUD.dismissImmediately();
        }
    }

    /**
     * Reached through the binder's debouncing listener, and only while the watchers keep the
     * button clickable.
     */
    @OnClick(R.id.tv_password_change)
    public void onClick() {
        // Only equality of the new and repeated entries is checked here; the six-character rule is
        // already enforced by the button's state.
        if (!etPasswordNew.getText().toString().equals(etPasswordVerify.getText().toString())) {
            showToast("新密码和确认密码不一致,请重新检查");
        } else {
            // The HUD stays up until askHttp or one of the response callbacks dismisses it.
            mSVProgressHUD.showWithStatus("正在提交...");
            askHttp();
        }
    }
}
