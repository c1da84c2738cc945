/*
 * Runs named plugin classes for the page. An "execute" action is posted to the UI thread, where
 * executePlugin takes the plugin from a cache or creates it by reflection, then runs the requested
 * action with a call context that carries the page's callback name. Instances stay cached per
 * class name until a "destroy" action calls their destroy method and drops them, so repeated calls
 * reuse one plugin object.
 */
package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.HashMap;

import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

public class PluginManager extends BaseModule {
    /**
     * Keyed by fully qualified class name; an entry exists only after an instance was created
     * successfully.
     */
    private HashMap<String, Plugin> plugins;

    public PluginManager(Activity context, WebView webView, HybridViewBridge.HostCallback callback) {
        super(context, webView, callback);
        this.plugins = new HashMap<>();
    }

    private void destroyPlugin(String AClassName) {
        if (plugins.containsKey(AClassName)) {
            Plugin plugin = plugins.get(AClassName);
            if (plugin != null) {
                plugin.destroy();
            }
            plugins.remove(AClassName);
        }
    }

    /**
     * The argument order here differs from executePlugin, which takes the callback first; posting
     * moves the lookup and the plugin call onto the UI thread.
     */
    private void postExecute(String className, String actionName, String params, String callback) {
        Log.d("PluginManager", "execute()");
        webView.post(() -> {
            executePlugin(callback, className, actionName, params);
        });
    }

    private void executePlugin(String callback, String className, String actionName, String params) {
        PluginCallContext callContext = new PluginCallContext(activity, webView, callback);
        Plugin plugin = null;
        if (plugins.containsKey(className)) {
            plugin = plugins.get(className);
        } else {
            try {
                // initialize=false defers static initialisation until newInstance runs. The class
                // must be a Plugin subtype with an accessible no-argument constructor; otherwise
                // obj stays null or an exception is logged, and the page gets the "not found"
                // error.
                Class<?> pluginClass = Class.forName(className, false, PluginManager.class.getClassLoader());
                Object obj = Plugin.class.isAssignableFrom(pluginClass) ? pluginClass.newInstance() : null;
                if (obj instanceof Plugin) {
                    plugin = (Plugin) obj;
                    plugins.put(className, plugin);
                }
            } catch (Exception e) {
                Log.e("PluginManager", Log.getStackTraceString(e));
            }
        }
        if (plugin != null) {
            try {
                // Any exception from the plugin becomes a failed callback carrying its message,
                // e.g. "Plugin: com.x.Foo execute error: boom".
                plugin.execute(callContext, actionName, params);
            } catch (Exception e) {
                String errorMessage = String.format("Plugin: %s execute error: %s", className, e.getMessage());
                Log.e("PluginManager", errorMessage);
                callContext.invokeCallback(false, errorMessage);
            }
        } else {
            String errorMessage = String.format("Plugin: %s not found", className);
            Log.e("PluginManager", errorMessage);
            callContext.invokeCallback(false, errorMessage);
        }
    }

    @Override
    public void handleAction(String action, @Nullable JSONObject args) {
        // Without arguments nothing runs and no callback is sent to the page.
        if (args == null) return;
        if ("execute".equals(action)) {
            postExecute(args.optString("className"), args.optString("action"), args.optString("params"),
                    args.optString("callback"));
        } else if ("destroy".equals(action)) {
            destroyPlugin(args.optString("className"));
        }
    }

    @Override
    public String handleQuery(String action, @Nullable JSONObject args) {
        return null;
    }
}
