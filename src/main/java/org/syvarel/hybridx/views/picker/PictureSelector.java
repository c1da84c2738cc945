package org.syvarel.hybridx.views.picker;

import android.app.Activity;
import android.content.Intent;

import org.syvarel.hybridx.views.gallery.loader.ImageLoader;

/**
 * Settings of the picture picker; start opens PictureSelectorActivity, whose result carries the
 * chosen media as the Uri list extra "selected-media-uris".
 */
public class PictureSelector {
    private static final PictureSelector instance = new PictureSelector();

    boolean showImage = true;
    boolean showVideo;
    int maxCount = 1;
    boolean showCamera;
    boolean editable;
    ImageLoader imageLoader;

    private PictureSelector() {
    }

    public static PictureSelector getInstance() {
        return instance;
    }

    public PictureSelector showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public PictureSelector showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public PictureSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PictureSelector showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PictureSelector setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public PictureSelector setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class), requestCode);
    }
}
