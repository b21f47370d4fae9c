package com.telravo.auth.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

/**
 * Connects AuthFailActivity's clickHere view to onViewClicked through a debounced listener. It
 * holds that view so that unbind can remove the listener; no view fields are set on the activity.
 */
public class AuthFailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthFailActivity target;

  private View view131;

  public AuthFailActivity_ViewBinding(AuthFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthFailActivity_ViewBinding(final AuthFailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no clickHere view.
    view = Utils.findRequiredView(source, R.id.clickHere, "method 'onViewClicked'");
    view131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because the first call clears target; the listener is removed before
    // the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view131.setOnClickListener(null);
    view131 = null;

    super.unbind();
  }
}
