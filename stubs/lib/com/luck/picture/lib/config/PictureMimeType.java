package com.luck.picture.lib.config;

/**
 * Part of the PictureSelector stand-in (the 2.x API is not served; camera and gallery are
 * devices): the kinds of media.
 */
public class PictureMimeType {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
