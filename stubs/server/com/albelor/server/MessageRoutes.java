package com.albelor.server;

import com.albelor.server.ApiServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Messages: the user's system messages (made by server events through Store.notify) and the
 * IM identifier and signature of a user.
 */
class MessageRoutes {
    static void register(ApiServer server) {
        Store store = server.store;
        server.user("system-message", request -> {
            JsonArray list = new JsonArray();
            JsonArray mine = store.all("messages", "uid", request.user.get("uid").getAsString());
            for (int i = mine.size() - 1; i >= 0; i--) {
                list.add(mine.get(i));
            }
            JsonObject info = new JsonObject();
            info.add("list", list);
            return info;
        });
        server.user("system-read", request -> {
            for (JsonElement message : store.all("messages", "uid", request.user.get("uid").getAsString())) {
                if (message.getAsJsonObject().get("id").getAsString().equals(request.get("mid"))) {
                    message.getAsJsonObject().addProperty("is_read", 1);
                    return null;
                }
            }
            throw new ApiError("消息不存在");
        });
        server.user("signature-tencent", request -> {
            JsonObject user = request.user;
            if (!user.has("user_sig")) {
                user.addProperty("user_sig", UUID.randomUUID().toString());
            }
            JsonObject info = new JsonObject();
            info.addProperty("identifier", identifier(user.get("uid").getAsString()));
            info.add("user_sig", user.get("user_sig"));
            return info;
        });
    }

    /** The IM identifier of a user. */
    static String identifier(String uid) {
        return "wine_" + uid + "_phone";
    }
}
