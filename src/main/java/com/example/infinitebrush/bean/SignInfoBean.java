/*
 * Gson model of the sign-in response: status, msg, and data holding a continuity string and a list
 * of gold entries, each with id, gold and status. SignInAdapter displays that list, showing each
 * entry's gold text and treating a status of "1" as signed. Every level has a plain factory that
 * parses the whole string and a keyed factory that parses only the value stored under one key of a
 * JSON object, returning null on JSONException.
 */
package com.example.infinitebrush.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInfoBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Fields are filled by matching names to JSON keys, and a key missing from the JSON leaves its
     * field null.
     */
    private DataBean data;

    @Override
    public String toString() {
        return "SignInfoBean{" +
                "status=" + status +
                "', msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static SignInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, SignInfoBean.class);
    }

    public static SignInfoBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), SignInfoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String continuity;
        /**
         * The list order is the display order in SignInAdapter, where indexes 5 and 11 get gift
         * icons. The field stays null when the JSON has no "gold" key.
         */
        private List<gold> gold;

        @Override
        public String toString() {
            return "DataBean{" +
                    "gold=" + gold +
                    "', continuity=" + continuity +
                    '}';
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Parses only the value under key. Both a key missing from str and text that is not an
         * object end in a printed JSONException and a null return.
         */
        public static DataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public String getContinuity() {
            return continuity;
        }

        public void setContinuity(String continuity) {
            this.continuity = continuity;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in any adapter
         * holding the same list.
         */
        public List<SignInfoBean.DataBean.gold> getGold() {
            return gold;
        }

        public void setGold(List<SignInfoBean.DataBean.gold> gold) {
            this.gold = gold;
        }

        /**
         * One day's reward entry. The class, the list field above and this class's own string
         * field all share the name gold to match the JSON keys.
         */
        public static class gold implements Serializable {

            private String id;
            /**
             * Text shown as-is in the sign-in cell.
             */
            private String gold;
            /**
             * SignInAdapter treats only "1" as signed; every other value shows as not yet signed.
             */
            private String status;

            @Override
            public String toString() {
                return "gold{" +
                        "id=" + id +
                        "', gold='" + gold + '\'' +
                        ", status=" + status +
                        '}';
            }

            public static gold objectFromData(String str) {

                return new Gson().fromJson(str, gold.class);
            }

            /**
             * Returns null when str cannot be read as a JSON object or has no such key.
             */
            public static gold objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), gold.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
