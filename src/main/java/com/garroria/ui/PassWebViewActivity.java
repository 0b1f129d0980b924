/*
 * Shows a server-supplied H5 page in a WebView whose scripts can reach the app through the
 * "android" bridge. initData takes the address and title from the "url" and "title" extras, or
 * rebuilds them from the JSON "data" extra, then loads the page or reports that none exists. The
 * bridge's jump and close calls move to the main thread to broadcast and finish. The back key
 * walks the WebView's history before leaving the activity.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.R2;
import com.garroria.base.BaseActivity;
import com.garroria.bean.PassParamsBean;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import rx.functions.Action1;

/**
 * Description: 通行服务等服务器给出地址的 H5 页面 <br/>
 * Extras: "url" 页面地址, "title" 标题；"data" 为 h5/getH5PassParams 返回的 data（JSON），
 * 有时按其中的 linkAddress 和 param 拼出地址，标题取 param 里的 title。
 * 页面通过 window.android 回到 app：jump(lotId, status) 发出 "PASSWEBVIEW" 广播
 * （首页据此打开停车场）并关闭本页；close() 关闭本页。
 */
public class PassWebViewActivity extends BaseActivity implements Action1<View> {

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
        WebSettings settings = webview.getSettings();
        // JavaScript must be on for the page to reach the PassJs bridge; DOM storage is enabled as
        // well for the page's scripts.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webview.setWebViewClient(new WebViewClient());
        // Exposes a PassJs instance to page scripts as window.android, so they can call jump and
        // close.
        webview.addJavascriptInterface(new PassJs(), "android");
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        // Only a non-empty data extra can override url and title; without it both come straight
        // from the intent.
        if (!TextUtils.isEmpty(data)) {
            try {
                PassParamsBean item = new Gson().fromJson(data, PassParamsBean.class);
                // param is itself a JSON string, for example {"title":"Pass","plate":"A1"}, parsed
                // into a string map; an empty param yields null, so the url is left as it is.
                Map<String, String> params = TextUtils.isEmpty(item.getParam()) ? null
                        : new Gson().<Map<String, String>>fromJson(item.getParam(), new TypeToken<Map<String, String>>() {
                        }.getType());
                // An empty linkAddress keeps the url extra, so the params are then applied to that
                // address instead.
                if (!TextUtils.isEmpty(item.getLinkAddress())) {
                    url = item.getLinkAddress();
                }
                if (params != null) {
                    url = DataUtil.splitParams(url, params);
                    if (!TextUtils.isEmpty(params.get("title"))) {
                        title = params.get("title");
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        commonTitle.setText(title);
        // When neither source gives an address, a message is shown and nothing is loaded, leaving
        // only the title on screen.
        if (TextUtils.isEmpty(url)) {
            Loading.showMessage(mActivity, "页面不存在");
        } else {
            webview.loadUrl(url);
        }
    }

    /**
     * 页面调用的方法，在页面的线程上被调用，所以转到主线程
     */
    final class PassJs {
        @JavascriptInterface
        public void jump(String lotId, String status) {
            // Bridge methods run on a WebView thread, not the main thread, so the broadcast and
            // finish are posted to the main thread.
            runOnUiThread(() -> {
                // The PASSWEBVIEW broadcast carries lotId and status unchanged, and this page
                // closes right after sending it.
                Intent intent = new Intent("PASSWEBVIEW");
                intent.putExtra("lotId", lotId);
                intent.putExtra("status", status);
                sendBroadcast(intent);
                finish();
            });
        }

        @JavascriptInterface
        public void close() {
            runOnUiThread(() -> finish());
        }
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
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages the WebView has visited before it leaves the activity.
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
