/*
 * Process-wide entry point. install registers the activity tracker and keeps the application
 * context, then reads manifest meta-data to load icon fonts and create a main page ahead of time.
 * initialize and initializeWithFlag check the credentials and pass an api root url to
 * UpdateManager along with that context, so install must run first or a null context is passed.
 * checkUpdate turns UpdateManager's record callback into plain maps for the caller. The public
 * methods synchronize on the single instance.
 */
package org.syvarel.hybridx;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.syvarel.hybridx.text.IconFontManager;
import org.syvarel.hybridx.update.UpdateManager;
import org.syvarel.hybridx.update.model.DownloadRecord;

public class HybridX {
    /**
     * Application context set by install; loadFonts and initializeWithFlag read it.
     */
    private Context context;
    /**
     * Created by openMainPage when the manifest names a main page. getPage hands it to package
     * code, and clearPage drops it.
     */
    private HybridPageView page = null;

    private HybridX() {

    }

    public static HybridX getInstance() {
        return InstanceHolder.instance;
    }

    HybridPageView getPage() {
        return page;
    }

    void clearPage() {
        page = null;
    }

    private void loadFonts(ApplicationInfo applicationInfo) {
        if (applicationInfo == null || applicationInfo.metaData == null) {
            return;
        }

        // metaData can be null when the manifest declares no meta-data; the check above returns in
        // that case. The value is a '|'-separated list of family names. For example, "a|b" makes
        // each of a and b a meta-data key naming a file under the www asset folder.
        String fontArray = applicationInfo.metaData.getString("load-fonts", null);
        if (fontArray == null || fontArray.isEmpty()) {
            return;
        }

        String[] fonts = fontArray.split("\\|");
        for (String fontFamily : fonts) {
            // Empty names, such as those from "a||b" or a trailing '|', are skipped.
            if (fontFamily == null || fontFamily.isEmpty()) {
                continue;
            }

            String assetFont = applicationInfo.metaData.getString(fontFamily);
            if (assetFont == null || assetFont.isEmpty()) {
                continue;
            }

            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "www" + "/" + assetFont);
            } catch (Exception e) {
                Log.e("HybridX", Log.getStackTraceString(e));
            }

            // A font that fails to load is only logged, so the remaining families are still
            // registered.
            if (typeface != null) {
                IconFontManager.getInstance().put(fontFamily, typeface);
            }
        }
    }

    /**
     * Builds the main page at install time, without a host activity, and asks it to reload if
     * needed. With no "main-page" meta-data no page is created and getPage returns null.
     */
    private void openMainPage(ApplicationInfo applicationInfo) {
        if (applicationInfo == null || applicationInfo.metaData == null) {
            return;
        }

        String mainPageUrl = applicationInfo.metaData.getString("main-page", null);
        if (mainPageUrl == null || mainPageUrl.isEmpty()) {
            return;
        }

        page = new HybridPageView(context);
        page.setPageUri(mainPageUrl);
        page.reloadIfNeeded();
    }

    /**
     * Flattens each record into a map, and a null record gives a null map. The keys hold: name the
     * url, mode the state, mainCode the type, subCode the retry count, and desc the md5.
     */
    private static void notifyCallback(UpdateCallback callback, boolean checkResult, DownloadRecord oldRecord, DownloadRecord newRecord) {
        if (callback == null) {
            return;
        }

        Map<String, Object> oldValue = null;
        Map<String, Object> newValue = null;

        if (oldRecord != null) {
            oldValue = new HashMap<>();
            oldValue.put("name", oldRecord.getUrl());
            oldValue.put("mode", oldRecord.getState());
            oldValue.put("mainCode", oldRecord.getType());
            oldValue.put("subCode", oldRecord.getRetryCount());
            oldValue.put("desc", oldRecord.getMd5());
        }

        if (newRecord != null) {
            newValue = new HashMap<>();
            newValue.put("name", newRecord.getUrl());
            newValue.put("mode", newRecord.getState());
            newValue.put("mainCode", newRecord.getType());
            newValue.put("subCode", newRecord.getRetryCount());
            newValue.put("desc", newRecord.getMd5());
        }

        callback.onResult(checkResult, oldValue, newValue);
    }

    @SuppressWarnings({"unused"})
    public synchronized void checkUpdate(UpdateCallback callback) {
        UpdateManager.getInstance().checkForUpdate((checkResult, oldRecord, newRecord) -> notifyCallback(callback, checkResult, oldRecord, newRecord));
    }

    public synchronized void initialize(String baseUrl, String appKey, String appSecret) {
        initializeWithFlag(baseUrl, appKey, appSecret, true);
    }

    /**
     * flag is passed unchanged to UpdateManager.init, and initialize always passes true.
     */
    public synchronized void initializeWithFlag(String baseUrl, String appKey, String appSecret, boolean flag) {
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalArgumentException("baseUrl cannot be null or empty.");
        }

        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("appKey cannot be null or empty.");
        }

        if (appSecret == null || appSecret.isEmpty()) {
            throw new IllegalArgumentException("appSecret cannot be null or empty.");
        }

        // Adds the api path with exactly one separator: both "x/" and "x" become "x/api".
        String rootUrl = baseUrl.endsWith("/") ? (baseUrl + "api") : (baseUrl + "/api");

        UpdateManager.getInstance().init(context, rootUrl, appKey, appSecret, flag);
    }

    public synchronized void install(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("Application cannot be null.");
        }

        // One new tracker is registered on each call, so calling install twice doubles every
        // lifecycle callback.
        application.registerActivityLifecycleCallbacks(new ActivityTracker());

        context = application.getApplicationContext();

        // If the package lookup fails, applicationInfo stays null and both loaders return without
        // doing anything.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("HybridX", "", e);
        }

        loadFonts(applicationInfo);
        openMainPage(applicationInfo);
    }


    @SuppressWarnings({"unused"})
    public static final class VersionKeys {
        public static final String KEY_VERSION_NAME = "versionName";

        private VersionKeys() {

        }
    }

    /**
     * Argument keys that HybridFragment.onAttach reads from its Bundle.
     */
    @SuppressWarnings({"unused"})
    public static final class ParamKeys {
        public static final String KEY_URI = "uri";
        public static final String KEY_PARAMS = "params";
        public static final String KEY_OPTIONS = "options";

        private ParamKeys() {

        }
    }

    /**
     * Receives checkResult unchanged and the two records as flattened by notifyCallback; either
     * map may be null.
     */
    @SuppressWarnings({"unused"})
    public interface UpdateCallback {
        void onResult(boolean checkResult, Map<String, Object> oldValue, Map<String, Object> newValue);
    }

    /**
     * The holder defers creating the instance until getInstance is first called, and JVM class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final HybridX instance = new HybridX();
    }
}
