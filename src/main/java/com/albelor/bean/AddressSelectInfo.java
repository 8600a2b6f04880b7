package com.albelor.bean;

import java.io.Serializable;

/**
 * 地址: a place picked for a class or a course, with its coordinate ("lng,lat"), city and area.
 */
public class AddressSelectInfo implements Serializable {
    private final String address;
    private final String location_coordinate;
    private final String city;
    private final String area;

    public AddressSelectInfo(String address, String location_coordinate, String city, String area) {
        this.address = address;
        this.location_coordinate = location_coordinate;
        this.city = city;
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation_coordinate() {
        return location_coordinate;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
