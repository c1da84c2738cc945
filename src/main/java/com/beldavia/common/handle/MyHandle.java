package com.beldavia.common.handle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * The account-opening screen's main-thread handler: shows the page in place of the splash and
 * calls page functions.
 * Messages: -100 load the page and show it; -104 store the site's cookies (bundle "cookies").
 */
public class MyHandle extends Handler {

    /**
     * One handler for the process, bound to the main looper, so messages and calls run on the main
     * thread whichever thread sends them.
     */
    private static MyHandle myHandle;
    private RelativeLayout layout;
    private WebView webView;
    private String url;
    private Activity activity;
    private String channel;

    private MyHandle() {
        super(Looper.getMainLooper());
    }

    public static MyHandle getMyHandle() {
        if (myHandle == null) {
            myHandle = new MyHandle();
        }
        return myHandle;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    public void setWebView(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -100) {
            // Ignored until the web view and activity are set, and once the screen is closing.
            if (webView == null || activity == null || activity.isFinishing()) {
                return;
            }
            webView.loadUrl(url);
            // Removes the splash before adding the web view at full size.
            layout.removeAllViews();
            layout.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (msg.what == -104) {
            String cookies = msg.getData().getString("cookies");
            if (cookies != null && url != null) {
                // Cookies are set for the URL without its query, e.g. "a/b?x=1" gives "a/b".
                CookieManager.getInstance().setCookie(url.split("\\?")[0], cookies);
                // Writes the cookies to storage now rather than later.
                CookieManager.getInstance().flush();
            }
        }
    }

    /** Calls a page function, e.g. "cb('1')", on the main thread. */
    public void callJSFunc(final String jsFunc) {
        // Always posted, even from the main thread. Dropped if no web view is set when it runs.
        post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl("javascript:" + jsFunc);
                }
            }
        });
    }
}
