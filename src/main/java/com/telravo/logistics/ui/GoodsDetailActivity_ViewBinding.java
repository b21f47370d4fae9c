/*
 * Connects a GoodsDetailActivity to its layout. The constructor resolves each text view and the
 * bottom bar by id into the activity's fields, and wires clicks on the pay button to the
 * activity's onClick. unbind clears those fields and the listener, then lets the base binding
 * release its own part, and it can succeed only once.
 */
package com.telravo.logistics.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class GoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the pay button, which has no field of its
   * own in the activity.
   */
  private View payView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so this form works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // The base binding runs first, so its views are bound before this class fills in the detail
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvStartRoute = Utils.findRequiredViewAsType(source, R.id.tv_start_route, "field 'tvStartRoute'", TextView.class);
    target.tvStartRouteInfo = Utils.findRequiredViewAsType(source, R.id.tv_start_route_info, "field 'tvStartRouteInfo'", TextView.class);
    target.tvEndRoute = Utils.findRequiredViewAsType(source, R.id.tv_end_route, "field 'tvEndRoute'", TextView.class);
    target.tvEndRouteInfo = Utils.findRequiredViewAsType(source, R.id.tv_end_route_info, "field 'tvEndRouteInfo'", TextView.class);
    target.tvTransportAmount = Utils.findRequiredViewAsType(source, R.id.tv_transport_amount, "field 'tvTransportAmount'", TextView.class);
    target.tvAcceptedCount = Utils.findRequiredViewAsType(source, R.id.tv_accepted_count, "field 'tvAcceptedCount'", TextView.class);
    target.tvUnacceptedCount = Utils.findRequiredViewAsType(source, R.id.tv_unaccepted_count, "field 'tvUnacceptedCount'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvRouteKilo = Utils.findRequiredViewAsType(source, R.id.tv_route_kilo, "field 'tvRouteKilo'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvLogisticsShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_show_info, "field 'tvLogisticsShowInfo'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvQuanCount = Utils.findRequiredViewAsType(source, R.id.tv_quan_count, "field 'tvQuanCount'", TextView.class);
    // This is the container whose visibility GoodsDetailActivity.updateUI toggles around the pay
    // button.
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    // Debouncing drops clicks that follow too closely after a handled one, so a quick double tap
    // opens the pay dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target is nulled before any field is released, so a repeated unbind fails here instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummary = null;
    target.tvStartRoute = null;
    target.tvStartRouteInfo = null;
    target.tvEndRoute = null;
    target.tvEndRouteInfo = null;
    target.tvTransportAmount = null;
    target.tvAcceptedCount = null;
    target.tvUnacceptedCount = null;
    target.tvPublishTime = null;
    target.tvRouteKilo = null;
    target.tvGoodsName = null;
    target.tvGoodsUnit = null;
    target.tvCarType = null;
    target.tvLogisticsShowInfo = null;
    target.tvPhoneNum = null;
    target.tvContactName = null;
    target.tvQuanCount = null;
    target.bottomLl = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured as a final parameter.
    payView.setOnClickListener(null);
    payView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
