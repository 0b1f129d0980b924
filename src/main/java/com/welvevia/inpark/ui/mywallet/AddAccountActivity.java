/*
 * Adds or edits a withdrawal account. The 'accountMessage' extra picks 'add' or 'edit' mode, and
 * edit mode prefills both fields and the option choice from a serialized WithdrawAccountBean. Two
 * text watchers keep tvPhoneChange enabled only while name and account are both non-empty, and the
 * two option rows switch isChoose between '1' and '2'. Tapping tvPhoneChange shows a progress HUD
 * and posts the form through NetWorkStringRequest, with request id 0 for add and 1 for edit.
 * onNetWorkResponse parses the JSON reply and shows a success or error HUD; on success it returns
 * RESULT_OK and closes.
 */
package com.welvevia.inpark.ui.mywallet;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welvevia.inpark.bean.mywallet.WdAccountInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAccountActivity extends BaseActivity {

    /**
     * Title used by getTopBar; it stays empty when the mode is neither 'add' nor 'edit'.
     */
    private String titleText = "";
    /**
     * Existing account, read only in edit mode; it stays null in add mode and is used by initView,
     * the unchanged-check in onClick and askHttpEdit.
     */
    private WdAccountInfo.WithdrawAccountBean dataInfo;
    /**
     * Mode from the 'accountMessage' extra. Every branch here compares it with 'add' or 'edit', so
     * any other value gives no title and a submit tap that does nothing.
     */
    private String type;
    @BindView(R.id.iv_choice_zhifubao)
    ImageView ivChoiceZhifubao;
    @BindView(R.id.iv_choice_weixin)
    ImageView ivChoiceWeixin;
    @BindView(R.id.et_edit_name)
    EditText etEditName;
    @BindView(R.id.et_edit_account)
    EditText etEditAccount;
    @BindView(R.id.tv_phone_change)
    TextView tvPhoneChange;
    /**
     * Option sent as the 'type' parameter: '1' goes with ivChoiceZhifubao checked and '2' with
     * ivChoiceWeixin checked. It defaults to '1' for add mode and is replaced from dataInfo in
     * edit mode.
     */
    private String isChoose = "1";
    /**
     * True while etEditName is non-empty; together with isAccountChange it decides whether
     * tvPhoneChange is enabled.
     */
    private boolean isNameChange = false;
    private boolean isAccountChange = false;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    private String account;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so that type, titleText and dataInfo are set before anything below reads
        // them.
        getInit();
        setContentView(R.layout.activity_add_account);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // Binding must come before initView and initData, which use the bound fields. It also
        // attaches the click listener, and since setOnClickListener makes a view clickable,
        // initView's later setClickable(false) is what actually disables the button in add mode.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void getInit() {
        type = getIntent().getStringExtra("accountMessage");
        if ("add".equals(type)) {
            titleText = "添加账户";
        } else if ("edit".equals(type)) {
            titleText = "编辑账户";
            dataInfo = (WdAccountInfo.WithdrawAccountBean) getIntent().getSerializableExtra("dataInfo");
        }
    }

    private void initView() {
        // Asks for the soft keyboard to be shown when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setViewType(StateViews.TYPE_CONTENT);
        if ("add".equals(type)) {
            // Add mode starts disabled because both fields are empty; the watchers enable the
            // button once both have text.
            tvPhoneChange.setClickable(false);
            tvPhoneChange.setBackground(getResources().getDrawable(R.drawable.login_bg1));
        } else if ("edit".equals(type)) {
            tvPhoneChange.setClickable(true);
            tvPhoneChange.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
            etEditName.setText(dataInfo.getName());
            etEditAccount.setText(dataInfo.getAccountNo());
            isChoose = dataInfo.getType();
            // The prefilled text is set before initData attaches the watchers, so they never see
            // it; the flags are set by hand to match the non-empty fields, so the button stays
            // enabled until the user clears one.
            isNameChange=true;
            isAccountChange=true;
            // A type other than '1' or '2' leaves both icons as the layout has them while isChoose
            // holds that value.
            if ("1".equals(isChoose)) {
                ivChoiceZhifubao.setImageResource(R.drawable.parking_checked);
                ivChoiceWeixin.setImageResource(R.drawable.parking_unchecked);
            } else if ("2".equals(isChoose)) {
                ivChoiceZhifubao.setImageResource(R.drawable.parking_unchecked);
                ivChoiceWeixin.setImageResource(R.drawable.parking_checked);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initData() {
        etEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing 'A' into an empty name while the account is still empty gives
                // isNameChange true and isAccountChange false, so the button stays disabled on
                // login_bg1; typing one account character then enables it.
                if (s.toString().length() > 0) {
                    isNameChange = true;
                } else {
                    isNameChange = false;
                }
                if (isNameChange && isAccountChange) {
                    tvPhoneChange.setClickable(true);
                    tvPhoneChange.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
                } else {
                    tvPhoneChange.setClickable(false);
                    tvPhoneChange.setBackground(getResources().getDrawable(R.drawable.login_bg1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etEditAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    isAccountChange = true;
                } else {
                    isAccountChange = false;
                }
                // Same rule as the name watcher, so whichever field changes last sets the button
                // state from both flags.
                if (isNameChange && isAccountChange) {
                    tvPhoneChange.setClickable(true);
                    tvPhoneChange.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
                } else {
                    tvPhoneChange.setClickable(false);
                    tvPhoneChange.setBackground(getResources().getDrawable(R.drawable.login_bg1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected View getTopBar() {
        // Builds the title bar from titleText; the back arrow hides the keyboard via etEditName
        // and closes the screen without setting a result.
        return new T_Style_1_Factory.Builder(this)
                .setCenterString(titleText)
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        hidenInput(etEditName);
                        finish();

                    }
                })
                .build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    @OnClick({R.id.ll_deposit_zhifubao, R.id.ll_deposit_weixin, R.id.tv_phone_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_deposit_zhifubao:
                // Acts only when switching from the other option; tapping the row that is already
                // selected changes nothing.
                if ("2".equals(isChoose)) {
                    ivChoiceZhifubao.setImageResource(R.drawable.parking_checked);
                    ivChoiceWeixin.setImageResource(R.drawable.parking_unchecked);
                    isChoose = "1";
                }
                break;
            case R.id.ll_deposit_weixin:
                if ("1".equals(isChoose)) {
                    ivChoiceZhifubao.setImageResource(R.drawable.parking_unchecked);
                    ivChoiceWeixin.setImageResource(R.drawable.parking_checked);
                    isChoose = "2";
                }
                break;
            case R.id.tv_phone_change:
                // The progress HUD shown here is dismissed either by askHttp when there is no
                // network or by onNetWorkResponse once the request ends.
                if ("add".equals(type)) {
                    mSVProgressHUD.showWithStatus("正在添加...");
                    askHttp();
                } else if ("edit".equals(type)) {
                    // In edit mode the request is skipped with a toast when name, account and
                    // option all equal the values in dataInfo; any single difference sends it.
                    if (etEditName.getText().toString().equals(dataInfo.getName())
                            && etEditAccount.getText().toString().equals(dataInfo.getAccountNo())
                            && isChoose.equals(dataInfo.getType())) {
                        showToast("账户信息没有修改");
                    } else {
                        mSVProgressHUD.showWithStatus("正在提交...");
                        askHttpEdit();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the add request. With no user info in MyApplication nothing is sent and the HUD shown
     * by onClick is left as it is; with no network the HUD is dismissed and a toast is shown
     * instead.
     */
    public void askHttp() {
        if (myApplication.getUserInfo() != null) {
            if (!isNetworkAvailable(this)) {
                mSVProgressHUD.dismissImmediately();
                MyToast.show(getApplication(), "请检查网络连接");
            } else {

                // Request body: user identity from MyApplication plus the current field text and
                // isChoose; request id 0 routes the reply to the add branch of onNetWorkResponse.
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("accountNo", etEditAccount.getText().toString());
                paramMap.put("name", etEditName.getText().toString());
                paramMap.put("type", isChoose);
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                        0,
                        "https://api.parking.example/client_new/app/user/account/addWdAccount",
                        paramMap,
                        RequestMethod.POST,
                        onNetWorkResponse);
            }
        }
    }

    /**
     * Same flow as askHttp, but it also sends dataInfo's withdrawId to name the account being
     * changed, and it uses request id 1 so the reply reaches the edit branch.
     */
    public void askHttpEdit() {
        if (myApplication.getUserInfo() != null) {
            if (!isNetworkAvailable(this)) {
                mSVProgressHUD.dismissImmediately();
                MyToast.show(getApplication(), "请检查网络连接");
            } else {

                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("withdrawId", dataInfo.getWithdrawId());
                paramMap.put("accountNo", etEditAccount.getText().toString());
                paramMap.put("name", etEditName.getText().toString());
                paramMap.put("type", isChoose);
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                        1,
                        "https://api.parking.example/client_new/app/user/account/modifyWdAccount",
                        paramMap,
                        RequestMethod.POST,
                        onNetWorkResponse);
            }
        }
    }

    /**
     * Shared callback for both requests; its what argument carries the request id given to
     * AddNetWorkStringRequest.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {

            JSONObject jsonResult = null;
            // A body that isn't valid JSON leaves jsonResult null, which the branches below treat
            // as a server error with a fixed fallback message.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        // Success means the 'code' field equals the fixed string below. A reply
                        // without 'code', or a failure reply without 'info', throws JSONException,
                        // which is only printed, so the progress HUD stays up.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Timing: 500 ms after the reply the progress HUD gives way to the
                            // success HUD, and 1000 ms after that the activity sets RESULT_OK and
                            // finishes, about 1.5 s in all.
                            new Handler().postDelayed(new Runnable() {
                                                          public void run() {
                                                              mSVProgressHUD.dismissImmediately();
                                                              mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                                              new Handler().postDelayed(new Runnable() {
                                                                  @Override
                                                                  public void run() {
                                                                      // The result is set before finish so that the
                                                                      // launching activity receives RESULT_OK in its
                                                                      // result callback.
                                                                      setResult(RESULT_OK);
                                                                      AddAccountActivity.this.finish();
                                                                  }
                                                              }, 1000);
                                                          }
                                                      }
                                    , 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // Same as the add branch except for the success text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                                          public void run() {
                                                              mSVProgressHUD.dismissImmediately();
                                                              mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                                              new Handler().postDelayed(new Runnable() {
                                                                  @Override
                                                                  public void run() {
                                                                      setResult(RESULT_OK);
                                                                      AddAccountActivity.this.finish();
                                                                  }
                                                              }, 1000);
                                                          }
                                                      }
                                    , 500);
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
}
