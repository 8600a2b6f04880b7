package com.albelor.bean;

/**
 * A picture or video on the device, with the id the server gave it once uploaded.
 */
public class MediaInfo {
    private final int id;
    private final String path;

    public MediaInfo(String path) {
        this(0, path);
    }

    public MediaInfo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
