/*
 * Dialog that draws a string as a QR code bitmap: show puts the string into the arguments and
 * displays the dialog, onActivityCreated encodes the string, and the close button dismisses the
 * dialog.
 */
package com.telravo.me.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.ui.BaseDialogFragment;
import com.telravo.util.CodeUtils;

public class QRCodeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_qrcode;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String qrcode = getArguments().getString("qrcode");
        // A null or empty value is encoded as the fixed text instead.
        Bitmap bitmap = CodeUtils.createQrcode(TextUtils.isEmpty(qrcode) ? "test" : qrcode);
        ivQrcode.setImageBitmap(bitmap);
    }

    @OnClick(R.id.iv_close)
    public void onClicked(View view){
        if (view.getId() == R.id.iv_close){
            dismiss();
        }
    }

    public static void show(FragmentActivity activity, String qrcode){
        QRCodeDialogFragment fragment = new QRCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qrcode", qrcode);
        fragment.setArguments(bundle);
        // The qrcode string also serves as the fragment tag, so a null string gives a null tag.
        fragment.show(activity.getSupportFragmentManager(), qrcode);
    }
}
