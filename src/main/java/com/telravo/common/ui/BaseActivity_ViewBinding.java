/*
 * Connects BaseActivity's three title-bar fields to views found under the window's decor view, and
 * disconnects them again. Each lookup is optional, so a missing id leaves its field null instead
 * of throwing. unbind clears the fields and can run only once.
 */
package com.telravo.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravo.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mTitleTV = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mBackIV = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
    target.mTVTitleRight = Utils.findOptionalViewAsType(source, R.id.tv_title_right, "field 'mTVTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mBackIV = null;
    target.mTVTitleRight = null;
  }
}
