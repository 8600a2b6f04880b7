package com.albelor.bean;

/**
 * 登录信息: the user signed in by sign-in or complete-material, as UserInfoHelper saves it.
 */
public class LoginInfo {
    private String uid;
    private String token;
    private String emergency_contact;
    /** "2" may pay by balance. */
    private String user_category;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getEmergency_contact() {
        return emergency_contact;
    }

    public String getUser_category() {
        return user_category;
    }
}
