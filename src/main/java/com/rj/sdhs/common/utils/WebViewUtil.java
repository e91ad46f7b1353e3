/*
 * Wraps a server HTML fragment in a full page whose viewport matches the device width and whose
 * images shrink to fit, treating a null fragment as empty. It then loads the page with
 * ResponseUtils.getImageUrlPath("/") as the base URL.
 */
package com.rj.sdhs.common.utils;

import android.webkit.WebView;

/**
 * WebView 显示服务器给的 html 片段，图片按屏幕宽度缩放
 */
public class WebViewUtil {

    public static void setWebView(WebView webView, String content) {
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head><body>"
                + (content == null ? "" : content)
                + "</body></html>";
        // 相对地址的图片按服务器地址加载
        webView.loadDataWithBaseURL(ResponseUtils.getImageUrlPath("/"), html, "text/html", "utf-8", null);
    }
}
