/*
 * Shows one trade exchange, loaded by the id passed in the intent, and lets the user confirm it
 * with a payment password. onCreate registers on the EventBus and calls getData, whose success
 * stores the TradeExchange in mTradeExchange and copies its values into the bound TextViews
 * through updateUI. Tapping publish either opens SetPayPasswordActivity, whose SetPayPwdEvent
 * makes this screen reload, or shows PayFragment, whose finished input calls exchange. A confirmed
 * exchange posts TradeExchangeEvent, which TradeListActivity answers by reloading its first page,
 * and then closes this screen.
 */
package com.telravo.trade.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.auth.event.SetPayPwdEvent;
import com.telravo.auth.ui.SetPayPasswordActivity;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.trade.bean.TradeExchange;
import com.telravo.trade.event.TradeExchangeEvent;
import com.telravo.trade.presenter.TradePresenter;
import com.telravo.widget.NiceImageView;
import com.telravo.widget.PayPwdView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeExchangeActivity extends BaseActivity {
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left_user_iv)
    NiceImageView leftUserIv;
    @BindView(R.id.left_money)
    TextView leftMoney;
    @BindView(R.id.right_user_iv)
    NiceImageView rightUserIv;
    @BindView(R.id.right_money)
    TextView rightMoney;
    @BindView(R.id.stone_count)
    TextView stoneCount;
    @BindView(R.id.after_stone_count)
    TextView afterStoneCount;
    @BindView(R.id.coin_count)
    TextView coinCount;
    @BindView(R.id.after_coin_count)
    TextView afterCoinCount;

    /**
     * Read once from the "exchangeId" extra in onCreate and sent with both the load request and
     * the confirm request; it is null if the extra is absent.
     */
    private String mExchangeId;

    /**
     * Created on the first publish tap and reused after that, so each tap replaces its arguments
     * and input callback; exchange dismisses it on success.
     */
    private PayFragment mPayFragment;
    /**
     * Stays null until the first load succeeds, and a publish tap returns early while it is null.
     */
    private TradeExchange mTradeExchange;

    public static void startActivity(Context context, String exchangeId) {
        Intent intent = new Intent(context, TradeExchangeActivity.class);
        // The key must match the one onCreate reads with getStringExtra.
        intent.putExtra("exchangeId", exchangeId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_trade_exchange;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first request, so a SetPayPwdEvent posted while this screen sits
        // in the back stack still reaches it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        hideActionBar();
        mExchangeId = getIntent().getStringExtra("exchangeId");
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread after a payment password is set and refetches the exchange, so the
     * next publish tap sees the new getIs_set_pay_password value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetPayPwdEvent event) {
        getData();
    }

    private void getData() {
        // On failure mTradeExchange and the views keep their previous contents and only a toast is
        // shown.
        obtainPresenter(TradePresenter.class).getTradeExchangeData(mExchangeId, new HttpResponseListener<TradeExchange>() {
            @Override
            public void onSuccess(TradeExchange data) {
                mTradeExchange = data;
                updateUI();
            }

            @Override
            public void onFailed(String errorMsg) {
                showShortToast(errorMsg);
            }
        });
    }

    private void updateUI() {
        if (mTradeExchange != null) {
            type.setText(mTradeExchange.getType());
            title.setText(mTradeExchange.getTitle());
            // String.valueOf turns each amount into text, whatever numeric type the getters
            // return.
            leftMoney.setText(String.valueOf(mTradeExchange.getZxjs()));
            rightMoney.setText(String.valueOf(mTradeExchange.getZxb()));
            stoneCount.setText(String.valueOf(mTradeExchange.getNow_zxjs()));
            coinCount.setText(String.valueOf(mTradeExchange.getNow_zxb()));
            afterStoneCount.setText(String.valueOf(mTradeExchange.getAfter_zxjs()));
            afterCoinCount.setText(String.valueOf(mTradeExchange.getAfter_zxb()));
        }
    }

    @OnClick({R.id.left_ll, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.publish:
                if (mTradeExchange == null) {
                    return;
                }
                // A value of "0" sends the user to set a payment password first; any other value,
                // null included, opens the password dialog.
                if (TextUtils.equals(mTradeExchange.getIs_set_pay_password(), "0")) {
                    SetPayPasswordActivity.startActivity(TradeExchangeActivity.this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_title", "请输入兑换密码");
                    // The amount and unit in the dialog follow the type: getZxjs with "众享晶石" for
                    // "出售", getZxb with "众享币" for every other type.
                    if (TextUtils.equals(mTradeExchange.getType(), "出售")) {
                        //出售
                        bundle.putString("extra_content", "" + mTradeExchange.getZxjs());
                        bundle.putString("sub_extra_content", "众享晶石");
                    } else {
                        //求购
                        bundle.putString("extra_content", "" + mTradeExchange.getZxb());
                        bundle.putString("sub_extra_content", "众享币");
                    }
                    if (mPayFragment == null) {
                        mPayFragment = new PayFragment();
                    }
                    // Arguments and callback are set before show, so the dialog displays the
                    // current amount and calls exchange with the password entered this time.
                    mPayFragment.setArguments(bundle);
                    mPayFragment.setInputCallBack(new PayPwdView.InputCallBack() {
                        @Override
                        public void onInputFinish(String pwd) {
                            exchange(pwd);
                        }
                    });
                    mPayFragment.show(getSupportFragmentManager(), "Pay");
                }
                break;
        }
    }

    /**
     * Sends the id and the entered password. On success the dialog is closed, TradeExchangeEvent
     * is posted so the list reloads, and the activity finishes; on failure the dialog stays open
     * and a toast shows the message.
     */
    void exchange(String pwd) {
        obtainPresenter(TradePresenter.class).tradeExchangeConfirm(mExchangeId, pwd, new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (mPayFragment != null) {
                    mPayFragment.dismiss();
                }
                EventBus.getDefault().post(new TradeExchangeEvent());
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                showShortToast(errorMsg);
            }
        });
    }
}
