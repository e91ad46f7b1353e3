/*
 * Opens the link of a HomeBanner, passed in as the serializable "bean" extra, in a WebView. The
 * banner's title becomes the toolbar title. setToolbar reads the extra and initialize later loads
 * its link, so initialize depends on mHomeBanner having been set. A loading dialog is shown when
 * each page starts and dismissed when it finishes or reports an error.
 */
package com.rj.sdhs.ui.home.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityBannerDetailBinding;
import com.rj.sdhs.ui.main.model.HomeBanner;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.softgarden.baselibrary.widget.LoadingDialog;

/**
 * <p/>
 * 描述： 广告栏详情界面
 */
public class BannerDetailActivity extends BaseActivity<RxPresenter, ActivityBannerDetailBinding> {

    private LoadingDialog mLoadingDialog;
    private HomeBanner mHomeBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected CommonToolbar setToolbar() {

        // The "bean" extra must be present: a null banner fails when its title is read.
        mHomeBanner = (HomeBanner) getIntent().getSerializableExtra("bean");

        return new CommonToolbar.Builder().setTitle(mHomeBanner.title).build(this);
    }

    @Override
    protected void initialize() {
        // The client is installed before loadUrl so the first page load already drives the loading
        // dialog.
        setWebViewLoading();
        setWebViewAttr();

        binding.webView.loadUrl(mHomeBanner.link);
    }

    /**
     * Enables JavaScript and turns off both the app cache and normal caching, so every load is
     * fetched from the network. Wide viewport with overview mode scales the page to fit the screen
     * width.
     */
    private void setWebViewAttr() {
        binding.webView.requestFocus();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = binding.webView.getSettings();

        webSettings.setAppCacheEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void setWebViewLoading() {

        // The dialog is created once and reused; it is shown here before the first onPageStarted
        // fires.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(BannerDetailActivity.this);
                }
                mLoadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
