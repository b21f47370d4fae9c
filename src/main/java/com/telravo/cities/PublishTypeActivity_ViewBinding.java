/*
 * Binds PublishTypeActivity's single RecyclerView from its layout and clears it on unbind. The
 * one-argument constructor searches from the window's decor view, and the required lookup makes a
 * missing or wrongly typed view fail during binding. A second unbind throws, because the stored
 * target is nulled first; the superclass unbind runs after the field is cleared.
 */
package com.telravo.cities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class PublishTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishTypeActivity target;

  @UiThread
  public PublishTypeActivity_ViewBinding(PublishTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTypeActivity_ViewBinding(PublishTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
