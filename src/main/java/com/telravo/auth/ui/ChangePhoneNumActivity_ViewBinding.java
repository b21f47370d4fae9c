/*
 * Wires ChangePhoneNumActivity's views with Butter Knife: two EditText fields, the get_sms_code
 * TextView, and debouncing click listeners on four views that all call the activity's
 * onViewClicked. The clickable views are kept in fields here so that unbind, which may run only
 * once, can clear the activity's fields, detach each listener and then hand over to the base
 * binding.
 */
package com.telravo.auth.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class ChangePhoneNumActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePhoneNumActivity target;

  private View view7f090098;

  private View view7f0901a0;

  private View view7f0902ad;

  private View view7f090038;

  public ChangePhoneNumActivity_ViewBinding(ChangePhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneNumActivity_ViewBinding(final ChangePhoneNumActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    // get_sms_code is both a bound field and a click target. The view is looked up once and then
    // cast to TextView for the field, and castView throws an exception if the type does not match.
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_num_clear, "method 'onViewClicked'");
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "method 'onViewClicked'");
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneNumActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.smsCode = null;
    // Nulling these fields drops the activity's references to its views.
    target.getSmsCode = null;

    // Removing each listener also drops that anonymous listener's reference to the target
    // activity.
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f090038.setOnClickListener(null);
    view7f090038 = null;

    super.unbind();
  }
}
