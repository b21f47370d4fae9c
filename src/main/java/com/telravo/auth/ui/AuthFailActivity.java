/*
 * Shows the verification-failed screen. Tapping clickHere closes it and opens AuthActivity so that
 * verification can start over.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity;

public class AuthFailActivity extends BaseActivity {
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AuthFailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("审核失败");
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_fail;
    }

    @OnClick(R.id.clickHere)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.clickHere) {
            // finish only schedules the close, so this activity is still a usable context for
            // starting AuthActivity.
            finish();
            AuthActivity.startActivity(this);
        }
    }
}
