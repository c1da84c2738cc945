/*
 * Callbacks DownloadTask invokes on the main thread for progress, failure and the saved file.
 */
package org.syvarel.hybridx.update.download;

public interface DownloadListener2 {
    void onFailure();

    void onProgress(int progress);

    void onSuccess(int type, String dir, String fileName);
}
