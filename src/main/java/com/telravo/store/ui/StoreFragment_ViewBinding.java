/*
 * Binds the fragment's RecyclerView field from the given root view and nulls it again on unbind.
 * Unbind may run only once, because a second call finds the target already cleared and throws.
 */
package com.telravo.store.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravo.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclv = null;
  }
}
