package com.albelor.bean;

import java.util.List;

/**
 * 首页 from index: banners, courses near the user, whether the user is in a class, and the
 * unread message count.
 */
public class HomeInfo {
    private List<BannerBean> banner;
    private List<ClassesDetailsInfo> course;
    /** 1 while the user has a class in progress. */
    private int is_course;
    private int message_unread_num;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ClassesDetailsInfo> getCourse() {
        return course;
    }

    public int getIs_course() {
        return is_course;
    }

    public int getMessage_unread_num() {
        return message_unread_num;
    }

    public static class BannerBean {
        private String image_path;

        public String getImage_path() {
            return image_path;
        }
    }
}
