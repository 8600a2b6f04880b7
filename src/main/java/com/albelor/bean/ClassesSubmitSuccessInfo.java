package com.albelor.bean;

/**
 * 预约成功: the order order-submit made.
 */
public class ClassesSubmitSuccessInfo {
    private String oid;

    public String getOid() {
        return oid;
    }
}
