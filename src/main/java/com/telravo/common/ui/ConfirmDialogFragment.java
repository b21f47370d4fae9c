/*
 * Shows a message with confirm and cancel buttons and reports the choice to an optional listener.
 * show builds the fragment, stores the message in the arguments and also uses it as the fragment
 * tag. onActivityCreated reads the message back after the base class has bound messageTV.
 * onClicked notifies the listener and then dismisses the dialog for either button.
 */
package com.telravo.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;

/**
 * 确认的Dialog
 */
public class ConfirmDialogFragment extends BaseDialogFragment {
    private static final String PARAM_MESSAGE = "param_message";

    public interface OnDialogClickListener{
        void onConfirm();
        void onCancel();
    }


    @BindView(R.id.tv_message)
    TextView messageTV;

    /**
     * The listener is held only in a field, not in the arguments, so it is null after the fragment
     * is recreated. The null checks in onClicked cover that case.
     */
    private OnDialogClickListener mOnDialogClickListener;

    private int mMaxTextCount = 30;


    public void setOnDialogClickListener(OnDialogClickListener listener){
        mOnDialogClickListener = listener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_confirm;
    }

    @OnClick({R.id.btn_confirm,R.id.btn_cancel})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // 确定按钮
                if (mOnDialogClickListener !=null){
                    mOnDialogClickListener.onConfirm();
                }
                break;
            case R.id.btn_cancel:
                // 取消按钮
                if (mOnDialogClickListener !=null){
                    mOnDialogClickListener.onCancel();
                }
            // Cancel falls into default, which only breaks, so both buttons reach dismiss below
            // after the listener has run.
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super binds the views first, so messageTV is already set when it is used below.
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        String message = args.getString(PARAM_MESSAGE);
        // A null or empty message leaves the layout's own text unchanged.
        if (!TextUtils.isEmpty(message)){
            messageTV.setText(message);
        }
    }

    public static void show(FragmentActivity activity,
                            String message,
                            OnDialogClickListener listener) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setOnDialogClickListener(listener);
        Bundle args = new Bundle();
        args.putString(PARAM_MESSAGE,message);
        dialogFragment.setArguments(args);
        // The message doubles as the fragment tag, so two dialogs with the same message share one
        // tag.
        dialogFragment.show(activity.getSupportFragmentManager(), message);
    }
}
