/*
 * Downloads a URL into the app's private files directory on a new background thread and reports
 * progress, success or failure to a listener on the main thread. Each download call starts its own
 * thread, and the single instance shares only its main-thread Handler.
 */
package com.example.infinitebrush.tool;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到应用目录，进度与结果回到主线程
 */
public class DownLoadManager {

    private static final DownLoadManager INSTANCE = new DownLoadManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownLoadManager get() {
        return INSTANCE;
    }

    public void download(Context context, String url, String name, OnDownLoadProgressListener listener) {
        if (StringTools.isEmpty(name)) {
            // With no name, the URL's last path segment is used (a URL ending in /files/app.apk
            // gives "app.apk"); if that is empty too, the file is named "download".
            name = Uri.parse(url).getLastPathSegment();
        }
        File file = new File(context.getFilesDir(), StringTools.isEmpty(name) ? "download" : name);
        // Computed once before the thread starts, so every callback for this download reports the
        // same absolute path.
        String path = file.getAbsolutePath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Any code other than 200 counts as a failure and goes to the catch below.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode());
                    }
                    // This is -1 when the server sends no length; progress then stays 0 until
                    // success is reported.
                    long total = conn.getContentLengthLong();
                    long done = 0;
                    int last = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Percent done, computed in long so large files don't overflow: 4096
                            // of 8192 bytes gives 50.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Only a changed percentage is posted, so the main thread gets about
                            // one call per percent instead of one per 8 KB read.
                            if (progress != last) {
                                last = progress;
                                handler.post(() -> listener.onProgress(path, progress));
                            }
                        }
                    }
                    handler.post(() -> listener.onDownLoadSuccess(path));
                } catch (Exception e) {
                    // A partly written file is removed, so after a failure nothing is left at
                    // path.
                    file.delete();
                    handler.post(() -> listener.onDownLoadFail(path));
                }
            }
        }).start();
    }

    public interface OnDownLoadProgressListener {

        void onProgress(String path, int progress);

        void onDownLoadSuccess(String path);

        void onDownLoadFail(String path);
    }
}
