package com.talsaza.jtqh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talsaza.jtqh.R;
import com.talsaza.jtqh.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CrashInfoActivityTest {

    @Test
    public void uncaughtExceptionShowsCrashInfoThenRestartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Invoking the default handler directly raises the crash path without killing the test
        // thread. This only works if the app installed the handler at startup.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashInfoActivity.class.getName(), crash.getComponent().getClassName());
        assertTrue(crash.getStringExtra(IntentKeys.EXCEPTION_INFO).contains("IllegalStateException: boom"));

        CrashInfoActivity activity = Robolectric.buildActivity(CrashInfoActivity.class, crash).setup().get();
        View detail = activity.findViewById(R.id.tv_exception);
        // The details start hidden and appear after one second.
        assertEquals(View.GONE, detail.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, detail.getVisibility());
        // Four more seconds, five in all, restart the app at SplashActivity and finish the crash
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
