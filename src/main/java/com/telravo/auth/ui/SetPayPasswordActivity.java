/*
 * Lets a user set a pay password after proving the phone number with an SMS code. onViewClicked
 * validates input and either requests a code through getSMSCode or submits through confirm. A
 * successful code request starts the same 60-second resend countdown as on the login screen,
 * tracked in countDownDisposable and stopped in onDestroy. A successful submit posts
 * SetPayPwdEvent on the default EventBus, closes the screen and then runs the callback given to
 * startActivity, if any.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.auth.event.SetPayPwdEvent;
import com.telravo.auth.presenter.AuthPresenter;
import com.telravo.common.IActivityCallBack;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.util.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SetPayPasswordActivity extends BaseActivity {

    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.sms_code)
    EditText smsCode;
    @BindView(R.id.get_sms_code)
    TextView getSmsCode;
    @BindView(R.id.pay_password)
    EditText payPassword;
    @BindView(R.id.pay_password_confirm)
    EditText payPasswordConfirm;
    /**
     * Countdown subscription, assigned in onSubscribe and disposed in onDestroy.
     */
    Disposable countDownDisposable = null;
    /**
     * Because this field is static, all instances share it, and it stays set until the next
     * startActivity call replaces it. The one-argument overload resets it to null.
     */
    private static IActivityCallBack mActivityCallBack;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    public static void startActivity(Context context) {
        startActivity(context, null);
    }

    public static void startActivity(Context context, IActivityCallBack callBack) {
        context.startActivity(new Intent(context, SetPayPasswordActivity.class));
        mActivityCallBack = callBack;
    }

    @OnClick({R.id.phone_num_clear, R.id.get_sms_code, R.id.left_ll, R.id.pay_password_clear, R.id.pay_password_confirm_clear, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_sms_code:
                String phoneStr = phoneNum.getText().toString();
                if (TextUtils.isEmpty(phoneStr)) {
                    showShortToast("请输入手机号码");
                    return;
                }
                if (!CommonUtil.isMobileSimple(phoneStr)) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                getSMSCode(phoneStr);
                break;
            case R.id.left_ll:
                finish();
                break;
            case R.id.phone_num_clear:
                phoneNum.setText("");
                break;
            // The clear buttons only empty their field and do no validation.
            case R.id.pay_password_clear:
                payPassword.setText("");
                break;
            case R.id.pay_password_confirm_clear:
                payPasswordConfirm.setText("");
                break;
            // Submitting needs, in order: a valid phone number, a code accepted by isSMSCode, a
            // password accepted by isPayPassword, and a non-empty, identical confirmation. For
            // example, when the confirmation field is empty, its prompt is shown rather than the
            // mismatch message.
            case R.id.confirm:
                phoneStr = phoneNum.getText().toString();
                if (TextUtils.isEmpty(phoneStr)) {
                    showShortToast("请输入手机号码");
                    return;
                }
                if (!CommonUtil.isMobileSimple(phoneStr)) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                String smsCodeStr = smsCode.getText().toString();
                if (TextUtils.isEmpty(smsCodeStr)) {
                    showShortToast("请输入短信验证码");
                    return;
                }
                if (!CommonUtil.isSMSCode(smsCodeStr)) {
                    showShortToast("请输入正确的短信验证码");
                    return;
                }
                String payPasswordStr = payPassword.getText().toString();
                if (TextUtils.isEmpty(payPasswordStr)) {
                    showShortToast("请输入支付密码");
                    return;
                }
                if (!CommonUtil.isPayPassword(payPasswordStr)) {
                    showShortToast("请输入正确的支付密码");
                    return;
                }
                String payPasswordConfirmStr = payPasswordConfirm.getText().toString();
                if (TextUtils.isEmpty(payPasswordConfirmStr)) {
                    showShortToast("请输入确认支付密码");
                    return;
                }
                // Both strings are non-empty at this point, so a content mismatch is the only
                // remaining reason to stop.
                if (!TextUtils.equals(payPasswordStr, payPasswordConfirmStr)) {
                    showShortToast("输入的支付密码不一致");
                    return;
                }
                confirm(phoneStr, smsCodeStr, payPasswordStr);
                break;
        }
    }

    /**
     * Sets the label on every call, but toggles the enabled flag and colour only when the state
     * changes.
     */
    private void updateSmsCodeButton(String text, boolean enable) {
        getSmsCode.setText(text);
        if (getSmsCode.isEnabled() != enable) {
            getSmsCode.setEnabled(enable);
            if (enable) {
                getSmsCode.setTextColor(ContextCompat.getColor(this, R.color.main));
            } else {
                getSmsCode.setTextColor(ContextCompat.getColor(this, R.color.deep_gray));
            }
        }
    }

    private void getSMSCode(String mobileNumber) {
        // Passes 2 as the first argument, where the login screen passes 1. The countdown starts
        // only after success.
        obtainPresenter(AuthPresenter.class).getSmsCode(2, mobileNumber, new HttpResponseListener<Void>(){

            @Override
            public void onSuccess(Void aVoid) {
                countDownTime();
            }

            @Override
            public void onFailed(String failReason) {
                showShortToast(failReason);
            }
        });
    }

    public void countDownTime() {
        // Ticks 1 to 60 at one-second intervals, starting at once, and the label shows 60 minus
        // the tick: 59s first, then 0s on the last tick, just before completion re-enables the
        // button.
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // a second tap's countdown replaces the first one, which is stopped
                        if (countDownDisposable != null) {
                            countDownDisposable.dispose();
                        }
                        countDownDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long number) {
                        updateSmsCodeButton((60 - number) + "s之后重发", false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The timer's error message is shown as a toast.
                        showShortToast(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        updateSmsCodeButton("获取验证码", true);
                    }
                });
    }

    private void confirm(String mobileNumber, String smsCode, String payPassword) {
        // The confirmation has already matched, so the same password is sent as both the password
        // and its confirmation.
        obtainPresenter(AuthPresenter.class).setPayPassword(mobileNumber, smsCode, payPassword, payPassword, new HttpResponseListener<Void>(){

            @Override
            public void onSuccess(Void aVoid) {
                // The event is posted before finishing so subscribers learn of the new password.
                // The callback runs after finish is requested, while this instance still exists.
                EventBus.getDefault().post(new SetPayPwdEvent());
                finish();
                if(mActivityCallBack != null){
                    mActivityCallBack.onCallback();
                }
            }

            @Override
            public void onFailed(String failReason) {
                showShortToast(failReason);
            }
        });
    }
}
