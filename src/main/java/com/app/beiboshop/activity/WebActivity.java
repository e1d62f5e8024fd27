/*
 * Full-screen WebView page viewer, opened by the list screens with a url extra.
 */
package com.app.beiboshop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the extra "url", links too; the action bar only if "isShowToolBar". */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The extra defaults to false, so a caller must pass true to keep the action bar.
        if (!getIntent().getBooleanExtra("isShowToolBar", false)) {
            getActionBar().hide();
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
