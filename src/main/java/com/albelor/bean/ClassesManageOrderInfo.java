package com.albelor.bean;

import java.io.Serializable;

/**
 * 课程订单: an order of one of the teacher's courses (course-manage-order, scan-qrcode).
 */
public class ClassesManageOrderInfo implements Serializable {
    private int id;
    /** 1 submitted, 2 unpaid, 3 paid, 4 in class, 5 finished, 6 expired. */
    private String status;
    private String course_name;
    private String student_name;
    /** "1" 男, else 女. */
    private String student_sex;
    private int student_age;
    private String class_time;
    /** yyyy-MM-dd HH:mm:ss */
    private String class_end_time;
    private String address;
    /** The price the teacher set; null until then. */
    private String amount;
    private String proposed_price;
    private String reservation_start_time;
    private String reservation_end_time;
    private String icon;
    private int is_evaluate;
    private int is_complaint;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_sex() {
        return student_sex;
    }

    public int getStudent_age() {
        return student_age;
    }

    public String getClass_time() {
        return class_time;
    }

    public String getClass_end_time() {
        return class_end_time;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getProposed_price() {
        return proposed_price;
    }

    public String getReservation_start_time() {
        return reservation_start_time;
    }

    public String getReservation_end_time() {
        return reservation_end_time;
    }

    public String getIcon() {
        return icon;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public int getIs_complaint() {
        return is_complaint;
    }
}
