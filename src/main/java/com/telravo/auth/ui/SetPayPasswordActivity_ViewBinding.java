/*
 * Connects SetPayPasswordActivity's five input fields and six click targets to views in its
 * layout. The constructor looks up each view by id, assigns the fields on the target and attaches
 * a debouncing listener to each clickable view that forwards to onViewClicked, keeping each such
 * view in its own field so it can be detached later. unbind clears the target's fields, removes
 * every listener and drops the stored views before the base binding releases its part; calling it
 * twice throws.
 */
package com.telravo.auth.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class SetPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetPayPasswordActivity target;

  private View getSmsCodeView;

  private View leftLlView;

  private View phoneNumClearView;

  private View payPasswordClearView;

  private View payPasswordConfirmClearView;

  private View confirmView;

  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // With no source given, lookups search the window's decor view, so the content layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails when the id is absent or the view has another type, so a layout
    // change missing one of these ids breaks binding here.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    // The code button is needed both as a field and for clicks, so the single lookup is cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    getSmsCodeView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two password fields have no click handling, so they are only looked up and cast.
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", EditText.class);
    target.payPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.pay_password_confirm, "field 'payPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    leftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_num_clear, "method 'onViewClicked'");
    phoneNumClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_password_clear, "method 'onViewClicked'");
    payPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_password_confirm_clear, "method 'onViewClicked'");
    payPasswordConfirmClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.smsCode = null;
    target.getSmsCode = null;
    target.payPassword = null;
    target.payPasswordConfirm = null;

    // Each listener captures the target activity, so it is removed before the view reference is
    // dropped.
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    leftLlView.setOnClickListener(null);
    leftLlView = null;
    phoneNumClearView.setOnClickListener(null);
    phoneNumClearView = null;
    payPasswordClearView.setOnClickListener(null);
    payPasswordClearView = null;
    payPasswordConfirmClearView.setOnClickListener(null);
    payPasswordConfirmClearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base binding is released last, after this class has cleared everything it set.
    super.unbind();
  }
}
