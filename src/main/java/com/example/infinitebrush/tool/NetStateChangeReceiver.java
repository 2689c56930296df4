/*
 * One receiver instance listens for connectivity broadcasts and forwards each change to a shared
 * list of observers. Static methods register that instance with a Context and add or remove
 * observers. onReceive sorts the active network into disconnected, Wi-Fi, mobile or other.
 */
package com.example.infinitebrush.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态变化广播，通知已注册的观察者
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    private final List<NetStateChangeObserver> observers = new ArrayList<>();

    public static void registerReceiver(Context context) {
        // Every Context registers the same instance, so all registrations feed the one observer
        // list.
        context.registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterReceiver(Context context) {
        context.unregisterReceiver(INSTANCE);
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // Null and duplicate observers are ignored, so each observer is called once per broadcast.
        if (observer != null && !INSTANCE.observers.contains(observer)) {
            INSTANCE.observers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        INSTANCE.observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Iterating over a copy lets an observer register or unregister inside its callback
        // without a ConcurrentModificationException.
        for (NetStateChangeObserver observer : new ArrayList<>(observers)) {
            // No active network and one that is not yet connected both count as disconnected.
            if (info == null || !info.isConnected()) {
                observer.onNetDisconnected();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                observer.onNetConnected(NetworkType.NETWORK_WIFI);
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                observer.onNetConnected(NetworkType.NETWORK_MOBILE);
            } else {
                observer.onNetConnected(NetworkType.NETWORK_UNKNOWN);
            }
        }
    }
}
