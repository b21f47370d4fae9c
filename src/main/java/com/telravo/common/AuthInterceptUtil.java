/*
 * Checks conditions before an action, using flags that select a login check, an is_smrz check, or
 * both. A login failure opens LoginActivity when the stored token is empty. An is_smrz failure
 * shows AuthWarningDialogFragment when Config.sUserBean is null or its is_smrz is 0. The method
 * returns true only when every requested check passes, and it stops at the first failure.
 */
package com.telravo.common;

import android.content.Intent;
import android.text.TextUtils;

import com.telravo.Config;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.auth.ui.dialog.AuthWarningDialogFragment;
import com.telravo.common.ui.BaseActivity;
import com.telravo.util.SpUtil;

public class AuthInterceptUtil {

    /**
     * Bit flags that can be combined with |; the values are hex, so they are 1 and 16 rather than
     * 1 and 2.
     */
    public static final int AUTH_INTERCEPT_LOGIN    = 0x00000001;
    public static final int AUTH_INTERCEPT_AUTH     = 0x00000010;

    public static boolean intercept(BaseActivity activity, int flags) {
        /*登陆拦截*/
        if ((flags & AUTH_INTERCEPT_LOGIN) == AUTH_INTERCEPT_LOGIN &&
                TextUtils.isEmpty(SpUtil.getToken())) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // Returning here means a logged-out user with both flags set never reaches the is_smrz
            // check.
            return false;
        }

        /*实名认证拦截*/
        if ((flags & AUTH_INTERCEPT_AUTH) == AUTH_INTERCEPT_AUTH &&
                ( Config.sUserBean==null || Config.sUserBean.getIs_smrz() == 0 )) {
            AuthWarningDialogFragment.show(activity.getSupportFragmentManager());
            return false;
        }

        return true;
    }
}
