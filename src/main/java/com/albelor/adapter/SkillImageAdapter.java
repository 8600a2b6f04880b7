/*
 * Fixes the media grid at six pictures, so the add tile goes away once six are listed.
 */
package com.albelor.adapter;

import android.content.Context;

import com.albelor.bean.MediaInfo;

import java.util.List;

/**
 * The certificate pictures, six at most.
 */
public class SkillImageAdapter extends MediaListAdapter {
    public SkillImageAdapter(Context context, List<MediaInfo> list) {
        super(context, list, 6);
    }
}
