/*
 * Stand-in for WebRTC's native library (libjingle_peerconnection_so), which can't load on the host:
 * Robolectric shadows of the native methods the call screen reaches. The factory hands out handles
 * for sources and tracks (kind and id kept here); a peer connection makes an offer SDP naming its
 * tracks, takes local/remote descriptions, gathers one loopback host candidate after the local
 * description, and once a remote answer is set plays each of the answer's m-lines as a remote track
 * (onAddTrack) and reports CONNECTED. GL (EGL) calls do nothing. Signalling and media callbacks
 * come on a separate thread, as from the native signalling thread.
 */
package standin;

import android.os.Handler;
import android.os.HandlerThread;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;

public class WebRtcStandIn {
    private static final AtomicLong handles = new AtomicLong(100);
    /** track handle -> {kind, id} */
    static final Map<Long, String[]> tracks = new ConcurrentHashMap<>();
    /** sink handle -> sink; track handle -> its sinks */
    static final Map<Long, VideoSink> sinkHandles = new ConcurrentHashMap<>();
    public static final Map<Long, List<VideoSink>> trackSinks = new ConcurrentHashMap<>();
    static final Map<Long, PeerConnection.Observer> observers = new ConcurrentHashMap<>();
    /** the peer connections made, latest last */
    public static final List<Pc> connections = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static Handler signalling;

    static synchronized Handler signalling() {
        if (signalling == null) {
            HandlerThread t = new HandlerThread("webrtc-signalling");
            t.start();
            signalling = new Handler(t.getLooper());
        }
        return signalling;
    }

    static long newTrack(String kind, String id) {
        long h = handles.incrementAndGet();
        tracks.put(h, new String[]{kind, id});
        return h;
    }

    static <T> T make(Class<T> type, long handle) {
        try {
            Constructor<T> c = type.getDeclaredConstructor(long.class);
            c.setAccessible(true);
            return c.newInstance(handle);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** State of one native peer connection. */
    public static class Pc {
        public final PeerConnection.Observer observer;
        public final List<Long> senderTracks = new ArrayList<>();
        public volatile SessionDescription local, remote;
        public volatile PeerConnection.PeerConnectionState state = PeerConnection.PeerConnectionState.NEW;
        public volatile boolean closed;

        Pc(PeerConnection.Observer observer) {
            this.observer = observer;
        }
    }

    static final Map<Long, Pc> pcs = new ConcurrentHashMap<>();

    @Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
    public static class ShadowPeerConnectionFactory {
        @Implementation
        protected static PeerConnectionFactory nativeCreatePeerConnectionFactory(android.content.Context context,
                PeerConnectionFactory.Options options, long audioDeviceModule, long audioEncoderFactory,
                long audioDecoderFactory, org.webrtc.VideoEncoderFactory encoderFactory,
                org.webrtc.VideoDecoderFactory decoderFactory, long audioProcessing, long fecControllerFactory,
                long networkControllerFactory, long networkStatePredictorFactory, long neteqFactory) {
            return make(PeerConnectionFactory.class, handles.incrementAndGet());
        }

        @Implementation
        protected static long nativeCreatePeerConnection(long factory, PeerConnection.RTCConfiguration rtcConfig,
                MediaConstraints constraints, long nativeObserver, org.webrtc.SSLCertificateVerifier verifier) {
            long h = handles.incrementAndGet();
            Pc pc = new Pc(observers.get(nativeObserver));
            pcs.put(h, pc);
            connections.add(pc);
            return h;
        }

        @Implementation
        protected static long nativeCreateVideoSource(long factory, boolean isScreencast, boolean alignTimestamps) {
            return handles.incrementAndGet();
        }

        @Implementation
        protected static long nativeCreateAudioSource(long factory, MediaConstraints constraints) {
            return handles.incrementAndGet();
        }

        @Implementation
        protected static long nativeCreateVideoTrack(long factory, String id, long source) {
            return newTrack(MediaStreamTrack.VIDEO_TRACK_KIND, id);
        }

        @Implementation
        protected static long nativeCreateAudioTrack(long factory, String id, long source) {
            return newTrack(MediaStreamTrack.AUDIO_TRACK_KIND, id);
        }
    }

    @Implements(value = PeerConnection.class, isInAndroidSdk = false)
    public static class ShadowPeerConnection {
        @RealObject
        private PeerConnection real;

        private Pc pc() {
            return pcs.get((Long) org.robolectric.util.ReflectionHelpers.getField(real, "nativePeerConnection"));
        }

        @Implementation
        protected static long nativeCreatePeerConnectionObserver(PeerConnection.Observer observer) {
            long h = handles.incrementAndGet();
            observers.put(h, observer);
            return h;
        }

        @Implementation
        protected RtpSender nativeAddTrack(long track, List<String> streamIds) {
            // A track added twice gets a second sender here. The native call fails for a track
            // that already has one, and addTrack then throws.
            pc().senderTracks.add(track);
            long sender = handles.incrementAndGet();
            senderTracksOf.put(sender, track);
            return make(RtpSender.class, sender);
        }

        @Implementation
        protected void nativeCreateOffer(SdpObserver observer, MediaConstraints constraints) {
            // The offer holds only m-lines and msid. A native offer also carries ICE credentials,
            // the DTLS fingerprint and codec lines, and the constraints are ignored.
            StringBuilder sdp = new StringBuilder("v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
            for (long t : pc().senderTracks) {
                String[] track = tracks.get(t);
                sdp.append("m=").append(track[0]).append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=msid:ARDAMS ").append(track[1]).append("\r\n");
            }
            signalling().post(() -> observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString())));
        }

        @Implementation
        protected void nativeSetLocalDescription(SdpObserver observer, SessionDescription sdp) {
            Pc pc = pc();
            pc.local = sdp;
            signalling().post(() -> {
                observer.onSetSuccess();
                // The state is always HAVE_LOCAL_OFFER, even for a local answer, which natively
                // returns the state to STABLE. Gathering gives only this one candidate.
                pc.observer.onSignalingChange(PeerConnection.SignalingState.HAVE_LOCAL_OFFER);
                pc.observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host"));
            });
        }

        @Implementation
        protected void nativeSetRemoteDescription(SdpObserver observer, SessionDescription sdp) {
            Pc pc = pc();
            pc.remote = sdp;
            signalling().post(() -> {
                observer.onSetSuccess();
                // The state is always STABLE and, below, CONNECTED, whatever the description's
                // type. Natively a remote offer gives HAVE_REMOTE_OFFER, and connecting waits for
                // ICE and DTLS.
                pc.observer.onSignalingChange(PeerConnection.SignalingState.STABLE);
                for (String line : sdp.description.split("\r?\n")) {
                    if (line.startsWith("m=")) {
                        long track = newTrack(line.substring(2, line.indexOf(' ')), "remote" + tracks.size());
                        long receiver = handles.incrementAndGet();
                        receiverTracks.put(receiver, track);
                        pc.observer.onAddTrack(make(RtpReceiver.class, receiver), new org.webrtc.MediaStream[0]);
                    }
                }
                pc.state = PeerConnection.PeerConnectionState.CONNECTED;
                pc.observer.onConnectionChange(PeerConnection.PeerConnectionState.CONNECTED);
            });
        }

        @Implementation
        protected SessionDescription nativeGetLocalDescription() {
            return pc().local;
        }

        @Implementation
        protected SessionDescription nativeGetRemoteDescription() {
            return pc().remote;
        }

        @Implementation
        protected void nativeClose() {
            Pc pc = pc();
            pc.closed = true;
            pc.state = PeerConnection.PeerConnectionState.CLOSED;
        }
    }

    static final Map<Long, Long> senderTracksOf = new ConcurrentHashMap<>();
    static final Map<Long, Long> receiverTracks = new ConcurrentHashMap<>();

    @Implements(value = RtpSender.class, isInAndroidSdk = false)
    public static class ShadowRtpSender {
        @Implementation
        protected static long nativeGetTrack(long sender) {
            Long t = senderTracksOf.get(sender);
            return t == null ? 0 : t;
        }

        @Implementation
        protected static String nativeGetMediaType(long sender) {
            return tracks.get(senderTracksOf.get(sender))[0];
        }
    }

    @Implements(value = RtpReceiver.class, isInAndroidSdk = false)
    public static class ShadowRtpReceiver {
        @Implementation
        protected static long nativeGetTrack(long receiver) {
            Long t = receiverTracks.get(receiver);
            return t == null ? 0 : t;
        }
    }

    @Implements(value = MediaStreamTrack.class, isInAndroidSdk = false)
    public static class ShadowMediaStreamTrack {
        @Implementation
        protected static String nativeGetKind(long track) {
            return tracks.get(track)[0];
        }

        @Implementation
        protected static String nativeGetId(long track) {
            return tracks.get(track)[1];
        }

        @Implementation
        protected static boolean nativeSetEnabled(long track, boolean enabled) {
            // The flag is not kept; a native track would store it and stop or resume its media.
            return true;
        }
    }

    @Implements(value = org.webrtc.VideoTrack.class, isInAndroidSdk = false)
    public static class ShadowVideoTrack {
        @Implementation
        protected static long nativeWrapSink(VideoSink sink) {
            long h = handles.incrementAndGet();
            sinkHandles.put(h, sink);
            return h;
        }

        @Implementation
        protected static void nativeAddSink(long track, long sink) {
            trackSinks.computeIfAbsent(track, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(sinkHandles.get(sink));
        }

        @Implementation
        protected static void nativeRemoveSink(long track, long sink) {
            List<VideoSink> sinks = trackSinks.get(track);
            if (sinks != null) sinks.remove(sinkHandles.get(sink));
        }
    }

    /** No GL on the host: EGL connections and surfaces are empty. */
    @Implements(className = "org.webrtc.EglBase14Impl$EglConnection", isInAndroidSdk = false)
    public static class ShadowEglConnection {
        @Implementation
        protected void __constructor__(android.opengl.EGLContext sharedContext, int[] configAttributes) {
        }

        @Implementation
        protected void retain() {
        }

        @Implementation
        protected void makeCurrent(android.opengl.EGLSurface surface) {
        }

        @Implementation
        protected void detachCurrent() {
        }

        @Implementation
        protected void release() {
        }
    }

    @Implements(className = "org.webrtc.EglBase14Impl", isInAndroidSdk = false)
    public static class ShadowEglBase14Impl {
        @Implementation
        protected void createSurfaceInternal(Object surface) {
        }

        @Implementation
        protected void createDummyPbufferSurface() {
        }

        @Implementation
        protected void createPbufferSurface(int width, int height) {
        }

        @Implementation
        protected void releaseSurface() {
        }

        @Implementation
        protected void makeCurrent() {
        }

        @Implementation
        protected void detachCurrent() {
        }

        @Implementation
        protected void swapBuffers() {
        }

        @Implementation
        protected void release() {
        }
    }
}
