package com.talsaza.jtqh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zenbenia.access.AccessServerStandIn;

import standin.BusinessServerStandIn;
import standin.CountlyStandIn;

/**
 * The start command (see README): runs the app in its host, Robolectric. Not a test: surefire's
 * default patterns skip it; run it with -Dtest=AppLauncher. It creates the real GlobalApplication and
 * SplashActivity and lets the main looper run; it plays only the host's part: the network callback
 * Robolectric never fires, the stand-in servers (business, Countly, quote front server), the user's answer to the policy dialog, the
 * screens the app starts, and page bridge calls. It prints what each screen shows.
 * <p>
 * System properties: launch.policy = agree (default) | refuse | privacy | agreement (the tap in the
 * policy dialog); launch.starts = how many times the app is started (a second start finds the
 * policy accepted); launch.business = up (default) | down (business server unreachable);
 * launch.linkConfig = the link configuration JSON the business server is given for environment
 * "jt"; launch.call = module,action,json[;;module,action,json...] bridge calls the page makes
 * (HybridX.exec), launch.sync = module,property,json (HybridX.execSync), both on the last page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private static BusinessServerStandIn business;
    private static CountlyStandIn countly;
    private static AccessServerStandIn quoteFront;

    @BeforeClass
    public static void startServers() throws Exception {
        String linkConfig = System.getProperty("launch.linkConfig",
                "{\"config_url\":\"http://127.0.0.1/config\",\"link\":[{\"ip_push\":\"127.0.0.1:7101\","
                        + "\"ip_query\":\"127.0.0.1:7102\",\"ip_detail\":\"127.0.0.1:7103\",\"ip_warn\":\"127.0.0.1:7104\"}]}");
        quoteFront = AccessServerStandIn.start();
        countly = new CountlyStandIn();
        System.setProperty("COUNTLY_SERVER_URL", countly.url());
        business = new BusinessServerStandIn(Collections.singletonMap("jt", linkConfig));
        System.setProperty("BUSINESS_HOST", business.url());
        if ("down".equals(System.getProperty("launch.business"))) {
            business.stop();
            business = null;
        }
    }

    @AfterClass
    public static void stopServers() throws Exception {
        countly.stop();
        quoteFront.stop();
        if (business != null) {
            business.stop();
        }
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        out("application: " + app.getClass().getName()
                + ", business server: " + (business == null ? "unreachable" : System.getProperty("BUSINESS_HOST")));
        Activity page = null;
        for (int start = 1; start <= Integer.getInteger("launch.starts", 1); start++) {
            out("== start " + start);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app, SplashActivity.class);
            page = run(app, Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        }
        if (page == null) {
            return;
        }
        // the page's calls come once the quote API has started, as a user would wait for it
        for (long end = System.currentTimeMillis() + 10000; !GlobalApplication.quoteApiReady && System.currentTimeMillis() < end; ) {
            step(100);
        }
        out("  quote API ready: " + GlobalApplication.quoteApiReady);
        WebView webView = find(page.getWindow().getDecorView(), WebView.class);
        Object bridge = webView == null ? null : shadowOf(webView).getJavascriptInterface("HybridX");
        for (String call : split(System.getProperty("launch.call"), ";;")) {
            out("page calls HybridX.exec(" + call + ")");
            String[] args = call.split(",", 3);
            String last = shadowOf(webView).getLastEvaluatedJavascript();
            invoke(bridge, "exec", args);
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
                step(100);
                String js = shadowOf(webView).getLastEvaluatedJavascript();
                if (js != null && !js.equals(last)) {
                    out("  answer: " + js);
                    last = js;
                    end = System.currentTimeMillis() + 1000;
                }
            }
            Activity next = nextScreen(app);
            if (next != null) {
                show(next);
            }
        }
        for (String call : split(System.getProperty("launch.sync"), ";;")) {
            out("page calls HybridX.execSync(" + call + ")");
            out("  answer: " + invoke(bridge, "execSync", call.split(",", 3)));
        }
    }

    /**
     * Runs the main looper from the splash on, answering the policy dialog and following the screens
     * the app starts; returns the last screen.
     */
    private Activity run(Application app, Activity splash) throws Exception {
        show(splash);
        // Robolectric never reports a network: the host does, as a device would on start.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(100));
        }
        TextView msg = splash.findViewById(R.id.msg);
        String shown = msg == null ? null : String.valueOf(msg.getText());
        Dialog answered = ShadowDialog.getLatestDialog();
        Activity screen = splash;
        for (int i = 0; i < 150; i++) {
            step(100);
            if (msg != null && !String.valueOf(msg.getText()).equals(shown)) {
                shown = String.valueOf(msg.getText());
                out("  msg: " + shown);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != answered && dialog.isShowing()) {
                answered = dialog;
                out("dialog: " + texts(dialog.getWindow().getDecorView()));
                answer(dialog);
            }
            Activity next = nextScreen(app);
            if (next != null) {
                show(next);
                screen = next;
                if (!(next instanceof SplashActivity)) {
                    break;
                }
            }
        }
        if (screen == splash) {
            out("still on " + splash.getClass().getSimpleName() + (splash.isFinishing() ? " (finishing)" : ""));
        }
        return screen;
    }

    private void answer(Dialog dialog) {
        String policy = System.getProperty("launch.policy", "agree");
        out("user taps: " + policy);
        switch (policy) {
            case "privacy":
            case "agreement":
                TextView content = dialog.findViewById(com.talsaza.femas.common.R.id.tv_text);
                Spanned text = (Spanned) content.getText();
                for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                    String link = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
                    if (link.contains("privacy".equals(policy) ? "政策" : "协议")) {
                        span.onClick(content);
                    }
                }
                break;
            case "refuse":
                out("(refusing ends the app: exitProcess)");
                dialog.findViewById(com.talsaza.femas.common.R.id.tv_negative).performClick();
                break;
            default:
                dialog.findViewById(com.talsaza.femas.common.R.id.tv_positive).performClick();
        }
    }

    /**
     * The next activity the app started, created as the system would; null when none.
     */
    private Activity nextScreen(Application app) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        step(200);
        return activity;
    }

    private void show(Activity activity) {
        Intent intent = activity.getIntent();
        out("screen: " + activity.getClass().getName());
        for (String key : new String[]{"uri", "options", "params"}) {
            if (intent.getStringExtra(key) != null) {
                out("  " + key + ": " + intent.getStringExtra(key));
            }
        }
        out("  texts: " + texts(activity.getWindow().getDecorView()));
        WebView webView = find(activity.getWindow().getDecorView(), WebView.class);
        if (webView != null) {
            out("  page loaded: " + shadowOf(webView).getLastLoadedUrl());
        }
    }

    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object invoke(Object bridge, String name, String[] args) throws Exception {
        if (bridge == null) {
            out("  (no page bridge)");
            return null;
        }
        Method method = bridge.getClass().getMethod(name, String.class, String.class, String.class);
        return method.invoke(bridge, args[0], args.length > 1 ? args[1] : "", args.length > 2 ? args[2] : "");
    }

    private static List<String> split(String value, String separator) {
        List<String> parts = new ArrayList<>();
        if (value != null && !value.isEmpty()) {
            for (String part : value.split(separator)) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    /**
     * Lets the main looper run for the given virtual time, and the app's own threads a moment.
     */
    private static void step(long millis) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void out(String line) {
        System.out.println("[app] " + line);
    }
}
