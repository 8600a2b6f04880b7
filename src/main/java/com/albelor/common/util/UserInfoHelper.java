package com.albelor.common.util;

import android.content.Context;

import com.albelor.bean.UserInfo;
import com.hongyu.zorelib.utils.SPtools;

/**
 * The signed-in user, one SharedPreferences key a field (uid, token, emergency_contact,
 * USER_CATEGORY). getUser never returns null: a guest has empty fields.
 */
public class UserInfoHelper {
    static final String UID = "uid";
    static final String TOKEN = "token";
    static final String EMERGENCY_CONTACT = "emergency_contact";
    static final String USER_CATEGORY = "USER_CATEGORY";

    public static UserInfo getUser(Context context) {
        return new UserInfo(SPtools.getString(context, UID, ""), SPtools.getString(context, TOKEN, ""),
                SPtools.getString(context, EMERGENCY_CONTACT, ""), SPtools.getString(context, USER_CATEGORY, ""));
    }
}
