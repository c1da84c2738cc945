/*
 * Holds the host activity, a WebView and the name of a page-side JavaScript callback, so native
 * code can report a boolean result and a string to that function and later clear it; both callback
 * and release post their script to the WebView's thread, and neither does anything without a
 * WebView or a non-empty name.
 */
package org.syvarel.hybridx.plugin;

import android.app.Activity;
import android.webkit.WebView;

public class PluginContext {
	private Activity activity;
	private WebView webView;
	private String callbackName;

	public PluginContext(Activity activity, WebView webView, String callbackName) {
		this.activity = activity;
		this.webView = webView;
		this.callbackName = callbackName;
	}

	private void invokeCallback(boolean success, String arg) {
		// The typeof check skips a missing or cleared callback.
		String jsCode = String.format(
			"javascript:(function(){if(typeof %s ==='function'){%s(%b,'%s');}})();",
			callbackName, // 第一个变量:类型检查用的函数名
			callbackName, // 第二个变量:实际调用的函数名
			success, // 第三个变量:成功/失败状态
			PluginCallContext.escapeJs(arg) // 第四个变量:字符串参数，转义后放入Js字符串字面量
		);

		webView.evaluateJavascript(jsCode, null);
	}

	private void resetCallback() {
		// Only a truthy global is set to undefined, after which invokeCallback's check finds no
		// function and does nothing.
		String jsCode = String.format(
			"javascript:(function(){if(%s){%s=undefined;}})();",
			callbackName, // 进行类型检查的函数名
			callbackName // 要重置为undefined的函数名
		);

		webView.evaluateJavascript(jsCode, null);
	}

	public void callback(boolean success, String arg) {
		if (webView != null && callbackName != null && !callbackName.isEmpty()) {
			// Posting runs evaluateJavascript on the WebView's thread.
			webView.post(() -> {
				invokeCallback(success, arg);
			});
		}
	}

	public Activity getActivity() {
		return activity;
	}

	public void release() {
		if (webView != null && callbackName != null && !callbackName.isEmpty()) {
			webView.post(() -> {
				resetCallback();
			});
		}
	}
}
