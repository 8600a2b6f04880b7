package com.hongyu.zorelib.utils;

import android.hardware.Camera;

/**
 * Replacement of the zorelib base library (not served): camera helpers.
 */
public class CameraTools {

    /** Whether the camera can be opened now (it is released again at once). */
    public static boolean isHaveCameraPermission() {
        try {
            Camera camera = Camera.open();
            if (camera == null) {
                return false;
            }
            camera.release();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
