package com.talsaza.femas.deep.plugin;

import static com.talsaza.femas.deep.plugin.DeepSupervisePluginTest.PERMISSIONS;
import static com.talsaza.femas.deep.plugin.DeepSupervisePluginTest.answer;
import static com.talsaza.femas.deep.plugin.DeepSupervisePluginTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;
import android.util.Base64;

import com.talsaza.femas.deep.api.FemasDeepApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FemasDeepPluginTest {

    /**
     * Passed as a string because PluginManager loads plugins by class name.
     */
    static final String PLUGIN = "com.talsaza.femas.deep.plugin.FemasDeepPlugin";
    /**
     * An instance of the other test, used for its device fixture: its setUp() fills the shadows,
     * and its fields give the activity and WebView.
     */
    final DeepSupervisePluginTest device = new DeepSupervisePluginTest();

    @Before
    public void setUp() throws Exception {
        // Cleared before the shared setup so each test builds FemasDeepApi afresh.
        ReflectionHelpers.setStaticField(FemasDeepApi.class, "instance", null);
        device.setUp();
    }

    String[] run(String action, String params) throws Exception {
        call(device.activity, device.webView, PLUGIN, action, params);
        return answer(device.webView);
    }

    @Test
    public void ipAddress() throws Exception {
        String[] result = run("1004", "");
        assertEquals("true", result[0]);
        assertEquals("192.168.1.23", result[1]);
    }

    @Test
    public void permissionState() throws Exception {
        shadowOf(device.activity.getApplication()).grantPermissions(PERMISSIONS);
        // Action 1002 answers "0" with every permission granted and "1" once READ_PHONE_STATE is
        // denied.
        assertEquals("true,0", String.join(",", run("1002", "")));
        shadowOf(device.activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("false,1", String.join(",", run("1002", "")));
    }

    @Test
    public void deepInfoForHundsun() throws Exception {
        shadowOf(device.activity.getApplication()).grantPermissions(PERMISSIONS);
        Settings.Secure.putString(device.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        JSONObject json = new JSONObject(run("1000", "ufx")[1]);
        assertEquals("ufx", json.getString("type"));
        assertEquals("192.168.1.23", json.getString("ip"));
        String info = new String(Base64.decode(json.getString("collectInfo"), Base64.NO_WRAP));
        assertTrue(info, info.contains("imei=866123456789012@imsi=460001234567890"));
        assertEquals("11111111", json.getString("keyVersion"));
        assertEquals(0, json.getInt("code"));
    }

    @Test
    public void refusedPermissionsAnswerNoPermissionsAndAsk() throws Exception {
        String[] result = run("1000", "111");
        assertEquals("false,noPermissions", String.join(",", result));
        // Only that a request was made is checked, not its request code.
        assertNotNull(shadowOf(device.activity).getLastRequestedPermission());
    }
}
