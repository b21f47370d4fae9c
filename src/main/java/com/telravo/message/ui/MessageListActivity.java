/*
 * Shows the messages of one category picked on the message center, with pull-to-refresh and
 * load-more. The caller must pass a MessageCenter through startActivity; its title fills the
 * header and its msg type becomes both the request's type_id and an adapter argument. Both
 * gestures go through getData, which shares mNowPage with the response handler to decide whether
 * rows replace or extend the list.
 */
package com.telravo.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.message.bean.MessageCenter;
import com.telravo.message.bean.MessageListData;
import com.telravo.message.presenter.MessagePresenter;
import com.telravo.message.ui.adapter.MessageListAdapter;

public class MessageListActivity extends BaseActivity{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MessageCenter mMessageCenter;
    private MessageListAdapter mAdapter;
    /**
     * 1 means the next response replaces the list; any higher value makes it append.
     */
    private int mNowPage = 1;

    public static void startActivity(Context context, MessageCenter messageCenter){
        Intent intent = new Intent(context, MessageListActivity.class);
        // MessageCenter travels as a Parcelable under the key "data", which onCreate reads back.
        intent.putExtra("data", messageCenter);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideActionBar();

        // Without the "data" extra this is null and the next line throws, so the screen must be
        // opened through startActivity.
        mMessageCenter = getIntent().getParcelableExtra("data");
        title.setText(mMessageCenter.getTitle());

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(mMessageCenter, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(mMessageCenter, false);
            }
        });

        // The adapter starts empty and receives the category's msg type once, at construction.
        mAdapter = new MessageListAdapter(null, mMessageCenter.getMsgType());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_list_vertical_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);

        getData(mMessageCenter, true);
    }

    private void getData(MessageCenter messageCenter, boolean refresh){
        // Resetting before the request makes a refresh response replace the rows instead of being
        // appended.
        if(refresh)
            mNowPage = 1;
        obtainPresenter(MessagePresenter.class).getMessageListByType(messageCenter.getMsgType(), new HttpResponseListener<MessageListData>() {
            @Override
            public void onSuccess(MessageListData data) {
                // Example: with mNowPage 2, a response of three items is appended to the shown
                // rows, while an empty or null list sets mNowPage back to 1 and leaves the rows as
                // they are.
                if(mNowPage == 1){
                    mAdapter.setNewInstance(data.getList());
                    mAdapter.notifyDataSetChanged();
                }else{
                    if(data.getList() != null && data.getList().size() > 0){
                        mAdapter.addData(data.getList());
                        mAdapter.notifyDataSetChanged();
                    }else{
                        mNowPage--;
                    }
                }
                // Both indicators are stopped because this handler serves both gestures and does
                // not know which one started it.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the rows and mNowPage stay as they were; only the indicators are
                // released so the user can try again.
                showShortToast(msg);
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_list;
    }

    @OnClick({R.id.left_ll})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.left_ll){
            finish();
        }
    }
}
