package com.talsaza.femas.deep.plugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;
import org.syvarel.deepsupervise.ShadowUserApi;
import org.syvarel.deepsupervise.UserApi;
import org.syvarel.hybridx.bridge.PluginManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class DeepSupervisePluginTest {

    /**
     * These are granted together before collecting. A test that leaves them ungranted gets
     * noPermissions.
     */
    static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * This is set as the Wi-Fi MAC and is always one of the accepted macCandidates.
     */
    static final String WIFI_MAC = "0a:1b:2c:3d:4e:5f";

    Activity activity;
    WebView webView;

    @Before
    public void setUp() throws Exception {
        // The static singleton would otherwise carry state from an earlier test in the same
        // sandbox.
        ReflectionHelpers.setStaticField(UserApi.class, "sInstance", null);
        // The WebView is set as content after create but before start, resume and visible, so it
        // is attached when the activity shows.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        activity = controller.get();
        webView = new WebView(activity);
        activity.setContentView(webView);
        controller.start().resume().visible();

        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi).setMacAddress(WIFI_MAC);
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // IMEIs are set both without a slot and per slot. The femas vendor reports slot 0 and slot
        // 1 as IMEI1 and IMEI2.
        shadowOf(tm).setImei("866123456789012");
        shadowOf(tm).setImei(0, "866123456789012");
        shadowOf(tm).setImei(1, "866123456789020");
        shadowOf(tm).setMeid(0, "A1000012345678");
        shadowOf(tm).setSubscriberId("460001234567890");
        shadowOf(tm).setSimSerialNumber("89860012345678901234");
        shadowOf(tm).setLine1Number("+8613912345678");
        ShadowBuild.setSerial("SER123456789");
        // AsyncTask work runs inline on the calling thread, so background collection finishes
        // before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Plays the page: the plugin module's execute with the plugin's class name. */
    static void call(Activity activity, WebView webView, String className, String action, String params) throws Exception {
        // The callback name "cb" is what answer() looks for in the evaluated script.
        new PluginManager(activity, webView, null).handleAction("execute", new JSONObject().put("className", className)
                .put("action", action).put("params", params).put("callback", "cb"));
        // Runs the posted work, including the evaluateJavascript that carries the answer.
        shadowOf(getMainLooper()).idle();
    }

    /** The last answer the WebView was told: {success, data}. */
    static String[] answer(WebView webView) {
        shadowOf(getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // Matches the tail of the wrapped script, cb(<success>,'<data>');}})();. A null script
        // becomes "" so the assert fails with its message instead of throwing.
        Matcher m = Pattern.compile("cb\\((true|false),'(.*)'\\);}}\\)\\(\\);$").matcher(js == null ? "" : js);
        assertTrue("no answer: " + js, m.find());
        // Undoes the escaping of single quotes and backslashes inside the quoted data.
        return new String[]{m.group(1), m.group(2).replace("\\'", "'").replace("\\\\", "\\")};
    }

    /** The MAC may come from the host's interfaces before Wi-Fi: any of them is right. */
    static List<String> macCandidates() throws Exception {
        List<String> macs = new ArrayList<>(Collections.singletonList(WIFI_MAC));
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            // Interfaces without a hardware address, such as loopback, return null and are
            // skipped.
            byte[] hw = ni.getHardwareAddress();
            if (hw != null) {
                StringBuilder hex = new StringBuilder();
                // %02x on a negative byte prints its unsigned value, so byte -1 gives "ff", not
                // "-1".
                for (byte b : hw) hex.append(String.format("%02x", b));
                macs.add(hex.toString());
            }
        }
        return macs;
    }

    JSONObject supervise(String vendor) throws Exception {
        // Grants are given before the call because a missing one makes the plugin answer
        // noPermissions.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        call(activity, webView, DeepSupervisePlugin.class.getName(), "1002", vendor);
        String[] result = answer(webView);
        assertEquals("true", result[0]);
        JSONObject json = new JSONObject(result[1]);
        assertEquals("192.168.1.23", json.getString("ip"));
        assertTrue(macCandidates().contains(json.getString("mac")));
        return json;
    }

    static String decode(String base64) {
        // NO_WRAP matches the single-line Base64 in the answer, and the bytes are read as UTF-8.
        return new String(Base64.decode(base64, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    @Test
    public void macAddress() throws Exception {
        call(activity, webView, DeepSupervisePlugin.class.getName(), "1001", "");
        String[] result = answer(webView);
        assertEquals("true", result[0]);
        assertTrue(result[1], macCandidates().contains(result[1]));
    }

    @Test
    public void apexVendorCollectsDeviceValues() throws Exception {
        JSONObject json = supervise("432");
        assertEquals("none", json.getString("keyVersion"));
        JSONObject info = new JSONObject(decode(json.getString("collectInfo")));
        assertEquals("866123456789012", info.getString("imei"));
        assertEquals("192.168.1.23", info.getString("ip"));
    }

    @Test
    public void ctpVendorRunsInBackground() throws Exception {
        JSONObject json = supervise("210");
        assertEquals(-1, json.getInt("code"));
        assertTrue(decode(json.getString("collectInfo")).contains("imsi=460001234567890"));
    }

    @Test
    public void femasVendorEncryptsCollectedInfoWithGps() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        call(activity, webView, DeepSupervisePlugin.class.getName(), "1002", "111");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.90421);
        location.setLongitude(116.40739);
        // No answer is given before a location fix arrives, because this vendor waits for GPS.
        assertEquals(null, shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(lm).simulateLocation(location);
        String[] result = answer(webView);
        JSONObject json = new JSONObject(result[1]);
        String info = ShadowUserApi.decrypt(json.getString("collectInfo"));
        // Coordinates are rounded to three decimals (39.90421 → N39.904, 116.40739 → E116.407),
        // and the phone number below loses its +86 prefix.
        assertTrue(info, info.contains("GpsInfo=N39.904,E116.407|ICCID=89860012345678901234|IMEI1=866123456789012|IMEI2=866123456789020"));
        assertTrue(info, info.contains("MobilePhoneNumber=13912345678|MobileTerminalIP=192.168.1.23"));
        assertTrue(info, info.endsWith("ExceptionFlag=0"));
    }

    @Test
    public void refusedPermissionsAnswerNoPermissionsAndAsk() throws Exception {
        // Nothing is granted here, so the plugin both answers and asks, with request code 112.
        call(activity, webView, DeepSupervisePlugin.class.getName(), "1002", "432");
        String[] result = answer(webView);
        assertEquals("false", result[0]);
        assertEquals("noPermissions", result[1]);
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
