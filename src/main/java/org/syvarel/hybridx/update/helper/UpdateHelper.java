/*
 * Prepares and launches app updates. createParams validates the server address and credentials and
 * reads the version codes from manifest meta-data. It then checks them against codes saved in
 * SharedPreferences, updates the saved state and returns an UpdateConfig for UpdateChecker.
 * startUpdateActivity hands a check result to UpdateActivity and clears UpdateManager's
 * pending-update flag.
 */
package org.syvarel.hybridx.update.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

import org.syvarel.hybridx.R;
import org.syvarel.hybridx.update.UpdateActivity;
import org.syvarel.hybridx.update.model.DownloadRecord;
import org.syvarel.hybridx.update.model.UpdateConfig;
import org.syvarel.hybridx.update.UpdateManager;

public class UpdateHelper {

    /**
     * Returns null if the URL does not parse, the key or secret is empty, or either manifest
     * version code is below 1.
     */
    public static UpdateConfig createParams(Context context,
                                               String baseUrl,
                                               String appKey,
                                               String appSecret) {
        if (!isValidUrl(baseUrl) || TextUtils.isEmpty(appKey)
                || TextUtils.isEmpty(appSecret)) {
            return null;
        }

        int mainCode = 0;
        int subCode = 0;
        ApplicationInfo appInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try
        {
            // If the lookup fails, appInfo stays null and both codes stay 0, so null is returned
            // below.
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        if(appInfo!=null)
        {
            Bundle metaData = appInfo.metaData;
            if(metaData!=null)
            {
                // getInt returns 0 for an absent key, which fails the check that both codes are at
                // least 1.
                mainCode = metaData.getInt("main-version-code");
                subCode = appInfo.metaData.getInt("sub-version-code");
            }

        }
        if (mainCode < 1 || subCode < 1) {
            return null;
        }

        // 1 means the manifest codes are used; 2 means the saved codes are used.
        int status = 1;
        SharedPreferences sharedPreferencesData = context.getSharedPreferences("hbridx_update_share_data", Context.MODE_PRIVATE);
        int localMainCode = -1;
        int localSubCode = -1;
        if(null != sharedPreferencesData){
            String localMain = sharedPreferencesData.getString("hbridx_update_share_data_maincode", "");
            String localSub = sharedPreferencesData.getString("hbridx_update_share_data_subcode", "");
            if (!TextUtils.isEmpty(localMain) && !TextUtils.isEmpty(localSub)){
                try{
                    localMainCode = Integer.parseInt(localMain);
                    localSubCode = Integer.parseInt(localSub);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
                // Example: manifest 2/5 with saved "2"/"7" gives status 2 and the config uses 2/7;
                // saved "2"/"4" or "3"/"9" keeps status 1.
                if (mainCode == localMainCode && localSubCode > subCode){
                    status = 2;
                }
            }
        }
        if (status == 2){
            Log.w("UpdateHelper","native path  , mainCode ="+localMainCode+",subCode = "+localSubCode);
            //覆盖本地记录
            SharedPreferences sp = context.getSharedPreferences("hbridx_update_share_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Records that the saved codes are in use.
            editor.putBoolean("hbridx_update_share_data_status", true);
            editor.apply();

            subCode = localSubCode;
            mainCode = localMainCode;
        }else{
            Log.w("UpdateHelper","package path  , mainCode ="+mainCode+",subCode = "+subCode);
            //覆盖本地记录
            SharedPreferences sp = context.getSharedPreferences("hbridx_update_share_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("hbridx_update_share_data_status", false);
            // Clears the saved codes, so they are ignored on the next call until something stores
            // new ones.
            editor.putString("hbridx_update_share_data_maincode", "");
            editor.putString("hbridx_update_share_data_subcode", "");
            editor.apply();
        }

       UpdateConfig params = new UpdateConfig();
        params.setBaseUrl(baseUrl);
        params.setAppKey(appKey);
        params.setAppSecret(appSecret);
        // The main code goes into the type field and the sub code into the status field, where
        // UpdateChecker reads them back.
        params.setType(mainCode);
        params.setStatus(subCode);


        return params;
    }

    public static void startUpdateActivity(Context context, UpdateConfig params, int checkStatus,
                                    DownloadRecord mainVersion, DownloadRecord subVersion) {
        Intent intent = new Intent(context, UpdateActivity.class);
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("params", params);
        intent.putExtra("checkStatus", checkStatus);
        intent.putExtra("mainV", mainVersion);
        intent.putExtra("subV", subVersion);
        context.startActivity(intent);
        // A custom transition can only be applied when the caller is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enterAnim,
                    R.anim.exitAnim);
        }
        UpdateManager.getInstance().setHasUpdate(false);
    }

    private static boolean isValidUrl(String url) {
        // null or empty input returns false; otherwise only java.net.URL parsing is checked.
        if (url != null && url.length() > 0) {
            try {
                new URL(url);
            } catch (MalformedURLException e) {
                Log.d("UpdateHelper", "isValidURL: e =" + e);
                return false;
            }
            return true;
        }

        return false;
    }
}
