/*
 * Wires StoreDetailActivity's ButterKnife fields and its back-area click: the constructor finds
 * the title and list views and puts a debouncing listener on left_ll that calls onViewClicked.
 * unbind clears those references and the listener, then runs the base class's unbind.
 */
package com.telravo.store.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class StoreDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreDetailActivity target;

  private View viewLeftLl;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    viewLeftLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.rclv = null;

    // Removing the listener drops its reference to the activity.
    viewLeftLl.setOnClickListener(null);
    viewLeftLl = null;

    super.unbind();
  }
}
