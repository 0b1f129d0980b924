/*
 * Lets the user request a paper invoice for the rent items whose ids and total amount arrive in
 * the launching intent. On start it shows the amount, prefills invioceTaiTou, invioceNumber and
 * the company or personal choice from the getBillHistory response, and keeps submit enabled only
 * when invioceTaiTou, plus invioceNumber for a company invoice, is filled. Submitting first
 * fetches a one-time token and then posts createBill with it; success shows a dialog whose button
 * finishes with RESULT_OK. All three requests share one progress HUD, which is shown before each
 * step and dismissed on each ending path.
 */
package com.welvevia.inpark.ui.rentspace;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发票页面
 */

public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.company)
    RadioButton company;
    @BindView(R.id.personal)
    RadioButton personal;
    @BindView(R.id.invioce_number_rl)
    RelativeLayout invoiceNumberRl;
    @BindView(R.id.invioce_taitou)
    EditText invioceTaiTou;
    @BindView(R.id.invioce_number)
    EditText invioceNumber;
    @BindView(R.id.invioce_money)
    TextView invioceMoney;
    @BindView(R.id.invioce_wuye)
    TextView invioceWy;
    @BindView(R.id.submit_invioce)
    Button submitInvioce;


    /**
     * Supplies userId and loginIdentifier, which every request below sends.
     */
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Total to invoice from the intent; shown with a 元 suffix and sent unchanged as amount.
     */
    private double money;
    /**
     * Rent item ids from the intent, forwarded as-is to createBill.
     */
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        setViewType(StateViews.TYPE_CONTENT);
        // Binding has to follow setContentView so the views exist, and has to precede initData,
        // which uses every bound field.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        // getStringExtra gives null when the extra is absent, and that null is what createBill
        // then receives as ids.
        ids=getIntent().getStringExtra("ids");
        // Defaults to 0 when the extra is absent; the double prints in Java form, so 150 becomes
        // 150.0元 on screen and amount=150.0 in the request.
        money = getIntent().getDoubleExtra("money", 0);
        initData();
    }
    /**
     * 添加数据
     */
    private void initData() {
        invioceMoney.setText(money+"元");
        invioceWy.setText("3个工作日后,至物业处自取");
        // This toggles the tax-number row and rechecks the submit button for the chosen type.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Company needs both invioceTaiTou and invioceNumber non-empty; personal needs
                // only invioceTaiTou because its invioceNumber row is hidden.
                switch (checkedId) {
                    case R.id.company:
                        invoiceNumberRl.setVisibility(View.VISIBLE);
                        submitInvioce.setEnabled(!TextUtils.isEmpty(invioceTaiTou.getText().toString()) && !TextUtils.isEmpty(invioceNumber.getText().toString()));
                        break;
                    case R.id.personal:
                        invoiceNumberRl.setVisibility(View.GONE);
                        submitInvioce.setEnabled(!TextUtils.isEmpty(invioceTaiTou.getText().toString()));
                        break;
                }
            }
        });
        invioceTaiTou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the radio listener, rerun on each edit: with company checked and
                // invioceNumber empty, typing into invioceTaiTou still leaves submit disabled.
                if(company.isChecked()){//公司情况下,还要输入
                    if(TextUtils.isEmpty(s)|| TextUtils.isEmpty(invioceNumber.getText().toString())){
                        submitInvioce.setEnabled(false);
                    }else{
                        submitInvioce.setEnabled(true);
                    }
                }else{
                    if(TextUtils.isEmpty(s)){
                        submitInvioce.setEnabled(false);
                    }else{
                        submitInvioce.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        invioceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(company.isChecked()){//公司情况下,还要输入
                    if(TextUtils.isEmpty(s)||TextUtils.isEmpty(invioceTaiTou.getText().toString())){
                        submitInvioce.setEnabled(false);
                    }else{
                        submitInvioce.setEnabled(true);
                    }
                }else{
                    // For personal only invioceTaiTou decides, so typing into invioceNumber cannot
                    // enable submit on its own.
                    if(TextUtils.isEmpty(invioceTaiTou.getText().toString())){
                        submitInvioce.setEnabled(false);
                    }else{
                        submitInvioce.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submitInvioce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This HUD stays up across both requests; getOnceToken and submit dismiss it on
                // every way they can end.
                mSVProgressHUD.showWithStatus("处理中...");
                getOnceToken();//发起新增发票
            }
        });
        invioceWy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The prefill in this load calls setText and setChecked, which fire the watchers and radio
        // listener registered above, so the submit state is recomputed from the loaded values.
        loadInvioceRecord();

    }

    /**
     * Fetches the one-time token that createBill requires; getString throws when onceToken is
     * missing, so only a parsed token leads on to submit, while a parse error or failed request
     * just dismisses the HUD without a message.
     */
    private void getOnceToken() {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        String url = "https://service.parking.example/client_new/easily_park/sys/createOnceToken";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    submit(jsonObject.getString("onceToken"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSVProgressHUD.dismissImmediately();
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

    }

    /**
     * Posts the bill: type is 0 for company and 1 for personal, and billNo is sent for personal
     * too, holding whatever invioceNumber contains.
     */
    private void submit(String onceToken) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        String url = "https://service.parking.example/client_new/easily_park/rent/space/createBill";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("ids",ids);
        paramMap.put("head",""+invioceTaiTou.getText().toString());
        paramMap.put("type", company.isChecked()?"0":"1");
        paramMap.put("billNo",""+invioceNumber.getText().toString());
        paramMap.put("amount",""+money);
        paramMap.put("onceToken",onceToken);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    // Only code 00000 counts as success; any other code shows the server's info
                    // text and keeps the page open for another try.
                    if ("00000".equals(jsonObject.optString("code"))) {
                        //回到上页
                        CSDDialogwithBtn csdDialogwithBtn=new CSDDialogwithBtn(InvoiceActivity.this,"提交成功","3个工作日后,至物业处自取","","我知道了",false,true,false,false);
                        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // RESULT_OK is set only when the dialog's button is pressed, so
                                // the caller learns of success only then.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                        csdDialogwithBtn.show();
                    } else {
                        MyToast.show(InvoiceActivity.this, jsonObject.optString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after both branches and the catch so the HUD is dismissed on every parsed
                // or unparsed response.
                mSVProgressHUD.dismissImmediately();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                mSVProgressHUD.dismissImmediately();
                MyToast.show(InvoiceActivity.this, "网络异常");
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
                MyToast.show(InvoiceActivity.this, "服务器异常");
            }
        });
    }

    /**
     * The HUD is shown before the network check, so that check's early return has to dismiss it
     * too.
     */
    private void loadInvioceRecord(){
        mSVProgressHUD.showWithStatus("订单取消中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        String url = "https://service.parking.example/client_new/easily_park/rent/space/getBillHistory";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    // Without code 00000 or a data object the form stays untouched; type 0 selects
                    // company and shows the invioceNumber row, any other value selects personal
                    // and hides it.
                    if ("00000".equals(jsonObject.optString("code"))){
                      JSONObject data=jsonObject.optJSONObject("data");
                        if(data!=null){
                            if("0".equals(data.optString("type"))){
                                invoiceNumberRl.setVisibility(View.VISIBLE);
                                company.setChecked(true);
                            }else{
                                invoiceNumberRl.setVisibility(View.GONE);
                                personal.setChecked(true);
                            }
                            // optString gives an empty string for a missing key, so an absent head
                            // or billNo clears the field instead of failing.
                            invioceTaiTou.setText(""+data.optString("head"));
                            invioceNumber.setText(""+data.optString("billNo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSVProgressHUD.dismissImmediately();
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

    }
    @Override
    protected View getTopBar() {
        // The left button just finishes, without setting any result.
        View view = new T_Style_2_Factory.
                Builder(this)
                .setCenterString("纸质发票")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {

                    }
                }).build().getTitleView();
        return view;
    }

    @Override
    protected void reLoad() {

    }
}
