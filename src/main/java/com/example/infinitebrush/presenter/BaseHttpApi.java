/*
 * Builds one shared Retrofit client for the presenters and turns failed requests into reply beans
 * shaped like the server's own failure replies. getInstanceof creates the HttpApi on first use
 * under the class lock, and failure lets a callback hand its listener a typed bean instead of an
 * exception.
 */
package com.example.infinitebrush.presenter;

import android.os.Handler;
import android.os.Looper;

import com.example.infinitebrush.R;
import com.example.infinitebrush.tool.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseHttpApi {

    private static HttpApi httpApi;

    /**
     * 服务器地址取自字符串资源 base_url，回调回到主线程
     */
    public static synchronized HttpApi getInstanceof() {
        if (httpApi == null) {
            // Posting through a main-looper Handler as the callback executor makes every Retrofit
            // callback run on the main thread, so listeners may touch views directly.
            Handler handler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
            httpApi = retrofit.create(HttpApi.class);
        }
        return httpApi;
    }

    /**
     * 请求失败（网络错误或 HTTP 错误码）时交给监听者的回复：与服务器的失败回复同形，status 为 "0"，msg 为原因
     */
    public static <T> T failure(Class<T> type, String msg) {
        // Gson fills any bean type whose fields are named status and msg; its other fields keep
        // their defaults.
        JsonObject json = new JsonObject();
        json.addProperty("status", "0");
        json.addProperty("msg", msg);
        return new Gson().fromJson(json, type);
    }
}
