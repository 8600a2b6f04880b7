package com.albelor.bean;

/**
 * 课程列表: a course of course-list, shaped like a course of the home page.
 */
public class ClassesThreeListInfo extends ClassesDetailsInfo {
}
