/*
 * Holds values shared between screens: a broadcast action name and a mutable flag.
 */
package com.example.infinitebrush.tool;

public class Constants {

    /**
     * 微信授权登录的广播，extra "openid"
     */
    public static final String authlogin = "com.example.infinitebrush.authlogin";

    /**
     * 视频页是否在前台
     */
    public static boolean isShow = false;
}
