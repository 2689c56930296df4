/*
 * Connects InvitationActivity's @BindView fields and its @OnClick handler to the views of its
 * layout, and undoes the link in unbind. The one-argument constructor searches the activity's
 * decor view. The two-argument constructor looks up each id in source; Utils fails with the quoted
 * field description when a required view is missing or has the wrong type. Each of the five
 * clickable views gets a debouncing listener that forwards to onViewClicked, and is kept in a
 * field so that unbind can detach it.
 */
package com.example.infinitebrush.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.infinitebrush.R;
import com.example.infinitebrush.view.MyListView;

public class InvitationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null value is what makes a second unbind call throw.
     */
    private InvitationActivity target;

    /**
     * Kept only so that unbind can remove each click listener.
     */
    private View llLeftClickView;
    private View tvRightClickView;
    private View llCopyInvitationClickView;
    private View llInvitationClickView;
    private View llCashOutClickView;

    public InvitationActivity_ViewBinding(InvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        // Looking up the view and casting it are separate steps, so the same View can be assigned
        // to the field and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClickView = view;
        // A DebouncingOnClickListener drops a click that follows another too closely, which keeps
        // a double tap from opening a screen or a popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and type-checked in a single call.
        target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_copy_invitation, "field 'llCopyInvitation' and method 'onViewClicked'");
        target.llCopyInvitation = Utils.castView(view, R.id.ll_copy_invitation, "field 'llCopyInvitation'", LinearLayout.class);
        llCopyInvitationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invitation, "field 'llInvitation' and method 'onViewClicked'");
        target.llInvitation = Utils.castView(view, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
        llInvitationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_estimate_money, "field 'tvEstimateMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cash_out, "field 'llCashOut' and method 'onViewClicked'");
        target.llCashOut = Utils.castView(view, R.id.ll_cash_out, "field 'llCashOut'", LinearLayout.class);
        llCashOutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mlvInvitation = Utils.findRequiredViewAsType(source, R.id.mlv_invitation, "field 'mlvInvitation'", MyListView.class);
    }

    /**
     * Clears every bound field and listener, so the detached views no longer reach the activity.
     * After this call, the activity's view fields are null.
     */
    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLeft = null;
        target.tvRight = null;
        target.tvInvitationCode = null;
        target.llCopyInvitation = null;
        target.llInvitation = null;
        target.tvNum = null;
        target.tvMoney = null;
        target.tvEstimateMoney = null;
        target.llCashOut = null;
        target.mlvInvitation = null;

        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
        llCopyInvitationClickView.setOnClickListener(null);
        llCopyInvitationClickView = null;
        llInvitationClickView.setOnClickListener(null);
        llInvitationClickView = null;
        llCashOutClickView.setOnClickListener(null);
        llCashOutClickView = null;
    }
}
