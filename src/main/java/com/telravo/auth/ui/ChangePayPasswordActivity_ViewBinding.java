/*
 * Wires ChangePayPasswordActivity's views with Butter Knife. The constructor fills the three
 * EditText fields and attaches a debouncing click listener to six views, and each listener
 * forwards to the activity's single onViewClicked. Every clickable view is also kept in a field of
 * this binding so that unbind can remove its listener later. unbind may run only once: it clears
 * the activity's fields, detaches all six listeners and then lets the base binding clean up.
 */
package com.telravo.auth.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class ChangePayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePayPasswordActivity target;

  private View view7f090098;

  private View view7f0901a8;

  private View view7f0901b0;

  private View view7f0901b2;

  private View view7f090038;

  private View view7f090112;

  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPasswordActivity_ViewBinding(final ChangePayPasswordActivity target, View source) {
    // The base binding runs first, so the parent activity's views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception if the id is missing from the layout or the view
    // is not an EditText, rather than leaving the field null.
    target.oldPayPassword = Utils.findRequiredViewAsType(source, R.id.old_pay_password, "field 'oldPayPassword'", EditText.class);
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", EditText.class);
    target.payPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.pay_password_confirm, "field 'payPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    view7f090098 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on confirm does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_pay_password_clear, "method 'onViewClicked'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_password_clear, "method 'onViewClicked'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_password_confirm_clear, "method 'onViewClicked'");
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_old_pay_password, "method 'onViewClicked'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the activity's views are
    // released.
    ChangePayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPayPassword = null;
    target.payPassword = null;
    target.payPasswordConfirm = null;

    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;

    super.unbind();
  }
}
