package com.albelor.server;

import com.albelor.server.ApiServer.ApiError;
import com.albelor.server.ApiServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Courses for students: the home page (courses nearest the user first), the classifications, the
 * course list of a subclass by filters a page at a time, a course's detail with its distance, and
 * the user's favourites; a teacher's own courses (labels, add, shelf, delete, pictures for their
 * introductions) and their orders; and the
 * agencies near the user, with applications to them.
 */
class CourseRoutes {
    static final int PAGE = 5;
    /** Agencies this close to the user count as near. */
    static final double NEAR_KM = 50;

    static void register(ApiServer server) {
        Store store = server.store;
        server.open("index", request -> {
            JsonObject info = new JsonObject();
            info.add("banner", store.jsonTable("banners"));
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject course : store.table("courses")) {
                if (course.get("shelf").getAsInt() == 1) {
                    courses.add(detail(store, course, request));
                }
            }
            courses.sort((a, b) -> Double.compare(distance(a), distance(b)));
            JsonArray near = new JsonArray();
            courses.stream().limit(10).forEach(near::add);
            info.add("course", near);
            int inClass = 0;
            int unread = 0;
            if (request.user != null) {
                String uid = OrderRoutes.uid(request);
                for (JsonObject order : store.table("orders")) {
                    if (order.get("status").getAsString().equals("4")
                            && (order.get("uid").getAsString().equals(uid) || order.get("teacher_uid").getAsString().equals(uid))) {
                        inClass = 1;
                    }
                }
                for (JsonElement message : store.all("messages", "uid", uid)) {
                    unread += message.getAsJsonObject().get("is_read").getAsInt() == 0 ? 1 : 0;
                }
            }
            info.addProperty("is_course", inClass);
            info.addProperty("message_unread_num", unread);
            return info;
        });
        server.open("course-detail", request -> {
            JsonObject course = store.find("courses", "id", request.need("course_id", "课程不存在"));
            if (course == null || course.has("deleted")) {
                throw new ApiError("课程不存在");
            }
            return detail(store, course, request);
        });
        server.open("classification/new", request -> {
            JsonArray classifications = new JsonArray();
            for (JsonObject row : store.table("classifications")) {
                JsonObject classification = row.deepCopy();
                classification.add("subclass", store.all("subclasses", "classification_id", row.get("id").getAsString()));
                classifications.add(classification);
            }
            JsonObject info = new JsonObject();
            info.add("classification", classifications);
            info.add("recommend", store.all("subclasses", "recommend", "1"));
            return info;
        });
        server.open("subclass", request -> store.all("subclasses", "classification_id", request.get("classification_id")));
        server.open("course-category", request -> store.all("labels", "subclass_id", request.get("subclass_id")));
        server.open("area-list", request -> store.jsonTable("cities"));
        server.open("course-list", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : store.all("courses", "subclass_id", request.get("subclass_id"))) {
                JsonObject course = row.getAsJsonObject();
                JsonObject info = detail(store, course, request);
                if (course.get("shelf").getAsInt() == 1 && matches(course, info, request)) {
                    found.add(info);
                }
            }
            found.sort((a, b) -> Double.compare(distance(a), distance(b)));
            int page = Integer.parseInt(request.need("page", "页码错误"));
            JsonArray list = new JsonArray();
            found.stream().skip((page - 1L) * PAGE).limit(PAGE).forEach(list::add);
            return list;
        });
        server.open("agency", request -> {
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject row : store.table("agencies")) {
                JsonObject agency = row.deepCopy();
                agency.addProperty("distance", kilometres(request.get("coordinate"), row.get("coordinate").getAsString()));
                if (distance(agency) <= NEAR_KM) {
                    near.add(agency);
                }
            }
            near.sort((a, b) -> Double.compare(distance(a), distance(b)));
            JsonArray list = new JsonArray();
            near.forEach(list::add);
            return list;
        });
        server.user("agency/anchor", request -> {
            if (store.find("agencies", "id", request.get("agency_id")) == null) {
                throw new ApiError("机构不存在");
            }
            JsonObject anchor = new JsonObject();
            anchor.addProperty("uid", OrderRoutes.uid(request));
            anchor.addProperty("agency_id", Integer.parseInt(request.get("agency_id")));
            for (String field : new String[]{"anchor_name", "anchor_phone", "anchor_age", "anchor_skill"}) {
                anchor.addProperty(field, request.need(field, "请填写完整的申请信息"));
            }
            store.insert("anchors", anchor);
            return null;
        });
        server.user("course-label", request -> {
            JsonArray tree = new JsonArray();
            for (JsonObject classification : store.table("classifications")) {
                JsonObject first = new JsonObject();
                first.add("id", classification.get("id"));
                first.add("name", classification.get("parent_name"));
                JsonArray subclasses = new JsonArray();
                for (JsonElement row : store.all("subclasses", "classification_id", classification.get("id").getAsString())) {
                    JsonObject subclass = new JsonObject();
                    subclass.add("id", row.getAsJsonObject().get("id"));
                    subclass.add("name", row.getAsJsonObject().get("sub_name"));
                    JsonArray labels = new JsonArray();
                    for (JsonElement label : store.all("labels", "subclass_id", row.getAsJsonObject().get("id").getAsString())) {
                        JsonObject item = new JsonObject();
                        item.add("id", label.getAsJsonObject().get("id"));
                        item.add("name", label.getAsJsonObject().get("label_name"));
                        labels.add(item);
                    }
                    subclass.add("label", labels);
                    subclasses.add(subclass);
                }
                first.add("subclass", subclasses);
                tree.add(first);
            }
            return tree;
        });
        server.user("course-add", request -> {
            JsonObject label = store.find("labels", "id", request.need("label_id", "请选择课程标签"));
            if (label == null) {
                throw new ApiError("请选择课程标签");
            }
            JsonObject subclass = store.find("subclasses", "id", label.get("subclass_id").getAsString());
            JsonObject city = store.find("cities", "city", request.need("city", "请选择地址"));
            JsonObject course = new JsonObject();
            course.addProperty("uid", OrderRoutes.uid(request));
            course.addProperty("name", request.need("name", "请输入课程名称"));
            course.add("classification_id", subclass.get("classification_id"));
            course.add("subclass_id", subclass.get("id"));
            course.add("label_id", label.get("id"));
            for (String field : new String[]{"proposed_price", "equipment", "summary", "location", "coordinate", "city", "area", "real_name", "teacher_summary"}) {
                course.addProperty(field, request.need(field, "请填写完整的课程信息"));
            }
            course.addProperty("city_code", city == null ? "" : city.get("code").getAsString());
            course.addProperty("area_code", "");
            if (city != null) {
                for (JsonElement area : city.getAsJsonArray("arealist")) {
                    if (area.getAsJsonObject().get("area_name").getAsString().equals(request.get("area"))) {
                        course.add("area_code", area.getAsJsonObject().get("area_code"));
                    }
                }
            }
            course.addProperty("image", "");
            course.addProperty("shelf", 1);
            store.insert("courses", course);
            return null;
        });
        server.open("upload-image", request -> {
            JsonObject info = new JsonObject();
            info.addProperty("src", store.saveFile(Base64.getMimeDecoder().decode(request.need("image_base64", "请选择图片")),
                    request.get("type").isEmpty() ? "jpg" : request.get("type")));
            return info;
        });
        server.user("course-manage", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement course : store.all("courses", "uid", OrderRoutes.uid(request))) {
                if (!course.getAsJsonObject().has("deleted")) {
                    list.add(course);
                }
            }
            return list;
        });
        server.user("course-manage-shelf", request -> {
            JsonObject course = ownCourse(store, request);
            course.addProperty("shelf", 1 - course.get("shelf").getAsInt());
            return null;
        });
        server.user("course-manage-delete", request -> {
            JsonObject course = ownCourse(store, request);
            course.addProperty("shelf", 0);
            course.addProperty("deleted", 1);
            return null;
        });
        server.user("course-manage-order", request -> {
            JsonArray mine = store.all("orders", "teacher_uid", OrderRoutes.uid(request));
            JsonArray page = new JsonArray();
            int from = (Integer.parseInt(request.need("page", "页码错误")) - 1) * WalletRoutes.PAGE;
            for (int i = mine.size() - 1 - from; i >= 0 && page.size() < WalletRoutes.PAGE; i--) {
                JsonObject order = mine.get(i).getAsJsonObject();
                OrderRoutes.expire(store, order);
                page.add(OrderRoutes.teacherView(store, order));
            }
            return page;
        });
        server.user("collection", request -> {
            String courseId = request.need("course_id", "课程不存在");
            JsonObject kept = favourite(store, OrderRoutes.uid(request), courseId);
            if (kept != null) {
                store.table("collections").remove(kept);
            } else {
                JsonObject collection = new JsonObject();
                collection.addProperty("uid", OrderRoutes.uid(request));
                collection.addProperty("course_id", Integer.parseInt(courseId));
                store.insert("collections", collection);
            }
            return null;
        });
        server.user("my-collection", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement kept : store.all("collections", "uid", OrderRoutes.uid(request))) {
                JsonObject collection = kept.getAsJsonObject();
                JsonObject course = store.find("courses", "id", collection.get("course_id").getAsString());
                JsonObject item = new JsonObject();
                item.add("id", collection.get("id"));
                item.add("course_id", course.get("id"));
                for (String field : new String[]{"name", "proposed_price", "real_name"}) {
                    item.add(field, course.get(field));
                }
                item.add("icon", course.get("image"));
                list.add(item);
            }
            return list;
        });
        server.user("collection-del", request -> {
            JsonObject collection = store.find("collections", "id", request.need("cid", "收藏不存在"));
            if (collection == null || !collection.get("uid").getAsString().equals(OrderRoutes.uid(request))) {
                throw new ApiError("收藏不存在");
            }
            store.table("collections").remove(collection);
            return null;
        });
    }

    /** Whether the course passes the request's filters: label, city, area, keywords, price, equipment, distance. */
    private static boolean matches(JsonObject course, JsonObject info, Request request) {
        for (String field : new String[]{"label_id", "city_code", "area_code"}) {
            if (!request.get(field).isEmpty() && !request.get(field).equals(course.get(field).getAsString())) {
                return false;
            }
        }
        String keywords = request.get("keywords");
        if (!course.get("name").getAsString().contains(keywords) && !course.get("summary").getAsString().contains(keywords)) {
            return false;
        }
        if (!request.get("toll_interval").isEmpty()) {
            String[] range = request.get("toll_interval").split("-");
            double price = course.get("proposed_price").getAsDouble();
            if (price < Double.parseDouble(range[0]) || price > Double.parseDouble(range[1])) {
                return false;
            }
        }
        String equipment = request.get("equipment");
        if (!equipment.isEmpty() && !course.get("equipment").getAsString().equals(equipment.equals("1") ? "1" : "0")) {
            return false;
        }
        return request.get("distance").isEmpty() || distance(info) <= Double.parseDouble(request.get("distance"));
    }

    /** The request's course, if the user teaches it. */
    private static JsonObject ownCourse(Store store, Request request) {
        JsonObject course = store.find("courses", "id", request.need("course_id", "课程不存在"));
        if (course == null || course.has("deleted") || !course.get("uid").getAsString().equals(OrderRoutes.uid(request))) {
            throw new ApiError("课程不存在");
        }
        return course;
    }

    private static JsonObject favourite(Store store, String uid, String courseId) {
        for (JsonElement kept : store.all("collections", "uid", uid)) {
            if (kept.getAsJsonObject().get("course_id").getAsString().equals(courseId)) {
                return kept.getAsJsonObject();
            }
        }
        return null;
    }

    /** A course as students see it, with its distance from the request's coordinate. */
    static JsonObject detail(Store store, JsonObject course, Request request) {
        JsonObject teacher = store.find("users", "uid", course.get("uid").getAsString());
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "name", "location", "proposed_price", "real_name", "teacher_summary"}) {
            info.add(field, course.get(field));
        }
        info.add("icon", course.get("image"));
        info.addProperty("equipment", course.get("equipment").getAsInt());
        info.add("content", course.get("summary"));
        info.add("sex", teacher.get("sex"));
        info.addProperty("mid_id", course.get("uid").getAsInt());
        info.addProperty("teacher_identifier", MessageRoutes.identifier(course.get("uid").getAsString()));
        info.addProperty("distance", kilometres(request.get("coordinate"), course.get("coordinate").getAsString()));
        info.addProperty("is_collection", request.user != null
                && favourite(store, OrderRoutes.uid(request), course.get("id").getAsString()) != null ? 1 : 0);
        return info;
    }

    private static double distance(JsonObject info) {
        String km = info.get("distance").getAsString();
        return km.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(km);
    }

    /** Great-circle distance in km between two "lng,lat", one decimal; "" without a coordinate. */
    static String kilometres(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        if (a.length != 2 || b.length != 2) {
            return "";
        }
        double lat1 = Math.toRadians(Double.parseDouble(a[1]));
        double lat2 = Math.toRadians(Double.parseDouble(b[1]));
        double dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return String.format(Locale.ROOT, "%.1f", 2 * 6371 * Math.asin(Math.sqrt(h)));
    }
}
