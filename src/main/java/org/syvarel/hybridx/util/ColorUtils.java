/*
 * Converts a color string with Color.parseColor, answering transparent for null, empty or
 * unparseable input and logging the bad value instead of throwing.
 */
package org.syvarel.hybridx.util;

import android.graphics.Color;
import android.util.Log;

public class ColorUtils {
    public static int parseColor(String colorString) {
        if (null == colorString || colorString.isEmpty()) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            Log.e("ColorUtil", "Color: " + colorString + " may be an invalid color");
        }

        return Color.TRANSPARENT;
    }
}
