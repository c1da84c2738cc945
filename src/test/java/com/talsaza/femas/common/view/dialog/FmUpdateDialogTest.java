package com.talsaza.femas.common.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talsaza.femas.common.R;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FmUpdateDialogTest {

    @Test
    public void forcedUpdateDownloadsThePackageThenOffersInstall() throws Exception {
        // 6000 zero bytes: only the downloaded file's length is checked, so the content need not
        // be a real package.
        byte[] apk = new byte[6000];
        // Port 0 lets the system pick a free port, which is read back when building the download
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk);
            }
        });
        server.start();
        try {
            // FileProvider keeps its roots in a static cache; each test has its own app dirs
            ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // The install intent only resolves if an activity is registered for it. The URI must
            // match the dialog's FileProvider URI for the downloaded file exactly, or this
            // registration does not apply.
            android.content.pm.ResolveInfo installer = new android.content.pm.ResolveInfo();
            installer.activityInfo = new android.content.pm.ActivityInfo();
            installer.activityInfo.packageName = "installer";
            installer.activityInfo.name = "installer.Install";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(
                    android.net.Uri.parse("content://com.talsaza.jtqh.femas.provider/external_files/Download/femasapp-release.apk"),
                    "application/vnd.android.package-archive"), installer);
            // true makes the update forced, which hides the negative button as asserted below.
            FmUpdateDialog.showUpdate(activity, "新版本 2.0", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk", true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_negative).getVisibility());
            TextView positive = dialog.findViewById(R.id.tv_positive);
            assertEquals(activity.getString(R.string.femas_download), positive.getText().toString());
            positive.performClick();

            File file = new File(activity.getExternalFilesDir("Download"), "femasapp-release.apk");
            // The download runs off the main thread. This polls up to 200 × 50 ms = 10 s, idling
            // the main looper so posted UI updates land, until the button reads install.
            for (int i = 0; i < 200 && !positive.getText().toString().equals(activity.getString(R.string.femas_install)); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(activity.getString(R.string.femas_install), positive.getText().toString());
            assertEquals(apk.length, file.length());
            // A forced update keeps the dialog open after the download finishes.
            assertTrue(dialog.isShowing());
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void forcedUpdateOffersTheDownloadAgainWhenItFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing is expected to listen on port 1 of loopback, so the download fails fast.
        FmUpdateDialog.showUpdate(activity, "新版本 2.0", "http://127.0.0.1:1/app.apk", true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));  // past the fast-click guard
        dialog.findViewById(R.id.tv_positive).performClick();
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.fm_download_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The buttons are shown again so the download can be retried.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.confirmGroups).getVisibility());
    }
}
