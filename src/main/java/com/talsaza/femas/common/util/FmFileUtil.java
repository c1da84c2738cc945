package com.talsaza.femas.common.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.syvarel.hybridx.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FmFileUtil {

    /**
     * 保存到应用私有文件
     */
    public static boolean save(Context context, String fileName, String data) {
        return FileUtil.saveFile(context, fileName, data);
    }

    /**
     * 读取应用私有文件，失败时为空字符串
     */
    public static String read(Context context, String fileName) {
        return FileUtil.readFile(context, fileName);
    }

    /**
     * 外部存储应用目录下的文件
     *
     * @param dir  目录类型，如 Environment.DIRECTORY_DOWNLOADS
     * @param name 文件名
     */
    public static File setExternalFile(Context context, String dir, String name) {
        File folder = context.getExternalFilesDir(dir);
        // getExternalFilesDir returns null when storage is unavailable; new File(null, name) then
        // means just name, relative to the process.
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name);
    }

    /**
     * 由路径或 file/content 链接得到文件；content 链接复制到缓存目录，不存在时为 null
     */
    public static File getFileFromUrl(Context context, String url) {
        if (FmStringUtil.isNullOrEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if ("content".equals(uri.getScheme())) {
            // Only the last segment's name is kept, so the copy stays inside the cache dir; a
            // later copy with the same name overwrites it.
            String name = uri.getLastPathSegment() == null ? "upload" : new File(uri.getLastPathSegment()).getName();
            File file = new File(context.getCacheDir(), name);
            try (InputStream is = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int len;
                while (is != null && (len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return file;
        }
        // file links give their path; anything else is taken as a plain path.
        File file = new File("file".equals(uri.getScheme()) ? uri.getPath() : url);
        return file.exists() ? file : null;
    }

    /**
     * 由文件扩展名得到 MIME 类型，未知时为 null
     */
    public static String getMimeType(String path) {
        // Going through Uri.fromFile escapes characters getFileExtensionFromUrl rejects, e.g.
        // "/a/b c.PDF" still yields "PDF".
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        if (FmStringUtil.isNullOrEmpty(extension)) {
            return null;
        }
        // The lookup is case-sensitive, so "PDF" is lowered to "pdf" for "application/pdf".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
