/*
 * Shows the call page from the fm_rtc_page_url resource in a WebView with JavaScript and DOM
 * storage enabled. The chrome client shows JavaScript alerts as native dialogs. It grants media
 * permission requests only when the requesting origin matches the page's scheme, host and port.
 * The view client sends every navigation back to the same page.
 */
package com.talsaza.femas.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.util.DebugLogUtil;

public class FmRtcWeb extends Activity {

	WebView webView;
	GLWebViewClient viewClient;
	GLWebChromeClient chromeClient;
	static String TAG = "FmRtcWeb";
	/**
	 * Set in onCreate before loading; isPageOrigin and shouldOverrideUrlLoading read it.
	 */
	private static String PAGE_URL;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PAGE_URL = getString(R.string.fm_rtc_page_url);
		setContentView(R.layout.fm_activity_rtc_web);
		webView = findViewById(R.id.rtc_webview);
		chromeClient = new GLWebChromeClient();
		viewClient = new GLWebViewClient();
		WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportMultipleWindows(true);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(false);
		settings.setLoadsImagesAutomatically(false);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(viewClient);
		webView.loadUrl(PAGE_URL);
	}

	/**
	 * A null origin is refused. Scheme and host are compared case-insensitively, and the port must
	 * match exactly; for example, the page's host on another port is denied. getPort gives -1 when
	 * no port is written, so an explicit default port does not match an implicit one.
	 */
	private static boolean isPageOrigin(Uri origin) {
		if (origin == null) {
			return false;
		}
		Uri page = Uri.parse(PAGE_URL);
		return page.getScheme().equalsIgnoreCase(origin.getScheme())
				&& page.getHost().equalsIgnoreCase(origin.getHost())
				&& page.getPort() == origin.getPort();
	}

	private class GLWebChromeClient extends WebChromeClient {

		private void confirmJs(JsResult result, DialogInterface dialog, int i) {
			result.confirm();
		}

		private void cancelJs(JsResult result, DialogInterface dialog) {
			result.cancel();
		}

		@Override
		public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
			DebugLogUtil.logDebug(TAG, "onJsAlert: " + s1);
			AlertDialog.Builder builder = new AlertDialog.Builder(FmRtcWeb.this);
			builder.setTitle("提示");
			builder.setMessage(s1);
			builder.setPositiveButton(android.R.string.ok, (DialogInterface dialog, int which) -> confirmJs(jsResult, dialog, which));
			builder.setOnCancelListener(dialog -> cancelJs(jsResult, dialog));
			builder.create();
			builder.show();
			return true;
		}


		@Override
		public void onPermissionRequest(PermissionRequest request) {
			if (isPageOrigin(request.getOrigin())) {
				request.grant(request.getResources());
			} else {
				request.deny();
			}
		}
	}

	private class GLWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Any URL, whatever it is, reloads the configured page, so the view never leaves it.
			view.loadUrl(PAGE_URL);
			return true;
		}
	}
}
