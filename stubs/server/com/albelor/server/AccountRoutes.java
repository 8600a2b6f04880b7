package com.albelor.server;

import com.albelor.server.ApiServer.ApiError;
import com.albelor.server.ApiServer.Request;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Accounts: SMS codes, sign-up, sign-in (a new token each time, so an older one is refused),
 * password reset, the profile.
 */
class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer server) {
        Store store = server.store;
        server.open("sms", request -> {
            String phone = request.need("phone", "手机号不能为空");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(request.get("code") + ":" + phone, code);
            store.smsCodes.put(phone, code);
            System.out.println("[server] SMS code " + code + " for " + phone + " (purpose " + request.get("code") + ")");
            return null;
        });
        server.open("sign-up", request -> {
            String phone = request.need("phone", "手机号不能为空");
            checkSms(store, "1", phone, request);
            if (store.find("users", "phone", phone) != null) {
                throw new ApiError("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("uid", String.valueOf(1000 + store.table("users").size() + 1));
            user.addProperty("phone", phone);
            user.addProperty("password", request.need("password", "密码不能为空"));
            user.addProperty("token", UUID.randomUUID().toString());
            user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("sex", "");
            user.addProperty("birthday", "");
            user.addProperty("avatar", "");
            user.addProperty("emergency_contact", "");
            user.addProperty("user_category", "1");
            user.addProperty("balance", 0.0);
            user.addProperty("is_identity", -1);
            store.insert("users", user);
            store.notify(user.get("uid").getAsString(), "欢迎注册", "欢迎加入，快去预约喜欢的课程吧！");
            JsonObject info = new JsonObject();
            info.addProperty("uid", user.get("uid").getAsString());
            info.addProperty("token", user.get("token").getAsString());
            return info;
        });
        server.open("sign-in", request -> {
            JsonObject user = store.find("users", "phone", request.need("phone", "手机号不能为空"));
            if (user == null || !user.get("password").getAsString().equals(request.get("password"))) {
                throw new ApiError("手机号或密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString());
            return loginInfo(user);
        });
        server.open("forget-password", request -> {
            String phone = request.need("phone", "手机号不能为空");
            checkSms(store, "2", phone, request);
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                throw new ApiError("该手机号未注册");
            }
            user.addProperty("password", request.need("password", "密码不能为空"));
            return null;
        });
        server.user("complete-material", request -> {
            request.user.addProperty("sex", request.need("sex", "请选择性别"));
            request.user.addProperty("birthday", request.need("birthday", "请选择生日"));
            return loginInfo(request.user);
        });
        server.user("personal-information", request -> {
            JsonObject user = request.user;
            JsonObject info = new JsonObject();
            for (String field : new String[]{"avatar", "nickname", "phone", "birthday", "is_identity"}) {
                info.add(field, user.get(field));
            }
            String sex = user.get("sex").getAsString();
            info.addProperty("sex", sex.equals("1") ? "男" : sex.equals("2") ? "女" : "");
            return info;
        });
    }

    /** The code sent to the phone for the purpose must match the request's captcha; it is used up. */
    static void checkSms(Store store, String purpose, String phone, Request request) {
        String captcha = request.need("captcha", "验证码不能为空");
        if (!captcha.equals(store.smsCodes.get(purpose + ":" + phone))) {
            throw new ApiError("验证码错误");
        }
        store.smsCodes.remove(purpose + ":" + phone);
    }

    private static JsonObject loginInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"uid", "token", "emergency_contact", "user_category"}) {
            info.add(field, user.get(field));
        }
        return info;
    }
}
