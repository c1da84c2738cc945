package com.beldavia.app.sjkh.common;

import android.content.Context;

import com.wellebex.khylib.utils.WriteLogFile;

/**
 * The old account-opening screen's log, written to the account opening's log file.
 */
public class AppLogger {

    /**
     * Prepares WriteLogFile for this context; call it before log or writeMobile.
     */
    public static void init(Context context) {
        WriteLogFile.initLogFile(context);
    }

    public static void log(String text) {
        WriteLogFile.witeLog(text);
    }

    /** Notes the mobile number the page registered with. */
    public static void writeMobile(String mobile) {
        // The number is logged with the prefix "mobile: ".
        WriteLogFile.witeLog("mobile: " + mobile);
    }
}
