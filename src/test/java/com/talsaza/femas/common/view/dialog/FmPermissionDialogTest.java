package com.talsaza.femas.common.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.view.FmFontText;
import com.talsaza.femas.common.view.FmScrollView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FmPermissionDialogTest {

    /**
     * One permission per item; the description is built from the name so rows can be matched.
     */
    private static FmPermissionDialog.PermissionItem item(String name, String icon, String permission) {
        FmPermissionDialog.PermissionItem item = new FmPermissionDialog.PermissionItem();
        item.setName(name);
        item.setDescription(name + "说明");
        item.setFontIcon(icon);
        item.setPermissions(new String[]{permission});
        return item;
    }

    @Test
    public void listsOnlyMissingPermissionsWithTheirIcons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The microphone is already held, so only the camera row should be listed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FmPermissionDialog dialog = new FmPermissionDialog.Builder(activity)
                .beanList(Arrays.asList(item("相机", "e600", Manifest.permission.CAMERA), item("麦克风", "e601", Manifest.permission.RECORD_AUDIO)))
                .isForce(true)
                .build();
        dialog.show();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_negative).getVisibility());
        assertEquals(activity.getString(R.string.title_settings_dialog), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        FmScrollView scroll = dialog.findViewById(R.id.scrollView);
        RecyclerView list = (RecyclerView) scroll.getChildAt(0);
        // The list is measured and laid out by hand so its first row exists as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("相机", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("相机说明", ((TextView) row.findViewById(R.id.tv_description)).getText().toString());
        FmFontText icon = row.findViewById(R.id.tv_font_icon);
        // The icon code "e600" is shown as that single Unicode character.
        assertEquals("\ue600", icon.getText().toString());
    }

    @Test
    public void isNotShownWhenAllAreGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FmPermissionDialog dialog = new FmPermissionDialog.Builder(activity)
                .beanList(Arrays.asList(item("相机", "e600", Manifest.permission.CAMERA))).build();
        // With nothing missing, show() displays nothing and no dialog is created.
        dialog.show();
        assertFalse(dialog.isShowing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
