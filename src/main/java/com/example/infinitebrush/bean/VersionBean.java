/*
 * Server reply that carries only a status and a message.
 */
package com.example.infinitebrush.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
