/*
 * Connects the two tappable rows of AccountSafeActivity to its onViewClicked handler and removes
 * those connections on unbind. The constructor finds each view under the given root, stores it in
 * a field so unbind can reach it later, and forwards clicks through a debouncing listener. Unbind
 * may run only once.
 */
package com.telravo.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class AccountSafeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountSafeActivity target;

  private View modifyPasswordView;

  private View modifyPhoneView;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set
   * when this runs.
   */
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the given description, if the id is not in the layout, so a
    // missing row fails at bind time and not at the first click.
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'onViewClicked'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_phone, "method 'onViewClicked'");
    modifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The first call nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // callback into the activity.
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    modifyPhoneView.setOnClickListener(null);
    modifyPhoneView = null;

    super.unbind();
  }
}
