/*
 * Lists trade offers page by page, filtered by a type and sorted by an order chosen in two
 * pickers, and opens TradeExchangeActivity for a tapped row. SmartRefreshLayout drives loading:
 * pull-to-refresh and every picker choice call getData(true) to restart at page 1, and load-more
 * calls getData(false) to append the next page. mNowPage is shared between these calls and their
 * asynchronous replies, which compare it with the page they asked for. A TradeExchangeEvent posted
 * after a confirmed exchange also reloads page 1.
 */
package com.telravo.trade.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.trade.bean.Trade;
import com.telravo.trade.bean.TradeList;
import com.telravo.trade.event.TradeExchangeEvent;
import com.telravo.trade.presenter.TradePresenter;
import com.telravo.trade.ui.adapter.TradeCenterAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.trade_type)
    TextView tradeType;
    @BindView(R.id.order)
    TextView tvOrder;

    /**
     * The start values equal the first entry of the type picker and of the order picker; both
     * strings are sent as-is as request parameters.
     */
    private String mType = "出售";
    private String mOrder = "发布时间倒序";
    /**
     * 1-based number of the last page requested: set to 1 on a reload, raised before each
     * load-more and lowered again when that page comes back empty or fails.
     */
    private int mNowPage = 1;
    private TradeCenterAdapter mAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TradeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_trade_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        hideActionBar();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        // Starts with no data; the first refresh fills it through setNewInstance.
        mAdapter = new TradeCenterAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Draws a light grey line between rows.
        itemDecoration.setDrawable(new ColorDrawable(0xffeeeeee));
        mRecyclerView.addItemDecoration(itemDecoration);

        // Only taps on a row's R.id.trade child are reported; taps elsewhere in the row do
        // nothing.
        mAdapter.addChildClickViewIds(R.id.trade);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getData() is the list being shown, so position indexes it directly.
                Trade trade = (Trade) adapter.getData().get(position);
                if (trade != null) {
                    TradeExchangeActivity.startActivity(TradeListActivity.this, trade.getId());
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // autoRefresh ends up in onRefresh, so the first page loads through the same getData(true)
        // path as pull-to-refresh.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and replaces the list with a fresh page 1, dropping any pages
     * appended earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TradeExchangeEvent event) {
        getData(true);
    }

    private void getData(final boolean isFirst) {
        // Holds the page this call asks for, so the reply can check it against mNowPage after
        // other calls may have changed it.
        int pageIndex;
        if (isFirst) {
            mNowPage = 1;
            pageIndex = 1;
        } else {
            // advance the page; rolled back when the page turns out empty or fails
            mNowPage++;
            pageIndex = mNowPage;
        }
        // The page number is sent as a string, together with the current type and order filters.
        obtainPresenter(TradePresenter.class).getTradeCenterExchangeList(mType, mOrder, pageIndex + "", new HttpResponseListener<TradeList>() {
            @Override
            public void onSuccess(TradeList data) {
                // A page-1 reply with a null list still replaces the adapter data. A load-more reply
                // that a reload overtook (the page counter moved on) is dropped.
                if (isFirst) {
                    // setNewInstance replaces the whole list, so earlier pages are discarded.
                    mAdapter.setNewInstance(data.getFabuList());
                    mAdapter.notifyDataSetChanged();
                } else if (pageIndex == mNowPage) {
                    if (data.getFabuList() != null && data.getFabuList().size() > 0) {
                        mAdapter.addData(data.getFabuList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mNowPage--;
                    }
                }
                // Both finish calls run after either kind of load, so whichever indicator is
                // showing stops.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String errorMsg) {
                // Only an append that is still current lowers the counter; a failed reload changes
                // no data and leaves the list on screen.
                if (!isFirst && pageIndex == mNowPage) {
                    mNowPage--;
                }
                showShortToast(errorMsg);
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.left_ll, R.id.right_ll, R.id.trade_type_ll, R.id.order_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.order_ll:
                // options1 indexes items1, so the chosen entry becomes mOrder exactly as shown in
                // the picker, and the list then reloads from page 1.
                final ArrayList<String> items1 = new ArrayList<>();
                items1.add("发布时间倒序");
                items1.add("发布时间正序");
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        mOrder = items1.get(options1);
                        tvOrder.setText(mOrder);
                        getData(true);
                    }
                }).setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择")
                        .build();
                pvOptions1.setPicker(items1);
                pvOptions1.show();
                break;
            case R.id.trade_type_ll:
                // As with the order picker, the chosen entry is stored in mType, shown in
                // tradeType, and the list reloads from page 1.
                final ArrayList<String> items2 = new ArrayList<>();
                items2.add("出售");
                items2.add("求购");

                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        mType = items2.get(options1);
                        tradeType.setText(mType);
                        getData(true);
                    }
                }).setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择类型")
                        .build();
                pvOptions2.setPicker(items2);
                pvOptions2.show();
                break;
        }
    }
}
