/*
 * Shows the account and security screen, with its layout taken from getContentLayoutId, and routes
 * taps on its two entries to the pay-password change screen and the phone-number change screen.
 */
package com.telravo.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telravo.R;
import com.telravo.auth.ui.ChangePayPasswordActivity;
import com.telravo.auth.ui.ChangePhoneNumActivity;
import com.telravo.common.ui.BaseActivity;

/**
 * 账号与安全界面
 */
public class AccountSafeActivity extends BaseActivity {

    /**
     * Starts this screen from any context without extras, because the screen reads no input from
     * its intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("账号与安全");
    }

    /**
     * Both ids share this one handler. A new clickable entry needs its id both in the annotation
     * list and in the switch; an id that is listed but not matched falls into the empty default
     * and does nothing.
     */
    @OnClick({R.id.tv_modify_password, R.id.tv_modify_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_password:
                ChangePayPasswordActivity.startActivity(this);
                break;
            case R.id.tv_modify_phone:
                ChangePhoneNumActivity.startActivity(this);
                break;
            default:
                break;
        }
    }
}
