package com.albelor.bean;

/**
 * 分类栏: one entry of the classes tab's left column, and whether it is chosen.
 */
public class ClassesTypeInfo {
    private final int id;
    private final String name;
    private boolean select;

    public ClassesTypeInfo(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
