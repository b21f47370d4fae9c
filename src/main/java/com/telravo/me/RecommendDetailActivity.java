/*
 * Shows a referral detail screen and lets the user reload its trade list for a chosen month.
 * onCreate fills the list with three empty rows, then asks PersonPresenter.myrecommenddetail for a
 * TradeRecordEntity, which setData paints into the header, badges, four figures, month label and
 * list. Tapping tv_date opens a year-month picker. The picked month is formatted as yyyy-MM and
 * sent to myrecommenddetailsearch, whose reply changes only the month label and the list. Both
 * replies write to the same mAdapter, so the reply that lands last decides the rows shown.
 * Failures only toast the message.
 */
package com.telravo.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.me.adapter.TradeRecordAdapter;
import com.telravo.me.bean.TradeRecordEntity;
import com.telravo.me.bean.TradeRecordItemEntity;
import com.telravo.me.presenter.PersonPresenter;
import com.telravo.widget.NiceImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecommendDetailActivity extends BaseActivity {

    @BindView(R.id.driver_auth_layout)
    LinearLayout driverAuthLayout;
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.iv_driver_auth)
    ImageView ivDriverAuth;
    @BindView(R.id.iv_name_auth)
    ImageView ivNameAuth;
    @BindView(R.id.name_auth_layout)
    LinearLayout nameAuthLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_byjy)
    TextView tvByjy;
    @BindView(R.id.tv_bytc)
    TextView tvBytc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_driver_auth)
    TextView tvDriverAuth;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_auth)
    TextView tvNameAuth;
    @BindView(R.id.tv_zrjy)
    TextView tvZrjy;
    @BindView(R.id.tv_zrtc)
    TextView tvZrtc;

    /**
     * Pattern yyyy-MM turns the picker's Date into the month key passed to loadRecommendTradeList.
     * It is built in onCreate, before the picker can open.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Held by the placeholder rows, the first load and every month search. Each setNewInstance
     * replaces the whole list rather than appending to it.
     */
    private TradeRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推荐详情");

        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mAdapter = new TradeRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets 20px above and below and 40px at each side. Offsets of neighbours add up,
        // so two rows sit 40px apart vertically.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 20;
                outRect.left = 40;
                outRect.right = 40;
                outRect.bottom = 20;
            }
        });
        recyclerView.setAdapter(mAdapter);

        // Placeholder rows shown until the detail request returns
        List<TradeRecordItemEntity> list = new ArrayList<>();
        list.add(new TradeRecordItemEntity());
        list.add(new TradeRecordItemEntity());
        list.add(new TradeRecordItemEntity());
        // These rows stay on screen if the first reply's wangqijiaoyi is null, because setData
        // only swaps the list when it is non-null.
        mAdapter.setNewInstance(list);

        // Runs after the adapter is attached so setData has a list to replace.
        loadRecommendDetail();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recommend_detail;
    }

    /**
     * Bound to tv_date only, so the switch has a single case.
     */
    @OnClick(R.id.tv_date)
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                showDatePicker();
                break;
        }
    }

    /**
     * Paints one reply onto the screen. Every string check calls equals on the literal, so a null
     * field from the server matches no branch instead of throwing.
     */
    private void setData(TradeRecordEntity entity) {
        // The placeholder drawable shows until the picture loads.
        Glide.with(this).load(entity.getPicture()).placeholder(R.drawable.ic_auth_driver).into(ivAvatar);

        tvName.setText(entity.getReal_name());

        // Level codes "0" to "7" each pick a label and a top drawable. Any other value, null
        // included, leaves tvMember as the layout set it.
        if ("0".equals(entity.getLevel())) {
            tvMember.setText("普通会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_pt, 0, 0);
        } else if ("1".equals(entity.getLevel())) {
            tvMember.setText("超级会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_cj, 0, 0);
        } else if ("2".equals(entity.getLevel())) {
            tvMember.setText("白银会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_by, 0, 0);
        } else if ("3".equals(entity.getLevel())) {
            tvMember.setText("金牌会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_jp, 0, 0);
        } else if ("4".equals(entity.getLevel())) {
            tvMember.setText("黄金会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_hj, 0, 0);
        } else if ("5".equals(entity.getLevel())) {
            tvMember.setText("铂金会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_bj, 0, 0);
        } else if ("6".equals(entity.getLevel())) {
            tvMember.setText("黄钻会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_hz, 0, 0);
        } else if ("7".equals(entity.getLevel())) {
            tvMember.setText("蓝钻会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_lz, 0, 0);
        }

        // driverAuthLayout shows one badge. The checks run is_jsyrz, then is_sjrz, then is_xxbrz,
        // and the first match wins. "1" takes the authed background and colour; "2" takes the
        // pending ones. For example, is_jsyrz "0" with is_sjrz "1" shows the is_sjrz authed text.
        if ("1".equals(entity.getIs_jsyrz())) {
            tvDriverAuth.setText("驾驶员已认证");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authed);
            tvDriverAuth.setTextColor(Color.parseColor("#09bf7d"));
            ivDriverAuth.setColorFilter(Color.parseColor("#09bf7d"));
        } else if ("2".equals(entity.getIs_jsyrz())) {
            tvDriverAuth.setText("驾驶员认证中");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authing);
            tvDriverAuth.setTextColor(Color.parseColor("#DC143C"));
            ivDriverAuth.setColorFilter(Color.parseColor("#DC143C"));
        } else if ("1".equals(entity.getIs_sjrz())) {
            tvDriverAuth.setText("商家已认证");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authed);
            tvDriverAuth.setTextColor(Color.parseColor("#09bf7d"));
            ivDriverAuth.setColorFilter(Color.parseColor("#09bf7d"));
        } else if ("2".equals(entity.getIs_sjrz())) {
            tvDriverAuth.setText("商家认证中");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authing);
            tvDriverAuth.setTextColor(Color.parseColor("#DC143C"));
            ivDriverAuth.setColorFilter(Color.parseColor("#DC143C"));
        } else if ("2".equals(entity.getIs_xxbrz())) {


            tvDriverAuth.setText("信息部认证中");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authing);
            tvDriverAuth.setTextColor(Color.parseColor("#DC143C"));
            ivDriverAuth.setColorFilter(Color.parseColor("#DC143C"));
        } else if ("1".equals(entity.getIs_xxbrz())) {
            tvDriverAuth.setText("信息部已认证");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authed);
            tvDriverAuth.setTextColor(Color.parseColor("#09bf7d"));
            ivDriverAuth.setColorFilter(Color.parseColor("#09bf7d"));
        } else {
            // Reached only when none of the three fields is "1" or "2".
            driverAuthLayout.setVisibility(View.GONE);
        }

        // Maps "1", "2" and "0" to the authed, pending and unauthed looks. Any other value keeps
        // the layout defaults, and unlike the driver badge this layout is never hidden.
        if ("1".equals(entity.getIs_smrz())) {
            tvNameAuth.setText("实名已认证");
            nameAuthLayout.setBackgroundResource(R.drawable.bg_authed);
            tvNameAuth.setTextColor(Color.parseColor("#09bf7d"));
            ivNameAuth.setColorFilter(Color.parseColor("#09bf7d"));
        } else if ("2".equals(entity.getIs_smrz())) {
            tvNameAuth.setText("实名认证中");
            nameAuthLayout.setBackgroundResource(R.drawable.bg_authing);
            tvNameAuth.setTextColor(Color.parseColor("#DC143C"));
            ivNameAuth.setColorFilter(Color.parseColor("#DC143C"));
        } else if ("0".equals(entity.getIs_smrz())) {
            tvNameAuth.setText("实名未认证");
            nameAuthLayout.setBackgroundResource(R.drawable.bg_unauth);
            tvNameAuth.setTextColor(Color.parseColor("#999999"));
            ivNameAuth.setColorFilter(Color.parseColor("#999999"));
        }

        // These four strings are shown exactly as sent. A null value gives empty text.
        tvByjy.setText(entity.getBenyuejiaoyi());
        tvBytc.setText(entity.getBenyueticheng());
        tvZrjy.setText(entity.getZuorijiaoyi());
        tvZrtc.setText(entity.getZuoriticheng());

        tvDate.setText(entity.getMonth());
        // When the list is null, the current rows stay. loadRecommendTradeList clears them in the
        // same case.
        if (entity.getWangqijiaoyi() != null) {
            mAdapter.setNewInstance(entity.getWangqijiaoyi());
        }
    }

    /**
     * Fetches the detail with no month filter. On success, setData redraws every part of the
     * screen.
     */
    private void loadRecommendDetail() {
        obtainPresenter(PersonPresenter.class).myrecommenddetail(new HttpResponseListener<TradeRecordEntity>() {
            @Override
            public void onSuccess(TradeRecordEntity datas) {
                setData(datas);
            }

            @Override
            public void onFailed(String errorMsg) {
                showShortToast(errorMsg);
            }
        });
    }

    /**
     * Re-queries for one month, with trade_month in yyyy-MM form. The header, badges and four
     * figures keep their values from the first load.
     */
    private void loadRecommendTradeList(String trade_month) {
        obtainPresenter(PersonPresenter.class).myrecommenddetailsearch(trade_month, new HttpResponseListener<TradeRecordEntity>() {
            @Override
            public void onSuccess(TradeRecordEntity datas) {
                // The label shows the month the server returns, not the one the user picked.
                tvDate.setText(datas.getMonth());
                if (datas.getWangqijiaoyi() != null) {
                    mAdapter.setNewInstance(datas.getWangqijiaoyi());
                } else {
                    // An empty list replaces the rows, so records from the previous month do not
                    // stay visible.
                    mAdapter.setNewInstance(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                showShortToast(errorMsg);
            }
        });
    }

    /**
     * The wheels span from January of ten years ago up to now and open on today. Only the year and
     * month wheels are shown.
     */
    private void showDatePicker() {
        Calendar currentDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // Month index 0 is January in Calendar, so the earliest choice is day 1 of January, ten
        // years before the current year.
        minDate.set(currentDate.get(Calendar.YEAR) - 10, 0, 1);
        // Runs only on confirm. Because the dialog can't be dismissed by an outside tap, cancel is
        // the only way to close it without a search.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            loadRecommendTradeList(mSimpleDateFormat.format(date));
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setDate(currentDate)
                .setRangDate(minDate, currentDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Adds no extras, so the screen needs no input and always loads the same request.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RecommendDetailActivity.class);
        context.startActivity(intent);
    }
}
