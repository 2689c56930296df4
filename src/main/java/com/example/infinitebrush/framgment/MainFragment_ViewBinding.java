/*
 * Binds MainFragment's twelve view fields from the fragment's root view. Clicks on the info text,
 * video text, timer row and back row all go to one onViewClicked, which tells them apart by view
 * id. unbind reverses this by nulling the fields and detaching those four listeners.
 */
package com.example.infinitebrush.framgment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.infinitebrush.R;
import com.example.infinitebrush.view.CountDownView;

/**
 * The class has no decor-view constructor; the caller supplies the root view.
 */
public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    /**
     * These hold the four clickable views so unbind can remove their listeners.
     */
    private View tvInfoClickView;
    private View tvVideoClickView;
    private View llLeftClickView;
    private View llTimerClickView;

    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        // Views with no click handler are looked up and cast in one step, and the lookup throws if
        // the id or type does not match the layout.
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
        target.cdvTimer = Utils.findRequiredViewAsType(source, R.id.cdv_timer, "field 'cdvTimer'", CountDownView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        // For clickable views the plain view is kept before the cast so its listener can be
        // cleared later.
        view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
        target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        tvInfoClickView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The video tab also goes through onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
        tvVideoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The video frame, the book container with its WebView and the gold row are bound here
        // with no click handling.
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", LinearLayout.class);
        target.wvBook = Utils.findRequiredViewAsType(source, R.id.wv_book, "field 'wvBook'", WebView.class);
        target.llGold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
        // The timer row is clickable, while the countdown view inside it (cdvTimer) is bound
        // without a listener.
        view = Utils.findRequiredView(source, R.id.ll_timer, "field 'llTimer' and method 'onViewClicked'");
        target.llTimer = Utils.castView(view, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
        llTimerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The express container is bound with no click handling.
        target.expressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'expressContainer'", FrameLayout.class);
    }

    /**
     * A second call throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the twelve fields is cleared so the fragment no longer holds its views after
        // unbinding.
        target.tvGold = null;
        target.cdvTimer = null;
        target.rvVideo = null;
        target.tvInfo = null;
        target.tvVideo = null;
        target.flVideo = null;
        target.llBook = null;
        target.wvBook = null;
        target.llGold = null;
        target.llTimer = null;
        target.llLeft = null;
        target.expressContainer = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment.
        tvInfoClickView.setOnClickListener(null);
        tvInfoClickView = null;
        tvVideoClickView.setOnClickListener(null);
        tvVideoClickView = null;
        llTimerClickView.setOnClickListener(null);
        llTimerClickView = null;
        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
    }
}
