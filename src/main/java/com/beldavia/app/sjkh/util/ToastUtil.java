package com.beldavia.app.sjkh.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Call on the main thread; duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
