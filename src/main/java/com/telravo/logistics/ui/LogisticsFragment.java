/*
 * Shows a pageable list of logistics entries with pull-to-refresh and load-more, filtered by a
 * LogisticFilter that the user edits in other activities. onActivityCreated wires the refresh
 * layout, adapter, header buttons and item listeners, then calls autoRefresh, which reaches
 * loadData(true) through the refresh listener. loadData reads the filter and the last known
 * location, asks the presenter for a page, and either replaces or appends the adapter data. The
 * last successful response is kept in mLogisticsListEntity and supplies both the paging cursor and
 * the status that the publish button checks. Filter screens report back through onActivityResult,
 * which updates the filter and reloads; EventBus auth and publish events also reload, with the
 * subscription held from onCreateView to onDestroyView.
 */
package com.telravo.logistics.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.auth.event.AuthEvent;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.auth.ui.dialog.AuthWarningDialogFragment;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseFragment;
import com.telravo.logistics.bean.LogisticFilter;
import com.telravo.logistics.bean.LogisticsEntity;
import com.telravo.logistics.bean.LogisticsListEntity;
import com.telravo.logistics.event.PublishEvent;
import com.telravo.logistics.presenter.LogisticsPresenter;
import com.telravo.logistics.ui.adapter.LogisticsAdapter;
import com.telravo.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物流----找车源
 */
public class LogisticsFragment extends BaseFragment {

    /**
     * Both view fields are assigned by the generated binding class and set back to null on unbind,
     * so callbacks that can arrive later check mSmartRefreshLayout for null first.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Request codes passed to the started activities; onActivityResult branches on them, so the
     * three values must stay distinct.
     */
    private static final int REQUEST_CODE_FILTER = 1;
    public static final int REQUEST_CODE_FILTER_START = 2;
    public static final int REQUEST_CODE_FILTER_END = 3;

    /**
     * Null until the first load succeeds; after that it holds the latest response, whose last id
     * drives load-more and whose publish status gates the send-source button.
     */
    private LogisticsAdapter mAdapter;
    private LogisticsListEntity mLogisticsListEntity;
    /**
     * Created once in onActivityCreated and then changed in place by onActivityResult; each
     * loadData call reads its current parameters.
     */
    private LogisticFilter mLogisticFilter;

    /**
     * Maps the two gestures of the refresh layout onto loadData: pull-down replaces the list with
     * the first page, and load-more appends the next page.
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadData(false);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadData(true);
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener must be set before autoRefresh runs at the end of this method, or the first
        // load would not reach loadData.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);

        mAdapter = new LogisticsAdapter(getContext());
        mLogisticFilter = new LogisticFilter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.drawable_list_vertical_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list rather than staying fixed above it.
        View headerView = getLayoutInflater().inflate(R.layout.layout_logistics_list_header, null);
        headerView.findViewById(R.id.tv_find_source).setOnClickListener(v->{
            // Passes the current filter so the filter screen can start from it; the chosen values
            // come back under REQUEST_CODE_FILTER.
            LogisticsFilterActivity.startActivity(this, mLogisticFilter, REQUEST_CODE_FILTER);
        });
        headerView.findViewById(R.id.tv_find_send_source).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no successful response yet the status is unknown, so this case is treated
                // like status "0" and opens login; for example, tapping before the first load
                // finishes goes to login.
                if (mLogisticsListEntity == null || TextUtils.equals("0", mLogisticsListEntity.getUserfabuStatus())) {
                    Intent intent=new Intent(getActivity(),LoginActivity.class);
                    getActivity().startActivity(intent);
                    return;
                }
                //1可以   2认证失败
                if (TextUtils.equals("1",mLogisticsListEntity.getUserfabuStatus())){
                    // The cast requires the host activity to be a MainActivity, otherwise it
                    // throws ClassCastException; any status other than "0", "1" or "2" makes the
                    // tap do nothing.
                    PublishLogisticsActivity.startActivity(((MainActivity) getActivity()));
                } else if (TextUtils.equals("2", mLogisticsListEntity.getUserfabuStatus())) {
                    AuthWarningDialogFragment.show(getActivity().getSupportFragmentManager());
                }
            }
        });
        headerView.findViewById(R.id.tv_common_routes).setOnClickListener(v->{
            UsualRouteLogisticsActivity.startActivity(getActivity());
        });
        headerView.findViewById(R.id.send_address_tv).setOnClickListener(v->{
            // The second argument picks the loading or the unloading side, and the request code
            // tells onActivityResult which filter field to fill.
            AddressFilterActivity.startActivityForResult(this, AddressFilterActivity.TYPE_FILTER_START, REQUEST_CODE_FILTER_START);
        });
        headerView.findViewById(R.id.dist_tv).setOnClickListener(v->{
            AddressFilterActivity.startActivityForResult(this, AddressFilterActivity.TYPE_FILTER_END, REQUEST_CODE_FILTER_END);
        });
        headerView.findViewById(R.id.filter_tv).setOnClickListener(v->{
            LogisticsFilterActivity.startActivity(this, mLogisticFilter, REQUEST_CODE_FILTER);
        });
        mAdapter.addHeaderView(headerView);
        // Registers the call icon as a clickable child view so that taps on it reach the child
        // click listener instead of the item click listener.
        mAdapter.addChildClickViewIds(R.id.iv_call);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                LogisticsEntity entity = (LogisticsEntity) adapter.getData().get(position);
                // The per-item status comes from the server: "0" opens login, and any value
                // besides "0", "1" and "2" leaves the tap with no effect.
                if (TextUtils.equals("0", entity.getUserStatus())) {
                    Intent intent =new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    return;
                }

                //1-可以拨打 2-认证失败
                if (TextUtils.equals("1",entity.getUserStatus())){
                    //拨打电话
                    PhoneUtils.dial(entity.getPhone());
                } else if (TextUtils.equals("2", entity.getUserStatus())) {
                    AuthWarningDialogFragment.show(getActivity().getSupportFragmentManager());
                }
            }
        });
        // Same status gate as the call icon, but an allowed tap opens the detail screen instead of
        // dialing.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogisticsEntity entity = (LogisticsEntity) adapter.getData().get(position);
                //未登录 则跳转登录
                if (TextUtils.equals("0", entity.getUserStatus())) {
                    Intent intent =new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    return;
                }
                //1-可以访问 2-认证失败
                if (TextUtils.equals("1", entity.getUserStatus())) {
                    // The numeric id is turned into a string because the detail screen takes a
                    // string id.
                    String id="" + entity.getId();//物流id
                    GoodsDetailActivity.startActivity(getActivity(), id);
                } else if (TextUtils.equals("2", entity.getUserStatus())) {
                    AuthWarningDialogFragment.show(getActivity().getSupportFragmentManager());
                }
            }
        });
        // Starts the first load through onRefresh, which calls loadData(true).
        mSmartRefreshLayout.autoRefresh();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView keeps the two calls paired for each
        // view; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The status values for the items and the publish button come from the server response, so a
     * change in authentication is shown by reloading the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthEvent messageEvent) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Reloads after a publish so that the new entry can show up from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublishEvent messageEvent) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    private void loadData(boolean isRefresh){
        // A refresh always restarts from id 1; load-more continues from the last id the previous
        // response returned, or also starts from id 1 when no load has succeeded yet.
        long lastId = isRefresh || mLogisticsListEntity == null ? 1 : mLogisticsListEntity.getLastLogisticId();
        LogisticsPresenter presenter = obtainPresenter(LogisticsPresenter.class);
        String zhdz = mLogisticFilter.getParamZhdz();
        String xhdz = mLogisticFilter.getParamXhdz();
        String yongcheTypes = mLogisticFilter.getParamYongcheType();
        String zhuanghuoTimes = mLogisticFilter.getParamZhuanghuoTime();
        String zlfws = mLogisticFilter.getParamZlfw();
        String chechangs = mLogisticFilter.getParamChechang();
        String chexins = mLogisticFilter.getParamChexin();
        // Without a known location both coordinates are sent as empty strings; with one, each
        // number is sent as its decimal string.
        String geo_long = Config.sLocationEvent != null ? ("" + Config.sLocationEvent.getLongitude()) : "";
        String geo_lat = Config.sLocationEvent != null ? ("" + Config.sLocationEvent.getLatitude()) : "";
        // The arguments are positional and must stay in the order the presenter method declares.
        presenter.getLogisticsList(zhdz, xhdz, yongcheTypes, zhuanghuoTimes, zlfws, chechangs, chexins, lastId, geo_long, geo_lat, new HttpResponseListener<LogisticsListEntity>() {
            @Override
            public void onSuccess(LogisticsListEntity logisticsListEntity) {
                // The response is stored even when its list is null, so the cursor and the
                // statuses still update.
                mLogisticsListEntity = logisticsListEntity;
                if (logisticsListEntity.getList() != null) {
                    if (isRefresh) {
                        // A refresh replaces the whole data set, while a load-more appends the
                        // page after the rows already shown.
                        mAdapter.setNewInstance(logisticsListEntity.getList());
                    } else {
                        mAdapter.addData(logisticsListEntity.getList());
                    }
                }
                // Both finish calls are made whichever gesture started the load, so the indicator
                // that is active stops either way.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailed(String message) {
                // On failure the stored response and the rows shown stay as they were, so the next
                // load-more retries from the same cursor.
                ToastUtils.showShort(message);
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the filter unchanged and causes no reload; any other result
        // code reads values from the returned intent.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // History and city are collected in that order, and empty or null values are skipped, so
        // the list holds zero, one or two entries; for example, a city with an empty history gives
        // a one-entry list.
        if (requestCode == REQUEST_CODE_FILTER_START) {
            String history = data.getStringExtra(AddressFilterActivity.ACTIVITY_INTENT_HISTORY_KEY);
            String city = data.getStringExtra(AddressFilterActivity.ACTIVITY_INTENT_CITY_KEY);
            List<String> paramList = new ArrayList<>();
            if (!TextUtils.isEmpty(history)) {
                paramList.add(history);
            }
            if (!TextUtils.isEmpty(city)) {
                paramList.add(city);
            }
            // Replaces the whole start-address list rather than adding to it.
            mLogisticFilter.setZhdzs(paramList);
        }
        else if (requestCode == REQUEST_CODE_FILTER_END) {
            String history = data.getStringExtra(AddressFilterActivity.ACTIVITY_INTENT_HISTORY_KEY);
            String city = data.getStringExtra(AddressFilterActivity.ACTIVITY_INTENT_CITY_KEY);
            List<String> paramList = new ArrayList<>();
            if (!TextUtils.isEmpty(history)) {
                paramList.add(history);
            }
            if (!TextUtils.isEmpty(city)) {
                paramList.add(city);
            }
            // Same as the start branch, but fills the end-address list.
            mLogisticFilter.setXhdzs(paramList);
        }
        else if (requestCode == REQUEST_CODE_FILTER) {
            // Copies the chosen fields one by one into the existing filter instead of swapping the
            // object, so the address lists set by the other two branches survive.
            LogisticFilter filter = data.getParcelableExtra(LogisticsFilterActivity.PARAM_FILTER);
            mLogisticFilter.setChexins(filter.getChexins());
            mLogisticFilter.setChechangs(filter.getChechangs());
            mLogisticFilter.setChechangCustom(filter.getChechangCustom());
            mLogisticFilter.setZlfws(filter.getZlfws());
            mLogisticFilter.setZlfwCustom(filter.getZlfwCustom());
            mLogisticFilter.setYongcheTypes(filter.getYongcheTypes());
            mLogisticFilter.setZhuanghuoTimes(filter.getZhuanghuoTimes());
        }
        // Reloads after every result that is not cancelled, including a request code that matches
        // none of the branches.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_logistics;
    }
}
