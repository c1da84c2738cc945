package com.zenbenia.data.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the data layer kept in shared preferences.
 */
public class EsSPHelperProxy {
    private static final String SP_NAME = "es_data_api";
    private static final String KEY_SAVE_CODE_TABLE = "isSaveCodeTable";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    // Whether the code table is kept in the local database (CodeTable reads it).
    public static void setIsSaveCodeTable(Context context, boolean isSave) {
        // apply() returns at once and writes the file in the background; a read right after
        // already sees the new value.
        getPreferences(context).edit().putBoolean(KEY_SAVE_CODE_TABLE, isSave).apply();
    }

    public static boolean getIsSaveCodeTable(Context context) {
        // Defaults to true, so the table is kept locally until this is set to false.
        return getPreferences(context).getBoolean(KEY_SAVE_CODE_TABLE, true);
    }
}
