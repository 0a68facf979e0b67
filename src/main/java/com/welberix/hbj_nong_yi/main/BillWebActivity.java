/*
 * Hosts a BridgeWebView that loads the "url" extra. The toolbar is shown only when a non-empty
 * "title" extra is present. A loading dialog that cannot be cancelled opens on each page start and
 * closes on page finish. Both the toolbar back icon and system Back step back through WebView
 * history before finishing. On destroy, cookies are removed, the clients detached, JavaScript
 * turned off and the cache cleared before the view is destroyed.
 */
package com.welberix.hbj_nong_yi.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.dialog.LoadDialog;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.widget.NewWebViewClient;

/**
 * WebView页面
 */
public class BillWebActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private LinearLayout mLayoutToolbar;
    private BridgeWebView mWebView;
    private LoadDialog dialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bill_web;
    }

    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        // The extras are read without a null check, so this screen must be started with a bundle.
        String url = bundle.getString("url");
        String title = bundle.getString("title");
        // Hidden by default and made visible only when a title is given.
        mLayoutToolbar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            mLayoutToolbar.setVisibility(View.VISIBLE);
            mTvHeading.setText(title);
        }
        // Built before initWebView, because the client's onPageStarted shows this dialog.
        dialog = new LoadDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        initWebView(url);
    }

    private void initWebView(String url) {
        WebSettings setting = mWebView.getSettings(); // 支持js
        setting.setJavaScriptEnabled(true);
        setting.setAllowContentAccess(true);
        // 不加载缓存内容
        setting.setAppCacheEnabled(false);
        setting.setBuiltInZoomControls(false);
        // 加载页面自适应
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // 启用DOM存储
        setting.setDomStorageEnabled(true);
        //解决内容撑开网页问题
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The overrides only show or dismiss the dialog and then call NewWebViewClient; URL
        // handling is left entirely to the superclass.
        mWebView.setWebViewClient(new NewWebViewClient(mWebView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                dialog.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // System Back uses the same history-first logic as the toolbar icon.
        onBack();
    }

    private void onBack() {
        // If there is page history, one page is popped and the activity stays open.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Cleanup runs while the view is still alive, because it calls methods on the WebView
            // before destroy().
            clearCache();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    //释放WebView资源占用
    private void clearCache() {
        // createInstance must run before CookieSyncManager.getInstance(). removeAllCookie clears
        // every WebView cookie in the app, not only this page's.
        CookieSyncManager.createInstance(BCApplication.getApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching both clients stops page callbacks, such as the dialog handling, from firing
        // during teardown.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mLayoutToolbar = findViewById(R.id.layout_toolbar);
        mWebView = findViewById(R.id.web_view);
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            onBack();
        }
    }
}
