/*
 * Lifecycle callbacks that push every created activity onto ActivityStack and remove it when it is
 * destroyed, so the stack follows the app's live activities. On each resume of any activity except
 * an UpdateActivity, it asks UpdateManager to show its update dialog on that activity.
 */
package org.syvarel.hybridx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.syvarel.hybridx.update.UpdateActivity;
import org.syvarel.hybridx.update.UpdateManager;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        ActivityStack.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityStack.getInstance().removeActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // An UpdateActivity never triggers the dialog; every other activity triggers it on each
        // resume, not only the first.
        if (!(activity instanceof UpdateActivity)) {
            UpdateManager.getInstance().showUpdateDialog(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
}
