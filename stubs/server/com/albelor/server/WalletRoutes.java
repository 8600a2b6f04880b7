package com.albelor.server;

import com.albelor.server.ApiServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Wallets: each user's balance with a detail row for each move of money (paged newest first),
 * the bound bank card, and withdrawals to it.
 */
class WalletRoutes {
    static final int PAGE = 10;

    static void register(ApiServer server) {
        Store store = server.store;
        server.user("wallet", request -> {
            JsonObject user = request.user;
            JsonArray details = store.all("wallet_detail", "uid", OrderRoutes.uid(request));
            JsonArray page = new JsonArray();
            int from = (Integer.parseInt(request.need("page", "页码错误")) - 1) * PAGE;
            for (int i = details.size() - 1 - from; i >= 0 && page.size() < PAGE; i--) {
                page.add(details.get(i));
            }
            JsonObject info = new JsonObject();
            info.add("account", user.get("balance"));
            info.add("bank_card", store.find("bank_cards", "uid", OrderRoutes.uid(request)));
            info.add("wallet_detail", page);
            info.add("bank", store.jsonTable("banks"));
            return info;
        });
        server.user("bank-card", request -> {
            JsonObject bank = store.find("banks", "id", request.need("bank_id", "请选择银行"));
            if (bank == null) {
                throw new ApiError("请选择银行");
            }
            JsonObject card = store.find("bank_cards", "uid", OrderRoutes.uid(request));
            if (card == null) {
                card = new JsonObject();
                card.addProperty("uid", OrderRoutes.uid(request));
                store.insert("bank_cards", card);
            }
            for (String field : new String[]{"name", "city", "bank_of_deposit", "bank_card_num"}) {
                card.addProperty(field, request.need(field, "请填写完整的银行卡信息"));
            }
            String number = card.get("bank_card_num").getAsString();
            card.add("bank", bank.get("bank_name"));
            card.add("bank_icon", bank.get("icon_path"));
            card.addProperty("tail_num", number.substring(Math.max(0, number.length() - 4)));
            return card;
        });
        server.user("withdraw", request -> {
            JsonObject card = store.find("bank_cards", "id", request.need("bank_card_id", "请先绑定银行卡"));
            if (card == null || !card.get("uid").getAsString().equals(OrderRoutes.uid(request))) {
                throw new ApiError("请先绑定银行卡");
            }
            double amount = Double.parseDouble(request.need("withdraw_amount", "请输入提现金额"));
            if (amount <= 0 || amount > request.user.get("balance").getAsDouble()) {
                throw new ApiError("余额不足");
            }
            move(store, request.user, -amount, "3", "提现", "提现到" + card.get("bank").getAsString()
                    + "(" + card.get("tail_num").getAsString() + ")", "TX" + System.currentTimeMillis());
            return null;
        });
    }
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
