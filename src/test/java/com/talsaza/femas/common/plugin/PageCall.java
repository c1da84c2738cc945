package com.talsaza.femas.common.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

/** Plays the page: runs a plugin by class name and reads the Js callbacks the WebView was told. */
public class PageCall {
    public final Activity activity;
    public final WebView webView;
    public final List<String> answers = new ArrayList<>();

    public PageCall() {
        this(Robolectric.buildActivity(Activity.class).setup().get());
    }

    public PageCall(Activity activity) {
        this.activity = activity;
        this.webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                // callback Js: ...{cb(ok,'text');}})();  kept as "ok,'text'"
                answers.add(script.substring(script.indexOf("{cb(") + 4, script.lastIndexOf(");}}")));
                super.evaluateJavascript(script, resultCallback);
            }
        };
        activity.setContentView(webView); // a detached view never runs what is posted to it
    }

    public void call(String className, String action, String params) throws Exception {
        Plugin plugin = (Plugin) Class.forName(className).newInstance();
        plugin.execute(new PluginCallContext(activity, webView, "cb"), action, params);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last callback as "ok,'text'" or null when none came. */
    public String answer() {
        shadowOf(Looper.getMainLooper()).idle();
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    /** Waits up to 10 s on background work until the answer starts with prefix. */
    public String awaitAnswer(String prefix) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            String a = answer();
            if (a != null && a.startsWith(prefix)) return a;
            Thread.sleep(50);
        }
        return answer();
    }
}
