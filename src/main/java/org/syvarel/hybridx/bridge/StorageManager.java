/*
 * Gives the page synchronous access to the app's private storage through handleQuery: files in the
 * internal files directory (list, read, save, append, remove) and string entries in one
 * SharedPreferences file (get, set, remove). Every query answers with a string: a JSON array for
 * the listing, the stored text for reads, and "true" or "false" for writes and removals.
 * handleAction does nothing, so all storage goes through queries.
 */
package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;

public class StorageManager extends BaseModule {
    public StorageManager(Activity activity, WebView webView, HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
    }

    private String listFiles() {
        // Plain file names, not paths; an error while building the array falls back to an empty
        // JSON list.
        String[] files = activity.fileList();
        try {
            return new JSONArray(files).toString();
        } catch (JSONException e) {
            Log.e("StorageManager", Log.getStackTraceString(e));
        }
        return "[]";
    }

    private String getItem(String key) {
        if (key == null || key.trim().isEmpty()) {
            // A blank key and a missing entry both give "", so the page cannot tell either apart
            // from an empty stored value.
            return "";
        }
        // Same preferences file as setItem and removeItem; renaming it here alone would split the
        // store.
        SharedPreferences prefs = activity.getSharedPreferences("hybridx_user_prefs", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    private boolean appendFile(String fileName, String content) {
        if (fileName == null || fileName.trim().isEmpty() || content == null) {
            return false;
        }
        // MODE_APPEND adds to an existing file or creates it, while saveFile uses MODE_PRIVATE,
        // which replaces the contents.
        return writeFile(fileName, content, Context.MODE_APPEND);
    }

    private boolean writeFile(String fileName, String content, int mode) {
        OutputStreamWriter writer = null;
        FileOutputStream fos = null;
        try {
            fos = activity.openFileOutput(fileName, mode);
            writer = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
            writer.write(content);
            // Flush pushes buffered characters into the file stream before true is returned; the
            // closes in finally run after the return value is chosen, so a failure while closing
            // is only logged.
            writer.flush();
            return true;
        } catch (Exception e) {
            Log.e("StorageManager", Log.getStackTraceString(e));
            return false;
        } finally {
            try {
                if (writer != null)
                    writer.close();
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                Log.e("StorageManager", Log.getStackTraceString(e));
            }
        }
    }

    private String readFile(String fileName) {
        if (fileName == null || fileName.trim().isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        InputStreamReader isReader = null;
        FileInputStream fis = null;
        try {
            fis = activity.openFileInput(fileName);
            isReader = new InputStreamReader(fis, StandardCharsets.UTF_8);
            reader = new BufferedReader(isReader);
            int c;
            // Reads one character at a time; a missing or unreadable file is logged and yields
            // whatever was read before the failure, which is "" when opening failed.
            while ((c = reader.read()) != -1) {
                sb.append((char) c);
            }
        } catch (Exception e) {
            Log.e("StorageManager", Log.getStackTraceString(e));
        } finally {
            try {
                // Closing the outer reader also closes the streams it wraps, so the later closes
                // act on streams that are already closed.
                if (reader != null)
                    reader.close();
                if (isReader != null)
                    isReader.close();
                if (fis != null)
                    fis.close();
            } catch (Exception e) {
                Log.e("StorageManager", Log.getStackTraceString(e));
            }
        }
        return sb.toString();
    }

    private boolean saveFile(String fileName, String content) {
        if (fileName == null || fileName.trim().isEmpty() || content == null) {
            return false;
        }
        return writeFile(fileName, content, Context.MODE_PRIVATE);
    }

    private boolean removeFile(String fileName) {
        if (fileName == null || fileName.trim().isEmpty()) {
            return false;
        }
        // deleteFile reports false when the file does not exist or could not be deleted.
        return activity.deleteFile(fileName);
    }

    private boolean setItem(String key, String value) {
        if (key == null || key.trim().isEmpty() || value == null) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("hybridx_user_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so true
        // means the change is queued, not yet persisted.
        editor.apply();
        return true;
    }

    private boolean removeItem(String key) {
        if (key == null || key.trim().isEmpty()) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("hybridx_user_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
        return true;
    }

    @Override
    public String handleQuery(String action, @Nullable JSONObject args) {
        // Listing needs no arguments, so it is checked before the null-args guard; every other
        // action returns null without arguments, as does an unknown action.
        if ("files".equals(action)) {
            return listFiles();
        }
        if (args == null) return null;
        if ("read".equals(action)) {
            return readFile(args.optString("fileName"));
        } else if ("save".equals(action)) {
            // optString yields "" for absent keys, so a missing content saves an empty file
            // instead of failing the null check.
            boolean ok = saveFile(args.optString("fileName"), args.optString("content"));
            return ok ? "true" : "false";
        } else if ("append".equals(action)) {
            boolean ok = appendFile(args.optString("fileName"), args.optString("content"));
            return ok ? "true" : "false";
        } else if ("remove".equals(action)) {
            boolean ok = removeFile(args.optString("fileName"));
            return ok ? "true" : "false";
        } else if ("getItem".equals(action)) {
            return getItem(args.optString("key"));
        } else if ("setItem".equals(action)) {
            boolean ok = setItem(args.optString("key"), args.optString("value"));
            return ok ? "true" : "false";
        } else if ("removeItem".equals(action)) {
            boolean ok = removeItem(args.optString("key"));
            return ok ? "true" : "false";
        }
        return null;
    }

    @Override
    public void handleAction(String action, @Nullable JSONObject args) {
    }
}
