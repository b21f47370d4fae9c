/*
 * Binds SportUpgradeLevelActivity's image, text and hanshui fields to layout views and sends both
 * the back area and the confirm button into onViewClicked, which branches on the view id. unbind
 * clears the fields and both listeners and throws if it is called a second time.
 */
package com.telravo.sports.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class SportUpgradeLevelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SportUpgradeLevelActivity target;

  private View leftLlView;

  private View confirmView;

  public SportUpgradeLevelActivity_ViewBinding(SportUpgradeLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportUpgradeLevelActivity_ViewBinding(final SportUpgradeLevelActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when its id is missing or the view has the wrong type, and the
    // error names the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.hanshui = Utils.findRequiredViewAsType(source, R.id.tv_hanshui, "field 'hanshui'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    leftLlView = view;
    // Debouncing drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both views share onViewClicked, so its switch must handle each id bound here.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SportUpgradeLevelActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
    target.hanshui = null;

    // Removing both listeners drops the references to the activity held by the anonymous
    // listeners.
    leftLlView.setOnClickListener(null);
    leftLlView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
