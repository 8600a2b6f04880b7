/*
 * Carries the user's profile fields read-only. It is Serializable, so the whole object can be put
 * into an Intent or Bundle.
 */
package com.albelor.bean;

import java.io.Serializable;

/**
 * 个人信息 from personal-information.
 */
public class PersonlInfo implements Serializable {
    private String avatar;
    private String nickname;
    private String phone;
    /** 性别, as shown (男/女). */
    private String sex;
    /**
     * Kept as the text received; nothing here parses the date or checks its format.
     */
    private String birthday;
    /** 实名认证: -1 not started, 0 in review, 1 passed, 2 failed. */
    private int is_identity;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * This is a primitive, so a missing field reads 0, which the scale above treats as "in
     * review", not as "not started".
     */
    public int getIs_identity() {
        return is_identity;
    }
}
