/*
 * Wires InputDialogFragment to its layout. It binds the title, counter and input fields, forwards
 * text changes from the input to onTextChanged, and sends clicks on the close and save views to
 * onClicked. Every view is required, so a missing id throws during binding. The input view, its
 * watcher and both clickable views are kept so that unbind can detach exactly what was attached.
 */
package com.telravo.common.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;

public class InputDialogFragment_ViewBinding implements Unbinder {
  private InputDialogFragment target;

  private View etInputView;
  private TextWatcher etInputTextWatcher;
  private View closeView;
  private View saveView;

  @UiThread
  public InputDialogFragment_ViewBinding(final InputDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvInputCount'", TextView.class);
    // One lookup serves both the field and the text listener, and castView then checks that the
    // view is an EditText.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onTextChanged'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    etInputView = view;
    // Only onTextChanged forwards to the fragment, passing just the new text. The before and after
    // callbacks are empty.
    etInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialogFragment target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInputCount = null;
    target.etInput = null;

    ((TextView) etInputView).removeTextChangedListener(etInputTextWatcher);
    // The watcher is removed from the input before the references are dropped, so no later text
    // change reaches the cleared fragment.
    etInputTextWatcher = null;
    etInputView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
