/*
 * Wires the dialog's two buttons to its onViewClicked handler through debouncing listeners, and
 * undoes that wiring on unbind. unbind may run only once.
 */
package com.telravo.auth.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;

public class AuthWarningDialogFragment_ViewBinding implements Unbinder {
  private AuthWarningDialogFragment target;

  private View btnCancel;
  private View btnGoAuth;

  public AuthWarningDialogFragment_ViewBinding(final AuthWarningDialogFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from source, and the string names the bound
    // method in that error.
    btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    btnGoAuth = Utils.findRequiredView(source, R.id.btn_go_auth, "method 'onViewClicked'");
    btnGoAuth.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners drops their references to the dialog, so the buttons no longer hold
    // it.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnGoAuth.setOnClickListener(null);
    btnGoAuth = null;

  }
}
