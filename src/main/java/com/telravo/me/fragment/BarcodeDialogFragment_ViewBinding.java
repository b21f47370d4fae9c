/*
 * Binds BarcodeDialogFragment's views. The constructor finds the image view and the close button
 * in the source view and routes close-button clicks to the fragment's onClicked. unbind undoes
 * this exactly once.
 */
package com.telravo.me.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;

public class BarcodeDialogFragment_ViewBinding implements Unbinder {
  private BarcodeDialogFragment target;

  /**
   * Keeps the close button so unbind can detach its click listener.
   */
  private View view7f080179;

  @UiThread
  public BarcodeDialogFragment_ViewBinding(final BarcodeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicked'");
    view7f080179 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly and forwards the rest to
    // onClicked, which dismisses the dialog for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BarcodeDialogFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarcode = null;

    view7f080179.setOnClickListener(null);
    view7f080179 = null;
  }
}
