/*
 * Video list reply: a status, a message and a list of entries. Each entry holds a video URL, a
 * title, a nickname, a page URL and an image URL, all kept as strings.
 */
package com.example.infinitebrush.bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {

    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The field names match the server's keys, including nick_name with its underscore.
     */
    public static class DataBean implements Serializable {
        private String videourl;
        private String title;
        private String nick_name;
        private String pageurl;
        private String imageurl;

        public String getVideourl() {
            return videourl;
        }

        public String getTitle() {
            return title;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPageurl() {
            return pageurl;
        }

        public String getImageurl() {
            return imageurl;
        }
    }
}
