package com.beldavia.app.sjkh.util;

import android.content.Context;

import com.beldavia.app.cfmmckh.activity.BeldaviaMainActivity;
import com.beldavia.app.sjkh.SjkhMainActivity;

import java.io.Serializable;

/**
 * Handed to the video witness screen (extra "callback"); passes its steps on to the page's
 * APP_video.videoCallBack(status, message).
 */
public class VideoCallback implements Serializable {

    private static VideoCallback instance;

    public static VideoCallback getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCallback();
        }
        return instance;
    }

    /**
     * @param status "0" logged in, "1" queued (message: place in the queue), "2" left; "-1" error
     */
    public void onVideoResult(String status, String message) {
        SjkhMainActivity activity = SjkhMainActivity.current;
        if (activity != null) {
            activity.callJSFunc("APP_video.videoCallBack('" + status + "','" + BeldaviaMainActivity.escapeJs(message) + "')");
        }
    }
}
