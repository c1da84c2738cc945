package com.talsaza.femas.common.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;

/**
 * Plays a sound from the app's assets and drives the vibrator; one sound plays at a time.
 */
public class FmMediaUtil {
    /**
     * Guarded by the synchronized static methods; holds only the one player currently playing.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * @param assetPath path under assets, e.g. "femas/chengjiaohuibao_zx.mp3"
     */
    public static synchronized void playMediaFile(Context context, String assetPath) {
        // Stops and releases any earlier player first, so only one sound plays at a time.
        cancelMediaPlay();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // On completion the player releases itself and clears the field.
            player.setOnCompletionListener(mp -> cancelMediaPlay());
            player.prepare();
            player.start();
            mediaPlayer = player;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playMediaFileWithVibrate(Context context, String assetPath) {
        playMediaFile(context, assetPath);
        // Vibrates for one second alongside the sound.
        startVibrate(context, 1);
    }

    /**
     * @param seconds how long to vibrate
     */
    public static void startVibrate(Context context, int seconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && seconds > 0) {
            // The long multiplier keeps seconds * 1000 from overflowing int.
            vibrator.vibrate(seconds * 1000L);
        }
    }

    public static void cancelVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public static synchronized void cancelMediaPlay() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in some player states; it is ignored so
                // release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignore) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
