/*
 * An immutable snapshot of the stored user: four strings set once in the constructor and exposed
 * through getters.
 */
package com.albelor.bean;

/**
 * The signed-in user as UserInfoHelper keeps it; a guest has an empty uid.
 */
public class UserInfo {
    private final String uid;
    private final String token;
    private final String emergency_contact;
    /**
     * Holds the value LoginInfo calls user_category. The capitalised name matches the preference
     * key UserInfoHelper reads it from.
     */
    private final String USER_CATEGORY;

    /**
     * All four parameters are Strings, so passing two of them in swapped order still compiles and
     * silently mixes up the fields.
     */
    public UserInfo(String uid, String token, String emergency_contact, String USER_CATEGORY) {
        this.uid = uid;
        this.token = token;
        this.emergency_contact = emergency_contact;
        this.USER_CATEGORY = USER_CATEGORY;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getEmergency_contact() {
        return emergency_contact;
    }

    public String getUSER_CATEGORY() {
        return USER_CATEGORY;
    }
}
