/*
 * Builds one shared greenDAO DaoSession on the first getInstance call: it takes the context from
 * EsBaseApi, deletes a fixed list of older database files, opens the database encrypted or, if
 * that throws, unencrypted, and keeps the session for getDaoSession.
 */
package com.zenbenia.database;

import android.app.Application;
import android.content.Context;

import com.zenbenia.data.api.EsBaseApi;
import com.zenbenia.database.gen.DaoMaster;
import com.zenbenia.database.gen.DaoSession;

import java.io.File;

public class DatabaseManager {

    private static DatabaseManager instance;

    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private DaoMaster.OpenHelper openHelper;

    private DatabaseManager() {
        init(EsBaseApi.getInstance().getContext());
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a manager.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        deleteOldDatabases(context);
        openHelper = new DaoMaster.DevOpenHelper(context, "estar_android.db");
        // Any exception on the encrypted open falls back to getWritableDb, leaving the data
        // unencrypted.
        try {
            daoMaster = new DaoMaster(openHelper.getEncryptedWritableDb("YOUR_DB_PASSWORD"));
        } catch (Exception e) {
            daoMaster = new DaoMaster(openHelper.getWritableDb());
        }
        daoSession = daoMaster.newSession();
    }

    private void deleteOldDatabases(Context context) {
        // The application context must be an Application for this cast to succeed.
        String packageName = ((Application) context.getApplicationContext()).getPackageName();
        final String databaseDir = "/data/data/" + packageName + "/databases/";
        final String[] oldDatabaseFiles = new String[]{
                "server_setting.db",
                "userinfo.db",
                "quote.db",
                "trade_log.db"
        };

        // Missing files are skipped; an exception ends the loop and is only printed, so init still
        // continues.
        try {
            for (String databaseFile : oldDatabaseFiles) {
                String file = databaseDir + databaseFile;
                File oldDatabase = new File(file);
                if (oldDatabase.exists()) {
                    oldDatabase.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
