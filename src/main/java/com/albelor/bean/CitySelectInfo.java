/*
 * A city with its code and its areas; CitySelectAdapter matches on city and AreaSelectAdapter on
 * area_name.
 */
package com.albelor.bean;

import java.util.List;

/**
 * 城市 from area-list, with its areas.
 */
public class CitySelectInfo {
    private String city;
    private String code;
    private List<ArealistBean> arealist;

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public List<ArealistBean> getArealist() {
        return arealist;
    }

    /**
     * One area of the city; AreaSelectAdapter shows and compares area_name only.
     */
    public static class ArealistBean {
        private String area_name;
        private String area_code;

        public String getArea_name() {
            return area_name;
        }

        public String getArea_code() {
            return area_code;
        }
    }
}
