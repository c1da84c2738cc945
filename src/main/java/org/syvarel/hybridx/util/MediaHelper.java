/*
 * Creates an empty media entry for the camera to write into and returns its Uri, with image and
 * video variants that branch on the Android version in the same way. From Android 10 a row is
 * inserted into MediaStore with a relative DCIM path. Before that, createMediaFile makes a real
 * file under the public DCIM directory, which is then exposed as a MediaStore content Uri from
 * Android 7 or as a file Uri below it.
 */
package org.syvarel.hybridx.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class MediaHelper {
    public static Uri createImageUri(Context context, String albumName) {
        Uri mediaUri;
        // 照片文件名
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        // On Android 10 and later no file is created here; the resolver places the file in
        // DCIM/albumName, and the returned Uri may be null if the insert fails.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues(5);
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + albumName);
            contentValues.put(MediaStore.Images.Media.TITLE, fileName);
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Captured by HybridX");
            // 在相册目录中获取uri
            mediaUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            return mediaUri;
        }

        File imageFile = createMediaFile(albumName, fileName);
        // From Android 7 a content Uri is returned instead of Uri.fromFile, because handing a file
        // Uri to another app throws FileUriExposedException there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            // 文件保存的绝对路径
            contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            mediaUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            mediaUri = Uri.fromFile(imageFile);
        }
        return mediaUri;
    }

    /**
     * Deletes any file of the same name so that createNewFile starts from an empty file. An
     * IOException is only logged and the File is returned anyway, so callers cannot tell that
     * creation failed.
     */
    private static File createMediaFile(String albumName, String fileName) {
        File imageFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), albumName);
        File file = new File(imageFileDir, fileName);
        try {
            if (!imageFileDir.exists()) {
                imageFileDir.mkdirs();
            }
            if(file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            Log.e("MediaHelper", "Create Media File Failed: ", e);
        }
        return file;
    }

    public static Uri createVideoUri(Context context, String albumName) {
        Uri mediaUri;
        // Video filename
        String fileName = "VDO_" + System.currentTimeMillis() + ".mp4";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues(5);
            // Unlike the image path and the older branch below, the relative path here is
            // DCIM/camera, not the album name.
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/camera");
            contentValues.put(MediaStore.Video.Media.TITLE, fileName);
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            contentValues.put(MediaStore.Video.Media.DESCRIPTION, "Captured by HybridX");
            // 在相册目录中获取uri
            mediaUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            return mediaUri;
        }

        File imageFile = createMediaFile(albumName, fileName);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            // 文件保存的绝对路径
            contentValues.put(MediaStore.Video.Media.DATA, imageFile.getAbsolutePath());
            mediaUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            mediaUri = Uri.fromFile(imageFile);
        }
        return mediaUri;
    }
}
