/*
 * Dialog that shows a text label passed in its arguments. show() stores the label under "label"
 * and displays the dialog, using the label as the fragment tag. onActivityCreated writes the label
 * into the bound TextView. The close button dismisses the dialog.
 */
package com.telravo.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.ui.BaseDialogFragment;

public class LabelDialogFragment extends BaseDialogFragment {


    @BindView(R.id.iv_label)
    TextView ivLabel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_label;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String label = getArguments().getString("label");
        // A null or empty label is accepted rather than rejected; the text view then keeps
        // whatever text its layout gives it.
        if(!TextUtils.isEmpty(label)) {
            ivLabel.setText(label);
        }
    }

    @OnClick({ R.id.iv_close})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    public static void show(FragmentActivity activity, String label) {
        LabelDialogFragment fragment = new LabelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        fragment.setArguments(bundle);
        // The label text also serves as the fragment tag for this dialog.
        fragment.show(activity.getSupportFragmentManager(), label);
    }
}
