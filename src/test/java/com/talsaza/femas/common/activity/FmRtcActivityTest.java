package com.talsaza.femas.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talsaza.femas.common.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.webrtc.PeerConnection;
import org.webrtc.VideoSink;

import standin.SignalStandIn;
import standin.WebRtcStandIn;

@RunWith(RobolectricTestRunner.class)
public class FmRtcActivityTest {

    @Test
    public void callScreenJoinsRoomSendsOfferAndShowsRemoteVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // a legacy camera2 device, so the screen takes the camera1 path with one front camera
        CameraCharacteristics legacy = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Legacy hardware level is what sends the screen down the camera1 path.
        shadowOf(legacy).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", legacy);
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Front camera facing, with orientation 270.
        front.orientation = 270;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front);

        SignalStandIn signal = new SignalStandIn(0);
        String signalUrl = "ws://127.0.0.1:" + signal.port();
        // Set before the screen is built. It is cleared in finally so it does not reach later
        // tests in the same JVM.
        System.setProperty("fm_rtc_signal_url", signalUrl);
        ActivityController<FmRtcActivity> screen = Robolectric.buildActivity(FmRtcActivity.class,
                openedByPage(FmRtcActivity.class.getName(), "me-1")).setup();
        WebSocket peer = null;
        try {
            // The screen has joined the room.
            await(() -> signal.conns.size() == 1);
            // a second client joins: the screen offers
            List<String> peerGot = new java.util.concurrent.CopyOnWriteArrayList<>();
            // A read timeout of 0 means none, so the idle socket stays open while waiting.
            peer = new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build()
                    .newWebSocket(new Request.Builder().url(signalUrl).build(), new WebSocketListener() {
                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            peerGot.add(text);
                        }
                    });
            await(() -> peerGot.stream().anyMatch(m -> m.contains("\"offer\"")));
            JSONObject offer = new JSONObject(peerGot.stream().filter(m -> m.contains("\"offer\"")).findFirst().get());
            // The uuid is the params string the page's launch call passed.
            assertEquals("me-1", offer.getString("uuid"));
            assertTrue(offer.getJSONObject("sdp").getString("sdp").contains("m=audio"));
            assertTrue(offer.getJSONObject("sdp").getString("sdp").contains("m=video"));
            await(() -> peerGot.stream().anyMatch(m -> m.contains("\"ice\"")));

            // the peer answers: remote video goes to the big renderer, the connection is up
            peer.send(new JSONObject().put("uuid", "peer-2").put("sdp", new JSONObject().put("type", "answer")
                    .put("sdp", "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\n")).toString());
            // The most recent peer connection is the screen's.
            WebRtcStandIn.Pc pc = WebRtcStandIn.connections.get(WebRtcStandIn.connections.size() - 1);
            await(() -> pc.state == PeerConnection.PeerConnectionState.CONNECTED);
            View remote = screen.get().findViewById(R.id.RemoteSurfaceView);
            // The remote track's sink must be the big renderer view.
            await(() -> WebRtcStandIn.trackSinks.values().stream().anyMatch(s -> s.contains((VideoSink) remote)));
            assertTrue(pc.remote.description.contains("m=video"));

            // a third client waits
            WebSocket third = new OkHttpClient().newWebSocket(new Request.Builder().url(signalUrl).build(), new WebSocketListener() { });
            TextView waiting = screen.get().findViewById(R.id.textView);
            await(() -> waiting.getVisibility() == View.VISIBLE);
            // With two in the call, the third client is counted as waiting.
            assertEquals("当前等待 1 人...", waiting.getText().toString());
            third.cancel();

            // Stopping the screen must close its peer connection.
            screen.stop();
            assertTrue(pc.closed);
        } finally {
            if (peer != null) peer.cancel();
            signal.stop();
            System.clearProperty("fm_rtc_signal_url");
        }
    }

    @Test
    public void callScreenAsksForCameraAndMicrophone() {
        ActivityController<FmRtcActivity> screen = Robolectric.buildActivity(FmRtcActivity.class).setup();
        // Nothing is granted in this test, so setup asks for both.
        List<String> asked = java.util.Arrays.asList(shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.CAMERA) && asked.contains(Manifest.permission.RECORD_AUDIO));
    }

    /** The page's bridge call "page"/"launch" {className, params}: the intent it starts. */
    static Intent openedByPage(String className, String params) throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(host);
        host.setContentView(web);
        new org.syvarel.hybridx.bridge.PageHandler(host, web, null).handleAction("launch",
                new JSONObject().put("className", className).put("params", params));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the intent is taken; the caller builds the screen from it.
        return shadowOf(host).getNextStartedActivity();
    }

    interface Check {
        boolean ok() throws Exception;
    }

    private static void await(Check check) throws Exception {
        // 200 × 50 ms, about 10 s, before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.ok()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
