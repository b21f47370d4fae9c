/*
 * Binds CitiesListActivity's five view fields from its layout and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root to search from. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time instead of leaving a
 * null field.
 */
package com.telravo.cities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class CitiesListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CitiesListActivity target;

  @UiThread
  public CitiesListActivity_ViewBinding(CitiesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitiesListActivity_ViewBinding(CitiesListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CitiesListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again;
    // the superclass unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tabLayout = null;
    target.etSearch = null;
    target.ivAd = null;
    target.recyclerView = null;

    super.unbind();
  }
}
