/*
 * Video player that records playback completion in a static flag that CountDownView reads.
 */
package com.example.infinitebrush.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyVideoPlayer extends JzvdStd {

    /**
     * 视频已播放完毕
     */
    public static boolean isEnd = false;

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Set after the superclass handles completion; only callers outside this class clear it.
        isEnd = true;
    }
}
