/*
 * Lets the user choose discounts from a three-column grid and publish them. The discount list and
 * a value shown in the footer are loaded once, on creation, from getStorePublishData. The footer
 * also holds the agreement checkbox, a link to the service agreement page and the publish button.
 * Publishing needs the agreement ticked and at least one discount selected, sends the selected ids
 * as one comma-separated string, and on success posts StorePublishEvent and closes the screen.
 */
package com.telravo.store.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.store.bean.StorePublishData;
import com.telravo.store.event.StorePublishEvent;
import com.telravo.store.presenter.StorePresenter;
import com.telravo.store.ui.adapter.StoreDiscountTicketAdapter;
import com.telravo.ui.WebViewActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class StorePublishActivity extends BaseActivity {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  private StoreDiscountTicketAdapter mAdapter;
  private TextView mZxjs;
  private CheckBox mAgreeAgreementCk;
  private TextView mContractLink;
  private Button mPublish;

  public static void startActivity(FragmentActivity activity) {
    activity.startActivity(new Intent(activity, StorePublishActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hideActionBar();
    // The footer is inflated without a parent. Its views are looked up here because it is not part
    // of the content layout that the binding searches.
    View view = getLayoutInflater().inflate(R.layout.layout_store_publish_footer, null);
    mZxjs = view.findViewById(R.id.zxjs);
    mAgreeAgreementCk = view.findViewById(R.id.agree_agreement_ck);
    mContractLink = view.findViewById(R.id.contract_link);
    mPublish = view.findViewById(R.id.publish);
    mContractLink.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WebViewActivity.startActivity(StorePublishActivity.this, "http://www.baidu.com", "交易服务协议");
      }
    });
    mPublish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        publish();
      }
    });
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    mAdapter = new StoreDiscountTicketAdapter(null);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Selection state lives in the adapter. The click only passes the position on, and publish
        // later reads the adapter's checked list.
        mAdapter.onItemClick(position);
      }
    });
    mAdapter.addFooterView(view);
    mRecyclerView.setAdapter(mAdapter);
    getData();
  }

  private void getData() {
    obtainPresenter(StorePresenter.class).getStorePublishData(new HttpResponseListener<StorePublishData>() {
      @Override
      public void onSuccess(StorePublishData data) {
        if (data != null) {
          // Appending an empty string turns the value into text before display.
          mZxjs.setText(data.getZxjs() + "");
          mAdapter.setNewInstance(data.getZhekouList());
          mAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onFailed(String message) {
        showShortToast(message);
      }
    });
  }

  private void publish() {
    // The agreement is checked before the selection, so with neither set only the agreement
    // message shows.
    if (!mAgreeAgreementCk.isChecked()) {
      showShortToast("请同意相关协议");
      return;
    }
    ArrayList<String> arrayList = mAdapter.getmCheckedArrayList();
    if (arrayList.size() == 0) {
      showShortToast("请选择折扣");
      return;
    }
    // Every id is followed by a comma, so ids a and b become "a,b," with a trailing comma.
    StringBuffer stringBuffer = new StringBuffer();
    for (String s : arrayList) {
      stringBuffer.append(s);
      stringBuffer.append(',');
    }
    String cashIds = stringBuffer.toString();
    obtainPresenter(StorePresenter.class).publishDiscount(cashIds, new HttpResponseListener<Void>() {
      @Override
      public void onSuccess(Void data) {
        // Posts the event, then closes. On failure the screen stays open with the selection kept.
        EventBus.getDefault().post(new StorePublishEvent(true));
        finish();
      }

      @Override
      public void onFailed(String message) {
        showShortToast(message);
      }
    });
  }

  @OnClick(R.id.left_ll)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.left_ll) {
      finish();
    }
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_store_publish;
  }
}
