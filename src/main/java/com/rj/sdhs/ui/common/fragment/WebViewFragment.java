/*
 * Same flow as the course fragment but on the fragment_summary layout, with no scroll helper.
 * newInstance stores the bundle, and initialize passes its "content" string to WebViewUtil for the
 * WebView.
 */
package com.rj.sdhs.ui.common.fragment;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseFragment;
import com.rj.sdhs.common.utils.WebViewUtil;
import com.rj.sdhs.databinding.FragmentSummaryBinding;
import com.softgarden.baselibrary.base.RxPresenter;

public class WebViewFragment extends
        BaseFragment<RxPresenter, FragmentSummaryBinding> {

    public static WebViewFragment newInstance(Bundle bundle) {
        WebViewFragment webViewFragment = new WebViewFragment();
        if (bundle != null) {
            webViewFragment.setArguments(bundle);
        }

        return webViewFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_summary;
    }

    @Override
    protected void initialize() {
        // This keeps clicked links loading in this WebView rather than in an external browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // A bundle must be supplied to newInstance, otherwise getArguments() is null at this
        // point.
        WebViewUtil.setWebView(binding.webView, getArguments().getString("content"));
    }

}
