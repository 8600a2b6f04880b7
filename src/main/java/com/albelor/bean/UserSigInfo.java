/*
 * Holds a user signature and the identifier it belongs to, both as strings.
 */
package com.albelor.bean;

/**
 * 获取UserSig
 */
public class UserSigInfo {

    /**
     * identifier : wine_10_phone
     */

    private String user_sig;
    /**
     * Comes with user_sig. Keep the two together, since they are read as a pair.
     */
    private String identifier;

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
