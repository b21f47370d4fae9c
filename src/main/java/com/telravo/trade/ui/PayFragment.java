/*
 * Dialog fragment for a payment password prompt: onCreateView copies three argument strings into
 * the layout's text views, forwards the PayPwdView's completion to the callback given through
 * setInputCallBack, and closes on the close button.
 */
package com.telravo.trade.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telravo.R;
import com.telravo.widget.PayPwdView;

/**
 * 支付密码输入框：标题、金额、说明取自参数（每次显示时读取），输满6位密码时回调
 */
public class PayFragment extends DialogFragment {

    /**
     * Read when the password completes, not when the view is built, so setting it after the dialog
     * is shown still takes effect; a plain field, it is lost when the system recreates the
     * fragment and must be set again.
     */
    private PayPwdView.InputCallBack mInputCallBack;

    public void setInputCallBack(PayPwdView.InputCallBack inputCallBack) {
        mInputCallBack = inputCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        Bundle args = getArguments();
        // Without arguments the three text views keep their layout text; a missing key passes null
        // to setText, which shows nothing.
        if (args != null) {
            ((TextView) view.findViewById(R.id.pay_title)).setText(args.getString("extra_title"));
            ((TextView) view.findViewById(R.id.pay_content)).setText(args.getString("extra_content"));
            ((TextView) view.findViewById(R.id.pay_sub_content)).setText(args.getString("sub_extra_content"));
        }
        ((PayPwdView) view.findViewById(R.id.pay_pwd)).setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String pwd) {
                // With no callback set, a completed password is dropped without error.
                if (mInputCallBack != null) {
                    mInputCallBack.onInputFinish(pwd);
                }
            }
        });
        view.findViewById(R.id.pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
