/*
 * Binds the detail screen's WebView field on top of the base activity binding, and clears that
 * field on unbind before the base class releases its own views.
 */
package com.telravo.cities;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class CitiesDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CitiesDetailActivity target;

  public CitiesDetailActivity_ViewBinding(CitiesDetailActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CitiesDetailActivity_ViewBinding(CitiesDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    CitiesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The field is cleared before super.unbind() so this subclass releases its own view first.
    target.webview = null;

    super.unbind();
  }
}
