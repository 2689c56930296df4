/*
 * Binds ProfitActivity's views by id and sends clicks on its three clickable rows to
 * onViewClicked. unbind undoes this: it clears the activity's view fields and detaches the click
 * listeners.
 */
package com.example.infinitebrush.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.infinitebrush.R;

public class ProfitActivity_ViewBinding implements Unbinder {
    private ProfitActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners later.
     */
    private View llLeftClickView;
    private View llCashOutClickView;
    private View llInvitationClickView;

    /**
     * The window decor view is used as the root when looking up views.
     */
    public ProfitActivity_ViewBinding(ProfitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has a different type.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClickView = view;
        // The debouncing listener drops a rapid repeat click, so a double tap starts one screen,
        // not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler; each is looked up and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvExamineMoney = Utils.findRequiredViewAsType(source, R.id.tv_examine_money, "field 'tvExamineMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cash_out, "field 'llCashOut' and method 'onViewClicked'");
        target.llCashOut = Utils.castView(view, R.id.ll_cash_out, "field 'llCashOut'", LinearLayout.class);
        llCashOutClickView = view;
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
    }

    /**
     * A second call throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        ProfitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding views after unbinding.
        target.llLeft = null;
        target.tvTitle = null;
        target.tvGold = null;
        target.tvMoney = null;
        target.tvExamineMoney = null;
        target.llCashOut = null;
        target.llInvitation = null;

        // Removing the listeners also drops their anonymous classes' reference to the target.
        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
        llCashOutClickView.setOnClickListener(null);
        llCashOutClickView = null;
        llInvitationClickView.setOnClickListener(null);
        llInvitationClickView = null;
    }
}
