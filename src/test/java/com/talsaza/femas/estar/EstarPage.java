package com.talsaza.femas.estar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talsaza.femas.estar.api.FemasEstarApi;
import com.zenbenia.access.AccessServerStandIn;

import java.io.IOException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.syvarel.hybridx.bridge.PluginManager;


/**
 * Plays the page: starts the quote API once (firing the network callback Robolectric never fires)
 * and calls plugins through PluginManager by class name, reading what the WebView was told.
 */
final class EstarPage {
    static final String LIST = "com.talsaza.femas.estar.plugin.EsListPlugin";
    static final String QUOTE = "com.talsaza.femas.estar.plugin.EsQuotePlugin";
    static final String CONTRACT = "com.talsaza.femas.estar.plugin.EsContractPlugin";
    private static final Pattern RESULT = Pattern.compile("cb\\((true|false),'(.*)'\\);\\}\\}\\)\\(\\);$", Pattern.DOTALL);

    /** Splash texts and the init broadcast seen during the one start-up of the quote API. */
    static final List<String> startSteps = new CopyOnWriteArrayList<>();
    static boolean initBroadcast;

    final WebView webView;
    private final PluginManager plugins;
    /** Every script the WebView was told to run, in order. */
    private final List<String> told = new CopyOnWriteArrayList<>();
    private int seen;

    EstarPage() {
        startQuotes();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                told.add(script);
            }
        };
        activity.setContentView(webView);
        controller.start().resume().visible();
        plugins = new PluginManager(activity, webView, null);

    }

    static void startQuotes() {
        FemasEstarApi api = FemasEstarApi.getInstance();
        if (api.isEsApiInit()) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        api.esInitListener = startSteps::add;
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initBroadcast = true;
            }
        }, new IntentFilter("ES_INIT_COMPLETED"));
        try {
            AccessServerStandIn.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (shadowOf(cm).getNetworkCallbacks().isEmpty()) {
            // The application in use does not start the quote API: start it as GlobalApplication does.
            api.init(app, sdkNo(app));
        }
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onAvailable(ShadowNetwork.newInstance(1));
        }
        waitFor(() -> initBroadcast);
    }

    private static String sdkNo(Application app) {
        try {
            return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.get("ESTAR_SDK_NO").toString();
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(BooleanSupplier done) {
        for (int tries = 0; !done.getAsBoolean(); tries++) {
            if (tries > 750) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void call(String className, String action, String params) throws Exception {
        JSONObject args = new JSONObject().put("className", className).put("action", action)
                .put("params", params).put("callback", "cb");
        plugins.handleAction("execute", args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a new callback whose data contains the given text; returns "true|data" or "false|data". */
    String result(String contains) {
        String[] found = new String[1];
        waitFor(() -> {
            while (found[0] == null && seen < told.size()) {
                Matcher m = RESULT.matcher(told.get(seen++));
                if (m.find() && m.group(2).contains(contains)) {
                    found[0] = m.group(1) + "|" + m.group(2).replace("\\'", "'");
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
