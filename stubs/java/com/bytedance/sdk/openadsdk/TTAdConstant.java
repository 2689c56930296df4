/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: an ad service
 * is not rebuilt. It has only the members that the app calls and shows no real ads.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
