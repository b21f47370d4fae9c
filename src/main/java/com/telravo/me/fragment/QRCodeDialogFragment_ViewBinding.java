/*
 * ButterKnife binding that writes the QR image view into the fragment and routes clicks on the
 * close view to onClicked through a debouncing listener, which drops repeat clicks fired in quick
 * succession.
 */
package com.telravo.me.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;

public class QRCodeDialogFragment_ViewBinding implements Unbinder {
    private QRCodeDialogFragment target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View ivCloseView;

    public QRCodeDialogFragment_ViewBinding(QRCodeDialogFragment target, View source) {
        this.target = target;

        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeDialogFragment target = this.target;
        // A second unbind throws; the first clears the image field and detaches the close listener
        // so the view no longer refers back to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrcode = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
