/*
 * Checks HybridX's hot update end to end on the loopback: a check made through the page bridge
 * reports a newer web package, the page offers UpdateActivity on its next resume, and confirming
 * downloads and unpacks the package into the app's files. The page then loads from there and a
 * success flag is saved in shared preferences. A second test points the update screen at a socket
 * that sends headers and no body and expects the screen to let the user try again. DownloadService
 * is bound by hand because Robolectric doesn't start services for bindService.
 */
package org.syvarel.hybridx.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.syvarel.hybridx.HybridActivity;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.HybridX;
import org.syvarel.hybridx.R;
import org.syvarel.hybridx.update.download.DownloadService;
import org.syvarel.hybridx.update.model.DownloadRecord;
import org.syvarel.hybridx.update.model.UpdateConfig;

/** Hot update against the loopback stand-in server: the newer web package replaces the page. */
@RunWith(RobolectricTestRunner.class)
public class HotUpdateTest {
    private UpdateServerStandIn server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        // The 1 and 2 come back as mainCode and subCode in the check answer; the zip holds the new
        // index.html.
        server = new UpdateServerStandIn(0, 1, 2,
                UpdateServerStandIn.zipOf("index.html", "<html>v2</html>")).start();
        app = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // Hands the binder of the service built above to any bindService call for DownloadService,
        // so the update code talks to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(null));
        HybridX.getInstance().install(app);
        // Points HybridX at the server's base URL with its app key and public key before any page
        // is opened.
        HybridX.getInstance().initializeWithFlag(server.baseUrl(), UpdateServerStandIn.APP_KEY,
                UpdateServerStandIn.PUBLIC_KEY, false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Up to 200 rounds of idling and a 25 ms sleep, about 5 seconds; it returns whether or not
     * done became true, leaving the verdict to the caller's assertions.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more idle so tasks queued by the step that made done true also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerWebPackageReplacesThePage() throws Exception {
        Intent open = new Intent().setClassName(app, HybridActivity.class.getName()).putExtra("uri", "index.html");
        ActivityController<HybridActivity> page = Robolectric.buildActivity(HybridActivity.class, open).setup();
        WebView webView = org.syvarel.hybridx.HybridActivityTest.webViewOf(page.get());
        // The bridge the page reaches under the name "HybridX".
        HybridViewBridge bridge = (HybridViewBridge) shadowOf(webView).getJavascriptInterface("HybridX");

        bridge.exec("update", "check", "{\"callback\":\"onCheck\"}");
        // The check answers through evaluateJavascript, not loadUrl, so the last evaluated script
        // is polled for the callback name.
        idleUntil(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("onCheck"));
        String told = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(told, told.contains("onCheck(true,{"));
        assertTrue(told, told.contains("\"mainCode\":1,\"subCode\":2"));

        // the next resume offers the update screen
        page.pause().resume();
        // Pausing and resuming the page is what starts UpdateActivity once a check found a newer
        // package.
        Intent offer = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), offer.getComponent().getClassName());
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, offer).setup().get();
        update.findViewById(R.id.hybridx_update_confirm).performClick();
        // Confirming starts the download; the screen finishes once the package is unpacked.
        idleUntil(update::isFinishing);

        File index = new File(app.getFilesDir(), "hybridx/www/index.html");
        assertEquals("<html>v2</html>", new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
        // The page now loads the unpacked copy under the app's files folder instead of the bundled
        // one.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/files/hybridx/www/index.html"));
        assertTrue(app.getSharedPreferences("hbridx_update_share_data", 0)
                .getBoolean("hbridx_update_share_data_status", false));
    }

    @Test
    public void downloadThatStallsEndsAsAFailure() throws Exception {
        // the server sends the headers, then none of the body's 100 bytes
        List<Socket> held = new CopyOnWriteArrayList<>();
        // Port 0 takes any free port on the loopback, with a backlog of one connection.
        try (ServerSocket stalling = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    Socket client = stalling.accept();
                    // The client socket is kept open so the download sees a stalled body rather
                    // than the end of the stream.
                    held.add(client);
                    // Promises a 100-byte body and sends none of it.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n".getBytes());
                } catch (Exception ignored) {
                }
            }).start();
            UpdateConfig config = new UpdateConfig();
            config.setBaseUrl("http://127.0.0.1:" + stalling.getLocalPort() + "/api");
            config.setAppKey(UpdateServerStandIn.APP_KEY);
            config.setAppSecret(UpdateServerStandIn.PUBLIC_KEY);
            // An empty DownloadRecord and checkStatus 2 open the screen without a prior check.
            Intent offer = new Intent(app, UpdateActivity.class).putExtra("params", config)
                    .putExtra("checkStatus", 2).putExtra("subV", new DownloadRecord());
            UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, offer).setup().get();
            View confirm = update.findViewById(R.id.hybridx_update_confirm);
            confirm.performClick();
            // Up to four rounds of idleUntil, about 20 seconds at most, for the failed download to
            // enable the button again.
            for (int i = 0; i < 4 && !confirm.isEnabled(); i++) {
                idleUntil(confirm::isEnabled);
            }
            // the user is told and may try again
            assertTrue(confirm.isEnabled());
        } finally {
            // Closes the held client so the socket doesn't outlive the test.
            for (Socket client : held) {
                client.close();
            }
        }
    }
}
