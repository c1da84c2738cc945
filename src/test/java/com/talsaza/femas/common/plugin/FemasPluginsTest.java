package com.talsaza.femas.common.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.WindowManager;

import com.sun.net.httpserver.HttpServer;
import com.talsaza.femas.common.api.FemasBaseApi;
import com.talsaza.femas.common.bean.FmBaseConfig;
import com.talsaza.femas.common.manager.FmBroadcastManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.syvarel.hybridx.util.Md5Util;

@RunWith(RobolectricTestRunner.class)
public class FemasPluginsTest {
    /**
     * Two plugin packages; the download and live-video tests run an action under the second one to
     * check that copy.
     */
    private static final String P = "com.talsaza.femas.common.plugin.";
    private static final String J = "com.talsaza.jtqh.plugin.";

    @Test
    public void authenSignsAndGivesLicenceJson() throws Exception {
        PageCall page = new PageCall();
        // Action 1001 signs its params: the expected value is Md5Util over "abc" twice followed by
        // a fixed suffix.
        page.call(P + "AuthenPlugin", "1001", "abc");
        assertEquals("true,'" + Md5Util.md5("abcabc123##") + "'", page.answer());

        // The licence JSON carries this Android ID as deviceId, so it is set before the call.
        Settings.Secure.putString(page.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5d41402abc4b2a76");
        page.call(P + "AuthenPlugin", "1003", "{\"company\":\"jt\",\"date\":\"20271231\"}");
        // The answer has the form true,'{...}': dropping the six characters of "true,'" and the
        // closing quote leaves the JSON.
        JSONObject licence = new JSONObject(page.answer().substring(6, page.answer().length() - 1));
        assertEquals("5d41402abc4b2a76", licence.getString("deviceId"));
        assertEquals("", licence.getString("license")); // the market library's stand-in makes no licence
        int before = page.answers.size();
        page.call(P + "AuthenPlugin", "2000", "abc"); // unknown action: no answer
        assertEquals(before, page.answers.size());
        // An unknown class is answered with false and its name instead of throwing.
        page.call(P + "NoSuchPlugin", "1001", "abc");
        assertEquals("false,'Plugin: " + P + "NoSuchPlugin not found'", page.answer());
    }

    @Test
    public void tradeTimerIsSetAndClearedOnDestroy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The timeout is broadcast through FemasBaseApi, so the API is initialised before
        // listening.
        FemasBaseApi.getInstance().init(app, new FmBaseConfig.Builder().build());
        AtomicInteger timeouts = new AtomicInteger();
        FmBroadcastManager.listen(app, new String[]{FemasBaseApi.ACTION_TRADE_ONLINE_TIMEOUT}, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                timeouts.incrementAndGet();
            }
        });
        PageCall page = new PageCall();
        // The test expects "2" to mean about two minutes: no broadcast after 119 s, one after 121
        // s.
        page.call(P + "TradePlugin", "1001", "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals(0, timeouts.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, timeouts.get());

        page.call(P + "TradePlugin", "1001", "1");
        page.call(P + "TradePlugin", "1001", "x"); // not a number: timer kept
        // Without this destroy the timer armed by the "1" call would fire within five minutes and
        // the count would reach 2.
        page.destroy(P + "TradePlugin");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(1, timeouts.get());
    }

    @Test
    public void systemKeepsScreenOnBlocksScreenshotsOpensUrl() throws Exception {
        PageCall page = new PageCall();
        // 1009 switches keep-screen-on by its boolean param; 1005 sets FLAG_SECURE and ignores its
        // params.
        page.call(P + "SystemPlugin", "1009", "true");
        page.call(P + "SystemPlugin", "1005", "");
        int flags = page.activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        page.call(P + "SystemPlugin", "1009", "false");
        assertEquals(0, page.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 1006 hands the URL to an ACTION_VIEW intent instead of loading it in the WebView.
        page.call(P + "SystemPlugin", "1006", "http://127.0.0.1/notice.html");
        Intent browser = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/notice.html", browser.getDataString());
    }

    @Test
    public void systemDownloadsApkWithProgressAndOpensInstaller() throws Exception {
        // 10000 zero bytes; the progress answers are percentages of this length.
        byte[] apk = new byte[10000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk);
            }
        });
        server.createContext("/gone.apk", ex -> {
            // A 404 with no body (length -1) must end as a failed download, not as a saved
            // package.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        try {
            // FileProvider keeps its roots in a static cache; each test has its own app dirs
            ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
            PageCall page = new PageCall();
            // Robolectric resolves no activity for the install intent unless one is registered for
            // this exact URI and type; one per authority.
            registerInstaller(page.activity, "content://com.talsaza.jtqh.femas.provider/external_files/Download/femasapp-release.apk");
            registerInstaller(page.activity, "content://com.talsaza.jtqh.fileprovider/external_files/Download/jtqh-release.apk");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
            page.call(P + "SystemPlugin", "1001", url);
            // The download runs off the main thread, so the answers are polled until 100 percent
            // arrives.
            assertEquals("true,'100'", page.awaitAnswer("true,'100'"));
            // More than two answers means progress was reported between the first chunk and the
            // end.
            assertTrue(page.answers.size() > 2);
            // 2048 * 100 / 10000 is 20.48, kept as 20 by integer division.
            assertEquals("true,'20'", page.answers.get(0));  // 2048 of 10000 bytes
            File file = new File(page.activity.getExternalFilesDir("Download"), "femasapp-release.apk");
            assertEquals(apk.length, file.length());
            // The installer may be started from the application or from the activity; awaitStarted
            // checks both.
            Intent install = awaitStarted(page);
            assertEquals("content://com.talsaza.jtqh.femas.provider/external_files/Download/femasapp-release.apk", install.getDataString());
            assertEquals("application/vnd.android.package-archive", install.getType());

            // the jtqh copy stores its own file and shares it through the ".fileprovider" authority
            PageCall jtqh = new PageCall(page.activity);
            jtqh.call(J + "SystemPlugin", "1001", url);
            assertEquals("true,'100'", jtqh.awaitAnswer("true,'100'"));
            assertEquals("content://com.talsaza.jtqh.fileprovider/external_files/Download/jtqh-release.apk", awaitStarted(jtqh).getDataString());

            PageCall failed = new PageCall();
            // Nothing listens on port 1, so the connection fails and the failure text comes back.
            failed.call(P + "SystemPlugin", "1001", "http://127.0.0.1:1/app.apk");
            assertEquals("false,'文件下载失败'", failed.awaitAnswer("false"));

            // an error status is a failed download for both copies, not a package
            String gone = "http://127.0.0.1:" + server.getAddress().getPort() + "/gone.apk";
            for (String plugin : new String[]{P + "SystemPlugin", J + "SystemPlugin"}) {
                // A fresh PageCall per plugin, so each wait sees only its own answers.
                PageCall missing = new PageCall();
                missing.call(plugin, "1001", gone);
                assertEquals("false,'文件下载失败'", missing.awaitAnswer("false"));
            }
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void systemSavesBase64ImageToGallery() throws Exception {
        // A 4x4 PNG goes in; the gallery entry is checked for JPEG type.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        PageCall page = new PageCall();
        // The image is passed as a full data URL, prefix included.
        page.call(P + "SystemPlugin", "1007", "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        assertEquals("已保存至本地相册", ShadowToast.getTextOfLatestToast());
        // Only the first insert is checked; its RELATIVE_PATH places the file under DCIM/Camera.
        ContentValues saved = shadowOf(page.activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("DCIM/Camera", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void liveVideoPermissionsAreAskedThenReported() throws Exception {
        PageCall page = new PageCall();
        // With nothing granted the action answers noPermissions and asks for them under request
        // code 0x70.
        page.call(J + "SystemPlugin", "alive", "");
        assertEquals("false,'noPermissions'", page.answer());
        assertEquals(0x70, shadowOf(page.activity).getLastRequestedPermission().requestCode);
        shadowOf(page.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Same call, now with all six permissions granted.
        page.call(J + "SystemPlugin", "alive", "");
        assertEquals("true,'havePermissions'", page.answer());
    }

    @Test
    public void fileDownloadOpensBrowserOrReportsMissingUrl() throws Exception {
        PageCall page = new PageCall();
        // Without downloadAction the URL goes to a browser and no callback is sent.
        page.call(P + "FMFilePlugin", "1001", "{\"url\":\"http://127.0.0.1/report.pdf\"}");
        assertEquals("http://127.0.0.1/report.pdf", shadowOf(page.activity).getNextStartedActivity().getDataString());
        assertNull(page.answer());
        page.call(P + "FMFilePlugin", "1001", "{}");
        assertEquals("false,'下载链接为空'", page.answer());
        // With the manager download the file name is checked, and a name containing ../ is
        // refused.
        page.call(P + "FMFilePlugin", "1001", "{\"url\":\"http://127.0.0.1/a\",\"downloadAction\":\"manager\",\"fileName\":\"../a\"}");
        assertEquals("false,'下载文件名称无效'", page.answer());
    }

    @Test
    public void fileUploadSendsFilesAndReturnsServerAnswer() throws Exception {
        // Written on the server thread and read only after the answer has arrived.
        AtomicReference<String> body = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", ex -> {
            body.set(new String(readAll(ex.getRequestBody())));
            // This JSON is passed back to the page inside true,'...' unchanged.
            byte[] answer = "{\"data\":[\"f/1.txt\"],\"errorCode\":\"0\"}".getBytes();
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "1.txt");
            Files.write(f.toPath(), "hello".getBytes());
            PageCall page = new PageCall();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
            page.call(P + "FMFilePlugin", "1003", new JSONObject().put("uploadUrl", url)
                    .put("fileList", new org.json.JSONArray().put(new JSONObject().put("filePath", f.getPath()))).toString());
            // The upload runs in the background; waits for the first answer that holds a JSON
            // object.
            String answer = page.awaitAnswer("true,'{");
            assertEquals("true,'{\"data\":[\"f/1.txt\"],\"errorCode\":\"0\"}'", answer);
            // The multipart body must carry both the file's own name and its contents.
            assertTrue(body.get().contains("filename=\"1.txt\"") && body.get().contains("hello"));

            page.call(P + "FMFilePlugin", "1003", "{}");
            assertEquals("false,'上传参数为空'", page.answer());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void mediaPlaysTheAssetSoundVibratesAndStops() throws Exception {
        java.util.List<org.robolectric.shadows.ShadowMediaPlayer> players = new java.util.ArrayList<>();
        // Every source reports a 100 ms duration and no preparation delay, so the shadow player
        // can start at once.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        // Keeps each created player so its state can be read later.
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        PageCall page = new PageCall();
        page.call(P + "MediaPlugin", "1001", "{}"); // the default sound
        assertEquals(1, players.size());
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        Vibrator vibrator = (Vibrator) page.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // time is in seconds: "2" gives a 2000 ms vibration.
        page.call(P + "MediaPlugin", "1002", "{\"time\":\"2\"}");
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(2000, shadowOf(vibrator).getMilliseconds());
        // 1004 stops the vibration and the sound; the player ending in END shows it was released.
        page.call(P + "MediaPlugin", "1004", "");
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, players.get(0).getState());
        page.call(P + "MediaPlugin", "1002", "{\"time\":\"soon\"}"); // not a number: no vibration
        assertFalse(shadowOf(vibrator).isVibrating());
        page.call(P + "MediaPlugin", "1002", "3"); // params that are not JSON are the seconds themselves
        assertEquals(3000, shadowOf(vibrator).getMilliseconds());
    }

    /** An installer that opens the package at uri. */
    private static void registerInstaller(Context context, String uri) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "installer";
        info.activityInfo.name = "installer.Install";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(android.net.Uri.parse(uri), "application/vnd.android.package-archive"), info);
    }

    /**
     * Up to 100 tries at 50 ms, about 5 s, idling the main looper each time so posted starts run.
     */
    private static Intent awaitStarted(PageCall page) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) started = shadowOf(page.activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
