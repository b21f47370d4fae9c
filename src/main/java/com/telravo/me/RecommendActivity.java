/*
 * Shows a recommendation summary and list. onCreate builds a header view holding the profile and
 * counts, adds it to the adapter, sets the row spacing, and triggers one load. loadData asks
 * PersonPresenter for the data. On success the header is filled from the result, and the list
 * either replaces the adapter's items or, when empty, reveals the empty text; a failure only shows
 * a toast. The header's detail link opens RecommendDetailActivity.
 */
package com.telravo.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.me.adapter.RecommendAdapter;
import com.telravo.me.bean.RecommendEntity;
import com.telravo.me.bean.RecommendListEntity;
import com.telravo.me.presenter.PersonPresenter;

import java.util.List;

public class RecommendActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * These header views are found by id inside the separately inflated header, not bound by the
     * view binding, because they are not part of the activity's content layout.
     */
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvAddress;
    private TextView tvTjrs;
    private TextView tvYsm;
    private TextView tvWsm;
    private RecommendAdapter mAdapter;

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
    protected int getContentLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的推荐");

        mAdapter = new RecommendAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated without a parent, so its root layout params are not resolved
        // against the list; it is attached only through addHeaderView.
        View view = getLayoutInflater().inflate(R.layout.layout_recommend_title, null);
        view.findViewById(R.id.tv_detail).setOnClickListener(v-> {
            RecommendDetailActivity.startActivity(RecommendActivity.this);
        });
        mAdapter.addHeaderView(view);
        // Offsets are in pixels. Position 0 is the header, which gets only 30 below it; every
        // other row gets 15 above, 15 below and 30 on each side, so two adjacent rows end up 30
        // apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                //头部只设置底部间距
                if (parent.getChildPosition(view) != 0) {
                    //对view设置四个方向的间距
                    outRect.top = 15;
                    outRect.left = 30;
                    outRect.right = 30;
                    outRect.bottom = 15;
                } else {
                    outRect.bottom = 30;
                }

            }
        });
        recyclerView.setAdapter(mAdapter);
        // These lookups must run after the inflation above and before loadData, since setData
        // writes into them.
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvName = view.findViewById(R.id.tv_name);
        tvAddress = view.findViewById(R.id.tv_address);
        tvTjrs = view.findViewById(R.id.tv_tjrs);
        tvYsm = view.findViewById(R.id.tv_ysm);
        tvWsm = view.findViewById(R.id.tv_wsm);
        // Initial load; the result arrives asynchronously through the listener, so the header
        // stays blank until then.
        loadData(false);
    }

    /**
     * Fills the header from the response; the avatar shows the ic_auth_driver drawable while the
     * picture loads.
     */
    private void setData(RecommendEntity entity) {

        Glide.with(this).load(entity.getPicture()).placeholder(R.drawable.ic_auth_driver).into(ivAvatar);
        tvName.setText(entity.getReal_name());
        tvAddress.setText(entity.getCity());
        tvTjrs.setText(entity.getTuijian_num());
        tvWsm.setText(entity.getNoshiming_num());
        tvYsm.setText(entity.getShiming_num());
    }

    private void loadData(boolean refresh) {
        obtainPresenter(PersonPresenter.class).myrecommend("", new HttpResponseListener<RecommendEntity>() {
            @Override
            public void onSuccess(RecommendEntity result) {
                // The header is filled on every success, even when the list is empty, so the
                // counts show alongside the empty text.
                setData(result);
                List<RecommendListEntity> list = result.getMyrecommend();
                // A null list is handled like an empty one; on that branch the adapter's existing
                // items are left as they are.
                if (list == null || list.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    // setNewInstance replaces the adapter's data with this list instead of
                    // appending to it.
                    mAdapter.setNewInstance(list);
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Takes no extras; the screen loads everything it shows by itself in onCreate.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RecommendActivity.class);
        context.startActivity(intent);
    }
}
