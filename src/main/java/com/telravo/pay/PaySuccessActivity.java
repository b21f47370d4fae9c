/*
 * Screen shown after a successful order request. onCreate reads the wuliuId extra set by
 * startActivity, and a click on show_contact passes that same id to GoodsDetailActivity. A click
 * on left_ll just closes the screen.
 */
package com.telravo.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity;
import com.telravo.logistics.ui.GoodsDetailActivity;

/**
 * 
 * 支付成功
 * 
 */
public class PaySuccessActivity extends BaseActivity {
    private String mWuliuId;

    public static void startActivity(Context context, String wuliuId) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("wuliuId",wuliuId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        // This is null when the activity was started without the extra, and GoodsDetailActivity
        // then receives a null wuliuId.
        mWuliuId = getIntent().getStringExtra("wuliuId");
    }

    @OnClick({R.id.left_ll, R.id.show_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.show_contact:
                // Unlike the failure screen, this activity is not finished here, so pressing back
                // from the details returns to it.
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra("wuliuId",mWuliuId);
                startActivity(intent);
                break;
        }
    }
}
