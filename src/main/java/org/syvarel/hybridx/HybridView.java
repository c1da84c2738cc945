/*
 * HybridView is a RelativeLayout that shows a local HTML page in an HxWebView and links it to
 * native code through a PageBridge, with optional pull-to-refresh and load-more. The constructor
 * reads XML attributes and builds the views. The host then calls the setters, at least
 * setPageHost, and then load(), which installs the WebView clients, exposes the bridge to page
 * scripts, places the WebView and loads the page with reload(). Bridge calls come back through
 * PageCallbacks, which forwards them to the Listener or the refresh layout. The host activity
 * passes lifecycle, back key, activity results and permission results through the page* methods,
 * which route them to the bridge until pageDestroy() tears the bridge and WebView down.
 */
package org.syvarel.hybridx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.syvarel.hybridx.managers.BroadcastManager;
import org.syvarel.hybridx.managers.NetworkManager;
import org.syvarel.hybridx.managers.TopBarManager;
import org.syvarel.hybridx.tasks.FileResultTask;
import org.syvarel.hybridx.tasks.MediaResultTask;
import org.syvarel.hybridx.utils.FileUtils;
import org.syvarel.hybridx.views.HxWebView;
import org.syvarel.hybridx.views.imagecropper.CropImage;
import org.syvarel.hybridx.views.imagecropper.CropImageView;
import org.syvarel.hybridx.views.refresh.RefreshLayout;
import org.syvarel.hybridx.views.refresh.api.RefreshLayoutApi;
import org.syvarel.hybridx.views.refresh.footer.LoadMoreFooterView;
import org.syvarel.hybridx.views.refresh.header.RefreshHeaderView;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HybridView extends RelativeLayout {
    static final String LOG_TAG = HybridView.class.getSimpleName();

    /**
     * Name under which load() exposes the bridge object to page JavaScript, so scripts reach it as
     * a global with this name.
     */
    private static final String HYBRIDX_TAG = "HybridX";

    /**
     * Event Listener
     */
    public interface Listener {
        public void onTopBarHide(boolean animate);
        public void onTopBarSetBackgroundColor(String color);
        /**
         * updateTitle calls this with null options, so implementations must accept a null second
         * argument.
         */
        public void onTopBarSetTitle(String title, String options);
        public void onTopBarSetTitleOptions(JSONArray options, int index);
        public void onTopBarSetTitleTabs(JSONArray tabsData, int selectIndex);
        public void onTopBarSetForegroundStyle(String foreground);
        public void onTopBarShow(boolean animate);

        public void onTopBarMenuInvalidate();

        /**
         * Called with true when ChromeClient swaps in a full-screen custom view such as video, and
         * with false when that view is hidden again.
         */
        public void onPageSetFullScreen(boolean fullscreen);
        public void onPageBack();

        public void onPageEvent(String type, String event);
    }

    // 页面中专有事件分发器接口
    private class PageCallbacks implements PageBridge.BridgeCallbacks {
        /**
         * Each top-bar and page method here forwards to the listener and is dropped when none is
         * set, so the bridge can call them before setListener or after pageDestroy has cleared the
         * listener.
         */
        public void onPageEvent(String type, String event) {
            if (listener != null)
                listener.onPageEvent(type, event);
        }

        public void onPageBack() {
            if (listener != null)
                listener.onPageBack();
        }

        public void onPageSetFullScreen(boolean fullscreen) {
            if (listener != null)
                listener.onPageSetFullScreen(fullscreen);
        }

        public void onTopBarHide(boolean animate) {
            if (listener != null)
                listener.onTopBarHide(animate);
        }

        public void onTopBarShow(boolean animate) {
            if (listener != null)
                listener.onTopBarShow(animate);
        }

        public void onTopBarSetTitle(String title, String options) {
            if (listener != null)
                listener.onTopBarSetTitle(title, options);
        }

        public void onTopBarSetForegroundStyle(String foreground) {
            if (listener != null)
                listener.onTopBarSetForegroundStyle(foreground);
        }

        public void onTopBarSetBackgroundColor(String color) {
            if (listener != null)
                listener.onTopBarSetBackgroundColor(color);
        }

        public void onTopBarSetTitleOptions(JSONArray options, int selectedIndex) {
            if (listener != null)
                listener.onTopBarSetTitleOptions(options, selectedIndex);
        }

        public void onTopBarSetTitleTabs(JSONArray tabsData, int selectedIndex) {
            if (listener != null)
                listener.onTopBarSetTitleTabs(tabsData, selectedIndex);
        }

        @Override
        public void invalidateTopMenu() {
            if (listener != null)
                listener.onTopBarMenuInvalidate();
        }

        /**
         * Does nothing unless load() created a refresh layout, which happens only when refresh or
         * load-more was enabled. Otherwise it jumps the WebView to the top and asks the layout to
         * start a refresh.
         */
        public void scrollToTop() {
            if (refreshLayout != null) {
                if (webView != null) {
                    webView.scrollTo(0, 0);
                }
                refreshLayout.autoRefresh();
            }
        }

        public void scrollToBottom() {
            if (refreshLayout != null) {
                if (webView != null) {
                    // Uses a fixed y offset of 100000 instead of measuring the content height,
                    // then asks the layout to start a load-more.
                    webView.scrollTo(0, 100000);
                }
                refreshLayout.autoLoadMore();
            }
        }

        public void endRefresh() {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }

        public void endLoadMore() {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }

        public String getPageParams() {
            return pageParams;
        }

        /**
         * pageResult later reads pageId, pendingUri and pendingMode to route an activity result,
         * so these three setters are expected to run before the matching result arrives.
         */
        public void setPendingId(int id) {
            pageId = id;
        }

        public void setPendingUri(Uri uri) {
            pendingUri = uri;
        }

        public void setPendingMode(int mode) {
            pendingMode = mode;
        }

        /**
         * Toggles the top bar view directly, unlike onTopBarShow and onTopBarHide, which leave the
         * change to the listener.
         */
        public void showTopBar() {
            topBarLayout.setVisibility(View.VISIBLE);
        }

        public void hideTopBar() {
            topBarLayout.setVisibility(View.GONE);
        }
    }

    // Hybrid WebviewClient
    public class ViewClient extends WebViewClient {
        private static final String TAG = "HybridViewClient";

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.d(TAG, "onLoadResource() url: " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d(TAG, "onPageFinished() url: " + url);

            // 页面加载完成后恢复自动加载图片
            WebSettings settings = view.getSettings();
            // initViews turns off automatic image loading so text renders first. The first
            // finished page turns it back on, and the check skips the setter on later pages.
            if (!settings.getLoadsImagesAutomatically()) {
                settings.setLoadsImagesAutomatically(true);
            }

            // 页面缩放控制
            if (zoomDisabled) {
                // 禁止缩放功能
                String serverScript ="(function(){var e=document.createElement('meta');e.name='viewport';e.content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no\";document.getElementsByTagName('head')[0].appendChild(e);})()";
                // initViews enables pinch zoom for every page, so when zoom is disabled a viewport
                // meta tag with scale fixed at 1.0 and user-scalable=no is added to the head after
                // each load.
                view.evaluateJavascript("javascript:" + serverScript, null);
            }

            // 更新标题栏标题
            updateTitle(view.getTitle());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(TAG, "onPageStarted() url: " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时不继续加载
            handler.cancel();
            Log.d(LOG_TAG, "onReceivedSslError: " + error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("file".equals(scheme)) {
                // The URL is loaded explicitly and true is returned, so file navigation stays
                // inside this WebView.
                view.loadUrl(url);
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                Intent intent = new Intent(hostActivity, RemoteActivity.class);
                intent.putExtra("uri", url);
                try {
                    hostActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "RemoteActivity Not Found");
                }
            } else if ("tel".equals(scheme)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                try {
                    hostActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(hostActivity.getString(R.string.hbx_no_tel));
                }
            } else if ("sms".equals(scheme)) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                try {
                    hostActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(hostActivity.getString(R.string.hbx_no_sms));
                }
            } else if ("mailto".equals(scheme)) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                try {
                    hostActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(hostActivity.getString(R.string.hbx_no_email));
                }
            } else if ("geo".equals(scheme)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    hostActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(hostActivity.getString(R.string.hbx_no_geo));
                }
            } else {
                // Any other scheme, including a null scheme from a URL without one, returns false
                // so the WebView handles it itself.
                return false;
            }

            return true;
        }
    }

    // Hybrid WebChromeClient
    public class ChromeClient extends WebChromeClient {
        private static final String TAG = "HybridWebChromeClient";
        /**
         * Set by onShowCustomView and told in onHideCustomView that the view was hidden.
         */
        private CustomViewCallback customViewCallback = null;

        @Override
        public void onCloseWindow(WebView window) {
            Log.d(TAG, "HybridWebChromeClient.onCloseWindow()");
            // Child windows never get their own view (see onCreateWindow), so closing a window
            // steps back in the main WebView when it has history.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            Log.d(TAG, "HybridWebChromeClient.onCreateWindow()");
            // Creates a temporary WebView only to satisfy the window transport. Its first
            // navigation goes through a new ViewClient's scheme routing against the main WebView,
            // is loaded into the main WebView when that routing declines, and then the temporary
            // view is destroyed. For example, window.open of a tel: URL opens the dialer, and a
            // relative page URL loads in place.
            final WebView newView = new WebView(view.getContext());
            newView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView  view, String url) {
                    Log.d(TAG, "HybridWebChromeClient.onCreateWindow() ==> shouldOverrideUrlLoading() url=" + url);
                    if (!new ViewClient().shouldOverrideUrlLoading(webView, url)) {
                        webView.loadUrl(url);
                    }
                    newView.destroy();
                    return true;
                }
            });
            ((WebView.WebViewTransport)resultMsg.obj).setWebView(newView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onHideCustomView() {
            // A null customView means nothing is full screen, which also makes a repeated call
            // from pageBackPress harmless.
            if (customView == null) {
                return;
            }
            ViewGroup parent = (ViewGroup)customView.getParent();
            parent.removeView(customView);
            customView = null;
            // Puts the WebView back at index 0 of the parent it was removed from in
            // onShowCustomView. customView is cleared first so the full-screen state is gone
            // before the callback and listener run.
            parent.addView(webView, 0);
            customViewCallback.onCustomViewHidden();

            if (listener != null) {
                listener.onPageSetFullScreen(false);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog stays cancelable, so dismissing it with back or an outside tap resolves
            // the JsResult through cancel(). Returning true tells the WebView this code shows the
            // alert and settles the result.
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            builder.setTitle(hostActivity.getString(R.string.hbx_alert));
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel(); }
            });
            builder.create();
            builder.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            builder.setTitle(hostActivity.getString(R.string.hbx_confirm));
            builder.setMessage(message);
            // Not cancelable, so the user must choose OK or Cancel and the JsResult is always
            // confirmed or cancelled by a button.
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            builder.setNeutralButton(android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    });
            builder.create();
            builder.show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            // Builds a vertical, padded LinearLayout holding an EditText as the dialog body, with
            // the prompt message as the dialog title.
            LinearLayout layout = new LinearLayout(hostActivity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(20, 30, 20, 25);

            final EditText input = new EditText(hostActivity);
            ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            input.setLayoutParams(params2);
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            layout.addView(input);

            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            builder.setTitle(message);
            builder.setView(layout);
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm(input.getText().toString());
                        }
                    });
            builder.setNegativeButton(android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    });
            builder.create();
            builder.show();

            // The default text is filled in after the dialog is shown, with the cursor at its end.
            // For example, "abc" puts the selection at index 3.
            input.setText(defaultValue);
            input.setSelection(defaultValue.length());
            input.requestFocus();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            updateTitle(title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is shown at a time; a second request is declined at once
            // through its callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            view.setBackgroundColor(Color.BLACK);
            // Swaps the WebView out of its parent for the full-screen view. A non-null customView
            // marks full-screen mode for pageBackPress and onHideCustomView.
            ViewGroup parent = (ViewGroup)webView.getParent();
            parent.removeView(webView);
            parent.addView(view);
            customView = view;
            customViewCallback = callback;

            if (listener != null) {
                listener.onPageSetFullScreen(true);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
            // Keeps the callback until pageResult receives REQ_FILE_CHOOSER_ACTION. When no app
            // can handle the chooser intent, the callback is dropped and false is returned, so the
            // WebView treats the chooser as not shown.
            fileChooserCallback = callback;
            Intent intent = params.createIntent();
            try {
                hostActivity.startActivityForResult(intent, REQ_FILE_CHOOSER_ACTION);
            } catch (ActivityNotFoundException e) {
                fileChooserCallback = null;
                return false;
            }

            return true;
        }
    }

    /**
     * Downloads are not handled in-app. The URL is handed to any app that can VIEW it, and when
     * none exists a toast naming the MIME type appears.
     */
    private class DownloadHandler implements DownloadListener {
        public void onDownloadStart(String url,
                                    String userAgent,
                                    String contentDisposition,
                                    String mimetype,
                                    long contentLength) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                hostActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(hostActivity.getString(R.string.hbx_not_found_app) + mimetype);
            }
        }
    }

    /**
     * pageResult checks this code before the bridge null check, so a page's file input still gets
     * its answer even when the bridge is gone.
     */
    private static final int REQ_FILE_CHOOSER_ACTION = 2000;

    private Listener listener;
    private Activity hostActivity;
    /**
     * Set to null by pageDestroy, so later calls must either check it or not be made.
     */
    private HxWebView webView;
    private RefreshLayout refreshLayout;
    private PageBridge bridge;
    private PageBridge.BridgeCallbacks bridgeCallbacks;
    /**
     * Kept so pageBackPress can call onHideCustomView to leave full-screen mode.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private ChromeClient chromeClient;
    @SuppressWarnings("FieldCanBeLocal")
    private ValueCallback<Uri[]> fileChooserCallback;

    /**
     * 0 means unset; initViews replaces it with a default grey, and setPageBackgroundColor ignores
     * 0.
     */
    private int backgroundColor;
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private boolean zoomDisabled;
    /**
     * Only the value "hidden" turns scroll bars off in load(); any other value, including null,
     * leaves them on.
     */
    private String scrollBarMode;

    /**
     * Id passed back with bridge results for file and media requests; set through
     * PageCallbacks.setPendingId.
     */
    private int pageId;
    /**
     * Path relative to the www folder, appended to the base path in reload().
     */
    private String pageUri;
    private String pageParams;

    private Uri pendingUri = null;
    /**
     * Passed to FileResultTask for file and cropped-image results; 1 until the bridge sets it.
     */
    private int pendingMode = 1;

    /**
     * Non-null while a full-screen view stands in for the WebView.
     */
    private View customView = null;
    private RelativeLayout contentLayout;
    private RelativeLayout topBarLayout;

    private final Context context;
    /**
     * Registered only while the view is attached to a window, and reloads the page whenever the
     * local update broadcast arrives.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 重新加载页面
            reload();
        }
    };

    public HybridView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes set the starting values, and the setters can override them after
     * construction. initViews runs after the attributes are parsed because it reads
     * backgroundColor.
     */
    public HybridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HybridView);

            pageUri = typedArray.getString(R.styleable.HybridView_pageUri);
            pageParams = typedArray.getString(R.styleable.HybridView_pageParams);

            backgroundColor = typedArray.getColor(R.styleable.HybridView_pageBackgroundColor, 0);
            refreshEnabled = typedArray.getBoolean(R.styleable.HybridView_pageRefreshEnabled, false);
            loadMoreEnabled = typedArray.getBoolean(R.styleable.HybridView_pageLoadMoreEnabled, false);
            zoomDisabled = typedArray.getBoolean(R.styleable.HybridView_pageZoomDisabled, false);

            typedArray.recycle();
        }

        initViews(context);
    }

    private void updateTitle(final String title) {
        if (title != null
                && !title.contains(".htm")
                && !title.startsWith("file://")
                && !title.startsWith("http://")
                && !title.startsWith("https://")
                ) {
            if (listener != null) {
                listener.onTopBarSetTitle(title, null);
            }
        }
    }

    @SuppressLint("setJavaScriptEnabled")
    private void initViews(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.hbx_page_view, this);

        if (backgroundColor == 0) {
            // Fallback background when neither XML nor a setter supplied a colour.
            backgroundColor = 0xFFEFEFF4;
        }
        contentLayout = (RelativeLayout)findViewById(R.id.hbx_content);
        contentLayout.setBackgroundColor(backgroundColor);

        // 开发阶段有效，可使用Chrome调试
        ApplicationInfo appInfo = context.getApplicationInfo();
        // In debuggable builds, WebView content debugging is turned on; this setting is static and
        // applies to every WebView in the process.
        if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView = new HxWebView(context);
        webView.setBackgroundColor(backgroundColor);

        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");

        // Add HybridX UserAgent Flag.
        settings.setUserAgentString(settings.getUserAgentString() + " HybridX/Android");
        Log.d(LOG_TAG, "initViews: UA=" + settings.getUserAgentString());

        // Permission Settings.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with the previous line, this makes window.open reach
        // ChromeClient.onCreateWindow instead of being ignored.
        settings.setSupportMultipleWindows(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        // Wide Viewport and Overview for Full Page Layout.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        // Fixes text scaling at 100 percent.
        settings.setTextZoom(100);

        // 开启混合模式加载
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Cache Settings
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Pinch to Zoom
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Defer image loading until the page has finished
        settings.setLoadsImagesAutomatically(false);

        // Third Party Cookies
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.requestFocusFromTouch();

        // remove parent.
        ViewGroup parent = (ViewGroup)webView.getParent();
        if (parent != null)
            parent.removeView(webView);

        // Shown and hidden by PageCallbacks.showTopBar and hideTopBar.
        topBarLayout = (RelativeLayout)findViewById(R.id.hbx_top_bar);
    }

    /**
     * Requires setPageHost first and throws otherwise. The clients, bridge, refresh layout and
     * scroll bars are set up from the current fields, so the setters must run before this call.
     */
    public void load() {
        if (hostActivity == null) {
            throw new IllegalStateException("Host activity cannot be null.");
        }

        chromeClient = new ChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new ViewClient());
        webView.setDownloadListener(new DownloadHandler());

        bridgeCallbacks = new PageCallbacks();
        bridge = new PageBridge(hostActivity, webView, bridgeCallbacks);
        // From here on, page scripts can call the bridge, which reports back through
        // bridgeCallbacks.
        webView.addJavascriptInterface(bridge, HYBRIDX_TAG);

        if ("hidden".equals(scrollBarMode)) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
        } else {
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A refresh layout wraps the WebView only when refresh or load-more is on. Otherwise the
        // WebView goes straight into contentLayout.
        if (refreshEnabled || loadMoreEnabled) {
            refreshLayout = new RefreshLayout(hostActivity);

            if (refreshEnabled) {
                refreshLayout.setRefreshHeader(new RefreshHeaderView(hostActivity));
                refreshLayout.setOnRefreshListener(this::handleRefresh);
            }

            if (loadMoreEnabled) {
                refreshLayout.setRefreshFooter(new LoadMoreFooterView(hostActivity));
                // Auto load-more is off, so load-more fires only on an explicit pull and then runs
                // handleLoadMore.
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setOnLoadMoreListener(this::handleLoadMore);
            }

            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            refreshLayout.addView(webView, params1);
            contentLayout.addView(refreshLayout, 0, params);
        } else {
            // removeView makes sure the WebView has no earlier place in contentLayout before it is
            // added at index 0.
            contentLayout.removeView(webView);
            contentLayout.addView(webView, 0, params);
        }

        if (pageUri == null || pageUri.isEmpty()) {
            showErrorPage(
                    "未指定页面",
                    "未指定要载入的页面",
                    "请通过Manifest文件或PageManager的open()/openForResult()方法指定要加载的页面");
        } else {
            if (pageUri.startsWith("http://")||pageUri.startsWith("https://")||pageUri.startsWith("www.")) {
                showErrorPage(
                        "错误的调用",
                        "禁止访问远程页面",
                        "请使用PageManager.openUrl(...)打开远程页面");
            } else {
                reload();
            }
        }
    }

    private void handleRefresh(@NonNull RefreshLayoutApi refreshLayout) {
        Log.d(LOG_TAG, "onRefresh()");

        // 通知页面刷新事件
        if (bridge != null) {
            bridge.onPageRefresh();
        }
    }

    private void handleLoadMore(@NonNull RefreshLayoutApi refreshLayout) {
        Log.d(LOG_TAG, "onLoadMore()");

        // The footer is asked to finish with 2000 before the page is notified, so it is closed
        // whether or not the page later calls endLoadMore.
        refreshLayout.finishLoadMore(2000);

        // 通知页面上拉加载事件
        if (bridge != null) {
            bridge.onPageLoadMore();
        }
    }

    /**
     * Reloads only once the WebView exists and a page is set, so calls before load or after
     * pageDestroy do nothing.
     */
    void reloadIfReady() {
        if (webView != null && pageUri != null && !pageUri.isEmpty()) {
            reload();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so update broadcasts reach the
        // receiver only while attached.
        IntentFilter intentFilter = new IntentFilter("org.syvarel.hybridx.action.update");
        LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver);
    }

    public void pageActive() {
        if (bridge != null) {
            bridge.onPageActive();
        }
    }

    /**
     * Back first leaves full-screen video. Otherwise the page handles it through the bridge, and
     * the host sees onPageBack only if the bridge reports it.
     */
    public void pageBackPress() {
        if (customView != null) {
            // 关闭全屏Video等真实视图
            if (chromeClient != null) {
                chromeClient.onHideCustomView();
            }
        } else if (bridge != null) {
            // 通知页面处理Webview返回键事件
            bridge.onBackKeyPressed();
        }
    }

    @SuppressWarnings("unused")
    public void pageClose() {
        if (bridge != null) {
            bridge.onPageClose();
        }
    }

    /**
     * Unregisters the bridge's receivers, destroys the bridge, detaches the WebView, clears its
     * clients and destroys it. After this, webView and listener are null, so methods that use
     * webView without a check, such as setPageBackgroundColor and showErrorPage, must not be
     * called.
     */
    public void pageDestroy() {
        Log.d(LOG_TAG, "pageDestroy()");

        // 在webView.destroy()之前先反注册广播接收器
        if (bridge != null) {
            BroadcastManager broadcast = bridge.getBroadcastMgr();
            if (broadcast != null) {
                broadcast.unregisterReceiver();
            }
            NetworkManager networkMgr = bridge.getNetworkMgr();
            if (networkMgr != null) {
                networkMgr.unregisterReceiver();
            }

            bridge.destroy();
            bridge = null;
        }

        bridgeCallbacks = null;

        ViewGroup parent = (ViewGroup)webView.getParent();
        if (parent != null)
            parent.removeView(webView);

        // Clearing the clients before destroy keeps WebView callbacks from reaching this view
        // during teardown.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.setDownloadListener(null);

        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;

        listener = null;
    }

    public void pageEvent(String type, String event) {
        if (bridge != null) {
            bridge.onPageEvent(type, event);
        }
    }

    public void pageInactive() {
        if (bridge != null) {
            bridge.onPageInactive();
        }
    }

    public void pageOrientationChange(int orientation) {
        if (bridge != null) {
            bridge.onPageOrientationChange(orientation);
        }
    }

    /**
     * The WebView file chooser is answered first. Every other request code needs a live bridge,
     * and each reports through onPageResult. The branches use the stored pageId, except the final
     * branch, which uses requestCode as the id.
     */
    public void pageResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_FILE_CHOOSER_ACTION) {
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                fileChooserCallback = null;
            }
            return;
        }

        // A local reference is taken once so the branches below share the same bridge object.
        PageBridge _bridge = bridge;
        if (_bridge == null) {
            return;
        }

        if (requestCode == 1999) {
            // 选择文件结果
            if (resultCode != Activity.RESULT_OK) {
                _bridge.onPageResult(pageId, false, "", "");
                return;
            }
            JSONArray filesArray = new JSONArray();

            // A multiple selection arrives as ClipData and a single pick as getData(), which is
            // tried only when ClipData yielded nothing. Three picked files give a JSON array of
            // three {"path": uri} objects.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int c = 0; c < clipData.getItemCount(); c ++) {
                    Uri uri = clipData.getItemAt(c).getUri();
                    if (uri != null) {
                        try {
                            JSONObject item = new JSONObject();
                            item.put("path", uri.toString());
                            filesArray.put(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (filesArray.length() == 0) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        JSONObject item = new JSONObject();
                        item.put("path", uri.toString());
                        filesArray.put(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // No usable Uri from either source counts as failure.
            if (filesArray.length() <= 0) {
                bridge.onPageResult(pageId, false, "", "");
            } else {
                bridge.onPageResult(pageId, true, "", filesArray.toString());
            }
        } else if (requestCode == 2001) {
            // 拍摄的文件
            if (resultCode == Activity.RESULT_OK && pendingUri != null) {
                scanMediaFile(pendingUri);
                FileResultTask theTask = new FileResultTask(hostActivity, _bridge, pendingMode, pageId);
                theTask.execute(pendingUri);
            } else {
                FileUtils.deleteFile(hostActivity, pendingUri);
                _bridge.onPageResult(pageId, false, "", "");
            }
        } else if (requestCode == 2002) {
            // 拍摄的图片，随后进行裁剪
            if (resultCode == Activity.RESULT_OK && pendingUri != null) {
                scanMediaFile(pendingUri);
                // The photo is sent to the cropper at a requested size of 400 by 400, and its
                // result comes back under request code 2005.
                CropImage.activity(pendingUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(400, 400)
                        .start(hostActivity, 2005);
            } else {
                FileUtils.deleteFile(hostActivity, pendingUri);
                _bridge.onPageResult(pageId, false, "", "");
            }
        } else if (requestCode == 2003) {
            // 拍摄的媒体文件
            if (resultCode == Activity.RESULT_OK && pendingUri != null) {
                scanMediaFile(pendingUri);
                // Media results use MediaResultTask, which takes no pendingMode.
                MediaResultTask theTask = new MediaResultTask(hostActivity, _bridge, pageId);
                theTask.execute(pendingUri);
            } else {
                FileUtils.deleteFile(hostActivity, pendingUri);
                _bridge.onPageResult(pageId, false, "", "");
            }
        } else if (requestCode == 2004) {
        } else if (requestCode == 2005) {
            // 裁剪后的图片
            if (resultCode != Activity.RESULT_OK) {
                _bridge.onPageResult(pageId, false, "", "");
                return;
            }

            // The cropped image Uri comes from the cropper's result, not from pendingUri, and is
            // processed with the current pendingMode.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri imageUri = result.getUri();
            FileResultTask theTask = new FileResultTask(hostActivity, _bridge, pendingMode, pageId);
            theTask.execute(imageUri);
            scanMediaFile(imageUri);
        } else if (requestCode == 2006) {
        } else if (requestCode == 2007) {
            // 选中的媒体文件
            if (resultCode != Activity.RESULT_OK) {
                _bridge.onPageResult(pageId, false, "", "");
                return;
            }

            // The picker returns its choices in the "selected-media-uris" list extra. A missing
            // list reports failure; otherwise every Uri is passed to the task.
            ArrayList<Uri> resultUris = data.getParcelableArrayListExtra("selected-media-uris");
            if (resultUris == null) {
                bridge.onPageResult(pageId, false, "", "");
                return;
            }

            FileResultTask theTask = new FileResultTask(hostActivity, _bridge, pendingMode, pageId);
            theTask.execute(resultUris.toArray(new Uri[0]));
        } else if (requestCode == 2008) {
            // 选中的媒体文件
            if (resultCode != Activity.RESULT_OK) {
                _bridge.onPageResult(pageId, false, "", "");
                return;
            }

            ArrayList<Uri> resultUris = data.getParcelableArrayListExtra("selected-media-uris");
            if (resultUris == null) {
                bridge.onPageResult(pageId, false, "", "");
                return;
            }

            MediaResultTask theTask = new MediaResultTask(hostActivity, bridge, pageId);
            theTask.execute(resultUris.toArray(new Uri[0]));
        } else if (requestCode == 2009) {
            // Permission Check Request.
            if (_bridge.getSecurityMgr() != null) {
                if (resultCode == Activity.RESULT_OK) {
                    bridge.getSecurityMgr().callback(true);
                } else {
                    bridge.getSecurityMgr().callback(false);
                }
            }
        } else {
            // Result from another page. For example, request code 5 with RESULT_OK and extra
            // result="x" gives onPageResult(5, true, "", "x"), and a cancel gives (5, false, "",
            // ""). With OK but no "result" extra, getString yields null.
            String params = "";
            boolean success = false;
            if (resultCode == Activity.RESULT_OK) {
                success = true;
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        params = bundle.getString("result");
                    }
                }
            }
            bridge.onPageResult(requestCode, success, "", params);
        }
    }

    public void pageStop() {
        if (webView != null) {
            webView.stopLoading();
        }
    }

    /**
     * EasyPermissions shows the app settings dialog when a denied permission is permanently
     * denied. The toast is the grant message only when at least one permission was granted and
     * none failed. For example, [GRANTED, DENIED] gives 1 and 1 and shows the deny message, and an
     * empty array also shows the deny message.
     */
    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
                if (hostActivity == null) return;
                // Permanently denied permissions: direct the user to the app settings.
                if (EasyPermissions.somePermissionPermanentlyDenied(hostActivity, perms)) {
                    new AppSettingsDialog.Builder(hostActivity).build().show();
                }
            }
        });

        int granted = 0;
        int failed = 0;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED)
                granted ++;
            else
                failed ++;
        }

        Log.d(LOG_TAG, "Permit Succeed:" + granted + " Failed:" + failed);
        if (granted > 0 && failed == 0) {
            showToast(hostActivity.getString(R.string.hbx_permit_desc));
        } else {
            showToast(hostActivity.getString(R.string.hbx_deny_desc));
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 0 is ignored, matching the unset marker, so a fully transparent colour cannot be set here.
     * This touches webView directly, so it must not be called after pageDestroy.
     */
    public void setPageBackgroundColor(int color) {
        if (color != 0) {
            backgroundColor = color;
            contentLayout.setBackgroundColor(backgroundColor);
            webView.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Required before load(). showToast and the dialogs also use this activity.
     */
    public void setPageHost(Activity activity) {
        hostActivity = activity;
    }

    /**
     * This setter and the refresh and scroll bar setters only take effect at the next load().
     */
    public void setPageLoadMoreEnabled(boolean loadMore) {
        loadMoreEnabled = loadMore;
    }

    public void setPageParams(String params) {
        pageParams = params;
    }

    public void setPageRefreshEnabled(boolean refresh) {
        refreshEnabled = refresh;
    }

    public void setPageScrollBarVisibility(String scrollBarVisibility) {
        scrollBarMode = scrollBarVisibility;
    }

    /**
     * Read on every reload(), so a new uri appears the next time the page reloads.
     */
    public void setPageUri(String uri) {
        pageUri = uri;
    }

    /**
     * Read on every page finish, so it affects the next page that finishes loading.
     */
    public void setPageZoomDisabled(boolean disabled) {
        zoomDisabled = disabled;
    }

    public void topBarMenuItemSelect(int index) {
        if (bridge != null) {
            bridge.onTopBarMenuItemClick(index);
        }
    }

    /**
     * Lets the bridge's top bar manager fill the options menu. Nothing is added before load() or
     * after pageDestroy.
     */
    public void topBarMenuPrepare(Menu menu) {
        if (bridge != null) {
            TopBarManager topBarMgr = bridge.getTopBarMgr();
            if (topBarMgr != null) {
                topBarMgr.initTopMenu(menu);
            }
        }
    }

    public void topBarOptionSelectChange(int selectedIndex) {
        if (bridge != null) {
            bridge.onTopBarOptionSelectChange(selectedIndex);
        }
    }

    public void topBarTabSelectChange(int selectedIndex) {
        if (bridge != null) {
            bridge.onTopBarTabSelectChange(selectedIndex);
        }
    }

    // Hybrid Error Page
    private void showErrorPage(String title, String desc1, String desc2) {
        // The title and descriptions are inserted into the HTML as given and loaded with no base
        // URL, as UTF-8 text.
        String html = String.format(
                "<html>" +
                        "<head>" +
                        "<title>%s</title>" +
                        "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>" +
                        "</head>" +
                        "<body>" +
                        "ERROR: %s。<br><br>%s" +
                        "</body>" +
                        "</html>",
                title,
                desc1, desc2
        );
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void reload() {
        String basePath;
        SharedPreferences sp = context.getSharedPreferences("hbridx_update_share_data", Context.MODE_PRIVATE);
        boolean debugReload = sp.getBoolean("hbridx_update_share_data_status", false);
        if (debugReload) {
            // 使用更新后保存在应用目录中的页面
            basePath = "file:///" + context.getFilesDir().getAbsolutePath()
                    + File.separator + "hybridx"
                    + File.separator + "www" + File.separator;
        } else {
            basePath = "file:///android_asset/www/";
        }
        if (webView != null) {
            webView.loadUrl(basePath + pageUri);
        }
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // media file scan notify
    private void scanMediaFile(Uri uri) {
        // A scan broadcast is sent only below Android N; on N and later, this method sends
        // nothing.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            hostActivity.sendBroadcast(scanIntent);
        }
    }
}
