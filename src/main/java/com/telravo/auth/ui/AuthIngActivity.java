/*
 * Shows a waiting screen under a fixed title, with content from the activity_auth_ing layout
 * returned by getContentLayoutId; tapping the clickHere view closes the screen.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity;

public class AuthIngActivity extends BaseActivity {


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_ing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("等待审核");
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AuthIngActivity.class));
    }

    @OnClick(R.id.clickHere)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.clickHere) {
            finish();
        }
    }
}
