package org.syvarel.hybridx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HybridActivityTest {

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static ActivityController<HybridActivity> openPage(String uri, String options) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.talsaza.jtqh", HybridActivity.class.getName())
                .putExtra("uri", uri).putExtra("params", "{\"id\":7}").putExtra("options", options);
        return Robolectric.buildActivity(HybridActivity.class, intent).setup();
    }

    static WebView webViewOf(Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    @Test
    public void pageScreenLoadsTheLocalPageWithItsTitle() {
        HybridActivity activity = openPage("index.html", "{\"title\":\"Home\"}").get();
        WebView webView = webViewOf(activity);
        assertNotNull(webView);
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void pageScreenWithoutOptionsStillOpens() {
        HybridActivity activity = openPage("index.html", null).get();
        assertEquals("file:///android_asset/www/index.html", shadowOf(webViewOf(activity)).getLastLoadedUrl());
    }

    @Test
    public void remoteUriIsRefusedOnThePageScreen() {
        HybridActivity activity = openPage("http://127.0.0.1/x.html", null).get();
        assertTrue(shadowOf(webViewOf(activity)).getLastLoadDataWithBaseURL().data.contains("ERROR"));
    }

    @Test
    public void backAtTheStartOfHistoryClosesTheScreen() {
        HybridActivity activity = openPage("index.html", null).get();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remoteScreenLoadsItsUrlWithTitle() {
        Intent intent = new Intent().setClassName("com.talsaza.jtqh", RemoteActivity.class.getName())
                .putExtra("uri", "http://127.0.0.1:9/policy.html").putExtra("options", "{\"title\":\"Policy\"}");
        RemoteActivity activity = Robolectric.buildActivity(RemoteActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:9/policy.html", shadowOf(webViewOf(activity)).getLastLoadedUrl());
        assertEquals("Policy", activity.getTitle().toString());
    }
}
