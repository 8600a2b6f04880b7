/*
 * Adds the student's name, sex, age and reserved time window to the order fields shared through
 * OrderInfo. It is Serializable through OrderInfo, so these fields travel with the object when it
 * is passed whole.
 */
package com.albelor.bean;

/**
 * 课程订单: an order of one of the teacher's courses (course-manage-order, scan-qrcode).
 */
public class ClassesManageOrderInfo extends OrderInfo {
    private String student_name;
    /** "1" 男, else 女. */
    private String student_sex;
    /**
     * This is a primitive, so it reads 0 when the data omits it, while the String fields stay
     * null.
     */
    private int student_age;
    private String reservation_start_time;
    private String reservation_end_time;

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_sex() {
        return student_sex;
    }

    public int getStudent_age() {
        return student_age;
    }

    public String getReservation_start_time() {
        return reservation_start_time;
    }

    public String getReservation_end_time() {
        return reservation_end_time;
    }
}
