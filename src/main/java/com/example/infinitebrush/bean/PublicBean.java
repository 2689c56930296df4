/*
 * Common server reply with status, msg and a plain-string data field; the callers shown treat
 * status "1" as success and "0" as failure.
 */
package com.example.infinitebrush.bean;

import java.io.Serializable;

public class PublicBean implements Serializable {

    private String status;
    private String msg;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
