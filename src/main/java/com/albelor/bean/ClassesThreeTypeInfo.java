/*
 * A course label, with its id and name, plus a selection flag that marks the active filter.
 */
package com.albelor.bean;

/**
 * 课程标签 from course-category, and whether it is the chosen filter.
 */
public class ClassesThreeTypeInfo {
    private int id;
    private String label_name;
    /**
     * transient keeps the flag out of Java and Gson serialization. It is therefore false after
     * parsing and changes only through setSelect.
     */
    private transient boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
