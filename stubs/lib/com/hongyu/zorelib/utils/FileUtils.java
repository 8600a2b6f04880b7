package com.hongyu.zorelib.utils;

import java.io.File;

/**
 * Replacement of the zorelib base library (not served): files and their sizes.
 */
public class FileUtils {

    /** The file at the path, its folders made when missing. */
    public static File createDir(String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /** The size in the unit: 1 B, 2 KB, 3 MB, 4 GB. */
    public static double formetFileSize(long bytes, int unit) {
        return bytes / Math.pow(1024, unit - 1);
    }
}
