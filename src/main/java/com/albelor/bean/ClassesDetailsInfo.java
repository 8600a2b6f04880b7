package com.albelor.bean;

/**
 * 课程详情 from course-detail, also a course of the home page.
 */
public class ClassesDetailsInfo {
    private int id;
    private String name;
    private String icon;
    private String location;
    /** Per hour. */
    private String proposed_price;
    /** The teacher's: "1" 男. */
    private String sex;
    private String real_name;
    /** 1 with equipment, 0 without. */
    private int equipment;
    /** The course introduction, HTML. */
    private String content;
    /** HTML. */
    private String teacher_summary;
    /** The teacher's uid. */
    private int mid_id;
    /** From the user, in km. */
    private String distance;
    /** The teacher's IM identifier. */
    private String teacher_identifier;
    /** 1 when the user keeps it among the favourites. */
    private int is_collection;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLocation() {
        return location;
    }

    public String getProposed_price() {
        return proposed_price;
    }

    public String getSex() {
        return sex;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getEquipment() {
        return equipment;
    }

    public String getContent() {
        return content;
    }

    public String getTeacher_summary() {
        return teacher_summary;
    }

    public int getMid_id() {
        return mid_id;
    }

    public String getDistance() {
        return distance;
    }

    public String getTeacher_identifier() {
        return teacher_identifier;
    }

    public int getIs_collection() {
        return is_collection;
    }
}
