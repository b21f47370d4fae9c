/*
 * Binds the RecyclerView with id rclv into the activity's recyclerView field, searching the decor
 * view when no source is given, and clears it again on unbind.
 */
package com.telravo.logistics.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class UsualRouteLogisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UsualRouteLogisticsActivity target;

  public UsualRouteLogisticsActivity_ViewBinding(UsualRouteLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsualRouteLogisticsActivity_ViewBinding(UsualRouteLogisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout has no rclv view or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsualRouteLogisticsActivity target = this.target;
    // A second unbind throws, because target was already reset to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
