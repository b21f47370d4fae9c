/*
 * Dialog with the R.style.Dialog theme, built by the nested Builder: the setters store a title,
 * message, confirm text and listener, and create inflates dialog_custom, fills its views and wires
 * the confirm button. Setters may be called in any order, but values set after create do not
 * change a dialog already built.
 */
package com.telravo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.telravo.R;

/**
 * 提示对话框：标题、内容和一个确认按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mConfirmText;
        private DialogInterface.OnClickListener mOnClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            mConfirmText = confirmText;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            mOnClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current values and does not show it.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext);
            dialog.setContentView(R.layout.dialog_custom);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(mTitle);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(mMessage);
            TextView confirm = dialog.findViewById(R.id.btn_confirm);
            confirm.setText(mConfirmText);
            // With a listener, the dialog stays open unless the listener dismisses it; without
            // one, the button just dismisses it.
            confirm.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    // BUTTON_POSITIVE is passed so a shared DialogInterface.OnClickListener can
                    // treat the press as the confirm choice.
                    mOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
