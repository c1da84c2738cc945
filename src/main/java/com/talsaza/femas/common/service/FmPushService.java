/*
 * Opens a PushConnection to a push URL whenever the service is bound or started, and gives bound
 * clients a Messenger that runs on the main looper. The started flag decides who closes the
 * connection: an unbind closes it only if the service was never started, and onDestroy only if it
 * was. PushBinder returns the service instance, but onBind hands out the Messenger's binder
 * instead.
 */
package com.talsaza.femas.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsaza.femas.common.PushConnection;
import com.talsaza.femas.common.R;

public class FmPushService extends Service {

  private static final String TAG = FmPushService.class.getSimpleName();

  private final PushBinder binder = new PushBinder();
  private final PushConnection connection = new PushConnection();
  private final Messenger messenger = new Messenger(new PushHandler(Looper.getMainLooper()));

  private Context context;
  private boolean started;

  private void connect() {
    // A system property named fm_push_url overrides the URL from resources. connect runs on every
    // bind and every start, so PushConnection can receive repeated calls.
    connection.connect(System.getProperty("fm_push_url", context.getString(R.string.fm_push_url)), context);
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    Log.d(TAG, "onBind: " + intent);

    connect();
    return messenger.getBinder();
  }

  @Override
  public void onCreate() {
    Log.d(TAG, "onCreate: ");
    super.onCreate();

    // Android calls onCreate before onBind and onStartCommand, so connect can rely on this context
    // being set.
    context = getApplicationContext();
  }

  @Override
  public void onDestroy() {
    Log.d(TAG, "onDestroy: ");
    if (started) {
      connection.close();
    }
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d(TAG, "onStartCommand: " + intent + " / " + flags + " / " + startId);

    started = true;
    connect();
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public boolean onUnbind(Intent intent) {
    Log.d(TAG, "onUnbind: " + intent);

    // The connection closes once the last client unbinds, unless the service was also started.
    if (!started) {
      connection.close();
    }
    return super.onUnbind(intent);
  }

  /**
   * Static, so it keeps no implicit reference to the service instance.
   */
  private static class PushHandler extends Handler {

    private PushHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      switch (msg.what) {
        case 1001: {
          // For what 1001, logs the client's msg string and replies with what 1000 through
          // msg.replyTo, which the client must set.
          Log.d(TAG, "handleMessage: " + msg.getData().get("msg"));

          Messenger messenger = msg.replyTo;
          Message message = Message.obtain();
          Bundle bundle = new Bundle();
          bundle.putString("msg", "你好客户端，我是Service");
          message.setData(bundle);
          message.what = 1000;

          try {
            // A RemoteException, such as a client process that has died, is only printed.
            messenger.send(message);
          } catch (RemoteException e) {
            e.printStackTrace();
          }
          break;
        }
        default:
          break;
      }
    }
  }

  public class PushBinder extends Binder {

    public FmPushService getService() {
      return FmPushService.this;
    }
  }
}
