package com.albelor.bean;

/**
 * 我的订单: one of the student's orders (my-order, order-detail).
 */
public class MyOrderInfo extends OrderInfo {
    private String teacher_name;
    /** "1" 男, else 女. */
    private String teacher_sex;
    private int teacher_age;

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_sex() {
        return teacher_sex;
    }

    public int getTeacher_age() {
        return teacher_age;
    }
}
