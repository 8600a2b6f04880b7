/*
 * Holds a scan reply: a qr_time number, an order id and an order serial string.
 */
package com.albelor.bean;

public class ScanInfo {

    /**
     * qr_time : 60
     * oid : 2
     * order_sn : d6617a67-06ef-4a55-8cc1-8ac55b813470
     */

    private int qr_time;
    /**
     * The order id is an int; order_sn is its text serial.
     */
    private int oid;
    private String order_sn;

    public int getQr_time() {
        return qr_time;
    }

    public void setQr_time(int qr_time) {
        this.qr_time = qr_time;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
