/*
 * Lets the user publish a trade offer in one of two directions: give stones and ask for coins, or
 * give coins and ask for stones. startActivity parses both balances from strings into float
 * extras, and onCreate reads them back. onCreate also links the two indicators so that one input
 * panel is shown at a time, and records which one in mViewType. initThisView shows the balances
 * and makes this activity the text watcher of all four amount fields. Every edit runs
 * afterTextChanged, which trims leading characters and refreshes the product preview for the
 * active panel through mul. The publish button needs the agreement box checked; publish() then
 * validates the active panel and sends the type code and both amounts to TradePresenter.
 */
package com.telravo.trade.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.trade.event.PublishEvent;
import com.telravo.trade.presenter.TradePresenter;
import com.telravo.ui.WebViewActivity;
import com.telravo.widget.TradeIndicator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class PublishTradeActivity extends BaseActivity implements TextWatcher {

    public static final int TYPE_STONE_COUNT = 1; // 查看晶石数量
    public static final int TYPE_COIN_COUNT = 2;  // 查看 中享币的数量
    public static final String TAG_STONE_COUNT = "TAG_STONE_COUNT";
    public static final String TAG_COIN_COUNT = "TAG_COIN_COUNT";

    /**
     * Active panel, either TYPE_STONE_COUNT (1) or TYPE_COIN_COUNT (2). It chooses which fields
     * publish validates and which preview afterTextChanged refreshes, and it is sent to the
     * presenter as the type string.
     */
    int mViewType = TYPE_STONE_COUNT;

    float currentCount = 0;
    float mCurrentStoneCount = 0;
    float mCurrentCoinCount = 0;

    /**
     * Both strings go through Float.parseFloat, so a null or non-numeric balance throws before the
     * intent is built. The balances travel as float extras under TAG_STONE_COUNT and
     * TAG_COIN_COUNT.
     */
    public static void startActivity(Context context, String current, String coinCount) {
        Intent intent = new Intent(context, PublishTradeActivity.class);
        intent.putExtra(TAG_STONE_COUNT, Float.parseFloat(current));
        intent.putExtra(TAG_COIN_COUNT, Float.parseFloat(coinCount));
        context.startActivity(intent);
    }

    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.trade_stone)
    TradeIndicator tradeStone;
    @BindView(R.id.trade_coin)
    TradeIndicator tradeCoin;
    @BindView(R.id.trade_stone_count)
    TextView tradeStoneCount;
    @BindView(R.id.trade_stone_out_count)
    EditText tradeStoneOutCount;
    @BindView(R.id.trade_stone_in_count)
    EditText tradeStoneInCount;
    @BindView(R.id.trade_coin_pre)
    TextView tradeCoinPre;
    @BindView(R.id.trade_stone_ll)
    LinearLayout tradeStoneLl;

    @BindView(R.id.trade_coin_count)
    TextView tradeCoinCount;
    @BindView(R.id.trade_coin_out_count)
    EditText tradeCoinOutCount;
    @BindView(R.id.trade_coin_in_count)
    EditText tradeCoinInCount;
    @BindView(R.id.trade_stone_pre)
    TextView tradeStonePre;
    @BindView(R.id.trade_coin_ll)
    LinearLayout tradeCoinLl;

    @BindView(R.id.agree_agreement_ck)
    CheckBox agreeAgreementCk;
    @BindView(R.id.contract_link)
    TextView contractLink;
    @BindView(R.id.publish)
    Button publish;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_publish_trade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();

        // The indicators mirror each other: checking one unchecks the other, and unchecking one
        // checks the other. The visible panel and mViewType follow whichever side ends up checked.
        tradeStone.setOnCheckedChangeLisener(new TradeIndicator.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                if (isChecked) {
                    tradeCoin.setChecked(false);
                    tradeStoneLl.setVisibility(View.VISIBLE);
                    tradeCoinLl.setVisibility(View.GONE);
                    mViewType = TYPE_STONE_COUNT;
                } else {
                    tradeCoin.setChecked(true);
                    tradeStoneLl.setVisibility(View.GONE);
                    tradeCoinLl.setVisibility(View.VISIBLE);
                    mViewType = TYPE_COIN_COUNT;
                }
            }
        });
        tradeCoin.setOnCheckedChangeLisener(new TradeIndicator.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                if (isChecked) {
                    tradeStone.setChecked(false);
                    tradeStoneLl.setVisibility(View.GONE);
                    tradeCoinLl.setVisibility(View.VISIBLE);
                    mViewType = TYPE_COIN_COUNT;
                } else {
                    tradeStone.setChecked(true);
                    tradeStoneLl.setVisibility(View.VISIBLE);
                    tradeCoinLl.setVisibility(View.GONE);
                    mViewType = TYPE_STONE_COUNT;
                }
            }
        });

        // A missing extra defaults to 0, so any positive amount entered on that side fails the
        // limit check in publish.
        mCurrentStoneCount = getIntent().getFloatExtra(TAG_STONE_COUNT, 0.0f);
        mCurrentCoinCount = getIntent().getFloatExtra(TAG_COIN_COUNT, 0.0f);

        initThisView();
    }


    /**
     * All four fields share this one watcher, so afterTextChanged cannot tell which field changed.
     * It re-reads both fields of the active panel instead.
     */
    void initThisView() {
        tradeStoneCount.setText(String.valueOf(mCurrentStoneCount));
        tradeCoinCount.setText(String.valueOf(mCurrentCoinCount));

        tradeStoneOutCount.addTextChangedListener(this);
        tradeStoneInCount.addTextChangedListener(this);

        tradeCoinOutCount.addTextChangedListener(this);
        tradeCoinInCount.addTextChangedListener(this);

    }


    /**
     * Publishing is blocked by the agreement checkbox before any field validation runs.
     */
    @OnClick({R.id.left_ll, R.id.contract_link, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.contract_link:
                WebViewActivity.startActivity(PublishTradeActivity.this, "http://www.baidu.com", "交易服务协议");
                break;
            case R.id.publish:
                if (!agreeAgreementCk.isChecked()) {
                    showShortToast("请同意相关协议");
                    return;
                }

                publish();
                break;
        }
    }


    /**
     * Validates only the active panel, in this order: the given amount is non-empty, it is not
     * above the matching balance, and the requested amount is non-empty. The first failure shows a
     * toast and returns. Out and in keep their "0" defaults only when mViewType matches neither
     * type.
     */
    void publish() {
        String out = "0", in = "0";
        if (mViewType == TYPE_STONE_COUNT) {
            out = tradeStoneOutCount.getText().toString();
            if (TextUtils.isEmpty(out)) {
                showShortToast("请输入付出众享晶石数量");
                return;
            }
            // The comparison uses float against the balance from the intent, so an amount equal to
            // the balance passes. With a stone balance of 10.0, entering 10 passes and entering 12
            // stops here.
            if (mCurrentStoneCount < Float.valueOf(out)) {
                showShortToast("输入付出的众享晶石数量不能超过" + mCurrentStoneCount);
                return;
            }
            in = tradeStoneInCount.getText().toString();

            if (TextUtils.isEmpty(in)) {
                showShortToast("请输入需求众享币数量");
                return;
            }

        } else if (mViewType == TYPE_COIN_COUNT) {
            out = tradeCoinOutCount.getText().toString();
            if (TextUtils.isEmpty(out)) {
                showShortToast("请输入付出众享币数量");
                return;
            }
            if (mCurrentCoinCount < Float.valueOf(out)) {
                showShortToast("输入付出的众享币数量不能超过" + mCurrentCoinCount);
                return;
            }
            in = tradeCoinInCount.getText().toString();
            if (TextUtils.isEmpty(in)) {
                showShortToast("请输入需求众享晶石数量");
                return;
            }
        }


        // The type goes out as "1" or "2". On success a PublishEvent is posted on the default
        // EventBus before the screen finishes. On failure the error string is shown and the screen
        // stays open, so the user can retry.
        obtainPresenter(TradePresenter.class).publishTradeInfo("" + mViewType, out, in, new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                EventBus.getDefault().post(new PublishEvent());
                finish();
            }

            @Override
            public void onFailed(String error) {
                showShortToast(error);
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String temp = s.toString();

        // Removes one bad leading character per call: a leading dot, or a leading zero that is not
        // followed by a dot. So "05" becomes "5" and "0.5" is kept. Changing s here calls
        // afterTextChanged again, which repeats the trim, so "005" goes to "05" and then to "5".
        if (!TextUtils.isEmpty(temp)) {

            int length = s.toString().length();

            if (length >= 1 && temp.startsWith(".")) {
                s.replace(0, 1, "");
            } else if (length >= 2 && temp.startsWith("0") && temp.charAt(1) != '.') {
                s.replace(0, 1, "");
            }
        }

        // The stone panel fills tradeCoinPre and the coin panel fills tradeStonePre. An empty
        // field or a lone "." shows 0 instead of reaching mul, where BigDecimal would reject the
        // text.
        if (mViewType == TYPE_STONE_COUNT) {
            String out = tradeStoneOutCount.getText().toString().trim();
            String in = tradeStoneInCount.getText().toString().trim();


            if (!TextUtils.isEmpty(out) && !TextUtils.equals(out, ".") && !TextUtils.isEmpty(in) && !TextUtils.equals(in, "."))
                tradeCoinPre.setText("" + mul(out, in));
            else {
                tradeCoinPre.setText("0");
            }
        } else if (mViewType == TYPE_COIN_COUNT) {
            String out = tradeCoinOutCount.getText().toString().trim();
            String in = tradeCoinInCount.getText().toString().trim();

            if (!TextUtils.isEmpty(out) && !TextUtils.equals(out, ".") && !TextUtils.isEmpty(in) && !TextUtils.equals(in, "."))
                tradeStonePre.setText("" + mul(out, in));
            else {
                tradeStonePre.setText("0");
            }
        }

    }


    /**
     * Multiplies the two decimal strings exactly with BigDecimal, converts the product to double,
     * then formats it to two decimals rounding half up. For example, "2.5" and "1.25" give 3.125,
     * which is shown as "3.13".
     */
    public static String mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(b1.multiply(b2).doubleValue());
    }
}
