/*
 * Connects AuthRealNameActivity to its layout. The constructor looks up each required view under
 * the source root and assigns the three EditText fields and the two ID photo ImageViews. It also
 * attaches debouncing listeners that send clicks on both photos and the submit button to
 * onClicked. unbind nulls every assigned field, detaches the three listeners and then lets the
 * base binding clean up. After the first call the target is null, so a second call throws.
 */
package com.telravo.auth.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class AuthRealNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthRealNameActivity target;

  private View view7f090227;

  private View view7f090226;

  private View view7f0900af;

  @UiThread
  public AuthRealNameActivity_ViewBinding(AuthRealNameActivity target) {
    // When no source view is given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthRealNameActivity_ViewBinding(final AuthRealNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameET'", EditText.class);
    target.mIdET = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mIdET'", EditText.class);
    target.mPhoneET = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneET'", EditText.class);
    // This view is both a bound field and a click source, so it is fetched once and then cast to
    // ImageView. The description string names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.iv_id_positive, "field 'mIdPositiveIV' and method 'onClicked'");
    target.mIdPositiveIV = Utils.castView(view, R.id.iv_id_positive, "field 'mIdPositiveIV'", ImageView.class);
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_negative, "field 'mIdNegativeIV' and method 'onClicked'");
    target.mIdNegativeIV = Utils.castView(view, R.id.iv_id_negative, "field 'mIdNegativeIV'", ImageView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClicked'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the bound fields are still nulled
    // through it.
    AuthRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameET = null;
    target.mIdET = null;
    target.mPhoneET = null;
    target.mIdPositiveIV = null;
    target.mIdNegativeIV = null;

    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;

    super.unbind();
  }
}
