/*
 * Callback for network changes sent by NetStateChangeReceiver: a drop, or a connection with its
 * type.
 */
package com.example.infinitebrush.tool;

public interface NetStateChangeObserver {

    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);
}
