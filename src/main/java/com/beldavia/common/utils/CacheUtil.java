package com.beldavia.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears what the page left in the app's cache.
 */
public class CacheUtil {

    public static File getAppCacheDir(Context context) {
        return context.getCacheDir();
    }

    /** Deletes the web view's databases and everything under the cache folder. */
    public static void clearWebViewCache(Context context, File cacheDir) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        deleteContents(cacheDir);
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a missing folder or a plain file, so nothing is deleted.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first, because delete fails on a folder that is not empty.
                deleteContents(file);
            }
            // Failed deletes are passed over.
            file.delete();
        }
    }
}
