/*
 * Lists big types fetched once from the presenter when the screen is created. Picking one opens
 * PublishCitiesActivity with that adapter item and closes this screen, so going back from the
 * publish form skips the type list. A failed fetch only shows a toast and leaves the list empty.
 */
package com.telravo.cities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telravo.R;
import com.telravo.cities.adapter.PublishTypeAdapter;
import com.telravo.cities.entities.BigTypeEntity;
import com.telravo.cities.presenter.CitiesPresenter;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;

public class PublishTypeActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PublishTypeAdapter mAdapter;

    /**
     * The item is read from mAdapter by position, so it is whichever entity setNewInstance stored
     * at that row.
     */
    private OnItemChildClickListener mOnItemChildClickListener = (adapter, view, position) -> {
        PublishCitiesActivity.startActivity(this, mAdapter.getItem(position));
        // Finishing after starting the next screen takes this screen off the back stack.
        finish();
    };

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PublishTypeActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_publish_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布类型");
        mAdapter = new PublishTypeAdapter();

        // The adapter and its listener are set up before loadData, so the response always has an
        // adapter to fill.
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        obtainPresenter(CitiesPresenter.class).tongchengfabufenleibig(new HttpResponseListener<BigTypeEntity>() {
            @Override
            public void onSuccess(BigTypeEntity entity) {
                // Replaces any current rows with the returned big types.
                mAdapter.setNewInstance(entity.getBigtype());
            }

            @Override
            public void onFailed(String message) {
                ToastUtils.showShort(message);
            }
        });
    }

}
