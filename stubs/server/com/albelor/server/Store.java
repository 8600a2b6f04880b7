package com.albelor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The API server stand-in's state, in memory: tables of JSON rows started from the seed data
 * file seed.json, uploaded files, and the SMS codes sent.
 */
public class Store {
    static final String FILES = "files/";
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    String baseUrl;

    Store() {
        reset();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        tables.clear();
        files.clear();
        smsCodes.clear();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = new Gson().fromJson(in, JsonObject.class);
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(table.getKey(), rows);
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A whole table as JSON. */
    public JsonArray jsonTable(String name) {
        JsonArray rows = new JsonArray();
        table(name).forEach(rows::add);
        return rows;
    }

    /** The first row whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose field has the value. */
    public JsonArray all(String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : table(table)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds the row with the next numeric id of its table. */
    public JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject other : table(table)) {
            id = Math.max(id, other.get("id").getAsInt());
        }
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    /** A system message to the user, unread. */
    public void notify(String uid, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("uid", uid);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        message.addProperty("is_read", 0);
        insert("messages", message);
    }

    /** Keeps an uploaded file and returns the URL it is served back from. */
    public String saveFile(byte[] data, String ext) {
        String name = (files.size() + 1) + "." + ext;
        files.put(name, data);
        return baseUrl + FILES + name;
    }

    /** The last SMS code sent to the phone. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }
}
