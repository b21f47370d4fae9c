/*
 * Binds the recharge result screen's seven display views into its fields. It connects the back and
 * finish controls to onViewClicked, and both of them finish the activity. All lookups happen in
 * the constructor, so a layout lacking one of these ids fails at bind time. unbind can run once:
 * it clears the fields and detaches both listeners before handing off to the base binding.
 */
package com.telravo.trade.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class RechargeAndCashTradeResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Also acts as the bound/unbound flag: it stays non-null until unbind runs.
   */
  private RechargeAndCashTradeResultActivity target;

  private View leftLlView;

  private View finishView;

  public RechargeAndCashTradeResultActivity_ViewBinding(
      RechargeAndCashTradeResultActivity target) {
    // Searches from the decor view, which covers the whole window rather than only the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeAndCashTradeResultActivity_ViewBinding(
      final RechargeAndCashTradeResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.resultTitle = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'resultTitle'", TextView.class);
    target.coinCount = Utils.findRequiredViewAsType(source, R.id.coin_count, "field 'coinCount'", TextView.class);
    // successLl and failLl are both required even though only one is shown, because onCreate
    // toggles the visibility of both.
    target.successLl = Utils.findRequiredViewAsType(source, R.id.success_ll, "field 'successLl'", LinearLayout.class);
    target.failLl = Utils.findRequiredViewAsType(source, R.id.fail_ll, "field 'failLl'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    leftLlView = view;
    // Debounced, so a double tap on back does not call finish twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeAndCashTradeResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.img = null;
    target.resultTitle = null;
    target.coinCount = null;
    target.successLl = null;
    target.failLl = null;
    target.number = null;

    // Detaching the listeners breaks the path from these views back to the activity through the
    // captured target.
    leftLlView.setOnClickListener(null);
    leftLlView = null;
    finishView.setOnClickListener(null);
    finishView = null;

    super.unbind();
  }
}
