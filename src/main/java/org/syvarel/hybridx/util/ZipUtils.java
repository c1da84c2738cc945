/*
 * Extracts a zip archive into a temp folder beside it and rejects any entry whose resolved path
 * would fall outside that folder. Directory entries are created, and file entries are streamed out
 * in 4096-byte chunks. The first failed check or write error ends the run with false.
 */
package org.syvarel.hybridx.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    private static final String TAG = "n";

    /**
     * Compares canonical paths so that .. and symbolic links are resolved. The separator is
     * appended so that a sibling such as temp2 does not count as inside temp. An entry ../a under
     * /x/temp resolves to /x/a and is rejected.
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    /**
     * Extracts zipFilePath/zipFileName into zipFilePath/temp. Returns false if temp is not a
     * directory, the archive cannot be opened or read, or an entry points outside temp. A failure
     * writing a single file is printed, and extraction stops with false.
     */
    public static boolean unzip(String zipFilePath, String zipFileName) {
        // The folder is always zipFilePath/temp; if mkdirs fails or a plain file has that name,
        // the isDirectory check below returns false.
        File dir = new File(zipFilePath + File.separator + "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (!dir.isDirectory()) {
            //压缩文件存放目录不存在
            return false;
        }

        try {
            FileInputStream fis = new FileInputStream(zipFilePath + File.separator + zipFileName);
            ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry entry = null;
            while ((entry = zipIn.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    //目录，确保我们在zip中生成了这个目录
                    String outPath = dir + File.separator + entry.getName();
                    File f = new File(outPath);
                    // The check runs before mkdirs, so a directory entry that escapes the folder
                    // is never created.
                    if (!isInsideDir(dir, f)) {
                        zipIn.close();
                        return false;
                    }
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                } else {
                    //文件，做一个 解压
                    try {
                        int bufSize = 4096;
                        byte[] buffer = new byte[bufSize];
                        String outFileName = dir + File.separator + entry.getName();
                        File outFile = new File(outFileName);
                        if (outFile.getParent() == null) {
                            return false;
                        }
                        if (!isInsideDir(dir, outFile)) {
                            zipIn.close();
                            return false;
                        }
                        File directory = new File(outFile.getParent());
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        // An existing file at the same path is overwritten, because
                        // FileOutputStream truncates it.
                        FileOutputStream out = new FileOutputStream(outFile);
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(out, bufSize);
                        int count;
                        // ZipInputStream.read returns -1 at the end of the current entry, not of
                        // the archive, so this loop copies exactly one file.
                        while ((count = zipIn.read(buffer, 0, bufSize)) != -1) {
                            bufferedOutputStream.write(buffer, 0, count);
                        }
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        zipIn.close();
                        return false;
                    }
                }
            }
            zipIn.close();
            Log.i(TAG, "unzip success ");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
