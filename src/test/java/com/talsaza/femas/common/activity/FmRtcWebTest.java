package com.talsaza.femas.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import com.talsaza.femas.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FmRtcWebTest {

    /**
     * Records what the chrome client grants or denies, so the origin rule can be checked without a
     * real page.
     */
    static class Request extends PermissionRequest {
        final Uri origin;
        String[] granted;
        boolean denied;

        Request(String origin) {
            this.origin = Uri.parse(origin);
        }

        @Override
        public Uri getOrigin() {
            return origin;
        }

        @Override
        public String[] getResources() {
            // Both camera and microphone are asked for, so a full grant has two entries.
            return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            granted = resources;
        }

        @Override
        public void deny() {
            denied = true;
        }
    }

    @Test
    public void loadsTheSetPageKeepsToItAndGrantsMediaOnlyToIt() throws Exception {
        FmRtcWeb screen = Robolectric.buildActivity(FmRtcWeb.class,
                FmRtcActivityTest.openedByPage(FmRtcWeb.class.getName(), "")).setup().get();
        WebView web = screen.findViewById(R.id.rtc_webview);
        String page = screen.getString(R.string.fm_rtc_page_url);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // A navigation to any other address must not replace the set page, so the last loaded URL
        // stays unchanged.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:9/elsewhere");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // Both requests ask for the same resources but come from different origins; only the
        // page's own origin may be granted.
        Request own = new Request(page), other = new Request("http://127.0.0.1:9");
        shadowOf(web).getWebChromeClient().onPermissionRequest(own);
        shadowOf(web).getWebChromeClient().onPermissionRequest(other);
        assertEquals(2, own.granted.length);
        assertTrue(other.denied);
    }
}
