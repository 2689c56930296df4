/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: an ad service
 * is not rebuilt. It has only the members that the app calls and shows no real ads.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
