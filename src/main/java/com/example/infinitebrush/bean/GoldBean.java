/*
 * Server reply used by the gold listener's findbyjinshan: a status and message, plus a list of
 * entries. ProfitActivity receives it but ignores it.
 */
package com.example.infinitebrush.bean;

import java.io.Serializable;
import java.util.List;

public class GoldBean implements Serializable {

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
     * Each entry has eight string fields, kept as the server sends them. Gold, start, end, type
     * and state are text, so callers must parse them before doing arithmetic or comparisons.
     */
    public static class DataBean implements Serializable {
        private String image;
        private String brief;
        private String gold;
        private String title;
        private String start;
        private String end;
        private String type;
        private String state;

        public String getImage() {
            return image;
        }

        public String getBrief() {
            return brief;
        }

        public String getGold() {
            return gold;
        }

        public String getTitle() {
            return title;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }
    }
}
