/*
 * Shows the message-center categories in a vertical list and opens the matching message list when
 * one is tapped. onCreate sets up the RecyclerView, its divider and the click handler before
 * calling getData, so the adapter exists by the time the getMessageCenter response arrives and
 * replaces its rows. A failure only shows a toast, and the back view closes the screen.
 */
package com.telravo.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.message.bean.MessageCenter;
import com.telravo.message.bean.MessageCenterData;
import com.telravo.message.presenter.MessagePresenter;
import com.telravo.message.ui.adapter.MessageCenterAdapter;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MessageCenterAdapter mAdapter;

    /**
     * Needs nothing from the caller, so the intent carries no extras.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideActionBar();

        // The adapter starts without data; rows only arrive through setNewInstance in getData.
        mAdapter = new MessageCenterAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_list_vertical_divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the adapter's current data, so position indexes the list last passed to
                // setNewInstance; a null entry is ignored instead of being handed to
                // MessageListActivity.
                MessageCenter messageCenter = (MessageCenter)adapter.getData().get(position);
                if(messageCenter == null)
                    return;
                MessageListActivity.startActivity(MessageCenterActivity.this, messageCenter);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        getData();
    }

    private void getData(){

        obtainPresenter(MessagePresenter.class).getMessageCenter(new HttpResponseListener<MessageCenterData>() {
            @Override
            public void onSuccess(MessageCenterData data) {
                // A null payload leaves whatever the list already shows.
                if(data == null)
                    return;
                mAdapter.setNewInstance(data.getDataList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                showShortToast(msg);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_center;
    }

    @OnClick({R.id.left_ll})
    public void onViewClicked(View view) {
        // left_ll is the only id bound to this method, so this check matches every click routed
        // here.
        if(view.getId() == R.id.left_ll){
            finish();
        }
    }
}
