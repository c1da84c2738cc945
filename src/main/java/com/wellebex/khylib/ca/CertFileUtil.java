/*
 * Stores and reads a Base64-encoded password per serial number in files named sn_<tag>.sn,
 * choosing the directory from the platform version and storage state. getCertFileDir returns the
 * directory and also sets the shared static useExternalDir flag. readSnPassFile and saveSnPassFile
 * check that flag right after calling it, choosing plain file streams or app-private
 * openFileInput/openFileOutput. Results are string codes: "0" for a successful save and negative
 * codes for errors.
 */
package com.wellebex.khylib.ca;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.bouncycastle.util.encoders.Base64;

public class CertFileUtil {

    /**
     * Set as a side effect of every getCertFileDir call and read right after it, so it reflects
     * the latest directory choice.
     */
    public static boolean useExternalDir = false;

    public static String getCertFileDir(Context context) {

        String file_dir = "";
        // From Android 10 (Q) the app-specific external directory is used; it ends in a slash, so
        // joined paths carry a double slash, which java.io.File normalizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file_dir = context.getExternalFilesDir("mounted").getPath() + "/";
            useExternalDir = true;
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 是否有SD卡
            file_dir = "//sdcard//SJKH_CERT";
            File sharpath = new File(file_dir);
            if (!sharpath.exists()) {
                sharpath.mkdirs();
            }
            useExternalDir = true;
        } else {
            // The internal path is returned, but callers in this branch use
            // openFileInput/openFileOutput and do not use it.
            file_dir = context.getFilesDir().getPath();
            useExternalDir = false;
        }

        return file_dir;
    }

    public static String readSnPassFile(Context context, String tag) {
        // A null or empty tag yields -10, the same code as a missing file on external storage.
        if (tag==null || "".equals(tag))
            return "-10";
        String filename = "sn_"+tag + ".sn";
        String res = "";
        String file_dir = getCertFileDir(context);
        if (useExternalDir) {
            try {
                if (!new File(file_dir + "/" + filename).exists() ) {
                    return "-10";
                }
                FileInputStream fis = new FileInputStream(file_dir + "/" + filename);
                // The whole file is read into a buffer sized by available() before Base64
                // decoding.
                byte[] buf = new byte[fis.available()];
                fis.read(buf);
                fis.close();
                // Decoded bytes become a String in the platform default charset, matching
                // pass.getBytes() in saveSnPassFile.
                res = new String(Base64.decode(buf));
                return res;
            } catch (Exception e) {
                e.printStackTrace();
                return "-1";
            }

        } else {
            try {
                // openFileInput throws for a missing file, so on internal storage a missing
                // password reports -2 instead of -10.
                FileInputStream fis = context.openFileInput(filename);
                byte[] buf = new byte[fis.available()];
                fis.read(buf);
                fis.close();
                res = new String(Base64.decode(buf));

            } catch (Exception e) {
                e.printStackTrace();
                return "-2";
            }
        }

        return res;
    }

    public static String saveSnPassFile(Context context, String sn, String pass) {
        if (sn == null || "".equals(sn)) {
            return "-5"; //-5 -- 写入证书密码文件时，传入参数有空值
        }
        // The file name uses the same sn_<tag>.sn pattern readSnPassFile looks for, so sn here
        // must equal the tag used when reading.
        String filename = "sn_"+sn+".sn";

        String file_dir = getCertFileDir(context);
        if (useExternalDir) {
            try {
                // A non-append FileOutputStream replaces any earlier password file for the same
                // sn.
                FileOutputStream out = new FileOutputStream(file_dir + "/" + filename);
                out.write(Base64.encode(pass.getBytes()));
            } catch (Exception e) {
                e.printStackTrace();
                return "-1";
            }
        } else {
            FileOutputStream fos = null;
            try {
                // MODE_PRIVATE also overwrites an existing file for this sn.
                fos = context.openFileOutput(filename, context.MODE_PRIVATE);
                fos.write(Base64.encode(pass.getBytes()));
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return "-2";
            }
        }

        return "0";
    }

}
