package com.baidu.location;

/**
 * Part of the Baidu location stand-in (a device service): the address of a fix.
 */
public class Address {
    public final String address;
    public final String city;

    Address(String address, String city) {
        this.address = address;
        this.city = city;
    }
}
