/*
 * Binds LabelDialogFragment's views. The constructor finds the label TextView and the close button
 * in the source view and routes close-button clicks to onClicked. unbind undoes this exactly once.
 */
package com.telravo.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;

public class LabelDialogFragment_ViewBinding implements Unbinder {
  private LabelDialogFragment target;

  /**
   * Keeps the close button so unbind can detach its listener.
   */
  private View view7f080179;

  @UiThread
  public LabelDialogFragment_ViewBinding(final LabelDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicked'");
    view7f080179 = view;
    // Debounced clicks are forwarded to onClicked, which dismisses the dialog for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LabelDialogFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLabel = null;

    view7f080179.setOnClickListener(null);
    view7f080179 = null;
  }
}
