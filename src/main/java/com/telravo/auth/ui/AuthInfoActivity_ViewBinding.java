package com.telravo.auth.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

/**
 * Wires AuthInfoActivity to its layout. The business and permit image views and the shop grid are
 * found under the given root and stored in the activity. Those two image views and the submit
 * button get debounced listeners that call onClicked. The clickable views are kept in fields so
 * that unbind can remove their listeners before the base unbind runs.
 */
public class AuthInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthInfoActivity target;

  private View view95;

  private View view117;

  private View view327;

  public AuthInfoActivity_ViewBinding(AuthInfoActivity target) {
    // With only the activity given, its window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AuthInfoActivity_ViewBinding(final AuthInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'mBusinessLicenceIV' and method 'onClicked'");
    target.mBusinessLicenceIV = Utils.castView(view, R.id.iv_business_licence, "field 'mBusinessLicenceIV'", ImageView.class);
    view95 = view;
    // Repeated clicks that come in quick succession are filtered before onClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_permit_licence, "field 'mPermitLicenceIV' and method 'onClicked'");
    target.mPermitLicenceIV = Utils.castView(view, R.id.iv_permit_licence, "field 'mPermitLicenceIV'", ImageView.class);
    view117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mCompanyImageRLV = Utils.findRequiredViewAsType(source, R.id.rlv_company_image, "field 'mCompanyImageRLV'", RecyclerView.class);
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
    AuthInfoActivity target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessLicenceIV = null;
    target.mPermitLicenceIV = null;
    target.mCompanyImageRLV = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view95.setOnClickListener(null);
    view95 = null;
    view117.setOnClickListener(null);
    view117 = null;
    view327.setOnClickListener(null);
    view327 = null;

    super.unbind();
  }
}
