/*
 * Server reply with a status, a message and a list of strings as data; VerificationCodeActivity
 * receives it through CommonFindselectmoney but leaves it unused.
 */
package com.example.infinitebrush.bean;

import java.io.Serializable;
import java.util.List;

public class CommonFindselectmoneyBean implements Serializable {

    private String status;
    private String msg;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
