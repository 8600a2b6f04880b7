package com.luck.picture.lib.entity;

/**
 * Part of the PictureSelector stand-in: one picked file. Nothing is compressed or cropped here,
 * so an image's compressed path is its own path.
 */
public class LocalMedia {
    private final String path;
    private final boolean compressed;

    public LocalMedia(String path, boolean compressed) {
        this.path = path;
        this.compressed = compressed;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressed ? path : null;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
