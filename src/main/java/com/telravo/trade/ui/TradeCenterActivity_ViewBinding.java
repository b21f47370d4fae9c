/*
 * Binds the trade center's recycler view and routes taps on its back and publish controls to
 * onViewClicked. The header's views are not handled here. The constructor fails fast if either id
 * or the recycler view is missing. unbind may run once: it clears the field and both listeners
 * before the base binding releases its own.
 */
package com.telravo.trade.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class TradeCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TradeCenterActivity target;

  private View leftLlView;

  private View rightLlView;

  public TradeCenterActivity_ViewBinding(TradeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeCenterActivity_ViewBinding(final TradeCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    leftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_ll, "method 'onViewClicked'");
    rightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TradeCenterActivity target = this.target;
    if (target == null) {
      // Guards against a second unbind.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners drops their captured reference to the activity.
    leftLlView.setOnClickListener(null);
    leftLlView = null;
    rightLlView.setOnClickListener(null);
    rightLlView = null;

    super.unbind();
  }
}
