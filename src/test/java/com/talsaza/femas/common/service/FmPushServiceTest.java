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
import android.content.IntentFilter;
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
    public void pushMessageShowsNotificationThatOpensTheSplashWithPushExtras() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName splash = new ComponentName(app, "com.talsaza.jtqh.SplashActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(splash);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(splash, launcher);

        PushStandIn server = new PushStandIn(18075); // the port of the fm_push_url setting
        ServiceController<FmPushService> service = Robolectric.buildService(FmPushService.class).create().startCommand(0, 1);
        try {
            for (int i = 0; i < 100 && server.conns.isEmpty(); i++) Thread.sleep(50);
            server.push("{\"title\":\"成交回报\",\"content\":\"IF2701 买入 1 手\",\"type\":2,"
                    + "\"page_uri\":\"trade.html\",\"page_title\":\"成交\",\"page_params\":\"{\\\"id\\\":7}\"}");
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = shadowOf(nm).getAllNotifications();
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

            server.push("not json"); // ignored
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, shadowOf(nm).getAllNotifications().size());
        } finally {
            service.destroy();
            server.stop();
        }
    }
}
