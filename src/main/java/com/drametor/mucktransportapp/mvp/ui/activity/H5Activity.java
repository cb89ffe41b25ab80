/*
 * Screen that shows a web page in a WebView, with an optional title taken from the intent, and
 * steps back through the page history before it closes.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Web page: loads the URL passed as "contact"; the title comes from "extra".
 */
public class H5Activity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Left empty, so no Dagger injection is done for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_h5;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("extra");
        if (!TextUtils.isEmpty(title)) setTitle(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link clicks load in this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("contact");
        // With a null or empty URL nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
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
