package org.syvarel.hybridx.views.gallery.loader;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads one media thumbnail into a view of the picture picker.
 */
public interface ImageLoader {
    void displayImage(Uri uri, ImageView imageView);
}
