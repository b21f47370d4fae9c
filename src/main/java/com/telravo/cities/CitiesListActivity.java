/*
 * Shows a paged, filterable list of listings for one big type passed in the launching intent, with
 * a row of sub-type tabs, a search box and an optional ad image. Every reload and page request
 * goes through loadData, which reads the current sub-type, the search text and the shared
 * location, then calls the presenter. The response feeds updateTab, which builds the tabs once,
 * shows or hides the ad, and either replaces or appends the adapter's items. Pull-to-refresh, tab
 * selection and the search key all restart from the top with a null id, while load-more passes the
 * last item's id as the cursor. Tapping an item opens its detail directly when it is marked paid,
 * and otherwise only after a confirmed payment call.
 */
package com.telravo.cities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.cities.adapter.CitiesItemAdapter;
import com.telravo.cities.entities.CitiesListEntity;
import com.telravo.cities.entities.FabulistEntity;
import com.telravo.cities.presenter.CitiesPresenter;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.common.ui.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CitiesListActivity extends BaseActivity {
    /**
     * Intent extra key used by both startActivity and onCreate; its value becomes mBigType and the
     * screen title.
     */
    private static final String PARAM_TYPE = "param_type";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CitiesItemAdapter mAdapter;

    /**
     * Big type from the intent; it is fixed for the activity's life and sent with every list
     * request.
     */
    private String mBigType;
    /**
     * Sub-type filter; it starts empty so the first request is unfiltered, and is later replaced
     * by the selected tab's text.
     */
    private String mSmallType = "";
    /**
     * Sub-types already shown as tabs; updateTab treats an empty list as meaning the tabs have not
     * been built yet.
     */
    private List<String> mSmallTypes;

    /**
     * Child-view clicks look up the row's entity by position and send it through the paid/unpaid
     * check in showDetail.
     */
    private OnItemChildClickListener mOnItemChildClickListener = (adapter, view, position) -> showDetail((FabulistEntity) adapter.getItem(position));

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Stores the tab text as the filter before reloading, because loadData reads
            // mSmallType when it builds the request.
            mSmallType = tab.getText().toString();
            loadData(null, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Takes the last loaded item's id as the paging cursor; with an empty list the id
            // stays null, so load-more fetches from the top just like a refresh.
            int count = mAdapter.getItemCount();
            String fabuId = null;
            if (count > 0) {
                fabuId = mAdapter.getItem(count - 1).getFabuId();
            }
            // With isReplace false, updateTab appends the returned items instead of replacing
            // them.
            loadData(fabuId, false);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadData(null, true);
        }
    };

    /**
     * Callers go through this so the type extra is set; without it getStringExtra returns null,
     * and both mBigType and the title are null.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, CitiesListActivity.class);
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cities_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBigType = getIntent().getStringExtra(PARAM_TYPE);
        setTitle(mBigType);
        mSmallTypes = new ArrayList<>();

        mAdapter = new CitiesItemAdapter();

        // The listeners and adapter are attached before autoRefresh, which shows the refresh
        // header and fires onRefresh, and that performs the first load.
        refreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        recyclerView.setAdapter(mAdapter);
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        refreshLayout.autoRefresh();
        // Only the search action reloads; returning false leaves the event unconsumed, so the
        // keyboard's default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(null, true);
            }
            return false;
        });

    }

    private void showDetail(FabulistEntity entity) {
        // Only the exact string "1" counts as paid; any other value, including null, leads to the
        // payment prompt.
        if ("1".equals(entity.getIsPay())) {
            CitiesDetailActivity.startActivity(this, entity);
        } else {
            showPayDialog(entity);
        }
    }

    private void showPayDialog(FabulistEntity item) {
        // Cancelling does nothing; only confirming sends the payment request.
        ConfirmDialogFragment.show(this, "您需要支付2众享券查看手机号，是否确认支付？", new ConfirmDialogFragment.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                payCheckPhone(item);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 同城支付查看电话
     */
    private void payCheckPhone(FabulistEntity item) {
        // On success the detail opens straight away with the entity already held; on failure the
        // server message is shown and the user stays on the list.
        obtainPresenter(CitiesPresenter.class).tongchengbuy(item.getFabuId(), new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ToastUtils.showShort("支付成功");
                CitiesDetailActivity.startActivity(CitiesListActivity.this, item);
            }

            @Override
            public void onFailed(String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    private void updateTab(CitiesListEntity entity, boolean isReplace) {
        List<String> smalltype = entity.getSmalltype();
        // Tabs are built only once, from the first response that has a non-null sub-type list;
        // later responses' sub-types are ignored even if they differ. Adding the first tab to an
        // empty TabLayout selects it, which fires onTabSelected and reloads with that tab as the
        // filter.
        if (mSmallTypes.size() == 0 && smalltype != null) {
            mSmallTypes.addAll(smalltype);
            tabLayout.setVisibility(View.VISIBLE);
            for (String typeName : smalltype) {
                tabLayout.addTab(tabLayout.newTab().setText(typeName));
            }
        }
        // The ad follows each response: it is hidden when the picture URL is null or empty, and
        // loaded with Glide otherwise.
        if (TextUtils.isEmpty(entity.getAdPicture())) {
            ivAd.setVisibility(View.GONE);
        } else {
            ivAd.setVisibility(View.VISIBLE);
            Glide.with(this).load(entity.getAdPicture()).into(ivAd);
        }
        // A refresh replaces the whole list with this page, while load-more adds the page after
        // the existing rows.
        if (isReplace) {
            mAdapter.setNewInstance(entity.getFabulist());
        } else {
            mAdapter.addData(entity.getFabulist());
        }
    }

    /**
     * 加载数据
     *
     * @param fabuId    当前列表最后一条的发布id，为空时从头加载
     * @param isReplace true:下拉刷新 false:上拉加载更多
     */
    private void loadData(String fabuId, boolean isReplace) {
        // The search text is sent as it is; an empty box means no keyword.
        String keyword = etSearch.getText().toString();
        String longitude = "";
        String latitude = "";
        // Location comes from the shared Config.sLocationEvent; when that is null, both
        // coordinates are sent as empty strings.
        if (Config.sLocationEvent != null) {
            longitude = String.valueOf(Config.sLocationEvent.getLongitude());
            latitude = String.valueOf(Config.sLocationEvent.getLatitude());
        }
        obtainPresenter(CitiesPresenter.class).tongchenglist(mBigType, mSmallType, keyword, fabuId, longitude, latitude, new HttpResponseListener<CitiesListEntity>() {
            @Override
            public void onSuccess(CitiesListEntity entity) {
                // Both finish calls are made whatever gesture started the request, so the header
                // or footer stops spinning either way.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                updateTab(entity, isReplace);
            }

            @Override
            public void onFailed(String message) {
                // A failure leaves the adapter's current items and the tabs untouched.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showShortToast(message);
            }
        });
    }


}
