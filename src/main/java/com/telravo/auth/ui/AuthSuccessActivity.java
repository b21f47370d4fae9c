/*
 * Shows an approval screen under a fixed title. Tapping the clickHere view closes it and starts
 * AuthActivity through that class's static startActivity.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity;

public class AuthSuccessActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("审核成功");
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AuthSuccessActivity.class));
    }

    @OnClick(R.id.clickHere)
    public void onViewClicked(View view ) {
        if (view.getId() == R.id.clickHere) {
            // finish only marks this activity to close, so the next screen can still be started
            // afterwards with this instance as the launching context.
            finish();
            AuthActivity.startActivity(AuthSuccessActivity.this);
        }
    }
}
