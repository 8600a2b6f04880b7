/*
 * Holds the parsed classification response: a list of top-level classifications, each with an id,
 * a parent name and its subclasses, plus a separate recommend list of the same subclass type. Only
 * getters exist, so nothing here sets or fills the lists.
 */
package com.albelor.bean;

import java.util.List;

/**
 * 分类 from classification/new: the classifications with their subclasses, and the recommended
 * subclasses.
 */
public class ClassesFragmentInfo {
    private List<ClassificationBean> classification;
    private List<ClassesSecondInfo> recommend;

    public List<ClassificationBean> getClassification() {
        return classification;
    }

    public List<ClassesSecondInfo> getRecommend() {
        return recommend;
    }

    /**
     * Nesting keeps one classification and its subclasses together as one object. The list fields
     * start as null and stay null when the data has no such field.
     */
    public static class ClassificationBean {
        private int id;
        private String parent_name;
        private List<ClassesSecondInfo> subclass;

        public int getId() {
            return id;
        }

        public String getParent_name() {
            return parent_name;
        }

        public List<ClassesSecondInfo> getSubclass() {
            return subclass;
        }
    }
}
