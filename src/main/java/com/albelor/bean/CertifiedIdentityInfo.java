/*
 * Holds an identity-certification result: an int status code and a message text.
 */
package com.albelor.bean;

/**
 * 认证信息类
 */

public class CertifiedIdentityInfo {

    /**
     * is_identity : 2
     * identity_msg : 个人认证不通过！
     */

    private int is_identity;
    /**
     * The sample pairs status 2 with a failed-certification message, so the text goes with the
     * code.
     */
    private String identity_msg;

    public int getIs_identity() {
        return is_identity;
    }

    public void setIs_identity(int is_identity) {
        this.is_identity = is_identity;
    }

    public String getIdentity_msg() {
        return identity_msg;
    }

    public void setIdentity_msg(String identity_msg) {
        this.identity_msg = identity_msg;
    }
}
