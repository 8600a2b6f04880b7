package com.albelor.adapter;

import android.content.Context;

import com.albelor.bean.MediaInfo;

import java.util.List;

/**
 * The skill video, one at most.
 */
public class SkillVideoAdapter extends MediaListAdapter {
    public SkillVideoAdapter(Context context, List<MediaInfo> list) {
        super(context, list, 1);
    }
}
