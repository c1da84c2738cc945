package com.beldavia.common.layout;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beldavia.app.sjkh.R;

/**
 * The account-opening screen's root: a splash picture until the page is shown.
 */
public class MyRelativeLayout {

    /**
     * Sets the layout as the activity's content and returns it, so the splash can later be swapped
     * for the page.
     */
    public static RelativeLayout initLayoutImg(Activity activity) {
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView splash = new ImageView(activity);
        splash.setImageResource(R.drawable.bg);
        // Center-crop fills the screen without stretching the splash.
        splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(splash, params);
        activity.setContentView(layout);
        return layout;
    }
}
