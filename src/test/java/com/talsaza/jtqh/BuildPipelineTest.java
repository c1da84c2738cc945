package com.talsaza.jtqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.syvarel.hybridx.text.IconDrawable;

/** Proves the build: the app's own resources are linked and the tree's code runs on the host. */
@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {
    @Test
    public void iconDrawableMeasuresTextWithTheAppsResources() {
        Application app = RuntimeEnvironment.getApplication();
        // R.string.app_name resolving to the app's own label shows its resources are linked into
        // the test build.
        assertEquals("JTQH", app.getString(R.string.app_name));
        IconDrawable icon = new IconDrawable(app);
        icon.setText("A");
        // A positive width needs the text to be measured on the host.
        assertTrue(icon.getIntrinsicWidth() > 0);
    }
}
