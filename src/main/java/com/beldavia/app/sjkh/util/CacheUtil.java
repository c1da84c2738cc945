package com.beldavia.app.sjkh.util;

import android.content.Context;

import java.io.File;

public class CacheUtil {

    /** Empties the web view's cache folder and its databases. */
    public static void clearCache(Context context, String cachePath) {
        // Deletes the folder's contents and the web view databases, keeping the folder.
        com.beldavia.common.utils.CacheUtil.clearWebViewCache(context, new File(cachePath));
    }
}
