/*
 * Hosts a JavaScript-enabled HxWebView that shows local HTML pages, either from bundled assets or
 * from an updated copy in the app's files directory, and connects them to native features through
 * a HybridViewBridge that page scripts see as HybridX. The constructor reads layout attributes and
 * builds the WebView without attaching it. The host then calls setPageHost and any setters before
 * attachViews, which installs the chrome and view clients, creates the bridge, places the WebView
 * and starts loading. Bridge callbacks flow out to a PageListener, while back presses, activity
 * and permission results, menu events and lifecycle notices come in through the public methods.
 * cameraImageUri and pageIndex are written by bridge callbacks and read when activity results
 * arrive; customView is shared by the chrome client and handleBack, and destroyPage releases the
 * bridge and destroys the WebView.
 */
package org.syvarel.hybridx;

import android.Manifest;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

import org.json.JSONArray;
import org.json.JSONObject;
import org.syvarel.hybridx.bridge.BroadcastHandler;
import org.syvarel.hybridx.bridge.NetworkHandler;
import org.syvarel.hybridx.bridge.TopBarManager;
import org.syvarel.hybridx.media.ImageThumbnailTask;
import org.syvarel.hybridx.media.VideoThumbnailTask;
import org.syvarel.hybridx.util.FileUtils2;
import org.syvarel.hybridx.views.HxWebView;
import org.syvarel.hybridx.views.imagecropper.CropImage;
import org.syvarel.hybridx.views.imagecropper.CropImageView;
import org.syvarel.hybridx.views.refresh.PullToRefreshLayout;
import org.syvarel.hybridx.views.refresh.api.RefreshableLayout;
import org.syvarel.hybridx.views.refresh.footer.LoadMoreFooter;
import org.syvarel.hybridx.views.refresh.header.PullRefreshHeader;

import pub.devrel.easypermissions.EasyPermissions;

public class HybridPageView extends RelativeLayout {
    /**
     * Receives page requests relayed from the bridge and the chrome client; every call site checks
     * for null, and destroyPage clears the listener so nothing is delivered after teardown.
     */
    public interface PageListener {
        void onPageBack();

        void onPageEvent(String eventId, String message);

        void onPageSetFullScreen(boolean isEnabled);

        void onTopBarHide(boolean hide);

        void onTopBarMenuInvalidate();

        void onTopBarSetBackgroundColor(String color);

        void onTopBarSetForegroundStyle(String style);

        void onTopBarSetTitle(String title, String subTitle);

        void onTopBarSetTitleOptions(JSONArray options, int index);

        void onTopBarSetTitleTabs(JSONArray titles, int index);

        void onTopBarShow(boolean isShow);
    }

    /**
     * Logging tag.
     */
    static final String TAG = HybridPageView.class.getSimpleName();

    /**
     * Hybrid Page View Bridge
     */
    private HybridViewBridge bridge;

    /**
     * Hybrid Page View content layout
     */
    private RelativeLayout contentLayout;

    /**
     * Uri of the captured media.
     */
    private Uri cameraImageUri = null;

    /**
     * ChromeClient, delegate H5 event.
     */
    private PageChromeClient chromeClient = null;

    /**
     * File chooser callback.
     */
    private ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Host activity.
     */
    private Activity hostActivity;

    /**
     * Instance listener object.
     */
    private PageListener listener;

    /**
     * Index reported back with media results.
     */
    private int pageIndex;

    /**
     * Background color
     */
    private int pageBackgroundColor;

    /**
     * Pull-to-load-more enabled.
     */
    private boolean pageLoadMoreEnabled;

    /**
     * Page Params
     */
    private String pageParams;

    /**
     * Pull-to-refresh enabled.
     */
    private boolean pageRefreshEnabled;

    /**
     * Page URI
     */
    private String pageUri;

    /**
     * Disable user zooming.
     */
    private boolean pageZoomDisabled;

    /**
     * Root layout.
     */
    private RelativeLayout rootLayout;

    /**
     * Pull-to-refresh layout.
     */
    private PullToRefreshLayout pullRefreshLayout;

    /**
     * Current H5 view object.
     */
    private HxWebView webView;

    /**
     * View which was used in full-screen mode.
     */
    private View customView = null;

    /**
     * Constructor context, used to inflate the layout, read the update preferences in loadPageUrl
     * and register the update receiver; dialogs, toasts, intents and permission requests use
     * hostActivity instead.
     */
    private final Context context;

    /**
     * Most callbacks forward to the listener when one is set; the rest update state shared with
     * this view: the refresh layout, the loading overlay, the captured media URI and the result
     * index.
     */
    private class PageBridgeCallbacks implements HybridViewBridge.HostCallback {

        @Override
        public String getPageUrl() {
            // Returns the params string set by attribute or setPageParams, not the page URI; it is
            // null when neither supplied one.
            return pageParams;
        }

        @Override
        public void onPageBack() {
            if (listener != null) {
                listener.onPageBack();
            }
        }

        @Override
        public void onPageShow() {
            // Ends a pull-to-refresh started by onRefreshRequested or onPageReload; with neither
            // refresh nor load more enabled the layout is null and nothing happens.
            if (pullRefreshLayout != null) {
                pullRefreshLayout.finishRefresh();
            }
        }

        @Override
        public void hideLoading() {
            // contentLayout is the overlay inflated from page_view; the WebView sits beneath it at
            // index 0, so showing the overlay covers the page and hiding it reveals the page.
            contentLayout.setVisibility(GONE);
        }

        @Override
        public void onPageLoad() {
            if (pullRefreshLayout != null) {
                if (webView != null) {
                    // Moves the view a large distance downward before triggering load more, the
                    // counterpart of onPageReload, which scrolls to the top before refreshing.
                    webView.scrollTo(0, 100000);
                }
                pullRefreshLayout.autoLoadMore();
            }
        }

        @Override
        public void onPageLoadFinish() {
            if (listener != null) {
                // Lets the host rebuild its options menu once the page finishes loading;
                // onMenuCreated then has the bridge's top-bar manager fill the new menu.
                listener.onTopBarMenuInvalidate();
            }
        }

        @Override
        public void onPageError() {
            if (pullRefreshLayout != null) {
                // Stops the load-more footer on error; onLoadMoreRequested also schedules
                // finishLoadMore when loading starts.
                pullRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void showLoading() {
            contentLayout.setVisibility(VISIBLE);
        }

        @Override
        public void onPageReload() {
            if (pullRefreshLayout != null) {
                if (webView != null) {
                    webView.scrollTo(0, 0);
                }
                pullRefreshLayout.autoRefresh();
            }
        }

        @Override
        public void onPageNavigate(Uri cameraImageUri) {
            // Remembers the file URI a capture will write to; handleActivityResult reads it for
            // request codes 2001 to 2003 and deletes that file when the capture fails.
            HybridPageView.this.cameraImageUri = cameraImageUri;
        }

        @Override
        public void onPageEvent(String eventId, String argument) {
            if (listener != null) {
                listener.onPageEvent(eventId, argument);
            }
        }

        @Override
        public void onPageSetFullScreen(boolean isEnabled) {
            if (listener != null) {
                listener.onPageSetFullScreen(isEnabled);
            }
        }

        @Override
        public void onTopBarHide(boolean hide) {
            if (listener != null) {
                listener.onTopBarHide(hide);
            }
        }

        @Override
        public void onTopBarSetBackgroundColor(String color) {
            if (listener != null) {
                listener.onTopBarSetBackgroundColor(color);
            }
        }

        @Override
        public void onTopBarSetForegroundStyle(String style) {
            if (listener != null) {
                listener.onTopBarSetForegroundStyle(style);
            }
        }

        @Override
        public void onTopBarSetTitle(String title, String url) {
            if (listener != null) {
                listener.onTopBarSetTitle(title, url);
            }
        }

        @Override
        public void onTopBarSetTitleOptions(JSONArray items, int index) {
            if (listener != null) {
                listener.onTopBarSetTitleOptions(items, index);
            }
        }

        @Override
        public void onTopBarSetTitleTabs(JSONArray titles, int index) {
            if (listener != null) {
                listener.onTopBarSetTitleTabs(titles, index);
            }
        }

        @Override
        public void onTopBarShow(boolean isShow) {
            if (listener != null) {
                listener.onTopBarShow(isShow);
            }
        }

        @Override
        public void onPageStateChange(int index) {
            // Stores the index that handleActivityResult passes back through notifyPageResult for
            // the media request codes; the file-picker and default cases report the request code
            // instead.
            pageIndex = index;
        }
    }

    /**
     * The WebView does not fetch downloads itself; the URL goes to whichever activity handles
     * ACTION_VIEW, and if none does, a toast shows the message text followed by the MIME type.
     */
    private class PageDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            try {
                hostActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(hostActivity.getString(
                        R.string.download_app_not_found) + mimetype);
            }
        }
    }

    /**
     * Answers JavaScript dialogs with native dialogs on hostActivity, swaps the WebView for a
     * full-screen custom view and back, turns new-window requests into link dispatches, and routes
     * file-chooser requests through request code 2000.
     */
    public class PageChromeClient extends WebChromeClient {
        /**
         * CustomViewCallback.
         */
        private CustomViewCallback customViewCallback = null;

        private void cancelPrompt(JsPromptResult result, DialogInterface arg0,
                                  int arg1) {
            result.cancel();
        }

        private void confirmPrompt(JsPromptResult res, EditText assignEt,
                                   DialogInterface arg0, int arg1) {
            String result = assignEt.getText().toString();
            res.confirm(result);
        }

        private void cancelDialog(JsResult result, DialogInterface arg0) {
            result.cancel();
        }

        private void confirmAlert(JsResult result, DialogInterface arg0, int arg1) {
            result.confirm();
        }

        private void confirmJsResult(JsResult result, DialogInterface arg0, int arg1) {
            result.confirm();
        }

        private void cancelJsResult(JsResult result, DialogInterface arg0, int arg1) {
            result.cancel();
        }

        @Override
        public void onCloseWindow(WebView window) {
            Log.d("HybridWebChromeClient", "HybridWebChromeClient.onCloseWindow()");
            // Closing a popup window steps back in the main WebView's history when it can;
            // otherwise the call does nothing.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }

        @Override
        public boolean onCreateWindow(WebView view,
                                      boolean isDialog,
                                      boolean isUserGesture,
                                      Message resultMsg) {

            Log.d("HybridWebChromeClient", "HybridWebChromeClient.onCreateWindow()");
            // A throwaway WebView receives the new window and is never added to the layout. Its
            // first navigation is routed through PageViewClient's scheme dispatch against the main
            // webView, and then it is destroyed.
            final WebView newWindow = new WebView(view.getContext());
            newWindow.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView v, String url) {
                    Log.d("HybridWebChromeClient",
                            "HybridWebChromeClient.onCreateWindow() ==> shouldOverrideUrlLoading() url="
                                    + url);
                    new PageViewClient().shouldOverrideUrlLoading(webView, url);
                    newWindow.destroy();

                    return true;
                }
            });

            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWindow);
            // Sending the transport message hands newWindow to the WebView engine, which loads the
            // requested URL into it and so reaches the override above.
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onHideCustomView() {
            // With no custom view showing there is nothing to restore; handleBack calls this only
            // when customView is set.
            if (customView == null) {
                return;
            }

            /*
             * hide customView, show webView
             */
            ViewGroup parent = (ViewGroup) customView.getParent();
            parent.removeView(customView);
            // customView is cleared before the WebView goes back in at index 0, the slot
            // attachViews uses, so it stays beneath the content overlay. The parent is the one
            // onShowCustomView took from the WebView.
            customView = null;

            /*
             * Restore WebView
             */
            parent.addView(webView, 0);

            /*
             * Notify Webpage
             */
            customViewCallback.onCustomViewHidden();

            // Tells the host to leave full-screen mode, the counterpart of the true sent by
            // onShowCustomView.
            if (listener != null) {
                listener.onPageSetFullScreen(false);
            }
        }

        @Override
        public boolean onJsAlert(WebView arg0, String arg1,
                                 String arg2, JsResult arg3) {
            // The page's alert call waits until its JsResult is confirmed or cancelled, so both
            // the OK button and cancelling the dialog, through the cancel listener, resolve it.
            AlertDialog.Builder b = new AlertDialog.Builder(hostActivity);
            b.setTitle(hostActivity.getString(
                    R.string.alert_title));
            b.setMessage(arg2);
            b.setPositiveButton(android.R.string.ok,
                    (arg02, arg1a) -> confirmAlert(arg3, arg02, arg1a));
            b.setOnCancelListener(arg0a -> cancelDialog(arg3, arg0a));
            b.create();
            b.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView arg0, String arg1, String arg2,
                                   JsResult arg3) {
            AlertDialog.Builder b = new AlertDialog.Builder(hostActivity);
            b.setTitle(hostActivity.getString(
                    R.string.confirm_title));
            b.setMessage(arg2);
            // Not cancelable, so only the two buttons can close it, and each resolves the
            // JsResult; cancel sits on the neutral button.
            b.setCancelable(false);
            b.setPositiveButton(android.R.string.ok,
                    (arg02, arg1a) -> confirmJsResult(arg3, arg02, arg1a));
            b.setNeutralButton(android.R.string.cancel,
                    (arg02, arg1a) -> cancelJsResult(arg3, arg02, arg1a));
            b.create();
            b.show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url,
                                  String message, String defaultValue, JsPromptResult result) {
            // Builds a padded vertical panel holding one EditText, used as the dialog's view with
            // the prompt message as its title.
            LinearLayout input_panel = new LinearLayout(hostActivity);
            input_panel.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            input_panel.setOrientation(LinearLayout.VERTICAL);
            input_panel.setPadding(20, 30, 20, 25);

            // Prepare the user input area
            EditText assignEt = new EditText(hostActivity);
            assignEt.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            assignEt.setFocusable(true);
            assignEt.setFocusableInTouchMode(true);
            input_panel.addView(assignEt);

            AlertDialog.Builder b = new AlertDialog.Builder(hostActivity);
            b.setTitle(message);
            b.setView(input_panel);
            // Not cancelable: OK confirms with the typed text and Cancel cancels, so the prompt
            // always resolves through a button.
            b.setCancelable(false);

            b.setPositiveButton(android.R.string.ok,
                    (arg02, arg1a) -> confirmPrompt(result, assignEt, arg02, arg1a));
            b.setNegativeButton(android.R.string.cancel,
                    (arg02, arg1a) -> cancelPrompt(result, arg02, arg1a));
            b.create();
            b.show();

            // Set the default text
            assignEt.setText(defaultValue);
            // The text is filled in after show() and the cursor placed after defaultValue; a
            // default of "abc" puts the selection at 3.
            assignEt.setSelection(defaultValue.length());
            assignEt.requestFocus();

            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Page titles reach the top bar through updateTitle, which drops titles that look like
            // file names or URLs.
            updateTitle(title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            /*
             * Display customView
             */
            if (customView != null) {
                // Only one custom view is allowed at a time; a second request is refused by
                // reporting it hidden at once.
                callback.onCustomViewHidden();
                return;
            }

            /*
             * Display View
             */
            view.setBackgroundColor(Color.BLACK);
            // The custom view takes the WebView's place in the same parent. That is the
            // pull-to-refresh layout when attachViews created one, otherwise rootLayout.
            ViewGroup parent = (ViewGroup) webView.getParent();
            // Remove WebView -> add customView
            parent.removeView(webView);
            parent.addView(view);

            customView = view;
            // Kept so that onHideCustomView can notify the page when full-screen mode ends.
            customViewCallback = callback;

            if (listener != null) {
                listener.onPageSetFullScreen(true);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // The callback is kept until handleActivityResult receives request code 2000. Only one
            // chooser can be pending, because a new request overwrites the stored callback.
            fileChooserCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                // handleActivityResult checks request code 2000 before its bridge null check, so
                // the chooser is answered even when no bridge exists.
                hostActivity.startActivityForResult(intent, 2000);
            } catch (ActivityNotFoundException e) {
                fileChooserCallback = null;
                // If no activity can pick files, the callback is dropped and false is returned,
                // reporting the request as not handled.
                return false;
            }
            return true;
        }
    }

    /**
     * Logs page events, finishes the deferred image loading, optionally locks the viewport, and
     * decides per URL scheme whether a link stays in this WebView, opens another activity, or is
     * left to the WebView.
     */
    public class PageViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);
            Log.d("HybridViewClient", "onLoadResource() url: " + url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            Log.d("HybridViewClient", "onPageFinished() url: " + url);
            WebSettings settings = webView.getSettings();
            // setupWebView turned images off; they are turned on once a page finishes, so later
            // pages load images normally.
            if (!settings.getLoadsImagesAutomatically()) {
                settings.setLoadsImagesAutomatically(true);
            }
            if (pageZoomDisabled) {
                // With zoom disabled, a viewport meta tag that fixes the scale at 1.0 and forbids
                // user scaling is appended to the page head after each finished load.
                String JS = "javascript:(function(){" + "var e=document.createElement('meta');"
                        + "e.name='viewport';" + "e.content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no\";"
                        + "document.getElementsByTagName('head')[0].appendChild(e);" + "})()";

                webView.evaluateJavascript(JS, null);
            }
            // The finished page's title also goes through updateTitle, in addition to the one sent
            // from onReceivedTitle.
            updateTitle(webView.getTitle());
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bm) {
            super.onPageStarted(webView, url, bm);
            Log.d("HybridViewClient", "onPageStarted() url: " + url);
        }

        @Override
        public void onReceivedError(WebView webView, int code, String desc, String url) {
            super.onReceivedError(webView, code, desc, url);
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, and no dialog is shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            // A URL without a scheme parses to a null scheme, matches no branch and ends in
            // returning false.
            String scheme = Uri.parse(url).getScheme();

            if ("file".equals(scheme)) {
                // file: links are loaded explicitly into this WebView and true is returned, so
                // local pages stay in the same view.
                webView.loadUrl(url);
            } else if ("http".equals(scheme)
                    || "https".equals(scheme)) {

                // Web links are not loaded here; each one opens RemoteActivity with the URL in the
                // "uri" extra.
                Intent intent = new Intent(hostActivity, RemoteActivity.class);
                intent.putExtra("uri", url);

                // start RemoteActivity
                try {
                    hostActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("HybridViewClient", "RemoteActivity Not Found");
                }

            } else if ("tel".equals(scheme)) {

                // Dialing needs CALL_PHONE. Without it the permission is requested with code 2100
                // and the link is dropped, because handlePermissionResult only shows a toast and
                // does not redial.
                if (EasyPermissions.hasPermissions(hostActivity,
                        Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        hostActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        showToast(hostActivity.getString(
                                R.string.dial_app_not_found));
                    }
                } else {
                    EasyPermissions.requestPermissions(hostActivity,
                            hostActivity.getString(
                                    R.string.call_phone_rationale),
                            2100,
                            Manifest.permission.CALL_PHONE);
                }

            } else if ("sms".equals(scheme)) {

                // Same pattern for sms links, using SEND_SMS and request code 2102.
                if (EasyPermissions.hasPermissions(hostActivity,
                        Manifest.permission.SEND_SMS)) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(url));
                    try {
                        hostActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        showToast(hostActivity.getString(
                                R.string.sms_app_not_found));
                    }
                } else {
                    EasyPermissions.requestPermissions(hostActivity,
                            hostActivity.getString(
                                    R.string.send_sms_rationale),
                            2102,
                            Manifest.permission.SEND_SMS);
                }

            } else if ("mailto".equals(scheme)) {

                // mailto and geo links need no permission and go to ACTION_SENDTO and ACTION_VIEW
                // respectively, with a toast when no app handles them.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                try {
                    hostActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(hostActivity.getString(
                            R.string.mail_app_not_found));
                }

            } else if ("geo".equals(scheme)) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    hostActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(hostActivity.getString(
                            R.string.map_app_not_found));
                }

            } else {
                // Any other scheme is left to the WebView to load itself.
                return false;
            }

            return true;
        }
    }

    public HybridPageView(Context context) {
        // Without attributes, pageUri and pageParams stay null until their setters are called.
        this(context, null);
    }

    public HybridPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Without attributes the flags stay false and the background stays 0, which equals
        // Color.TRANSPARENT.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HybridPageView);
            pageUri = a.getString(R.styleable.HybridPageView_pageUri);
            pageParams = a.getString(R.styleable.HybridPageView_pageParams);
            // A transparent or missing color is replaced by a fixed default in setupWebView, so
            // transparency cannot be chosen through this attribute.
            pageBackgroundColor = a.getColor(R.styleable.HybridPageView_pageBackgroundColor, Color.TRANSPARENT);
            pageRefreshEnabled = a.getBoolean(R.styleable.HybridPageView_pageRefreshEnabled, false);
            pageLoadMoreEnabled = a.getBoolean(R.styleable.HybridPageView_pageLoadMoreEnabled, false);
            pageZoomDisabled = a.getBoolean(R.styleable.HybridPageView_pageZoomDisabled, false);
            a.recycle();
        }
        
        // Runs after the attributes are read because it uses pageBackgroundColor.
        setupWebView(context);
    }

    @SuppressLint("setJavaScriptEnabled")
    private void setupWebView(Context context) {
        // Inflates page_view into this view; the layout must provide the page_root and
        // page_content ids looked up below.
        LayoutInflater.from(context).inflate(R.layout.page_view, this);

        if (pageBackgroundColor == Color.TRANSPARENT) {
            // Fixed default background; setPageBackgroundColor also ignores TRANSPARENT, so this
            // field does not hold transparent after construction.
            this.pageBackgroundColor = 0xFFEFEFF4;
        }

        rootLayout = findViewById(R.id.page_root);
        rootLayout.setBackgroundColor(pageBackgroundColor);

        ApplicationInfo appInfo = context.getApplicationInfo();
        // Remote debugging of WebView contents is switched on only for debuggable builds; it is a
        // process-wide static setting.
        if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The WebView is created in code and left unattached; attachViews places it in the layout.
        webView = new HxWebView(context);
        webView.setBackgroundColor(pageBackgroundColor);

        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUserAgentString("HybridX/Android");
        // JavaScript is needed for the HybridX bridge added in attachViews; window opening and
        // multiple windows lead to onCreateWindow.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setTextZoom(100);
        // LOAD_NO_CACHE makes every load ignore the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Deferred image loading, turned back on in onPageFinished.
        settings.setLoadsImagesAutomatically(false);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.requestFocusFromTouch();

        // A freshly created view has no parent, so in this flow the removal below does nothing.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }

        // Loading overlay toggled by the bridge's showLoading and hideLoading callbacks.
        contentLayout = findViewById(R.id.page_content);
    }

    /**
     * Broadcasts a media-scanner request so the file appears in the media store;
     * handleActivityResult does this only below API level 24.
     */
    private void scanMediaFile(Uri imageUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                imageUri);
        hostActivity.sendBroadcast(mediaScanIntent);
    }

    private void updateTitle(String title) {
        if (title != null &&
                !(title.contains(".htm")
                        || title.startsWith("file://")
                        || title.startsWith("http://")
                        || title.startsWith("https://"))) {
            if (listener != null) {
                listener.onTopBarSetTitle(title, null);
            }
        }
    }

    private void showErrorPage(String headline, String line1, String line2) {
        // Renders a small inline HTML page with a null base URL. The headline becomes the document
        // title, which reaches the top bar through onReceivedTitle; line1 follows an ERROR prefix
        // and line2 sits two line breaks below.
        webView.loadDataWithBaseURL(null,
                String.format(
                        "<html><head><title>%s</title>"
                                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>"
                                + "<meta name=\"viewport\" content=\"width=device-width,"
                                + " initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>"
                                + "</head><body>ERROR: %s" + "\u3002" + "<br><br>%s</body></html>", headline, line1, line2),
                "text/html", "UTF-8", null);
    }

    // Pull-to-refresh callback
    private void onRefreshRequested(@NonNull RefreshableLayout refreshLayout) {
        Log.d(TAG, "onRefresh()");
        if (bridge != null) {
            // Lets the page run its own refresh; the spinner stops when the bridge calls
            // onPageShow.
            bridge.notifyPageRefresh();
        }
    }

    private void showToast(String content) {
        // Toasts are centered on screen and need hostActivity to be set.
        Toast t = Toast.makeText(hostActivity, content, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    // Pull-to-load-more callback
    private void onLoadMoreRequested(@NonNull RefreshableLayout refreshLayout) {
        Log.d(TAG, "onLoadMore()");
        // Asks the layout to finish the load-more state with an argument of 2000 before notifying
        // the page; onPageError finishes it directly.
        refreshLayout.finishLoadMore(2000);
        if (bridge != null) {
            bridge.notifyPageLoadMore();
        }
    }

    /**
     * Notify host page is shown.
     */
    public void notifyPageShown() {
        if (bridge != null) {
            bridge.notifyPageActive();
        }
    }

    /**
     * Handle back pressed event.
     */
    public void handleBack() {
        // Back first leaves the full-screen custom view; only when none is showing does the page
        // receive the back event.
        if (customView != null) {
            // Exit full screen mode.
            if (chromeClient != null) {
                chromeClient.onHideCustomView();
            }
        } else {
            // Default action
            if (bridge != null) {
                bridge.dispatchBackPressed();
            }
        }
    }

    /**
     * Notify host page is hidden.
     */
    public void onPageHidden() {
        if (bridge != null) {
            bridge.notifyPageInactive();
        }
    }

    /**
     * Tears down in order: bridge modules unregister, the bridge is released, then the WebView is
     * detached, stripped of its clients and destroyed. Afterwards webView, bridge and listener are
     * null, so null-guarded methods do nothing, but setPageBackgroundColor and attachViews must
     * not be called.
     */
    public void destroyPage() {
        Log.d(TAG, "pageDestroy()");
        if (bridge != null) {
            BroadcastHandler broadcastModule = bridge.getBroadcastModule();
            if (broadcastModule != null) {
                broadcastModule.unregister();
            }

            NetworkHandler netStateModule = bridge.getNetStateModule();
            if (netStateModule != null) {
                netStateModule.unregister();
            }

            bridge.release();
            bridge = null;
        }

        ViewParent container = webView.getParent();
        if (container != null) {
            ((ViewGroup) container).removeView(webView);
        }

        // The clients are removed before destroy so WebView callbacks no longer reach this view's
        // inner classes.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.setDownloadListener(null);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;

        listener = null;

    }

    public void dispatchEvent(String eventName, String eventMessage) {
        // Forwards a host event by name to the page; it is silently dropped before attachViews or
        // after destroyPage.
        if (bridge != null) {
            bridge.notifyPageUserEvent(eventName, eventMessage);
        }
    }

    public void notifyPageClose() {
        if (bridge != null) {
            bridge.notifyPageClose();
        }
    }

    public void notifyOrientationChange(int orientation) {
        if (bridge != null) {
            bridge.notifyPageOrientationChange(orientation);
        }
    }

    /**
     * Entry point for the host's onActivityResult. Code 2000 answers the file chooser; every other
     * code needs the bridge and reports through notifyPageResult, using pageIndex for the media
     * codes and the request code for 1002 and the default branch.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Only below this API level are media files explicitly scanned into the media store.
        final int ANDROID_VERSION_24 = 24;
        int androidVersion = android.os.Build.VERSION.SDK_INT;

        boolean isOK;
        String errorMessage;

        // parseResult turns the result into a URI array, or null on cancel, and the callback is
        // cleared so it is answered only once.
        if (requestCode == 2000) {
            // return result from H5 fileChooser.
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                fileChooserCallback = null;
            }
            return;
        }

        if (bridge == null) {
            return;
        }

        // take-picture -> system panel -> crop -> result.
        switch (requestCode) {
            // Photo capture: on failure the temporary file at cameraImageUri is deleted and a
            // failed result with empty strings is sent; on success a thumbnail task reports the
            // result.
            case 2001:
                if (resultCode != Activity.RESULT_OK
                        || cameraImageUri == null) {
                    // image capture failure, cleanup temp media.
                    FileUtils2.deleteUri(hostActivity,
                            cameraImageUri);
                    bridge.notifyPageResult(pageIndex, false, "", "");
                } else {
                    if (androidVersion < ANDROID_VERSION_24) {
                        // write to media store.
                        scanMediaFile(cameraImageUri);
                    }
                    // make thumbnail
                    new ImageThumbnailTask(hostActivity,
                            bridge, pageIndex).execute(cameraImageUri);
                }
                break;
            // Capture followed by cropping: on success the capture goes to the cropper with a
            // requested size of 400 by 400, and the outcome returns as 2005.
            case 2002:
                if (resultCode != Activity.RESULT_OK
                        || cameraImageUri == null) {
                    // image capture failure, cleanup temp media and invoking the callback of H5
                    FileUtils2.deleteUri(hostActivity,
                            cameraImageUri);
                    bridge.notifyPageResult(pageIndex, false, "", "");
                } else {
                    if (androidVersion < ANDROID_VERSION_24) {
                        // write to media store.
                        scanMediaFile(cameraImageUri);
                    }
                    // start the image cropper, its result comes back as 2005
                    CropImage
                            .activity(cameraImageUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setRequestedSize(400, 400)
                            .start(hostActivity, 2005);
                }
                break;
            // Video capture follows the same flow as 2001, using the video thumbnail task.
            case 2003:
                if (resultCode != Activity.RESULT_OK
                        || cameraImageUri == null) {
                    // Video capture failure, cleanup temp media.
                    FileUtils2.deleteUri(hostActivity,
                            cameraImageUri);
                    bridge.notifyPageResult(pageIndex, false, "", "");
                } else {
                    if (androidVersion < ANDROID_VERSION_24) {
                        // write to media store.
                        scanMediaFile(cameraImageUri);
                    }
                    // make thumbnail
                    new VideoThumbnailTask(hostActivity,
                            bridge, pageIndex).execute(cameraImageUri);
                }
                break;
            // Codes 2004 and 2006 are accepted without sending any result.
            case 2004:
                break;
            // Crop result: there is no cameraImageUri check and nothing is deleted. On success the
            // cropped URI goes to the thumbnail task and is scanned below API 24.
            case 2005:
                if (resultCode != Activity.RESULT_OK) {
                    // Image crop failure
                    bridge.notifyPageResult(pageIndex, false, "", "");
                } else {
                    // Image crop return good data
                    Uri croppedUri = CropImage.getActivityResult(data).getUri();
                    new ImageThumbnailTask(
                            hostActivity,
                            bridge,
                            pageIndex).execute(croppedUri);

                    if (androidVersion < ANDROID_VERSION_24) {
                        // write to media store.
                        scanMediaFile(croppedUri);
                    }
                }
                break;
            case 2006:
                break;

            // Multi-select images: the URIs arrive in the selected-media-uris extra and all go to
            // one thumbnail task; a missing list counts as failure.
            case 2007:
                if (resultCode != Activity.RESULT_OK) {
                    bridge.notifyPageResult(pageIndex, false, "", "");
                } else {
                    ArrayList<Uri> uriList = data.getParcelableArrayListExtra("selected-media-uris");
                    if (uriList == null) {
                        bridge.notifyPageResult(pageIndex, false, "", "");
                    } else {
                        new ImageThumbnailTask(hostActivity, bridge, pageIndex).execute(
                                uriList.toArray(new Uri[0]));
                    }
                }
                break;
            // Same flow as 2007, for videos.
            case 2008:
                if (resultCode != Activity.RESULT_OK) {
                    bridge.notifyPageResult(pageIndex, false, "", "");
                } else {
                    ArrayList<Uri> uriList = data.getParcelableArrayListExtra("selected-media-uris");
                    if (uriList == null) {
                        bridge.notifyPageResult(pageIndex, false, "", "");
                    } else {
                        new VideoThumbnailTask(hostActivity, bridge, pageIndex).execute(
                                uriList.toArray(new Uri[0]));
                    }
                }
                break;
            // Sends the authentication outcome to the bridge's security manager when there is one;
            // nothing is sent to the page.
            case 2009:
                if (bridge.getSecurityManager() != null) {
                    isOK = (resultCode == Activity.RESULT_OK);
                    bridge.getSecurityManager().sendAuthResult(isOK);
                }
                break;
            // File picker: results are reported under request code 1002 rather than pageIndex.
            case 1002:
                // FMFilePlugin's file picker: [{"path": uri}, ...]
                if (resultCode != Activity.RESULT_OK) {
                    bridge.notifyPageResult(requestCode, false, "", "");
                    break;
                }
                JSONArray filesArray = new JSONArray();

                // Multiple selections arrive as ClipData; items without a URI are skipped, so two
                // picked files give a two-element array of path objects.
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

                // A single selection comes back in getData and is used only when ClipData produced
                // nothing.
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

                // An empty array counts as failure; otherwise the JSON text, such as
                // [{"path":"..."}], goes in the last argument.
                if (filesArray.length() <= 0) {
                    bridge.notifyPageResult(requestCode, false, "", "");
                } else {
                    bridge.notifyPageResult(requestCode, true, "", filesArray.toString());
                }
                break;
            // On success the "result" string extra is passed to the page despite the variable
            // name; when the result is not OK or there are no extras, an empty string is sent.
            default:
                errorMessage = "";
                isOK = (resultCode == Activity.RESULT_OK);
                if (isOK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            errorMessage = bundle.getString("result");
                        }
                    }
                }
                bridge.notifyPageResult(requestCode, isOK, "", errorMessage);
                break;
        }
    }

    public void stopPageLoading() {
        if (webView != null) {
            webView.stopLoading();
        }
    }

    public void loadPageUrl() {
        String startPage;

        SharedPreferences preferences = context.getSharedPreferences("hbridx_update_share_data", Context.MODE_PRIVATE);
        // This flag in the private preferences chooses between the bundled assets and the updated
        // copy.
        boolean hasUpdated = preferences.getBoolean("hbridx_update_share_data_status", false);
        if (hasUpdated) {
            startPage = "file:///" + context.getFilesDir().getAbsolutePath()
                    + File.separator + "hybridx"
                    + File.separator + "www"
                    + File.separator;
        } else {
            startPage = "file:///android_asset/www/";
        }

        if (webView != null) {
            // load Home Page
            webView.loadUrl(startPage + pageUri);
        }
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets EasyPermissions dispatch to this view's callbacks; the counts below only choose
        // which toast appears.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        int permitSucceedCount = 0;
        int permitFailedCount = 0;

        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                permitSucceedCount++;
            } else {
                permitFailedCount++;
            }
        }

        Log.d(TAG, "Permit Succeed:" + permitSucceedCount + " Failed:" + permitFailedCount);

        // Reported as granted only if at least one result was granted and none denied. [GRANTED,
        // DENIED] counts 1 and 1 and shows the denied toast, and so does an empty result array.
        if (permitSucceedCount > 0 && permitFailedCount == 0) {
            showToast(hostActivity.getString(R.string.permission_granted));
        } else {
            showToast(hostActivity.getString(R.string.permission_denied));
        }
    }

    public void notifyMenuItemClick(int itemId) {
        if (bridge != null) {
            // Menu clicks and menu creation are handed to the bridge's top-bar manager; before
            // attachViews or after destroyPage they are ignored.
            TopBarManager topBarManager = bridge.getTopBarManager();
            if (topBarManager != null) {
                topBarManager.notifyMenuItemClick(itemId);
            }
        }
    }

    public void onMenuCreated(Menu menu) {
        if (bridge != null) {
            TopBarManager topBarManager = bridge.getTopBarManager();
            if (topBarManager != null) {
                topBarManager.applyMenu(menu);
            }
        }
    }

    /**
     * Notify user event when options changed.
     *
     * @param index options selected index.
     */
    public void notifyTitleOptionChange(int index) {
        if (bridge != null) {
            bridge.notifyTopBarTitleOptionChange(index);
        }
    }

    /**
     * Notify user event when tabs changed.
     *
     * @param index tab selected index.
     */
    public void notifyTitleTabChange(int index) {
        if (bridge != null) {
            bridge.notifyTopBarTitleTabChange(index);
        }
    }

    /**
     * Reloads the page when a web view and a page URI are present.
     */
    void reloadIfNeeded() {
        // Goes through loadPageUrl, so the root is chosen again from the update flag on every
        // reload.
        if (webView != null && pageUri != null && !pageUri.isEmpty()) {
            loadPageUrl();
        }
    }

    /**
     * Update broadcast listener.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the update action reloads the page; after destroyPage webView is
            // null and loadPageUrl skips loading.
            loadPageUrl();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so only pages currently in a window react to
        // update broadcasts.
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver, new IntentFilter("org.syvarel.hybridx.action.update"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public void setPageBackgroundColor(int color) {
        // TRANSPARENT is ignored, matching the default in setupWebView; both the root layout and
        // the WebView take the color.
        if (color != Color.TRANSPARENT) {
            pageBackgroundColor = color;
            rootLayout.setBackgroundColor(pageBackgroundColor);
            webView.setBackgroundColor(pageBackgroundColor);
        }
    }

    public void setPageHost(Activity hostActivity) {
        // Must be set before attachViews, which throws without it.
        this.hostActivity = hostActivity;
    }

    public void setPageLoadMoreEnabled(boolean pageLoadMoreEnabled) {
        // Read only by attachViews, so a later change does not alter the layout; the same holds
        // for pageRefreshEnabled.
        this.pageLoadMoreEnabled = pageLoadMoreEnabled;
    }

    public void setPageParams(String pageParams) {
        // Handed to the bridge through getPageUrl.
        this.pageParams = pageParams;
    }

    public void setPageRefreshEnabled(boolean pageRefreshEnabled) {
        this.pageRefreshEnabled = pageRefreshEnabled;
    }

    public void setPageUri(String pageUri) {
        this.pageUri = pageUri;
    }

    public void setPageZoomDisabled(boolean pageZoomDisabled) {
        // Read in onPageFinished after every load, so a change applies from the next finished
        // page.
        this.pageZoomDisabled = pageZoomDisabled;
    }

    public void attachViews() {
        if (hostActivity == null) {
            throw new IllegalStateException("Host activity cannot be null.");
        }

        // The clients and the bridge are created here rather than in the constructor because they
        // need hostActivity.
        chromeClient = new PageChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new PageViewClient());
        webView.setDownloadListener(new PageDownloadListener());

        bridge = new HybridViewBridge(hostActivity, webView, new PageBridgeCallbacks());
        // Page JavaScript reaches the bridge as the global object HybridX.
        webView.addJavascriptInterface(bridge, "HybridX");

        LayoutParams pagerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // With refresh or load more enabled, the WebView is wrapped in a PullToRefreshLayout;
        // otherwise it goes straight into rootLayout. Either way it lands at index 0, below the
        // content overlay.
        if (pageRefreshEnabled || pageLoadMoreEnabled) {
            pullRefreshLayout = new PullToRefreshLayout(hostActivity);
            if (pageRefreshEnabled) {
                pullRefreshLayout.setRefreshHeader(new PullRefreshHeader(hostActivity));
                pullRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
            }

            if (pageLoadMoreEnabled) {
                pullRefreshLayout.setLoadMoreFooter(new LoadMoreFooter(hostActivity));
                // Automatic load more is turned off; the page can still trigger it through
                // onPageLoad, which calls autoLoadMore.
                pullRefreshLayout.setAutoLoadMoreEnabled(false);
                pullRefreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
            }
            ViewGroup.LayoutParams webViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            pullRefreshLayout.addView(webView, webViewParams);
            rootLayout.addView(pullRefreshLayout, 0, pagerParams);
        } else {
            // Removing first means that, on a repeat call, the WebView is not added while it still
            // has rootLayout as its parent.
            rootLayout.removeView(webView);
            rootLayout.addView(webView, 0, pagerParams);
        }

        if (pageUri != null && !pageUri.isEmpty()) {
            if (pageUri.startsWith("http://")
                    || pageUri.startsWith("https://")
                    || pageUri.startsWith("www.")) {
                showErrorPage("错误的调用", "禁止访问远程页面", "请使用PageManager.openUrl(...)打开远程页面");
            } else {
                // Start loading
                loadPageUrl();
            }
        } else {
            // A missing or empty page URI also shows an error page instead of loading anything.
            showErrorPage("未指定页面", "未指定要载入的页面", "请通过Manifest文件或PageManager的open()/openForResult()方法指定要加载的页面");
        }
    }
}
