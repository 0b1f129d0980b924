/*
 * Shows a web page in a WebView with JavaScript and DOM storage turned on. initView sets the
 * header from the "title" extra. initData loads the "url" extra when it is given, otherwise the
 * page that pageUrl picks for the int "type" extra, and shows a message when neither yields an
 * address. The system back key first walks the WebView's history, while the title bar's back
 * button closes the screen at once; onDestroy destroys the WebView.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.base.BaseActivity;
import com.garroria.constant.Constant;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;

import rx.functions.Action1;

/**
 * Description: H5 说明页 <br/>
 * 打开方给 int "type"（哪一页）和 "title"（标题）；给了 "url" 时（如广告详情）直接打开该地址。
 * 说明页放在服务器地址 Constant.base_url 下。
 */
@Route(path = "/ui/WebViewActivity")
public class WebViewActivity extends BaseActivity implements Action1<View> {

    @BindView(R2.id.common_back)
    ImageButton commonBack;
    @BindView(R2.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.webview)
    WebView webview;

    @Override
    protected int initRootView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // 广告详情的标题用 putSerializable 放入，getString 取不到，所以按 Object 取
        Object title = getIntent().getSerializableExtra("title");
        // A missing title shows an empty header; a String put with putExtra also arrives here,
        // because String is Serializable.
        commonTitle.setText(title == null ? "" : title.toString());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // Reached when "url" is missing or empty. The type must be put as an int; a missing
            // type reads as 0, which pageUrl maps to no page.
            url = pageUrl(getIntent().getIntExtra("type", 0));
        }
        if (TextUtils.isEmpty(url)) {
            // The WebView stays blank and the screen stays open.
            Loading.showMessage(mActivity, "页面不存在");
        } else {
            webview.loadUrl(url);
        }
    }

    /**
     * @param type 打开方给的页面类型
     * @return 该类型的说明页地址，没有这一页时为 null
     */
    static String pageUrl(int type) {
        String page;
        // Several types share a page: 2, 3 and 4 all give shareExpalin.html, and 13 and 151 both
        // give guide.html. For example, type 5 returns Constant.base_url + "balanceQuestion.html",
        // with the page name appended directly and nothing in between.
        switch (type) {
            case 2:
            case 3:
            case 4:
                page = "shareExpalin.html";//共享说明
                break;
            case 5:
                page = "balanceQuestion.html";//钱包常见问题
                break;
            case 6:
                page = "withdrawalsQuestion.html";//提现规则
                break;
            case 7:
                page = "payment.html";//充值说明
                break;
            case 8:
                page = "coupon.html";//停车券说明
                break;
            case 13:
            case 151:
                page = "guide.html";//用户指南
                break;
            case 15:
                page = "system.html";//功能介绍
                break;
            case 20:
                page = "invoice.html";//发票规则
                break;
            case 90:
                page = "agreement.html";//用户协议
                break;
            case 91:
                page = "privacy.html";//隐私条款
                break;
            case 100:
                page = "popularAgreement.html";//车位分享协议
                break;
            case 150:
                page = "set.html";//常见问题
                break;
            default:
                // Any other type, including 0 and 1, has no page, so the caller gets null rather
                // than the bare base address.
                return null;
        }
        return Constant.base_url + page;
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        if (view.getId() == R.id.common_back) {
            // Leaves at once and skips the WebView history that the system back key walks first.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // 先退回页面内的上一页
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
