package com.talsaza.femas.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.PushStandIn;

@RunWith(RobolectricTestRunner.class)
public class FmPushServiceTest {

    @Test
    public void pushMessageShowsNotificationThatOpensThePushedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName splash = new ComponentName(app, "com.talsaza.jtqh.SplashActivity");

        PushStandIn server = new PushStandIn(0);
        // Points the service at the local server; set before the service is built and cleared in
        // finally so later tests are unaffected.
        System.setProperty("fm_push_url", "ws://127.0.0.1:" + server.port() + "/wukong-push");
        // the app starts the service at its start; Robolectric records the start, the test runs it
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FmPushService.class.getName(), started.getComponent().getClassName());
        // No start flags, start id 1.
        ServiceController<FmPushService> service = Robolectric.buildService(FmPushService.class, started).create().startCommand(0, 1);
        try {
            // Waits up to 5 s for the socket to connect; a message pushed earlier would have no
            // receiver.
            for (int i = 0; i < 100 && server.conns.isEmpty(); i++) Thread.sleep(50);
            server.push("{\"title\":\"成交回报\",\"content\":\"IF2701 买入 1 手\",\"type\":2,"
                    + "\"page_uri\":\"trade.html\",\"page_title\":\"成交\",\"page_params\":\"{\\\"id\\\":7}\"}");
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = shadowOf(nm).getAllNotifications();
            // The notification is posted from the socket's thread, so it is polled for.
            for (int i = 0; i < 100 && shown.isEmpty(); i++) {
                Thread.sleep(50);
                shown = shadowOf(nm).getAllNotifications();
            }
            assertEquals(1, shown.size());
            assertEquals("成交回报", shadowOf(shown.get(0)).getContentTitle().toString());
            Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
            assertEquals(splash, open.getComponent());
            assertTrue(open.getBooleanExtra("is_from_msg_push", false));
            assertEquals(2, open.getIntExtra("type", -1));
            assertEquals("trade.html", open.getStringExtra("page_uri"));
            assertEquals("成交", open.getStringExtra("page_title"));
            assertEquals("{\"id\":7}", open.getStringExtra("page_params"));

            // tapping it: the splash opens the pushed page
            android.app.Activity splashScreen = Robolectric.buildActivity(com.talsaza.jtqh.SplashActivity.class, open).setup().get();
            // Two seconds of looper time let the splash's delayed start of the page run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            Intent page = shadowOf(splashScreen).getNextStartedActivity();
            assertEquals(org.syvarel.hybridx.HybridActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("trade.html", page.getStringExtra("uri"));
            assertEquals("{\"id\":7}", page.getStringExtra("params"));
            // page_title reaches the page as an options JSON with a title field.
            assertEquals("{\"title\":\"成交\"}", page.getStringExtra("options"));

            server.push("not json"); // ignored
            // Gives the bad message time to arrive; the count must stay at one.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, shadowOf(nm).getAllNotifications().size());

            // the server drops the link: the socket reconnects after its delay and pushes arrive again
            server.dropAll();
            for (int i = 0; i < 100 && !server.conns.isEmpty(); i++) Thread.sleep(20);
            for (int i = 0; i < 100 && server.conns.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
            server.push("{\"title\":\"行情提醒\",\"type\":1}");
            for (int i = 0; i < 100 && shadowOf(nm).getAllNotifications().size() < 2; i++) Thread.sleep(50);
            assertEquals(2, shadowOf(nm).getAllNotifications().size());
        } finally {
            service.destroy();
            server.stop();
            System.clearProperty("fm_push_url");
        }
    }
}
