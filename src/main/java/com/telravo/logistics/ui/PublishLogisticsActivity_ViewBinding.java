/*
 * Binds the publish-logistics form's views into fields of the target activity and wires ten
 * clickable views to its single onViewClicked handler. The one-argument constructor uses the
 * window's decor view as the search root, so the activity's content must already be set. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * reverses the work in order: it nulls the activity's fields, removes the click listeners and then
 * lets the base binding clear its own views.
 */
package com.telravo.logistics.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class PublishLogisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and reset to null by unbind; a null value is how unbind detects a
   * second call.
   */
  private PublishLogisticsActivity target;

  /**
   * These private view fields never reach the activity; they exist only so unbind can remove the
   * listeners attached below.
   */
  private View view7f090091;

  private View view7f0901cb;

  private View view7f090124;

  private View view7f090132;

  private View view7f090138;

  private View view7f09013a;

  private View view7f09019c;

  private View view7f090059;

  private View view7f0900b0;

  private View view7f09026c;

  /**
   * Searches from the decor view, so every required id must be in the inflated layout by the time
   * this runs, or the lookups below throw.
   */
  public PublishLogisticsActivity_ViewBinding(PublishLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishLogisticsActivity_ViewBinding(final PublishLogisticsActivity target, View source) {
    // The base binding runs first so that views it binds are in place before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view is not an EditText; the
    // quoted text names the field in that error.
    target.logisticsTitle = Utils.findRequiredViewAsType(source, R.id.logistics_title, "field 'logisticsTitle'", EditText.class);
    View view;
    // Clickable views are found and cast in two steps because the same View is needed both for the
    // activity field and for the listener.
    view = Utils.findRequiredView(source, R.id.logistics_route_start, "field 'logisticsRouteStart' and method 'onViewClicked'");
    target.logisticsRouteStart = Utils.castView(view, R.id.logistics_route_start, "field 'logisticsRouteStart'", TextView.class);
    view7f090132 = view;
    // Every listener forwards the clicked view, so onViewClicked must tell the ten sources apart
    // by view id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are bound in one call, with no listener and no private
    // reference.
    target.logisticsRouteStartInfo = Utils.findRequiredViewAsType(source, R.id.logistics_route_start_info, "field 'logisticsRouteStartInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logistics_route_end, "field 'logisticsRouteEnd' and method 'onViewClicked'");
    target.logisticsRouteEnd = Utils.castView(view, R.id.logistics_route_end, "field 'logisticsRouteEnd'", TextView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logisticsRouteEndInfo = Utils.findRequiredViewAsType(source, R.id.logistics_route_end_info, "field 'logisticsRouteEndInfo'", EditText.class);
    target.logisticsRouteKilo = Utils.findRequiredViewAsType(source, R.id.logistics_route_kilo, "field 'logisticsRouteKilo'", EditText.class);
    target.logisticsRouteGoodName = Utils.findRequiredViewAsType(source, R.id.logistics_route_good_name, "field 'logisticsRouteGoodName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logistics_route_good_unit, "field 'logisticsRouteGoodUnit' and method 'onViewClicked'");
    target.logisticsRouteGoodUnit = Utils.castView(view, R.id.logistics_route_good_unit, "field 'logisticsRouteGoodUnit'", TextView.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logisticsRouteGoodCount = Utils.findRequiredViewAsType(source, R.id.logistics_route_good_count, "field 'logisticsRouteGoodCount'", EditText.class);
    target.logisticsRouteFreight = Utils.findRequiredViewAsType(source, R.id.logistics_route_freight, "field 'logisticsRouteFreight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logistics_route_use_car_type, "field 'logisticsRouteUseCarType' and method 'onViewClicked'");
    target.logisticsRouteUseCarType = Utils.castView(view, R.id.logistics_route_use_car_type, "field 'logisticsRouteUseCarType'", TextView.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Car length and car type each get their own listener, even though both forward to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.logistics_route_car_length, "field 'logisticsRouteCarLength' and method 'onViewClicked'");
    target.logisticsRouteCarLength = Utils.castView(view, R.id.logistics_route_car_length, "field 'logisticsRouteCarLength'", TextView.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_route_car_type, "field 'logisticsRouteCarType' and method 'onViewClicked'");
    target.logisticsRouteCarType = Utils.castView(view, R.id.logistics_route_car_type, "field 'logisticsRouteCarType'", TextView.class);
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_route_start_time, "field 'logisticsRouteStartTime' and method 'onViewClicked'");
    target.logisticsRouteStartTime = Utils.castView(view, R.id.logistics_route_start_time, "field 'logisticsRouteStartTime'", TextView.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logisticsRouteGoodsKilo = Utils.findRequiredViewAsType(source, R.id.logistics_route_goods_kilo, "field 'logisticsRouteGoodsKilo'", EditText.class);
    target.publishLogisticsShowInfoEt = Utils.findRequiredViewAsType(source, R.id.publish_logistics_show_info_et, "field 'publishLogisticsShowInfoEt'", EditText.class);
    // Both radio buttons and their group are bound separately, so the activity can read the
    // checked state from either the buttons or the group.
    target.publishLogisticsShowInfoChecked = Utils.findRequiredViewAsType(source, R.id.publish_logistics_show_info_checked, "field 'publishLogisticsShowInfoChecked'", RadioButton.class);
    target.publishLogisticsShowInfoUnchecked = Utils.findRequiredViewAsType(source, R.id.publish_logistics_show_info_unchecked, "field 'publishLogisticsShowInfoUnchecked'", RadioButton.class);
    target.publishLogisticsShowInfoRg = Utils.findRequiredViewAsType(source, R.id.publish_logistics_show_info_rg, "field 'publishLogisticsShowInfoRg'", RadioGroup.class);
    target.logisticsRoutePhoneNum = Utils.findRequiredViewAsType(source, R.id.logistics_route_phone_num, "field 'logisticsRoutePhoneNum'", EditText.class);
    target.logisticsRouteContactName = Utils.findRequiredViewAsType(source, R.id.logistics_route_contact_name, "field 'logisticsRouteContactName'", EditText.class);
    // The coupon text is bound as a field only; taps on it are not routed to onViewClicked.
    target.logisticsRouteCoupon = Utils.findRequiredViewAsType(source, R.id.logistics_route_coupon, "field 'logisticsRouteCoupon'", TextView.class);
    // The back row, exchange-ticket and publish views are bound only for clicks, so they are held
    // here and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_ticket, "method 'onViewClicked'");
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once per binding; it leaves the activity holding no bound views.
   */
  @Override
  public void unbind() {
    PublishLogisticsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

    // Nulling every field lets the views be released even if the activity object outlives its
    // layout.
    target.logisticsTitle = null;
    target.logisticsRouteStart = null;
    target.logisticsRouteStartInfo = null;
    target.logisticsRouteEnd = null;
    target.logisticsRouteEndInfo = null;
    target.logisticsRouteKilo = null;
    target.logisticsRouteGoodName = null;
    target.logisticsRouteGoodUnit = null;
    target.logisticsRouteGoodCount = null;
    target.logisticsRouteFreight = null;
    target.logisticsRouteUseCarType = null;
    target.logisticsRouteCarLength = null;
    target.logisticsRouteCarType = null;
    target.logisticsRouteStartTime = null;
    target.logisticsRouteGoodsKilo = null;
    target.publishLogisticsShowInfoEt = null;
    target.publishLogisticsShowInfoChecked = null;
    target.publishLogisticsShowInfoUnchecked = null;
    target.publishLogisticsShowInfoRg = null;
    target.logisticsRoutePhoneNum = null;
    target.logisticsRouteContactName = null;
    target.logisticsRouteCoupon = null;

    // Removing each listener drops the anonymous listener that captures the activity, then the
    // reference itself is released.
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;

    // The base binding is cleared last, after this class has released everything it added.
    super.unbind();
  }
}
