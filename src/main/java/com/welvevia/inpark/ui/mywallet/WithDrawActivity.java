/*
 * Lets the user withdraw wallet balance to a saved account. It loads the withdrawal accounts,
 * picks the active one, and recomputes the fee and net amount as the user types, then verifies the
 * payment password and submits the request. Requests are numbered 0 (load accounts), 1 (verify
 * password) and 2 (apply), and the shared onNetWorkResponse dispatches on that number, so request
 * 2 is sent only after request 1 succeeds. The typing listener writes money and tixianoney, which
 * the button handler and the confirmation dialog then read. The balance and the fee rate come from
 * the launching Intent.
 */
package com.welvevia.inpark.ui.mywallet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.GsonControl;
import com.xunku.base.utils.DataUtil;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.mywallet.WdAccountInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomNewDialog;
import com.welvevia.inpark.widget.customdialog.InputDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawActivity extends BaseActivity {

    @BindView(R.id.with_draw_money)
    EditText with_draw_money;
    @BindView(R.id.with_draw_account)
    TextView with_draw_account;
    @BindView(R.id.with_draw_bt)
    Button with_draw_bt;
    @BindView(R.id.with_draw_icon)
    ImageView with_draw_icon;
    @BindView(R.id.with_draw_name)
    TextView with_draw_name;
    @BindView(R.id.tv_no_acount)
    TextView tv_no_acount;
    @BindView(R.id.with_draw_ll)
    LinearLayout with_draw_ll;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.sure_withdrawmoney)
    TextView sure_withdrawmoney;
    /**
     * This one code both launches AddAccountActivity and, in onActivityResult, triggers an account
     * reload; the chooser screen uses the literal 1100 instead.
     */
    private static final int ADD_ACCOUNT_REQUEST = 105;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Holds the typed amount formatted to two decimals and is sent as withdrawTotalAmount; it
     * stays null until the user types a parseable number.
     */
    private String money;
    private List<WdAccountInfo.WithdrawAccountBean> dataList = new ArrayList<>();
    /**
     * Holds the first account whose status is "1"; request 2 reads its withdrawId and type.
     */
    private WdAccountInfo.WithdrawAccountBean accountInfo;
    private MyApplication myApplication;
    /**
     * Read from the "balance" extra and defaulting to 0; a zero balance blocks withdrawal in
     * onClick.
     */
    private double balance = 0;
    private DecimalFormat df;
    /**
     * Holds the net amount after the fee, formatted to two decimals, and is shown in the password
     * dialog.
     */
    private String tixianoney;
    /**
     * A rate that is multiplied by the typed amount, not a fixed charge; it defaults to 0, which
     * the 1 yuan floor then overrides.
     */
    private double fee = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        setViewType(StateViews.TYPE_CONTENT);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        // The pattern forces at least one integer digit and exactly two decimals, so 5 becomes
        // "5.00" and 0.5 becomes "0.50".
        df = new DecimalFormat("######0.00");
        balance = getIntent().getDoubleExtra("balance", 0);
        fee = getIntent().getDoubleExtra("fee", 0);
        initView();
        // Request 0 is sent right after the views are set up; its reply decides whether the
        // account panel or the no-account prompt is shown.
        askHttp();

    }

    private void initView() {
        DataUtil.setPricePoint(with_draw_money);
        with_draw_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field disables the button and resets the fee and net texts to zero.
                if (DataUtil.isEmpty(s.toString())) {
                    with_draw_bt.setEnabled(false);
                    tvShouxufei.setText("提现到支付宝需要手续费0.00元");
                    sure_withdrawmoney.setText("￥ 0");
                } else {
                    // A lone "." would make Double.valueOf throw, so that input is skipped and the
                    // previous texts stay as they are.
                    if (!TextUtils.isEmpty(s) && s.length() == 1 && ".".equals(s.toString().trim())) {
                        // a lone decimal point is not a number yet
                    } else {
                        double db = Double.valueOf(s.toString().trim());
                        money = df.format(db);

                        // the fee is kept between 1 and 25 yuan
                        double db1 = db * fee;
                        if (db1 < 1.00) {
                            db1 = 1;
                        }
                        if (db1 > 25) {
                            db1 = 25;
                        }
                        tvShouxufei.setText("提现到支付宝需要手续费" + df.format(db1) + "元");
                        tixianoney = df.format(db - db1);
                        // The button is enabled for any parsed amount; the minimum, balance and
                        // account checks happen only in onClick.
                        with_draw_bt.setEnabled(true);
                        // A small amount can leave a net of zero or less, since 0.5 minus the 1
                        // yuan floor is -0.50, so the display shows 0 while tixianoney keeps the
                        // computed value.
                        if (db - db1 <= 0) {
                            sure_withdrawmoney.setText("￥ 0");
                        } else {

                            sure_withdrawmoney.setText("￥ " + tixianoney);
                        }


                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected View getTopBar() {
        // In the title bar, the left action closes the screen and the right action opens the rules
        // page in WebActivity, passing url, title and an empty back_content.
        return new T_Style_2_Factory.Builder(WithDrawActivity.this)
                .setCenterString("提现")
                .setRightString("提现规则")
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {
                        Intent intent = new Intent(WithDrawActivity.this, WebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("url", "http://api.parking.example/client_new/easily_app/withdrawalsQuestion.html");
                        bundle.putSerializable("title", "提现规则");
                        bundle.putSerializable("back_content", "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                })
                .build()
                .getTitleView();
    }

    /**
     * Request 0 is a GET carrying the user's id and login identifier, and its reply is handled in
     * case 0.
     */
    private void askHttp() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(WithDrawActivity.this, 0, "https://api.parking.example/client_new/easily_app/user/account/getWdAccount", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Request 1 posts the entered payment password, and a success reply chains directly into
     * askHttApply.
     */
    public void askHttperify(String passWord) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());

        paramMap.put("payPassword", passWord);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(WithDrawActivity.this, 1, "https://api.parking.example/client_new/easily_app/user/account/verfiyPayPw", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Request 2 needs money and accountInfo to be set; onClick ensures this by requiring a visible
     * account panel, which askHttpSuccess shows only after finding an account.
     */
    public void askHttApply() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("withdrawTotalAmount", money);
        paramMap.put("withdrawId", accountInfo.getWithdrawId());
        paramMap.put("type", accountInfo.getType());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(WithDrawActivity.this, 2, "https://api.parking.example/client_new/easily_app/user/withdraw/apply", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    protected void reLoad() {

    }

    /**
     * A single callback serves all three requests, and "what" carries the request number chosen in
     * askHttp, askHttperify and askHttApply.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body fails to parse, jsonResult stays null, and each case then falls back to
            // the generic server-error text.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // A code of "00000" marks success for every request.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            dataList = GsonControl.getPerson(jsonResult.getString("data"), WdAccountInfo.class).getWithdrawAccount();
                            // With no saved accounts, the user is sent to the add-account screen
                            // and this screen closes at once.
                            if (dataList == null || dataList.size() == 0) {
                                setViewType(StateViews.TYPE_CONTENT);
                                with_draw_ll.setVisibility(View.GONE);
                                tv_no_acount.setVisibility(View.VISIBLE);
                                Intent intent = new Intent(WithDrawActivity.this, AddAccountActivity.class);
                                intent.putExtra("accountMessage", "add");
                                startActivityForResult(intent, ADD_ACCOUNT_REQUEST);
                                finish();
                            } else {
                                askHttpSuccess();
                            }
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                            with_draw_ll.setVisibility(View.GONE);
                            tv_no_acount.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // After the password is accepted, the progress HUD shown from showDialog
                        // stays up while request 2 runs.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            askHttApply();
                        } else {

                            // Dismissing immediately first lets the error status replace the
                            // progress HUD instead of queueing behind it.
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                            setViewType(StateViews.TYPE_CONTENT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            // Whether the success dialog is dismissed by the button or otherwise,
                            // the dismiss listener returns RESULT_OK and closes the screen, so the
                            // caller can refresh.
                            final CustomNewDialog csdDialogwithBtn = new CustomNewDialog(WithDrawActivity.this, getResources().getString(R.string.success_app_withdraw), R.drawable.dialog_top4, "", "我知道了", false, true, false, true);
                            csdDialogwithBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                            csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The button only dismisses the dialog; the finishing work
                                    // lives in the dismiss listener so that every dismissal path
                                    // ends the same way.
                                    csdDialogwithBtn.dismiss();
                                }
                            });

                            csdDialogwithBtn.show();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                            setViewType(StateViews.TYPE_CONTENT);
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
            setViewType(StateViews.TYPE_CONTENT);
            if (what == 0) {
                with_draw_ll.setVisibility(View.GONE);
                tv_no_acount.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
            setViewType(StateViews.TYPE_CONTENT);
            if (what == 0) {
                with_draw_ll.setVisibility(View.GONE);
                tv_no_acount.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Selects the first entry whose status is "1"; if none has been selected at all, the panel
     * stays hidden and the no-account prompt is shown.
     */
    private void askHttpSuccess() {
        for (int i = 0; i < dataList.size(); i++) {
            if ("1".equals(dataList.get(i).getStatus())) {
                accountInfo = dataList.get(i);
                break;
            }
        }
        if (accountInfo == null) {
            with_draw_ll.setVisibility(View.GONE);
            tv_no_acount.setVisibility(View.VISIBLE);
            return;
        }
        with_draw_ll.setVisibility(View.VISIBLE);
        tv_no_acount.setVisibility(View.GONE);
        with_draw_account.setText(accountInfo.getAccountNo());
        with_draw_name.setText(accountInfo.getName());
        // Type "1" picks ic_alipay, and any other type picks ic_weixin_pay.
        if ("1".equals(accountInfo.getType())) {
            with_draw_icon.setImageResource(R.drawable.ic_alipay);
        } else {
            with_draw_icon.setImageResource(R.drawable.ic_weixin_pay);
        }
    }

    /**
     * ButterKnife routes the clicks from both views here through the binder's debouncing
     * listeners.
     */
    @OnClick({R.id.with_draw_bt, R.id.ll_balance_me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_balance_me:
                // With no accounts, the add-account screen opens; otherwise the chooser receives
                // the current list and returns it under request 1100.
                if (dataList == null || dataList.size() <= 0) {
                    Intent intent = new Intent(WithDrawActivity.this, AddAccountActivity.class);
                    intent.putExtra("accountMessage", "add");
                    startActivityForResult(intent, ADD_ACCOUNT_REQUEST);
                } else {
                    Intent intent = new Intent(WithDrawActivity.this, ChooseAccountActivity.class);
                    // The cast assumes dataList is an ArrayList whose items are Parcelable.
                    intent.putParcelableArrayListExtra("dataList", (ArrayList<? extends Parcelable>) dataList);
                    startActivityForResult(intent, 1100);
                }
                break;
            case R.id.with_draw_bt:

                // A password status of "0" means no payment password is set, so the user is
                // offered to set one before any amount is checked.
                if ("0".equals(myApplication.getUserInfo().getPasswordStatus())) {
                    backNumber();
                } else {
                    // The checks run in order and stop at the first failure. For example, with a
                    // balance of 100, "8.00" fails the 10 yuan minimum, "150.00" exceeds the
                    // balance, and "50.00" with a visible account opens the dialog; the balance is
                    // compared with the gross amount, not the net.
                    if (balance == 0) {
                        MyToast.show(getApplication(), "余额为0元,无法提现");
                    } else if (DataUtil.isEmpty(money)) {
                        MyToast.show(getApplication(), "提现金额不能为空");
                    } else if (Double.valueOf(money) < 10) {
                        MyToast.show(getApplication(), "提现金额不能小于10元");
                    } else if (with_draw_ll.getVisibility() != View.VISIBLE) {
                        MyToast.show(getApplication(), "请添加账户");
                    } else if (balance < Double.valueOf(money)) {
                        MyToast.show(getApplication(), "提现金额不能大于收入金额");
                    } else {
                        showDialog();
                    }
                }
        }
    }

    /**
     * Choosing yes opens PasswordSettingActivity without waiting for a result; the status is read
     * again from myApplication on the next button press.
     */
    private void backNumber() {
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, "提示", "还没有设置支付密码,是否设置?", "否", "是", true, true, true, true);
        csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialogwithBtn.dismiss();
            }
        });
        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(), PasswordSettingActivity.class);
                startActivity(intent);
                csdDialogwithBtn.dismiss();

            }
        });
        csdDialogwithBtn.show();

    }

    /**
     * The dialog shows the net amount, and the entered password starts request 1 while a progress
     * HUD covers the screen until a reply arrives.
     */
    private void showDialog() {
        final InputDialogwithBtn inputDialg = new InputDialogwithBtn(WithDrawActivity.this, "提现到支付宝", "￥" + tixianoney, true, false);
        inputDialg.show();
        inputDialg.setOnInputOverListener(new InputDialogwithBtn.OnInputOverListener() {
            @Override
            public void onInputOverlistener(String result) {
                inputDialg.dismiss();
                askHttperify(result);
                mSVProgressHUD.showWithStatus("正在提交...");
            }
        });
        inputDialg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The keyboard is hidden using the button's window token, because the dialog's own
                // window is already gone by the time this listener runs.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(with_draw_bt.getWindowToken(), 0);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled add or choose leaves the current selection and
        // list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_ACCOUNT_REQUEST:
                    // After an account is added, the list is reloaded from the server with request
                    // 0.
                    askHttp();
                    break;
                case 1100:
                    if (data != null) {
                        // The chooser returns the updated list, and askHttpSuccess selects the
                        // entry with status "1" again and refreshes the panel.
                        dataList = data.getParcelableArrayListExtra("dataList");
                        askHttpSuccess();
                    }
                    break;
            }
        }
    }
}
