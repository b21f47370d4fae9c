/*
 * Connects QRScanActivity to its layout. It finds the ZXingView and stores it in mZXingView, and
 * it wires clicks on left_ll to onViewClicked. unbind undoes both and can succeed only once.
 */
package com.telravo.qr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class QRScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QRScanActivity target;

  private View leftLlView;

  public QRScanActivity_ViewBinding(QRScanActivity target) {
    // Searches from the window's decor view, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public QRScanActivity_ViewBinding(final QRScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookup throws if the id is absent or has the wrong type, and the error message
    // names this field.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    leftLlView = view;
    // The debouncing listener ignores taps that repeat in quick succession, so finish is not
    // triggered several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QRScanActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than touch views that are
    // already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mZXingView = null;

    leftLlView.setOnClickListener(null);
    leftLlView = null;

    super.unbind();
  }
}
