package com.albelor.bean;

/**
 * 支付宝支付: the signed order string for PayTask.
 */
public class AliPayInfo {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
