/*
 * Shows a bottom sheet for paying a deposit on a sell item. The constructor stores the amount and
 * item id. onCreate sizes the window to full width, binds the views and fetches images through
 * getPayDaialog. The response either fills an auto-playing banner or falls back to a single image;
 * depending on its code it may instead close the sheet or open a CSDDialogwithBtn that wipes the
 * stored login. Submitting needs the agreement checkbox ticked and then hands off to the listener
 * registered with setOnSubMitListener.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.SellCount;
import com.garroria.constant.Constant;
import com.garroria.ui.HomeActivity;
import com.garroria.ui.PassWebViewActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.image.GlideImageLoader;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.NoUnderLineSpanner;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click and check listener; onClick picks the action by comparing the tapped view
 * against the stored view references.
 */
public class BuyDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    Context context;
    ImageView closeIv;
    TextView moneyTv, agreementTv;
    FrameLayout fl, bannerFl;
    Banner banner;
    onSubmitListener onSubmitListener;
    /**
     * Reused across responses and cleared before refilling, so a second response does not append
     * duplicate images.
     */
    List<String> urlList = new ArrayList<>();
    CheckBox buyCb;
    ImageView imageView;
    TextView submitTv;

    /**
     * Kept so that a prompt shown earlier can be dismissed before a new one replaces it.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Sent to the server as the sellSpaceId parameter.
     */
    String sellId;
    /**
     * Shown with a 元 suffix and appended to the agreement page address as its deposit parameter.
     */
    String money;

    public BuyDialog(@NonNull Context context, String money, String sellId) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.money = money;
        this.sellId = sellId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views in the
        // inflated content.
        setContentView(R.layout.buy_dialog);

        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full display width combined with bottom gravity makes the sheet span the screen at its
        // bottom edge; the changed attributes only take effect once written back with
        // setAttributes.
        params.width = display.getWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);

        initView();

        // Runs after initView because the response handler writes to banner, bannerFl and
        // imageView.
        getPayDaialog();
    }

    /**
     * 获取定金支付样式
     */
    private void getPayDaialog() {
        // TreeMap keeps the parameters sorted by key, so DataUtil.getSignMap receives them in a
        // fixed order whatever the insertion order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(context));
        map.put("sellSpaceId", sellId);
        map.put("loginIdentifier", Loading.getLoginIndenty(context));
        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class)
                .getSellToPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Hides the shared loading indicator before parsing, so it is cleared even
                        // when parsing throws.
                        Loading.dissmiss();
                        try {
                            JSONObject jsonResult = new JSONObject(responseBody.string());
                            // Only code 00000 leads to parsing the body as SellCount; any other
                            // code goes to the branches below.
                            if (jsonResult.getString("code").equals("00000")) {
                                SellCount sellCount = new Gson().fromJson(jsonResult.toString(), SellCount.class);
                                // With at least one image the banner replaces the static image;
                                // with an empty list the static image shows and the banner is
                                // hidden.
                                if (sellCount.getData().getImgs().size() > 0) {
                                    urlList.clear();
                                    urlList.addAll(sellCount.getData().getImgs());
                                    bannerFl.setVisibility(View.VISIBLE);
                                    banner.setVisibility(View.VISIBLE);
                                    imageView.setVisibility(View.GONE);
                                    // The loader and options must be set before start(), which
                                    // builds the pages from urlList.
                                    banner.setImageLoader(new GlideImageLoader());
                                    banner.setImages(urlList);
                                    banner.isAutoPlay(true);
                                    banner.setBannerStyle(1);
                                    banner.setDelayTime(3000);
                                    banner.setIndicatorGravity(6);
                                    banner.start();
                                } else {
                                    bannerFl.setVisibility(View.GONE);
                                    banner.setVisibility(View.GONE);
                                    imageView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Code 10005 cancels push registration and offers a fresh login.
                                // Every other code except 00000 closes this sheet and shows the
                                // server's info text.
                                if ("10005".equals(jsonResult.getString("code"))) {
                                    // Dismissing the earlier prompt keeps repeated responses from
                                    // stacking prompts on screen.
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(context, jsonResult.getString("info"));
                                    RegiesterPush.cancle(context);

                                    // Both buttons are shown, but the prompt can neither be
                                    // cancelled nor closed by an outside touch, so the user has to
                                    // pick a button.
                                    csdDialogwithBtn = new CSDDialogwithBtn(context, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    // The cancel button, which CSDDialogwithBtn dismisses itself,
                                    // returns to HomeActivity and wipes the stored user id, the
                                    // login identifier and the in-memory user objects.
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent);
                                        SharedUtil.putString(context, "isOrder", "");
                                        SharedPreferences sp = context.getSharedPreferences("Home", context.MODE_PRIVATE);
                                        sp.edit()
                                                .putString("USER_ID", "")
                                                .putString("LOGIN_IND", "")
                                                .commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    // The ok button does the same wipe, but also passes the login
                                    // extra to HomeActivity and cancels push registration again.
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        context.startActivity(intent);
                                        SharedUtil.putString(context, "isOrder", "");
                                        SharedPreferences sp = context.getSharedPreferences("Home", context.MODE_PRIVATE);
                                        sp.edit()
                                                .putString("USER_ID", "")
                                                .putString("LOGIN_IND", "")
                                                .commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(context);
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    dismiss();
                                    Loading.showMessage(context, jsonResult.getString("info"));
                                }
                            }
                        } catch (JSONException e) {
                            // Read and parse failures are only logged; the views keep whatever
                            // visibility the layout gives them.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Leaves handling to NewChannelSubscriber; no view state changes on error.
                        super.onError(e);
                    }
                });
    }


    /**
     * Called from initView only after every view reference is assigned.
     */
    private void initListener() {
        closeIv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        agreementTv.setOnClickListener(this);
        fl.setOnClickListener(this);
        buyCb.setOnCheckedChangeListener(this);
    }

    private void initView() {
        closeIv = (ImageView) findViewById(R.id.buydialog_close);
        agreementTv = (TextView) findViewById(R.id.buydialog_agreement);
        buyCb = (CheckBox) findViewById(R.id.buydialog_cb);
        moneyTv = (TextView) findViewById(R.id.buydialog_money);
        submitTv = (TextView) findViewById(R.id.buydialog_submit);
        imageView = (ImageView) findViewById(R.id.pklotdetails_img);
        bannerFl = (FrameLayout) findViewById(R.id.pklotdetails_bannerFl);
        banner = (Banner) findViewById(R.id.pklotdetails_banner);
        fl = (FrameLayout) findViewById(R.id.fl);

        moneyTv.setText(money + "元");

        initListener();

        // Characters 7 to 12 (the end index 13 is exclusive) are 《定金合同》, so both spans cover
        // exactly the bracketed contract title.
        SpannableString spannableString = new SpannableString("我已阅读并同意《定金合同》,并同意支付定金，若违约定金将不予退还。");
        // The contract page opens from onClick on the whole TextView, not from this span.
        spannableString.setSpan(new NoUnderLineSpanner() {

            @Override
            public void onClick(View widget) {

            }
        }, 7, 13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#31DCAD"));
        spannableString.setSpan(foregroundColorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTv.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        if (v == closeIv) {
            dismiss();
        } else if (v == agreementTv) {
            Intent intent = new Intent(context, PassWebViewActivity.class);
            // The deposit amount travels to the agreement page as a query parameter.
            intent.putExtra("url", "https://app.example/h5/client/agreement/business.html?deposit=" + money);
            intent.putExtra("title", "买卖合同");
            context.startActivity(intent);
        } else if (v == submitTv) {
            // Submission depends on this check; the background swap in onCheckedChanged changes
            // only the look of the button.
            if (!buyCb.isChecked()) {
                Loading.showMessage(context, "请勾选买卖合同");
            } else {
                onSubmitListener.onSubmit();
            }
        } else if (v == fl) {
            // Tapping the surrounding frame toggles the checkbox, which fires onCheckedChanged and
            // updates the submit background.
            if (buyCb.isChecked()) {
                buyCb.setChecked(false);
            } else {
                buyCb.setChecked(true);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs both for user taps on the checkbox and for the toggles made from fl.
        if (isChecked) {
            submitTv.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            submitTv.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }

    /**
     * Needs to be called before the user can tap submit, since onClick calls this listener
     * directly.
     */
    public void setOnSubMitListener(onSubmitListener onSubMitListener) {
        this.onSubmitListener = onSubMitListener;
    }


    /**
     * Called when submit is tapped with the agreement ticked; the implementer carries out the
     * payment step.
     */
    public interface onSubmitListener {
        public void onSubmit();
    }
}
