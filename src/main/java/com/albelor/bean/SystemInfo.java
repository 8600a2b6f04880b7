/*
 * Wraps the list of system messages, where each MessageBean has an id, title, content, creation
 * time and read flag. Only the read flag has a setter, so it is the one field that can change
 * locally after parsing.
 */
package com.albelor.bean;

import java.util.List;

/**
 * 系统消息 from system-message: the user's messages, newest first.
 */
public class SystemInfo {
    private List<MessageBean> list;

    public List<MessageBean> getList() {
        return list;
    }

    public static class MessageBean {
        private int id;
        private String title;
        private String content;
        private String created_at;
        /** 1 once read. */
        private int is_read;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }

        /**
         * Changes only this in-memory copy; nothing here tells the server that the message was
         * read.
         */
        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
