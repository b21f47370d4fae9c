/*
 * Links PayFailActivity's annotated view fields to views under its window's decor view and sends
 * clicks on left_ll, btn_back and btn_exchange to onViewClicked. The base binding is built first
 * with the same root. unbind works in reverse: it clears this class's fields and listeners, then
 * calls the base unbind last.
 */
package com.telravo.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class PayFailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayFailActivity target;

  /**
   * The three saved click views exist only so unbind can remove their listeners after the target
   * fields are set to null.
   */
  private View leftLlView;

  private View btnBackView;

  private View btnExchangeView;

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target) {
    // With no root given, views are searched from the whole window's decor view. This must run
    // after the content layout is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names both a field and a method because this one view serves both. If the id is
    // missing, the lookup throws with this text.
    view = Utils.findRequiredView(source, R.id.left_ll, "field 'leftLl' and method 'onViewClicked'");
    target.leftLl = Utils.castView(view, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    leftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and fails if the view is missing or has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayFailActivity target = this.target;
    // A second unbind throws instead of doing nothing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLl = null;
    target.title = null;
    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.btnBack = null;
    target.btnExchange = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer keep it reachable.
    leftLlView.setOnClickListener(null);
    leftLlView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;

    // The base unbind runs last, the reverse of the constructor, where the base binding was set up
    // first.
    super.unbind();
  }
}
