/*
 * Shows course content in a WebView: newInstance stores the caller's bundle as arguments, and
 * initialize passes that bundle's "content" string and the WebView to WebViewUtil. The host can
 * call scrollToTop to reset the view, for example when the page is shown again.
 */
package com.rj.sdhs.ui.common.fragment;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseFragment;
import com.rj.sdhs.common.utils.WebViewUtil;
import com.rj.sdhs.databinding.FragmentWebViewForCourseBinding;
import com.softgarden.baselibrary.base.RxPresenter;

public class WebViewForCourseFragment extends
        BaseFragment<RxPresenter, FragmentWebViewForCourseBinding> {

    public static WebViewForCourseFragment newInstance(Bundle bundle) {
        WebViewForCourseFragment webViewFragment = new WebViewForCourseFragment();
        if (bundle != null) {
            webViewFragment.setArguments(bundle);
        }

        return webViewFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view_for_course;
    }

    @Override
    protected void initialize() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // This needs arguments: if newInstance got a null bundle, none are set and getArguments()
        // returns null here.
        WebViewUtil.setWebView(binding.webView, getArguments().getString("content"));
    }

    /**
     * Scrolls the WebView back to its top-left corner, with x and y both 0.
     */
    public void scrollToTop(){
        binding.webView.scrollTo(0, 0);
    }

}
