/*
 * Loads a SportLevel from SportPresenter in onCreate, and updateUI shows its picture, level text
 * and hanshui value. Confirm does nothing until the data has arrived. If the level reports no pay
 * password, confirm opens SetPayPasswordActivity. Otherwise it opens PayFragment, whose password
 * callback sends the upgrade request. Success closes the screen and any failure shows a toast.
 */
package com.telravo.sports.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telravo.R;
import com.telravo.auth.ui.SetPayPasswordActivity;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.sports.bean.SportLevel;
import com.telravo.sports.presenter.SportPresenter;
import com.telravo.trade.ui.PayFragment;
import com.telravo.widget.PayPwdView;

public class SportUpgradeLevelActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_hanshui)
    TextView hanshui;

    private SportLevel mSportLevel;
    /**
     * Kept across confirm presses so that one PayFragment instance is reused.
     */
    private PayFragment mPayFragment;

    public static void startActivity(Context context) {
        Intent starter = new Intent(context, SportUpgradeLevelActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sport_upgrade_level_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        getData();
    }

    private void getData() {
        obtainPresenter(SportPresenter.class).getSportLevelData(new HttpResponseListener<SportLevel>() {
            @Override
            public void onSuccess(SportLevel sportLevel) {
                mSportLevel = sportLevel;
                updateUI();
            }

            @Override
            public void onFailed(String message) {
                showShortToast(message);
            }
        });
    }

    private void updateUI() {
        if (mSportLevel != null){
            Glide.with(this).load(mSportLevel.getLevel_picture()).into(image);
            text.setText(mSportLevel.getLevel_ch());
            // Appending "" turns the value into text before it is shown.
            hanshui.setText(mSportLevel.getHanshui() + "");
        }
    }

    @OnClick({R.id.left_ll, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;

            case R.id.confirm:
                // The level data has not loaded yet, so the tap is ignored.
                if (mSportLevel == null){
                    return;
                }
                // TextUtils.equals accepts null, so only the exact text "0" leads to setting a
                // password. A null or any other value goes to payment.
                if (TextUtils.equals(mSportLevel.getIs_set_pay_password(), "0")){
                    SetPayPasswordActivity.startActivity(this);
                }else {
                    pay();
                }
                break;
        }
    }

    /**
     * Reads mSportLevel without a null check and relies on the confirm guard having passed.
     */
    void pay() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", "请输入密码");// 支付标题
        bundle.putString("extra_content", mSportLevel.getHanshui());// 支付金额
        bundle.putString("sub_extra_content", "兑换汗水");

        // The fragment is created once, but its arguments and callback are replaced on every call,
        // so it always shows the current amount.
        if (mPayFragment == null){
            mPayFragment = new PayFragment();
        }
        mPayFragment.setArguments(bundle);
        mPayFragment.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String password) {
                // mSportLevel is read when input finishes, not when the dialog opens.
                sportUpgradeLevel(mSportLevel.getHanshui(), password);
            }
        });
        mPayFragment.show(getSupportFragmentManager(), "Pay");
    }

    /**
     * 升级到新一级
     * @param hanshui 汗水
     * @param password 支付密码
     */
    private void sportUpgradeLevel(String hanshui, String password) {
        // Only the password is passed to the presenter. On success the screen closes. On failure a
        // toast appears and the screen stays open, so confirm can be pressed again.
        obtainPresenter(SportPresenter.class).sportUpgradeLevel(password, new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                finish();
            }

            @Override
            public void onFailed(String message) {
                showShortToast(message);
            }
        });
    }
}
