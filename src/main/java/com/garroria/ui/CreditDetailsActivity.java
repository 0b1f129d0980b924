/*
 * The page is loaded once in initData, after the WebViewClient is in place, so a failed main page
 * is caught by showFailed, which swaps the web view for the result panel. The back button then
 * works in two steps: while the web view shows it goes back through the page history, and
 * otherwise it closes the screen.
 */
package com.garroria.ui;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R2;
import com.garroria.base.BaseActivity;
import com.garroria.R;
import com.garroria.utils.data.RxViewHelper;

import rx.functions.Action1;

/***
 * 芝麻信用授权: shows the authorisation page whose address CreditActivity got ("url"). When the page
 * cannot be shown, the result panel (creditLl) says so instead.
 **/
@Route(path = "/ui/CreditDetailsActivity")
public class CreditDetailsActivity extends BaseActivity implements Action1<View> {
    @BindView(R2.id.common_back)
    ImageView commonBack;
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
    @BindView(R2.id.credit_web)
    WebView creditWeb;
    @BindView(R2.id.credit_img)
    ImageView creditImg;
    @BindView(R2.id.credit_success)
    TextView creditSuccess;
    @BindView(R2.id.credit_dis)
    TextView creditDis;
    @BindView(R2.id.credit_ll)
    LinearLayout creditLl;

    @Override
    protected int initRootView() {
        return R.layout.activity_creditdetails;
    }

    @Override
    protected void initView() {
        commonTitle.setText("芝麻信用");
        // The result panel stays hidden until showFailed shows it.
        creditLl.setVisibility(View.GONE);
        // Enabled here, before initData loads the page.
        creditWeb.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        creditWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts or other parts of the page are ignored. Only a
                // failed main page replaces the view.
                if (request.isForMainFrame()) {
                    showFailed(String.valueOf(error.getDescription()));
                }
            }
        });
        creditWeb.loadUrl(getIntent().getStringExtra("url"));
    }

    final void showFailed(String why) {
        creditWeb.setVisibility(View.GONE);
        creditLl.setVisibility(View.VISIBLE);
        creditSuccess.setText("授权页面加载失败");
        // The WebView's own error description is shown as the detail text.
        creditDis.setText(why);
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            // After showFailed the web view is gone, so Back closes the screen instead of stepping
            // back in a hidden page.
            if (creditWeb.getVisibility() == View.VISIBLE && creditWeb.canGoBack()) {
                creditWeb.goBack();
            } else {
                finish();
            }
        }
    }
}
