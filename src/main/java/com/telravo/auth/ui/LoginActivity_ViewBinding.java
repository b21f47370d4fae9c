/*
 * Connects LoginActivity's fields and click handling to views in its layout. The constructor looks
 * up each view by id, stores the four fields on the target, and attaches a debouncing click
 * listener to each clickable view that forwards to onViewClicked, keeping that view in its own
 * field. unbind reverses this: it clears the target's fields and every listener so nothing here
 * still references the activity, then lets the base binding release its own part.
 */
package com.telravo.auth.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View getSmsCodeView;

  private View leftLlView;

  private View phoneNumClearView;

  private View loginView;

  private View agreement1View;

  private View agreement2View;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so this must
    // run after the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail when an id is missing from the layout or has the wrong type, instead
    // of leaving the field null.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    // get_sms_code is both a field and a click target, so one lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    getSmsCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreeAgreementCk = Utils.findRequiredViewAsType(source, R.id.agree_agreement_ck, "field 'agreeAgreementCk'", CheckBox.class);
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
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement1, "method 'onViewClicked'");
    agreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement2, "method 'onViewClicked'");
    agreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.smsCode = null;
    target.getSmsCode = null;
    target.agreeAgreementCk = null;

    // Listeners are removed before their views are dropped, since each anonymous listener captures
    // the target activity.
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    leftLlView.setOnClickListener(null);
    leftLlView = null;
    phoneNumClearView.setOnClickListener(null);
    phoneNumClearView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    agreement1View.setOnClickListener(null);
    agreement1View = null;
    agreement2View.setOnClickListener(null);
    agreement2View = null;

    super.unbind();
  }
}
