package com.albelor.common.util;

import com.albelor.R;
import com.albelor.app.WineChainApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request: lowercase hex MD5 (UTF-8) of its fields sorted by key, joined as k=v&k=v
 * (a null value as ""), followed by "&key=" and the secret R.string.sign_key. The order the
 * fields were put in doesn't matter.
 */
public class Sign {

    public static String createSign(Map<String, String> map) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(map).entrySet()) {
            text.append(field.getKey()).append('=')
                    .append(field.getValue() == null ? "" : field.getValue()).append('&');
        }
        text.append("key=").append(WineChainApp.getContext().getString(R.string.sign_key));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
