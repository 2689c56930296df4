/*
 * Application subclass that keeps a static reference to itself and sets up the WeChat API when the
 * process starts. BaseHttpApi reads its base URL through getInstance, which returns null until
 * onCreate has run.
 */
package com.example.infinitebrush.tool;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static IWXAPI api;
    private static MyApplication instance;
    private List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public void addActivities(Activity activity) {
        activities.add(activity);
    }
}
