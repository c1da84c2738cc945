package sdk.kh.base.core.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The account-opening page's web view: JavaScript, DOM storage and file access on, links kept inside.
 */
public class WebViewFactory {

    /**
     * Silences the lint warning that setJavaScriptEnabled(true) raises below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // A plain WebViewClient makes link clicks load in this view instead of going to a browser.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }
}
