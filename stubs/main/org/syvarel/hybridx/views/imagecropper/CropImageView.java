/*
 * Stand-in for the image cropper library's CropImageView (not served by Maven Central): only the
 * option enums HybridPageView passes to CropImage. See CropImage.
 */
package org.syvarel.hybridx.views.imagecropper;

/**
 * This is a plain class here; the library's CropImageView is a view.
 */
public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
