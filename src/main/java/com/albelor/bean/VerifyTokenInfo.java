package com.albelor.bean;

/**
 * 人脸认证: the token a face check starts with (identity, real-auth).
 */
public class VerifyTokenInfo {
    private String verifyToken;

    public String getVerifyToken() {
        return verifyToken;
    }
}
