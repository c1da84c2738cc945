package com.talsaza.femas.common.view.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.talsaza.femas.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FmTipDialogTest {

    @Test
    public void showsItsText() {
        // setup() takes the activity through create, start and resume, so the dialog has a window
        // to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new FmTipDialog.Builder(activity).setContent("委托已提交").build().show();
        // ShadowDialog keeps the most recently shown dialog, and the content view is looked up
        // inside that dialog, not in the activity.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("委托已提交", content.getText().toString());
    }
}
