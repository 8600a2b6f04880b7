package com.albelor.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Wallets: each user's balance, and a detail row for each move of money.
 */
class WalletRoutes {
    /** Adds amount (negative to take) to the user's balance with its detail row. */
    static void move(Store store, JsonObject user, double amount, String type, String typeText, String content, String order) {
        user.addProperty("balance", user.get("balance").getAsDouble() + amount);
        JsonObject detail = new JsonObject();
        detail.addProperty("uid", user.get("uid").getAsString());
        detail.addProperty("detail_type", type);
        detail.addProperty("detail_type_text", typeText);
        detail.addProperty("detail_amount", amount);
        detail.addProperty("detail_content", content);
        detail.addProperty("transaction_order", order);
        detail.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        store.insert("wallet_detail", detail);
    }
}
