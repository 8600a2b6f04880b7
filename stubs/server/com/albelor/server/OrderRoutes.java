package com.albelor.server;

import com.albelor.server.ApiServer.ApiError;
import com.albelor.server.ApiServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Orders: 1 submitted (student) -> 2 unpaid (teacher sets place, times, price) -> 3 paid ->
 * 4 in class (teacher scans the student's QR) -> 5 finished (teacher ends it, and is paid);
 * a submitted or unpaid order whose time has passed is 6 expired. Each move tells the other
 * side by a system message.
 */
class OrderRoutes {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(ApiServer server) {
        Store store = server.store;
        server.user("order-submit", request -> {
            JsonObject course = store.find("courses", "id", request.need("course_id", "课程不存在"));
            if (course == null || course.get("shelf").getAsInt() != 1) {
                throw new ApiError("课程已下架");
            }
            if (course.get("uid").getAsString().equals(uid(request))) {
                throw new ApiError("不能预约自己的课程");
            }
            if (request.need("reservation_end_time", "请选择结束时间").compareTo(request.need("reservation_start_time", "请选择开始时间")) <= 0) {
                throw new ApiError("结束时间必须晚于开始时间");
            }
            JsonObject order = new JsonObject();
            order.addProperty("course_id", course.get("id").getAsInt());
            order.addProperty("uid", uid(request));
            order.addProperty("teacher_uid", course.get("uid").getAsString());
            order.addProperty("status", "1");
            order.addProperty("reservation_start_time", request.need("reservation_start_time", "请选择开始时间"));
            order.addProperty("reservation_end_time", request.need("reservation_end_time", "请选择结束时间"));
            order.addProperty("proposed_price", course.get("proposed_price").getAsString());
            order.add("amount", JsonNull.INSTANCE);
            store.insert("orders", order);
            order.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                    + order.get("id").getAsInt());
            store.notify(order.get("teacher_uid").getAsString(), "新的课程预约", "您的课程《" + course.get("name").getAsString() + "》有新的预约，请确认");
            JsonObject info = new JsonObject();
            info.addProperty("oid", order.get("id").getAsString());
            return info;
        });
        server.user("my-order", request -> {
            JsonArray list = new JsonArray();
            JsonArray mine = store.all("orders", "uid", uid(request));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject order = mine.get(i).getAsJsonObject();
                expire(store, order);
                if (!order.has("deleted")) {
                    list.add(studentView(store, order));
                }
            }
            return list;
        });
        server.user("order-detail", request -> studentView(store, studentOrder(store, request)));
        server.user("order-cancel", request -> {
            studentOrder(store, request).addProperty("deleted", 1);
            return null;
        });
        server.user("order-confirm", request -> {
            JsonObject order = teacherOrder(store, request, "1");
            order.addProperty("address", request.need("address", "请选择上课地点"));
            order.addProperty("class_start_time", request.need("class_start_time", "请选择开始时间"));
            order.addProperty("class_end_time", request.need("class_end_time", "请选择结束时间"));
            order.addProperty("amount", request.need("amount", "请输入价格"));
            order.addProperty("status", "2");
            store.notify(order.get("uid").getAsString(), "订单已确认", "老师已确认您的预约，请尽快付款");
            return null;
        });
        server.user("order-pay", request -> {
            JsonObject order = studentOrder(store, request);
            if (!order.get("status").getAsString().equals("2")) {
                throw new ApiError("订单状态已变更");
            }
            String sn = order.get("order_sn").getAsString();
            switch (request.get("payment")) {
                case "AliPay": {
                    JsonObject info = new JsonObject();
                    // The AliPay order string here holds only the trade number and the amount,
                    // with no app id, method, charset or signature. AliPay's app payment SDK
                    // instead expects a complete signed order string before it will start a
                    // payment.
                    info.addProperty("orderString", "out_trade_no=" + sn + "&total_amount=" + order.get("amount").getAsString());
                    return info;
                }
                case "WeChatPay": {
                    JsonObject info = new JsonObject();
                    // The app id and partner id are fixed text, and the prepay id is built locally
                    // as "wx" plus the order number. In WeChat Pay, the prepay id is issued by its
                    // unified order service for a registered app and merchant.
                    info.addProperty("appid", "YOUR_WECHAT_APP_ID");
                    info.addProperty("partnerid", "YOUR_PARTNER_ID");
                    info.addProperty("prepayid", "wx" + sn);
                    info.addProperty("package", "Sign=WXPay");
                    info.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                    info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    info.addProperty("sign", server.sign(java.util.Collections.singletonMap("prepayid", "wx" + sn)));
                    return info;
                }
                case "Balance": {
                    double amount = Double.parseDouble(order.get("amount").getAsString());
                    JsonObject user = request.user;
                    if (user.get("balance").getAsDouble() < amount) {
                        throw new ApiError("余额不足");
                    }
                    WalletRoutes.move(store, user, -amount, "2", "课程支付", courseName(store, order), sn);
                    order.addProperty("status", "3");
                    store.notify(order.get("teacher_uid").getAsString(), "订单已付款", "学员已付款，请按时上课");
                    return null;
                }
                default:
                    throw new ApiError("请选择支付方式");
            }
        });
        server.user("class-qrcode", request -> {
            JsonObject order = studentOrder(store, request);
            if (!order.get("status").getAsString().equals("3")) {
                throw new ApiError("订单状态已变更");
            }
            long qrTime = System.currentTimeMillis() / 1000;
            order.addProperty("qr_time", qrTime);
            JsonObject content = new JsonObject();
            content.addProperty("qr_time", qrTime);
            content.addProperty("oid", order.get("id").getAsInt());
            content.addProperty("order_sn", order.get("order_sn").getAsString());
            String text = Base64.getEncoder().encodeToString(content.toString().getBytes(StandardCharsets.UTF_8));
            return new JsonPrimitive(store.saveFile(qrPng(text), "png"));
        });
        server.user("scan-qrcode", request -> {
            JsonObject order = teacherOrder(store, request, "3");
            if (!order.has("qr_time") || !order.get("qr_time").getAsString().equals(request.get("qr_time"))
                    || !order.get("order_sn").getAsString().equals(request.get("order_sn"))) {
                throw new ApiError("二维码已失效，请学员刷新");
            }
            order.addProperty("actual_class_location", request.get("actual_class_location"));
            order.addProperty("actual_class_location_coordinate", request.get("actual_class_location_coordinate"));
            order.addProperty("status", "4");
            store.notify(order.get("uid").getAsString(), "开始上课", "您的课程已开始");
            return teacherView(store, order);
        });
        server.user("confirm-end", request -> {
            JsonObject order = teacherOrder(store, request, "4");
            order.addProperty("status", "5");
            WalletRoutes.move(store, request.user, Double.parseDouble(order.get("amount").getAsString()), "1", "课程收入",
                    courseName(store, order), order.get("order_sn").getAsString());
            store.notify(order.get("uid").getAsString(), "课程已结束", "您的课程已结束，欢迎评价");
            return null;
        });
        server.user("alarm", request -> {
            JsonObject alarm = new JsonObject();
            alarm.addProperty("uid", uid(request));
            alarm.addProperty("location", request.need("location", "定位失败"));
            alarm.addProperty("location_coordinate", request.get("location_coordinate"));
            store.insert("alarms", alarm);
            return null;
        });
        server.user("evaluate", request -> {
            JsonObject order = finishedOrder(store, request);
            String field = order.get("uid").getAsString().equals(uid(request)) ? "is_evaluate" : "teacher_is_evaluate";
            if (order.has(field)) {
                throw new ApiError("你已评价过该订单");
            }
            order.addProperty(field, 1);
            order.addProperty(field.replace("is_evaluate", "evaluate"), request.need("evaluate", "请选择评价"));
            order.addProperty(field.replace("is_evaluate", "evaluate_remark"), request.get("remark"));
            return null;
        });
        server.user("complaint", request -> {
            JsonObject order = finishedOrder(store, request);
            String field = order.get("uid").getAsString().equals(uid(request)) ? "is_complaint" : "teacher_is_complaint";
            if (order.has(field)) {
                throw new ApiError("你已投诉过该订单");
            }
            order.addProperty(field, 1);
            order.addProperty(field.replace("is_complaint", "complaint"), request.need("summary", "请输入投诉内容"));
            return null;
        });
    }

    static String uid(Request request) {
        return request.user.get("uid").getAsString();
    }

    /** The order of the request's oid, expired first if its time has passed. */
    static JsonObject order(Store store, Request request) {
        JsonObject order = store.find("orders", "id", request.need("oid", "订单不存在"));
        if (order == null) {
            throw new ApiError("订单不存在");
        }
        expire(store, order);
        return order;
    }

    private static JsonObject studentOrder(Store store, Request request) {
        JsonObject order = order(store, request);
        if (!order.get("uid").getAsString().equals(uid(request)) || order.has("deleted")) {
            throw new ApiError("订单不存在");
        }
        return order;
    }

    private static JsonObject teacherOrder(Store store, Request request, String status) {
        JsonObject order = order(store, request);
        if (!order.get("teacher_uid").getAsString().equals(uid(request))) {
            throw new ApiError("该订单不属于您");
        }
        if (!order.get("status").getAsString().equals(status)) {
            throw new ApiError("订单状态已变更");
        }
        return order;
    }

    private static JsonObject finishedOrder(Store store, Request request) {
        JsonObject order = order(store, request);
        if (!order.get("uid").getAsString().equals(uid(request)) && !order.get("teacher_uid").getAsString().equals(uid(request))) {
            throw new ApiError("订单不存在");
        }
        if (!order.get("status").getAsString().equals("5")) {
            throw new ApiError("课程未完成");
        }
        return order;
    }

    static void expire(Store store, JsonObject order) {
        String status = order.get("status").getAsString();
        String end = (order.has("class_end_time") ? order.get("class_end_time") : order.get("reservation_end_time")).getAsString();
        if ((status.equals("1") || status.equals("2")) && parse(end).before(new Date())) {
            order.addProperty("status", "6");
            store.notify(order.get("uid").getAsString(), "订单已失效", "您的订单已过期失效");
        }
    }

    static Date parse(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            throw new ApiError("时间格式错误");
        }
    }

    private static String courseName(Store store, JsonObject order) {
        return store.find("courses", "id", order.get("course_id").getAsString()).get("name").getAsString();
    }

    static int age(JsonObject user) {
        String birthday = user.get("birthday").getAsString();
        if (birthday.length() < 4) {
            return 0;
        }
        return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
    }

    /** "yyyy-MM-dd HH:mm-HH:mm" of the class, or of the reservation before the teacher sets it. */
    private static String classTime(JsonObject order) {
        String start = (order.has("class_start_time") ? order.get("class_start_time") : order.get("reservation_start_time")).getAsString();
        String end = (order.has("class_end_time") ? order.get("class_end_time") : order.get("reservation_end_time")).getAsString();
        return start.substring(0, 16) + "-" + end.substring(11, 16);
    }

    private static JsonObject common(Store store, JsonObject order) {
        JsonObject course = store.find("courses", "id", order.get("course_id").getAsString());
        JsonObject view = new JsonObject();
        view.add("id", order.get("id"));
        view.add("status", order.get("status"));
        view.add("course_name", course.get("name"));
        view.add("icon", course.get("image"));
        view.addProperty("class_time", classTime(order));
        view.add("class_end_time", order.get("class_end_time"));
        view.add("address", order.get("address"));
        view.add("amount", order.get("amount"));
        view.add("proposed_price", order.get("proposed_price"));
        return view;
    }

    static JsonObject studentView(Store store, JsonObject order) {
        JsonObject view = common(store, order);
        JsonObject course = store.find("courses", "id", order.get("course_id").getAsString());
        JsonObject teacher = store.find("users", "uid", order.get("teacher_uid").getAsString());
        view.add("teacher_name", course.get("real_name"));
        view.add("teacher_sex", teacher.get("sex"));
        view.addProperty("teacher_age", age(teacher));
        view.addProperty("is_evaluate", order.has("is_evaluate") ? 1 : 0);
        view.addProperty("is_complaint", order.has("is_complaint") ? 1 : 0);
        return view;
    }

    static JsonObject teacherView(Store store, JsonObject order) {
        JsonObject view = common(store, order);
        JsonObject student = store.find("users", "uid", order.get("uid").getAsString());
        view.add("student_name", student.get("nickname"));
        view.add("student_sex", student.get("sex"));
        view.addProperty("student_age", age(student));
        view.add("reservation_start_time", order.get("reservation_start_time"));
        view.add("reservation_end_time", order.get("reservation_end_time"));
        view.addProperty("is_evaluate", order.has("teacher_is_evaluate") ? 1 : 0);
        view.addProperty("is_complaint", order.has("teacher_is_complaint") ? 1 : 0);
        return view;
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
