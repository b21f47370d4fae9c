/*
 * Shows the user's saved usual routes in a list with a clickable header that toggles edit mode and
 * a footer that opens the add screen. Each row offers edit, which opens the add screen with that
 * route, and delete, which calls the presenter and then reloads. The list is fetched through
 * LogisticsPresenter on create, after every successful delete and whenever an AddEvent is posted.
 * The activity is registered with EventBus from onCreate until onDestroy so that it hears those
 * events.
 */
package com.telravo.logistics.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.logistics.bean.MyLine;
import com.telravo.logistics.bean.MyLineList;
import com.telravo.logistics.event.AddEvent;
import com.telravo.logistics.presenter.LogisticsPresenter;
import com.telravo.logistics.ui.adapter.MyUsualLogisticsRouteAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常用路线
 */
public class UsualRouteLogisticsActivity extends BaseActivity {
    /**
     * Assigned by UsualRouteLogisticsActivity_ViewBinding, not in this class.
     */
    @BindView(R.id.rclv)
    RecyclerView recyclerView;

    private MyUsualLogisticsRouteAdapter mAdapter;
    /**
     * Found inside the inflated header rather than bound, so it is only valid after onCreate has
     * built the header.
     */
    TextView editOrFinish; // 编辑完成
    /**
     * The single source of the edit state; switchEditState writes it and the header click passes
     * it to the adapter.
     */
    private boolean isEdit = false; // 记录当前是否是编辑状态

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UsualRouteLogisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_usual_route_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy; without it, routes added on another
        // screen would not refresh this list.
        EventBus.getDefault().register(this);
        setTitle("常用路线");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; getData fills it once the request succeeds.
        mAdapter = new MyUsualLogisticsRouteAdapter(null);
        // Child clicks reach the listener only for ids registered here, so a new row button needs
        // its id added.
        mAdapter.addChildClickViewIds(R.id.operate_edit,R.id.operate_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.operate_edit){
                    MyLine myLine = (MyLine) adapter.getData().get(position);
                    AddUsualLogisticsRouteActivity.startActivity(UsualRouteLogisticsActivity.this,myLine);
                }else if (view.getId()==R.id.operate_delete) {
                    // Deletion starts as soon as the button is tapped, with no confirmation step.
                    final MyLine myLine = (MyLine) adapter.getData().get(position);
                    deleteMyUsualLogisticsRoute(myLine);
                }
            }
        });

        View headerView = getLayoutInflater().inflate(R.layout.activity_usual_route_logistics_header, null);
        editOrFinish = headerView.findViewById(R.id.edit_or_finish);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is updated before the adapter reads it, so the adapter always gets the
                // new state rather than the old one.
                switchEditState(!isEdit);
                mAdapter.setEditState(isEdit);
            }
        });

        View footerView = getLayoutInflater().inflate(R.layout.activity_usual_route_logistics_footer, null);
        footerView.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新增常用路线物流
                AddUsualLogisticsRouteActivity.startActivity(UsualRouteLogisticsActivity.this,null);
            }
        });

        mAdapter.setHeaderView(headerView);
        mAdapter.setFooterView(footerView);
        recyclerView.setAdapter(mAdapter);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload and its list update can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddEvent event) {
        getData();
    }

    private void getData() {
        // Each call replaces the whole list with the server's copy, so a refresh never merges with
        // the rows already shown.
        obtainPresenter(LogisticsPresenter.class).getMyUsualLogisticsRouteList(new HttpResponseListener<MyLineList>() {
            @Override
            public void onSuccess(MyLineList data) {
                mAdapter.setList(data.getMylines());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errMsg) {
                // On failure the current list is left as it was and only a toast is shown.
                UsualRouteLogisticsActivity.this.showShortToast(errMsg);
            }
        });
    }

    /**
     * Updates the field and the header label together; the adapter is told separately by the
     * caller.
     */
    private void switchEditState(boolean isEdit) {
        this.isEdit = isEdit;
        if (this.isEdit) {
            editOrFinish.setText(R.string.finish);
        } else {
            editOrFinish.setText(R.string.edit);
        }
    }

    /**
     * A null route is ignored; otherwise the id is sent as a string and, on success, the whole
     * list is reloaded rather than just removing the row.
     */
    private void deleteMyUsualLogisticsRoute(MyLine myLine){
        if (myLine!=null){
            obtainPresenter(LogisticsPresenter.class).deleteMyUsualLogisticsRoute(myLine.getId()+"", new HttpResponseListener<Void>() {
                @Override
                public void onSuccess(Void data) {
                    getData();
                }

                @Override
                public void onFailed(String errMsg) {
                    showShortToast(errMsg);
                }
            });
        }
    }
}
