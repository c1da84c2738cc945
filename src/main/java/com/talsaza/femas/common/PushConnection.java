package com.talsaza.femas.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talsaza.femas.common.interfaces.IFmSocketListener;
import com.talsaza.femas.common.net.FmWebSocket;

import org.json.JSONObject;

import okio.ByteString;

/**
 * The push link: a socket to the push server whose text messages become notifications. A message
 * is JSON {"title","content","type","page_uri","page_title","page_params"}; tapping its
 * notification opens the app's launcher screen with the push extras it reads
 * (is_from_msg_push, type 1 main page / 2 page_uri).
 */
public class PushConnection implements IFmSocketListener {
    private static final String CHANNEL_ID = "femas_push";

    private final FmWebSocket socket = new FmWebSocket();
    private Context context;
    private int notificationId;

    public void connect(String url, Context context) {
        // Holds the application context so the link does not keep an activity alive.
        this.context = context.getApplicationContext();
        socket.init(url, null, this);
    }

    public void close() {
        socket.close();
    }

    @Override
    public void onMessage(byte socketId, String text) {
        try {
            // Text that isn't a JSON object throws and is only printed; no notification is shown.
            notify(new JSONObject(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notify(JSONObject msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launcher screen the message is dropped silently.
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("is_from_msg_push", true);
        // A missing type means 1, the main page; missing page keys are passed as null.
        intent.putExtra("type", msg.optInt("type", 1));
        intent.putExtra("page_uri", msg.optString("page_uri", null));
        intent.putExtra("page_title", msg.optString("page_title", null));
        intent.putExtra("page_params", msg.optString("page_params", null));
        // A fresh id serves as both the request code and the notification id. Because of that,
        // FLAG_UPDATE_CURRENT can't overwrite an earlier notification's extras. Ids start at 1 and
        // only grow.
        int id = ++notificationId;
        // FLAG_IMMUTABLE is required for PendingIntents from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26. Creating an existing channel again changes
            // nothing, so this runs for every message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Without an app icon, the system default icon is used; a missing title or content shows
        // "".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(msg.optString("title"))
                .setContentText(msg.optString("content"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }

    @Override
    public void onOpen(byte socketId) {
    }

    @Override
    public void onReconnectOpen(byte socketId) {
    }

    /**
     * Binary frames are ignored; only text messages produce notifications.
     */
    @Override
    public void onMessage(byte socketId, ByteString bytes) {
    }

    @Override
    public void showDisconnectTip(byte socketId) {
    }
}
