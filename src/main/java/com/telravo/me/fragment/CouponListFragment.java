/*
 * Shows a paged list of coupons of one Type, with pull-to-refresh and load-more. newInstances
 * stores the type in the arguments. onActivityCreated reads it back and wires the refresh
 * listener, the adapter and the row spacing. onResume starts the first refresh while no response
 * is held. loadData asks PersonPresenter.myzhekouquan for a page, using the last id of the
 * previous response as the cursor, then replaces or appends the adapter data and toggles the empty
 * text and the switch button.
 */
package com.telravo.me.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseFragment;
import com.telravo.me.adapter.CouponListAdapter;
import com.telravo.me.bean.CouponEntity;
import com.telravo.me.bean.CouponListEntity;
import com.telravo.me.presenter.PersonPresenter;

/*
 * 优惠券列表
 */
public class CouponListFragment extends BaseFragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    /**
     * Argument key under which newInstances stores the type and onActivityCreated reads it back.
     */
    private static final String PARAMS_TYPE = "params_type";
    @IntDef({
            Type.TYPE_USED,
            Type.TYPE_UNUSED
    })
    public @interface Type {
        int TYPE_UNUSED = 1; // 待使用
        int TYPE_USED = 2; // 已使用
    }


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.btn_switch)
    Button btnSwitch;

    /**
     * Holds TYPE_USED or TYPE_UNUSED from the arguments. It is passed to the adapter and sent with
     * every request.
     */
    @Type
    private int mType;

    /**
     * Last response received. Its last item id is the cursor for the next load, and while it is
     * null, onResume starts an automatic refresh.
     */
    private CouponListEntity mCouponListEntity;
    private CouponListAdapter mAdapter;

    /**
     * Pull-down calls loadData(true), which replaces the list; pull-up calls loadData(false),
     * which appends to it.
     */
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt returns 0 when the key is absent, which is neither Type value.
        mType = getArguments().getInt(PARAMS_TYPE);

        refreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);

        mAdapter = new CouponListAdapter(mType);
        // The first row gets a top offset of 30 and later rows get 15. With a bottom offset of 15,
        // adjacent rows end up 15 + 15 = 30 apart, the same as the gap above row 0. Both sides get
        // 30.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildPosition(view);
                if (position == 0) {
                    outRect.top = 30;
                } else {
                    outRect.top = 15;
                }
                outRect.left = 30;
                outRect.right = 30;
                outRect.bottom = 15;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // A click on a child view of a row fetches the coupon at that adapter position and opens
        // BarcodeDialogFragment with its getTiaoma() value.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponEntity entity = mAdapter.getItem(position);
                BarcodeDialogFragment.show(getActivity(), entity.getTiaoma());
            }
        });
    }

    @OnClick({R.id.btn_switch})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_switch:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loads only while nothing has been received yet, so returning to the fragment after a
        // successful load keeps the current list instead of reloading it.
        if (mCouponListEntity == null) {
            refreshLayout.autoRefresh();
        }
    }

    private void loadData(boolean isRefresh) {
        // A refresh starts from the first page; a load-more continues after the held response's
        // last id.
        String lastId = "";
        if (!isRefresh && mCouponListEntity != null) {
            lastId = mCouponListEntity.getLastId();
        }
        obtainPresenter(PersonPresenter.class).myzhekouquan(0.0d, 0.0d, mType, lastId, new HttpResponseListener<CouponListEntity>() {
            @Override
            public void onSuccess(CouponListEntity response) {
                // An empty first page shows the empty text, and the switch button appears only for
                // TYPE_UNUSED. Any other page hides both.
                if (isRefresh && (response == null || response.getZhekouquan() == null || response.getZhekouquan().size() == 0)) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    if (mType == Type.TYPE_UNUSED) {
                        btnSwitch.setVisibility(View.VISIBLE);
                    } else {
                        btnSwitch.setVisibility(View.GONE);
                    }
                } else {
                    btnSwitch.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                }
                // An empty page past the end keeps the held cursor, so the next load-more asks
                // after the same last id again instead of starting over.
                if (isRefresh || !TextUtils.isEmpty(response.getLastId())) {
                    mCouponListEntity = response;
                }
                // A refresh replaces the adapter's rows with this page; a load-more appends the
                // page after the existing rows.
                if (isRefresh) {
                    mAdapter.setNewInstance(response.getZhekouquan());
                } else {
                    mAdapter.addData(response.getZhekouquan());
                }
                // Both finish calls run whichever gesture started the request, so any active
                // indicator stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                // On failure, neither the adapter nor mCouponListEntity changes, so a retry sends
                // the same cursor.
                ToastUtils.showShort(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Factory that puts the type into the arguments, where onActivityCreated later reads it.
     */
    public static CouponListFragment newInstances(@Type int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


}
