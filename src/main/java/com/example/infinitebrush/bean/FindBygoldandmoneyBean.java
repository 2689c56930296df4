/*
 * Gson model of a response with status, msg and data. The data holds a url and a nested user whose
 * invicode, gold, money and withdrawal figures are all kept as strings. Every level has two static
 * factories: one parses the whole string as that type, and the other first opens the string as a
 * JSONObject, takes the value under key and parses only that. All classes implement Serializable,
 * so a parsed tree can go through Java serialization.
 */
package com.example.infinitebrush.bean;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FindBygoldandmoneyBean implements Serializable {

    private String status;
    private String msg;
    /**
     * There are no annotations, so Gson fills these fields by matching their names to the JSON
     * keys; a missing key leaves the field null.
     */
    private DataBean data;

    @Override
    public String toString() {
        return "FindBygoldandmoneyBean{" +
                "status=" + status +
                "', msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The whole string must be this object's JSON. Malformed input makes Gson throw its unchecked
     * exception instead of returning null.
     */
    public static FindBygoldandmoneyBean objectFromData(String str) {

        return new Gson().fromJson(str, FindBygoldandmoneyBean.class);
    }

    /**
     * A missing key or text that is not a JSON object raises JSONException, which is printed and
     * turned into a null return. For example, str {"data":{"url":"u"}} with key "data" makes
     * getString give {"url":"u"}, which Gson then parses. Gson's own parse errors are not caught
     * here.
     */
    public static FindBygoldandmoneyBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), FindBygoldandmoneyBean.class);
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

        /**
         * The class is named user in lower case, and the field shares that name because it must
         * match the JSON key "user".
         */
        private user user;
        private String url;

        @Override
        public String toString() {
            return "DataBean{" +
                    "url=" + url +
                    "', user=" + user +
                    '}';
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Works like the outer keyed factory: it reads the value under key from a JSON object and
         * returns null on JSONException.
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public user getUser() {
            return user;
        }

        public void setUser(user user) {
            this.user = user;
        }

        /**
         * Account figures for the user; every value stays as text, so callers parse or compare
         * strings themselves.
         */
        public static class user implements Serializable {

            private String invicode;
            private String gold;
            private String money;
            private String withdrawal;

            @Override
            public String toString() {
                return "list{" +
                        "gold=" + gold +
                        "', money='" + money + '\'' +
                        ", invicode='" + invicode + '\'' +
                        ", withdrawal=" + withdrawal +
                        '}';
            }

            public static user objectFromData(String str) {

                return new Gson().fromJson(str, user.class);
            }
            /**
             * Returns null when str is not a JSON object or lacks key; otherwise it parses that
             * key's value as a user.
             */
            public static user objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), user.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public String getInvicode() {
                return invicode;
            }

            public void setInvicode(String invicode) {
                this.invicode = invicode;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getWithdrawal() {
                return withdrawal;
            }

            public void setWithdrawal(String withdrawal) {
                this.withdrawal = withdrawal;
            }
        }
    }
}
