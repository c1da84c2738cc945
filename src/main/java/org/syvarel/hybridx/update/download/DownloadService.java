/*
 * Bound Android service that starts and cancels signed package downloads, each run by its own
 * DownloadTask. A client binds, gets the instance through DownloadBinder, and calls startDownload.
 * That method cancels any running task, checks the config, picks a target directory from downType,
 * builds a signed request URL and starts a new task. Results reach the caller only through the
 * DownloadListener2 it passed in. The downloadTask field is the only shared state: it holds the
 * latest task so cancelDownload can stop it.
 */
package org.syvarel.hybridx.update.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;

import org.syvarel.hybridx.update.model.UpdateConfig;
import org.syvarel.hybridx.util.FileUtils2;
import org.syvarel.hybridx.util.SignUtils;
import org.syvarel.hybridx.util.StringUtils;

public class DownloadService extends Service {

    private DownloadTask downloadTask;

    public void cancelDownload() {
        if (this.downloadTask != null) {
            this.downloadTask.cancel(true);
            Log.d("DownloadService", "calcelDownLoad: downLoadTask canceled.");
        }
    }

    public void startDownload(int downType, long packageId, UpdateConfig config, DownloadListener2 downloadListener) {
        // Stops an earlier download before the field is replaced, so cancelDownload always targets
        // the newest task.
        cancelDownload();
        String baseUrl = config.getBaseUrl();
        String appkey = config.getAppKey();
        String appsecret = config.getAppSecret();
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(appkey) || TextUtils.isEmpty(appsecret)) {
            Log.e("DownloadService", "baseUrl 、appkey and appsecret can not null ");
            // Returns without calling the listener, so the caller gets no callback for an
            // incomplete config.
            return;
        }
        String downloadDir = "";
        // Type 1 saves to persistent internal storage and keeps earlier files; type 0 uses the
        // cache directory, which is wiped first.
        if (downType == 1) {
            downloadDir = getFilesDir().getAbsolutePath() + File.separator + "hybridx";
        } else if (downType == 0) {
            downloadDir = getCacheDir().getAbsolutePath() + File.separator + "hybridx";
            FileUtils2.deleteDirectory(new File(downloadDir));
        } else {
            // downloadDir stays empty here, and DownloadTask then ends at once with onFailure.
            Log.e("DownloadService", "downType error =" + downType);
        }
        String timestamp = "" + System.currentTimeMillis();
        String nonce = StringUtils.randomString(10);
        this.downloadTask = new DownloadTask(appsecret, downType, downloadDir, downloadListener);
        // Example: base URL B and packageId 42 give
        // B/v1/packages/42?app_key=...&timestamp=...&nonce=...&signature=..., where the signature
        // is SignUtils.sha1 over key, secret, the millisecond timestamp and the 10-character
        // nonce.
        this.downloadTask.execute(new String[]{baseUrl + "/v1/packages/" + packageId + "?app_key=" + appkey + "&timestamp=" + timestamp + "&nonce=" + nonce + "&signature=" + SignUtils.sha1(appkey, appsecret, timestamp, nonce)});
    }

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
