/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: an ad service
 * is not rebuilt. It has only the members that the app calls and shows no real ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
