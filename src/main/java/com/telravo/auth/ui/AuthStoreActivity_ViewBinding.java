/*
 * Connects AuthStoreActivity to its layout. The constructor looks up the two licence ImageViews,
 * the shop-photo RecyclerView and the submit button under the source root, and assigns the bound
 * fields. It attaches debouncing listeners that route clicks on the two licence views and the
 * button to onClicked. unbind may run only once: it clears target, nulls the three bound fields,
 * detaches the three listeners and then calls the base unbind. A second call throws.
 */
package com.telravo.auth.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class AuthStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthStoreActivity target;

  private View view7f090243;

  private View view7f090242;

  private View view7f0900af;

  @UiThread
  public AuthStoreActivity_ViewBinding(AuthStoreActivity target) {
    // When no source view is given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthStoreActivity_ViewBinding(final AuthStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_store_service_licence, "field 'mStoreServiceLicenceIV' and method 'onClicked'");
    target.mStoreServiceLicenceIV = Utils.castView(view, R.id.iv_store_service_licence, "field 'mStoreServiceLicenceIV'", ImageView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_business_license, "field 'mStoreBusinessLicenceIV' and method 'onClicked'");
    target.mStoreBusinessLicenceIV = Utils.castView(view, R.id.iv_store_business_license, "field 'mStoreBusinessLicenceIV'", ImageView.class);
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The RecyclerView is bound only as a field; its item clicks are handled by the activity's
    // adapter listener, not here.
    target.mStoreImageRLV = Utils.findRequiredViewAsType(source, R.id.rlv_store_image, "field 'mStoreImageRLV'", RecyclerView.class);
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
    // Kept in a local so this.target can be cleared before the fields are nulled through it.
    AuthStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreServiceLicenceIV = null;
    target.mStoreBusinessLicenceIV = null;
    target.mStoreImageRLV = null;

    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;

    super.unbind();
  }
}
