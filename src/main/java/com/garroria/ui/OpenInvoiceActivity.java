/*
 * Lets the user request an electronic invoice for an amount and order list passed in through the
 * launching Intent. initData shows the amount, then loads the user's saved invoice details from
 * the server into the form, while text watchers call setIsOk after every edit to decide whether
 * submitting is allowed. call(View) handles all taps: switching between the personal and the
 * tax-number invoice type, opening the screens for optional extras and goods name, and submitting.
 * Submitting asks for confirmation in a dialog and then sends a signed create request. The fields
 * isPerson, isOk, goodsName and the five optional strings carry state between these paths and
 * onActivityResult.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.InvoiceInfo;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.CreateInvoiceDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Registered with ARouter under this path. Implementing Action1<View> is what lets
 * RxViewHelper.clicks in initListener deliver taps to call(View).
 */
@Route(path = "/ui/OpenInvoiceActivity")
public class OpenInvoiceActivity extends BaseActivity implements Action1<View> {


    /**
     * Views from the shared title bar. In the code here only commonTitle gets text and commonBack
     * is registered for clicks.
     */
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    /**
     * Choosing this option sets isPerson to false and shows the tax-number row, so the tax number
     * becomes required in setIsOk and is sent in creatInvoice.
     */
    @BindView(R.id.openinvoice_coupom)
    TextView openinvoiceCoupom;
    /**
     * Choosing this option sets isPerson to true, hides the tax-number row and shows
     * openinvoice_closeLl.
     */
    @BindView(R.id.openinvoice_person)
    TextView openinvoicePerson;
    /**
     * Row holding the tax-number input. It is shown for the tax-number type and set to GONE for
     * the personal type.
     */
    @BindView(R.id.openinvoice_cduty_ll)
    LinearLayout openinvoiceCdutyLl;
    /**
     * Buyer name input, required in both modes. Its paired TextView is passed to
     * DataUtil.setVisibe on each change, and tapping that TextView brings up the soft keyboard on
     * this field.
     */
    @BindView(R.id.openinvoice_invoice_et)
    EditText openinvoiceInvoiceEt;
    @BindView(R.id.openinvoice_invoice_tv)
    TextView openinvoiceInvoiceTv;
    @BindView(R.id.openinvoice_duty_et)
    EditText openinvoiceDutyEt;
    @BindView(R.id.openinvoice_duty_tv)
    TextView openinvoiceDutyTv;
    @BindView(R.id.openinvoice_email_et)
    EditText openinvoice_emailEt;
    @BindView(R.id.openinvoice_email_tv) TextView openinvoice_emailTv;

    /**
     * Shows the raw "price" extra exactly as received. No formatting is applied.
     */
    @BindView(R.id.openinvoice_money)
    TextView openinvoiceMoney;
    /**
     * Submit button. setIsOk swaps its background between the enabled and disabled images, but the
     * tap still reaches call(View), which checks isOk.
     */
    @BindView(R.id.openinvoice_submit)
    TextView openinvoiceSubmit;
    /**
     * Opens the goods-name details screen with request code 200. The answer comes back in
     * onActivityResult.
     */
    @BindView(R.id.openinvoice_details_ll)
    LinearLayout openinvoice_detailsLl;
    /**
     * Opens the optional address and remark screen with request code 100.
     */
    @BindView(R.id.openinvoice_more_ll)
    LinearLayout openinvoice_moreLl;
    @BindView(R.id.openinvoice_close_iv)
    ImageView openinvoice_closeIv;
    /**
     * Shown only while the personal type is selected. It is hidden by the other type or by its
     * close icon.
     */
    @BindView(R.id.openinvoice_close_ll)
    LinearLayout openinvoice_closeLl;
    /**
     * Label showing how many optional extras are filled in, or a prompt when none are.
     */
    @BindView(R.id.openinvoice_num_tv)
    TextView openinvoice_numTv;

    /**
     * The initial "" is replaced by getStringExtra in getIntentValue, which yields null if the
     * extra is absent. creatInvoice uses TextUtils.isEmpty, so both null and "" are left out of
     * the request.
     */
    private String orderIds = "";
    private String price;
    private String optType;
    /**
     * Selects billType "2" (personal) or "1" in creatInvoice, and whether setIsOk requires the tax
     * number. It stays false until the personal option is tapped.
     */
    boolean isPerson = false;
    /**
     * The five optional extras. They are filled from the server in setInvoiceInfo or from
     * MoreAddressActivity in onActivityResult. Each is added to the create request only when
     * non-empty.
     */
    private String address;
    private String mobile;
    private String openAddress;
    private String openMobile;
    private String remark;
    /**
     * Holds the non-empty optional values only so that its size can drive the count label. It is
     * cleared before each rebuild, so repeated loads do not accumulate entries.
     */
    ArrayList<String> stringList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_openinvoice;
    }

    @Override
    protected void initTitle() {
    }


    /**
     * The intent extras are read before the network request starts, so price, optType and orderIds
     * are already set when the user can submit.
     */
    @Override
    protected void initData() {
        DataUtil.closeKeyBord(mActivity,openinvoiceInvoiceEt);
        getIntentValue();
        getInvoiveInfo();
    }


    private void getIntentValue() {
        // All three extras may be null if the caller did not supply them. They are passed on
        // unchanged to the create request and the details screen.
        price = getIntent().getStringExtra("price");
        optType = getIntent().getStringExtra("optType");
        orderIds = getIntent().getStringExtra("orderIds");
        openinvoiceMoney.setText(price);
    }

    /**
     * Loads the user's saved invoice details. The request carries userId and loginIdentifier in a
     * TreeMap, which keeps its keys sorted, and is signed by DataUtil.getSignMap. A spinner stays
     * up until onNext or onError dismisses it.
     */
    private void getInvoiveInfo() {
        // The request is sent, and the spinner shown, only when DataUtil.startLoginActivity()
        // returns true.
        if (DataUtil.startLoginActivity()) {
            Loading.Loadind(mActivity, "正在加载中");
            // TreeMap keeps the parameter keys in ascending order.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            ApiInterface apiInterface = RfManage.createInterRupt(Constant.base_url, ApiInterface.class);
            Observable<ResponseBody> observable = apiInterface.getInvoiceInfo(DataUtil.getSignMap(paramMap));
            // The response code decides the outcome: "00000" fills the form, "10005" offers a
            // fresh login, and any other code shows the server's "info" text.
            observable.compose(TransformUtils.<ResponseBody>defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
                @Override
                public void onNext(Object value) {
                    Loading.dissmiss();
                    // ResponseBody.string() reads the body and can throw IOException. The spinner
                    // is dismissed before the body is read, so a failure here leaves the form
                    // empty without further feedback beyond the printed stack trace.
                    ResponseBody requestBody = (ResponseBody) value;
                    try {
                        JSONObject jsonResult = new JSONObject(requestBody.string());
                        String code = jsonResult.getString("code");
                        if ("00000".equals(code)) {
                            Gson gson = new Gson();
                            // The already parsed JSON is converted again by Gson into InvoiceInfo.
                            // When "data" is missing, setInvoiceInfo is skipped and the form stays
                            // as the user left it.
                            InvoiceInfo invoiceInfo = gson.fromJson(jsonResult.toString(), InvoiceInfo.class);
                            if(invoiceInfo.getData()!=null){
                                setInvoiceInfo(invoiceInfo.getData());
                            }

                        } else if ("10005".equals(jsonResult.getString("code"))) {
                            // login no longer valid: offer to log in again
                            if (csdDialogwithBtn != null) {
                                // Only one session dialog is kept in csdDialogwithBtn. An earlier
                                // one is closed before it is replaced, so dialogs do not stack.
                                csdDialogwithBtn.dismiss();
                            }
                            Loading.showMessage(mActivity, jsonResult.getString("info"));
                            RegiesterPush.cancle(mActivity);
                            csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                            // Both buttons return to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP,
                            // blank the stored USER_ID and LOGIN_IND, and null the cached user
                            // objects. Only the OK button adds the "login" extra and calls
                            // RegiesterPush.cancle a second time.
                            csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                @Override
                                public void setOnNoListener() {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    // commit() writes the cleared login values synchronously,
                                    // before the listener returns.
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;

                                }
                            });
                            csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                @Override
                                public void setOnOkListener() {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                }
                            });
                            csdDialogwithBtn.show();
                        } else {
                            Loading.showMessage(mActivity, jsonResult.getString("info"));

                        }
                    } catch (JSONException e) {
                        // Parse and read failures are only printed. The spinner is already gone at
                        // this point.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network or transport failures land here instead of onNext, so the spinner
                    // must be dismissed in this path as well.
                    super.onError(e);
                    Loading.dissmiss();
                    Loading.showMessage(mActivity, "加载失败,请重新加载");
                }
            });
        }
    }
     /**
      * Shared by getInvoiveInfo and creatInvoice, so a "10005" response from either request
      * replaces any dialog left open by the other.
      */
     CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Default goods name sent with the create request. It is replaced by the goodsName returned
     * from the details screen (request code 200).
     */
    String goodsName = "1";
    /**
     * Prefills the form from the server data, touching only the fields that have a value so that
     * anything the user has already typed is not wiped by blanks. Each text field is given its
     * value with the cursor placed at the end. If the initListener watchers are attached by then,
     * each setText also re-runs setIsOk.
     */
    final void setInvoiceInfo(InvoiceInfo.DataBean data) {
        // The list is cleared first so that a second response does not double the count.
        stringList.clear();
        if(!TextUtils.isEmpty(data.getBuyerName())){
            openinvoiceInvoiceEt.setText(data.getBuyerName());
            openinvoiceInvoiceEt.setSelection(data.getBuyerName().length());
        }
        if(!TextUtils.isEmpty(data.getBuyerTaxNum())){
            openinvoiceDutyEt.setText(data.getBuyerTaxNum());
            openinvoiceDutyEt.setSelection(data.getBuyerTaxNum().length());
        }
        if(!TextUtils.isEmpty(data.getEmail())){
            openinvoice_emailEt.setText(data.getEmail());
            openinvoice_emailEt.setSelection(data.getEmail().length());
        }
        if(!TextUtils.isEmpty(data.getBuyerAddress())){
            address = data.getBuyerAddress();
            stringList.add(address);
        }
        if(!TextUtils.isEmpty(data.getBuyerTel())){
            mobile = data.getBuyerTel();
            stringList.add(mobile);
        }
        if(!TextUtils.isEmpty(data.getBuyerAccountAddress())){
            openAddress = data.getBuyerAccountAddress();
            stringList.add(openAddress);
        }
        if(!TextUtils.isEmpty(data.getBuyerAccount())){
            openMobile = data.getBuyerAccount();
            stringList.add(openAddress);
        }
        if(!TextUtils.isEmpty(data.getRemark())){
            remark = data.getRemark();
            stringList.add(remark);
        }
        // Example: if only buyer address and remark are present, the list size is 2 and the label
        // shows that number. With nothing present, the prompt text is shown instead.
        if(stringList.size()>0){
            openinvoice_numTv.setText("共5项已填写"+stringList.size()+"项");
        }else{
            openinvoice_numTv.setText("填写备注、地址等(非必填)");
        }


    }

    @Override
    protected void initListener() {
        // The three watchers do the same thing for their own field: they refresh the paired
        // TextView and recompute isOk, so the submit state follows every keystroke.
        openinvoiceInvoiceEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                DataUtil.setVisibe(openinvoiceInvoiceEt, openinvoiceInvoiceTv);
                setIsOk();
            }
        }));
        openinvoiceDutyEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                DataUtil.setVisibe(openinvoiceDutyEt, openinvoiceDutyTv);
                setIsOk();
            }
        }));
        openinvoice_emailEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                DataUtil.setVisibe(openinvoice_emailEt, openinvoice_emailTv);
                setIsOk();
            }
        }));
        // Every view listed here sends its taps to call(View).
        RxViewHelper.clicks(this, commonBack, openinvoiceCoupom, openinvoicePerson, openinvoiceSubmit,
                openinvoiceInvoiceTv, openinvoiceDutyTv,openinvoice_detailsLl,openinvoice_moreLl,openinvoice_closeIv,
                openinvoice_emailTv);
    }

    @Override
    protected void initView() {
        commonTitle.setText("开具电子发票");

    }

    /**
     * Result of the last setIsOk run. Submitting only opens the confirmation dialog when this is
     * true. It starts false.
     */
    boolean isOk;

    /**
     * For the personal type, the buyer name must be non-empty and the email must be non-empty and
     * pass DataUtil.isEmail. The other type also needs a non-empty tax number. Example: in
     * tax-number mode with name and a valid email but an empty tax number, isOk becomes false and
     * the disabled background is shown.
     */
    public void setIsOk() {
        if (isPerson) {
            if (!TextUtils.isEmpty(openinvoiceInvoiceEt.getText().toString())&&
                    !TextUtils.isEmpty(openinvoice_emailEt.getText().toString())&&
                    DataUtil.isEmail(openinvoice_emailEt.getText().toString()))
            {
                isOk = true;
                openinvoiceSubmit.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isOk = false;
                openinvoiceSubmit.setBackgroundResource(R.mipmap.changename_unbg);
            }
        } else {
            if (!TextUtils.isEmpty(openinvoiceDutyEt.getText().toString()) &&
                    !TextUtils.isEmpty(openinvoiceInvoiceEt.getText().toString())&&
                    !TextUtils.isEmpty(openinvoice_emailEt.getText().toString())&&
                    DataUtil.isEmail(openinvoice_emailEt.getText().toString())
                    )
            {
                isOk = true;
                openinvoiceSubmit.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isOk = false;
                openinvoiceSubmit.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }


    }


    @Override
    public void call(View view) {
        OnClick.setOnClick(view, mActivity);
        // Switches to the tax-number type: the personal extras row is hidden, this option gets the
        // checked icon, the other gets the unchecked one, and the tax row is shown. setIsOk then
        // runs again because the set of required fields has changed.
        if (view.getId() == R.id.openinvoice_coupom) {
            openinvoice_closeLl.setVisibility(View.GONE);
            isPerson = false;
            // The tag is set to "1" right before the test, so this tap always ends with the
            // checked icon and the tag at "2".
            openinvoiceCoupom.setTag("1");
            if ("1".equals(openinvoiceCoupom.getTag())) {
                openinvoiceCoupom.setTag("2");
                Drawable drawable = getResources().getDrawable(R.drawable.parking_checked);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its intrinsic minimum size. With empty bounds the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                openinvoiceCoupom.setCompoundDrawables(drawable, null, null, null);
            } else {
                openinvoiceCoupom.setTag("1");
                Drawable drawable = getResources().getDrawable(R.drawable.parking_unchecked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                openinvoiceCoupom.setCompoundDrawables(drawable, null, null, null);
            }
            openinvoicePerson.setTag("1");
            Drawable drawable = getResources().getDrawable(R.drawable.parking_unchecked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            openinvoicePerson.setCompoundDrawables(drawable, null, null, null);
            openinvoiceCdutyLl.setVisibility(View.VISIBLE);
            setIsOk();
        } else if (view.getId() == R.id.openinvoice_person) {
            openinvoice_closeLl.setVisibility(View.VISIBLE);
            isPerson = true;
            openinvoicePerson.setTag("1");
            if ("1".equals(openinvoicePerson.getTag())) {
                openinvoicePerson.setTag("2");
                Drawable drawable = getResources().getDrawable(R.drawable.parking_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                openinvoicePerson.setCompoundDrawables(drawable, null, null, null);
            } else {
                openinvoicePerson.setTag("1");
                Drawable drawable = getResources().getDrawable(R.drawable.parking_unchecked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                openinvoicePerson.setCompoundDrawables(drawable, null, null, null);
            }
            openinvoiceCoupom.setTag("1");
            Drawable drawable = getResources().getDrawable(R.drawable.parking_unchecked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            openinvoiceCoupom.setCompoundDrawables(drawable, null, null, null);
            openinvoiceCdutyLl.setVisibility(View.GONE);
            setIsOk();
        } else if (view.getId() == R.id.openinvoice_submit) {
            // The submit tap does nothing while isOk is false. Otherwise the keyboard is closed
            // and the buyer name and email are shown for confirmation. Confirming dismisses the
            // dialog and only then starts creatInvoice.
            if (isOk) {
                DataUtil.closeKeyBord(mActivity,openinvoice_emailEt);
                final CreateInvoiceDialog createInvoiceDialog = new CreateInvoiceDialog(mActivity, openinvoiceInvoiceEt.getText().toString(), openinvoice_emailEt.getText().toString());
                createInvoiceDialog.setOnSubMitListener(new CreateInvoiceDialog.onSubmitListener() {
                    @Override
                    public void onSubmit() {
                        createInvoiceDialog.dismiss();
                        creatInvoice();
                    }
                });
                createInvoiceDialog.show();
            }
        } else if (view ==openinvoice_closeIv ){
            // Only hides the row. isPerson and the selected type stay as they are.
            openinvoice_closeLl.setVisibility(View.GONE);
        } else if (view == openinvoice_detailsLl) {
            // Request code 200 here must match the branch in onActivityResult that reads back
            // goodsName.
            Bundle bundle = new Bundle();
            bundle.putString("money",price);
            bundle.putString("goodsName",goodsName);
            Loading.jumpActivity("/ui/InvoiceStraggDetailsActivity",bundle,200,mActivity);
        } else if (view == openinvoice_moreLl) {
            // The current five extras are passed along so the screen can open already filled.
            // Request code 100 must match the branch in onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putString("address",address);
            bundle.putString("mobile",mobile);
            bundle.putString("openAddress",openAddress);
            bundle.putString("openMobile",openMobile);
            bundle.putString("remark",remark);
            Loading.jumpActivity("/ui/MoreAddressActivity",bundle,100,mActivity);
        } else if (view ==openinvoiceInvoiceTv ) {
            // The three paired TextViews act as shortcuts that open the soft keyboard on their
            // input field.
            DataUtil.showSoftInputFromWindow(openinvoiceInvoiceEt);
        } else if (view ==openinvoiceDutyTv ) {
            DataUtil.showSoftInputFromWindow(openinvoiceDutyEt);
        } else if ( view == openinvoice_emailTv ) {
            DataUtil.showSoftInputFromWindow(openinvoice_emailEt);
        }

    }

    /**
     * Builds and sends the signed create request from the current form and the stored fields.
     * Example: for a personal invoice with only a remark filled in, the keys are billType "2",
     * buyerName, email, goodsName, loginIdentifier, optType, price, remark and userId, with no
     * buyerTaxNum. Tax-number invoices add buyerTaxNum with billType "1".
     */
    private void creatInvoice() {

        if (DataUtil.startLoginActivity()) {
            Loading.Loadind(mActivity, "正在创建发票中");
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            if (isPerson) {
                paramMap.put("billType", "2");
                paramMap.put("buyerName", openinvoiceInvoiceEt.getText().toString());
            } else {
                paramMap.put("billType", "1");
                paramMap.put("buyerName", openinvoiceInvoiceEt.getText().toString());
                paramMap.put("buyerTaxNum", openinvoiceDutyEt.getText().toString());
            }
            // Optional extras are added only when non-empty, so cleared values are left out of the
            // request rather than sent as blanks.
            if(!TextUtils.isEmpty(address)){
                paramMap.put("buyerAddress",address);
            }
            if(!TextUtils.isEmpty(mobile)){
                paramMap.put("buyerTel",mobile);
            }
            if(!TextUtils.isEmpty(openAddress)){
                paramMap.put("buyerAccountAddress",openAddress);
            }
            if(!TextUtils.isEmpty(openMobile)){
                paramMap.put("buyerAccount",openMobile);
            }
            if(!TextUtils.isEmpty(remark)){
                paramMap.put("remark",remark);
            }
            // price, goodsName and optType are always put, even when they are null.
            paramMap.put("price", price);
            paramMap.put("goodsName", goodsName);
            paramMap.put("optType", optType);
            if(!TextUtils.isEmpty(orderIds)) {
                paramMap.put("orderIds", orderIds);
            }
            paramMap.put("email", openinvoice_emailEt.getText().toString());
            ApiInterface apiInterface = RfManage.createInterRupt(Constant.base_url, ApiInterface.class);
            Observable<ResponseBody> observable = apiInterface.creatInvoice(DataUtil.getSignMap(paramMap));
            observable.compose(TransformUtils.<ResponseBody>defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
                @Override
                public void onNext(Object value) {
                    Loading.dissmiss();
                    ResponseBody requestBody = (ResponseBody) value;
                    try {
                        JSONObject jsonResult = new JSONObject(requestBody.string());
                        String code = jsonResult.getString("code");
                        if ("00000".equals(code)) {

                            // On success the result screen is opened through ARouter with no
                            // bundle and request code 0. This activity is not finished here.
                            Loading.jumpActivity("/ui/ShowSuccessInvoiceActivity",null,0, mActivity);
                        } else if ("10005".equals(jsonResult.getString("code"))) {
                            // login no longer valid: offer to log in again
                            if (csdDialogwithBtn != null) {
                                csdDialogwithBtn.dismiss();
                            }
                            Loading.showMessage(mActivity, jsonResult.getString("info"));
                            RegiesterPush.cancle(mActivity);
                            csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                            csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                @Override
                                public void setOnNoListener() {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;

                                }
                            });
                            csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                @Override
                                public void setOnOkListener() {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                }
                            });
                            csdDialogwithBtn.show();
                        } else {
                            // For any other code the server's "info" text is shown and the form
                            // stays as it is, so the user can correct it and submit again.
                            Loading.showMessage(mActivity, jsonResult.getString("info"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Loading.dissmiss();
                    Loading.showMessage(mActivity, "加载失败,请重新加载");
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field above to its view in the layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            address = data.getStringExtra("address");
            mobile = data.getStringExtra("mobile");
            openAddress = data.getStringExtra("openAddress");
            openMobile = data.getStringExtra("openMobile");
            remark = data.getStringExtra("remark");
            stringList.clear();
            if (!TextUtils.isEmpty(address)) {
                stringList.add(address);
            }
            if (!TextUtils.isEmpty(mobile)) {
                stringList.add(mobile);
            }
            if (!TextUtils.isEmpty(openAddress)) {
                stringList.add(openAddress);
            }
            if (!TextUtils.isEmpty(openMobile)) {
                stringList.add(openMobile);
            }
            if (!TextUtils.isEmpty(remark)) {
                stringList.add(remark);
            }
            if (stringList.size() > 0) {
                openinvoice_numTv.setText("共5项已填写" + stringList.size() + "项");
            } else {
                openinvoice_numTv.setText("填写备注、地址等(非必填)");
            }
        } else if (requestCode == 200 && resultCode == resultCode && data != null) {
            goodsName = data.getStringExtra("goodsName");
        }
    }
}
