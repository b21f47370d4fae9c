/*
 * Connects AddUsualLogisticsRouteActivity to its layout. It looks up seven views by id, stores
 * each one in the matching field of the activity, and gives each a click listener that forwards to
 * onViewClicked. unbind() undoes this: it clears the activity's fields, detaches the listeners and
 * then hands over to the base binding. It may run only once.
 */
package com.telravo.logistics.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class AddUsualLogisticsRouteActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is non-null from the constructor until unbind(). unbind() uses null to detect a second
   * call.
   */
  private AddUsualLogisticsRouteActivity target;

  /**
   * The same views are kept here so that unbind() can remove their listeners after the activity's
   * fields are cleared.
   */
  private View logisticsRouteStartAddView;
  private View logisticsRouteStartView;
  private View logisticsRouteEndAddView;
  private View logisticsRouteEndView;
  private View chooseCarChangTypeView;
  private View chooseCarXingTypeView;
  private View addView;

  public AddUsualLogisticsRouteActivity_ViewBinding(AddUsualLogisticsRouteActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddUsualLogisticsRouteActivity_ViewBinding(final AddUsualLogisticsRouteActivity target,
      View source) {
    // The base binding runs first, so the views it binds are ready before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView fails if the view is not a TextView. A mismatched layout therefore shows up at bind
    // time, not at the first click.
    view = Utils.findRequiredView(source, R.id.logistics_route_start_add, "field 'logisticsRouteStartAdd' and method 'onViewClicked'");
    target.logisticsRouteStartAdd = Utils.castView(view, R.id.logistics_route_start_add, "field 'logisticsRouteStartAdd'", TextView.class);
    logisticsRouteStartAddView = view;
    // DebouncingOnClickListener filters quick repeated clicks before calling doClick. All seven
    // listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_route_start, "field 'logisticsRouteStart' and method 'onViewClicked'");
    target.logisticsRouteStart = Utils.castView(view, R.id.logistics_route_start, "field 'logisticsRouteStart'", TextView.class);
    logisticsRouteStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_route_end_add, "field 'logisticsRouteEndAdd' and method 'onViewClicked'");
    target.logisticsRouteEndAdd = Utils.castView(view, R.id.logistics_route_end_add, "field 'logisticsRouteEndAdd'", TextView.class);
    logisticsRouteEndAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_route_end, "field 'logisticsRouteEnd' and method 'onViewClicked'");
    target.logisticsRouteEnd = Utils.castView(view, R.id.logistics_route_end, "field 'logisticsRouteEnd'", TextView.class);
    logisticsRouteEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_car_chang_type, "field 'chooseCarChangType' and method 'onViewClicked'");
    target.chooseCarChangType = Utils.castView(view, R.id.choose_car_chang_type, "field 'chooseCarChangType'", TextView.class);
    chooseCarChangTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_car_xing_type, "field 'chooseCarXingType' and method 'onViewClicked'");
    target.chooseCarXingType = Utils.castView(view, R.id.choose_car_xing_type, "field 'chooseCarXingType'", TextView.class);
    chooseCarXingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    // Unlike the other six views, this one is cast to Button, matching the field type in the
    // activity.
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUsualLogisticsRouteActivity target = this.target;
    // A second call throws IllegalStateException instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsRouteStartAdd = null;
    target.logisticsRouteStart = null;
    target.logisticsRouteEndAdd = null;
    target.logisticsRouteEnd = null;
    target.chooseCarChangType = null;
    target.chooseCarXingType = null;
    target.add = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which refer
    // to the activity.
    logisticsRouteStartAddView.setOnClickListener(null);
    logisticsRouteStartAddView = null;
    logisticsRouteStartView.setOnClickListener(null);
    logisticsRouteStartView = null;
    logisticsRouteEndAddView.setOnClickListener(null);
    logisticsRouteEndAddView = null;
    logisticsRouteEndView.setOnClickListener(null);
    logisticsRouteEndView = null;
    chooseCarChangTypeView.setOnClickListener(null);
    chooseCarChangTypeView = null;
    chooseCarXingTypeView.setOnClickListener(null);
    chooseCarXingTypeView = null;
    addView.setOnClickListener(null);
    addView = null;

    // The base binding is released last, after this class has cleared what it added.
    super.unbind();
  }
}
