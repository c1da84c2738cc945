/*
 * Static file helpers: deleting what a file or content uri points to, recursively emptying or
 * copying a directory tree, deleting a single file, and turning a uri into a filesystem path.
 * Content uris go through the context's ContentResolver, file uris are handled with java.io.File.
 * The boolean helpers catch exceptions, print or log them and return false.
 */
package org.syvarel.hybridx.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils2 {

    /**
     * Only file and content schemes are acted on; any other scheme, or a null argument, does
     * nothing.
     */
    public static void deleteUri(Context context, Uri uri) {
        if (null == context || null == uri) {
            return;
        }

        String scheme = uri.getScheme();
        if (FILE_URI_SCHEME.equals(scheme)) {
            if (null != uri.getPath()) {
                File file = new File(uri.getPath());
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
            // 删除图库中的对应图片
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            context.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * 删除一个文件夹下的所有文件夹和文件
     */
    public static boolean deleteDirectory(File file) {
        // Empties the directory depth-first: each subdirectory is cleared by recursion before its
        // own delete, since a non-empty directory cannot be deleted. The directory passed in is
        // kept. Results of delete() are not checked, so true means the walk finished; an exception
        // inside, such as listFiles returning null, ends in false.
        if (file != null && file.isDirectory()) {
            File files[];
            try {
                files = file.listFiles();
                for (File f : files) {
                    if (f.isDirectory()) {// 判断是否为文件夹
                        deleteDirectory(f);
                    }
                    if (f.exists()) {
                        f.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            Log.w("FileHelper", "files already delete ");
            return true;
        }
        return false;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {
        // Returns true once an existing regular file has had delete() called; empty or null paths,
        // directories and missing files give false.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        try {
            File file = new File(filePath);
            if (file.isFile() && file.exists()) {
                file.delete();
                Log.w("FileHelper", "deleteFile success ");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 复制文件夹
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    public static boolean copyFolder(String oldPath, String newPath) {
        // Copies the contents of oldPath into newPath, creating newPath first; files go across in
        // 1 KB chunks and subdirectories are copied by recursion.
        try {
            File newFile = new File(newPath);
            if (!newFile.exists()) {
                boolean created = newFile.mkdirs();
                if (!created) {
                    Log.e("--Method--", "copyFolder: " + "cannot create directory.");
                    return false;
                }
            }
            File pathFile = new File(oldPath);
            if (!pathFile.exists() || !pathFile.isDirectory()) {
                return false;
            }
            String[] file = pathFile.list();
            File temp;
            for (String item : file) {
                // Joins the name with a separator unless oldPath already ends in one.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + item);
                } else {
                    temp = new File(oldPath + File.separator + item);
                }

                if (temp.isDirectory()) {
                    // A child directory named www is copied straight into newPath rather than
                    // newPath/www, and its result is returned at once, so entries listed after it
                    // are not visited.
                    if (temp.getName().equals("www")) {
                        return copyFolder(oldPath + File.separator + "www", newPath);
                    } else {
                        // Other subdirectories land under the same name in newPath; their result
                        // is not checked.
                        copyFolder(oldPath + File.separator + item, newPath + File.separator + item);
                    }
                } else if (!temp.exists()) {
                    Log.e("--Method--", "copyFolder:  oldFile not exist.");
                    return false;
                } else if (!temp.isFile()) {
                    Log.e("--Method--", "copyFolder:  oldFile not file.");
                    return false;
                } else if (!temp.canRead()) {
                    Log.e("--Method--", "copyFolder:  oldFile cannot read.");
                    return false;
                } else {
                    FileInputStream fileInputStream = new FileInputStream(temp);
                    FileOutputStream fileOutputStream = new FileOutputStream(newPath + File.separator + temp.getName());
                    byte[] buffer = new byte[1024];
                    int byteRead;
                    while ((byteRead = fileInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, byteRead);
                    }
                    fileInputStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            }
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return false;
        }
    }

    static final private String FILE_URI_SCHEME = "file";

    /**
     * Content uris are queried for the MediaStore DATA column and the first row's value is
     * returned; file uris give their path part; other schemes, nulls, empty cursors and query
     * errors give null.
     */
    public static String getFilePathFromUri(Context context, Uri contentUri) {
        if (null == context || null == contentUri) {
            return null;
        }

        String scheme = contentUri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                if (null != cursor) {
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (cursor.moveToFirst()) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                Log.e("FileHelper", "", e);
            } finally {
                // Runs even after the return inside try, so the cursor is closed on every path.
                if (null != cursor && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return null;
        } else if (FILE_URI_SCHEME.equals(scheme)) {
            return contentUri.getPath();
        }

        return null;
    }
}
