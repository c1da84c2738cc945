package com.talsaza.jtqh.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.talsaza.femas.common.plugin.PageCall;
import com.talsaza.jtqh.R;

import java.io.File;
import java.nio.file.Files;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.CountlyStandIn;
import standin.OssStandIn;

/**
 * Calls each plugin by class name through PageCall and checks the answer string that comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class JtqhPluginsTest {
    /**
     * Plugins are addressed by fully qualified class name.
     */
    private static final String P = "com.talsaza.jtqh.plugin.";

    @Test
    public void authenSignsWithSaltAndIgnoresOtherActions() throws Exception {
        PageCall page = new PageCall();
        page.call(P + "AuthenPlugin", "1001", "abc");
        // md5("abcYOUR_TOKEN_SALT")
        assertEquals("true,'" + org.syvarel.hybridx.util.Md5Util.md5("abcYOUR_TOKEN_SALT") + "'", page.answer());
        // The answer wraps the digest in 7 characters, "true,'" plus the closing quote, leaving
        // the 32 hex digits of an MD5.
        assertEquals(32, page.answer().length() - 7);
        PageCall other = new PageCall();
        other.call(P + "AuthenPlugin", "1009", "abc");
        // Action 1009 is not handled, so no answer is given.
        assertNull(other.answer());
    }

    @Test
    public void analyticsEventReachesCountlyServer() throws Exception {
        CountlyStandIn server = new CountlyStandIn();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Halting clears Countly state left by an earlier test, so init takes CountlyStandIn's
            // URL.
            Countly.sharedInstance().halt();
            // A queue size of 1 sends each event as soon as it is recorded, so the wait below does
            // not depend on a batch filling.
            Countly.sharedInstance().init(new CountlyConfig(app, "app-key", server.url()).setEventQueueSizeToSend(1));
            PageCall page = new PageCall();
            page.call(P + "AnalyticsPlugin", "", "{\"page\":\"home\"}"); // no key: dropped
            page.call(P + "AnalyticsPlugin", "open_quote", "{\"page\":\"home\"}");
            String sent = "";
            // Waits up to 200 × 50 ms = 10 s for the event to arrive.
            for (int i = 0; i < 200 && !sent.contains("open_quote"); i++) {
                Thread.sleep(50);
                sent = String.join("", server.events);
            }
            assertTrue(sent.contains("{\"key\":\"open_quote\""));
            assertTrue(sent.contains("\"segmentation\":{\"page\":\"home\"}"));
            assertTrue(!sent.contains("\"key\":\"\""));
            // Exactly one open_quote record: split yields one more piece than there are matches.
            assertEquals(1, sent.split("\"key\":\"open_quote\"").length - 1);
        } finally {
            Countly.sharedInstance().halt();
            server.stop();
        }
    }

    @Test
    public void hsProperUploadsCardsAndVideoToOss() throws Exception {
        // The OSS server must listen on the port of the configured endpoint resource, since the
        // plugin uploads there.
        OssStandIn oss = new OssStandIn(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.hs_proper_oss_endpoint)).getPort());
        try {
            File dir = RuntimeEnvironment.getApplication().getCacheDir();
            File front = write(dir, "front.jpg", "F"), back = write(dir, "back.jpg", "B"), video = write(dir, "v.mp4", "V");
            JSONObject params = new JSONObject().put("state", "S1").put("serverUrl", oss.url() + "/sts").put("userId", "u7")
                    .put("cardFrontPath", front.getPath()).put("cardBackPath", back.getPath()).put("videoPath", video.getPath());
            PageCall page = new PageCall();
            page.call(P + "HsProperPlugin", "upload", params.toString());
            String answer = page.awaitAnswer("true");
            // Strips the 6-character "true,'" prefix and the closing quote, leaving the JSON of
            // object keys.
            JSONObject keys = new JSONObject(answer.substring(6, answer.length() - 1));
            assertEquals("F", new String(oss.objects.get("example-bucket/" + keys.getString("cardFront"))));
            assertEquals("B", new String(oss.objects.get("example-bucket/" + keys.getString("cardBack"))));
            assertEquals("V", new String(oss.objects.get("example-bucket/" + keys.getString("video"))));
            assertTrue(keys.getString("video").startsWith("hsProper/u7/"));

            PageCall noServer = new PageCall();
            // An STS path with no handler makes the upload fail with the plugin's own message.
            noServer.call(P + "HsProperPlugin", "upload", params.put("serverUrl", oss.url() + "/none").toString());
            assertEquals("false,'上传失败'", noServer.awaitAnswer("false"));
            noServer.call(P + "HsProperPlugin", "upload", ""); // no params: the manager's error answer
            assertTrue(noServer.answer().startsWith("false,'Plugin: " + P + "HsProperPlugin execute error"));
        } finally {
            oss.stop();
        }
    }

    @Test
    public void pushReportsNotificationStateAndOpensSettings() throws Exception {
        PageCall page = new PageCall();
        // Notifications turned off must be reported as OFF by action 1001.
        shadowOf(page.activity.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        page.call(P + "PushPlugin", "1001", "");
        assertEquals("true,'OFF'", page.answer());
        page.call(P + "PushPlugin", "1002", "");
        Intent settings = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(page.activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // The answer count before the unknown action, to show that action adds none.
        int answers = page.answers.size();
        page.call(P + "PushPlugin", "1003", "");  // unknown action: no answer
        assertEquals(answers, page.answers.size());
    }

    @Test
    public void socialAsksForPermissions() throws Exception {
        PageCall page = new PageCall();
        page.call(P + "SocialPlugin", "any", null);
        ShadowActivity.PermissionsRequest request = shadowOf(page.activity).getLastRequestedPermission();
        // The request is made with code 123 and includes READ_PHONE_STATE, and the call itself
        // gives no answer.
        assertEquals(123, request.requestCode);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        assertNull(page.answer());
    }

    private static File write(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), text.getBytes());
        return f;
    }
}
