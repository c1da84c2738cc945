package org.syvarel.hybridx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;
import org.syvarel.hybridx.views.TabsView;
import org.syvarel.hybridx.views.picker.PictureSelectorActivity;

/** Plays the page script's part: calls the HybridX object and reads what the WebView was told. */
@RunWith(RobolectricTestRunner.class)
public class HybridViewBridgeTest {
    private ActivityController<HybridActivity> controller;
    private HybridActivity activity;
    private WebView webView;
    private HybridViewBridge bridge;

    /** A plugin the page names by class. */
    public static class EchoPlugin implements Plugin {
        @Override
        public void execute(PluginCallContext callContext, String actionName, String argsJson) {
            callContext.invokeCallback(true, actionName + ":" + argsJson);
        }

        @Override
        public void destroy() {
        }
    }

    /**
     * Every test starts on a freshly created page. The bridge is the object the WebView exposes to
     * the page script as "HybridX", so calling its exec and execSync plays the script's calls.
     */
    @Before
    public void openPage() {
        controller = HybridActivityTest.openPage("index.html", "{}");
        activity = controller.get();
        webView = HybridActivityTest.webViewOf(activity);
        bridge = (HybridViewBridge) shadowOf(webView).getJavascriptInterface("HybridX");
    }

    /** What the WebView was told once the page's result came (the thumbnails are made off the main thread). */
    private String pageResult() throws InterruptedException {
        // Polls at most 200 times with 25 ms between, about 5 s in all. String.valueOf keeps a
        // null (nothing evaluated yet) from throwing. On timeout it returns what was last told, so
        // the caller's assertion fails showing it.
        for (int i = 0; i < 200 && !String.valueOf(told()).contains("native-page-result"); i++) {
            Thread.sleep(25);
        }
        return told();
    }

    private String told() {
        // Idling first runs the evaluations posted to the main thread. Only the last evaluated
        // script is kept, so a test must read right after the event it checks.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void pageModuleOpensPagesAndGivesParams() {
        // execSync answers at once, while exec posts its work, hence the idle before the started
        // activity is read.
        assertEquals("{\"id\":7}", bridge.execSync("page", "getParams", null));
        // params and options travel as JSON text inside the JSON arguments.
        bridge.exec("page", "open", "{\"uri\":\"list.html\",\"params\":\"p\",\"options\":\"{}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("list.html", next.getStringExtra("uri"));
    }

    @Test
    public void pageModuleClosesWithResult() {
        bridge.exec("page", "closeWithResult", "{\"completed\":true,\"result\":\"done\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void pageModuleOpensRemotePage() {
        bridge.exec("page", "openUrl", "{\"url\":\"http://127.0.0.1:9/a.html\",\"options\":\"{}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/a.html", next.getStringExtra("uri"));
    }

    @Test
    public void pageModulePicksAnImageAndGivesItsThumbnail() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        bridge.exec("page", "pick", "{\"mime\":\"image/*\",\"requestCode\":12}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A 40 by 30 picture, so the thumbnail's reported size can be matched below.
        File png = new File(activity.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(png));
        // Plays PictureSelectorActivity's answer. The page's requestCode 12 is what the page gets
        // back; 2007 is the code the activity itself receives.
        activity.onActivityResult(2007, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selected-media-uris", picked));
        String js = pageResult();
        assertTrue(js, js.contains("e.requestCode=12;e.success=true;"));
        // The size data is JSON inside a script string, so its quotes reach the script as \".
        assertTrue(js, js.contains("\\\"width\\\":40,\\\"height\\\":30"));
    }

    @Test
    public void pageModuleTakesAPhotoWithTheCameraApp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric reports these permissions as denied unless they are granted here.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.exec("page", "capture", "{\"mime\":\"image/*\",\"edit\":false,\"requestCode\":31}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the photo where EXTRA_OUTPUT points, as a camera app does. With EXTRA_OUTPUT set,
        // the result intent carries no image, so an empty one is returned.
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        String js = pageResult();
        assertTrue(js, js.contains("e.requestCode=31;e.success=true;"));
        assertTrue(js, js.contains("\\\"width\\\":40,\\\"height\\\":30"));
    }

    @Test
    public void filePluginPickerGivesThePickedFilesToThePage() {
        // The requestCode in the answer equals the action, 1002. told() is read without polling,
        // so this answer must be in the WebView once the main looper is idle.
        bridge.exec("plugin", "execute", "{\"className\":\"com.talsaza.femas.common.plugin.FMFilePlugin\",\"action\":\"1002\",\"params\":\"{}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/report.pdf")));
        String js = told();
        assertTrue(js, js.contains("native-page-result") && js.contains("e.requestCode=1002;e.success=true;") && js.contains("e.data=\"[{\\\"path\\\":") && js.contains("report.pdf"));
    }

    @Test
    public void dialogModuleAnswersConfirm() {
        bridge.exec("dialog", "confirm", "{\"message\":\"sure?\",\"callback\":\"onSure\"}");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button must call the named callback with true.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(told().contains("onSure(true)"));
    }

    @Test
    public void deviceModuleCopiesPastesAndGivesId() {
        bridge.exec("device", "copy", "{\"text\":\"abc\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abc", bridge.execSync("device", "paste", null));
        // The id must be 32 upper-case hex digits.
        assertTrue(bridge.execSync("device", "getDeviceId", null).matches("[0-9A-F]{32}"));
    }

    @Test
    public void broadcastModuleRelaysListenedBroadcasts() {
        bridge.exec("broadcast", "listen", "{\"actions\":[\"quote.update\"]}");
        // There is no idle between listen and send: told() idles the looper, which delivers the
        // local broadcast. The data text must reach the script as an object, not a string.
        bridge.exec("broadcast", "send", "{\"action\":\"quote.update\",\"data\":\"{\\\"price\\\":5}\"}");
        String js = told();
        assertTrue(js.contains("native-receive-broadcast"));
        assertTrue(js.contains("e.action=\"quote.update\";e.data={\"price\":5};"));
    }

    @Test
    public void networkModuleGivesStatusAndEvents() {
        assertEquals("1", bridge.execSync("network", "getStatus", null));
        bridge.exec("network", "listen", null);
        // A system broadcast, so it only arrives if listen registered a receiver with the Context.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(told().contains("native-network-statuschange',true,true);e.status=1;"));
    }

    @Test
    public void closedPageLeavesNoReceivers() {
        bridge.exec("network", "listen", null);
        bridge.exec("broadcast", "listen", "{\"actions\":[\"page.closed\"]}");
        // Destroying the page must drop both receivers. None may be left for CONNECTIVITY_ACTION,
        // and LocalBroadcastManager.sendBroadcast returns false when no receiver matches the
        // action.
        controller.pause().stop().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        assertFalse(LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("page.closed")));
    }

    @Test
    public void locationModuleReportsTheFix() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is on, and the fix is given from that provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        bridge.exec("location", "locate", "{\"callback\":\"onFix\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        shadowOf(lm).simulateLocation(fix);
        assertTrue(told().contains("onFix(true,31.5,121.25)"));

        // continuous updates start without an accuracy field too
        bridge.exec("location", "startLocate", "{\"callback\":\"onMove\"}");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(lm).simulateLocation(fix);
        assertTrue(told().contains("onMove(true,31.5,121.25)"));
    }

    @Test
    public void storageModuleKeepsItemsAndFiles() {
        assertEquals("true", bridge.execSync("storage", "setItem", "{\"key\":\"k\",\"value\":\"v\"}"));
        assertEquals("v", bridge.execSync("storage", "getItem", "{\"key\":\"k\"}"));
        assertEquals("true", bridge.execSync("storage", "save", "{\"fileName\":\"a.txt\",\"content\":\"x\"}"));
        // append adds to what save wrote, so "x" then "y" reads back as "xy".
        assertEquals("true", bridge.execSync("storage", "append", "{\"fileName\":\"a.txt\",\"content\":\"y\"}"));
        assertEquals("xy", bridge.execSync("storage", "read", "{\"fileName\":\"a.txt\"}"));
        // The JSON escape \n puts a real line break in the content, and read must keep it.
        assertEquals("true", bridge.execSync("storage", "save", "{\"fileName\":\"b.txt\",\"content\":\"1\\n2\"}"));
        assertEquals("1\n2", bridge.execSync("storage", "read", "{\"fileName\":\"b.txt\"}"));
    }

    @Test
    public void securityModuleAuthenticatesByFingerprint() {
        // support is asked in three states: no hardware, hardware with no fingerprint, and one
        // fingerprint enrolled. Each state gives its own code.
        assertEquals("4", bridge.execSync("security", "support", null));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager fm = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        fm.setIsHardwareDetected(true);
        assertEquals("6", bridge.execSync("security", "support", null));
        fm.setDefaultFingerprints(1);
        assertEquals("2", bridge.execSync("security", "support", null));
        bridge.exec("security", "auth", "{\"useSysPwd\":true,\"callback\":\"onAuth\"}");
        shadowOf(Looper.getMainLooper()).idle();
        fm.authenticationSucceeds();
        // The callback gets the result as a quoted string, 'true'.
        assertTrue(told().contains("onAuth('true')"));
    }

    @Test
    public void securityModuleTakesTheDeviceCredentialResult() {
        bridge.exec("security", "auth", "{\"useSysPwd\":true,\"callback\":\"onAuth\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // A RESULT_OK with null data must be enough to report success.
        activity.onActivityResult(2009, android.app.Activity.RESULT_OK, null);
        assertTrue(told().contains("onAuth('true')"));
    }

    @Test
    public void topBarModuleSetsTitleAndReportsMenuClicks() {
        bridge.exec("topbar", "setTitle", "{\"title\":\"Quotes\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quotes", activity.getSupportActionBar().getTitle().toString());
        // The items list is JSON text inside the JSON, so it is escaped twice. The item's id 5 is
        // what the click reports.
        bridge.exec("topbar", "setMenuItems", "{\"items\":\"[{\\\"id\\\":5,\\\"content\\\":\\\"Add\\\"}]\"}");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(5);
        assertTrue(told().contains("native-topbar-menuitemclick',true,true);e.id=5;"));
    }

    @Test
    public void topBarModuleShowsTitleTabsAndReportsTheChosenTab() {
        bridge.exec("topbar", "setTitleTabs", "{\"tabs\":[\"Quotes\",\"Trades\"],\"index\":0}");
        shadowOf(Looper.getMainLooper()).idle();
        // The tabs sit in the action bar's custom view; selecting index 1 must report e.index=1.
        TabsView tabs = (TabsView) activity.getSupportActionBar().getCustomView();
        tabs.selectTab(1);
        assertTrue(told().contains("native-topbar-titletabchange',true,true);e.index=1;"));
    }

    @Test
    public void pluginModuleCallsThePluginByClassName() {
        bridge.exec("plugin", "execute", "{\"className\":\"" + EchoPlugin.class.getName()
                + "\",\"action\":\"echo\",\"params\":\"{'a':1}\",\"callback\":\"onEcho\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The result lands in a single-quoted script string, so the quotes of {'a':1} come back
        // escaped as \'.
        assertTrue(told().contains("onEcho(true,'echo:{\\'a\\':1}')"));
    }

    @Test
    public void pluginModuleReportsAnUnknownClass() {
        bridge.exec("plugin", "execute", "{\"className\":\"no.Such\",\"action\":\"x\",\"callback\":\"onX\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown class gives the callback false and a message naming the class.
        assertTrue(told().contains("onX(false,'Plugin: no.Such not found')"));
    }

    @Test
    public void wrongInputsTellThePageNothing() {
        // This is the last script told before the wrong calls. Nothing may be evaluated after it,
        // no activity started and no dialog shown.
        String before = told();
        String[] modules = {"page", "dialog", "device", "broadcast", "network", "location", "storage",
                "security", "topbar", "plugin", "update", "nosuch"};
        // Each module, plus one that does not exist, gets an unknown action, bad JSON and an
        // unknown property.
        for (String module : modules) {
            bridge.exec(module, "nosuchAction", "{}");
            bridge.exec(module, "open", "{bad json");
            assertNull(bridge.execSync(module, "nosuchProperty", "{}"));
        }
        assertEquals(before, told());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
