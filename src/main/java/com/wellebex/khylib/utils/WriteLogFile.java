package com.wellebex.khylib.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The account opening's log: one time-stamped line per entry, in a file under the app's files.
 */
public class WriteLogFile {

    private static File logFile;

    /**
     * Call this before witeLog can write to a file. The date is fixed here, so later entries stay
     * in this day's file until init runs again.
     */
    public static void initLogFile(Context context) {
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        logFile = new File(dir, "kh_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log");
    }

    /**
     * Logcat always gets the text; the file gets it only after initLogFile has run.
     */
    public static synchronized void witeLog(String text) {
        Log.d("WriteLogFile", text);
        if (logFile == null) {
            return;
        }
        try {
            // The file is opened in append mode and closed after each entry. synchronized keeps
            // lines from different threads apart.
            FileWriter writer = new FileWriter(logFile, true);
            try {
                writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + text + "\n");
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
