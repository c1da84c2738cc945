package com.talsaza.jtqh.util;

import android.content.Context;

import com.talsaza.femas.common.util.FmFileUtil;

import java.io.File;

public class StorageDirs {

    /**
     * @return the file name in the app's external files dir of the given type
     */
    public static File getExternalFile(Context context, String dir, String name) {
        // The work is done by FmFileUtil.setExternalFile; this method only forwards to it.
        return FmFileUtil.setExternalFile(context, dir, name);
    }
}
