/*
 * Keeps one OkHttp WebSocket per instance open to a configured URL, passes its messages and open
 * events to a listener tagged with a socket id, and schedules a reconnect after close or failure.
 * init stores the URL, protocol and listener and then connects; close clears them, so any later
 * connect attempt returns at once on the empty url. Reconnection runs through onDisconnected,
 * which sets isReconnecting and posts reconnect on the base class's handler after reconnectDelay.
 * reconnect then lets connect replace the existing socket, and connect resets the flag once the
 * new socket is requested.
 */
package com.talsaza.femas.common.net;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsaza.femas.common.BaseSocket;
import com.talsaza.femas.common.interfaces.IFmSocketListener;
import com.talsaza.femas.common.util.FmGsonUtil;
import com.talsaza.femas.common.util.FmStringUtil;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class FmWebSocket extends BaseSocket {

  private static final String TAG = FmWebSocket.class.getSimpleName();

  private String url;
  private String protocol;
  private byte socketId;
  private IFmSocketListener listener;

  /**
   * Sets the id sent with every listener callback before delegating; the other overload keeps
   * whatever id was set before, zero if none was.
   */
  public void init(byte socketId, @NonNull String url, String protocol, IFmSocketListener listener) {
    this.socketId = socketId;
    this.init(url, protocol, listener);
  }

  public synchronized void init(@NonNull String url, String protocol, IFmSocketListener listener) {
    if (FmStringUtil.isNullOrEmpty(url)) {
      return;
    }

    super.close();

    this.url = url;
    this.protocol = protocol;

    if (this.listener != null && this.listener != listener) {
      this.listener = null;
    }

    this.listener = listener;

    connect();
  }

  @Override
  public synchronized void close() {
    super.close();

    // With url cleared, a reconnect already posted on the handler stops inside connect.
    listener = null;
    url = null;
    protocol = null;
  }

  private void connect() {
    if (FmStringUtil.isNullOrEmpty(url)) {
      return;
    }

    // An existing socket is replaced only during a reconnect; outside one, a repeated connect call
    // is ignored.
    if (webSocket != null && !isReconnecting) {
      return;
    }

    // Captured before the flag is reset at the end of this method, so onOpen can still tell a
    // reconnect from a first open.
    boolean reconnecting = isReconnecting;
    // Each attempt builds a new client with 5-second connect, read and write timeouts.
    OkHttpClient client = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .build();

    Request.Builder requestBuilder = new Request.Builder().url(url);

    // The optional subprotocol goes in the Sec-WebSocket-Protocol handshake header; an empty value
    // requests none.
    if (FmStringUtil.isNotEmpty(protocol)) {
      requestBuilder.header("Sec-WebSocket-Protocol", protocol);
    }

    webSocket = client
            .newWebSocket(requestBuilder.build(), new WebSocketListener() {
              @Override
              public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                super.onClosed(webSocket, code, reason);
                Log.d(TAG, "onClosed: " + "code = " + code + ",reason = " + reason);

                onDisconnected();
              }

              @Override
              public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                super.onClosing(webSocket, code, reason);
                Log.d(TAG, "onClosing: " + "code = " + code + ",reason = " + reason);

                // onClosing and onClosed can both fire for one close; the isReconnecting guard in
                // onDisconnected keeps the pair from scheduling two reconnects.
                onDisconnected();
              }

              @Override
              public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                Log.d(TAG, "onFailure: " + "response = " + response + ",t=" + t.getMessage());

                onDisconnected();
              }

              @Override
              public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
                super.onMessage(webSocket, text);
                if (listener != null) {
                  listener.onMessage(socketId, text);
                }

                // Text messages also report activity to the base class; binary messages do not.
                onSocketActive();
              }

              @Override
              public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
                super.onMessage(webSocket, bytes);
                if (listener != null) {
                  listener.onMessage(socketId, bytes);
                }
              }

              @Override
              public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
                super.onOpen(webSocket, response);
                // The link is up, so the disconnected flag is cleared and any pending disconnect
                // tip is cancelled.
                FmWebSocket.this.isDisconnected = false;

                handler.removeCallbacks(disconnectTipRunnable);

                if (listener != null) {
                  if (reconnecting) {
                    listener.onReconnectOpen(socketId);
                  } else {
                    listener.onOpen(socketId);
                  }
                }

                onSocketActive();
              }
            });

    // Each attempt's client is not reused, so its dispatcher executor is shut down;
    // ExecutorService.shutdown still lets tasks already submitted finish.
    client.dispatcher().executorService().shutdown();

    isReconnecting = false;
  }


  private void reconnect() {
    // Returns if the state changed while the delayed task was waiting.
    if (!isReconnecting || webSocket == null) {
      return;
    }

    // Calls the base version rather than this override, which would return early because
    // isReconnecting is still true.
    super.onDisconnected();

    connect();
  }

  /**
   * Serialises obj with FmGsonUtil and sends it as a text frame. Returns false for null input, no
   * socket, a null JSON result or any exception, and true once send has been called.
   */
  public synchronized boolean sendRequest(Object obj) {
    if (obj == null) {
      return false;
    }

    try {
      String message = FmGsonUtil.toJson(obj);
      if (webSocket != null && message != null) {
        webSocket.send(message);
        return true;
      }
    } catch (Exception e) {
      // ignore
    }

    return false;
  }

  @Override
  protected void onDisconnected() {
    // Only the first disconnect event in a burst schedules a reconnect, and without a socket
    // nothing is scheduled.
    if (isReconnecting || webSocket == null) {
      return;
    }

    isReconnecting = true;

    handler.postDelayed(this::reconnect, reconnectDelay);
  }

  @Override
  protected void showDisconnectTip() {
    // Tips are dropped once close has cleared the listener.
    if (listener == null) {
      return;
    }

    listener.showDisconnectTip(socketId);
  }
}
