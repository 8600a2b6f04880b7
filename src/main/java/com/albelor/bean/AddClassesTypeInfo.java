package com.albelor.bean;

/**
 * 添加课程分类
 */
public class AddClassesTypeInfo {

}
