package com.baidu.location;

/**
 * Part of the Baidu location stand-in (a device service): the address of a fix.
 */
public class Address {
    public final String address;
    public final String city;
    public final String district;

    Address(String address, String city, String district) {
        this.address = address;
        this.city = city;
        this.district = district;
    }
}
