package photo.library.base.util;

import android.os.Environment;

import java.io.File;

/**
 * Where the account opening keeps its pictures.
 */
public class StoragePaths {

    public static String getBasePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** Makes the file's folder and removes an old file of that name. */
    public static void prepareFile(String fullFileName) {
        File file = new File(fullFileName);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // The result of delete is ignored, so a name with no old file is not an error.
        file.delete();
    }

    /** "/a/b/6A.jpg" gives "6A". */
    public static String getFileNameWithoutExtension(String fullFileName) {
        String name = new File(fullFileName).getName();
        int dot = name.lastIndexOf('.');
        // With "dot > 0" a leading-dot name such as ".jpg" stays whole. "a.b.jpg" gives "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
