/*
 * Connects AuthIngActivity to its layout. The constructor finds the required clickHere view under
 * the source root and attaches a debouncing listener that forwards each click to onViewClicked.
 * unbind detaches that listener and drops both references. Bindings can be cleared only once, so a
 * second unbind throws.
 */
package com.telravo.auth.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class AuthIngActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthIngActivity target;

  private View view7f0900e6;

  @UiThread
  public AuthIngActivity_ViewBinding(AuthIngActivity target) {
    // When no root view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIngActivity_ViewBinding(final AuthIngActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clickHere, "method 'onViewClicked'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;

    super.unbind();
  }
}
