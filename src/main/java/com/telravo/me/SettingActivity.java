/*
 * Settings screen whose single tap handler dispatches on the clicked view's id. Cache clearing
 * shows a toast, privacy opens a web page, account safety opens only after a login check, and
 * logout erases the stored session. Logout wipes the saved token and user JSON, then restarts at
 * SplashActivity in a fresh task and finishes this screen.
 */
package com.telravo.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.AuthInterceptUtil;
import com.telravo.common.ui.BaseActivity;
import com.telravo.splash.ui.SplashActivity;
import com.telravo.ui.WebViewActivity;
import com.telravo.util.SpUtil;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_clear_cache, R.id.tv_privacy, R.id.tv_app_setting, R.id.tv_account_safe, R.id.tv_about_us, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_cache:
                showShortToast("缓存清除成功");
                break;
            case R.id.tv_privacy:
                // Opens a fixed URL in WebViewActivity, with the second string as the page title.
                WebViewActivity.startActivity(this, "http://www.baidu.com", "隐私协议");
                break;
            case R.id.tv_account_safe:
                // Opens the screen only when intercept returns true.
                if (AuthInterceptUtil.intercept(this, AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    AccountSafeActivity.startActivity(this);
                }
                break;
            case R.id.btn_logout:
                // 注销登录
                SpUtil.saveToken(null);
                // Both values are cleared before the restart, so SplashActivity finds no stored
                // session.
                SpUtil.saveUserBeanJson(null);

                Intent intent = new Intent(this, SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back
                // cannot return to a logged-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }

    }

    /**
     * Adds no extras, so the caller needs nothing but a Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
}
