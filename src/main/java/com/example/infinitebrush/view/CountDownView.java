/*
 * TextView that counts down whole seconds and shows the time left as "Ns". A Handler posts tick at
 * absolute uptime marks one second apart. Each tick decrements the count and either schedules the
 * next tick or, at zero, notifies the listener. Ticking stops early when MyVideoPlayer's static
 * isEnd is set, and this class's own isEnd records why.
 */
package com.example.infinitebrush.view;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时，显示剩余秒数；视频播放完毕时停下，滑到下一个视频后继续
 */
public class CountDownView extends TextView {

    /**
     * 因视频播放完毕而停下
     */
    public static boolean isEnd = false;
    private int countdownTime;
    private int timeLeft;
    private long nextTick;
    private boolean running = false;
    private OnCountDownFinishListener listener;
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Returns before decrementing or rescheduling, so timeLeft is kept and resumeCountDown
            // continues from it.
            if (MyVideoPlayer.isEnd) {
                isEnd = true;
                running = false;
                return;
            }
            timeLeft--;
            setText(timeLeft + "s");
            if (timeLeft <= 0) {
                running = false;
                if (listener != null) {
                    listener.countDownFinished();
                }
            } else {
                // Adding 1000 to the previous target rather than to the current time keeps late
                // callbacks from making the count drift.
                nextTick += 1000;
                handler.postAtTime(this, nextTick);
            }
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
        timeLeft = countdownTime;
        setText(timeLeft + "s");
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        // Cancelling any pending tick first means a restart never leaves two tick chains running.
        pauseCountDown();
        setCountdownTime(countdownTime);
        resumeCountDown();
    }

    public void pauseCountDown() {
        handler.removeCallbacks(tick);
        running = false;
    }

    public void resumeCountDown() {
        // The guard stops repeated calls from stacking ticks and keeps a count that reached 0 from
        // restarting.
        if (!running && timeLeft > 0) {
            running = true;
            nextTick = SystemClock.uptimeMillis() + 1000;
            handler.postAtTime(tick, nextTick);
        }
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
