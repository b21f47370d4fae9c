/*
 * A bottom-styled dialog with exchange, upgrade and close buttons. Every button dismisses the
 * dialog first, and exchange and upgrade then run their callback if one was set. Neither the back
 * key nor a touch outside closes it, so the user leaves only through its buttons.
 */
package com.telravo.sports.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telravo.R;

public class SportExchangeDialogFragment extends DialogFragment implements View.OnClickListener{

    private BtnCallBack exchangeCallBack;
    private BtnCallBack upgradeCallBack;

    @SuppressWarnings("unused")
    public static SportExchangeDialogFragment showDialogFragment(FragmentManager fragmentManager, BtnCallBack exchangeCallBack, BtnCallBack upgradeCallBack) {
        SportExchangeDialogFragment fragment = new SportExchangeDialogFragment();
        fragment.show(fragmentManager, SportExchangeDialogFragment.class.getSimpleName());
        fragment.setBtnCallBack(exchangeCallBack, upgradeCallBack);
        return fragment;
    }

    @SuppressLint("RtlHardcoded")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /* 创建dialog对象，连接自定义布局 */
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog) {
            @Override
            public void onBackPressed() {

            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sport_exchange);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        // A transparent window background lets the layout's own background and shape show through.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the full screen width, and gravity centers it on the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //无论dialog显示在哪个位置，布局居中
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // The buttons are found in the dialog's content view, so setContentView must run before
        // initView.
        initView(dialog);

        return dialog;
    }

    private void initView(Dialog dialog) {
        dialog.findViewById(R.id.exchange_stone).setOnClickListener(this);
        dialog.findViewById(R.id.upgrade_level).setOnClickListener(this);
        dialog.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses before calling back, so anything the callback opens appears after
        // this dialog is gone.
        switch (v.getId()){
            case R.id.exchange_stone://兑换基石
                dismiss();
                if (exchangeCallBack != null){
                    exchangeCallBack.onCallback();
                }
                break;

            case R.id.upgrade_level://升级到新一级
                dismiss();
                if (upgradeCallBack != null){
                    upgradeCallBack.onCallback();
                }
                break;

            case R.id.close://关闭
                dismiss();
                break;
        }
    }


    /**
     * Either callback may be null, and that button then only dismisses the dialog.
     */
    public void setBtnCallBack(BtnCallBack exchangeCallBack, BtnCallBack upgradeCallBack) {
        this.exchangeCallBack = exchangeCallBack;
        this.upgradeCallBack = upgradeCallBack;
    }

    public interface BtnCallBack{
        void onCallback();
    }

}
