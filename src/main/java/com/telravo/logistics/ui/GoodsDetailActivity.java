/*
 * Shows the details of one freight listing. The listing id arrives as an intent extra, and getData
 * asks LogisticsPresenter for that listing together with the device's last known coordinates. The
 * success callback stores the entity and fills the bound text views through updateUI. The stored
 * entity also feeds the pay button, which opens a payment dialog with the listing's id and price.
 * A new intent reaching an existing instance replaces the id and fetches again.
 */
package com.telravo.logistics.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.Config;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.logistics.bean.LogisticsEntity;
import com.telravo.logistics.presenter.LogisticsPresenter;
import com.telravo.pay.PayDialogFragment;

/**
 * 货源详情
 */

public class GoodsDetailActivity extends BaseActivity {
    private String mWuLiuId;

    @BindView(R.id.tv_summary)
    TextView tvSummary;

    @BindView(R.id.tv_start_route)
    TextView tvStartRoute;

    @BindView(R.id.tv_start_route_info)
    TextView tvStartRouteInfo;

    @BindView(R.id.tv_end_route)
    TextView tvEndRoute;

    @BindView(R.id.tv_end_route_info)
    TextView tvEndRouteInfo;

    @BindView(R.id.tv_transport_amount)
    TextView tvTransportAmount;

    @BindView(R.id.tv_accepted_count)
    TextView tvAcceptedCount;

    @BindView(R.id.tv_unaccepted_count)
    TextView tvUnacceptedCount;

    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;

    @BindView(R.id.tv_route_kilo)
    TextView tvRouteKilo;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_goods_unit)
    TextView tvGoodsUnit;

    @BindView(R.id.tv_car_type)
    TextView tvCarType;

    @BindView(R.id.tv_logistics_show_info)
    TextView tvLogisticsShowInfo;

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @BindView(R.id.tv_contact_name)
    TextView tvContactName;

    @BindView(R.id.tv_quan_count)
    TextView tvQuanCount;

    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;

    private LogisticsEntity mLogisticsEntity;

    /**
     * Does nothing for a null or empty id, so the screen is never opened without something to
     * load.
     */
    public static void startActivity(Context context, String wuLiuId) {
        if (TextUtils.isEmpty(wuLiuId))
            return;

        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("wuliuId", wuLiuId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("货源详情");

        mWuLiuId = getIntent().getStringExtra("wuliuId");
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps later getIntent calls consistent with the id read on the next line.
        setIntent(intent);
        mWuLiuId = intent.getStringExtra("wuliuId");
        getData();
    }

    @OnClick({R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Until the detail request succeeds the entity is null and a tap does nothing. The
                // id and price are turned into strings before being passed, so an id of 42 becomes
                // "42".
                if (mLogisticsEntity != null)
                    PayDialogFragment.showPayDialogFragment(getSupportFragmentManager(), mLogisticsEntity.getId() + "", mLogisticsEntity.getPrice() + "");

                break;
            default:
                break;
        }
    }

    private void getData() {
        // Coordinates are sent as strings from Config.sLocationEvent, or as empty strings when no
        // location has been recorded, so the request still goes out without a position.
        obtainPresenter(LogisticsPresenter.class).getLogisticsDetailById(mWuLiuId, Config.sLocationEvent != null ? Config.sLocationEvent.getLongitude() + "" : "", Config.sLocationEvent != null ? Config.sLocationEvent.getLatitude() + "" : "", new HttpResponseListener<LogisticsEntity>() {
            @Override
            public void onSuccess(LogisticsEntity bean) {
                mLogisticsEntity = bean;
                updateUI();
            }

            @Override
            public void onFailed(String result) {
                // On failure the message is only toasted; the previously stored entity and the
                // views keep their old contents.
                showShortToast(result);
            }
        });
    }

    private void updateUI() {
        if (mLogisticsEntity != null) {
            tvSummary.setText(mLogisticsEntity.getTitle());
            // The three parts are joined with no separator; the end route line below is built the
            // same way.
            tvStartRoute.setText(mLogisticsEntity.getZhdzSheng() + mLogisticsEntity.getZhdzShi() + mLogisticsEntity.getZhdzQu());
            tvStartRouteInfo.setText(mLogisticsEntity.getZhdzAddress());
            tvEndRoute.setText(mLogisticsEntity.getXhdzSheng() + mLogisticsEntity.getXhdzShi() + mLogisticsEntity.getXhdzQu());
            tvEndRouteInfo.setText(mLogisticsEntity.getXhdzAddress());
            tvTransportAmount.setText(mLogisticsEntity.getYunfee() + "");
            // The accepted count is followed by a slash, so "3" is shown as "3/" and the remaining
            // amount is shown in the next view.
            tvAcceptedCount.setText(mLogisticsEntity.getBuy_huowuShuliang() + "/");
            tvUnacceptedCount.setText(mLogisticsEntity.getShengyu());
            tvPublishTime.setText(mLogisticsEntity.getCreate_time());
            // The distance gets 公里 (kilometres) appended, so 120 shows as "120公里".
            tvRouteKilo.setText(mLogisticsEntity.getGonglishu() + "公里");
            tvGoodsName.setText(mLogisticsEntity.getHuowuName());
            tvGoodsUnit.setText(mLogisticsEntity.getHuowuDanwei());
            tvCarType.setText(mLogisticsEntity.getChexing());
            tvPhoneNum.setText(mLogisticsEntity.getPhone());
            tvContactName.setText(mLogisticsEntity.getFabuName());

            // TextUtils.equals treats a null flag as unequal to "1", so the pay bar and its price
            // appear only for exactly "1" and are hidden otherwise.
            if (TextUtils.equals(mLogisticsEntity.getIsShowPayButton(), "1")) {
                bottomLl.setVisibility(View.VISIBLE);
                tvQuanCount.setText(mLogisticsEntity.getPrice() + "");
            } else
                bottomLl.setVisibility(View.GONE);
        }
    }
}
