/*
 * Binds JXWWebActivity's back button, title and WebView fields to views of its layout. Clicks on
 * ll_left are debounced and forwarded to onViewClicked. unbind nulls the fields and detaches the
 * listener, and throws if called a second time.
 */
package com.example.infinitebrush.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.infinitebrush.R;

public class JXWWebActivity_ViewBinding implements Unbinder {
    private JXWWebActivity target;

    private View llLeftClickView;

    public JXWWebActivity_ViewBinding(JXWWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JXWWebActivity_ViewBinding(final JXWWebActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no arguments, so the clicked view p0 is not passed
                // on.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    }

    @Override
    public void unbind() {
        JXWWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLeft = null;
        target.tvTitle = null;
        target.wvContent = null;

        // Removing the listener ensures the view no longer holds a reference back to the activity.
        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
    }
}
