/*
 * Wires the recharge and cash trade screen's views into the activity's package-private fields. It
 * routes taps on three controls to the single onViewClicked handler, which tells them apart by
 * view id. Every view is resolved in the constructor, so a layout missing one of these ids fails
 * at bind time. unbind may run only once.
 */
package com.telravo.trade.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;
import com.telravo.widget.TradeIndicator;

public class RechargeAndCashTradeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. Setting it to null there also marks the
   * binding as used up.
   */
  private RechargeAndCashTradeActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The next two fields serve the same
   * purpose.
   */
  private View leftLlView;

  private View payMethodLlView;

  private View confirmView;

  public RechargeAndCashTradeActivity_ViewBinding(RechargeAndCashTradeActivity target) {
    // Uses the window's decor view as the lookup root, so the ids may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeAndCashTradeActivity_ViewBinding(final RechargeAndCashTradeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the view
    // is not the requested class.
    target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", TradeIndicator.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TradeIndicator.class);
    target.coinCount = Utils.findRequiredViewAsType(source, R.id.coin_count, "field 'coinCount'", TextView.class);
    target.payTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'payTitle'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    leftLlView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on confirm reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_method_ll, "method 'onViewClicked'");
    payMethodLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeAndCashTradeActivity target = this.target;
    if (target == null) {
      // A second unbind fails here instead of dereferencing the view fields below, which are
      // already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recharge = null;
    target.cash = null;
    target.coinCount = null;
    target.payTitle = null;
    target.payMethod = null;
    target.subTitle = null;
    target.inputMoney = null;
    target.money = null;

    // The listeners are removed as well as the references, because each anonymous listener
    // captures the activity and would otherwise keep it reachable from the view.
    leftLlView.setOnClickListener(null);
    leftLlView = null;
    payMethodLlView.setOnClickListener(null);
    payMethodLlView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
