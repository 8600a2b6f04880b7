package com.albelor.bean;

/**
 * 认证身份: a skill a teacher can be certified in (certified-identity), and whether it is chosen.
 */
public class SkillTypeInfo {
    private int id;
    private String name;
    /** 1 once the user is certified in it. */
    private int is_certified;
    private transient boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_certified() {
        return is_certified;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
