/*
 * Binds the publish screen's list field and the back-area click on top of the base binding,
 * forwarding the click to onViewClicked. The one-argument constructor searches the window's decor
 * view.
 */
package com.telravo.store.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class StorePublishActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StorePublishActivity target;

  /**
   * Held so unbind can remove its click listener.
   */
  private View viewLeftLl;

  public StorePublishActivity_ViewBinding(StorePublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorePublishActivity_ViewBinding(final StorePublishActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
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
    StorePublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewLeftLl.setOnClickListener(null);
    viewLeftLl = null;

    super.unbind();
  }
}
