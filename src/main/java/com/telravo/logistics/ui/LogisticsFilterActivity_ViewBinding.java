/*
 * Connects a LogisticsFilterActivity to its layout. The five filter groups are bound to fields,
 * and the reset and confirm text views are both stored in fields and routed to onViewClicked.
 * unbind releases fields, then listeners, then the base binding, and it can succeed only once.
 */
package com.telravo.logistics.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;
import com.telravo.logistics.ui.view.LogisticsFilterView;

public class LogisticsFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsFilterActivity target;

  /**
   * Click sources kept so unbind can remove their listeners.
   */
  private View resetView;
  private View confirmView;

  @UiThread
  public LogisticsFilterActivity_ViewBinding(LogisticsFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsFilterActivity_ViewBinding(final LogisticsFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lfvCarStatus = Utils.findRequiredViewAsType(source, R.id.lfv_car_status, "field 'lfvCarStatus'", LogisticsFilterView.class);
    target.lfvTime = Utils.findRequiredViewAsType(source, R.id.lfv_time, "field 'lfvTime'", LogisticsFilterView.class);
    target.lvfWeight = Utils.findRequiredViewAsType(source, R.id.lvf_weight, "field 'lvfWeight'", LogisticsFilterView.class);
    target.lfvCarLength = Utils.findRequiredViewAsType(source, R.id.lfv_car_length, "field 'lfvCarLength'", LogisticsFilterView.class);
    target.lfvCarCategory = Utils.findRequiredViewAsType(source, R.id.lfv_car_category, "field 'lfvCarCategory'", LogisticsFilterView.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks the type, and
    // the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsFilterActivity target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lfvCarStatus = null;
    target.lfvTime = null;
    target.lvfWeight = null;
    target.lfvCarLength = null;
    target.lfvCarCategory = null;
    target.tvReset = null;
    target.tvConfirm = null;

    // Listeners are detached after the fields are nulled, which ends the references the anonymous
    // listeners hold to the activity.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
