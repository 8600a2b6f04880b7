package com.hongyu.zorelib.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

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

    /** The camera for one picture or video (compressed), its result as PictureConfig.CHOOSE_REQUEST. */
    public static void openCamera(Activity activity, int mimeType) {
        single(PictureSelector.create(activity).openCamera(mimeType));
    }

    public static void openCamera(Fragment fragment, int mimeType) {
        single(PictureSelector.create(fragment).openCamera(mimeType));
    }

    /** The gallery for one picture or video, its result as PictureConfig.CHOOSE_REQUEST. */
    public static void openPictureSelector(Fragment fragment, int mimeType) {
        single(PictureSelector.create(fragment).openGallery(mimeType));
    }

    private static void single(PictureSelectionModel model) {
        model.selectionMode(PictureConfig.SINGLE).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
