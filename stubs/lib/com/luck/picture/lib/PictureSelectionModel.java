package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;

/**
 * Part of the PictureSelector stand-in: a request's options (taken, not needed here) and its
 * start through the system's camera or picker.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /**
     * These option setters ignore their argument in this stub, unlike PictureSelector, whose
     * builder records each option in its selection config.
     */
    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /**
     * This stub starts the system camera or content picker itself, unlike PictureSelector, which
     * opens its own picker screen.
     */
    public void forResult(int requestCode) {
        Context context = selector.activity.getApplicationContext();
        PictureSelector.context = context;
        PictureSelector.mimeType = mimeType;
        boolean image = mimeType == PictureMimeType.TYPE_IMAGE;
        Intent intent;
        if (camera) {
            PictureSelector.cameraOutput = new File(PictureFileUtils.cacheDir(context),
                    System.currentTimeMillis() + (image ? ".jpg" : ".mp4"));
            intent = new Intent(image ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(PictureSelector.cameraOutput));
        } else {
            PictureSelector.cameraOutput = null;
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType(image ? "image/*" : "video/*");
        }
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
