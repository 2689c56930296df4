/*
 * Connects AnswerActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that on unbind. The constructor looks up each id under the source view, fails if a
 * required view is missing or of the wrong type, casts it into the target field, and wraps clicks
 * in DebouncingOnClickListener. The four clickable views are kept in fields so unbind can clear
 * their listeners; unbind nulls the target and every bound field and may run only once.
 */
package com.example.infinitebrush.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.infinitebrush.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AnswerActivity target;

  private View llLeftClickView;

  private View rbAnswer1ClickView;

  private View rbAnswer2ClickView;

  private View btDoubleClickView;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message when the view is absent or mistyped.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The back arrow and both options route to onViewClicked(View), which switches on the view id;
    // bt_double goes to the no-argument overload instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_answer1, "field 'rbAnswer1' and method 'onViewClicked'");
    target.rbAnswer1 = Utils.castView(view, R.id.rb_answer1, "field 'rbAnswer1'", RadioButton.class);
    rbAnswer1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_answer2, "field 'rbAnswer2' and method 'onViewClicked'");
    target.rbAnswer2 = Utils.castView(view, R.id.rb_answer2, "field 'rbAnswer2'", RadioButton.class);
    rbAnswer2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgAnswer = Utils.findRequiredViewAsType(source, R.id.rg_answer, "field 'rgAnswer'", RadioGroup.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_double, "field 'btDouble' and method 'onViewClicked'");
    target.btDouble = Utils.castView(view, R.id.bt_double, "field 'btDouble'", Button.class);
    btDoubleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAnswerBack = Utils.findRequiredViewAsType(source, R.id.tv_answer_back, "field 'tvAnswerBack'", TextView.class);
    target.tvTrueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tvTrueAnswer'", TextView.class);
    target.ivIco = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'ivIco'", ImageView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind throws instead of dereferencing the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvQuestion = null;
    target.rbAnswer1 = null;
    target.rbAnswer2 = null;
    target.rgAnswer = null;
    target.tvGoldNum = null;
    target.btDouble = null;
    target.tvAnswerBack = null;
    target.tvTrueAnswer = null;
    target.ivIco = null;
    target.llAnswer = null;

    // Clearing the listeners drops the references from the views back to the target.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    rbAnswer1ClickView.setOnClickListener(null);
    rbAnswer1ClickView = null;
    rbAnswer2ClickView.setOnClickListener(null);
    rbAnswer2ClickView = null;
    btDoubleClickView.setOnClickListener(null);
    btDoubleClickView = null;
  }
}
