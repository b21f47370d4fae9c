/*
 * Shows a paged list of stores filtered by a search term, under a header holding that term and a
 * top picture. Pull-to-refresh, the first automatic refresh, a returned search result and an
 * AuthEvent all load the first page through getData(true). Load-more calls getData(false) and
 * continues from mLastId, which each successful response updates. Tapping a row opens that store's
 * detail screen.
 */
package com.telravo.store.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telravo.R;
import com.telravo.auth.event.AuthEvent;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.store.bean.StoreListData;
import com.telravo.store.bean.Zk;
import com.telravo.store.presenter.StorePresenter;
import com.telravo.store.ui.adapter.StoreAdapter;
import com.telravo.ui.SearchActivity;
import com.telravo.widget.RatioImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreListActivity extends BaseActivity {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  private StoreAdapter mAdapter;
  TextView mSearchText;
  RatioImageView mImage;
  /**
   * Paging cursor. Empty means start from the first page; after each successful load it holds the
   * id of the adapter's last item.
   */
  private String mLastId = "";
  /**
   * Search term sent with every request. It starts as the launch extra and is replaced by a result
   * from the search screen.
   */
  private String mSearchStr = "";

  public static void startActivity(Context context, String tag) {
    Intent intent = new Intent(context, StoreListActivity.class);
    intent.putExtra("tag", tag);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so AuthEvent posts reach this screen only
    // while it exists.
    EventBus.getDefault().register(this);
    hideActionBar();
    View view = getLayoutInflater().inflate(R.layout.layout_store_list_header, null);
    mSearchText = view.findViewById(R.id.text);
    mImage = view.findViewById(R.id.image);
    mSearchText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SearchActivity.startActivityForResult(StoreListActivity.this, "搜索", "搜索感兴趣的关键词");
      }
    });
    mSearchText.setText(getIntent().getStringExtra("tag"));
    mSearchStr = mSearchText.getText().toString();
    mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        getData(true);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        getData(false);
      }
    });
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new StoreAdapter(null);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Zk zk = (Zk) adapter.getData().get(position);
        StoreDetailActivity.startActivity(StoreListActivity.this, zk.getId(), zk.getTitle());
      }
    });
    mAdapter.addHeaderView(view);
    mRecyclerView.setAdapter(mAdapter);
    // Starts the refresh animation, which calls onRefresh and so loads the first page.
    mSmartRefreshLayout.autoRefresh();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(AuthEvent event) {
    getData(true);
  }

  /**
   * Refresh clears both the local cursor and mLastId before the request, so the server gets an
   * empty id; load-more reuses the stored cursor. For example, after a page ending with id 42,
   * load-more sends 42 and a refresh sends an empty string.
   */
  private void getData(boolean isRefresh) {
    String lastId;
    if (isRefresh) {
      lastId = "";
      mLastId = "";
    } else {
      lastId = mLastId;
    }
    obtainPresenter(StorePresenter.class).getStoreListData(mSearchStr, lastId, new HttpResponseListener<StoreListData>() {
      @Override
      public void onSuccess(StoreListData data) {
        if (data != null) {
          Glide.with(StoreListActivity.this).load(data.getToppicture()).into(mImage);
          // Refresh replaces the list even when the new list is empty or null. Load-more appends
          // only a non-empty list, so an empty page leaves the existing rows and the cursor
          // unchanged.
          if (isRefresh) {
            mAdapter.setNewInstance(data.getZkList());
            mAdapter.notifyDataSetChanged();
          } else {
            if (data.getZkList() != null && data.getZkList().size() > 0) {
              mAdapter.addData(data.getZkList());
              mAdapter.notifyDataSetChanged();
            }
          }
          // The cursor is read from the whole adapter list, so after an append it becomes the last
          // id of the newly added page.
          if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            mLastId = mAdapter.getData().get(mAdapter.getData().size() - 1).getId();
          }
        }
        // Both finish calls run on every response, because the same callback serves refresh and
        // load-more and only one indicator is active.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
      }

      @Override
      public void onFailed(String message) {
        showShortToast(message);
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // The search screen's result comes back under its own request code.
    if (requestCode == SearchActivity.REQUEST_CODE && resultCode == RESULT_OK) {
      // The new term is used by every later request, and autoRefresh then reloads from the first
      // page with it.
      mSearchStr = intent.getStringExtra("search_result");
      mSearchText.setText(mSearchStr);
      mSmartRefreshLayout.autoRefresh();
    }
  }

  @OnClick(R.id.left_ll)
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.left_ll) {
      finish();
    }
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_store_list;
  }
}
