package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x (not served; camera and gallery are devices): opens the
 * system's camera or picker and turns its result into LocalMedia files in the cache folder.
 */
public class PictureSelector {
    /** The last request: its kind, and where a camera writes its capture (its result carries no data). */
    static Context context;
    static int mimeType;
    static File cameraOutput;
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** Results go to the fragment. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** The picked or captured files of a result; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        boolean image = mimeType == PictureMimeType.TYPE_IMAGE;
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            result.add(new LocalMedia(copy(uri, image ? ".jpg" : ".mp4"), image));
        } else if (cameraOutput != null && cameraOutput.exists()) {
            result.add(new LocalMedia(cameraOutput.getPath(), image));
        }
        return result;
    }

    private static String copy(Uri uri, String ext) {
        File file = new File(PictureFileUtils.cacheDir(context), System.currentTimeMillis() + ext);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getPath();
    }
}
