package com.albelor.server;

import com.albelor.server.ApiServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.UUID;

/**
 * Teacher certification: the face check's token and the result it reports (is_identity 1
 * passed, 2 failed), and skills applied for with certificates and a video, one review at a time.
 */
class CertRoutes {
    static void register(ApiServer server) {
        Store store = server.store;
        ApiServer.Route token = request -> {
            JsonObject info = new JsonObject();
            info.addProperty("verifyToken", UUID.randomUUID().toString());
            return info;
        };
        server.user("identity", token);
        server.user("real-auth", token);
        server.user("auth-notify", request -> {
            boolean passed = request.need("status_code", "认证结果错误").equals("AUDIT_PASS");
            request.user.addProperty("is_identity", passed ? 1 : 2);
            JsonObject info = new JsonObject();
            info.addProperty("is_identity", passed ? 1 : 2);
            info.addProperty("identity_msg", passed ? "实名认证成功" : "人脸识别未通过，请重新认证");
            return info;
        });
        server.user("in-certification", request -> {
            JsonObject info = new JsonObject();
            info.addProperty("in_certified", review(store, OrderRoutes.uid(request)) != null ? 1 : 0);
            return info;
        });
        server.user("certified-identity", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : store.table("skill_types")) {
                JsonObject type = row.deepCopy();
                int certified = 0;
                for (JsonElement skill : store.all("skills", "uid", OrderRoutes.uid(request))) {
                    JsonObject s = skill.getAsJsonObject();
                    certified |= s.get("cid").getAsString().equals(row.get("id").getAsString()) && s.get("status").getAsString().equals("approved") ? 1 : 0;
                }
                type.addProperty("is_certified", certified);
                list.add(type);
            }
            return list;
        });
        server.user("certificate", request -> {
            JsonObject certificate = new JsonObject();
            certificate.addProperty("uid", OrderRoutes.uid(request));
            certificate.addProperty("cid", request.need("cid", "请选择认证身份"));
            certificate.addProperty("image", store.saveFile(Base64.getMimeDecoder().decode(request.need("image_base64", "请上传证书")), "jpg"));
            store.insert("certificates", certificate);
            JsonObject info = new JsonObject();
            info.add("id", certificate.get("id"));
            return info;
        });
        server.user("certificate-del", request -> {
            JsonObject certificate = store.find("certificates", "id", request.need("certificate_id", "证书不存在"));
            if (certificate == null || !certificate.get("uid").getAsString().equals(OrderRoutes.uid(request))) {
                throw new ApiError("证书不存在");
            }
            store.table("certificates").remove(certificate);
            return null;
        });
        server.user("skill", request -> {
            String uid = OrderRoutes.uid(request);
            if (review(store, uid) != null) {
                throw new ApiError("信息正在认证中");
            }
            String cid = request.need("cid", "请选择认证身份");
            boolean hasCertificate = false;
            for (JsonElement certificate : store.all("certificates", "uid", uid)) {
                hasCertificate |= certificate.getAsJsonObject().get("cid").getAsString().equals(cid);
            }
            if (!hasCertificate) {
                throw new ApiError("请上传证书");
            }
            JsonObject skill = new JsonObject();
            skill.addProperty("uid", uid);
            skill.addProperty("cid", Integer.parseInt(cid));
            skill.addProperty("summary", request.need("summary", "请输入技能简介"));
            skill.addProperty("status", "review");
            store.insert("skills", skill);
            return null;
        });
        server.user("video", request -> {
            JsonObject skill = review(store, OrderRoutes.uid(request));
            byte[] video = request.files.get("video");
            if (skill == null || video == null) {
                throw new ApiError("请先提交技能信息");
            }
            skill.addProperty("video", store.saveFile(video, "mp4"));
            return null;
        });
    }

    /** The user's skill application in review, or null. */
    private static JsonObject review(Store store, String uid) {
        for (JsonElement skill : store.all("skills", "uid", uid)) {
            if (skill.getAsJsonObject().get("status").getAsString().equals("review")) {
                return skill.getAsJsonObject();
            }
        }
        return null;
    }
}
