package com.albelor.bean;

/**
 * 证书: a certificate picture the server kept (certificate).
 */
public class TeacherSkillImageInfo {
    private int id;

    public int getId() {
        return id;
    }
}
