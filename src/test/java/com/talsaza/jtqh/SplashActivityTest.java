package com.talsaza.jtqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talsaza.femas.common.api.FemasBaseApi;
import com.talsaza.femas.common.bean.FmBaseConfig;
import com.talsaza.femas.common.manager.FmStorageManager;
import com.talsaza.femas.common.view.dialog.PolicyDialog;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.syvarel.hybridx.HybridActivity;
import org.syvarel.hybridx.RemoteActivity;

import java.time.Duration;
import java.util.Collections;

import standin.BusinessServerStandIn;

/**
 * Drives the splash screen through first and later starts, with BusinessServerStandIn answering
 * the business request locally.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static BusinessServerStandIn business;

    @BeforeClass
    public static void startBusinessServer() throws Exception {
        // The "jt" entry carries the two link addresses that must later appear in the main page's
        // params.
        business = new BusinessServerStandIn(Collections.singletonMap("jt",
                "{\"link\":[{\"ip_push\":\"127.0.0.1:7101\",\"ip_query\":\"127.0.0.1:7102\"}]}"));
        // Set once, before any test builds an activity, and cleared after the class.
        System.setProperty("BUSINESS_HOST", business.url());
    }

    @AfterClass
    public static void stopBusinessServer() {
        business.stop();
        System.clearProperty("BUSINESS_HOST");
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the main looper for the given virtual time, letting the business request finish. */
    private static void run(long millis) throws InterruptedException {
        // Each 100 ms of looper time comes with a 20 ms real sleep so the request thread can
        // deliver its answer. For example, 2100 ms takes 21 steps and about 420 ms of wall time.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Intent mainPageAfter(long millis) throws InterruptedException {
        // Stops at the first started activity so a later start is left for the next check. The
        // result is null if nothing started within millis.
        for (long t = 0; t < millis && shadowOf(app).peekNextStartedActivity() == null; t += 100) {
            run(100);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private PolicyDialog policyDialog() throws InterruptedException {
        // Gives the splash enough looper time to show its dialog.
        run(2100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is a PolicyDialog that is still showing, which the
        // second-start test relies on.
        return dialog instanceof PolicyDialog && dialog.isShowing() ? (PolicyDialog) dialog : null;
    }

    @Test
    public void firstStartShowsSplashThenPolicyDialog() throws Exception {
        SplashActivity splash = start();
        assertTrue(splash.findViewById(R.id.msg) instanceof TextView);
        PolicyDialog dialog = policyDialog();
        assertTrue(String.valueOf(((TextView) dialog.findViewById(com.talsaza.femas.common.R.id.tv_text)).getText()).contains("《隐私政策》"));
        // Nothing starts before the policy is agreed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void agreeingOpensTheMainPageOnceWithTheLinkConfiguration() throws Exception {
        SplashActivity splash = start();
        policyDialog().findViewById(com.talsaza.femas.common.R.id.tv_positive).performClick();
        Intent main = mainPageAfter(5000);
        assertEquals(HybridActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("index.html", main.getStringExtra("uri"));
        JSONObject params = new JSONObject(main.getStringExtra("params"));
        assertEquals("127.0.0.1:7101", params.getString("ip_push"));
        assertEquals("127.0.0.1:7102", params.getString("ip_query"));
        // The same params string is persisted under femas_version_info.
        assertEquals(main.getStringExtra("params"), FmStorageManager.read(app, "femas_version_info"));
        assertTrue(PolicyDialog.checkPolicyRule(app));
        assertTrue(splash.isFinishing());
        // the quote API's completion reaches the splash too: still one main page
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("ES_INIT_COMPLETED"));
        run(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void secondStartOpensTheMainPageWithoutDialog() throws Exception {
        // Marks the policy as already agreed, as a previous start would have.
        FmStorageManager.getFmSharedPreferences(app).edit().putBoolean("hasShowRule", true).apply();
        start();
        assertNull(policyDialog());
        assertEquals(HybridActivity.class.getName(), mainPageAfter(5000).getComponent().getClassName());
    }

    @Test
    public void policyLinksOpenRemotePages() throws Exception {
        start();
        TextView content = policyDialog().findViewById(com.talsaza.femas.common.R.id.tv_text);
        Spanned text = (Spanned) content.getText();
        StringBuilder opened = new StringBuilder();
        // Links are visited in span order. The expected string fixes that order as user agreement,
        // then privacy policy.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(RemoteActivity.class.getName(), intent.getComponent().getClassName());
            opened.append(intent.getStringExtra("uri")).append(' ');
        }
        assertEquals("http://app.company.example:9090/policy/useragreement.html "
                + "http://app.company.example:9090/policy/PrivacyPolicy.html ", opened.toString());
    }

    @Test
    public void unreachableBusinessServerStillOpensTheMainPageWithoutAddresses() throws Exception {
        // Starting and then stopping the server yields a URL whose port no longer answers.
        BusinessServerStandIn down = new BusinessServerStandIn(Collections.emptyMap());
        down.stop();
        // Re-initialising points the base API at that dead host for this test only, in place of
        // the class-wide server.
        FemasBaseApi.getInstance().init(app, new FmBaseConfig.Builder().businessHost(down.url()).build());
        FmStorageManager.getFmSharedPreferences(app).edit().putBoolean("hasShowRule", true).apply();
        start();
        JSONObject params = new JSONObject(mainPageAfter(5000).getStringExtra("params"));
        // The keys are still present, as empty strings. getString would throw if a key were
        // missing.
        assertEquals("", params.getString("ip_push"));
        assertEquals("", params.getString("ip_query"));
    }
}
