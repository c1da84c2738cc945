package org.syvarel.hybridx.views.gallery.loader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ImageLoader over Glide (images and the first frame of videos).
 */
public class GlideImageLoader implements ImageLoader {
    private final Activity activity;

    public GlideImageLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void displayImage(Uri uri, ImageView imageView) {
        Glide.with(imageView.getContext()).load(uri).centerCrop().into(imageView);
    }
}
