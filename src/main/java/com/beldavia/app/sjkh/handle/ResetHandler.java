package com.beldavia.app.sjkh.handle;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The page's "reset" object: starts the account opening over from its first page.
 */
public class ResetHandler {

    private final WebView webView;
    private final Activity activity;
    private final String indexUrl;

    public ResetHandler(WebView webView, Activity activity, String indexUrl) {
        this.webView = webView;
        this.activity = activity;
        this.indexUrl = indexUrl;
    }

    @JavascriptInterface
    public void reset() {
        // The page calls this on the bridge thread, and a WebView may only be used on the main
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.clearHistory();
                webView.loadUrl(indexUrl);
            }
        });
    }
}
