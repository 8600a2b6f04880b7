package com.albelor.server;

import com.albelor.server.ApiServer.ApiError;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

/**
 * Profile and settings: avatar (kept and served back by URL), nickname, emergency contact
 * (each change confirmed by an SMS code), feedback.
 */
class ProfileRoutes {
    static void register(ApiServer server) {
        Store store = server.store;
        server.user("avatar", request -> {
            byte[] image = Base64.getMimeDecoder().decode(request.need("avatar", "请选择头像"));
            String url = store.saveFile(image, request.get("type").isEmpty() ? "jpg" : request.get("type"));
            request.user.addProperty("avatar", url);
            return new JsonPrimitive(url);
        });
        server.user("nickname", request -> {
            String nickname = request.need("nickname", "昵称不能为空");
            request.user.addProperty("nickname", nickname);
            return new JsonPrimitive(nickname);
        });
        server.user("emergency-update", request -> {
            String current = request.user.get("emergency_contact").getAsString();
            if (current.isEmpty() || !current.equals(request.get("current_emergency"))) {
                throw new ApiError("紧急联系人不一致");
            }
            AccountRoutes.checkSms(store, "4", current, request);
            request.user.addProperty("emergency_contact", "");
            return null;
        });
        server.user("emergency-add", request -> {
            String phone = request.need("emergency_contact", "手机号不能为空");
            String relation = request.need("emergency_contact_relation", "关系不能为空");
            AccountRoutes.checkSms(store, "3", phone, request);
            request.user.addProperty("emergency_contact", phone);
            request.user.addProperty("emergency_contact_relation", relation);
            JsonObject info = new JsonObject();
            info.addProperty("emergency_contact", phone);
            info.addProperty("emergency_contact_relation", relation);
            return info;
        });
        server.user("feedback", request -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("uid", request.user.get("uid").getAsString());
            feedback.addProperty("feedback", request.need("feedback", "反馈内容不能为空"));
            store.insert("feedback", feedback);
            return null;
        });
    }
}
