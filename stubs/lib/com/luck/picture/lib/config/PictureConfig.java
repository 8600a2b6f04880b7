package com.luck.picture.lib.config;

/**
 * Part of the PictureSelector stand-in: selection modes and the usual request code.
 */
public class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
}
