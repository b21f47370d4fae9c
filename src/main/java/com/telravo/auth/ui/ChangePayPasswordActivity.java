/*
 * Screen for changing the pay password. Three EditText fields hold the old password, the new one
 * and its confirmation, and one click handler serves the back button, the forgot-password link,
 * the confirm button and three clear buttons. Confirm checks the fields in order and stops at the
 * first failure with a toast. Only when all checks pass does confirm() send the passwords through
 * AuthPresenter; a successful reply closes the screen and a failure shows the returned message.
 * The forgot-password path opens SetPayPasswordActivity and closes this screen when that activity
 * calls back.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.auth.presenter.AuthPresenter;
import com.telravo.common.IActivityCallBack;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.util.CommonUtil;

public class ChangePayPasswordActivity extends BaseActivity {
    @BindView(R.id.old_pay_password)
    EditText oldPayPassword;
    @BindView(R.id.pay_password)
    EditText payPassword;
    @BindView(R.id.pay_password_confirm)
    EditText payPasswordConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_pay_password;
    }

    /**
     * Static entry point that needs only a Context; no extras are put on the Intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ChangePayPasswordActivity.class));
    }

    @OnClick({R.id.left_ll, R.id.forget_old_pay_password, R.id.confirm, R.id.old_pay_password_clear, R.id.pay_password_clear, R.id.pay_password_confirm_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.forget_old_pay_password:
                SetPayPasswordActivity.startActivity(ChangePayPasswordActivity.this, new IActivityCallBack() {
                    @Override
                    public void onCallback() {
                        finish();
                    }
                });
                break;
            case R.id.confirm:
                // Break and return both end handling here, since nothing follows the switch. The
                // confirmation field gets no format check of its own: it must equal the new
                // password, which has already passed isPayPassword.
                String oldPayPassword = this.oldPayPassword.getText().toString();
                if (TextUtils.isEmpty(oldPayPassword)) {
                    showShortToast("请输入旧支付密码");
                    break;
                }
                if (!CommonUtil.isPayPassword(oldPayPassword)) {
                    showShortToast("请输入正确的旧支付密码");
                    return;
                }
                String payPassword = this.payPassword.getText().toString();
                if (TextUtils.isEmpty(payPassword)) {
                    showShortToast("请输入新支付密码");
                    break;
                }
                if (!CommonUtil.isPayPassword(payPassword)) {
                    showShortToast("请输入正确的新支付密码");
                    return;
                }
                String payPasswordConfirm = this.payPasswordConfirm.getText().toString();
                if (TextUtils.isEmpty(payPasswordConfirm)) {
                    showShortToast("请输入确认新支付密码");
                    break;
                }
                // TextUtils.equals compares content, so a confirmation that differs from the new
                // password by even one character ends here with the mismatch toast.
                if (!TextUtils.equals(payPassword, payPasswordConfirm)) {
                    showShortToast("输入的新支付密码不一致");
                    return;
                }
                confirm(oldPayPassword, payPassword);
                break;
            case R.id.old_pay_password_clear:
                this.oldPayPassword.setText("");
                break;
            case R.id.pay_password_clear:
                this.payPassword.setText("");
                break;
            case R.id.pay_password_confirm_clear:
                this.payPasswordConfirm.setText("");
                break;
        }
    }

    private void confirm(String oldPayPassword, String payPassword) {
        // The new password is passed for both of the last two arguments. The confirmation was
        // already checked equal to it, so sending it again carries the same value.
        obtainPresenter(AuthPresenter.class).updatePayPassword(oldPayPassword, payPassword, payPassword, new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                showShortToast(errorMsg);
            }
        });
    }
}
