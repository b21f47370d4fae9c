/*
 * Signs a user in by phone number and SMS code, or goes straight to the main screen when a token
 * is already stored. Clicks on the bound views reach onViewClicked, which validates input and then
 * calls either getSMSCode or login on the presenter. A successful code request starts
 * countDownTime, which disables the resend button for 60 seconds and keeps its subscription in
 * countDownDisposable so onDestroy can stop it. A successful login stores the user in Config,
 * SpUtil and the database before opening MainActivity and closing this screen.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.auth.bean.UserBean;
import com.telravo.auth.presenter.AuthPresenter;
import com.telravo.common.db.AppDatabase;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.ui.MainActivity;
import com.telravo.ui.WebViewActivity;
import com.telravo.util.CommonUtil;
import com.telravo.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.sms_code)
    EditText smsCode;
    @BindView(R.id.get_sms_code)
    TextView getSmsCode;
    @BindView(R.id.agree_agreement_ck)
    CheckBox agreeAgreementCk;
    /**
     * Holds the running countdown subscription. It is set in onSubscribe, then disposed and
     * cleared in onDestroy so ticks stop touching the button once the screen is gone.
     */
    Disposable countDownDisposable = null;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty stored token means an earlier login succeeded. The saved user JSON is then
        // restored into Config and the form is never shown, and the return skips the rest of setup
        // for this finishing screen.
        if (!TextUtils.isEmpty(SpUtil.getToken())) {
            Config.sUserBean = new Gson().fromJson(SpUtil.getUserBeanJson(), UserBean.class);
            MainActivity.startActivity(this);
            finish();
            return;
        }
        hideActionBar();
        if (!TextUtils.isEmpty(SpUtil.getToken())) {
            MainActivity.startActivity(this);
            finish();
        }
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
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * One handler serves every bound click. In each network branch the first failing check shows a
     * single toast and returns, so the presenter is only called with a non-empty phone number that
     * passes isMobileSimple.
     */
    @OnClick({R.id.phone_num_clear, R.id.get_sms_code, R.id.left_ll, R.id.login, R.id.agreement1, R.id.agreement2})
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
            // Login needs, in this order, a valid phone number, a non-empty code accepted by
            // isSMSCode and a checked agreement box. For example, an empty code field stops here
            // with the code prompt even when the box is also unchecked.
            case R.id.login:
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
                if (!agreeAgreementCk.isChecked()) {
                    showShortToast("请同意相关协议");
                    return;
                }
                login(phoneStr, smsCodeStr);
                break;
            case R.id.agreement1:
                WebViewActivity.startActivity(this, "http://www.baidu.com", "用户授权协议");
                break;
            case R.id.agreement2:
                WebViewActivity.startActivity(this, "http://www.baidu.com", "隐私协议");
                break;
        }
    }

    /**
     * Always updates the label, but changes the enabled flag and colour only when the state
     * actually flips. Across the 60 disabled ticks the button is therefore recoloured only once.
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
        // Passes 1 as the first argument, where the pay-password screen passes 2. The countdown
        // starts only after the server reports success, and a failure shows the returned reason as
        // a toast.
        obtainPresenter(AuthPresenter.class).getSmsCode(1, mobileNumber, new HttpResponseListener<Void>(){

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
        // Emits 1 to 60, the first at once and then one per second, observed on the main thread so
        // the button can be updated. The label shows 60 minus the tick, so tick 1 shows 59s and
        // tick 60 shows 0s; completion then re-enables the button.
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

                    }

                    @Override
                    public void onComplete() {
                        updateSmsCodeButton("获取验证码", true);
                    }
                });
    }

    private void login(String mobileNumber, String smsCode) {
        obtainPresenter(AuthPresenter.class).login(mobileNumber, smsCode, new HttpResponseListener<UserBean>() {

            @Override
            public void onSuccess(UserBean userBean) {
                // Publishes the user in memory, then persists the JSON, the database row and
                // finally the token. Because onCreate treats a token as proof of login and then
                // reads the JSON, the JSON is written before the token.
                Config.sUserBean = userBean;
                SpUtil.saveUserBeanJson(new Gson().toJson(userBean));
                AppDatabase.getInstance(getApplicationContext()).userDao().saveUserBean(userBean)
                        .subscribeOn(Schedulers.io()).subscribe();
                SpUtil.saveToken(userBean.getToken());
                MainActivity.startActivity(LoginActivity.this);
                finish();
            }

            @Override
            public void onFailed(String failReason) {
                showShortToast(failReason);
            }
        });
    }
}
