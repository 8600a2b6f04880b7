package com.albelor.bean;

/**
 * 注册信息: the new account, whose profile is completed next.
 */
public class RegistInfo {
    private String uid;
    private String token;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
