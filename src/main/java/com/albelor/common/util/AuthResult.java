package com.albelor.common.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay payV2 call; resultStatus "9000" means paid.
 */
public class AuthResult {
    private final String resultStatus;

    /**
     * @param removeBrackets strip the braces that wrap a value
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        String status = rawResult == null ? null : rawResult.get("resultStatus");
        if (removeBrackets && !TextUtils.isEmpty(status) && status.startsWith("{") && status.endsWith("}")) {
            status = status.substring(1, status.length() - 1);
        }
        resultStatus = status;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
