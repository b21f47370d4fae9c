/*
 * Shows the outcome of a coin recharge. Callers launch it through startActivity with a result
 * type, a coin count and a number. onCreate reads those extras once and switches the layout
 * between its success and failure panels. The back control and the finish button both just close
 * the screen.
 */
package com.telravo.trade.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity;

/**
 * 充值智享币结果页面
 */
public class RechargeAndCashTradeResultActivity extends BaseActivity {

    /**
     * Intent extra keys shared by startActivity and onCreate. Renaming a key on one side breaks
     * the hand-off.
     */
    public final static String TAG_TYPE = "TAG_TYPE";
    public final static String TAG_COIN_COUNT = "TAG_COIN_COUNT";
    public final static String TAG_NUM = "TAG_NUM";

    public final static int TAG_SUCCESS = 1;
    public final static int TAG_FAIL = 2;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.result_title)
    TextView resultTitle;
    @BindView(R.id.coin_count)
    TextView coinCount;
    @BindView(R.id.success_ll)
    LinearLayout successLl;
    @BindView(R.id.fail_ll)
    LinearLayout failLl;
    @BindView(R.id.number)
    TextView number;

    public static void startActivity(Context context, int type, String coinCount, String num) {
        Intent intent = new Intent(context, RechargeAndCashTradeResultActivity.class);
        intent.putExtra(TAG_TYPE, type);
        intent.putExtra(TAG_COIN_COUNT, coinCount);
        intent.putExtra(TAG_NUM, num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        // A missing type extra defaults to 1, which equals TAG_SUCCESS, so an intent without it
        // renders the success layout. Any value other than 1 or 2 leaves the layout as inflated.
        int type = getIntent().getIntExtra(TAG_TYPE, 1);
        String coin = getIntent().getStringExtra(TAG_COIN_COUNT);
        String code = getIntent().getStringExtra(TAG_NUM);
        // Both branches show the number, but only success fills the coin count. For example, type
        // 2 hides successLl, so the coin value is never displayed.
        if (type == TAG_SUCCESS) {
            title.setText("充值成功");
            img.setImageResource(R.drawable.ic_recharge_succss);
            resultTitle.setText("充值成功");
            successLl.setVisibility(View.VISIBLE);
            coinCount.setText(coin);
            failLl.setVisibility(View.GONE);
            number.setText(code);
        } else if (type == TAG_FAIL) {
            title.setText("充值失败");
            img.setImageResource(R.drawable.ic_recharge_fail);
            resultTitle.setText("充值失败");
            successLl.setVisibility(View.GONE);
            failLl.setVisibility(View.VISIBLE);
            number.setText(code);
        }
    }

    @OnClick({R.id.left_ll, R.id.finish})
    public void onViewClicked(View view) {
        // Both ids fall through to the same finish call. Their click listeners are attached by the
        // generated binding.
        switch (view.getId()) {
            case R.id.left_ll:
            case R.id.finish:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_trade_recharge_and_cash_result;
    }
}
