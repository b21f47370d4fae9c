/*
 * Connects SportsFragment to its layout. The constructor looks up each required view by id, casts
 * it into the matching fragment field, and sets debouncing click listeners on mark, get and
 * energy_fl, all of which call onViewClicked. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.telravo.sports.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telravo.R;
import com.telravo.widget.RatioImageView;
import com.telravo.widget.SweatFrameLayout;

public class SportsFragment_ViewBinding implements Unbinder {
  private SportsFragment target;

  /**
   * Holds the mark view so unbind can remove its listener; view7f08012e holds get and view7f08010d
   * holds energy_fl.
   */
  private View view7f0801d4;

  private View view7f08012e;

  private View view7f08010d;

  public SportsFragment_ViewBinding(final SportsFragment target, View source) {
    this.target = target;

    View view;
    target.energy = Utils.findRequiredViewAsType(source, R.id.energy, "field 'energy'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'onViewClicked'");
    target.mark = Utils.castView(view, R.id.mark, "field 'mark'", TextView.class);
    view7f0801d4 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so
    // onViewClicked is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStepCount = Utils.findRequiredViewAsType(source, R.id.step_count, "field 'mStepCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get, "field 'get' and method 'onViewClicked'");
    target.get = Utils.castView(view, R.id.get, "field 'get'", TextView.class);
    view7f08012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RatioImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.sweatFl = Utils.findRequiredViewAsType(source, R.id.sweat_fl, "field 'sweatFl'", SweatFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.energy_fl, "method 'onViewClicked'");
    view7f08010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SportsFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.energy = null;
    target.mark = null;
    target.mStepCount = null;
    target.get = null;
    target.image = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.sweatFl = null;

    // Clearing the listeners releases the anonymous listeners, which hold a reference to target.
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f08012e.setOnClickListener(null);
    view7f08012e = null;
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
  }
}
