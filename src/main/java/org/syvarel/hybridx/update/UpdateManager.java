package org.syvarel.hybridx.update;

import android.app.Activity;
import android.content.Context;

import org.syvarel.hybridx.update.check.UpdateChecker;
import org.syvarel.hybridx.update.helper.UpdateHelper;
import org.syvarel.hybridx.update.model.DownloadRecord;
import org.syvarel.hybridx.update.model.UpdateConfig;

/**
 * Checks the update server for a newer app (main) or web package (sub) and offers the update
 * screen on the next activity resume once one is found.
 */
public class UpdateManager {

    public interface CheckListener {
        /**
         * @param needUpdate  whether the server has a newer main or sub version
         * @param current     the installed versions (mainCode, subCode)
         * @param updating    the newer version offered, main before sub; null when none
         */
        void onResult(boolean needUpdate, DownloadRecord current, DownloadRecord updating);
    }

    private static final UpdateManager instance = new UpdateManager();

    private Context context;
    private String rootUrl;
    private String appKey;
    private String appSecret;

    private volatile boolean hasUpdate;
    private UpdateConfig config;
    private int checkStatus;
    private DownloadRecord mainVersion;
    private DownloadRecord subVersion;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return instance;
    }

    /**
     * With flag set, a check runs at once, so the update screen is offered on the next resume.
     */
    public synchronized void init(Context context, String rootUrl, String appKey, String appSecret, boolean flag) {
        this.context = context.getApplicationContext();
        this.rootUrl = rootUrl;
        this.appKey = appKey;
        this.appSecret = appSecret;
        if (flag) {
            checkForUpdate(null);
        }
    }

    /**
     * Stays silent when not initialized or when UpdateHelper gives no config.
     */
    public void checkForUpdate(CheckListener listener) {
        if (context == null) {
            return;
        }
        UpdateConfig params = UpdateHelper.createParams(context, rootUrl, appKey, appSecret);
        if (params == null) {
            return;
        }
        new UpdateChecker().checkUpdate(params, (status, main, sub) -> {
            boolean needUpdate = status >= 1 && status <= 3;
            synchronized (UpdateManager.this) {
                config = params;
                checkStatus = status;
                mainVersion = main;
                subVersion = sub;
                hasUpdate = needUpdate;
            }
            if (listener != null) {
                DownloadRecord current = new DownloadRecord();
                current.setType(params.getType());
                current.setRetryCount(params.getStatus());
                listener.onResult(needUpdate, current, main != null ? main : sub);
            }
        });
    }

    public synchronized void showUpdateDialog(Activity activity) {
        if (!hasUpdate || config == null) {
            return;
        }
        UpdateHelper.startUpdateActivity(activity, config, checkStatus, mainVersion, subVersion);
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }
}
