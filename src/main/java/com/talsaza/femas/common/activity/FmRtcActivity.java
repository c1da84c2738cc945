/*
 * Runs a one-to-one WebRTC video call. onCreate builds the EGL context and peer connection
 * factory, and checkPermission (or the EasyPermissions callback) creates the local camera and
 * microphone tracks. onStart attaches those tracks to a new PeerConnection and opens a WebSocket
 * to the signaling URL, and onStop tears that connection down again. Signaling is JSON: a
 * clientNumber count triggers this side's offer, the offer and ICE candidates go out tagged with
 * the uuid from the launching intent, and an answer from another uuid becomes the remote
 * description. Media objects built once per activity are released in onDestroy.
 */
package com.talsaza.femas.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.util.DebugLogUtil;
import com.talsaza.femas.common.util.FmGsonUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FmRtcActivity extends Activity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

	private static final String TAG = FmRtcActivity.class.getSimpleName();
	/**
	 * Taken from the launching intent's "params" extra. It tags every outgoing offer and
	 * candidate, and onMessage skips incoming messages that carry the same value. Being static, it
	 * is shared by all instances and overwritten by the latest onCreate.
	 */
	private static String uuid;

	/**
	 * Both are requested together, and hasPermissions checks all of them, so a partial grant still
	 * counts as not granted.
	 */
	private static final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

	private TextView waitingText;
	private WebSocket webSocket;
	private OkHttpClient okHttpClient;
	private EglBase eglBase;
	private SurfaceViewRenderer localRenderer;
	private SurfaceViewRenderer remoteRenderer;
	private VideoTrack localVideoTrack;
	private AudioTrack localAudioTrack;
	private PeerConnection peerConnection;
	private VideoTrack remoteVideoTrack;
	private VideoCapturer videoCapturer;
	private PeerConnectionFactory peerConnectionFactory;
	private VideoSource videoSource;
	private AudioSource audioSource;
	private SurfaceTextureHelper surfaceTextureHelper;
	/**
	 * Keeps a repeated clientNumber of 2 from starting a second offer; disconnect clears it so the
	 * next onStart can offer again.
	 */
	private boolean offerSent;
	/**
	 * onStart and onStop check this flag, so no call is started or torn down before initLocalMedia
	 * has built the local tracks.
	 */
	private boolean permissionGranted;
	private final SDPObserver sdpObserver = new SDPObserver();
	private final PCObserver pcObserver = new PCObserver();

	/**
	 * EasyPermissions invokes this through the annotation once request 112 is granted. It rechecks
	 * both permissions, then sets the flag and builds the local media.
	 */
	@AfterPermissionGranted(112)
	private void AfterPermissionGranted() {
		if (EasyPermissions.hasPermissions(this, permissions)) {
			permissionGranted = true;
			initLocalMedia();
		}
	}

	/**
	 * Uses a single ICE server, built from the fm_rtc_turn_url resource and the credentials set on
	 * this line. Every other RTC setting keeps the library default.
	 */
	private PeerConnection createPeerConnection(PeerConnectionFactory factory, PeerConnection.Observer observer) {
		PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(getString(R.string.fm_rtc_turn_url)).setUsername("YOUR_TURN_USERNAME").setPassword("YOUR_TURN_PASSWORD").createIceServer();
		List<PeerConnection.IceServer> iceServers = new ArrayList<>();
		iceServers.add(iceServer);
		PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
		return factory.createPeerConnection(rtcConfig, observer);
	}

	/**
	 * initialize must run before the builder. The encoder factory shares the EGL context with
	 * Intel VP8 and H.264 high profile enabled, and the decoder factory shares the same context.
	 */
	private PeerConnectionFactory createPeerConnectionFactory2(EglBase eglBase, Context context) {
		PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions());
		return PeerConnectionFactory.builder().setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true)).setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext())).createPeerConnectionFactory();
	}

	/**
	 * Prefers the Camera2 API when the device reports support and otherwise falls back to Camera1
	 * with capture to texture. It may return null when no camera yields a capturer.
	 */
	private VideoCapturer createVideoCapturer(Context context) {
		if (Camera2Enumerator.isSupported(context)) {
			return createCameraCapturer(new Camera2Enumerator(context));
		} else {
			return createCameraCapturer(new Camera1Enumerator(true));
		}
	}

	/**
	 * Makes two passes, front-facing cameras first and then all others. Within a pass, the first
	 * device whose capturer is created wins. With no devices, both loops are skipped and null is
	 * returned.
	 */
	private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
		final String[] deviceNames = enumerator.getDeviceNames();
		DebugLogUtil.logDebug(TAG, "Looking for front facing cameras.");
		for (String deviceName : deviceNames) {
			if (enumerator.isFrontFacing(deviceName)) {
				DebugLogUtil.logDebug(TAG, "Creating front facing camera capturer.");
				CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
				if (videoCapturer != null) {
					return videoCapturer;
				}
			}
		}
		DebugLogUtil.logDebug(TAG, "Looking for other cameras.");
		for (String deviceName : deviceNames) {
			if (!enumerator.isFrontFacing(deviceName)) {
				DebugLogUtil.logDebug(TAG, "Creating other camera capturer.");
				CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
				if (videoCapturer != null) {
					return videoCapturer;
				}
			}
		}
		return null;
	}

	/**
	 * Positive-button handler of the permission dialog: opens this app's system details screen,
	 * where the denied permissions can be granted, and finishes the activity.
	 */
	private void openAppSettings(DialogInterface dialogInterface, int which) {
		Uri uri = Uri.parse("package:" + this.getPackageName());
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
		startActivity(intent);
		this.finish();
	}

	private void finishOnCancel(DialogInterface dialogInterface, int which) {
		this.finish();
	}

	/**
	 * Undoes startCall. The socket closes first so no more signaling arrives, capture stops, and
	 * the remote sink is detached before the peer connection is closed. Local tracks and sources
	 * are kept for the next start.
	 */
	private void disconnect() {
		closeSocket();
		if (videoCapturer != null) {
			try {
				videoCapturer.stopCapture();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (remoteVideoTrack != null) {
			remoteVideoTrack.removeSink(remoteRenderer);
			remoteVideoTrack = null;
		}

		if (peerConnection != null) {
			peerConnection.close();
			peerConnection = null;
		}
		offerSent = false;
		waitingText.setVisibility(View.GONE);
	}

	/**
	 * A fresh peer connection is created when needed, since disconnect closes and nulls it. Tracks
	 * are added only when a capturer exists, so without a camera neither the audio nor the video
	 * track is added. The signaling socket opens last.
	 */
	private void startCall() {
		if (peerConnection == null) {
			peerConnection = createPeerConnection(peerConnectionFactory, pcObserver);
		}

		if (videoCapturer != null) {
			videoCapturer.startCapture(1280, 720, 30);
			localVideoTrack.addSink(localRenderer);
			// Both tracks share the stream id "ARDAMS", so the remote side receives them as one
			// stream.
			peerConnection.addTrack(localAudioTrack, java.util.Collections.singletonList("ARDAMS"));
			peerConnection.addTrack(localVideoTrack, java.util.Collections.singletonList("ARDAMS"));
		}
		initSocket();
	}

	/**
	 * Runs only once permissions are held. createVideoSource(false) marks the source as not a
	 * screencast, and the audio source reuses the offer constraints. The capturer is tied to the
	 * texture helper's thread and feeds the source's observer, but capture only starts in
	 * startCall. Both renderers are initialized on the shared EGL context here.
	 */
	private void initLocalMedia() {
		videoSource = peerConnectionFactory.createVideoSource(false);
		audioSource = peerConnectionFactory.createAudioSource(createOfferConstraints());
		localVideoTrack = peerConnectionFactory.createVideoTrack("ARDAMSv0", videoSource);
		localAudioTrack = peerConnectionFactory.createAudioTrack("ARDAMSa0", audioSource);
		surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());
		videoCapturer = createVideoCapturer(this);
		if (videoCapturer != null) {
			videoCapturer.initialize(surfaceTextureHelper, this, videoSource.getCapturerObserver());
		}
		localVideoTrack.setEnabled(true);
		localAudioTrack.setEnabled(true);
		localRenderer.init(eglBase.getEglBaseContext(), null);
		localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
		localRenderer.setMirror(true);
		localRenderer.setEnableHardwareScaler(false);
		remoteRenderer.init(eglBase.getEglBaseContext(), null);
		remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
		remoteRenderer.setEnableHardwareScaler(false);
	}

	/**
	 * The two mandatory keys ask for receive sections in the offer even without local tracks;
	 * DTLS-SRTP key agreement is requested as optional.
	 */
	private MediaConstraints createOfferConstraints() {
		MediaConstraints constraints = new MediaConstraints();
		constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
		constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
		constraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
		return constraints;
	}


	/**
	 * When permissions are missing, it asks for both with request code 112 and leaves
	 * AfterPermissionGranted or onPermissionsDenied to continue. When they are already held, it
	 * builds the local media at once.
	 */
	public void checkPermission() {
		if (!EasyPermissions.hasPermissions(this, permissions)) {
			permissionGranted = false;
			EasyPermissions.requestPermissions(this, "应用需要开启权限", 112, permissions);
		} else {
			permissionGranted = true;
			initLocalMedia();
		}
	}

	/**
	 * Synchronized with initSocket and its worker thread, so the socket and client fields change
	 * together. cancel drops the socket at once, and cancelAll stops the client's pending calls.
	 * Both fields are nulled so the next initSocket starts from scratch.
	 */
	public synchronized void closeSocket() {
		if (webSocket != null) {
			try {
				webSocket.cancel();
				webSocket = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (okHttpClient != null) {
			try {
				okHttpClient.dispatcher().cancelAll();
				okHttpClient = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The client is kept in a local variable so the worker thread can tell later whether a newer
	 * initSocket or closeSocket has replaced it. Connect, read and write each time out after 5
	 * seconds.
	 */
	public synchronized void initSocket() {
		closeSocket();
		okHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).connectTimeout(5, TimeUnit.SECONDS).build();
		final OkHttpClient client = okHttpClient;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A system property named fm_rtc_signal_url, when set, overrides the string
				// resource.
				Request request = new Request.Builder().url(System.getProperty("fm_rtc_signal_url", getString(R.string.fm_rtc_signal_url))).build();
				WebSocket socket = client.newWebSocket(request, new WebSocketListener() {

					@Override
					public void onOpen(WebSocket webSocket, Response response) {
						super.onOpen(webSocket, response);
						// Publishes the opened socket so onCreateSuccess and onIceCandidate can
						// send on it.
						FmRtcActivity.this.webSocket = webSocket;
						DebugLogUtil.logDebug(TAG, "onOpen response = " + response);
					}

					@Override
					public void onMessage(WebSocket webSocket, String text) {
						super.onMessage(webSocket, text);
						DebugLogUtil.logDebug(TAG, "onMessage text = " + text);
						JSONObject jsonObject = null;
						try {
							jsonObject = new JSONObject(text);
						} catch (JSONException e) {
							e.printStackTrace();
							return;
						}

						// With exactly two clients this side sends the offer; more clients are shown as waiting
						if (jsonObject.has("clientNumber")) {
							// Example: with 2 clients and no offer yet, the waiting text is hidden
							// and an offer is created; 5 clients show 3 waiting; 1 client does
							// nothing. Every clientNumber message ends here.
							int clientNumber = jsonObject.optInt("clientNumber", 0);
							if (clientNumber == 2 && !offerSent) {
								FmRtcActivity.this.runOnUiThread(this::hideWaitingText);
								offerSent = true;
								// SDPObserver.onCreateSuccess later sets this offer as the local
								// description and sends it.
								peerConnection.createOffer(sdpObserver, createOfferConstraints());
							} else if (clientNumber > 2) {
								FmRtcActivity.this.runOnUiThread(() -> showWaitingCount(clientNumber));
							}
							return;
						}

						// Messages carrying this activity's own uuid are echoes of what it sent
						// and are dropped; messages without a uuid fall through.
						if (jsonObject.has("uuid") && jsonObject.optString("uuid", uuid).equals(uuid)) {
							return;
						}

						JSONObject sdpObj = jsonObject.optJSONObject("sdp");
						// Only answers are applied here, and an answer with an empty sdp string is
						// ignored.
						if (sdpObj != null && sdpObj.optString("type", "").equals("answer")) {
							String answer = sdpObj.optString("sdp", "");
							if (answer.equals("")) return;
							SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER, answer);
							peerConnection.setRemoteDescription(sdpObserver, sessionDescription);
						}
					}

					@SuppressLint("DefaultLocale")
					private void showWaitingCount(int clientNumber) {
						// Two clients are in the call and the rest wait, so 4 clients show 2.
						waitingText.setText(String.format("当前等待 %d 人...", clientNumber - 2));
						waitingText.setVisibility(View.VISIBLE);
					}

					private void hideWaitingText() {
						waitingText.setVisibility(View.GONE);
					}

					@Override
					public void onMessage(WebSocket webSocket, ByteString bytes) {
						super.onMessage(webSocket, bytes);
						// Binary frames are only logged.
						DebugLogUtil.logDebug(TAG, "onMessage bytes = " + bytes.utf8());
					}

					@Override
					public void onClosing(WebSocket webSocket, int code, String reason) {
						super.onClosing(webSocket, code, reason);
						DebugLogUtil.logDebug(TAG, "onClosing  code = " + code + ",reason = " + reason);
					}

					@Override
					public void onClosed(WebSocket webSocket, int code, String reason) {
						super.onClosed(webSocket, code, reason);
						DebugLogUtil.logDebug(TAG, "onClosed  code = " + code + ",reason = " + reason);
					}

					@Override
					public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
						super.onFailure(webSocket, t, response);
						DebugLogUtil.logDebug(TAG, "onFailure   response = " + response);
					}
				});

				// If closeSocket or another initSocket has replaced the client in the meantime,
				// this socket belongs to a stale session and is cancelled instead of published.
				synchronized (FmRtcActivity.this) {
					if (okHttpClient == client) {
						webSocket = socket;
					} else {
						socket.cancel();
					}
				}

				// Shuts down the dispatcher's executor so it accepts no new calls, while work
				// already submitted continues.
				client.dispatcher().executorService().shutdown();
			}
		}).start();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FmRtcActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		FmRtcActivity.this.getWindow().setStatusBarColor(Color.TRANSPARENT);
		FmRtcActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.fm_activity_rtc);
		localRenderer = findViewById(R.id.LocalSurfaceView);
		remoteRenderer = findViewById(R.id.RemoteSurfaceView);
		waitingText = findViewById(R.id.textView);
		Intent intent = getIntent();
		FmRtcActivity.uuid = intent.getStringExtra("params");
		eglBase = EglBase.create();
		peerConnectionFactory = createPeerConnectionFactory2(eglBase, this);
		checkPermission();
	}

	/**
	 * The renderers and native media objects are released here; the connection and capture are
	 * stopped by onStop.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Release order: the capturer and texture helper, then each track before its source, then
		// the factory, and finally the EGL context.
		localRenderer.release();
		remoteRenderer.release();
		if (videoCapturer != null) {
			videoCapturer.dispose();
			videoCapturer = null;
		}
		if (surfaceTextureHelper != null) {
			surfaceTextureHelper.dispose();
			surfaceTextureHelper = null;
		}
		if (localVideoTrack != null) {
			localVideoTrack.dispose();
			localVideoTrack = null;
		}
		if (localAudioTrack != null) {
			localAudioTrack.dispose();
			localAudioTrack = null;
		}
		if (videoSource != null) {
			videoSource.dispose();
			videoSource = null;
		}
		if (audioSource != null) {
			audioSource.dispose();
			audioSource = null;
		}
		if (peerConnectionFactory != null) {
			peerConnectionFactory.dispose();
			peerConnectionFactory = null;
		}
		if (eglBase != null) {
			eglBase.release();
			eglBase = null;
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AlertDialog.Builder(this).setMessage("应用需要访问摄像头和麦克风，否则无法正常使用，请打开设置").setPositiveButton("确定", this::openAppSettings).setNegativeButton("取消", this::finishOnCancel).setCancelable(false).create().show();
		} else {
			this.finish();
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
	}

	@Override
	public void onRationaleAccepted(int requestCode) {
	}

	@Override
	public void onRationaleDenied(int requestCode) {
		this.finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!permissionGranted) {
			return;
		}
		startCall();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!permissionGranted) {
			return;
		}
		disconnect();
	}

	/**
	 * One observer serves both creating the offer and setting descriptions, and only a created
	 * OFFER is acted on.
	 */
	private class SDPObserver implements SdpObserver {
		@Override
		public void onCreateSuccess(SessionDescription sessionDescription) {
			DebugLogUtil.logDebug(TAG, "onCreateSuccess: " + sessionDescription);
			if (sessionDescription.type != SessionDescription.Type.OFFER) return;
			peerConnection.setLocalDescription(sdpObserver, sessionDescription);
			DebugLogUtil.logDebug(TAG, "setLocalSDP: " + peerConnection.getLocalDescription());

			// Sent as {"sdp":{"sdp":...,"type":"offer"},"uuid":...}; the matching answer is read
			// in onMessage.
			JsonObject offer = new JsonObject();
			JsonObject sdpJson = new JsonObject();
			offer.addProperty("sdp", sessionDescription.description);
			offer.addProperty("type", "offer");
			sdpJson.add("sdp", offer);
			sdpJson.addProperty("uuid", uuid);
			String sdpString = FmGsonUtil.toJson(sdpJson);
			webSocket.send(sdpString);
		}

		@Override
		public void onSetSuccess() {
			DebugLogUtil.logDebug(TAG, "onSetSuccess: ");
		}

		@Override
		public void onCreateFailure(String s) {
			DebugLogUtil.logDebug(TAG, "onCreateFailure: " + s);
		}

		@Override
		public void onSetFailure(String s) {
			DebugLogUtil.logDebug(TAG, "onSetFailure: " + s);
		}
	}

	/**
	 * Most callbacks only log; onIceCandidate forwards candidates and onAddTrack shows remote
	 * video.
	 */
	private class PCObserver implements PeerConnection.Observer {
		@Override
		public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
			DebugLogUtil.logDebug(TAG, "onConnectionChange: ");
		}

		@Override
		public void onDataChannel(DataChannel dataChannel) {
			DebugLogUtil.logDebug(TAG, "onDataChannel: " + dataChannel);
		}

		@Override
		public void onIceCandidate(IceCandidate iceCandidate) {
			DebugLogUtil.logDebug(TAG, "onIceCandidate: " + iceCandidate);

			// Sent as {"ice":{candidate,sdpMLineIndex,sdpMid},"uuid":...}. The field is read once
			// into a local so a concurrent closeSocket cannot null it between check and send.
			// Candidates gathered while no socket exists are dropped.
			JsonObject ice = new JsonObject();
			JsonObject iceJson = new JsonObject();
			ice.addProperty("candidate", iceCandidate.sdp);
			ice.addProperty("sdpMLineIndex", iceCandidate.sdpMLineIndex);
			ice.addProperty("sdpMid", iceCandidate.sdpMid);
			iceJson.add("ice", ice);
			iceJson.addProperty("uuid", uuid);
			String iceString = FmGsonUtil.toJson(iceJson);
			WebSocket socket = webSocket;
			if (socket != null) {
				socket.send(iceString);
			}
		}

		@Override
		public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
			DebugLogUtil.logDebug(TAG, "onIceCandidatesRemoved: ");
		}

		@Override
		public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
			DebugLogUtil.logDebug(TAG, "onIceConnectionChange: ");
		}

		@Override
		public void onIceConnectionReceivingChange(boolean b) {
			DebugLogUtil.logDebug(TAG, "onIceConnectionReceivingChange: ");
		}

		@Override
		public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
			DebugLogUtil.logDebug(TAG, "onIceGatheringChange: ");
		}

		@Override
		public void onAddStream(MediaStream mediaStream) {
			DebugLogUtil.logDebug(TAG, "onAddStream: ");
		}

		@Override
		public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
			DebugLogUtil.logDebug(TAG, "onAddTrack: ");
			// Only video tracks are attached to the remote renderer; disconnect later removes this
			// sink.
			MediaStreamTrack track = rtpReceiver.track();
			if (track instanceof VideoTrack) {
				remoteVideoTrack = (VideoTrack) track;
				remoteVideoTrack.setEnabled(true);
				remoteVideoTrack.addSink(remoteRenderer);
			}
		}

		@Override
		public void onRemoveStream(MediaStream mediaStream) {
			DebugLogUtil.logDebug(TAG, "onRemoveStream: ");
		}

		@Override
		public void onRenegotiationNeeded() {
			DebugLogUtil.logDebug(TAG, "onRenegotiationNeeded: ");
		}

		@Override
		public void onSignalingChange(PeerConnection.SignalingState signalingState) {
			DebugLogUtil.logDebug(TAG, "onSignalingChange: ");
		}

		@Override
		public void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState newState) {
			DebugLogUtil.logDebug(TAG, "onStandardizedIceConnectionChange: ");
		}

		@Override
		public void onTrack(RtpTransceiver transceiver) {
			DebugLogUtil.logDebug(TAG, "onTrack: ");

		}
	}

}
