package photo.library.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.syvarel.hybridx.util.BitmapScaler;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scales a picture down for upload and writes it beside the original.
 */
public class ImageScaler {

    /**
     * @param maxKb the largest size of the written JPEG in kilobytes
     * @return the path of the scaled JPEG ("name_scaled.jpg" in the picture's folder)
     */
    public static String scaleImage(File imageFile, int maxWidth, int maxHeight, int maxKb) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
        // Both limits collapse to one, the larger, and the size goes over in bytes: maxKb 200
        // becomes 204800.
        Bitmap scaled = BitmapScaler.scaleAndCompress(bitmap, Math.max(maxWidth, maxHeight), maxKb * 1024);
        // "/a/b/6A.jpg" is written as "/a/b/6A_scaled.jpg". An existing file of that name is
        // overwritten.
        File out = new File(imageFile.getParentFile(),
                StoragePaths.getFileNameWithoutExtension(imageFile.getPath()) + "_scaled.jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            // This second encoding, at quality 90, is what lands on disk. The file can come out
            // larger than the size passed above.
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } finally {
            stream.close();
        }
        return out.getPath();
    }
}
