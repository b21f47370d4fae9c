/*
 * Connects clicks on left_ll and show_contact in PaySuccessActivity to its onViewClicked. No
 * fields on the activity are assigned, so only the two views are kept. unbind removes their
 * listeners before calling the base unbind.
 */
package com.telravo.pay;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class PaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySuccessActivity target;

  private View leftLlView;

  private View showContactView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, even though no field holds
    // the view.
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    leftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_contact, "method 'onViewClicked'");
    showContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is taken here, unlike the other bindings, because none of its fields
    // need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    leftLlView.setOnClickListener(null);
    leftLlView = null;
    showContactView.setOnClickListener(null);
    showContactView = null;

    super.unbind();
  }
}
