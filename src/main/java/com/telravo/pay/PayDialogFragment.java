/*
 * Dialog that shows an amount and asks for a quantity before taking an order.
 * showPayDialogFragment creates and shows it, passing the price and wuliuId as arguments, and
 * onActivityCreated reads them back into fields and fills the amount view. On confirm, the trimmed
 * quantity is sent with mWuliuId through LogisticsPresenter. Either result closes the dialog and
 * opens the success or failure screen with the same wuliuId.
 */
package com.telravo.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseDialogFragment;
import com.telravo.logistics.presenter.LogisticsPresenter;

/**
 * 
 * 支付页面
 *
 */
public class PayDialogFragment extends BaseDialogFragment {

    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.huowushuliang)
    EditText huowushuliang;

    @BindView(R.id.btn_confirm_pay)
    Button btnConfirmPay;
    private String mPrice;
    private String mWuliuId;

    /**
     * show is called before setArguments. This works because show only commits a fragment
     * transaction, which runs later, so the arguments are already in place when onActivityCreated
     * reads them.
     */
    public static PayDialogFragment showPayDialogFragment(FragmentManager fragmentManager, String wuliuId, String price) {
        PayDialogFragment payDialogFragment = new PayDialogFragment();
        payDialogFragment.show(fragmentManager, PayDialogFragment.class.getSimpleName());

        Bundle bundle = new Bundle();
        bundle.putString("price", price);
        bundle.putString("wuliuId", wuliuId);
        payDialogFragment.setArguments(bundle);
        return payDialogFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is non-null here only when the dialog was opened through
        // showPayDialogFragment, and the "price" and "wuliuId" keys must match the ones put there.
        mPrice = getArguments().getString("price");
        mWuliuId = getArguments().getString("wuliuId");
        tvAmount.setText(mPrice);

        // Limits typed input to the digits 0 to 9, so the quantity never holds a sign, decimal
        // point or space. It can still be empty, which the confirm handler checks.
        huowushuliang.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm_pay:
                // Trimming before the empty check means an entry of only spaces counts as empty
                // and shows the prompt toast instead of sending a request.
                String trim = huowushuliang.getText().toString().trim();
                if (TextUtils.isEmpty(trim)){
                    Toast.makeText(getActivity(), "请输入接单数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                payAndSeePhoneNum(trim);
                break;
        }
    }

    //接单
    private void payAndSeePhoneNum(String trim) {
        // A new presenter is made for each request. The callback captures this fragment and the
        // activity it was shown in, since the answer may come after the screen was left or
        // recreated; both outcomes dismiss the dialog (while it is still added) before opening the
        // next screen with mWuliuId. The failure message is not shown to the user.
        final FragmentActivity activity = getActivity();
        LogisticsPresenter logisticsPresenter = new LogisticsPresenter();
        logisticsPresenter.payAndSeePhoneNum(mWuliuId, trim, new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
                PaySuccessActivity.startActivity(activity, mWuliuId);

            }

            @Override
            public void onFailed(String msg) {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
                PayFailActivity.startActivity(activity, mWuliuId);
            }
        });
    }
}
