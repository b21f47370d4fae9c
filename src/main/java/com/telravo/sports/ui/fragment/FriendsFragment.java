/*
 * Shows a static list of FriendEntity rows through FriendsListAdapter. newInstance stores a Type
 * in the arguments, and onCreate reads it back. onActivityCreated creates the adapter, and callers
 * later push rows with setFriendEntityListData. Tapping a row opens SportDetailActivity for that
 * row's uid, but only when AuthInterceptUtil.intercept returns true.
 */
package com.telravo.sports.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.R;
import com.telravo.common.AuthInterceptUtil;
import com.telravo.common.ui.BaseFragment;
import com.telravo.sports.bean.FriendEntity;
import com.telravo.sports.ui.SportDetailActivity;
import com.telravo.sports.ui.adapter.FriendsListAdapter;
import com.telravo.ui.MainActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class FriendsFragment extends BaseFragment {

    private static final String PARAMS_TYPE = "params_type";

    /**
     * The Type value given to newInstance, restored from the arguments in onCreate.
     */
    private int mType;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private FriendsListAdapter mAdapter;

    /**
     * Lint uses these annotation constants to restrict newInstance's argument to 0, 1 or 2. SOURCE
     * retention keeps the annotation out of the compiled classes.
     */
    @IntDef({Type.TYPE_ARRANGE, Type.TYPE_NEAR, Type.TYPE_FRIEND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TYPE_ARRANGE = 0;
        int TYPE_NEAR = 1;
        int TYPE_FRIEND = 2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; a fragment built directly has no arguments, so
        // getArguments() returns null and this line throws.
        mType = getArguments().getInt(PARAMS_TYPE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both pull-to-refresh and load-more are switched off, so the list changes only through
        // setFriendEntityListData.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new FriendsListAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast requires the fragment to be hosted by MainActivity; any other host
                // throws ClassCastException on tap.
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    // position indexes the adapter's current data list, which is the list last
                    // passed to setFriendEntityListData.
                    FriendEntity friendEntity = (FriendEntity) adapter.getData().get(position);
                    SportDetailActivity.startActivity(getActivity(), friendEntity.getUid());
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a vertical-list divider between rows using the bg_sport_home_divider drawable.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_home_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_friends;
    }

    public static FriendsFragment newInstance(@Type int type) {
        FriendsFragment fragment = new FriendsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * mAdapter exists only after onActivityCreated, so rows passed before then are dropped with no
     * error and must be sent again.
     */
    public void setFriendEntityListData(ArrayList<FriendEntity> datas) {
        if (mAdapter != null) {
            mAdapter.setNewInstance(datas);
            mAdapter.notifyDataSetChanged();
        }
    }
}
