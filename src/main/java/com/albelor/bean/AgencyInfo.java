/*
 * One agency's fields, read through getters only. It is Serializable, so an instance can be
 * written with Java serialization. AgencyAdapter shows the name, logo, address and distance.
 */
package com.albelor.bean;

import java.io.Serializable;

/**
 * 机构: an agency near the user (agency).
 */
public class AgencyInfo implements Serializable {
    private int id;
    private String name;
    private String logo;
    private String address;
    private String phone;
    private String summary;
    /** From the user, in km. */
    private String distance;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returned as stored text; AgencyAdapter formats it through R.string.km without parsing.
     */
    public String getDistance() {
        return distance;
    }
}
