/*
 * Connects an AddressFilterActivity to its layout: the constructor looks up the title text and the
 * list by id and stores them in the activity's fields. It also routes clicks on the left and right
 * containers to the activity's onViewClicked. unbind reverses all of this and can succeed only
 * once.
 */
package com.telravo.logistics.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class AddressFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private AddressFilterActivity target;

  private View leftLlView;
  private View rightLlView;

  @UiThread
  public AddressFilterActivity_ViewBinding(AddressFilterActivity target) {
    // Views are searched in the window's decor view, so the activity must already have set its
    // content when this form is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressFilterActivity_ViewBinding(final AddressFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    leftLlView = view;
    // The debouncing listener ignores a click that follows too quickly after one already handled,
    // so a double tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_ll, "method 'onViewClicked'");
    rightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressFilterActivity target = this.target;
    // A second call fails here, because the first one cleared target before releasing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rclv = null;

    leftLlView.setOnClickListener(null);
    leftLlView = null;
    rightLlView.setOnClickListener(null);
    rightLlView = null;

    super.unbind();
  }
}
