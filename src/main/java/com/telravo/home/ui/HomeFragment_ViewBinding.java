/*
 * Binds HomeFragment's rclv and signMark fields to views found under the given root and routes
 * clicks on sign_mark to onViewClicked; unbind undoes both and may run only once.
 */
package com.telravo.home.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view7f080289;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException when an id is absent from the layout.
    target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sign_mark, "field 'signMark' and method 'onViewClicked'");
    target.signMark = Utils.castView(view, R.id.sign_mark, "field 'signMark'", FrameLayout.class);
    view7f080289 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps send
    // one sign request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclv = null;
    target.signMark = null;

    view7f080289.setOnClickListener(null);
    view7f080289 = null;
  }
}
