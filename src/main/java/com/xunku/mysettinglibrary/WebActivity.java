package com.xunku.mysettinglibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garroria.R;

/**
 * Shows a web page (rules, agreements, help) under a title bar. Extras: "url" the page, "title"
 * the title, "back_content" the text beside the back button. Links open in the same view; back
 * goes back in the page's history before it closes the screen.
 */
public class WebActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xunku_web_activity);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String backContent = getIntent().getStringExtra("back_content");
        ((TextView) findViewById(R.id.xunku_web_title)).setText(title);
        TextView back = (TextView) findViewById(R.id.xunku_web_back);
        back.setText(backContent);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.xunku_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null && url.length() > 0) {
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
