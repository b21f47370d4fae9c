/*
 * Shows the trade center: a list of published trades under a hand-built header. The header holds
 * the profile, membership level, three account balances and a notice. onCreate builds the header
 * and list, then getData fetches a TradeCenter. On success the result is stored in mTradeCenter,
 * drawn into the header by updateHeaderUI and handed to the adapter. PublishEvent and
 * TradeExchangeEvent on the EventBus trigger the same reload. The controls that open recharge and
 * publishing read balances from mTradeCenter, so they do nothing until the first load succeeds.
 */
package com.telravo.trade.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.trade.bean.Trade;
import com.telravo.trade.bean.TradeCenter;
import com.telravo.trade.event.PublishEvent;
import com.telravo.trade.event.TradeExchangeEvent;
import com.telravo.trade.presenter.TradePresenter;
import com.telravo.trade.ui.adapter.TradeCenterAdapter;
import com.telravo.widget.NiceImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeCenterActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    NiceImageView userIv;
    TextView userTitle;
    TextView userSubTitle;
    TextView userLevel;
    TextView coinCount;
    TextView stoneCount;
    TextView ticketCount;
    TextView tradeCenterTopMsg;

    private TradeCenterAdapter mAdapter;
    /**
     * Holds the last successful index response and stays null until getData first succeeds. A
     * failure never resets it, so a failed reload keeps the old values on screen.
     */
    private TradeCenter mTradeCenter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TradeCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request goes out, so events arrive for the activity's whole life.
        // onDestroy unregisters to release the activity.
        EventBus.getDefault().register(this);
        hideActionBar();
        // The adapter starts with null data and only gets its list in getData's success callback.
        mAdapter = new TradeCenterAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(new ColorDrawable(0xffeeeeee));
        mRecyclerView.addItemDecoration(itemDecoration);
        // Inflated with no parent, then attached as the adapter's header so it scrolls with the
        // list.
        View header = getLayoutInflater().inflate(R.layout.item_trade_center_header, null);
        userIv = header.findViewById(R.id.user_iv);
        userTitle = header.findViewById(R.id.user_title);
        userSubTitle = header.findViewById(R.id.user_sub_title);
        userLevel = header.findViewById(R.id.user_level);
        coinCount = header.findViewById(R.id.coin_count);
        stoneCount = header.findViewById(R.id.stone_count);
        ticketCount = header.findViewById(R.id.ticket_count);
        tradeCenterTopMsg = header.findViewById(R.id.trade_center_top_msg);

        header.findViewById(R.id.coin_count_parent_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        header.findViewById(R.id.to_recharge_and_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded because the balance exists only after a successful load; a tap before
                // then is ignored.
                if (mTradeCenter != null)
                    RechargeAndCashTradeActivity.startActivity(TradeCenterActivity.this, Float.valueOf(mTradeCenter.getMy_acount_zxb()));
            }
        });
        header.findViewById(R.id.ticket_count_parent_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        header.findViewById(R.id.stone_count_parent_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        header.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeListActivity.startActivity(TradeCenterActivity.this);
            }
        });

        mAdapter.addHeaderView(header);

        // Only taps on a row's trade view are reported. The position looks up the Trade in the
        // adapter's current data, and that trade's id opens the exchange screen.
        mAdapter.addChildClickViewIds(R.id.trade);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Trade t = (Trade) adapter.getData().get(position);
                if (t != null)
                    TradeExchangeActivity.startActivity(TradeCenterActivity.this, t.getId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The first load starts only after the adapter is attached, so the success callback
        // updates a list that is already on screen.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode runs the reload and its UI updates on the main thread, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublishEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TradeExchangeEvent event) {
        getData();
    }

    /**
     * Each call starts a new request. A success replaces the header data and the whole list rather
     * than merging them.
     */
    private void getData() {
        obtainPresenter(TradePresenter.class).getTradeCenterIndexData(new HttpResponseListener<TradeCenter>() {
            @Override
            public void onSuccess(TradeCenter tradeCenter) {
                mTradeCenter = tradeCenter;
                updateHeaderUI();
                mAdapter.setNewInstance(tradeCenter.getFabuList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure only a toast is shown; the header and list keep whatever they last
                // displayed.
                showShortToast(errorMsg);
            }
        });
    }

    private void updateHeaderUI() {
        if (mTradeCenter != null) {
            Glide.with(this).load(mTradeCenter.getPicture()).into(userIv);
            userTitle.setText(mTradeCenter.getNick_name());
            userSubTitle.setText(mTradeCenter.getIntroduce());
            // Defaults to the ordinary-member icon and label, so any level outside "0" to "7"
            // still renders. For example, level "9" matches no branch and shows 普通会员 with
            // ic_hy_pt.
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_hy_pt);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            String level = "普通会员";
            // TextUtils.equals accepts null, so a missing level falls through every branch to the
            // default.
            if (TextUtils.equals("0", mTradeCenter.getLevel())) {
                //普通会员
                level = "普通会员";
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_hy_pt);
            } else if (TextUtils.equals("1", mTradeCenter.getLevel())) {
                //超级会员
                level = "超级会员";
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_hy_cj);
            } else if (TextUtils.equals("2", mTradeCenter.getLevel())) {
                //白银会员
                level = "白银会员";
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_hy_by);
            } else if (TextUtils.equals("3", mTradeCenter.getLevel())) {
                //金牌会员
                level = "金牌会员";
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_hy_jp);
            } else if (TextUtils.equals("4", mTradeCenter.getLevel())) {
                //黄金会员
                level = "黄金会员";
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_hy_hj);
            } else if (TextUtils.equals("5", mTradeCenter.getLevel())) {
                //铂金会员
                level = "铂金会员";
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_hy_bj);
            } else if (TextUtils.equals("6", mTradeCenter.getLevel())) {
                //黄钻会员
                level = "黄钻会员";
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_hy_hz);
            } else if (TextUtils.equals("7", mTradeCenter.getLevel())) {
                //蓝钻会员
                level = "蓝钻会员";
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_hy_lz);
            }
            // Bounds are set again because a branch may have swapped in a new drawable.
            // setCompoundDrawables draws each drawable at its bounds rather than its intrinsic
            // size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Places the icon in the top slot, above the level text.
            userLevel.setCompoundDrawables(null, drawable, null, null);
            userLevel.setText(level);
            // The concatenation gives setText a string, whatever type the getter returns.
            coinCount.setText(mTradeCenter.getMy_acount_zxb() + "");
            stoneCount.setText(mTradeCenter.getMy_acount_zxjs() + "");
            ticketCount.setText(mTradeCenter.getMy_acount_zxq() + "");
            tradeCenterTopMsg.setText(mTradeCenter.getNotice());
        }
    }

    /**
     * The back and publish controls are bound by the generated binding. The header controls are
     * wired directly in onCreate.
     */
    @OnClick({R.id.left_ll, R.id.right_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.right_ll:
                // account data is only available once the index request has succeeded
                if (mTradeCenter != null)
                    PublishTradeActivity.startActivity(this, mTradeCenter.getMy_acount_zxjs(), mTradeCenter.getMy_acount_zxb());
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_trade_center;
    }
}
