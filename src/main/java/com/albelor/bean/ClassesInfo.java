/*
 * Describes one class category as the server sends it, with field names matching the snake_case
 * keys in the sample. Timestamps are kept as raw strings. The fields shown as null in the sample
 * are typed Object, and icon_path is not in the sample at all.
 */
package com.albelor.bean;

public class ClassesInfo {


    /**
     * id : 32
     * sort_order : 0
     * created_at : 2019-04-08T15:49:04.134681+08:00
     * created_by_id : 11
     * updated_at : null
     * updated_by_id : null
     * parent_name : 唱歌
     * parent_icon_id : 1
     * enabled : 1
     * summary : null
     * sort : null
     */

    private int id;
    private int sort_order;
    /**
     * Kept as the server's text with its offset, for example 2019-04-08T15:49:04.134681+08:00.
     * Nothing here parses it.
     */
    private String created_at;
    private int created_by_id;
    /**
     * Object-typed fields have no fixed type, so callers must check the runtime type before using
     * the value.
     */
    private Object updated_at;
    private Object updated_by_id;
    private String parent_name;
    private int parent_icon_id;
    /**
     * An int flag rather than a boolean; the sample shows 1.
     */
    private int enabled;
    private Object summary;
    private Object sort;
    /**
     * Absent from the sample, so it may be null when the reply omits it.
     */
    private String icon_path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getCreated_by_id() {
        return created_by_id;
    }

    public void setCreated_by_id(int created_by_id) {
        this.created_by_id = created_by_id;
    }

    public Object getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Object updated_at) {
        this.updated_at = updated_at;
    }

    public Object getUpdated_by_id() {
        return updated_by_id;
    }

    public void setUpdated_by_id(Object updated_by_id) {
        this.updated_by_id = updated_by_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public int getParent_icon_id() {
        return parent_icon_id;
    }

    public void setParent_icon_id(int parent_icon_id) {
        this.parent_icon_id = parent_icon_id;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public Object getSummary() {
        return summary;
    }

    public void setSummary(Object summary) {
        this.summary = summary;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }
}
