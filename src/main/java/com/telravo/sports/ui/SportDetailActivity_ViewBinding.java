/*
 * Connects SportDetailActivity's annotated fields and back handler to views in its layout. The
 * constructor looks up each view by id under the given root, which by default is the window's
 * decor view, and writes it into the activity. unbind undoes this. It may run only once, so the
 * binding must be created after the layout has been set.
 */
package com.telravo.sports.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;
import com.telravo.widget.NiceImageView;

public class SportDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SportDetailActivity target;

  private View leftLlView;

  public SportDetailActivity_ViewBinding(SportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing or the view has the wrong type, and the
   * error names the field or method given in the string.
   */
  public SportDetailActivity_ViewBinding(final SportDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.stepCount = Utils.findRequiredViewAsType(source, R.id.step_count, "field 'stepCount'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    leftLlView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SportDetailActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.name = null;
    target.city = null;
    target.stepCount = null;
    target.mLineChart = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    leftLlView.setOnClickListener(null);
    leftLlView = null;

    super.unbind();
  }
}
