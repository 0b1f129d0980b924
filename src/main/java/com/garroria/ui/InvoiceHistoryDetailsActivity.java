/*
 * Shows one invoice's details, looked up by the "billId" intent extra. initData sets up the
 * WebView and then requests the invoice. A successful response is parsed into the invoiceDetails
 * field and written into the bound views, and an http or https PDF URL is opened in a viewer page
 * bundled as an asset. A "10005" response clears the stored login and offers a way back to the
 * home screen. Taps are routed to call(View), and they read the shared state: invoiceDetails, the
 * isDown toggle and the re-login dialog.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.InvoiceDetails;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Registered with ARouter under this path. Implementing Action1<View> lets RxViewHelper send taps
 * to call(View), and CheckPhone.isOKListener receives the phone-permission result through isOk or
 * isNo.
 */
@Route(path = "/ui/InvoiceHistoryDetailsActivity")
public class InvoiceHistoryDetailsActivity extends BaseActivity implements Action1<View>, CheckPhone.isOKListener {

    /**
     * Every view field is bound by ButterKnife in onCreate. Most use R2 ids; the email row uses an
     * R id.
     */
    @BindView(R2.id.common_back)
    ImageButton commonBack;
    @BindView(R2.id.common_left_tv)
    TextView commonLeftTv;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R2.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.invoicehistorydetails_status_tv)
    TextView invoicehistorydetailsStatusTv;
    @BindView(R2.id.invoicehistorydetails_submit)
    TextView invoicehistorydetailsSubmit;
    @BindView(R2.id.invoicehistorydetails_name)
    TextView invoicehistorydetailsName;
    @BindView(R2.id.invoicehistorydetails_time)
    TextView invoicehistorydetailsTime;
    @BindView(R2.id.invoicehistorydetails_money)
    TextView invoicehistorydetailsMoney;
    @BindView(R2.id.invoicehistorydetails_hint)
    TextView invoicehistorydetailsHint;
    @BindView(R2.id.invoicehistorydetails_hintdate)
    TextView invoicehistorydetailsHintdate;
    @BindView(R2.id.invoicehistorydetails_status_ll)
    LinearLayout invoicehistorydetailsStatusLl;
    @BindView(R2.id.invoicehistorydetails_num)
    TextView invoicehistorydetailsNum;
    @BindView(R2.id.invoicehistorydetails_address)
    TextView invoicehistorydetailsAddress;
    @BindView(R2.id.invoicehistorydetails_mobile)
    TextView invoicehistorydetailsMobile;
    @BindView(R2.id.invoicehistorydetails_bank)
    TextView invoicehistorydetailsBank;
    @BindView(R2.id.invoicehistorydetails_account)
    TextView invoicehistorydetailsAccount;
    @BindView(R2.id.invoicehistorydetails_remark)
    TextView invoicehistorydetailsRemark;
    @BindView(R2.id.invoicehistorydetails_email)
    TextView invoicehistorydetailsEmail;
    @BindView(R.id.invoicehistorydetails_emailLl)
    LinearLayout invoicehistorydetailsEmailLl;
    @BindView(R2.id.invoicehistorydetails_down_tv)
    TextView invoicehistorydetailsDownTv;
    @BindView(R2.id.invoicehistorydetails_down_iv)
    ImageView invoicehistorydetailsDownIv;
    @BindView(R2.id.invoicehistorydetails_down_fl)
    FrameLayout invoicehistorydetailsDownFl;
    @BindView(R2.id.invoicehistorydetails_address_ll)
    LinearLayout invoicehistorydetailsAddressLl;
    @BindView(R2.id.invoicehistorydetails_mobile_ll)
    LinearLayout invoicehistorydetailsMobileLl;
    @BindView(R2.id.invoicehistorydetails_bank_ll)
    LinearLayout invoicehistorydetailsBankLl;
    @BindView(R2.id.invoicehistorydetails_account_ll)
    LinearLayout invoicehistorydetailsAccountLl;
    @BindView(R2.id.invoicehistorydetails_remark_ll)
    LinearLayout invoicehistorydetailsRemarkLl;
    @BindView(R2.id.invoicehistorydetails_content)
    TextView invoicehistorydetailsContent;
    @BindView(R2.id.invoicehistorydetails_content_ll)
    LinearLayout invoicehistorydetailsContentLl;
    @BindView(R2.id.invoicehistorydetails_customer)
    LinearLayout invoicehistorydetails_customer;
    @BindView(R2.id.invoicehistorydetails_close)
    ImageView invoicehistorydetailsClose;
    @BindView(R2.id.invoicehistorydetails_img_ll)
    FrameLayout invoicehistorydetailsImgLL;
    @BindView(R2.id.invoicehistorydetails_order_cl)
    ConstraintLayout invoicehistorydetailsOrderCl;
    @BindView(R2.id.webview)
    WebView webview;

    /**
     * Holds whether the extra buyer rows are expanded. It starts false, so the first tap on the
     * down frame expands them and the next tap collapses them.
     */
    boolean isDown = false;

    /**
     * Read from the intent and sent as "orderNo". If the extra is absent, billId + "" produces the
     * text "null".
     */
    private String billId;

    @Override
    protected int initRootView() {
        return R.layout.activity_invoicehistorydetails;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // The WebView is configured before the request starts, so its settings and client are in
        // place before setInvoiceInfo loads any PDF URL.
        billId = getIntent().getStringExtra("billId");
        initWeb();
        getInvoiceDetails();

    }

    private void initWeb() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setSavePassword(false);
        // 设置是否开启JavaScript执行。默认false
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setBuiltInZoomControls(true);
        // On any SSL error the handler is cancelled, which stops that page load.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    /**
     * Stays null until a "00000" response arrives. call() checks it before showing the preview
     * frame or opening the order list.
     */
    InvoiceDetails invoiceDetails;
    /**
     * 获取发票详情
     */
    private void getInvoiceDetails() {
        // The request runs only when DataUtil.startLoginActivity() returns true. Otherwise no
        // loading indicator is shown and nothing is fetched.
        if (DataUtil.startLoginActivity()) {
            Loading.Loadind(mActivity, "正在加载中");
            // A TreeMap keeps the keys sorted, so getSignMap always receives them in the same
            // order: loginIdentifier, orderNo, userId.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("orderNo", billId + "");
            // The body arrives as a raw Object and is cast to ResponseBody, then parsed by hand
            // rather than by a converter.
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getInvoiceDetails(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object value) {
                            // The loading indicator is dismissed before branching, so it closes
                            // whatever the code is. JSON and IO failures are only printed, and the
                            // user sees no message for them.
                            Loading.dissmiss();
                            ResponseBody responseBody = (ResponseBody) value;
                            try {
                                JSONObject jsonResult = new JSONObject(responseBody.string());
                                if ("00000".equals(jsonResult.getString("code"))) {
                                    // The whole JSON object, code and info included, is mapped to
                                    // InvoiceDetails, which is why setInvoiceInfo reads everything
                                    // through getData().
                                    invoiceDetails = new Gson().fromJson(jsonResult.toString(), InvoiceDetails.class);
                                    setInvoiceInfo(invoiceDetails);
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    // For code "10005", any dialog left from an earlier response
                                    // is dismissed first so only one is ever on screen. Then the
                                    // server text is shown, RegiesterPush.cancle is called and a
                                    // new two-button dialog is built.
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    // Both buttons return to HomeActivity with CLEAR_TOP, blank
                                    // "isOrder", USER_ID and LOGIN_IND, and null the two static
                                    // user fields. Only the OK button also adds the "login" extra
                                    // and calls RegiesterPush.cancle a second time.
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent it = new Intent(mActivity, HomeActivity.class);
                                        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(it);


                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home",
                                                MODE_PRIVATE);
                                        // commit() writes synchronously, so the blanked ids are
                                        // stored before this listener returns.
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home",
                                                MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    });
                                    csdDialogwithBtn.show();
                                } else {

                                    // Any other code just shows the server's info text.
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
                            // The base subscriber's onError runs first, then the indicator is
                            // closed and a load-failure message is shown.
                            super.onError(e);
                            Loading.dissmiss();
                            Loading.showMessage(mActivity, "加载失败,请重新加载");
                        }
                    });
        }

    }

    /**
     * Kept as a field so a later "10005" response can dismiss the dialog created by an earlier
     * one.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    /**
     * 填充发票信息
     */
    final void setInvoiceInfo(final InvoiceDetails data) {
        // With no data object, no view is touched. Status, buyer name, invoice date, hint and
        // order time are written unconditionally, and the hint counts the orders; with 3 orders it
        // reads "1张发票,含3个订单".
        if (data.getData() != null) {
            invoicehistorydetailsStatusTv.setText(data.getData().getStatus());
            invoicehistorydetailsName.setText(data.getData().getBuyerName());
            invoicehistorydetailsTime.setText(data.getData().getInvoiceDate());
            invoicehistorydetailsHint.setText("1张发票" + ",含" + data.getData().getOrderBillInfosList().size() + "个订单");
            invoicehistorydetailsHintdate.setText(data.getData().getOrderTime());
            // Each optional field replaces the view's text only when it is non-empty, so an empty
            // value leaves the layout's existing text in place.
            if (!TextUtils.isEmpty(data.getData().getBuyerTaxNum())) {
                invoicehistorydetailsNum.setText(data.getData().getBuyerTaxNum());
            }
            if (!TextUtils.isEmpty(data.getData().getBuyerAddress())) {
                invoicehistorydetailsAddress.setText(data.getData().getBuyerAddress());
            }
            if (!TextUtils.isEmpty(data.getData().getBuyerTel())) {
                invoicehistorydetailsMobile.setText(data.getData().getBuyerTel());
            }
            if (!TextUtils.isEmpty(data.getData().getBuyerAccountAddress())) {
                invoicehistorydetailsBank.setText(data.getData().getBuyerAccountAddress());
            }
            if (!TextUtils.isEmpty(data.getData().getBuyerAccount())) {
                invoicehistorydetailsAccount.setText(data.getData().getBuyerAccount());
            }
            if (!TextUtils.isEmpty(data.getData().getRemark())) {
                invoicehistorydetailsRemark.setText(data.getData().getRemark());
            }
            if (!TextUtils.isEmpty(data.getData().getEmail())) {
                invoicehistorydetailsEmail.setText(data.getData().getEmail());
            }
            if (!TextUtils.isEmpty(data.getData().getGoodNames())) {
                invoicehistorydetailsContent.setText(data.getData().getGoodNames());
            }
            if (!TextUtils.isEmpty(data.getData().getPrice())) {
                // The currency unit is appended; for example "12.50" is shown as "12.50元".
                invoicehistorydetailsMoney.setText(data.getData().getPrice() + "元");
            }
            /**
             * 加载PDF文件
             */
            if (!TextUtils.isEmpty(data.getData().getPdfUrl())) {
                // runOnUiThread runs the block at once when already on the UI thread, and
                // otherwise posts it there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String pdfUrl = data.getData().getPdfUrl();
                        String scheme = Uri.parse(pdfUrl).getScheme();
                        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                            webview.loadUrl("file:///android_asset/pdf/generic/web/viewer.html?file=" + Uri.encode(pdfUrl));
                        }
                    }
                });

            }
        }
    }

    @Override
    protected void initListener() {
        // Each listed view's clicks are delivered to call(View) on this activity.
        RxViewHelper.clicks(this, commonBack, invoicehistorydetailsSubmit, invoicehistorydetailsStatusLl,
                invoicehistorydetailsDownFl, commonBack, invoicehistorydetailsClose, invoicehistorydetailsOrderCl,
                invoicehistorydetails_customer);
    }

    @Override
    protected void initView() {
        commonTitle.setText("电子发票详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Each tap is matched to its bound view by reference, and only the first matching branch runs.
     */
    @Override
    public void call(View view) {
        if (view == invoicehistorydetailsSubmit) {
            // greenChannel() makes ARouter skip its interceptors for this navigation.
            ARouter.getInstance().build("/ui/EditInvoiceActivity").greenChannel().navigation();
        } else if (view == invoicehistorydetailsStatusLl) {
            // The preview frame is shown only once a response has supplied a non-empty pdfUrl. The
            // WebView content was loaded earlier, and only for http or https URLs, so this branch
            // just changes visibility.
            if (invoiceDetails != null && invoiceDetails.getData() != null && !TextUtils.isEmpty(invoiceDetails.getData().getPdfUrl())) {
                invoicehistorydetailsImgLL.setVisibility(View.VISIBLE);
            }
        } else if (view == invoicehistorydetailsClose) {
            invoicehistorydetailsImgLL.setVisibility(View.GONE);
        } else if (view == invoicehistorydetails_customer) {
            // CheckPhone reports back through isOk when the CALL_PHONE permission is available and
            // through isNo otherwise.
            CheckPhone.checkPerssion(mActivity, this, Manifest.permission.CALL_PHONE);
        } else if (view == invoicehistorydetailsDownFl) {
            // The same tap toggles six rows, the label, the arrow icon and isDown together, so the
            // four always agree.
            if (isDown == false) {
                invoicehistorydetailsAddressLl.setVisibility(View.VISIBLE);
                invoicehistorydetailsMobileLl.setVisibility(View.VISIBLE);
                invoicehistorydetailsBankLl.setVisibility(View.VISIBLE);
                invoicehistorydetailsAccountLl.setVisibility(View.VISIBLE);
                invoicehistorydetailsRemarkLl.setVisibility(View.VISIBLE);
                invoicehistorydetailsContentLl.setVisibility(View.VISIBLE);
                invoicehistorydetailsDownTv.setText("收起");
                invoicehistorydetailsDownIv.setImageResource(R.mipmap.shang);
                isDown = true;
            } else {
                invoicehistorydetailsAddressLl.setVisibility(View.GONE);
                invoicehistorydetailsMobileLl.setVisibility(View.GONE);
                invoicehistorydetailsBankLl.setVisibility(View.GONE);
                invoicehistorydetailsAccountLl.setVisibility(View.GONE);
                invoicehistorydetailsRemarkLl.setVisibility(View.GONE);
                invoicehistorydetailsContentLl.setVisibility(View.GONE);
                invoicehistorydetailsDownTv.setText("展开更多信息");
                invoicehistorydetailsDownIv.setImageResource(R.mipmap.xia);
                isDown = false;
            }
        } else if (view == commonBack) {
            finish();
        } else if (view == invoicehistorydetailsOrderCl) {
            // The whole InvoiceDetails is passed as a Serializable under the key "list", with 0 as
            // the third jumpActivity argument.
            if (invoiceDetails != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", invoiceDetails);
                Loading.jumpActivity("/ui/InvoiceListActivity", bundle, 0, mActivity);
            }
        }
    }

    @Override
    public void isOk() {
        // Called once the permission is granted; it dials the fixed service number through
        // CheckPhone.callPhone.
        CheckPhone.callPhone("400-000-0000", mActivity);
    }

    @Override
    public void isNo() {
        // Called when the permission is refused; it asks the user to enable the phone permission.
        Loading.showMessage(mActivity, "请开启电话权限");
    }
}
