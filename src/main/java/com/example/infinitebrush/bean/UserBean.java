/*
 * Login reply: a status, a message and a data block with the user's id, phone and a vid string,
 * all as text.
 */
package com.example.infinitebrush.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Passed to the LoginListener callbacks UserFindlogin and UserWechatlogin.
     */
    public static class DataBean implements Serializable {
        private String userid;
        private String phone;
        private String vid;

        public String getUserid() {
            return userid;
        }

        public String getPhone() {
            return phone;
        }

        public String getVid() {
            return vid;
        }
    }
}
