package com.talsaza.femas.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.beldavia.app.cfmmckh.activity.BeldaviaMainActivity;
import com.beldavia.common.permission.PermissionsChecker;
import com.beldavia.site.AccountSiteServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page's launch of the account opening, by class name with extra "params". */
@RunWith(RobolectricTestRunner.class)
public class OpenActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionsChecker.PERMISSIONS);
        AccountSiteServer.start(app);
    }

    private OpenActivity launch(String params) {
        Intent intent = new Intent().setClassName(app, OpenActivity.class.getName()).putExtra("params", params);
        return Robolectric.buildActivity(OpenActivity.class, intent).setup().get();
    }

    @Test
    public void opensTheAccountSiteWithBrokerAndChannel() throws Exception {
        OpenActivity open = launch("{\"brokerId\":\"8000\",\"channel\":\"jtqh\"}");
        assertTrue(open.isFinishing());
        Intent next = shadowOf(open).getNextStartedActivity();
        BeldaviaMainActivity screen = Robolectric.buildActivity(BeldaviaMainActivity.class, next).setup().get();
        String url = "http://127.0.0.1:39291/cfmmckh/index.html";
        for (int i = 0; i < 100 && CookieManager.getInstance().getCookie(url) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(url + "?brokerId=8000&channel=jtqh", shadowOf(page).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).startsWith("KHSESSION="));
    }

    @Test
    public void withoutBrokerIdNothingOpens() {
        OpenActivity open = launch("{\"channel\":\"jtqh\"}");
        assertTrue(open.isFinishing());
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void theSplashActionReachesIt() {
        Intent intent = new Intent("com.talsaza.femas.open.action.OPEN_ACTIVITY").addCategory(app.getPackageName());
        assertEquals(OpenActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }
}
