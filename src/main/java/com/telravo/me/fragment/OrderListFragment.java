/*
 * Shows one tab of a paged order list in a pull-to-refresh RecyclerView, fetching pages through
 * PersonPresenter with a lastId cursor. A pull-down or the first resume calls loadData(true),
 * which starts from an empty cursor; a pull-up calls loadData(false), which continues from the
 * held reply. One shared ResponseListener replaces or appends adapter rows and keeps the reply as
 * the next cursor.
 */
package com.telravo.me.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseFragment;
import com.telravo.me.OrderListActivity;
import com.telravo.me.adapter.OrderListAdapter;
import com.telravo.me.bean.OrderListEntity;
import com.telravo.me.presenter.PersonPresenter;

public class OrderListFragment extends BaseFragment {

    /**
     * Values match the status codes that the list requests accept; the tab position given to
     * newInstances is used directly as one of them.
     */
    public @interface TabType {
        int TYPE_ALL = 0;
        int TYPE_HY = 2;
        int TYPE_TCXX = 3;
        int TYPE_ZKQ = 1;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private static final String PARAMS_TYPE = "params_type";
    private static final String PARAMS_TAB_TYPE = "params_tab_type";

    private ResponseListener mResponseListener;
    private OrderListAdapter mAdapter;

    /**
     * Null means no page has loaded yet, which is how onResume decides to start the first refresh.
     */
    private OrderListEntity mOrderListEntity;
    private int mTabType;//0全部 1折扣券 2护养 3停车信息
    private int mType;//0 我的交易 1发布管理

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // newInstances writes both keys; a fragment made without arguments throws here, and a
        // missing key reads as 0.
        mTabType = getArguments().getInt(PARAMS_TAB_TYPE);
        mType = getArguments().getInt(PARAMS_TYPE);
        mResponseListener = new ResponseListener();
        refreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        mAdapter = new OrderListAdapter();

        // Offsets are in pixels: the first row gets 30 on top, later rows get 15, and every row
        // gets 15 below, so neighbouring rows sit 15 + 15 = 30 apart, matching the top margin and
        // both sides.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildPosition(view) == 0){
                    outRect.top = 30;
                }else {
                    outRect.top = 15;
                }
                outRect.left = 30;
                outRect.right = 30;
                outRect.bottom = 15;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadData(false);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            loadData(true);
        }
    };

    /**
     * One listener serves every request, so its flag is set before each call. For example, after a
     * reply whose last id is A, load more sends A while refresh sends an empty string.
     */
    private void loadData(boolean isRefresh) {
        mResponseListener.isRefresh = isRefresh;
        // A refresh starts again from the first page
        String lastId = !isRefresh && mOrderListEntity != null ? mOrderListEntity.getLastId() : "";
        PersonPresenter presenter = obtainPresenter(PersonPresenter.class);
        // Any type other than TYPE_ORDER takes the myfabu request; both pass 0 for longitude and
        // latitude and the tab as status.
        if (mType == OrderListActivity.Type.TYPE_ORDER){
            presenter.myorder(0, 0, mTabType, lastId, mResponseListener);
        }else {
            presenter.myfabu(0, 0, mTabType, lastId, mResponseListener);
        }
    }

    class ResponseListener extends HttpResponseListener<OrderListEntity> {

        boolean isRefresh = true;

        @Override
        public void onSuccess(OrderListEntity entity) {
            // Both indicators are closed because the listener does not record which gesture
            // started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Kept whole so the next load more can take its last id; a refresh reply replaces the
            // cursor too, while an empty page past the end keeps the held cursor.
            if (isRefresh || !TextUtils.isEmpty(entity.getLastId())) {
                mOrderListEntity = entity;
            }
            if (isRefresh) {
                mAdapter.setNewInstance(entity.getOrder());
            } else {
                mAdapter.addData(entity.getOrder());
            }
        }

        @Override
        public void onFailed(String message) {
            // The list and cursor are left as they were, so the next load more asks again from the
            // same last id.
            ToastUtils.showShort(message);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This fires the refresh listener, so loadData(true) runs; after a failed first load the
        // entity is still null and the next resume tries again.
        if (mOrderListEntity == null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * position becomes the tab status and type picks which of the two requests is made.
     */
    public static OrderListFragment newInstances(int type, int position){
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_TAB_TYPE, position);
        bundle.putInt(PARAMS_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
