package com.talsaza.femas.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.beldavia.app.cfmmckh.activity.BeldaviaMainActivity;
import com.beldavia.app.cfmmckh.handle.JSHandle;
import com.beldavia.common.permission.PermissionsChecker;
import com.beldavia.site.AccountSiteServer;
import com.talsaza.femas.common.api.FemasBaseApi;
import com.talsaza.femas.common.bean.FmBaseConfig;
import com.talsaza.femas.common.manager.FmBroadcastManager;
import com.talsaza.femas.open.plugin.OpenPlugin;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.syvarel.hybridx.HybridActivity;
import org.syvarel.hybridx.HybridViewBridge;

import java.util.ArrayList;
import java.util.List;

/** A page's launch of the account opening through the page module (class name, extra "params"). */
@RunWith(RobolectricTestRunner.class)
// a plain application: the app's own starts the quote API, whose start-up state outlives the test
@Config(application = android.app.Application.class)
public class OpenActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Grants every permission PermissionsChecker lists, so no permission request interrupts
        // the flow.
        shadowOf(app).grantPermissions(PermissionsChecker.PERMISSIONS);
        AccountSiteServer.start(app);
    }

    /** The page's call HybridX.exec("page", "launch", {className, params}) on the page screen. */
    private OpenActivity launch(String params) throws Exception {
        // The "uri" extra names the page the HybridActivity loads.
        Intent pageIntent = new Intent().setClassName(app, HybridActivity.class.getName()).putExtra("uri", "index.html");
        HybridActivity pageScreen = Robolectric.buildActivity(HybridActivity.class, pageIntent).setup().get();
        WebView pageView = find(pageScreen.getWindow().getDecorView());
        // Calls the JavaScript interface directly, as the page's script would.
        HybridViewBridge bridge = (HybridViewBridge) shadowOf(pageView).getJavascriptInterface("HybridX");
        bridge.exec("page", "launch", new JSONObject().put("className", OpenActivity.class.getName())
                .put("params", params).toString());
        // The launch is posted to the main looper, and idling it lets the activity start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(pageScreen).getNextStartedActivity();
        // The started intent is replayed into a real OpenActivity.
        return Robolectric.buildActivity(OpenActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first WebView under a view, or null if there is none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void opensTheAccountSiteWithBrokerAndChannel() throws Exception {
        OpenActivity open = launch("{\"brokerId\":\"8000\",\"channel\":\"jtqh\"}");
        // OpenActivity finishes right after handling the launch, whether or not it starts
        // anything.
        assertTrue(open.isFinishing());
        Intent next = shadowOf(open).getNextStartedActivity();
        BeldaviaMainActivity screen = Robolectric.buildActivity(BeldaviaMainActivity.class, next).setup().get();
        String url = "http://127.0.0.1:39291/cfmmckh/index.html";
        // The session cookie is set asynchronously, so this polls up to 100 rounds of 50 ms (5 s).
        for (int i = 0; i < 100 && CookieManager.getInstance().getCookie(url) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The WebView is the first child of the first child of the content frame.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // brokerId and channel are appended as query parameters.
        assertEquals(url + "?brokerId=8000&channel=jtqh", shadowOf(page).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).startsWith("KHSESSION="));
    }

    @Test
    public void withoutBrokerIdNothingOpens() throws Exception {
        OpenActivity open = launch("{\"channel\":\"jtqh\"}");
        assertTrue(open.isFinishing());
        // Without brokerId no further activity is started.
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void theSplashActionReachesIt() {
        // The category is the app's own package name, so only this app's activity matches.
        Intent intent = new Intent("com.talsaza.femas.open.action.OPEN_ACTIVITY").addCategory(app.getPackageName());
        assertEquals(OpenActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void howTheAccountOpeningEndedReachesThePagesAsABroadcast() throws Exception {
        FemasBaseApi.getInstance().init(app, new FmBaseConfig.Builder().build());
        List<String> heard = new ArrayList<>();
        FmBroadcastManager.listen(app, new String[]{OpenPlugin.ACTION_BELDAVIA_BACK}, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("data"));
            }
        });
        Intent next = shadowOf(launch("{\"brokerId\":\"8000\"}")).getNextStartedActivity();
        // the intent reaches the new screen as a parcel, the callback in it serialized
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        BeldaviaMainActivity screen = Robolectric.buildActivity(BeldaviaMainActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        ((JSHandle) shadowOf(find(screen.getWindow().getDecorView())).getJavascriptInterface("jsHandle"))
                .setBackResult("{\"opened\":true}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // backCode is 0, and the page's JSON is carried as a string in backData.
        assertEquals("[{\"backCode\":0,\"backData\":\"{\\\"opened\\\":true}\"}]", heard.toString());
    }
}
