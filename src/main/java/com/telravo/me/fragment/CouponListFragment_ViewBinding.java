/*
 * Binds CouponListFragment's views. The constructor finds the recycler view, refresh layout, empty
 * text and switch button in the source view and routes switch-button clicks to onClicked. unbind
 * clears all of these exactly once.
 */
package com.telravo.me.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.R;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  private View view7f0800a1;

  @UiThread
  public CouponListFragment_ViewBinding(final CouponListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The switch button is looked up once and used both as the btnSwitch field and as the click
    // target. castView checks its type.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", Button.class);
    // Kept so unbind can remove the click listener later.
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.btnSwitch = null;

    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
  }
}
