package com.talsaza.femas.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talsaza.femas.common.api.FmFundRequest;
import com.talsaza.femas.common.interfaces.FmFundCallBack;

import java.io.File;

public class FmContextUtil {
    private static final String APK_NAME = "femasapp-release.apk";

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel using the system density, not a context's: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Downloads the app package into the app's external Downloads dir.
     */
    public static void downloadApk(Context context, String url, FmFundCallBack.FmDownloadFileListener listener) {
        // The fixed file name is what lets installApk find the same file later.
        FmFundRequest.downloadFile(context, url, APK_NAME, listener);
    }

    /**
     * Opens the installer on the downloaded package; a toast when no installer is there.
     */
    public static void installApk(Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match the provider declared in the manifest as
            // "<package>.femas.provider".
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".femas.provider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        // Checking first avoids ActivityNotFoundException when no installer handles the package
        // type.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }
}
