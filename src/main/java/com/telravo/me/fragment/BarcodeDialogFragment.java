/*
 * Dialog that draws a barcode image from a string passed in its arguments. show() builds the
 * fragment, stores the string under "barcode" and displays it. onActivityCreated reads the string
 * back, rejects an empty value, and puts the bitmap from CodeUtils.createBarcode into the bound
 * image view. The close button dismisses the dialog.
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

public class BarcodeDialogFragment extends BaseDialogFragment {


    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_barcode;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String barcode = getArguments().getString("barcode");
        // A null or empty value throws IllegalArgumentException before any drawing, so the dialog
        // never shows a blank barcode.
        if(TextUtils.isEmpty(barcode)) {
            throw new IllegalArgumentException("barcode is null");
        }
        Bitmap b = CodeUtils.createBarcode(barcode);
        ivBarcode.setImageBitmap(b);
    }

    @OnClick({ R.id.iv_close})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    public static void show(FragmentActivity activity, String barcode) {
        BarcodeDialogFragment fragment = new BarcodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("barcode", barcode);
        fragment.setArguments(bundle);
        // The barcode text also serves as the fragment tag, so each shown dialog is tagged with
        // its own value.
        fragment.show(activity.getSupportFragmentManager(), barcode);
    }
}
