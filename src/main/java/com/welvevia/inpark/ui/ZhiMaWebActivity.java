package com.welvevia.inpark.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welvevia.inpark.R;

/**
 * The Zhima (Sesame) credit authorisation page: extras "url" (the authorisation page the server
 * gave) and "title". When the page leads away from its own host (the authorisation's callback),
 * authorisation is over: the screen closes with RESULT_OK, so the caller fetches the score.
 * Closing it before that gives RESULT_CANCELED.
 */
public class ZhiMaWebActivity extends Activity {

    private WebView webView;
    private String authHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xunku_web_activity);
        String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.xunku_web_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.xunku_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.xunku_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (authHost != null && !authHost.equals(Uri.parse(url).getHost())) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }
                return false;
            }
        });
        if (url != null && url.length() > 0) {
            authHost = Uri.parse(url).getHost();
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
