/*
 * Exported activity that hands its page parameters to OpenPlugin.goBeldavia and starts the
 * returned Intent when the callback reports success and the Intent is non-null. It finishes itself
 * in every callback outcome.
 */
package com.talsaza.femas.open.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talsaza.femas.common.activity.FmExportedActivity;
import com.talsaza.femas.open.plugin.OpenPlugin;

/**
 * open page
 *
 */
public class OpenActivity extends FmExportedActivity {
    @Override
    protected void doOnCreate(@Nullable Bundle savedInstanceState) {
        try {
            OpenPlugin openPlugin = new OpenPlugin();
            openPlugin.goBeldavia(OpenActivity.this, mPageParams, new OpenPlugin.IFemasBeldaviaListener() {
                @Override
                public void callback(boolean result, String jsonMsg, Intent intent) {
                    if (result && intent != null) {
                        startActivity(intent);
                    }
                    // Finishing after the optional launch takes this page off the back stack
                    // whatever the result.
                    finish();
                }
            });
        } catch (Exception e) {
            // If goBeldavia throws, the exception is only printed and this method does not call
            // finish.
            e.printStackTrace();
        }
    }
}
