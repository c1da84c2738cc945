package com.beldavia.common.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a picture the page sends as base64.
 */
public class FileUtils {

    /**
     * @return the saved file's path, or "" when it could not be written
     */
    public static String saveBase64(String base64, String dir, String name) {
        File file = new File(dir, name);
        try {
            // Missing folders are created. Bad base64 makes decode throw IllegalArgumentException
            // and also gives "".
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(Base64.decode(base64, Base64.DEFAULT));
            } finally {
                out.close();
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
