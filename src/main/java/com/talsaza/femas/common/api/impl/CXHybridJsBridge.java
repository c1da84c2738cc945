/*
 * Bridges JavaScript in a WebView to native actions. postSyncMessage and postAsyncMessage are
 * exposed to JS through @JavascriptInterface; they find a public one-String method of this class
 * by name through reflection and call it, and the async path first defers the call onto the
 * WebView's message queue. execute parses a JSON request into class name, action, params and
 * callback, creates the named Plugin lazily by reflection, caches it, and reports lookup or
 * execution failures back through the PluginCallContext callback. destroy clears the activity and
 * WebView references and destroys each cached plugin, after which execute returns early and async
 * messages are no longer posted.
 */
package com.talsaza.femas.common.api.impl;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.talsaza.femas.common.api.FmHybridBridge;
import com.talsaza.femas.common.manager.FmPageManager;
import com.talsaza.femas.common.util.FmGsonUtil;
import com.talsaza.femas.common.util.FmSystemInfoUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

public class CXHybridJsBridge implements FmHybridBridge {
	private static final String TAG = "CXHybridJsBridge";

	private Activity activity;
	private WebView webView;
	/**
	 * Cache keyed by fully qualified class name, holding one plugin instance per class that is
	 * reused across execute calls and emptied only by destroy.
	 */
	private final HashMap<String, Plugin> plugins;

	public CXHybridJsBridge(Activity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
		this.plugins = new HashMap<>();
	}

	/**
	 * An absent key is a no-op, and a key mapped to null is removed without calling destroy.
	 */
	private void destroyPlugin(String className) {
		if (plugins.containsKey(className)) {
			Plugin plugin = plugins.get(className);
			if (plugin != null)
				plugin.destroy();
			plugins.remove(className);
		}
	}

	private void invokeStringMethod(String name, String value) {
		try {
			// getMethod finds only public methods taking exactly one String, such as closePage;
			// any failure, including a missing method or an exception thrown by the target, is
			// printed and swallowed.
			Method method = getClass().getMethod(name, String.class);
			method.invoke(this, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭页面
	 *
	 * @param args 空
	 */
	@Override
	public void closePage(String args) {
		Log.d(TAG, "closePage: ");
		if (activity != null)
			activity.finish();
	}

	public void destroy() {
		activity = null;
		webView = null;
		// 遍历副本，destroyPlugin 会从 plugins 中移除元素
		for (String className : new ArrayList<>(plugins.keySet())) {
			destroyPlugin(className);
		}
	}

	@Override
	public void execute(String args) {
		Log.d(TAG, "execute: ");
		// optString yields an empty string for a missing key, so {"className":"a.B","action":"x"}
		// gives an empty param and callback.
		JSONObject params = FmGsonUtil.fromJson(args);
		String className = params.optString("className");
		String action = params.optString("action");
		String param = params.optString("params");
		String callback = params.optString("callback");

		// After destroy no callback context exists, so nothing is reported back to the page.
		if (activity == null || webView == null) return;

		PluginCallContext pluginContext = new PluginCallContext(activity, webView, callback);

		Plugin plugin = null;
		if (plugins.containsKey(className)) {
			plugin = plugins.get(className);
		} else {
			try {
				// initialize=false delays static initialisation until newInstance, which needs a
				// no-arg constructor; a class that is not a Plugin leaves plugin null and is not
				// cached, so each later call repeats the lookup.
				Class<?> clazz = Class.forName(className, false, getClass().getClassLoader());
				if (Plugin.class.isAssignableFrom(clazz)) {
					plugin = (Plugin) clazz.newInstance();
					plugins.put(className, plugin);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reached both for an unknown class and for one that failed to instantiate; JS receives a
		// callback with success false.
		if (plugin == null) {
			String errorMsg = String.format("Plugin: %s not found", className);
			Log.e(TAG, errorMsg);
			pluginContext.invokeCallback(false, errorMsg);
			return;
		}

		try {
			// A plugin that throws stays cached, and its exception message is turned into a
			// failure callback.
			plugin.execute(pluginContext, action, param);
		} catch (Exception e) {
			String errorMsg = String.format("Plugin: %s execute error: %s",
				className, e.getMessage());
			Log.e(TAG, errorMsg);
			pluginContext.invokeCallback(false, errorMsg);
		}
	}

	/**
	 * 跳转 appStore
	 *
	 * @param args 空
	 */
	@Override
	public void goAppStore(String args) {
		Log.d(TAG, "goAppStore: ");
		FmSystemInfoUtil.goAppShop(activity, activity.getPackageName(), null);
	}

	/**
	 * 全局 webView 新页面打开 H5 逻辑
	 *
	 * @param args 页面地址
	 */
	@Override
	public void openAppPageUrl(String args) {
		Log.d(TAG, "openAppPageUrl: ");
		FmPageManager.openH5(activity, args, null, null);
	}

	/**
	 * JS 异步回调接口
	 *
	 * @param name 方法名
	 * @param args 参数，为字符串
	 */
	@JavascriptInterface
	public void postAsyncMessage(String name, String args) {
		Log.d(TAG, "postAsyncMessage: ");
		if (webView != null) {
			// The lambda does not recheck webView, so a message posted before destroy still runs
			// afterwards.
			webView.post(() -> invokeStringMethod(name, args));
		}
	}

	/**
	 * JS 同步回调
	 *
	 * @param name 方法名
	 * @param args 参数，字符串形式
	 */
	@JavascriptInterface
	public void postSyncMessage(String name, String args) {
		Log.d(TAG, "postSyncMessage: ");
		try {
			// Unlike postAsyncMessage, this calls the target directly on the thread WebView uses
			// for JavaScript interface calls, not the UI thread, and it still runs after destroy.
			Method method = getClass().getMethod(name, String.class);
			method.invoke(this, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置微信小程序分享链接数据
	 *
	 * @param args 分享数据
	 */
	@Override
	public void setWeChatShare(String args) {
		Log.d(TAG, "setWeChatShare: ");
	}
}
