/*
 * Connection kinds passed to NetStateChangeObserver; NETWORK_UNKNOWN covers any active type other
 * than Wi-Fi or mobile.
 */
package com.example.infinitebrush.tool;

public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_UNKNOWN
}
