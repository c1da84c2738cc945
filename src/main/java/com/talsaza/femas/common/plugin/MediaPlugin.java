/*
 * Bridges hybrid calls to FmMediaUtil: 1001 plays a media file, 1002 vibrates, 1003 plays with
 * vibration, and 1004 or destroy stops both. The activity from the latest execute call is kept so
 * stopPlayback can cancel vibration on it.
 */
package com.talsaza.femas.common.plugin;

import android.content.Context;

import com.talsaza.femas.common.Logger;
import com.talsaza.femas.common.util.FmGsonUtil;
import com.talsaza.femas.common.util.FmMediaUtil;

import java.io.Serializable;

import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

public class MediaPlugin implements Plugin {

    private static final String TAG = MediaPlugin.class.getSimpleName();
    private Context activity;

    @Override
    public void destroy() {
        stopPlayback();
    }

    private void stopPlayback() {
        FmMediaUtil.cancelMediaPlay();

        // Vibration is cancelled only after an execute call has stored an activity; clearing it
        // makes a repeat stop skip this step.
        if (activity != null) {
            FmMediaUtil.cancelVibrate(activity);
            activity = null;
        }
    }

    @Override
    public void execute(PluginCallContext context, String type, String params) {
        Logger.log(TAG, "execute: " + type + " / " + params);

        activity = context.getActivity();
        // When fromJson returns null, the raw params string itself is used as the file path or the
        // vibration time.
        MediaBean bean = FmGsonUtil.fromJson(params, MediaBean.class);
        switch (type) {
            case "1001":
                FmMediaUtil.playMediaFile(activity, bean != null ? bean.video : params);
                break;
            case "1002":
                try {
                    String time = bean != null ? bean.time : params;
                    // A non-numeric time makes parseInt throw; the exception is printed and no
                    // vibration starts.
                    FmMediaUtil.startVibrate(activity, Integer.parseInt(time));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "1003":
                FmMediaUtil.playMediaFileWithVibrate(activity, bean != null ? bean.video : params);
                break;
            case "1004":
                stopPlayback();

                break;
            default:
                break;
        }
    }

    /**
     * Gson builds this through its no-argument constructor, so keys absent from params keep these
     * defaults, a bundled mp3 path and time 1.
     */
    static class MediaBean implements Serializable {
        String video = "femas/chengjiaohuibao_zx.mp3";
        String time = "1";
    }
}
