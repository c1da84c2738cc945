/*
 * Stand-in for the image cropper library's CropImage entry point (the library is not served by
 * Maven Central). activity(uri)...start(activity, code) opens CropImageActivity, which crops the
 * largest centred area of the requested aspect and scales it to the requested size; the result
 * carries the cropped file's Uri, read back with getActivityResult(data).getUri().
 */
package org.syvarel.hybridx.views.imagecropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    static final String EXTRA_SOURCE = "crop-source";
    static final String EXTRA_WIDTH = "crop-width";
    static final String EXTRA_HEIGHT = "crop-height";
    static final String EXTRA_RESULT = "crop-result";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * A null Intent gives a result whose getUri() is null here; the library's getActivityResult
     * returns null itself.
     */
    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult(data == null ? null : (Uri) data.getParcelableExtra(EXTRA_RESULT));
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private int width;
        private int height;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Guidelines are drawn only by an interactive cropper; this one crops without a view. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        /** The output file is always a rectangle; an oval shape is a display mask only. */
        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_WIDTH, width);
            intent.putExtra(EXTRA_HEIGHT, height);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
