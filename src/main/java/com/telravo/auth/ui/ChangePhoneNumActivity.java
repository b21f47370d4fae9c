/*
 * Screen for changing the account's phone number. The user enters a new mobile number, requests an
 * SMS code for it, and submits the number together with the code. Each button checks its inputs in
 * order and stops at the first failure with a toast. A successful code request starts a 60-second
 * countdown, held in countDownDisposable, that disables and relabels the request button until it
 * completes; onDestroy disposes it so no tick reaches a destroyed screen. A successful change
 * updates the in-memory user bean and its saved JSON copy before closing the screen.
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

import com.google.gson.Gson;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.auth.presenter.AuthPresenter;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.util.CommonUtil;
import com.telravo.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangePhoneNumActivity extends BaseActivity {
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.sms_code)
    EditText smsCode;
    @BindView(R.id.get_sms_code)
    TextView getSmsCode;
    /**
     * Holds the current countdown's subscription. It is replaced in onSubscribe and nulled in
     * onDestroy, and it keeps the finished subscription after a countdown completes.
     */
    Disposable countDownDisposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops any further ticks, so updateSmsCodeButton is not called after the
        // activity is gone.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_phone_num;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ChangePhoneNumActivity.class));
    }

    @OnClick({R.id.left_ll, R.id.phone_num_clear, R.id.get_sms_code, R.id.change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.phone_num_clear:
                phoneNum.setText("");
                break;
            case R.id.get_sms_code:
                String mobile = phoneNum.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showShortToast("请输入手机号码");
                    break;
                }
                if (!CommonUtil.isMobileSimple(mobile)) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                getSMSCode(mobile);
                break;
            case R.id.change:
                // mobile was declared in the get_sms_code case. All cases of a switch share one
                // scope, so here it is only assigned.
                mobile = phoneNum.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showShortToast("请输入手机号码");
                    break;
                }
                if (!CommonUtil.isMobileSimple(mobile)) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                // This local smsCode shadows the field, which is why the EditText is reached
                // through this.smsCode.
                String smsCode = this.smsCode.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    showShortToast("请输入短信验证码");
                    break;
                }
                if (!CommonUtil.isSMSCode(smsCode)) {
                    showShortToast("请输入正确的短信验证码");
                    return;
                }
                change(mobile, smsCode);
                break;
        }
    }

    private void updateSmsCodeButton(String title, boolean isEnable) {
        getSmsCode.setText(title);
        // The text is set on every call, but the enabled state and colour change only when they
        // differ. During a countdown, only the first tick disables the button and greys it out,
        // and the finishing call restores the main colour.
        if (getSmsCode.isEnabled() != isEnable) {
            getSmsCode.setEnabled(isEnable);
            if (isEnable) {
                getSmsCode.setTextColor(ContextCompat.getColor(this, R.color.main));
            } else {
                getSmsCode.setTextColor(ContextCompat.getColor(this, R.color.deep_gray));
            }
        }
    }

    private void getSMSCode(String phone) {
        // 3: SMS code type for changing the phone number
        obtainPresenter(AuthPresenter.class).getSmsCode(3, phone, new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                countDownTime();
            }

            @Override
            public void onFailed(String errorMsg) {
                showShortToast(errorMsg);
            }
        });
    }

    public void countDownTime() {
        // Emits the values 1 to 60, the first at once and then one per second, ticking on an io
        // thread and updating the button on the main thread. Because the label shows 60 minus the
        // tick, the button reads 59s at the start and 0s on the last tick, after which onComplete
        // re-enables it.
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A second tap before the first code arrived starts a second countdown:
                        // it replaces the first one, which is stopped.
                        if (countDownDisposable != null) {
                            countDownDisposable.dispose();
                        }
                        countDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateSmsCodeButton((60 - aLong) + "s之后重发", false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        updateSmsCodeButton("获取验证码", true);
                    }
                });
    }

    private void change(String phone, String code) {
        obtainPresenter(AuthPresenter.class).updatePhone(phone, code, new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                // 与登录一样保存新手机号
                Config.sUserBean.setPhone(phone);
                // The whole bean is re-serialised with Gson and saved, so the stored copy matches
                // Config.sUserBean with the new number.
                SpUtil.saveUserBeanJson(new Gson().toJson(Config.sUserBean));
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                showShortToast(errorMsg);
            }
        });
    }
}
