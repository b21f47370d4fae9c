/*
 * Binds AuthSuccessActivity's clickHere view to its onViewClicked handler when constructed, and
 * detaches that listener again in unbind. The one-argument constructor uses the window's decor
 * view as the root for the lookup. The two-argument form does its work after the base binding has
 * bound its own views.
 */
package com.telravo.auth.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class AuthSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthSuccessActivity target;

  private View view7f0901d1;

  public AuthSuccessActivity_ViewBinding(AuthSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthSuccessActivity_ViewBinding(final AuthSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clickHere, "method 'onViewClicked'");
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;

    super.unbind();
  }
}
