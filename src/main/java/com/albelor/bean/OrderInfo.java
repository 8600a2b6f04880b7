package com.albelor.bean;

import java.io.Serializable;

/**
 * An order as both sides see it; MyOrderInfo adds the teacher, ClassesManageOrderInfo the student.
 */
public abstract class OrderInfo implements Serializable {
    private int id;
    /** 1 submitted, 2 unpaid, 3 paid, 4 in class, 5 finished, 6 expired. */
    private String status;
    private String course_name;
    private String class_time;
    /** yyyy-MM-dd HH:mm:ss */
    private String class_end_time;
    private String address;
    /** The price the teacher set; null until then. */
    private String amount;
    private String proposed_price;
    private String icon;
    /** 1 once this side has evaluated. */
    private int is_evaluate;
    /** 1 once this side has complained. */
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
