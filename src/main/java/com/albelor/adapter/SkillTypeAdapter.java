package com.albelor.adapter;

import com.albelor.bean.SkillTypeInfo;

import java.util.List;

/**
 * Lists the skills a teacher can be certified in, the chosen one marked.
 */
public class SkillTypeAdapter extends TextListAdapter<SkillTypeInfo> {
    public SkillTypeAdapter(List<SkillTypeInfo> list) {
        super(list);
    }

    @Override
    String text(SkillTypeInfo item) {
        return item.getName();
    }

    @Override
    boolean selected(SkillTypeInfo item) {
        return item.isSelect();
    }
}
