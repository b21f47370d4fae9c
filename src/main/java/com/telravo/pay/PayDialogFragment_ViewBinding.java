/*
 * Connects PayDialogFragment's annotated fields to views found under the given root view and sends
 * clicks on the cancel and confirm buttons to its onViewClicked. The constructor looks up each
 * required view and casts it to the field's type. It keeps the two clickable views so that unbind
 * can later remove their listeners and set every field on the fragment to null.
 */
package com.telravo.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;

public class PayDialogFragment_ViewBinding implements Unbinder {
  private PayDialogFragment target;

  /**
   * Kept only so unbind can remove the listener; the btnCancel field itself is cleared on the
   * target.
   */
  private View cancelView;

  private View confirmPayView;

  @UiThread
  public PayDialogFragment_ViewBinding(PayDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id. The description string names
    // the field and method that needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.huowushuliang = Utils.findRequiredViewAsType(source, R.id.huowushuliang, "field 'huowushuliang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' and method 'onViewClicked'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", Button.class);
    confirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialogFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tvAmount = null;
    target.huowushuliang = null;
    target.btnConfirmPay = null;

    // Listeners are removed as well as the field references. Otherwise a view that outlives the
    // fragment would still hold the anonymous listener, and through it the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
