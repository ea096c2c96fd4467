/*
 * In-app browser screen: go2Here starts it from the application context with a URL extra, and
 * onCreate calls init, which reads that URL, configures the WebView and loads it. A WebViewClient
 * keeps followed links inside the view and shows a loading string in the centered title while each
 * page loads, replacing it with the page title when loading finishes. The toolbar's home button
 * steps back through WebView history before falling back to the toolbar activity's default
 * handling.
 */
package com.norleren.musicbank.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.global.MusicBankApp;

public class WebActivity extends ToolbarActivity {

    /**
     * Intent extra key shared by go2Here, which writes the URL, and init, which reads it back.
     */
    private static final String WEB_URL = "url";

    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbarMain;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    public static void go2Here(final String url) {
        Context context = MusicBankApp.getContext();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_URL, url);
        // Android requires this flag when an activity is started from a non-activity context such
        // as the application context used here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // With no URL extra on the intent this is null, and it is passed unchanged to loadUrl
        // below.
        String url = getIntent().getStringExtra(WEB_URL);
        mWebview.requestFocus();
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loading the URL here and returning true keeps followed links inside this WebView
                // instead of handing them to another app.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page replaces the previous title with the loading text until
                // onPageFinished sets the page's own title.
                mTvMainTitleCenter.setText(R.string.web_loading);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();
                mTvMainTitleCenter.setText(title);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load on certificate errors.
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebview.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes back one page while WebView history allows it; only on the first page does
            // the superclass handle the item.
            if (mWebview.canGoBack()) {
                mWebview.goBack();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
