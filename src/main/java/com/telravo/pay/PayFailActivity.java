/*
 * Screen shown after a failed order request, started with a wuliuId extra. The left_ll view and
 * the back button only close it, while the exchange button closes it and opens
 * TradeCenterActivity. The wuliuId extra is put on the intent but is never read here.
 */
package com.telravo.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity;
import com.telravo.trade.ui.TradeCenterActivity;

/**
 * 
 * 支付失败页面
 *
 */
public class PayFailActivity extends BaseActivity {


    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_exchange)
    Button btnExchange;

    /**
     * context must be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    public static void startActivity(Context context, String wuliuId) {
        Intent intent = new Intent(context, PayFailActivity.class);
        intent.putExtra("wuliuId",wuliuId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_fail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
    }



    @OnClick({R.id.left_ll, R.id.btn_back, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_exchange:
                // finish only marks this activity to close, so the next line still runs.
                // TradeCenterActivity then opens in its place, and pressing back from it does not
                // return to this screen.
                finish();
                TradeCenterActivity.startActivity(this);
                break;
        }
    }
}
