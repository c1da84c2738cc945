package com.talsaza.femas.common;

import android.os.Handler;
import android.os.Looper;

import okhttp3.WebSocket;

/**
 * State shared by the app's sockets: the live socket, the reconnect flag and a tip shown when the
 * link stays down longer than disconnectTipDelay.
 */
public abstract class BaseSocket {
    protected WebSocket webSocket;
    /**
     * Volatile so a flag written on one thread is seen on another without holding the lock that
     * close() takes.
     */
    protected volatile boolean isReconnecting;
    protected volatile boolean isDisconnected;
    protected long reconnectDelay = 3000;
    protected long disconnectTipDelay = 5000;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final Runnable disconnectTipRunnable = this::showDisconnectTip;

    protected abstract void showDisconnectTip();

    /**
     * Drops the old socket and, on the first loss, schedules the disconnect tip.
     */
    protected void onDisconnected() {
        // Only the first loss after onSocketActive posts the tip, so repeated losses don't stack
        // posts and the tip fires disconnectTipDelay after the first loss.
        if (!isDisconnected) {
            isDisconnected = true;
            handler.postDelayed(disconnectTipRunnable, disconnectTipDelay);
        }
        if (webSocket != null) {
            // cancel() drops the socket at once without a close handshake.
            webSocket.cancel();
        }
    }

    protected void onSocketActive() {
        isDisconnected = false;
        handler.removeCallbacks(disconnectTipRunnable);
    }

    public synchronized void close() {
        // Also removes a pending disconnect tip, so none appears after close.
        handler.removeCallbacksAndMessages(null);
        isReconnecting = false;
        if (webSocket != null) {
            // 1000 is the normal-closure status code.
            webSocket.close(1000, null);
            webSocket = null;
        }
    }
}
