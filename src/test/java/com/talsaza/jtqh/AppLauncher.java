package com.talsaza.jtqh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Vibrator;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import com.google.zxing.client.android.CaptureFrame;
import com.sun.net.httpserver.HttpServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.io.File;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import com.zenbenia.access.AccessServerStandIn;

import com.beldavia.site.AccountSiteServer;

import standin.BusinessServerStandIn;
import standin.CountlyStandIn;
import standin.OssStandIn;
import standin.PushStandIn;
import standin.SignalStandIn;
import standin.WebRtcStandIn;

import org.syvarel.hybridx.update.UpdateServerStandIn;

/**
 * The start command (see README): runs the app in its host, Robolectric. Not a test: surefire's
 * default patterns skip it; run it with -Dtest=AppLauncher. It creates the real GlobalApplication and
 * starts SplashActivity as the launcher would, and plays only the host's part: the system (screens and
 * their lifecycle, results, services, the network callback Robolectric never fires, permissions, the
 * WebView's JavaBridge thread), the device's other apps (camera, file picker, installer, download
 * manager), the stand-in servers and the user's taps.
 * It prints what the user sees.
 * <p>
 * System properties (README): launch.policy, launch.starts, launch.business, launch.linkConfig,
 * launch.permissions, launch.location, launch.files, launch.qr, launch.webPort, launch.push, launch.update, launch.crash,
 * launch.call, launch.sync, launch.js, launch.tap, launch.wait.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppLauncher.ScriptLog.class, AppLauncher.TaskSystem.class, AppLauncher.FinishingActivity.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private static BusinessServerStandIn business;
    private static CountlyStandIn countly;
    private static AccessServerStandIn quoteFront;
    private static PushStandIn push;
    private static SignalStandIn signal;
    private static UpdateServerStandIn updateServer;
    // Set by the default uncaught-exception handler on any thread and cleared by tick on the main
    // thread.
    private static volatile boolean processEnded;
    /** The WebView's JavaBridge thread, on which the page's calls of the app's objects run. */
    private static Handler javaBridge;

    /** A screen the system shows: its controller, and who asked for its result with which code. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen caller;
        final int requestCode;
        /**
         * True once the controller was stopped because a screen covered it. It is cleared when the
         * screen is on top again.
         */
        boolean stopped;
        CharSequence title;
        /**
         * The last texts and title printed for this screen, so only changes print.
         */
        String texts;

        Screen(ActivityController<? extends Activity> controller, Screen caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Screen> screens = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The policy dialogs the user answered. */
    private final Set<Dialog> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private Application app;
    private ShadowActivity system;
    private HttpServer web;
    private final List<ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
    private OssStandIn oss;
    private List<File> files;
    private int toasts;
    // Index of the next download-manager request to fetch; the ids start at 0.
    private int downloads;
    // Counts ticks, for the GPS fix every tenth one.
    private int ticks;
    private boolean fromNotification;
    private final List<String> told = new ArrayList<>();
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** The system's permissions and their base protection level. */
    private final Map<String, Integer> protection = new HashMap<>();
    /** The permissions the app's manifest declares. */
    private List<String> declared;
    /** The last state printed of each video call connection and media player. */
    private final Map<Object, Object> lastStates = new IdentityHashMap<>();
    // The other party's signalling socket; once set, no other party joins.
    private WebSocket remoteParty;

    @BeforeClass
    public static void startServers() throws Exception {
        String linkConfig = System.getProperty("launch.linkConfig",
                "{\"config_url\":\"http://127.0.0.1/config\",\"link\":[{\"ip_push\":\"127.0.0.1:7101\","
                        + "\"ip_query\":\"127.0.0.1:7102\",\"ip_detail\":\"127.0.0.1:7103\",\"ip_warn\":\"127.0.0.1:7104\"}]}");
        quoteFront = AccessServerStandIn.start();
        countly = new CountlyStandIn();
        System.setProperty("COUNTLY_SERVER_URL", countly.url());
        push = new PushStandIn(0);
        System.setProperty("fm_push_url", "ws://127.0.0.1:" + push.port() + "/wukong-push");
        signal = new SignalStandIn(0);
        System.setProperty("fm_rtc_signal_url", "ws://127.0.0.1:" + signal.port());
        String update = System.getProperty("launch.update");
        if (update != null) {
            // the hot-update settings GlobalApplication reads, pointed at the update stand-in
            updateServer = UpdateServerStandIn.serve(0, new File(update), 1, 2);
            System.setProperty("ENABLE_HOT_UPDATE", "true");
            // setIfAbsent keeps values given on the command line over the update server's.
            setIfAbsent("APP_UPDATE_HOST", updateServer.baseUrl());
            setIfAbsent("APP_UPDATE_KEY", UpdateServerStandIn.APP_KEY);
            setIfAbsent("APP_UPDATE_SECRET", UpdateServerStandIn.PUBLIC_KEY);
        }
        // the system creates and connects the services the app binds
        System.setProperty("robolectric.bindRealServices", "true");
        // the system ends a process whose thread failed
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            out("process ends: " + e + " on thread " + thread.getName());
            processEnded = true;
        });
        business = new BusinessServerStandIn(Collections.singletonMap("jt", linkConfig));
        System.setProperty("BUSINESS_HOST", business.url());
        // The business server is stopped after BUSINESS_HOST is set. The app gets a URL on which
        // nothing answers.
        if ("down".equals(System.getProperty("launch.business"))) {
            business.stop();
            business = null;
        }
    }

    private static void setIfAbsent(String name, String value) {
        if (System.getProperty(name) == null) {
            System.setProperty(name, value);
        }
    }

    @AfterClass
    public static void stopServers() throws Exception {
        countly.stop();
        quoteFront.stop();
        push.stop();
        signal.stop();
        if (updateServer != null) {
            updateServer.stop();
        }
        if (business != null) {
            business.stop();
        }
    }

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        out("application: " + app.getClass().getName()
                + ", business server: " + (business == null ? "unreachable" : System.getProperty("BUSINESS_HOST")));
        prepareDevice();
        AccountSiteServer.start(app);
        oss = new OssStandIn(Uri.parse(app.getString(R.string.hs_proper_oss_endpoint)).getPort());
        // Each start first leaves the app, so every start after the first begins with no screens,
        // as a cold launch from the launcher.
        for (int start = 1; start <= Integer.getInteger("launch.starts", 1); start++) {
            out("== start " + start);
            leave();
            app.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            awaitMainPage();
        }
        if (bridge("HybridX") == null) {
            out("no page open");
        }
        // the page's calls come once the quote API has started, as a user would wait for it
        for (long end = System.currentTimeMillis() + 10000; !GlobalApplication.quoteApiReady && System.currentTimeMillis() < end; ) {
            tick();
        }
        out("  quote API ready: " + GlobalApplication.quoteApiReady);
        List<String> messages = split(System.getProperty("launch.push"), ";;");
        // The pushes wait for the app's push connection, up to 100 ticks. They are sent regardless
        // if it never comes.
        for (int i = 0; i < 100 && !messages.isEmpty() && push.conns.isEmpty(); i++) {
            tick();
        }
        for (String message : messages) {
            out("push server sends: " + message);
            push.push(message);
            settle();
        }
        String crash = System.getProperty("launch.crash");
        if (crash != null) {
            out("an app thread fails: " + crash);
            Thread thread = new Thread(() -> {
                throw new IllegalStateException(crash);
            }, "app-worker");
            thread.start();
            // The join makes sure the default handler has run before the ticks that look for the
            // restarted splash.
            thread.join();
            // the crash screen restarts the splash after its countdown
            for (int i = 0; i < 100 && !splashShown(); i++) {
                tick();
            }
            awaitMainPage();
        }
        for (String call : split(System.getProperty("launch.call"), ";;")) {
            out("page calls HybridX.exec(" + call + ")");
            invoke(bridge("HybridX"), "exec", call);
            settle();
        }
        for (String call : split(System.getProperty("launch.sync"), ";;")) {
            out("page calls HybridX.execSync(" + call + ")");
            out("  returns: " + invoke(bridge("HybridX"), "execSync", call));
            settle();
        }
        Map<String, String> certificate = new HashMap<>();
        for (String call : split(System.getProperty("launch.js"), ";;")) {
            if (call.contains("$sn") || call.contains("$cert")) {
                // the site's script sends the last certificate request the page got to the site's CA
                if (certificate.isEmpty()) {
                    JSONObject issued = new JSONObject(AccountSiteServer.start(app).requestCertificate(lastCertificateRequest()));
                    certificate.put("$sn", issued.getString("sn"));
                    certificate.put("$cert", issued.getString("cert"));
                    out("site's CA issues certificate " + issued.getString("sn"));
                }
                call = call.replace("$sn", certificate.get("$sn")).replace("$cert", certificate.get("$cert"));
            }
            // A launch.js entry is "bridge,method,arguments". Without a comma after the bridge
            // name the method name is empty.
            String[] parts = call.split(",", 2);
            out("site script calls " + parts[0] + "." + (parts.length > 1 ? parts[1] : ""));
            Object result = invoke(bridge(parts[0]), null, parts.length > 1 ? parts[1] : "");
            if (result != null) {
                out("  returns: " + result);
            }
            settle();
        }
        for (String text : split(System.getProperty("launch.tap"), ";;")) {
            tap(text);
            settle();
        }
        leave();
        // The screens are closed first; then up to 5 s (50 × 100 ms) of real time is given for
        // events to reach the Countly server.
        for (int i = 0; i < 50 && countly.events.isEmpty(); i++) {
            Thread.sleep(100);
        }
        out("Countly server received: " + countly.events);
        List<String> stored = new ArrayList<>();
        oss.objects.forEach((key, body) -> stored.add(key + " (" + body.length + " bytes)"));
        out("OSS stand-in stored: " + stored);
        web.stop(0);
        oss.stop();
    }

    /**
     * The system's part for one moment: the looper runs, then new screens, finished screens, services,
     * permission requests, and what the user sees are handled. Returns whether anything new happened.
     */
    private boolean tick() throws Exception {
        step(100);
        boolean news = false;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            // seen holds objects by identity. Each registered network callback is told about the
            // network once, and a callback registered again later is told again.
            if (seen.add(callback)) {
                // Robolectric never reports a network: the host does, as a device would
                callback.onAvailable(ShadowNetwork.newInstance(100));
            }
        }
        // The uncaught-exception handler may run on any thread and sets only this volatile flag.
        // The teardown runs here, on the main thread, in the next tick.
        if (processEnded) {
            processEnded = false;
            out("the process ends with its screens and services");
            // Screens close from the top down, the order in which a dying process's task goes.
            while (!screens.isEmpty()) {
                close(screens.remove(screens.size() - 1));
            }
            for (ServiceController<? extends Service> service : services.values()) {
                service.destroy();
            }
            services.clear();
        }
        // Each tick advances the main looper by 100 ms of virtual time. Every tenth tick is
        // therefore one virtual second, the interval of the GPS fixes.
        if (++ticks % 10 == 0) {
            // the GPS reports a fix each second, at launch.location (latitude,longitude)
            String[] at = System.getProperty("launch.location", "31.2304,121.4737").split(",");
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(at[0]));
            fix.setLongitude(Double.parseDouble(at[1]));
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        }
        news |= startServices();
        news |= startScreens();
        news |= finishScreens();
        news |= answerPermissions();
        if (top() != null) {
            showSurfaces(top().activity().getWindow().getDecorView());
        }
        news |= showChanges();
        return news;
    }

    /** The window shows its surfaces: each SurfaceView's surface is created as on a device. */
    private void showSurfaces(View view) {
        // Each SurfaceView gets its surface once, and only while shown. surfaceCreated is followed
        // by a change to the view's current size.
        if (view instanceof SurfaceView && view.isShown() && seen.add(view)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
            holder.emitSurfaceChanged(PixelFormat.RGBX_8888, view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Ticks until nothing new happens for a while, at most launch.wait seconds (pushes keep coming). */
    private void settle() throws Exception {
        long now = System.currentTimeMillis();
        long end = now + Long.getLong("launch.wait", 8) * 1000;
        long quiet = now;
        // The loop ends after 1.5 s of real time with no news, or at launch.wait. With the default
        // of 8 s, a stream of pushes every second stops settling at 8 s.
        while ((now = System.currentTimeMillis()) < end && now - quiet < 1500) {
            if (tick()) {
                quiet = System.currentTimeMillis();
            }
        }
    }

    /**
     * The splash asks the business server, may show the policy dialog, then opens the main page; a screen
     * that covers the splash (the update screen) is what the user faces next.
     */
    private void awaitMainPage() throws Exception {
        // Ticks continue while no screen exists or the splash is on top, at most 300 times. Each
        // tick sleeps at least 30 ms, so this waits about 9 s of real time or more.
        for (int i = 0; i < 300 && (screens.isEmpty() || top().activity() instanceof SplashActivity); i++) {
            tick();
        }
        settle();
    }

    private boolean splashShown() {
        return screens.stream().anyMatch(screen -> screen.activity() instanceof SplashActivity);
    }

    private Screen top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    private static Object bridgeOf(Screen screen, String name) {
        WebView webView = (WebView) find(screen.activity().getWindow().getDecorView(), WebView.class::isInstance);
        return webView == null ? null : shadowOf(webView).getJavascriptInterface(name);
    }

    /** The JavaScript interface of that name on the last screen whose WebView holds it. */
    private Object bridge(String name) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Object bridge = bridgeOf(screens.get(i), name);
            if (bridge != null) {
                return bridge;
            }
        }
        return null;
    }

    /** The activities the app started: its own are created; the others are the device's other apps. */
    private boolean startScreens() throws Exception {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        // Started activities are kept by the one instrumentation, so this spare activity's shadow
        // is made once and reads every start.
        if (system == null) {
            // started activities are kept by the one instrumentation; any activity's shadow reads them
            system = shadowOf(Robolectric.buildActivity(Activity.class).get());
        }
        // The next started activity is taken newest first. Putting each one in front leaves the
        // list in the order the app started them, so screens stack the way the starts happened.
        for (ShadowActivity.IntentForResult next; (next = system.getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult next : started) {
            Intent intent = next.intent;
            // a notification's PendingIntent carries its own request code, and no caller
            Screen caller = next.requestCode >= 0 && !fromNotification ? top() : null;
            Class<? extends Activity> own = ownActivity(intent);
            if (own == null) {
                otherApp(intent, caller, next.requestCode);
                continue;
            }
            int flags = intent.getFlags();
            // CLEAR_TASK only takes effect together with NEW_TASK. Both flags must be set for the
            // whole task to be cleared.
            if ((flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
                clear(0);
            } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = screens.size() - 1; i >= 0; i--) {
                    if (screens.get(i).activity().getClass() == own) {
                        // a standard screen is cleared with those above it, and made anew
                        clear(i);
                        break;
                    }
                }
            }
            Screen below = top();
            // The screen below is paused before the new one is created and stopped only after it.
            // This is the order in which Android moves one screen behind another.
            if (below != null && !below.stopped) {
                below.controller.pause();
            }
            Screen screen = new Screen(Robolectric.buildActivity(own, intent).setup(), caller, next.requestCode);
            screens.add(screen);
            if (below != null && !below.stopped) {
                below.controller.stop();
                below.stopped = true;
            }
            show(screen);
        }
        // The flag set by a notification tap covers every start taken in this tick, then resets.
        fromNotification = false;
        return !started.isEmpty();
    }

    private Class<? extends Activity> ownActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // An implicit intent counts as the app's own only when it resolves to an activity of
            // the app's package; the others go to otherApp.
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            return Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Screens that finished go; the caller gets the result and, on top again, resumes. */
    private boolean finishScreens() {
        boolean news = false;
        // The loop runs from the top down, so removing index i leaves the indices still to visit
        // unchanged.
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen screen = screens.get(i);
            if (!screen.activity().isFinishing()) {
                continue;
            }
            news = true;
            boolean wasTop = screen == top();
            screens.remove(i);
            out("screen closes: " + screen.activity().getClass().getName());
            close(screen);
            Screen next = top();
            // The screen below is restarted first, then receives the result, and only then
            // resumes. Android delivers onActivityResult before onResume.
            if (wasTop && next != null && next.stopped) {
                next.controller.restart();
                next.stopped = false;
            }
            // A caller that was cleared or finished in the meantime gets no result.
            if (screen.caller != null && screens.contains(screen.caller)) {
                // the result it had when it called finish()
                FinishingActivity finished = Shadow.extract(screen.activity());
                deliver(screen.caller, screen.requestCode, finished.finishedResultCode, finished.finishedResultData);
            }
            if (wasTop && next != null) {
                next.controller.resume();
            }
        }
        return news;
    }

    /** The screens from index on are cleared from the task; a caller still there gets RESULT_CANCELED. */
    private void clear(int from) {
        while (screens.size() > from) {
            Screen screen = screens.remove(screens.size() - 1);
            out("screen cleared: " + screen.activity().getClass().getName());
            close(screen);
            // A cleared screen's caller that is still in the task gets RESULT_CANCELED, as from
            // the system.
            if (screen.caller != null && screens.contains(screen.caller)) {
                deliver(screen.caller, screen.requestCode, Activity.RESULT_CANCELED, null);
            }
        }
    }

    private void close(Screen screen) {
        // A stopped screen already had its pause and stop, so it only needs destroy.
        if (!screen.stopped) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
    }

    private void deliver(Screen caller, int requestCode, int resultCode, Intent data) {
        out("  result " + requestCode + " to " + caller.activity().getClass().getSimpleName() + ": "
                + (resultCode == Activity.RESULT_OK ? "OK" : String.valueOf(resultCode)) + (data == null ? "" : " " + describe(data)));
        shadowOf(caller.activity()).callOnActivityResult(requestCode, resultCode, data);
    }

    /** The user leaves the app: its screens stop and go. */
    private void leave() throws Exception {
        if (screens.isEmpty()) {
            return;
        }
        out("user leaves the app");
        while (!screens.isEmpty()) {
            close(screens.remove(screens.size() - 1));
        }
        step(500);
    }

    /** Services the app starts are created and started as the system would, in the order asked; stopped ones go. */
    private boolean startServices() {
        boolean news = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            news = true;
            // A bound service shows up among the started ones. Its intent is taken out of binds so
            // it is not started a second time.
            if (TaskSystem.binds.remove(intent)) {
                // a bind is listed with the starts: Robolectric creates and connects the bound service itself
                out("service bound: " + name);
                continue;
            }
            // A service is created once and kept by class name; a later start of it only runs
            // startCommand again.
            ServiceController<? extends Service> service = services.get(name);
            try {
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, service);
                }
                out("service starts: " + name);
                service.withIntent(intent).startCommand(0, services.size());
            } catch (ClassNotFoundException | NullPointerException e) {
                out("service not found: " + intent);
            }
        }
        for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
            // The service is removed from the map so that a later start creates it anew.
            ServiceController<? extends Service> service = services.remove(stopped.getComponent().getClassName());
            if (service != null) {
                out("service stops: " + stopped.getComponent().getClassName());
                service.destroy();
                news = true;
            }
        }
        return news;
    }

    /**
     * A permission request as the system answers it: granted ones stay granted; ones the manifest does not
     * declare, or that are not runtime (dangerous) permissions, are denied; the rest are shown in the
     * permission dialog, answered as launch.permissions says (allow or deny). The answer reaches the screen
     * through its dispatchRequestPermissionsResult, as the system's does, which ends its request in flight.
     */
    private boolean answerPermissions() {
        boolean news = false;
        boolean allow = !"deny".equals(System.getProperty("launch.permissions"));
        // A request from an activity that is no longer a screen is dropped unanswered.
        for (Map.Entry<Activity, ShadowActivity.IntentForResult> request; (request = TaskSystem.permissionRequests.poll()) != null; ) {
            Activity activity = request.getKey();
            if (screens.stream().noneMatch(screen -> screen.activity() == activity)) {
                continue;
            }
            news = true;
            int requestCode = request.getValue().requestCode;
            String[] asked = request.getValue().intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            // Entries for permissions already granted stay 0, which is PERMISSION_GRANTED, because
            // the loop skips them.
            int[] results = new int[asked.length];
            List<String> shown = new ArrayList<>();
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (app.checkSelfPermission(asked[i]) == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                if (declared.contains(asked[i]) && Integer.valueOf(PermissionInfo.PROTECTION_DANGEROUS).equals(protection.get(asked[i]))) {
                    shown.add(asked[i]);
                } else {
                    refused.add(asked[i]);
                }
                // With "deny", every asked permission that is not already granted is denied, shown
                // in the dialog or not.
                results[i] = allow && shown.contains(asked[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            String who = activity.getClass().getSimpleName() + ", " + requestCode;
            if (!refused.isEmpty()) {
                out("permissions denied without a dialog (" + who + "; not declared or not runtime): " + refused);
            }
            if (!shown.isEmpty()) {
                if (allow) {
                    shadowOf(app).grantPermissions(shown.toArray(new String[0]));
                }
                out("permission dialog (" + who + "): " + shown + " -> user taps " + (allow ? "allow" : "deny"));
            }
            Intent answer = new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            // dispatchRequestPermissionsResult is not public, so it is called by reflection with
            // the names and results in the extras the system uses.
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                    ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                    ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        }
        return news;
    }

    /** The PKCS#10 request in the last answer the page got for a certificate request (status '1'). */
    private String lastCertificateRequest() {
        String csr = null;
        for (String script : told) {
            // The last script with an answer of status '1' wins. If no script has one, the result
            // is null.
            java.util.regex.Matcher answer = java.util.regex.Pattern.compile("\\('1','([A-Za-z0-9+/=\\s]+)'\\)").matcher(script);
            if (answer.find()) {
                csr = answer.group(1);
            }
        }
        return csr;
    }

    /** What the user sees: dialogs, toasts, action bar titles, notifications, downloads, page scripts. */
    private boolean showChanges() throws Exception {
        boolean news = false;
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && seen.add(dialog)) {
                news = true;
                out("dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
        // Only a dialog over the splash that has both a positive button and a text view is
        // answered, and each such dialog only once.
        Dialog policy = topDialog();
        if (policy != null && top() != null && top().activity() instanceof SplashActivity
                && policy.findViewById(com.talsaza.femas.common.R.id.tv_positive) != null
                && policy.findViewById(com.talsaza.femas.common.R.id.tv_text) != null && answered.add(policy)) {
            news = true;
            answer(policy);
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        // toasts is the index of the first toast not yet printed. The shown list only grows, so
        // each toast is printed once.
        for (; toasts < shown.size(); toasts++) {
            news = true;
            Toast toast = shown.get(toasts);
            // The shadow's text field is set only for a toast made from text. A toast with its own
            // view is read from that view's texts.
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            out("toast: " + (text != null || toast.getView() == null ? text : texts(toast.getView())));
        }
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        String vibration = shadowOf(vibrator).isVibrating() ? shadowOf(vibrator).getMilliseconds() + " ms" : "stopped";
        Object before = lastStates.put(vibrator, vibration);
        // The vibrator is printed only when its state changes. The first reading counts only if it
        // is vibrating, so a vibrator that never ran prints nothing.
        if (!vibration.equals(before) && (before != null || shadowOf(vibrator).isVibrating())) {
            news = true;
            out("vibration: " + vibration);
        }
        Screen top = top();
        if (top != null && !texts(top.activity().getWindow().getDecorView()).equals(top.texts)) {
            top.texts = texts(top.activity().getWindow().getDecorView());
            out("  texts: " + top.texts);
        }
        for (Screen screen : screens) {
            CharSequence title = actionBarTitle(screen.activity());
            if (title != null && !title.equals(screen.title)) {
                screen.title = title;
                out("  action bar: " + title);
            }
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(nm).getAllNotifications()) {
            if (seen.add(notification)) {
                news = true;
                out("notification: " + shadowOf(notification).getContentTitle() + " / " + shadowOf(notification).getContentText());
            }
        }
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        for (; downloads < shadowOf(dm).getRequestCount(); downloads++) {
            news = true;
            download(downloads); // the download manager's ids start at 0
        }
        // The other party joins once, when the app first connects to the signalling server.
        if (remoteParty == null && !signal.conns.isEmpty()) {
            joinCall();
            news = true;
        }
        for (ShadowMediaPlayer player : players) {
            // put returns the previous state, so each player's or connection's state prints on its
            // first sighting and then only on change.
            if (!player.getState().equals(lastStates.put(player, player.getState()))) {
                news = true;
                out("sound: " + player.getState());
            }
        }
        for (WebRtcStandIn.Pc connection : WebRtcStandIn.connections) {
            if (!connection.state.equals(lastStates.put(connection, connection.state))) {
                news = true;
                out("video call: " + connection.state);
            }
        }
        for (String script; (script = ScriptLog.next()) != null; ) {
            news = true;
            told.add(script);
            out("  WebView told: " + script);
        }
        return news;
    }

    /**
     * The download manager fetches request id into its destination, marks it done and tells the app with
     * ACTION_DOWNLOAD_COMPLETE, as it does for a failed download too.
     */
    private void download(long id) {
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        File destination = new File(request.getDestination().getPath());
        out("download manager fetches " + request.getUri() + " to " + destination);
        destination.getParentFile().mkdirs();
        try (java.io.InputStream in = new java.net.URL(request.getUri().toString()).openStream();
             OutputStream to = new FileOutputStream(destination)) {
            long size = in.transferTo(to);
            request.setTotalSize(size);
            request.setBytesSoFar(size);
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            out("  download complete (" + size + " bytes), notification: " + request.getTitle());
        } catch (Exception e) {
            request.setStatus(DownloadManager.STATUS_FAILED);
            out("  download failed: " + e);
        }
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    /** The other party of a video call joins the app's signalling room and answers its offer. */
    private void joinCall() {
        out("the other party joins the video call room");
        remoteParty = new OkHttpClient().newWebSocket(new Request.Builder().url(System.getProperty("fm_rtc_signal_url")).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        if (text.contains("\"offer\"")) {
                            out("the other party answers the offer");
                            socket.send("{\"uuid\":\"other-party\",\"sdp\":{\"type\":\"answer\","
                                    + "\"sdp\":\"v=0\\r\\nm=audio 9 UDP/TLS/RTP/SAVPF 111\\r\\nm=video 9 UDP/TLS/RTP/SAVPF 96\\r\\n\"}}");
                        }
                    }
                });
    }

    private static CharSequence actionBarTitle(Activity activity) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            return ((AppCompatActivity) activity).getSupportActionBar().isShowing()
                    ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : null;
        }
        return activity.getActionBar() != null && activity.getActionBar().isShowing() ? activity.getActionBar().getTitle() : null;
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
                out("(refusing ends the app: FemasBaseApi.killApp)");
                click(dialog.findViewById(com.talsaza.femas.common.R.id.tv_negative));
                break;
            default:
                click(dialog.findViewById(com.talsaza.femas.common.R.id.tv_positive));
        }
    }

    /**
     * The device as the jobs need it: storage mounted; the decoder's media info for the app's asset
     * sound; an installer that resolves the APK install intent; and the web, serving the launch.files
     * at http://127.0.0.1:{launch.webPort, 18083}/{name}.
     */
    private void prepareDevice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the system's permission definitions; the declared normal permissions are granted at install
        XmlResourceParser system = AssetManager.getSystem().openXmlResourceParser(0, "AndroidManifest.xml");
        for (int event; (event = system.next()) != XmlResourceParser.END_DOCUMENT; ) {
            if (event == XmlResourceParser.START_TAG && "permission".equals(system.getName())) {
                // The protectionLevel attribute carries flags above the base level; masking keeps
                // only the base, normal or dangerous. A permission with no protectionLevel counts
                // as 0, normal.
                protection.put(system.getAttributeValue(ANDROID, "name"),
                        system.getAttributeIntValue(ANDROID, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE);
            }
        }
        declared = java.util.Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String permission : declared) {
            if (Integer.valueOf(PermissionInfo.PROTECTION_NORMAL).equals(protection.get(permission))) {
                shadowOf(app).grantPermissions(permission);
            }
        }
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new SecureRandom().nextLong()));
        // what the cameras see: the first launch.files picture, and a QR code of launch.qr
        Files.copy(files().get(0).toPath(), new File(app.getFilesDir(), "camera_frame.jpg").toPath());
        CaptureFrame.show(app, System.getProperty("launch.qr", "http://127.0.0.1/qr?id=7"));
        // The transform keys a file-descriptor data source by its offset alone. The media info
        // registered below then matches the player that opens the asset's descriptor at that
        // offset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "fd@" + offset);
        try (AssetFileDescriptor sound = app.getAssets().openFd("femas/chengjiaohuibao_zx.mp3")) {
            // ten MP3 frames of 26 ms
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("fd@" + sound.getStartOffset()), new ShadowMediaPlayer.MediaInfo(261, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataScheme("file");
        filter.addDataType("application/vnd.android.package-archive");
        // Without this filter no activity resolves a VIEW intent for an APK. otherApp would then
        // print it as handed to another app instead of reaching the installer branch.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("launch.webPort", 18083)), 0);
        web.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            try {
                File file = files().stream().filter(f -> f.getName().equals(name)).findFirst().orElse(null);
                byte[] body = file == null ? new byte[0] : Files.readAllBytes(file.toPath());
                // A length of -1 tells HttpServer there is no body. A missing file and an empty
                // file both send headers only, with 404 and 200 respectively.
                exchange.sendResponseHeaders(file == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        web.start();
    }

    private void otherApp(Intent intent, Screen caller, int requestCode) throws Exception {
        if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the permission dialog: answerPermissions plays it
        }
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            // the user picks the first app the chooser offers
            Intent chosen = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            out("chooser " + intent.getStringExtra(Intent.EXTRA_TITLE) + ": " + describe(chosen));
            otherApp(chosen, caller, requestCode);
            return;
        }
        String action = String.valueOf(intent.getAction());
        String type = String.valueOf(intent.getType());
        // The camera writes the first of files() to the app's EXTRA_OUTPUT URI and returns it as
        // the result's data.
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File file = files().get(0);
            out("camera app (" + action + ") writes " + file + " to " + output);
            try (OutputStream to = app.getContentResolver().openOutputStream(output)) {
                to.write(Files.readAllBytes(file.toPath()));
            }
            respond(caller, requestCode, Activity.RESULT_OK, new Intent().setData(output));
        } else if (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_OPEN_DOCUMENT)) {
            List<File> picked = files();
            out("file picker (" + action + ", " + type + ") returns " + picked);
            Intent result = new Intent().setData(Uri.fromFile(picked.get(0)));
            // The first file is always the data. With EXTRA_ALLOW_MULTIPLE all files also go in
            // the clip, the first included.
            if (intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                ClipData clip = ClipData.newRawUri("", Uri.fromFile(picked.get(0)));
                for (File more : picked.subList(1, picked.size())) {
                    clip.addItem(new ClipData.Item(Uri.fromFile(more)));
                }
                result.setClipData(clip);
            }
            respond(caller, requestCode, Activity.RESULT_OK, result);
        } else if (app.getPackageManager().resolveActivity(intent, 0) != null
                && "com.android.packageinstaller".equals(app.getPackageManager().resolveActivity(intent, 0).activityInfo.packageName)) {
            Uri apk = intent.getData();
            long size = -1;
            try (java.io.InputStream in = app.getContentResolver().openInputStream(apk)) {
                size = in.available() > 0 ? in.available() : in.readAllBytes().length;
            }
            out("installer gets " + apk + " (" + size + " bytes)");
        } else {
            out("handed to another app: " + describe(intent));
        }
    }

    private void respond(Screen caller, int requestCode, int resultCode, Intent data) {
        // A start without a result, or a start from a notification, gets no answer.
        if (caller != null && requestCode >= 0) {
            deliver(caller, requestCode, resultCode, data);
        }
    }

    /** launch.files (paths joined by ;;): what the camera takes and the picker offers; by default a picture. */
    private synchronized List<File> files() throws Exception {
        // The list is built once and kept. The method is synchronized because the web server's
        // threads call it as well as the main thread.
        if (files != null) {
            return files;
        }
        files = new ArrayList<>();
        for (String path : split(System.getProperty("launch.files"), ";;")) {
            files.add(Paths.get(path).toAbsolutePath().toFile());
        }
        // Without launch.files, a 640×480 picture of one colour, saved as JPEG at quality 90, is
        // the only file.
        if (files.isEmpty()) {
            File picture = new File(app.getCacheDir(), "camera-frame.jpg");
            Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40, 90, 160));
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            files.add(picture);
        }
        return files;
    }

    /**
     * The user taps the view showing TEXT where a finger reaches it: on the top dialog of the top screen,
     * else on the top screen; else the posted notification showing it.
     */
    private void tap(String text) throws Exception {
        out("user taps: " + text);
        Dialog dialog = topDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top() != null ? top().activity().getWindow().getDecorView() : null;
        View view = root == null ? null
                : find(root, shown -> shown instanceof TextView && shown.isShown() && text.equals(((TextView) shown).getText().toString()));
        // The climb goes from the matched text up to its nearest clickable ancestor. It stops at a
        // child of an AdapterView so the list's item click is used; an unclickable view with no
        // such ancestor is still clicked at the top of the climb.
        for (; view != null && !view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView); view = (View) view.getParent()) {
        }
        if (view != null) {
            click(view);
            return;
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(nm).getAllNotifications()) {
            if (text.equals(String.valueOf(shadowOf(notification).getContentTitle()))
                    || text.equals(String.valueOf(shadowOf(notification).getContentText()))) {
                // The start this PendingIntent makes is marked as coming from a notification, so
                // it gets no caller.
                fromNotification = true;
                notification.contentIntent.send();
                return;
            }
        }
        out("  (nothing shows " + text + ")");
    }

    /** The tap reaches the view on its window's thread; an item of a list is clicked as the list's item. */
    private static void click(View view) {
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // Posting runs the click on the main looper when it is next idled, as a real tap is
            // handled on the window's thread.
            view.post(() -> list.performItemClick(view, position, list.getItemIdAtPosition(position)));
        } else {
            view.post(view::performClick);
        }
    }

    /** The last dialog shown, still showing, on the top screen (or on no screen). */
    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            // Dialogs often hold a wrapping context, such as a themed one, so wrappers are unwound
            // to reach the owning activity.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // A dialog whose context leads to no activity counts as on top of any screen.
            if (dialogs.get(i).isShowing() && (!(owner instanceof Activity) || top() != null && owner == top().activity())) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private void show(Screen screen) {
        Activity activity = screen.activity();
        Intent intent = activity.getIntent();
        out("screen: " + activity.getClass().getName());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                out("  " + key + ": " + intent.getExtras().get(key));
            }
        }
        screen.texts = texts(activity.getWindow().getDecorView());
        out("  texts: " + screen.texts);
    }

    private static String describe(Intent intent) {
        if (intent == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder(intent.getAction() == null ? "" : intent.getAction());
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            text.append(" (").append(intent.getType()).append(')');
        }
        if (intent.getClipData() != null) {
            text.append(" clip ").append(intent.getClipData().getItemCount());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                text.append(' ').append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        return text.toString();
    }

    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so a view whose text is blank does not show in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first view, depth first, that matches. */
    private static View find(View view, java.util.function.Predicate<View> match) {
        // The view itself is tested before its children, so a matching parent hides matching
        // children.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The page script's call of the bridge's method NAME (or the first word of spec when name is null)
     * with the spec's comma-separated arguments, as a WebView makes it: of the @JavascriptInterface
     * methods of that name, the one taking that many arguments (else the one taking the most of fewer,
     * its last argument taking the rest of the text), run on the JavaBridge thread, a looper thread of
     * its own, while the main thread goes on. A Java exception reaches the page as an error.
     */
    private static Object invoke(Object bridge, String name, String spec) throws Exception {
        if (bridge == null) {
            out("  (no page bridge)");
            return null;
        }
        if (name == null) {
            String[] parts = spec.split(",", 2);
            name = parts[0];
            spec = parts.length > 1 ? parts[1] : "";
        }
        // A limit of -1 keeps trailing empty fields, so "a," counts as two arguments and an empty
        // spec as none.
        int given = spec.isEmpty() ? 0 : spec.split(",", -1).length;
        Method method = null;
        for (Method candidate : bridge.getClass().getMethods()) {
            int count = candidate.getParameterCount();
            if (candidate.getName().equals(name) && candidate.isAnnotationPresent(JavascriptInterface.class)
                    && count <= given && (method == null || count > method.getParameterCount())) {
                method = candidate;
            }
        }
        if (method == null) {
            out("  (no method " + name + " for " + given + " arguments)");
            return null;
        }
        int count = method.getParameterCount();
        // A limit of count leaves the rest of the text, commas included, in the last argument. For
        // example, spec "a,b,c" for a two-argument method gives "a" and "b,c".
        String[] texts = count == 0 ? new String[0] : spec.split(",", count);
        Object[] args = new Object[count];
        for (int i = 0; i < count; i++) {
            String text = texts[i].trim();
            Class<?> type = method.getParameterTypes()[i];
            // Only int and boolean parameters are converted; every other type gets the trimmed
            // text. A non-numeric text for an int parameter throws here, on the calling thread,
            // not on the JavaBridge thread.
            args[i] = type == int.class ? (Object) Integer.parseInt(text) : type == boolean.class ? (Object) Boolean.parseBoolean(text) : text;
        }
        // A single JavaBridge thread is made on the first call and reused by every later call, as
        // a WebView has one.
        if (javaBridge == null) {
            HandlerThread thread = new HandlerThread("JavaBridge");
            thread.start();
            javaBridge = new Handler(thread.getLooper());
        }
        Method chosen = method;
        FutureTask<Object> call = new FutureTask<>(() -> chosen.invoke(bridge, args));
        javaBridge.post(call);
        // The main looper only runs when this thread idles it, so it is idled while the bridge
        // call runs. A bridge method that posts work to the main thread and waits for it would
        // otherwise never return. The 5 ms sleep keeps the loop from spinning.
        while (!call.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        try {
            return call.get();
        } catch (ExecutionException e) {
            // The FutureTask wraps the reflective call's InvocationTargetException in an
            // ExecutionException, so the method's own exception is two causes down.
            out("  the page gets an error: Java exception was raised during method invocation: " + e.getCause().getCause());
            return null;
        }
    }

    private static List<String> split(String value, String separator) {
        List<String> parts = new ArrayList<>();
        // Null and empty give an empty list, and each part is trimmed.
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
        // The real 30 ms sleep lets the app's own threads run. idleFor then runs the main looper's
        // tasks due within the given virtual time.
        Thread.sleep(30);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        } catch (RuntimeException e) {
            // a failure on the main thread goes where Android sends it
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), e);
        }
    }

    private static void out(String line) {
        System.out.println("[app] " + line);
    }

    /** The WebView as Robolectric has it, keeping every script the app tells a page, for the launcher to print. */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        private static final List<String> scripts = Collections.synchronizedList(new ArrayList<>());

        /**
         * The JavaBridge thread and the main thread both add scripts. Taking one locks the list so
         * the check and the remove see the same state.
         */
        static String next() {
            synchronized (scripts) {
                return scripts.isEmpty() ? null : scripts.remove(0);
            }
        }

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            // Scripts given as javascript: URLs are kept as they are; other URLs are marked as
            // page loads.
            scripts.add(url.startsWith("javascript:") ? url : "load " + url);
        }

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            scripts.add(script);
        }

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            scripts.add("load data (base " + baseUrl + "): " + data);
        }

        @Implementation
        @Override
        protected void reload() {
            super.reload();
            scripts.add("reload");
        }
    }

    /**
     * The system's side of starting screens and binding services: an explicit intent to an activity the
     * manifest does not declare fails, each bind is kept so that it is told from a start, and each permission
     * request the system gets is kept with the screen that asked (one Android answered at once is not sent).
     */
    @Implements(Instrumentation.class)
    public static class TaskSystem extends ShadowInstrumentation {
        static final List<Intent> binds = Collections.synchronizedList(new ArrayList<>());
        static final Queue<Map.Entry<Activity, ShadowActivity.IntentForResult>> permissionRequests = new ConcurrentLinkedQueue<>();

        private static void declared(Intent intent) {
            // Only explicit intents are checked. An implicit intent that resolves nowhere still
            // goes through, to be handled as another app.
            if (intent.getComponent() != null && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
                throw new ActivityNotFoundException("Unable to find explicit activity class " + intent.getComponent().toShortString()
                        + "; have you declared this activity in your AndroidManifest.xml?");
            }
        }

        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                                                   Intent intent, int requestCode, Bundle options) {
            declared(intent);
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                                                                   Intent intent, int requestCode, Bundle options) {
            declared(intent);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // Activity.requestPermissions starts its intent through this overload with a
                // String target. The asking activity arrives as who, which is the screen the
                // answer goes back to.
                permissionRequests.add(new AbstractMap.SimpleEntry<>((Activity) who, new ShadowActivity.IntentForResult(intent, requestCode)));
            }
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            binds.add(intent);
            return super.bindService(intent, connection, flags);
        }

        @Override
        protected boolean bindService(Intent intent, int flags, Executor executor, ServiceConnection connection) {
            binds.add(intent);
            return super.bindService(intent, flags, executor, connection);
        }
    }

    /** A screen as the system sees it: the result it had set when it called finish() is the one sent. */
    @Implements(Activity.class)
    public static class FinishingActivity extends ShadowActivity {
        int finishedResultCode;
        Intent finishedResultData;

        @Implementation
        @Override
        protected void finish() {
            // Only the first finish() records the result. A later call cannot overwrite what was
            // set when the screen first finished.
            if (!isFinishing()) {
                finishedResultCode = getResultCode();
                finishedResultData = getResultIntent();
            }
            super.finish();
        }
    }
}
