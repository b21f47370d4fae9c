/*
 * Connects PublishTradeActivity's annotated fields to views looked up by id, and sends clicks on
 * the back area, the contract link and the publish button to its onViewClicked. The one-argument
 * constructor searches the window's decor view. The two-argument constructor lets the base binding
 * run first, then assigns each field and fails with the quoted description if a required view is
 * missing or has the wrong type. unbind undoes this: it clears the target, nulls every field and
 * removes the three click listeners, then lets the base class unbind.
 */
package com.telravo.trade.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;
import com.telravo.widget.TradeIndicator;

public class PublishTradeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; a null value afterwards marks the binding as already cleared.
   */
  private PublishTradeActivity target;

  /**
   * The three clickable views are kept so unbind can still remove their listeners after the
   * target's fields have been nulled.
   */
  private View leftLlClickView;
  private View contractLinkClickView;
  private View publishClickView;

  public PublishTradeActivity_ViewBinding(PublishTradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishTradeActivity_ViewBinding(final PublishTradeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once as a plain View, cast into
    // the field, then given a listener. Its description names both uses, so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.left_ll, "field 'leftLl' and method 'onViewClicked'");
    target.leftLl = Utils.castView(view, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    leftLlClickView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tradeStone = Utils.findRequiredViewAsType(source, R.id.trade_stone, "field 'tradeStone'", TradeIndicator.class);
    target.tradeCoin = Utils.findRequiredViewAsType(source, R.id.trade_coin, "field 'tradeCoin'", TradeIndicator.class);
    target.tradeStoneCount = Utils.findRequiredViewAsType(source, R.id.trade_stone_count, "field 'tradeStoneCount'", TextView.class);
    target.tradeStoneOutCount = Utils.findRequiredViewAsType(source, R.id.trade_stone_out_count, "field 'tradeStoneOutCount'", EditText.class);
    target.tradeStoneInCount = Utils.findRequiredViewAsType(source, R.id.trade_stone_in_count, "field 'tradeStoneInCount'", EditText.class);
    target.tradeCoinPre = Utils.findRequiredViewAsType(source, R.id.trade_coin_pre, "field 'tradeCoinPre'", TextView.class);
    target.tradeStoneLl = Utils.findRequiredViewAsType(source, R.id.trade_stone_ll, "field 'tradeStoneLl'", LinearLayout.class);
    target.tradeCoinCount = Utils.findRequiredViewAsType(source, R.id.trade_coin_count, "field 'tradeCoinCount'", TextView.class);
    target.tradeCoinOutCount = Utils.findRequiredViewAsType(source, R.id.trade_coin_out_count, "field 'tradeCoinOutCount'", EditText.class);
    target.tradeCoinInCount = Utils.findRequiredViewAsType(source, R.id.trade_coin_in_count, "field 'tradeCoinInCount'", EditText.class);
    target.tradeStonePre = Utils.findRequiredViewAsType(source, R.id.trade_stone_pre, "field 'tradeStonePre'", TextView.class);
    target.tradeCoinLl = Utils.findRequiredViewAsType(source, R.id.trade_coin_ll, "field 'tradeCoinLl'", LinearLayout.class);
    target.agreeAgreementCk = Utils.findRequiredViewAsType(source, R.id.agree_agreement_ck, "field 'agreeAgreementCk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.contract_link, "field 'contractLink' and method 'onViewClicked'");
    target.contractLink = Utils.castView(view, R.id.contract_link, "field 'contractLink'", TextView.class);
    contractLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", Button.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishTradeActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLl = null;
    target.tradeStone = null;
    target.tradeCoin = null;
    target.tradeStoneCount = null;
    target.tradeStoneOutCount = null;
    target.tradeStoneInCount = null;
    target.tradeCoinPre = null;
    target.tradeStoneLl = null;
    target.tradeCoinCount = null;
    target.tradeCoinOutCount = null;
    target.tradeCoinInCount = null;
    target.tradeStonePre = null;
    target.tradeCoinLl = null;
    target.agreeAgreementCk = null;
    target.contractLink = null;
    target.publish = null;

    // Removing the listeners drops the references from these views to the activity that the
    // anonymous listeners hold.
    leftLlClickView.setOnClickListener(null);
    leftLlClickView = null;
    contractLinkClickView.setOnClickListener(null);
    contractLinkClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;

    // The base binding unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
