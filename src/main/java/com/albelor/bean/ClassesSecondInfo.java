package com.albelor.bean;

/**
 * 二级分类: a subclass of a classification.
 */
public class ClassesSecondInfo {
    private int id;
    private String sub_name;

    public int getId() {
        return id;
    }

    public String getSub_name() {
        return sub_name;
    }
}
