package com.albelor.bean;

/**
 * 我的课程: one of the teacher's courses (course-manage).
 */
public class ClassesManageAllClassesInfo {
    private int id;
    private String name;
    private String image;
    private String proposed_price;
    /** 1 on the shelf, 0 off it. */
    private int shelf;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getProposed_price() {
        return proposed_price;
    }

    public int getShelf() {
        return shelf;
    }
}
