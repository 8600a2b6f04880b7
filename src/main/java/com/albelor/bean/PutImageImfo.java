package com.albelor.bean;

/**
 * 上传图片: where an uploaded picture is served (upload-image).
 */
public class PutImageImfo {
    private String src;

    public String getSrc() {
        return src;
    }
}
