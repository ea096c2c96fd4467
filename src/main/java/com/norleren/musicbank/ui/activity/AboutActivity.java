/*
 * Screen that shows an about page in a WebView under a toolbar with back navigation. onCreate
 * binds the views and sets the title, then init configures the WebView. JavaScript is turned on,
 * every link click is kept inside the same WebView, and loading is cancelled on SSL errors. After
 * that init loads the fixed page address.
 */
package com.norleren.musicbank.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;

public class AboutActivity extends ToolbarActivity {

    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.wv_about_us)
    WebView mWvAboutUs;
    /**
     * Loaded once by init; nothing in this class reassigns it.
     */
    private String mUrl = "https://api.company.example/common/v2/others/about_us";

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTvMainTitleCenter.setText(R.string.about_musicpie);
        init();
    }

    private void init() {
        WebSettings settings = mWvAboutUs.getSettings();
        settings.setJavaScriptEnabled(true);//启用js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWvAboutUs.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时取消加载
            }
        });
        mWvAboutUs.loadUrl(mUrl);
    }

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
}
