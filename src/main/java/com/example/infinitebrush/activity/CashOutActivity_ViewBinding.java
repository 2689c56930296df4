/*
 * Connects CashOutActivity's annotated fields to its layout views and wires three clicks. The back
 * area goes to the no-argument onViewClicked, while the examine label and the withdraw button go
 * to onViewClicked(View), which switches on the view id. unbind clears the fields and listeners
 * and may run only once.
 */
package com.example.infinitebrush.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.infinitebrush.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  /**
   * These clicked views are kept only so unbind can remove their listeners.
   */
  private View viewLlLeft;

  private View viewTvExamine;

  private View viewBtCash;

  /**
   * Searches from the decor view, so setContentView must already have run.
   */
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is missing, so a layout
    // without ll_left fails here.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewLlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which finishes the activity; the clicked view is not
        // passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_examine, "field 'tvExamine' and method 'onViewClicked'");
    target.tvExamine = Utils.castView(view, R.id.tv_examine, "field 'tvExamine'", TextView.class);
    viewTvExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view on so onViewClicked(View) can tell tv_examine from bt_cash by id.
        target.onViewClicked(p0);
      }
    });
    target.tvExamineMoney = Utils.findRequiredViewAsType(source, R.id.tv_examine_money, "field 'tvExamineMoney'", TextView.class);
    target.gvCash = Utils.findRequiredViewAsType(source, R.id.gv_cash, "field 'gvCash'", GridView.class);
    view = Utils.findRequiredView(source, R.id.bt_cash, "field 'btCash' and method 'onViewClicked'");
    target.btCash = Utils.castView(view, R.id.bt_cash, "field 'btCash'", Button.class);
    viewBtCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashOutActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvCashMoney = null;
    target.tvExamine = null;
    target.tvExamineMoney = null;
    target.gvCash = null;
    target.btCash = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewTvExamine.setOnClickListener(null);
    viewTvExamine = null;
    viewBtCash.setOnClickListener(null);
    viewBtCash = null;
  }
}
