package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Part of the PictureSelector stand-in: its cache folder of picked and captured files.
 */
public class PictureFileUtils {

    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        return dir;
    }

    public static void deleteCacheDirFile(Context context) {
        for (File file : cacheDir(context).listFiles()) {
            file.delete();
        }
    }
}
