/*
 * One favourite-course record, with read-only fields filled from outside this class.
 */
package com.albelor.bean;

/**
 * 我的收藏: one favourite course (my-collection).
 */
public class MyCollectInfo {
    /**
     * The id of this favourite record itself, kept apart from course_id, which names the course
     * the record points to.
     */
    private int id;
    private int course_id;
    private String name;
    private String icon;
    private String proposed_price;
    private String real_name;

    public int getId() {
        return id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getProposed_price() {
        return proposed_price;
    }

    public String getReal_name() {
        return real_name;
    }
}
