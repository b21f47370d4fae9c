package com.telravo.auth.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

/**
 * Wires AuthDriverActivity to its layout. The two licence image views and the permit grid are
 * found under the given root and stored in the activity's fields. The two image views and the
 * submit button get listeners that forward to onClicked. Each clickable view is kept so that
 * unbind can detach its listener.
 */
public class AuthDriverActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthDriverActivity target;

  private View view213;

  private View view211;

  private View view327;

  public AuthDriverActivity_ViewBinding(AuthDriverActivity target) {
    // With only the activity given, the window's decor view becomes the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AuthDriverActivity_ViewBinding(final AuthDriverActivity target, View source) {
    // The base binding is set up first, before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_driver_licence, "field 'mDriverLicenceIV' and method 'onClicked'");
    target.mDriverLicenceIV = Utils.castView(view, R.id.iv_driver_licence, "field 'mDriverLicenceIV'", ImageView.class);
    view213 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before it
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_licence, "field 'mDrivingLicenceIV' and method 'onClicked'");
    target.mDrivingLicenceIV = Utils.castView(view, R.id.iv_driving_licence, "field 'mDrivingLicenceIV'", ImageView.class);
    view211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mDriverImageRLV = Utils.findRequiredViewAsType(source, R.id.rlv_driver_image, "field 'mDriverImageRLV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClicked'");
    view327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthDriverActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDriverLicenceIV = null;
    target.mDrivingLicenceIV = null;
    target.mDriverImageRLV = null;

    // Detaching the listeners means the views stop referring to the activity through this binding;
    // the base unbind runs last.
    view213.setOnClickListener(null);
    view213 = null;
    view211.setOnClickListener(null);
    view211 = null;
    view327.setOnClickListener(null);
    view327 = null;

    super.unbind();
  }
}
