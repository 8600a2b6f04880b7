package com.albelor.common.util;

import android.content.Context;
import android.content.Intent;

import com.albelor.bean.LoginInfo;
import com.albelor.bean.UserInfo;
import com.albelor.ui.activity.LoginActivity;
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

    public static void saveUser(Context context, LoginInfo info) {
        SPtools.put(context, UID, info.getUid());
        SPtools.put(context, TOKEN, info.getToken());
        SPtools.put(context, EMERGENCY_CONTACT, info.getEmergency_contact());
        SPtools.put(context, USER_CATEGORY, info.getUser_category());
    }

    /**
     * Forgets the user and opens the sign-in screen as the only one of a new task.
     */
    public static void loginOut(Context context) {
        for (String key : new String[]{UID, TOKEN, EMERGENCY_CONTACT, USER_CATEGORY}) {
            SPtools.put(context, key, "");
        }
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
