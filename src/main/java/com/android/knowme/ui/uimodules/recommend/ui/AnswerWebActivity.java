/*
 * JavaScript is enabled, and a plain WebViewClient keeps link navigation inside this WebView
 * instead of an external browser. That in-view history is what onBackPressed steps back through.
 * Without a "url" extra the page stays blank.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.android.knowme.R;
import com.android.mymvp.base.BaseActivity;

/**
 * Shows a knowledge article: loads the "url" extra in a WebView; back goes back in the page
 * history first.
 */
public class AnswerWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_web;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // canGoBack is false on the first loaded page, so from there back closes the activity as
        // usual.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
