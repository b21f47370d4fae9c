/*
 * Lets the user exchange coins in either direction: recharge (type 2, the default) or cash-out
 * (type 1). Two mirrored indicators set mViewType, clear the amount when a side becomes checked,
 * and relabel the payment row through updateUI. A whole coin count typed into inputMoney appears
 * in money as one tenth of its value, rounded down. A picker fills mPayType. confirm checks both
 * values, then sends the type, the coin count and the text in money to TradePresenter.
 */
package com.telravo.trade.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.me.event.RefreshEvent;
import com.telravo.trade.bean.PayMethod;
import com.telravo.trade.bean.PayMethodBean;
import com.telravo.trade.event.TradeExchangeEvent;
import com.telravo.trade.presenter.TradePresenter;
import com.telravo.widget.TradeIndicator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class RechargeAndCashTradeActivity extends BaseActivity {
    public static final int TYPE_CASH                = 1; // 兑现
    public static final int TYPE_RE_CHARGE           = 2; // 充值
    /**
     * Starts as recharge; onCreate ends with updateUI so the labels match this value.
     */
    int mViewType = TYPE_RE_CHARGE;

    float currentCount = 0;
    float mCurrentStoneCount = 0;
    float mCurrentCoinCount = 0;

    /**
     * Label of the chosen payment method. It stays null until the picker is used, and confirm
     * refuses to continue while it is empty.
     */
    private String mPayType;

    public static final String TAG_COIN_COUNT = "TAG_COIN_COUNT";

    public static void startActivity(Context context, float coinCount) {
        Intent intent = new Intent(context, RechargeAndCashTradeActivity.class);
        intent.putExtra(TAG_COIN_COUNT, coinCount);
        context.startActivity(intent);
    }

    @BindView(R.id.recharge)
    TradeIndicator recharge;
    @BindView(R.id.cash)
    TradeIndicator cash;
    @BindView(R.id.coin_count)
    TextView coinCount;

    @BindView(R.id.input_money)
    EditText inputMoney;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.pay_method)
    TextView payMethod;
    @BindView(R.id.pay_title)
    TextView payTitle;
    @BindView(R.id.sub_title)
    TextView subTitle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_trade_recharge_and_cash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();

        // Checking either side empties the amount field, and the watcher then resets money to "0".
        // Unchecking a side only flips the other indicator. updateUI runs in both branches so the
        // labels follow mViewType.
        recharge.setOnCheckedChangeLisener(new TradeIndicator.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                if (isChecked) {
                    cash.setChecked(false);
                    mViewType = TYPE_RE_CHARGE;
                    inputMoney.setText("");
                } else {
                    cash.setChecked(true);
                    mViewType = TYPE_CASH;
                }
                updateUI();
            }
        });
        cash.setOnCheckedChangeLisener(new TradeIndicator.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                if (isChecked) {
                    recharge.setChecked(false);
                    mViewType = TYPE_CASH;
                    inputMoney.setText("");
                } else {
                    recharge.setChecked(true);
                    mViewType = TYPE_RE_CHARGE;
                }
                updateUI();
            }
        });

        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();


                // An empty field skips the parsing below and shows "0".
                if (!TextUtils.isEmpty(temp)) {

                    int length = s.toString().length();

                    // Removes one leading zero per call when the text is longer than one
                    // character, so "05" becomes "5" and a lone "0" stays. The replace calls this
                    // watcher again, so "005" ends up as "5".
                    if (length > 1 && temp.startsWith("0")) {
                        s.replace(0, 1, "");
                    }

                    // Integer division by 10 drops the remainder: 25 shows 2 and 9 shows 0.
                    // Integer.valueOf throws on non-digit text or on values above
                    // Integer.MAX_VALUE.
                    money.setText(String.valueOf(Integer.valueOf(s.toString()) / 10));

                } else
                    money.setText("0");
            }
        });

        mCurrentCoinCount = getIntent().getFloatExtra(TAG_COIN_COUNT, 0.0f);
        coinCount.setText("" + mCurrentCoinCount);

        updateUI();
    }


    /**
     * Only the two labels depend on the mode. The picker takes its title from payTitle when it
     * opens, so the title follows the mode too.
     */
    void updateUI() {
        if (mViewType == TYPE_RE_CHARGE) {
            payTitle.setText("兑换方式");
            subTitle.setText("兑换众享币数目");

        } else if (mViewType == TYPE_CASH) {
            payTitle.setText("提现到");
            subTitle.setText("提现众享币数目");
        }
    }


    @OnClick({R.id.left_ll, R.id.pay_method_ll, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.pay_method_ll:
                KeyboardUtils.hideSoftInput(this);

                // The list is rebuilt on every tap and holds a single payment entry with id 1. The
                // selected index is looked up in this same list.
                final ArrayList<String> dataList = new PayMethod
                        .Builder().addPayMethod(new PayMethodBean(1, "微信支付")).getStrArray();
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mPayType = dataList.get(options1);
                        payMethod.setText(mPayType);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText(payTitle.getText().toString())
                        .build();

                pvOptions.setPicker(dataList);//添加数据源
                pvOptions.show();
                break;
            case R.id.confirm:
                confirm();
                break;
        }
    }


    /**
     * Both modes check the payment method first, then a non-empty coin count. The amount sent is
     * whatever the watcher last wrote into money, which is num divided by 10 with integer
     * division.
     */
    void confirm() {
        String num = inputMoney.getText().toString();
        String rmbAmount = money.getText().toString();

        if (mViewType == TYPE_RE_CHARGE) {
            if (TextUtils.isEmpty(mPayType)) {
                showShortToast("请选择兑换方式");
                return;
            }
            if (TextUtils.isEmpty(num)) {
                showShortToast("请输入兑换众享币数目");
                return;
            }
        } else if (mViewType == TYPE_CASH) {
            if (TextUtils.isEmpty(mPayType)) {
                showShortToast("请选择提现方式");
                return;
            }
            if (TextUtils.isEmpty(num)) {
                showShortToast("请输入提现众享币数目");
                return;
            }
        }




        // The type is sent as "1" for cash-out or "2" for recharge. Either answer opens the result
        // screen; on success this screen closes and the trade centre and personal centre reload.
        obtainPresenter(TradePresenter.class).rechargeOrCash("" + mViewType, num, rmbAmount, "", new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Both refresh events are posted before the result screen opens and this screen
                // finishes.
                EventBus.getDefault().post(new TradeExchangeEvent());
                EventBus.getDefault().post(new RefreshEvent());
                RechargeAndCashTradeResultActivity.startActivity(RechargeAndCashTradeActivity.this, RechargeAndCashTradeResultActivity.TAG_SUCCESS, num, rmbAmount);
                finish();
            }

            @Override
            public void onFailed(String error) {
                showShortToast(error);
                // On failure this screen stays open under the result screen and keeps the entered
                // values.
                RechargeAndCashTradeResultActivity.startActivity(RechargeAndCashTradeActivity.this, RechargeAndCashTradeResultActivity.TAG_FAIL, num, rmbAmount);
            }
        });
    }
}
