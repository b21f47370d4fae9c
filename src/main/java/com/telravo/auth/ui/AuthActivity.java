/*
 * Shows the state of five identity checks and opens the screen for each one. On creation it
 * requests an AuthBean through AuthPresenter and pushes each status into its AuthStatusTextView.
 * It also subscribes to AuthEvent on the default EventBus, so a screen that posts that event
 * triggers the same reload; AuthBankCardActivity does this after a successful submit. The last
 * successful AuthBean is kept and read when the driver, info or store rows are tapped, because
 * those rows are gated on the real-name status.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.auth.bean.AuthBean;
import com.telravo.auth.event.AuthEvent;
import com.telravo.auth.presenter.AuthPresenter;
import com.telravo.auth.ui.view.AuthStatusTextView;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份认证
 */
public class AuthActivity extends BaseActivity {
    /**
     * Stays null until the first request succeeds; isAllowAuth treats null as not allowed.
     */
    private AuthBean mAuthBean;

    @BindView(R.id.tv_auth_real_name_status)
    AuthStatusTextView mAuthRealNameStatusTV;

    @BindView(R.id.tv_bank_card_status)
    AuthStatusTextView mAuthBankCardStatusTV;

    @BindView(R.id.tv_driver_status)
    AuthStatusTextView mAuthDriverStatusTV;

    @BindView(R.id.tv_info_status)
    AuthStatusTextView mAuthInfoStatusTV;

    @BindView(R.id.tv_store_status)
    AuthStatusTextView mAuthStoreStatusTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("身份认证");

        loadAuthData();

        // Unregistered in onDestroy, so the default bus does not keep this activity reachable
        // after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the reload on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthEvent event){
        loadAuthData();
    }

    /**
     * 获取认证数据
     */
    private void loadAuthData(){
        obtainPresenter(AuthPresenter.class).requestAuthData(new HttpResponseListener<AuthBean>() {
            @Override
            public void onSuccess(AuthBean result) {
                // Replaced on every successful reload, so the gate below always reads the most
                // recent statuses.
                mAuthBean = result;

                validateStatus(result);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 验证状态
     *
     * @param bean  认证状态Bean
     */
    private void validateStatus(AuthBean bean){
        mAuthRealNameStatusTV.setAuthStatus(bean.getIs_smrz());
        mAuthBankCardStatusTV.setAuthStatus(bean.getIs_yhkrz());
        mAuthDriverStatusTV.setAuthStatus(bean.getIs_jsyrz());
        mAuthInfoStatusTV.setAuthStatus(bean.getIs_xxbrz());
        mAuthStoreStatusTV.setAuthStatus(bean.getIs_sjrz());
    }

    /**
     * 是否允许认证
     */
    private boolean isAllowAuth(){
        // Allowed only when getIs_smrz() returns exactly 1. A value of 0, any other value, or no
        // data yet (request still pending or failed) shows the dialog and returns false.
        if (mAuthBean != null && mAuthBean.getIs_smrz() == 1){
            return true;
        }else {
            new CustomDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("请先提交实名认证，再进行其他认证")
                    .setConfirmText("确定")
                    .setOnClickListener((dialog, which) -> {
                            dialog.dismiss();
                    })
                    .create().show();
        }

        return false;
    }


    @OnClick({
            R.id.tv_auth_real_name_status,
            R.id.tv_bank_card_status,
            R.id.tv_driver_status,
            R.id.tv_info_status,
            R.id.tv_store_status
    })
    public void onClicked(View view){
        // The real-name and bank card rows open without the check; the other three rows go through
        // isAllowAuth first.
        if (view.getId() == R.id.tv_auth_real_name_status){ //真实姓名
            AuthRealNameActivity.startActivity(this);
        }else if (view.getId() == R.id.tv_bank_card_status){ //银行卡
            AuthBankCardActivity.startActivity(this);
        }else if (view.getId() == R.id.tv_driver_status){   //司机认证
            if (isAllowAuth()){
                AuthDriverActivity.startActivity(this);
            }
        }else if (view.getId() == R.id.tv_info_status){     //信息部
            if (isAllowAuth()){
                AuthInfoActivity.startActivity(this);
            }
        }else if (view.getId() == R.id.tv_store_status){     //商家
            if (isAllowAuth()){
                AuthStoreActivity.startActivity(this);
            }
        }
    }

    /**
     * Static entry point, so callers need only a Context to open this screen.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,AuthActivity.class));
    }

}
