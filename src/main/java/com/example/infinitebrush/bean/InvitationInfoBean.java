/*
 * Invitation reply: a status, a message and a data block holding a number, a current-profit value
 * and the list of invited friends.
 */
package com.example.infinitebrush.bean;

import java.io.Serializable;
import java.util.List;

public class InvitationInfoBean implements Serializable {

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

    public static class DataBean implements Serializable {
        private String number;
        private String currprofit;
        /**
         * The element type is the nested class named list, which InvitationAdapter shows by
         * nickname and time.
         */
        private List<list> list;

        public String getNumber() {
            return number;
        }

        public String getCurrprofit() {
            return currprofit;
        }

        /**
         * May be null if the reply carries no list.
         */
        public List<InvitationInfoBean.DataBean.list> getList() {
            return list;
        }

        /**
         * 被邀请的好友
         */
        public static class list implements Serializable {
            private String nickname;
            private String time;

            public String getNickname() {
                return nickname;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
